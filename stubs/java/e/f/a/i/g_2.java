// Stand-in for OkGo (com.lzy.okgo.db.DownloadManager, obfuscated e.f.a.i.g_2): the download records, kept in SQLite.
package e.f.a.i;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import e.f.a.m.e_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class g_2 {
    private static final String TABLE = "download";
    private static g_2 instance;
    private final SQLiteOpenHelper helper;

    private g_2() {
        helper = new SQLiteOpenHelper(e.f.a.b.getInstance().getContext(), "okgo.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT,"
                        + " fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER,"
                        + " date INTEGER, request BLOB, extra1 BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** getInstance() */
    public static synchronized g_2 k() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    /** getAll(), oldest first */
    public List<e_2> h() {
        return query(null, null);
    }

    /** getFinished() */
    public List<e_2> i() {
        return query("status = ?", new String[]{String.valueOf(e_2.FINISH)});
    }

    /** getDownloading(): every record not finished */
    public List<e_2> j() {
        return query("status != ?", new String[]{String.valueOf(e_2.FINISH)});
    }

    public synchronized void replace(e_2 progress) {
        ContentValues values = new ContentValues();
        values.put("tag", progress.c);
        values.put("url", progress.url);
        values.put("folder", progress.folder);
        values.put("filePath", progress.f);
        values.put("fileName", progress.g);
        values.put("fraction", progress.h);
        values.put("totalSize", progress.i);
        values.put("currentSize", progress.j);
        values.put("status", progress.p);
        values.put("date", progress.date);
        values.put("request", toBytes(progress.request));
        values.put("extra1", toBytes(progress.P));
        helper.getWritableDatabase().replace(TABLE, null, values);
    }

    public synchronized void delete(String tag) {
        helper.getWritableDatabase().delete(TABLE, "tag = ?", new String[]{tag});
    }

    private synchronized List<e_2> query(String where, String[] args) {
        List<e_2> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, where, args, null, null, "date ASC")) {
            while (c.moveToNext()) {
                e_2 progress = new e_2();
                progress.c = c.getString(c.getColumnIndexOrThrow("tag"));
                progress.url = c.getString(c.getColumnIndexOrThrow("url"));
                progress.folder = c.getString(c.getColumnIndexOrThrow("folder"));
                progress.f = c.getString(c.getColumnIndexOrThrow("filePath"));
                progress.g = c.getString(c.getColumnIndexOrThrow("fileName"));
                progress.h = c.getFloat(c.getColumnIndexOrThrow("fraction"));
                progress.i = c.getLong(c.getColumnIndexOrThrow("totalSize"));
                progress.j = c.getLong(c.getColumnIndexOrThrow("currentSize"));
                progress.p = c.getInt(c.getColumnIndexOrThrow("status"));
                progress.date = c.getLong(c.getColumnIndexOrThrow("date"));
                progress.request = (e.f.a.n.b) fromBytes(c.getBlob(c.getColumnIndexOrThrow("request")));
                progress.P = (Serializable) fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra1")));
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
            throw new IllegalStateException(e);
        }
    }
}
