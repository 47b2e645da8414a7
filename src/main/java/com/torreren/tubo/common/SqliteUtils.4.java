package com.torreren.tubo.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torreren.tubo.db.TiAiAlbumDao;
import com.torreren.tubo.db.TiAlbumDao;
import com.torreren.tubo.db.TiFaceDao;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.db.TiPhotoSenceDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.model.Config;
import com.torreren.tubo.model.TiAiAlbum;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoSence;
import com.torreren.tubo.ui.bean.AlbumBean;
import com.torreren.tubo.ui.bean.PhotoSearch;
import com.torreren.tubo.utils.BitmapUtils;
import com.torreren.tubo.utils.CommonUtils;
import com.torreren.tubo.utils.FileUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.MD5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.database.Database;

/**
 * 数据库操作工具类
 */
public class SqliteUtils {
    /**
     * These DAO handles are read once when the class loads, so the DAO session must already exist
     * before any method here is first called.
     */
    private static final Database db = mDaoSession.getDatabase();

    public static final TiPhotoDao photoDao = mDaoSession.getTiPhotoDao();

    private static final TiFaceDao faceDao = mDaoSession.getTiFaceDao();

    private static final TiPhotoSenceDao senceDao = mDaoSession.getTiPhotoSenceDao();

    private static final TiAlbumDao albumDao = mDaoSession.getTiAlbumDao();
    private static final TiAiAlbumDao aiAlbumDao = mDaoSession.getTiAiAlbumDao();

    /**
     * 按人像照片集团录入
     */
    public static void createAlbumByCustom(Context context, List<AlbumBean> faceIDs,String name,int duration) {
        // Only these entry points post the start event; callers of createAlbum directly get
        // progress and done events but no start.
        LiveDataBus.get().with("CREATE_ALBUM_START").postValue(true);
        List<Long> ids = new ArrayList<>();
        for (AlbumBean bean : faceIDs) {
            ids.add(Long.valueOf(bean.getFileUuid()));
        }
        List<TiPhoto> photos = photoDao.queryBuilder()
                .where(TiPhotoDao.Properties.Id.in(ids), TiPhotoDao.Properties.Is_deleted.eq(0))
                .list();
        createAlbum(context, photos,name,duration);
    }

    /**
     * 按人像照片集团录入
     */
    public static void createAlbumByCustom(Context context, List<AlbumBean> faceIDs,String name,int duration,String des) {
        LiveDataBus.get().with("CREATE_ALBUM_START").postValue(true);
        List<Long> ids = new ArrayList<>();
        for (AlbumBean bean : faceIDs) {
            ids.add(Long.valueOf(bean.getFileUuid()));
        }
        List<TiPhoto> photos = photoDao.queryBuilder()
                .where(TiPhotoDao.Properties.Id.in(ids), TiPhotoDao.Properties.Is_deleted.eq(0))
                .list();
        createAlbum(context, photos,name,duration,des);
    }

