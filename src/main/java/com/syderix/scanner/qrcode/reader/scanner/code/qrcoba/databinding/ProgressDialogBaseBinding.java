/*
 * Declares the abstract data-binding base for the progress dialog layout and exposes its message
 * text view as a public field. The static inflate methods inflate R.layout.progresss_dialog_layout
 * through ViewDataBinding.inflateInternal and return the resulting binding. The
 * single-argument-set overload supplies the default binding component.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;

public abstract class ProgressDialogBaseBinding extends ViewDataBinding {

    // views
    public final AppCompatTextView messageText;


    /**
     * Receives both the progress bar and the message text but stores only messageText as a field.
     */
    protected ProgressDialogBaseBinding(Object bindingComponent, View view, int lcc
            , ProgressBar progressBar
            , AppCompatTextView messageText
    ) {
        super(bindingComponent, view, lcc);
        this.messageText = messageText;
    }

    public static ProgressDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as default with DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The returned binding is the concrete class that the data binding mapper creates for this
        // layout id.
        return ViewDataBinding.<ProgressDialogBaseBinding>inflateInternal(inflater, R.layout.progresss_dialog_layout, root, attachToRoot, component);
    }
}
