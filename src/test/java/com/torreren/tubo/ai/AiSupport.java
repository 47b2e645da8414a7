package com.torreren.tubo.ai;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torreren.stub.backend.AiServer;
import com.torreren.tubo.R;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.common.SqliteUtils;
import com.torreren.tubo.common.TorrerenService;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.harness.MediaStoreHarness;
import com.torreren.tubo.harness.SignedIn;
import com.torreren.tubo.jna.InitHandler;
import com.torreren.tubo.ui.activity.main.MainActivity;
import com.torreren.tubo.ui.activity.splash.SplashActivity;
import com.torreren.tubo.ui.fragment.MineKit;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.NliHandlerUtils;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The phone of a signed-in user for the AI tests: its photos, the AI services on this machine, the app started. */
final class AiSupport {
    static final int DAD = 0xcc6633, MUM = 0x33cc66;
    static TorrerenService service;

    private AiSupport() {
    }

    /**
     * An unpaid user whose phone holds a landscape named after its scene, two copies of a portrait
     * of one person, a portrait of another (taken in Hangzhou), a screenshot (as tall as a phone
     * screen), five beach photos and a video.
     */
    static void phone(String phone) throws Exception {
        newProcess();
        AppHarness.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        SharedPreferencesUtils.setParam(TorrerenApp.getContext(), "is_first_open_key", false); // a returning user
        SignedIn.as(phone);
        InitHandler.setModelUrl(AiServer.get().modelUrl());
        MediaStoreHarness.install();
        MediaStoreHarness.addImage("Camera", "风景_西湖.jpg", 1_700_000_000_000L, 40, 30, 0x3366cc);
        MediaStoreHarness.addImage("Camera", "dad_1.jpg", 1_700_000_100_000L, 30, 40, DAD);
        MediaStoreHarness.addImage("Camera", "dad_2.jpg", 1_700_000_200_000L, 30, 40, DAD);
        MediaStoreHarness.locate(MediaStoreHarness.addImage("Camera", "mum_1.jpg", 1_700_000_300_000L, 30, 40, MUM), 30.25, 120.2);
        MediaStoreHarness.addImage("Screenshots", "screen_1.jpg", 1_700_000_400_000L, 20, 40, 0x999999);
        for (int i = 1; i <= 5; i++) MediaStoreHarness.addImage("Trip", "海滩_" + i + ".jpg", 1_699_000_000_000L + i, 40, 30, 0x2288d0 + i);
        MediaStoreHarness.addVideo("Camera", "v_1.mp4", 1_700_000_500_000L);
    }

    /**
     * What a new process gives (each test is one, but shares the JVM): the app's AI statics as they
     * start, and what AppHarness.newProcess gives.
     */
    static void newProcess() throws Exception {
        Global.isPause = true;
        Global.isFaceRun = false;
        Global.isSysPhotoSuccess = false;
        Common.isAuth = false;
        Common.IS_FIRST_CLUSTER = true;
        Constructor<NliHandlerUtils> nli = NliHandlerUtils.class.getDeclaredConstructor();
        nli.setAccessible(true);
        set(NliHandlerUtils.class, "instance", null, nli.newInstance());
        NliHandlerUtils.getInstance().init(RuntimeEnvironment.getApplication()); // as the app's start did with the old one
        AppHarness.newProcess();
    }

    private static void set(Class<?> cls, String name, Object on, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(on, value);
    }

