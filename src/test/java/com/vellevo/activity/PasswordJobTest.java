/*
 * Walks the forgotten password path screen by screen: login, forgot password, OTP, reset, and
 * login again. Each next activity is built from the intent the previous one started. The OTP is
 * taken from the test server for the account's number. The end checks that the old password is
 * refused with no screen started, and that the new one moves on to the OTP screen.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 4: a forgotten password, reset through the OTP sent to the account's number (seeded patient Ravi Kumar). */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {

    @Test
    public void aForgottenPasswordIsResetAndOnlyTheNewOneSignsIn() {
        TestBackend.newInstall();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_forgot).performClick();
        ForgetPasswordActivity forgot = Robolectric.buildActivity(ForgetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(forgot, R.id.et_email, "9811100002");
        forgot.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();

        // The INTENT extra must mark the forgot password flow, and the OTP screen built from this
        // intent is expected to start the reset screen next.
        Intent otpIntent = shadowOf(forgot).getNextStartedActivity();
        assertEquals("FORGOT_PASSWORD", otpIntent.getStringExtra("INTENT"));
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        // The server keys the OTP by the number with the +91 prefix, while the form was given the
        // ten digit number.
        type(otp, R.id.firstPinView, TestBackend.SERVER.otpFor("+919811100002"));
        otp.findViewById(R.id.btn_continue).performClick();
        TestBackend.settle();

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(otp).getNextStartedActivity()).setup().get();
        type(reset, R.id.ed_new_pass, "Ravi@2025new");
        type(reset, R.id.et_confirm_pass, "Ravi@2025new");
        reset.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();
        assertEquals("Your password has been reset. Please sign in with your new password.", ShadowToast.getTextOfLatestToast());

        // The login screen is built from the intent the reset screen started, so any extras that
        // intent carries come along.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, shadowOf(reset).getNextStartedActivity()).setup().get();
        type(again, R.id.et_username, "9811100002");
        // The password from before the reset must be refused with a snackbar message and must
        // start no activity.
        type(again, R.id.et_password, "Ravi@2024");
        again.findViewById(R.id.btn_login).performClick();
        assertEquals("The password is incorrect.", TestBackend.snackbarText(again));
        assertNull(shadowOf(again).getNextStartedActivity());

        type(again, R.id.et_password, "Ravi@2025new");
        again.findViewById(R.id.btn_login).performClick();
        TestBackend.settle();
        // A correct password leads on to the OTP screen rather than straight to the dashboard, so
        // the sign in counts as accepted when OTPActivity is started.
        assertEquals(OTPActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
