package com.vellevo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppUtils {

    /**
     * Set by DateDifference: the whole seconds, hours and days between its two dates.
     */
    public static long Diff_seconds, Diff_Hours, Diff_Days;

    /**
     * The field's text without surrounding spaces.
     */
    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * A schedule time such as "09:30 PM" as 24-hour "21:30". Text that is not in that form is
     * returned unchanged.
     */
    public static String convertTime(String time) {
        try {
            Date date = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(time);
            return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * Call after startActivity. The platform has no right-to-left slide, so the system's default
     * opening transition is kept.
     */
    public static void startFromRightToLeft(Activity activity) {
    }

    /**
     * Call after finish: the screen below slides in from the left as this one leaves to the right.
     */
    public static void finishFromLeftToRight(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * A plain-text part for a multipart request.
     */
    public static RequestBody getRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Ten digits, as the sign-up and login screens ask for.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile.matches("\\d{10}");
    }

    public static boolean isNumeric(String text) {
        return text.matches("-?\\d+(\\.\\d+)?");
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void showAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(android.R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Sets Diff_seconds, Diff_Hours and Diff_Days to the time from start to end, both in the
     * "dd/MM/yyyy HH:mm:ss" form that OTPActivity stores. Text that does not parse leaves them as
     * they were.
     */
    public static void DateDifference(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            long millis = format.parse(end).getTime() - format.parse(start).getTime();
            Diff_seconds = millis / 1000;
            Diff_Hours = millis / (60 * 60 * 1000);
            Diff_Days = millis / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
