package com.vellevo.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.vellevo.TestBackend;
import com.vellevo.model.DoctorsListResponse;
import com.vellevo.model.EmailVerifyResponse;
import com.vellevo.model.LogInResponse;
import com.vellevo.retrofit.ApiService;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The doctor list of a speciality (DoctorsListingActivity's request), narrowed by the city sent. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryRoutesTest {

    @Test
    public void doctorsOfASpecialityAreNarrowedByCity() throws Exception {
        BackendServer server = TestBackend.SERVER; // starts the stand-in and points the app at it
        ApiService api = RetrofitRestClient_Encryption.getInstance();
        String token = signIn(api, server);

        assertEquals(List.of("Dr. Rohan Mehta", "Dr. Sneha Joshi"), cardiologists(api, token, "2707"));
        assertEquals(List.of("Dr. Meera Patel"), cardiologists(api, token, "2763"));
        assertEquals(List.of("Dr. Rohan Mehta", "Dr. Sneha Joshi", "Dr. Meera Patel"), cardiologists(api, token, ""));
    }

    /** Page 1 of the Cardiologists of Maharashtra in a city (none: every city), as the screen asks for it. */
    private static List<String> cardiologists(ApiService api, String token, String cityId) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("user_device_id", "test-device");
        request.addProperty("access_token", token);
        request.addProperty("user_id", "1");
        request.addProperty("accosited_type", "Individual");
        request.addProperty("patient_user_id", "1");
        request.addProperty("speciality", "Cardiologist");
        request.addProperty("page", "1");
        request.addProperty("city_id", cityId);
        request.addProperty("state_id", "22");
        DoctorsListResponse answer = api.getDoctorListSpecialist(request).execute().body();
        assertEquals(200, (int) answer.getCode());
        List<String> names = new ArrayList<>();
        for (DoctorsListResponse.Datum doctor : answer.getData()) names.add(doctor.getName());
        return names;
    }

    /** Signs the seeded patient in as LoginActivity and OTPActivity do: OTP by e-mail, verify, log in. */
    private static String signIn(ApiService api, BackendServer server) throws Exception {
        JsonObject otpRequest = new JsonObject();
        otpRequest.addProperty("email", "asha@example.com");
        otpRequest.addProperty("role", "Patient");
        otpRequest.addProperty("password", "Secret@123");
        EmailVerifyResponse sent = api.getEmailVerifyOtp(otpRequest).execute().body();
        assertEquals(200, (int) sent.getCode());

        JsonObject verify = new JsonObject();
        verify.addProperty("mobile_no", sent.getNumber());
        verify.addProperty("otp", server.otpFor(sent.getNumber()));
        verify.addProperty("role", "Patient");
        assertEquals(200, (int) api.verifyOtpApi(verify).execute().body().getCode());

        JsonObject login = new JsonObject();
        login.addProperty("email", "asha@example.com");
        login.addProperty("password", "Secret@123");
        login.addProperty("fcmtoken", "");
        login.addProperty("user_device_id", "test-device");
        login.addProperty("role", "Patient");
        LogInResponse user = api.getLogInApi(login).execute().body();
        assertEquals(200, (int) user.getCode());
        return user.getData().getAccessToken();
    }
}
