/*
 * Concrete privacy policy binding that maps the root and three id-marked views through
 * mapBindings, passes them to a base class that keeps none, and tracks a single dirty flag because
 * the layout binds no variables.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.text_view_privacy_policy, 3);
    }

    public PrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 4 counts the three mapped ids plus slot 0, which mapBindings fills with the
        // root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BaseStatusBar) bindings[1]
                , (TextView) bindings[3]
                , (Toolbar) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // markDirty runs last, so the rebind it requests comes only after the root tag is set and
        // every field is assigned.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does here; no view is written, so repeated calls to
        // executeBindings have no visible effect.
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
