// Stand-in for the network services of the AI part, for tests and the start runner, all on
// 127.0.0.1 (the host names of the code are mapped there for the JVM):
//  - the model files jna/InitHandler downloads: GET <modelUrl()><name> and <name>.info (the file's
//    MD5), also under the code's own https://models.example/models/; each model is a small file of
//    its own, vocab.txt is a word list;
//  - the natural-language services https://api.example/... and https://nli.example/...: ".../timestamp"
//    answers status 0, ".../keywords" answers the text feature of the posted keywords, computed
//    by the native SDK stand-in as the on-device text model would;
//  - the spoken-date parser http://air-api.example/nlp/times: a year, a month or a relative day,
//    month or year in the text comes back as a time span.
// HTTPS uses a certificate made at start with the JDK's keytool, which this JVM is then told to trust.
package com.torreren.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.jna.Pointer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.torreren.tubo.library.TorrerenSdkLib;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AiServer {
    /** The words of vocab.txt; the NLI stand-in names its photo groups after the closest one. */
    static final String[] VOCAB = {"风景", "动物", "美食", "运动", "自拍", "合照", "宝宝", "聚餐", "植物", "卡通",
            "海滩", "山", "天空", "花", "猫", "狗", "beach", "dog", "cat", "mountain", "sea", "sky", "food", "flower",
            "baby", "party", "snow", "city", "car"};
    private static final String STORE_PASS = "changeit";
    private static AiServer instance;

    private final HttpServer models;
    private HttpsServer nli;
    private HttpServer dates;
    private final File modelDir;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();
    private Pointer textModel;

    /** The one instance of this JVM (the NLI and date services need the fixed ports 443 and 80). */
    public static synchronized AiServer get() {
        if (instance == null) {
            try {
                instance = new AiServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private AiServer() throws Exception {
        modelDir = Files.createTempDirectory("ai-models").toFile();
        InetAddress lo = InetAddress.getLoopbackAddress();
        models = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        models.createContext("/models/", this::model);
        models.start();
        try {
            nli = HttpsServer.create(new InetSocketAddress(lo, 443), 0);
            nli.setHttpsConfigurator(new HttpsConfigurator(tls()));
            nli.createContext("/", this::nli);
            nli.createContext("/models/", this::model); // the code's own https://models.example/models/
            nli.start();
            dates = HttpServer.create(new InetSocketAddress(lo, 80), 0);
            dates.createContext("/nlp/times", this::times);
            dates.start();
        } catch (IOException e) {
            // ports 80/443 need a privileged user: the app then takes its on-device fallbacks
            System.err.println("AiServer: NLI/date services not started: " + e);
        }
    }

    /** What InitHandler.setModelUrl takes to fetch the models from here. */
    public String modelUrl() {
        return "http://models.example:" + models.getAddress().getPort() + "/models/";
    }

    /** The paths asked for so far (model files, NLI and date services), in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    private byte[] modelBytes(String name) {
        if (name.equals("vocab.txt")) return (String.join("\n", VOCAB) + "\n").getBytes(StandardCharsets.UTF_8);
        return ("stand-in model " + name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private void model(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/models/".length());
        boolean info = name.endsWith(".info");
        String file = info ? name.substring(0, name.length() - 5) : name;
        if (file.isEmpty() || file.contains("/")) {
            send(ex, 404, new byte[0]);
            return;
        }
        requests.add(ex.getRequestURI().getPath());
        byte[] body = modelBytes(file);
        send(ex, 200, info ? md5(body).getBytes(StandardCharsets.US_ASCII) : body);
    }

    private void nli(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().trim();
        requests.add(path);
        JsonObject res = new JsonObject();
        if (path.endsWith("/timestamp")) {
            res.addProperty("status", 0);
            res.addProperty("data", System.currentTimeMillis());
        } else if (path.endsWith("/keywords") && ex.getRequestMethod().equals("POST")) {
            JsonObject req = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            float[] feat = textFeature(req.get("keywords").getAsString());
            res.addProperty("status", feat == null ? 1 : 0);
            res.addProperty("message", feat == null ? "text model unavailable" : "ok");
            JsonObject data = new JsonObject();
            data.add("feat", gson.toJsonTree(feat));
            res.add("data", data);
        } else {
            send(ex, 404, new byte[0]);
            return;
        }
        send(ex, 200, res.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized float[] textFeature(String text) throws IOException {
        if (textModel == null) {
            for (String name : new String[]{"nli_txt_fp16.tim", "vocab.txt"}) {
                Files.write(new File(modelDir, name).toPath(), modelBytes(name));
            }
            Pointer h = TorrerenSdkLib.INSTANCE.GetNliTxtHandle();
            if (TorrerenSdkLib.INSTANCE.NliTxtInit(h, modelDir.getPath(), 0) != 0) return null;
            textModel = h;
        }
        TorrerenSdkLib.TORREREN_TXT_FEAT_INFO info = new TorrerenSdkLib.TORREREN_TXT_FEAT_INFO();
        if (TorrerenSdkLib.INSTANCE.NliTxtInfer(textModel, text, info) != 0) return null;
        float[] feat = info.txtFeature.getFloatArray(0, 1024);
        TorrerenSdkLib.INSTANCE.NliTxtDestroyStruct(info);
        return feat;
    }

    private void times(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestURI().getPath());
        JsonObject req = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        Calendar[] span = span(req.has("keywords") ? req.get("keywords").getAsString() : "");
        Map<String, Object> res = new LinkedHashMap<>();
        if (span == null) {
            res.put("status", 1);
            res.put("message", "no time in text");
        } else {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("type", "time_span");
            time.put("time", new String[]{f.format(span[0].getTime()), f.format(span[1].getTime())});
            res.put("status", 0);
            res.put("data", Collections.singletonMap("time", time));
        }
        send(ex, 200, gson.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    /** The time span a text names: 2023年(5月), 今年/去年/前年, 本月/上个月, 今天/昨天/前天. */
    static Calendar[] span(String text) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        int unit;
        Matcher m = Pattern.compile("(\\d{4})年(?:(\\d{1,2})月)?").matcher(text);
        if (m.find()) {
            start.set(Integer.parseInt(m.group(1)), m.group(2) == null ? 0 : Integer.parseInt(m.group(2)) - 1, 1);
            unit = m.group(2) == null ? Calendar.YEAR : Calendar.MONTH;
        } else if (text.contains("年")) {
            int back = text.contains("前年") ? 2 : text.contains("去年") ? 1 : text.contains("今年") ? 0 : -1;
            if (back < 0) return null;
            start.set(Calendar.DAY_OF_YEAR, 1);
            start.add(Calendar.YEAR, -back);
            unit = Calendar.YEAR;
        } else if (text.contains("月")) {
            int back = text.contains("上个月") ? 1 : (text.contains("本月") || text.contains("这个月")) ? 0 : -1;
            if (back < 0) return null;
            start.set(Calendar.DAY_OF_MONTH, 1);
            start.add(Calendar.MONTH, -back);
            unit = Calendar.MONTH;
        } else {
            int back = text.contains("前天") ? 2 : text.contains("昨天") ? 1 : text.contains("今天") ? 0 : -1;
            if (back < 0) return null;
            start.add(Calendar.DAY_OF_MONTH, -back);
            unit = Calendar.DAY_OF_MONTH;
        }
        Calendar end = (Calendar) start.clone();
        end.add(unit, 1);
        end.add(Calendar.SECOND, -1);
        return new Calendar[]{start, end};
    }

    /** A key pair for api.example, nli.example and models.example made by keytool; this JVM is told to trust it. */
    private SSLContext tls() throws Exception {
        File store = new File(modelDir.getParentFile(), "ai-services-" + ProcessHandle.current().pid() + ".p12");
        if (!store.exists()) {
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "ai-services", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=api.example",
                    "-ext", "SAN=dns:api.example,dns:nli.example,dns:models.example", "-keystore", store.getPath(),
                    "-storetype", "PKCS12", "-storepass", STORE_PASS, "-keypass", STORE_PASS)
                    .redirectErrorStream(true).start();
            readAll(p.getInputStream());
            if (p.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, STORE_PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASS);
        return ctx;
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        byte[] data = in.readAllBytes();
        in.close();
        return data;
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
