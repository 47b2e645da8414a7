/*
 * Maps HistoryRecord entities to the HISTORY_RECORD table, which has seven columns, the first an
 * autoincrement id. Properties gives column indexes and names for queries, and createTable and
 * dropTable manage the table itself. The two bindValues variants write an entity into statement
 * parameters 1 to 7, and the readEntity methods read one back from cursor columns offset to
 * offset+6. After an insert, updateKeyAfterInsert copies the new row id into the entity, where
 * getKey and hasKey then see it.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.HistoryRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_RECORD".
*/
public class HistoryRecordDao extends AbstractDao<HistoryRecord, Long> {

    public static final String TABLENAME = "HISTORY_RECORD";

    /**
     * Properties of entity HistoryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's ordinal equals its cursor offset in readEntity and is one less than its
         * bind index; for example, SuccessCount has ordinal 2, is read at offset+2 and is bound at
         * 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Thumbnail = new Property(1, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property SuccessCount = new Property(2, int.class, "successCount", false, "SUCCESS_COUNT");
        public final static Property FailCount = new Property(3, int.class, "failCount", false, "FAIL_COUNT");
        public final static Property UploadedAt = new Property(4, long.class, "UploadedAt", false, "UPLOADED_AT");
        public final static Property UserId = new Property(5, int.class, "UserId", false, "USER_ID");
        public final static Property IsVideo = new Property(6, boolean.class, "isVideo", false, "IS_VIDEO");
    }


    public HistoryRecordDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table alone. Only THUMBNAIL may hold NULL; the other non-key columns are NOT
        // NULL because their Java fields are primitives.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"THUMBNAIL\" TEXT," + // 1: thumbnail
                "\"SUCCESS_COUNT\" INTEGER NOT NULL ," + // 2: successCount
                "\"FAIL_COUNT\" INTEGER NOT NULL ," + // 3: failCount
                "\"UPLOADED_AT\" INTEGER NOT NULL ," + // 4: UploadedAt
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: UserId
                "\"IS_VIDEO\" INTEGER NOT NULL );"); // 6: isVideo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryRecord entity) {
        // Clearing comes first because the statement is reused: a null id or thumbnail is skipped
        // below, and without clearing it would keep the previous entity's value instead of binding
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound id stays NULL, so SQLite assigns the next autoincrement value on insert.
            stmt.bindLong(1, id);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(2, thumbnail);
        }
        stmt.bindLong(3, entity.getSuccessCount());
        stmt.bindLong(4, entity.getFailCount());
        stmt.bindLong(5, entity.getUploadedAt());
        stmt.bindLong(6, entity.getUserId());
        // The boolean is stored as 1 or 0 in an INTEGER column; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(7, entity.getIsVideo() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryRecord entity) {
        // Same bindings as the DatabaseStatement variant above, for the raw Android statement
        // type; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(2, thumbnail);
        }
        stmt.bindLong(3, entity.getSuccessCount());
        stmt.bindLong(4, entity.getFailCount());
        stmt.bindLong(5, entity.getUploadedAt());
        stmt.bindLong(6, entity.getUserId());
        stmt.bindLong(7, entity.getIsVideo() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset+0, and a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryRecord readEntity(Cursor cursor, int offset) {
        // offset lets the entity be read from a joined row where its columns start later; with
        // offset 3, id comes from column 3 and isVideo from column 9.
        HistoryRecord entity = new HistoryRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // thumbnail
            cursor.getInt(offset + 2), // successCount
            cursor.getInt(offset + 3), // failCount
            cursor.getLong(offset + 4), // UploadedAt
            cursor.getInt(offset + 5), // UserId
            cursor.getShort(offset + 6) != 0 // isVideo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryRecord entity, int offset) {
        // Overwrites every field of an existing entity in place, in the same column order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setThumbnail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSuccessCount(cursor.getInt(offset + 2));
        entity.setFailCount(cursor.getInt(offset + 3));
        entity.setUploadedAt(cursor.getLong(offset + 4));
        entity.setUserId(cursor.getInt(offset + 5));
        entity.setIsVideo(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryRecord entity, long rowId) {
        // Writes the SQLite row id back so the entity holds its key after insert; the base class
        // uses the returned key to track the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryRecord entity) {
        // Returns null for a null entity, whereas hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HistoryRecord entity) {
        // False for entities whose id is still null, such as ones never inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base class that entities can be updated in place, through the readEntity
        // overload that fills an existing object.
        return true;
    }
    
}
