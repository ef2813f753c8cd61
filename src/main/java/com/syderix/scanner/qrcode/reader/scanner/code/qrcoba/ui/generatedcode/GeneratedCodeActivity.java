package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.generatedcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.print.PrintHelper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.FileUtils;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.ResultBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Locale;

/**
 * Draws the code of the "model" extra (a QR code for type 1, a barcode for type 2) and saves,
 * shares or prints it.
 */
public class GeneratedCodeActivity extends AppCompatActivity implements View.OnClickListener {
    private BarcodeContent generatedCode;
    private String type;
    private Bitmap codeBitmap;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ResultBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_generated_code);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        generatedCode = getIntent().getParcelableExtra("model");
        if (generatedCode == null) {
            return;
        }
        type = getResources().getStringArray(R.array.code_types)[generatedCode.getType()];
        binding.contentText.setText(String.format(Locale.ENGLISH, getString(R.string.content), generatedCode.getContent()));
        binding.typeText.setText(String.format(Locale.ENGLISH, getString(R.string.code_type), type));
        try {
            codeBitmap = generatedCode.getType() == 1
                    ? new BarcodeEncoder().encodeBitmap(generatedCode.getContent(), BarcodeFormat.QR_CODE, 512, 512,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"))
                    : new BarcodeEncoder().encodeBitmap(generatedCode.getContent(), BarcodeFormat.CODE_128, 600, 240);
            binding.generatedCodeImage.setImageBitmap(codeBitmap);
        } catch (WriterException | IllegalArgumentException e) {
            Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        }
        binding.saveImage.setOnClickListener(this);
        binding.shareImage.setOnClickListener(this);
        binding.printImage.setOnClickListener(this);
    }

    /**
     * Writes the code as a PNG in the app's pictures folder; null when that fails.
     */
    private File saveCode() {
        File image = FileUtils.createFile(this, "IMG_", String.format(Locale.ENGLISH, getString(R.string.file_name_body),
                type.substring(0, type.indexOf(" Code")), String.valueOf(System.currentTimeMillis())), ".png",
                Environment.DIRECTORY_PICTURES);
        if (image == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(image)) {
            return codeBitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? image : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        if (codeBitmap == null) {
            return;
        }
        if (view.getId() == R.id.image_view_print) {
            new PrintHelper(this).printBitmap(generatedCode.getContent(), codeBitmap);
            return;
        }
        File image = saveCode();
        if (image == null) {
            Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.image_view_save) {
            Toast.makeText(this, getString(R.string.image_saved, image.getPath()), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), image));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share_code_using)));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
