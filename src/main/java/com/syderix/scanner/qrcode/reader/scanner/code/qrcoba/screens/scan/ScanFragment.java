/*
 * Scans barcodes with the live camera, and from images picked in the gallery, then opens a result
 * screen. The camera path arms decodeSingle, which reports one result. That result is checked, its
 * frame is saved as a PNG when possible, and a BarcodeContent goes to ScanResultActivity. The
 * gallery path decodes the picked bitmap with ZXing, resolves the image's file path and opens
 * PickedFromGalleryActivity. onViewCreated binds the views and starts decoding, onPause pauses the
 * camera, and onResume re-reads the beep settings and re-arms decoding. A toggle switches the
 * torch and its icon.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.loader.content.CursorLoader;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.common.HybridBinarizer;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.FileUtils;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.LoadingIndicator;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.PreferenceUtils;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.intent.ScanIntentHelper;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.intent.ScanIntentResult;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.pickedfromgallery.PickedFromGalleryActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.scanresult.ScanResultActivity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class ScanFragment extends Fragment implements View.OnClickListener {

    private Context context;
    private Activity activity;
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    private TextView flashText;
    private TextView galleryText;
    /**
     * Tracks the torch state locally; it starts false, so the first tap turns the torch on.
     */
    private boolean flashOn;

    /**
     * Copies the ARGB pixels into one int array, so a 1000x800 bitmap gives 800,000 ints. It then
     * binarizes them and runs MultiFormatReader with TRY_HARDER. Every exit dismisses the loading
     * indicator shown by onActivityResult. Empty text, a decode exception or a null bitmap each
     * show a toast and return null.
     */
    private Result decodeBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            Reader reader = new MultiFormatReader();
            try {
                Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
                hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                Result scanResult = reader.decode(binaryBitmap, hints);
                if (!TextUtils.isEmpty(scanResult.getText())) {
                    LoadingIndicator.getInstance().dismiss();
                    return scanResult;
                } else {
                    LoadingIndicator.getInstance().dismiss();
                    Toast.makeText(context, getString(R.string.error_did_not_find_any_content), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LoadingIndicator.getInstance().dismiss();
                Toast.makeText(context, getString(R.string.error_did_not_find_any_content), Toast.LENGTH_SHORT).show();
                if (!TextUtils.isEmpty(e.getMessage())) {
                    Log.d(ScanFragment.class.getSimpleName(), e.getMessage());
                }
            }
        } else {
            LoadingIndicator.getInstance().dismiss();
            Toast.makeText(context, getString(R.string.error_could_not_load_the_image), Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    /**
     * Reads the MediaStore DATA column for the uri. Calling loadInBackground directly runs the
     * query on the calling thread. The result is null without a context or a cursor, and otherwise
     * comes from the first row.
     */
    @Nullable
    private String getPathFromUri(Uri uri) {
        if (context == null) {
            return null;
        }

        String result;
        String[] projection = { MediaStore.Images.Media.DATA };
        CursorLoader loader = new CursorLoader(context, uri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null) {
            result = null;
        } else {
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA
            // column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    /**
     * The "vibrate" and "play_sound" preferences are read on every call. Because onResume calls
     * this too, a change made while the fragment was paused takes effect on return. barcodeView
     * must already be bound.
     */
    private void initBeepManager() {
        beepManager = new BeepManager(activity);
        beepManager.setVibrateEnabled(PreferenceUtils.getBoolean("vibrate"));
        beepManager.setBeepEnabled(PreferenceUtils.getBoolean("play_sound"));
        barcodeView.setStatusText("");
    }

    /**
     * Must run before initBeepManager and setListeners, which both use these views.
     */
    private void bindViews(View view) {
        flashText = view.findViewById(R.id.text_view_set_flash);
        galleryText = view.findViewById(R.id.text_view_scan_gallery);
        barcodeView = view.findViewById(R.id.barcode_view);
    }

    private void startDecoding() {
        // decodeSingle delivers one result and then stops, so decoding is re-armed here after a
        // bad result and again in onResume.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // The preview pauses before handling, so no further frame is processed while the
                // result is built.
                barcodeView.pause();
                beepManager.playBeepSoundAndVibrate();
                // When the text or the format name is empty, the camera resumes and decoding is
                // re-armed before the error toast.
                if (result == null || TextUtils.isEmpty(result.getText()) || TextUtils.isEmpty(result.getBarcodeFormat().name())) {
                    barcodeView.resume();
                    startDecoding();
                    Toast.makeText(context, getString(R.string.error_occured_while_scanning), Toast.LENGTH_SHORT).show();
                    return;
                }

                BarcodeContent barcodeContent = null;

                Bitmap bitmap = result.getBitmap();
                if (bitmap != null) {
                    // ZXing format names such as QR_CODE become "qr_code", which maps to 1; any
                    // other format, for example EAN_13, maps to 2.
                    int formatType = result.getBarcodeFormat().name().toLowerCase().startsWith("qr") ? 1 : 2;
                    // The code_types entry must contain " Code". Otherwise indexOf returns -1 and
                    // substring throws; an entry of the form "X Code" yields "X".
                    String type = getResources().getStringArray(R.array.code_types)[formatType];
                    String imageName = String.format(Locale.ENGLISH,
                            getString(R.string.file_name_body),
                            type.substring(0, type.indexOf(" Code")),
                            String.valueOf(System.currentTimeMillis()));
                    // When no file can be created, the record is built without an image path.
                    File image = FileUtils.createFile(context, "IMG_", imageName, ".png", Environment.DIRECTORY_PICTURES);
                    if (image == null) {
                        barcodeContent = new BarcodeContent(result.getText(),
                                result.getBarcodeFormat().name().toLowerCase().startsWith("qr") ? 1 : 2,
                                result.getResult().getTimestamp());
                    } else {
                        // Try-with-resources closes the stream on both paths. Android ignores the
                        // quality argument for PNG, which is lossless.
                        try (FileOutputStream out = new FileOutputStream(image)) {
                            result.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                            barcodeContent = new BarcodeContent(result.getText(),
                                    result.getBarcodeFormat().name().toLowerCase().startsWith("qr") ? 1 : 2,
                                    image.getPath(),
                                    result.getResult().getTimestamp());
                        } catch (IOException e) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                Log.e(getClass().getSimpleName(), e.getMessage());
                            }
                            // If writing fails, the record falls back to having no image path,
                            // just like the no-file case.
                            barcodeContent = new BarcodeContent(result.getText(),
                                    result.getBarcodeFormat().name().toLowerCase().startsWith("qr") ? 1 : 2,
                                    result.getResult().getTimestamp());
                        }
                    }
                } else {
                    barcodeContent = new BarcodeContent(result.getText(),
                            result.getBarcodeFormat().name().toLowerCase().startsWith("qr") ? 1 : 2,
                            result.getResult().getTimestamp());
                }

                // The camera stays paused while the result screen is shown; onResume resumes it on
                // return.
                Intent intent = new Intent(context, ScanResultActivity.class);
                intent.putExtra("model", barcodeContent);
                startActivity(intent);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
    }

    public ScanFragment() {
        // Required empty public constructor
    }

    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    private void setListeners() {
        flashText.setOnClickListener(this);
        galleryText.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera with the fragment, so it is not held while another screen is on top.
        barcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The beep settings are refreshed first, then the preview resumes and a new single decode
        // is armed.
        initBeepManager();
        barcodeView.resume();
        startDecoding();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Picked images arrive here, since the gallery button calls
            // ScanIntentHelper.pickImage.
            case ScanIntentHelper.REQUEST_PICK_IMAGE:
                if (context == null) {
                    return;
                }

                LoadingIndicator.getInstance().show(context);

                // A null bitmap is handled inside decodeBitmap, which shows the load-error toast
                // and dismisses the indicator.
                Bitmap bitmap = ScanIntentHelper.getBitmap(context, resultCode, data);
                Result barcodeResult = decodeBitmap(bitmap);
                // A null result means decodeBitmap has already shown a toast, so nothing more is
                // done here.
                if (barcodeResult != null) {
                    ScanIntentResult result = ScanIntentHelper.getResult(context, resultCode, data);
                    if (result != null && result.getUri() != null) {
                        // A file path is needed for the record sent to PickedFromGalleryActivity.
                        // A decoded code with no resolvable path falls through to the toast below.
                        String path = getPathFromUri(result.getUri());
                        if (!TextUtils.isEmpty(path)) {
                            // The same rule as the camera path: QR format names map to 1, and
                            // every other format to 2.
                            int formatType = barcodeResult.getBarcodeFormat().name().toLowerCase().startsWith("qr") ? 1 : 2;
                            BarcodeContent barcodeContent = new BarcodeContent(barcodeResult.getText(),
                                    formatType,
                                    path,
                                    barcodeResult.getTimestamp());

                            Intent intent = new Intent(context, PickedFromGalleryActivity.class);
                            intent.putExtra("model", barcodeContent);
                            startActivity(intent);

                            // Returning here skips the no-content toast.
                            return;
                        }
                    }

                    Toast.makeText(context, getString(R.string.error_did_not_find_any_content), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an activity, no views are bound and decoding does not start.
        if (getActivity() == null) {
            return;
        }

        activity = getActivity();

        bindViews(view);
        initBeepManager();
        setListeners();

        startDecoding();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_view_set_flash:
                if (context == null) {
                    return;
                }

                // The icon is picked from the state before the toggle: ic_flash_off when the torch
                // is about to go off, and ic_flash_on when it is about to go on.
                Drawable flashDrawable = ContextCompat
                        .getDrawable(context,
                                flashOn ?
                                        R.drawable.ic_flash_off :
                                        R.drawable.ic_flash_on);
                flashText.setCompoundDrawablesWithIntrinsicBounds(null, flashDrawable, null, null);

                if (flashOn) {
                    barcodeView.setTorchOff();
                } else {
                    barcodeView.setTorchOn();
                }

                // The flag flips only after the torch call, so it always matches the state just
                // set.
                flashOn = !flashOn;
                break;
            case R.id.text_view_scan_gallery:
                ScanIntentHelper.pickImage(this);
                break;
        }
    }
}
