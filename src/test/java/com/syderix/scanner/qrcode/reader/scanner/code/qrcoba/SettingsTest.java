/*
 * Robolectric tests for the settings screen. Each test opens new SettingsActivity instances, so a
 * switch state seen in a later instance must come from what the app stored, not from the old
 * views. The tests flip all four switches, check how the history and clipboard switches change
 * what opening a scan result does, and follow the About and Privacy Policy rows and their Up item.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.startedActivity;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.about.AboutActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.privacypolicy.PrivacyPolicyActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.scanresult.ScanResultActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Order matters: states returns values in this order, so the expected arrays read play sound,
     * vibrate, save history, copy to clipboard.
     */
    private static final int[] SWITCHES = {R.id.switch_compat_play_sound, R.id.switch_compat_vibrate,
            R.id.switch_compat_save_history, R.id.switch_compat_copy_to_clipboard};

    private static SettingsActivity openSettings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static boolean[] states(SettingsActivity settings) {
        boolean[] states = new boolean[SWITCHES.length];
        for (int i = 0; i < SWITCHES.length; i++) {
            states[i] = ((CompoundButton) settings.findViewById(SWITCHES[i])).isChecked();
        }
        return states;
    }

    /**
     * Opens a scan result for the text "hello" under the extra "model", as after a scan; setup
     * runs create, start and resume, so any saving or copying that the settings call for begins
     * here.
     */
    private static void scan() {
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("model", new BarcodeContent("hello", 1, System.currentTimeMillis()));
        Robolectric.buildActivity(ScanResultActivity.class, scan).setup();
    }


    @Test
    public void eachSwitchKeepsItsStateAcrossVisits() {
        SettingsActivity settings = openSettings();
        // Defaults on a fresh application: only save history is on.
        assertTrue(java.util.Arrays.equals(new boolean[]{false, false, true, false}, states(settings)));
        for (int id : SWITCHES) {
            // One click toggles each switch, so every expected state below is the inverse of its
            // default, read back through a new instance.
            settings.findViewById(id).performClick();
        }
        assertTrue(java.util.Arrays.equals(new boolean[]{true, true, false, true}, states(openSettings())));
    }

    @Test
    public void historyAndClipboardSwitchesChangeWhatAScanDoes() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        openSettings().findViewById(R.id.switch_compat_save_history).performClick();
        // Save history was on by default, so the click above turned it off; copy to clipboard is
        // still off.
        scan();
        // A check that nothing happened has nothing to wait for, so a fixed pause lets any
        // background save finish before the looper is drained.
        Thread.sleep(300);
        TestSupport.idle();
        assertEquals(0, TestSupport.savedScans().size());
        assertTrue(!clipboard.hasPrimaryClip());

        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.switch_compat_save_history).performClick();
        settings.findViewById(R.id.switch_compat_copy_to_clipboard).performClick();
        scan();
        // The first scan was not saved, so exactly one entry means only this scan was stored.
        TestSupport.waitUntil(() -> TestSupport.savedScans().size() == 1);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutAndPrivacyRowsOpenTheirScreensAndUpReturns() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.text_view_about_us).performClick();
        AboutActivity about = startedActivity(settings, AboutActivity.class);
        assertEquals("Version 1.0", text(about, R.id.text_view_about_version));
        assertEquals(about.getString(R.string.app_name),
                text(about, R.id.text_view_about_us_title));
        // Simulates the toolbar's Up item; the screen must finish itself in response.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());

        // Settings is still alive, and getNextStartedActivity already consumed the About intent,
        // so the next intent found is the privacy policy one.
        settings.findViewById(R.id.text_view_privacy_policy).performClick();
        PrivacyPolicyActivity policy = startedActivity(settings, PrivacyPolicyActivity.class);
        assertEquals(policy.getString(R.string.privacy_policy_text),
                text(policy, R.id.text_view_privacy_policy));
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }
}
