// Stand-in for LitePal's storage layer (LitePal is not served for this build). Maps each
// LitePalSupport subclass to its own table in the app's SQLite database (Android's SQLiteDatabase):
// one column per non-static, non-transient field of a plain type (String, int, long, short,
// boolean, float, double and their boxed forms), inherited fields included, plus the row id
// column "id". A bean's own int/long "id" field receives that row id; an "id" field of another
// type is not stored. Tables are created, and missing columns added, on first use. All values
// and condition arguments go in as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.exceptions.LitePalSupportException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every table in one fixed database file, litepal.db, and creates each class's table, or
 * adds its missing columns, the first time that class is used after open(), unlike LitePal, which
 * takes the database name, version and mapped classes from litepal.xml.
 */
public final class ModelStore {

    private static final String DB_NAME = "litepal.db";
    private static SQLiteDatabase sDb;
    private static final Map<Class<?>, List<Field>> sColumns = new HashMap<>();
    private static final Set<Class<?>> sReady = new HashSet<>();

    private ModelStore() {
    }

    /** Opens the app's database; a new app (with its own data folder) gets its own database. */
    public static synchronized void open(Context context) {
        String path = context.getApplicationContext().getDatabasePath(DB_NAME).getPath();
        if (sDb == null || !sDb.isOpen() || !path.equals(sDb.getPath())) {
            sDb = context.getApplicationContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            sReady.clear();
        }
    }

    /** The database with the table of {@code type} in place. */
    private static synchronized SQLiteDatabase db(Class<?> type) {
        if (sDb == null) {
            throw new LitePalSupportException("LitePal.initialize(Context) has not been called");
        }
        if (!sReady.contains(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type)) {
                sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
            sDb.execSQL(sql.append(')').toString());
            Set<String> present = new HashSet<>();
            Cursor c = sDb.rawQuery("PRAGMA table_info(" + table(type) + ")", null);
            try {
                while (c.moveToNext()) {
                    present.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
                }
            } finally {
                c.close();
            }
            for (Field f : columns(type)) {
                if (!present.contains(f.getName().toLowerCase())) {
                    sDb.execSQL("ALTER TABLE " + table(type) + " ADD COLUMN \"" + f.getName() + "\" "
                            + sqlType(f.getType()));
                }
            }
            sReady.add(type);
        }
        return sDb;
    }

    public static synchronized SQLiteDatabase database() {
        if (sDb == null) {
            throw new LitePalSupportException("LitePal.initialize(Context) has not been called");
        }
        return sDb;
    }

    private static String table(Class<?> type) {
        return "\"" + type.getSimpleName().toLowerCase() + "\"";
    }

    private static boolean isIdField(Field f) {
        Class<?> t = f.getType();
        return f.getName().equalsIgnoreCase("id")
                && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return "INTEGER";
    }

    /**
     * Date, char and byte[] fields count as not storable here and are skipped without error,
     * unlike LitePal, which saves them as columns as well.
     */
    private static boolean storable(Class<?> t) {
        return t == String.class || t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class
                || t == float.class || t == Float.class || t == double.class || t == Double.class;
    }

