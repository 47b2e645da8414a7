// Stand-in for a play device (TV, photo frame, pad), for tests: an MQTT client named like a device that takes the
// app's commands as the app sends them (TorrerenMqttMessage JSON on "publish/<sender>" whose data is a UdpMessage
// JSON {code, cmd, content}) and keeps what they add as its "locals"; it answers "getLocals" with "locals" on
// "<sender>/data", sends heartbeats with its LAN address on "<name>/heartbeat" and "offline" on "<name>/connection"
// (its will), and receives LAN uploads through a LanHttpPeer on <ip>:8927.
package com.torreren.stub.play;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayDevice {
    public final String name;
    public final String localName;
    public final LanHttpPeer lan;
    /** Every command received, as {cmd, content, sender}. */
    public final List<JsonObject> commands = Collections.synchronizedList(new ArrayList<>());
    /** What the device holds, each with the id it gave it. */
    public final List<JsonObject> locals = new ArrayList<>();
    /** Ids of the locals it plays. */
    public final Set<Long> playing = new HashSet<>();
    private final Gson gson = new Gson();
    private MqttClient client;
    private long nextId = 1;

    public PlayDevice(String name, String localName, String ip, File root) {
        this.name = name;
        this.localName = localName;
        this.lan = new LanHttpPeer(ip, root);
    }

    public PlayDevice start(String brokerUrl) throws IOException, MqttException {
        lan.start();
        client = new MqttClient(brokerUrl, name, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setWill(name + "/connection", message("", "offline", "").getBytes(StandardCharsets.UTF_8), 0, false);
        client.connect(options);
        client.subscribe("publish/+", 0, (topic, msg) -> onMessage(new String(msg.getPayload(), StandardCharsets.UTF_8)));
        return this;
    }

    public void stop() {
        lan.stop();
        try {
            if (client != null && client.isConnected()) {
                // says goodbye as its will would
                publish(name + "/connection", message("", "offline", ""));
                client.disconnect();
            }
            if (client != null) client.close();
        } catch (MqttException ignored) {
        }
    }

    /** Tells its followers it is online, and where on the LAN. */
    public void heartbeat() throws MqttException {
        JsonObject info = new JsonObject();
        info.addProperty("ip", lan.ip);
        info.addProperty("localName", localName);
        publish(name + "/heartbeat", message("", "heartbeat", info.toString()));
    }

    /** The content of the last command received with this cmd, or null. */
    public String last(String cmd) {
        synchronized (commands) {
            for (int i = commands.size() - 1; i >= 0; i--) {
                if (cmd.equals(commands.get(i).get("cmd").getAsString())) return commands.get(i).get("content").getAsString();
            }
        }
        return null;
    }

    /** Something the device holds already (as if pushed earlier). */
    public synchronized void hold(String name, String source) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("source", source);
        item.addProperty("poster", source);
        item.addProperty("count", 1);
        add(item);
    }

    private synchronized void onMessage(String payload) throws MqttException {
        JsonObject msg = JsonParser.parseString(payload).getAsJsonObject();
        if (!name.equals(str(msg, "receiver"))) return;
        String sender = str(msg, "sender");
        JsonObject data = JsonParser.parseString(str(msg, "data")).getAsJsonObject();
        String cmd = str(data, "cmd"), content = str(data, "content");
        switch (cmd) {
            case "getLocals":
                publish(sender + "/data", message(sender, "locals", gson.toJson(locals)));
                break;
            case "addLocals":
            case "addLocalFromLocal":
                for (JsonElement e : JsonParser.parseString(content).getAsJsonArray()) add(e.getAsJsonObject());
                break;
            case "addImage":
            case "addImageLocal":
            case "addImageZip":
            case "addImageZipLocal":
            case "addVideo":
            case "addVideoLocal": {
                JsonObject item = JsonParser.parseString(content).getAsJsonObject();
                if (!item.has("poster")) item.addProperty("poster", str(item, "source"));
                add(item);
                break;
            }
            case "albumsLocal":
                playing.clear();
                for (JsonElement e : JsonParser.parseString(content).getAsJsonArray()) playing.add(e.getAsJsonObject().get("id").getAsLong());
                break;
            case "deleteLocal": {
                Set<Long> ids = new HashSet<>();
                for (JsonElement e : JsonParser.parseString(content).getAsJsonArray()) ids.add(e.getAsJsonObject().get("id").getAsLong());
                locals.removeIf(l -> ids.contains(l.get("id").getAsLong()));
                playing.removeAll(ids);
                break;
            }
            default:
                break;
        }
        JsonObject record = new JsonObject();
        record.addProperty("cmd", cmd);
        record.addProperty("content", content);
        record.addProperty("sender", sender);
        commands.add(record);
    }

    private void add(JsonObject item) {
        item.addProperty("id", nextId++);
        if (!item.has("createdAt") || item.get("createdAt").getAsLong() == 0) item.addProperty("createdAt", System.currentTimeMillis());
        locals.add(item);
    }

    private String message(String receiver, String cmd, String content) {
        JsonObject data = new JsonObject();
        data.addProperty("code", 0);
        data.addProperty("cmd", cmd);
        data.addProperty("content", content);
        JsonObject msg = new JsonObject();
        msg.addProperty("sender", name);
        msg.addProperty("receiver", receiver);
        msg.addProperty("data", data.toString());
        return msg.toString();
    }

    private void publish(String topic, String payload) throws MqttException {
        client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
