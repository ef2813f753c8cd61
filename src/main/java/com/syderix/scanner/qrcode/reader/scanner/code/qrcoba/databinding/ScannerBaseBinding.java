/*
 * Declares the abstract data-binding base for the scanner layout; its constructor forwards the
 * binding component, root view and local field count to ViewDataBinding.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ScannerBaseBinding extends ViewDataBinding {

    /**
     * Also receives the barcode view and the gallery and flash text views from the subclass.
     */
    protected ScannerBaseBinding(Object bindingComponent, View view, int lcc,
                                 DecoratedBarcodeView barcodeView,
                                 TextView scanGalleryText,
                                 TextView setFlashText
    ) {
        super(bindingComponent, view, lcc);
    }

}
