/*
 * Drives the location picker from the dashboard, from the state list to the city list and back to
 * a dashboard showing the chosen city. It checks that the city and state ids are kept in shared
 * preferences. It then checks the patient directory's three pager pages (doctors, pharmacies and
 * laboratories) by counting or listing their rows after each spinner choice or search. Every
 * choice or search is followed by TestBackend.settle, so the filtered server results are bound
 * before rows are read.
 */
package com.vellevo.activity;

import static com.vellevo.TestBackend.texts;
import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.next;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.util.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 16: choosing the state and city, and the directory of doctors, pharmacies and laboratories. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryJobTest {

    @Test
    public void theChosenPlaceIsKeptAndTheDirectoryFiltersByStateCityAndText() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        SelectStateActivity states = open(dashboard, R.id.layout_location, SelectStateActivity.class);
        // Only these two states are offered, in this order.
        assertEquals(Arrays.asList("Maharashtra", "Gujarat"), texts(states.recyclerView, R.id.txt_state));
        row(states.recyclerView, R.id.txt_state, "Gujarat").itemView.performClick();
        SelectCityActivity cities = next(states, SelectCityActivity.class);
        // The city list reuses the state row layout, so city names are read from R.id.txt_state.
        assertEquals(Arrays.asList("Ahmedabad", "Surat"), texts(cities.recyclerView, R.id.txt_state));
        row(cities.recyclerView, R.id.txt_state, "Surat").itemView.performClick();
        // Picking a city starts a dashboard rather than returning a result, which is why next is
        // used.
        DashBoardActivity chosen = next(cities, DashBoardActivity.class);
        assertEquals("Surat", chosen.txt_city.getText().toString());
        // Both ids are kept as strings in preferences; 1144 and 12 are the seeded ids of the
        // chosen city and state.
        assertEquals("1144", MySharedPreferences.getMySharedPreferences().getCityId());
        assertEquals("12", MySharedPreferences.getMySharedPreferences().getStateId());

        PatientDictionaryActivity dictionary = open(chosen, R.id.li_patientdictionary, PatientDictionaryActivity.class);
        // Each page is a fragment of the pager adapter; requireView throws if that fragment's view
        // has not been created.
        View doctorsPage = dictionary.viewPagerAdapter.getItem(0).requireView();
        RecyclerView doctors = doctorsPage.findViewById(R.id.rv_my_patients);
        // With no filter, ten doctors are listed.
        assertEquals(10, texts(doctors, R.id.txt_hospital_name).size());
        // Position 1 is the first real state, because row 0 is the spinner's hint.
        choose(doctorsPage.findViewById(R.id.spnState), 1); // Maharashtra
        assertEquals(9, texts(doctors, R.id.txt_hospital_name).size());
        // Choosing the state above fills the city spinner, so position 2 exists only after that
        // choice has settled.
        choose(doctorsPage.findViewById(R.id.spnCity), 2); // Pune
        // The doctors' names are bound to R.id.txt_hospital_name on this page.
        assertEquals(Arrays.asList("Dr. Vikram Deshpande", "Dr. Kavita Rao", "Dr. Meera Patel"), texts(doctors, R.id.txt_hospital_name));
        ((EditText) doctorsPage.findViewById(R.id.et_search)).setText("rao");
        // Typing alone does not filter; the search runs when the submit button is pressed.
        doctorsPage.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();
        assertEquals(Arrays.asList("Dr. Kavita Rao"), texts(doctors, R.id.txt_hospital_name));
        choose(doctorsPage.findViewById(R.id.spnState), 2); // Gujarat, whose search leaves Pune behind
        ((EditText) doctorsPage.findViewById(R.id.et_search)).setText("shah");
        doctorsPage.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();
        // Only the Gujarat doctor matching "shah" is left, which shows that the earlier city
        // filter no longer applies.
        assertEquals(Arrays.asList("Dr. Harsh Shah"), texts(doctors, R.id.txt_hospital_name));

        View pharmaciesPage = dictionary.viewPagerAdapter.getItem(1).requireView();
        RecyclerView pharmacies = pharmaciesPage.findViewById(R.id.rv_my_patients);
        // Pharmacy rows bind their name to txt_hospitalname, a different id from the doctors'
        // page.
        assertEquals(3, texts(pharmacies, R.id.txt_hospitalname).size());
        choose(pharmaciesPage.findViewById(R.id.spnState), 2); // Gujarat
        // A state choice alone narrows the pharmacies, without a search.
        assertEquals(Arrays.asList("Riverfront Chemists"), texts(pharmacies, R.id.txt_hospitalname));

        View laboratoriesPage = dictionary.viewPagerAdapter.getItem(2).requireView();
        RecyclerView laboratories = laboratoriesPage.findViewById(R.id.rv_my_patients);
        // Three laboratories are listed before the search.
        assertEquals(3, texts(laboratories, R.id.txt_hospital_name).size());
        ((EditText) laboratoriesPage.findViewById(R.id.et_search)).setText("sahyadri");
        laboratoriesPage.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();
        // The search text is matched without regard to case, since lowercase "sahyadri" finds the
        // capitalised name.
        assertEquals(Arrays.asList("Sahyadri Pathology Lab"), texts(laboratories, R.id.txt_hospital_name));
    }

    /** Picks a row of a spinner as a tap on it does (row 0 is the hint). */
    private static void choose(Spinner spinner, int position) {
        // Passing false turns off animation; the selection listener then runs on the main looper,
        // which settle drives.
        spinner.setSelection(position, false);
        TestBackend.settle();
    }
}
