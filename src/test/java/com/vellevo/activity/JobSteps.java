package com.vellevo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.vellevo.TestBackend;
import com.vellevo.model.ScheduleListResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.MySharedPreferences;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps the booking, payment, appointment and wallet job tests share: moving from screen to screen
 * as the user does, tapping a list row, and reading the server's appointments and wallet back
 * through the app's own client.
 */
final class JobSteps {

    private JobSteps() {
    }

    /** Signs the account in and builds the dashboard that signing in opened. */
    static DashBoardActivity dashboard(String email, String password) throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class,
                TestBackend.signIn(email, password)).setup().get();
        TestBackend.settle();
        return dashboard;
    }

    /** Clicks a view of a screen and builds the screen that the click started. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        TestBackend.settle();
        return next(from, type);
    }

    /** Builds the screen that the last action on a screen started, after checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.settle();
        return screen;
    }

    /** A tap; the screens' ButterKnife clicks take one tap at a time. */
    static void click(View view) {
        view.performClick();
        TestBackend.settle();
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The list measured and laid out tall enough for all its rows. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    /** The row of a list whose text view shows the text (the list laid out first), or fails. */
    static RecyclerView.ViewHolder row(RecyclerView list, int textId, String text) {
        laidOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && text.equals(((TextView) holder.itemView.findViewById(textId)).getText().toString())) {
                return holder;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Waits (up to 10 s) for FullImageActivity to show the picture that Glide fetches from its URL, then checks
     * that a picture shows: an opaque pixel at its centre that is not black.
     */
    static void assertShowsPicture(FullImageActivity screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!(screen.imgFull.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no picture shows", screen.imgFull.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) screen.imgFull.getDrawable()).getBitmap();
        int centre = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue("a blank picture shows", Color.alpha(centre) == 255 && centre != Color.BLACK);
    }

    /** The signed-in patient's session, as the screens send it. */
    static JsonObject session() {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
        request.addProperty("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
        request.addProperty("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
        return request;
    }

    /** The wallet balance the server holds for the signed-in patient. */
    static int balance() throws Exception {
        JsonObject request = session();
        request.addProperty("role", "Patient");
        return RetrofitRestClient_Encryption.getInstance().getWAlletResponse(request).execute().body().getBalance();
    }

    /** The server's appointment of the signed-in patient at that date and time ("yyyy-MM-dd HH:mm"). */
    static ScheduleListResponse.Datum appointment(String dateTime) throws Exception {
        List<ScheduleListResponse.Datum> found = new ArrayList<>();
        ScheduleListResponse answer = RetrofitRestClient_Encryption.getInstance().appoinmentList_Api(session()).execute().body();
        if (answer.getData() != null) {
            for (ScheduleListResponse.Datum a : answer.getData()) {
                if (a.getAppointmentDatetime().equals(dateTime + ":00")) found.add(a);
            }
        }
        assertTrue("appointments at " + dateTime + ": " + found.size(), found.size() <= 1);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Books an appointment with a doctor at the server without paying for it, as a booking for a doctor
     * whose appointments are not paid up front does: the appointment waits for its payment.
     */
    static void bookUnpaid(int doctorId, String dateTime, int fee) throws Exception {
        JsonObject request = session();
        request.addProperty("appointment_datetime", dateTime);
        request.addProperty("comment", String.valueOf(System.currentTimeMillis()));
        request.addProperty("payment_array", "[{\"doctor_id\":\"" + doctorId + "\",\"hospital_id\":\"\",\"associated_type\":\"Individual\"}]");
        request.addProperty("conferance_call", "N");
        request.addProperty("amount", String.valueOf(fee));
        assertEquals(200, (int) RetrofitRestClient_Encryption.getInstance().addAppointment_Api(request).execute().body().getCode());
    }

    /**
     * Adds money to the signed-in patient's wallet as a card payment does. Card payments never go through
     * here, so the test reports the payment as made, as Razorpay's checkout would: the amount typed into
     * AddWalletMoney_Activity (recorded as its payment does before opening the checkout, which opens once
     * in a test run: WalletJobTest) is then loaded into the wallet at the server.
     */
    static void addToWallet(int amount) {
        AddWalletMoney_Activity screen = Robolectric.buildActivity(AddWalletMoney_Activity.class).setup().get();
        screen.editTextAmount.setText(String.valueOf(amount));
        screen.amount = screen.editTextAmount.getText().toString();
        screen.onPaymentSuccess("pay_test" + System.nanoTime());
        TestBackend.settle();
    }

    /** A Monday to Friday date, at least that many days from today, as "yyyy-MM-dd". */
    static String weekday(int daysAhead) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_YEAR, daysAhead);
        while (day.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY
                || day.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY) {
            day.add(java.util.Calendar.DAY_OF_YEAR, 1);
        }
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime());
    }
}
