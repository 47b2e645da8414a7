/*
 * Creates and versions the SQLite file usb_dc_data.db that holds the upload table. The DAO gets
 * its connection from this helper through getWritableDatabase.
 */
package com.torreren.tubo.other_ftp.usb_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class UploadUSBOpenHelper extends SQLiteOpenHelper {


    public static final int DB_VERSION = 2;
    public static final String KEY_ROWID = "_id";
    public static final String KEY_UPLOAD = "table_upload_file_usb";

    public UploadUSBOpenHelper(Context context) {
        super(context, "usb_dc_data.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A fresh install gets the version 2 schema directly, including hostName, so onUpgrade
        // does not run for it.
        db.execSQL("CREATE TABLE table_upload_file_usb(_id long PRIMARY KEY,fileName TEXT ,filePath TEXT ,finish INTEGER ,file_size long ,progress long ,task_id TEXT ,user_id TEXT ,device_name TEXT ,md5Value TEXT ,md5FileName TEXT ,hostName TEXT ,timestamp Long )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only the step from version 1 to 2 is handled. It adds the hostName column, which version
        // 1 tables lack.
        if (oldVersion == 1 && newVersion == 2){
            Log.i("UploadUSBOpenHelper","-------UploadUSBOpenHelper-----");
            db.execSQL("alter table table_upload_file_usb add hostName TEXT");
        }


    }

}
