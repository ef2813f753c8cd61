/*
 * Concrete detail-screen binding that resolves twelve id-marked views plus the root through
 * mapBindings and hands them to the base constructor. It binds no variables: markDirty schedules a
 * rebind, executeBindings only clears the flag, and hasPendingBindings reports whether that rebind
 * is still outstanding.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

public class DetailBindingImpl extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table shared by every instance; slots run 1 to 12 because mapBindings puts the
     * root in slot 0, which gives the array size of 13 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll_view_body_container, 3);
        sViewsWithIds.put(R.id.constraint_layout_body_container, 4);
        sViewsWithIds.put(R.id.image_view_scanned_code, 5);
        sViewsWithIds.put(R.id.card_view_description, 6);
        sViewsWithIds.put(R.id.text_view_content, 7);
        sViewsWithIds.put(R.id.text_view_type, 8);
        sViewsWithIds.put(R.id.text_view_time, 9);
        sViewsWithIds.put(R.id.text_view_open_in_browser, 10);
        sViewsWithIds.put(R.id.adView, 11);
        sViewsWithIds.put(R.id.image_view_share, 12);
    }

    public DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in ascending order because the base constructor takes views grouped
        // by type; for example contentText is slot 7, typeText 8, timeText 9 and openInBrowserText
        // 10, yet they are passed as 7, 10, 9, 8 to match the parameter order.
        super(bindingComponent, root, 0
                , (AdView) bindings[11]
                , (MaterialCardView) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[12]
                , (ScrollView) bindings[3]
                , (BaseStatusBar) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (Toolbar) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings read to place the root layout in slot 0; setRootTag then
        // records this binding on the root view.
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
