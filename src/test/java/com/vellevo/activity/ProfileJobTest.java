/*
 * Drives the profile screens end to end under Robolectric. Each test signs in through TestBackend
 * and reaches ProfileActivity through openProfile, which opens it from the dashboard drawer. It
 * then clicks through an edit, a password change or a log out. Each next screen is built by hand
 * from the intent its predecessor started. TestBackend.settle runs after every step that waits on
 * the server, before anything is asserted. The MySharedPreferences singleton is shared state: the
 * login flag and access token read later come from the sign-in made at the start of the same test.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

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

/** Job 6: the profile screens, reached from the dashboard's drawer (seeded patients Kiran Shah, Meena Iyer, Asha Patel). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    @Test
    public void anEditWithANewMobileNumberIsSavedThroughItsOtpAndReadBack() throws Exception {
        ProfileActivity profile = openProfile(TestBackend.signIn("kiran@example.com", "Kiran@2024"));
        assertEquals("Kiran Shah", text(profile, R.id.txt_user_name));
        assertEquals("kiran@example.com", text(profile, R.id.txtEmail));

        profile.findViewById(R.id.ll_edit_profile).performClick();
        // The edit intent is kept, not only used once, so the same intent can build a second
        // EditProfileActivity further down to read the saved values back.
        Intent editIntent = shadowOf(profile).getNextStartedActivity();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, editIntent).setup().get();
        // The screen fills its fields from a server load, so without settle edtMobile and
        // edtAddress could still be empty when read.
        TestBackend.settle();
        assertEquals("9811100004", text(edit, R.id.edtMobile));
        assertEquals("5 Turner Road, Mumbai", text(edit, R.id.edtAddress));

        type(edit, R.id.edtName, "Kiran R. Shah");
        // With the mobile number changed, submitting starts OTPActivity tagged "EDITPROFILE"
        // instead of saving at once, as the next assertions show.
        type(edit, R.id.edtMobile, "9811100044");
        edit.findViewById(R.id.btnSubmit).performClick();
        TestBackend.settle();
        Intent otpIntent = shadowOf(edit).getNextStartedActivity();
        assertEquals("EDITPROFILE", otpIntent.getStringExtra("INTENT"));
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        // The OTP is looked up under the new number with "+91" prepended, so it is the code sent
        // to the changed number, not the old one.
        type(otp, R.id.firstPinView, TestBackend.SERVER.otpFor("+919811100044"));
        otp.findViewById(R.id.btn_continue).performClick();
        TestBackend.settle();
        assertEquals("Your profile has been updated.", ShadowToast.getTextOfLatestToast());
        assertEquals(DashBoardActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen built from the kept intent reloads from the server, so matching fields
        // prove the change was stored, not just left in the first screen's views.
        EditProfileActivity readBack = Robolectric.buildActivity(EditProfileActivity.class, editIntent).setup().get();
        TestBackend.settle();
        assertEquals("Kiran R. Shah", text(readBack, R.id.edtName));
        assertEquals("9811100044", text(readBack, R.id.edtMobile));

        profile.findViewById(R.id.iv_back_arrow).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theCurrentPasswordMustBeRightToChangeIt() throws Exception {
        ProfileActivity profile = openProfile(TestBackend.signIn("meena@example.com", "Meena@2024"));
        profile.findViewById(R.id.ll_change_password).performClick();
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();

        // The first attempt has a wrong current password: the refusal appears as a snackbar and no
        // activity starts, so the user stays on the screen.
        type(reset, R.id.ed_current_pass, "Wrong@2024");
        type(reset, R.id.et_new_pass, "Meena@2025");
        type(reset, R.id.et_con_new_pass, "Meena@2025");
        reset.findViewById(R.id.btn_submit).performClick();
        assertEquals("The current password is incorrect.", TestBackend.snackbarText(reset));
        assertNull(shadowOf(reset).getNextStartedActivity());

        // Only the current password is retyped; the new and confirm fields keep their values from
        // the first attempt.
        type(reset, R.id.ed_current_pass, "Meena@2024");
        reset.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();
        assertEquals("Your password has been changed. Please sign in again.", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        // A successful change also clears the local login, which is why login is the next screen.
        assertFalse(MySharedPreferences.getMySharedPreferences().isLogin());

        // Signing in with the new password reaches the dashboard, so the change took effect at the
        // server and not only in the app.
        assertEquals(DashBoardActivity.class.getName(),
                TestBackend.signIn("meena@example.com", "Meena@2025").getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheTokenAtTheServer() throws Exception {
        ProfileActivity profile = openProfile(TestBackend.signInSeededPatient());
        // The token is read before logging out because log out clears the stored login, and the
        // token is needed afterwards to ask the server about it.
        String token = MySharedPreferences.getMySharedPreferences().getAccessToken();

        profile.findViewById(R.id.ll_logout).performClick();
        // Settle before reading the dialog, so the confirmation AlertDialog exists when its
        // positive button is clicked.
        TestBackend.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MySharedPreferences.getMySharedPreferences().isLogin());

        // The old token is sent to getCountResponse after log out; per the session test in
        // SignInJobTest, code 999 means the server no longer accepts the token, so the session
        // ended at the server too.
        JsonObject request = new JsonObject();
        request.addProperty("access_token", token);
        assertEquals(999, (int) RetrofitRestClient_Encryption.getInstance().getCountResponse(request).execute().body().getCode());
    }

    /**
     * Builds the dashboard from a sign-in intent, settles its loading, clicks the drawer's profile
     * entry and builds ProfileActivity from the intent that click started.
     */
    private static ProfileActivity openProfile(Intent dashboardIntent) {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, dashboardIntent).setup().get();
        TestBackend.settle();
        dashboard.findViewById(R.id.lrMyProfile).performClick();
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /**
     * Casts to TextView, so it also reads EditText fields; an id missing from the screen's layout
     * fails with a null dereference.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
