// Stand-in for another phone running the app, for tests: on a loopback address it speaks the app's UDP handshake
// JSON on the app's UDP port (posters, request-auth, response-auth) and can run the served Apache FtpServer on the
// app's FTP port with the account its answers grant, so files the app sends really arrive under its root. It can
// also send files to the app's own FTP server as a sending peer does.
package com.torreren.stub.peer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PeerDevice {
    /** Where the app's broadcast setting is pointed in tests; a second peer takes another loopback address. */
    public static final String IP = "127.0.0.1";
    public static final String USER = "admin";
    public static final String PASSWORD = "123456";

    public final String id;
    public final String name;
    public final String ip;
    private final int udpPort;
    private final int ftpPort;
    private final File root;
    private final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();
    private DatagramSocket socket;
    private FtpServer ftp;
    /** How request-auth is answered: null agrees and grants the account; else the refusal reason (busy, reject...). */
    public volatile String answer;
    /** Answer request-auth messages at all (false: the request times out). */
    public volatile boolean answering = true;
    /** App version the peer announces (an empty one is an old app). */
    public volatile String version = "4.3.0";

    public PeerDevice(String id, String name, int udpPort, int ftpPort, File root) {
        this(IP, id, name, udpPort, ftpPort, root);
    }

    public PeerDevice(String ip, String id, String name, int udpPort, int ftpPort, File root) {
        this.ip = ip;
        this.id = id;
        this.name = name;
        this.udpPort = udpPort;
        this.ftpPort = ftpPort;
        this.root = root;
    }

    public PeerDevice start() throws Exception {
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(ip, udpPort));
        Thread t = new Thread(this::listen, "peer-udp");
        t.setDaemon(true);
        t.start();
        return this;
    }

    /** Runs the peer's FTP server on its address and the FTP port, granting USER/PASSWORD on root. */
    public PeerDevice serveFtp() throws Exception {
        root.mkdirs();
        FtpServerFactory factory = new FtpServerFactory();
        BaseUser user = new BaseUser();
        user.setName(USER);
        user.setPassword(PASSWORD);
        user.setHomeDirectory(root.getAbsolutePath());
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(ip);
        listener.setPort(ftpPort);
        factory.addListener("default", listener.createListener());
        ftp = factory.createServer();
        ftp.start();
        return this;
    }

    public void stop() {
        if (socket != null) socket.close();
        if (ftp != null) ftp.stop();
    }

    private void listen() {
        byte[] buf = new byte[64 * 1024];
        while (!socket.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(p);
            } catch (IOException e) {
                return;
            }
            JsonObject msg = new Gson().fromJson(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8), JsonObject.class);
            received.add(msg);
            if ("request-auth".equals(msg.get("action").getAsString()) && answering) {
                JsonObject value = msg.getAsJsonObject("value");
                send("response-auth", answer, value.get("ip").getAsString());
            }
        }
    }

    /** The next message the app sent with this action, waiting up to the given time; null if none came. */
    public JsonObject next(String action, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
            JsonObject msg = received.poll(left, TimeUnit.MILLISECONDS);
            if (msg != null && action.equals(msg.get("action").getAsString())) return msg;
        }
        return null;
    }

    /** Sends an action to the app at appIp: a poster, a request-auth, or a response-auth (reason null = agree). */
    public void send(String action, String reason, String appIp) {
        JsonObject value = new JsonObject();
        value.addProperty("arch", "arm64-v8a");
        value.addProperty("id", id);
        value.addProperty("platform", "android");
        value.addProperty("userId", id);
        value.addProperty("name", name);
        value.addProperty("ip", ip);
        value.addProperty("mac", "");
        value.addProperty("version", version);
        value.addProperty("time", System.currentTimeMillis());
        value.addProperty("reason", reason == null ? "" : reason);
        value.addProperty("port", String.valueOf(ftpPort));
        if ("response-auth".equals(action) && reason == null) {
            value.addProperty("accept", true);
            value.addProperty("user", USER);
            value.addProperty("password", PASSWORD);
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("action", action);
        msg.addProperty("uuid", id);
        msg.add("value", value);
        byte[] data = msg.toString().getBytes(StandardCharsets.UTF_8);
        try {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(appIp), udpPort));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a file on the app's FTP server at remotePath (folders made as needed), as a sending peer does. */
    public void upload(String appIp, int appFtpPort, String remotePath, File file) throws IOException {
        FTPClient client = new FTPClient();
        client.connect(appIp, appFtpPort);
        try {
            if (!client.login(USER, PASSWORD)) throw new IOException("login refused");
            client.enterLocalPassiveMode();
            client.setFileType(FTP.BINARY_FILE_TYPE);
            String dir = "";
            String[] parts = remotePath.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                if (parts[i].isEmpty()) continue;
                dir += "/" + parts[i];
                client.makeDirectory(dir);
            }
            try (InputStream in = new FileInputStream(file)) {
                if (!client.storeFile(remotePath, in)) throw new IOException("store refused: " + client.getReplyString());
            }
        } finally {
            client.disconnect();
        }
    }

    public File root() {
        return root;
    }
}
