/*
 * Abstract view binding for the main screen with a row of three entries, generate, history and
 * scan, each having a container, an image, an active-state image and a label, plus the ad view and
 * toolbar. The fragment container, icon extra part container, status bar and drop shadow view
 * reach the constructor but are not stored.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;
import com.google.android.gms.ads.AdView;

public abstract class MainBinding extends ViewDataBinding {

    public final AdView adView;
    public final ConstraintLayout generateContainer;
    public final ConstraintLayout historyContainer;
    public final ConstraintLayout scanContainer;
    public final AppCompatImageView generateImage;
    public final AppCompatImageView generateActiveImage;
    public final AppCompatImageView historyImage;
    public final AppCompatImageView historyActiveImage;
    public final AppCompatImageView scanImage;
    public final AppCompatImageView scanActiveImage;
    public final TextView generateText;
    public final TextView historyText;
    public final TextView scanText;
    public final Toolbar toolbar;

    /**
     * Views arrive grouped by type and, within each type, in name order, so containers come as
     * generate, history, scan and images as generate, generateActive, history, historyActive,
     * scan, scanActive; the subclass must cast its slots in exactly this order.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView
            , ConstraintLayout generateContainer, ConstraintLayout historyContainer, ConstraintLayout scanContainer,
                          CoordinatorLayout fragmentContainer,
                          CoordinatorLayout iconExtraPartContainer, AppCompatImageView generateImage, AppCompatImageView generateActiveImage, AppCompatImageView historyImage, AppCompatImageView historyActiveImage, AppCompatImageView scanImage, AppCompatImageView scanActiveImage, BaseStatusBar statusBar, TextView generateText, TextView historyText, TextView scanText, Toolbar toolbar, View viewDropShadow) {
        // A local field count of 0 is passed through to ViewDataBinding, so no observable fields
        // are tracked for this layout.
        super(_bindingComponent, _root, _localFieldCount);

        this.adView = adView;
        this.generateContainer = generateContainer;
        this.historyContainer = historyContainer;
        this.scanContainer = scanContainer;
        this.generateImage = generateImage;
        this.generateActiveImage = generateActiveImage;
        this.historyImage = historyImage;
        this.historyActiveImage = historyActiveImage;
        this.scanImage = scanImage;
        this.scanActiveImage = scanActiveImage;
        this.generateText = generateText;
        this.historyText = historyText;
        this.scanText = scanText;
        this.toolbar = toolbar;
    }
}
