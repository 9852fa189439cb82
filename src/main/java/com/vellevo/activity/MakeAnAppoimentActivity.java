/*
 * Books an appointment with one doctor, and optionally a second connected doctor, after checking
 * the picked time against that doctor's weekly schedule and, on the paid paths, the patient's
 * wallet balance. onCreate reads the primary doctor and schedule from the launching Intent, then
 * loads the connected doctors into the spinner. A date picker opens a time picker, which fills the
 * date/time field, and the booking button runs the schedule check and then a flag-driven decision.
 * Paid paths go from walletDialog to makepayment to setAppointmentApi, and free paths call
 * setAppointmentApi directly; all of them share the doctor and fee lists built here.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.AddDoctorAdaptor;
import com.vellevo.dialog.Cardwallet;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.CheckPayment;
import com.vellevo.model.ConnectedDoctor;
import com.vellevo.model.DoctorModel;
import com.vellevo.model.DoctorModelWithFree;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in fields shared by the view listeners and the network callbacks. The primary
 * doctor comes from the Intent, the optional second doctor from the spinner, and the picked date
 * and time from the picker callbacks. The booking decision reads all three groups together.
 */
public class MakeAnAppoimentActivity extends BaseActivity {

    private static final String TAG = MakeAnAppoimentActivity.class.getSimpleName();
    /**
     * Only the time picker callback fills this field, with the 24-hour time followed by the date.
     * Validation treats non-empty text here as proof that both a date and a time were picked.
     */
    @BindView(R.id.et_date_time)
    AppCompatEditText etDateTime;
    /**
     * Offers the connected doctors as an optional second doctor. It stays disabled until the
     * checkbox is ticked.
     */
    @BindView(R.id.sp_adddoctor)
    AppCompatSpinner sp_adddoctor;
    /**
     * Shows the primary doctor's name from the NAME extra. Validation refuses to book while it is
     * empty.
     */
    @BindView(R.id.et_name)
    AppCompatTextView etName;

    /**
     * Enables the second-doctor spinner when ticked. Unticking clears every second-doctor field.
     */
    @BindView(R.id.cb_adddoctor)
    AppCompatCheckBox cb_adddoctor;

    /**
     * Shown from the right header icon.
     */
    TockenDialog dialog;

    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;

    /**
     * Primary doctor's user id from the DOCTORID extra, or 0 when the extra is absent. It goes
     * into entry 0 of both booking lists and is removed from the connected-doctor list.
     */
    int doctorid;
    /**
     * Primary doctor's fee kept as a string from CONSULTATIONFEE. It is parsed with
     * Integer.parseInt whenever fees are summed or handed to walletDialog.
     */
    String consultfee;
    /**
     * Rebuilt when the connected list arrives and again each time the checkbox is cleared.
     */
    AddDoctorAdaptor adapter;
    /**
     * Created in initView and handed to the date picker in selectTime, so initView must run before
     * the date field can be tapped.
     */
    DatePickerDialog.OnDateSetListener date;
    /**
     * Connected doctors with the primary doctor removed; it backs the spinner. Spinner position p
     * reads entry p - 1.
     */
    ArrayList<ConnectedDoctor.Datum> list = new ArrayList<>();

    /**
     * Doctors sent as payment_array by setAppointmentApi. Entry 0 is the primary doctor from
     * initView, and the booking handler trims the list back to that entry on each tap before a
     * second doctor may be appended. Its size decides conferance_call and the amount sent.
     */
    ArrayList<DoctorModel> doctoridlist = new ArrayList<>();
    /**
     * Fee entries sent as payment_array by makepayment. Entry 0 holds the primary doctor with
     * consultfee, and walletDialog may append the second doctor's fee.
     */
    ArrayList<DoctorModelWithFree> consultfeelist = new ArrayList<>();
    /**
     * Holds only the picked date for booking. The picked time is kept in startTime and times, so
     * formatting this calendar with sdf yields just the date part.
     */
    final Calendar myCalendar = Calendar.getInstance();

    /**
     * Date pattern for dateselected and for the date half of appointment_datetime.
     */
    String myFormat = "yyyy-MM-dd";
    /**
     * Assigned only inside onDateSet, so it stays null until a date has been picked. makepayment
     * and setAppointmentApi format with it, which relies on validation having seen a picked date
     * and time.
     */
    SimpleDateFormat sdf;

    /**
     * Read once, when the activity object is built, from the calendar's current hour and minute.
     */
    int hour = myCalendar.get(Calendar.HOUR_OF_DAY);
    int minute = myCalendar.get(Calendar.MINUTE);
    int hoursSet;
    int hoursget;
    int minutesget;
    int minutesset;
    TimePickerDialog mTimePicker;

