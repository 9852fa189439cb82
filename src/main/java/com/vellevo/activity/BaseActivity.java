/*
 * Base for the app's screens, supplying shared UI helpers and session handling. It keeps one
 * progress dialog, which showProgressDialog replaces and hideProgressDialog cancels, and it shows
 * styled snackbars. While the user is logged in, it writes an online or offline presence flag to
 * Firebase on resume and on pause. logout clears the stored preferences except the device id and
 * remembered login fields, then starts LoginActivity in a fresh task. logoutApi first asks the
 * server to end the session and calls logout on code 200 or 999.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {


    /**
     * Holds the dialog from the latest showProgressDialog call; hideProgressDialog acts only on
     * this one.
     */
    private ProgressDialog progressDialog;
    /**
     * Reassigned on every status call to the current patient's presence node.
     */
    DatabaseReference reference ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets subclasses and their anonymous callbacks pass this activity where an Activity or
     * Context is needed.
     */
    public Activity getActivity() {
        return this;
    }


    public void showSnackBar(Context context, String msg) {
        // The snackbar is anchored to the first child of the content frame, which is the root of
        // the layout set with setContentView. context is used only to resolve the white background
        // and red text colors.
        Snackbar snackbar = Snackbar.make((ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), msg, Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(context, R.color.red));
        tv.setTextSize(18f);
        // Replaces the LENGTH_LONG duration with 5000 ms; together with up to five lines, this
        // gives long server messages room.
        snackbar.setDuration(5000);
        tv.setMaxLines(5);
        snackbar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presence is written only while logged in, so screens shown after logout do not mark the
        // patient online.
        if (MySharedPreferences.getMySharedPreferences().isLogin()) {
            status("online");
        }
    }

    /**
     * Static, so any Activity can be passed. When nothing has focus, a new View stands in so that
     * getWindowToken has an object to be called on.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public void logout() {
        MySharedPreferences mySharedPreferences = MySharedPreferences.getMySharedPreferences();
        // Offline is written before the preferences are cleared because status reads the patient
        // id to build the Firebase path.
        status("offline");
        mySharedPreferences.setLogin(false);

        // These five values are read before clearPreferences so they can be written back after it.
        // Everything else, including the access token and the login flag, is lost.
        String deviceId = mySharedPreferences.getDeviceId();
        String userLoginId = mySharedPreferences.getUserLoginId();
        String password = mySharedPreferences.getPassword();
        boolean remember = mySharedPreferences.isRemember();
        String type = mySharedPreferences.gettype();
        Intent in = new Intent(getActivity(), LoginActivity.class);
        // Keep the device id and remembered login details across the reset
        mySharedPreferences.clearPreferences();
        mySharedPreferences.setDeviceId(deviceId);
        mySharedPreferences.setPassword(password);
        mySharedPreferences.setRemember(remember);
        mySharedPreferences.setUserLoginId(userLoginId);
        mySharedPreferences.settype(type);


        // NEW_TASK with CLEAR_TASK removes every activity in the task, so pressing back on the
        // login screen cannot return to a logged-in screen.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
    }

    public void logoutApi() {
        // Connectivity is checked first, so nothing is sent and no progress dialog appears while
        // offline.
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);

            JSONObject object = new JSONObject();
            try {
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                // The role tells the server which kind of account is logging out.
                object.put("role", "Patient");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonParser parser = new JsonParser();
            JsonObject gsonObject = (JsonObject) parser.parse(object.toString());

            // If the client returns no call, nothing is sent and the method returns.
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getlogout(gsonObject);
            if (call == null) return;
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse response1 = response.body();
                        // Only body code 200 counts as a completed logout; 999 means the server
                        // rejected the session.
                        if (response1.getCode() == 200) {
                            // The session ended at the server: the phone's data goes as in logout.
                            logout();
                        } else if (response1.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            // A rejected session still ends in the shared logout path after the
                            // message is shown.
                            logout();

                        } else {
                            // Any other body code shows the server's message and leaves the user
                            // logged in.
                            showSnackBar(getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Maps a network failure to a message. Timeout is checked first, and any unknown type falls
     * through to the generic text.
     */
    public void getMethodFailure(Throwable t) {
        try {
            if (t instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (t instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (t instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception e) {
        }
    }


    public void showProgressDialog(Context ctx) {
        try {
            // Indeterminate and not cancelable, so the user cannot dismiss it and it stays until
            // hideProgressDialog runs; failures to show it are only logged.
            progressDialog = ProgressDialog.show(ctx, "", getString(R.string.str_please_wait), true, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            // Checks both null and isShowing, so calling hide without a prior show, or twice, does
            // nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Updates only the status child under Mycare/PT followed by the patient id; for patient id 42
     * the node is Mycare/PT42. updateChildren keeps other fields under that node.
     */
    private void status(String status) {
        reference = FirebaseDatabase.getInstance().getReference("Mycare")
                .child("PT"+MySharedPreferences.getMySharedPreferences().getPatientID());

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("status", status);

        reference.updateChildren(hashMap);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so moving between screens writes offline and then online.
        if (MySharedPreferences.getMySharedPreferences().isLogin()) {

            status("offline");
        }
    }
}
