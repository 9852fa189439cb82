/*
 * Exercises the patient's doctor list and the MyCare id search against the test backend. A seeded
 * patient's dashboard opens my doctors, and the city and speciality screens lead on to the MyCare
 * id search. A doctor found there is connected through the payment screen. Later searches check
 * that the request then shows as pending, and that a search without a network empties the list.
 * The second test checks that an unknown id shows the server's message in place of the list.
 */
package com.vellevo.activity;

import static com.vellevo.TestBackend.texts;
import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.next;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 11: my doctors, the city to search in, and a doctor found by MyCare id. */
@RunWith(RobolectricTestRunner.class)
public class MyDoctorsJobTest {

    @Test
    public void myDoctorsAreListedAndADoctorFoundByMyCareIdIsConnected() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        MyDoctorsActivity myDoctors = open(dashboard, R.id.ll_my_doctors, MyDoctorsActivity.class);
        // The connected doctors are read in list order, so the server's order is part of the
        // check.
        assertEquals(Arrays.asList("Dr. Rohan Mehta", "Dr. Priya Nair", "Dr. Anil Kulkarni"), texts(myDoctors.lstDoctor, R.id.txt_doctor_name));

        MyCareIdListingActivity myCare = myCareIdScreen(myDoctors);
        find(myCare, "MC1010");
        assertEquals(Arrays.asList("Dr. Imran Sheikh"), texts(myCare.lstDoctorList, R.id.txt_doctor_name));
        row(myCare.lstDoctorList, R.id.txt_doctor_name, "Dr. Imran Sheikh").itemView.findViewById(R.id.bt_connect).performClick();
        // Paying leads back to the dashboard, which is the sign that the connection was sent.
        PaymentActivity payment = next(myCare, PaymentActivity.class);
        payment.findViewById(R.id.btn_make_payment).performClick();
        TestBackend.settle();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());

        // Found again by the MyCare id: the request waits for the doctor.
        MyCareIdListingActivity again = myCareIdScreen(myDoctors);
        find(again, "MC1010");
        assertEquals(View.VISIBLE, row(again.lstDoctorList, R.id.txt_doctor_name, "Dr. Imran Sheikh").itemView
                .findViewById(R.id.bt_pending).getVisibility());

        // Searched again with no connection: the emptied list is told, so a scroll no longer shows
        // (or binds) the old row.
        ConnectivityManager connectivity = (ConnectivityManager) again.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the search is pressed and the list is scrolled. The scroll
        // forces a layout pass, so zero children shows the adapter now reports no rows and no
        // stale row is bound.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        again.findViewById(R.id.img_search).performClick();
        again.lstDoctorList.scrollBy(0, 10);
        assertEquals(0, again.lstDoctorList.getChildCount());
    }

    @Test
    public void aMyCareIdNoDoctorHasIsRefusedWithTheServersMessage() throws Exception {
        MyDoctorsActivity myDoctors = open(dashboard("asha@example.com", "Secret@123"), R.id.ll_my_doctors, MyDoctorsActivity.class);
        MyCareIdListingActivity myCare = myCareIdScreen(myDoctors);
        find(myCare, "MC9999");
        // For an unknown id, the no-data text shows the server's message and the list itself is
        // hidden.
        assertEquals(View.VISIBLE, myCare.txtNoData.getVisibility());
        assertEquals("No doctor has the MyCare id MC9999", myCare.txtNoData.getText().toString());
        assertEquals(View.GONE, myCare.lstDoctorList.getVisibility());
    }

    /** My doctors' city (Mumbai), its specialities screen, and the MyCare id search there. */
    private static MyCareIdListingActivity myCareIdScreen(MyDoctorsActivity myDoctors) {
        // Checks the city list each time it runs, so both tests also check the two cities offered.
        SearchLocationActivity location = open(myDoctors, R.id.llLocation, SearchLocationActivity.class);
        assertEquals(Arrays.asList("Mumbai", "Pune"), texts(location.lstLocation, R.id.txt_city_name));
        row(location.lstLocation, R.id.txt_city_name, "Mumbai").itemView.performClick();
        SpecialityActivity specialities = next(location, SpecialityActivity.class);
        return open(specialities, R.id.mycareid, MyCareIdListingActivity.class);
    }

    private static void find(MyCareIdListingActivity screen, String myCareId) {
        // The query is set directly on the search field and the icon is pressed. Settling lets the
        // answer arrive before the list is read.
        screen.searchview.setText(myCareId);
        screen.findViewById(R.id.img_search).performClick();
        TestBackend.settle();
    }
}
