package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar as tall as the system status bar, drawn in its background colour.
 */
public class BaseStatusBar extends View {
    public BaseStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
