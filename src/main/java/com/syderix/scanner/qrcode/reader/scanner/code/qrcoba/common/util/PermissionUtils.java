package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks runtime permissions and asks for the missing ones with request code 1.
 */
public class PermissionUtils {
    public static final int REQUEST_CODE = 1;
    private static final PermissionUtils INSTANCE = new PermissionUtils();

    public static PermissionUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Answers true when every permission is granted; otherwise asks for them all and answers
     * false. The answer arrives in the activity's onRequestPermissionsResult.
     */
    public boolean checkPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return false;
            }
        }
        return true;
    }
}
