package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import android.app.Application;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.PreferenceUtils;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.util.database.HistoryDatabase;

/**
 * Sets up the preferences and the history database before any screen starts.
 */
public class ScannerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtils.init(this);
        HistoryDatabase.init(this);
    }
}
