/*
 * Defines the SQLite file and table that UploadFTPFileDao reads and writes. onCreate builds the
 * full version-2 table, hostName included, on a fresh install, and onUpgrade adds hostName to a
 * version-1 table.
 */
package com.torreren.tubo.other_ftp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class UploadFTPOpenHelper extends SQLiteOpenHelper {

    public static final String KEY_ROWID = "_id";

    public static final String KEY_UPLOAD = "table_upload_file_ftp";

    /**
     * Raising this runs onUpgrade on existing installs, and only the step from 1 to 2 is handled
     * there.
     */
    public static final int DB_VERSION = 2;


    public UploadFTPOpenHelper(Context context) {
        super(context, "upload_data.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE " + KEY_UPLOAD + "(" +
                KEY_ROWID + " long PRIMARY KEY," +
                "fileName" + " TEXT ," +
                "filePath" + " TEXT ," +
                "finish" + " INTEGER ," +
                "file_size" + " long ," +
                "progress" + " long ," +
                "task_id" + " TEXT ," +
                "user_id" + " TEXT ," +
                "device_name" + " TEXT ," +
                "md5Value" + " TEXT ," +
                "md5FileName" + " TEXT ," +
                "hostName" + " TEXT ," +
                "timestamp" + " Long " +
                ")";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any other old and new pair leaves the schema unchanged; a fresh install never reaches
        // this, because onCreate already includes hostName.
        if (oldVersion == 1 && newVersion == DB_VERSION) {
            Log.i("UploadFTPOpenHelper", "-------UploadFTPOpenHelper-----");
            db.execSQL("alter table " + KEY_UPLOAD + " add hostName TEXT");
        }
    }
}
