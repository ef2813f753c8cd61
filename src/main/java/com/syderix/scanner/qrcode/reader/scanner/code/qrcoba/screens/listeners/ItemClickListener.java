package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.screens.listeners;

import android.view.View;

/**
 * Reports a click on a list row with its view, item and position.
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
