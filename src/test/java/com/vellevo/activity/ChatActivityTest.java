package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.chat.ChatUtils;
import com.vellevo.chat.FireBaseConstant;
import com.vellevo.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void aSentMessageIsStoredUnderThePairsNodeAndListed() {
        TestBackend.settle(); // the tests' set-up first: Retrofit answers on the main thread, as on a phone
        System.setProperty("vellevo.fcm_url", "http://127.0.0.1:9/"); // never the real FCM
        MySharedPreferences.mySharedPreferences = null;
        MySharedPreferences.getMySharedPreferences().setPatientID(1);
        int doctorId = 500 + (int) (System.nanoTime() % 400);
        Map<String, Object> doctor = new HashMap<>();
        doctor.put("status", "online");
        doctor.put("token", "doctor-device-token"); // the notification goes to a closed port and fails
        FirebaseDatabase.getInstance().getReference(FireBaseConstant.USERTABLE).child("DR" + doctorId).setValue(doctor);

        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("DOCTOR_ID", String.valueOf(doctorId))
                .putExtra("DOCTOR_NAME", "Dr. Mehta")
                .putExtra("DOCTOR_IMAGE", "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("online", ((TextView) activity.findViewById(R.id.txt_status)).getText().toString());
        ((TextView) activity.findViewById(R.id.edt_message)).setText("Is the fever normal after the injection?");
        activity.findViewById(R.id.llSend).performClick();
        TestBackend.settle();

        final List<DataSnapshot> stored = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(FireBaseConstant.CHAT_REFERENCE)
                .child(ChatUtils.generateMessageNodeRef(1, doctorId))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot message : dataSnapshot.getChildren()) stored.add(message);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stored.size());
        assertEquals("Is the fever normal after the injection?", stored.get(0).child("message").getValue(String.class));
        assertEquals("PT1", stored.get(0).child("sender").getValue(String.class));
        assertEquals("DR" + doctorId, stored.get(0).child("receiver").getValue(String.class));

        RecyclerView list = activity.findViewById(R.id.lstChat);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView shown = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_chat_message);
        assertEquals("Is the fever normal after the injection?", shown.getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.edt_message)).getText().toString());
    }
}
