/*
 * Runs the wallet payment of a booked appointment, and the use of offer coupons, through the app's
 * screens. JobSteps helpers sign in, book, top up the wallet and build each activity the previous
 * one started. Each appointment test books an unpaid slot with its own weekday argument and
 * records the balance. It then pays through the schedule list and checks the appointment's status
 * and the change in balance. payFromSchedule is the shared route from the dashboard to an
 * appointment's payment screen.
 */
package com.vellevo.activity;

import static com.vellevo.TestBackend.texts;
import static com.vellevo.activity.JobSteps.addToWallet;
import static com.vellevo.activity.JobSteps.appointment;
import static com.vellevo.activity.JobSteps.balance;
import static com.vellevo.activity.JobSteps.bookUnpaid;
import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.next;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.row;
import static com.vellevo.activity.JobSteps.weekday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 19: paying a booked appointment from the wallet, and coupons from the offers. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {

    @Test
    public void aBookedAppointmentIsPaidFromTheWallet() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        String day = weekday(22);
        // The booking time carries seconds, while appointment() is later given the same time
        // without them.
        bookUnpaid(2, day + " 11:30:00", 400);
        // The top up equals the fee, and before is read after it, so the expected drop in balance
        // is exactly the fee.
        addToWallet(400);
        int before = balance();

        MakeAppointmentPaymentsActivity payment = payFromSchedule(dashboard, day);
        assertEquals("Dr. Priya Nair", payment.txtName.getText().toString());
        // The appointment payment screen shows the fee with a dollar sign.
        assertEquals("$400", payment.txt_maintotal.getText().toString());
        payment.findViewById(R.id.btn_make_payment).performClick();
        TestBackend.settle();
        ThankYouActivity thanks = next(payment, ThankYouActivity.class);
        open(thanks, R.id.btn_Ok, DashBoardActivity.class);

        // Paying turns the appointment Approved, and the balance falls by the 400 fee.
        assertEquals("Approved", appointment(day + " 11:30").getStatus());
        assertEquals(before - 400, balance());
    }

    @Test
    public void notEnoughBalanceIsRefused() throws Exception {
        // Neha Verma has never added money to her wallet.
        DashBoardActivity dashboard = dashboard("neha@example.com", "Neha@2024");
        String day = weekday(43);
        // There is no top up here, so the balance stays 0 and the 500 fee cannot be covered.
        bookUnpaid(1, day + " 12:00:00", 500);

        MakeAppointmentPaymentsActivity payment = payFromSchedule(dashboard, day);
        payment.findViewById(R.id.btn_make_payment).performClick();
        // The refusal comes as a snackbar. No activity is started, the appointment stays Pending
        // and the balance is untouched.
        assertEquals("There is not enough balance in your wallet.", TestBackend.snackbarText(payment));
        assertNull(shadowOf(payment).getNextStartedActivity());
        assertEquals("Pending", appointment(day + " 12:00").getStatus());
        assertEquals(0, balance());
    }

    @Test
    public void aCouponLowersTheFeeAndAnExpiredOneIsRefused() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        // The doctor is reached by city, then speciality, then name, each picked by the text of
        // its row.
        MyDoctorsActivity myDoctors = open(dashboard, R.id.ll_my_doctors, MyDoctorsActivity.class);
        SearchLocationActivity location = open(myDoctors, R.id.llLocation, SearchLocationActivity.class);
        row(location.lstLocation, R.id.txt_city_name, "Mumbai").itemView.performClick();
        SpecialityActivity specialities = next(location, SpecialityActivity.class);
        row(specialities.lstSpecialities, R.id.txt_speciality_name, "Cardiologist").itemView.performClick();
        DoctorsListingActivity doctors = next(specialities, DoctorsListingActivity.class);
        row(doctors.lstDoctorList, R.id.txt_doctor_name, "Dr. Sneha Joshi").itemView.performClick();
        DrProfileActivity profile = next(doctors, DrProfileActivity.class);
        PaymentActivity payment = open(profile, R.id.txt_connect, PaymentActivity.class);
        // This payment screen shows the consultation fee in rupees.
        assertEquals("₹600", payment.txt_maintotal.getText().toString());

        OfferActivity offers = open(payment, R.id.bt_promocode, OfferActivity.class);
        assertEquals(Arrays.asList("Save 10% on doctor consultations", "Save 10% on laboratory tests",
                "New Year 25% on doctor consultations"), texts(offers.recy_offer, R.id.txt_offer));
        // Choosing this offer starts no screen and hides the offer list, which is how the test
        // sees the expired coupon being refused.
        row(offers.recy_offer, R.id.txt_offer, "New Year 25% on doctor consultations").itemView.performClick();
        TestBackend.settle();
        assertNull(shadowOf(offers).getNextStartedActivity());
        assertEquals(View.GONE, offers.recy_offer.getVisibility());

        // The offer screen is opened again from the same payment screen, because the first one has
        // hidden its list.
        offers = open(payment, R.id.bt_promocode, OfferActivity.class);
        row(offers.recy_offer, R.id.txt_offer, "Save 10% on doctor consultations").itemView.performClick();
        TestBackend.settle();
        PaymentActivity discounted = next(offers, PaymentActivity.class);
        // The 10% coupon on 600 gives a discount of 60 and a total of 540, while the amount line
        // keeps the full fee.
        assertEquals("₹600", discounted.txt_amount.getText().toString());
        assertEquals("₹60", discounted.txt_discount.getText().toString());
        assertEquals("₹540", discounted.txt_maintotal.getText().toString());
    }

    @Test
    public void aCouponLowersWhatIsPaidForAnAppointment() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        String day = weekday(50);
        bookUnpaid(2, day + " 11:30:00", 400);
        addToWallet(400);
        int before = balance();

        MakeAppointmentPaymentsActivity payment = payFromSchedule(dashboard, day);
        OfferActivity offers = open(payment, R.id.bt_promocode, OfferActivity.class);
        row(offers.recy_offer, R.id.txt_offer, "Save 10% on doctor consultations").itemView.performClick();
        TestBackend.settle();
        MakeAppointmentPaymentsActivity discounted = next(offers, MakeAppointmentPaymentsActivity.class);
        // The same 10% coupon on the 400 fee leaves 360 to pay, so the balance falls by 360 rather
        // than 400.
        assertEquals("$360", discounted.txt_maintotal.getText().toString());
        discounted.findViewById(R.id.btn_make_payment).performClick();
        TestBackend.settle();
        next(discounted, ThankYouActivity.class);
        assertEquals("Approved", appointment(day + " 11:30").getStatus());
        assertEquals(before - 360, balance());
    }

    /** The appointments (dashboard), and the row of the appointment on that day, which opens its payment. */
    private static MakeAppointmentPaymentsActivity payFromSchedule(DashBoardActivity dashboard, String day) {
        ScheduleListActivity schedule = open(dashboard, R.id.li_myschedule, ScheduleListActivity.class);
        // row() finds the schedule row whose date text equals day, and clicking it starts the
        // payment screen that next() then builds.
        row(schedule.lstAppointment, R.id.txt_date, day).itemView.performClick();
        return next(schedule, MakeAppointmentPaymentsActivity.class);
    }
}
