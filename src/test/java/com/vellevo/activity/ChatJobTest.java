/*
 * Checks the chat between the seeded patient and a connected doctor over Firebase Realtime
 * Database. The doctor's side is written straight into the database: a first message and an online
 * status. The chat is then opened from the connected-doctor list, a reply is sent through the
 * screen, and a second doctor message is pushed. Finally the conversation node is read back once
 * and compared with the screen's list, so both the stored order and the display are checked. The
 * main looper is idled after each step so that Firebase callbacks run before the next assertion.
 */
package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.chat.ChatMessage;
import com.vellevo.chat.ChatUtils;
import com.vellevo.chat.FireBaseConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    @Test
    public void chatWithAConnectedDoctorShowsStatusAndTheMessagesOfBothSides() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, TestBackend.signInSeededPatient()).setup().get();
        TestBackend.settle();
        // The doctor's side: Dr. Priya Nair (doctor 2) is online and wrote first.
        DatabaseReference conversation = FirebaseDatabase.getInstance().getReference(FireBaseConstant.CHAT_REFERENCE)
                .child(ChatUtils.generateMessageNodeRef(1, 2));
        // Clearing the node first keeps messages from earlier runs out of the count of three
        // checked below.
        conversation.setValue(null);
        conversation.push().setValue(new ChatMessage("DR2", "PT1", "Please send me your latest reports.", "text", System.currentTimeMillis()));
        FirebaseDatabase.getInstance().getReference(FireBaseConstant.USERTABLE).child("DR2").child("status").setValue("online");

        dashboard.findViewById(R.id.li_doctorrecent).performClick();
        ConnectedDoctorActivity doctors = Robolectric.buildActivity(ConnectedDoctorActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        // Clicks the chat icon inside the row, not the row itself, which opens the doctor's
        // profile instead.
        rowOf(doctors.recy_connect, "Dr. Priya Nair").findViewById(R.id.iv_chat).performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(doctors).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dr. Priya Nair", ((TextView) chat.findViewById(R.id.txtHeaderTitle)).getText().toString());
        assertEquals("online", ((TextView) chat.findViewById(R.id.txt_status)).getText().toString());

        chat.findViewById(R.id.llSend).performClick(); // nothing typed: nothing is sent
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) chat.findViewById(R.id.edt_message)).setText("I sent them this morning.");
        chat.findViewById(R.id.llSend).performClick();
        // Idling after the send lets the database write and the screen's listener update finish
        // before the doctor's next message is pushed.
        shadowOf(Looper.getMainLooper()).idle();
        conversation.push().setValue(new ChatMessage("DR2", "PT1", "Thank you, they look fine.", "text", System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> stored = new ArrayList<>();
        // Children come back in push-key order, which follows push time, so the list reads from
        // oldest to newest.
        for (DataSnapshot message : read(conversation).getChildren()) {
            stored.add(message.child("sender").getValue(String.class) + ": " + message.child("message").getValue(String.class));
        }
        assertEquals("[DR2: Please send me your latest reports., PT1: I sent them this morning., DR2: Thank you, they look fine.]",
                stored.toString());
        // Three rows means the screen picked up both doctor messages and the sent reply, with no
        // second copy of the local send.
        assertEquals(3, chat.lstChat.getAdapter().getItemCount());
        assertEquals("Thank you, they look fine.", ((TextView) rowAt(chat.lstChat, 2).findViewById(R.id.txt_chat_message)).getText().toString());
        // An empty input box shows the message field was cleared after the successful send.
        assertEquals("", ((TextView) chat.findViewById(R.id.edt_message)).getText().toString());
    }

    private static android.view.View rowOf(RecyclerView list, String doctorName) {
        list.measure(0, 0);
        // Lays the list out 4000 pixels tall so that the rows become child views. A row below that
        // height would not be bound and would be reported as not listed.
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txt_doctor_name);
            if (doctorName.equals(name.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError(doctorName + " is not listed");
    }

    private static android.view.View rowAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // findViewHolderForAdapterPosition returns null for a position that is not bound, which
        // would throw here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static DataSnapshot read(DatabaseReference reference) {
        // A one-element array lets the anonymous listener hand the snapshot out. It stays null if
        // the read has not completed when the looper goes idle, or if the read is cancelled.
        final DataSnapshot[] value = new DataSnapshot[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }
}
