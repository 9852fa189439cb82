/*
 * Covers the login screen's paths: mobile or email credentials followed by the server's OTP, a
 * wrong OTP, client-side field checks, "remember me" across a log out, and a session the server
 * already ended. Most tests begin with newInstall, so no earlier login or remembered fields carry
 * over between them. enterOtp builds OTPActivity from the captured intent, types the code and
 * returns whatever that screen starts next. refusal and message let the field-check test compare
 * the snackbar with the app's own string resources.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: signing in on LoginActivity and OTPActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    @Test
    public void mobileNumberWithItsCountryCodeAndTheServersOtpOpenTheDashboard() {
        TestBackend.newInstall();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No radio is clicked, so mobile mode is the default. The number is typed without a
        // country code, and the OTP intent carries "+91" separately as COUNTRY_CODE.
        type(login, R.id.et_username, "9876543210");
        type(login, R.id.et_password, "Secret@123");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.settle();

        Intent otp = shadowOf(login).getNextStartedActivity();
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("+91", otp.getStringExtra("COUNTRY_CODE"));
        // The server keys the code by the full number: "+91" + "9876543210" gives "+919876543210".
        Intent dashboard = enterOtp(otp, TestBackend.SERVER.otpFor("+919876543210"));

        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(MySharedPreferences.getMySharedPreferences().isLogin());
        // A completed sign-in stores the login flag and the patient's name in preferences.
        assertEquals("Asha Patel", MySharedPreferences.getMySharedPreferences().getPatientName());
    }

    @Test
    public void emailAndPasswordWithTheServersOtpOpenTheDashboard() {
        TestBackend.newInstall();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switching to email mode happens before typing, with a settle in between so the screen
        // has applied the mode when the fields are filled.
        login.findViewById(R.id.rb_email).performClick();
        TestBackend.settle();
        type(login, R.id.et_username, "asha@example.com");
        type(login, R.id.et_password, "Secret@123");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.settle();

        Intent otp = shadowOf(login).getNextStartedActivity();
        assertEquals("LOGIN_EMAIL", otp.getStringExtra("INTENT"));
        // In email mode the server keys the OTP by the email address, not by a phone number.
        Intent dashboard = enterOtp(otp, TestBackend.SERVER.otpFor("asha@example.com"));

        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("asha@example.com", MySharedPreferences.getMySharedPreferences().getEmail());
    }

    @Test
    public void aWrongOtpIsRefusedWithTheServersMessage() {
        TestBackend.newInstall();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "9876543210");
        type(login, R.id.et_password, "Secret@123");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.settle();
        Intent otpIntent = shadowOf(login).getNextStartedActivity();

        String sent = TestBackend.SERVER.otpFor("+919876543210");
        // Changes only the first character: a leading '1' becomes "2", anything else becomes "1".
        // For example, "4821" becomes "1821" and "1821" becomes "2821". The result always differs
        // from the sent code and keeps its length.
        String wrong = (sent.charAt(0) == '1' ? "2" : "1") + sent.substring(1);
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        type(otp, R.id.firstPinView, wrong);
        otp.findViewById(R.id.btn_continue).performClick();

        assertEquals("The OTP is wrong or no longer valid. Please enter the latest OTP we sent.", TestBackend.snackbarText(otp));
        // After the refusal nothing is started and the login flag stays false.
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertFalse(MySharedPreferences.getMySharedPreferences().isLogin());
    }

    @Test
    public void emptyOrMalformedFieldsShowTheScreensMessageAndSendNothing() {
        TestBackend.newInstall();
        // Each case breaks one rule. An empty mobile gives please_enter_mobile; nine digits,
        // "987654321", give please_enter_mobile_max; an empty password gives
        // please_enter_password. In email mode, an empty field gives please_enter_email_id, and an
        // address without a domain suffix gives please_enter_valid_email.
        assertEquals(message(R.string.please_enter_mobile), refusal(false, "", "Secret@123"));
        assertEquals(message(R.string.please_enter_mobile_max), refusal(false, "987654321", "Secret@123"));
        assertEquals(message(R.string.please_enter_password), refusal(false, "9876543210", ""));
        assertEquals(message(R.string.please_enter_email_id), refusal(true, "", "Secret@123"));
        assertEquals(message(R.string.please_enter_valid_email), refusal(true, "asha@example", "Secret@123"));
    }

    /** "Remember me" keeps the login through the dashboard drawer's log out and fills the fields. */
    @Test
    public void rememberMeFillsTheFieldsAfterLogOut() {
        TestBackend.newInstall();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "9876543210");
        type(login, R.id.et_password, "Secret@123");
        // ivCheck is the "remember me" box; it is ticked before the login is sent so the
        // credentials are kept.
        login.findViewById(R.id.ivCheck).performClick();
        TestBackend.settle();
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.settle();
        Intent dashboardIntent = enterOtp(shadowOf(login).getNextStartedActivity(), TestBackend.SERVER.otpFor("+919876543210"));

        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, dashboardIntent).setup().get();
        TestBackend.settle();
        // The log out comes from the dashboard drawer and is confirmed in its AlertDialog, after
        // settles that let the dashboard load and the dialog appear.
        dashboard.findViewById(R.id.lrLogout).performClick();
        TestBackend.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        Intent loginAgain = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginAgain.getComponent().getClassName());
        assertFalse(MySharedPreferences.getMySharedPreferences().isLogin());

        // The next login screen is built from the intent the dashboard started. It comes back with
        // the remembered username and password and with mobile mode selected again.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class, loginAgain).setup().get();
        assertEquals("9876543210", ((EditText) next.findViewById(R.id.et_username)).getText().toString());
        assertEquals("Secret@123", ((EditText) next.findViewById(R.id.et_password)).getText().toString());
        assertTrue(((RadioButton) next.findViewById(R.id.rb_mobile)).isChecked());
        assertFalse(((RadioButton) next.findViewById(R.id.rb_email)).isChecked());
        // The filled-in values alone are enough to request a new OTP.
        next.findViewById(R.id.btn_login).performClick();
        TestBackend.settle();
        assertEquals(OTPActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    /** A call that the server answers with 999 (its token no longer valid) signs the user out. */
    @Test
    public void aSessionTheServerEndedLogsOut() throws Exception {
        // The session is ended with a direct logout call below while preferences still say logged
        // in, so the dashboard's first server call carries a token the server no longer accepts.
        Intent dashboardIntent = TestBackend.signInSeededPatient();
        JsonObject request = new JsonObject();
        request.addProperty("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
        RetrofitRestClient_Encryption.getInstance().getlogout(request).execute(); // the session ends elsewhere

        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, dashboardIntent).setup().get();
        TestBackend.settle();

        // The dashboard reacts with the unauthorize_attempt toast, starts login and clears the
        // login flag.
        assertEquals(message(R.string.unauthorize_attempt), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MySharedPreferences.getMySharedPreferences().isLogin());
    }

    /** A new login screen, the fields typed and the button pressed; returns the message shown, after checking nothing was sent. */
    private static String refusal(boolean byEmail, String username, String password) {
        // A new LoginActivity for each call keeps one case's typed values and mode from affecting
        // the next.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (byEmail) {
            login.findViewById(R.id.rb_email).performClick();
            TestBackend.settle();
        }
        type(login, R.id.et_username, username);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // The snackbar is read right after the click with no settle, so these checks depend on
        // validation running synchronously before any call.
        String shown = TestBackend.snackbarText(login);
        assertNull("no progress dialog, so no call", ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
        return shown;
    }

    /**
     * Returns the intent OTPActivity started after settling, or null when it started nothing.
     */
    private static Intent enterOtp(Intent otpIntent, String otp) {
        OTPActivity screen = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        type(screen, R.id.firstPinView, otp);
        screen.findViewById(R.id.btn_continue).performClick();
        TestBackend.settle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Resolves a string resource through the Robolectric application, the same resources the
     * screens use.
     */
    private static String message(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
