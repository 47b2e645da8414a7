/*
 * Entry point for the greenDAO schema: it knows the DAO for each of 16 tables, creates or drops
 * them all, and builds DaoSession instances. newDevSession opens a writable database through
 * DevOpenHelper, wraps it in a DaoMaster and returns a session. The constructor registers every
 * DAO class so that newSession can pass the filled config map to DaoSession. The open helpers
 * create all tables when the database is first created, and DevOpenHelper answers a schema upgrade
 * by dropping every table and recreating it, which loses all stored rows.
 */
package com.torreren.tubo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    //注意，这是升级数据库的关键，如果对于表有更改，就需要增加数据库版本号，否则自动升级会报错，导致latest table没有生成，在app运行时执行查询会报错
    public static final int SCHEMA_VERSION = 21;

    /**
     * Each call builds its own helper and DaoMaster; if the stored schema is older than
     * SCHEMA_VERSION, DevOpenHelper drops and recreates every table before the session is
     * returned.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * 生成所有的数据表
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The order matches dropAllTables and the constructor's registrations; a new DAO must be
        // added to all three lists or its table will be missing or left behind. With ifNotExists
        // false, the CREATE fails on a table that already exists.
        HistoryRecordDao.createTable(db, ifNotExists);
        TiAiAlbumDao.createTable(db, ifNotExists);
        TiAlbumDao.createTable(db, ifNotExists);
        TiAlbumLabelDao.createTable(db, ifNotExists);
        TiFaceDao.createTable(db, ifNotExists);
        TiMemoryDao.createTable(db, ifNotExists);
        TiMemoryItemDao.createTable(db, ifNotExists);
        TiPhotoDao.createTable(db, ifNotExists);
        TiPhotoAlbumDao.createTable(db, ifNotExists);
        TiPhotoFaceDao.createTable(db, ifNotExists);
        TiPhotoSenceDao.createTable(db, ifNotExists);
        TiPushRecordDao.createTable(db, ifNotExists);
        TiSceneDao.createTable(db, ifNotExists);
        TiSearchHistoryDao.createTable(db, ifNotExists);
        TiTaskDao.createTable(db, ifNotExists);
        UploadFileInfoDao.createTable(db, ifNotExists);
    }

    /**
     * 删除所有的数据表
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true this also succeeds on a database where some tables were never
        // created, which is how onUpgrade calls it.
        HistoryRecordDao.dropTable(db, ifExists);
        TiAiAlbumDao.dropTable(db, ifExists);
        TiAlbumDao.dropTable(db, ifExists);
        TiAlbumLabelDao.dropTable(db, ifExists);
        TiFaceDao.dropTable(db, ifExists);
        TiMemoryDao.dropTable(db, ifExists);
        TiMemoryItemDao.dropTable(db, ifExists);
        TiPhotoDao.dropTable(db, ifExists);
        TiPhotoAlbumDao.dropTable(db, ifExists);
        TiPhotoFaceDao.dropTable(db, ifExists);
        TiPhotoSenceDao.dropTable(db, ifExists);
        TiPushRecordDao.dropTable(db, ifExists);
        TiSceneDao.dropTable(db, ifExists);
        TiSearchHistoryDao.dropTable(db, ifExists);
        TiTaskDao.dropTable(db, ifExists);
        UploadFileInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface so both constructors
        // follow one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass adds a DaoConfig to daoConfigMap, which newSession passes to
        // DaoSession; a DAO left out here makes DaoSession's map lookup return null and its
        // constructor fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(HistoryRecordDao.class);
        registerDaoClass(TiAiAlbumDao.class);
        registerDaoClass(TiAlbumDao.class);
        registerDaoClass(TiAlbumLabelDao.class);
        registerDaoClass(TiFaceDao.class);
        registerDaoClass(TiMemoryDao.class);
        registerDaoClass(TiMemoryItemDao.class);
        registerDaoClass(TiPhotoDao.class);
        registerDaoClass(TiPhotoAlbumDao.class);
        registerDaoClass(TiPhotoFaceDao.class);
        registerDaoClass(TiPhotoSenceDao.class);
        registerDaoClass(TiPushRecordDao.class);
        registerDaoClass(TiSceneDao.class);
        registerDaoClass(TiSearchHistoryDao.class);
        registerDaoClass(TiTaskDao.class);
        registerDaoClass(UploadFileInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: inside one session, loading the same key returns the same cached entity
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the scope, for example IdentityScopeType.None to skip entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Both constructors pin the helper to SCHEMA_VERSION, so every subclass opens the database at
     * the current schema version.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the database is first created, so nothing exists yet and ifNotExists
            // false is enough.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Whatever the versions, every upgrade discards all rows; for example, stored version
            // 20 against SCHEMA_VERSION 21 drops all 16 tables with IF EXISTS and then rebuilds
            // them through onCreate.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
