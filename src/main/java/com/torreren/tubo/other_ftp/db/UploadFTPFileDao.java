/*
 * Stores and queries per-file upload records for FTP tasks in one SQLite table, keyed by task id,
 * user id and, in most methods, device name, with a finish flag of 0 or 1. A single shared
 * instance opens the writable database once through UploadFTPOpenHelper, and every method works on
 * that same handle. Callers insert records singly or in one transaction, mark them finished by
 * file name or by md5, reset a task to finish = 0, and read back entities, md5 lists or counts,
 * newest timestamp first where ordered. Only some query methods are synchronized, and close()
 * drops the handle for every user of the instance.
 */
package com.torreren.tubo.other_ftp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torreren.tubo.ui.bean.AlbumBean;

import java.util.ArrayList;
import java.util.List;

public class UploadFTPFileDao {

    /**
     * Creates or upgrades the schema when the constructor asks it for a writable database.
     */
    UploadFTPOpenHelper dbOpenHelper;
    /**
     * Shared writable handle used by every query and update; close() sets it to null.
     */
    private SQLiteDatabase db;

    /**
     * Same table name the helper creates; the update statements below spell the name out literally
     * instead, so both must change together.
     */
    public static final String TABLE_NAME = UploadFTPOpenHelper.KEY_UPLOAD;

    /**
     * volatile so that a thread seeing a non-null reference in the unlocked check of getInstance
     * also sees the fully built object.
     */
    private static volatile UploadFTPFileDao instance = null;

    /**
     * Opening the writable database here runs the helper's onCreate or onUpgrade on first use, so
     * schema work happens when the singleton is first built.
     */
    private UploadFTPFileDao(Context context) {
        this.dbOpenHelper = new UploadFTPOpenHelper(context);
        this.db = this.dbOpenHelper.getWritableDatabase();
    }

