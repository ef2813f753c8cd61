/*
 * Helpers the Robolectric tests share for acting as the system would: launching the home screen,
 * building the activity another one started, and stepping the main looper. waitUntil mixes sleeps
 * with looper steps so results from real background threads can be awaited. The rest read state
 * back, such as view text, saved history and what ZXing decodes from a bitmap.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.util.database.HistoryDatabase;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.home.HomeActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part shared by the tests: launching as the launcher does, and letting threads finish. */
final class TestSupport {
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private TestSupport() {
    }

    static HomeActivity launchHome(boolean granted) {
        // Permissions are granted before the activity is built, so its creation already sees them;
        // with false nothing is granted here, though earlier grants in the same test remain.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background threads (Rx io, AsyncTask) are real. */
    static void waitUntil(BooleanSupplier condition) {
        // The condition is checked before each pause, so one that already holds costs no wait;
        // after at most 500 rounds of 10 ms, the assertion below fails with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Stepping the looper lets callbacks that background threads posted to the main thread
            // run before the next check.
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** What ZXing reads in a picture (real pixels need NATIVE graphics). */
    static String decode(Bitmap bitmap) throws NotFoundException {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Throws NotFoundException when no code is found in the picture.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static List<BarcodeContent> savedScans() {
        // blockingFirst waits until the history stream emits once and returns that list.
        return HistoryDatabase.getInstance().getHistory().blockingFirst();
    }

    static Fragment shownFragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.coordinator_layout_fragment_container);
    }

    /** The activity that the given one started last, built and resumed as the system would. */
    static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each start can be fetched only
        // once and a later call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started: " + intent,
                intent != null && intent.getComponent().getClassName().equals(type.getName()));
        // Built from the started intent so that its extras reach the new activity.
        T started = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return started;
    }
}
