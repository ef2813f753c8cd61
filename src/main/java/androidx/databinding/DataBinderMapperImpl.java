// The app's layout-to-binding table, the code that a databinding build generates under this name.
package androidx.databinding;

import android.view.View;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.AboutBindingImpl;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.ButtonPanelBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.CodeItemBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.DetailBindingImpl;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.HistoryFragmentBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.MainBindingImpl;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.PrivacyPolicyBindingImpl;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.ProgressDialogBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.ResultBindingImpl;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.ScannedCodeBindingImpl;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.ScannerBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.SettingsBindingImpl;

/**
 * Maps a layout resource id to the binding class made for that layout, so a caller needs only the
 * id and the inflated root to get a typed binding.
 */
public class DataBinderMapperImpl {
    /**
     * The binding class of the layout, over the inflated root; null for a layout without one.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        // Only the id is checked, not the view, so root must come from that same layout.
        // SettingsBindingImpl, for one, casts the root's views by fixed slots, and a root from
        // another layout would throw ClassCastException or bind the wrong views.
        switch (layoutId) {
            case R.layout.activity_home:
                return new MainBindingImpl(component, root);
            case R.layout.activity_scan_result:
                return new DetailBindingImpl(component, root);
            case R.layout.activity_picked_from_gallery:
                return new ScannedCodeBindingImpl(component, root);
            case R.layout.activity_generated_code:
                return new ResultBindingImpl(component, root);
            // For example, activity_settings builds SettingsBindingImpl, which maps 19 slots from
            // the root and calls invalidateAll, so the binding returned here already reports a
            // pending bind.
            case R.layout.activity_settings:
                return new SettingsBindingImpl(component, root);
            case R.layout.activity_about:
                return new AboutBindingImpl(component, root);
            case R.layout.activity_privacy_policy:
                return new PrivacyPolicyBindingImpl(component, root);
            case R.layout.fragment_scan:
                return new ScannerBinding(component, root);
            case R.layout.fragment_generate:
                return new ButtonPanelBinding(component, root);
            case R.layout.fragment_history:
                return new HistoryFragmentBinding(component, root);
            case R.layout.item_history:
                return new CodeItemBinding(component, root);
            case R.layout.progresss_dialog_layout:
                return new ProgressDialogBinding(component, root);
            // Any layout not listed comes here, such as activity_back, which the exit screen
            // inflates without a binding. Callers must handle null, and a new bound layout needs
            // its own case above.
            default:
                return null;
        }
    }
}
