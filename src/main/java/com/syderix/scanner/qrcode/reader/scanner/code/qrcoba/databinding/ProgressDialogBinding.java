/*
 * Builds the progress dialog's binding. mapBindings fills three slots from the inflated view: slot
 * 0 is the tagged ConstraintLayout root, and slots 1 and 2 are the progress bar and message text
 * from the id map. There are no variables, so a binding pass only clears the dirty flags.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;

public class ProgressDialogBinding extends ProgressDialogBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the progress bar to slot 1 and the message text to slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.text_view_message, 2);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * All bits set, so the binding counts as pending until the constructor and first pass reset
     * it.
     */
    private long mDirtyFlags = -1L;

    public ProgressDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root plus two id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ProgressDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ProgressBar) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // The root is kept privately here because the base class exposes only the message text.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag on the root, the only view located by tag.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the one dirty bit and schedules a pass to clear it.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only marks the binding as current.
            mDirtyFlags = 0;
        }
    }

}
