/*
 * Builds the scanner screen's binding. mapBindings fills four slots from the inflated view, with
 * slot 0 as the tagged ScrollView root and slots 1 to 3 as the flash text, gallery text and
 * barcode view from the id map. These views are handed to ScannerBaseBinding. With no variables,
 * the dirty flags only track whether the first pass has run.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerBinding extends ScannerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the flash text to slot 1, the gallery text to 2 and the barcode view to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_set_flash, 1);
        sViewsWithIds.put(R.id.text_view_scan_gallery, 2);
        sViewsWithIds.put(R.id.barcode_view, 3);
    }

    // views
    private final ScrollView rootScrollView;
    /**
     * Starts with every bit set, so hasPendingBindings is true until reset.
     */
    private long mDirtyFlags = -1L;

    public ScannerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ScannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slot 3 as the barcode view, slot 2 as the gallery text and slot 1 as the flash
        // text, in the base constructor's parameter order.
        super(bindingComponent, view, 0
                , (DecoratedBarcodeView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );


        // The root is kept only here and is the one view whose binding tag needs clearing.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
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
            // A pass has nothing to bind and only resets the flags.
            mDirtyFlags = 0;
        }
    }

}
