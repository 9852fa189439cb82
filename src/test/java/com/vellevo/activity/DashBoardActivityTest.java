package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

    @Test
    public void pharmacyTileOpensTheDocumentsInPharmacyMode() throws Exception {
        Intent dashboard = TestBackend.signInSeededPatient();
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());

        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class, dashboard).setup().get();
        TestBackend.settle();
        assertEquals("Asha Patel", ((TextView) activity.findViewById(R.id.txt_user_name)).getText().toString());

        activity.findViewById(R.id.li_pharmacy).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatientDocumentDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("Pharmacy", 0));
    }
}
