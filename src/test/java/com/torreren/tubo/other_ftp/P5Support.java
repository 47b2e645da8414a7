package com.torreren.tubo.other_ftp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.global.GlobalUse;
import com.torreren.tubo.global.HomeGlobal;
import com.torreren.tubo.harness.AppHarness;
import com.torreren.tubo.other_ftp.db.FTPTaskDao;
import com.torreren.tubo.other_ftp.db.UploadFTPFileDao;
import com.torreren.tubo.other_ftp.db.WaitingTaskDao;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The state a phone of a signed-in user has, for the backup tests; no app logic is done here. */
final class P5Support {
    private P5Support() {
    }

    /** A user who signed in earlier: the backend's sign-in answer, stored as the login screen stores it. */
    static void signIn(String phone) throws Exception {
        resetTransfers();
        post(Api.GET_CODE, "{\"phone\":\"" + phone + "\",\"email\":\"\"}");
        String code = AppHarness.backend().codeFor(phone);
        JsonObject login = post(Api.CODE_LOGIN, "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\",\"tubo\":true}");
        SharedPreferencesUtils.setParam(TorrerenApp.getInstance(), "LOGIN_USER_DATA", login.getAsJsonObject("data").toString());
        TorrerenApp.getInstance().reloadGlobalData();
    }

    /** Test-only: gives the stored user an active membership, to reach what lies behind a VIP gate. */
    static void makeVip() {
        JsonObject data = JsonParser.parseString((String) SharedPreferencesUtils.getParam(TorrerenApp.getInstance(), "LOGIN_USER_DATA", "")).getAsJsonObject();
        JsonObject vip = new JsonObject();
        vip.addProperty("status", 1);
        vip.addProperty("end", "2099-12-31 00:00:00");
        JsonArray list = new JsonArray();
        list.add(vip);
        data.getAsJsonObject("user").add("vip", list);
        SharedPreferencesUtils.setParam(TorrerenApp.getInstance(), "LOGIN_USER_DATA", data.toString());
        TorrerenApp.getInstance().reloadGlobalData();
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

    /** The app keeps transfer state in statics and one-per-process databases; a new test is a new process. */
    private static void resetTransfers() throws Exception {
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
        Common.PC_NETWORK_IP = "127.0.0.1";
        for (Class<?> dao : new Class<?>[]{UploadFTPFileDao.class, FTPTaskDao.class, WaitingTaskDao.class}) {
            java.lang.reflect.Field f = dao.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static JsonObject post(String url, String json) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json; charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }
}
