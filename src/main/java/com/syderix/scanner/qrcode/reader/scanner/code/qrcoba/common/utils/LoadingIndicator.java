/*
 * Keeps one shared progress dialog. show first dismisses any dialog still open, then builds a
 * fresh one from the progress layout that the user cannot cancel. dismiss closes it and clears the
 * reference, so each show needs a matching dismiss.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.ProgressDialogBaseBinding;

/**
 * One progress dialog at a time, shown over the given context until dismissed.
 */
public class LoadingIndicator {
    private static final LoadingIndicator INSTANCE = new LoadingIndicator();
    private Dialog dialog;

    public static LoadingIndicator getInstance() {
        return INSTANCE;
    }

    public void show(Context context) {
        dismiss();
        ProgressDialogBaseBinding binding = ProgressDialogBaseBinding.inflate(LayoutInflater.from(context), null, false);
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
