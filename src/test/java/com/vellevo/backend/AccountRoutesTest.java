package com.vellevo.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.vellevo.TestBackend;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.ProfileModel;
import com.vellevo.model.RegisterResponse;
import com.vellevo.model.StateApiREsponse;
import com.vellevo.retrofit.ApiService;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account paths of the backend stand-in, called through the app's own encrypting client. */
@RunWith(RobolectricTestRunner.class)
public class AccountRoutesTest {

    private final BackendServer server = TestBackend.SERVER;
    private final ApiService api = RetrofitRestClient_Encryption.getInstance();

    @Test
    public void statesOfACountryMakeTheRoundTrip() throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("country_id", "1");

        StateApiREsponse answer = api.getStateApi(request).execute().body();

        assertEquals(200, (int) answer.getCode());
        assertEquals(2, answer.getData().size());
        assertEquals("Maharashtra", answer.getData().get(0).getName());
        assertEquals("Gujarat", answer.getData().get(1).getName());
        assertEquals(1, (int) answer.getData().get(1).getCountryId());
    }

    @Test
    public void onlyASignedInTokenIsServed() throws Exception {
        String mobile = "7" + String.format("%09d", Math.floorMod(System.nanoTime(), 1_000_000_000L));
        JsonObject otp = new JsonObject();
        otp.addProperty("mobile_no", "+91" + mobile);
        otp.addProperty("email", mobile + "@example.com");
        assertEquals(200, (int) api.otpSendApi(otp).execute().body().getCode());
        JsonObject verify = new JsonObject();
        verify.addProperty("mobile_no", "+91" + mobile);
        verify.addProperty("otp", server.otpFor("+91" + mobile));
        assertEquals(200, (int) api.verifyOtpApi(verify).execute().body().getCode());
        JsonObject signUp = new JsonObject();
        signUp.addProperty("name", "Ravi Kumar");
        signUp.addProperty("email", mobile + "@example.com");
        signUp.addProperty("phone", mobile);
        signUp.addProperty("country_code", "+91");
        signUp.addProperty("password", "Ravi@2024");
        signUp.addProperty("confirm_password", "Ravi@2024");
        RegisterResponse account = api.getSignUpApi(signUp).execute().body();
        assertEquals(200, (int) account.getCode());

        ProfileModel profile = api.getProfile(token(account.getData().getAccessToken())).execute().body();
        assertEquals(200, (int) profile.getCode());
        assertEquals("Ravi Kumar", profile.getData().getName());
        assertEquals(999, (int) api.getProfile(token("not-a-token")).execute().body().getCode());

        GeneralResponse logout = api.getlogout(token(account.getData().getAccessToken())).execute().body();
        assertEquals(200, (int) logout.getCode());
        assertEquals(999, (int) api.getProfile(token(account.getData().getAccessToken())).execute().body().getCode());
    }

    private static JsonObject token(String token) {
        JsonObject request = new JsonObject();
        request.addProperty("access_token", token);
        request.addProperty("role", "Patient");
        return request;
    }
}
