/*
 * Exercises the app's greenDAO database through the static DaoSession, and the upload-slice
 * ThreadDAO, under Robolectric. The first test checks that all sixteen tables exist and that three
 * entities survive a write and a read back from disk, then empties every table. The second stores
 * two slices of one file, updates one, reads them back and deletes them by file path.
 */
package com.torreren.tubo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.entry.ThreadInfo;
import com.torreren.tubo.model.TiAiAlbum;
import com.torreren.tubo.model.TiPhoto;
import com.torreren.tubo.model.TiPhotoFace;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The greenDAO schema every data job rests on, and the upload-slice store. */
@RunWith(RobolectricTestRunner.class)
public class DaoSchemaTest {

    @Test
    public void everyTableIsCreatedAndEveryEntityRoundTrips() {
        DaoSession session = TorrerenApp.getmDaoSession();
        // Counts how many of the sixteen listed names appear as tables in sqlite_master, so a
        // missing table drops the count below 16.
        Cursor c = session.getDatabase().rawQuery("select count(*) from sqlite_master where type = 'table' and name in ("
                + "'HISTORY_RECORD','TI_AI_ALBUM','TI_ALBUM','TI_ALBUM_LABEL','TI_FACE','TI_MEMORY','TI_MEMORY_ITEM','TI_PHOTO',"
                + "'TI_PHOTO_ALBUM','TI_PHOTO_FACE','TI_PHOTO_SENCE','TI_PUSH_RECORD','TI_SCENE','TI_SEARCH_HISTORY','TI_TASK','UPLOAD_FILE_INFO')", null);
        c.moveToFirst();
        assertEquals(16, c.getInt(0));
        c.close();
        // The session must hold one DAO per listed table.
        assertEquals(16, session.getAllDaos().size());

        TiPhoto photo = new TiPhoto();
        photo.uuid = "42";
        photo.location_city = "杭州市";
        photo.nli_feat = new byte[]{1, 2};
        long id = session.getTiPhotoDao().insert(photo);
        // clear() empties the session's identity scope, so load reads the row from the database
        // instead of returning the object just inserted; without it the round trip would prove
        // nothing.
        session.clear();
        TiPhoto back = session.getTiPhotoDao().load(id);
        assertEquals("杭州市", back.getLocation_city());
        // The byte-array column comes back with both bytes.
        assertEquals(2, back.getNli_feat().length);

        TiAiAlbum album = new TiAiAlbum(null, "trip", 1L, 3, false, 0, Arrays.asList(3L, 7L));
        session.getTiAiAlbumDao().insert(album);
        session.clear();
        // The id list must come back equal and in the same order.
        assertEquals(Arrays.asList(3L, 7L), session.getTiAiAlbumDao().loadAll().get(0).getImgIds());

        TiPhotoFace face = new TiPhotoFace();
        face.labelId = 5;
        face.sameWith = 5;
        face.title = "妈妈";
        session.getTiPhotoFaceDao().insert(face);
        session.clear();
        // The face is found again by a query on its sameWith value, and its title must survive the
        // round trip.
        assertEquals("妈妈", session.getTiPhotoFaceDao().queryBuilder().where(TiPhotoFaceDao.Properties.SameWith.eq(5)).unique().getTitle());
        // The session is static and outlives the test, so every table is emptied to leave no rows
        // for later tests in the same JVM.
        for (AbstractDao<?, ?> dao : session.getAllDaos()) dao.deleteAll();
    }

    @Test
    public void uploadSlicesResumeFromTheStoredCount() {
        ThreadDAO dao = new UploadThreadDAOImp(RuntimeEnvironment.getApplication());
        dao.insertThread(new ThreadInfo(0, "content://usb/a.jpg", 0, 9, 0));
        dao.insertThread(new ThreadInfo(1, "content://usb/a.jpg", 10, 20, 0));
        // Sets finished to 4 on the slice inserted with 1.
        dao.updateThread("content://usb/a.jpg", 1, 4);
        List<ThreadInfo> threads = dao.getThreads("content://usb/a.jpg");
        assertEquals(2, threads.size());
        // getThreads returns the slices in insert order, so index 1 is the updated slice.
        assertEquals(4, threads.get(1).getFinished());
        assertTrue(dao.isExists("content://usb/a.jpg", 0));
        // Deleting by path removes both slices at once.
        dao.deleteThread("content://usb/a.jpg");
        assertEquals(0, dao.getThreads("content://usb/a.jpg").size());
        assertNotNull(dao);
    }
}
