/*
 * Concrete result-screen binding: mapBindings gathers the root and ten id-marked views into an
 * 11-slot array, the private constructor casts the slots into the base class, and markDirty queues
 * a rebind whose only work is clearing the dirty flag.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;
import com.google.android.material.card.MaterialCardView;

public class ResultBindingImpl extends ResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, all bits set, so a newly built binding reports pending bindings; markDirty
     * then narrows it to bit 0.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll_view_body_container, 3);
        sViewsWithIds.put(R.id.image_view_generated_code, 4);
        sViewsWithIds.put(R.id.card_view_description, 5);
        sViewsWithIds.put(R.id.text_view_content, 6);
        sViewsWithIds.put(R.id.text_view_type, 7);
        sViewsWithIds.put(R.id.image_view_share, 8);
        sViewsWithIds.put(R.id.image_view_save, 9);
        sViewsWithIds.put(R.id.image_view_print, 10);
    }

    public ResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The action images are passed as print, save, share from slots 10, 9, 8, the reverse of
        // their table order, because the base constructor lists them by name; all three share a
        // type, so a mix-up would compile and swap which field holds which view.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[5]
                , (ImageView) bindings[4]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[8]
                , (ScrollView) bindings[3]
                , (BaseStatusBar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (Toolbar) bindings[2]
        );
        // Slot 0 is the root, placed there by mapBindings rather than by the id table, which
        // starts at slot 1.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        markDirty();
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings has run, and again after every
        // later markDirty call.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
