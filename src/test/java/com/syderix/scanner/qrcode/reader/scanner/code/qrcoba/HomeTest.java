/*
 * Robolectric tests for HomeActivity. They cover the permission gate in front of the scan tab, the
 * bottom bar tabs, the settings menu item, the exit screen on back press and the banner that
 * follows network state. launchHome starts the activity with or without permissions granted, and
 * shownFragment reads back which tab is on screen. The banner test calls the registered callbacks
 * of the shadow ConnectivityManager by hand. It also checks that both this screen and the result
 * screen register a callback and remove it on destroy.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.PERMISSIONS;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.idle;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.launchHome;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.shownFragment;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.startedActivity;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.history.HistoryFragment;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.scan.ScanFragment;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.generate.GenerateFragment;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.home.HomeActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.scanresult.ScanResultActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void scanTabOpensOnlyOnceCameraAndStorageAreGranted() {
        HomeActivity home = launchHome(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Without grants, the activity asks at launch for TestSupport.PERMISSIONS with request
        // code 1.
        assertEquals(1, asked.requestCode);
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);

        // With one permission denied (-1), no fragment is shown, so the scan tab stays closed.
        home.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, -1});
        idle();
        assertNull(shownFragment(home));

        // The permissions are granted in the shadow application as well as reported granted in the
        // result. Both the callback and any later permission check therefore see them granted.
        shadowOf(home.getApplication()).grantPermissions(PERMISSIONS);
        home.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0});
        idle();
        assertTrue(shownFragment(home) instanceof ScanFragment);
        assertEquals(home.getString(R.string.toolbar_title_scan), home.getSupportActionBar().getTitle());
    }

    @Test
    public void everyPartOfATabOpensItsFragmentTitleIconAndColour() {
        HomeActivity home = launchHome(true);
        // Each row holds the fragment class, the title string, the active icon that should be
        // visible, the label, and the three views of that tab that should each select it.
        Object[][] tabs = {
                {GenerateFragment.class, R.string.toolbar_title_generate, R.id.image_view_generate_active, R.id.text_view_generate,
                        new int[]{R.id.constraint_layout_generate_container, R.id.image_view_generate, R.id.text_view_generate}},
                {HistoryFragment.class, R.string.toolbar_title_history, R.id.image_view_history_active, R.id.text_view_history,
                        new int[]{R.id.constraint_layout_history_container, R.id.image_view_history, R.id.text_view_history}},
                {ScanFragment.class, R.string.toolbar_title_scan, R.id.image_view_scan_active, R.id.text_view_scan,
                        new int[]{R.id.constraint_layout_scan_container, R.id.image_view_scan, R.id.text_view_scan}},
        };
        int[] activeIcons = {R.id.image_view_generate_active, R.id.image_view_history_active, R.id.image_view_scan_active};
        int[] labels = {R.id.text_view_generate, R.id.text_view_history, R.id.text_view_scan};
        for (Object[] tab : tabs) {
            for (int part : (int[]) tab[4]) {
                // Another tab view is clicked first: history when the next part is the generate
                // label, the generate label otherwise. This way the part is never clicked twice in
                // a row.
                home.findViewById(R.id.text_view_generate == part ? R.id.text_view_history : R.id.text_view_generate).performClick();
                idle();
                home.findViewById(part).performClick();
                idle();
                assertEquals(tab[0], shownFragment(home).getClass());
                assertEquals(home.getString((int) tab[1]), home.getSupportActionBar().getTitle());
                // Only the chosen tab's active icon is VISIBLE and its label uses the selected
                // colour. The other two icons are INVISIBLE, not GONE, and their labels use the
                // normal colour.
                for (int i = 0; i < 3; i++) {
                    boolean selected = activeIcons[i] == (int) tab[2];
                    assertEquals(selected ? View.VISIBLE : View.INVISIBLE, home.findViewById(activeIcons[i]).getVisibility());
                    assertEquals(home.getColor(selected ? R.color.bottom_bar_selected : R.color.bottom_bar_normal),
                            ((TextView) home.findViewById(labels[i])).getCurrentTextColor());
                }
            }
        }
    }

    @Test
    public void settingsItemOpensSettings() {
        HomeActivity home = launchHome(true);
        // The shadow clicks the item through the activity's options menu, so the menu handling
        // runs as it would for a real tap.
        shadowOf(home).clickMenuItem(R.id.action_settings);
        startedActivity(home, SettingsActivity.class);
    }

    @Test
    public void backOpensTheExitScreenWhoseChoicesLeaveOrStay() {
        HomeActivity home = launchHome(true);
        // Each back press is expected to start the back screen, not to finish home.
        home.onBackPressed();
        back leave = startedActivity(home, back.class);
        leave.findViewById(R.id.button_leave).performClick();
        assertTrue(leave.isFinishing());

        home.onBackPressed();
        back stay = startedActivity(home, back.class);
        // Stay also finishes the exit screen, and home must still not be finishing after both
        // rounds.
        stay.findViewById(R.id.button_stay).performClick();
        assertTrue(stay.isFinishing());
        assertTrue(!home.isFinishing());
    }

    @Test
    public void bannerFollowsTheNetworkUntilTheScreenIsLeft() {
        // Built directly instead of through launchHome, so the controller is kept for destroy
        // later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View banner = home.findViewById(R.id.adView);
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Waits until at least one network callback is registered before driving the callbacks.
        waitUntil(() -> !shadowOf(manager).getNetworkCallbacks().isEmpty());
        Network network = manager.getActiveNetwork();
        NetworkInfo connected = manager.getActiveNetworkInfo();

        // The active network info is cleared before onLost is called, and restored before
        // onAvailable. A direct connectivity check then agrees with each callback.
        shadowOf(manager).setActiveNetworkInfo(null);
        shadowOf(manager).getNetworkCallbacks().forEach(callback -> callback.onLost(network));
        waitUntil(() -> banner.getVisibility() == View.GONE);

        shadowOf(manager).setActiveNetworkInfo(connected);
        shadowOf(manager).getNetworkCallbacks().forEach(callback -> callback.onAvailable(network));
        waitUntil(() -> banner.getVisibility() == View.VISIBLE);

        // Destroying home must remove its callback. The result screen is then opened with a
        // minimal model to check that it registers and removes its own callback the same way.
        controller.destroy();
        waitUntil(() -> shadowOf(manager).getNetworkCallbacks().isEmpty());
        ActivityController<ScanResultActivity> result = Robolectric.buildActivity(ScanResultActivity.class,
                new Intent(home, ScanResultActivity.class).putExtra("model", new BarcodeContent("hello", 1, null, 0))).setup();
        waitUntil(() -> !shadowOf(manager).getNetworkCallbacks().isEmpty());
        result.destroy();
        waitUntil(() -> shadowOf(manager).getNetworkCallbacks().isEmpty());
    }
}
