package com.torreren.tubo.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.db.TiAlbumDao;
import com.torreren.tubo.db.TiAlbumLabelDao;
import com.torreren.tubo.db.TiFaceDao;
import com.torreren.tubo.db.TiPhotoAlbumDao;
import com.torreren.tubo.db.TiPhotoFaceDao;
import com.torreren.tubo.db.TiPhotoSenceDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.Config;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.model.TiAlbumLabel;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoAlbum;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.model.TiPhotoSence;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.ui.bean.PhotoSearch;
import com.torreren.tubo.utils.BitmapUtils;
import com.torreren.tubo.utils.CommonUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.MD5Utils;
import com.torreren.tubo.utils.SharedPreferencesUtils;
import com.torreren.tubo.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Static helpers that change the album, label and face tables directly through the shared greenDAO
 * session, mixing DAO calls and raw SQL.
 */
public class SqliteUtils {

    /**
     * These handles are captured once at class initialization, so mDaoSession must already be set
     * before any member of this class is first used.
     */
    private static final Database db = SqliteUtils.mDaoSession.getDatabase();

    private static final TiFaceDao faceDao = SqliteUtils.mDaoSession.getTiFaceDao();
    private static final TiPhotoFaceDao photoFaceDao = SqliteUtils.mDaoSession.getTiPhotoFaceDao();
    private static final TiPhotoSenceDao senceDao = SqliteUtils.mDaoSession.getTiPhotoSenceDao();
    private static final TiAlbumDao albumDao = SqliteUtils.mDaoSession.getTiAlbumDao();
    private static final TiAlbumLabelDao albumLabelDao = SqliteUtils.mDaoSession.getTiAlbumLabelDao();
    private static final TiPhotoAlbumDao photoAlbumDao = SqliteUtils.mDaoSession.getTiPhotoAlbumDao();


