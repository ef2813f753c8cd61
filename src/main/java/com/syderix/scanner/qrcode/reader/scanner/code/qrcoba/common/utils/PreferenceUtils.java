package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's switches (play_sound, vibrate, save_history, copy_to_clipboard), kept in shared
 * preferences. init runs once from the Application class; history saving is on until turned off.
 */
public class PreferenceUtils {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        if (!preferences.contains("save_history")) {
            setBoolean("save_history", true);
        }
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
