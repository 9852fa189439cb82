package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.video_calling.activity.MultiPartyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import video.VideoRoom;

@RunWith(RobolectricTestRunner.class)
public class MultiPartyActivityTest {

    @Test
    public void joinsTheRoomOfItsExtrasAndLeavesOnEndCall() throws Exception {
        TestBackend.signInSeededPatient();
        String roomName = "appointment-" + System.nanoTime();
        MultiPartyActivity activity = Robolectric.buildActivity(MultiPartyActivity.class, new Intent()
                .putExtra("INTENT", "ConnectedDoctorActivity")
                .putExtra("DOCTOR_ID", Integer.valueOf(5))
                .putExtra("ROOMNAME", roomName)
                .putExtra("CONFERENCE_CALL", "N")
                .putExtra("APPOINTMENT_ID", Integer.valueOf(3))
                .putExtra("CONFERENCE_USER_ID", "")
                .putExtra("AMOUNT", "500")).setup().get();
        TestBackend.settle();

        // The doctor joins the same room from the other side of the call.
        VideoRoom doctor = VideoRoom.connect(token("DR5"), roomName, new Quiet());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("PT1", "DR5"), doctor.getParticipants());
        assertEquals(activity.getString(R.string.doctor_in_call),
                ((TextView) activity.findViewById(R.id.txt_call_status)).getText().toString());

        activity.findViewById(R.id.btn_end_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("DR5"), doctor.getParticipants());
        assertTrue(activity.isFinishing());
        doctor.disconnect();
    }

    private static String token(String identity) {
        String payload = "{\"grants\":{\"identity\":\"" + identity + "\"}}";
        return "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
    }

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