    /**
     * Builds a new album folder from the old album's files plus newly picked photos, stores the
     * new row, then deletes the old folder; returns the new folder path. Type 0 writes a TiAlbum
     * with a config.json; any other type writes a TiPhotoAlbum holding the joined uuids.
     */
    public static String editAlbumByCustom(Context context, String oldAlbumPath, List<AlbumBean> list,
                                    String title, int expired, String des, int type) {
        if(type == 0) {
            LiveDataBus.get().with("CREATE_ALBUM_START").postValue(true);
        }else{
            LiveDataBus.get().with("CREATE_ALBUM_START_ACTION").postValue(true);
        }

        //生成新的json文件,新增和原有数据
        Log.d("SqliteUtils", "editAlbumByCustom:1.分类 新增和原有数据 duration:"+expired);
        List<String> oldAlbum = new ArrayList<>();
        List<Long> newPhotos = new ArrayList<>();
        List<String> uuids = new ArrayList<>();
        // Status 1 items are files inside the old album; every item's uuid is collected whatever
        // its status and drives the photo query below.
        if(list != null && list.size() > 0){
            for(AlbumBean albumBean : list){
                if(albumBean.getmStatus() == 0){
                    newPhotos.add(Long.valueOf(albumBean.getFileUuid()));
                }
                if(albumBean.getmStatus() == 1){
                    oldAlbum.add(albumBean.getFilePath());
                }
                uuids.add(albumBean.getUuid());
            }
        }

        Log.d("SqliteUtils", "editAlbumByCustom:2. 查询所有需要生成的照片");
        List<TiPhoto> photos = new ArrayList<>();
        Cursor cursor = getMediaWithoutEigenvalueByUUids(uuids);
        if(cursor != null){
            while (cursor.moveToNext()) {
                final TiPhoto tiPhoto = new TiPhoto();
                setTPWithoutEigenvalue(tiPhoto, cursor);
                photos.add(tiPhoto);
            }
            cursor.close();
        }

        // Used only for progress. With 3 old files and 5 new photos, count is 8 and new photo i=2
        // reports (3+2)*100/8 = 62. When count is 0 both loops are skipped, so nothing divides by
        // it.
        int count = oldAlbum.size() + photos.size();

        String fileName = FileUtils.generateRandomName();
        //生成目录
        File file1 = new File(Common.ALBUM_FOLDER + fileName);
        // A name clash gets exactly one retry with a fresh random name; isCreate is only logged.
        boolean isCreate = false;
        if(file1.exists()){
            fileName = FileUtils.generateRandomName();
            File file2 = new File(Common.ALBUM_FOLDER + fileName);
            isCreate = file2.mkdirs();
        }else {
            isCreate = file1.mkdirs();
        }

        Log.d("SqliteUtils", "editAlbumByCustom:3.删除原影集数据,创建文件夹："+isCreate);
        //删除旧数据
        String delalbum = "DELETE FROM TI_ALBUM WHERE SOURCE = ?";
        // Rows are matched by source folder, so every TI_ALBUM row pointing at the old folder
        // goes. The folder itself must survive until the copies below are done.
        db.execSQL(delalbum, new Object[]{oldAlbumPath});

        Log.d("SqliteUtils", "editAlbumByCustom:4.生成添加到数据库数据");
        String newAlbumPath = Common.ALBUM_FOLDER+fileName;
        TiAlbum album = new TiAlbum();
        TiPhotoAlbum photoAlbum = new TiPhotoAlbum();
        if(type == 0) {
            album.setName(title);
            album.setCreatedAt(System.currentTimeMillis());
            album.setCount(count);
            Log.d("SqliteUtils", "count-->>>" + count);
            album.setSource(Common.ALBUM_FOLDER + fileName);
            album.setPoster(Common.ALBUM_FOLDER + fileName + "/p_0");
            album.setZipPath("-1");
            album.setDuration(expired);
            album.setDes(des);
            // Needs a logged-in user; netUserData and its user must be non-null here.
            album.setUserId(Global.netUserData.getUser().getId());
        }else{
            photoAlbum.setName(title);
            photoAlbum.setDescribe(des);
            photoAlbum.setCreatedAt(System.currentTimeMillis());
            photoAlbum.setCount(count);
            Log.d("SqliteUtils", "count-->>>" + count);
            photoAlbum.setSource(Common.ALBUM_FOLDER + fileName);
            photoAlbum.setPoster(Common.ALBUM_FOLDER + fileName + "/p_0");
            photoAlbum.setZipPath("-1");
            photoAlbum.setDuration(expired);
            photoAlbum.setUserId(Global.netUserData.getUser().getId());
            // Holds every item's uuid, including old ones, not only the photos copied below.
            String uuidstr = StringUtils.join(",", uuids);
            Log.d("SqliteUtils", "uuids-->>>" + uuidstr);
            photoAlbum.setUuids(uuidstr);
        }
        // 生成json
        Log.d("SqliteUtils", "editAlbumByCustom:5.生成json数据");
        Config config = new Config();
        config.setId(0);
        config.setDuration(expired);
        config.setNeedAiAnimation(0);
        config.setNeedBeauty(0);
        List<Config.PhotosDTO> photosDTOList = new ArrayList<>();
        //复制原来影集图片
        Log.d("SqliteUtils", "editAlbumByCustom:6.拷贝原有影集图片");
        if(oldAlbum.size() > 0){
            // Old file names are looked up in the old folder's config.json, which is read before
            // that folder is deleted at the end.
            ConfigModel configModel = JsonUtils.parseConfig(oldAlbumPath + "/config.json");
            for(int i = 0;i < oldAlbum.size(); i++){
                // Names come from the count of successful copies, so failed copies leave no gap
                // and p_0 is the first file that made it, which the poster path relies on.
                String filePath = "/p_" + photosDTOList.size();

                String[] split = oldAlbum.get(i).split("/");
                boolean status = FileUtils.copyFile(oldAlbum.get(i), Common.ALBUM_FOLDER +fileName+filePath);
                if(status){
                    Config.PhotosDTO photosDTO = new Config.PhotosDTO();
                    for(int j = 0; j < configModel.getPhotos().size(); j++){
                        // Matches on the last path segment, e.g. "/p_3". If several entries match,
                        // the last one wins; with no match the entry keeps only its new path.
                        if(configModel.getPhotos().get(j).getPath().equals("/"+split[split.length - 1])){
                            photosDTO.setFaces(configModel.getPhotos().get(j).getFaces());
                            photosDTO.setRealPath(configModel.getPhotos().get(j).getRealPath());
                            photosDTO.setUuid(configModel.getPhotos().get(j).getUuid());
                            photosDTO.setType(configModel.getPhotos().get(j).getType());
                            photosDTO.setLocationCountry(configModel.getPhotos().get(j).getLocationCountry());
                            photosDTO.setLocationProvince(configModel.getPhotos().get(j).getLocationProvince());
                            photosDTO.setLocationDistrict(configModel.getPhotos().get(j).getLocationDistrict());
                            photosDTO.setLocationCity(configModel.getPhotos().get(j).getLocationCity());
                            photosDTO.setCreatedAt(configModel.getPhotos().get(j).getCreatedAt());
                            photosDTO.setSize(configModel.getPhotos().get(j).getSize());
                            photosDTO.setScenes(configModel.getPhotos().get(j).getScenes());
                        }
                    }
                    photosDTO.setPath(filePath);
                    photosDTOList.add(photosDTO);
                }

                // Stays below 100 inside the loops; completion is signalled by the DONE event.
                PhotoSearch photoSearch = new PhotoSearch(i*100/count, 100);
                if(type == 0) {
                    LiveDataBus.get().with("CREATE_ALBUM_ING").postValue(photoSearch);
                }else{
                    LiveDataBus.get().with("CREATE_ALBUM_ACTION").postValue(photoSearch);
                }
            }
        }

        Log.d("SqliteUtils", "editAlbumByCustom:7.拷贝新增图片");
        // New photos are copied only for type 0; other types reference them through the stored
        // uuids and poster path.
        if(type == 0) {
            //复制新图片
            for (int i = 0; i < photos.size(); i++) {
                String filePath = "/p_" + photosDTOList.size();

                boolean status = false;
                // files above 5 MB are downscaled instead of copied
                if (photos.get(i).size > 5242880) {
                    // Decoded within 1920x1920. The recorded width and height are replaced so the
                    // config's size matches the written file. They keep the database values if
                    // decoding returns null.
                    Bitmap bitmap = CommonUtils.decodeBitmapFromFile(photos.get(i).path, 1920, 1920);
                    if (bitmap != null) {
                        photos.get(i).width = bitmap.getWidth();
                        photos.get(i).height = bitmap.getHeight();
                    }

                    File result = BitmapUtils.savePicToLocal(bitmap, filePath, Common.ALBUM_FOLDER + fileName);
                    status = result != null && result.exists();
                } else {
                    status = FileUtils.copyFile(photos.get(i).path, Common.ALBUM_FOLDER + fileName + filePath);
                }
                if (status) {
                    Config.PhotosDTO photosDTO = new Config.PhotosDTO();
                    photosDTO.setType(photos.get(i).media);
                    photosDTO.setRealPath(photos.get(i).getPath());
                    photosDTO.setUuid(photos.get(i).getUuid());
                    photosDTO.setLocationCountry(photos.get(i).location_country);
                    photosDTO.setLocationProvince(photos.get(i).location_province);
                    photosDTO.setLocationDistrict(photos.get(i).location_district);
                    photosDTO.setLocationCity(photos.get(i).location_city);
                    photosDTO.setCreatedAt(photos.get(i).updated_at);
                    // Media 0 is a still image. Any other media value records the source path as
                    // videoPath and sets no path, size, faces or scenes.
                    if (photos.get(i).media == 0) {
                        photosDTO.setPath(filePath);
                        List<Integer> sizeList = new ArrayList<>();
                        sizeList.add(photos.get(i).width);
                        sizeList.add(photos.get(i).height);
                        photosDTO.setSize(sizeList);

                        //查询人脸数据
                        List<TiFace> faces = faceDao.queryBuilder().where(TiFaceDao.Properties.PhotoId.eq(photos.get(i).uuid)).list();
                        List<List<Float>> faceList = new ArrayList<>();
                        for (int j = 0; j < faces.size(); j++) {
                            // Each face is stored as [x, y, w, h], in the order the config
                            // expects.
                            List<Float> face = new ArrayList<>();
                            face.add(faces.get(j).getX());
                            face.add(faces.get(j).getY());
                            face.add(faces.get(j).getW());
                            face.add(faces.get(j).getH());
                            faceList.add(face);
                        }
                        photosDTO.setFaces(faceList);

                        //查询场景数据
                        List<TiPhotoSence> scenes = senceDao.queryBuilder().where(TiPhotoSenceDao.Properties.Uuid.eq(photos.get(i).uuid)).list();
                        List<Integer> scene = new ArrayList<>();
                        for (int j = 0; j < scenes.size(); j++) {
                            scene.add(scenes.get(j).scenes_id);
                        }
                        photosDTO.setScenes(scene);
                    } else {
                        photosDTO.setVideoPath(photos.get(i).path);
                    }
                    photosDTOList.add(photosDTO);
                }
                PhotoSearch photoSearch = new PhotoSearch((oldAlbum.size() + i)*100/count, 100);
                if(type == 0) {
                    LiveDataBus.get().with("CREATE_ALBUM_ING").postValue(photoSearch);
                }else{
                    LiveDataBus.get().with("CREATE_ALBUM_ACTION").postValue(photoSearch);
                }
            }

            config.setPhotos(photosDTOList);
            String jsonpath = Common.ALBUM_FOLDER +fileName+ "/config.json";
            FileUtils.saveFile(jsonpath, JSON.toJSONString(config));

            // Replaces the planned count with the number of files actually written.
            album.setCount(photosDTOList.size());
            album.setPrecent(100);
            // The MD5 is taken after the file is saved, so it covers the final config.json.
            album.setMd5(MD5Utils.getFileMD5(jsonpath));
            albumDao.insert(album);
        }

        // Here the count covers only copied old files. The poster is overwritten with the first
        // new photo's original path rather than a file in the new folder.
        if(type != 0){
            photoAlbum.setCount(photosDTOList.size());
            if(photos.size() > 0){
                photoAlbum.setPoster(photos.get(0).path);
            }
            photoAlbum.setPrecent(100);
            photoAlbumDao.insert(photoAlbum);
        }

        if(type == 0) {
            LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
        }else{
            LiveDataBus.get().with("CREATE_ALBUM_DONE_ACTION").postValue(true);
        }

        Log.d("SqliteUtils", "editAlbumByCustom:8.删除原有影集");
        // Runs last, after the new row is inserted and DONE is posted. An empty path skips
        // deletion.
        if(!TextUtils.isEmpty(oldAlbumPath)){
            FileUtils.deleteFile(new File(oldAlbumPath));
        }

        return newAlbumPath;
    }

