/*
 * Stores and reads per-file upload records in one SQLite table through a single shared connection,
 * which getInstance opens once. Most reads and writes select rows by the triple task_id, user_id
 * and device_name, and the finish column splits rows into pending (0) and finished (1). Callers
 * add rows with insert, insertBatch or insertMultiple, mark them done with updateFinishFile, and
 * read them back as UploadDBEntity lists, md5 string lists, AlbumBean lists, counts or a presence
 * flag. Each read builds its whole result and closes its cursor before returning, so no cursor
 * reaches the caller.
 */
package com.torreren.tubo.other_ftp.usb_db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torreren.tubo.other_ftp.db.UploadDBEntity;
import com.torreren.tubo.ui.bean.AlbumBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadUSBFileDao {

	/**
	 * The SQL strings below write the table name out in full rather than using this constant, so
	 * renaming the table means changing both.
	 */
	public static final String TABLE_NAME = "table_upload_file_usb";

	/**
	 * Volatile so that a thread seeing a non-null instance in the unlocked check also sees a fully
	 * built object with db already set.
	 */
	private static volatile UploadUSBFileDao instance;

	/**
	 * Opened writable once in the constructor and used by every method; close() sets it to null.
	 */
	private SQLiteDatabase db;

	UploadUSBOpenHelper dbOpenHelper;

	private UploadUSBFileDao(Context context) {
		dbOpenHelper = new UploadUSBOpenHelper(context);
		// The first getWritableDatabase call creates or upgrades the file through
		// UploadUSBOpenHelper, so onCreate or onUpgrade run here.
		db = dbOpenHelper.getWritableDatabase();
	}

	/**
	 * Double-checked locking: the outer check skips the lock once the object exists, and the inner
	 * check stops two threads that both saw null from opening two connections. Only the first
	 * caller's context is used, and later context arguments are ignored.
	 */
	public static UploadUSBFileDao getInstance(Context context) {
		if (instance == null) {
			synchronized(UploadUSBFileDao.class){
				if (instance == null) {
					instance = new UploadUSBFileDao(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Returns the same connection the DAO methods use, or null once close() has run.
	 */
	public SQLiteDatabase getDB(){
		return db;
	}

	/**
	 * Throwable is caught so that a failure while closing is only logged and db still ends up
	 * null. The singleton field is not cleared, so getInstance afterwards returns this same object
	 * with db set to null.
	 */
	public void close(){
		if(null != db){
			try {
				db.close();
			}catch (Throwable e){
				Log.e("dbclose_error","dbclose_error");
			}
			db = null;
		}
	}

	/**
	 * Writes one row with every entity field and leaves _id out. SQLiteDatabase.insert signals a
	 * failed row by returning -1 instead of throwing, and this void method does not pass that
	 * value on.
	 */
	public void insert(UploadDBEntity entity) {

		ContentValues cv = new ContentValues();

		cv.put("fileName", entity.getFileName());
		cv.put("filePath", entity.getFilePath());
		cv.put("task_id", entity.getTask_id());
		cv.put("file_size", entity.getFile_size());
		cv.put("progress", entity.getProgress());
		cv.put("timestamp", entity.getTimestamp());
		cv.put("user_id", entity.getUser_id());
		cv.put("device_name", entity.getDevice_name());
		cv.put("finish", entity.getFinish());
		cv.put("md5Value", entity.getMd5Value());
		cv.put("md5FileName", entity.getMd5FileName());
		cv.put("hostName", entity.getHostName());

		db.insert("table_upload_file_usb", null, cv);

	}


	/**
	 * All rows go into one transaction that commits once at the end. An exception thrown inside
	 * the loop skips setTransactionSuccessful, so endTransaction rolls back every row inserted so
	 * far. A row that db.insert rejects only returns -1 and does not stop the batch. An empty list
	 * commits an empty transaction.
	 */
	public void insertBatch(List<UploadDBEntity> mList){
		db.beginTransaction();
		try {
			for (int i=0;i<mList.size();i++){
				UploadDBEntity entity = mList.get(i);
				ContentValues cv = new ContentValues();

				cv.put("fileName", entity.getFileName());
				cv.put("filePath", entity.getFilePath());
				cv.put("task_id", entity.getTask_id());
				cv.put("file_size", entity.getFile_size());
				cv.put("progress", entity.getProgress());
				cv.put("timestamp", entity.getTimestamp());
				cv.put("user_id", entity.getUser_id());
				cv.put("device_name", entity.getDevice_name());
				cv.put("finish", entity.getFinish());
				cv.put("md5Value", entity.getMd5Value());
				cv.put("md5FileName", entity.getMd5FileName());
				cv.put("hostName", entity.getHostName());

				db.insert("table_upload_file_usb", null, cv);
			}
			db.setTransactionSuccessful();
		}finally {
			try {
				// endTransaction sits in finally so that the transaction is always released. Its
				// own exception is printed rather than thrown, so it cannot replace an exception
				// already coming from the loop.
				if (db!=null)db.endTransaction();
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}


	/**
	 * Returns every row for the task, user and device, newest timestamp first, or an empty list
	 * when none match. Each column index is looked up by name on every row. hostName is not read,
	 * so that field stays unset on the returned items.
	 */
	public ArrayList<UploadDBEntity> queryAllData(String task_id, String user_id, String deviceName) {
		ArrayList<UploadDBEntity> array = new ArrayList<UploadDBEntity>();
		Cursor cursor = null;

		cursor = db.rawQuery("select * from table_upload_file_usb where task_id = ? and user_id = ? and device_name = ?  order by timestamp desc", new String[] { task_id, user_id,deviceName });

		UploadDBEntity item;
		while (cursor.moveToNext()) {
			item = new UploadDBEntity();
			String file_name = cursor.getString(cursor
					.getColumnIndex("fileName"));
			String file_path = cursor.getString(cursor
					.getColumnIndex("filePath"));
			String task_id_select = cursor.getString(cursor
					.getColumnIndex("task_id"));
			String user_id_select = cursor.getString(cursor
					.getColumnIndex("user_id"));
			String device_name_select = cursor.getString(cursor
					.getColumnIndex("device_name"));
			long size = cursor
					.getLong(cursor.getColumnIndex("file_size"));
			long progress = cursor.getLong(cursor
					.getColumnIndex("progress"));
			long timestamp = cursor.getLong(cursor
					.getColumnIndex("timestamp"));

			// finish is 0 for a pending file and 1 for a finished one, matching the finish = 0 and
			// finish = 1 filters used elsewhere in this class.
			int finish = cursor.getInt(cursor.getColumnIndex("finish"));
			String md5Value = cursor.getString(cursor
					.getColumnIndex("md5Value"));
			String md5FileName = cursor.getString(cursor
					.getColumnIndex("md5FileName"));

			item.setFileName(file_name);
			item.setFilePath(file_path);
			item.setTask_id(task_id_select);
			item.setFile_size(size);
			item.setProgress(progress);
			item.setTimestamp(timestamp);
			item.setFinish(finish);
			item.setUser_id(user_id_select);
			item.setDevice_name(device_name_select);
			item.setMd5Value(md5Value);
			item.setMd5FileName(md5FileName);
			array.add(item);
		}
		cursor.close();
		return array;
	}

	/**
	 * Finished rows for one user and device across all of their tasks, newest first.
	 */
	public ArrayList<UploadDBEntity> queryUsbFinishFileData( String user_id, String deviceName) {
		ArrayList<UploadDBEntity> array = new ArrayList<UploadDBEntity>();
		Cursor cursor = null;

		cursor = db.rawQuery("select * from table_upload_file_usb where user_id = ? and device_name = ? and finish = 1  order by timestamp desc", new String[] {  user_id,deviceName });

		UploadDBEntity item;
		while (cursor.moveToNext()) {
			item = new UploadDBEntity();
			String file_name = cursor.getString(cursor
					.getColumnIndex("fileName"));
			String file_path = cursor.getString(cursor
					.getColumnIndex("filePath"));
			String task_id_select = cursor.getString(cursor
					.getColumnIndex("task_id"));
			String user_id_select = cursor.getString(cursor
					.getColumnIndex("user_id"));
			String device_name_select = cursor.getString(cursor
					.getColumnIndex("device_name"));
			long size = cursor
					.getLong(cursor.getColumnIndex("file_size"));
			long progress = cursor.getLong(cursor
					.getColumnIndex("progress"));
			long timestamp = cursor.getLong(cursor
					.getColumnIndex("timestamp"));

			int finish = cursor.getInt(cursor.getColumnIndex("finish"));
			String md5Value = cursor.getString(cursor
					.getColumnIndex("md5Value"));
			String md5FileName = cursor.getString(cursor
					.getColumnIndex("md5FileName"));

			item.setFileName(file_name);
			item.setFilePath(file_path);
			item.setTask_id(task_id_select);
			item.setFile_size(size);
			item.setProgress(progress);
			item.setTimestamp(timestamp);
			item.setFinish(finish);
			item.setUser_id(user_id_select);
			item.setDevice_name(device_name_select);
			item.setMd5Value(md5Value);
			item.setMd5FileName(md5FileName);
			array.add(item);
		}
		cursor.close();
		return array;
	}
	/**
	 * limit 1 means the list holds at most one entity, the row with the latest timestamp, and it
	 * is empty when nothing matches. Like the other synchronized methods here, this one locks on
	 * the DAO instance.
	 */
	public synchronized ArrayList<UploadDBEntity> queryOneData(String task_id, String user_id, String deviceName) {
		ArrayList<UploadDBEntity> array = new ArrayList<UploadDBEntity>();
		Cursor cursor = null;

		cursor = db.rawQuery("select * from table_upload_file_usb where task_id = ? and user_id = ? and device_name = ?  order by timestamp desc limit 1 ", new String[] { task_id, user_id,deviceName });

		UploadDBEntity item;
		while (cursor.moveToNext()) {
			item = new UploadDBEntity();
			String file_name = cursor.getString(cursor
					.getColumnIndex("fileName"));
			String file_path = cursor.getString(cursor
					.getColumnIndex("filePath"));
			String task_id_select = cursor.getString(cursor
					.getColumnIndex("task_id"));
			String user_id_select = cursor.getString(cursor
					.getColumnIndex("user_id"));
			String device_name_select = cursor.getString(cursor
					.getColumnIndex("device_name"));
			long size = cursor
					.getLong(cursor.getColumnIndex("file_size"));
			long progress = cursor.getLong(cursor
					.getColumnIndex("progress"));
			long timestamp = cursor.getLong(cursor
					.getColumnIndex("timestamp"));

			int finish = cursor.getInt(cursor.getColumnIndex("finish"));
			String md5Value = cursor.getString(cursor
					.getColumnIndex("md5Value"));
			String md5FileName = cursor.getString(cursor
					.getColumnIndex("md5FileName"));

			item.setFileName(file_name);
			item.setFilePath(file_path);
			item.setTask_id(task_id_select);
			item.setFile_size(size);
			item.setProgress(progress);
			item.setTimestamp(timestamp);
			item.setFinish(finish);
			item.setUser_id(user_id_select);
			item.setDevice_name(device_name_select);
			item.setMd5Value(md5Value);
			item.setMd5FileName(md5FileName);
			array.add(item);
		}
		cursor.close();

		return array;
	}

	/**
	 * Pending rows (finish = 0) for the task, user and device, newest first.
	 */
	public synchronized ArrayList<UploadDBEntity> queryUnFinishData(String task_id, String user_id, String deviceName ) {
		ArrayList<UploadDBEntity> array = new ArrayList<UploadDBEntity>();
		Cursor cursor = null;

		cursor = db.rawQuery("select * from table_upload_file_usb where task_id = ? and finish = 0  and user_id = ? and device_name = ?  order by timestamp desc", new String[] { task_id, user_id,deviceName });

		UploadDBEntity item;
		while (cursor.moveToNext()) {
			item = new UploadDBEntity();
			String file_name = cursor.getString(cursor
					.getColumnIndex("fileName"));
			String file_path = cursor.getString(cursor
					.getColumnIndex("filePath"));
			String task_id_select = cursor.getString(cursor
					.getColumnIndex("task_id"));
			String user_id_select = cursor.getString(cursor
					.getColumnIndex("user_id"));
			String device_name_select = cursor.getString(cursor
					.getColumnIndex("device_name"));
			long size = cursor
					.getLong(cursor.getColumnIndex("file_size"));
			long progress = cursor.getLong(cursor
					.getColumnIndex("progress"));
			long timestamp = cursor.getLong(cursor
					.getColumnIndex("timestamp"));
			int finish = cursor.getInt(cursor
					.getColumnIndex("finish"));
			String md5Value = cursor.getString(cursor
					.getColumnIndex("md5Value"));
			String md5FileName = cursor.getString(cursor
					.getColumnIndex("md5FileName"));

			item.setFileName(file_name);
			item.setFilePath(file_path);
			item.setTask_id(task_id_select);
			item.setFile_size(size);
			item.setProgress(progress);
			item.setTimestamp(timestamp);
			item.setFinish(finish);
			item.setUser_id(user_id_select);
			item.setDevice_name(device_name_select);
			item.setMd5Value(md5Value);
			item.setMd5FileName(md5FileName);
			array.add(item);
		}
		cursor.close();

		return array;
	}

	/**
	 * Same as queryUnFinishData but without the device filter, so it returns this user's pending
	 * rows for the task from every device.
	 */
	public synchronized ArrayList<UploadDBEntity> queryUnFinishDataNoDeviceName(String task_id, String user_id ) {
		ArrayList<UploadDBEntity> array = new ArrayList<UploadDBEntity>();
		Cursor cursor = null;

		cursor = db.rawQuery("select * from table_upload_file_usb where task_id = ? and finish = 0  and user_id = ?   order by timestamp desc", new String[] { task_id, user_id });

		UploadDBEntity item;
		while (cursor.moveToNext()) {
			item = new UploadDBEntity();
			String file_name = cursor.getString(cursor
					.getColumnIndex("fileName"));
			String file_path = cursor.getString(cursor
					.getColumnIndex("filePath"));
			String task_id_select = cursor.getString(cursor
					.getColumnIndex("task_id"));
			String user_id_select = cursor.getString(cursor
					.getColumnIndex("user_id"));
			String device_name_select = cursor.getString(cursor
					.getColumnIndex("device_name"));
			long size = cursor
					.getLong(cursor.getColumnIndex("file_size"));
			long progress = cursor.getLong(cursor
					.getColumnIndex("progress"));
			long timestamp = cursor.getLong(cursor
					.getColumnIndex("timestamp"));
			int finish = cursor.getInt(cursor
					.getColumnIndex("finish"));
			String md5Value = cursor.getString(cursor
					.getColumnIndex("md5Value"));
			String md5FileName = cursor.getString(cursor
					.getColumnIndex("md5FileName"));

			item.setFileName(file_name);
			item.setFilePath(file_path);
			item.setTask_id(task_id_select);
			item.setFile_size(size);
			item.setProgress(progress);
			item.setTimestamp(timestamp);
			item.setFinish(finish);
			item.setUser_id(user_id_select);
			item.setDevice_name(device_name_select);
			item.setMd5Value(md5Value);
			item.setMd5FileName(md5FileName);
			array.add(item);
		}
		cursor.close();

		return array;
	}

	/**
	 * 备份文件时 已成功上传到服务器的文件md5
	 */
	public ArrayList<String> queryFinishMd5NameWithFile( String user_id, String deviceName) {
		// Returns each distinct md5Value of finished rows for the user and device across all
		// tasks. If some rows have a null md5Value, that null appears once in the list because
		// getString returns null for it.
		ArrayList<String> array = new ArrayList<String>();
		Cursor cursor = null;

		cursor = db.rawQuery("select distinct md5Value from table_upload_file_usb where  finish = 1  and user_id = ? and device_name = ?  order by timestamp desc", new String[] {  user_id, deviceName });


		while (cursor.moveToNext()) {
			String md5Value = cursor.getString(cursor.getColumnIndex("md5Value"));
			array.add(md5Value);
		}
		cursor.close();

		return array;
	}

	/**
	 * Finished rows (finish = 1) for the task, user and device, newest first.
	 */
	public ArrayList<UploadDBEntity> queryFinishData(String task_id, String user_id, String deviceName ) {
		ArrayList<UploadDBEntity> array = new ArrayList<UploadDBEntity>();
		Cursor cursor = null;

		cursor = db.rawQuery("select * from table_upload_file_usb where task_id = ? and finish = 1  and user_id = ? and device_name = ?  order by timestamp desc", new String[] { task_id, user_id,deviceName });

		UploadDBEntity item;
		while (cursor.moveToNext()) {
			item = new UploadDBEntity();
			String file_name = cursor.getString(cursor
					.getColumnIndex("fileName"));
			String file_path = cursor.getString(cursor
					.getColumnIndex("filePath"));
			String task_id_select = cursor.getString(cursor
					.getColumnIndex("task_id"));
			String user_id_select = cursor.getString(cursor
					.getColumnIndex("user_id"));
			String device_name_select = cursor.getString(cursor
					.getColumnIndex("device_name"));
			long size = cursor
					.getLong(cursor.getColumnIndex("file_size"));
			long progress = cursor.getLong(cursor
					.getColumnIndex("progress"));
			long timestamp = cursor.getLong(cursor
					.getColumnIndex("timestamp"));
			int finish = cursor.getInt(cursor
					.getColumnIndex("finish"));
			String md5Value = cursor.getString(cursor
					.getColumnIndex("md5Value"));
			String md5FileName = cursor.getString(cursor
					.getColumnIndex("md5FileName"));

			item.setFileName(file_name);
			item.setFilePath(file_path);
			item.setTask_id(task_id_select);
			item.setFile_size(size);
			item.setProgress(progress);
			item.setTimestamp(timestamp);
			item.setFinish(finish);
			item.setUser_id(user_id_select);
			item.setDevice_name(device_name_select);
			item.setMd5Value(md5Value);
			item.setMd5FileName(md5FileName);
			array.add(item);
		}
		cursor.close();

		return array;
	}

	/**
	 * Finished rows of the task for this user from every device, because there is no device_name
	 * filter.
	 */
	public ArrayList<UploadDBEntity> queryFinishDataNoDeviceName(String task_id, String user_id ) {
		ArrayList<UploadDBEntity> array = new ArrayList<UploadDBEntity>();
		Cursor cursor = null;

		cursor = db.rawQuery("select * from table_upload_file_usb where task_id = ? and finish = 1  and user_id = ?   order by timestamp desc", new String[] { task_id, user_id });

		UploadDBEntity item;
		while (cursor.moveToNext()) {
			item = new UploadDBEntity();
			String file_name = cursor.getString(cursor
					.getColumnIndex("fileName"));
			String file_path = cursor.getString(cursor
					.getColumnIndex("filePath"));
			String task_id_select = cursor.getString(cursor
					.getColumnIndex("task_id"));
			String user_id_select = cursor.getString(cursor
					.getColumnIndex("user_id"));
			String device_name_select = cursor.getString(cursor
					.getColumnIndex("device_name"));
			long size = cursor
					.getLong(cursor.getColumnIndex("file_size"));
			long progress = cursor.getLong(cursor
					.getColumnIndex("progress"));
			long timestamp = cursor.getLong(cursor
					.getColumnIndex("timestamp"));
			int finish = cursor.getInt(cursor
					.getColumnIndex("finish"));
			String md5Value = cursor.getString(cursor
					.getColumnIndex("md5Value"));
			String md5FileName = cursor.getString(cursor
					.getColumnIndex("md5FileName"));

			item.setFileName(file_name);
			item.setFilePath(file_path);
			item.setTask_id(task_id_select);
			item.setFile_size(size);
			item.setProgress(progress);
			item.setTimestamp(timestamp);
			item.setFinish(finish);
			item.setUser_id(user_id_select);
			item.setDevice_name(device_name_select);
			item.setMd5Value(md5Value);
			item.setMd5FileName(md5FileName);
			array.add(item);
		}
		cursor.close();

		return array;
	}

	/**
	 * Each AlbumBean carries only md5Value. There is one bean per row, so duplicates stay: two
	 * rows with the same md5 give two beans. The list is in newest-first order.
	 */
	public ArrayList<AlbumBean> queryHaveData( String task_id, String user_id, String deviceName ){
		ArrayList<AlbumBean> needFlashList = new ArrayList<>();
		Cursor cursor = null;

		cursor = db.rawQuery("select md5Value from table_upload_file_usb where task_id = ?  and user_id = ? and device_name = ?  order by timestamp desc", new String[] { task_id, user_id, deviceName });

		while (cursor.moveToNext()) {
			AlbumBean itemBean = new AlbumBean();
			String md5Value = cursor.getString(cursor.getColumnIndex("md5Value"));
			itemBean.setMd5Value(md5Value);
			needFlashList.add(itemBean);
		}
		cursor.close();

		return needFlashList;
	}



	/**
	 * Counts by loading the fileName of every matching row and taking cursor.getCount(). For
	 * example, three finished rows give 3 and no rows give 0. The > 0 check only leaves count at 0
	 * for an empty result.
	 */
	public synchronized long queryFinishCount(String task_id, String user_id, String deviceName){
		Cursor cursor = null;
		cursor = db.rawQuery("select fileName from table_upload_file_usb where finish = 1 and task_id = ? and user_id = ? and device_name = ? ", new String[] { task_id, user_id, deviceName });
		long count = 0;
		if (cursor != null && cursor.getCount() > 0) {
			count = cursor.getCount();
		}
		if (cursor != null) cursor.close();
		return count;
	}

	/**
	 * Same count as queryFinishCount, but across every device of the user.
	 */
	public synchronized long queryFinishCountNoName(String task_id, String user_id){
		Cursor cursor = null;
		cursor = db.rawQuery("select fileName from table_upload_file_usb where finish = 1 and task_id = ? and user_id = ?  ", new String[] { task_id, user_id });
		long count = 0;
		if (cursor != null && cursor.getCount() > 0) {
			count = cursor.getCount();
		}
		if (cursor != null) cursor.close();
		return count;
	}

	/**
	 * Number of pending (finish = 0) rows for the task, user and device, counted the same way as
	 * queryFinishCount.
	 */
	public long queryUnFinishCount(String task_id, String user_id, String deviceName){
		Cursor cursor = null;
		cursor = db.rawQuery("select fileName from table_upload_file_usb where finish = 0 and task_id = ? and user_id = ? and device_name = ?", new String[] { task_id, user_id, deviceName});
		long count = 0;
		if (cursor != null && cursor.getCount() > 0) {
			count = cursor.getCount();
		}
		if (cursor != null) cursor.close();
		return count;
	}

	/**
	 * Sets finish to 1 on every row that matches the path, task, user and device. Duplicate rows
	 * are all updated. If no row matches, nothing changes and nothing is reported. progress is
	 * left as it was.
	 */
	public void updateFinishFile(String path, String task_id, String user_id, String deviceName){

		db.execSQL("update table_upload_file_usb set finish = 1  where filePath = ? and task_id = ? and user_id = ? and device_name = ? ", new Object[] {path, task_id, user_id, deviceName });

	}

	/**
	 * Returns true when at least one row matches all four values. Any exception from the query is
	 * printed and the method returns false, so a failing query looks the same as an absent record.
	 * The inner finally closes the cursor even on the return path.
	 */
	public boolean isHaveDataInTable(String task_id, String md5Value, String user_id, String deviceName){
		try {
			Cursor cursor = db.rawQuery("select _id from table_upload_file_usb where task_id = ? and md5Value = ? and user_id = ? and device_name = ? ",
					new String[]{task_id, md5Value, user_id, deviceName});
			if (cursor != null) {
				try {
					return cursor.getCount() > 0;
				} finally {
					cursor.close();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Distinct md5Value strings across every task and device of the user, whether finished or not.
	 * The query gives no ORDER BY.
	 */
	public ArrayList<String> queryNoBackupsData( String user_id) {
		ArrayList<String> array = new ArrayList<>();
		Cursor cursor = null;
		cursor = db.rawQuery("select distinct md5Value from table_upload_file_usb where user_id = ? ", new String[] {  user_id });
		while (cursor.moveToNext()) {
			String md5Value = cursor.getString(cursor.getColumnIndex("md5Value"));
			array.add(md5Value);
		}
		cursor.close();
		return array;
	}


	/**
	 * Removes every row for all users and tasks. The table and its schema stay in place.
	 */
	public void deleteTable(){
		db.execSQL("delete from table_upload_file_usb");
	}


	/**
	 * Builds one multi-row INSERT and runs it with a single execSQL. A null or empty list returns
	 * before building anything, so the method never runs a statement that has no value tuples.
	 * Each row gets progress 0 and finish 0, and file_size comes from File.length() of filePath,
	 * which is 0 when the file does not exist. hostName is not in the column list, so it is NULL
	 * in these rows.
	 */
	public synchronized void insertMultiple( String task_id,List<AlbumBean> albumBeanList, String user_id, String deviceName){
		if (albumBeanList == null || albumBeanList.size() == 0)return;

		String sql = "insert into table_upload_file_usb (fileName,filePath,task_id,file_size,progress,timestamp,finish,user_id,device_name,md5Value,md5FileName) values ";

		for(int i = 0; i < albumBeanList.size();i++)
		{
			// Every tuple except the last ends with a comma and the last ends with a semicolon.
			// For example, two beans give "values (...),(...);".
			if(i!=albumBeanList.size()-1) {
				// System.currentTimeMillis() is read again for each row as the string grows. Rows
				// from one call can therefore differ slightly, and the timestamp-desc queries
				// treat later list entries as newer or equal.
				sql += "('" + escape(albumBeanList.get(i).getFileName()) + "','" + escape(albumBeanList.get(i).getFilePath()) + "','" + escape(task_id) + "'," + new File(albumBeanList.get(i).getFilePath()).length() + ","  + "0" + "," + System.currentTimeMillis() + ",0,'" + escape(user_id) + "','" + escape(deviceName) + "','" + escape(albumBeanList.get(i).getMd5Value()) + "','" + escape(albumBeanList.get(i).getMd5FileName()) + "'),";

			}else{
				sql += "('" + escape(albumBeanList.get(i).getFileName()) + "','" + escape(albumBeanList.get(i).getFilePath()) + "','" + escape(task_id) + "'," + new File(albumBeanList.get(i).getFilePath()).length() + ","  + "0" + "," + System.currentTimeMillis() + ",0,'" + escape(user_id) + "','" + escape(deviceName) + "','" + escape(albumBeanList.get(i).getMd5Value()) + "','" + escape(albumBeanList.get(i).getMd5FileName()) + "');";
			}
		}
		// Because this is one statement, either all rows are inserted or, on error, none are.
		// execSQL then throws SQLException to the caller.
		db.execSQL(sql);
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escape(String value) {
		// String.valueOf turns a null argument into the text "null", so a null field is stored as
		// that string and not as SQL NULL. For example, it's becomes it''s.
		return String.valueOf(value).replace("'", "''");
	}

}
