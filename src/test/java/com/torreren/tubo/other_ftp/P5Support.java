package com.torreren.tubo.other_ftp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;

import com.torreren.tubo.common.Common;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.ui.activity.login.LoginKit;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a fresh app process has, for the backup tests: the app keeps transfer state in statics and one-per-process databases. */
final class P5Support {
    private P5Support() {
    }

    static void newProcess() throws Exception {
        LoginKit.newProcess();
        GlobalUse.runningList.clear();
        GlobalUse.useList.clear();
        GlobalUse.tempList.clear();
        GlobalUse.bigList.clear();
        GlobalUse.cancelList.clear();
        GlobalUse.ftpTransPath.clear();
        GlobalUse.moreCopy.clear();
        GlobalUse.bigFileTransRecordMap.clear();
        GlobalUse.Catalog_Splicing = "";
        GlobalUse.connectPCBean = null;
        GlobalUse.tempUsbTask_id = "";
        GlobalUse.tempUsbTransModel = null;
        HomeGlobal.homeTransList.clear();
        Common.PC_NETWORK_IP = "127.0.0.1"; // the PC's address setting points at this machine
        // EventBus is one per process; its main-thread poster stalls when an earlier test ended with events still queued.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        for (Class<?> dao : new Class<?>[]{UploadFTPFileDao.class, FTPTaskDao.class, WaitingTaskDao.class}) {
            Field f = dao.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static final List<Service> services = new ArrayList<>();

    /** Runs the services the app asked for, as a phone does, and remembers them so the test can end them. */
    static List<Service> startServices() {
        List<Service> started = AppHarness.startServices();
        services.addAll(started);
        return started;
    }

    /** Ends the services the test ran (the in-app FTP server gives back its port). */
    static void stopServices() {
        for (Service service : services) {
            try {
                service.onDestroy();
            } catch (RuntimeException e) {
                // already torn down with the test's application
            }
        }
        services.clear();
    }

    /** Runs the main looper (and lets worker threads run) until {@code done} holds or {@code millis} pass. */
    static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }
}
