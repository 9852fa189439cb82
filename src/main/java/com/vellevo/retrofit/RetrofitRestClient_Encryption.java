/*
 * Builds one shared Retrofit ApiService whose OkHttp client passes every call through an
 * encryption interceptor and a decryption interceptor. getInstance builds Retrofit lazily on its
 * first call from BASE_URL, two converters and getHttpClient, then caches the generated service in
 * a static field.
 */
package com.vellevo.retrofit;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitRestClient_Encryption {

    /**
     * Used in seconds for the connect, read and write timeouts, so each phase may take up to 200
     * seconds.
     */
    private static final int TIME = 200;
    private static OkHttpClient httpClient;
    private static ApiService baseApiService;
    static Retrofit retrofit;

    private static OkHttpClient getHttpClient() {
        EncryptionInterceptor encryptionInterceptor = null;
        DecryptionInterceptor decryptionInterceptor = null;
        try {
            encryptionInterceptor = new EncryptionInterceptor();
            decryptionInterceptor = new DecryptionInterceptor();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        // OkHttp runs application interceptors in the order added for requests and in reverse for
        // responses, so encryption sees the outgoing request first and decryption sees the
        // response first.
        httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(TIME, TimeUnit.SECONDS)
                .readTimeout(TIME, TimeUnit.SECONDS)
                .writeTimeout(TIME, TimeUnit.SECONDS)
                .addInterceptor(encryptionInterceptor)
                .addInterceptor(decryptionInterceptor)
                .build();
        return httpClient;
    }

    public static ApiService getInstance() {
        if (baseApiService == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(RestConstant.BASE_URL)
                    .addConverterFactory(new ToStringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getHttpClient())
                    .build();
            baseApiService = retrofit.create(ApiService.class);
        }
        return baseApiService;
    }


}
