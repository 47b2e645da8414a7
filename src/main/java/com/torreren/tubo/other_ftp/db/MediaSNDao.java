/*
 * Single shared access object for a database of media records, kept in tables whose names callers
 * pass in. There are three table shapes: a full media table, a path/md5/type table and an
 * md5/nli_feats metadata table. Each shape has a create method, single and batch inserts, and a
 * read-all query. getInstance opens the writable database once and shares it. close shuts the
 * database and clears the singleton, so the next getInstance opens it again. A table must be
 * created before rows are inserted into it or read from it.
 */
package com.torreren.tubo.other_ftp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torreren.tubo.other_ftp.bean.MediaModel;
import com.torreren.tubo.other_ftp.bean.UDiskModel;
import com.torreren.tubo.other_ftp.bean.UMetaModel;

import java.util.ArrayList;
import java.util.List;

public class MediaSNDao {


    /**
     * Public name prefixes; the methods here do not read them and take the full table name as a
     * parameter.
     */
    public static String TABLE_NAME = "ti_media_";
    public static String TABLE_NAME_SEC = "ti_media_sec_";
    public static String TABLE_NAME_SEC_METADATA = "ti_media_sec_meta_";
    /**
     * volatile makes the fully built instance visible to other threads for the double-checked lock
     * in getInstance.
     */
    private static volatile MediaSNDao instance;
    public static final String KEY_ROWID = "_id";
    MediaSNOpenHelper dbOpenHelper;
    private SQLiteDatabase db;

    private MediaSNDao(Context context) {
        dbOpenHelper = new MediaSNOpenHelper(context);
        // The database is opened once here, and every method uses this one handle until close.
        db = dbOpenHelper.getWritableDatabase();
    }

