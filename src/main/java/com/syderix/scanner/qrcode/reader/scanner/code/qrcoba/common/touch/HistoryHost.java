package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.touch;

/**
 * Marks the screen that hosts the swipe-to-delete history list.
 */
public interface HistoryHost {
}
