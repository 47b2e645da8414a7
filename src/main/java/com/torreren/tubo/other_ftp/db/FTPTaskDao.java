/*
 * Keeps a local SQLite record of file transfer tasks, one row per task entry, scoped by user id
 * and often by device name, with single-row operations picking a row by task id within that scope.
 * A single shared instance opens a writable database through FTPTaskOpenHelper when first
 * requested, and every method then works on that one handle until close() releases it. Rows enter
 * through insert and move from finish = 0 to finish = 1 through the update methods. The query
 * methods read them back as TaskDBEntity lists or single entities, and the delete methods remove
 * them. Caller values reach SQL as bound arguments; only the table name and fixed filters are
 * concatenated into the statement text.
 */
package com.torreren.tubo.other_ftp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

/**
 * Works as a process-wide singleton: the private constructor and getInstance allow one object, and
 * therefore one shared SQLiteDatabase handle, for all callers.
 */
public class FTPTaskDao
{
    /**
     * Concatenated into every SQL statement below, so it must stay a plain SQLite identifier and
     * must name the table that exists in the database the helper opens.
     */
    public static final String TABLE_NAME = "table_upload_file_task";

    /**
     * Volatile so that the null check in getInstance, which is made outside the lock, sees a fully
     * constructed object published by another thread.
     */
    private static volatile FTPTaskDao instance;

    /**
     * Created once in the constructor and used there only to obtain db.
     */
    FTPTaskOpenHelper dbOpenHelper;

    /**
     * Writable handle obtained once in the constructor and shared by every query, update and
     * delete here; close() sets it to null.
     */
    private SQLiteDatabase db;

    /**
     * Hands out the shared handle itself, so statements run by callers go over the same connection
     * and are affected by close() in the same way.
     */
    public SQLiteDatabase getDB()
    {
        return db;
    }

    /**
     * Closes the shared handle at most once: whether the close succeeds or fails, the field
     * becomes null, so a second call does nothing. The singleton reference is not cleared, so
     * getInstance keeps returning this same object afterwards.
     */
    public void close()
    {
        if (db != null)
        {
            try
            {
                db.close();
            }
            catch (Throwable t)
            {
                // Any failure while closing is logged under a fixed tag and swallowed, so close()
                // never throws to its caller.
                Log.e("dbclose_error", "dbclose_error");
            }
            db = null;
        }
    }

    /**
     * Private so the only way to build one is getInstance.
     */
    private FTPTaskDao(Context context)
    {
        dbOpenHelper = new FTPTaskOpenHelper(context);
        // getWritableDatabase may create or upgrade the database on first use and throws if it
        // cannot be opened for writing; in that case the constructor fails and getInstance stores
        // no instance.
        db = dbOpenHelper.getWritableDatabase();
    }

    /**
     * Double-checked locking: the outer check skips the class lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building an object. Only the
     * context passed on the very first successful call is used; later contexts are ignored.
     */
    public static FTPTaskDao getInstance(Context context)
    {
        if (null == instance)
        {
            synchronized (FTPTaskDao.class)
            {
                if (null == instance)
                {
                    instance = new FTPTaskDao(context);
                }
            }
        }
        return instance;
    }

    /*
     * 插入数据
     */
    public void insert(TaskDBEntity entity)
    {
        // Each key is a column name that the query methods read back with getColumnIndex, so
        // renaming a key means renaming it in every reader too. No existence check happens here;
        // isHaveDataInTable can be used beforehand to see whether the same task, user and device
        // already have a row.
        ContentValues values = new ContentValues();
        values.put("task_id", entity.getTask_id());
        values.put("file_size", entity.getFile_size());
        values.put("timestamp", entity.getTimestamp());
        values.put("remotePath", entity.getRemotePath());
        values.put("finish", entity.getFinish());
        values.put("user_id", entity.getUser_id());
        values.put("device_name", entity.getDevice_name());
        values.put("hostName", entity.getHostName());
        values.put("task_type", entity.getTaskType());
        values.put("backup_type", entity.getBackupType());
        values.put("ftp_ip", entity.getFtp_ip());

        // The null column hack argument is only consulted when values is empty, which cannot
        // happen here because eleven keys are always put.
        db.insert(TABLE_NAME, null, values);
    }

