/*
 * Checks, under Robolectric, that the seeded patient's status node in the Firebase user table
 * follows the dashboard's lifecycle. The node is cleared first, reads online after setup, offline
 * on pause and online again on resume. The test then logs out through the drawer's confirmation
 * dialog and queries the backend with the token saved beforehand. The status helper reads the node
 * once after each step.
 */
package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.chat.FireBaseConstant;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnlineStatusJobTest {

    @Test
    public void aSignedInUserIsOnlineWhileAScreenIsOpenAndOfflineWhenLeavingIt() throws Exception {
        Intent start = TestBackend.signInSeededPatient();
        DatabaseReference patient = FirebaseDatabase.getInstance().getReference(FireBaseConstant.USERTABLE).child("PT1");
        // Clearing the patient's node makes the starting status null, so the later online value
        // can only have come from opening the dashboard.
        patient.setValue(null);
        assertNull(status(patient));

        ActivityController<DashBoardActivity> dashboard = Robolectric.buildActivity(DashBoardActivity.class, start).setup();
        TestBackend.settle();
        assertEquals("online", status(patient));
        dashboard.pause();
        assertEquals("offline", status(patient));

        // The drawer's log out ends the token at the server and leaves the patient offline.
        dashboard.resume();
        assertEquals("online", status(patient));
        // The token is read before logging out, because the last request must carry the token the
        // session had.
        String token = MySharedPreferences.getMySharedPreferences().getAccessToken();
        dashboard.get().findViewById(R.id.lrLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
        dashboard.pause(); // the sign-in screen comes up
        assertEquals("offline", status(patient));
        JsonObject request = new JsonObject();
        request.addProperty("access_token", token);
        // Sends the token saved before log out to the backend's count request and expects the code
        // 999.
        assertEquals(999, (int) RetrofitRestClient_Encryption.getInstance().getCountResponse(request).execute().body().getCode());
    }

    /**
     * Reads the status child once. The single value listener stores the string in a one element
     * array, because the anonymous class can only reach effectively final locals. Idling the main
     * looper lets the listener's callback run before the value is returned. If the node is empty
     * or the read is cancelled, null is returned.
     */
    private static String status(DatabaseReference patient) {
        final String[] value = new String[1];
        patient.child("status").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }
}
