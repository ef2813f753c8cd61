/*
 * Declares the abstract data-binding base for the history screen. It holds an empty-box image, the
 * CoordinatorLayout root, the RecyclerView list and a placeholder text as public final fields. A
 * concrete subclass supplies these from its mapped view slots.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryBinding extends ViewDataBinding {

    // views
    public final ImageView emptyBoxImage;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView historyList;
    public final TextView placeholderText;


    /**
     * Forwards the binding component, root view and local field count to ViewDataBinding, then
     * stores the views in the given order.
     */
    protected HistoryBinding(Object bindingComponent, View view, int lcc
            , ImageView emptyBoxImage
            , CoordinatorLayout coordinatorLayout
            , RecyclerView historyList
            , TextView placeholderText
    ) {
        super(bindingComponent, view, lcc);
        this.emptyBoxImage = emptyBoxImage;
        this.coordinatorLayout = coordinatorLayout;
        this.historyList = historyList;
        this.placeholderText = placeholderText;
    }

}
