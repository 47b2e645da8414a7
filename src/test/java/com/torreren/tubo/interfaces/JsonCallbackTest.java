/*
 * Checks JsonCallback against a local HTTP server answering four paths: a valid role list, an HTML
 * page, an empty body and a 502. Each call records the callbacks it sees, in order, and idles the
 * main looper until onFinish has run. The test can then compare the exact sequence: success then
 * finish, or error then finish.
 */
package com.torreren.tubo.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpServer;
import com.torreren.tubo.model.VipRoleModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The JSON callback hands the parsed answer to onSuccess, and anything else to onError only. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {
    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 has the system pick a free port; call reads it back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/roles", 200, "{\"status\":0,\"message\":\"ok\",\"data\":[\"AIFunction\",\"PCFunction\"]}");
        answer("/html", 200, "<html>gateway down</html>");
        answer("/empty", 200, "");
        // The body is JSON, but the 502 status alone must make this an error.
        answer("/broken", 502, "{\"status\":0}");
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void answer(String path, int code, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer there is no body, while 0 would mean a chunked body of unknown
            // length.
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            // Nothing is written for an empty body, since none may follow a length of -1.
            if (bytes.length > 0) exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    private List<String> call(String path) throws Exception {
        List<String> events = new ArrayList<>();
        OkGo.<VipRoleModel>get("http://127.0.0.1:" + server.getAddress().getPort() + path)
                .execute(new JsonCallback<VipRoleModel>() {
                    @Override
                    public void onSuccess(Response<VipRoleModel> response) {
                        // Status and data go into one string, so a single compare checks both
                        // parsed fields, e.g. "success 0 [AIFunction, PCFunction]".
                        events.add("success " + response.body().getStatus() + " " + response.body().getData());
                    }

                    @Override
                    public void onError(Response<VipRoleModel> response) {
                        // The callback's own onError runs first; after it the response must carry
                        // no body and an exception.
                        super.onError(response);
                        assertNull(response.body());
                        assertNotNull(response.getException());
                        events.add("error");
                    }

                    @Override
                    public void onFinish() {
                        events.add("finish");
                    }
                });
        // Idles the main looper up to 500 times with 10 ms sleeps, about five seconds, while the
        // network thread delivers the answer.
        for (int i = 0; i < 500 && !events.contains("finish"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The message names the path whose callbacks never finished.
        assertTrue(path + " never finished", events.contains("finish"));
        return events;
    }

    @Test
    public void parsedAnswerGoesToOnSuccessAndEverythingElseToOnError() throws Exception {
        // The lists compare in order, so onFinish must come after onSuccess or onError, and never
        // both.
        assertEquals(List.of("success 0 [AIFunction, PCFunction]", "finish"), call("/roles"));
        assertEquals(List.of("error", "finish"), call("/html"));
        assertEquals(List.of("error", "finish"), call("/empty"));
        assertEquals(List.of("error", "finish"), call("/broken"));
    }
}
