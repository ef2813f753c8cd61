/*
 * Wraps the content Uri of a gallery pick; ScanIntentHelper makes one only for RESULT_OK with
 * non-null data.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.intent;

import android.net.Uri;

/**
 * What the image picker handed back.
 */
public class ScanIntentResult {
    private final Uri uri;

    public ScanIntentResult(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
