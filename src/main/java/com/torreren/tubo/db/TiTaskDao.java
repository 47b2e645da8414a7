/*
 * Maps TiTask objects to TI_TASK rows for greenDAO's AbstractDao, keyed by a nullable Long stored
 * in the "_id" column. Eleven columns keep one order across the Properties ordinals, the CREATE
 * TABLE list, the bind indices (ordinal plus one) and the cursor reads (offset plus ordinal).
 * Nullable text fields are bound only when non-null, and primitive counters and the timestamp are
 * always bound. After an insert, the row id SQLite assigned is written back into the object.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_TASK".
*/
public class TiTaskDao extends AbstractDao<TiTask, Long> {

    public static final String TABLENAME = "TI_TASK";

    /**
     * Properties of entity TiTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * _id at ordinal 0 is the only key property; the Java field has the same name as its
         * column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Thumbnail = new Property(1, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Task_id = new Property(2, String.class, "task_id", false, "TASK_ID");
        public final static Property Sn = new Property(3, String.class, "sn", false, "SN");
        /**
         * User_id is a String here, stored in a TEXT column and bound with bindString.
         */
        public final static Property User_id = new Property(4, String.class, "user_id", false, "USER_ID");
        /**
         * Finish and the three size counters are int fields, so their columns are NOT NULL and
         * they are bound unconditionally.
         */
        public final static Property Finish = new Property(5, int.class, "finish", false, "FINISH");
        public final static Property File_size = new Property(6, int.class, "file_size", false, "FILE_SIZE");
        public final static Property Success_size = new Property(7, int.class, "success_size", false, "SUCCESS_SIZE");
        public final static Property Fail_size = new Property(8, int.class, "fail_size", false, "FAIL_SIZE");
        /**
         * RemotePath is nullable text that comes after the run of int columns, at ordinal 9.
         */
        public final static Property RemotePath = new Property(9, String.class, "remotePath", false, "REMOTE_PATH");
        public final static Property Timestamp = new Property(10, long.class, "timestamp", false, "TIMESTAMP");
    }

    public TiTaskDao(DaoConfig config) {
        super(config);
    }
    
    public TiTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing if TI_TASK already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; _id is AUTOINCREMENT, so an insert
        // with a NULL key gets a fresh, unreused row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"THUMBNAIL\" TEXT," + // 1: thumbnail
                "\"TASK_ID\" TEXT," + // 2: task_id
                "\"SN\" TEXT," + // 3: sn
                "\"USER_ID\" TEXT," + // 4: user_id
                "\"FINISH\" INTEGER NOT NULL ," + // 5: finish
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 6: file_size
                "\"SUCCESS_SIZE\" INTEGER NOT NULL ," + // 7: success_size
                "\"FAIL_SIZE\" INTEGER NOT NULL ," + // 8: fail_size
                "\"REMOTE_PATH\" TEXT," + // 9: remotePath
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 10: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiTask entity) {
        // The statement may be reused, so clearing it resets every parameter to NULL; any null
        // text field skipped below then stores NULL rather than a stale value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays NULL so that SQLite generates the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(2, thumbnail);
        }
 
        String task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindString(3, task_id);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(4, sn);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
        // Indices 6 to 9 hold the int counters, bound with no null check because a primitive
        // always has a value; an unset int field binds 0.
        stmt.bindLong(6, entity.getFinish());
        stmt.bindLong(7, entity.getFile_size());
        stmt.bindLong(8, entity.getSuccess_size());
        stmt.bindLong(9, entity.getFail_size());
 
        // remotePath is at index 10 (ordinal 9 plus one); when it is null the index keeps the NULL
        // left by the earlier clear.
        String remotePath = entity.getRemotePath();
        if (remotePath != null) {
            stmt.bindString(10, remotePath);
        }
        // timestamp fills the last parameter, index 11, matching the eleven columns.
        stmt.bindLong(11, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiTask entity) {
        // Same bindings as the DatabaseStatement overload; any column change must be made in both.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(2, thumbnail);
        }
 
        String task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindString(3, task_id);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(4, sn);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
        stmt.bindLong(6, entity.getFinish());
        stmt.bindLong(7, entity.getFile_size());
        stmt.bindLong(8, entity.getSuccess_size());
        stmt.bindLong(9, entity.getFail_size());
 
        String remotePath = entity.getRemotePath();
        if (remotePath != null) {
            stmt.bindString(10, remotePath);
        }
        stmt.bindLong(11, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiTask readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+10 in ordinal order, so with offset 0 column 9 is
        // remotePath and column 10 is timestamp. Nullable text columns map NULL to null.
        TiTask entity = new TiTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // thumbnail
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // task_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sn
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_id
            cursor.getInt(offset + 5), // finish
            cursor.getInt(offset + 6), // file_size
            cursor.getInt(offset + 7), // success_size
            cursor.getInt(offset + 8), // fail_size
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remotePath
            cursor.getLong(offset + 10) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiTask entity, int offset) {
        // Overwrites every field of the given object, _id included, from the current cursor row.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setThumbnail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTask_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFinish(cursor.getInt(offset + 5));
        entity.setFile_size(cursor.getInt(offset + 6));
        entity.setSuccess_size(cursor.getInt(offset + 7));
        entity.setFail_size(cursor.getInt(offset + 8));
        entity.setRemotePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimestamp(cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiTask entity, long rowId) {
        // Writes the SQLite-assigned row id into _id so the object refers to the stored row from
        // then on.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiTask entity) {
        if(entity != null) {
            // A null entity yields a null key instead of throwing.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiTask entity) {
        // True once _id is set, either by the caller or after an insert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
