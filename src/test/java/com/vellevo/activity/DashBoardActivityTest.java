/*
 * Signs in the seeded patient through TestBackend and builds the dashboard from the intent that
 * sign-in started. It checks the header's name and email, and that the notification badge equals
 * the unread count the server reports. It then checks that the pharmacy tile opens the documents
 * screen in pharmacy mode.
 */
package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    @Test
    public void pharmacyTileOpensTheDocumentsInPharmacyMode() throws Exception {
        // The returned intent is the one sign-in started, so asserting its class proves sign-in
        // ended on the dashboard.
        Intent dashboard = TestBackend.signInSeededPatient();
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());

        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, dashboard).setup().get();
        // settle lets the dashboard's server calls finish before its texts are read.
        TestBackend.settle();
        assertEquals("Asha Patel", ((TextView) activity.findViewById(R.id.txt_user_name)).getText().toString());
        assertEquals("asha@example.com", ((TextView) activity.findViewById(R.id.txtEmail)).getText().toString());
        JsonObject request = new JsonObject();
        request.addProperty("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
        // The expected unread count is fetched with the stored access token, not written into the
        // test, so it stays right whatever the server holds.
        String unread = RetrofitRestClient_Encryption.getInstance().getCountResponse(request).execute().body().getMessage();
        assertEquals(unread, ((TextView) activity.findViewById(R.id.txt_noti_count)).getText().toString());

        activity.findViewById(R.id.li_pharmacy).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatientDocumentDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Pharmacy is an int extra whose default here is 0, so a missing extra fails.
        assertEquals(1, opened.getIntExtra("Pharmacy", 0));
    }
}
