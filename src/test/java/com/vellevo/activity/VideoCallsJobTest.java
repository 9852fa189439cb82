/*
 * Books an appointment at the current minute directly through the REST client, then joins its
 * video room from the connected doctors list and again from the connected hospitals list. A second
 * VideoRoom connection plays the doctor's side and checks who is in the room. The finished call is
 * then expected at the top of the video call list with today's date and a length under a minute.
 * The room name ties the steps together: bookApprovedAppointmentNow returns it, the started call
 * intent must carry it as ROOMNAME, and the doctor connects to it.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.click;
import static com.vellevo.activity.JobSteps.next;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.MySharedPreferences;
import com.vellevo.video_calling.activity.MultiPartyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import video.VideoRoom;

@RunWith(RobolectricTestRunner.class)
public class VideoCallsJobTest {

    @Test
    public void theVideoButtonsJoinTheAppointmentsRoomAndTheCallIsListed() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, TestBackend.signInSeededPatient()).setup().get();
        TestBackend.settle();
        // The ids are passed as strings because they go into the booking request's payment entry
        // as they are.
        String booked = bookApprovedAppointmentNow("3", "2"); // Dr. Anil Kulkarni at his hospital

        dashboard.findViewById(R.id.li_doctorrecent).performClick();
        ConnectedDoctorActivity doctors = Robolectric.buildActivity(ConnectedDoctorActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        // rowOf lays the list out first, since an unlaid RecyclerView has no child rows to search.
        rowOf(doctors.recy_connect, "Dr. Anil Kulkarni").findViewById(R.id.iv_video).performClick();
        Intent call = shadowOf(doctors).getNextStartedActivity();
        String room = call.getStringExtra("ROOMNAME");
        // The video button must open the room of the appointment just booked, not one it makes up.
        assertEquals(booked, room);
        MultiPartyActivity activity = Robolectric.buildActivity(MultiPartyActivity.class, call).setup().get();
        TestBackend.settle();
        assertEquals(room, ((TextView) activity.findViewById(R.id.txt_room)).getText().toString());

        // The main looper is idled after connecting so that the room's participant and status
        // updates reach the activity before the assertions.
        VideoRoom doctor = VideoRoom.connect(token("DR3"), room, new Quiet()); // the doctor answers
        shadowOf(Looper.getMainLooper()).idle();
        // The patient's identity comes first, having joined before the doctor.
        assertEquals(Arrays.asList("PT1", "DR3"), doctor.getParticipants());
        assertEquals(activity.getString(R.string.doctor_in_call), ((TextView) activity.findViewById(R.id.txt_call_status)).getText().toString());
        activity.findViewById(R.id.btn_end_call).performClick();
        TestBackend.settle(); // the call is recorded and the doctor's side told
        // Ending the call removes the patient from the room and finishes the activity; the
        // doctor's connection stays until it disconnects.
        assertEquals(Collections.singletonList("DR3"), doctor.getParticipants());
        assertTrue(activity.isFinishing());
        // Disconnecting leaves the room empty, so the second join below starts from the same
        // state.
        doctor.disconnect();

        dashboard.findViewById(R.id.li_videocalls).performClick();
        VideoListActivity calls = Robolectric.buildActivity(VideoListActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        // Position 0 is the newest entry, the call just ended.
        View newest = rowAt(calls.recVideolist, 0); // the call just made, from when it was joined, with its length
        assertEquals("Dr. Anil Kulkarni", ((TextView) newest.findViewById(R.id.txt_doctor_name)).getText().toString());
        assertTrue(((TextView) newest.findViewById(R.id.txt_date_time)).getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // "00:00:" followed by two digits means the recorded length is under one minute.
        assertTrue(((TextView) newest.findViewById(R.id.txt_duration)).getText().toString().matches("00:00:\\d\\d"));

        // The same doctor's call from the connected hospitals joins the appointment's room too.
        ConnectedHospitalActivity hospitals = open(dashboard, R.id.ll_my_hospital, ConnectedHospitalActivity.class);
        // The hospital list's row for the same doctor joins through its own video button, and next
        // builds the MultiPartyActivity that click started.
        row(hospitals.recy_connect, R.id.txt_doctor_name, "Dr. Anil Kulkarni").itemView.findViewById(R.id.iv_video).performClick();
        activity = next(hospitals, MultiPartyActivity.class);
        // The doctor reconnects to the booked room, so matching participants prove the hospital
        // path used the same room.
        doctor = VideoRoom.connect(token("DR3"), booked, new Quiet());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("PT1", "DR3"), doctor.getParticipants());
        click(activity.findViewById(R.id.btn_end_call));
        doctor.disconnect();

        // The call list is still built, so its header's ivRight can be clicked to open
        // TockenDialog.
        calls.findViewById(R.id.ivRight).performClick(); // the header's token icon
        assertTrue(ShadowDialog.getLatestDialog() instanceof TockenDialog);
    }

    /**
     * The video button opens only during an approved appointment, so one is paid for and booked
     * at this minute, with the calls the booking screens make. Returns its room.
     */
    private static String bookApprovedAppointmentNow(String doctorId, String hospitalId) throws Exception {
        // Seconds are zeroed so the booking falls on the current minute; for example, 14:37:52 is
        // sent as 14:37:00.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date());
        JsonArray payment = new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("doctor_id", doctorId);
        entry.addProperty("hospital_id", hospitalId);
        entry.addProperty("amount", "0");
        payment.add(entry);
        JsonObject request = new JsonObject();
        request.addProperty("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
        request.addProperty("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
        request.addProperty("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
        request.addProperty("appointment_datetime", time);
        // payment_array is sent as the array's JSON text, a string property, not a nested array.
        request.addProperty("payment_array", payment.toString());
        request.addProperty("amount", "0");
        String room = String.valueOf(System.currentTimeMillis()); // the booking screens name the room so, in the comment
        request.addProperty("comment", room);
        // The same request goes first to the payment call and then to the booking call, so both
        // carry the comment with the room name; each must answer 200 before the room is returned.
        assertEquals(200, (int) RetrofitRestClient_Encryption.getInstance().make_appointment_payment(request).execute().body().getCode());
        assertEquals(200, (int) RetrofitRestClient_Encryption.getInstance().addAppointment_Api(request).execute().body().getCode());
        return room;
    }

    /**
     * Measures and lays the list out in a fixed 1000 by 4000 area, then searches only the rows
     * laid out there; a doctor whose row falls outside is reported as not listed.
     */
    private static View rowOf(RecyclerView list, String doctorName) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txt_doctor_name);
            if (doctorName.equals(name.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError(doctorName + " is not listed");
    }

    /**
     * After the same layout, findViewHolderForAdapterPosition returns null for a position that was
     * not laid out, and the next dereference then fails.
     */
    private static View rowAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A video access token whose identity is the doctor's Mycare user node. */
    private static String token(String identity) {
        String payload = "{\"grants\":{\"identity\":\"" + identity + "\"}}";
        return "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
    }

    /**
     * Every callback is empty; the test polls getParticipants after idling the looper instead of
     * waiting on events.
     */
    private static final class Quiet implements VideoRoom.Listener {
        @Override
        public void onConnected(VideoRoom room) {
        }

        @Override
        public void onParticipantsChanged(VideoRoom room) {
        }

        @Override
        public void onDisconnected(VideoRoom room) {
        }
    }
}
