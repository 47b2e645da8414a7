// Stand-in for the IoT REST service (mqtt/http/TorrerenIotRequest's host), for tests: on 127.0.0.1 it keeps the
// devices registered with it and who follows whom; "/tubo/iot/subscribe" {from, to} makes "from" follow "to",
// "/tubo/iot/unsubscribe" undoes it, "/tubo/iot/create" and "/tubo/iot/detail" {name, model, brand, mac, os} answer
// the client's record with the devices it follows (subscribed) and those following it (be_subscribed); a client it
// knows by another name (knowAs) is answered that name's record.
package com.torreren.stub.play;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class IotServer {
    private final HttpServer server;
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, Set<String>> follows = new LinkedHashMap<>();
    private final Map<String, String> knownAs = new LinkedHashMap<>();

    public IotServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/tubo/iot/", this::handle);
    }

    public IotServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** host:port, as TorrerenIotRequest.HOST takes it. */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void register(String name, String model, String brand) {
        JsonObject d = new JsonObject();
        d.addProperty("device_name", name);
        d.addProperty("model", model);
        d.addProperty("brand", brand);
        d.addProperty("mac", "");
        d.addProperty("os", "Android");
        devices.put(name, d);
    }

    public synchronized void subscribe(String from, String to) {
        follows.computeIfAbsent(from, k -> new LinkedHashSet<>()).add(to);
    }

    /** The client that asks by {@code name} is {@code serverName} here. */
    public synchronized void knowAs(String name, String serverName) {
        knownAs.put(name, serverName);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestURI().getPath().substring("/tubo/iot/".length());
        JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject res = new JsonObject();
        res.addProperty("status", 0);
        res.addProperty("message", "ok");
        switch (route) {
            case "create":
            case "detail": {
                String name = knownAs.getOrDefault(str(req, "name"), str(req, "name"));
                if (!devices.containsKey(name)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("device_name", name);
                    for (String k : new String[]{"model", "brand", "mac", "os"}) d.addProperty(k, str(req, k));
                    devices.put(name, d);
                }
                res.add("data", detail(name));
                break;
            }
            case "subscribe":
                subscribe(str(req, "from"), str(req, "to"));
                res.add("data", detail(str(req, "from")));
                break;
            case "unsubscribe":
                follows.getOrDefault(str(req, "from"), new LinkedHashSet<>()).remove(str(req, "to"));
                res.add("data", detail(str(req, "from")));
                break;
            default:
                res.addProperty("status", 404);
                res.addProperty("message", "not found");
        }
        byte[] out = res.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject detail(String name) {
        JsonObject d = devices.containsKey(name) ? devices.get(name).deepCopy() : new JsonObject();
        JsonArray subscribed = new JsonArray(), beSubscribed = new JsonArray();
        for (String to : follows.getOrDefault(name, new LinkedHashSet<>())) if (devices.containsKey(to)) subscribed.add(devices.get(to));
        for (Map.Entry<String, Set<String>> e : follows.entrySet())
            if (e.getValue().contains(name) && devices.containsKey(e.getKey())) beSubscribed.add(devices.get(e.getKey()));
        d.add("subscribed", subscribed);
        d.add("be_subscribed", beSubscribed);
        return d;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
