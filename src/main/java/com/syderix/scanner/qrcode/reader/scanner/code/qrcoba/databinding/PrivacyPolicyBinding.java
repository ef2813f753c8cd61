/*
 * Abstract view binding for the privacy policy screen; its constructor takes the status bar,
 * policy text view and toolbar but stores none, leaving only what ViewDataBinding provides.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {

    protected PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseStatusBar statusBar, TextView privacyPolicyText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
