package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The exit screen that HomeActivity opens on back: leave ends the app's screens, stay returns home.
 */
public class back extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_back);
        findViewById(R.id.button_leave).setOnClickListener(view -> finishAffinity());
        findViewById(R.id.button_stay).setOnClickListener(view -> finish());
    }
}
