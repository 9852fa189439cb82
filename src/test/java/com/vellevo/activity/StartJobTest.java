/*
 * Checks the launcher flow. After its three-second wait, SplashActivity goes to login on a fresh
 * install and to the dashboard once signed in. A forced update version from Remote Config instead
 * shows AppUpdateDialog and keeps the splash open. Remote Config is fed from a temporary
 * properties file whose path is set as a system property. The property is cleared and the file
 * deleted in finally, so later tests see no forced update.
 */
package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vellevo.R;
import com.vellevo.TestBackend;
import com.vellevo.dialog.AppUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Job 1: the launcher screen, SplashActivity, and Remote Config's forced update. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void splashOpensLoginAndOnceSignedInTheDashboard() throws Exception {
        TestBackend.newInstall();
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitThreeSeconds();
        assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself after starting login, so back does not return to it.
        assertTrue(first.isFinishing());

        // Signing in stores the login in preferences, which the second SplashActivity reads to
        // choose the dashboard.
        TestBackend.signInSeededPatient();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitThreeSeconds();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherVersionInRemoteConfigShowsTheUpdateDialogAndStays() throws Exception {
        File settings = File.createTempFile("remote_config", ".properties");
        // The file sets force_update_required to true and an Android patient version different
        // from the app's, with the title and description the dialog shows.
        Files.write(settings.toPath(), ("force_update_required=true\n"
                + "force_update_current_version_android_patient=9.0.0\n"
                + "update_title=Vellevo 9.0.0 is out\n"
                + "update_description=Please update to go on.\n").getBytes(StandardCharsets.UTF_8));
        // The property must be set before the splash is built, so that its Remote Config fetch
        // reads this file.
        System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, settings.getPath());
        try {
            TestBackend.newInstall();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitThreeSeconds();

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AppUpdateDialog);
            assertTrue(dialog.isShowing());
            assertEquals("Vellevo 9.0.0 is out", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
            // While the update dialog is up, the splash starts nothing and does not finish, so the
            // user cannot go past it.
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY);
            settings.delete();
        }
    }

    /**
     * Settles pending server work first, then advances the paused main looper's clock by three
     * seconds so the splash's delayed step runs; Robolectric does not advance that clock on its
     * own.
     */
    private static void waitThreeSeconds() {
        TestBackend.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