    /**
     * Copies up to 100 items into a new random album folder, writes config.json there, then
     * inserts the album row. Every static synchronized method here shares the class lock, so album
     * creation and the AI album deletion run one at a time.
     */
    public synchronized static void createAlbum(Context context, List<TiPhoto> photos,String name,int duration,String des) {


        int count = 0;
        String nameF = FileUtils.generateRandomName();
        File file = new File(Common.ALBUM_FOLDER + nameF);
        boolean file_i;
        // If the first random name is taken, one fresh name is drawn; the mkdirs result is only
        // logged, never checked.
        if (file.exists()) {
            nameF = FileUtils.generateRandomName();
            File file_1 = new File(Common.ALBUM_FOLDER + nameF);
            file_i = file_1.mkdirs();

        } else {
            file_i = file.mkdirs();
        }
        Log.i("SqliteUtils", "创建文件夹：" + file_i);
        TiAlbum album = new TiAlbum();
        album.setDes(des);
        album.setName(name);
        album.setCreatedAt(System.currentTimeMillis());
        album.setSource(Common.ALBUM_FOLDER + nameF);
        // The poster always points at p_0, which exists only if at least one item was stored.
        album.setPoster(Common.ALBUM_FOLDER + nameF + "/p_" + 0);

        album.setZipPath("-1");
        album.setDuration(duration);

        // Needs a logged-in user; a missing user or user data throws here before any row is
        // written.
        album.setUserId(Global.netUserData.getUser().getId());

        Config config = new Config();
        config.setId(0);
        config.setDuration(duration);

        config.setNeedAiAnimation(0);
        config.setNeedBeauty(0);

        List<Config.PhotosDTO> mAlbumBeans = new ArrayList<>();
        // Caps the album at 100 items; an empty list gives 0, so the loop and the progress
        // division never run.
        int count_max = Math.min(photos.size(), 100);

        for (; count < count_max; count++) {
            boolean isY = false;
            // Files are numbered by stored entries, not by loop index, so a failed item leaves no
            // gap and its name is reused by the next one.
            String photoName = "/p_" + mAlbumBeans.size();
            // The threshold is 5 MiB, 5,242,880 bytes; anything larger is re-encoded rather than
            // copied.
            if (photos.get(count).size > 1024 * 1024 * 5) {
                // large photos are downscaled before being stored in the album folder
                Bitmap bitmap = CommonUtils.decodeBitmapFromFile(photos.get(count).path, 1920, 1920);
                if (bitmap != null) {
                    // Width and height are overwritten on the caller's TiPhoto so the size written
                    // to the config matches the downscaled file.
                    photos.get(count).width = bitmap.getWidth();
                    photos.get(count).height = bitmap.getHeight();
                }
                File file1 = BitmapUtils.savePicToLocal(bitmap, photoName, Common.ALBUM_FOLDER + nameF);
                if (file1 != null && file1.exists()) {
                    isY = true;
                }
            } else {
                isY = FileUtils.copyFile(photos.get(count).path, Common.ALBUM_FOLDER + nameF + photoName);
            }
            // Items that could not be written to the folder are left out of the config and of the
            // album count.
            if (isY) {
                Config.PhotosDTO photosDTO = new Config.PhotosDTO();
                photosDTO.setRealPath(photos.get(count).path);
                photosDTO.setType(photos.get(count).media);
                photosDTO.setLocationCountry(photos.get(count).location_country);
                photosDTO.setLocationProvince(photos.get(count).location_province);
                photosDTO.setLocationDistrict(photos.get(count).location_district);
                photosDTO.setLocationCity(photos.get(count).location_city);
                // updated_at is scaled by 1000, so a value of 1,700,000,000 becomes
                // 1,700,000,000,000.
                photosDTO.setCreatedAt(photos.get(count).updated_at * 1000L);

                // Only media 0 gets a folder path, size, faces and scenes; other media keep just a
                // pointer to the source file.
                if (photos.get(count).media == 0) {
                    photosDTO.setPath(photoName);
                    photosDTO.setUuid(photos.get(count).getUuid());

                    List<Integer> size = new ArrayList<>();
                    size.add(photos.get(count).width);
                    size.add(photos.get(count).height);
                    photosDTO.setSize(size);

                    // Faces are matched by PhotoId against the photo's uuid, not its numeric Id.
                    List<TiFace> faces = faceDao.queryBuilder()
                            .where(TiFaceDao.Properties.PhotoId.eq(photos.get(count).uuid))
                            .list();
                    List<List<Float>> fact = new ArrayList<>();
                    // Each face becomes a four-number list in x, y, w, h order.
                    for (int i = 0; i < faces.size(); i++) {
                        List<Float> f = new ArrayList<>();
                        f.add(faces.get(i).getX());
                        f.add(faces.get(i).getY());
                        f.add(faces.get(i).getW());
                        f.add(faces.get(i).getH());
                        fact.add(f);
                    }
                    photosDTO.setFaces(fact);

                    List<TiPhotoSence> sences = senceDao.queryBuilder()
                            .where(TiPhotoSenceDao.Properties.Uuid.eq(photos.get(count).uuid))
                            .list();
                    List<Integer> scenesList = new ArrayList<>();
                    for (int i = 0; i < sences.size(); i++) {
                        scenesList.add(sences.get(i).scenes_id);
                    }
                    photosDTO.setScenes(scenesList);
                } else {
                    photosDTO.setVideoPath(photos.get(count).path);
                }
                mAlbumBeans.add(photosDTO);
            }
            // Progress is reported before count increments, so with 4 items it reads 0, 25, 50, 75
            // and never 100; completion is signalled by the done event.
            PhotoSearch search = new PhotoSearch(100 * count / count_max, 100);
            LiveDataBus.get().with("CREATE_ALBUM_ING").postValue(search);
        }
        config.setPhotos(mAlbumBeans);
        String path = Common.ALBUM_FOLDER + nameF + "/config.json";

        // The config must be saved before hashing, since the MD5 is taken from the written file.
        FileUtils.saveFile(path, JSON.toJSONString(config));
        // Counts stored entries, which can be fewer than the photos passed in.
        album.setCount(mAlbumBeans.size());
        album.setPrecent(100);
        album.setMd5(MD5Utils.getFileMD5(path));
        albumDao.insert(album);
        LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
    }

