package com.torreren.tubo.common;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.torreren.tubo.db.TiAiAlbumDao;
import com.torreren.tubo.db.TiAlbumDao;
import com.torreren.tubo.db.TiPhotoAlbumDao;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.db.TiPhotoSenceDao;
import com.torreren.tubo.db.TiSceneDao;
import com.torreren.tubo.model.TiAiAlbum;
import com.torreren.tubo.model.TiAlbum;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoAlbum;
import com.torreren.tubo.model.TiPhotoSence;
import com.torreren.tubo.model.TiScene;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.bean.PhotoAlbumBean;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.ScenesUtil;
import com.torreren.tubo.utils.StringUtils;
import com.torreren.tubo.utils.TimeUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class SqliteUtils {

	/**
	 * These DAOs are read once when the class initializes, so mDaoSession must already be set
	 * before SqliteUtils is first used, and a later session is not picked up.
	 */
	private static final Database db = SqliteUtils.mDaoSession.getDatabase();
	public static final TiPhotoDao photoDao = SqliteUtils.mDaoSession.getTiPhotoDao();
	private static final TiPhotoSenceDao senceDao = SqliteUtils.mDaoSession.getTiPhotoSenceDao();
	private static final TiAlbumDao albumDao = SqliteUtils.mDaoSession.getTiAlbumDao();
	private static final TiPhotoAlbumDao photoAlbumDao = SqliteUtils.mDaoSession.getTiPhotoAlbumDao();
	private static final TiAiAlbumDao aiAlbumDao = SqliteUtils.mDaoSession.getTiAiAlbumDao();
	private static final TiSceneDao nliSceneDao = SqliteUtils.mDaoSession.getTiSceneDao();

	public static List<TiPhoto> queryNliSceneImg(int label) {
		ArrayList<TiPhoto> photos = new ArrayList<>();
		TiScene scene = nliSceneDao.queryBuilder().where(TiSceneDao.Properties.Label.eq(label)).unique();
		Gson gson = new Gson();
		if (scene != null && !TextUtils.isEmpty(scene.getImgIds().trim())) {
			// The parsed array only confirms the list is non-empty; the ids themselves come from
			// the raw string.
			Long[] split = gson.fromJson(scene.getImgIds(), Long[].class);
			if (split != null && split.length > 0) {
				// The JSON text is reused as the IN list with its brackets stripped, e.g. "[3, 7]"
				// becomes "3, 7" and the query runs with IN (3, 7).
				String sql = "SELECT * FROM TI_PHOTO where _id in (" + scene.getImgIds().trim().replace("[", "").replace("]", "") + ");";
				Cursor cursor = db.rawQuery(sql, null);

				TiPhoto tiPhoto;
				while (cursor.moveToNext()) {
					tiPhoto = new TiPhoto();
					// Columns are read by position, so indices 0 to 50 rely on the physical column
					// order of TI_PHOTO; adding or moving a column shifts every read below.
					tiPhoto.setId(cursor.getLong(0));
					tiPhoto.setUuid(cursor.getString(1));
					tiPhoto.setName(cursor.getString(2));
					tiPhoto.setMedia(cursor.getInt(3));
					tiPhoto.setWidth(cursor.getInt(4));
					tiPhoto.setHeight(cursor.getInt(5));
					tiPhoto.setRotation(cursor.getInt(6));
					tiPhoto.setDate(cursor.getString(7));
					tiPhoto.setYear(cursor.getInt(8));
					tiPhoto.setMonth(cursor.getInt(9));
					tiPhoto.setDay(cursor.getInt(10));
					tiPhoto.setC_year(cursor.getString(11));
					tiPhoto.setC_month(cursor.getString(12));
					tiPhoto.setC_day(cursor.getString(13));
					tiPhoto.setWeek(cursor.getString(14));
					tiPhoto.setWeek_count(cursor.getInt(15));
					tiPhoto.setShengxiao(cursor.getString(16));
					tiPhoto.setLatitude(cursor.getDouble(17));
					tiPhoto.setLongitude(cursor.getDouble(18));
					tiPhoto.setLocation_country(cursor.getString(19));
					tiPhoto.setLocation_province(cursor.getString(20));
					tiPhoto.setLocation_city(cursor.getString(21));
					tiPhoto.setLocation_district(cursor.getString(22));
					tiPhoto.setCreated_at(cursor.getLong(23));
					tiPhoto.setTaken_at(cursor.getLong(24));
					tiPhoto.setUpdated_at(cursor.getLong(25));
					tiPhoto.setScanned_at(cursor.getLong(26));
					tiPhoto.setFaced_at(cursor.getLong(27));
					tiPhoto.setQuality(cursor.getFloat(28));
					tiPhoto.setFilm(cursor.getInt(29));
					tiPhoto.setFestival(cursor.getString(30));
					tiPhoto.setJieqi(cursor.getString(31));
					tiPhoto.setPath(cursor.getString(32));
					tiPhoto.setVersion(cursor.getInt(33));
					tiPhoto.setSize(cursor.getInt(34));
					tiPhoto.setAi_scenes(cursor.getInt(35));
					tiPhoto.setBlur(cursor.getInt(36));
					tiPhoto.setHash(cursor.getLong(37));
					tiPhoto.setHash_seq(cursor.getLong(38));
					tiPhoto.setIs_panoramic(cursor.getInt(39));
					tiPhoto.setIs_selfie(cursor.getInt(40));
					tiPhoto.setSimilar_id(cursor.getInt(41));
					tiPhoto.setIgnored(cursor.getInt(42));
					tiPhoto.setIs_deleted(cursor.getInt(43));
					tiPhoto.setRecycle_bin_id(cursor.getInt(44));
					tiPhoto.setDeleteAt(cursor.getLong(45));
					tiPhoto.setCollect_type(cursor.getInt(46));
					tiPhoto.setMd5Value(cursor.getString(47));
					tiPhoto.setMd5FileName(cursor.getString(48));
					tiPhoto.setNli_feat(cursor.getBlob(49));
					tiPhoto.setNli_feat(cursor.getBlob(50));
					photos.add(tiPhoto);
				}
				cursor.close();
			}
		}
		// The query has no ORDER BY, so this reverses whatever row order SQLite returns rather
		// than the order of the stored ids.
		Collections.reverse(photos);
		return photos;
	}

	public static List<TiPhoto> queryEmotions(int label) {
		PhotoHandler.Request request = new PhotoHandler.Request();
		List<Integer> emotions = new ArrayList<>();
		emotions.add(label);
		request.emotions = emotions;
		return PhotoHandler.searchWithoutEigenvalue(request);
	}

	/**
	 * Builds one entry per distinct scene id among media-0 rows, with one query per id. Scenes
	 * whose cover photo is deleted or missing are dropped, and the rest are sorted by row count,
	 * largest first.
	 */
	public static List<FamilyBean> querySenceList(Context context) {
		List<TiPhotoSence> list = senceDao.queryBuilder().where(TiPhotoSenceDao.Properties.Media.eq(0)).list();
		List<FamilyBean> mList = new ArrayList<>();
		HashSet<Integer> sets = new HashSet<>();
		for (int i = 0; i < list.size(); i++) {
			sets.add(list.get(i).scenes_id);
		}
		List<Integer> data = new ArrayList<>();
		for (int i = 0; i < sets.size(); i++) {
			// Copies the set into a list so ids can be taken by index; the set's order is
			// arbitrary, but the sort at the end fixes the final order.
			data.add((Integer) sets.toArray()[i]);
		}

		for (int i = 0; i < data.size(); i++) {
			List<TiPhotoSence> dataList = senceDao.queryBuilder().where(TiPhotoSenceDao.Properties.Scenes_id.eq(data.get(i)), TiPhotoSenceDao.Properties.Media.eq(0)).list();
			FamilyBean bean = new FamilyBean();
			bean.setFileUuid(data.get(i));
			// Counts every media-0 row for the scene, including rows whose photo is deleted.
			bean.setNumber(dataList.size());
			bean.setFileName(ScenesUtil.labelName(context, data.get(i)));
			List<TiPhoto> photoList = photoDao.queryBuilder().where(TiPhotoDao.Properties.Uuid.eq(dataList.get(0).uuid), TiPhotoDao.Properties.Is_deleted.eq(0)).list();
			if (photoList != null && photoList.size() > 0) {
				bean.setFilePath(photoList.get(0).path);
				mList.add(bean);
			}
		}
		if (mList.size() > 0) {
			mList.sort((o1, o2) -> o2.getNumber() - o1.getNumber());
		}
		return mList;
	}

	public static List<FamilyBean> queryNliSceneList() {
		List<TiScene> list = nliSceneDao.queryBuilder().list();
		List<FamilyBean> data = new ArrayList<>();
		Gson gson = new Gson();
		if (list != null && list.size() > 0) {
			for (TiScene scene : list) {
				FamilyBean bean = new FamilyBean();
				Long[] sender = gson.fromJson(scene.getImgIds(), Long[].class);
				if (sender != null) {
					if (sender.length > 0) {
						TiPhoto photo = getSimpleUniquePhotoById(sender[0]);
						if (photo != null) {
							// The cover photo's uuid must be numeric text, or Long.parseLong
							// throws.
							bean.setFileUuid(Long.parseLong(photo.uuid));
							// Number is the length of the stored id array, not the count of photos
							// that still exist.
							bean.setNumber(sender.length);
							bean.setImgIds(scene.getImgIds());
							bean.setFileName(scene.name);
							bean.setFilePath(photo.path);
							data.add(bean);
						}


					}
				}
			}
		}
		return data;
	}

	public static List<TiAlbum> queryAlbumById(long id) {
		List<TiAlbum> os = albumDao.queryBuilder().where(TiAlbumDao.Properties.Id.eq(id)).list();
		return os;
	}

	/**
	 * Only the logged-in user's albums that are neither AI nor deleted are included. The list is
	 * reversed, so the last row returned comes first.
	 */
	public synchronized static List<IconName> queryAlbums() {
		List<TiAlbum> list = albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
				TiAlbumDao.Properties.Is_ai.eq(0), TiAlbumDao.Properties.Is_deleted.eq(0)).list();
		List<IconName> mList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			IconName name = new IconName();
			// id is the position in this list; the database id goes in parentId.
			name.id = i;
			name.parentId = list.get(i).getId();
			name.name = list.get(i).getName();
			name.number = list.get(i).getCount();
			name.path = list.get(i).getPoster();
			name.source = list.get(i).getSource();
			name.zipPath = list.get(i).getZipPath();
			name.backId = list.get(i).getBackedUpId();
			name.status = list.get(i).getStatus();
			name.md5 = list.get(i).getMd5();
			name.date = TimeUtils.getDayYYYYMMDD(list.get(i).getCreatedAt());
			mList.add(name);

		}
		Collections.reverse(mList);
		return mList;
	}

	/**
	 * Each live AI album must hold at least one image id; the first id supplies the cover path.
	 */
	public synchronized static List<IconName> queryAiAlbums() {
		List<TiAiAlbum> list = aiAlbumDao.queryBuilder().where(TiAiAlbumDao.Properties.Is_deleted.eq(0)).list();
		List<IconName> mList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			IconName name = new IconName();
			name.id = i;
			name.parentId = list.get(i).getId();
			name.name = list.get(i).getName();
			name.number = list.get(i).getImgIds().size();
			name.path = getPathById(list.get(i).getImgIds().get(0));
			name.date = TimeUtils.getDayYYYYMMDD(list.get(i).getCreated_time());
			name.setType(0);
			name.setImgIds(list.get(i).getImgIds());
			mList.add(name);

		}

		return mList;
	}

	public synchronized static List<IconName> queryAiAlbumsByPage(int mPage, int mPageSize) {
		// The page is zero-based: page 2 with size 20 skips 40 rows and returns up to 20. With no
		// ORDER BY, pages follow SQLite's row order.
		List<TiAiAlbum> list = aiAlbumDao.queryBuilder().where(TiAiAlbumDao.Properties.Is_deleted.eq(0)).limit(mPageSize).offset(mPage * mPageSize).list();
		List<IconName> mList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			IconName name = new IconName();
			name.id = i;
			name.parentId = list.get(i).getId();
			name.name = list.get(i).getName();
			name.number = list.get(i).getImgIds().size();
			name.path = getPathById(list.get(i).getImgIds().get(0));
			name.date = TimeUtils.getDayYYYYMMDD(list.get(i).getCreated_time());
			name.setType(0);
			name.setImgIds(list.get(i).getImgIds());
			mList.add(name);

		}

		return mList;
	}

	public synchronized static String getPathById(long id) {
		String sql = "select PATH from TI_PHOTO where _id = " + id + ";";
		// Returns an empty string when no photo has this id.
		String path = "";
		Cursor query = db.rawQuery(sql, null);
		if (query != null) {
			while (query.moveToNext()) {
				path = query.getString(query.getColumnIndex(TiPhotoDao.Properties.Path.columnName));
			}
		}
		query.close();
		return path;

	}

	/**
	 * A null list gives an empty result. Only PATH and UUID are filled, and rows do not follow the
	 * order of ids.
	 */
	public synchronized static List<TiPhoto> getPathByIds(List<Long> ids) {
		if (ids == null) {
			return new ArrayList<>();
		}
		String iDS = "";
		for (Long id : ids) {
			if (iDS.equals("")) {
				iDS += id;
			} else {
				iDS += ",";
				iDS += id;
			}

		}
		Log.e("当前组成的类型：", iDS);
		String sql = "select PATH,UUID from TI_PHOTO WHERE _id IN (" + iDS + ");";
		List<TiPhoto> list = new ArrayList<>();
		Cursor query = db.rawQuery(sql, null);
		if (query != null) {
			while (query.moveToNext()) {
				String path = query.getString(query.getColumnIndex(TiPhotoDao.Properties.Path.columnName));
				String uuid = query.getString(query.getColumnIndex(TiPhotoDao.Properties.Uuid.columnName));
				TiPhoto photo = new TiPhoto();
				photo.setUuid(uuid);
				photo.setPath(path);
				list.add(photo);
			}
		}
		query.close();
		return list;

	}


	public synchronized static void deleteAiAlbum(long id) {
		String sql = "delete from TI_AI_ALBUM where _id = " + id + ";";
		db.execSQL(sql);
		Log.i("SqliteUtils", "删除AI影集");
	}

	public synchronized static void deleteAlbum(long id) {
		String sql = "delete from TI_ALBUM where _id = " + id + ";";
		db.execSQL(sql);
		Log.i("SqliteUtils", "删除影集");
	}

	public synchronized static void deleteAlbumByList(List<Long> ids) {
		String str = "";
		// Joins ids with commas, e.g. [1, 2, 3] becomes "1,2,3".
		for (int i = 0; i < ids.size(); i++) {
			if (i > 0) {
				str = str + ",";
			}
			str = str + String.valueOf(ids.get(i));
		}
		String sql = "delete from TI_ALBUM where _id IN (" + str + ");";
		db.execSQL(sql);
		Log.i("SqliteUtils", "删除影集");
	}

	public synchronized static List<TiAlbum> getCopyAlbum(long id) {
		return albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
				TiAlbumDao.Properties.Is_deleted.eq(0), TiAlbumDao.Properties.Save_id.eq(id)).list();
	}

	public synchronized static TiAlbum getAlbum(long id) {
		return albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId()),
				TiAlbumDao.Properties.Is_ai.eq(0),
				TiAlbumDao.Properties.Is_deleted.eq(0),
				TiAlbumDao.Properties.Id.eq(id)).unique();
	}

	public static List<PhotoAlbumBean> queryPhotoAlbums() {
		delAlbum();
		List<PhotoAlbumBean> albumBeans = new ArrayList<>();
		// Returns an empty list when not logged in; otherwise albums come newest first by
		// CreatedAt.
		if (Global.isLogin) {
			List<TiPhotoAlbum> tiPhotoAlbums = photoAlbumDao.queryBuilder().where(TiPhotoAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId())).
					orderDesc(TiPhotoAlbumDao.Properties.CreatedAt).list();
			for (TiPhotoAlbum album : tiPhotoAlbums) {
				List<TiPhoto> allPhotos = new ArrayList<>();
				// The column list stops at MD5_FILE_NAME, so the blob columns read in
				// queryNliSceneImg are not loaded, and the order must match the positions
				// setTPWithoutEigenvalue reads.
				String sql = "SELECT _id, UUID, NAME, MEDIA, WIDTH, HEIGHT, ROTATION, DATE, YEAR, MONTH, DAY, C_YEAR, C_MONTH, C_DAY, WEEK, WEEK_COUNT, SHENGXIAO, LATITUDE, LONGITUDE, "
						+ "LOCATION_COUNTRY, LOCATION_PROVINCE, LOCATION_CITY, LOCATION_DISTRICT, "
						+ "CREATED_AT, TAKEN_AT, UPDATED_AT, SCANNED_AT, FACED_AT, QUALITY, FILM, FESTIVAL, JIEQI, PATH, VERSION, SIZE, AI_SCENES, "
						+ "BLUR, HASH, HASH_SEQ, IS_PANORAMIC, IS_SELFIE, SIMILAR_ID, IGNORED, IS_DELETED, RECYCLE_BIN_ID, DELETE_AT, COLLECT_TYPE, "
						+ "MD5_VALUE, MD5_FILE_NAME ";
				sql = sql + " FROM TI_PHOTO where IS_DELETED = 0 and UUID IN (" + album.getUuids() + ") ;";
				Cursor query = db.rawQuery(sql, null);
				if (query != null) {
					while (query.moveToNext()) {
						TiPhoto photo = new TiPhoto();
						setTPWithoutEigenvalue(photo, query);
						allPhotos.add(photo);
					}
				}
				query.close();
				Log.d("SqliteUtils", "查询得数据数量-->>>" + allPhotos.size());
				Log.d("SqliteUtils", "相册id--》》》" + album.getId());
				// An album with no live photos is left out of the result, and delAlbum runs again
				// before moving on.
				if (allPhotos.size() == 0) {
					delAlbum();
					continue;
				}
				PhotoAlbumBean albumBean = new PhotoAlbumBean(album.getId(), album.getPoster(), album.getName(), allPhotos, false, album.getUuids());
				albumBeans.add(albumBean);
			}
			Log.d("SqliteUtils", "相册数量-->>" + albumBeans.size());
			return albumBeans;
		} else {
			Log.e("未登录,", "查询本地相册为空");
			return new ArrayList<>();
		}
	}

	/**
	 * Edits photoUuids in place, so the caller's list changes too. Each entry in delImgIds removes
	 * one occurrence; the rest is stored comma-joined, e.g. ["a","b"] becomes "a,b".
	 */
	public static void delPhoto(long id, List<String> photoUuids, List<String> delImgIds) {
		for (String uuid : delImgIds) {
			if (photoUuids.contains(uuid)) {
				photoUuids.remove(uuid);
			}
		}
		String uuids = StringUtils.join(",", photoUuids);
		// the uuid list is bound as an argument rather than spliced into the statement
		String sql = "update TI_PHOTO_ALBUM set UUIDS = ? where _id = " + id;
		Log.d("SqliteUtils", "清除记录的sql语句-->>>" + sql);
		db.execSQL(sql, new Object[]{uuids});
		// Detaching makes later DAO loads reread UUIDS instead of returning the cached album.
		photoAlbumDao.detachAll();
	}

	public static void updateAlbumBackup(long id, int backId, int num) {
		String sql = "UPDATE TI_ALBUM SET BACKED_UP = " + num + ", BACKED_UP_ID = " + backId + " WHERE _id = " + id;
		db.execSQL(sql);
		// A raw UPDATE bypasses greenDAO's identity scope, so cached TiAlbum entities are dropped
		// here to make later loads reread the row.
		albumDao.detachAll();
	}

	public static void updateAlbumBackup(int backId) {
		// Clears both backup fields on every album linked to this backup id.
		String sql = "UPDATE TI_ALBUM SET BACKED_UP = " + 0 + " , BACKED_UP_ID = " + 0 + " WHERE BACKED_UP_ID = " + backId;
		db.execSQL(sql);
		albumDao.detachAll();
	}


	/**
	 * Unlike queryAlbums, this includes AI and deleted albums, keeps newest first without
	 * reversing, and also fills des.
	 */
	public static List<IconName> queryAlbumsAll() {
		List<TiAlbum> list = albumDao.queryBuilder().where(TiAlbumDao.Properties.UserId.eq(Global.netUserData.getUser().getId())).orderDesc(TiAlbumDao.Properties.CreatedAt).list();
		List<IconName> mList = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			IconName name = new IconName();
			name.id = i;
			name.parentId = list.get(i).getId();
			name.name = list.get(i).getName();
			name.number = list.get(i).getCount();
			name.path = list.get(i).getPoster();
			name.source = list.get(i).getSource();
			name.md5 = list.get(i).getMd5();
			name.status = list.get(i).getStatus();
			name.backId = list.get(i).getBackedUpId();
			name.zipPath = list.get(i).getZipPath();
			name.des = list.get(i).getDes();
			name.date = TimeUtils.getDayYYYYMMDD(list.get(i).getCreatedAt());
			mList.add(name);

		}
		return mList;
	}
}
