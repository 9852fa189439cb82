package com.vellevo.activity;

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
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class NearbyHospitalsJobTest {

    @Test
    public void asksForLocationListsTheNearestHospitalsAndTellsTheChosenOne() throws Exception {
        Intent dashboardIntent = TestBackend.signInSeededPatient();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, dashboardIntent).setup().get();
        TestBackend.settle();
        dashboard.findViewById(R.id.li_irs).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(IRSStstem_Activity.class.getName(), opened.getComponent().getClassName());

        // The phone stands in Ahmedabad, beside Sabarmati Care Hospital.
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.0300);
        here.setLongitude(72.5800);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);

        IRSStstem_Activity screen = Robolectric.buildActivity(IRSStstem_Activity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // The user allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestBackend.settle();

        RecyclerView list = screen.findViewById(R.id.recy_hosplist);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Sabarmati Care Hospital",
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_hospital_name)).getText().toString());

        list.getChildAt(0).performClick();
        ConfirmationDialog confirm = (ConfirmationDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.btnOk.performClick();
        TestBackend.settle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:07926581234", call.getData().toString());
    }
}
