// Stand-in for LitePal: base of stored models; save() inserts or updates the row, delete() removes it. A
// model's own "id" field, if any, mirrors the row id.
package org.litepal.crud;

import android.content.ContentValues;
import android.util.Log;

import org.litepal.LitePal;
import org.litepal.Tables;

import java.lang.reflect.Field;

public class LitePalSupport {
    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        try {
            String table = Tables.prepare(getClass());
            ContentValues values = Tables.values(this);
            if (baseObjId > 0 && LitePal.getDatabase().update(table, values, "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = LitePal.getDatabase().insertOrThrow(table, null, values);
            assignId(id);
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    public int delete() {
        // Only this model's own row is removed; LitePal also deletes associated rows, but this
        // stub stores no associations.
        if (baseObjId <= 0) return 0;
        int rows = LitePal.getDatabase().delete(Tables.prepare(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /** Called by LitePal when the row id becomes known. */
    public void assignId(long id) {
        baseObjId = id;
        for (Class<?> c = getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("id");
                f.setAccessible(true);
                if (f.getType() == int.class || f.getType() == Integer.class) f.set(this, (int) id);
                else if (f.getType() == long.class || f.getType() == Long.class) f.set(this, id);
                return;
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
