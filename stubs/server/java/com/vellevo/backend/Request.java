package com.vellevo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** One call to the backend stand-in: its fields, the signed-in user behind its token, and answers. */
public class Request {

    static final int PAGE_SIZE = 10;

    /** Paths that a user who is not signed in may call. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "userv1/sign-up", "user/login", "user/verify-otp", "user/send-otp", "user/send-otp-login",
            "user/send-otp-forget-password", "user/reset-password-request", "user/forget-change-password",
            "country/list", "state/list", "city/list", "cms/identity-details", "language/list", "user/social-signup"));

    final BackendServer server;
    final JsonObject fields;

    Request(BackendServer server, JsonObject fields) {
        this.server = server;
        this.fields = fields;
    }

    boolean needsUser(String path) {
        return !OPEN.contains(path);
    }

    /** A field as text, "" when missing. */
    String text(String name) {
        JsonElement value = fields.get(name);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    int number(String name, int missing) {
        try {
            return Integer.parseInt(text(name).trim());
        } catch (NumberFormatException e) {
            return missing;
        }
    }

    /** The signed-in user whose token the request carries (the medical forms send it as "user_access_token"), or null. */
    JsonObject user() {
        String token = text("access_token").isEmpty() ? text("user_access_token") : text("access_token");
        if (token.isEmpty()) return null;
        for (JsonElement user : server.table("users")) {
            JsonArray tokens = user.getAsJsonObject().getAsJsonArray("tokens");
            if (tokens != null && tokens.contains(new com.google.gson.JsonPrimitive(token))) return user.getAsJsonObject();
        }
        return null;
    }

    int userId() {
        return user().get("id").getAsInt();
    }

    /** Signs a user in: a new token that later calls carry. */
    static String signIn(JsonObject user) {
        if (!user.has("tokens")) user.add("tokens", new JsonArray());
        String token = UUID.randomUUID().toString();
        user.getAsJsonArray("tokens").add(token);
        return token;
    }

    static JsonObject answer(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("status", code);
        answer.addProperty("message", message);
        return answer;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject answer = answer(200, message);
        if (data != null) answer.add("data", data);
        return answer;
    }

    /** The records of a table whose field equals the value (compared as text). */
    JsonArray where(String table, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : server.table(table)) {
            JsonElement own = row.getAsJsonObject().get(field);
            if (own != null && !own.isJsonNull() && own.getAsString().equals(value)) found.add(row);
        }
        return found;
    }

    JsonObject find(String table, String field, String value) {
        JsonArray found = where(table, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The page that the request's "page" field asks for (1 when missing), PAGE_SIZE rows a page. */
    JsonArray page(JsonArray rows) {
        int page = Math.max(1, number("page", 1));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) slice.add(rows.get(i));
        return slice;
    }

    static int totalPages(JsonArray rows) {
        return Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    /** The next id of a table. */
    int nextId(String table) {
        int max = 0;
        for (JsonElement row : server.table(table)) {
            JsonElement id = row.getAsJsonObject().get("id");
            if (id != null) max = Math.max(max, id.getAsInt());
        }
        return max + 1;
    }
}
