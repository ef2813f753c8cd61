package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.touch;

/**
 * An adapter that is told of its items' swipes and moves.
 */
public interface ItemTouchAdapter {
    void onItemDismiss(int position);

    boolean onItemMove(int fromPosition, int toPosition);
}
