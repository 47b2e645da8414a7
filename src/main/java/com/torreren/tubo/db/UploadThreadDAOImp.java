/*
 * Keeps per-slice copy progress in a SQLite table of its own, one row per (url, thread_id) with
 * the slice's start, end and finished byte counts. A copy run calls insertThread for each new
 * slice, updateThread as its finished count grows, getThreads to load every slice of a url when it
 * resumes, and deleteThread once the url is done. The three writes are synchronized on this
 * object; the two reads are not.
 */
package com.torreren.tubo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torreren.tubo.entry.ThreadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ThreadDAO kept in its own small database, so an interrupted copy can resume from the stored
 * finished counts.
 */
public class UploadThreadDAOImp implements ThreadDAO {
    private static final String TABLE = "thread_info";
    private final SQLiteOpenHelper helper;

    public UploadThreadDAOImp(Context context) {
        // Version 1 is the only schema; onUpgrade is empty, so a higher version number here would
        // leave the existing table as it is.
        helper = new SQLiteOpenHelper(context, "upload_thread.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement, "
                        + "thread_id integer, url text, start integer, end integer, finished integer)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public synchronized void insertThread(ThreadInfo info) {
        // Nothing stops a second row for the same url and thread_id; isExists lets a caller check
        // first, and if two rows exist, getThreads returns both.
        helper.getWritableDatabase().execSQL("insert into " + TABLE + " (thread_id, url, start, end, finished) values (?, ?, ?, ?, ?)",
                new Object[]{info.getId(), info.getUrl(), info.getStart(), info.getEnd(), info.getFinished()});
    }

    @Override
    public synchronized void deleteThread(String url) {
        helper.getWritableDatabase().execSQL("delete from " + TABLE + " where url = ?", new Object[]{url});
    }

    @Override
    public synchronized void updateThread(String url, int threadId, int finished) {
        helper.getWritableDatabase().execSQL("update " + TABLE + " set finished = ? where url = ? and thread_id = ?",
                new Object[]{finished, url, threadId});
    }

    @Override
    public List<ThreadInfo> getThreads(String url) {
        List<ThreadInfo> list = new ArrayList<>();
        // The select lists its columns in the ThreadInfo constructor's argument order, which the
        // index reads below rely on; an unknown url gives an empty list.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select thread_id, url, start, end, finished from " + TABLE + " where url = ?", new String[]{url});
        while (cursor.moveToNext()) {
            list.add(new ThreadInfo(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4)));
        }
        cursor.close();
        return list;
    }

    @Override
    public boolean isExists(String url, int threadId) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("select 1 from " + TABLE + " where url = ? and thread_id = ?", new String[]{url, String.valueOf(threadId)});
        boolean exists = cursor.moveToNext();
        cursor.close();
        return exists;
    }
}