    /**
     * Picked time in 24-hour form with zero seconds; for example, 2:05 PM becomes "14:05:00". It
     * is appended after the date in appointment_datetime.
     */
    String startTime = "";
    /**
     * Picked date as yyyy-MM-dd in Locale.US. It is compared with dateToStr to choose the same-day
     * branch and is parsed back to find the weekday.
     */
    String dateselected;
    /**
     * Primary doctor's flag from the Appointment_check extra. The booking decision compares it
     * case-insensitively with "Y" and "N".
     */
    String appointment_check = "";
    /**
     * Second doctor's counterpart of appointment_check, copied from the spinner choice. Clearing
     * the checkbox sets it to "", which matches neither "Y" nor "N".
     */
    String appointment_check_first = "";
    /**
     * This field and the second-doctor id, hospital, type and qrscan fields below are filled
     * together by a spinner choice and emptied together when the checkbox is cleared.
     */
    String consultfeesecounddoctor = "";
    String doctoridsecound = "";
    /**
     * Picked time in 12-hour form, such as "02:05 PM". It is the value parsed and compared against
     * each schedule window.
     */
    String times = "";
    /**
     * Primary doctor's qrscan extra. The text "true", in any case, sends the booking toward a
     * wallet check.
     */
    String qrscan = "";
    /**
     * Today's date as yyyy-MM-dd, fixed once when initView runs.
     */
    String dateToStr;
    String working_week_start_day1 = "";
    String associaetype = "";
    String hospital_id = "";
    String secondassociatetype = "";
    String secondhospitalid = "";
    String secondqrscan = "";
    String working_week_start_day2 = "";
    String working_week_start_day3 = "";
    /**
     * Schedule window bounds from the Intent. Suffix 1 is used for Monday to Friday, 2 for
     * Saturday and 3 for any other day. Each bound is parsed with "hh:mm a", and a window is
     * skipped when either of its bounds is empty.
     */
    String morning_start_time1 = "";
    String morning_start_time2 = "";
    String morning_start_time3 = "";
    String morning_end_time1 = "";
    String morning_end_time2 = "";
    String morning_end_time3 = "";
    String evening_start_time1 = "";
    String evening_start_time2 = "";
    String evening_start_time3 = "";
    String evening_end_time1 = "";
    String evening_end_time2 = "";
    String evening_end_time3 = "";
    String data;
    /**
     * Result of the schedule check for the current tap. It is reset to false before each check and
     * set to true when the picked time falls inside a window, with both ends counted as inside.
     */
    boolean checkfalg = false;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_an__appoiment_);
        // Binding must come before initView, which writes to the bound views at once.
        ButterKnife.bind(this);
        // initView has to run first: the connected-list callback removes doctorid from the list,
        // and initView reads that id from the Intent.
        initView();
        connectedApi();

    }


    /**
     * Requests the patient's connected doctors of type "Individual" and puts them in the spinner
     * without the primary doctor. The progress dialog shown here is hidden in both the response
     * and the failure callback.
     */
    private void connectedApi() {
        if (AppUtils.isConnectedToInternet(MakeAnAppoimentActivity.this)) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                // The patient id, device id and access token stored in MySharedPreferences
                // identify the session. Every request on this screen starts with these three
                // fields.
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("accosited_type", "Individual");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Retrofit's client takes a Gson tree, so the org.json object is printed to text and
            // reparsed into a Gson JsonObject.
            JsonObject response = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<ConnectedDoctor> call = RetrofitRestClient_Encryption.getInstance().getConnectedDoctor(response);
            if (call == null)
                return;
            call.enqueue(new Callback<ConnectedDoctor>() {
                @Override
                public void onResponse(Call<ConnectedDoctor> call, Response<ConnectedDoctor> response) {
                    hideProgressDialog();
                    // For a non-2xx response the HTTP status message is shown; for a 2xx response
                    // the body's own code decides what happens.
                    if (response.isSuccessful()) {
                        ConnectedDoctor responseBody = response.body();
                        if (responseBody.getCode() == 200) {
                            // addAll appends to the field. onCreate runs this request once, so the
                            // list starts empty.
                            list.addAll(responseBody.getData());

                            // drop the already chosen doctor, rescanning from the start after each removal
                            outer:
                            while (true) {
                                // The scan restarts from index 0 after each removal, which removes
                                // every match, duplicates included. Example: ids [5, 7, 5] with
                                // doctorid 5 remove index 0 to give [7, 5], remove index 1 to give
                                // [7], then find no match and break.
                                for (int i = 0; i < list.size(); i++) {
                                    if (doctorid == list.get(i).getUserId()) {
                                        list.remove(i);
                                        continue outer;
                                    }
                                }
                                break;
                            }

                            // The adapter is built only after the removal loop, so the spinner
                            // never offers the primary doctor.
                            adapter = new AddDoctorAdaptor(MakeAnAppoimentActivity.this, list);
                            sp_adddoctor.setAdapter(adapter);

                        } else if (responseBody.getCode() == 999) {

                            // Code 999 shows the unauthorize_attempt message and logs out. Each
                            // response callback on this screen handles it the same way.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<ConnectedDoctor> call, Throwable t) {
                    hideProgressDialog();
                    // Turns the throwable into a user message through getMethodFailure.
                    getMethodFailure(t);
                }
            });
        } else {
            // Without a connection no request is made and only the network message is shown.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }


    }


    /**
     * Reads the primary doctor and schedule from the Intent, seeds both booking lists with that
     * doctor, records today's date, and wires the picker, checkbox and spinner listeners. All of
     * this must be in place before the user can book.
     */
    private void initView() {
        Intent intent = getIntent();
        dialog = new TockenDialog(this);
        txtHeaderTitle.setText(R.string.make_an_appointment);

        getIntent();
        if (intent != null) {
            // A string extra that is absent comes back as null.
            appointment_check = intent.getStringExtra("Appointment_check");
            doctorid = intent.getIntExtra("DOCTORID", 0);
            hospital_id = intent.getStringExtra("HOSPITAL_ID");
            associaetype = intent.getStringExtra("ASSOCIATETYPE");
            etName.setText(intent.getStringExtra("NAME"));
            consultfee = getIntent().getStringExtra("CONSULTATIONFEE");
            working_week_start_day1 = intent.getStringExtra("working_week_start_day1");
            working_week_start_day2 = intent.getStringExtra("working_week_start_day2");
            working_week_start_day3 = intent.getStringExtra("working_week_start_day3");
            morning_start_time1 = intent.getStringExtra("morning_start_time1");
            morning_start_time2 = intent.getStringExtra("morning_start_time2");
            morning_start_time3 = intent.getStringExtra("morning_start_time3");
            morning_end_time1 = intent.getStringExtra("morning_end_time1");
            morning_end_time2 = intent.getStringExtra("morning_end_time2");
            morning_end_time3 = intent.getStringExtra("morning_end_time3");
            evening_start_time1 = intent.getStringExtra("evening_start_time1");
            evening_start_time2 = intent.getStringExtra("evening_start_time2");
            evening_start_time3 = intent.getStringExtra("evening_start_time3");
            evening_end_time1 = intent.getStringExtra("evening_end_time1");
            evening_end_time2 = intent.getStringExtra("evening_end_time2");
            evening_end_time3 = intent.getStringExtra("evening_end_time3");
            qrscan = intent.getStringExtra("qrscan");
            // Becomes entry 0 of doctoridlist, which the booking handler trims back to on every
            // tap.
            DoctorModel doctorModel = new DoctorModel();
            doctorModel.setDoctor_id(String.valueOf(doctorid));
            doctorModel.setHospital_id(String.valueOf(hospital_id));
            doctorModel.setAssociated_type(associaetype);
            doctoridlist.add(doctorModel);

            // Becomes entry 0 of consultfeelist and carries the primary fee, so makepayment always
            // has at least this doctor to charge.
            DoctorModelWithFree consultfeemodel = new DoctorModelWithFree();
            consultfeemodel.setDoctor_id(String.valueOf(doctorid));
            consultfeemodel.setAmount(consultfee);
            consultfeemodel.setHospital_id(hospital_id);
            consultfeemodel.setAssociated_type(associaetype);
            consultfeelist.add(consultfeemodel);

        }

        // Used only to stamp dateToStr with today's date for the same-day comparison.
        SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd");

        Date todayDate = new Date();
        dateToStr = currentDate.format(todayDate);


        // Fires when a date is chosen. It stores the date and then opens a time picker preset to
        // the current time, so a time is always chosen after a date.
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Only year, month and day are changed. The calendar's hour and minute are never
                // read for booking, because the time is kept separately.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The formatter is created here, so a date pick is what makes sdf usable later in
                // makepayment and setAppointmentApi.
                sdf = new SimpleDateFormat(myFormat, Locale.US);
                dateselected = sdf.format(myCalendar.getTime());


                Calendar currentTime = Calendar.getInstance();
                int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                int minute = currentTime.get(Calendar.MINUTE);
                // The final false argument shows a 12-hour clock. The time is still delivered as
                // hourOfDay from 0 to 23.
                TimePickerDialog timePickerDialog =
                        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // Pads a single digit with a zero, so 9 becomes "09"; parsing it
                                // back gives hoursSet the same value as hourOfDay. Minutes are
                                // padded the same way.
                                String hours = String.valueOf(hourOfDay);
                                if (hours.length() == 1) {
                                    hours = "0" + hours;
                                }
                                String mins = String.valueOf(minute);
                                if (mins.length() == 1) {
                                    mins = "0" + mins;
                                }

                                hoursSet = Integer.parseInt(hours);
                                minutesset = Integer.parseInt(mins);
                                // java.sql.Time takes hour, minute and second. Only its clock part
                                // is formatted below.
                                Time time = new Time(hourOfDay, minute, 0);//seconds by default set to zero
                                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
                                SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a");
                                // Both forms are taken from the same Time object. For 14:05,
                                // startTime is "14:05:00" and times is "02:05 PM".
                                startTime = sdf1.format(time);
                                times = sdf2.format(time);
                                // The text is the 24-hour time, a space, then the picked date in
                                // yyyy-MM-dd.
                                etDateTime.setText(startTime + " " + sdf.format(myCalendar.getTime()));

                            }
                        }, hour, minute, false);

                // TimePickerDialog is its own click listener, so relabelling the buttons keeps
                // their behaviour. The positive button reports the time to the listener above, and
                // the negative button cancels.
                timePickerDialog.setButton(TimePickerDialog.BUTTON_POSITIVE, getString(R.string.ok), timePickerDialog);
                timePickerDialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), timePickerDialog);
                timePickerDialog.show();
            }
        };


        // The spinner starts disabled; the checkbox listener is what enables it.
        sp_adddoctor.setEnabled(false);
        cb_adddoctor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    sp_adddoctor.setEnabled(true);

                } else {
                    // Clearing the second-doctor fields makes the later checks see no second
                    // doctor. Installing a fresh adapter returns the spinner to position 0.
                    sp_adddoctor.setEnabled(false);
                    appointment_check_first = "";
                    consultfeesecounddoctor = "";
                    doctoridsecound = "";
                    secondhospitalid = "";
                    secondassociatetype = "";
                    secondqrscan = "";
                    adapter = new AddDoctorAdaptor(MakeAnAppoimentActivity.this, list);
                    sp_adddoctor.setAdapter(adapter);

                }
            }
        });

        sp_adddoctor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 selects no doctor. Position p reads list entry p - 1, so position 2
                // reads list.get(1).
                if (position > 0) {
                    ConnectedDoctor.Datum doctor = list.get(position - 1);
                    appointment_check_first = doctor.getAppoinment_check();
                    consultfeesecounddoctor = doctor.getConsultantFee();
                    doctoridsecound = String.valueOf(doctor.getUserId());
                    secondhospitalid = doctor.getHospital_id();
                    secondassociatetype = doctor.getAccositedType();
                    secondqrscan = doctor.getQrscan();


                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void CheckApi() {
        {

            if (AppUtils.isConnectedToInternet(getActivity())) {

                HashMap hashMap = new HashMap<>();
                hashMap.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                hashMap.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                hashMap.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                hashMap.put("dr_user_id", "" + doctorid);

                JsonObject response = (JsonObject) new JsonParser().parse(hashMap.toString());

                Call<CheckPayment> call = RetrofitRestClient_Encryption.getInstance().check_appointment(hashMap);

                if (call == null) {
                    return;
                }
                call.enqueue(new Callback<CheckPayment>() {
                    @Override
                    public void onResponse(Call<CheckPayment> call, Response<CheckPayment> response) {
                        if (response.isSuccessful()) {

                            CheckPayment bookAppointmentModel = response.body();
                            if (bookAppointmentModel.getCode() == 200) {
                                data = bookAppointmentModel.getData();

                            } else if (bookAppointmentModel.getCode() == 999) {

                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                showSnackBar(getActivity(), bookAppointmentModel.getMessage());
                            }

                        } else {
                            showSnackBar(getActivity(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckPayment> call, Throwable t) {
                        getMethodFailure(t);
                    }
                });
            } else {
                showSnackBar(getActivity(), getString(R.string.please_check_your_network));
            }
        }
    }


    /**
     * Charges the wallet for every entry in consultfeelist. Only on code 200 does it book through
     * setAppointmentApi, so a booking always follows a successful payment.
     */
    private void makepayment() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                // Gson turns the fee list into a JSON array, which is then stored as a string. The
                // request therefore carries the array as text, not as a nested array.
                jsonObject.put("payment_array", String.valueOf(new GsonBuilder().create().toJsonTree(consultfeelist).getAsJsonArray()));
                jsonObject.put("approvestatus", "Approve");
                jsonObject.put("transaction_to", "D");
                // Combines the picked date from sdf with startTime, giving the form yyyy-MM-dd
                // HH:mm:ss.
                jsonObject.put("appointment_datetime", sdf.format(myCalendar.getTime()) + " " + startTime);


            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject response = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().make_appointment_payment(response);
            if (call == null)
                return;
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse responseBody = response.body();
                        if (responseBody.getCode() == 200) {
                            Toast.makeText(MakeAnAppoimentActivity.this, responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                            // The booking request is sent only after the payment response confirms
                            // success.
                            setAppointmentApi();

                        } else if (responseBody.getCode() == 999) {

                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();

                        } else {
                            // For any other body code the server's message is shown and no booking
                            // is attempted.
                            showSnackBar(getActivity(), responseBody.getMessage());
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
     * Handles every click on this screen: back, the header dialog, the date/time field, cancel and
     * the booking button.
     */
    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.et_date_time, R.id.btn_cancel, R.id.btn_make_an_Appoiment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                // Back closes the screen with a slide animation; cancel closes it without one.
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                // Shows the TockenDialog built in initView.
                dialog.show();
                break;
            case R.id.et_date_time:

                // Opens the date picker, which then chains into the time picker.
                selectTime();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_make_an_Appoiment:

                if (makeAppoimentValidation()) {

                    // dateselected is parsed back into a Date only so its weekday name can be
                    // found.
                    SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = inFormat.parse(dateselected);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // "EEEE" with Locale.US gives the full English day name, which the branches
                    // below compare with English names.
                    SimpleDateFormat outFormat = new SimpleDateFormat("EEEE", Locale.US);
                    String day = outFormat.format(date);
                    // Every tap starts the schedule check from false, so a result from an earlier
                    // tap cannot carry over.
                    checkfalg = false;
                    // Each tap trims both lists back to the primary doctor's single entry. Without
                    // this, second-doctor entries appended by earlier taps would pile up and
                    // inflate the booking and payment lists.
                    while (doctoridlist.size() > 1) {
                        doctoridlist.remove(doctoridlist.size() - 1);
                    }
                    while (consultfeelist.size() > 1) {
                        consultfeelist.remove(consultfeelist.size() - 1);
                    }

                    // Monday to Friday uses schedule set 1.
                    if (day.equals("Monday") || day.equals("Tuesday") || day.equals("Wednesday") || day.equals("Thursday") || day.equals("Friday")) {

                        // The morning window is checked only when both of its bounds are
                        // non-empty.
                        if (!morning_start_time1.equals("") && !morning_end_time1.equals("")) {

                            try {
                                String fst = morning_start_time1;
                                // Parsing with "hh:mm a" puts every value on the same epoch day,
                                // so Date comparison compares clock times only. Example: with a
                                // window of 09:00 AM to 01:00 PM, "10:30 AM" is after the start
                                // and before the end, so the flag is set; "01:30 PM" fails the
                                // check.
                                Date d1 = new SimpleDateFormat("hh:mm a").parse(fst);
                                String end = morning_end_time1;
                                Date d2 = new SimpleDateFormat("hh:mm a").parse(end);
                                String select = times;
                                Date d3 = new SimpleDateFormat("hh:mm a").parse(select);

                                if (d3.after(d1) && d3.before(d2)) {
                                    checkfalg = true;
                                }

                                // Equality with either bound also counts, so both ends of the
                                // window are inclusive; "01:00 PM" passes for a window ending at
                                // 01:00 PM.
                                if (d3.equals(d1)) {
                                    checkfalg = true;
                                }
                                if (d3.equals(d2)) {
                                    checkfalg = true;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        // The evening window is tried only when the morning window did not match.
                        if (!checkfalg) {
                            if (!evening_start_time1.equals("") && !evening_end_time1.equals("")) {

                                try {
                                    String fst = evening_start_time1;
                                    Date d1 = new SimpleDateFormat("hh:mm a").parse(fst);
                                    String end = evening_end_time1;
                                    Date d2 = new SimpleDateFormat("hh:mm a").parse(end);
                                    String select = times;
                                    Date d3 = new SimpleDateFormat("hh:mm a").parse(select);

                                    if (d3.after(d1) && d3.before(d2)) {
                                        checkfalg = true;
                                    }

                                    if (d3.equals(d1)) {
                                        checkfalg = true;
                                    }

                                    if (d3.equals(d2)) {
                                        checkfalg = true;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    } else if (day.equals("Saturday")) {

                        if (!morning_start_time2.equals("") && !morning_end_time2.equals("")) {

                            try {
                                String fst = morning_start_time2;
                                Date d1 = new SimpleDateFormat("hh:mm a").parse(fst);
                                String end = morning_end_time2;
                                Date d2 = new SimpleDateFormat("hh:mm a").parse(end);
                                String select = times;
                                Date d3 = new SimpleDateFormat("hh:mm a").parse(select);

                                if (d3.after(d1) && d3.before(d2)) {
                                    checkfalg = true;
                                }

                                if (d3.equals(d1)) {
                                    checkfalg = true;
                                }
                                if (d3.equals(d2)) {
                                    checkfalg = true;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        if (!checkfalg) {
                            if (!evening_start_time2.equals("") && !evening_end_time2.equals("")) {

                                try {
                                    String fst = evening_start_time2;
                                    Date d1 = new SimpleDateFormat("hh:mm a").parse(fst);
                                    String end = evening_end_time2;
                                    Date d2 = new SimpleDateFormat("hh:mm a").parse(end);
                                    String select = times;
                                    Date d3 = new SimpleDateFormat("hh:mm a").parse(select);

                                    if (d3.after(d1) && d3.before(d2)) {
                                        checkfalg = true;
                                    }

                                    if (d3.equals(d1)) {
                                        checkfalg = true;
                                    }

                                    if (d3.equals(d2)) {
                                        checkfalg = true;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    } else {

                        if (!morning_start_time3.equals("") && !morning_end_time3.equals("")) {

                            try {
                                String fst = morning_start_time3;
                                Date d1 = new SimpleDateFormat("hh:mm a").parse(fst);
                                String end = morning_end_time3;
                                Date d2 = new SimpleDateFormat("hh:mm a").parse(end);
                                String select = times;
                                Date d3 = new SimpleDateFormat("hh:mm a").parse(select);

                                if (d3.after(d1) && d3.before(d2)) {
                                    checkfalg = true;
                                }

                                if (d3.equals(d1)) {
                                    checkfalg = true;
                                }
                                if (d3.equals(d2)) {
                                    checkfalg = true;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }


                        if (!checkfalg) {
                            if (!evening_start_time3.equals("") && !evening_end_time3.equals("")) {

                                try {
                                    String fst = evening_start_time3;
                                    Date d1 = new SimpleDateFormat("hh:mm a").parse(fst);
                                    String end = evening_end_time3;
                                    Date d2 = new SimpleDateFormat("hh:mm a").parse(end);
                                    String select = times;
                                    Date d3 = new SimpleDateFormat("hh:mm a").parse(select);

                                    if (d3.after(d1) && d3.before(d2)) {
                                        checkfalg = true;
                                    }

                                    if (d3.equals(d1)) {
                                        checkfalg = true;
                                    }
                                    if (d3.equals(d2)) {
                                        checkfalg = true;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }
                    // Every path below ends in one of two ways: walletDialog with the fee to
                    // check, or setAppointmentApi directly with no payment.
                    if (checkfalg) {

                        // Same-day bookings and later-date bookings take two separate trees. They
                        // match except where noted in the later-date tree.
                        if (dateToStr.equals(dateselected)) {
                            // When both doctors have qrscan "true", the wallet check uses the sum
                            // of the two fees. For example, "300" and "200" give 500.
                            if (qrscan.equalsIgnoreCase("true") && secondqrscan.equalsIgnoreCase("true")) {
                                int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                walletDialog(wallet_amt, consult_fee);
                            } else if (qrscan.equalsIgnoreCase("true")) {
                                if (secondqrscan.equalsIgnoreCase("true")) {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);
                                } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);

                                } else if (qrscan.equalsIgnoreCase("true") && appointment_check_first.equalsIgnoreCase("N")) {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee);

                                    DoctorModel doctorModel = new DoctorModel();
                                    doctorModel.setDoctor_id(doctoridsecound);
                                    doctorModel.setHospital_id(secondhospitalid);
                                    doctorModel.setAssociated_type(secondassociatetype);
                                    doctoridlist.add(doctorModel);
                                    walletDialog(wallet_amt, consult_fee);

                                } else if (appointment_check_first.equalsIgnoreCase("Y")) {

                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);

                                } else {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee);
                                    walletDialog(wallet_amt, consult_fee);
                                }
                            } else if (secondqrscan.equalsIgnoreCase("true")) {
                                if (qrscan.equalsIgnoreCase("true")) {

                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);
                                } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);

                                } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);
                                } else {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee);
                                    walletDialog(wallet_amt, consult_fee);
                                }
                            } else if (appointment_check.equalsIgnoreCase("N") && appointment_check_first.equalsIgnoreCase("N")) {
                                DoctorModel doctorModel = new DoctorModel();
                                doctorModel.setDoctor_id(doctoridsecound);
                                doctorModel.setHospital_id(secondhospitalid);
                                doctorModel.setAssociated_type(secondassociatetype);
                                doctoridlist.add(doctorModel);
                                setAppointmentApi();
                            } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {

                                int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                walletDialog(wallet_amt, consult_fee);

                            } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                int consult_fee = Integer.parseInt(consultfeesecounddoctor);
                                walletDialog(wallet_amt, consult_fee);

                            } else if (appointment_check.equalsIgnoreCase("Y")) {
                                int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                int consult_fee = Integer.parseInt(consultfee);
                                walletDialog(wallet_amt, consult_fee);
                            } else if (doctoridlist.size() == 1) {
                                if (appointment_check.equalsIgnoreCase("N")) {
                                    setAppointmentApi();


                                } else {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);
                                }

                            }
                        } else {

                            // Later dates follow the same order of cases as the same-day tree. The
                            // two differences are marked below.
                            if (qrscan.equalsIgnoreCase("true") && secondqrscan.equalsIgnoreCase("true")) {
                                int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                walletDialog(wallet_amt, consult_fee);
                            } else if (qrscan.equalsIgnoreCase("true")) {
                                if (secondqrscan.equalsIgnoreCase("true")) {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);
                                } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);

                                } else if (appointment_check_first.equalsIgnoreCase("Y")) {

                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);

                                } else {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee);
                                    walletDialog(wallet_amt, consult_fee);
                                }
                            } else if (secondqrscan.equalsIgnoreCase("true")) {
                                if (qrscan.equalsIgnoreCase("true")) {

                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);
                                } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);

                                } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);
                                } else {
                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee);
                                    walletDialog(wallet_amt, consult_fee);
                                }
                            } else if (appointment_check.equalsIgnoreCase("N") && appointment_check_first.equalsIgnoreCase("N")) {
                                DoctorModel doctorModel = new DoctorModel();
                                doctorModel.setDoctor_id(doctoridsecound);
                                doctorModel.setHospital_id(secondhospitalid);
                                doctorModel.setAssociated_type(secondassociatetype);
                                doctoridlist.add(doctorModel);
                                setAppointmentApi();
                            } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {

                                int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                walletDialog(wallet_amt, consult_fee);

                            } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("N")) {

                                int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                int consult_fee = Integer.parseInt(consultfee);

                                DoctorModel doctorModel = new DoctorModel();
                                doctorModel.setDoctor_id(doctoridsecound);
                                doctorModel.setHospital_id(secondhospitalid);
                                doctorModel.setAssociated_type(secondassociatetype);
                                doctoridlist.add(doctorModel);
                                walletDialog(wallet_amt, consult_fee);

                            } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                int consult_fee = Integer.parseInt(consultfeesecounddoctor);
                                walletDialog(wallet_amt, consult_fee);

                            } else if (appointment_check.equalsIgnoreCase("Y")) {
                                int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                int consult_fee = Integer.parseInt(consultfee);
                                walletDialog(wallet_amt, consult_fee);

                            } else if (doctoridlist.size() == 1) {
                                if (appointment_check.equalsIgnoreCase("N")) {
                                    setAppointmentApi();


                                } else {

                                    int wallet_amt = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int consult_fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    walletDialog(wallet_amt, consult_fee);
                                }

                            }
                        }


                    } else {

                        // The picked time fell outside every window for that weekday, so nothing
                        // is booked.
                        showSnackBar(getActivity(), "Please select valid appoint time");
                    }


                }


        }
    }

    /**
     * Compares the wallet balance with the fee the booking handler chose. If the balance covers
     * it, the method adds the second doctor where its flags call for one and starts the payment.
     * Example: a balance of 500 and a fee of 500 is not less, so the payment goes ahead.
     */
    private void walletDialog(int wallet_amt, int consult_fee) {

        // A shortfall, such as a balance of 450 against a fee of 500, stops the booking and offers
        // a top-up instead.
        if (wallet_amt < consult_fee) {
            final Cardwallet dialog_1 = new Cardwallet(getActivity());
            dialog_1.txtTitle.setText(getString(R.string.balance));
            dialog_1.txtTerms.setText(getString(R.string.no_enough_balance));
            dialog_1.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the top-up screen. The booking is not retried afterwards; the user has
                    // to tap the booking button again.
                    startActivity(new Intent(getActivity(), AddWalletMoney_Activity.class));
                    dialog_1.dismiss();

                }
            });
            dialog_1.show();

        } else {

            // The second doctor is appended to both lists when its qrscan is "true" or its flag is
            // "Y". Because of the else-if it is appended once even when both hold.
            if (secondqrscan.equalsIgnoreCase("true")) {
                DoctorModel doctorModel = new DoctorModel();
                doctorModel.setDoctor_id(doctoridsecound);
                doctorModel.setHospital_id(secondhospitalid);
                doctorModel.setAssociated_type(secondassociatetype);
                doctoridlist.add(doctorModel);

                DoctorModelWithFree consultfeemodel = new DoctorModelWithFree();
                consultfeemodel.setDoctor_id(doctoridsecound);
                consultfeemodel.setAmount(consultfeesecounddoctor);
                consultfeemodel.setHospital_id(secondhospitalid);
                consultfeemodel.setAssociated_type(secondassociatetype);
                consultfeelist.add(consultfeemodel);
            } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                DoctorModel doctorModel = new DoctorModel();
                doctorModel.setDoctor_id(doctoridsecound);
                doctorModel.setHospital_id(secondhospitalid);
                doctorModel.setAssociated_type(secondassociatetype);
                doctoridlist.add(doctorModel);

                DoctorModelWithFree consultfeemodel = new DoctorModelWithFree();
                consultfeemodel.setDoctor_id(doctoridsecound);
                consultfeemodel.setAmount(consultfeesecounddoctor);
                consultfeemodel.setHospital_id(secondhospitalid);
                consultfeemodel.setAssociated_type(secondassociatetype);
                consultfeelist.add(consultfeemodel);

            }


            // Payment comes next; setAppointmentApi runs only if the payment succeeds.
            makepayment();

        }
    }


    /**
     * Chooses a message by failure type: timeout, network error, authentication error, or a
     * generic message for anything else. Any exception thrown while showing the message is
     * swallowed.
     */
    public void getMethodFailure(Throwable throwable) {
        try {
            if (throwable instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (throwable instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (throwable instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Opens the date picker using the shared date listener, preset to one day after the calendar's
     * day. Days before today cannot be chosen, but today can.
     */
    private void selectTime() {

        DatePickerDialog dialog = new DatePickerDialog(this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH) + 1);

        // The minimum date is the current moment, so the picker blocks earlier days but not
        // earlier hours of today.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis());

        dialog.show();
    }

    /**
     * Sends the booking with the doctors in doctoridlist. On code 200 it opens DashBoardActivity;
     * this screen is not finished and stays on the back stack.
     */
    private void setAppointmentApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                // Uses the same date-and-time form as makepayment, so both requests carry the same
                // appointment time.
                jsonObject.put("appointment_datetime", sdf.format(myCalendar.getTime()) + " " + startTime);
                // The comment field carries the current epoch milliseconds as text.
                jsonObject.put("comment", "" + System.currentTimeMillis());
                // These entries carry doctor id, hospital id and type but no amount; the total is
                // sent separately below.
                jsonObject.put("payment_array", String.valueOf(new GsonBuilder().create().toJsonTree(doctoridlist).getAsJsonArray()));
                // A single doctor sends "N" with the primary fee. More doctors send "Y" with the
                // fees summed, so "300" and "200" are sent as "500".
                if (doctoridlist.size() == 1) {
                    jsonObject.put("conferance_call", "N");
                    jsonObject.put("amount", consultfee);
                } else {
                    jsonObject.put("conferance_call", "Y");
                    jsonObject.put("amount", String.valueOf(Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor)));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject response = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().addAppointment_Api(response);
            if (call == null)
                return;
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse responseBody = response.body();
                        if (responseBody.getCode() == 200) {
                            Toast.makeText(MakeAnAppoimentActivity.this, responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                            // A successful booking moves the user on to the dashboard with a slide
                            // animation.
                            Intent intent = new Intent(MakeAnAppoimentActivity.this, DashBoardActivity.class);
                            startActivity(intent);
                            AppUtils.startFromRightToLeft(MakeAnAppoimentActivity.this);

                        } else if (responseBody.getCode() == 999) {

                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();

                        } else {
                            showSnackBar(getActivity(), responseBody.getMessage());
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

    private void setDateTime() {
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                hour = selectedHour;
                minute = selectedMinute;
                new DatePickerDialog(MakeAnAppoimentActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        }, hour, minute, false);
        mTimePicker.show();
    }

    /**
     * Returns true only when both the doctor name and the date/time field have text. Otherwise it
     * shows a message for the first one that is empty and returns false. Schedule and fee checks
     * happen later in the booking handler.
     */
    private boolean makeAppoimentValidation() {
        if (TextUtils.isEmpty(AppUtils.getText(etName))) {

            showSnackBar(getActivity(), getString(R.string.please_enter_doctor_name));
            return false;
        }
        // Non-empty text here means the time picker has run, which in turn means a date was picked
        // and sdf exists.
        if (TextUtils.isEmpty(AppUtils.getText(etDateTime))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_date_time));
            return false;
        }

        return true;
    }
}
