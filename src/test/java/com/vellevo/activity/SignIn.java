package com.vellevo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chaos.view.PinView;
import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.model.EmailVerifyResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.MySharedPreferences;

import org.robolectric.Robolectric;

/**
 * Signs the seeded patient in as the app does: LoginActivity's e-mail OTP request, then
 * OTPActivity with the OTP the backend stand-in sent, which stores the session.
 */
final class SignIn {

    private SignIn() {
    }

    /** Signs in Asha Patel (patient 1) and returns the dashboard intent OTPActivity started. */
    static Intent seededPatient() throws Exception {
        TestBackend.settle(); // starts the backend stand-in before the app's client is built
        MySharedPreferences.mySharedPreferences = null; // a new application for every test
        JsonObject request = new JsonObject();
        request.addProperty("email", "asha@example.com");
        request.addProperty("role", "Patient");
        request.addProperty("password", "Secret@123");
        EmailVerifyResponse sent = RetrofitRestClient_Encryption.getInstance().getEmailVerifyOtp(request).execute().body();

        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, new Intent()
                .putExtra("INTENT", "LOGIN_EMAIL")
                .putExtra("PHONENUM", sent.getNumber())
                .putExtra("EMAIL", "asha@example.com")
                .putExtra("PASSWORD", "Secret@123")).setup().get();
        ((PinView) otp.findViewById(R.id.firstPinView)).setText(TestBackend.SERVER.otpFor(sent.getNumber()));
        otp.findViewById(R.id.btn_continue).performClick();
        TestBackend.settle();
        return shadowOf(otp).getNextStartedActivity();
    }
}
