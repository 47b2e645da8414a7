package com.torreren.tubo.common;
import android.database.Cursor;
import android.util.Log;
import com.google.gson.Gson;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.db.TiAiAlbumDao;
import com.torreren.tubo.db.TiAlbumDao;
import com.torreren.tubo.db.TiFaceDao;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.db.TiPhotoFaceDao;
import com.torreren.tubo.db.TiSceneDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.TiAiAlbum;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.DCUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.StringUtils;
import com.torreren.tubo.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.database.Database;

public class SqliteUtils {
    private static final Database db = SqliteUtils.mDaoSession.getDatabase();
    public static final  TiPhotoDao photoDao = SqliteUtils.mDaoSession.getTiPhotoDao();
    private static final  TiFaceDao faceDao = SqliteUtils.mDaoSession.getTiFaceDao();
    private static final  TiPhotoFaceDao photoFaceDao = SqliteUtils.mDaoSession.getTiPhotoFaceDao();
    private static final TiAlbumDao albumDao = SqliteUtils.mDaoSession.getTiAlbumDao();
    private static final TiAiAlbumDao aiAlbumDao = SqliteUtils.mDaoSession.getTiAiAlbumDao();

    private static final TiSceneDao nliSceneDao = SqliteUtils.mDaoSession.getTiSceneDao();

    private static Gson gson = new Gson();

    private static Object deletePhotoObject = new Object();

