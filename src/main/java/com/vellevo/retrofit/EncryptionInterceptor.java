package com.vellevo.retrofit;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Replaces each request body (JSON or form fields) with its CryptoUtil encryption, sent as
 * text/plain. Requests without a body pass unchanged.
 */
public class EncryptionInterceptor implements Interceptor {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private final CryptoStrategy encryptionStrategy = new EncryptionImpl();

    public EncryptionInterceptor() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // CryptoUtil keeps its cipher in a static field that only its constructor sets.
        new CryptoUtil();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body == null) {
            return chain.proceed(request);
        }
        String encrypted;
        try {
            encrypted = encryptionStrategy.encrypt(CryptoUtil.requestBodyToString(body));
        } catch (Exception e) {
            throw new IOException("request body could not be encrypted", e);
        }
        RequestBody encryptedBody = RequestBody.create(TEXT, encrypted);
        return chain.proceed(request.newBuilder()
                .header("Content-Type", TEXT.toString())
                .method(request.method(), encryptedBody)
                .build());
    }
}
