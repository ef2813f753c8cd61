/*
 * Holds one code as an immutable value and carries it between screens as a Parcelable. The shorter
 * constructors chain down to the four-field one, filling in a null image path and the current time
 * when these are left out. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One code: its content, its type (1 for a QR code, 2 for a barcode, an index into
 * R.array.code_types), the path of its image, if any, and its time in milliseconds.
 */
public class BarcodeContent implements Parcelable {
    private final String content;
    private final int type;
    private final String imagePath;
    private final long time;

    public BarcodeContent(String content, int type, String imagePath, long time) {
        this.content = content;
        this.type = type;
        this.imagePath = imagePath;
        this.time = time;
    }

    public BarcodeContent(String content, int type, long time) {
        this(content, type, null, time);
    }

    public BarcodeContent(String content, int type) {
        this(content, type, System.currentTimeMillis());
    }

    /**
     * Reads string, int, string, long in the order writeToParcel writes them; changing one side
     * without the other shifts every later field.
     */
    protected BarcodeContent(Parcel in) {
        this(in.readString(), in.readInt(), in.readString(), in.readLong());
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getTime() {
        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeString(imagePath);
        dest.writeLong(time);
    }

    /**
     * 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BarcodeContent> CREATOR = new Creator<BarcodeContent>() {
        @Override
        public BarcodeContent createFromParcel(Parcel in) {
            return new BarcodeContent(in);
        }

        @Override
        public BarcodeContent[] newArray(int size) {
            return new BarcodeContent[size];
        }
    };
}
