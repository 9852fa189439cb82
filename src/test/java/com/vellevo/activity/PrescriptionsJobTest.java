/*
 * Goes from the dashboard to the patient's prescriptions and opens one dated prescription, both as
 * a file and as details. It then adds a pharmacy through the pharmacy information and redeems the
 * prescription with a code. The list groups prescriptions by day, so prescriptionRow expands the
 * day's group and returns its first row. After redeeming, the same row is expected to open its
 * details with ISREDEEM set to Y.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.click;
import static com.vellevo.activity.JobSteps.laidOut;
import static com.vellevo.activity.JobSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionsJobTest {

    @Test
    public void prescriptionsAreListedByDateShownAndRedeemedAtThePharmacy() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, TestBackend.signInSeededPatient()).setup().get();
        TestBackend.settle();
        dashboard.findViewById(R.id.ll_all_prescription).performClick();
        PrescriptionsActivity prescriptions = next(dashboard, PrescriptionsActivity.class);

        // Dr. Kulkarni's prescription of 3 February 2025, whose pharmacy quote was paid (delivery code 482915).
        View february = prescriptionRow(prescriptions, "2025-02-03");
        assertEquals("2025-02-03", ((TextView) february.findViewById(R.id.txt_startdate)).getText().toString());
        // The item area sends the PDF through a chooser, which wraps the viewing intent in
        // EXTRA_INTENT, so its action is read from there.
        february.findViewById(R.id.llItem).performClick(); // its PDF goes to a viewer through the chooser
        Intent chooser = shadowOf(prescriptions).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // Clicking the row itself, outside the item area, opens the details screen instead.
        february.performClick();
        PrescriptionDetailsActivity details = next(prescriptions, PrescriptionDetailsActivity.class);
        assertEquals("Metformin 500 mg, HbA1c blood test", details.txtDrugName.getText().toString());
        assertEquals(View.VISIBLE, details.btnRedeem.getVisibility());

        // The pharmacy information: choosing a pharmacy, and adding one.
        click(details.findViewById(R.id.img_add_pharmacy_information));
        assertEquals(View.VISIBLE, details.rlyPharmacyInformation.getVisibility());
        click(details.rlyPharmacyInformation);
        SelectPharmacyActivity select = next(details, SelectPharmacyActivity.class);
        // Submitting the selection screen leads to the add pharmacy form.
        select.findViewById(R.id.btnSubmit).performClick();
        AddPharmacyActivity add = next(select, AddPharmacyActivity.class);
        ((EditText) add.findViewById(R.id.ed_pharmacy_name)).setText("Apollo Pharmacy");
        ((EditText) add.findViewById(R.id.ed_mobile)).setText("02226401111");
        ((EditText) add.findViewById(R.id.ed_email)).setText("bandra@apollo.example");
        ((EditText) add.findViewById(R.id.ed_fax_num)).setText("02226401112");
        ((EditText) add.findViewById(R.id.ed_address)).setText("4 Hill Road, Bandra West, Mumbai");
        // Saving the filled form closes the add screen.
        click(add.findViewById(R.id.btn_save));
        assertTrue(add.isFinishing());

        // Counting the shown dialogs before the click lets the test check that exactly one new
        // dialog opens.
        int shown = ShadowDialog.getShownDialogs().size();
        click(details.btnRedeem);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size()); // one redeem dialog
        Dialog redeem = ShadowDialog.getLatestDialog();
        ((EditText) redeem.findViewById(R.id.edt_redemption_code)).setText("482915");
        redeem.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();
        assertEquals("Prescription redeemed successfully", ShadowToast.getTextOfLatestToast());
        // A successful redeem closes the details screen and starts the prescriptions list again,
        // which is rebuilt here from that intent.
        assertTrue(details.isFinishing());
        prescriptions = next(details, PrescriptionsActivity.class);
        prescriptionRow(prescriptions, "2025-02-03").performClick();
        Intent redeemed = shadowOf(prescriptions).getNextStartedActivity();
        // In the rebuilt list, the redeemed prescription's row now starts its details with
        // ISREDEEM set to Y.
        assertEquals("Y", redeemed.getStringExtra("ISREDEEM"));
    }

    /** Opens the day's group of the list and returns the day's first prescription row. */
    private static View prescriptionRow(PrescriptionsActivity prescriptions, String date) {
        // Each day row is matched by its date text. Clicking layout_date expands it, and the outer
        // list is laid out again so the nested list inside that row gets sized and its first
        // holder can be read. If no day matches, an AssertionError names the date.
        RecyclerView days = laidOut(prescriptions.lstPrescriptions);
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            View day = days.findViewHolderForAdapterPosition(i).itemView;
            if (date.equals(((TextView) day.findViewById(R.id.txt_date)).getText().toString())) {
                day.findViewById(R.id.layout_date).performClick();
                laidOut(days);
                RecyclerView items = laidOut(day.findViewById(R.id.rcv_prescripation_data));
                return items.findViewHolderForAdapterPosition(0).itemView;
            }
        }
        throw new AssertionError("No prescriptions of " + date);
    }
}
