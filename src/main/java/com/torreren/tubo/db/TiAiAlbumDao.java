/*
 * Maps TiAiAlbum objects to rows of the TI_AI_ALBUM SQLite table through greenDAO's AbstractDao.
 * Four things describe the same seven columns and must stay aligned: the Properties ordinals, the
 * column order in createTable, the 1-based parameter positions in bindValues and the 0-based
 * cursor positions in readEntity. The image id list is turned into one TEXT value by a
 * LongConverter on write and back into a list on read. Inserts leave the id unbound when it is
 * null so SQLite assigns one, and updateKeyAfterInsert copies that row id back onto the entity.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.LongConverter;
import com.torreren.tubo.model.TiAiAlbum;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_AI_ALBUM".
*/
public class TiAiAlbumDao extends AbstractDao<TiAiAlbum, Long> {

    /**
     * Table name, matching the literal quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "TI_AI_ALBUM";

    /**
     * Properties of entity TiAiAlbum.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to the _id column. Each ordinal equals the cursor
         * position read in readEntity and is one less than the statement parameter in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Created_time = new Property(2, long.class, "created_time", false, "CREATED_TIME");
        public final static Property Duration = new Property(3, int.class, "duration", false, "DURATION");
        public final static Property Is_check = new Property(4, boolean.class, "is_check", false, "IS_CHECK");
        public final static Property Is_deleted = new Property(5, int.class, "is_deleted", false, "IS_DELETED");
        /**
         * Declared as String because the column holds the converted text, not the List<Long> the
         * entity carries.
         */
        public final static Property ImgIds = new Property(6, String.class, "imgIds", false, "IMG_IDS");
    }

    /**
     * One converter instance serves both directions: list to TEXT in bindValues and TEXT to list
     * in readEntity.
     */
    private final LongConverter imgIdsConverter = new LongConverter();

    public TiAiAlbumDao(DaoConfig config) {
        super(config);
    }
    
    public TiAiAlbumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The nullable columns are those backed by object types (id, name, imgIds); primitive
        // fields get NOT NULL since they always have a value to bind.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_AI_ALBUM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CREATED_TIME\" INTEGER NOT NULL ," + // 2: created_time
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 4: is_check
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 5: is_deleted
                "\"IMG_IDS\" TEXT);"); // 6: imgIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_AI_ALBUM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiAiAlbum entity) {
        // Clearing first matters because a null field is simply not bound; without the reset, a
        // reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite chooses the AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCreated_time());
        stmt.bindLong(4, entity.getDuration());
        // Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(5, entity.getIs_check() ? 1L: 0L);
        stmt.bindLong(6, entity.getIs_deleted());
 
        List<Long> imgIds = entity.getImgIds();
        if (imgIds != null) {
            // Parameter 7 is written only for a non-null list; a null list leaves IMG_IDS NULL,
            // which readEntity maps back to null rather than to an empty list.
            stmt.bindString(7, imgIdsConverter.convertToDatabaseValue(imgIds));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiAiAlbum entity) {
        // Same binding as the DatabaseStatement overload above, for the Android statement type;
        // both bodies must be changed together when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCreated_time());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getIs_check() ? 1L: 0L);
        stmt.bindLong(6, entity.getIs_deleted());
 
        List<Long> imgIds = entity.getImgIds();
        if (imgIds != null) {
            stmt.bindString(7, imgIdsConverter.convertToDatabaseValue(imgIds));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL there yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TiAiAlbum readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so joined queries can place them
        // later; with offset 3, id is read from column 3 and IMG_IDS from column 9.
        TiAiAlbum entity = new TiAiAlbum(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // created_time
            cursor.getInt(offset + 3), // duration
            cursor.getShort(offset + 4) != 0, // is_check
            cursor.getInt(offset + 5), // is_deleted
            cursor.isNull(offset + 6) ? null : imgIdsConverter.convertToEntityProperty(cursor.getString(offset + 6)) // imgIds
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TiAiAlbum entity, int offset) {
        // Refills an existing instance in place rather than creating one, reading the same
        // positions as the constructor-based variant above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreated_time(cursor.getLong(offset + 2));
        entity.setDuration(cursor.getInt(offset + 3));
        entity.setIs_check(cursor.getShort(offset + 4) != 0);
        entity.setIs_deleted(cursor.getInt(offset + 5));
        entity.setImgIds(cursor.isNull(offset + 6) ? null : imgIdsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TiAiAlbum entity, long rowId) {
        // rowId is the value the insert produced; writing it onto the entity lets later updates
        // and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TiAiAlbum entity) {
        // A null entity yields null instead of throwing, whereas hasKey below dereferences its
        // argument and so requires non-null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TiAiAlbum entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, declaring to the base class that this DAO may write values such as the
        // generated id back into entity objects.
        return true;
    }
    
}
