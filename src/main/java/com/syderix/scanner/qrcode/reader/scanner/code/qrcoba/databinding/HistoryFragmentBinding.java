/*
 * Builds the history screen's binding. mapBindings fills four slots from the inflated view, with
 * slot 0 as the tagged CoordinatorLayout root and slots 1 to 3 coming from the static id map. The
 * slots are handed to HistoryBinding in that class's parameter order. There are no variables, so
 * executeBindings only clears the dirty flags.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;

public class HistoryFragmentBinding extends HistoryBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slot 1 to the list, 2 to the empty-box image and 3 to the placeholder text.
     */
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_history, 1);
        sViewsWithIds.put(R.id.image_view_empty_box, 2);
        sViewsWithIds.put(R.id.text_view_no_item_placeholder, 3);
    }





    /**
     * Starts fully set so the binding reports pending work before the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public HistoryFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private HistoryFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 becomes emptyBoxImage, slot 0 the
        // coordinator, slot 1 the list and slot 3 the placeholder.
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]
        );
        // Only the root was found by tag, so only its tag is cleared.
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        // Sets the single dirty bit and schedules a pass that clears it.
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
            // Nothing to evaluate, so a pass simply marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }

}
