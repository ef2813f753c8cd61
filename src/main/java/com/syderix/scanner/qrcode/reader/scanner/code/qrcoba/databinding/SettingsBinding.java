package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;

/**
 * Base binding for the settings screen: four switches with their labels, plus the toolbar. Two
 * optional labels, the status bar and six spacer views are passed in but not kept.
 */
public abstract class SettingsBinding extends ViewDataBinding {

    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final SwitchCompat thirdSwitch;
    public final SwitchCompat fourthSwitch;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final Toolbar toolbar;

    /**
     * firstOptionalLabel comes before firstLabel, but secondOptionalLabel comes after secondLabel.
     * Callers must pass the views in exactly this order.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseStatusBar statusBar, SwitchCompat firstSwitch, SwitchCompat secondSwitch, SwitchCompat thirdSwitch, SwitchCompat fourthSwitch, TextView firstOptionalLabel, TextView firstLabel, TextView secondLabel, TextView secondOptionalLabel, TextView thirdLabel, TextView fourthLabel, Toolbar toolbar, View spacerView1, View spacerView2, View spacerView3, View spacerView4, View spacerView5, View spacerView6) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.toolbar = toolbar;
    }

}
