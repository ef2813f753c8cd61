/*
 * Builds the code-item binding. mapBindings scans the inflated view into four slots, using tags
 * and the static id map, and the views are passed up to CodeItemBaseBinding. The layout has no
 * variables, so the dirty flags only record whether the single required pass has run yet.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;

public class CodeItemBinding extends CodeItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 3; slot 0 is the tagged root layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_code, 1);
        sViewsWithIds.put(R.id.text_view_code_type, 2);
        sViewsWithIds.put(R.id.text_view_time, 3);
    }

    /**
     * All bits set at first, so hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public CodeItemBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots in total: the root plus the three id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CodeItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        // Only the root carries a binding tag to clear; the other three views are found by id.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Schedules one pass, which clears the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing to rebind beyond marking the pass as
            // due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, so hasPendingBindings
        // becomes false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