    /** Starts the app, follows it to the main screen and lets it index the photos. */
    static MainActivity openMain() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // a phone runs the services the main screen binds: the AI service and Paho's MqttService
        service = Robolectric.buildService(TorrerenService.class).create().get();
        Intent bind = new Intent(app, TorrerenService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        Intent mqtt = new Intent().setClassName(app, MqttService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, new ComponentName(app, MqttService.class),
                Robolectric.buildService(MqttService.class).create().get().onBind(mqtt));
        AppHarness.launch(SplashActivity.class);
        Activity next;
        while (!((next = AppHarness.follow(3000)) instanceof MainActivity)) {
            if (next == null) throw new AssertionError("the main screen did not open");
        }
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            // one instance of a service: the one the main screen binds gets the start
            if (started.getComponent().getClassName().equals(TorrerenService.class.getName())) {
                service.onStartCommand(started, 0, 1);
            }
        }
        if (!waitFor(() -> Global.isSysPhotoSuccess && Global.isPause, 20_000)) throw new AssertionError("photos not indexed");
        waitFor(() -> false, 1000); // the user's details refreshed from the backend
        return (MainActivity) next;
    }

    /** The main screen's AI tab after the user (made a member by test code) ran the analysis there. */
    static MainActivity analysed() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.tv_sort).performClick();
        waitFor(() -> false, 1000);
        readGuides(main);
        SignedIn.asVip();
        MineKit.touchShown(main.getWindow().getDecorView(), "智能分析");
        if (!waitFor(() -> AppHarness.visibleTexts(main).contains("张照片已完成智能分析"), 60_000)) {
            throw new AssertionError("analysis did not finish: " + AppHarness.visibleTexts(main));
        }
        return main;
    }

    /** Closes the 分类 tab's three first-use guides, which lie over it, as a new user does: a tap on each one's words. */
    static void readGuides(MainActivity main) {
        for (String guide : new String[]{"点击开始智能分析，照片会按人物和场景归类（我知道了）", "这里是识别出的人物（下一步）", "分析进度与全部场景在这里（完成）"}) {
            MineKit.touchShown(main.getWindow().getDecorView(), guide);
        }
    }

    /**
     * Opens the clean-up screen behind the word {@code entry} on the AI tab (tapped as a finger would),
     * runs the similar-photo analysis there and opens the screen again to see what it found.
     */
    static Activity similarAnalysed(MainActivity main, String entry) throws Exception {
        MineKit.tapShown(main.getWindow().getDecorView(), entry);
        Activity screen = AppHarness.follow(2000);
        waitFor(() -> false, 500);
        ImageView analysis = screen.findViewById(R.id.iv_analysis);
        Drawable.ConstantState off = analysis.getDrawable().getCurrent().getConstantState();
        MineKit.touchShown(screen.getWindow().getDecorView(), "智能分析");
        if (off.equals(analysis.getDrawable().getCurrent().getConstantState())) throw new AssertionError("the switch looks off while on");
        // the photos' similarity read (a run over this phone's photos may end within the touch's own lift)
        if (!waitFor(() -> !service.isSimilarRun() && SqliteUtils.getSimpleNullSimilar().isEmpty(), 30_000)) {
            throw new AssertionError("similar-photo analysis did not run");
        }
        screen.finish();
        pause();
        MineKit.tapShown(main.getWindow().getDecorView(), entry);
        Activity again = AppHarness.follow(2000);
        waitFor(() -> false, 1000);
        return again;
    }

    /**
     * Takes a photo of colour {@code rgb} while the main screen is open and lets the screen's check for new photos
     * (every 30 s) index it, with no error reported by that sync; returns once the analysis it may start has ended.
     */
    static void newPhoto(String name, int rgb) throws Exception {
        long photos = TorrerenApp.getmDaoSession().getTiPhotoDao().count();
        MediaStoreHarness.addImage("Camera", name, 1_700_000_900_000L, 30, 40, rgb);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the check starts its sync on a thread
        BooleanSupplier synced = () -> TorrerenApp.getmDaoSession().getTiPhotoDao().count() == photos + 1 && Global.isCustomerSysPhotoSuccess;
        for (int t = 0; t < 500 && !synced.getAsBoolean(); t++) Thread.sleep(20); // main thread idle: views touched from the sync fail, as on a phone
        if (!synced.getAsBoolean()) throw new AssertionError("the new photo was not indexed");
        waitFor(() -> false, 500);
        if (!waitFor(() -> Global.isPause, 60_000)) throw new AssertionError("analysis did not finish");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMCrash")) if (item.throwable != null) throw new AssertionError(item.msg, item.throwable);
    }

    /** The views with this id on the screen, in order. */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    /** Taps the list row that holds {@code v}. */
    static void tapRow(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Lets time pass so that the next tap is not taken for a double tap. */
    static void pause() throws InterruptedException {
        waitFor(() -> false, 1600);
    }

    /** Runs the main looper (and lets the app's threads work) until {@code done} holds or {@code millis} pass. */
    static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }
}
