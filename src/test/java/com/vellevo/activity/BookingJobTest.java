/*
 * Drives booking through the real screens against the test backend. Each test signs in, tops up
 * the wallet, reaches a doctor's profile from the connected-doctor list or its search, picks a
 * date in the picker dialog and a time chip, and submits. Assertions read the stored appointment
 * and the wallet balance back through JobSteps, so the booking is checked where it is kept, not
 * only on screen. The helpers below find doctors and time chips by their displayed text.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.addToWallet;
import static com.vellevo.activity.JobSteps.appointment;
import static com.vellevo.activity.JobSteps.balance;
import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.next;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.row;
import static com.vellevo.activity.JobSteps.weekday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.model.ScheduleListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 18: booking an appointment with a connected doctor, from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobTest {

    @Test
    public void aFreeSlotIsBookedAndPaidFromTheWallet() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        addToWallet(500);
        // Read after the top-up, so the final check isolates the booking charge: the booking must
        // lower the balance by exactly 500.
        int before = balance();
        MakeAnTimeAppoimentActivity booking = bookingScreen(dashboard, "Dr. Rohan Mehta");
        // Each test books on a different day offset, so its slots do not collide with another
        // test's bookings on the static backend shared by the run.
        String day = weekday(8);
        pickDate(booking, day);

        // Dr. Mehta works 10:00-13:00 and 17:00-20:00 on weekdays: the free times on the 15-minute grid.
        List<String> times = chips(booking.chipGroup);
        assertTrue(times.contains("10:00") && times.contains("10:15") && times.contains("19:45"));
        // Submitting before any chip is chosen must be refused with the select-a-timeslot message.
        booking.btn_make_an_Appoiment.performClick();
        assertEquals(booking.getString(R.string.please_select_timeslot), TestBackend.snackbarText(booking));

        String time = times.get(0);
        chip(booking.chipGroup, time).performClick();
        booking.btn_make_an_Appoiment.performClick();
        TestBackend.settle();

        // A successful booking returns to the dashboard. The appointment is then looked up by the
        // day and the time joined with a space.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(booking).getNextStartedActivity().getComponent().getClassName());
        ScheduleListResponse.Datum booked = appointment(day + " " + time);
        assertEquals("Approved", booked.getStatus());
        // User id 1 is the signed-in seeded patient.
        assertEquals(1, (int) booked.getUserId());
        assertEquals(before - 500, balance());
    }

    @Test
    public void aSlotTakenMeanwhileIsRefusedAndNoLongerOffered() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        addToWallet(400);
        String day = weekday(15);
        // This screen loads its slots before the other screen books, so it still offers the time
        // that then becomes taken.
        MakeAnTimeAppoimentActivity late = bookingScreen(dashboard, "Dr. Priya Nair");
        pickDate(late, day);
        MakeAnTimeAppoimentActivity first = bookingScreen(dashboard, "Dr. Priya Nair");
        pickDate(first, day);
        String time = chips(first.chipGroup).get(0);
        chip(first.chipGroup, time).performClick();
        first.btn_make_an_Appoiment.performClick();
        TestBackend.settle();
        assertNotNull(appointment(day + " " + time));
        int before = balance();

        // Empties the queue of started intents, so the assertNull below can only catch an activity
        // started by the refused booking.
        while (shadowOf(late).getNextStartedActivity() != null) {
            // the screens the earlier steps started
        }
        chip(late.chipGroup, time).performClick();
        late.btn_make_an_Appoiment.performClick();
        // The refusal comes from the server at submit time even though the stale chip was still
        // offered, and the unchanged balance shows that nothing was charged.
        assertEquals("This time slot is already booked. Please choose another time.", TestBackend.snackbarText(late));
        assertNull(shadowOf(late).getNextStartedActivity());
        assertEquals(before, balance());

        // Picking the day again reloads the chips, which must now leave out the booked time.
        pickDate(late, day);
        assertTrue(!chips(late.chipGroup).contains(time));
    }

    @Test
    public void aDoctorFoundBySearchIsBooked() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        addToWallet(1000);
        ConnectedDoctorActivity connected = open(dashboard, R.id.li_doctorrecent, ConnectedDoctorActivity.class);
        connected.searchview.setText("Mehta");
        JobSteps.click(connected.findViewById(R.id.img_search));
        row(connected.recy_connect, R.id.txt_doctor_name, "Dr. Rohan Mehta").itemView.performClick();
        DrProfileActivity profile = next(connected, DrProfileActivity.class);
        MakeAnTimeAppoimentActivity booking = open(profile, R.id.btn_book_appointment, MakeAnTimeAppoimentActivity.class);
        String day = weekday(57);
        pickDate(booking, day);
        String time = chips(booking.chipGroup).get(0);
        chip(booking.chipGroup, time).performClick();
        booking.btn_make_an_Appoiment.performClick();
        TestBackend.settle();
        assertEquals("Approved", appointment(day + " " + time).getStatus());
    }

    /** Connected doctors (dashboard), the doctor's row, the doctor's profile, and its booking button. */
    private static MakeAnTimeAppoimentActivity bookingScreen(DashBoardActivity dashboard, String doctor) {
        ConnectedDoctorActivity connected = open(dashboard, R.id.li_doctorrecent, ConnectedDoctorActivity.class);
        RecyclerView list = connected.findViewById(R.id.recy_connect);
        row(list, R.id.txt_doctor_name, doctor).itemView.performClick();
        DrProfileActivity profile = next(connected, DrProfileActivity.class);
        return open(profile, R.id.btn_book_appointment, MakeAnTimeAppoimentActivity.class);
    }

    /** The date field's picker, set to the day ("yyyy-MM-dd") and confirmed. */
    private static void pickDate(MakeAnTimeAppoimentActivity booking, String day) {
        booking.etDateTime.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = day.split("-");
        // DatePicker months are zero-based, hence the minus one: a month part of 03 becomes 2.
        picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        // The field must show the chosen day in the same yyyy-MM-dd form, which proves the confirm
        // handler ran.
        assertEquals(day, booking.etDateTime.getText().toString());
    }

    private static List<String> chips(ChipGroup group) {
        List<String> times = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) times.add(((TextView) group.getChildAt(i)).getText().toString());
        return times;
    }

    /**
     * Throws AssertionError when no chip matches, so a missing slot fails the test at this point
     * rather than later with a null.
     */
    private static TextView chip(ChipGroup group, String time) {
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView chip = (TextView) group.getChildAt(i);
            if (chip.getText().toString().equals(time)) return chip;
        }
        throw new AssertionError("no chip " + time);
    }
}
