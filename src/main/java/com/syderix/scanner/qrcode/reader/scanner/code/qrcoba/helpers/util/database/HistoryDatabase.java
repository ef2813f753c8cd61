/*
 * Keeps scan history in one SQLite table and hands it out through RxJava. insertCode and
 * getHistory do no work until subscribed, while delete runs at once on the calling thread. init
 * must run before getInstance, which returns null until then.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.helpers.util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.model.BarcodeContent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The saved scans, in SQLite. init runs once from the Application class.
 */
public class HistoryDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "history";
    private static HistoryDatabase instance;

    private HistoryDatabase(Context context) {
        super(context, "history.db", null, 1);
    }

    public static void init(Context context) {
        instance = new HistoryDatabase(context.getApplicationContext());
    }

    public static HistoryDatabase getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id only gives rows an insertion order for ties; content, type and time are required,
        // while image_path may be null.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT NOT NULL,"
                + " type INTEGER NOT NULL, image_path TEXT, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Completable insertCode(BarcodeContent code) {
        return Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            values.put("content", code.getContent());
            values.put("type", code.getType());
            values.put("image_path", code.getImagePath());
            values.put("time", code.getTime());
            // insertOrThrow turns a failed insert, such as a null content against NOT NULL, into
            // an error the Completable emits, instead of a silent -1.
            getWritableDatabase().insertOrThrow(TABLE, null, values);
        });
    }

    /**
     * Every saved scan, newest first.
     */
    public Observable<List<BarcodeContent>> getHistory() {
        return Observable.fromCallable(() -> {
            List<BarcodeContent> codes = new ArrayList<>();
            try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"content", "type", "image_path", "time"},
                    null, null, null, null, "time DESC, id DESC")) {
                while (cursor.moveToNext()) {
                    // Columns are read by index 0 to 3, so they must match the order of the
                    // projection above.
                    codes.add(new BarcodeContent(cursor.getString(0), cursor.getInt(1), cursor.getString(2), cursor.getLong(3)));
                }
            }
            return codes;
        });
    }

    /**
     * Deletes the saved scan with this content and time.
     */
    public void delete(BarcodeContent code) {
        // Matches on content and time, not id, so every row sharing both is deleted; time is
        // compared through its decimal string.
        getWritableDatabase().delete(TABLE, "content = ? AND time = ?",
                new String[]{code.getContent(), String.valueOf(code.getTime())});
    }
}
