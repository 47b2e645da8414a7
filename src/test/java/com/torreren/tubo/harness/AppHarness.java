package com.torreren.tubo.harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreren.ftp.common.FtpConstants;
import com.torreren.stub.backend.BackendServer;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.db.DaoMaster;
import com.torreren.tubo.db.DaoSession;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.Global;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Does what a phone does for the app under Robolectric: starts screens the app asks for. */
public final class AppHarness {
    private static BackendServer backend;

    private AppHarness() {
    }

    /** The backend stand-in on this machine, started once, with the app's Api pointed at it. */
    public static BackendServer backend() {
        if (backend == null) {
            try {
                backend = new BackendServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Api.setDomainUrl(backend.baseUrl());
        return backend;
    }

    /**
     * What a new app process gives, which the tests' one class loader keeps from earlier tests: an empty database, no
     * last tap (the clock starts anew), no EventBus or LiveDataBus channels of earlier screens, new task databases
     * and no transfer state or ended photo sync; all-files access not granted, as after a fresh install.
     */
    public static void newProcess() {
        try {
            set(ClickUtils.class, "sLastClickTime", 0L);
            Field bus = LiveDataBus.class.getDeclaredField("bus");
            bus.setAccessible(true);
            ((Map<?, ?>) bus.get(LiveDataBus.get())).clear();
            set(EventBus.class, "defaultInstance", null);
            for (Class<?> dao : new Class<?>[]{FTPTaskDao.class, WaitingTaskDao.class, UploadFTPFileDao.class}) set(dao, "instance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DaoSession session = TorrerenApp.getmDaoSession(); // static: it outlives a test
        DaoMaster.dropAllTables(session.getDatabase(), true);
        DaoMaster.createAllTables(session.getDatabase(), true);
        session.clear();
        GlobalUse.runningList.clear();
        GlobalUse.useList.clear();
        GlobalUse.bigList.clear();
        GlobalUse.cancelList.clear();
        GlobalUse.ftpTransPath.clear();
        GlobalUse.tempUsbTask_id = "";
        GlobalUse.tempUsbTransModel = null;
        HomeGlobal.homeTransList.clear();
        Global.isSysPhotoSuccess = false; // no photo sync has ended yet
        allFilesAccess(AppOpsManager.MODE_DEFAULT); // the op's mode after install (the host's own answers allowed)
    }

    private static void set(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // The app's UDP "broadcast" address is a setting; on this machine it points at the loopback peer.
        FtpConstants.LOCAL_IP_ADDRESS = "127.0.0.1";
        sharedStorage();
        return Robolectric.buildActivity(cls, parcelled(intent)).setup().get();
    }

    /**
     * A phone's shared storage: Robolectric lists no external dir, so Environment.isExternalStorageManager(), which
     * reads the first, fails instead of answering as the user set all-files access.
     */
    private static void sharedStorage() {
        try {
            Environment.isExternalStorageManager();
        } catch (ArrayIndexOutOfBoundsException e) {
            ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        }
    }

    /** The user turns on all-files access for the app in the phone's settings. */
    public static void grantAllFilesAccess() {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
    }

    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** What a phone hands the started screen or service: a copy of the Intent read back from a Parcel. */
    public static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(RuntimeEnvironment.getApplication().getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** Lets the main looper run for up to {@code millis} of app time until the app starts a screen, and starts it. */
    public static Activity follow(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t <= millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    return launch(cls, next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            try {
                Thread.sleep(2); // ARouter's interceptors run on its own executor
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** Starts the services the app has asked for since the last call (a phone runs them), returning them. */
    public static List<android.app.Service> startServices() {
        List<android.app.Service> started = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(next.getComponent().getClassName());
                started.add(Robolectric.buildService(cls, parcelled(next)).create().startCommand(0, started.size() + 1).get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return started;
    }

    /** What a phone does when a screen binds one of the app's services: creates it and hands over its binder. */
    public static <S extends Service> S hostService(Class<S> cls) {
        Application app = RuntimeEnvironment.getApplication();
        S service = Robolectric.buildService(cls).create().get();
        Intent intent = new Intent(app, cls);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), service.onBind(intent));
        return service;
    }

    /** The texts a person sees on the screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Writes a PNG of the activity's window (needs native graphics). */
    public static File screenshot(Activity activity, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