    /**
     * Same as the overload with a description, but leaves the album description unset.
     */
    public synchronized static void createAlbum(Context context, List<TiPhoto> photos,String name,int duration) {
        int count = 0;
        String nameF = FileUtils.generateRandomName();
        File file = new File(Common.ALBUM_FOLDER + nameF);
        boolean file_i;
        if (file.exists()) {
            nameF = FileUtils.generateRandomName();
            File file_1 = new File(Common.ALBUM_FOLDER + nameF);
            file_i = file_1.mkdirs();
        } else {
            file_i = file.mkdirs();
        }
        Log.i("SqliteUtils", "创建文件夹：" + file_i);
        TiAlbum album = new TiAlbum();
        album.setName(name);
        album.setCreatedAt(System.currentTimeMillis());
        album.setSource(Common.ALBUM_FOLDER + nameF);
        album.setPoster(Common.ALBUM_FOLDER + nameF + "/p_" + 0);
        album.setZipPath("-1");
        album.setDuration(duration);

        album.setUserId(Global.netUserData.getUser().getId());

        Config config = new Config();
        config.setId(0);
        config.setDuration(duration);

        config.setNeedAiAnimation(0);
        config.setNeedBeauty(0);

        List<Config.PhotosDTO> mAlbumBeans = new ArrayList<>();

        int count_max = Math.min(photos.size(), 100);

        for (; count < count_max; count++) {

            boolean isY = false;
            String photoName = "/p_" + mAlbumBeans.size();
            if (photos.get(count).size > 1024 * 1024 * 5) {
                // large photos are downscaled before being stored in the album folder
                Bitmap bitmap = CommonUtils.decodeBitmapFromFile(photos.get(count).path, 1920, 1920);
                if (bitmap != null) {
                    photos.get(count).width = bitmap.getWidth();
                    photos.get(count).height = bitmap.getHeight();
                }
                File file1 = BitmapUtils.savePicToLocal(bitmap, photoName, Common.ALBUM_FOLDER + nameF);
                if (file1 != null && file1.exists()) {
                    isY = true;
                }
            } else {
                isY = FileUtils.copyFile(photos.get(count).path, Common.ALBUM_FOLDER + nameF + photoName);
            }
            if (isY) {
                Config.PhotosDTO photosDTO = new Config.PhotosDTO();
                photosDTO.setType(photos.get(count).media);
                photosDTO.setLocationCountry(photos.get(count).location_country);
                photosDTO.setLocationProvince(photos.get(count).location_province);
                photosDTO.setLocationDistrict(photos.get(count).location_district);
                photosDTO.setLocationCity(photos.get(count).location_city);
                photosDTO.setCreatedAt(photos.get(count).updated_at * 1000L);
                photosDTO.setRealPath(photos.get(count).getPath());
                if (photos.get(count).media == 0) {
                    photosDTO.setPath(photoName);

                    List<Integer> size = new ArrayList<>();
                    size.add(photos.get(count).width);
                    size.add(photos.get(count).height);
                    photosDTO.setSize(size);
                    List<TiFace> faces = faceDao.queryBuilder()
                            .where(TiFaceDao.Properties.PhotoId.eq(photos.get(count).uuid))
                            .list();
                    List<List<Float>> fact = new ArrayList<>();
                    for (int i = 0; i < faces.size(); i++) {
                        List<Float> f = new ArrayList<>();
                        f.add(faces.get(i).getX());
                        f.add(faces.get(i).getY());
                        f.add(faces.get(i).getW());
                        f.add(faces.get(i).getH());
                        fact.add(f);
                    }
                    photosDTO.setFaces(fact);
                    List<TiPhotoSence> sences = senceDao.queryBuilder()
                            .where(TiPhotoSenceDao.Properties.Uuid.eq(photos.get(count).uuid))
                            .list();
                    List<Integer> scenesList = new ArrayList<>();
                    for (int i = 0; i < sences.size(); i++) {
                        scenesList.add(sences.get(i).scenes_id);
                    }
                    photosDTO.setScenes(scenesList);
                } else {
                    photosDTO.setVideoPath(photos.get(count).path);
                }
                mAlbumBeans.add(photosDTO);
            }
            PhotoSearch search = new PhotoSearch(100 * count / count_max, 100);
            LiveDataBus.get().with("CREATE_ALBUM_ING").postValue(search);
        }
        config.setPhotos(mAlbumBeans);
        String path = Common.ALBUM_FOLDER + nameF + "/config.json";

        FileUtils.saveFile(path, JSON.toJSONString(config));
        album.setCount(mAlbumBeans.size());
        album.setPrecent(100);
        album.setMd5(MD5Utils.getFileMD5(path));
        albumDao.insert(album);
        LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
    }

