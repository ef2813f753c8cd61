/*
 * Abstract view binding for the detail screen that exposes the ad view, the scanned-code and share
 * images, four text views and the toolbar; the description card, body container, scroll view and
 * status bar are accepted by the constructor and dropped.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;

public abstract class DetailBinding extends ViewDataBinding {

    public final AdView adView;
    public final AppCompatImageView scannedCodeImage;
    public final AppCompatImageView shareImage;
    public final TextView contentText;
    public final TextView openInBrowserText;
    public final TextView timeText;
    public final TextView typeText;
    public final Toolbar toolbar;

    /**
     * Parameters are grouped by view type and must line up with the casts in the subclass; the
     * four TextView parameters share one type, so a mismatch there would compile and bind the
     * wrong text view to a field.
     */
    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, MaterialCardView cardViewDescription, ConstraintLayout bodyContainer, AppCompatImageView scannedCodeImage, AppCompatImageView shareImage, ScrollView scrollViewBodyContainer, BaseStatusBar statusBar, TextView contentText, TextView openInBrowserText, TextView timeText, TextView typeText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.adView = adView;
        this.scannedCodeImage = scannedCodeImage;
        this.shareImage = shareImage;
        this.contentText = contentText;
        this.openInBrowserText = openInBrowserText;
        this.timeText = timeText;
        this.typeText = typeText;
        this.toolbar = toolbar;
    }

}
