/*
 * Abstract view binding for the scanned-code screen that keeps the code image, the value text view
 * and the toolbar; the body container, scroll view and status bar reach the constructor and are
 * dropped.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;

public abstract class ScannedCodeBinding extends ViewDataBinding {

    public final AppCompatImageView scannedCodeImage;
    public final TextView valueText;
    public final Toolbar toolbar;

    /**
     * Subclass casts must follow this parameter order, which differs from the slot order that
     * mapBindings uses in the implementation.
     */
    protected ScannedCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bodyContainer, AppCompatImageView scannedCodeImage, ScrollView scrollViewBodyContainer, BaseStatusBar statusBar, TextView valueText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.scannedCodeImage = scannedCodeImage;
        this.valueText = valueText;
        this.toolbar = toolbar;
    }
}