    public static void deletePhotos(List<String> uuids) {
        // One lock serializes whole deletePhotos calls. The synchronized helpers below lock the
        // class instead, so holding this lock does not block other callers of those helpers.
        synchronized (deletePhotoObject) {
            // Above 500 uuids, the lookup runs in slices so each IN list binds at most 500
            // parameters. Both branches repeat the same per-photo cleanup and must be changed
            // together.
            if (uuids.size() > 500) {
                int offset = 500;
                int size = uuids.size();
                // Ceiling division. For size 1201 that is (1201 + 499) / 500 = 3 slices: [0,500),
                // [500,1000), [1000,1201).
                for (int i = 0; i < (size + (offset - 1)) / offset; i++) {
                    List<TiPhoto> tiPhotos = getTPWithoutEigenvalueByUUids(uuids.subList(i * offset, Math.min((i + 1) * offset, size)));
                    for (TiPhoto tiPhoto : tiPhotos) {
                        Log.d("SqliteUtils", "删除照片");
                        // 更新人物count、删除人脸数据
                        Log.d("SqliteUtils", "更新count 并删除人脸数据");

                        // Faces are linked to a photo by its uuid, not by its numeric id.
                        List<TiFace> tiFaces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.eq(tiPhoto.uuid)).list();
                        if (tiFaces != null && tiFaces.size() > 0) {
                            for (int j = 0; j < tiFaces.size(); j++) {
                                TiFace tiFace = tiFaces.get(j);

                                // Only the first person row with this label is adjusted. Its count
                                // drops by one per face, and the row is removed when the count
                                // reaches 0.
                                List<TiPhotoFace> tiPhotoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.LabelId.eq(tiFace.photoFace)).list();
                                if (tiPhotoFaces != null && tiPhotoFaces.size() > 0) {
                                    tiPhotoFaces.get(0).count--;
                                    if (tiPhotoFaces.get(0).count == 0) {
                                        photoFaceDao.delete(tiPhotoFaces.get(0));
                                    } else {
                                        photoFaceDao.update(tiPhotoFaces.get(0));
                                    }
                                }
                                // 删除人脸数据
                                faceDao.delete(tiFace);

                                // This runs after the face row is deleted and the person row is
                                // updated or removed, so the recount sees the tables without this
                                // face.
                                if (tiPhotoFaces != null && tiPhotoFaces.size() > 0) {
                                    int count = updateSameWith(tiPhotoFaces.get(0).sameWith);
                                    String sql1 = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = " + tiPhotoFaces.get(0).sameWith;
                                    db.execSQL(sql1);
                                    tiPhotoFaces.get(0).setSameWithCount(count);
                                }
                            }
                        }
                        //场景数据
                        Log.d("SqliteUtils", "删除场景数据，并更新count");
                        // Every scene with ids is reloaded for each deleted photo, so the work
                        // grows with photos times scenes.
                        List<TiScene> nliSceneList = nliSceneDao.queryBuilder()
                                .where(TiSceneDao.Properties.ImgIds.isNotNull())
                                .list();
                        if (nliSceneList != null && nliSceneList.size() > 0) {
                            for (TiScene nliScene : nliSceneList) {
                                // imgIds holds a JSON array of photo ids. Matching is by
                                // TiPhoto.id, not uuid.
                                Long[] idsRes = gson.fromJson(nliScene.imgIds, Long[].class);
                                if (idsRes != null && idsRes.length > 0) {
                                    List<Long> longs = new ArrayList<>();
                                    boolean isUpdate = false;
                                    // Every occurrence of the id is dropped, not just the first.
                                    for (long id : idsRes) {
                                        if (id == tiPhoto.id) {
                                            isUpdate = true;
                                            Log.e("当前删除的场景图片id" , id + "aaa");
                                        }else{
                                            longs.add(id);
                                        }
                                    }
                                    // A scene is written only if it held the photo. A scene left
                                    // with no ids is deleted, not saved as an empty list.
                                    if (isUpdate) {
                                        if (longs.size() > 0) {
                                            nliScene.setImgIds(gson.toJson(longs));
                                            nliSceneDao.update(nliScene);
                                        } else {
                                            nliSceneDao.delete(nliScene);
                                        }
                                    }
                                }
                            }
                        }

                        //AI影集数据
                        List<TiAiAlbum> tiAiAlbumList = aiAlbumDao.queryBuilder().where(TiAiAlbumDao.Properties.Is_deleted.eq(0)).list();
                        // Same rule as scenes: only undeleted AI albums that held the id are
                        // rewritten, and an emptied album is deleted.
                        if (tiAiAlbumList != null && tiAiAlbumList.size() > 0) {
                            for (TiAiAlbum tiAiAlbum : tiAiAlbumList) {
                                List<Long> ids = tiAiAlbum.getImgIds();
                                if (ids != null && ids.size() > 0) {
                                    List<Long> longs = new ArrayList<>();
                                    boolean isUpdate = false;
                                    for (long id : ids) {
                                        if (id == tiPhoto.id) {
                                            isUpdate = true;
                                            Log.e("当前删除的ai影集图片id" , id + "aaa");
                                        }else{
                                            longs.add(id);
                                        }
                                    }
                                    if (isUpdate) {
                                        if (longs.size() > 0) {
                                            tiAiAlbum.setImgIds(longs);
                                            aiAlbumDao.update(tiAiAlbum);
                                        } else {
                                            aiAlbumDao.delete(tiAiAlbum);
                                        }
                                    }
                                }
                            }
                        }
                        //删除 自定义影集中的数据
                        List<TiAlbum> tiAlbumList = albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()), TiAlbumDao.Properties.Is_ai.eq(0), TiAlbumDao.Properties.Is_deleted.eq(0)).list();
                        // Only the current user's undeleted custom albums are checked. Their
                        // membership comes from config.json in the album folder, matched by file
                        // path.
                        if (tiAlbumList != null && tiAlbumList.size() > 0) {
                            for (TiAlbum tiAlbum : tiAlbumList) {
                                String lastAlbumPath = tiAlbum.getSource() + "/config.json";
                                android.util.Log.e("SqliteUtils", "initData:" + lastAlbumPath);
                                File file = new File(lastAlbumPath);
                                // An album without a config.json is left untouched.
                                if (file.exists()) {
                                    ConfigModel configModel = JsonUtils.parseConfig(lastAlbumPath);
                                    if (configModel != null) {
                                        if (configModel.getPhotos().size() > 0) {
                                            boolean isHave = false;
                                            List<AlbumBean> albumBeans = new ArrayList<>();
                                            List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                                            for (int j = 0; j < photos.size(); j++) {
                                                String photoPath = photos.get(j).getRealPath();
                                                if (tiPhoto.path.equals(photoPath)) {
                                                    isHave = true;
                                                } else {
                                                    // Keeps the first 11 characters of the formatted
                                                    // creation time.
                                                    String time = TimeUtils.getDayYYYYMMDDHHMMSS(photos.get(j).getCreatedAt()).substring(0, 11);
                                                    AlbumBean albumBean = new AlbumBean(configModel.getId().intValue(), "", photos.get(j).getUuid(), photos.get(j).getRealPath(), time, 2, 15, 0, false);
                                                    File newFile = new File(albumBean.getFilePath());
                                                    // Remaining photos whose file is no longer on disk
                                                    // are left out of the rebuilt album.
                                                    if (newFile.exists() && newFile.isFile()) {
                                                        String md5 = DCUtils.getFileMD5(albumBean.getFilePath());
                                                        String oldName = photos.get(j).getRealPath();
                                                        // The new name is the file MD5 plus the lowercased
                                                        // extension, so "a.JPG" becomes md5 + ".jpg". The
                                                        // path must contain a dot.
                                                        String md5FileName = md5 + oldName.substring(oldName.lastIndexOf("."), oldName.length()).toLowerCase();
                                                        Log.i("SqliteUtils", "--md5FileName---:" + md5FileName);
                                                        albumBean.setMd5FileName(md5FileName);
                                                        albumBean.setMd5Value(md5);
                                                        albumBean.setFileName(md5FileName);
                                                        albumBeans.add(albumBean);
                                                    }
                                                }
                                            }
                                            // Albums that did not contain the photo are skipped.
                                            // If no surviving photo has a file, the album is
                                            // deleted and null is posted. Otherwise it is rebuilt
                                            // and the new source is posted on ALBUM_UPDATE.
                                            if (isHave) {
                                                if (albumBeans.size() == 0) {
                                                    deleteAlbum(tiAlbum.getId());
                                                    LiveDataBus.get().with("ALBUM_UPDATE", String.class).postValue(null);
                                                } else {
                                                    String source = editAlbumByCustom(TorrerenApp.getContext(), tiAlbum.getSource(), albumBeans, tiAlbum.getName(), 0, tiAlbum.getDes(), 0);
                                                    LiveDataBus.get().with("ALBUM_UPDATE", String.class).postValue(source);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }


                    }
                }
            } else {
                // At most 500 uuids, so a single lookup covers them all.
                List<TiPhoto> tiPhotos = getTPWithoutEigenvalueByUUids(uuids);
                for (TiPhoto tiPhoto : tiPhotos) {
                    Log.d("SqliteUtils", "删除照片");
                    // 更新人物count、删除人脸数据
                    Log.d("SqliteUtils", "更新count 并删除人脸数据");

                    List<TiFace> tiFaces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.eq(tiPhoto.uuid)).list();
                    if (tiFaces != null && tiFaces.size() > 0) {
                        for (int j = 0; j < tiFaces.size(); j++) {
                            TiFace tiFace = tiFaces.get(j);

                            List<TiPhotoFace> tiPhotoFaces = photoFaceDao.queryBuilder().where(TiPhotoFaceDao.Properties.LabelId.eq(tiFace.photoFace)).list();
                            if (tiPhotoFaces != null && tiPhotoFaces.size() > 0) {
                                Log.e("删除图片faceList的大小：", tiPhotoFaces.size() + "个");
                                tiPhotoFaces.get(0).count--;
                                if (tiPhotoFaces.get(0).count == 0) {
                                    photoFaceDao.delete(tiPhotoFaces.get(0));
                                } else {
                                    photoFaceDao.update(tiPhotoFaces.get(0));
                                }
                            }
                            // 删除人脸数据
                            faceDao.delete(tiFace);

                            if (tiPhotoFaces != null && tiPhotoFaces.size() > 0) {
                                int count = updateSameWith(tiPhotoFaces.get(0).sameWith);
                                String sql1 = "update TI_PHOTO_FACE set same_with_count = " + count + " where same_with = " + tiPhotoFaces.get(0).sameWith;
                                db.execSQL(sql1);
                                tiPhotoFaces.get(0).setSameWithCount(count);
                            }
                        }
                    }
                    //场景数据
                    List<TiScene> nliSceneList = nliSceneDao.queryBuilder()
                            .where(TiSceneDao.Properties.ImgIds.isNotNull())
                            .list();
                    if (nliSceneList != null && nliSceneList.size() > 0) {
                        for (TiScene nliScene : nliSceneList) {
                            Long[] idsRes = gson.fromJson(nliScene.imgIds, Long[].class);
                            if (idsRes != null && idsRes.length > 0) {
                                List<Long> longs = new ArrayList<>();
                                boolean isUpdate = false;
                                for (long id : idsRes) {
                                    if (id == tiPhoto.id) {
                                        isUpdate = true;
                                        Log.e("当前删除的场景图片id" , id + "aaa");
                                    }else{
                                        longs.add(id);
                                    }
                                }
                                if (isUpdate) {
                                    if (longs.size() > 0) {
                                        nliScene.setImgIds(gson.toJson(longs));
                                        nliSceneDao.update(nliScene);
                                    } else {
                                        nliSceneDao.delete(nliScene);
                                    }
                                }
                            }
                        }
                    }

                    //AI影集数据
                    List<TiAiAlbum> tiAiAlbumList = aiAlbumDao.queryBuilder().where(TiAiAlbumDao.Properties.Is_deleted.eq(0)).list();
                    if (tiAiAlbumList != null && tiAiAlbumList.size() > 0) {
                        for (TiAiAlbum tiAiAlbum : tiAiAlbumList) {
                            List<Long> ids = tiAiAlbum.getImgIds();
                            if (ids != null && ids.size() > 0) {
                                List<Long> longs = new ArrayList<>();
                                boolean isUpdate = false;
                                for (long id : ids) {
                                    if (id == tiPhoto.id) {
                                        isUpdate = true;
                                        Log.e("当前删除的ai影集图片id" , id + "aaa");
                                    }else{
                                        longs.add(id);
                                    }
                                }
                                if (isUpdate) {
                                    if (longs.size() > 0) {
                                        tiAiAlbum.setImgIds(longs);
                                        aiAlbumDao.update(tiAiAlbum);
                                    } else {
                                        aiAlbumDao.delete(tiAiAlbum);
                                    }
                                }
                            }
                        }
                    }
                    //删除 自定义影集中的数据
                    List<TiAlbum> tiAlbumList = albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()), TiAlbumDao.Properties.Is_ai.eq(0), TiAlbumDao.Properties.Is_deleted.eq(0)).list();
                    if (tiAlbumList != null && tiAlbumList.size() > 0) {
                        for (TiAlbum tiAlbum : tiAlbumList) {
                            String lastAlbumPath = tiAlbum.getSource() + "/config.json";
                            android.util.Log.e("SqliteUtils", "initData:" + lastAlbumPath);
                            File file = new File(lastAlbumPath);
                            if (file.exists()) {
                                ConfigModel configModel = JsonUtils.parseConfig(lastAlbumPath);
                                if (configModel != null) {
                                    if (configModel.getPhotos().size() > 0) {
                                        boolean isHave = false;
                                        List<AlbumBean> albumBeans = new ArrayList<>();
                                        List<ConfigModel.PhotosDTO> photos = configModel.getPhotos();
                                        for (int j = 0; j < photos.size(); j++) {
                                            String photoPath = photos.get(j).getRealPath();
                                            if (tiPhoto.path.equals(photoPath)) {
                                                isHave = true;
                                            } else {
                                                String time = TimeUtils.getDayYYYYMMDDHHMMSS(photos.get(j).getCreatedAt()).substring(0, 11);
                                                AlbumBean albumBean = new AlbumBean(configModel.getId().intValue(), "", photos.get(j).getUuid(), photos.get(j).getRealPath(), time, 2, 15, 0, false);
                                                File newFile = new File(albumBean.getFilePath());
                                                if (newFile.exists() && newFile.isFile()) {
                                                    String md5 = DCUtils.getFileMD5(albumBean.getFilePath());
                                                    String oldName = photos.get(j).getRealPath();
                                                    String md5FileName = md5 + oldName.substring(oldName.lastIndexOf("."), oldName.length()).toLowerCase();
                                                    Log.i("SqliteUtils", "--md5FileName---:" + md5FileName);
                                                    albumBean.setMd5FileName(md5FileName);
                                                    albumBean.setMd5Value(md5);
                                                    albumBean.setFileName(md5FileName);
                                                    albumBeans.add(albumBean);
                                                }
                                            }
                                        }
                                        if (isHave) {
                                            if (albumBeans.size() == 0) {
                                                deleteAlbum(tiAlbum.getId());
                                                LiveDataBus.get().with("ALBUM_UPDATE", String.class).postValue(null);
                                            } else {
                                                String source = editAlbumByCustom(TorrerenApp.getContext(), tiAlbum.getSource(), albumBeans, tiAlbum.getName(), 0, tiAlbum.getDes(), 0);
                                                LiveDataBus.get().with("ALBUM_UPDATE", String.class).postValue(source);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }


                }
            }
            // The soft delete must come after the per-photo cleanup. The lookup skips rows with
            // IS_DELETED = 1, so marking first would leave faces, scenes and albums untouched.
            deletePhotosByUUIds(uuids);
        }
    }
    /**
     * Soft delete: rows stay in TI_PHOTO with IS_DELETED = 1. Uuids are bound as parameters in
     * slices of 500.
     */
    private synchronized static void deletePhotosByUUIds(List<String> uuids) {
        // Taken once, so every row marked in one call shares the same DELETE_AT.
        long deleteAt = new Date().getTime();
        int offset = 500;
        int size = uuids.size();
        // Steps by 500. For size 1201, i takes 0, 500 and 1000, and the last slice holds 201
        // uuids.
        for (int i = 0; i < size; i += offset) {
            List<String> part = uuids.subList(i, Math.min(i + offset, size));
            String sql = "update TI_PHOTO set IS_DELETED = 1,DELETE_AT=" + deleteAt
                    + " WHERE UUID IN (" + placeholders(part.size()) + ");";
            db.execSQL(sql, part.toArray(new Object[0]));
        }
    }

    /**
     * Builds the bound-parameter list for an IN clause. For example, 3 gives "?,?,?".
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }


    /**
     * Returns only photos not yet soft-deleted, so unknown or already deleted uuids are skipped
     * without error. A uuid listed twice still yields one row.
     */
    private synchronized static List<TiPhoto> getTPWithoutEigenvalueByUUids(List<String> uuids) {
        String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, MD5_VALUE, MD5_FILE_NAME  FROM TI_PHOTO  WHERE IS_DELETED = 0 AND UUID IN ("
                + placeholders(uuids.size()) + ");";
        Cursor cursor = db.rawQuery(sql, uuids.toArray(new String[0]));
        List<TiPhoto> photos = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TiPhoto tp = new TiPhoto();
                setTPWithoutEigenvalue(tp, cursor);
                photos.add(tp);
            }
        }
        cursor.close();
        return photos;
    }

    /**
     * 获取照片中的人物基本信息  TiFace（去重）
     *
     * @param tiPhotoList 照片集合
     * @return 去重后的人物基本信息
     */
    public static List<TiFace> getFaces(List<TiPhoto> tiPhotoList) {
        // Runs one face query per photo. Duplicates across photos are removed afterwards.
        List<TiFace> faceList = new ArrayList<>();
        for (TiPhoto tiPhoto : tiPhotoList) {
            faceList.addAll(faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.eq(tiPhoto.uuid)).list());
        }
        Log.d("SqliteUtils","去重前得数据量-->>"+faceList.size());
        List<TiFace> allFaces = removeDuplicate(faceList);
        Log.d("SqliteUtils","去重后数据量-->>>"+allFaces.size());
        return allFaces;
    }

    /**
     * 根据地点获取图片
     *
     * @param location 城市名
     */
    public static List<TiPhoto> location_city(String location) {
        // A single city is wrapped as a one-element locations filter.
        PhotoHandler.Request req = new PhotoHandler.Request();
        List<String> locations = new ArrayList<>();
        locations.add(location);

        req.locations = locations;

        return PhotoHandler.searchWithoutEigenvalue(req);
    }

    /**
     * 查询本地所有城市
     *
     * @return 城市集合
     */
    public static List<String> queryAllCitys() {
        // Only undeleted photos with a non-null city are read.
        List<TiPhoto> list = photoDao.queryBuilder().where(TiPhotoDao.Properties.Location_city.isNotNull(), TiPhotoDao.Properties.Is_deleted.eq(0)).list();
        Set<String> cityList = new HashSet<String>();
        //去重复
        List<IconName> iconNameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Empty city names are excluded. Nulls were already filtered by the query.
            if (!list.get(i).location_city.equals("")) {
                cityList.add(list.get(i).location_city);
            }
        }
        List<String> listStr = new ArrayList<>();
        for (int i = 0; i < cityList.size(); i++) {
            // The set is copied to an array on every pass.
            listStr.add((String) cityList.toArray()[i]);
        }
        //排序
        for (int i = 0; i < listStr.size(); i++) {
            // Each city came from the same undeleted-photo filter, so this list normally has at
            // least one row for get(0).
            List<TiPhoto> list1 = photoDao.queryBuilder().where(TiPhotoDao.Properties.Location_city.eq(listStr.get(i)), TiPhotoDao.Properties.Is_deleted.eq(0)).list();
            IconName iconName = new IconName();
            iconName.name = listStr.get(i);
            iconName.number = list1.size();
            iconName.path = list1.get(0).path;
            iconNameList.add(iconName);
        }
        // Cities are sorted by photo count, most first. The sort is stable, so ties keep the set's
        // iteration order.
        iconNameList.sort((o1, o2) -> o2.number - o1.number);


        List<String> stringList = new ArrayList<>();
        for (IconName iconName : iconNameList) {
            stringList.add(iconName.getName());
        }
        return stringList;
    }


}
