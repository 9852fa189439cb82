/*
 * Signs in and books an unpaid appointment through the JobSteps helpers, then opens the schedule
 * list from the dashboard. It cancels that appointment through the reason dialog and checks the
 * result twice: at the server through appointment(...), and in a freshly opened list.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.appointment;
import static com.vellevo.activity.JobSteps.bookUnpaid;
import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.row;
import static com.vellevo.activity.JobSteps.weekday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 20: the patient's appointments, and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest {

    @Test
    public void appointmentsAreListedAndACancelledOneIsNoLongerBooked() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        // The row is found by its date text, so the same day string is used to book, to find the
        // row and to look the appointment up at the server.
        String day = weekday(29);
        bookUnpaid(2, day + " 18:15:00", 400);

        ScheduleListActivity schedule = open(dashboard, R.id.li_myschedule, ScheduleListActivity.class);
        View booked = row(schedule.lstAppointment, R.id.txt_date, day).itemView;
        assertTrue(text(booked, R.id.txt_doctor_name).endsWith("Priya Nair"));
        // Booked as "18:15:00", the row shows the time without seconds: "18:15".
        assertEquals("18:15", text(booked, R.id.txt_time));
        assertEquals("Pending", text(booked, R.id.txt_status));

        booked.findViewById(R.id.txt_cancelappointment).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // Pressing OK with an empty comment only shows the please_enter_comments toast; the dialog
        // stays, so the same dialog is used for the real attempt.
        reason.findViewById(R.id.btnOk).performClick();
        assertEquals(schedule.getString(R.string.please_enter_comments), ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_comments)).setText("I cannot come that day");
        reason.findViewById(R.id.btnOk).performClick();
        TestBackend.settle();
        assertEquals("Your appointment has been cancelled", ShadowToast.getTextOfLatestToast());
        // The list finishes after a cancel, so it is opened again below to see the new state.
        assertTrue(schedule.isFinishing());
        // The server lookup key is the day plus the time to the minute, "18:15", without seconds.
        assertEquals("Cancelled", appointment(day + " 18:15").getStatus());

        schedule = open(dashboard, R.id.li_myschedule, ScheduleListActivity.class);
        View cancelled = row(schedule.lstAppointment, R.id.txt_date, day).itemView;
        assertEquals("Cancelled", text(cancelled, R.id.txt_status));
        assertEquals("Reason: I cannot come that day", text(cancelled, R.id.txt_cancel_comment));
        // Once an appointment is cancelled, its row shows the reason and hides the cancel action,
        // so it cannot be cancelled twice.
        assertEquals(View.GONE, cancelled.findViewById(R.id.txt_cancelappointment).getVisibility());
    }

    /**
     * Reads a row's text view by id; a view that is not a TextView fails the cast.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
