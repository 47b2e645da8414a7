/*
 * Tests the data layer against a greenDAO database rebuilt before every test, with a signed-in
 * user of id 7. The two j2_1 tests run the real media sync. They fill MediaStoreHarness, open the
 * main screen, and hand the queued start commands to the hosted service through runStartCommands.
 * They then wait for START_AI_WORK_DONE on LiveDataBus before reading the indexed rows. The other
 * tests write rows with small builders such as photo, face and person, call SqliteUtils, UsbUtils
 * and SqliteHelperUtils as the screens do, and check counts, order and soft deletion.
 */
package com.torreren.tubo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.ExifInterface;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.db.DaoMaster;
import com.torreren.tubo.db.DaoSession;
import com.torreren.tubo.db.TiPhotoDao;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.model.NewAddModel;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.model.TiPhotoSence;
import com.torreren.tubo.model.TiPushRecord;
import com.torreren.tubo.model.TiTask;
import com.torreren.tubo.ui.bean.FamilyBean;
import com.torreren.tubo.ui.PhotoJobs;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.usbUtils.SqliteHelperUtils;
import com.torreren.tubo.usbUtils.UsbUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.JsonUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The data layer as the screens and services call it, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    /** 2023-11-14 12:00 in China, 04:00 UTC: lunar 十月初二 of 二〇二三, a Tuesday. */
    private static final long NOON = 1_699_934_400L;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the app's own session from TorrerenApp, so rows inserted here are the ones the code
     * under test reads.
     */
    private DaoSession session;

    @Before
    public void freshTables() {
        session = TorrerenApp.getmDaoSession();
        // Dropping and recreating every table removes rows left by earlier tests. Clearing the
        // session then empties its cached entities, which would otherwise still stand for dropped
        // rows.
        DaoMaster.dropAllTables(session.getDatabase(), true);
        DaoMaster.createAllTables(session.getDatabase(), false);
        session.clear();
        Global.isLogin = true;
        // User id 7 matches the userId in record() and the "7" passed to the USB calls.
        Global.netUserData = new Gson().fromJson("{\"user\":{\"id\":7}}", LoginModel.DataDTO.class);
    }

    @After
    public void removeMedia() {
        PhotoJobs.done(); // the main screen j2_1 opens, and the phone's media
    }

    @Test
    public void j2_1_indexesPhoneMediaAndDropsWhatThePhoneDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHarness.newProcess();
        SignedIn.as("13800000021");
        SharedPreferencesUtils.setParam(context, "is_first_open_key", false);
        TorrerenService ai = AppHarness.hostService(TorrerenService.class); // the one service the main screen binds and starts
        MediaStoreHarness.install();
        // NOON is in seconds and the store takes milliseconds, hence the multiplication; all three
        // files share one taken time.
        File a = MediaStoreHarness.addImage("Trip", "a.jpg", NOON * 1000);
        File b = MediaStoreHarness.addImage("Trip", "b.jpg", NOON * 1000);
        File c = MediaStoreHarness.addVideo("Trip", "c.mp4", NOON * 1000);
        // From these coordinates, the assertions below expect 杭州市 for a and 北京市 for b.
        MediaStoreHarness.locate(a, 30.25, 120.2);
        MediaStoreHarness.locate(b, 39.9, 116.4);
        List<NewAddModel> posted = new ArrayList<>();
        // observeForever needs no lifecycle owner, so these lists collect every new-media post,
        // sync start and sync done for the whole test.
        LiveDataBus.get().with("ACTION_NEW_IMAGE_VIDEO").observeForever(o -> posted.add((NewAddModel) o));
        List<Object> syncs = new ArrayList<>();
        LiveDataBus.get().with("START_AI_WORK").observeForever(syncs::add);
        List<Object> done = new ArrayList<>();
        LiveDataBus.get().with("START_AI_WORK_DONE").observeForever(done::add);

        PhotoJobs.openMain(); // its start asks for the service twice
        runStartCommands(ai);
        PhotoJobs.waitFor(() -> !done.isEmpty());
        // Two start commands led to one START_AI_WORK, because the second arrived while the first
        // sync was still running.
        assertEquals(1, syncs.size()); // the second start command came while the first sync ran
        assertEquals(3, session.getTiPhotoDao().count());
        TiPhoto hz = byPath(a);
        // Year, month and day come from the taken time. Media is 0 for an image here and 1 for the
        // video c, as the next assertions show.
        assertEquals(Arrays.asList(2023, 11, 14, 0), Arrays.asList(hz.year, hz.month, hz.day, hz.media));
        assertEquals(Arrays.asList("二〇二三", "十", "初二", "兔"), Arrays.asList(hz.c_year, hz.c_month, hz.c_day, hz.shengxiao));
        assertEquals("杭州市", hz.location_city);
        assertEquals(Arrays.asList("北京市", "二"), Arrays.asList(byPath(b).location_city, byPath(b).week));
        assertEquals(Arrays.asList("二", 1), Arrays.asList(hz.week, byPath(c).media)); // the first row indexed too
        // The first new-media post lists all three indexed files.
        assertEquals(3, posted.get(0).getDatas().size());

        // Only the store's row for b is removed. The next sync must then flag b's row as deleted
        // rather than drop it, leave a untouched, and post no new items.
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", new String[]{b.getPath()});
        TorrerenApp.getInstance().startService(); // a later start of the service syncs again
        runStartCommands(ai);
        PhotoJobs.waitFor(() -> done.size() == 2);
        assertEquals(1, byPath(b).is_deleted);
        assertEquals(0, byPath(a).is_deleted);
        assertEquals(0, posted.get(1).getDatas().size());
    }

    @Test
    public void j2_1_placesASouthernHemispherePhotoOutsideChina() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHarness.newProcess();
        SignedIn.as("13800000021");
        SharedPreferencesUtils.setParam(context, "is_first_open_key", false);
        TorrerenService ai = AppHarness.hostService(TorrerenService.class);
        MediaStoreHarness.install();
        File perth = MediaStoreHarness.addImage("Trip", "perth.jpg", NOON * 1000); // the store has no place; the camera's EXIF has
        ExifInterface exif = new ExifInterface(perth.getPath());
        // EXIF keeps degrees, minutes and seconds as rationals: 31/1,57/1,0/1 is 31 + 57/60 =
        // 31.95, and ref S makes it −31.95. The longitude is 115 + 51/60 = 115.85 east.
        // saveAttributes writes these values into the file that the sync reads.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "31/1,57/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "115/1,51/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.saveAttributes();
        List<Object> done = new ArrayList<>();
        LiveDataBus.get().with("START_AI_WORK_DONE").observeForever(done::add);

        PhotoJobs.openMain();
        runStartCommands(ai);
        PhotoJobs.waitFor(() -> !done.isEmpty());
        TiPhoto p = byPath(perth);
        // Outside China the city stays an empty string, not null.
        assertEquals("Perth (S 31.95, E 115.85) is not a Chinese city", "", p.location_city);
        assertEquals("the EXIF latitude, south of the equator", -31.95, p.latitude, 0.01);
    }

    @Test
    public void j2_2_queriesPhotosByTimeAndPlace() {
        // Four photos a day apart in two cities; photo 4 is soft-deleted.
        insert(photo("1", "杭州市", NOON, 0));
        insert(photo("2", "杭州市", NOON + 86400, 0));
        insert(photo("3", "上海市", NOON + 2 * 86400, 0));
        insert(photo("4", "上海市", NOON + 3 * 86400, 1));
        // The bounds are in milliseconds while photo() stores seconds. The expected 2 is photos 1
        // and 2, the ones lying exactly on the two bounds.
        assertEquals(2, SqliteUtils.queryPhotoBetweenTimes(NOON * 1000, (NOON + 86400) * 1000).size());
        assertEquals(Arrays.asList("杭州市", "上海市"), SqliteUtils.queryAllCitys());
        List<IconName> cities = SqliteUtils.location_8city();
        // Hangzhou counts 2 and Shanghai 1, so the deleted photo 4 is not counted.
        assertEquals(Arrays.asList(2, 1), Arrays.asList(cities.get(0).number, cities.get(1).number));
        // Only photo 3 comes back, since the deleted photo 4 in the same city is left out.
        assertEquals("3", SqliteUtils.location_city("上海市").get(0).uuid);
        assertEquals(1, SqliteUtils.location_city("上海市").size());
    }

    @Test
    public void j2_3_createsRenamesAndDeletesAnAlbum() throws IOException {
        File dir = context.getCacheDir();
        for (String uuid : new String[]{"11", "12"}) {
            // Each photo points at a real file written by file(), not the /none/ path photo()
            // gives.
            TiPhoto p = withPath(photo(uuid, "杭州市", NOON, 0), file(dir, "p" + uuid + ".jpg"));
            p.updated_at = NOON * 1000; // the index keeps the photo's taken time in ms
            insert(p);
        }
        SqliteUtils.createAlbumByUuids(context, Arrays.asList("11", "12"), "Trip", 3);
        IconName album = SqliteUtils.queryAlbums().get(0);
        assertEquals(Arrays.asList("Trip", 2), Arrays.asList(album.name, album.number));
        // The config's createdAt is the row's updated_at in milliseconds.
        assertEquals(NOON * 1000, (long) JsonUtils.parseConfig(album.source + "/config.json").getPhotos().get(0).getCreatedAt());
        SqliteUtils.updateAlbumTitle(album.parentId, "Seaside");
        assertEquals("Seaside", SqliteUtils.queryAlbums().get(0).name);
        SqliteUtils.deleteAlbum(Collections.singletonList(album.parentId));
        assertEquals(0, SqliteUtils.queryAlbums().size());
        // Deleting the album removes its row and also its folder on disk.
        assertFalse(new File(album.source).exists());

        assertTrue(SqliteUtils.addAlbumLabel("Beach") > 0);
        // Adding an existing label returns -1 instead of a new row id.
        assertEquals(-1, SqliteUtils.addAlbumLabel("Beach"));
        SqliteUtils.deleteAlbumLabel("Beach");
        assertEquals(0, SqliteUtils.queryAlbumLabels().size());
    }

    @Test
    public void j2_4_renamesAndMergesPeople() {
        for (String uuid : new String[]{"21", "22", "23"}) insert(photo(uuid, "", NOON, 0));
        // Photos 21 and 22 carry face label 1 and photo 23 label 2, matching the person rows
        // below: label 1 with two photos, label 2 with one.
        face("21", 1);
        face("22", 1);
        face("23", 2);
        long mom = person(1, 2, null);
        long other = person(2, 1, "爸爸");
        SqliteUtils.updateTitle(mom, "妈妈");
        List<FamilyBean> people = SqliteUtils.queryAllFamilyList();
        assertEquals(Arrays.asList("妈妈", 2), Arrays.asList(people.get(0).getFileName(), people.get(0).getNumber()));

        // Merging the two keeps the title of the person listed first, 妈妈, and sums the counts to 2
        // + 1 = 3. Label 1 then covers all three photos.
        SqliteUtils.mergePeople(Arrays.asList(mom, other));
        List<IconName> humans = SqliteUtils.queryHumans();
        assertEquals(1, humans.size());
        assertEquals(Arrays.asList("妈妈", 3), Arrays.asList(humans.get(0).name, humans.get(0).number));
        assertEquals(3, SqliteUtils.queryHumans(1).size());
    }

    @Test
    public void j2_5_keepsSearchHistoryAndBuildsAMemory() throws Exception {
        SqliteUtils.addNewHistory("海边");
        // The sleeps keep the timestamps apart so the newest search sorts first. Re-adding 海边
        // leaves two entries, with 海边 on top, rather than three.
        Thread.sleep(5);
        SqliteUtils.addNewHistory("猫");
        Thread.sleep(5);
        SqliteUtils.addNewHistory("海边");
        assertEquals("海边", SqliteUtils.queryHistory().get(0).getTag());
        assertEquals(2, SqliteUtils.queryHistory().size());
        SqliteUtils.clearHistory();
        assertEquals(0, SqliteUtils.queryHistory().size());

        // now is in seconds, like created_at. Five photos with files and scene rows at that time
        // make exactly one memory holding all five.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 5; i++) {
            String uuid = "3" + i;
            insert(withPath(photo(uuid, "", now, 0), file(context.getCacheDir(), uuid + ".jpg")));
            session.getTiPhotoSenceDao().insert(new TiPhotoSence(null, uuid, "", "", 0.9f, 0, 5, now, 0, 0));
        }
        SqliteUtils.createScenery();
        List<IconName> memories = SqliteUtils.getMemories();
        assertEquals(1, memories.size());
        assertEquals(5, SqliteUtils.queryMemeoryById(memories.get(0).parentId).size());
    }

    @Test
    public void j2_6_recordsAPushAndAUsbTask() {
        SqliteUtils.addRecord(record("TV-1"));
        SqliteUtils.addRecord(record("TV-2"));
        assertEquals("Trip", SqliteUtils.queryAllRecords("TV-1").get(0).getAlbumName());
        // Records are kept per device, so TV-1's query does not return TV-2's record.
        assertEquals(1, SqliteUtils.queryAllRecords("TV-1").size());

        UsbUtils.insertTask("/a.jpg", "t1", "SN1", "7", 0, 2, 0, 0, "/usb", 1L);
        UsbUtils.insertFile("t1", "SN1", "7", "m1.jpg", "m1", 0, "a.jpg", "/a.jpg", 3, "/usb", "", 1L);
        UsbUtils.insertFile("t1", "SN1", "7", "m2.jpg", "m2", 0, "b.jpg", "/b.jpg", 3, "/usb", "", 2L);
        // After one of the task's two files is marked done, the done-file count, the task's finish
        // field and its success_size all read 1, while file_size stays 2.
        SqliteHelperUtils.updateFileInfo("7", "SN1", "t1", "/a.jpg", "a.jpg", 1);
        SqliteHelperUtils.updateTask("7", "SN1", "t1", 1, 1, 0);
        assertEquals(1, SqliteHelperUtils.getCount("7", "SN1", "t1", 1));
        TiTask task = session.getTiTaskDao().loadAll().get(0);
        assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(task.finish, task.success_size, task.file_size));
    }

    @Test
    public void deletesSoftlyInSlicesOf500() {
        List<TiPhoto> photos = new ArrayList<>();
        List<String> uuids = new ArrayList<>();
        // 1201 rows run past two multiples of 500 (500 + 500 + 201), so any 500-row split ends
        // with a partial batch. The query needs all 1201 flagged and a single DELETE_AT shared by
        // every one.
        for (int i = 0; i < 1201; i++) {
            photos.add(photo("u" + i, "", NOON, 0));
            uuids.add("u" + i);
        }
        session.getTiPhotoDao().insertInTx(photos);
        SqliteUtils.deletePhotos(uuids);
        Cursor c = session.getDatabase().rawQuery("select count(*), count(distinct DELETE_AT) from TI_PHOTO where IS_DELETED = 1", null);
        c.moveToFirst();
        assertEquals(Arrays.asList(1201, 1), Arrays.asList(c.getInt(0), c.getInt(1)));
        c.close();
    }

    @Test
    public void emptyAndBadInputsChangeNothing() {
        insert(photo("41", "", NOON, 0));
        // An empty list, and a list holding an empty uuid, both return false and collect nothing,
        // not even photo 41.
        assertFalse(SqliteUtils.setCollectOrCancel(Collections.emptyList(), 1));
        assertFalse(SqliteUtils.setCollectOrCancel(Arrays.asList("41", ""), 1));
        assertEquals(0, SqliteUtils.getCollectPhoto().size());
        // As the assertion expects, a uuid given with its quotes marks photo 41 collected.
        assertTrue(SqliteUtils.setCollectOrCancel(Collections.singletonList("'41'"), 1));
        assertEquals(1, SqliteUtils.getCollectPhoto().size());
        // An empty path and a null list delete nothing. A null md5 yields "", null ids yield an
        // empty list, and an empty uuid list creates no AI album.
        SqliteUtils.deleteMediaByPath("");
        SqliteUtils.deleteMediaByPathList(null);
        assertEquals(0, byUuid("41").is_deleted);
        assertEquals("", SqliteUtils.queryTiphotoByMd5Value(null));
        assertEquals(0, SqliteUtils.getPathByIds(null).size());
        SqliteUtils.createAlbumByNli(context, Collections.emptyList(), "none", 3);
        assertEquals(0, session.getTiAiAlbumDao().count());
    }

    /** What a phone does with the app's start commands for the AI service: hands each in turn to the one running service. */
    private static void runStartCommands(TorrerenService ai) {
        // This drains the application's queue of started-service intents; intents for other
        // services are taken off but skipped. The main looper is idled after each one, so the work
        // a command posts runs before the next command. startId is always 1.
        for (Intent start; (start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (start.getComponent().getClassName().equals(TorrerenService.class.getName())) ai.onStartCommand(start, 0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The path under /none/ points at no file unless withPath replaces it. created_at and
     * updated_at are both in seconds.
     */
    private static TiPhoto photo(String uuid, String city, long seconds, int deleted) {
        TiPhoto p = new TiPhoto();
        p.uuid = uuid;
        p.name = uuid + ".jpg";
        p.path = "/none/" + uuid + ".jpg";
        p.location_city = city;
        p.created_at = seconds;
        p.updated_at = seconds;
        p.is_deleted = deleted;
        return p;
    }

    private static TiPhoto withPath(TiPhoto p, File f) {
        p.path = f.getPath();
        return p;
    }

    private void insert(TiPhoto p) {
        session.getTiPhotoDao().insert(p);
    }

    private TiPhoto byPath(File f) {
        // Clearing first makes the query load fresh from the database instead of returning an
        // entity cached before the code under test changed the row. unique() gives null when no
        // row matches.
        session.clear();
        return session.getTiPhotoDao().queryBuilder().where(TiPhotoDao.Properties.Path.eq(f.getPath())).unique();
    }

    private TiPhoto byUuid(String uuid) {
        session.clear();
        return session.getTiPhotoDao().queryBuilder().where(TiPhotoDao.Properties.Uuid.eq(uuid)).unique();
    }

    private void face(String photoUuid, int label) {
        TiFace f = new TiFace();
        f.photoId = photoUuid;
        f.photoFace = label;
        session.getTiFaceDao().insert(f);
    }

    /**
     * sameWith is the person's own label and sameWithCount its own count. The returned row id is
     * what updateTitle and mergePeople take.
     */
    private long person(int label, int photos, String title) {
        TiPhotoFace p = new TiPhotoFace();
        p.title = title;
        p.labelId = label;
        p.sameWith = label;
        p.count = photos;
        p.sameWithCount = photos;
        return session.getTiPhotoFaceDao().insert(p);
    }

    private static TiPushRecord record(String device) {
        TiPushRecord r = new TiPushRecord();
        r.setDeviceName(device);
        r.setAlbumName("Trip");
        r.setUserId(7);
        r.setCreatedAt(System.currentTimeMillis());
        return r;
    }

    private static File file(File dir, String name) throws IOException {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Each file holds its own name's bytes, so it is non-empty and its content differs
            // from the others.
            out.write(name.getBytes());
        }
        return f;
    }
}
