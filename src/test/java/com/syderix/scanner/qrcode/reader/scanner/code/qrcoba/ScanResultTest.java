/*
 * Robolectric tests for ScanResultActivity, each opened with a BarcodeContent model extra and,
 * optionally, a boolean flag extra such as is_history or is_picked_from_gallery. They cover
 * copying to the clipboard, the browser button for URLs, and sharing a stored image through the
 * file provider. With history saving off, they also check which images are deleted when the screen
 * is destroyed.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.PreferenceUtils;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.scanresult.ScanResultActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The result screen, opened with the extras that the scanner, the gallery screen and history send. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultTest {

    /**
     * Creates an empty file in the app's external pictures directory, making the directory first
     * if needed. createNewFile returns false when the file already exists, which fails the
     * assertion, so each test may create this name only once.
     */
    private static File image() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_QR_1.png");
        assertTrue(image.getParentFile().isDirectory() || image.getParentFile().mkdirs());
        assertTrue(image.createNewFile());
        return image;
    }

    /**
     * The model gets type 1 and the current time. A non-null flag is added as a true boolean
     * extra. setup takes the activity through create, start and resume, so its views and side
     * effects exist before the test looks.
     */
    private static ActivityController<ScanResultActivity> open(String content, String imagePath, String flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("model", new BarcodeContent(content, 1, imagePath, System.currentTimeMillis()));
        if (flag != null) {
            intent.putExtra(flag, true);
        }
        return Robolectric.buildActivity(ScanResultActivity.class, intent).setup();
    }

    @Test
    public void freshScanIsCopiedToTheClipboard() {
        PreferenceUtils.setBoolean("copy_to_clipboard", true);
        open("hello", null, null);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void openInBrowserWorksForAUrlOnly() {
        ScanResultActivity text = open("hello", null, null).get();
        // Plain text disables the button rather than hiding it.
        assertFalse(text.findViewById(R.id.text_view_open_in_browser).isEnabled());

        ScanResultActivity link = open("https://example.org", null, null).get();
        link.findViewById(R.id.text_view_open_in_browser).performClick();
        Intent browser = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org"), browser.getData());
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws Exception {
        ScanResultActivity result = open("hello", image().getPath(), null).get();
        result.findViewById(R.id.image_view_share).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(result.getString(R.string.file_provider_authority), stream.getAuthority());
        assertTrue(stream.getPath().endsWith("IMG_QR_1.png"));

        // Without an image path, a tap on share starts nothing.
        ScanResultActivity noImage = open("hello", null, null).get();
        noImage.findViewById(R.id.image_view_share).performClick();
        assertNull(shadowOf(noImage).getNextStartedActivity());
    }

    @Test
    public void withoutHistorySavingOnlyAFreshScansImageIsDeletedOnLeaving() throws Exception {
        PreferenceUtils.setBoolean("save_history", false);
        File image = image();
        // A history entry or a gallery pick keeps its image when the screen is destroyed. The flag
        // name is passed as the assertion message, so a failure shows which case deleted the file.
        for (String kept : new String[]{"is_history", "is_picked_from_gallery"}) {
            open("hello", image.getPath(), kept).destroy();
            assertTrue(kept, image.exists());
        }
        // Only a fresh scan, with no flag, removes the image. The last call checks that leaving
        // with no image path also completes.
        open("hello", image.getPath(), null).destroy();
        assertFalse(image.exists());
        open("hello", null, null).destroy();
    }
}
