/*
 * Robolectric shadow for YuvImage that, once registered, replaces compressToJpeg: it converts each
 * NV21 pixel inside rect to RGB in a BufferedImage and writes that image as JPEG with ImageIO.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Test-side stand-in for the platform's native YUV->JPEG encoder (YuvImage.nativeCompressToJpeg is a no-op
 * under Robolectric in both graphics modes). NV21 only, encoded with javax.imageio.
 */
@Implements(YuvImage.class)
public class ShadowYuvImageJpeg {
    @RealObject private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        if (real.getYuvFormat() != ImageFormat.NV21) return false;
        byte[] d = real.getYuvData();
        int w = real.getWidth(), h = real.getHeight();
        BufferedImage img = new BufferedImage(rect.width(), rect.height(), BufferedImage.TYPE_INT_RGB);
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                int Y = d[y * w + x] & 0xff;
                // NV21 stores a full Y plane of w*h bytes, then V,U pairs shared by 2x2 blocks;
                // for w=4, h=2, pixel (3,1) reads V at 8+0*4+2=10 and U at 11.
                int uv = w * h + (y / 2) * w + (x & ~1);
                int V = (d[uv] & 0xff) - 128, U = (d[uv + 1] & 0xff) - 128;
                // Standard full-range YCbCr-to-RGB conversion as used by JPEG.
                int r = clamp(Y + 1.402 * V), g = clamp(Y - 0.344 * U - 0.714 * V), b = clamp(Y + 1.772 * U);
                img.setRGB(x - rect.left, y - rect.top, (r << 16) | (g << 8) | b);
            }
        }
        try {
            // The quality argument is not used; write returns false when no JPEG writer is found.
            return ImageIO.write(img, "jpg", stream);
        } catch (IOException e) {
            return false;
        }
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }
}
