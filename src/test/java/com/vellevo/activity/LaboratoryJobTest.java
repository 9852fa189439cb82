/*
 * Runs the laboratory journey for a seeded, signed-in patient. A prescription from the documents
 * goes to a laboratory, the laboratories' quotes send it further prescriptions, a report opens as
 * an image, and a quote is paid cash on delivery. One ViewQuoteLaboratory screen serves the price
 * list and the report list, switched by its tabs and drawn in the same list. The second test opens
 * two quote screens before paying and checks that a second payment of the same quote is refused
 * and that a fresh screen shows it paid. Toasts and dialogs are read through Robolectric's
 * shadows.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.click;
import static com.vellevo.activity.JobSteps.laidOut;
import static com.vellevo.activity.JobSteps.next;
import static com.vellevo.activity.JobSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.dialog.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics give decoded bitmaps real pixels, which assertShowsPicture needs in order to
 * read the report's centre pixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaboratoryJobTest {

    @Test
    public void aPrescriptionGoesToALaboratoryWhoseQuoteIsPaidAndWhoseReportOpens() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, TestBackend.signInSeededPatient()).setup().get();
        TestBackend.settle();
        click(dashboard.findViewById(R.id.ll_laboratory));
        LabPricelistActivity laboratory = next(dashboard, LabPricelistActivity.class);

        // A prescription kept in the documents goes to a laboratory.
        click(laboratory.findViewById(R.id.btn_prescription));
        PatientDocumentDetailActivity documents = next(laboratory, PatientDocumentDetailActivity.class);
        click(row(documents.rvPatient, R.id.txt_name, "Prescriptions").itemView);
        PatientDocumentActivity folder = next(documents, PatientDocumentActivity.class);
        // The document is chosen with its row's radio button, not by tapping the row.
        click(row(folder.lstDocument, R.id.txt_file_name, "Dr. Mehta, January 2025").itemView.findViewById(R.id.radio_select));
        click(folder.findViewById(R.id.btn_laboratory));
        LabActivity laboratories = next(folder, LabActivity.class);
        // A laboratory is chosen with its row's checkbox before sending.
        click(row(laboratories.lstLab, R.id.txt_pharmacy_name, "CityPath Diagnostics").itemView.findViewById(R.id.cb_select));
        click(laboratories.btn_send);
        assertEquals("Prescription sent successfully", ShadowToast.getTextOfLatestToast());
        // After sending, the screen returns to the dashboard.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(laboratories).getNextStartedActivity().getComponent().getClassName());

        // The laboratories' quotes: a laboratory's row sends it the prescriptions it does not have yet.
        click(laboratory.findViewById(R.id.btn_view_qutoe));
        ViewQuoteLaboratory quotes = next(laboratory, ViewQuoteLaboratory.class);
        View cityPath = row(quotes.findViewById(R.id.recy_laboratoryprice), R.id.txt_laboratory_name, "CityPath Diagnostics").itemView;
        assertEquals("₹350", ((TextView) cityPath.findViewById(R.id.txt_total)).getText().toString());
        click(cityPath);
        SelectPrescriptionActivity prescriptions = next(quotes, SelectPrescriptionActivity.class);
        // Here row() only asserts that the prescription is listed, failing if no row shows it.
        row(prescriptions.lstSelectPrescriptions, R.id.txt_Prescription_name, "Atorvastatin 10 mg, Aspirin 75 mg");
        click(prescriptions.findViewById(R.id.btn_send));
        assertEquals("Prescription sent successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(LabActivity.class.getName(), shadowOf(prescriptions).getNextStartedActivity().getComponent().getClassName());

        // The reports, each opening its image.
        click(quotes.txt_reportlist);
        // The report tab redraws the same list, so the list is laid out again for its day rows.
        RecyclerView days = laidOut(quotes.findViewById(R.id.recy_laboratoryprice));
        View day = row(days, R.id.txt_date, "2025-02-08").itemView;
        click(day.findViewById(R.id.layout_date));
        // Expanding a day adds its nested list of reports, which needs another layout before its
        // rows can be found.
        laidOut(days);
        click(row(day.findViewById(R.id.rcv_prescripation_data), R.id.txt_doctorname, "HbA1c (glycated haemoglobin)").itemView.findViewById(R.id.llItem));
        FullImageActivity report = next(quotes, FullImageActivity.class);
        JobSteps.assertShowsPicture(report);

        // The quote paid cash on delivery.
        click(quotes.txt_pricelist);
        // The price list tab rebinds the list, so the laboratory's row is looked up again rather
        // than reusing the earlier view.
        cityPath = row(quotes.findViewById(R.id.recy_laboratoryprice), R.id.txt_laboratory_name, "CityPath Diagnostics").itemView;
        click(cityPath.findViewById(R.id.btn_pay));
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        click(pay.rb_cod);
        click(pay.btnOk);
        assertEquals("Cash on delivery selected", ShadowToast.getTextOfLatestToast());
        // Choosing cash on delivery closes the quotes screen.
        assertTrue(quotes.isFinishing());
    }

    @Test
    public void aQuoteIsPaidOnceAndNotTwice() throws Exception {
        TestBackend.signInSeededPatient();
        // Both screens load their quotes before either one pays, so the second still offers to pay
        // a quote the first has already paid.
        ViewQuoteLaboratory first = Robolectric.buildActivity(ViewQuoteLaboratory.class).setup().get();
        TestBackend.settle();
        ViewQuoteLaboratory second = Robolectric.buildActivity(ViewQuoteLaboratory.class).setup().get();
        TestBackend.settle();

        payCashOnDelivery(first, "Sahyadri Pathology Lab");
        assertEquals("Cash on delivery selected", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());

        payCashOnDelivery(second, "Sahyadri Pathology Lab"); // the same quote, from a screen opened before it was paid
        // The second screen still showed the quote unpaid, so the refusal comes from the server's
        // state; it shows as a snackbar and the screen stays open.
        assertEquals("This quote has already been paid.", TestBackend.snackbarText(second));
        assertFalse(second.isFinishing());

        ViewQuoteLaboratory again = Robolectric.buildActivity(ViewQuoteLaboratory.class).setup().get();
        TestBackend.settle();
        View paid = row(again.findViewById(R.id.recy_laboratoryprice), R.id.txt_laboratory_name, "Sahyadri Pathology Lab").itemView;
        assertEquals(View.GONE, paid.findViewById(R.id.btn_pay).getVisibility());
        // A paid quote hides its pay button and shows the cash status, preceded by a leading
        // space.
        assertEquals(" " + again.getString(R.string.cash), ((TextView) paid.findViewById(R.id.txt_laboratorystatus)).getText().toString());
    }

    /**
     * Taps the laboratory's pay button, picks cash on delivery in the pay dialog and confirms,
     * leaving the callers to check the outcome.
     */
    private static void payCashOnDelivery(ViewQuoteLaboratory quotes, String laboratory) {
        click(row(quotes.findViewById(R.id.recy_laboratoryprice), R.id.txt_laboratory_name, laboratory).itemView.findViewById(R.id.btn_pay));
        PayDialog pay = (PayDialog) ShadowDialog.getLatestDialog();
        click(pay.rb_cod);
        click(pay.btnOk);
    }
}
