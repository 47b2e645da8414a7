/*
 * Checks the backend's sign-in and VIP rules over plain HTTP, against a BackendServer started
 * fresh for each test with Api's domain set to its base URL. The test asks for a code, is refused
 * with a wrong one, then signs in with the issued one. With the returned JWT it confirms the new
 * user holds no VIP and can neither activate nor register one. The post, get and send helpers
 * build each request, add the bearer token when given, and parse every reply as a JSON object.
 */
package com.torreren.tubo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torreren.stub.backend.BackendServer;
import com.torreren.tubo.global.VIPConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The sign-in and VIP rules the jobs rest on, through Api's endpoints on the backend stand-in. */
public class BackendSignInTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = new BackendServer().start();
        Api.setDomainUrl(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signInNeedsTheIssuedCodeAndTheUserStaysUnpaid() throws Exception {
        post(Api.GET_CODE, "{\"phone\":\"13800000001\",\"email\":\"\"}", null);
        String code = server.codeFor("13800000001");
        // The wrong code always differs from the issued one: an issued "000000" gets "000001", and
        // anything else gets "000000", so the refusal cannot come from a lucky match.
        String wrong = code.equals("000000") ? "000001" : "000000";
        assertNotEquals(0, post(Api.CODE_LOGIN, "{\"phone\":\"13800000001\",\"code\":\"" + wrong + "\",\"tubo\":true}", null).get("status").getAsInt());

        JsonObject login = post(Api.CODE_LOGIN, "{\"phone\":\"13800000001\",\"code\":\"" + code + "\",\"tubo\":true}", null);
        assertEquals(0, login.get("status").getAsInt());
        String jwt = login.getAsJsonObject("data").get("jwt").getAsString();
        JsonObject user = login.getAsJsonObject("data").getAsJsonObject("user");
        // The three VIP lists' sizes must sum to zero, so none may hold an entry.
        assertEquals(0, user.getAsJsonArray("vip").size() + user.getAsJsonArray("aigoVip").size() + user.getAsJsonArray("beeLinkVip").size());

        assertNotEquals(0, post(Api.VIP_ACTIVE_CODE, "{\"code\":\"ANY-CODE\",\"model\":\"m\",\"vendor\":\"v\"}", jwt).get("status").getAsInt());
        assertNotEquals(0, post(Api.VIP_REGISTER, "{}", jwt).get("status").getAsInt());
        String roles = get(Api.GET_VIP_ROLE, jwt).get("data").toString();
        // Every public field of VIPConstant, read as a static value, must appear in double quotes
        // in the roles JSON text.
        for (Field f : VIPConstant.class.getFields()) assertTrue(f.getName(), roles.contains("\"" + f.get(null) + "\""));
        // One extra character on the token must make the user lookup fail.
        assertNotEquals(0, get(Api.GET_USER, jwt + "x").get("status").getAsInt());
    }

    private static JsonObject post(String url, String json, String jwt) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json; charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(json)), jwt);
    }

    private static JsonObject get(String url, String jwt) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(url)).GET(), jwt);
    }

    private static JsonObject send(HttpRequest.Builder b, String jwt) throws Exception {
        // A null jwt sends no Authorization header, which is how the code requests go out.
        if (jwt != null) b.header("Authorization", "Bearer " + jwt);
        String body = HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject();
    }
}
