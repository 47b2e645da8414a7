// Stand-in for LitePal: a query being built (columns, where, order, limit) and run against a model's table.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String[] columns;
    private String selection;
    private String[] selectionArgs;
    private String orderBy;
    private String limit;

    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T extends LitePalSupport> List<T> find(Class<T> modelClass) {
        String table = Tables.prepare(modelClass);
        String[] cols = null;
        if (columns != null) {
            cols = Arrays.copyOf(columns, columns.length + 1);
            cols[columns.length] = "id";
        }
        List<T> result = new ArrayList<>();
        try (Cursor c = LitePal.getDatabase().query(table, cols, selection, selectionArgs, null, null, orderBy, limit)) {
            while (c.moveToNext()) result.add(Tables.read(modelClass, c));
        }
        return result;
    }

    public <T extends LitePalSupport> T findFirst(Class<T> modelClass) {
        // Leaves the limit at 1 for any later call on this query, whereas LitePal's own findFirst
        // restores the earlier limit afterwards.
        limit = "1";
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<? extends LitePalSupport> modelClass) {
        String sql = "SELECT COUNT(*) FROM " + Tables.prepare(modelClass) + (selection == null ? "" : " WHERE " + selection);
        try (Cursor c = LitePal.getDatabase().rawQuery(sql, selectionArgs)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