    /** Stored fields of {@code type} and its superclasses below LitePalSupport, without the id field. */
    private static synchronized List<Field> columns(Class<?> type) {
        List<Field> list = sColumns.get(type);
        if (list == null) {
            list = new ArrayList<>();
            Set<String> names = new HashSet<>();
            for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || !storable(f.getType()) || f.getName().equalsIgnoreCase("id")
                            || !names.add(f.getName().toLowerCase())) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            sColumns.put(type, list);
        }
        return list;
    }

    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && isIdField(f)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static ContentValues values(Object bean, boolean skipDefaults) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : columns(bean.getClass())) {
            Object v = f.get(bean);
            if (skipDefaults && (v == null || Boolean.FALSE.equals(v)
                    || (v instanceof Number && ((Number) v).doubleValue() == 0))) {
                continue;
            }
            String name = "\"" + f.getName() + "\"";
            if (v == null) cv.putNull(name);
            else if (v instanceof String) cv.put(name, (String) v);
            else if (v instanceof Boolean) cv.put(name, (Boolean) v ? 1 : 0);
            else if (v instanceof Float || v instanceof Double) cv.put(name, ((Number) v).doubleValue());
            else cv.put(name, ((Number) v).longValue());
        }
        return cv;
    }

    private static void setId(LitePalSupport bean, long id) throws IllegalAccessException {
        bean.baseObjId = id;
        Field f = idField(bean.getClass());
        if (f == null) return;
        if (f.getType() == int.class || f.getType() == Integer.class) f.set(bean, (int) id);
        else f.set(bean, id);
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static LitePalSupportException fail(Exception e) {
        return e instanceof LitePalSupportException ? (LitePalSupportException) e
                : new LitePalSupportException(String.valueOf(e.getMessage()), e);
    }

    /** Inserts an unsaved bean (and gives it its row id) or rewrites the row of a saved one. */
    public static void save(LitePalSupport bean) {
        try {
            SQLiteDatabase db = db(bean.getClass());
            if (bean.baseObjId > 0) {
                db.update(table(bean.getClass()), values(bean, false), "id = ?",
                        new String[]{String.valueOf(bean.baseObjId)});
            } else {
                long id = db.insertOrThrow(table(bean.getClass()), null, values(bean, false));
                setId(bean, id);
            }
        } catch (Exception e) {
            throw fail(e);
        }
    }

    /** Rewrites the row of a saved bean; an unsaved bean is left alone. */
    public static int update(LitePalSupport bean) {
        if (bean.baseObjId <= 0) return 0;
        try {
            return db(bean.getClass()).update(table(bean.getClass()), values(bean, false), "id = ?",
                    new String[]{String.valueOf(bean.baseObjId)});
        } catch (Exception e) {
            throw fail(e);
        }
    }

    /** Writes the bean's fields that are not at their default (null, 0, false) into every matching row. */
    public static int updateAll(LitePalSupport bean, String... conditions) {
        try {
            ContentValues cv = values(bean, true);
            if (cv.size() == 0) return 0;
            return db(bean.getClass()).update(table(bean.getClass()), cv, where(conditions), args(conditions));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public static int delete(LitePalSupport bean) {
        if (bean.baseObjId <= 0) return 0;
        try {
            return db(bean.getClass()).delete(table(bean.getClass()), "id = ?",
                    new String[]{String.valueOf(bean.baseObjId)});
        } catch (Exception e) {
            throw fail(e);
        }
    }

    public static int deleteAll(Class<?> type, String... conditions) {
        try {
            return db(type).delete(table(type), where(conditions), args(conditions));
        } catch (Exception e) {
            throw fail(e);
        }
    }

    /** Rows of {@code type} matching the conditions, in the order they were stored. */
    public static <T> List<T> find(Class<T> type, String... conditions) {
        List<T> result = new ArrayList<>();
        try {
            Cursor c = db(type).query(table(type), null, where(conditions), args(conditions),
                    null, null, "id ASC");
            try {
                Constructor<T> ctor = type.getDeclaredConstructor();
                ctor.setAccessible(true);
                while (c.moveToNext()) {
                    T bean = ctor.newInstance();
                    for (Field f : columns(type)) {
                        int i = c.getColumnIndex(f.getName());
                        if (i >= 0) f.set(bean, read(c, i, f.getType()));
                    }
                    setId((LitePalSupport) bean, c.getLong(c.getColumnIndexOrThrow("id")));
                    result.add(bean);
                }
            } finally {
                c.close();
            }
        } catch (Exception e) {
            throw fail(e);
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            if (!t.isPrimitive()) return null;
            if (t == boolean.class) return false;
        }
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }
}
