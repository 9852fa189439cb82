/*
 * Drives the find-a-doctor journey through Robolectric from a signed-in dashboard: city,
 * speciality, that speciality's doctors in the city, a doctor's profile, and the paid connect
 * request. Each screen is built from the intent its predecessor started. TestBackend.settle() runs
 * after each step so the backend's answers reach the views before any assertion. The first test
 * rebuilds the listing from the same intent to check that the connect request was stored. The
 * second checks that the listing follows the city picked.
 */
package com.vellevo.activity;

import static com.vellevo.TestBackend.texts;
import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.next;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 10: a speciality's doctors in the city, a doctor's profile, and connecting to the doctor. */
@RunWith(RobolectricTestRunner.class)
public class FindDoctorJobTest {

    @Test
    public void aSpecialitysDoctorIsFoundAndConnectedFromTheProfile() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        MyDoctorsActivity myDoctors = open(dashboard, R.id.ll_my_doctors, MyDoctorsActivity.class);
        SearchLocationActivity location = open(myDoctors, R.id.llLocation, SearchLocationActivity.class);
        // Picking the city row starts the speciality screen, and next() builds that screen from
        // the intent the tap started.
        row(location.lstLocation, R.id.txt_city_name, "Mumbai").itemView.performClick();
        SpecialityActivity specialities = next(location, SpecialityActivity.class);
        // The speciality names are compared as an ordered list, so a change of order on screen
        // fails just as a missing name does.
        assertEquals(Arrays.asList("Cardiologist", "Dermatologist", "General Physician", "Orthopaedic Surgeon", "Paediatrician"),
                texts(specialities.lstSpecialities, R.id.txt_speciality_name));

        row(specialities.lstSpecialities, R.id.txt_speciality_name, "Orthopaedic Surgeon").itemView.performClick();
        // The listing intent is taken by hand instead of through next(), so the same intent can
        // rebuild the listing after the payment.
        Intent listing = shadowOf(specialities).getNextStartedActivity();
        DoctorsListingActivity doctors = Robolectric.buildActivity(DoctorsListingActivity.class, listing).setup().get();
        TestBackend.settle();
        assertEquals(Arrays.asList("Dr. Farah Khan"), texts(doctors.lstDoctorList, R.id.txt_doctor_name));

        row(doctors.lstDoctorList, R.id.txt_doctor_name, "Dr. Farah Khan").itemView.performClick();
        DrProfileActivity profile = next(doctors, DrProfileActivity.class);
        assertEquals("Dr. Farah Khan", profile.txtDoctorName.getText().toString());
        assertEquals("MC1009", profile.txtMyCareId.getText().toString());

        // Tapping connect on the profile opens payment, and a successful payment sends the user
        // back to the dashboard.
        PaymentActivity payment = open(profile, R.id.txt_connect, PaymentActivity.class);
        payment.findViewById(R.id.btn_make_payment).performClick();
        TestBackend.settle();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());

        // The doctors of the speciality, read again: the request waits for the doctor.
        DoctorsListingActivity again = Robolectric.buildActivity(DoctorsListingActivity.class, listing).setup().get();
        // Settling lets the rebuilt listing load again, so the row below reflects the request just
        // paid for: pending shown and connect hidden.
        TestBackend.settle();
        View farah = row(again.lstDoctorList, R.id.txt_doctor_name, "Dr. Farah Khan").itemView;
        assertEquals(View.VISIBLE, farah.findViewById(R.id.bt_pending).getVisibility());
        assertEquals(View.GONE, farah.findViewById(R.id.bt_connect).getVisibility());
    }

    @Test
    public void theDoctorsAreThoseOfTheCityPicked() throws Exception {
        MyDoctorsActivity myDoctors = open(dashboard("asha@example.com", "Secret@123"), R.id.ll_my_doctors, MyDoctorsActivity.class);
        SearchLocationActivity location = open(myDoctors, R.id.llLocation, SearchLocationActivity.class);
        row(location.lstLocation, R.id.txt_city_name, "Pune").itemView.performClick();
        SpecialityActivity specialities = next(location, SpecialityActivity.class);
        row(specialities.lstSpecialities, R.id.txt_speciality_name, "Orthopaedic Surgeon").itemView.performClick();
        DoctorsListingActivity doctors = next(specialities, DoctorsListingActivity.class);
        // The listing's header repeats the city picked two screens earlier.
        assertEquals("Pune", doctors.txtCity.getText().toString());
        assertEquals(Arrays.asList("Dr. Vikram Deshpande"), texts(doctors.lstDoctorList, R.id.txt_doctor_name));
        row(specialities.lstSpecialities, R.id.txt_speciality_name, "Dermatologist").itemView.performClick(); // none in Pune
        // A speciality with no doctors in the city shows the no-data view instead of rows.
        assertEquals(View.VISIBLE, next(specialities, DoctorsListingActivity.class).txtNoData.getVisibility());
    }
}
