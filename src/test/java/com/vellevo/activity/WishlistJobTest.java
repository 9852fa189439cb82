/*
 * Checks the wishlist screen against the test backend. The screen is opened from the dashboard and
 * must show one hospital already saved and another unsaved. Checking the second and submitting
 * returns to the dashboard. A fresh wishlist screen must then show both as saved, so the choice
 * has to be kept by the server, not by the first screen.
 */
package com.vellevo.activity;

import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.open;
import static com.vellevo.activity.JobSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.vellevo.R;
import com.vellevo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: the hospitals of the patient's city, saving one to the wishlist and reading it back. */
@RunWith(RobolectricTestRunner.class)
public class WishlistJobTest {

    @Test
    public void aHospitalSavedToTheWishlistIsCheckedWhenReadAgain() throws Exception {
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        WishlistActivity wishlist = open(dashboard, R.id.li_wishlist, WishlistActivity.class);
        // This hospital is already saved before the test does anything, and must stay checked
        // throughout.
        assertTrue(saved(wishlist, "Seaside General Hospital").isChecked());
        CheckBox harbour = saved(wishlist, "Harbour City Hospital");
        assertFalse(harbour.isChecked());
        // Clicking only toggles the box; nothing is kept until submit.
        harbour.performClick();
        wishlist.findViewById(R.id.btn_submit).performClick();
        TestBackend.settle();
        // Submitting starts the dashboard once the backend has settled.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(wishlist).getNextStartedActivity().getComponent().getClassName());

        // A new screen instance, so its checkboxes can only come from what the server now holds.
        WishlistActivity again = open(dashboard, R.id.li_wishlist, WishlistActivity.class);
        assertTrue(saved(again, "Seaside General Hospital").isChecked());
        assertTrue(saved(again, "Harbour City Hospital").isChecked());
    }

    /**
     * Finds the hospital's row by the text in txtHospitalName and returns that row's wishlist
     * checkbox.
     */
    private static CheckBox saved(WishlistActivity wishlist, String hospital) {
        return row(wishlist.recy_hosplist, R.id.txtHospitalName, hospital).itemView.findViewById(R.id.cb_wishlist);
    }
}
