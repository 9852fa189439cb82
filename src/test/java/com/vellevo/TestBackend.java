package com.vellevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.google.gson.JsonObject;
import com.vellevo.activity.OTPActivity;
import com.vellevo.model.EmailVerifyResponse;
import com.vellevo.util.MySharedPreferences;

import com.vellevo.backend.BackendServer;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * The tests' shared set-up: one backend stand-in per test run on loopback, the app's BASE_URL setting
 * pointed at it, a way to let the app's calls and their callbacks finish, and signing in.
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

    /**
     * Signs the seeded patient (Asha Patel, patient 1) in as the app does: LoginActivity's e-mail OTP
     * request, then OTPActivity with the OTP the backend stand-in sent, which stores the session.
     * Returns the dashboard intent that OTPActivity started.
     */
    public static Intent signInSeededPatient() throws Exception {
        return signIn("asha@example.com", "Secret@123");
    }

    /** Signs an account in the same way as signInSeededPatient; returns the dashboard intent. */
    public static Intent signIn(String email, String password) throws Exception {
        newInstall();
        JsonObject request = new JsonObject();
        request.addProperty("email", email);
        request.addProperty("role", "Patient");
        request.addProperty("password", password);
        EmailVerifyResponse sent = RetrofitRestClient_Encryption.getInstance().getEmailVerifyOtp(request).execute().body();

        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, new Intent()
                .putExtra("INTENT", "LOGIN_EMAIL")
                .putExtra("PHONENUM", sent.getNumber())
                .putExtra("EMAIL", email)
                .putExtra("PASSWORD", password)).setup().get();
        ((PinView) otp.findViewById(R.id.firstPinView)).setText(SERVER.otpFor(sent.getNumber()));
        otp.findViewById(R.id.btn_continue).performClick();
        settle();
        return shadowOf(otp).getNextStartedActivity();
    }

    /** The app as just installed, no one signed in: a new application's preferences; the backend stand-in started. */
    public static void newInstall() {
        settle(); // starts the backend stand-in before the app's client is built
        MySharedPreferences.mySharedPreferences = null; // a new application for every test
        // ButterKnife's click debouncer keeps a static flag that the main looper sets again after each
        // click; an earlier test that ended before that ran would leave every click of this one dropped.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The text of the snackbar the screen shows (BaseActivity.showSnackBar), the newest should an earlier one
     * still be leaving, or null when none shows. A bar that an earlier screen left current is first let
     * slide out: the new one shows only after that.
     */
    public static String snackbarText(Activity activity) {
        settle();
        String shown = lastSnackbarText(activity);
        if (shown != null) return shown;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return lastSnackbarText(activity);
    }

    private static String lastSnackbarText(Activity activity) {
        String last = null;
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view.getId() == R.id.snackbar_text) last = ((TextView) view).getText().toString();
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return last;
    }

    /** The text of one text view of every row of a list, in order (the list laid out first, tall enough for all). */
    public static List<String> texts(RecyclerView list, int textId) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : holder.itemView.findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /**
     * The server's whole answer to a call through the app's own client (encrypted both ways, as the app's calls
     * are), with the fields that the app's models leave out.
     */
    public static JsonObject answer(String path, JsonObject request) throws java.io.IOException {
        RetrofitRestClient_Encryption.getInstance();
        okhttp3.Request call = new okhttp3.Request.Builder().url(System.getProperty("vellevo.base_url") + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), request.toString())).build();
        try (okhttp3.Response response = httpClient().newCall(call).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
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
