package com.torreren.tubo.other_ftp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;

import com.torreren.ftp.util.UdpTool;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.harness.AppHarness;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a fresh app process has, for the backup tests: the app keeps transfer state in statics and one-per-process databases. */
final class BackupSupport {
    private BackupSupport() {
    }

    static void newProcess() throws Exception {
        if (UdpTool.instance != null) UdpTool.instance.stopServer(null); // the UDP socket of an earlier start
        UdpTool.instance = null;
        AppHarness.newProcess();
        GlobalUse.tempList.clear();
        GlobalUse.moreCopy.clear();
        GlobalUse.bigFileTransRecordMap.clear();
        GlobalUse.Catalog_Splicing = "";
        GlobalUse.connectPCBean = null;
        Common.PC_NETWORK_IP = "127.0.0.1"; // the PC's address setting points at this machine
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
