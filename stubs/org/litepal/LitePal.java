// Stand-in for LitePal: a small object store on SQLite. Each LitePalSupport subclass is a table named after
// the class, with an "id" key and one column per field; where/order/select/limit clauses go to SQLite as given,
// with their values as parameters.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.util.Arrays;

public final class LitePal {
    static final String DB_NAME = "litepal.db";
    private static SQLiteOpenHelper helper;
    private static Context appContext;

    /** Opens the store of this application; a new application (a new process) gets its own. */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (helper != null && appContext == app) return;
        if (helper != null) helper.close();
        appContext = app;
        Tables.reset();
        helper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    /** Deletes the rows the conditions match (every row when none are given) and returns how many. */
    public static int deleteAll(Class<? extends LitePalSupport> modelClass, String... conditions) {
        String table = Tables.prepare(modelClass);
        if (conditions == null || conditions.length == 0) return getDatabase().delete(table, null, null);
        return getDatabase().delete(table, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    public static int delete(Class<? extends LitePalSupport> modelClass, long id) {
        return getDatabase().delete(Tables.prepare(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
