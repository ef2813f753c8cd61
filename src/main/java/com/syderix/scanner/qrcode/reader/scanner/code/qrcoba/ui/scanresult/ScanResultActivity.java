/*
 * Shows the details of one BarcodeContent passed in the "model" extra: its content, type, creation
 * time and image. When the screen opens, it may copy the content to the clipboard and insert it
 * into HistoryDatabase, and both steps are skipped when is_history is true. The user can then
 * share the image or open the content as a URL. A banner's visibility follows network connectivity
 * through a subscription kept in disposables, which onDestroy disposes before deciding whether to
 * delete the image file of a scan that is not kept.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.scanresult;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.DetailBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.DateFormatter;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils.PreferenceUtils;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.util.database.HistoryDatabase;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.settings.SettingsActivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

public class ScanResultActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate and filled by populateViews and observeNetwork. onDestroy disposes every
     * subscription in it at once.
     */
    private CompositeDisposable disposables;
    private DetailBinding binding;
    /**
     * False by default and set from the is_history extra. When true, the entry came from history,
     * so it is not copied, saved again or deleted.
     */
    private boolean isHistory;
    /**
     * False by default and set from is_picked_from_gallery. When true, onDestroy does not delete
     * the image file.
     */
    private boolean isPickedFromGallery;
    private BarcodeContent scannedCode;

    private void shareImage(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        // A chooser titled with share_code_using is shown on every share.
        startActivity(Intent.createChooser(intent, getString(R.string.share_code_using)));
    }

    private void observeNetwork() {
        // Show the banner only while the device is connected.
        getDisposables().add(ReactiveNetwork.observeNetworkConnectivity(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                connectivity -> binding.adView.setVisibility(connectivity.state() == NetworkInfo.State.CONNECTED ? View.VISIBLE : View.GONE),
                error -> Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()));
    }

    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void populateViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey("model")) {
                setScannedCode((BarcodeContent) extras.getParcelable("model"));
            }
            // Missing flags keep their false defaults, so an intent carrying only "model" is
            // treated as a fresh scan.
            if (extras != null && extras.containsKey("is_history")) {
                this.isHistory = extras.getBoolean("is_history");
            }
            if (extras != null && extras.containsKey("is_picked_from_gallery")) {
                this.isPickedFromGallery = extras.getBoolean("is_picked_from_gallery");
            }
        }
        // Without a model, nothing is filled in, copied or saved, and the views keep their layout
        // defaults.
        if (getScannedCode() != null) {
            binding.contentText.setText(String.format(Locale.ENGLISH, getString(R.string.content), getScannedCode().getContent()));
            // getType() indexes R.array.code_types directly. A value outside the array throws
            // ArrayIndexOutOfBoundsException.
            binding.typeText.setText(String.format(Locale.ENGLISH, getString(R.string.code_type), getResources().getStringArray(R.array.code_types)[getScannedCode().getType()]));
            binding.timeText.setText(String.format(Locale.ENGLISH, getString(R.string.created_time), DateFormatter.format(getScannedCode().getTime())));
            // The browser action is enabled only when URLUtil accepts the content as a URL. Plain
            // text such as "hello" leaves it disabled.
            binding.openInBrowserText.setEnabled(URLUtil.isValidUrl(getScannedCode().getContent()));
            if (!TextUtils.isEmpty(getScannedCode().getImagePath())) {
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
                requestBuilder.load(getScannedCode().getImagePath());
                requestBuilder.into(binding.scannedCodeImage);
            }
            // The copy_to_clipboard preference is read each time a non-history result opens. The
            // toast appears only when the clipboard service is found.
            if (PreferenceUtils.getBoolean("copy_to_clipboard") && !this.isHistory) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(getString(R.string.scanned_qr_code_content), getScannedCode().getContent()));
                    Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                }
            }
            // Skipped for history entries, so reopening one does not insert it again. The empty
            // callbacks swallow insert errors. The observer is kept in disposables so onDestroy
            // reaches it through dispose().
            if (PreferenceUtils.getBoolean("save_history") && !this.isHistory) {
                Completable completable = HistoryDatabase.getInstance().insertCode(getScannedCode()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                DisposableCompletableObserver observer = new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                };
                completable.subscribe(observer);
                getDisposables().add(observer);
            }
        }
    }

    private void setupAds() {
        // In onCreate this runs before observeNetwork subscribes, so a load failure and later
        // connectivity events all write the same view's visibility, and the last write decides
        // what shows.
        AdRequest adRequest = new AdRequest.Builder().a();
        binding.adView.a(adRequest);
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                binding.adView.setVisibility(View.GONE);
            }

            @Override
            public void a() {
            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
            }

            @Override
            public void e() {
            }
        });
    }

    private void setupClickListeners() {
        binding.openInBrowserText.setOnClickListener(this);
        binding.shareImage.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_result);
        // Must be set before populateViews, which adds to it, and before onDestroy, which calls
        // dispose() on it.
        setDisposables(new CompositeDisposable());
        setupAds();
        getWindow().setBackgroundDrawable(null);
        setupActionBar();
        // Reads the extras that set scannedCode and both flags. onClick and onDestroy depend on
        // these values.
        populateViews();
        setupClickListeners();
        observeNetwork();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_toolbar_menu, menu);
        setupMenu(menu);
        return true;
    }

    public void setupMenu(Menu menu) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first cancels a pending history insert and the connectivity stream before the
        // file check below.
        getDisposables().dispose();
        // A fresh scan's image is only kept when history saving is on.
        if (getScannedCode() != null && !TextUtils.isEmpty(getScannedCode().getImagePath()) && !PreferenceUtils.getBoolean("save_history") && !this.isHistory && !this.isPickedFromGallery) {
            // The save_history preference is read at destroy time, so changing it while this
            // screen is open changes whether the file goes. The result of delete() is ignored.
            new File(getScannedCode().getImagePath()).delete();
        }
    }

    public void setScannedCode(BarcodeContent barcodeContent) {
        this.scannedCode = barcodeContent;
    }

    public void setDisposables(CompositeDisposable compositeDisposable) {
        this.disposables = compositeDisposable;
    }

    public CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public BarcodeContent getScannedCode() {
        return this.scannedCode;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.action_settings) {
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            }
        } else {
            onBackPressed();
        }
        // Up calls onBackPressed and then returns the default handler's result. Settings opens
        // SettingsActivity and consumes the event.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The stored image path is shared as it is. With no scannedCode or no image, the tap does
        // nothing.
        if (id == R.id.image_view_share) {
            if (getScannedCode() != null && !TextUtils.isEmpty(getScannedCode().getImagePath())) {
                shareImage(new File(getScannedCode().getImagePath()));
            }
        } else if (id == R.id.text_view_open_in_browser && getScannedCode() != null && URLUtil.isValidUrl(getScannedCode().getContent())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The content is parsed as scanned, and the system chooses which app handles the
            // ACTION_VIEW intent.
            intent.setData(Uri.parse(getScannedCode().getContent()));
            startActivity(intent);
        }
    }
}
