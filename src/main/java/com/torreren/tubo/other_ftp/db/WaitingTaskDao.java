/*
 * Stores transfer tasks in one SQLite table and turns its rows into WaitTask beans for the rest of
 * the app. A single lazily built instance opens a writable database once, and every insert, query,
 * update and delete runs on that one handle until close() nulls it. Nearly every statement is
 * scoped by user_id. The queries sort tasks into open and ended sets using the integer flag
 * columns finish, fail_task, doing, wait, stop and type. The update methods move a row between
 * those sets, so any value one of them writes must match the filters the queries test.
 */
package com.torreren.tubo.other_ftp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torreren.tubo.other_ftp.bean.WaitTask;

import java.util.ArrayList;

/**
 * Keeps no per-call state beyond the shared db handle. Each query opens its own Cursor, copies
 * every row into a new WaitTask and closes the cursor before returning, so callers never receive a
 * live Cursor.
 */
public class WaitingTaskDao {
    /**
     * The helper that produced db. It is package-private, so other classes in this package can
     * reach it directly.
     */
    WaitingTaskOpenHelper dbOpenHelper;
    /**
     * Opened once in the constructor and shared by every method. close() sets it to null, so
     * close() has to come after every other call made on this instance.
     */
    private SQLiteDatabase db;
    /**
     * volatile, so a thread that sees a non-null reference in the unlocked first check also sees
     * the fully constructed object, including its db field.
     */
    private static volatile WaitingTaskDao instance;
    /**
     * Public so other code can build SQL against the same table. Every statement here concatenates
     * it into the text, because a table name cannot be bound as a ? parameter.
     */
    public final static String TABLE_NAME = "table_waiting_task";

    /**
     * Private, so instances come only from getInstance. getWritableDatabase runs the helper's
     * create or upgrade step on first use, so the thread that makes the first getInstance call
     * pays for that disk work.
     */
    private WaitingTaskDao(Context mContext) {
        dbOpenHelper = new WaitingTaskOpenHelper(mContext);
        db = dbOpenHelper.getWritableDatabase();
    }

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building a DAO. Only
     * the first caller's Context reaches the helper; later arguments are ignored.
     */
    public static WaitingTaskDao getInstance(Context mContext) {
        if (instance == null) {
            synchronized (WaitingTaskDao.class) {
                if (instance == null) {
                    instance = new WaitingTaskDao(mContext);
                }
            }
        }
        return instance;

    }

    /**
     * Returns the same handle every method uses, so anything done with it, such as closing it or
     * holding a long transaction, affects all other calls on this DAO. It returns null after
     * close().
     */
    public SQLiteDatabase getDB() {
        return db;
    }

    /**
     * Closing is one-way: db becomes null but the singleton reference is kept, so getInstance goes
     * on returning this instance with no open database. A second call is a no-op because of the
     * null check.
     */
    public void close() {
        if (db != null) {
            // Any Throwable from close is logged and swallowed, so db is still cleared below and
            // the second-call check still works.
            try {
                db.close();
            } catch (Throwable e) {
                Log.e("dbclose_error", "dbclose_error");
            }
            db = null;
        }
    }

    /**
     * 删除数据
     */
    public void deleteData(String taskID, String userId) {
        // Removes only rows that match both task_id and user_id, so another user's task with the
        // same task_id survives; deleteDataByTaskID is the variant without the user test. Both
        // values are bound as parameters, so quotes inside an id cannot change the statement. A
        // pair that matches nothing deletes nothing and raises no error.
        db.execSQL(" delete " + " from " + " " + TABLE_NAME + " " + " where " + " task_id = ?" + " and " + " user_id = ? ", new Object[]{taskID, userId});
    }


