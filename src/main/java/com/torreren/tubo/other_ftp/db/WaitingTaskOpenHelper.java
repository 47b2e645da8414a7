/*
 * Creates a separate SQLite file with one table of waiting FTP tasks: an auto-incrementing _id,
 * integer flag columns, task, user and FTP identifiers, a file path and size, and a timestamp.
 */
package com.torreren.tubo.other_ftp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WaitingTaskOpenHelper extends SQLiteOpenHelper {


    public static final String KEY_ROWID = "_id";

    public static final String KEY_TASK = "table_waiting_task";

    public static final int DB_VERSION = 1;


    public WaitingTaskOpenHelper(Context context) {
        super(context, "waiting_task.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the rowid and keeps SQLite from reusing ids
        // of deleted rows.
        String sql = "CREATE TABLE " + KEY_TASK + "(" +
                KEY_ROWID + " INTEGER PRIMARY KEY" + " AUTOINCREMENT,"+
                "finish" + " INTEGER ," +
                "fail_task" + " INTEGER ," +
                "task_id" + " TEXT ," +
                "user_id" + " TEXT ," +
                "ftp_ip" + " TEXT ," +
                "file_path" + " TEXT ," +
                "hostName" + " TEXT ," +
                "ftp_id" + " TEXT ," +
                "stop" + " INTEGER ," +
                "doing" + " INTEGER ," +
                "yes_album" + " INTEGER ," +
                "send_task" + " INTEGER ," +
                "type" + " INTEGER ," +
                "file_size" + " long ," +
                "wait" + " INTEGER ," +
                "timestamp" + " Long " +
                ")";

        db.execSQL(sql);
    }

    /**
     * Empty, so raising DB_VERSION would keep the existing table and its columns unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
