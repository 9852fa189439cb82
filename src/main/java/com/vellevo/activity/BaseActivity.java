package com.vellevo.activity;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.vellevo.R;
import com.vellevo.util.MySharedPreferences;

import java.util.HashMap;

public class BaseActivity extends AppCompatActivity {


    private ProgressDialog progressDialog;
    DatabaseReference reference ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Activity getActivity() {
        return this;
    }


    public void showSnackBar(Context context, String msg) {
        Snackbar snackbar = Snackbar.make((ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), msg, Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE);
        ViewGroup contentLay = (ViewGroup) snackbar.getView();
        contentLay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(context, R.color.red));
        tv.setTextSize(18f);
        snackbar.setDuration(5000);
        tv.setMaxLines(5);
        snackbar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MySharedPreferences.getMySharedPreferences().isLogin()) {
            status("online");
        }
    }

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
        mySharedPreferences.setLogin(false);

        String devi = mySharedPreferences.getDeviceId();
        String uNa = mySharedPreferences.getUserLoginId();
        String Pas = mySharedPreferences.getPassword();
        boolean ischeck = mySharedPreferences.isRemember();
        String type = mySharedPreferences.gettype();
        Intent in = new Intent(getActivity(), LoginActivity.class);
        // Keep the device id and remembered login details across the reset
        mySharedPreferences.clearPreferences();
        mySharedPreferences.setDeviceId(devi);
        mySharedPreferences.setPassword(Pas);
        mySharedPreferences.setRemember(ischeck);
        mySharedPreferences.setUserLoginId(uNa);
        mySharedPreferences.settype(type);


        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
    }


    public void showProgressDialog(Context ctx) {
        try {
            progressDialog = ProgressDialog.show(ctx, "", getString(R.string.str_please_wait), true, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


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
        if (MySharedPreferences.getMySharedPreferences().isLogin()) {

            status("offline");
        }
    }
}
