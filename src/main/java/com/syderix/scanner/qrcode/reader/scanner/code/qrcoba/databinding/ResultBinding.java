/*
 * Abstract view binding for the generated-code result screen, exposing the code image, the print,
 * save and share images, the content and type text views and the toolbar. The description card,
 * scroll view and status bar are passed in but not kept.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget.BaseStatusBar;
import com.google.android.material.card.MaterialCardView;

public abstract class ResultBinding extends ViewDataBinding {

    public final ImageView generatedCodeImage;
    public final AppCompatImageView printImage;
    public final AppCompatImageView saveImage;
    public final AppCompatImageView shareImage;
    public final TextView contentText;
    public final TextView typeText;
    public final Toolbar toolbar;

    /**
     * The generated code image is a plain ImageView while the three action images are
     * AppCompatImageView; the subclass casts each slot to the exact parameter type, so a view not
     * of that type would throw ClassCastException at construction.
     */
    protected ResultBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardViewDescription, ImageView generatedCodeImage, AppCompatImageView printImage, AppCompatImageView saveImage, AppCompatImageView shareImage, ScrollView scrollViewBodyContainer, BaseStatusBar statusBar, TextView contentText, TextView typeText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.generatedCodeImage = generatedCodeImage;
        this.printImage = printImage;
        this.saveImage = saveImage;
        this.shareImage = shareImage;
        this.contentText = contentText;
        this.typeText = typeText;
        this.toolbar = toolbar;
    }
}
