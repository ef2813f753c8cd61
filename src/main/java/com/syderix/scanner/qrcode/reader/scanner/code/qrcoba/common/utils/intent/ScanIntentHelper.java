package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picks an image from the gallery (request code 15913) and reads what the picker handed back.
 */
public class ScanIntentHelper {
    public static final int REQUEST_PICK_IMAGE = 15913;

    public static void pickImage(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * The picked image, or null when nothing was picked or it cannot be read.
     */
    public static Bitmap getBitmap(Context context, int resultCode, Intent data) {
        ScanIntentResult result = getResult(context, resultCode, data);
        if (result == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(result.getUri())) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * The picker's answer, or null when nothing was picked.
     */
    public static ScanIntentResult getResult(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        return new ScanIntentResult(data.getData());
    }
}
