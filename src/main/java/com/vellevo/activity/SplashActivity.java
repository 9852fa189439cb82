/*
 * Shows the splash layout and checks Firebase Remote Config for a forced update. The result either
 * blocks the splash with an update dialog or moves on after a delay. checkUpdate sets defaults,
 * fetches and activates values, and when an update is required compares the installed version with
 * the remote one through isOlderVersion. Every path that does not show the dialog calls
 * nextScreen, which after three seconds opens the dashboard or the login screen based on the saved
 * login state. onDestroy removes that pending navigation.
 */
package com.vellevo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vellevo.R;
import com.vellevo.dialog.AppUpdateDialog;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    Handler handler;

    FirebaseRemoteConfig firebaseRemoteConfig;
    AppUpdateDialog appUpdateDialog;

    /**
     * Set to false right before the update dialog is built, so the dialog is created as
     * non-cancelable.
     */
    boolean isCancelable=true;

    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version_android_patient";
    public static final String KEY_DESCRIPTION = "update_description";
    public static final String KEY_TITLE = "update_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        checkUpdate();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Clears the delayed navigation posted by nextScreen, so no screen is started from a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void checkUpdate() {

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // These are what the getters return for keys the fetched config lacks; the update-required
        // key defaults to false.
        Map<String, Object> remoteCongfig = new HashMap<>();
        remoteCongfig.put(KEY_UPDATE_REQUIRED, false);
        remoteCongfig.put(KEY_CURRENT_VERSION, "19.3.1");
        remoteCongfig.put(KEY_TITLE, getString(R.string.app_update_default_title));
        remoteCongfig.put(KEY_DESCRIPTION, getString(R.string.app_update_default_description));
        firebaseRemoteConfig.setDefaults(remoteCongfig);

        // The argument is the cache expiration in seconds, so a result fetched within the last
        // minute may be reused.
        firebaseRemoteConfig.fetch(60).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()){
                    // Fetched values only reach the getters below after activation.
                    firebaseRemoteConfig.activateFetched();

                    boolean updateRequired = firebaseRemoteConfig.getBoolean(KEY_UPDATE_REQUIRED);
                    if (updateRequired){
                        String currentVersion = firebaseRemoteConfig.getString(KEY_CURRENT_VERSION);
                        String titleUpdate = firebaseRemoteConfig.getString(KEY_TITLE);
                        String description = firebaseRemoteConfig.getString(KEY_DESCRIPTION);

                        String appVersion = getAppVersion(SplashActivity.this.getActivity());

                        // The versions are compared part by part as numbers. Only an app version
                        // older than the remote version shows the dialog; an equal or newer one moves on.
                        boolean res = !isOlderVersion(appVersion, currentVersion);
                        // This path never calls nextScreen, so the splash stays under a dialog
                        // that back presses and outside taps cannot dismiss.
                        if (!res){

                            isCancelable = false;
                            appUpdateDialog = new AppUpdateDialog(getActivity(),titleUpdate,description,isCancelable);
                            appUpdateDialog.setCancelable(false);
                            appUpdateDialog.show();
                            appUpdateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        }else {
                            nextScreen();
                        }


                    }else {
                        nextScreen();
                    }
                }else {
                    // A failed fetch skips the check and moves on as if no update were needed.
                    nextScreen();
                }
            }
        });
    }

    private void nextScreen() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The device id is stored before either screen starts, so whichever one opens can
                // read it.
                MySharedPreferences.getMySharedPreferences().setDeviceId(AppUtils.getDeviceId(SplashActivity.this));
                if (MySharedPreferences.getMySharedPreferences().isLogin()) {
                    startActivity(new Intent(SplashActivity.this, DashBoardActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                AppUtils.startFromRightToLeft(SplashActivity.this);
                finish();
            }
        }, 3000);
    }

    /**
     * Returns the version name with every letter and hyphen removed, so "1.2.3-beta" becomes
     * "1.2.3".
     */
    private String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return result;
    }

    /**
     * Compares dot-separated parts as integers from left to right, padding the shorter side with
     * zeros. For "2.4" against "2.10", the first parts match and 4 < 10, so it returns true. For
     * "1.2" against "1.2.0", all parts are equal, so it returns false. If any part is not an
     * integer, it returns true whenever the two strings differ.
     */
    private static boolean isOlderVersion(String app, String required) {
        try {
            String[] a = app.split("\\."), r = required.split("\\.");
            for (int i = 0; i < Math.max(a.length, r.length); i++) {
                int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
                int y = i < r.length ? Integer.parseInt(r[i].trim()) : 0;
                if (x != y) return x < y;
            }
            return false;
        } catch (NumberFormatException e) {
            return !TextUtils.equals(app, required);
        }
    }
}
