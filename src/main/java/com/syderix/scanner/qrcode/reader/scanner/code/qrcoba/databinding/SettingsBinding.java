package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;

/**
 * Base binding for the settings screen: four switches with their labels, plus the toolbar. The
 * about us and privacy policy labels, the status bar and six separator views are passed in but not
 * kept.
 */
public abstract class SettingsBinding extends ViewDataBinding {

    public final SwitchCompat copyToClipboardSwitch;
    public final SwitchCompat playSoundSwitch;
    public final SwitchCompat saveHistorySwitch;
    public final SwitchCompat vibrateSwitch;
    public final TextView copyToClipboardText;
    public final TextView playSoundText;
    public final TextView saveHistoryText;
    public final TextView vibrateText;
    public final Toolbar toolbar;

    /**
     * Each kind of view comes in the alphabetical order of its ids. Callers must pass the views in
     * exactly this order.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseStatusBar statusBar, SwitchCompat copyToClipboardSwitch, SwitchCompat playSoundSwitch, SwitchCompat saveHistorySwitch, SwitchCompat vibrateSwitch, TextView aboutUsText, TextView copyToClipboardText, TextView playSoundText, TextView privacyPolicyText, TextView saveHistoryText, TextView vibrateText, Toolbar toolbar, View aboutUsSeparator, View copyToClipboardSeparator, View playSoundSeparator, View privacyPolicySeparator, View saveHistorySeparator, View vibrateSeparator) {
        super(_bindingComponent, _root, _localFieldCount);

        this.copyToClipboardSwitch = copyToClipboardSwitch;
        this.playSoundSwitch = playSoundSwitch;
        this.saveHistorySwitch = saveHistorySwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.copyToClipboardText = copyToClipboardText;
        this.playSoundText = playSoundText;
        this.saveHistoryText = saveHistoryText;
        this.vibrateText = vibrateText;
        this.toolbar = toolbar;
    }

}