    /**
     * Double-checked locking: the first caller's context builds the instance, and the context
     * passed on any later call is ignored.
     */
    public static UploadFTPFileDao getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadFTPFileDao.class) {
                if (instance == null) {
                    instance = new UploadFTPFileDao(context);
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getDB() {
        return db;
    }

    /**
     * Closes the shared handle and clears it, so a second call finds db null and does nothing; an
     * error while closing is only logged.
     */
    public void close() {
        if (db != null) {
            try {
                db.close();
            } catch (Throwable ex) {
                Log.e("dbclose_error", "dbclose_error");
            }
            db = null;
        }
    }

    /**
     * 插入一条数据
     */
    public void insert(UploadDBEntity entity) {
        // Column names here must match those created in UploadFTPOpenHelper.onCreate; _id is not
        // set.
        ContentValues values = new ContentValues();

        values.put("fileName", entity.getFileName());
        values.put("filePath", entity.getFilePath());
        values.put("task_id", entity.getTask_id());
        values.put("file_size", entity.getFile_size());
        values.put("progress", entity.getProgress());
        values.put("timestamp", entity.getTimestamp());
        values.put("user_id", entity.getUser_id());
        values.put("device_name", entity.getDevice_name());
        values.put("finish", entity.getFinish());
        values.put("md5Value", entity.getMd5Value());
        values.put("md5FileName", entity.getMd5FileName());
        values.put("hostName", entity.getHostName());

        // The row id returned by insert, which is -1 on failure, is not used.
        db.insert(TABLE_NAME, null, values);
    }


    /**
     * 插入N条数据
     */
    public void insertBatch(List<UploadDBEntity> mList) {

        // All rows of the list go into one transaction, so they are committed together or not at
        // all.
        db.beginTransaction();  //手动设置开始事务

        try {

            // Same column mapping as insert(); keep the two in step when adding a column. An empty
            // list begins and commits an empty transaction.
            for (int i = 0; i < mList.size(); i++) {
                UploadDBEntity entity = mList.get(i);
                ContentValues values = new ContentValues();
                values.put("fileName", entity.getFileName());
                values.put("filePath", entity.getFilePath());
                values.put("task_id", entity.getTask_id());
                values.put("file_size", entity.getFile_size());
                values.put("progress", entity.getProgress());
                values.put("timestamp", entity.getTimestamp());
                values.put("user_id", entity.getUser_id());
                values.put("device_name", entity.getDevice_name());
                values.put("finish", entity.getFinish());
                values.put("md5Value", entity.getMd5Value());
                values.put("md5FileName", entity.getMd5FileName());
                values.put("hostName", entity.getHostName());

                db.insert(TABLE_NAME, null, values);
            }

            db.setTransactionSuccessful();//设置事务处理成功，不设置会自动回滚不提交

        } finally {
            try {
                if (db != null) {
                    // endTransaction commits only if setTransactionSuccessful was reached; if an
                    // insert threw, the whole batch is rolled back and that exception still
                    // propagates after this block.
                    db.endTransaction(); //处理完成
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 查询所有数据
     */
    public ArrayList<UploadDBEntity> queryAllData(String task_id, String userId, String device_name) {
        ArrayList<UploadDBEntity> list = new ArrayList<>();
        // Values are bound as selection arguments and only the table name is concatenated;
        // Android's binding rejects a null argument, so all three must be non-null.
        Cursor c = db.rawQuery("select * from " + TABLE_NAME + " where task_id = ? and user_id = ? and device_name = ?  order by timestamp desc", new String[]{task_id, userId, device_name});

        // Each row becomes a new entity; the hostName and _id columns are not read.
        while (c.moveToNext()) {
            UploadDBEntity uploadDBEntity = new UploadDBEntity();
            String fileName = c.getString(c.getColumnIndex("fileName"));
            String filePath = c.getString(c.getColumnIndex("filePath"));
            String taskId = c.getString(c.getColumnIndex("task_id"));
            String user_id = c.getString(c.getColumnIndex("user_id"));
            String device_name_c = c.getString(c.getColumnIndex("device_name"));
            long file_size = c.getLong(c.getColumnIndex("file_size"));
            long progress = c.getLong(c.getColumnIndex("progress"));
            long timestamp = c.getLong(c.getColumnIndex("timestamp"));
            int finish = c.getInt(c.getColumnIndex("finish"));
            String md5Value = c.getString(c.getColumnIndex("md5Value"));
            String md5FileName = c.getString(c.getColumnIndex("md5FileName"));

            uploadDBEntity.setFileName(fileName);
            uploadDBEntity.setFilePath(filePath);
            uploadDBEntity.setTask_id(taskId);
            uploadDBEntity.setFile_size(file_size);
            uploadDBEntity.setProgress(progress);
            uploadDBEntity.setTimestamp(timestamp);
            uploadDBEntity.setFinish(finish);
            uploadDBEntity.setUser_id(user_id);
            uploadDBEntity.setDevice_name(device_name_c);
            uploadDBEntity.setMd5Value(md5Value);
            uploadDBEntity.setMd5FileName(md5FileName);

            list.add(uploadDBEntity);
        }
        c.close();
        return list;
    }

    /**
     * 查询最新的一条数据
     */
    public synchronized ArrayList<UploadDBEntity> queryOneData(String task_id, String userId, String device_name) {
        // Same filter and order as queryAllData plus limit 1, so the list holds only the row with
        // the largest timestamp, or is empty when nothing matches. synchronized on the singleton,
        // which only excludes the other synchronized methods.
        ArrayList<UploadDBEntity> list = new ArrayList<>();
        Cursor c = db.rawQuery("select * from " + TABLE_NAME + " where task_id = ? and user_id = ? and device_name = ?  order by timestamp desc  limit 1 ", new String[]{task_id, userId, device_name});

        while (c.moveToNext()) {
            UploadDBEntity uploadDBEntity = new UploadDBEntity();
            String fileName = c.getString(c.getColumnIndex("fileName"));
            String filePath = c.getString(c.getColumnIndex("filePath"));
            String taskId = c.getString(c.getColumnIndex("task_id"));
            String user_id = c.getString(c.getColumnIndex("user_id"));
            String device_name_c = c.getString(c.getColumnIndex("device_name"));
            long file_size = c.getLong(c.getColumnIndex("file_size"));
            long progress = c.getLong(c.getColumnIndex("progress"));
            long timestamp = c.getLong(c.getColumnIndex("timestamp"));
            int finish = c.getInt(c.getColumnIndex("finish"));
            String md5Value = c.getString(c.getColumnIndex("md5Value"));
            String md5FileName = c.getString(c.getColumnIndex("md5FileName"));

            uploadDBEntity.setFileName(fileName);
            uploadDBEntity.setFilePath(filePath);
            uploadDBEntity.setTask_id(taskId);
            uploadDBEntity.setFile_size(file_size);
            uploadDBEntity.setProgress(progress);
            uploadDBEntity.setTimestamp(timestamp);
            uploadDBEntity.setFinish(finish);
            uploadDBEntity.setUser_id(user_id);
            uploadDBEntity.setDevice_name(device_name_c);
            uploadDBEntity.setMd5Value(md5Value);
            uploadDBEntity.setMd5FileName(md5FileName);

            list.add(uploadDBEntity);
        }
        c.close();
        return list;
    }


    /**
     * 查询所有未备份数据
     */
    public synchronized ArrayList<UploadDBEntity> queryUnFinishData(String task_id, String userId, String device_name) {
        ArrayList<UploadDBEntity> list = new ArrayList<>();
        // Only rows with finish = 0 for this task, user and device, newest first.
        Cursor c = db.rawQuery("select * from " + TABLE_NAME + " where task_id = ? and finish = 0  and user_id = ? and device_name = ?  order by timestamp desc", new String[]{task_id, userId, device_name});

        while (c.moveToNext()) {
            UploadDBEntity uploadDBEntity = new UploadDBEntity();
            // fileName is read in its own try: if that read fails, the entity is still filled from
            // the other columns and added with fileName unset.
            try {
                String fileName = c.getString(c.getColumnIndex("fileName"));
                uploadDBEntity.setFileName(fileName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String filePath = c.getString(c.getColumnIndex("filePath"));
            String taskId = c.getString(c.getColumnIndex("task_id"));
            String user_id = c.getString(c.getColumnIndex("user_id"));
            String device_name_c = c.getString(c.getColumnIndex("device_name"));
            long file_size = c.getLong(c.getColumnIndex("file_size"));
            long progress = c.getLong(c.getColumnIndex("progress"));
            long timestamp = c.getLong(c.getColumnIndex("timestamp"));
            int finish = c.getInt(c.getColumnIndex("finish"));
            String md5Value = c.getString(c.getColumnIndex("md5Value"));
            String md5FileName = c.getString(c.getColumnIndex("md5FileName"));


            uploadDBEntity.setFilePath(filePath);
            uploadDBEntity.setTask_id(taskId);
            uploadDBEntity.setFile_size(file_size);
            uploadDBEntity.setProgress(progress);
            uploadDBEntity.setTimestamp(timestamp);
            uploadDBEntity.setFinish(finish);
            uploadDBEntity.setUser_id(user_id);
            uploadDBEntity.setDevice_name(device_name_c);
            uploadDBEntity.setMd5Value(md5Value);
            uploadDBEntity.setMd5FileName(md5FileName);

            list.add(uploadDBEntity);
        }
        c.close();
        return list;
    }

    /**
     * 查询所有未备份数据
     */
    public synchronized ArrayList<UploadDBEntity> queryUnFinishDataNoDeviceName(String task_id, String userId) {
        ArrayList<UploadDBEntity> list = new ArrayList<>();
        // Same as queryUnFinishData without the device filter, so rows with finish = 0 from every
        // device of this user and task are returned.
        Cursor c = db.rawQuery("select * from " + TABLE_NAME + " where task_id = ? and finish = 0  and user_id = ?   order by timestamp desc", new String[]{task_id, userId});

        while (c.moveToNext()) {
            UploadDBEntity uploadDBEntity = new UploadDBEntity();
            try {
                String fileName = c.getString(c.getColumnIndex("fileName"));
                uploadDBEntity.setFileName(fileName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Unlike queryUnFinishData, the remaining reads and the add share one try, so a row
            // whose read throws is left out and the loop goes on to the next row.
            try {
                String filePath = c.getString(c.getColumnIndex("filePath"));
                String taskId = c.getString(c.getColumnIndex("task_id"));
                String user_id = c.getString(c.getColumnIndex("user_id"));
                String device_name_c = c.getString(c.getColumnIndex("device_name"));
                long file_size = c.getLong(c.getColumnIndex("file_size"));
                long progress = c.getLong(c.getColumnIndex("progress"));
                long timestamp = c.getLong(c.getColumnIndex("timestamp"));
                int finish = c.getInt(c.getColumnIndex("finish"));
                String md5Value = c.getString(c.getColumnIndex("md5Value"));
                String md5FileName = c.getString(c.getColumnIndex("md5FileName"));

                uploadDBEntity.setFilePath(filePath);
                uploadDBEntity.setTask_id(taskId);
                uploadDBEntity.setFile_size(file_size);
                uploadDBEntity.setProgress(progress);
                uploadDBEntity.setTimestamp(timestamp);
                uploadDBEntity.setFinish(finish);
                uploadDBEntity.setUser_id(user_id);
                uploadDBEntity.setDevice_name(device_name_c);
                uploadDBEntity.setMd5Value(md5Value);
                uploadDBEntity.setMd5FileName(md5FileName);

                list.add(uploadDBEntity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        c.close();
        return list;
    }

    /**
     * 查询所有md5 已经备份数据
     */
    public ArrayList<String> queryFinishMd5NameWithFile(String userId, String device_name) {
        ArrayList<String> list = new ArrayList<>();
        // Across all tasks, the distinct md5 values of finished rows for this user and device.
        // Example: rows (task A, md5 X, finish 1), (task B, md5 X, finish 1), (task B, md5 Y,
        // finish 0) give [X].
        Cursor c = db.rawQuery("select distinct md5Value from " + TABLE_NAME + " where finish = 1  and user_id = ? and device_name = ?  order by timestamp desc", new String[]{userId, device_name});

        while (c.moveToNext()) {
            String md5Value = c.getString(c.getColumnIndex("md5Value"));
            list.add(md5Value);
        }
        c.close();
        return list;
    }

    /**
     * 查询所有备份数据
     */
    public ArrayList<UploadDBEntity> queryFinishData(String task_id, String userId, String device_name) {
        ArrayList<UploadDBEntity> list = new ArrayList<>();
        // Rows with finish = 1 for one task, user and device, newest first.
        Cursor c = db.rawQuery("select * from " + TABLE_NAME + " where task_id = ? and finish = 1  and user_id = ? and device_name = ?  order by timestamp desc", new String[]{task_id, userId, device_name});

        while (c.moveToNext()) {
            UploadDBEntity uploadDBEntity = new UploadDBEntity();
            String fileName = c.getString(c.getColumnIndex("fileName"));
            String filePath = c.getString(c.getColumnIndex("filePath"));
            String taskId = c.getString(c.getColumnIndex("task_id"));
            String user_id = c.getString(c.getColumnIndex("user_id"));
            String device_name_c = c.getString(c.getColumnIndex("device_name"));
            long file_size = c.getLong(c.getColumnIndex("file_size"));
            long progress = c.getLong(c.getColumnIndex("progress"));
            long timestamp = c.getLong(c.getColumnIndex("timestamp"));
            int finish = c.getInt(c.getColumnIndex("finish"));
            String md5Value = c.getString(c.getColumnIndex("md5Value"));
            String md5FileName = c.getString(c.getColumnIndex("md5FileName"));

            uploadDBEntity.setFileName(fileName);
            uploadDBEntity.setFilePath(filePath);
            uploadDBEntity.setTask_id(taskId);
            uploadDBEntity.setFile_size(file_size);
            uploadDBEntity.setProgress(progress);
            uploadDBEntity.setTimestamp(timestamp);
            uploadDBEntity.setFinish(finish);
            uploadDBEntity.setUser_id(user_id);
            uploadDBEntity.setDevice_name(device_name_c);
            uploadDBEntity.setMd5Value(md5Value);
            uploadDBEntity.setMd5FileName(md5FileName);

            list.add(uploadDBEntity);
        }
        c.close();
        return list;
    }

    /**
     * 查询所有备份数据
     */
    public ArrayList<UploadDBEntity> queryFinishDataNoDeviceName(String task_id, String userId) {
        ArrayList<UploadDBEntity> list = new ArrayList<>();
        // Rows with finish = 1 for this task and user from every device.
        Cursor c = db.rawQuery("select * from " + TABLE_NAME + " where task_id = ? and finish = 1  and user_id = ?   order by timestamp desc", new String[]{task_id, userId});

        while (c.moveToNext()) {
            UploadDBEntity uploadDBEntity = new UploadDBEntity();
            String fileName = c.getString(c.getColumnIndex("fileName"));
            String filePath = c.getString(c.getColumnIndex("filePath"));
            String taskId = c.getString(c.getColumnIndex("task_id"));
            String user_id = c.getString(c.getColumnIndex("user_id"));
            String device_name_c = c.getString(c.getColumnIndex("device_name"));
            long file_size = c.getLong(c.getColumnIndex("file_size"));
            long progress = c.getLong(c.getColumnIndex("progress"));
            long timestamp = c.getLong(c.getColumnIndex("timestamp"));
            int finish = c.getInt(c.getColumnIndex("finish"));
            String md5Value = c.getString(c.getColumnIndex("md5Value"));
            String md5FileName = c.getString(c.getColumnIndex("md5FileName"));

            uploadDBEntity.setFileName(fileName);
            uploadDBEntity.setFilePath(filePath);
            uploadDBEntity.setTask_id(taskId);
            uploadDBEntity.setFile_size(file_size);
            uploadDBEntity.setProgress(progress);
            uploadDBEntity.setTimestamp(timestamp);
            uploadDBEntity.setFinish(finish);
            uploadDBEntity.setUser_id(user_id);
            uploadDBEntity.setDevice_name(device_name_c);
            uploadDBEntity.setMd5Value(md5Value);
            uploadDBEntity.setMd5FileName(md5FileName);

            list.add(uploadDBEntity);
        }
        c.close();
        return list;
    }

    /**
     * 查询已经备份的条目数
     */
    public long queryFinishCount(String task_id, String userId, String device_name) {
        // Counts by fetching the fileName of each matching row and taking the cursor's row count;
        // the int result is widened to the long return type.
        Cursor c = db.rawQuery("select fileName from " + TABLE_NAME + " where finish = 1 and task_id = ? and user_id = ? and device_name = ? ", new String[]{task_id, userId, device_name});
        int count = 0;
        if (c != null) {
            count = c.getCount();
            c.close();
        }
        return count;
    }

    /**
     * 查询已经备份的条目数
     */
    public long queryFinishCountNoName(String task_id, String userId) {
        // Same count without the device filter, so finished rows of every device are included.
        Cursor c = db.rawQuery("select fileName from " + TABLE_NAME + " where finish = 1 and task_id = ? and user_id = ? ", new String[]{task_id, userId});
        int count = 0;
        if (c != null) {
            count = c.getCount();
            c.close();
        }
        return count;
    }

    /**
     * 查询未备份的条目数
     */
    public long queryUnFinishCount(String task_id, String userId, String device_name) {
        // Counterpart of queryFinishCount for rows with finish = 0.
        Cursor c = db.rawQuery("select fileName from " + TABLE_NAME + " where finish = 0 and task_id = ? and user_id = ? and device_name = ?", new String[]{task_id, userId, device_name});
        int count = 0;
        if (c != null) {
            count = c.getCount();
            c.close();
        }
        return count;
    }

    /**
     * 把file设置为已经备份完成
     *
     * @param fileName 需要改的文件名
     */

    public void updateFinishFile(String fileName, String task_id, String userId, String device_name) {
        // Every row matching all four values is marked, so duplicate records of one file in a task
        // are all set to finish = 1 together.
        String sql = "update table_upload_file_ftp set finish = 1  where fileName = ? and task_id = ? and user_id = ? and device_name = ? ";
        db.execSQL(sql, new Object[]{fileName, task_id, userId, device_name});
    }

    /**
     * 把file设置为已经备份完成
     *
     * @param md5 需要改的文件的md5值
     */

    public void updateFinishFileNoDeviceName(String md5, String task_id, String userId) {
        // Matches on md5 instead of file name and ignores device, so the same content recorded
        // from several devices under this task and user is marked at once.
        String sql = "update table_upload_file_ftp set finish = 1  where md5Value = ? and task_id = ? and user_id = ? ";
        db.execSQL(sql, new Object[]{md5, task_id, userId});
    }

    /**
     * 把任务状态还原为未上传
     */

    public void updateTaskFileStatus(String task_id, String userId, String device_name) {
        // Sets finish back to 0 for every row of this task, user and device; rows are kept, so
        // their md5 values still appear in the md5 queries.
        String sql = "update table_upload_file_ftp set finish = 0  where  task_id = ? and user_id = ? and device_name = ? ";
        try {
            db.execSQL(sql, new Object[]{task_id, userId, device_name});
        } catch (Exception e) {
            // A failed update is only printed, so the caller sees the same outcome as on success.
            e.printStackTrace();
        }
    }

    /**
     * 是否存在数据
     */
    public boolean isHaveDataInTable(String task_id, String md5Value, String userId, String device_name) {
        try {
            // Selects _id only to test existence; the result is whether at least one row matches
            // all four values.
            Cursor c = db.rawQuery("select _id from " + TABLE_NAME + " where task_id = ? and md5Value = ? and user_id = ? and device_name = ? ", new String[]{task_id, md5Value, userId, device_name});
            if (c != null) {
                boolean hasData = c.getCount() > 0;
                c.close();
                return hasData;
            } else {
                return false;
            }
        } catch (Exception e) {
            // false is returned both when no row matches and when the query throws.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询所有md5
     */
    public synchronized ArrayList<AlbumBean> queryHaveData(String task_id, String userId, String device_name) {
        ArrayList<AlbumBean> list = new ArrayList<>();
        // Distinct md5 values of every row of this task, user and device, whatever its finish
        // value, each wrapped in an AlbumBean with its other fields left unset.
        Cursor c = db.rawQuery("select distinct md5Value from " + TABLE_NAME + " where task_id = ?  and user_id = ? and device_name = ?  order by timestamp desc", new String[]{task_id, userId, device_name});

        while (c.moveToNext()) {
            AlbumBean bean = new AlbumBean();
            String md5Value = c.getString(c.getColumnIndex("md5Value"));
            bean.setMd5Value(md5Value);
            list.add(bean);
        }
        c.close();
        return list;
    }

    /**
     * 查询所有md5
     */
    public synchronized ArrayList<AlbumBean> queryHaveDataNoDeviceName(String task_id, String userId) {
        ArrayList<AlbumBean> list = new ArrayList<>();
        // Same as queryHaveData, taken across all devices.
        Cursor c = db.rawQuery("select distinct md5Value from " + TABLE_NAME + " where task_id = ?  and user_id = ?  order by timestamp desc", new String[]{task_id, userId});

        while (c.moveToNext()) {
            AlbumBean bean = new AlbumBean();
            String md5Value = c.getString(c.getColumnIndex("md5Value"));
            bean.setMd5Value(md5Value);
            list.add(bean);
        }
        c.close();
        return list;
    }

    // 查询用户所有记录的md5
    public ArrayList<String> queryNoBackupsData(String user_id) {
        ArrayList<String> list = new ArrayList<>();
        // The only filter is the user: distinct md5 of every record of this user, with finish 0 or
        // 1, across all tasks and devices.
        Cursor c = db.rawQuery("select distinct md5Value from " + TABLE_NAME + " where user_id = ? ", new String[]{user_id});
        while (c.moveToNext()) {
            String md5Value = c.getString(c.getColumnIndex("md5Value"));
            list.add(md5Value);
        }
        c.close();
        return list;
    }

    public void deleteTable() {
        // Removes every row but keeps the table and its schema, so the instance and handle stay
        // usable.
        db.execSQL("delete from " + TABLE_NAME);
    }

}