    /**
     * Zip path is keyed by source folder. detachAll clears greenDAO's cached entities so later
     * loads see the raw SQL change.
     */
    public static void updateAlbums(String album, String zip){
        String update = "UPDATE TI_ALBUM SET zip_path = ? WHERE SOURCE = ?;";
        Log.d("SqliteUtils", "updateAlbums:"+update);
        db.execSQL(update, new Object[]{zip, album});
        albumDao.detachAll();
    }

    /**
     * Also clears cached entities, since the update bypasses the DAO.
     */
    public static void updateAlbumsState(long id, int state){
        String update = "UPDATE TI_ALBUM SET STATUS = '" + state +"' WHERE _id = '"+id+"';";
        Log.d("SqliteUtils", "updateAlbums:"+update);
        db.execSQL(update);
        albumDao.detachAll();
    }

    public static void updateAlbumTitle(long id, String title){
        String update = "UPDATE TI_ALBUM SET NAME = ? WHERE _id = " + id + ";";
        db.execSQL(update, new Object[]{title});
        albumDao.detachAll();
    }

    /**
     * Returns -1 when a label with this name exists, otherwise the new row id. Sort 9 places user
     * labels after the built-in ones, which use 0 to 6.
     */
    public static long addAlbumLabel(String label){
        List<TiAlbumLabel> users = albumLabelDao.queryBuilder()
                .where(TiAlbumLabelDao.Properties.Name.eq(label))
                .list();
        if(users.size() > 0){
            return -1;
        }else{
            TiAlbumLabel albumLabel = new TiAlbumLabel();
            albumLabel.setName(label);
            albumLabel.setLocked(0);
            albumLabel.setSort(9);
            albumLabel.setCreatedAt(System.currentTimeMillis());
            return albumLabelDao.insert(albumLabel);
        }
    }

