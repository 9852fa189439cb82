/*
 * Signs in the seeded patient, opens the connected-doctors and connected-hospitals screens from
 * the dashboard, and checks the names listed and the intents that the chat, video and row taps
 * start. The first test books a zero-amount appointment with doctor 3 at hospital "2" a few
 * minutes in the past, through the app's Retrofit client. This gives the video buttons an
 * appointment under way to join. appointmentRoom then reads the patient's appointment list back to
 * find the room the video intent should carry. The second test follows a hospital doctor's row to
 * the profile and the booking screen, and checks the hospital id handed on.
 */
package com.vellevo.activity;

import static com.vellevo.TestBackend.texts;
import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.next;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.row;
import static com.vellevo.activity.JobSteps.session;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.model.ScheduleListResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.video_calling.activity.MultiPartyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

/** Job 12: the doctors and hospital doctors the patient is connected to, and their chat and video buttons. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedJobTest {

    /**
     * Both screens are opened from the same dashboard, and both rows for doctor 3 must lead to the
     * same chat and the same appointment room.
     */
    @Test
    public void connectedDoctorsAndHospitalsAreListedAndTheirButtonsOpenChatAndVideo() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        // The video buttons open during an approved appointment: one with Dr. Kulkarni at Harbour City Hospital.
        bookApprovedAppointmentStartedMinutesAgo(3, "2");

        // The list is read once the screen is open, so the server's connected doctors have already
        // been bound to recy_connect.
        ConnectedDoctorActivity doctors = open(dashboard, R.id.li_doctorrecent, ConnectedDoctorActivity.class);
        // Order matters: the assertion compares whole lists, so the server's ordering of connected
        // doctors is part of what is checked.
        assertEquals(Arrays.asList("Dr. Rohan Mehta", "Dr. Priya Nair", "Dr. Anil Kulkarni"), texts(doctors.recy_connect, R.id.txt_doctor_name));
        // The row is found by its name text rather than by position, so the later clicks do not
        // depend on where this doctor sits in the list.
        View anil = row(doctors.recy_connect, R.id.txt_doctor_name, "Dr. Anil Kulkarni").itemView;
        anil.findViewById(R.id.iv_chat).performClick();
        // getNextStartedActivity hands over each started intent once, so every click is read
        // straight after it and the chat intent cannot be mistaken for the video one.
        assertChat(shadowOf(doctors).getNextStartedActivity());
        anil.findViewById(R.id.iv_video).performClick();
        Intent video = shadowOf(doctors).getNextStartedActivity();
        assertEquals(MultiPartyActivity.class.getName(), video.getComponent().getClassName());
        // Here DOCTOR_ID is an int extra, while the chat intent carries it as the String "3" (see
        // assertChat); the default 0 makes a missing extra fail.
        assertEquals(3, video.getIntExtra("DOCTOR_ID", 0));
        // INTENT names the screen the call was started from, so each screen must send its own
        // class name.
        assertEquals("ConnectedDoctorActivity", video.getStringExtra("INTENT"));
        // "N" marks a one-to-one call rather than a conference.
        assertEquals("N", video.getStringExtra("CONFERENCE_CALL"));
        // The room is the appointment's, the same one the appointments screen joins.
        assertEquals(appointmentRoom(video.getIntExtra("APPOINTMENT_ID", 0)), video.getStringExtra("ROOMNAME"));

        // The hospitals screen is opened from the same dashboard instance; the booking made above
        // still applies.
        ConnectedHospitalActivity hospitals = open(dashboard, R.id.ll_my_hospital, ConnectedHospitalActivity.class);
        // Only the one doctor is connected through a hospital, so the list holds a single name.
        assertEquals(Arrays.asList("Dr. Anil Kulkarni"), texts(hospitals.recy_connect, R.id.txt_doctor_name));
        // The row reference is replaced because this is a different RecyclerView on another
        // activity.
        anil = row(hospitals.recy_connect, R.id.txt_doctor_name, "Dr. Anil Kulkarni").itemView;
        // Each hospital row also shows the hospital name, read here as plain text.
        assertEquals("Harbour City Hospital", ((TextView) anil.findViewById(R.id.txt_hospital_name)).getText().toString());
        anil.findViewById(R.id.iv_chat).performClick();
        assertChat(shadowOf(hospitals).getNextStartedActivity());
        anil.findViewById(R.id.iv_video).performClick();
        // The intent is read from the hospitals activity's shadow; reading it from the doctors
        // activity would give nothing new.
        video = shadowOf(hospitals).getNextStartedActivity();
        assertEquals(MultiPartyActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(3, video.getIntExtra("DOCTOR_ID", 0));
        assertEquals("ConnectedHospitalActivity", video.getStringExtra("INTENT"));
        // The room check reuses the appointment id that the intent itself carries, so it matches
        // whichever minute the booking helper managed to take.
        assertEquals(appointmentRoom(video.getIntExtra("APPOINTMENT_ID", 0)), video.getStringExtra("ROOMNAME"));
    }

    @Test
    public void aConnectedHospitalsDoctorOpensTheProfileThatBooksAtTheHospital() throws Exception {
        // No appointment is needed here; a plain tap on the row leads to the profile.
        ConnectedHospitalActivity hospitals = open(dashboard("asha@example.com", "Secret@123"), R.id.ll_my_hospital, ConnectedHospitalActivity.class);
        row(hospitals.recy_connect, R.id.txt_doctor_name, "Dr. Anil Kulkarni").itemView.performClick();
        // next returns the activity that the row's click started, built from that intent.
        DrProfileActivity profile = next(hospitals, DrProfileActivity.class);
        assertEquals("Dr. Anil Kulkarni", profile.txtDoctorName.getText().toString());
        // The profile's book button opens the booking screen with the hospital carried over from
        // the row.
        MakeAnTimeAppoimentActivity booking = open(profile, R.id.btn_book_appointment, MakeAnTimeAppoimentActivity.class);
        // HOSPITAL_ID is a String extra and must be the "2" of the seeded hospital, the same id
        // used for the booking in the other test.
        assertEquals("2", booking.getIntent().getStringExtra("HOSPITAL_ID"));
    }

    /**
     * Shared by both screens, whose chat intents must name the same doctor, with the id passed as
     * a String.
     */
    private static void assertChat(Intent chat) {
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", chat.getStringExtra("DOCTOR_ID"));
        assertEquals("Dr. Anil Kulkarni", chat.getStringExtra("DOCTOR_NAME"));
    }

    /** The room of one of the patient's appointments as the appointments screen has it (its comment). */
    private static String appointmentRoom(int appointmentId) throws Exception {
        // The appointment list is fetched afresh with the session fields. Each booking stores
        // System.currentTimeMillis() as its comment, so the comment acts as a room name unique to
        // that booking.
        for (ScheduleListResponse.Datum appointment : RetrofitRestClient_Encryption.getInstance().appoinmentList_Api(session()).execute().body().getData()) {
            // Matches on the numeric id taken from the video intent; the first appointment with
            // that id wins.
            if (appointment.getId() == appointmentId) return appointment.getComment();
        }
        // Reached only when the list holds no appointment with that id, for example when the
        // intent's default 0 was read.
        throw new AssertionError("no appointment " + appointmentId);
    }

    /**
     * Books and pays (an amount of nothing, so that the wallet's balance does not matter) an appointment
     * with the doctor at the hospital that began a few minutes ago, with the calls the booking screens
     * make; the next free minute back is taken when another test has that one.
     */
    private static void bookApprovedAppointmentStartedMinutesAgo(int doctorId, String hospitalId) throws Exception {
        // Tries 5, 6, 7, 8 and 9 minutes back, five candidates in all, before giving up.
        for (int minutesAgo = 5; minutesAgo < 10; minutesAgo++) {
            // Seconds are fixed at 00, so at 10:20:40 with minutesAgo 5 the time is 10:15:00 on
            // that day; the default time zone of the JVM is used.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date(System.currentTimeMillis() - minutesAgo * 60000L));
            // The payment array holds one entry tying doctor, hospital and amount "0" together, so
            // no wallet balance is needed.
            JsonArray payment = new JsonArray();
            JsonObject entry = new JsonObject();
            entry.addProperty("doctor_id", String.valueOf(doctorId));
            entry.addProperty("hospital_id", hospitalId);
            entry.addProperty("amount", "0");
            payment.add(entry);
            JsonObject request = session();
            request.addProperty("appointment_datetime", time);
            // payment_array is sent as a JSON string inside the request, not as a nested array.
            request.addProperty("payment_array", payment.toString());
            request.addProperty("amount", "0");
            // This comment becomes the appointment's room, which appointmentRoom reads back.
            request.addProperty("comment", String.valueOf(System.currentTimeMillis()));
            HashMap<String, String> check = new HashMap<>();
            // check_appointment takes a String-to-String map, so every session field is copied
            // across as a string before the doctor and time are added.
            for (String field : session().keySet()) check.put(field, session().get(field).getAsString());
            check.put("dr_user_id", String.valueOf(doctorId));
            check.put("appointment_datetime", time);
            // Any code other than 200 means that minute is not bookable, so the loop moves one
            // minute further back.
            if (RetrofitRestClient_Encryption.getInstance().check_appointment(check).execute().body().getCode() != 200) continue;
            // Payment is made before the appointment is added, both with the same request, and
            // each call must answer 200.
            assertEquals(200, (int) RetrofitRestClient_Encryption.getInstance().make_appointment_payment(request).execute().body().getCode());
            assertEquals(200, (int) RetrofitRestClient_Encryption.getInstance().addAppointment_Api(request).execute().body().getCode());
            return;
        }
        // Thrown only when all five minutes were refused.
        throw new AssertionError("no free minute to book");
    }
}
