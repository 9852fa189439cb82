package com.vellevo.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.vellevo.TestBackend;
import com.vellevo.model.BookSlot.BookSlot;
import com.vellevo.model.BookSlot.Datum;
import com.vellevo.model.DoctorModel;
import com.vellevo.model.EmailVerifyResponse;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.LogInResponse;
import com.vellevo.retrofit.ApiService;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A booked slot (MakeAnTimeAppoimentActivity's requests) is reported as taken and can't be booked twice. */
@RunWith(RobolectricTestRunner.class)
public class CareRoutesTest {

    private static final String DAY = "2031-05-06";

    @Test
    public void aTakenSlotIsRefused() throws Exception {
        BackendServer server = TestBackend.SERVER; // starts the stand-in and points the app at it
        ApiService api = RetrofitRestClient_Encryption.getInstance();
        String token = signIn(api, server);
        assertEquals(Collections.emptyList(), takenTimes(api, token, "2"));

        GeneralResponse booked = api.addAppointment_Api(appointment(token, "2", "10:15")).execute().body();
        assertEquals(200, (int) booked.getCode());
        assertEquals(List.of("10:15"), takenTimes(api, token, "2"));

        GeneralResponse again = api.addAppointment_Api(appointment(token, "2", "10:15")).execute().body();
        assertEquals(301, (int) again.getCode());
        assertEquals(CareRoutes.TAKEN, again.getMessage());
        assertEquals(List.of("10:15"), takenTimes(api, token, "2"));
    }

    /** The booking request of the screen for one doctor at a chip's time on DAY. */
    private static JsonObject appointment(String token, String doctorId, String time) {
        DoctorModel doctor = new DoctorModel();
        doctor.setDoctor_id(doctorId);
        doctor.setHospital_id("");
        doctor.setAssociated_type("Individual");
        List<DoctorModel> doctors = List.of(doctor);
        JsonObject request = request(token);
        request.addProperty("appointment_datetime", DAY + " " + time);
        request.addProperty("appointment_date", DAY);
        request.addProperty("appointment_time", time);
        request.addProperty("comment", "" + System.currentTimeMillis());
        request.addProperty("payment_array", String.valueOf(new GsonBuilder().create().toJsonTree(doctors).getAsJsonArray()));
        request.addProperty("conferance_call", "N");
        request.addProperty("amount", "400");
        return request;
    }

    /** The times of DAY that the slot request reports as taken for the doctor. */
    private static List<String> takenTimes(ApiService api, String token, String doctorId) throws Exception {
        JsonObject request = request(token);
        request.addProperty("appointment_date", DAY);
        request.addProperty("dr_user_id", doctorId);
        BookSlot answer = api.appoinmentSlot_Api(request).execute().body();
        assertEquals(200, (int) answer.getCode());
        List<String> times = new ArrayList<>();
        for (Datum slot : answer.getData()) times.add(slot.getAppointmentTime());
        return times;
    }

    private static JsonObject request(String token) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", "1");
        request.addProperty("user_device_id", "test-device");
        request.addProperty("access_token", token);
        return request;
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