    public static void updateAlbumLabel(long id, long labelId){
        String update = "UPDATE TI_ALBUM SET LABEL_ID = " + labelId +" WHERE _id = "+id+";";
        db.execSQL(update);
        albumDao.detachAll();
    }

    public static List<TiAlbumLabel> queryAlbumLabels(){
        List<TiAlbumLabel> list = albumLabelDao.queryBuilder()
                .orderAsc(TiAlbumLabelDao.Properties.Sort)
                .list();
        return list;
    }

    /**
     * Only unlocked rows are removed, so built-in labels with locked 1 survive a delete by name.
     */
    public static void deleteAlbumLabel(String label){
        List<TiAlbumLabel> list = albumLabelDao.queryBuilder().where(TiAlbumLabelDao.Properties.Name.eq(label)).list();
        if(list.size() > 0){
            for(int i = 0; i < list.size(); i++){
                if(list.get(i).getLocked() == 0){
                    albumLabelDao.delete(list.get(i));
                }
            }
        }
    }

    /**
     * Rebuilds the built-in labels. Existing locked rows are deleted first so repeated calls leave
     * no duplicates, and user labels are untouched.
     */
    public static void initLabels(Context context){
        List<TiAlbumLabel> list = albumLabelDao.queryBuilder().where(TiAlbumLabelDao.Properties.Locked.eq(1)).list();
        if(list.size() > 0){
            db.execSQL("DELETE FROM TI_ALBUM_LABEL WHERE LOCKED = 1");
        }

        String[] strs = {context.getString(R.string.common_qinzi),context.getString(R.string.common_airen),
                context.getString(R.string.common_hejiafu),context.getString(R.string.common_youren),
                context.getString(R.string.common_baobao),context.getString(R.string.common_qinren),
                context.getString(R.string.common_fumu)};

        // The bound must match the length of strs; sort takes the array index, so the order of
        // strs is the display order.
        for(int i = 0; i < 7; i++){
            TiAlbumLabel albumLabel = new TiAlbumLabel();
            albumLabel.setName(strs[i]);
            albumLabel.setLocked(1);
            albumLabel.setSort(i);
            albumLabel.setCreatedAt(System.currentTimeMillis());
            albumLabelDao.insert(albumLabel);
        }

        // Set only after all inserts have run.
        SharedPreferencesUtils.setParam(context, "LABEL_INIT", true);
    }

