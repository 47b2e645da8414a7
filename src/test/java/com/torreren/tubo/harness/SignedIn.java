/*
 * Signs a phone number in through the backend's HTTP API as a code sign-in does, then writes the
 * results into the app's shared preferences. as requests a code and reads it back from the
 * backend. It then signs in with that code, fetches the VIP roles with the returned JWT and stores
 * both. asVip rewrites the stored user JSON, so as has to run first. Both end in store, which has
 * the app reload its global data.
 */
package com.torreren.tubo.harness;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torreren.stub.backend.BackendServer;
import com.torreren.tubo.TorrerenApp;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.utils.SharedPreferencesUtils;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Leaves the app as a code sign-in on the backend stand-in leaves it: the user JSON in
 * "LOGIN_USER_DATA" and the VIP role list in "role_list" (as MainActivity.initRole stores it).
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static void as(String phone) throws Exception {
        BackendServer backend = AppHarness.backend();
        // The code is requested first so the backend holds one for this phone when codeFor is
        // asked.
        post(Api.GET_CODE, "{\"phone\":\"" + phone + "\",\"email\":\"\"}", null);
        // The phone is pasted into the JSON unescaped, so it must hold no quote or backslash.
        JsonObject login = post(Api.CODE_LOGIN, "{\"phone\":\"" + phone + "\",\"code\":\"" + backend.codeFor(phone) + "\",\"tubo\":true}", null);
        JsonObject data = login.getAsJsonObject("data");
        // The whole response object is stored as the role list, not just its data array.
        String roles = send(HttpRequest.newBuilder(URI.create(Api.GET_VIP_ROLE)).GET(), data.get("jwt").getAsString()).toString();
        SharedPreferencesUtils.setParam(TorrerenApp.getContext(), "role_list", roles);
        // The user data is stored after the roles, so the reload in store sees both.
        store(data);
    }

    /** Test-only: gives the signed-in user a running membership of the first brand, to reach a job behind its gate. */
    public static void asVip() {
        // Needs a user stored by as; with the empty default the parse gives no object and
        // getAsJsonObject throws.
        JsonObject data = JsonParser.parseString((String) SharedPreferencesUtils.getParam(TorrerenApp.getContext(), "LOGIN_USER_DATA", "")).getAsJsonObject();
        JsonArray vip = new JsonArray();
        JsonObject membership = new JsonObject();
        membership.addProperty("status", 1);
        vip.add(membership);
        // Replaces any vip array under user with one entry whose status is 1.
        data.getAsJsonObject("user").add("vip", vip);
        store(data);
    }

    private static void store(JsonObject data) {
        SharedPreferencesUtils.setParam(TorrerenApp.getContext(), "LOGIN_USER_DATA", data.toString());
        // The reload runs after each write so the app picks up the new preferences.
        TorrerenApp.getInstance().reloadGlobalData();
    }

    private static JsonObject post(String url, String json, String jwt) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json; charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(json)), jwt);
    }

    private static JsonObject send(HttpRequest.Builder b, String jwt) throws Exception {
        // Only the role request carries a bearer token; the two sign-in posts pass null.
        if (jwt != null) b.header("Authorization", "Bearer " + jwt);
        // A new client is made per call, and the body must be a JSON object or the parse throws.
        String body = HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject();
    }
}
