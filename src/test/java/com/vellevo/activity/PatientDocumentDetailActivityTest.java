/*
 * Compares the folder list the backend returns for the signed in patient with the rows the
 * document screen shows. The folders are fetched first through the same encrypted client, using
 * the patient id and access token from shared preferences. Each row's name is then checked, in
 * order, against the folder's document type.
 */
package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.model.FolderListRespnse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatientDocumentDetailActivityTest {

    @Test
    public void listsTheFoldersTheBackendHolds() throws Exception {
        TestBackend.signInSeededPatient();
        JsonObject request = new JsonObject();
        request.addProperty("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
        request.addProperty("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
        List<FolderListRespnse.Datum> folders = RetrofitRestClient_Encryption.getInstance().getFontList(request).execute().body().getData();
        // A non empty list keeps the row checks below from passing with nothing compared.
        assertTrue(folders.size() > 0);

        PatientDocumentDetailActivity activity = Robolectric.buildActivity(PatientDocumentDetailActivity.class).setup().get();
        TestBackend.settle();

        RecyclerView list = activity.findViewById(R.id.rv_patient);
        // Measuring and laying out the list at a fixed size makes it create view holders, since
        // findViewHolderForAdapterPosition returns null before layout.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(folders.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < folders.size(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txt_name);
            assertEquals(folders.get(i).getDocumentType(), name.getText().toString());
        }
    }
}