    /*
     * 查询所有数据按照插入数据的时间降序排列
     */
    public ArrayList<TaskDBEntity> queryAllData(String user_id, String device_name)
    {
        ArrayList<TaskDBEntity> array = new ArrayList<TaskDBEntity>();
        // Returns every task for the user and device whatever its finish state, newest first: rows
        // with timestamps 100, 300 and 200 come back in the order 300, 200, 100. An empty list,
        // never null, is returned when nothing matches.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where user_id = ? and device_name = ? order by timestamp desc",
            new String[]
            {
                user_id, device_name
            });

        // The cursor starts before the first row, so this loop visits each row once and runs zero
        // times for an empty result.
        while (cursor.moveToNext())
        {
            TaskDBEntity entity = new TaskDBEntity();

            // Columns are looked up by name on every row; getColumnIndex returns -1 for a name the
            // result lacks, and reading at -1 then fails, so these names must stay in step with
            // the keys written by insert.
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            String userid = cursor.getString(cursor.getColumnIndex("user_id"));
            String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            // getInt yields a primitive that is boxed into Integer here before being handed to the
            // setter.
            Integer taskType = cursor.getInt(cursor.getColumnIndex("task_type"));
            Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
            String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));

            entity.setTask_id(task_id);
            entity.setFile_size(file_size);
            entity.setTimestamp(timestamp);
            entity.setFinish(finish);
            entity.setRemotePath(remotePath);
            entity.setUser_id(userid);
            entity.setDevice_name(device_Name);
            entity.setHostName(hostName);
            entity.setTaskType(taskType);
            entity.setBackupType(backup_type);
            entity.setFtp_ip(ftp_IP);

            array.add(entity);
        }
        // Closing here releases the cursor once all rows have been turned into entities.
        cursor.close();
        return array;
    }
    
    /*
     * 查询已经完成的USB任务（task_type = 1）
     */
    public ArrayList<TaskDBEntity> queryAllDataUSBFinish(String user_id, String device_name)
    {
        ArrayList<TaskDBEntity> array = new ArrayList<TaskDBEntity>();
        // Filters on both task_type = 1 and finish = 1 but has no order by clause, so the order of
        // the returned rows is whatever SQLite produces and should not be relied on.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where user_id = ? and device_name = ? and  task_type = 1 and  finish = 1 ",
            new String[]
            {
                user_id, device_name
            });

        while (cursor.moveToNext())
        {
            TaskDBEntity entity = new TaskDBEntity();

            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            String userid = cursor.getString(cursor.getColumnIndex("user_id"));
            String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            Integer taskType = cursor.getInt(cursor.getColumnIndex("task_type"));
            Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
            String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));

            entity.setTask_id(task_id);
            entity.setFile_size(file_size);
            entity.setTimestamp(timestamp);
            entity.setFinish(finish);
            entity.setRemotePath(remotePath);
            entity.setUser_id(userid);
            entity.setDevice_name(device_Name);
            entity.setHostName(hostName);
            entity.setTaskType(taskType);
            entity.setBackupType(backup_type);
            entity.setFtp_ip(ftp_IP);

            array.add(entity);
        }
        cursor.close();
        return array;
    }

    /**
     * Log tag used by the three not-finished queries below.
     */
    public static final String TAG = "FTPTaskDao111";

    /*
     * 查询未上传完成的文件
     */
    public ArrayList<TaskDBEntity> queryAllDataNotFinish(String user_id, String device_name)
    {
        // Logs the filter values before querying, so the log shows which user and device an empty
        // result belongs to.
        Log.i(TAG, "userId--:" + user_id);
        Log.i(TAG, "deviceName--:" + device_name);

        ArrayList<TaskDBEntity> array = new ArrayList<TaskDBEntity>();
        // Only rows still marked finish = 0 are returned, newest timestamp first; the update
        // methods that set finish = 1 are what move a row out of this result.
        Cursor cursor =
            db.rawQuery("select * from " + TABLE_NAME + " where user_id = ? and device_name = ? and finish = 0   "
                    + " order by timestamp desc",
                new String[]
                {
                    user_id, device_name
                });

        while (cursor.moveToNext())
        {
            // Logged once per matching row, so the number of these lines equals the size of the
            // returned list.
            Log.i(TAG, "queryAllDataNotFinish--:");
            TaskDBEntity entity = new TaskDBEntity();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            String userid = cursor.getString(cursor.getColumnIndex("user_id"));
            String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            Integer taskType = cursor.getInt(cursor.getColumnIndex("task_type"));
            Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
            String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            entity.setTask_id(task_id);
            entity.setFile_size(file_size);
            entity.setTimestamp(timestamp);
            entity.setFinish(finish);
            entity.setRemotePath(remotePath);
            entity.setUser_id(userid);
            entity.setDevice_name(device_Name);
            entity.setHostName(hostName);
            entity.setTaskType(taskType);
            entity.setBackupType(backup_type);
            entity.setFtp_ip(ftp_IP);
            array.add(entity);

        }
        cursor.close();
        return array;
    }
    
    /** 根据上传类型查询出没有完成的文件 */

    public synchronized ArrayList<TaskDBEntity> queryAllDataNotFinishByType(int type, String user_id, String device_name)
    {
        Log.i(TAG, "userId--:" + user_id);
        Log.i(TAG, "deviceName--:" + device_name);

        ArrayList<TaskDBEntity> array = new ArrayList<TaskDBEntity>();
        // Synchronized on this object, so it never overlaps another synchronized query of this
        // instance; the unsynchronized methods are not held back by it. The type is bound as its
        // decimal text, so type 2 is passed as the string "2".
        Cursor cursor =
            db.rawQuery("select * from " + TABLE_NAME
                    + " where user_id = ? and device_name = ? and task_type = ? and finish = 0   "
                    + " order by timestamp desc",
                new String[]
                {
                    user_id, device_name,String.valueOf(type)
                });

        while (cursor.moveToNext())
        {
            Log.i(TAG, "queryAllDataNotFinish--:");
            TaskDBEntity entity = new TaskDBEntity();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            String userid = cursor.getString(cursor.getColumnIndex("user_id"));
            String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
            String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            entity.setTask_id(task_id);
            entity.setFile_size(file_size);
            entity.setTimestamp(timestamp);
            entity.setFinish(finish);
            entity.setRemotePath(remotePath);
            entity.setUser_id(userid);
            entity.setDevice_name(device_Name);
            entity.setHostName(hostName);
            // The task type is taken from the argument rather than read from the row; the where
            // clause keeps only rows whose task_type equals that argument, so both give the same
            // value.
            entity.setTaskType(type);
            entity.setBackupType(backup_type);
            entity.setFtp_ip(ftp_IP);
            array.add(entity);

        }
        cursor.close();
        return array;
    }

    
    /** 根据任务类型及userId查询出没有上传完成的任务 */
    public synchronized ArrayList<TaskDBEntity> queryAllDataNotFinishByTypeNoDeviceName(int type, String user_id)
    {
        Log.i(TAG, "userId--:" + user_id);
        ArrayList<TaskDBEntity> array = new ArrayList<TaskDBEntity>();
        // Like the by-type query above but without a device filter, so unfinished tasks of that
        // type from every device name of the user come back together, newest first.
        Cursor cursor =
            db.rawQuery("select * from " + TABLE_NAME
                    + " where user_id = ?  and task_type = ? and finish = 0 "
                    + " order by timestamp desc ",
                new String[]
                {
                    user_id,String.valueOf(type)
                });

        while (cursor.moveToNext())
        {
            Log.i(TAG, "queryAllDataNotFinish--:");
            TaskDBEntity entity = new TaskDBEntity();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            String userid = cursor.getString(cursor.getColumnIndex("user_id"));
            String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
            String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            entity.setTask_id(task_id);
            entity.setFile_size(file_size);
            entity.setTimestamp(timestamp);
            entity.setFinish(finish);
            entity.setRemotePath(remotePath);
            entity.setUser_id(userid);
            entity.setDevice_name(device_Name);
            entity.setHostName(hostName);
            // The row's task type equals type because of the filter, so the column is not read.
            entity.setTaskType(type);
            entity.setBackupType(backup_type);
            entity.setFtp_ip(ftp_IP);
            array.add(entity);

        }
        cursor.close();
        return array;
    
    }
    
    /*
     * 查询已经上传完成的任务
     */
    public ArrayList<TaskDBEntity> queryAllDataFinish(String user_id, String device_name)
    {
        ArrayList<TaskDBEntity> array = new ArrayList<TaskDBEntity>();
        // Finished rows only, newest first; queryAllOneDataFinish returns just the first row of
        // this same ordering.
        Cursor cursor =
            db.rawQuery("select * from " + TABLE_NAME + " where user_id = ? and device_name = ? and finish = 1  order by timestamp desc",
                new String[]
                {
                    user_id, device_name
                });
        while (cursor.moveToNext())
        {
            TaskDBEntity entity = new TaskDBEntity();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            String userid = cursor.getString(cursor.getColumnIndex("user_id"));
            String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            Integer taskType = cursor.getInt(cursor.getColumnIndex("task_type"));
            Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
            String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            entity.setTask_id(task_id);
            entity.setFile_size(file_size);
            entity.setTimestamp(timestamp);
            entity.setFinish(finish);
            entity.setRemotePath(remotePath);
            entity.setUser_id(userid);
            entity.setDevice_name(device_Name);
            entity.setHostName(hostName);
            entity.setTaskType(taskType);
            entity.setBackupType(backup_type);
            entity.setFtp_ip(ftp_IP);
            array.add(entity);
            
        }
        cursor.close();
        return array;
    }
    
    /**
     * Finished rows for one task type, user and device, newest first; type is bound as text, as in
     * the unfinished by-type query.
     */
    public ArrayList<TaskDBEntity> queryAllDataFinishByType(int type,String user_id, String device_name)
    {
        ArrayList<TaskDBEntity> array = new ArrayList<TaskDBEntity>();
        Cursor cursor =
            db.rawQuery("select * from " + TABLE_NAME + " where user_id = ? and device_name = ? and task_type = ? and finish = 1  order by timestamp desc",
                new String[]
                {
                    user_id, device_name,String.valueOf(type)
                });
        while (cursor.moveToNext())
        {
            TaskDBEntity entity = new TaskDBEntity();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            String userid = cursor.getString(cursor.getColumnIndex("user_id"));
            String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
            String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            entity.setTask_id(task_id);
            entity.setFile_size(file_size);
            entity.setTimestamp(timestamp);
            entity.setFinish(finish);
            entity.setRemotePath(remotePath);
            entity.setUser_id(userid);
            entity.setDevice_name(device_Name);
            entity.setHostName(hostName);
            // Set from type, which matches the stored column because of the filter.
            entity.setTaskType(type);
            entity.setBackupType(backup_type);
            entity.setFtp_ip(ftp_IP);
            array.add(entity);
            
        }
        cursor.close();
        return array;
    }

    
    /*
     * 查询最新的一条已经上传完成的任务
     */
    public ArrayList<TaskDBEntity> queryAllOneDataFinish(String user_id, String device_name)
    {
        ArrayList<TaskDBEntity> array = new ArrayList<TaskDBEntity>();
        // limit 1 after the descending sort keeps only the finished row with the largest
        // timestamp, so the list has zero or one element; if two rows share that timestamp, which
        // one comes back is not fixed by the query.
        Cursor cursor =
            db.rawQuery("select * from " + TABLE_NAME
                    + " where user_id = ? and device_name = ? and finish = 1  order by timestamp desc limit 1 ",
                new String[]
                {
                    user_id, device_name
                });

        // A loop is used even though at most one row can come back, so the empty case simply
        // yields an empty list.
        while (cursor.moveToNext())
        {
            TaskDBEntity entity = new TaskDBEntity();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            String userid = cursor.getString(cursor.getColumnIndex("user_id"));
            String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            Integer taskType = cursor.getInt(cursor.getColumnIndex("task_type"));
            Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
            String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            entity.setTask_id(task_id);
            entity.setFile_size(file_size);
            entity.setTimestamp(timestamp);
            entity.setFinish(finish);
            entity.setRemotePath(remotePath);
            entity.setUser_id(userid);
            entity.setDevice_name(device_Name);
            entity.setHostName(hostName);
            entity.setTaskType(taskType);
            entity.setBackupType(backup_type);
            entity.setFtp_ip(ftp_IP);
            array.add(entity);
        }
        cursor.close();
        return array;

    }

    /**
     * The only filter is user_id, so every row of that user comes back, whatever its finish state
     * or device name, newest first.
     */
    public ArrayList<TaskDBEntity> queryBackupDataNotFinish(String user_id)
    {
        ArrayList<TaskDBEntity> array = new ArrayList<TaskDBEntity>();
        Cursor cursor =
            db.rawQuery("select * from " + TABLE_NAME + " where user_id = ?  order by timestamp desc  ",
                new String[]
                {
                    user_id
                });

        while (cursor.moveToNext())
        {
            TaskDBEntity entity = new TaskDBEntity();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            String userid = cursor.getString(cursor.getColumnIndex("user_id"));
            String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            Integer taskType = cursor.getInt(cursor.getColumnIndex("task_type"));
            Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
            String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            entity.setTask_id(task_id);
            entity.setFile_size(file_size);
            entity.setTimestamp(timestamp);
            entity.setFinish(finish);
            entity.setRemotePath(remotePath);
            entity.setUser_id(userid);
            entity.setDevice_name(device_Name);
            entity.setHostName(hostName);
            entity.setTaskType(taskType);
            entity.setBackupType(backup_type);
            entity.setFtp_ip(ftp_IP);
            array.add(entity);
        }
        cursor.close();
        return array;
        
    }
    
    /**
     *查询智能备份的数据 
     * 
     * */
    public ArrayList<TaskDBEntity> queryIntelligentBackupData(String user_id)
    {
        ArrayList<TaskDBEntity> array = new ArrayList<TaskDBEntity>();
        // Matches rows of task type 1 whose remote path contains QYSmartBackUp anywhere, since the
        // pattern has % on both sides. SQLite's LIKE ignores ASCII case by default, so a path
        // containing qysmartbackup matches too. No order is requested.
        Cursor cursor =
            db.rawQuery("select * from " + TABLE_NAME + " where user_id = ? and remotePath like '%QYSmartBackUp%' and task_type = 1 ",
                new String[]
                {
                    user_id
                });

        while (cursor.moveToNext())
        {
            TaskDBEntity entity = new TaskDBEntity();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            String userid = cursor.getString(cursor.getColumnIndex("user_id"));
            String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            Integer taskType = cursor.getInt(cursor.getColumnIndex("task_type"));
            Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
            String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            entity.setTask_id(task_id);
            entity.setFile_size(file_size);
            entity.setTimestamp(timestamp);
            entity.setFinish(finish);
            entity.setRemotePath(remotePath);
            entity.setUser_id(userid);
            entity.setDevice_name(device_Name);
            entity.setHostName(hostName);
            entity.setTaskType(taskType);
            entity.setBackupType(backup_type);
            entity.setFtp_ip(ftp_IP);
            array.add(entity);
        }
        cursor.close();
        return array;
        
    }
    
    /**
     * 删除智能备份的USB数据 
     * 
     * */
    public  void deleteUSBIntelligentBackupData(String userId)
    {
        try
        {
            // Removes the same rows that queryIntelligentBackupData selects for this user:
            // task_type 1 with QYSmartBackUp in the remote path.
            String deleteDeviceSql =
                            " delete from  " + TABLE_NAME + "  "  + "where  remotePath like '%QYSmartBackUp%' and task_type = 1 and  user_id = ?;";
                    db.execSQL(deleteDeviceSql, new Object[]
                    {
                        userId
                    });
        }
        
        catch (Exception e)
        {
            // Failures are printed and swallowed, so a failed delete leaves the rows in place and
            // the caller is not told.
            e.printStackTrace();
        }
        
    }
    
    public void deleteFTPIntelligentBackupData(String userId)
    {
        try
        {
            // Same path pattern and user filter as the USB delete but for task_type 0, so the two
            // methods never remove the same row; errors are likewise printed and swallowed.
            String deleteDeviceSql =
                            " delete from  " + TABLE_NAME + "  "  + "where  remotePath like '%QYSmartBackUp%' and task_type =  0  and  user_id = ?;";
                    db.execSQL(deleteDeviceSql, new Object[]
                    {
                        userId
                    });
        }
        
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }
    /*
     * 查询单个任务的文件大小，如果不存在，返回 0
     */
    public long queryTaskFileSize(String task_id, String user_id, String device_name)
    {
        // Zero doubles as the not-found result, so a caller cannot tell a missing task from one
        // stored with size 0.
        long fileSize = 0;

        Cursor cursor = db.rawQuery("select file_size from " + TABLE_NAME + "  "
                + "where task_id = ? and user_id = ? and device_name = ? ", new String[]
                {
                    task_id, user_id, device_name
                });
        // Checks for a null cursor and an empty result before reading; with several matching rows
        // only the first one's size is used.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext())
        {
            fileSize = cursor.getLong(cursor.getColumnIndex("file_size"));

        }
        // Closed whenever non-null, whether or not a row was found.
        if (cursor != null)
        {
            cursor.close();
        }
        return fileSize;
    }

    /*
     * 上传完成—— 更新信息，finsh = 1
     */
    public void updateFinishTask(String task_id, String user_id, String device_name)
    {
        // Marks every row matching the task, user and device as finished; if no row matches,
        // nothing changes and no error is raised.
        String sql =
            "update " + TABLE_NAME + " set finish = 1  where task_id = ? and user_id = ? and device_name = ? ";
        db.execSQL(sql, new Object[]
        {
            task_id, user_id, device_name
        });

    }
    
    public void updateFinishTaskNoDeviceName(String task_id, String user_id)
    {
        // The same update without the device filter, so a task id the user has on several devices
        // is marked finished on all of them.
        String sql =
            "update " + TABLE_NAME + " set finish = 1  where task_id = ? and user_id = ?  ";
        db.execSQL(sql, new Object[]
        {
            task_id, user_id
        });

    }

    /*
     * 删除数据
     */
    public void deleteData(String task_id, String user_id, String device_name)
    {
        // Deletes every row for this task, user and device; matching nothing is not an error.
        String sql =
            " delete  from  " + TABLE_NAME + "  "
                    + "where  task_id = ? and user_id = ? and device_name = ? ";
        db.execSQL(sql, new Object[]
        {
            task_id, user_id, device_name
        });

    }

    /**
     * Overload without device: removes the task's rows for the user on every device name.
     */
    public void deleteData(String task_id, String user_id)
    {
        String sql =
            " delete  from  " + TABLE_NAME + "  "
                    + "where  task_id = ? and user_id = ? ";
        db.execSQL(sql, new Object[]
        {
            task_id, user_id
        });

    }
    
    /**
     * Runs the same statement as the two-argument deleteData, so either can be called for a delete
     * that ignores device name.
     */
    public void deleteDataNoDeviceName(String task_id, String user_id)
    {
        String sql =
            " delete  from  " + TABLE_NAME + "  "
                    + "where  task_id = ? and user_id = ? ";
        db.execSQL(sql, new Object[]
        {
            task_id, user_id
        });

    }

    public boolean isHaveDataInTable(String task_id, String user_id, String device_name)
    {
        try
        {
            // Selects only _id, since just the number of matching rows is needed.
            Cursor cursor =
                db.rawQuery("select _id from " + TABLE_NAME + " where task_id = ? and user_id = ? and device_name = ? ",
                    new String[]
                    {
                        task_id, user_id, device_name
                    });
            // Computed first so the cursor can be closed before the method returns.
            boolean hasData = cursor != null && cursor.getCount() > 0;
            if (cursor != null)
            {
                cursor.close();
            }
            if (hasData)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached both when no row matches and when the query threw, because exceptions are
        // printed and treated as no data.
        return false;

    }

    /*
     * 删除表的数据
     */
    public void deleteTable()
    {
        // Deletes every row of the table for all users and devices; the table itself remains.
        db.execSQL("delete from " + TABLE_NAME);
    }

    /**
     * Returns the first matching row as an entity, or null when none matches; without an order by,
     * which row is first among several matches is not defined by the query.
     */
    public TaskDBEntity queryDataByTaskId(String task_id, String user_id, String device_name)
    {
        Cursor cursor =
            db.rawQuery("select * from " + TABLE_NAME + " where task_id = ? and user_id = ? and device_name = ?",
                new String[]
                {
                    task_id, user_id, device_name
                });
        // The empty case returns before moveToFirst, so the reads below always have a current row.
        if (cursor == null || cursor.getCount() == 0)
        {
            cursor.close();
            return null;
        }

        TaskDBEntity entity = null;
        // 选择第一条记录，获取指定任务的数据
        cursor.moveToFirst();
        entity = new TaskDBEntity();
        // A separate local name keeps the stored task id apart from the argument, though the
        // filter makes them equal.
        String task_id_local = cursor.getString(cursor.getColumnIndex("task_id"));
        String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
        String userid = cursor.getString(cursor.getColumnIndex("user_id"));
        String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
        long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
        long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        int finish = cursor.getInt(cursor.getColumnIndex("finish"));
        String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
        Integer taskType = cursor.getInt(cursor.getColumnIndex("task_type"));
        Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
        String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));
        entity.setTask_id(task_id_local);
        entity.setFile_size(file_size);
        entity.setTimestamp(timestamp);
        entity.setFinish(finish);
        entity.setRemotePath(remotePath);
        entity.setUser_id(userid);
        entity.setDevice_name(device_Name);
        entity.setHostName(hostName);
        entity.setTaskType(taskType);
        entity.setBackupType(backup_type);
        entity.setFtp_ip(ftp_IP);
        cursor.close();
        return entity;

    }

    /**
     * Like the three-argument form but ignoring device name, so when the task exists on several
     * devices any one of those rows may be returned.
     */
    public TaskDBEntity queryDataByTaskId(String task_id, String user_id)
    {
        Cursor cursor =
            db.rawQuery("select * from " + TABLE_NAME + " where task_id = ? and user_id = ? ",
                new String[]
                {
                    task_id, user_id
                });
        // Returns null on an empty result, so callers must check for null before using the entity.
        if (cursor == null || cursor.getCount() == 0)
        {
            cursor.close();
            return null;
        }

        TaskDBEntity entity = null;
        // 选择第一条记录，获取指定任务的数据
        cursor.moveToFirst();
        entity = new TaskDBEntity();
        String task_id_local = cursor.getString(cursor.getColumnIndex("task_id"));
        String remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
        String userid = cursor.getString(cursor.getColumnIndex("user_id"));
        String device_Name = cursor.getString(cursor.getColumnIndex("device_name"));
        long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
        long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        int finish = cursor.getInt(cursor.getColumnIndex("finish"));
        String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
        Integer taskType = cursor.getInt(cursor.getColumnIndex("task_type"));
        Integer backup_type = cursor.getInt(cursor.getColumnIndex("backup_type"));
        String ftp_IP = cursor.getString(cursor.getColumnIndex("ftp_ip"));
        entity.setTask_id(task_id_local);
        entity.setFile_size(file_size);
        entity.setTimestamp(timestamp);
        entity.setFinish(finish);
        entity.setRemotePath(remotePath);
        entity.setUser_id(userid);
        entity.setDevice_name(device_Name);
        entity.setHostName(hostName);
        entity.setTaskType(taskType);
        entity.setBackupType(backup_type);
        entity.setFtp_ip(ftp_IP);
        // Closed only after every column has been copied into the entity, since reads need an open
        // cursor.
        cursor.close();
        return entity;

    }
}
