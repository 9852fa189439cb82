package com.vellevo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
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

/**
 * Stand-in for the app's backend (RestConstant.BASE_URL), which can't be had here: a small HTTP
 * server on loopback that speaks the app's protocol (bodies encrypted by CryptoUtil's scheme, JSON
 * or form fields inside) and answers every ApiService path from an in-memory state seeded from
 * resources/backend/seed.json. Nothing is canned: each answer is computed from the request and that
 * state. OTPs are "sent" by writing them to the log and keeping the latest per number or e-mail.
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
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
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
