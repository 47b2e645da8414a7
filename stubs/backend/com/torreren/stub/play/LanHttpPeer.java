// Stand-in for the LAN HTTP side of a play device or of the PC app, for tests: on <ip>:8927 it keeps the files
// posted to "/" (multipart) under its folder and answers each upload with the stored file's URL; "/time" answers the
// peer's clock (the app takes any answer as "same network"); "/files/<name>" serves a stored file.
package com.torreren.stub.play;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LanHttpPeer {
    public static final int PORT = 8927;
    public final String ip;
    public final File root;
    /** The names of the files received, in order. */
    public final List<String> received = new ArrayList<>();
    private HttpServer server;

    public LanHttpPeer(String ip, File root) {
        this.ip = ip;
        this.root = root;
    }

    public LanHttpPeer start() throws IOException {
        root.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(ip), PORT), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public String url(String name) {
        return "http://" + ip + ":" + PORT + "/files/" + name;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        int code = 200;
        if (path.startsWith("/time")) {
            out = String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/files/") && new File(root, path.substring(7)).isFile()) {
            out = Files.readAllBytes(new File(root, path.substring(7)).toPath());
        } else if (ex.getRequestMethod().equals("POST")) {
            List<String> names = save(body, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            out = (names.isEmpty() ? "" : url(names.get(0))).getBytes(StandardCharsets.UTF_8);
            if (names.isEmpty()) code = 400;
        } else {
            out = new byte[0];
            code = 404;
        }
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Stores each file part of a multipart body; returns their names. */
    private synchronized List<String> save(byte[] body, String contentType) throws IOException {
        List<String> names = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return names;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (f.find()) {
                String name = new File(f.group(1)).getName();
                Files.write(new File(root, name).toPath(), Arrays.copyOfRange(body, headEnd + 4, next - 2));
                names.add(name);
                received.add(name);
            }
            pos = next;
        }
        return names;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
