/*
 * Checks the nearby hospitals screen opened from the dashboard. The phone is placed at a chosen
 * point through the shadow location manager, the screen's location permission request is answered,
 * and the first page of hospitals is awaited. Choosing a hospital asks for confirmation. After the
 * server answers, the app starts a dial intent, or a call intent once the call permission has been
 * granted. The second test scrolls to the end of the list and expects the next page to be
 * appended.
 */
package com.vellevo.activity;

import static com.vellevo.TestBackend.texts;
import static com.vellevo.activity.JobSteps.dashboard;
import static com.vellevo.activity.JobSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.dialog.ConfirmationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NearbyHospitalsJobTest {

    @Test
    public void asksForLocationListsTheNearestHospitalsAndTellsTheChosenOne() throws Exception {
        // The phone stands in Ahmedabad, beside Sabarmati Care Hospital.
        IRSStstem_Activity screen = nearbyHospitalsAt(23.0300, 72.5800);
        RecyclerView list = screen.findViewById(R.id.recy_hosplist);
        // The phone stands beside this hospital, so it must come first in the list.
        assertEquals("Sabarmati Care Hospital", texts(list, R.id.txt_hospital_name).get(0));

        row(list, R.id.txt_hospital_name, "Sabarmati Care Hospital").itemView.performClick();
        // The tap on the row shows a confirmation dialog; only its OK button sends the request.
        ConfirmationDialog confirm = (ConfirmationDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.btnOk.performClick();
        TestBackend.settle();
        // The server took the e-mail to the hospital (code 200), so the app calls it; without the
        // call permission it opens the dialer with the number instead.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:07926581234", dial.getData().toString());

        // The permission is granted on the application, and the same row and OK are pressed again.
        // The number is the same; only the action changes from dial to call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(list, R.id.txt_hospital_name, "Sabarmati Care Hospital").itemView.performClick();
        ((ConfirmationDialog) ShadowDialog.getLatestDialog()).btnOk.performClick();
        TestBackend.settle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:07926581234", call.getData().toString());
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheList() throws Exception {
        IRSStstem_Activity screen = nearbyHospitalsAt(21.1702, 72.8311); // Surat
        RecyclerView list = screen.findViewById(R.id.recy_hosplist);
        // The first page holds ten hospitals.
        assertEquals(10, texts(list, R.id.txt_hospital_name).size());

        list.measure(0, 0);
        // A 400-pixel-high viewport with a very large scroll brings the last row into view, and
        // that is what loads the next page.
        list.layout(0, 0, 1000, 400);
        list.scrollBy(0, 100000);
        TestBackend.settle();
        List<String> all = texts(list, R.id.txt_hospital_name);
        // Fifteen is the ten of the first page plus five from the next page, which are appended
        // after the rows already shown.
        assertEquals(15, all.size());
        assertEquals("Sabarmati Care Hospital", all.get(11)); // Ahmedabad after Surat's eleven
        assertEquals("Deccan Multispeciality Hospital", all.get(14));
    }

    /**
     * The dashboard's nearby hospitals with the phone at that place: the screen asks for the location
     * permission, the user allows it, and after its wait the screen lists the first page.
     */
    private static IRSStstem_Activity nearbyHospitalsAt(double latitude, double longitude) throws Exception {
        // The tap is only checked for its target. The screen is built from that intent below,
        // after the location has been set.
        DashBoardActivity dashboard = dashboard("asha@example.com", "Secret@123");
        dashboard.findViewById(R.id.li_irs).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(IRSStstem_Activity.class.getName(), opened.getComponent().getClassName());

        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // The provider and the position are set before the screen is built, so any read the screen
        // makes after the permission sees this point.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);

        IRSStstem_Activity screen = Robolectric.buildActivity(IRSStstem_Activity.class, opened).setup().get();
        // Idling lets the screen make its permission request, which the shadow activity records.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The request is only recorded, so the grant is applied on the application and the result
        // callback is called directly with the request's own code and permissions.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Ten seconds of main-looper time covers the screen's wait before it loads; settling then
        // lets the first page arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestBackend.settle();
        return screen;
    }
}
