/*
 * Shows the image of a barcode passed in the "model" extra and lets the user open its full result.
 * Tapping the value view starts ScanResultActivity with the same BarcodeContent and
 * is_picked_from_gallery set true, which stops that screen from deleting the image file in
 * onDestroy.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.pickedfromgallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.ScannedCodeBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.scanresult.ScanResultActivity;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.settings.SettingsActivity;

public class PickedFromGalleryActivity extends AppCompatActivity implements View.OnClickListener {
    private ScannedCodeBinding binding;
    /**
     * Null until loadData finds a "model" extra. onClick checks it for null before forwarding it.
     */
    private BarcodeContent scannedCode;

    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey("model")) {
                setScannedCode((BarcodeContent) extras.getParcelable("model"));
            }
        }
        // With no extra, no model, or a null or empty image path, the image view is left blank.
        if (getScannedCode() != null && !TextUtils.isEmpty(getScannedCode().getImagePath())) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
            requestBuilder.load(getScannedCode().getImagePath());
            requestBuilder.into(binding.scannedCodeImage);
        }
    }

    private void setupListeners() {
        binding.valueText.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before setupActionBar, loadData and setupListeners read views
        // from it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_picked_from_gallery);
        setupActionBar();
        loadData();
        setupListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_toolbar_menu, menu);
        setupMenu(menu);
        return true;
    }

    public void setupMenu(Menu menu) {
    }

    public void setScannedCode(BarcodeContent barcodeContent) {
        this.scannedCode = barcodeContent;
    }

    public BarcodeContent getScannedCode() {
        return this.scannedCode;
    }

    @Override
    public void onClick(View view) {
        // Only the view whose id is text_view_get_value acts, and only after a model has loaded.
        if (view.getId() == R.id.text_view_get_value && getScannedCode() != null) {
            Intent intent = new Intent(this, ScanResultActivity.class);
            intent.putExtra("model", getScannedCode());
            intent.putExtra("is_picked_from_gallery", true);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Up navigation calls onBackPressed and then still returns the default handler's result.
        // Settings opens SettingsActivity and consumes the event, and any other item falls to the
        // default handler.
        if (itemId != android.R.id.home) {
            if (itemId == R.id.action_settings) {
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            }
        } else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