    /**
     * Same flow without a Context, tagging the album with save_id.
     */
    public synchronized static void createAlbum(List<TiPhoto> photos,String name,int duration,long save_id) {

        int count = 0;
        String nameF = FileUtils.generateRandomName();
        File file = new File(Common.ALBUM_FOLDER + nameF);
        boolean file_i;
        if (file.exists()) {
            nameF = FileUtils.generateRandomName();
            File file_1 = new File(Common.ALBUM_FOLDER + nameF);
            file_i = file_1.mkdirs();
        } else {
            file_i = file.mkdirs();
        }
        Log.i("SqliteUtils", "创建文件夹：" + file_i);
        TiAlbum album = new TiAlbum();
        album.setSave_id(save_id);
        album.setName(name);
        album.setCreatedAt(System.currentTimeMillis());
        album.setSource(Common.ALBUM_FOLDER + nameF);
        album.setPoster(Common.ALBUM_FOLDER + nameF + "/p_" + 0);
        album.setZipPath("-1");
        album.setDuration(duration);

        album.setUserId(Global.netUserData.getUser().getId());

        Config config = new Config();
        config.setId(0);
        config.setDuration(duration);

        config.setNeedAiAnimation(0);
        config.setNeedBeauty(0);

        List<Config.PhotosDTO> mAlbumBeans = new ArrayList<>();

        int count_max = Math.min(photos.size(), 100);
        for (; count < count_max; count++) {

            boolean isY = false;
            String photoName = "/p_" + mAlbumBeans.size();
            if (photos.get(count).size > 1024 * 1024 * 5) {
                // large photos are downscaled before being stored in the album folder
                Bitmap bitmap = CommonUtils.decodeBitmapFromFile(photos.get(count).path, 1920, 1920);
                if (bitmap != null) {
                    photos.get(count).width = bitmap.getWidth();
                    photos.get(count).height = bitmap.getHeight();
                }
                File file1 = BitmapUtils.savePicToLocal(bitmap, photoName, Common.ALBUM_FOLDER + nameF);
                if (file1 != null && file1.exists()) {
                    isY = true;
                }
            } else {
                isY = FileUtils.copyFile(photos.get(count).path, Common.ALBUM_FOLDER + nameF + photoName);
            }
            if (isY) {
                Config.PhotosDTO photosDTO = new Config.PhotosDTO();
                photosDTO.setType(photos.get(count).media);
                photosDTO.setRealPath(photos.get(count).getPath());
                photosDTO.setLocationCountry(photos.get(count).location_country);
                photosDTO.setLocationProvince(photos.get(count).location_province);
                photosDTO.setLocationDistrict(photos.get(count).location_district);
                photosDTO.setLocationCity(photos.get(count).location_city);
                // updated_at is stored here as it stands, without scaling.
                photosDTO.setCreatedAt(photos.get(count).updated_at);

                if (photos.get(count).media == 0) {
                    photosDTO.setPath(photoName);

                    List<Integer> size = new ArrayList<>();
                    size.add(photos.get(count).width);
                    size.add(photos.get(count).height);
                    photosDTO.setSize(size);
                    List<TiFace> faces = faceDao.queryBuilder()
                            .where(TiFaceDao.Properties.PhotoId.eq(photos.get(count).uuid))
                            .list();
                    List<List<Float>> fact = new ArrayList<>();
                    for (int i = 0; i < faces.size(); i++) {
                        List<Float> f = new ArrayList<>();
                        f.add(faces.get(i).getX());
                        f.add(faces.get(i).getY());
                        f.add(faces.get(i).getW());
                        f.add(faces.get(i).getH());
                        fact.add(f);
                    }
                    photosDTO.setFaces(fact);
                    List<TiPhotoSence> sences = senceDao.queryBuilder()
                            .where(TiPhotoSenceDao.Properties.Uuid.eq(photos.get(count).uuid))
                            .list();
                    List<Integer> scenesList = new ArrayList<>();
                    for (int i = 0; i < sences.size(); i++) {
                        scenesList.add(sences.get(i).scenes_id);
                    }
                    photosDTO.setScenes(scenesList);
                    // The uuid is set only on media 0 entries.
                    photosDTO.setUuid(photos.get(count).getUuid());
                } else {
                    photosDTO.setVideoPath(photos.get(count).path);
                }
                mAlbumBeans.add(photosDTO);
            }
            PhotoSearch search = new PhotoSearch(100 * count / count_max, 100);
            LiveDataBus.get().with("CREATE_ALBUM_ING").postValue(search);
        }
        config.setPhotos(mAlbumBeans);
        String path = Common.ALBUM_FOLDER + nameF + "/config.json";

        FileUtils.saveFile(path, JSON.toJSONString(config));
        album.setCount(mAlbumBeans.size());
        album.setPrecent(100);
        album.setMd5(MD5Utils.getFileMD5(path));
        albumDao.insert(album);
        LiveDataBus.get().with("CREATE_ALBUM_DONE").postValue(true);
    }

