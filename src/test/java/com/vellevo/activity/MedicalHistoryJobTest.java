/*
 * Runs the patient's medical-history forms end to end against the test backend. A new patient is
 * registered through the OTP screen and fills in the personal form and then the medical form. The
 * answers are checked in two ways: through the screens the dashboard opens to read them back, and
 * through the server's own reply. The other test presses each form's button with one required
 * choice still missing at a time. Each time it expects the form's snackbar message, no next
 * screen, and an empty record at the server. Spinners are set through their adapters and list
 * dialogs through their checkboxes and submit button, with the main looper idled so their
 * listeners run.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.click;
import static com.vellevo.activity.JobSteps.laidOut;
import static com.vellevo.activity.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.dialog.CommonListDialog;
import com.vellevo.model.MedicalHistoryData;
import com.vellevo.model.Medicaldata;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MedicalHistoryJobTest {

    /**
     * Every step builds on the record left by the steps before it: the read-back, the edit and the
     * final No answer all use the same patient, so the order cannot change.
     */
    @Test
    public void aNewPatientsFormsAreStoredAtTheServerAndReadBackIntoTheFields() throws Exception {
        PersonalFormActivity personal = Robolectric.buildActivity(PersonalFormActivity.class, register()).setup().get();
        select(personal, R.id.sp_ethnicity, "Asian");
        type(personal, R.id.et_address, "12 Lake Road, Pune");
        select(personal, R.id.sp_bloodg, "B+");
        select(personal, R.id.sp_allergic, "Yes");
        type(personal, R.id.et_allergies_list, "Penicillin");
        select(personal, R.id.sp_tobacco_product, "Yes");
        personal.findViewById(R.id.tv_select_tobacco).performClick();
        // The tap on the tobacco field opened a list dialog, and tick checks one entry in it and
        // submits it.
        tick("Cigars");
        select(personal, R.id.sp_use_product, "Weekly");
        select(personal, R.id.sp_drink_alcohal, "No");
        select(personal, R.id.sp_use_drugs, "No");
        type(personal, R.id.et_insurance, "Star Health");
        personal.findViewById(R.id.btn_next).performClick();

        MedicalFormActivity medical = JobSteps.next(personal, MedicalFormActivity.class);
        select(medical, R.id.sp_family_history, "Yes");
        medical.findViewById(R.id.tv_family_history).performClick();
        tick("Diabetes");
        select(medical, R.id.sp_personal_history, "No");
        select(medical, R.id.sp_had_surgen, "Yes");
        // Entering one surgery makes the surgery list grow to exactly one row, which is checked
        // right after.
        type(medical, R.id.et_surgeries, "1");
        RecyclerView surgeries = laidOut(medical.findViewById(R.id.rv_surgery));
        assertEquals(1, surgeries.getChildCount());
        surgeries.getChildAt(0).findViewById(R.id.tv_surgeri_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker's month is zero-based, so 2019, 5, 14 is stored and read back later as
        // 2019-06-14.
        date.updateDate(2019, 5, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The View overload of select searches inside the surgery row, so the spinner of that row
        // is the one set.
        select(surgeries.getChildAt(0), R.id.sp_surgery_part, "left knee");
        ((EditText) surgeries.getChildAt(0).findViewById(R.id.et_surgery_reason)).setText("Meniscus repair");
        medical.findViewById(R.id.tv_pain_today).performClick();
        tick("neck");
        select(medical, R.id.sp_pain_level, "5");
        type(medical, R.id.et_remark, "Checks twice a year");
        medical.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();
        // Only the toast shows that the server accepted the whole form; the dashboard is checked
        // as the next screen after it.
        assertEquals("Your medical information has been saved.", ShadowToast.getTextOfLatestToast());
        DashBoardActivity dashboard = JobSteps.next(medical, DashBoardActivity.class);

        // Read back: the dashboard's medical history fills both forms from the server.
        MedicaPersionalFormActivity stored = JobSteps.open(dashboard, R.id.li_medicalhistory, MedicaPersionalFormActivity.class);
        assertEquals("Asian", selected(stored, R.id.sp_ethnicity));
        assertEquals("B+", selected(stored, R.id.sp_bloodg));
        assertEquals("Yes", selected(stored, R.id.sp_allergic));
        assertEquals("Penicillin", text(stored, R.id.et_allergies_list));
        assertEquals("Yes", selected(stored, R.id.sp_tobacco_product));
        // The tobacco field joins picks with a trailing comma, so a single pick reads "Cigars,".
        // The family field below joins picks with a comma and a space, so a single pick reads
        // "Diabetes, ".
        assertEquals("Cigars,", text(stored, R.id.tv_select_tobacco));
        assertEquals("Weekly", selected(stored, R.id.sp_use_product));
        assertEquals("No", selected(stored, R.id.sp_drink_alcohal));
        assertEquals("12 Lake Road, Pune", text(stored, R.id.et_address));
        assertEquals("Star Health", text(stored, R.id.et_insurance));
        stored.findViewById(R.id.btn_next).performClick();

        MedicalDetailActivity detail = JobSteps.next(stored, MedicalDetailActivity.class);
        assertEquals("Yes", selected(detail, R.id.sp_family_history));
        assertEquals("Diabetes, ", text(detail, R.id.tv_family_history));
        assertEquals("Yes", selected(detail, R.id.sp_had_surgen));
        assertEquals("1", text(detail, R.id.et_surgeries));
        surgeries = laidOut(detail.findViewById(R.id.rv_surgery));
        // The surgery row read back carries the date, body part and reason that were entered in
        // the first form.
        assertEquals("2019-06-14", text(surgeries.getChildAt(0), R.id.tv_surgeri_date));
        assertEquals("left knee", ((Spinner) surgeries.getChildAt(0).findViewById(R.id.sp_surgery_part)).getSelectedItem().toString());
        assertEquals("Meniscus repair", text(surgeries.getChildAt(0), R.id.et_surgery_reason));
        assertEquals("Checks twice a year", text(detail, R.id.et_remark));

        // The remark is changed, and Cancer is added to the family list, which still holds
        // Diabetes from the first submit.
        type(detail, R.id.et_remark, "Checks every year");
        click(detail.findViewById(R.id.tv_family_history));
        tick("Cancer");
        click(detail.findViewById(R.id.tv_family_history)); // the list opened again, submitted as it is
        // The reopened dialog must still be showing before its submit button is pressed, because
        // tick is not used for this opening.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((CommonListDialog) ShadowDialog.getLatestDialog()).btnSubmit.performClick();
        click(detail.findViewById(R.id.tv_pain_today));
        tick("lower back");
        select(detail, R.id.sp_pain_level, "7");
        detail.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();
        assertEquals("Your medical information has been saved.", ShadowToast.getTextOfLatestToast());
        // The record is fetched straight from the REST client with the session, so the check does
        // not depend on how the forms display values.
        Medicaldata.Data saved = RetrofitRestClient_Encryption.getInstance().getmedicaldata(JobSteps.session()).execute().body().getData();
        assertEquals("Checks every year", saved.getRemark());
        assertEquals("Penicillin", saved.getAllergyName());
        List<String> history = new ArrayList<>();
        for (MedicalHistoryData entry : saved.getMedicalHistory()) history.add(entry.getHistoryType() + " " + entry.getDiseasType());
        // Family entries come first in the order they were picked, then the surgery entry, whose
        // disease type is empty; that gives "Surgical " with a trailing space. Index 2 is
        // therefore the surgery, and its note holds the reason entered in the row.
        assertEquals(Arrays.asList("Family Diabetes", "Family Cancer", "Surgical "), history);
        assertEquals("Meniscus repair", saved.getMedicalHistory().get(2).getNote());
        // The app's model leaves the pain out: the server's whole answer.
        JsonArray pain = TestBackend.answer("user-new/profile", JobSteps.session()).getAsJsonObject("data").getAsJsonArray("pain_history");
        // Only one pain entry is stored after the second submit, and it holds the area and level
        // picked in that submit.
        assertEquals(1, pain.size());
        assertEquals("lower back", pain.get(0).getAsJsonObject().get("pain_id").getAsString());
        assertEquals("7", pain.get(0).getAsJsonObject().get("pain_score").getAsString());

        // The edited form read back once more keeps its frequency.
        stored = JobSteps.open(JobSteps.next(detail, DashBoardActivity.class), R.id.li_medicalhistory, MedicaPersionalFormActivity.class);
        assertEquals("Weekly", selected(stored, R.id.sp_use_product));

        // A disease picked, then family history answered No after all: no family disease is sent.
        stored.findViewById(R.id.btn_next).performClick();
        detail = JobSteps.next(stored, MedicalDetailActivity.class);
        // Strokes is ticked while family history is still Yes, and then the spinner turns to No.
        // The record must then hold only the surgery, so the stored Diabetes and Cancer entries
        // are gone as well.
        click(detail.findViewById(R.id.tv_family_history));
        tick("Strokes");
        select(detail, R.id.sp_family_history, "No");
        detail.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();
        // The same list is cleared and reused, so the second read is compared on its own.
        history.clear();
        for (MedicalHistoryData entry : RetrofitRestClient_Encryption.getInstance().getmedicaldata(JobSteps.session()).execute().body().getData().getMedicalHistory()) history.add(entry.getHistoryType() + " " + entry.getDiseasType());
        assertEquals(Arrays.asList("Surgical "), history);
    }

    @Test
    public void eachRequiredChoiceLeftOutShowsTheFormsOwnMessageAndSendsNothing() throws Exception {
        PersonalFormActivity personal = Robolectric.buildActivity(PersonalFormActivity.class, register()).setup().get();
        assertRefused(personal, R.id.btn_next, R.string.please_select_ethnicity);
        select(personal, R.id.sp_ethnicity, "Hispanic");
        assertRefused(personal, R.id.btn_next, R.string.please_enter_address);
        type(personal, R.id.et_address, "4 Hill View, Surat");
        assertRefused(personal, R.id.btn_next, R.string.please_select_allergic);
        select(personal, R.id.sp_allergic, "Yes");
        assertRefused(personal, R.id.btn_next, R.string.please_enter_allergies);
        // Allergic turns to No once its follow-up message has been seen, so no allergy list is
        // needed; tobacco is handled the same way below.
        select(personal, R.id.sp_allergic, "No");
        assertRefused(personal, R.id.btn_next, R.string.plese_select_tobacco);
        select(personal, R.id.sp_tobacco_product, "Yes");
        assertRefused(personal, R.id.btn_next, R.string.please_choose_tobaco_product);
        select(personal, R.id.sp_tobacco_product, "No");
        assertRefused(personal, R.id.btn_next, R.string.plese_select_Drink_alcohal);
        select(personal, R.id.sp_drink_alcohal, "Yes");
        assertRefused(personal, R.id.btn_next, R.string.please_select_how_often_do_you_drink);
        select(personal, R.id.sp_drink, "Daily");
        assertRefused(personal, R.id.btn_next, R.string.please_select_drug);
        select(personal, R.id.sp_use_drugs, "No");
        personal.findViewById(R.id.btn_next).performClick();

        MedicalFormActivity medical = JobSteps.next(personal, MedicalFormActivity.class);
        assertRefused(medical, R.id.btn_submit, R.string.please_select_history_of_family);
        select(medical, R.id.sp_family_history, "Yes");
        assertRefused(medical, R.id.btn_submit, R.string.please_choose_family_history);
        select(medical, R.id.sp_family_history, "No");
        assertRefused(medical, R.id.btn_submit, R.string.plese_select_personal_history);
        // Nothing was sent: the new patient's record at the server still has no history and an
        // empty ethnicity.
        Medicaldata.Data stored = RetrofitRestClient_Encryption.getInstance().getmedicaldata(JobSteps.session()).execute().body().getData();
        assertEquals(0, stored.getMedicalHistory().size());
        assertEquals("", stored.getEthnicity());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A new patient: the OTP that RegisterActivity asks the server to send, typed into OTPActivity
     * with the form values that RegisterActivity hands over; returns the intent of the screen that
     * OTPActivity opens next.
     */
    private static Intent register() throws Exception {
        TestBackend.newInstall();
        // The number is 97 followed by eight digits taken from the clock, so each run registers a
        // different number. For example, a remainder of 12345678 gives 9712345678, and the e-mail
        // below is built from the same number.
        String mobile = String.valueOf(9700000000L + System.nanoTime() % 100000000L);
        String email = "patient" + mobile + "@example.com";
        JsonObject request = new JsonObject();
        request.addProperty("mobile_no", "+91" + mobile);
        request.addProperty("email", email);
        request.addProperty("role", "Patient");
        // The OTP is requested with the +91 number, which is the same key that otpFor later uses
        // to read the code the test server issued.
        RetrofitRestClient_Encryption.getInstance().otpSendApi(request).execute();
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, new Intent()
                .putExtra("INTENT", "signup").putExtra("NAME", "Lata Menon").putExtra("EMAIL", email)
                .putExtra("PHONENUM", mobile).putExtra("PASSWORD", "Lata@2024").putExtra("CONFIRMPASSWORD", "Lata@2024")
                .putExtra("REFERENCE", "").putExtra("COUNTRY_ID", "1").putExtra("STATE_ID", "22").putExtra("CITY_ID", "2763")
                .putExtra("COUNTRY_CODE", "+91").putExtra("COUNTRY_NAME", "IN")).setup().get();
        ((TextView) otp.findViewById(R.id.firstPinView)).setText(TestBackend.SERVER.otpFor("+91" + mobile));
        otp.findViewById(R.id.btn_continue).performClick();
        TestBackend.settle();
        // The intent OTPActivity starts must name the personal form; it is returned, not run, so
        // each test builds that screen itself.
        Intent next = shadowOf(otp).getNextStartedActivity();
        assertEquals(PersonalFormActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Presses the button: the screen shows its own message, opens nothing and sends nothing. */
    private static void assertRefused(Activity screen, int button, int message) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the message shown before times out
        // The press happens only after the earlier snackbar has timed out, so the text read below
        // can belong only to this press.
        screen.findViewById(button).performClick();
        TestBackend.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // this one slides in
        assertEquals(screen.getString(message), TestBackend.snackbarText(screen));
        // A refused press starts no activity; a started one would show here as a non-null intent.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static String text(Activity screen, int id) {
        // Reads an EditText or TextView field of the whole screen as a plain string.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String selected(Activity screen, int spinner) {
        // The spinner's selected item is compared through its toString, the same text that select
        // matches on.
        return ((Spinner) screen.findViewById(spinner)).getSelectedItem().toString();
    }

    /** Chooses the entry with that text in a spinner, as a tap in its list does. */
    private static void select(Activity screen, int spinner, String entry) {
        // The decor view holds the whole window, so one search serves both a screen and a list
        // row.
        select(screen.getWindow().getDecorView(), spinner, entry);
    }

    private static void select(View parent, int spinner, String entry) {
        Spinner view = parent.findViewById(spinner);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (view.getAdapter().getItem(i).toString().equals(entry)) {
                // setSelection with animation off, then an idle main looper, lets the spinner's
                // item-selected listener run as it would after a tap.
                view.setSelection(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // An entry whose text no adapter item's toString matches fails the test instead of leaving
        // the old choice in place.
        throw new AssertionError("the spinner has no " + entry);
    }

    /** Ticks an entry of the list dialog that the screen opened, then submits it. */
    private static void tick(String entry) {
        // The latest dialog is taken to be the list opened by the tap just before, so tick must
        // directly follow that tap.
        CommonListDialog dialog = (CommonListDialog) ShadowDialog.getLatestDialog();
        // The row is found by the text of its name, and its checkbox is clicked rather than the
        // row itself.
        JobSteps.row(dialog.rvDailogList, R.id.txt_name, entry).itemView.findViewById(R.id.checkbox).performClick();
        dialog.btnSubmit.performClick();
    }
}
