/*
 * Declares the abstract data-binding base for a code list item. It exposes the root
 * ConstraintLayout, an image view and two text views as public final fields, which a concrete
 * subclass fills from its mapped view slots. The base class has no variables and no setters.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CodeItemBaseBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView codeImage;
    public final AppCompatTextView codeTypeText;
    public final AppCompatTextView timeText;





    /**
     * Forwards the binding component, root view and local field count to ViewDataBinding, then
     * stores the four views in the order given.
     */
    protected CodeItemBaseBinding(Object bindingComponent, View view, int lcc
            , ConstraintLayout rootLayout
            , AppCompatImageView codeImage
            , AppCompatTextView codeTypeText
            , AppCompatTextView timeText


    ) {
        super(bindingComponent, view, lcc);
        this.rootLayout = rootLayout;
        this.codeImage = codeImage;
        this.codeTypeText = codeTypeText;
        this.timeText = timeText;

    }

}
