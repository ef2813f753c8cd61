/*
 * Builds the settings screen from a data-bound layout and makes the toolbar the action bar with an
 * up arrow. It then passes each switch to bindSwitch, which keeps that switch and PreferenceUtils
 * in step through a fixed key. The two rows are wired to start their screens. Up navigation
 * finishes this activity, so the user returns to the screen below it in the back stack.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.PreferenceUtils;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.SettingsBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.about.AboutActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.privacypolicy.PrivacyPolicyActivity;

/**
 * Four switches, each saved under its preference key, and the rows that open About and the
 * privacy policy.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * The checked state is set before the listener is attached, so loading the saved value does
     * not fire the listener and write it straight back. From then on, each toggle stores the new
     * value under the same key at once.
     */
    private void bindSwitch(SwitchCompat switchCompat, String key) {
        switchCompat.setChecked(PreferenceUtils.getBoolean(key));
        switchCompat.setOnCheckedChangeListener((view, checked) -> PreferenceUtils.setBoolean(key, checked));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindSwitch(binding.copyToClipboardSwitch, "copy_to_clipboard");
        bindSwitch(binding.playSoundSwitch, "play_sound");
        bindSwitch(binding.saveHistorySwitch, "save_history");
        bindSwitch(binding.vibrateSwitch, "vibrate");
        // These two rows are looked up by id on the root view, not through binding fields. Each
        // tap starts a new instance of its screen.
        binding.getRoot().findViewById(R.id.text_view_about_us).setOnClickListener(
                view -> startActivity(new Intent(this, AboutActivity.class)));
        binding.getRoot().findViewById(R.id.text_view_privacy_policy).setOnClickListener(
                view -> startActivity(new Intent(this, PrivacyPolicyActivity.class)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework the up event was handled, so nothing else reacts to
        // it.
        finish();
        return true;
    }
}
