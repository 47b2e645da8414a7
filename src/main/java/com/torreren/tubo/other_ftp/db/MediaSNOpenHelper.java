package com.torreren.tubo.other_ftp.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the media-per-disk database; its tables are made per disk serial number by MediaSNDao.
 */
public class MediaSNOpenHelper extends SQLiteOpenHelper {

    public MediaSNOpenHelper(Context context) {
        super(context, "media_sn.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