    public static void InsertAlbum(List<TiAlbum> list){
        for(TiAlbum tiAlbum : list){
            albumDao.insert(tiAlbum);
        }
    }

    /**
     * Hidden faces whose SAME_WITH equals their own LABEL_ID, as raw column names, ordered by
     * count, highest first.
     */
    public static List<FamilyBean> queryHiddenHumans(){
        List<TiPhotoFace> list = photoFaceDao.queryBuilder()
                .where(TiPhotoFaceDao.Properties.Hidden.eq(1),
                        new WhereCondition.StringCondition("SAME_WITH = LABEL_ID"))
                .list();
        List<FamilyBean> familyBeans = new ArrayList<>();
        list.sort((face, other) -> other.count - face.count);
        for(int i = 0; i < list.size(); i++){
            FamilyBean familyBean = new FamilyBean();
            familyBean.setType(2);
            familyBean.setRelationId(list.get(i).relationId);
            familyBean.setFileUuid(list.get(i).id);
            familyBean.setNumber(list.get(i).count);
            familyBean.setFilePath(list.get(i).path);
            familyBean.setLabelId(list.get(i).labelId);
            // An empty title falls back to a localized placeholder name.
            familyBean.setFileName(TextUtils.isEmpty(list.get(i).title) ? TorrerenApp.getContext().getString(R.string.other_who_is_he) : list.get(i).title);
            familyBean.setCheck(false);

            familyBeans.add(familyBean);
        }

        return familyBeans;
    }

    public static void updatePhotoCount(int labelId){
        List<TiFace> list = faceDao.queryBuilder()
                .where(new WhereCondition.StringCondition("PHOTO_FACE = " + labelId +" GROUP by PHOTO_ID"))
                .list();
        Log.d("SqliteUtils", "labelId = " + labelId + ",list = "+ list.size());
    }
}
