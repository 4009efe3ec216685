// Stand-in for OkGo (com.lzy.okgo.db.DownloadManager): the download records, kept in SQLite.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private static final String TABLE = "download";
    private static DownloadManager instance;
    private final SQLiteOpenHelper helper;

    private DownloadManager() {
        helper = new SQLiteOpenHelper(OkGo.getInstance().getContext(), "okgo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // This table has no priority, extra2 or extra3 columns, unlike the library's
                // download table, so only extra1 is saved and restored here.
                db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT,"
                        + " fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER,"
                        + " date INTEGER, request BLOB, extra1 BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /** Oldest first. */
    public List<Progress> getAll() {
        return query(null, null);
    }

    public List<Progress> getFinished() {
        return query("status = ?", new String[]{String.valueOf(Progress.FINISH)});
    }

    /** Every record not finished. */
    public List<Progress> getDownloading() {
        return query("status != ?", new String[]{String.valueOf(Progress.FINISH)});
    }

    public synchronized void replace(Progress progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.tag);
        values.put("url", progress.url);
        values.put("folder", progress.folder);
        values.put("filePath", progress.filePath);
        values.put("fileName", progress.fileName);
        values.put("fraction", progress.fraction);
        values.put("totalSize", progress.totalSize);
        values.put("currentSize", progress.currentSize);
        values.put("status", progress.status);
        values.put("date", progress.date);
        values.put("request", toBytes(progress.request));
        values.put("extra1", toBytes(progress.extra1));
        helper.getWritableDatabase().replace(TABLE, null, values);
    }

    public synchronized void delete(String tag) {
        helper.getWritableDatabase().delete(TABLE, "tag = ?", new String[]{tag});
    }

    private synchronized List<Progress> query(String where, String[] args) {
        List<Progress> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, where, args, null, null, "date ASC")) {
            while (c.moveToNext()) {
                Progress progress = new Progress();
                progress.tag = c.getString(c.getColumnIndexOrThrow("tag"));
                progress.url = c.getString(c.getColumnIndexOrThrow("url"));
                progress.folder = c.getString(c.getColumnIndexOrThrow("folder"));
                progress.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
                progress.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
                progress.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
                progress.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
                progress.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
                progress.status = c.getInt(c.getColumnIndexOrThrow("status"));
                progress.date = c.getLong(c.getColumnIndexOrThrow("date"));
                progress.request = (GetRequest) fromBytes(c.getBlob(c.getColumnIndexOrThrow("request")));
                progress.extra1 = (Serializable) fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra1")));
                list.add(progress);
            }
        }
        return list;
    }

    private static byte[] toBytes(Serializable value) {
        if (value == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // A value that can't be serialised throws in this stub, whereas the library logs the
            // error and stores null.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static Object fromBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A blob that can't be read back throws in this stub, whereas the library logs the
            // error and gives null.
            throw new IllegalStateException(e);
        }
    }
}
