/*
 * Walks a fresh install from the login screen into registration, through the server-filled state
 * and city spinners, the terms agreement and the OTP, and finally signs in with the new
 * credentials. Each screen is built from the intent its predecessor started. Settle follows every
 * step that waits on a server call or a spinner selection.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;

import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.dialog.TermsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: a new account from RegisterActivity through its OTP, then signing in with it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    @Test
    public void aNewAccountIsCreatedThroughItsOtpAndSignsInLater() throws Exception {
        TestBackend.newInstall();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_register).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Settle lets the state list arrive from the server before the spinner is counted.
        TestBackend.settle();

        // The server's states of India (Maharashtra, Gujarat) behind the hint row; choosing one loads its cities.
        Spinner states = register.findViewById(R.id.sp_state);
        // The spinner holds the hint row plus the server's states, while list_state holds only the
        // states. So in this test spinner position p matches list index p-1: position 1 is
        // list_state index 0, and below, position 2 is list_city index 1.
        assertEquals(3, states.getAdapter().getCount());
        assertEquals("Maharashtra", register.list_state.get(0).getName());
        // Picking a state loads its cities from the server, hence the settle before the city
        // spinner is used.
        states.setSelection(1);
        TestBackend.settle();
        Spinner cities = register.findViewById(R.id.sp_city);
        assertEquals("Pune", register.list_city.get(1).getName());
        cities.setSelection(2);
        TestBackend.settle();

        type(register, R.id.et_name, "Nisha Rao");
        type(register, R.id.et_email, "nisha@example.com");
        type(register, R.id.et_mobile, "9811100077");
        type(register, R.id.et_password, "Nisha@2024");
        type(register, R.id.et_con_pass, "Nisha@2024");
        // The first submit leaves the terms unaccepted: only the please_agree_terms snackbar
        // appears and nothing is started.
        register.findViewById(R.id.btn_redister).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_agree_terms), TestBackend.snackbarText(register));
        assertNull(shadowOf(register).getNextStartedActivity());

        // Opening and closing the terms dialog does not accept them; the separate iv_check click
        // does, and only then does the second submit go through.
        register.findViewById(R.id.txt_terms).performClick();
        TestBackend.settle();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof TermsDialog && terms.isShowing());
        assertEquals("Terms and Conditions", ((TermsDialog) terms).txtTitle.getText().toString());
        ((TermsDialog) terms).btnOk.performClick();
        register.findViewById(R.id.iv_check).performClick();
        TestBackend.settle();
        register.findViewById(R.id.btn_redister).performClick();
        TestBackend.settle();

        Intent otpIntent = shadowOf(register).getNextStartedActivity();
        // "signup" tags the OTP screen with its purpose for this flow, as the edit and email login
        // flows use their own tags.
        assertEquals("signup", otpIntent.getStringExtra("INTENT"));
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        // The code is looked up under the typed mobile number with "+91" prepended.
        type(otp, R.id.firstPinView, TestBackend.SERVER.otpFor("+919811100077"));
        otp.findViewById(R.id.btn_continue).performClick();
        TestBackend.settle();
        // A verified signup continues to PersonalFormActivity rather than the dashboard.
        assertEquals(PersonalFormActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());

        // A later sign-in with the registered email and password reaches the dashboard, so the
        // account was stored at the server.
        Intent dashboard = TestBackend.signIn("nisha@example.com", "Nisha@2024");
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());
    }
}
