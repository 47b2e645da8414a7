/*
 * Robolectric tests of the AI jobs: downloading model files from the stub AI server through
 * InitHandler, and grouping faces in newly synced photos into the people already found. The first
 * test sets InitHandler's shared model path and URL directly. The second builds a phone with
 * AiSupport, runs the full analysis, adds photos and polls the greenDAO tables until the
 * background work is done. Both tests share the fake media store, which tearDown empties.
 */
package com.torreren.tubo.ai;

import static com.torreren.tubo.ai.AiSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torreren.stub.backend.AiServer;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.db.TiFaceDao;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.jna.InitHandler;
import com.torreren.tubo.model.TiFace;
import com.torreren.tubo.model.TiPhotoFace;
import com.torreren.tubo.other_ftp.MyConstant;
import com.torreren.tubo.util.FileUtils;
import com.torreren.tubo.utils.MyModulePreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The rules the AI jobs rest on: where the models come from, and how new photos join the people already known. */
@RunWith(RobolectricTestRunner.class)
public class AiRulesTest {

    @After
    public void tearDown() {
        // Tests share one JVM, so images added here would otherwise still be in the media store
        // for the next test.
        MediaStoreHarness.clear();
    }

    @Test
    public void modelsAreFetchedOnceAndCheckedAgainstTheirInfo_noServerNoModel() throws Exception {
        File dir = Files.createTempDirectory("models").toFile();
        // The test looks for the files directly in dir, so the path ends with a separator.
        InitHandler.mModelPath = dir.getPath() + "/";
        InitHandler.setModelUrl(AiServer.get().modelUrl());
        String[] face = {"FaceSDetect_v1.1.tim"};
        assertTrue(InitHandler.asyncModels(RuntimeEnvironment.getApplication(), face));
        // The .info file next to the model holds its MD5; trim drops any trailing newline before
        // the comparison.
        String md5 = new String(Files.readAllBytes(new File(dir, "FaceSDetect_v1.1.tim.info").toPath())).trim();
        assertEquals(md5, FileUtils.getFileMd5(new File(dir, "FaceSDetect_v1.1.tim").getPath()));
        // Number of requests the stub server has seen after the first fetch, which the repeat call
        // must leave unchanged.
        int asked = AiServer.get().requests().size();
        assertTrue(InitHandler.asyncModels(RuntimeEnvironment.getApplication(), face));
        assertEquals(asked, AiServer.get().requests().size()); // a model on the phone is not fetched again

        InitHandler.setModelUrl("http://models.example:9/models/"); // nothing listens there
        // A failed download returns false and leaves no model file behind.
        assertFalse(InitHandler.asyncModels(RuntimeEnvironment.getApplication(), new String[]{"similar_V1_20230210.tim"}));
        assertFalse(new File(dir, "similar_V1_20230210.tim").exists());
    }

    @Test
    public void newPhotosJoinThePeopleAlreadyKnown() throws Exception {
        AiSupport.phone("13800000402");
        MyModulePreferences.getInstance().update(MyConstant.IS_OPEN_AI, true); // AI switched on in 设置: new photos are analysed after their sync
        // Opens the main screen and runs the analysis, so dad_1, dad_2 and mum_1 are already
        // grouped into people.
        AiSupport.analysed();
        int dad = label("dad_1.jpg");
        // Same colour as dad_1 and dad_2, so it should join dad's group; kid_1 has a colour unlike
        // both dad and mum.
        MediaStoreHarness.addImage("Camera", "dad_3.jpg", 1_700_000_500_000L, 30, 40, AiSupport.DAD);
        MediaStoreHarness.addImage("Camera", "kid_1.jpg", 1_700_000_600_000L, 30, 40, 0x6633cc);
        AiSupport.service.getPhotoSync(); // what the app runs on new photos: sync, then the analysis
        TiFaceDao faces = TorrerenApp.getmDaoSession().getTiFaceDao();
        // Five labelled faces (photoFace other than -1): three from the first analysis plus the
        // two new photos.
        assertTrue(waitFor(() -> faces.queryBuilder().where(TiFaceDao.Properties.PhotoFace.notEq(-1)).count() == 5, 30_000));
        assertEquals(dad, label("dad_3.jpg"));
        int kid = label("kid_1.jpg");
        assertNotEquals(dad, kid);
        assertNotEquals(label("mum_1.jpg"), kid);
        List<TiPhotoFace> people = TorrerenApp.getmDaoSession().getTiPhotoFaceDao().loadAll();
        assertEquals(3, people.size());
        // The three photos are dad_1, dad_2 and dad_3.
        for (TiPhotoFace p : people) if (p.labelId == dad) assertEquals(3, p.count); // dad is in three photos now
    }

    /** The person (cluster label) of the face found in the photo named {@code name}. */
    private static int label(String name) {
        // Clears the session cache so that faces relabelled by the background analysis are read
        // again from the database.
        TorrerenApp.getmDaoSession().clear();
        for (TiFace face : TorrerenApp.getmDaoSession().getTiFaceDao().loadAll()) {
            String path = TorrerenApp.getmDaoSession().getTiPhotoDao().queryBuilder()
                    .where(com.torreren.tubo.db.TiPhotoDao.Properties.Uuid.eq(face.photoId)).unique().path;
            // The first face whose photo path ends in "/" + name wins, so name must be the whole
            // file name.
            if (path.endsWith("/" + name)) return face.photoFace;
        }
        throw new AssertionError("no face in " + name);
    }
}
