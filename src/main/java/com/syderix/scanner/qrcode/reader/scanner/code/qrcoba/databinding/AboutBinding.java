/*
 * Abstract view binding for the about screen that keeps only the toolbar as a public field; the
 * status bar and the title and version text views reach the constructor but are not stored.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;

public abstract class AboutBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseStatusBar statusBar, TextView aboutUsTitleText, TextView aboutVersionText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbar = toolbar;
    }
}
