/*
 * Drives album creation end to end on a phone whose AI analysis has already found two people. It
 * checks the people, things and place tabs of the create screen, picks both people with real
 * touches, names the album on the generate screen, and waits for the album row to appear. It then
 * reads the album's config.json to confirm that the photos of exactly those two people went in.
 * Last, it checks that the album is listed on the main screen.
 */
package com.torreren.tubo.ai;

import static com.torreren.tubo.ai.AiSupport.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.torreren.tubo.R;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.model.ConfigModel;
import com.torreren.tubo.ui.activity.album.CreateAlbumActivity;
import com.torreren.tubo.ui.activity.album.GenerateCharactersActivity;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.ui.fragment.MineKit;
import com.torreren.tubo.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Albums made of chosen people, on a phone whose people the AI found (dad in two photos, mum in one). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen
public class CreateAlbumJobsTest {

    /**
     * Each test starts from the state AiSupport.phone builds. tearDown clears MediaStoreHarness so
     * media added for one test does not reach the next.
     */
    @Before
    public void setUp() throws Exception {
        AiSupport.phone("13800000451");
    }

    @After
    public void tearDown() {
        MediaStoreHarness.clear();
    }

    @Test
    public void j3_15_pickTwoPeopleNameTheirAlbumAndItIsListed() throws Exception {
        // The analysed main activity is kept because the album list checked at the end lives on
        // it.
        MainActivity main = AiSupport.analysed();
        CreateAlbumActivity create = AppHarness.launch(CreateAlbumActivity.class); // by its intent, as the manifest allows
        View screen = create.getWindow().getDecorView();
        MineKit.shown(screen, "选择人物，自动生成人物影集");
        assertEquals(2, views(screen, R.id.image_iv).size()); // the people
        // Each tab swaps the grid's contents, so the image_iv count after each touch shows which
        // list is loaded. Going back to the people tab must bring both people back.
        MineKit.touchShown(screen, "事物");
        MineKit.shown(screen, "选择物品，自动生成物品影集");
        assertTrue(views(screen, R.id.image_iv).isEmpty()); // the things, of which the SDK stand-in finds none here
        MineKit.touchShown(screen, "人物");
        MineKit.shown(screen, "选择人物，自动生成人物影集");
        assertEquals(2, views(screen, R.id.image_iv).size());
        MineKit.touchShown(screen, "地点");
        MineKit.idle(600); // the panel slides in
        MineKit.shown(screen, "杭州市"); // where mum's photo was taken
        assertTrue("the grid gives way to the panel", views(screen, R.id.image_iv).isEmpty() && MineKit.findText(screen, "自动生成") == null);
        MineKit.touchShown(screen, "确定");
        assertNull(MineKit.findText(screen, "杭州市"));

        List<View> people = views(screen, R.id.image_iv);
        assertEquals(2, people.size());
        // The baseline is read before any touch, because touching changes it. Afterwards, every
        // person's current background drawable must differ from this unpicked one, which is how a
        // pick shows.
        Object unpicked = people.get(0).getBackground().getCurrent().getConstantState();
        for (View person : people) touch(person);
        for (View person : people) assertNotEquals(unpicked, person.getBackground().getCurrent().getConstantState()); // their ring
        MineKit.touchShown(screen, "自动生成");
        // The generate screen is the activity started by the button, reached within two seconds,
        // and it must show the same two people.
        GenerateCharactersActivity generate = (GenerateCharactersActivity) AppHarness.follow(2000);
        View named = generate.getWindow().getDecorView();
        assertEquals(2, views(named, R.id.image_iv).size());
        EditText name = generate.findViewById(R.id.et_album_name);
        name.setText("家");
        MineKit.touchShown(named, "清除");
        assertEquals("", name.getText().toString());
        name.setText("家人");
        MineKit.touchShown(named, "创建相册");
        // Creation finishes later, so the album table is polled for up to ten seconds rather than
        // read at once.
        MineKit.waitFor(() -> !SqliteUtils.queryAlbumsAll().isEmpty(), 10_000);

        IconName album = SqliteUtils.queryAlbumsAll().get(0);
        assertEquals("家人", album.name);
        List<String> photos = new ArrayList<>();
        // Only file names are compared, so the folder holding the photos does not matter. The
        // natural-order sort below makes the check independent of config.json's order.
        for (ConfigModel.PhotosDTO photo : JsonUtils.parseConfig(album.source + "/config.json").getPhotos()) photos.add(new File(photo.realPath).getName());
        photos.sort(null);
        assertEquals(List.of("dad_1.jpg", "dad_2.jpg", "mum_1.jpg"), photos); // the two people's photos
        MineKit.touchShown(main.getWindow().getDecorView(), "照片");
        MineKit.touchShown(main.getWindow().getDecorView(), "我的影集");
        MineKit.waitFor(() -> MineKit.findText(main.getWindow().getDecorView(), "家人") != null, 3000);
        MineKit.shown(main.getWindow().getDecorView(), "家人");
    }

    /** Touches the middle of v as a finger would: a down and an up sent to its window. */
    private static void touch(View v) {
        // The tap lands on the view's centre in window coordinates; a 200×100 view at (40, 300) is
        // hit at (140, 350). Both events go to the root view, so normal hit testing routes them to
        // v.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        MineKit.idle(1100); // past the app's double-click guard
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            v.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        // This short idle lets the click work queued by the up event run before the caller checks
        // its effect.
        MineKit.idle(100);
    }
}