    /**
     * Stores only the photo Ids and album settings; no files are copied. A null or empty list
     * returns without posting any event.
     */
    public synchronized static void createAlbumByNli(Context context, List<TiPhoto> photos,String name,int duration) {
        if (photos == null||photos.size()==0) {
            return;
        }
        TiAiAlbum tiAiAlbum = new TiAiAlbum();
        tiAiAlbum.setCreated_time(System.currentTimeMillis());
        tiAiAlbum.setDuration(duration);
        tiAiAlbum.setName(name);
        List<Long> idlist = new ArrayList<>();
        for (TiPhoto photo : photos) {
            idlist.add(photo.id);
        }
        tiAiAlbum.setImgIds(idlist);
        // insertOrReplace overwrites any row whose key matches this album's.
        aiAlbumDao.insertOrReplace(tiAiAlbum);
        LiveDataBus.get().with("CREATE_AI_ALBUM_DOWN").postValue(true);
    }

    /**
     * Soft-deletes every row in the AI album table; there is no filter, so all AI albums are
     * marked deleted at once.
     */
    public synchronized static void deleteAiAlbum() {
        db.execSQL("update TI_AI_ALBUM set  IS_DELETED = "+1+";");
        Log.i("SqliteUtils", "删除nli聚类影集");
    }

}
