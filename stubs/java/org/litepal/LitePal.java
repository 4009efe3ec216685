// Stand-in for LitePal (org.litepal): only the members this app calls, over android.database SQLite (one table per class).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    /**
     * The database name and version are fixed here, while LitePal reads them from litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<String> createdTables = new HashSet<>();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Every row of the class's table, as new instances. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = table(modelClass);
        List<Field> fields = columns(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(tableName(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T item = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName().toLowerCase());
                    if (!cursor.isNull(index)) {
                        field.set(item, read(cursor, index, field.getType()));
                    }
                }
                ((LitePalSupport) item).assignBaseObjId(cursor.getLong(cursor.getColumnIndex("id")));
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** conditions[0] is the where clause, the rest are its ? values; none deletes every row. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = null;
        if (conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete(tableName(modelClass), where, args);
    }

    /** Inserts the object's row, or updates it when it was saved or found before; returns the row id. */
    public static synchronized long save(LitePalSupport model, long baseObjId) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = table(modelClass);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(modelClass)) {
                put(values, field.getName().toLowerCase(), field.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (baseObjId > 0) {
            db.update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(baseObjId)});
            return baseObjId;
        }
        return db.insert(tableName(modelClass), null, values);
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static SQLiteDatabase table(Class<?> modelClass) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(modelClass);
        // This stub creates a table the first time any class is used, with columns from its fields
        // at that moment, and never alters the table afterwards. LitePal builds tables only for
        // the classes mapped in litepal.xml and upgrades them when the version rises.
        if (createdTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    /** The storable fields of the class and its superclasses below LitePalSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Only these types get a column. A field of any other type, such as a Date, which LitePal does
     * store, is neither saved nor loaded here.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) values.putNull(column);
        else if (value instanceof String) values.put(column, (String) value);
        else if (value instanceof Integer) values.put(column, (Integer) value);
        else if (value instanceof Long) values.put(column, (Long) value);
        else if (value instanceof Short) values.put(column, (Short) value);
        else if (value instanceof Boolean) values.put(column, (Boolean) value);
        else if (value instanceof Float) values.put(column, (Float) value);
        else if (value instanceof Double) values.put(column, (Double) value);
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        return cursor.getDouble(index);
    }

    /** Uses the constructor with the fewest parameters, given neutral values (Kotlin data classes have no empty one). */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> c : modelClass.getDeclaredConstructors()) {
            if (!c.isSynthetic() && (best == null || c.getParameterTypes().length < best.getParameterTypes().length)) {
                best = c;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = neutral(types[i]);
        }
        best.setAccessible(true);
        return modelClass.cast(best.newInstance(args));
    }

    private static Object neutral(Class<?> type) {
        if (type == String.class) return "";
        if (type == int.class || type == Integer.class) return 0;
        if (type == long.class || type == Long.class) return 0L;
        if (type == short.class || type == Short.class) return (short) 0;
        if (type == boolean.class || type == Boolean.class) return false;
        if (type == float.class || type == Float.class) return 0f;
        if (type == double.class || type == Double.class) return 0d;
        if (type == byte.class) return (byte) 0;
        if (type == char.class) return ' ';
        return null;
    }
}
