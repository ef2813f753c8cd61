/*
 * Shows the privacy policy layout with its toolbar as the action bar and an Up button that
 * finishes.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.privacypolicy;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;

/**
 * The privacy policy text. Up returns to the screen that opened it.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the root is kept; the toolbar is found by id instead of through a binding field, so
        // no binding type is named here.
        View root = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy).getRoot();
        setSupportActionBar(root.findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
