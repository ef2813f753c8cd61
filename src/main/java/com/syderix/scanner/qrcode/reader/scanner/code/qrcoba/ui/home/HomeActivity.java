/*
 * Hosts a bottom bar of three tabs, Generate, Scan and History, that swap a fragment into one
 * container and retitle the toolbar to match. Each tab click and each back press first checks
 * interstitialAd.b(): when it is true, the action waits for the listener's a() callback, and
 * otherwise it runs at once, with a new ad request loaded on both paths. The Scan tab opens only
 * after a permission check, and onRequestPermissionsResult tries it again when every requested
 * permission comes back granted. A connectivity stream, held in disposables until onDestroy, and
 * the banner's own failure callback both set the banner's visibility.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding.MainBinding;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.back;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.util.PermissionUtils;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.generate.GenerateFragment;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.history.HistoryFragment;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.scan.ScanFragment;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.settings.SettingsActivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate before any other method touches it. Every tab, toolbar and ad method reads
     * its views through it, so none of them may run earlier.
     */
    private MainBinding binding;
    /**
     * Holds the connectivity subscription from observeNetwork. onDestroy disposes it, so no
     * connectivity event reaches the binding after the activity is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created and given its first request in onCreate, then reused by onBackPressed and onClick,
     * which each load a new request after using it.
     */
    InterstitialAd interstitialAd;

    /**
     * When no action bar has been set, the title is left unchanged, so this only takes effect once
     * setupToolbar has run.
     */
    private void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Replaces whatever sits in the container with the given fragment, tagged by its simple class
     * name, for example "ScanFragment". commit() schedules the swap instead of running it at once.
     * Callers pass a newInstance() result on every switch, so selecting the current tab again
     * replaces its fragment again.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.coordinator_layout_fragment_container, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * The selected tab shows its active icon and the other two show their plain icons. The three
     * show*Tab methods must stay consistent with each other.
     */
    private void showGenerateTab() {
        binding.generateText.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_selected));
        binding.scanText.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));
        binding.historyText.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));
        binding.generateImage.setVisibility(View.INVISIBLE);
        binding.generateActiveImage.setVisibility(View.VISIBLE);
        binding.scanImage.setVisibility(View.VISIBLE);
        binding.scanActiveImage.setVisibility(View.INVISIBLE);
        binding.historyImage.setVisibility(View.VISIBLE);
        binding.historyActiveImage.setVisibility(View.INVISIBLE);
        setToolbarTitle(getString(R.string.toolbar_title_generate));
        showFragment(GenerateFragment.newInstance());
    }

    /**
     * Mirrors showGenerateTab with History selected: its text takes the selected color and its
     * active icon shows, while Generate and Scan go back to their plain icons and normal color.
     */
    private void showHistoryTab() {
        binding.generateText.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));
        binding.scanText.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));
        binding.historyText.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_selected));
        binding.generateImage.setVisibility(View.VISIBLE);
        binding.generateActiveImage.setVisibility(View.INVISIBLE);
        binding.scanImage.setVisibility(View.VISIBLE);
        binding.scanActiveImage.setVisibility(View.INVISIBLE);
        binding.historyImage.setVisibility(View.INVISIBLE);
        binding.historyActiveImage.setVisibility(View.VISIBLE);
        setToolbarTitle(getString(R.string.toolbar_title_history));
        showFragment(HistoryFragment.newInstance());
    }

    private void showScanTab() {
        // Both the storage-write and camera permissions must pass. If checkPermissions returns
        // false, the bar, title and fragment stay as they were, and the switch is left to
        // onRequestPermissionsResult.
        if (PermissionUtils.getInstance().checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})) {
            binding.generateText.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));
            binding.scanText.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_selected));
            binding.historyText.setTextColor(ContextCompat.getColor(this, R.color.bottom_bar_normal));
            binding.generateImage.setVisibility(View.VISIBLE);
            binding.generateActiveImage.setVisibility(View.INVISIBLE);
            binding.scanImage.setVisibility(View.INVISIBLE);
            binding.scanActiveImage.setVisibility(View.VISIBLE);
            binding.historyImage.setVisibility(View.VISIBLE);
            binding.historyActiveImage.setVisibility(View.INVISIBLE);
            setToolbarTitle(getString(R.string.toolbar_title_scan));
            showFragment(ScanFragment.newInstance());
        }
    }

    /**
     * The app opens on Scan. Without both permissions, no tab fragment is shown at launch until
     * the grant result arrives or the user picks another tab.
     */
    private void showInitialTab() {
        showScanTab();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
    }

    /**
     * A failed load hides the banner with GONE. A later connectivity event from observeNetwork
     * can make it visible again, because both write the same view's visibility.
     */
    private void loadBannerAd() {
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

    /**
     * The banner is VISIBLE when the state is CONNECTED and GONE otherwise. An error only
     * shows a toast and leaves the banner as it was.
     */
    private void observeNetwork() {
        // Show the banner only while the device is connected.
        disposables.add(ReactiveNetwork.observeNetworkConnectivity(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                connectivity -> binding.adView.setVisibility(connectivity.state() == NetworkInfo.State.CONNECTED ? View.VISIBLE : View.GONE),
                error -> Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()));
    }

    /**
     * Registers all nine bottom-bar views, three per tab, with this activity. onClick maps each
     * container, icon and text id back to its tab.
     */
    private void setupClickListeners() {
        binding.generateText.setOnClickListener(this);
        binding.scanText.setOnClickListener(this);
        binding.historyText.setOnClickListener(this);
        binding.generateImage.setOnClickListener(this);
        binding.scanImage.setOnClickListener(this);
        binding.historyImage.setOnClickListener(this);
        binding.generateContainer.setOnClickListener(this);
        binding.scanContainer.setOnClickListener(this);
        binding.historyContainer.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the layout and keeps the binding. Every later step in onCreate reads views
        // through it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        getWindow().setBackgroundDrawable(null);
        // The interstitial gets its first request here, before any click or back press can reach
        // onClick or onBackPressed.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().a();
        interstitialAd.loadAd(adRequest);
        setupClickListeners();
        setupToolbar();
        // setupToolbar runs first. setToolbarTitle does nothing while getSupportActionBar() is null.
        showInitialTab();
        observeNetwork();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the connectivity stream. The banner and interstitial listeners are left
        // as they are.
        disposables.dispose();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared toolbar menu. onOptionsItemSelected handles only action_settings
        // from it.
        getMenuInflater().inflate(R.menu.home_toolbar_menu, menu);
        setupMenu(menu);
        return true;
    }

    public void setupMenu(Menu menu) {
    }

    /**
     * Only PermissionUtils.REQUEST_CODE is handled. Any result other than PERMISSION_GRANTED keeps
     * the Scan tab closed. Empty arrays leave allGranted true, but showScanTab checks the
     * permissions again before switching.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_CODE) {
            boolean allGranted = true;
            // grantResults is read at each index of permissions, so the two arrays must have the
            // same length. One denial among several, such as camera granted and storage denied,
            // leaves allGranted false.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                showScanTab();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item other than settings goes to the default handling. Settings opens
        // SettingsActivity and reports the event as consumed.
        if (menuItem.getItemId() != R.id.action_settings) {
            return super.onOptionsItemSelected(menuItem);
        }
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
    }

    @Override
    public void onBackPressed() {
        // Show the interstitial if it is ready, then open the exit screen.
        if(interstitialAd.b()){
            interstitialAd.c();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    // Inside a(), a new request is loaded before the back activity starts. These
                    // are the same two steps the else branch runs without waiting.
                    interstitialAd.loadAd(new AdRequest.Builder().a());
                    Intent intent = new Intent(HomeActivity.this, back.class);
                    startActivity(intent);
                }
            });
        }else{
            // When b() is false, a new request is made and back starts at once.
            // super.onBackPressed() is not called on either path, so the back press does not
            // finish this activity.
            interstitialAd.loadAd(new AdRequest.Builder().a());
            Intent intent = new Intent(HomeActivity.this, back.class);
            startActivity(intent);
        }

    }

    @Override
    public void onClick(View view) {
        // Each case groups the three ids of one tab: its container, icon and text. Every case uses
        // the same split on interstitialAd.b(), and the chosen show*Tab call runs either inside
        // a() or straight after the new load.
        switch (view.getId()) {
            case R.id.constraint_layout_generate_container:
            case R.id.image_view_generate:
            case R.id.text_view_generate:
                if(interstitialAd.b()){
                    interstitialAd.c();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            interstitialAd.loadAd(new AdRequest.Builder().a());
                            showGenerateTab();
                        }
                    });
                }else{
                    interstitialAd.loadAd(new AdRequest.Builder().a());
                    showGenerateTab();
                }
                return;
            case R.id.constraint_layout_history_container:
            case R.id.image_view_history:
            case R.id.text_view_history:
                if(interstitialAd.b()){
                    interstitialAd.c();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            interstitialAd.loadAd(new AdRequest.Builder().a());
                            showHistoryTab();
                        }
                    });
                }else{
                    interstitialAd.loadAd(new AdRequest.Builder().a());
                    showHistoryTab();
                }
                return;
            case R.id.constraint_layout_scan_container:
            case R.id.image_view_scan:
            case R.id.text_view_scan:
                // The Scan case still goes through the permission check in showScanTab on both
                // paths, so a click while permissions are missing changes nothing on screen.
                if(interstitialAd.b()){
                    interstitialAd.c();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            interstitialAd.loadAd(new AdRequest.Builder().a());
                            showScanTab();
                        }
                    });
                }else{
                    interstitialAd.loadAd(new AdRequest.Builder().a());
                    showScanTab();
                }
                return;
            // Any other id has no effect. Only the nine views registered in setupClickListeners
            // send clicks here.
            default:
                return;
        }
    }
}
