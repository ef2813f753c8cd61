/*
 * Concrete scanned-code binding that has mapBindings place the root and six id-marked views into a
 * seven-slot array and passes them on to the base constructor. Since no variables are bound, a
 * rebind only resets the dirty flag, and hasPendingBindings reports whether that has happened.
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

public class ScannedCodeBindingImpl extends ScannedCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.scroll_view_body_container, 3);
        sViewsWithIds.put(R.id.constraint_layout_body_container, 4);
        sViewsWithIds.put(R.id.image_view_scanned_code, 5);
        // The view with id text_view_get_value lands in slot 6, which the constructor passes as
        // valueText.
        sViewsWithIds.put(R.id.text_view_get_value, 6);
    }

    public ScannedCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScannedCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (ScrollView) bindings[3]
                , (BaseStatusBar) bindings[1]
                , (TextView) bindings[6]
                , (Toolbar) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag from the root layout once mapBindings has read it to fill slot 0.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called after every field is set, so the first hasPendingBindings check returns true and
        // the first rebind is requested on a fully built binding.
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
