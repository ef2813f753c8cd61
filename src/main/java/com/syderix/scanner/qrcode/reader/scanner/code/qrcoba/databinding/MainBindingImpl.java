/*
 * Concrete main-screen binding: mapBindings walks the root view and fills a 19-slot array, the
 * root at slot 0 and eighteen id-marked views at slots 1 to 18, and the private constructor casts
 * these into the base class. No variables are bound, so the dirty flag only marks whether the
 * rebind requested by markDirty has run.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;
import com.google.android.gms.ads.AdView;

public class MainBindingImpl extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static and filled once when the class loads, so every instance reads the same id-to-slot
     * map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.coordinator_layout_icon_extra_part_container, 2);
        sViewsWithIds.put(R.id.constraint_layout_generate_container, 3);
        sViewsWithIds.put(R.id.constraint_layout_scan_container, 4);
        sViewsWithIds.put(R.id.constraint_layout_history_container, 5);
        sViewsWithIds.put(R.id.image_view_generate, 6);
        sViewsWithIds.put(R.id.text_view_generate, 7);
        sViewsWithIds.put(R.id.image_view_scan, 8);
        sViewsWithIds.put(R.id.text_view_scan, 9);
        sViewsWithIds.put(R.id.image_view_history, 10);
        sViewsWithIds.put(R.id.text_view_history, 11);
        sViewsWithIds.put(R.id.view_drop_shadow, 12);
        sViewsWithIds.put(R.id.image_view_generate_active, 13);
        sViewsWithIds.put(R.id.image_view_scan_active, 14);
        sViewsWithIds.put(R.id.image_view_history_active, 15);
        sViewsWithIds.put(R.id.status_bar, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.coordinator_layout_fragment_container, 18);
    }

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The containers are passed as slots 3, 5, 4 for generate, history and scan, because the
        // table gives scan slot 4 and history slot 5; swapping two ConstraintLayout slots would
        // still compile and bind the wrong container.
        super(bindingComponent, root, 0
                , (AdView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (CoordinatorLayout) bindings[18]
                , (CoordinatorLayout) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[14]
                , (BaseStatusBar) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (Toolbar) bindings[17]
                , (View) bindings[12]
        );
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Reads dirtyFlags under the same lock that markDirty and executeBindings use to
                // write it, so a check from another thread sees the latest value.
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