    public static MediaSNDao getInstance(Context context) {
        // The unsynchronised check skips the lock once an instance exists. The second check inside
        // the lock stops two threads that both saw null from each building an instance. The
        // Context passed on later calls is ignored.
        if (instance == null) {
            synchronized (MediaSNDao.class) {
                if (instance == null) {
                    instance = new MediaSNDao(context);
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getDB() {
        return db;
    }

    public void close() {
        if (db != null) {
            try {
                // Errors from closing are logged and swallowed, and db is set to null either way.
                db.close();
            } catch (Throwable e) {
                Log.e("dbclose_error", "dbclose_error");
            }
            db = null;
        }
        synchronized (MediaSNDao.class) {
            // Clears the singleton only while it still points at this object, so closing an older
            // instance never discards a newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * Writes one row of seven columns; _id is left out so the AUTOINCREMENT key from
     * createMediaTable assigns it. SQLiteDatabase.insert reports failure by returning -1, and that
     * result is not checked.
     */
    public void insert(MediaModel body,String tablename) {
        ContentValues values = new ContentValues();
        values.put("type", body.getType());
        values.put("md5", body.getMd5());
        values.put("path", body.getPath());
        values.put("nli_feats", body.getNli_feats());
        values.put("user_id", body.getUser_id());
        values.put("time_original", body.getTime_original());
        values.put("time_modify", body.getTime_modify());
        db.insert(tablename, null, values);
    }

    public void insertSec(UDiskModel body,String tablename) {
        ContentValues values = new ContentValues();
        values.put("type", body.getType());
        values.put("md5", body.getMd5());
        values.put("path", body.getPath());
        db.insert(tablename, null, values);
    }
    public void insertSecMeta(UMetaModel body,String tablename) {
        ContentValues values = new ContentValues();
        values.put("md5", body.getMd5());
        values.put("nli_feats", body.getNli_feats());
        db.insert(tablename, null, values);
    }

    /**
     * All rows go into one transaction, giving one commit for the whole list instead of one per
     * row. If an exception leaves the loop, setTransactionSuccessful is skipped, and
     * endTransaction in finally rolls back every row inserted so far.
     */
    public void BatchInsertion(List<MediaModel> dataList,String tablename) {
        db.beginTransaction();
        try {
            for (int i = 0; i < dataList.size(); i++) {
                MediaModel body = dataList.get(i);
                ContentValues values = new ContentValues();
                values.put("type", body.getType());
                values.put("md5", body.getMd5());
                values.put("path", body.getPath());
                values.put("nli_feats", body.getNli_feats());
                values.put("user_id", body.getUser_id());
                values.put("time_original", body.getTime_original());
                values.put("time_modify", body.getTime_modify());
                db.insert(tablename, null, values);
            }

            // endTransaction commits only if this call was reached, so it must stay the last step
            // of the try block.
            db.setTransactionSuccessful();
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same transaction pattern as BatchInsertion, for the three-column path/md5/type table.
     */
    public void BatchInsertionSec(List<UDiskModel> dataList,String tablename) {
        db.beginTransaction();
        try {
            for (int i = 0; i < dataList.size(); i++) {
                UDiskModel body = dataList.get(i);
                ContentValues values = new ContentValues();
                values.put("type", body.getType());
                values.put("md5", body.getMd5());
                values.put("path", body.getPath());
                db.insert(tablename, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same transaction pattern, for md5/nli_feats metadata rows.
     */
    public void BatchInsertionMetaData(List<UMetaModel> dataList,String tablename) {
        db.beginTransaction();
        try {
            for (int i = 0; i < dataList.size(); i++) {
                UMetaModel body = dataList.get(i);
                ContentValues values = new ContentValues();
                values.put("md5", body.getMd5());
                values.put("nli_feats", body.getNli_feats());
                db.insert(tablename, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            try {
                if (db != null) {
                    db.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Reads every row into a new list in cursor order; an empty table gives an empty list. Columns
     * are looked up by name, so the table must have the layout from createMediaTable.
     */
    public ArrayList<MediaModel> queryAllData(String tableName) {
        Log.i("MediaSNDao", "tableName--:" + tableName);
        ArrayList<MediaModel> dataList = new ArrayList<MediaModel>();
        String sql = "select * from "+ tableName;
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            MediaModel dataBean = new MediaModel();
            String md5 = cursor.getString(cursor.getColumnIndex("md5"));
            String path = cursor.getString(cursor.getColumnIndex("path"));
            String nli_feats = cursor.getString(cursor.getColumnIndex("nli_feats"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            long time_original = cursor.getLong(cursor.getColumnIndex("time_original"));
            long time_modify = cursor.getLong(cursor.getColumnIndex("time_modify"));
            dataBean.setId(id);
            dataBean.setMd5(md5);
            dataBean.setPath(path);
            dataBean.setUser_id(user_id);
            dataBean.setNli_feats(nli_feats);
            dataBean.setType(type);
            dataBean.setTime_original(time_original);
            dataBean.setTime_modify(time_modify);
            dataList.add(dataBean);
        }
        cursor.close();

        return dataList;
    }

    /**
     * Inner join on md5: a row of A appears once for each row of B with the same md5, and not at
     * all if B has none. For example, if A holds md5 m once and B holds m twice, the result has
     * two entries. Only path, md5, type and nli_feats are filled in; id, user and times keep the
     * MediaModel defaults.
     */
    public ArrayList<MediaModel> queryAllData(String tableNameA, String tableNameB) {
        Log.i("MediaSNDao", "tableA--:" + tableNameA);
        Log.i("MediaSNDao", "tableB--:" + tableNameB);
        ArrayList<MediaModel> dataList = new ArrayList<MediaModel>();
        // A.md5 is qualified because both tables have an md5 column, and the result column is
        // still named md5 for getColumnIndex. The unqualified path, type and nli_feats must each
        // exist in only one of the two tables, or SQLite rejects the query as ambiguous.
        String sql = "SELECT path,A.md5,type,nli_feats FROM "+ tableNameA +" as A inner join "+tableNameB +" as B on  A.md5 = B.md5 ";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            MediaModel dataBean = new MediaModel();
            String md5 = cursor.getString(cursor.getColumnIndex("md5"));
            String path = cursor.getString(cursor.getColumnIndex("path"));
            String nli_feats = cursor.getString(cursor.getColumnIndex("nli_feats"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            dataBean.setMd5(md5);
            dataBean.setPath(path);
            dataBean.setNli_feats(nli_feats);
            dataBean.setType(type);
            dataList.add(dataBean);
        }
        cursor.close();

        return dataList;
    }

    /**
     * Any exception, such as a missing table, is printed, and the rows read so far are returned.
     * Callers get an empty or partial list instead of an error.
     */
    public ArrayList<UMetaModel> queryAllMetaDataList(String tabaleName) {
        ArrayList<UMetaModel> dataList = new ArrayList<UMetaModel>();
        try {
            Log.i("MediaSNDao", "tableName--:" + tabaleName);
            String sql = "select * from "+ tabaleName;
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                UMetaModel dataBean = new UMetaModel();
                String md5 = cursor.getString(cursor.getColumnIndex("md5"));
                String nli_feats = cursor.getString(cursor.getColumnIndex("nli_feats"));
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                dataBean.setId(id);
                dataBean.setMd5(md5);
                dataBean.setNli_feats(nli_feats);
                dataList.add(dataBean);
            }
            cursor.close();

            return dataList;
        } catch (Exception e) {
            e.printStackTrace();
            return dataList;
        }
    }
    /**
     * Like queryAllMetaDataList, any exception yields the rows collected before it, possibly none.
     */
    public ArrayList<UDiskModel> queryAllMediaSecList(String tabaleName) {
        Log.i("MediaSNDao", "tableName--:" + tabaleName);
        ArrayList<UDiskModel> dataList = new ArrayList<UDiskModel>();
        try {
            String sql = "select * from "+ tabaleName;
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                UDiskModel dataBean = new UDiskModel();
                String md5 = cursor.getString(cursor.getColumnIndex("md5"));
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String path = cursor.getString(cursor.getColumnIndex("path"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                dataBean.setId(id);
                dataBean.setMd5(md5);
                dataBean.setType(type);
                dataBean.setPath(path);
                dataList.add(dataBean);
            }
            cursor.close();

            return dataList;
        } catch (Exception e) {
            e.printStackTrace();
            return dataList;
        }
    }
    /**
     * Plain CREATE TABLE without IF NOT EXISTS, so execSQL throws when a table of that name
     * already exists.
     */
    public void createMediaTable(String tablename){
      String sql = "CREATE TABLE "+ tablename + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,path TEXT ,md5 TEXT ,user_id TEXT ,nli_feats TEXT ," +
                "time_original long ,time_modify long ,type INTEGER )";
      db.execSQL(sql);
    }

    public void createMediaTableSec(String tablename){
        String sql = "CREATE TABLE "+ tablename + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,path TEXT ,md5 TEXT ,type INTEGER )";
        db.execSQL(sql);
    }
    public void createMediaTableSecMetaData(String tablename){
        String sql = "CREATE TABLE "+ tablename + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,md5 TEXT ,nli_feats TEXT )";
        db.execSQL(sql);
    }
    /**
     * Dropping a table that does not exist also makes execSQL throw.
     */
    public void deleteTable(String tableName) {
        db.execSQL(" drop table "+ tableName);
    }

    /**
     * Synchronized on this object. md5 is bound as an argument, while the table name is
     * concatenated. Each matching row overwrites the same bean, so when md5 repeats, the last row
     * in cursor order wins. With no match, the new empty MediaModel is returned rather than null.
     */
    public synchronized MediaModel queryOneData(String tableName ,String md5) {
        MediaModel dataBean = new MediaModel();
        String sql = "select * from  "+tableName+"  where md5 = ?  ";
        String[] args = new String[]{md5};
        Cursor cursor = db.rawQuery(sql,args);
        while (cursor.moveToNext()) {

            String md5s = cursor.getString(cursor.getColumnIndex("md5"));
            String path = cursor.getString(cursor.getColumnIndex("path"));
            String nli_feats = cursor.getString(cursor.getColumnIndex("nli_feats"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            long time_original = cursor.getLong(cursor.getColumnIndex("time_original"));
            long time_modify = cursor.getLong(cursor.getColumnIndex("time_modify"));
            dataBean.setId(id);
            dataBean.setMd5(md5s);
            dataBean.setPath(path);
            dataBean.setUser_id(user_id);
            dataBean.setNli_feats(nli_feats);
            dataBean.setType(type);
            dataBean.setTime_original(time_original);
            dataBean.setTime_modify(time_modify);

        }
        cursor.close();

        return dataBean;

    }

}
