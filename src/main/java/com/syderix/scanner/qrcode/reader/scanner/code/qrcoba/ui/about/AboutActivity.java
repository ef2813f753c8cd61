/*
 * Shows the about layout through data binding, writes the installed version name into its version
 * text, and closes on Up.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.AboutBinding;

/**
 * About the app, with its version. Up returns to the screen that opened it.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AboutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // Must come before getSupportActionBar so that the next line has this toolbar to enable Up
        // on.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try {
            // versionName is read from the installed package; getString fills it into the
            // about_version format.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) binding.getRoot().findViewById(R.id.text_view_about_version))
                    .setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed.
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen started this one, not to a fixed parent.
        finish();
        return true;
    }
}
