package com.vellevo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vellevo.backend.BackendServer;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/**
 * The tests' shared set-up: one backend stand-in per test run on loopback, the app's BASE_URL setting
 * pointed at it, and a way to let the app's calls and their callbacks finish.
 */
public final class TestBackend {

    public static final BackendServer SERVER;

    static {
        // Retrofit hands callbacks to the main thread only on Android's VM, as the app runs on a phone.
        System.setProperty("java.vm.name", "Dalvik");
        SERVER = new BackendServer();
        try {
            System.setProperty("vellevo.base_url", SERVER.start(0));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private TestBackend() {
    }

    /** Runs the main looper until every call the app has made has answered and its callback ran. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            OkHttpClient client = httpClient();
            boolean busy = client != null && client.dispatcher().runningCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OkHttpClient httpClient() {
        try {
            Field field = RetrofitRestClient_Encryption.class.getDeclaredField("httpClient");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
