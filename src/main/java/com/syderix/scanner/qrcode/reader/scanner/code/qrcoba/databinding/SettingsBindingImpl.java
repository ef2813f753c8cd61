/*
 * Builds the settings screen's binding. mapBindings fills 19 slots from the inflated view: slot 0
 * is the tagged ConstraintLayout root, and slots 1 to 18 come from the static id map. These cover
 * the status bar, toolbar, and a text view, switch and separator for each setting, with the last
 * two entries having no switch. The views are passed to SettingsBinding in that class's parameter
 * order. The layout has no variables, so executeBindings only clears the dirty flags.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;

public class SettingsBindingImpl extends SettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in layout order: status bar 1, toolbar 2, then text, switch and
     * separator for each setting. The two entries with no switch take one text slot and one
     * separator slot each, ending at slot 18.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.text_view_play_sound, 3);
        sViewsWithIds.put(R.id.switch_compat_play_sound, 4);
        sViewsWithIds.put(R.id.view_separator_play_sound, 5);
        sViewsWithIds.put(R.id.text_view_vibrate, 6);
        sViewsWithIds.put(R.id.switch_compat_vibrate, 7);
        sViewsWithIds.put(R.id.view_separator_vibrate, 8);
        sViewsWithIds.put(R.id.text_view_save_history, 9);
        sViewsWithIds.put(R.id.switch_compat_save_history, 10);
        sViewsWithIds.put(R.id.view_separator_save_history, 11);
        sViewsWithIds.put(R.id.text_view_copy_to_clipboard, 12);
        sViewsWithIds.put(R.id.switch_compat_copy_to_clipboard, 13);
        sViewsWithIds.put(R.id.view_separator_copy_to_clipboard, 14);
        sViewsWithIds.put(R.id.text_view_about_us, 15);
        sViewsWithIds.put(R.id.view_separator_about_us, 16);
        sViewsWithIds.put(R.id.text_view_privacy_policy, 17);
        sViewsWithIds.put(R.id.view_separator_privacy_policy, 18);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts fully set, so the binding reads as pending until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 19 slots: the root plus the 18 id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow SettingsBinding's parameter order rather than slot order. For
        // example, the copy-to-clipboard switch in slot 13 is the second argument and comes before
        // the play-sound switch in slot 4. Each group is sorted by view kind.
        super(bindingComponent, view, 0
                , (BaseStatusBar) bindings[1]
                , (SwitchCompat) bindings[13]
                , (SwitchCompat) bindings[4]
                , (SwitchCompat) bindings[10]
                , (SwitchCompat) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (Toolbar) bindings[2]
                , (View) bindings[16]
                , (View) bindings[14]
                , (View) bindings[5]
                , (View) bindings[18]
                , (View) bindings[11]
                , (View) bindings[8]
        );
        // The root is held privately and is the only view found by tag, so only its tag is
        // cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the one dirty bit and schedules a pass to clear it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True only until the first pass has run, since nothing later sets a bit except
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because there are no variables whose changes need separate
            // tracking.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so the pass just marks the binding as current.
            mDirtyFlags = 0;
        }
    }

}
