// Stand-in for LitePal: maps model classes to tables by reflection (creates the table and any missing
// columns on first use, writes and reads field values).
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Tables {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The persisted fields: every instance field of a stored type, "id" excepted (it is the key). */
    static List<Field> fields(Class<?> modelClass) {
        List<Field> cached = FIELDS.get(modelClass);
        if (cached != null) return cached;
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                if (f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(modelClass, list);
        return list;
    }

    /**
     * Only strings, whole numbers, booleans and floating types get a column here; LitePal also
     * stores fields such as java.util.Date and byte arrays, which this stub leaves out of every
     * table without warning.
     */
    static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    private static final Set<Class<?>> PREPARED = ConcurrentHashMap.newKeySet();

    static void reset() {
        PREPARED.clear();
    }

    /** Creates the table, and adds columns for fields it lacks, once per class; returns its name. */
    public static synchronized String prepare(Class<?> modelClass) {
        // Tables are made here, on a class's first save or delete, rather than from the mapping
        // list LitePal reads from litepal.xml when the database is created or upgraded; columns
        // are only added, never dropped or retyped.
        String table = table(modelClass);
        if (PREPARED.contains(modelClass)) return table;
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
        }
        for (Field f : fields(modelClass)) {
            if (!existing.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
            }
        }
        PREPARED.add(modelClass);
        return table;
    }

    public static ContentValues values(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object value = f.get(model);
                String name = f.getName();
                if (value == null) v.putNull(name);
                else if (value instanceof Boolean) v.put(name, (Boolean) value ? 1 : 0);
                else if (value instanceof String) v.put(name, (String) value);
                else if (value instanceof Float || value instanceof Double) v.put(name, ((Number) value).doubleValue());
                else v.put(name, ((Number) value).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    static <T extends LitePalSupport> T read(Class<T> modelClass, Cursor c) {
        T model = newInstance(modelClass);
        try {
            for (Field f : fields(modelClass)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0 || c.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(model, c.getString(i));
                else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                else if (t == short.class || t == Short.class) f.set(model, c.getShort(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
                else f.set(model, c.getDouble(i));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        model.assignId(c.getLong(c.getColumnIndexOrThrow("id")));
        return model;
    }

    /** Models may lack a no-argument constructor: the one with fewest parameters gets default values. */
    private static <T> T newInstance(Class<T> modelClass) {
        Constructor<?> best = null;
        for (Constructor<?> k : modelClass.getDeclaredConstructors()) {
            if (best == null || k.getParameterCount() < best.getParameterCount()) best = k;
        }
        try {
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) args[i] = defaultValue(types[i]);
            best.setAccessible(true);
            return modelClass.cast(best.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
        }
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) return null;
        if (t == boolean.class) return false;
        if (t == char.class) return '\0';
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == byte.class) return (byte) 0;
        if (t == short.class) return (short) 0;
        return 0;
    }
}
