/*
 * Declares the abstract data-binding base for a layout with five buttons. A subclass constructor
 * passes in the five inflated Button views, which stay here as public final fields. Callers hand a
 * GenerateFragment.ClickActions to setActions, and the subclass uses it to wire each button's
 * click.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.ui.generate.GenerateFragment;

public abstract class ButtonBarBinding extends ViewDataBinding {

    // views
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;


    // variables
    protected GenerateFragment.ClickActions actions;

    /**
     * Forwards the binding component, root view and local field count to ViewDataBinding, then
     * stores the buttons exactly as the subclass ordered them.
     */
    protected ButtonBarBinding(Object bindingComponent, View view, int lcc
            , Button firstButton
            , Button secondButton
            , Button thirdButton
            , Button fourthButton
            , Button fifthButton
    ) {
        super(bindingComponent, view, lcc);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }




    // setters
    abstract public void setActions(GenerateFragment.ClickActions actions);
}