    /**
     * 插入数据库
     */
    public void insert(WaitTask taskdata) {
        // Copies sixteen bean fields into columns of the same names. _id is never put, so the
        // table supplies it and it is seen again only when a query reads it back into the bean.
        ContentValues contentValues = new ContentValues();
        contentValues.put("fail_task", taskdata.getFail_task());
        contentValues.put("finish", taskdata.getFinish());
        contentValues.put("stop", taskdata.getStop());
        contentValues.put("doing", taskdata.getDoing());
        contentValues.put("wait", taskdata.getWait());
        contentValues.put("timestamp", taskdata.getTimestamp());
        contentValues.put("user_id", taskdata.getUser_id());
        contentValues.put("task_id", taskdata.getTask_id());
        contentValues.put("ftp_ip", taskdata.getFtp_ip());
        contentValues.put("file_path", taskdata.getFile_path());
        contentValues.put("file_size", taskdata.getFile_size());
        contentValues.put("type", taskdata.getType());
        contentValues.put("send_task", taskdata.getSend_task());
        contentValues.put("hostName", taskdata.getHostName());
        contentValues.put("ftp_id", taskdata.getFtp_id());
        contentValues.put("yes_album", taskdata.getYes_album());
        // The nullColumnHack argument is null, but it never comes into play because contentValues
        // always carries sixteen entries here.
        db.insert(TABLE_NAME, null, contentValues);
    }

