package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    /**
     * Creates prefix + name + extension in the app's own folder of the given type (for example
     * Environment.DIRECTORY_PICTURES). Answers null when the file cannot be made.
     */
    public static File createFile(Context context, String prefix, String name, String extension, String directoryType) {
        File directory = context.getExternalFilesDir(directoryType);
        if (directory == null || (!directory.exists() && !directory.mkdirs())) {
            return null;
        }
        File file = new File(directory, prefix + name + extension);
        try {
            return file.createNewFile() || file.isFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
