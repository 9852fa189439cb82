package com.vellevo.retrofit;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns the encrypted text of each successful response back into the JSON that the converters
 * read. Unsuccessful responses pass unchanged; callers read only their status message.
 */
public class DecryptionInterceptor implements Interceptor {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final CryptoStrategy decryptionStrategy = new DecryptionImpl();

    public DecryptionInterceptor() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Sets CryptoUtil's static cipher, as EncryptionInterceptor does, so either works alone.
        new CryptoUtil();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return response;
        }
        String decrypted;
        try {
            decrypted = decryptionStrategy.decrypt(body.string());
        } catch (Exception e) {
            throw new IOException("response body could not be decrypted", e);
        }
        return response.newBuilder()
                .header("Content-Type", JSON.toString())
                .body(ResponseBody.create(JSON, decrypted))
                .build();
    }
}