    /**
     * 查询所有数据 没完成的任务 按时间排序
     * 正在进行任务的数据 时间排序
     */
    public ArrayList<WaitTask> queryAllDataDoing(String userId) {
        // Returns an empty list, never null, when the user has no open rows.
        ArrayList<WaitTask> tasks = new ArrayList<>();
        // Open tasks are rows with finish 0 and fail_task 0, whatever their doing, wait, stop or
        // type, sorted newest timestamp first. For example, a row moved to fail_task 1 by
        // updateFailTaskValue leaves this list and appears in queryAllDataFinish.
        // updateFailTaskValueOriginal brings it back.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + "user_id" + " = ? " + " and " + "finish" + " = 0 "
                + " and " + "fail_task" + " = 0 "
                + " order by " + "timestamp" + " desc", new String[]{userId});
        // Each pass builds a fresh WaitTask, so the list entries are independent of one another
        // and of the cursor.
        while (cursor.moveToNext()) {
            WaitTask taskTemp = new WaitTask();
            // Columns are found by name on every row, so the mapping does not depend on the column
            // order that select * returns.
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            // timestamp and, below, file_size are read with getLong so values beyond int range
            // keep their full width. The flag columns use getInt.
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            // _id is read back here even though insert never writes it, so beans from queries
            // carry the table-assigned id and beans built for insert do not.
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));

            // Every column read above is copied into the bean. The order of the setters makes no
            // difference.
            taskTemp.setYes_album(yes_album);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            tasks.add(taskTemp);

        }
        // Closed only after all rows are copied. The beans hold plain values and need nothing
        // further from the cursor.
        cursor.close();
        return tasks;
    }

    /**
     * 根据taskid 查询所有数据
     */
    public ArrayList<WaitTask> queryAllDataDoingByTaskId(String userId, String task_id) {
        // Uses the same filters and newest-first order as queryAllDataDoing, narrowed to one
        // task_id. The result is a list because nothing here limits a task_id to a single row. It
        // is empty when the task is finished, has any non-zero fail_task, or belongs to another
        // user.
        ArrayList<WaitTask> tasks = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + "user_id" + " = ? and " + "task_id" + " = ? " + " and " + "finish" + " = 0 "
                + " and " + "fail_task" + " = 0 "
                + " order by " + "timestamp" + " desc", new String[]{userId, task_id
        });
        while (cursor.moveToNext()) {
            WaitTask taskTemp = new WaitTask();
            // Named rowTaskId so it does not shadow the task_id parameter. By the where clause its
            // value always equals that argument.
            String rowTaskId = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));

            taskTemp.setYes_album(yes_album);
            taskTemp.setTask_id(rowTaskId);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            tasks.add(taskTemp);

        }
        // Closed before returning, so the caller only ever sees the copied beans.
        cursor.close();
        return tasks;
    }

    /**
     * 查询剩下最久远的没完成的任务
     * 正在进行任务的数据 时间排序
     */
    public WaitTask queryLeftNotFinishTask(String userId) {
        // Stays null when no row qualifies, so callers must check the result before using it.
        WaitTask taskTemp = null;
        // Picks the oldest unfinished task whose type is not 2 and that either has fail_task 0 or
        // has stop 3. For example, a task with fail_task 3 and stop 3 is still returned, while one
        // stopped by updateFailTaskCancel (fail_task 2, stop 0) is not. The parentheses keep the
        // or inside, so the user and finish tests apply to both branches and another user's row
        // cannot slip in through stop = 3.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where  " + "  (" + "fail_task" + " = 0 " + " or " + "stop" + " = 3 " + ") " + " and  " + "user_id" + " = ? " + " and " + "finish" + " = 0 "
                + " and " + "type" + " != 2 "
                + " order by " + "timestamp" + "  asc  limit 1 ", new String[]{userId});
        // asc with limit 1 makes the smallest timestamp win, so tasks come out oldest first. At
        // most one row returns, so a single moveToNext is enough.
        if (cursor.moveToNext()) {
            taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));

            taskTemp.setYes_album(yes_album);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);

        }
        // Reached on both the found and the not-found path, so the cursor is closed either way.
        cursor.close();

        return taskTemp;
    }

    /**
     * 查询数据是否有正在上传的数据
     */
    public ArrayList<WaitTask> queryHaveDoingData(String userId) {
        // Unlike the open-task queries, this one ignores fail_task. A row with doing 1 and finish
        // 0 is returned even after updateFailTaskValue sets fail_task, because that method leaves
        // doing alone. updateFinishTask clears doing and sets finish, so finished tasks drop out
        // on both counts.
        ArrayList<WaitTask> tasks = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + "user_id" + " = ? " + " and " + "finish" + " = 0 "
                + " and  " + "doing" + " = 1 "
                + " order by " + "timestamp" + " desc", new String[]{userId});
        // A caller wanting only a yes/no answer can test the list for emptiness. An empty list
        // means no unfinished row of this user has doing set.
        while (cursor.moveToNext()) {
            WaitTask taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));

            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            tasks.add(taskTemp);

        }
        cursor.close();

        return tasks;
    }

    /**
     * 查询数据 usb
     */
    public ArrayList<WaitTask> queryALLUSBDoingData(String userId) {
        // Applies the open-task filter of queryAllDataDoing restricted to type 1.
        // queryALLWIFIDoingData takes type != 1, so the two lists split the open tasks between
        // them. A row whose type is NULL fails both = 1 and != 1 in SQL and appears in neither,
        // though queryAllDataDoing still returns it.
        ArrayList<WaitTask> tasks = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where  "
                + "user_id" + " = ? " + " and " + "type" + " = 1"
                + " and " + "finish" + " = 0 " + " and "
                + "fail_task" + " = 0 "
                + " order by " + "timestamp" + " desc", new String[]{userId});
        // This is the same row-to-bean copy as in the other queries. A column added to the table
        // has to be added to each of these copies before it reaches the beans.
        while (cursor.moveToNext()) {
            WaitTask taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));

            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            tasks.add(taskTemp);

        }
        cursor.close();
        return tasks;
    }

    /**
     * 查询数据 wifi
     */
    public ArrayList<WaitTask> queryALLWIFIDoingData(String userId) {
        ArrayList<WaitTask> tasks = new ArrayList<>();
        // type != 1 covers every other value, including 2, the type the receive-side lookups below
        // select. Type 2 rows therefore appear here while they are unfinished and have fail_task
        // 0.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where  " + "user_id" + " = ? " + " and " + "type" + " != 1" + " and " + "finish" + " = 0 "
                + " and " + " " + "fail_task" + " = 0 "
                + " order by " + "timestamp" + " desc", new String[]{userId
        });
        // Entries keep the newest-first order from the query, so the list can be shown as
        // returned.
        while (cursor.moveToNext()) {
            WaitTask taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));

            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            tasks.add(taskTemp);

        }
        cursor.close();
        return tasks;
    }

    /**
     * 全部完成或失败的任务
     */
    public ArrayList<WaitTask> queryAllDataFinish(String userId) {
        // Returns an empty list, never null, when the user has no ended tasks.
        ArrayList<WaitTask> tasks = new ArrayList<>();
        // Ended tasks are rows that are finished or carry any positive fail_task, such as the 1,
        // 2, 3, 4 or 7 written by the update methods below. Together with queryAllDataDoing this
        // covers every row whose finish is 0 or 1 and whose fail_task is not negative: finish 0
        // with fail_task 0 goes there, and anything else comes here. For example, a task stopped
        // through updateFailTaskCancel has finish 0 and fail_task 2, so it shows here and not in
        // the open list.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + "  ( " + "finish" + " = 1" + " " + " or " + " " + "fail_task" + " > 0 " + " ) " + " and "
                + " " + "user_id" + " = ? "
                + "  order by " + "timestamp" + " desc", new String[]{userId});
        while (cursor.moveToNext()) {
            WaitTask taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));

            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            tasks.add(taskTemp);

        }
        cursor.close();
        return tasks;
    }

    /**
     * 查询数据 usb 已经完成的
     */
    public ArrayList<WaitTask> queryALLUSBFinishData(String userId) {
        ArrayList<WaitTask> tasks = new ArrayList<>();
        // Applies the ended-task filter of queryAllDataFinish to type 1 only. The parentheses are
        // required because and binds tighter than or; without them, every finished row of any user
        // and type would match.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + "  ( " + "finish" + " = 1" + " " + " or " + " " + "fail_task" + " > 0 " + " ) " + "  " + " and " + " " + "type" + " = 1"
                + " and " + " " + "user_id" + " = ? "
                + " order by " + "timestamp" + " desc", new String[]{userId
        });
        // Each bean keeps the finish and fail_task values it was selected by, so a caller can tell
        // a completed row from a failed one.
        while (cursor.moveToNext()) {
            WaitTask taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));

            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            tasks.add(taskTemp);

        }
        cursor.close();
        return tasks;
    }

    /**
     * 查询数据 wifi 已经完成的
     */
    public ArrayList<WaitTask> queryALLWIFIFinishData(String userId) {
        ArrayList<WaitTask> tasks = new ArrayList<>();
        // The type != 1 half of the ended set, mirroring queryALLWIFIDoingData. Here too the or is
        // parenthesised, so the type and user tests apply to both the finish branch and the
        // fail_task branch.
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where " + "  ( " + "finish" + " = 1" + " " + " or " + " " + "fail_task" + " > 0 " + " ) " + " " + " " + " and "
                + " " + "type" + " != 1" + " and " + " " + "user_id" + " = ? "
                + " order by " + "timestamp" + " desc", new String[]{userId
        });
        while (cursor.moveToNext()) {
            WaitTask taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));

            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            tasks.add(taskTemp);

        }
        cursor.close();
        return tasks;
    }


    /**
     * 根据时间戳查询未完成的ftp服务器接收任务
     */
    public WaitTask queryOneFtpServerReceiveData(String userId, long createAt) {

        // Returns null when nothing matches, otherwise the first matching row. There is no order
        // by, so if several rows share the timestamp, SQLite decides which one comes back.
        WaitTask taskTemp = null;
        Cursor cursor;
        // The base string holds the user, timestamp and type 2 tests. The finish test is appended
        // at the call, so the statement that runs is the base plus "and finish = 0".
        String sql = "select * from " + TABLE_NAME
                + " where " +
                "user_id" + " = ? "
                + " and " + "timestamp" + " = ? "
                + " and " + "type" + " = 2 ";
        // createAt is bound as its decimal text because rawQuery accepts only String arguments;
        // for example, 12345L is passed as "12345".
        cursor = db.rawQuery(sql + " and " + "finish" + " = 0 "
                , new String[]{userId, String.valueOf(createAt)});
        if (cursor.moveToNext()) {
            taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));

            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
        }
        cursor.close();
        return taskTemp;
    }


    /**
     * 根据ip地址 获取是否有该地址的ftp服务器
     */
    public WaitTask queryDataByIp(String userId, String ip) {
        // Finds a type 2 row for this user and IP whose doing flag is 1, without testing finish or
        // fail_task. updateFtpReceiveTaskAllStop sets doing 1 on every type 2 row of the user, so
        // after that call any type 2 row with a matching IP qualifies here. It returns null when
        // none matches.
        WaitTask taskTemp = null;
        Cursor cursor;
        String sql = "select * from " + TABLE_NAME
                + " where " + "user_id" + " = ? "
                + " and " + "ftp_ip" + " = ? ";
        cursor = db.rawQuery(sql + " and "
                + "type" + " = 2 " +
                " and " + "doing" + " = 1 "
                , new String[]{userId, ip});
        // Uses if rather than while, so only the first row is read. The remaining rows, in no set
        // order, are dropped when the cursor closes.
        if (cursor.moveToNext()) {

            taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));
            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
        }
        cursor.close();
        return taskTemp;
    }

    /**
     * 根据ftp_id 获取未完成的任务
     */
    public ArrayList<WaitTask> queryDataByF_id(String userId, String ftpId) {
        // Returns open tasks (finish 0, fail_task 0) for one ftp_id. It works like
        // queryAllDataDoing but without ordering, so entries come back in whatever order SQLite
        // scans. The list is empty, never null, when nothing matches.
        ArrayList<WaitTask> tasks = new ArrayList<>();
        // Declared outside the loop but assigned a new WaitTask on every pass, so each list entry
        // is a separate object.
        WaitTask taskTemp;
        Cursor cursor;
        String sql = "select * from " + TABLE_NAME
                + " where " + "user_id" + " = ? "
                + " and " + "ftp_id" + " = ? ";
        cursor = db.rawQuery(sql + " and "
                + "finish" + " = 0 "
                + " and " + "fail_task" + " = 0 ", new String[]{userId,
                ftpId});
        while (cursor.moveToNext()) {
            taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));
            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            tasks.add(taskTemp);
        }
        cursor.close();
        return tasks;
    }

    /**
     * 查询取消的接受数据
     */
    public WaitTask queryTaskCanceldByIp(String userId, String ip) {
        WaitTask taskTemp = null;
        Cursor cursor;
        // Matches only rows with type 0, doing 0, fail_task 3 and finish 0 for this user and IP.
        // fail_task 3 is the value updateTaskCopyFail writes, and that method writes it only where
        // stop is not 3, so it never moves a row carrying stop 3 from updateTaskNewStatus into
        // this result.
        String sql = "select * from " + TABLE_NAME
                + " where " + "user_id" + " = ? "
                + " and " + "ftp_ip" + " = ? "
                + " and " + "type" + " = 0 "
                + " and " + "doing" + " = 0 "
                + " and " + "fail_task" + " = 3 "
                + " and " + "finish" + " = 0 ";
        // Arguments are bound in the order the ? marks appear: user first, then IP.
        cursor = db.rawQuery(sql, new String[]{userId, ip});
        if (cursor.moveToNext()) {

            taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));
            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
        }
        cursor.close();
        return taskTemp;
    }

    /**
     * 查询 接受取消的数据
     */
    public WaitTask queryTaskByTimeStamp(String userId, long createAt) {
        WaitTask taskTemp = null;
        Cursor cursor;
        // Finds this user's row stamped createAt whose fail_task is 4, the value
        // updateReceiverCancel writes. It does not test finish, type or the other flags. It
        // returns null when the task was never marked that way.
        String sql = "select * from " + TABLE_NAME
                + " where " + "user_id" + " = ? "
                + " and " + "fail_task" + " = 4 "
                + " and " + "timestamp" + " = ? ";
        // "" + createAt produces the same decimal text that String.valueOf gives in
        // queryOneFtpServerReceiveData.
        cursor = db.rawQuery(sql, new String[]{userId, "" + createAt});
        if (cursor.moveToNext()) {
            taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));
            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
        }
        cursor.close();
        return taskTemp;
    }

    /**
     * 根据时间戳查询任务
     */
    public WaitTask queryTaskByTimeStampOnly(String userId, long createAt) {
        WaitTask taskTemp = null;
        Cursor cursor;
        // Works like queryTaskByTimeStamp without the fail_task test, so it returns a task in any
        // state. If two of a user's tasks share a timestamp, which one comes back is not fixed.
        String sql = "select * from " + TABLE_NAME
                + " where " + "user_id" + " = ? "

                + " and " + "timestamp" + " = ? ";
        cursor = db.rawQuery(sql, new String[]{userId, "" + createAt});
        if (cursor.moveToNext()) {
            taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));
            taskTemp.setYes_album(yes_album);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
        }
        cursor.close();

        return taskTemp;
    }

    /**
     * 更新任务数据
     */
    public void updateFinishTask(String task_id, String userId) {
        // Sets finish to 1 and doing to 0 for this task and user. The task leaves every open-task
        // query and queryHaveDoingData and joins the ended lists. fail_task, wait and stop keep
        // their values.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "finish" + " = 1 " + "," + "doing" + " = 0 " + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? ", new Object[]{task_id, userId});
    }

    /**
     * 更新任务数据
     */
    public void updateFtpReceiveTaskAllStop(String userId) {
        // Sets doing 1 and wait 0 on every type 2 row of the user, whatever their finish or
        // fail_task values; no task_id narrows it. Afterwards, queryHaveDoingData returns every
        // such row that still has finish 0.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "doing" + " = 1" + "," + "wait" + " = 0 " + " where " + "user_id" + " = ?" + " and " + "type" + " = 2 ", new Object[]{userId});
    }

    /**
     * 更新任务数据
     */
    public void updateTaskStatus(String task_id, String userId) {
        // Moves one task from running to waiting (doing 0, wait 1). Clearing doing removes it from
        // queryHaveDoingData, but finish and fail_task are untouched, so it stays in the open
        // lists.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "doing" + " = 0 " + "," + "wait" + " = 1 " + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? ", new Object[]{task_id, userId});
    }

    /**
     * 更新任务数据
     */
    public void updateFailTaskValue(String task_id, String userId) {
        // Sets fail_task to 1 and nothing else. For example, a task with finish 0, fail_task 0 and
        // doing 1 leaves queryAllDataDoing and appears in queryAllDataFinish. Because doing is
        // still 1, queryHaveDoingData still reports it.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "fail_task" + " = 1 " + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? ", new Object[]{task_id, userId});
    }

    /**
     * 更新任务数据
     */
    public void updateFailTaskValueOriginal(String task_id, String userId) {
        // Resets fail_task to 0, undoing any of the values 1, 2, 3, 4 or 7 that the other updates
        // write. With finish still 0, the task returns to the open lists.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "fail_task" + " = 0 " + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? ", new Object[]{task_id, userId});
    }

    /**
     * 更新任务 接受者数据
     */
    public void updateReceiverCancel(String task_id, String userId) {
        // Writes fail_task 4, the exact value queryTaskByTimeStamp looks for, so a task marked
        // here can be found again by user and timestamp. The positive fail_task also moves it into
        // the ended lists.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "fail_task" + " = 4 " + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? ", new Object[]{task_id, userId});
    }

    /**
     * 更新任务数据 点击停止
     */
    public void updateFailTaskCancel(String task_id, String userId) {
        // Writes fail_task 2 and stop 0. Clearing stop matters to queryLeftNotFinishTask: the row
        // then fails both halves of its or and is no longer picked as the next task, even if it
        // had stop 3 before.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "fail_task" + " = 2 " + "," + "stop" + " = 0 " + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? ", new Object[]{task_id, userId});
    }

    /**
     * 有文件传输失败
     */
    public void updateFailTaskHaveFailFile(String task_id, String userId) {
        // Has the same shape as updateFailTaskCancel but writes fail_task 7. stop is again
        // cleared, so queryLeftNotFinishTask skips the row, and the positive fail_task places it
        // in the ended lists.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "fail_task" + " = 7 " + "," + "stop" + " = 0 " + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? ", new Object[]{task_id, userId});
    }

    /**
     * 更新任务数据 服务器 文件夹都不能拷贝
     */
    public void updateTaskCopyFail(String task_id, String userId) {
        // The stop != 3 test leaves rows with stop 3 untouched. For example, after
        // updateTaskNewStatus (fail_task 0, stop 3) this call changes nothing, so the task stays
        // open and queryLeftNotFinishTask can still pick it. A row with stop 0 gets fail_task 3
        // and leaves the open lists.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "fail_task" + " = 3 " + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? " + " and " + "stop" + " != 3 ", new Object[]{task_id, userId});
    }

    /**
     * 更新任务数据
     */
    public void updateTaskStatusStart(String task_id, String userId) {
        // Marks a task as running (doing 1, wait 0) and clears any fail_task. A failed or
        // cancelled task thereby re-enters the open lists and queryHaveDoingData in one statement.
        // stop is left as it was.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "doing" + " = 1 " + "," + "wait" + " = 0 " + "," + "fail_task" + " = 0 " + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? ", new Object[]{task_id, userId});
    }

    /**
     * 更新任务数据
     */
    public void updateTaskStatusStartOther(String task_id, String userId) {
        // Runs the same update as updateTaskStatusStart, column for column, so as written either
        // method has the same effect.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "doing" + " = 1 " + "," + "wait" + " = 0 " + "," + "fail_task" + " = 0 "
                + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? ", new Object[]{task_id, userId});
    }

    /**
     * 更新任务数据
     */
    public void updateTaskNewStatus(String task_id, String userId) {
        // Resets a task to a fresh waiting state: fail_task 0, doing 0, wait 1, stop 3. With stop
        // 3, the row still passes queryLeftNotFinishTask's or-test if fail_task is later set to 1
        // by updateFailTaskValue or 4 by updateReceiverCancel, since those leave stop alone.
        // updateFailTaskCancel and updateFailTaskHaveFailFile clear stop and end that.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "fail_task" + " = 0 " + "," + "doing" + " = 0 " + "," + "wait" + " = 1 " + "," + "stop" + " = 3 " + " where " + "task_id" + " = ?" + " and " + "user_id" + " = ? ", new Object[]{task_id, userId});
    }

    /**
     * 设置全部任务为等待状态
     */
    public void updateTaskAllWait(String userId) {
        // Sets doing 0 and wait 1 on every row of the user, finished and failed ones included.
        // Afterwards, queryHaveDoingData returns an empty list for that user.
        db.execSQL("update " + TABLE_NAME + " " + "set " + "doing" + " = 0 " + "," + "wait" + " = 1 " + " where " + "user_id" + " = ? ", new Object[]{userId});
    }

    /**
     * Unlike deleteData, this has no user_id test, so it removes the task's rows for every user
     * that has one.
     */
    public void deleteDataByTaskID(String task_id) {
        db.execSQL("delete from " + " " + TABLE_NAME + " " + " where " + " task_id = ? ", new Object[]{task_id});
    }

    /**
     * The delete has no where clause, so it empties the table for all users. The table itself
     * remains, so insert and the queries keep working afterwards.
     */
    public void deleteTable() {
        db.execSQL("delete " + " from " + TABLE_NAME);
    }

    /**
     * 根据taskID查询任务
     */
    public WaitTask queryDataByTaskId(String taskID, String userId) {
        WaitTask taskTemp = null;
        // Looks up by task_id and user_id with no state filter, so finished, failed and open tasks
        // are all returned; it returns null when the pair has no row. The parameters take the task
        // id first and the user id second, as deleteData and the update methods do. The queries
        // above take userId first.
        String sql = "select * from " + TABLE_NAME + " where task_id = ?" + " and " + " user_id = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{taskID, userId});
        // Only the first matching row is copied. If the same pair exists more than once, the rest
        // are dropped when the cursor closes.
        if (cursor.moveToNext()) {
            taskTemp = new WaitTask();
            String task_id = cursor.getString(cursor.getColumnIndex("task_id"));
            String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
            String ftp_ip = cursor.getString(cursor.getColumnIndex("ftp_ip"));
            String file_path = cursor.getString(cursor.getColumnIndex("file_path"));
            long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
            int finish = cursor.getInt(cursor.getColumnIndex("finish"));
            int fail_task = cursor.getInt(cursor.getColumnIndex("fail_task"));

            int stop = cursor.getInt(cursor.getColumnIndex("stop"));
            int doing = cursor.getInt(cursor.getColumnIndex("doing"));
            int wait = cursor.getInt(cursor.getColumnIndex("wait"));
            int _id = cursor.getInt(cursor.getColumnIndex("_id"));

            int type = cursor.getInt(cursor.getColumnIndex("type"));
            int send_task = cursor.getInt(cursor.getColumnIndex("send_task"));
            long file_size = cursor.getLong(cursor.getColumnIndex("file_size"));
            String hostName = cursor.getString(cursor.getColumnIndex("hostName"));
            String ftp_id = cursor.getString(cursor.getColumnIndex("ftp_id"));
            int yes_album = cursor.getInt(cursor.getColumnIndex("yes_album"));
            taskTemp.setYes_album(yes_album);
            taskTemp.setTask_id(task_id);
            taskTemp.setUser_id(user_id);
            taskTemp.setTimestamp(timestamp);
            taskTemp.setFinish(finish);
            taskTemp.setFtp_ip(ftp_ip);
            taskTemp.setFile_path(file_path);
            taskTemp.setFail_task(fail_task);
            taskTemp.setStop(stop);
            taskTemp.setDoing(doing);
            taskTemp.setWait(wait);
            taskTemp.setType(type);
            taskTemp.set_id(_id);
            taskTemp.setFile_size(file_size);
            taskTemp.setSend_task(send_task);
            taskTemp.setHostName(hostName);
            taskTemp.setFtp_id(ftp_id);
        }
        cursor.close();
        return taskTemp;
    }

}
