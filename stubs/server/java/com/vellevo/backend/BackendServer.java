package com.vellevo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Stand-in for the app's backend (RestConstant.BASE_URL), which can't be had here: a small HTTP
 * server on loopback that speaks the app's protocol (bodies encrypted by CryptoUtil's scheme, JSON
 * or form fields inside) and answers every ApiService path from an in-memory state seeded from
 * resources/backend/seed.json. Nothing is canned: each answer is computed from the request and that
 * state. OTPs are "sent" by writing them to the log and keeping the latest per number or e-mail.
 * The files that records name (documents, prescriptions, quotes, reports, audio notes) are paths
 * that the answers give under the base address's files/ and that GET serves: an upload as the
 * bytes the app sent, a seeded file as a placeholder of its type made here (a solid image, a
 * one-page PDF, a short tone).
 */
public class BackendServer {

    /** One ApiService path: computes the answer from the request and the state. */
    public interface Route {
        JsonObject handle(Request request);
    }

    private static final String KEY = "YOUR_ENCRYPTION_KEY";
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject db;
    final Map<String, String> otps = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private String base;

    public BackendServer() {
        InputStream seed = BackendServer.class.getResourceAsStream("/backend/seed.json");
        db = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        AccountRoutes.register(this);
        DirectoryRoutes.register(this);
        CareRoutes.register(this);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one); returns the base URL for the app. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", this::serve);
        server.createContext("/app/files/", this::file);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
        return base;
    }

    /** The address under which a record's file path is served ("" for none). */
    String fileUrl(String path) {
        return path.isEmpty() ? "" : base + "files/" + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** The latest OTP "sent" to a mobile number or e-mail address. */
    public String otpFor(String mobileOrEmail) {
        return otps.get(mobileOrEmail);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/".length()).trim();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        JsonObject answer;
        try {
            Request request = new Request(this, parse(decrypt(new String(raw, StandardCharsets.UTF_8))));
            Route route = routes.get(path);
            if (route == null) {
                answer = Request.answer(404, "No such path: " + path);
            } else if (request.needsUser(path) && request.user() == null) {
                answer = Request.answer(999, "Your session has expired. Please sign in again.");
            } else {
                answer = route.handle(request);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Request.answer(500, "Server error: " + e.getMessage());
        }
        System.out.println("backend: " + path + " -> " + answer.get("code"));
        byte[] body = encrypt(new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET of a file that a record names; 404 when none does. */
    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/files/".length());
        String type = URLConnection.guessContentTypeFromName(path);
        byte[] body = null;
        for (Map.Entry<String, JsonElement> table : db.entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                JsonObject record = row.getAsJsonObject();
                if (record.entrySet().stream().noneMatch(field -> field.getValue().equals(new JsonPrimitive(path)))) continue;
                if (record.has("content")) body = Base64.getMimeDecoder().decode(record.get("content").getAsString());
                else if (body == null) body = placeholder(type);
            }
        }
        System.out.println("backend: GET files/" + path + " -> " + (body == null ? 404 : 200));
        if (body != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** A seeded file's stand-in content: a solid image, a one-page PDF or a one-second tone; null for another type. */
    private static byte[] placeholder(String type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (type != null && type.startsWith("image/")) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0x4682B4); // steel blue
                ImageIO.write(image, type.substring("image/".length()), out);
            } else if ("application/pdf".equals(type)) {
                String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>"};
                StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
                StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
                for (int i = 0; i < objects.length; i++) {
                    xref.append(String.format("%010d 00000 n \n", pdf.length()));
                    pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
                }
                int start = pdf.length();
                pdf.append(xref).append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
                out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
            } else if (type != null && type.startsWith("audio/")) {
                byte[] samples = new byte[2 * 8000]; // 16-bit, 8000 a second, 440 Hz
                for (int i = 0; i < samples.length / 2; i++) {
                    short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000));
                    samples[2 * i] = (byte) sample;
                    samples[2 * i + 1] = (byte) (sample >> 8);
                }
                AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
                AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, samples.length / 2),
                        AudioFileFormat.Type.WAVE, out);
            } else {
                return null;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The request's fields: a JSON object, or form fields (name=value&...). */
    static JsonObject parse(String text) {
        text = text.trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject fields = new JsonObject();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            JsonElement json = value.startsWith("[") || value.startsWith("{") ? tryJson(value) : null;
            fields.add(name, json != null ? json : new com.google.gson.JsonPrimitive(value));
        }
        return fields;
    }

    private static JsonElement tryJson(String value) {
        try {
            return JsonParser.parseString(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // CryptoUtil's scheme: AES/CBC/PKCS5 with the first 32 hex digits of SHA-256(key) as the key,
    // 16 random characters before the text, so that the IV (random on both sides) never matters.
    static String encrypt(String text) {
        try {
            String prefix = randomHex16();
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, randomHex16());
            return Base64.getMimeEncoder().encodeToString(cipher.doFinal((prefix + text).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String text) {
        if (text.trim().isEmpty()) return "";
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, randomHex16());
            String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(text.trim())), StandardCharsets.UTF_8);
            return plain.substring(16);
        } catch (Exception e) {
            throw new IllegalArgumentException("body not encrypted by the app's scheme", e);
        }
    }

    private static Cipher cipher(int mode, String iv) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        StringBuilder hex = new StringBuilder();
        for (byte b : sha.digest(KEY.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hex.substring(0, 32).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    static String randomHex16() {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 8; i++) hex.append(String.format("%02x", RANDOM.nextInt(256)));
        return hex.toString();
    }

    /** Runs the server on its own: java ... com.vellevo.backend.BackendServer [port] */
    public static void main(String[] args) throws IOException {
        System.out.println(new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }
}
