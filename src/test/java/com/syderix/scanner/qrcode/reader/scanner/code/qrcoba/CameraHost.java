package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;

import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraAccess;

import java.util.Arrays;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/** The device and the OS around zxing-android-embedded's real camera path (see camera-notes.md). */
final class CameraHost {
    private CameraHost() {
    }

    static void addBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** Lets the library's CameraThread and the main looper drain their queues. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread().getName().equals("CameraThread") && looper.getThread().isAlive()) {
                    try {
                        shadowOf(looper).idle();
                    } catch (IllegalStateException quit) {
                        // the camera thread quits itself once the camera is closed
                    }
                }
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The OS makes the preview surface available; answers the camera that the library opened. */
    static Camera startPreview(BarcodeView view) {
        settle();
        TextureView textureView = (TextureView) view.getChildAt(0);
        SurfaceTexture surface = new SurfaceTexture(0);
        textureView.setSurfaceTexture(surface);
        textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, textureView.getWidth(), textureView.getHeight());
        settle();
        return CameraAccess.camera(view.getCameraInstance());
    }

    /**
     * The camera delivers one NV21 preview frame with the code centred in the decode area; a 1D
     * code is drawn turned (transposed), as a sensor mounted at 90 degrees sees it.
     */
    static void feed(Camera camera, BitMatrix code, boolean turned) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, 0, w * h, (byte) 255);
        Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
        int cw = turned ? code.getHeight() : code.getWidth(), ch = turned ? code.getWidth() : code.getHeight();
        int ox = (w - cw) / 2, oy = (h - ch) / 2;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                if (turned ? code.get(y, x) : code.get(x, y)) {
                    nv21[(oy + y) * w + ox + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** The side of a square that fits the view's decode area. */
    static int decodeAreaSide(BarcodeView view) {
        Rect crop = view.getPreviewFramingRect();
        return Math.min(crop.width(), crop.height()) * 9 / 10;
    }
}
