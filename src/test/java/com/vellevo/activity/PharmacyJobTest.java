/*
 * Follows a prescription from the patient's medical history to a pharmacy, then to the pharmacy's
 * quote in the notifications, then to its cash on delivery payment. It also checks two refusals:
 * sending with no pharmacy or lab chosen, and a wallet payment larger than the balance. Screens
 * are advanced with JobSteps helpers that click a view and build the activity it started. quoteRow
 * finds a quote by pharmacy name and price in a laid out list.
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

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PharmacyJobTest {

    @Test
    public void aPrescriptionGoesToAPharmacyWhoseQuoteIsPaidCashOnDelivery() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, TestBackend.signInSeededPatient()).setup().get();
        TestBackend.settle();
        click(dashboard.findViewById(R.id.li_pharmacy));
        PatientDocumentDetailActivity documents = next(dashboard, PatientDocumentDetailActivity.class);
        click(documents.findViewById(R.id.rl_medical_history));
        SelectDoctorActivity doctors = next(documents, SelectDoctorActivity.class);
        click(row(doctors.lstSelectDoctor, R.id.txt_doctor_name, "Dr. Anil Kulkarni").itemView);
        MedicalDocumentActivity history = next(doctors, MedicalDocumentActivity.class);
        click(row(history.lstDocument, R.id.txt_file_name, "prescription-2025-02-03.pdf").itemView.findViewById(R.id.radio_select));
        click(history.findViewById(R.id.btn_pharmacy));
        PharmacyActivity pharmacies = next(history, PharmacyActivity.class);
        // The chosen history file reaches the pharmacy screen as PRESCRIPTION_ID 2, while the
        // second test passes id 1 directly.
        assertEquals(2, pharmacies.getIntent().getIntExtra("PRESCRIPTION_ID", 0));

        click(row(pharmacies.lstPharmacy, R.id.txt_pharmacy_name, "WellCare Pharmacy").itemView.findViewById(R.id.cb_select));
        click(pharmacies.btn_send);
        assertEquals("Prescription sent successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(DashBoardActivity.class.getName(), shadowOf(pharmacies).getNextStartedActivity().getComponent().getClassName());

        // The pharmacy's quote arrives as a notification.
        click(dashboard.findViewById(R.id.ivNotification));
        NotificationActivity notifications = next(dashboard, NotificationActivity.class);
        // The loop keeps the last notification of type pharmacyprescription. If there is none, the
        // index stays -1 and the row lookup below fails.
        int pharmacyQuote = -1;
        for (int i = 0; i < notifications.list.size(); i++) {
            if (notifications.list.get(i).getNotificaitonType().equals("pharmacyprescription")) pharmacyQuote = i;
        }
        // Scrolling to the row and laying out again makes sure its view holder exists before it is
        // clicked.
        laidOut(notifications.lstNotification).scrollToPosition(pharmacyQuote);
        click(laidOut(notifications.lstNotification).findViewHolderForAdapterPosition(pharmacyQuote).itemView);
        ViewQuotePharmacy quotes = next(notifications, ViewQuotePharmacy.class);
        // The quote is matched on both pharmacy and price, so this is the 450 quote of that
        // pharmacy even if the pharmacy has others.
        View quote = quoteRow(quotes, "WellCare Pharmacy", "450");
        assertEquals("₹450", ((TextView) quote.findViewById(R.id.txt_total)).getText().toString());
        click(quote.findViewById(R.id.btn_pay));
        assertTrue(quotes.payDialog.isShowing());
        click(quotes.payDialog.rb_cod);
        click(quotes.payDialog.btnOk);
        // Cash on delivery ends the payment with a toast and closes the quote screen.
        assertEquals("Cash on delivery selected", ShadowToast.getTextOfLatestToast());
        assertTrue(quotes.isFinishing());

        // A new quote screen is built to read the quote after payment: its pay button is gone and
        // the delivery code button shows.
        quotes = Robolectric.buildActivity(ViewQuotePharmacy.class).setup().get();
        TestBackend.settle();
        quote = quoteRow(quotes, "WellCare Pharmacy", "450");
        assertEquals(View.GONE, quote.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.VISIBLE, quote.findViewById(R.id.btn_delivery_code).getVisibility());
    }

    @Test
    public void sendingWithNothingChosenShowsTheScreensOwnMessage() throws Exception {
        TestBackend.signInSeededPatient();
        // The pharmacy screen is built straight from an intent carrying the prescription extras,
        // skipping the screens before it.
        PharmacyActivity pharmacies = Robolectric.buildActivity(PharmacyActivity.class, new Intent()
                .putExtra("PRESCRIPTION", "prescription-2025-01-10.png").putExtra("PRESCRIPTION_ID", 1)).setup().get();
        TestBackend.settle();
        click(pharmacies.btn_send);
        // The message is compared with the string resource, so the check holds whatever text the
        // resource has.
        assertEquals(pharmacies.getString(R.string.please_select_pharmacy_item), TestBackend.snackbarText(pharmacies));
        assertFalse(pharmacies.isFinishing());

        LabActivity laboratories = Robolectric.buildActivity(LabActivity.class, new Intent()
                .putExtra("PRESCRIPTION", "prescription-2025-01-10.png").putExtra("PRESCRIPTION_ID", 1)).setup().get();
        TestBackend.settle();
        click(laboratories.btn_send);
        assertEquals(laboratories.getString(R.string.please_select_lab_item), TestBackend.snackbarText(laboratories));
        assertFalse(laboratories.isFinishing());
    }

    @Test
    public void aWalletPaymentWithoutEnoughBalanceIsRefused() throws Exception {
        TestBackend.signInSeededPatient();
        ViewQuotePharmacy quotes = Robolectric.buildActivity(ViewQuotePharmacy.class).setup().get();
        TestBackend.settle();
        // The 18500 quote is paid from the wallet, and the refusal must show as a snackbar with
        // the screen left open.
        click(quoteRow(quotes, "Riverfront Chemists", "18500").findViewById(R.id.btn_pay));
        PayDialog pay = quotes.payDialog;
        click(pay.rb_wallet);
        click(pay.btnOk);
        assertEquals("There is not enough balance in your wallet.", TestBackend.snackbarText(quotes));
        assertFalse(quotes.isFinishing());
    }

    /** The quote row of the pharmacy at that price. */
    private static View quoteRow(ViewQuotePharmacy quotes, String pharmacy, String price) {
        // The index runs over quotes.list and is used as the adapter position. The first quote
        // matching both name and price is returned, or else an AssertionError names the pharmacy.
        RecyclerView list = laidOut(quotes.recy_pharmacy_pricelist);
        for (int i = 0; i < quotes.list.size(); i++) {
            if (quotes.list.get(i).getPharmacyName().equals(pharmacy) && quotes.list.get(i).getPrice().equals(price)) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("No quote of " + pharmacy);
    }
}
