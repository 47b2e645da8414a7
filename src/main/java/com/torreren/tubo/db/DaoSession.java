/*
 * Holds one DAO per entity type for a single session over a shared database. The constructor
 * clones each DaoConfig from the map DaoMaster built, gives the clone its own identity scope of
 * the requested type, builds the DAO on that clone and registers it under its entity class. That
 * registration is what lets the base session's generic entity methods find the right DAO. clear
 * empties every per-session identity cache, and the getters hand out the DAO instances, which all
 * share this session's scopes.
 */
package com.torreren.tubo.db;

import com.torreren.tubo.model.HistoryRecord;
import com.torreren.tubo.model.TiAiAlbum;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.model.TiAlbumLabel;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiMemory;
import com.torreren.tubo.model.TiMemoryItem;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoAlbum;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.model.TiPhotoSence;
import com.torreren.tubo.model.TiPushRecord;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.model.TiSearchHistory;
import com.torreren.tubo.model.TiTask;
import com.torreren.tubo.model.UploadFileInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of DaoMaster's configs; they own this session's identity scopes, which
     * clear() empties.
     */
    private final DaoConfig historyRecordDaoConfig;
    private final DaoConfig tiAiAlbumDaoConfig;
    private final DaoConfig tiAlbumDaoConfig;
    private final DaoConfig tiAlbumLabelDaoConfig;
    private final DaoConfig tiFaceDaoConfig;
    private final DaoConfig tiMemoryDaoConfig;
    private final DaoConfig tiMemoryItemDaoConfig;
    private final DaoConfig tiPhotoDaoConfig;
    private final DaoConfig tiPhotoAlbumDaoConfig;
    private final DaoConfig tiPhotoFaceDaoConfig;
    private final DaoConfig tiPhotoSenceDaoConfig;
    private final DaoConfig tiPushRecordDaoConfig;
    private final DaoConfig tiSceneDaoConfig;
    private final DaoConfig tiSearchHistoryDaoConfig;
    private final DaoConfig tiTaskDaoConfig;
    private final DaoConfig uploadFileInfoDaoConfig;

    /**
     * One DAO per entity, each built on the matching config above and linked back to this session.
     */
    private final HistoryRecordDao historyRecordDao;
    private final TiAiAlbumDao tiAiAlbumDao;
    private final TiAlbumDao tiAlbumDao;
    private final TiAlbumLabelDao tiAlbumLabelDao;
    private final TiFaceDao tiFaceDao;
    private final TiMemoryDao tiMemoryDao;
    private final TiMemoryItemDao tiMemoryItemDao;
    private final TiPhotoDao tiPhotoDao;
    private final TiPhotoAlbumDao tiPhotoAlbumDao;
    private final TiPhotoFaceDao tiPhotoFaceDao;
    private final TiPhotoSenceDao tiPhotoSenceDao;
    private final TiPushRecordDao tiPushRecordDao;
    private final TiSceneDao tiSceneDao;
    private final TiSearchHistoryDao tiSearchHistoryDao;
    private final TiTaskDao tiTaskDao;
    private final UploadFileInfoDao uploadFileInfoDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's constructor
     * registers them; a missing entry makes get return null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The clone is needed because DaoMaster's map is shared by every session it creates;
        // setting up the identity scope on a copy keeps each session's entity cache separate.
        historyRecordDaoConfig = daoConfigMap.get(HistoryRecordDao.class).clone();
        // With IdentityScopeType.None no cache is created; with Session, loaded entities are
        // cached by key for this session's lifetime.
        historyRecordDaoConfig.initIdentityScope(type);

        tiAiAlbumDaoConfig = daoConfigMap.get(TiAiAlbumDao.class).clone();
        tiAiAlbumDaoConfig.initIdentityScope(type);

        tiAlbumDaoConfig = daoConfigMap.get(TiAlbumDao.class).clone();
        tiAlbumDaoConfig.initIdentityScope(type);

        tiAlbumLabelDaoConfig = daoConfigMap.get(TiAlbumLabelDao.class).clone();
        tiAlbumLabelDaoConfig.initIdentityScope(type);

        tiFaceDaoConfig = daoConfigMap.get(TiFaceDao.class).clone();
        tiFaceDaoConfig.initIdentityScope(type);

        tiMemoryDaoConfig = daoConfigMap.get(TiMemoryDao.class).clone();
        tiMemoryDaoConfig.initIdentityScope(type);

        tiMemoryItemDaoConfig = daoConfigMap.get(TiMemoryItemDao.class).clone();
        tiMemoryItemDaoConfig.initIdentityScope(type);

        tiPhotoDaoConfig = daoConfigMap.get(TiPhotoDao.class).clone();
        tiPhotoDaoConfig.initIdentityScope(type);

        tiPhotoAlbumDaoConfig = daoConfigMap.get(TiPhotoAlbumDao.class).clone();
        tiPhotoAlbumDaoConfig.initIdentityScope(type);

        tiPhotoFaceDaoConfig = daoConfigMap.get(TiPhotoFaceDao.class).clone();
        tiPhotoFaceDaoConfig.initIdentityScope(type);

        tiPhotoSenceDaoConfig = daoConfigMap.get(TiPhotoSenceDao.class).clone();
        tiPhotoSenceDaoConfig.initIdentityScope(type);

        tiPushRecordDaoConfig = daoConfigMap.get(TiPushRecordDao.class).clone();
        tiPushRecordDaoConfig.initIdentityScope(type);

        tiSceneDaoConfig = daoConfigMap.get(TiSceneDao.class).clone();
        tiSceneDaoConfig.initIdentityScope(type);

        tiSearchHistoryDaoConfig = daoConfigMap.get(TiSearchHistoryDao.class).clone();
        tiSearchHistoryDaoConfig.initIdentityScope(type);

        tiTaskDaoConfig = daoConfigMap.get(TiTaskDao.class).clone();
        tiTaskDaoConfig.initIdentityScope(type);

        uploadFileInfoDaoConfig = daoConfigMap.get(UploadFileInfoDao.class).clone();
        uploadFileInfoDaoConfig.initIdentityScope(type);

        // Every config is prepared before any DAO is built, because each DAO reads its config's
        // identity scope when constructed, so the scope must already exist.
        historyRecordDao = new HistoryRecordDao(historyRecordDaoConfig, this);
        tiAiAlbumDao = new TiAiAlbumDao(tiAiAlbumDaoConfig, this);
        tiAlbumDao = new TiAlbumDao(tiAlbumDaoConfig, this);
        tiAlbumLabelDao = new TiAlbumLabelDao(tiAlbumLabelDaoConfig, this);
        tiFaceDao = new TiFaceDao(tiFaceDaoConfig, this);
        tiMemoryDao = new TiMemoryDao(tiMemoryDaoConfig, this);
        tiMemoryItemDao = new TiMemoryItemDao(tiMemoryItemDaoConfig, this);
        tiPhotoDao = new TiPhotoDao(tiPhotoDaoConfig, this);
        tiPhotoAlbumDao = new TiPhotoAlbumDao(tiPhotoAlbumDaoConfig, this);
        tiPhotoFaceDao = new TiPhotoFaceDao(tiPhotoFaceDaoConfig, this);
        tiPhotoSenceDao = new TiPhotoSenceDao(tiPhotoSenceDaoConfig, this);
        tiPushRecordDao = new TiPushRecordDao(tiPushRecordDaoConfig, this);
        tiSceneDao = new TiSceneDao(tiSceneDaoConfig, this);
        tiSearchHistoryDao = new TiSearchHistoryDao(tiSearchHistoryDaoConfig, this);
        tiTaskDao = new TiTaskDao(tiTaskDaoConfig, this);
        uploadFileInfoDao = new UploadFileInfoDao(uploadFileInfoDaoConfig, this);

        // Maps each entity class to its DAO, so the base class's generic insert, update, delete
        // and load calls on an entity object find the right DAO; an entity class not registered
        // here fails that lookup.
        registerDao(HistoryRecord.class, historyRecordDao);
        registerDao(TiAiAlbum.class, tiAiAlbumDao);
        registerDao(TiAlbum.class, tiAlbumDao);
        registerDao(TiAlbumLabel.class, tiAlbumLabelDao);
        registerDao(TiFace.class, tiFaceDao);
        registerDao(TiMemory.class, tiMemoryDao);
        registerDao(TiMemoryItem.class, tiMemoryItemDao);
        registerDao(TiPhoto.class, tiPhotoDao);
        registerDao(TiPhotoAlbum.class, tiPhotoAlbumDao);
        registerDao(TiPhotoFace.class, tiPhotoFaceDao);
        registerDao(TiPhotoSence.class, tiPhotoSenceDao);
        registerDao(TiPushRecord.class, tiPushRecordDao);
        registerDao(TiScene.class, tiSceneDao);
        registerDao(TiSearchHistory.class, tiSearchHistoryDao);
        registerDao(TiTask.class, tiTaskDao);
        registerDao(UploadFileInfo.class, uploadFileInfoDao);
    }
    
    /**
     * Empties every identity cache, so later loads read fresh rows instead of returning objects
     * cached earlier; entities callers already hold are not changed. Configs built with
     * IdentityScopeType.None have no cache, so for them this does nothing.
     */
    public void clear() {
        historyRecordDaoConfig.clearIdentityScope();
        tiAiAlbumDaoConfig.clearIdentityScope();
        tiAlbumDaoConfig.clearIdentityScope();
        tiAlbumLabelDaoConfig.clearIdentityScope();
        tiFaceDaoConfig.clearIdentityScope();
        tiMemoryDaoConfig.clearIdentityScope();
        tiMemoryItemDaoConfig.clearIdentityScope();
        tiPhotoDaoConfig.clearIdentityScope();
        tiPhotoAlbumDaoConfig.clearIdentityScope();
        tiPhotoFaceDaoConfig.clearIdentityScope();
        tiPhotoSenceDaoConfig.clearIdentityScope();
        tiPushRecordDaoConfig.clearIdentityScope();
        tiSceneDaoConfig.clearIdentityScope();
        tiSearchHistoryDaoConfig.clearIdentityScope();
        tiTaskDaoConfig.clearIdentityScope();
        uploadFileInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the session's single instance, so all callers share its identity scope; the same
     * holds for the getters below.
     */
    public HistoryRecordDao getHistoryRecordDao() {
        return historyRecordDao;
    }

    public TiAiAlbumDao getTiAiAlbumDao() {
        return tiAiAlbumDao;
    }

    public TiAlbumDao getTiAlbumDao() {
        return tiAlbumDao;
    }

    public TiAlbumLabelDao getTiAlbumLabelDao() {
        return tiAlbumLabelDao;
    }

    public TiFaceDao getTiFaceDao() {
        return tiFaceDao;
    }

    public TiMemoryDao getTiMemoryDao() {
        return tiMemoryDao;
    }

    public TiMemoryItemDao getTiMemoryItemDao() {
        return tiMemoryItemDao;
    }

    /**
     * Photo lookups through this DAO share the photo cache that clear() empties, so call clear()
     * if rows were changed outside this session.
     */
    public TiPhotoDao getTiPhotoDao() {
        return tiPhotoDao;
    }

    public TiPhotoAlbumDao getTiPhotoAlbumDao() {
        return tiPhotoAlbumDao;
    }

    public TiPhotoFaceDao getTiPhotoFaceDao() {
        return tiPhotoFaceDao;
    }

    public TiPhotoSenceDao getTiPhotoSenceDao() {
        return tiPhotoSenceDao;
    }

    public TiPushRecordDao getTiPushRecordDao() {
        return tiPushRecordDao;
    }

    public TiSceneDao getTiSceneDao() {
        return tiSceneDao;
    }

    public TiSearchHistoryDao getTiSearchHistoryDao() {
        return tiSearchHistoryDao;
    }

    public TiTaskDao getTiTaskDao() {
        return tiTaskDao;
    }

    /**
     * A new entity needs a config field, a DAO field, a clone with initIdentityScope, a DAO
     * construction, a registerDao line, a clear() line and a getter here, matching DaoMaster's
     * lists.
     */
    public UploadFileInfoDao getUploadFileInfoDao() {
        return uploadFileInfoDao;
    }

}
