/*
 * Maps TiScene objects to rows of the TI_SCENE SQLite table for greenDAO's AbstractDao, which
 * calls the overrides here when it inserts, updates, loads or deletes rows. Three places must
 * agree on the column order: the Properties ordinals, the CREATE TABLE column list, and the
 * positions used when binding and reading. The bind index is the ordinal plus one, and the cursor
 * column is the offset plus the ordinal. The key is the nullable Long label. When a row is
 * inserted with no label, SQLite picks the key and it is copied back into the object.
 */
package com.torreren.tubo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torreren.tubo.model.TiScene;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TI_SCENE".
*/
public class TiSceneDao extends AbstractDao<TiScene, Long> {

    /**
     * The DDL strings below spell out the same literal, so renaming the table means changing them
     * as well.
     */
    public static final String TABLENAME = "TI_SCENE";

    /**
     * Properties of entity TiScene.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; Label, at ordinal 0, is the only one flagged as the key.
         */
        public final static Property Label = new Property(0, Long.class, "label", true, "LABEL");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Feats is held as a raw byte array and stored unchanged in a BLOB column.
         */
        public final static Property Feats = new Property(3, byte[].class, "feats", false, "FEATS");
        public final static Property ImgIds = new Property(4, String.class, "imgIds", false, "IMG_IDS");
        public final static Property User_id = new Property(5, Long.class, "user_id", false, "USER_ID");
        /**
         * Threshold, CheckPosition, Is_myself and Timestamp have primitive types, which is why
         * their columns are NOT NULL and they are read without a null check.
         */
        public final static Property Threshold = new Property(6, float.class, "threshold", false, "THRESHOLD");
        public final static Property CheckPosition = new Property(7, long.class, "checkPosition", false, "CHECK_POSITION");
        public final static Property Is_myself = new Property(8, int.class, "is_myself", false, "IS_MYSELF");
        public final static Property Timestamp = new Property(9, long.class, "timestamp", false, "TIMESTAMP");
    }

    public TiSceneDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to the base class.
     */
    public TiSceneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LABEL is INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL key on insert makes SQLite assign
        // a new row id that is not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"TI_SCENE\" (" + //
                "\"LABEL\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: label
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"NAME\" TEXT," + // 2: name
                "\"FEATS\" BLOB," + // 3: feats
                "\"IMG_IDS\" TEXT," + // 4: imgIds
                "\"USER_ID\" INTEGER," + // 5: user_id
                "\"THRESHOLD\" REAL NOT NULL ," + // 6: threshold
                "\"CHECK_POSITION\" INTEGER NOT NULL ," + // 7: checkPosition
                "\"IS_MYSELF\" INTEGER NOT NULL ," + // 8: is_myself
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 9: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there does nothing instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TI_SCENE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TiScene entity) {
        // A statement may be reused for several entities. Clearing it first resets every parameter
        // to NULL, so a nullable field skipped below stores NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long label = entity.getLabel();
        // A null label is left unbound (NULL), which lets the AUTOINCREMENT key be generated on
        // insert.
        if (label != null) {
            stmt.bindLong(1, label);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        byte[] feats = entity.getFeats();
        if (feats != null) {
            stmt.bindBlob(4, feats);
        }
 
        String imgIds = entity.getImgIds();
        if (imgIds != null) {
            stmt.bindString(5, imgIds);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(6, user_id);
        }
        // The float threshold is widened to double for binding and read back with getFloat, so a
        // value such as 0.75f round-trips as 0.75f.
        stmt.bindDouble(7, entity.getThreshold());
        stmt.bindLong(8, entity.getCheckPosition());
        // is_myself is an int widened to long; index 9 is its ordinal 8 plus one.
        stmt.bindLong(9, entity.getIs_myself());
        stmt.bindLong(10, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TiScene entity) {
        // Must bind the same values at the same indices as the DatabaseStatement overload above;
        // any change to one needs the same change here.
        stmt.clearBindings();
 
        Long label = entity.getLabel();
        if (label != null) {
            stmt.bindLong(1, label);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        byte[] feats = entity.getFeats();
        if (feats != null) {
            stmt.bindBlob(4, feats);
        }
 
        String imgIds = entity.getImgIds();
        if (imgIds != null) {
            stmt.bindString(5, imgIds);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(6, user_id);
        }
        stmt.bindDouble(7, entity.getThreshold());
        stmt.bindLong(8, entity.getCheckPosition());
        stmt.bindLong(9, entity.getIs_myself());
        stmt.bindLong(10, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key sits at offset
        // itself; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TiScene readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+9 in ordinal order, so with offset 0 column 6 feeds
        // threshold and column 9 feeds timestamp. Nullable columns map NULL to null, and primitive
        // ones are read directly.
        TiScene entity = new TiScene( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // label
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // feats
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgIds
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // user_id
            cursor.getFloat(offset + 6), // threshold
            cursor.getLong(offset + 7), // checkPosition
            cursor.getInt(offset + 8), // is_myself
            cursor.getLong(offset + 9) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TiScene entity, int offset) {
        // Fills an existing object from the same columns and overwrites every field, including the
        // label key.
        entity.setLabel(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeats(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setImgIds(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setThreshold(cursor.getFloat(offset + 6));
        entity.setCheckPosition(cursor.getLong(offset + 7));
        entity.setIs_myself(cursor.getInt(offset + 8));
        entity.setTimestamp(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TiScene entity, long rowId) {
        // Copies the row id that SQLite assigned into label, so the same object can later be
        // updated or deleted by key.
        entity.setLabel(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TiScene entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLabel();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TiScene entity) {
        // True once label is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getLabel() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
