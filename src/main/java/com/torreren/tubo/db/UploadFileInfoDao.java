/*
 * Maps UploadFileInfo objects to UPLOAD_FILE_INFO rows for greenDAO's AbstractDao, keyed by a
 * nullable Long stored in the "_id" column. Thirteen columns keep one order across the Properties
 * ordinals, the CREATE TABLE list, the bind indices (ordinal plus one) and the cursor reads
 * (offset plus ordinal). Text fields are nullable and bound only when set. The int finish flag and
 * the long fileSize and timestamp are always bound. An insert without a key gets one from SQLite,
 * which updateKeyAfterInsert copies back into the object.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.UploadFileInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UPLOAD_FILE_INFO".
*/
public class UploadFileInfoDao extends AbstractDao<UploadFileInfo, Long> {

    public static final String TABLENAME = "UPLOAD_FILE_INFO";

    /**
     * Properties of entity UploadFileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * _id at ordinal 0 is the only key property; the Java field matches the column name.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Task_id = new Property(1, String.class, "task_id", false, "TASK_ID");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
        public final static Property User_id = new Property(3, String.class, "user_id", false, "USER_ID");
        /**
         * Md5FileName and Md5Value are plain text columns; nothing here computes or checks their
         * contents.
         */
        public final static Property Md5FileName = new Property(4, String.class, "md5FileName", false, "MD5_FILE_NAME");
        public final static Property Md5Value = new Property(5, String.class, "md5Value", false, "MD5_VALUE");
        /**
         * Finish is an int, so its column is NOT NULL and it is bound unconditionally.
         */
        public final static Property Finish = new Property(6, int.class, "finish", false, "FINISH");
        public final static Property FileName = new Property(7, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(8, String.class, "filePath", false, "FILE_PATH");
        /**
         * FileSize is a long, so sizes past the int range fit, and like the other primitives its
         * column is NOT NULL.
         */
        public final static Property FileSize = new Property(9, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property RemotePath = new Property(10, String.class, "remotePath", false, "REMOTE_PATH");
        public final static Property SubPath = new Property(11, String.class, "subPath", false, "SUB_PATH");
        /**
         * Timestamp is the last column, ordinal 12, which makes 13 bind parameters in all.
         */
        public final static Property Timestamp = new Property(12, long.class, "timestamp", false, "TIMESTAMP");
    }

    public UploadFileInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UploadFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing if the table already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Of the thirteen columns only _id, FINISH, FILE_SIZE and TIMESTAMP are INTEGER; _id is
        // AUTOINCREMENT and the other three are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"UPLOAD_FILE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TASK_ID\" TEXT," + // 1: task_id
                "\"SN\" TEXT," + // 2: sn
                "\"USER_ID\" TEXT," + // 3: user_id
                "\"MD5_FILE_NAME\" TEXT," + // 4: md5FileName
                "\"MD5_VALUE\" TEXT," + // 5: md5Value
                "\"FINISH\" INTEGER NOT NULL ," + // 6: finish
                "\"FILE_NAME\" TEXT," + // 7: fileName
                "\"FILE_PATH\" TEXT," + // 8: filePath
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 9: fileSize
                "\"REMOTE_PATH\" TEXT," + // 10: remotePath
                "\"SUB_PATH\" TEXT," + // 11: subPath
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 12: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there does nothing instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPLOAD_FILE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadFileInfo entity) {
        // The statement may be reused across entities, so clearing it first resets all parameters
        // to NULL; every null text field skipped below then stores NULL.
        stmt.clearBindings();
 
        // A null _id is left unbound so that SQLite assigns the key on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindString(2, task_id);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }
 
        String md5FileName = entity.getMd5FileName();
        if (md5FileName != null) {
            stmt.bindString(5, md5FileName);
        }
 
        String md5Value = entity.getMd5Value();
        if (md5Value != null) {
            stmt.bindString(6, md5Value);
        }
        // finish sits between the nullable text fields at index 7, which is its ordinal 6 plus
        // one.
        stmt.bindLong(7, entity.getFinish());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(8, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
        // fileSize is a long bound directly at index 10; as a primitive it needs no null check.
        stmt.bindLong(10, entity.getFileSize());
 
        String remotePath = entity.getRemotePath();
        if (remotePath != null) {
            stmt.bindString(11, remotePath);
        }
 
        // subPath goes to index 12 (ordinal 11 plus one) only when non-null.
        String subPath = entity.getSubPath();
        if (subPath != null) {
            stmt.bindString(12, subPath);
        }
        // timestamp fills index 13, the last parameter, matching the thirteen columns.
        stmt.bindLong(13, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadFileInfo entity) {
        // Binds exactly as the DatabaseStatement overload above; keep both in step when a column
        // changes.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindString(2, task_id);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }
 
        String md5FileName = entity.getMd5FileName();
        if (md5FileName != null) {
            stmt.bindString(5, md5FileName);
        }
 
        String md5Value = entity.getMd5Value();
        if (md5Value != null) {
            stmt.bindString(6, md5Value);
        }
        stmt.bindLong(7, entity.getFinish());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(8, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
        stmt.bindLong(10, entity.getFileSize());
 
        String remotePath = entity.getRemotePath();
        if (remotePath != null) {
            stmt.bindString(11, remotePath);
        }
 
        String subPath = entity.getSubPath();
        if (subPath != null) {
            stmt.bindString(12, subPath);
        }
        stmt.bindLong(13, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset; a NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UploadFileInfo readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+12 in ordinal order, so with offset 0 column 6 is finish,
        // column 9 is fileSize (via getLong) and column 12 is timestamp. Text columns map NULL to
        // null.
        UploadFileInfo entity = new UploadFileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // task_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // md5FileName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // md5Value
            cursor.getInt(offset + 6), // finish
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fileName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // filePath
            cursor.getLong(offset + 9), // fileSize
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remotePath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // subPath
            cursor.getLong(offset + 12) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UploadFileInfo entity, int offset) {
        // Overwrites every field of the given object, _id included, from the current cursor row.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTask_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMd5FileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMd5Value(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFinish(cursor.getInt(offset + 6));
        entity.setFileName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFileSize(cursor.getLong(offset + 9));
        entity.setRemotePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTimestamp(cursor.getLong(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UploadFileInfo entity, long rowId) {
        // Stores the row id SQLite assigned in _id so that later updates and deletes can use it.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UploadFileInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UploadFileInfo entity) {
        // True once _id has been set, either by the caller or after an insert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
