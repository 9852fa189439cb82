package com.vellevo.retrofit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.TestBackend;
import com.vellevo.model.GeneralResponse;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * The app's client against a server that is the last interceptor of the chain and encrypts and
 * decrypts as /work/tools/WIRE.md says a server does (independently of CryptoUtil).
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitRestClient_EncryptionTest {

    /**
     * Its 32 ASCII bytes make an AES-256 key; it must match the app's key, or the decrypted text
     * cannot match what the app sent.
     */
    private static final byte[] KEY = "fc6a48c5e0a6957475221e3f1c43543f".getBytes(StandardCharsets.US_ASCII);

    static {
        // The app's client is made once a run: made here first, it would keep the live BASE_URL for every later test.
        Objects.requireNonNull(TestBackend.SERVER);
    }

    /**
     * Set by the server interceptor on each call, so only the latest call's request is kept.
     */
    private Request received;
    private String receivedText;

    @Test
    public void requestBodyDecryptsToTheJsonTheCallSent() throws Exception {
        JsonObject sent = new JsonObject();
        sent.addProperty("user_id", "5");
        sent.addProperty("access_token", "token-1");

        apiAnswering("{\"code\":200,\"message\":\"ok\"}").getlogout(sent).execute();

        // The encrypted body goes out as UTF-8 plain text, not as JSON.
        assertEquals("text/plain; charset=utf-8", received.header("Content-Type"));
        // Compared as parsed JSON, so field order and spacing do not matter.
        assertEquals(sent, JsonParser.parseString(receivedText));
    }

    @Test
    public void formFieldsAreEncryptedTheSameWay() throws Exception {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("doctor_id", "12");

        apiAnswering("{\"code\":200,\"message\":\"ok\"}").getConnect(fields).execute();

        // Form fields are encoded as form text before encryption; with one field the order cannot
        // vary.
        assertEquals("doctor_id=12", receivedText);
    }

    @Test
    public void encryptedResponseReachesTheCallbackAsTheModel() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<GeneralResponse> model = new AtomicReference<>();

        // The server answers HTTP 200 with code 999 in the body, so the call must reach onResponse
        // and the 999 must survive into the model.
        apiAnswering("{\"code\":999,\"message\":\"not a user\"}").getlogout(new JsonObject())
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, retrofit2.Response<GeneralResponse> response) {
                        model.set(response.body());
                        done.countDown();
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        // Counting down on failure too ends the wait early; the model then stays
                        // null and the checks below fail.
                        done.countDown();
                    }
                });

        // Where Retrofit runs as on a phone, the callback comes through the main looper.
        for (int i = 0; i < 1000 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, done.getCount());
        assertEquals(Integer.valueOf(999), model.get().getCode());
        assertEquals("not a user", model.get().getMessage());
    }

    /**
     * The app's Retrofit (its interceptors and converters) with the server interceptor last.
     */
    private ApiService apiAnswering(String json) {
        // Builds the app's client first, so the static retrofit field exists; it is set up after
        // the backend, as the static block arranges.
        RetrofitRestClient_Encryption.getInstance();
        Retrofit app = RetrofitRestClient_Encryption.retrofit;
        Interceptor server = chain -> {
            received = chain.request();
            Buffer body = new Buffer();
            received.body().writeTo(body);
            receivedText = serverDecrypt(body.readUtf8());
            return new Response.Builder().request(received).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("text/plain"), serverEncrypt(json))).build();
        };
        // The server interceptor is added after the app's interceptors, so it sees the body they
        // have already encrypted.
        OkHttpClient client = ((OkHttpClient) app.callFactory()).newBuilder().addInterceptor(server).build();
        // The base URL is never contacted, because the server interceptor answers without passing
        // the request on.
        return app.newBuilder().baseUrl("http://127.0.0.1/app/").client(client).build().create(ApiService.class);
    }

    /**
     * A wrong IV garbles only the first 16-byte block in CBC, and that block is skipped, so any IV
     * the client used works. The MIME decoder accepts Base64 broken over lines. Plain text shorter
     * than 16 bytes gives a negative length and ends in an exception.
     */
    private static String serverDecrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(new byte[16]));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(text));
            return new String(plain, 16, plain.length - 16, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures are wrapped unchecked, so the helper can be called from the interceptor
            // lambda.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Prepends 16 bytes that the client has to drop as a first block. A 40-byte JSON gives 56
     * bytes, padded to 64, which come to 88 Base64 characters.
     */
    private static String serverEncrypt(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"),
                    new IvParameterSpec("0000000000000000".getBytes(StandardCharsets.US_ASCII)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(("0123456789abcdef" + json).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
