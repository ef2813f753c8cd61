/*
 * Turns three text fields and a code type into a BarcodeContent and opens GeneratedCodeActivity
 * with it under the "model" extra. onCreate inflates activity_contact, sets up a banner and an
 * interstitial ad, fills the type spinner, and wires both the generate button and the interstitial
 * listener to generateCode. generateCode joins the fields, checks a length limit for the chosen
 * type, and shows a toast when a check fails.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.DifferentButtons;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.R;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;
import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.generatedcode.GeneratedCodeActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ContactActivity
  extends AppCompatActivity
{
  AdView bannerAd;
  TextView generateButton;
  InterstitialAd interstitialAd;
  EditText primaryInput;
  EditText secondaryInput;
  /**
   * Its selected position is the type code passed on, so the order of R.array.code_types decides
   * what positions 1 and 2 mean.
   */
  Spinner typeSpinner;
  EditText tertiaryInput;
  
  /**
   * Reads the inputs when called and either starts GeneratedCodeActivity or shows one toast; with
   * a non-empty first field and a position above 2 it does neither.
   */
  private void generateCode()
  {
    Intent intent = new Intent(this, GeneratedCodeActivity.class);
    // Only the first field is null-checked; a null text returns with no toast.
    if (this.primaryInput.getText() != null)
    {
      String primary = this.primaryInput.getText().toString().trim();
      String secondary = this.secondaryInput.getText().toString().trim();
      String tertiary = this.tertiaryInput.getText().toString().trim();
      // Empty fields still get their newline, so "Ann", "", "555" gives "Ann\n\n555". The limits
      // apply to this joined text.
      String content = primary + "\n" + secondary + "\n" + tertiary;
      int type = this.typeSpinner.getSelectedItemPosition();
      // Position 0 is the prompt entry; 1 is a QR code, 2 is a barcode.
      if ((!TextUtils.isEmpty(primary)) && (type != 0))
      {
        boolean valid = false;
        if (type != 1)
        {
          if (type == 2)
          {
            // A 79-character first field with the other two empty joins to 81 characters and
            // fails.
            if (content.length() <= 80) {
              valid = true;
            } else {
              Toast.makeText(this, getString(R.string.error_barcode_content_limit), Toast.LENGTH_SHORT).show();
            }
          }
        }
        else if (content.length() <= 1000)
        {
          // 1000 characters pass; 1001 fail.
          valid = true;
        }
        else
        {
          Toast.makeText(this, getString(R.string.error_qrcode_content_limit), Toast.LENGTH_SHORT).show();
        }
        if (valid)
        {
          intent.putExtra("model", new BarcodeContent(content, type));
          startActivity(intent);
        }
      }
      else
      {
        // An empty first field or position 0 lands here, whatever the other two fields hold.
        Toast.makeText(this, getString(R.string.error_provide_proper_content_and_type), Toast.LENGTH_SHORT).show();
      }
    }
  }
  
  private void loadInterstitialAd()
  {
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId(getString(R.string.admob_test_interstitial_ad_unit_id));
  }
  
  private void loadBannerAd()
  {
    this.bannerAd = findViewById(R.id.adView);
    AdRequest.Builder builder = new AdRequest.Builder();
    builder.c("android_studio:ad_template");
    AdRequest request = builder.build();
    this.bannerAd.loadAd(request);
    this.bannerAd.setAdListener(new AdListener()
    {
      @Override
      public void a() {}
      
      @Override
      public void onAdFailedToLoad(int errorCode)
      {
        // A failed banner gives up its layout space.
        ContactActivity.this.bannerAd.setVisibility(View.GONE);
      }
      
      @Override
      public void c() {}
      
      @Override
      public void d() {}
      
      @Override
      public void e() {}
    });
  }
  
  /**
   * Acts only for the generate button. When interstitialAd.b() returns true it calls c() instead
   * of generating, and the listener's a() callback set in onCreate is what calls generateCode;
   * otherwise it generates at once.
   */
  public void onClick(View view)
  {
    if (view.getId() == R.id.text_view_generate) {
      if (this.interstitialAd.b()) {
        this.interstitialAd.c();
      } else {
        generateCode();
      }
    }
  }
  
  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // setContentView comes first because loadBannerAd and the lookups below search the inflated
    // layout.
    setContentView(R.layout.activity_contact);
    loadInterstitialAd();
    loadBannerAd();
    this.typeSpinner = findViewById(R.id.spinner);
    this.generateButton = findViewById(R.id.text_view_generate);
    this.primaryInput = findViewById(R.id.edit_text_content1);
    this.secondaryInput = findViewById(R.id.edit_text_content2);
    this.tertiaryInput = findViewById(R.id.edit_text_content3);
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.code_types, android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(R.layout.item_spinner);
    this.typeSpinner.setAdapter(adapter);
    MobileAds.a(this, "ca-app-pub-0000000000000000~0000000000");
    // Replaces the instance made by loadInterstitialAd; this second instance is the one that is
    // loaded and given the listener below.
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    this.interstitialAd.loadAd(new AdRequest.Builder().build());
    this.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}
      
      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
    // The button calls generateCode directly, without the interstitial check in onClick.
    this.generateButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        ContactActivity.this.generateCode();
      }
    });
    // Only a() does work here, running generateCode with the fields as they are at that moment.
    this.interstitialAd.setAdListener(new AdListener()
    {
      @Override
      public void J() {}
      
      @Override
      public void a()
      {
        ContactActivity.this.generateCode();
      }
      
      @Override
      public void onAdFailedToLoad(int errorCode) {}
      
      @Override
      public void c() {}
      
      @Override
      public void e() {}
    });
  }
}
