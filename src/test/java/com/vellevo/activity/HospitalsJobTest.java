/*
 * Follows the hospital screens from a signed-in dashboard. It covers the hospital list, a
 * hospital's specialities and their doctors, a doctor's profile, the wishlist's hospital details
 * with its speciality picker, and the hospital search. Screens are reached through JobSteps.open
 * and next, which build each started activity and settle the backend. Rows are found with row(),
 * which lays a list out first and fails when no row shows the text. The last test also pages the
 * list: a city with eleven hospitals loads ten, and scrolling to the end loads the eleventh before
 * the search is tried.
 */
package com.vellevo.activity;

import static com.vellevo.TestBackend.texts;
import static com.vellevo.activity.JobSteps.click;
import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.next;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Job 9: the hospitals, their specialities and doctors, and a doctor's profile. */
@RunWith(RobolectricTestRunner.class)
public class HospitalsJobTest {

    @Test
    public void aHospitalListsItsSpecialitiesThenItsDoctorsThenADoctorsProfile() throws Exception {
        HospitalActivity hospitals = open(dashboard("asha@example.com", "Secret@123"), R.id.li_hospitalrecent, HospitalActivity.class);
        // The two hospitals come in this order, and the assertion checks the order as well as the
        // names.
        assertEquals(Arrays.asList("Seaside General Hospital", "Harbour City Hospital"), texts(hospitals.recy_hosplist, R.id.txt_hospital_name));

        row(hospitals.recy_hosplist, R.id.txt_hospital_name, "Harbour City Hospital").itemView.performClick();
        SpecialityActivity specialities = next(hospitals, SpecialityActivity.class);
        assertEquals(Arrays.asList("General Physician", "Cardiologist"), texts(specialities.lstSpecialities, R.id.txt_speciality_name));

        row(specialities.lstSpecialities, R.id.txt_speciality_name, "Cardiologist").itemView.performClick();
        DoctorsHospitalsActivity doctors = next(specialities, DoctorsHospitalsActivity.class);
        // The doctors screen takes the hospital picked at the start as its title, not the
        // speciality.
        assertEquals("Harbour City Hospital", doctors.txtHeaderTitle.getText().toString());
        assertEquals(Arrays.asList("Dr. Sneha Joshi"), texts(doctors.lstDoctorHospital, R.id.txt_doctor_name));

        row(doctors.lstDoctorHospital, R.id.txt_doctor_name, "Dr. Sneha Joshi").itemView.performClick();
        DrProfileActivity profile = next(doctors, DrProfileActivity.class);
        assertEquals("Dr. Sneha Joshi", profile.txtDoctorName.getText().toString());
        assertEquals("MC1004", profile.txtMyCareId.getText().toString());
        // The profile shows the hospital through which the doctor was reached.
        assertEquals("Harbour City Hospital", profile.txt_hospital_name.getText().toString());
    }

    @Test
    public void aHospitalsDetailsOpenItsSpecialitiesAndTheirDoctors() throws Exception {
        WishlistActivity wishlist = open(dashboard("asha@example.com", "Secret@123"), R.id.li_wishlist, WishlistActivity.class);
        row(wishlist.recy_hosplist, R.id.txtHospitalName, "Harbour City Hospital").itemView.performClick();
        HospitalDetalisActivity details = next(wishlist, HospitalDetalisActivity.class);
        assertEquals("Harbour City Hospital", details.text_patient_value.getText().toString());

        HospitalInnerActivity inner = open(details, R.id.ivRight, HospitalInnerActivity.class);
        assertEquals("Harbour City Hospital", inner.txtHeaderTitle.getText().toString());
        assertEquals(3, inner.spinnerSpecialist.getCount()); // the hint, General Physician, Cardiologist
        // Index 2 skips the hint at 0 and General Physician at 1, so it chooses Cardiologist; the
        // false argument selects without animation.
        inner.spinnerSpecialist.setSelection(2, false);
        // Idling the main looper delivers the spinner's selection callback before submit reads the
        // choice.
        shadowOf(Looper.getMainLooper()).idle();

        DoctorsHospitalsActivity doctors = open(inner, R.id.btn_submit, DoctorsHospitalsActivity.class);
        assertEquals("Harbour City Hospital", doctors.txtHeaderTitle.getText().toString());
        assertEquals(Arrays.asList("Dr. Sneha Joshi"), texts(doctors.lstDoctorHospital, R.id.txt_doctor_name));
    }

    @Test
    public void theSearchNarrowsTheHospitals() throws Exception {
        HospitalActivity hospitals = open(dashboard("asha@example.com", "Secret@123"), R.id.li_hospitalrecent, HospitalActivity.class);
        assertEquals(2, texts(hospitals.recy_hosplist, R.id.txt_hospital_name).size());

        // The term is lower case while the hospital's name is capitalised, so this search matches
        // regardless of case.
        hospitals.edt_searchview.setText("harbour");
        hospitals.findViewById(R.id.img_search).performClick();
        TestBackend.settle();
        assertEquals(Arrays.asList("Harbour City Hospital"), texts(hospitals.recy_hosplist, R.id.txt_hospital_name));
    }

    @Test
    public void aSearchAfterASecondPageShowsItsResultOrNoData() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        // Surat, Gujarat, has eleven hospitals: two pages.
        dashboard.sp_state.setSelection(2, false);
        TestBackend.settle();
        // The city spinner's index 2 is set only after the state's selection has been settled;
        // together they give the city with eleven hospitals.
        dashboard.sp_city.setSelection(2, false);
        TestBackend.settle();
        HospitalActivity hospitals = open(dashboard, R.id.li_hospitalrecent, HospitalActivity.class);
        // Only ten of the eleven load at first, one page's worth.
        assertEquals(10, texts(hospitals.recy_hosplist, R.id.txt_hospital_name).size());
        // The list gets a real size before scrolling, because an unmeasured RecyclerView has no
        // rows on screen to scroll past; scrolling far beyond the end then brings in the second
        // page.
        hospitals.recy_hosplist.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        hospitals.recy_hosplist.layout(0, 0, 1000, 800);
        hospitals.recy_hosplist.scrollBy(0, 100000);
        TestBackend.settle();
        assertEquals(11, texts(hospitals.recy_hosplist, R.id.txt_hospital_name).size());

        hospitals.edt_searchview.setText("road");
        // click() settles after the tap, so the filtered rows are in place before they are read.
        click(hospitals.findViewById(R.id.img_search));
        assertEquals(Arrays.asList("Ghod Dod Road Hospital", "Rander Road Eye Hospital", "Dumas Road Cancer Hospital"),
                texts(hospitals.recy_hosplist, R.id.txt_hospital_name));
        hospitals.edt_searchview.setText("Apollo");
        click(hospitals.findViewById(R.id.img_search));
        // A term no hospital matches leaves the list empty and shows the no-data view rather than
        // keeping the previous results.
        assertEquals(Collections.emptyList(), texts(hospitals.recy_hosplist, R.id.txt_hospital_name));
        assertEquals(View.VISIBLE, hospitals.txtNoData.getVisibility());
    }
}
