package com.vellevo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The backend stand-in's account paths (see BackendServer): sign-up, OTPs, sign-in and out,
 * passwords, profile, countries/states/cities, languages, information pages, contact details,
 * notifications, wallet, video-call tokens, the medical-history forms, social sign-up and the
 * payment hash. Users keep country_code as digits ("91"). OTPs go to the log (the stand-in for the SMS and mail gateway) and are kept in
 * server.otps, the latest one per mobile number ("+" and its digits) or e-mail address.
 */
class AccountRoutes {

    /** activity_otp's PinView sets no item count, so it shows the PinView default: four boxes. */
    private static final int OTP_DIGITS = 4;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        server.route("user/send-otp-login", AccountRoutes::sendOtpForEmailLogin);
        server.route("user/send-otp-forget-password", AccountRoutes::sendOtpToAccountNumber);
        server.route("user/send-otp", AccountRoutes::sendOtpToNewNumber);
        server.route("user/verify-otp", AccountRoutes::verifyOtp);
        server.route("user/login", AccountRoutes::login);
        server.route("user/logout", AccountRoutes::logout);
        server.route("userv1/sign-up", AccountRoutes::signUp);
        server.route("user/social-signup", AccountRoutes::socialSignUp);
        server.route("user/reset-password-request", AccountRoutes::mailNewPassword);
        server.route("user/change-password", AccountRoutes::changePassword);
        server.route("user/forget-change-password", AccountRoutes::resetPassword);
        server.route("user/profile", AccountRoutes::profile);
        server.route("user/update-profile", AccountRoutes::updateProfile);
        server.route("country/list", request -> list(request.server.table("countries"), "No country found."));
        server.route("state/list", AccountRoutes::states);
        server.route("city/list", AccountRoutes::cities);
        server.route("language/list", AccountRoutes::languages);
        server.route("cms/identity-details", AccountRoutes::page);
        server.route("cms/contactus", request -> Request.ok("Contact us", request.server.table("contact_details").get(0)));
        server.route("notificationv1/list", AccountRoutes::notifications);
        server.route("notification/notification-count", request -> Request.answer(200, String.valueOf(unread(request))));
        server.route("notification/read", AccountRoutes::readNotification);
        server.route("notification/delete", AccountRoutes::deleteNotification);
        server.route("walletv1/my-wallet", AccountRoutes::wallet);
        server.route("wallet/load-wallet", AccountRoutes::loadWallet);
        server.route("user/access-token", AccountRoutes::videoAccess);
        server.route("user/access-token-notification", AccountRoutes::callDoctor);
        server.route("user/access-token-notification-reject", AccountRoutes::endCall);
        server.route("user-new/profile", AccountRoutes::medicalData);
        server.route("user-new/patient-other-information-anroid", AccountRoutes::saveMedicalData);
        server.route("payuintigration/create-hash-key", AccountRoutes::paymentHash);
    }

    // ---- OTPs and signing in ----

    /** E-mail login, step 1: checks e-mail and password, sends an OTP; "number" is what OTPActivity verifies. */
    private static JsonObject sendOtpForEmailLogin(Request request) {
        JsonObject user = byEmail(request, request.text("email"));
        if (user == null) return Request.answer(301, "No account is registered with this e-mail address.");
        if (!passwordMatches(user, request.text("password"))) return Request.answer(301, "The password is incorrect.");
        sendOtp(request, fullNumber(user), text(user, "email").toLowerCase(Locale.ROOT));
        JsonObject answer = Request.answer(200, "An OTP has been sent to your e-mail address and mobile number.");
        answer.addProperty("number", fullNumber(user));
        return answer;
    }

    /** Mobile login (with the password) and forgotten password (without): an OTP to a registered number. */
    private static JsonObject sendOtpToAccountNumber(Request request) {
        JsonObject user = byNumber(request, request.text("mobile_no"), "");
        if (user == null) return Request.answer(301, "This mobile number is not registered.");
        if (request.fields.has("password") && !passwordMatches(user, request.text("password"))) {
            return Request.answer(301, "The password is incorrect.");
        }
        sendOtp(request, fullNumber(user));
        return Request.answer(200, "An OTP has been sent to your mobile number.");
    }

    /** Sign-up and a changed profile number: an OTP to a number no account has yet. */
    private static JsonObject sendOtpToNewNumber(Request request) {
        String number = numberKey(request.text("mobile_no"));
        if (number.isEmpty()) return Request.answer(301, "Please enter your mobile number.");
        if (byNumber(request, number, "") != null) return Request.answer(301, "This mobile number is already registered.");
        if (byEmail(request, request.text("email")) != null) return Request.answer(301, "This e-mail address is already registered.");
        sendOtp(request, number);
        return Request.answer(200, "An OTP has been sent to your mobile number.");
    }

    private static void sendOtp(Request request, String... keys) {
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < OTP_DIGITS; i++) otp.append(RANDOM.nextInt(10));
        for (String key : keys) {
            request.server.otps.put(key, otp.toString());
            System.out.println("backend: OTP " + otp + " sent to " + key);
        }
    }

    /** Only the latest OTP of a number passes, once; the number is then verified for sign-up or a reset. */
    private static JsonObject verifyOtp(Request request) {
        String sent = request.text("mobile_no").trim();
        String key = sent.contains("@") ? sent.toLowerCase(Locale.ROOT) : numberKey(sent);
        String otp = request.server.otps.get(key);
        if (otp == null) return Request.answer(301, "No OTP is waiting for this number. Please ask for a new one.");
        if (!otp.equals(request.text("otp").trim())) {
            return Request.answer(301, "The OTP is wrong or no longer valid. Please enter the latest OTP we sent.");
        }
        request.server.otps.remove(key);
        JsonObject verified = new JsonObject();
        verified.addProperty("number", key);
        request.server.table("otp_verified").add(verified);
        return Request.answer(200, "OTP verified.");
    }

    /** Takes away a number's verification; false when its OTP was not verified. */
    private static boolean useVerification(Request request, String number) {
        JsonArray verified = request.server.table("otp_verified");
        for (int i = 0; i < verified.size(); i++) {
            if (text(verified.get(i).getAsJsonObject(), "number").equals(number)) {
                verified.remove(i);
                return true;
            }
        }
        return false;
    }

    /** "email" holds the e-mail address or the mobile number (without its code, sent in "country_code"). */
    private static JsonObject login(Request request) {
        String id = request.text("email").trim();
        JsonObject user = id.contains("@") ? byEmail(request, id) : byNumber(request, id, request.text("country_code"));
        if (user == null) return Request.answer(301, "No account found with these details.");
        if (!passwordMatches(user, request.text("password"))) return Request.answer(301, "The password is incorrect.");
        return Request.ok("Login successful.", account(request, user, Request.signIn(user)));
    }

    private static JsonObject logout(Request request) {
        request.user().getAsJsonArray("tokens").remove(new JsonPrimitive(request.text("access_token")));
        return Request.answer(200, "You have been logged out.");
    }

    private static JsonObject signUp(Request request) {
        String name = request.text("name").trim(), email = request.text("email").trim(), phone = digits(request.text("phone"));
        String password = request.text("password"), code = request.text("country_code");
        if (name.isEmpty() || email.isEmpty() || phone.isEmpty() || password.isEmpty()) {
            return Request.answer(301, "Please fill in your name, e-mail address, mobile number and password.");
        }
        if (!password.equals(request.text("confirm_password"))) return Request.answer(301, "The passwords do not match.");
        if (byEmail(request, email) != null) return Request.answer(301, "This e-mail address is already registered.");
        if (byNumber(request, phone, code) != null) return Request.answer(301, "This mobile number is already registered.");
        if (!useVerification(request, numberKey(code + phone))) {
            return Request.answer(301, "Please verify your mobile number with the OTP first.");
        }
        JsonObject user = newUser(request, name, email);
        user.addProperty("mobile_no", phone);
        user.addProperty("country_code", digits(code));
        user.addProperty("country_code_name", request.text("country_code_name"));
        user.addProperty("password", password);
        user.addProperty("country_id", request.text("country"));
        user.addProperty("state_id", request.text("state"));
        user.addProperty("city_id", request.text("city"));
        user.addProperty("language", request.text("language"));
        user.addProperty("reference_by", request.text("reference_by"));
        return Request.ok("Your account has been created.", account(request, user, Request.signIn(user)));
    }

    /** Google/Facebook: the app sends no proof of the identity, so the e-mail address names the account. */
    private static JsonObject socialSignUp(Request request) {
        String email = request.text("email").trim();
        if (email.isEmpty()) return Request.answer(301, "An e-mail address is needed to sign in.");
        JsonObject user = byEmail(request, email);
        if (user == null) {
            user = newUser(request, request.text("name").trim(), email);
            user.addProperty("image", request.text("image"));
        }
        user.addProperty("login_type", request.text("login_type"));
        JsonObject data = new JsonObject();
        data.addProperty("patient_id", user.get("id").getAsInt());
        data.addProperty("name", text(user, "name"));
        data.addProperty("email", text(user, "email"));
        data.addProperty("mobile_no", text(user, "mobile_no"));
        data.addProperty("access_token", Request.signIn(user));
        data.addProperty("image", text(user, "image"));
        data.addProperty("login_type", text(user, "login_type"));
        return Request.ok("Login successful.", data);
    }

    private static JsonObject newUser(Request request, String name, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("id", request.nextId("users"));
        for (String field : new String[]{"mobile_no", "country_code", "country_code_name", "password", "image", "address",
                "country_id", "state_id", "city_id", "language", "login_type", "reference_by"}) {
            user.addProperty(field, "");
        }
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("wallet_balance", 0);
        user.add("tokens", new JsonArray());
        request.server.table("users").add(user);
        return user;
    }

    /** The signed-in user as LogInResponse.Data (RegisterResponse.Data reads the same names). */
    private static JsonObject account(Request request, JsonObject user, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("patient_id", user.get("id").getAsInt());
        data.addProperty("name", text(user, "name"));
        data.addProperty("email_id", text(user, "email"));
        data.addProperty("mobile_no", text(user, "mobile_no"));
        data.addProperty("image", text(user, "image"));
        data.addProperty("country_id", text(user, "country_id"));
        data.addProperty("state_id", text(user, "state_id"));
        data.addProperty("state", nameOf(request, "states", text(user, "state_id")));
        data.addProperty("city_id", text(user, "city_id"));
        data.addProperty("city", nameOf(request, "cities", text(user, "city_id")));
        data.addProperty("wallet_balance", balance(user));
        data.addProperty("access_token", token);
        return data;
    }

    // ---- passwords ----

    /** The forgotten-password mail: a new password, "mailed" to the log; every session ends. */
    private static JsonObject mailNewPassword(Request request) {
        JsonObject user = byEmail(request, request.text("email"));
        if (user == null) return Request.answer(301, "No account is registered with this e-mail address.");
        String letters = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 10; i++) password.append(letters.charAt(RANDOM.nextInt(letters.length())));
        setPassword(user, password.toString());
        System.out.println("backend: mail to " + text(user, "email") + ": your new Vellevo password is " + password);
        return Request.answer(200, "A new password has been sent to your e-mail address.");
    }

    private static JsonObject changePassword(Request request) {
        JsonObject user = request.user();
        if (!passwordMatches(user, request.text("old_password"))) return Request.answer(301, "The current password is incorrect.");
        JsonObject refused = newPasswordRefused(request);
        if (refused != null) return refused;
        setPassword(user, request.text("new_password"));
        return Request.answer(200, "Your password has been changed. Please sign in again.");
    }

    /** After the forgotten-password OTP: the bare number (no country code) and the new password. */
    private static JsonObject resetPassword(Request request) {
        JsonObject user = byNumber(request, request.text("mobile_no"), "");
        if (user == null) return Request.answer(301, "This mobile number is not registered.");
        JsonObject refused = newPasswordRefused(request);
        if (refused != null) return refused;
        if (!useVerification(request, fullNumber(user))) return Request.answer(301, "Please verify your mobile number with the OTP first.");
        setPassword(user, request.text("new_password"));
        return Request.answer(200, "Your password has been reset. Please sign in with your new password.");
    }

    private static JsonObject newPasswordRefused(Request request) {
        if (request.text("new_password").isEmpty()) return Request.answer(301, "Please enter a new password.");
        if (!request.text("new_password").equals(request.text("confirm_password"))) return Request.answer(301, "The passwords do not match.");
        return null;
    }

    private static void setPassword(JsonObject user, String password) {
        user.addProperty("password", password);
        user.add("tokens", new JsonArray());
    }

    private static boolean passwordMatches(JsonObject user, String password) {
        return !text(user, "password").isEmpty() && text(user, "password").equals(password);
    }

    // ---- profile ----

    private static JsonObject profile(Request request) {
        JsonObject user = request.user();
        JsonObject data = new JsonObject();
        data.addProperty("name", text(user, "name"));
        data.addProperty("email", text(user, "email"));
        data.addProperty("phone", text(user, "mobile_no"));
        for (String field : new String[]{"address", "image", "country_code", "country_code_name", "country_id", "state_id", "city_id"}) {
            data.addProperty(field, text(user, field));
        }
        return Request.ok("Profile", data);
    }

    private static JsonObject updateProfile(Request request) {
        JsonObject user = request.user();
        String name = request.text("name").trim(), email = request.text("email").trim(), phone = digits(request.text("phone"));
        if (name.isEmpty() || email.isEmpty() || phone.isEmpty()) {
            return Request.answer(301, "Please fill in your name, e-mail address and mobile number.");
        }
        JsonObject other = byEmail(request, email);
        if (other != null && other != user) return Request.answer(301, "This e-mail address is already registered.");
        String code = digits(request.text("country_code")).isEmpty() ? text(user, "country_code") : digits(request.text("country_code"));
        other = byNumber(request, phone, code);
        if (other != null && other != user) return Request.answer(301, "This mobile number is already registered.");
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("mobile_no", phone);
        user.addProperty("country_code", code);
        if (!request.text("country_code_name").isEmpty()) user.addProperty("country_code_name", request.text("country_code_name"));
        user.addProperty("address", request.text("address"));
        user.addProperty("country_id", request.text("country"));
        user.addProperty("state_id", request.text("state"));
        user.addProperty("city_id", request.text("city"));
        if (!request.text("language").isEmpty()) user.addProperty("language", request.text("language"));
        String photo = request.text("profile_photo").replaceAll("\\s", "");
        if (!photo.isEmpty()) user.addProperty("image", "data:image/jpeg;base64," + photo);

        JsonObject data = new JsonObject();
        data.addProperty("id", user.get("id").getAsInt());
        data.addProperty("name", name);
        data.addProperty("email", email);
        data.addProperty("phone", phone);
        data.addProperty("image", text(user, "image"));
        data.addProperty("address", text(user, "address"));
        data.addProperty("country_id", text(user, "country_id"));
        data.addProperty("country", nameOf(request, "countries", text(user, "country_id")));
        data.addProperty("state_id", text(user, "state_id"));
        data.addProperty("state", nameOf(request, "states", text(user, "state_id")));
        data.addProperty("city_id", text(user, "city_id"));
        data.addProperty("city", nameOf(request, "cities", text(user, "city_id")));
        return Request.ok("Your profile has been updated.", data);
    }

    // ---- places, languages, information ----

    private static JsonObject states(Request request) {
        String country = request.text("country_id").trim();
        return list(country.isEmpty() ? request.server.table("states") : request.where("states", "country_id", country), "No state found.");
    }

    /** Cities of a state (or of a country's states), optionally those whose name holds "city_search". */
    private static JsonObject cities(Request request) {
        String state = request.text("state_id").trim(), country = request.text("country_id").trim();
        String search = request.text("city_search").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement row : request.server.table("cities")) {
            JsonObject city = row.getAsJsonObject();
            if (!state.isEmpty() && !text(city, "state_id").equals(state)) continue;
            if (state.isEmpty() && !country.isEmpty()) {
                JsonObject ofState = request.find("states", "id", text(city, "state_id"));
                if (ofState == null || !text(ofState, "country_id").equals(country)) continue;
            }
            if (!text(city, "name").toLowerCase(Locale.ROOT).contains(search)) continue;
            found.add(city);
        }
        return list(found, "No city found.");
    }

    private static JsonObject languages(Request request) {
        String search = request.text("language_search").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement row : request.server.table("languages")) {
            if (text(row.getAsJsonObject(), "language_name").toLowerCase(Locale.ROOT).contains(search)) found.add(row);
        }
        return list(found, "No language found.");
    }

    private static JsonObject list(JsonArray rows, String none) {
        return rows.size() == 0 ? Request.answer(301, none) : Request.ok("List", rows);
    }

    /** About, terms, privacy and how-it-works texts, by the slug the screens send. */
    private static JsonObject page(Request request) {
        JsonObject page = request.find("cms_pages", "slug", request.text("slug").trim());
        if (page == null) return Request.answer(301, "Page not found.");
        JsonObject data = new JsonObject();
        data.addProperty("title", text(page, "title"));
        data.addProperty("content", text(page, "content"));
        return Request.ok(text(page, "title"), data);
    }

    // ---- notifications (rows: id, user_id, title, message, type, read "Y"/"N", date) ----

    private static JsonObject notifications(Request request) {
        List<JsonObject> rows = newestFirst(request.where("notifications", "user_id", String.valueOf(request.userId())));
        JsonArray mine = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("id", row.get("id").getAsInt());
            item.addProperty("title", text(row, "title"));
            item.addProperty("description", text(row, "message"));
            item.addProperty("notificaiton_type", text(row, "type"));
            item.addProperty("notificaiton_to", row.get("user_id").getAsInt());
            item.addProperty("datetime", text(row, "date"));
            item.addProperty("is_read", isRead(row) ? "Y" : "N");
            // The app reads this into an Integer, which cannot hold a time in milliseconds: seconds.
            item.addProperty("miliseconds", millis(text(row, "date")) / 1000);
            mine.add(item);
        }
        JsonArray page = request.page(mine);
        JsonObject answer = page.size() == 0 ? Request.answer(301, "No notifications found.") : Request.ok("Notifications", page);
        answer.addProperty("count", mine.size());
        answer.addProperty("notificationcount", unread(request));
        answer.addProperty("totalpage", Request.totalPages(mine));
        return answer;
    }

    private static int unread(Request request) {
        int unread = 0;
        for (JsonElement row : request.where("notifications", "user_id", String.valueOf(request.userId()))) {
            if (!isRead(row.getAsJsonObject())) unread++;
        }
        return unread;
    }

    private static boolean isRead(JsonObject row) {
        JsonElement read = row.get("read");
        return read != null && read.isJsonPrimitive() && (read.getAsJsonPrimitive().isBoolean() ? read.getAsBoolean() : "Y".equalsIgnoreCase(read.getAsString()));
    }

    private static JsonObject readNotification(Request request) {
        JsonObject row = ownNotification(request);
        if (row == null) return Request.answer(301, "Notification not found.");
        row.addProperty("read", "Y");
        return Request.answer(200, "Notification marked as read.");
    }

    private static JsonObject deleteNotification(Request request) {
        JsonObject row = ownNotification(request);
        if (row == null) return Request.answer(301, "Notification not found.");
        request.server.table("notifications").remove(row);
        return Request.answer(200, "Notification deleted.");
    }

    private static JsonObject ownNotification(Request request) {
        for (JsonElement row : request.where("notifications", "id", request.text("id").trim())) {
            if (text(row.getAsJsonObject(), "user_id").equals(String.valueOf(request.userId()))) return row.getAsJsonObject();
        }
        return null;
    }

    // ---- wallet (users.wallet_balance; wallet_transactions: id, user_id, amount, type credit/debit, title, date) ----

    private static JsonObject wallet(Request request) {
        JsonArray transactions = new JsonArray();
        for (JsonObject row : newestFirst(request.where("wallet_transactions", "user_id", String.valueOf(request.userId())))) {
            JsonObject item = new JsonObject();
            item.addProperty("name", text(row, "title"));
            item.addProperty("created", text(row, "date"));
            item.addProperty("transaction_amount", new BigDecimal(text(row, "amount")).stripTrailingZeros().toPlainString());
            item.addProperty("transectin_type", "debit".equalsIgnoreCase(text(row, "type")) ? "DR" : "CR");
            transactions.add(item);
        }
        JsonObject answer = Request.answer(200, "Wallet");
        answer.addProperty("balance", balance(request.user()));
        answer.add("transaction", transactions);
        return answer;
    }

    /** After the payment gateway's success: credits the amount paid (AddWalletMoney_Activity shows 201's refusal). */
    private static JsonObject loadWallet(Request request) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.text("transaction_amount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (!"success".equalsIgnoreCase(request.text("status")) || request.text("transaction_id").trim().isEmpty() || amount.signum() <= 0) {
            return Request.answer(201, "The payment was not completed, so nothing was added to the wallet.");
        }
        JsonObject user = request.user();
        user.addProperty("wallet_balance", new BigDecimal(text(user, "wallet_balance")).add(amount));
        JsonObject row = new JsonObject();
        row.addProperty("id", request.nextId("wallet_transactions"));
        row.addProperty("user_id", request.userId());
        row.addProperty("amount", amount);
        row.addProperty("type", "credit");
        row.addProperty("title", "Money added to wallet");
        row.addProperty("date", now());
        row.addProperty("transaction_id", request.text("transaction_id").trim());
        request.server.table("wallet_transactions").add(row);
        return Request.answer(200, "\u20b9" + amount.stripTrailingZeros().toPlainString() + " has been added to your wallet.");
    }

    private static int balance(JsonObject user) {
        return new BigDecimal(text(user, "wallet_balance").isEmpty() ? "0" : text(user, "wallet_balance")).intValue();
    }

    // ---- video calls: "message" carries the token that joins the room named by "room_name" ----

    private static JsonObject videoAccess(Request request) {
        String room = request.text("room_name").trim();
        if (room.isEmpty()) return Request.answer(301, "Please name the room to join.");
        return Request.answer(200, videoToken(request, room));
    }

    /** The patient calls a doctor ("doctor_id") in a room: the call is recorded, the patient gets the room's token. */
    private static JsonObject callDoctor(Request request) {
        String room = request.text("room_name").trim();
        if (room.isEmpty()) return Request.answer(301, "Please name the room to join.");
        if (request.find("doctors", "id", request.text("doctor_id").trim()) == null) return Request.answer(301, "Doctor not found.");
        JsonObject call = new JsonObject();
        call.addProperty("id", request.nextId("video_calls"));
        call.addProperty("user_id", request.userId());
        call.addProperty("doctor_id", request.text("doctor_id").trim());
        call.addProperty("room_name", room);
        call.addProperty("status", "Calling");
        call.addProperty("date", now());
        request.server.table("video_calls").add(call);
        System.out.println("backend: call notification to doctor " + text(call, "doctor_id") + ": PT" + request.userId() + " is calling in room " + room);
        return Request.answer(200, videoToken(request, room));
    }

    /** The patient ends an unanswered call in the room named by "room_name". */
    private static JsonObject endCall(Request request) {
        JsonObject calling = null;
        for (JsonElement row : request.where("video_calls", "room_name", request.text("room_name").trim())) {
            JsonObject call = row.getAsJsonObject();
            if (text(call, "user_id").equals(String.valueOf(request.userId())) && text(call, "status").equals("Calling")) calling = call;
        }
        if (calling == null) return Request.answer(301, "There is no call to end.");
        calling.addProperty("status", "Rejected");
        System.out.println("backend: call notification to doctor " + text(calling, "doctor_id") + ": PT" + request.userId() + " ended the call");
        return Request.answer(200, "The call has been ended.");
    }

    /** A JWT (HS256) granting identity PT<patient id> entry to one room for an hour. */
    private static String videoToken(Request request, String room) {
        JsonObject settings = request.server.table("settings").get(0).getAsJsonObject();
        long now = System.currentTimeMillis() / 1000;
        JsonObject video = new JsonObject();
        video.addProperty("room", room);
        JsonObject grants = new JsonObject();
        grants.addProperty("identity", "PT" + request.userId());
        grants.add("video", video);
        JsonObject claims = new JsonObject();
        claims.addProperty("jti", text(settings, "video_api_key") + "-" + now);
        claims.addProperty("iss", text(settings, "video_api_key"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        claims.add("grants", grants);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(text(settings, "video_secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return unsigned + "." + base64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- medical-history forms (table medical_forms: the Medicaldata.Data shape plus user_id and pain_history) ----

    private static JsonObject medicalData(Request request) {
        JsonObject user = request.user();
        JsonObject form = request.find("medical_forms", "user_id", String.valueOf(request.userId()));
        JsonObject data = form != null ? form.deepCopy() : new JsonObject();
        if (form == null) {
            for (String field : new String[]{"alergy", "tobacco", "alcohol", "drug"}) data.addProperty(field, "N");
            for (String field : new String[]{"allergy_name", "tobacco_duration", "alcohol_duration", "drug_duration", "insurance_carrier",
                    "plan_type", "member_id", "remark", "ethnicity", "blood_group"}) data.addProperty(field, "");
            data.addProperty("address", text(user, "address"));
            data.add("tobacco_product", new JsonArray());
            data.add("drug_product", new JsonArray());
            data.add("medical_history", new JsonArray());
        }
        data.addProperty("medicalfamily", hasHistory(data, "Family"));
        data.addProperty("personal_history", hasHistory(data, "Personal"));
        data.addProperty("medicalsurgery", hasHistory(data, "Surgical"));
        return Request.ok("Medical information", data);
    }

    private static String hasHistory(JsonObject form, String type) {
        for (JsonElement entry : form.getAsJsonArray("medical_history")) {
            if (text(entry.getAsJsonObject(), "history_type").equalsIgnoreCase(type)) return "Y";
        }
        return "N";
    }

    /** MedicalFormActivity/MedicalDetailActivity: the whole form; the token comes as "user_access_token". */
    private static JsonObject saveMedicalData(Request request) {
        JsonObject form = new JsonObject();
        form.addProperty("user_id", request.userId());
        form.addProperty("address", request.text("address"));
        form.addProperty("alergy", request.text("allergyflag"));
        for (String field : new String[]{"allergy_name", "tobacco", "tobacco_duration", "alcohol", "alcohol_duration", "drug",
                "drug_duration", "insurance_carrier", "plan_type", "member_id", "remark", "ethnicity", "blood_group"}) {
            form.addProperty(field, request.text(field));
        }
        form.add("tobacco_product", names(request.text("tobacco_product")));
        form.add("drug_product", names(request.text("drug_product")));
        form.add("medical_history", jsonArray(request, "history"));
        form.add("pain_history", jsonArray(request, "pain_history"));
        JsonObject old = request.find("medical_forms", "user_id", String.valueOf(request.userId()));
        if (old != null) request.server.table("medical_forms").remove(old);
        request.server.table("medical_forms").add(form);
        return Request.answer(200, "Your medical information has been saved.");
    }

    /** A list's toString ("[Cigars, Vape]") as [{"name": ...}]. */
    private static JsonArray names(String list) {
        JsonArray names = new JsonArray();
        if (list.trim().equals("null")) return names;
        for (String name : list.trim().replaceAll("^\\[|]$", "").split(",")) {
            if (name.trim().isEmpty()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("name", name.trim());
            names.add(item);
        }
        return names;
    }

    /** A field holding a JSON array, sent as the array or as its text. */
    private static JsonArray jsonArray(Request request, String field) {
        JsonElement value = request.fields.get(field);
        if (value != null && value.isJsonArray()) return value.getAsJsonArray();
        try {
            JsonElement parsed = JsonParser.parseString(request.text(field));
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    // ---- payment hash (PayU's SHA-512 over key|txnid|amount|productinfo|firstname|email|udf1..5||||||salt) ----

    private static JsonObject paymentHash(Request request) {
        JsonObject settings = request.server.table("settings").get(0).getAsJsonObject();
        if (!request.text("key").equals(text(settings, "payu_key"))) return Request.answer(301, "Unknown merchant key.");
        if (request.text("txnid").isEmpty() || request.text("amount").isEmpty()) return Request.answer(301, "The transaction id and amount are needed.");
        StringBuilder joined = new StringBuilder();
        for (String field : new String[]{"key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3", "udf4", "udf5"}) {
            joined.append(request.text(field)).append('|');
        }
        joined.append("|||||").append(text(settings, "payu_salt"));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(joined.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return Request.answer(200, hex.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- lookups ----

    private static JsonObject byEmail(Request request, String email) {
        if (email.trim().isEmpty()) return null;
        for (JsonElement row : request.server.table("users")) {
            if (text(row.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) return row.getAsJsonObject();
        }
        return null;
    }

    /** A user by number: with its country code (in the number or in code), or the bare number when no code is given. */
    private static JsonObject byNumber(Request request, String number, String code) {
        String wanted = digits(code) + digits(number);
        if (digits(number).isEmpty()) return null;
        for (JsonElement row : request.server.table("users")) {
            JsonObject user = row.getAsJsonObject();
            String mobile = digits(text(user, "mobile_no"));
            if (mobile.isEmpty()) continue;
            if ((digits(text(user, "country_code")) + mobile).equals(wanted) || (digits(code).isEmpty() && mobile.equals(wanted))) return user;
        }
        return null;
    }

    /** A user's number as OTPs are kept: "+", country code and number, digits only. */
    private static String fullNumber(JsonObject user) {
        return numberKey(text(user, "country_code") + text(user, "mobile_no"));
    }

    private static String numberKey(String number) {
        return digits(number).isEmpty() ? "" : "+" + digits(number);
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    private static String nameOf(Request request, String table, String id) {
        JsonObject row = id.isEmpty() ? null : request.find(table, "id", id);
        return row == null ? "" : text(row, "name");
    }

    /** A field as text, "" when missing or null. */
    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static List<JsonObject> newestFirst(JsonArray rows) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement row : rows) sorted.add(row.getAsJsonObject());
        sorted.sort((a, b) -> text(b, "date").compareTo(text(a, "date")) != 0 ? text(b, "date").compareTo(text(a, "date"))
                : Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        return sorted;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
