/*
 * Launches HomeActivity from a launcher intent on a simulated device with one back camera, grants
 * whatever permissions it asks for, and prints the resulting screen instead of asserting: the
 * toolbar title, the three bottom tabs with the active one marked, and the fragment shown.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/**
 * The app's start (README): the host's part only. Robolectric launches HomeActivity as the
 * launcher does, on a device with a back camera; the user grants what the app asks for; the
 * screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Camera.CameraInfo camera = new Camera.CameraInfo();
        camera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        camera.orientation = 90;
        // Registered before launch so that camera lookups during setup find camera 0 facing back.
        ShadowCamera.addCameraInfo(0, camera);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Null when the activity requested no permission during setup.
        if (asked != null) {
            System.out.println("The app asks for: " + String.join(", ", asked.requestedPermissions) + " -> granted");
            shadowOf(home.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so
            // every requested permission is reported as granted.
            int[] granted = new int[asked.requestedPermissions.length];
            home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        // Lets work queued on the main looper run before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Toolbar: " + home.getSupportActionBar().getTitle());
        for (int id : new int[]{R.id.text_view_generate, R.id.text_view_scan, R.id.text_view_history}) {
            TextView tab = home.findViewById(id);
            // A tab counts as active when its text color equals the selected bottom-bar color.
            boolean active = tab.getCurrentTextColor() == home.getColor(R.color.bottom_bar_selected);
            System.out.println("Tab: " + tab.getText() + (active ? "  (active)" : ""));
        }
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.coordinator_layout_fragment_container);
        System.out.println("Showing: " + (shown == null ? "nothing" : shown.getClass().getSimpleName()));
    }
}
