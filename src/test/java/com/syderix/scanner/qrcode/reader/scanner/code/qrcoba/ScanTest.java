/*
 * Robolectric tests that drive the scan tab end to end. openScanTab registers a back camera
 * through CameraHost, launches the home screen and lets the library open the camera on its preview
 * surface. CameraHost.feed then pushes a single synthetic preview frame, and awaitResult waits for
 * the result screen. Gallery is a content provider that serves one picture file in the shape
 * MediaStore uses, and pick writes a bitmap into it and plays out the picker round trip. The tests
 * cover live QR code and bar code results, the sound and vibration settings, the torch toggle and
 * scanning from the gallery.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.decode;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.idle;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.launchHome;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.startedActivity;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.text;
import static com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.PreferenceUtils;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.home.HomeActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.pickedfromgallery.PickedFromGalleryActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.scanresult.ScanResultActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * home and barcodeView are set by openScanTab and read by awaitResult, pick and the
     * assertions. openScanTab must therefore run first in every test.
     */
    private HomeActivity home;
    private BarcodeView barcodeView;

    /**
     * The camera info is registered before home is launched, so the library finds a back camera.
     * The returned Camera is the one the library opened on the preview surface.
     */
    private Camera openScanTab() {
        CameraHost.addBackCamera();
        home = launchHome(true);
        barcodeView = ((DecoratedBarcodeView) home.findViewById(R.id.barcode_view)).getBarcodeView();
        return CameraHost.startPreview(barcodeView);
    }

    /**
     * peekNextStartedActivity leaves the intent in place, so startedActivity can still consume it
     * after the wait.
     */
    private ScanResultActivity awaitResult() {
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return startedActivity(home, ScanResultActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowYuvImageJpeg.class)
    public void liveQrCodeOpensItsResultWithTheSavedImageAndEntersHistory() throws Exception {
        Camera camera = openScanTab();
        // The QR code is sized to the decode area, so the whole symbol falls inside the region
        // that gets decoded.
        int side = CameraHost.decodeAreaSide(barcodeView);
        CameraHost.feed(camera, new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, side, side), false);

        ScanResultActivity result = awaitResult();
        BarcodeContent scanned = result.getScannedCode();
        assertEquals("Content: hello", text(result, R.id.text_view_content));
        assertEquals("Type: QR Code", text(result, R.id.text_view_type));
        assertTrue(text(result, R.id.text_view_time).startsWith("Created: "));
        // The model's time is the moment of the scan, within a minute of now.
        assertTrue(System.currentTimeMillis() - scanned.getTime() < 60_000);
        assertTrue(scanned.getImagePath().endsWith(".png"));
        // The saved image decodes to the same text, which shows the frame itself was stored.
        assertEquals("hello", decode(BitmapFactory.decodeFile(scanned.getImagePath())));

        // Saving to history is waited for rather than asserted at once, since it completes after
        // the result screen opens.
        waitUntil(() -> TestSupport.savedScans().size() == 1);
        assertEquals("hello", TestSupport.savedScans().get(0).getContent());
    }

    @Test
    public void liveBarcodeShowsTheBarcodeTypeAndBeepsAndVibratesAsSet() throws Exception {
        PreferenceUtils.setBoolean("vibrate", true);
        PreferenceUtils.setBoolean("play_sound", true);
        AtomicBoolean beeped = new AtomicBoolean();
        // Any media lookup marks that a sound was loaded, and the provider returns default media
        // info for it.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> {
            beeped.set(true);
            return new ShadowMediaPlayer.MediaInfo();
        });
        Camera camera = openScanTab();
        // true draws the bar code transposed, matching the 90-degree orientation that
        // addBackCamera gives the sensor.
        CameraHost.feed(camera, new EAN13Writer().encode("5901234123457", BarcodeFormat.EAN_13, 0, 60), true);

        ScanResultActivity result = awaitResult();
        // Type 2 is the stored type for a bar code, matching the type label.
        assertEquals(2, result.getScannedCode().getType());
        assertEquals("Type: Bar Code", text(result, R.id.text_view_type));
        // With vibrate on, the scan produces a 200 ms vibration.
        assertEquals(200, shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(beeped.get());
    }

    @Test
    public void flashTurnsTheTorchOnAndOffAndSwapsItsIcon() {
        Camera camera = openScanTab();
        TextView flash = home.findViewById(R.id.text_view_set_flash);

        // settle lets the camera thread apply the new parameters before they are read back.
        flash.performClick();
        CameraHost.settle();
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());
        // The flash icon is the top compound drawable and is identified by the resource it was
        // created from.
        assertEquals(R.drawable.ic_flash_on, shadowOf(flash.getCompoundDrawables()[1]).getCreatedFromResId());

        flash.performClick();
        CameraHost.settle();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_flash_off, shadowOf(flash.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    /** The host's gallery: one picture, served as MediaStore serves it. */
    public static class Gallery extends ContentProvider {
        /**
         * The URI handed back as the picker's result. The provider answers every URI with the same
         * picture.
         */
        static final Uri PICTURE = Uri.parse("content://gallery/images/1");
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the same file read-only for code that streams the image instead.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes the bitmap as a PNG to a new temp file and taps the gallery button. It checks that
     * the picker asks for any image from external MediaStore images, then delivers the given
     * result code with PICTURE as data and idles.
     */
    private void pick(Bitmap picture, int resultCode) throws Exception {
        Gallery.picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home.findViewById(R.id.text_view_scan_gallery).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());
        assertEquals("image/*", picker.getType());
        shadowOf(home).receiveResult(picker, resultCode, new Intent().setData(Gallery.PICTURE));
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPictureOpensPickedScreenAndOnlyACodeGivesAResult() throws Exception {
        // Registers Gallery under the authority gallery, so PICTURE resolves to it.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        openScanTab();

        pick(new BarcodeEncoder().encodeBitmap("hello", BarcodeFormat.QR_CODE, 300, 300), Activity.RESULT_OK);
        PickedFromGalleryActivity picked = startedActivity(home, PickedFromGalleryActivity.class);
        // The picked screen carries the gallery file's path as its image path.
        assertEquals(Gallery.picture.getPath(), picked.getScannedCode().getImagePath());
        picked.findViewById(R.id.text_view_get_value).performClick();
        ScanResultActivity result = startedActivity(picked, ScanResultActivity.class);
        assertEquals("Content: hello", text(result, R.id.text_view_content));

        // A plain white picture holds no code: with RESULT_OK nothing opens and a not-found toast
        // is shown.
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        pick(blank, Activity.RESULT_OK);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.error_did_not_find_any_content), ShadowToast.getTextOfLatestToast());

        // A cancelled pick reports that the image could not be loaded, even though data is
        // attached.
        pick(blank, Activity.RESULT_CANCELED);
        assertEquals(home.getString(R.string.error_could_not_load_the_image), ShadowToast.getTextOfLatestToast());
    }
}
