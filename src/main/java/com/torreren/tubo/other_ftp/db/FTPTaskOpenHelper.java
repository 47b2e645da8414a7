/*
 * Opens the SQLite file upload_data_task.db, which holds one table of upload task rows at schema
 * version 3. onCreate builds the full version-3 table for a new file. onUpgrade adds the columns
 * that an older file lacks.
 */
package com.torreren.tubo.other_ftp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class FTPTaskOpenHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version and the
     * new one.
     */
    public final static int DB_VERSION = 3;

    public FTPTaskOpenHelper(Context context) {
        super(context, "upload_data_task" + ".db", null, DB_VERSION);
    }

    public static final String KEY_ROWID = "_id";
    public static final String KEY_TASK = "table_upload_file_task";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is declared long rather than INTEGER, so SQLite does not make it the rowid alias.
        String sql = "CREATE TABLE "+KEY_TASK+"("+KEY_ROWID+" long PRIMARY KEY,finish INTEGER ,file_size long ,task_id TEXT ," +
                "remotePath TEXT ,user_id TEXT ,device_name TEXT ,hostName TEXT ,ftp_ip TEXT ,task_type INTEGER ,backup_type INTEGER ,timestamp Long )";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Three version pairs are handled: 1 to 2 adds hostName, task_type and backup_type; 2 to 3
        // adds ftp_ip; 1 to 3 adds all four. Any other pair runs no statement and leaves the table
        // as it was.
        if (oldVersion == 1 && newVersion == 2) {
            Log.i("FTPTaskOpenHelper", "-------FTPTaskOpenHelper-----");
            db.execSQL("alter table " + KEY_TASK + " add hostName TEXT");
            db.execSQL("alter table " + KEY_TASK + " add task_type INTEGER ");
            db.execSQL("alter table " + KEY_TASK + " add backup_type INTEGER ");
        }else if (oldVersion == 2 && newVersion == 3){
            db.execSQL("alter table " + KEY_TASK + " add ftp_ip TEXT");
        }else if (oldVersion == 1 && newVersion == 3){
            db.execSQL("alter table " + KEY_TASK + " add hostName TEXT");
            db.execSQL("alter table " + KEY_TASK + " add task_type INTEGER ");
            db.execSQL("alter table " + KEY_TASK + " add backup_type INTEGER ");
            db.execSQL("alter table " + KEY_TASK + " add ftp_ip TEXT");
        }


    }
}
