/*
 * Books an appointment with the doctor named in the launching intent, optionally joined by a
 * second connected doctor in the same slot. initView reads the first doctor's fee, flags and
 * weekly hours, seeds doctoridlist and consultfeelist, and calls connectedApi. connectedApi fills
 * the doctor spinner and then starts slotApi, whose response runs slot() and the print methods
 * that turn working hours into 15-minute chips minus booked times. Tapping a chip stores its text
 * in startTime or seondstartTime. The booking button then calls setAppointmentApi directly or goes
 * through walletDialog and makepayment, which books only after a successful payment.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.AddDoctorAdaptor;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.BookSlot.BookSlot;
import com.vellevo.model.BookSlot.Datum;
import com.vellevo.model.ConnectedDoctor;
import com.vellevo.model.DoctorModel;
import com.vellevo.model.DoctorModelWithFree;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All booking state lives in plain fields shared by the click listeners and the Retrofit
 * callbacks, which Retrofit delivers on the Android main thread, so the fields are read and
 * written without locking.
 */
public class MakeAnTimeAppoimentActivity extends BaseActivity {
    /**
     * Shows the name from the NAME extra; makeAppoimentValidation refuses to book while this text
     * is empty.
     */
    @BindView(R.id.et_name)
    AppCompatTextView etName;
    /**
     * Holds the appointment date as yyyy-MM-dd text. initView sets it to tomorrow and the date
     * picker replaces it. Every slot, payment and booking request reads it back through
     * AppUtils.getText, and slot() parses it with a yyyy-MM-dd formatter, so its format must stay
     * exactly that.
     */
    @BindView(R.id.et_date_time)
    AppCompatEditText etDateTime;
    /**
     * Holds the first doctor's slot chips. slot() hides it and shows txtTimeSlot when the weekday
     * has no hours or today's hours are over; only the date picker makes it visible again.
     */
    @BindView(R.id.chipGroup)
    ChipGroup chipGroup;
    /**
     * Holds the second doctor's chips. They are removed whenever the checkbox is unchecked,
     * spinner row 0 is picked, another doctor is picked or a new date is chosen.
     */
    @BindView(R.id.chipGroupSecond)
    ChipGroup chipGroupSecond;
    @BindView(R.id.btn_make_an_Appoiment)
    AppCompatButton btn_make_an_Appoiment;
    /**
     * Gates the second doctor. Checking it only enables the spinner, while unchecking clears the
     * second doctor's time, flags and chips through the listener set in initView.
     */
    @BindView(R.id.cb_adddoctor)
    AppCompatCheckBox cb_adddoctor;
    /**
     * Lists the connected doctors. The selection listener reads list at position - 1, so row 0
     * stands for no doctor and row n for list entry n - 1.
     */
    @BindView(R.id.sp_adddoctor)
    AppCompatSpinner sp_adddoctor;
    /**
     * Shown in place of chipGroup when slot() finds no hours for the weekday, or the date is today
     * and the span is already over.
     */
    @BindView(R.id.txt_timeSlot)
    AppCompatTextView txtTimeSlot;
    /**
     * Same role as txtTimeSlot, for the second doctor's chip group.
     */
    @BindView(R.id.txt_timeSlot_second)
    AppCompatTextView txtTimeSlotSecond;
    /**
     * Hidden together with the second doctor's chips each time they are cleared.
     */
    @BindView(R.id.txt_second_selectTime)
    AppCompatTextView txtSecondDoctorSelectTime;
    /**
     * Built from list when connectedApi succeeds, and rebuilt on every uncheck, which puts the
     * spinner back on its first row.
     */
    AddDoctorAdaptor adapter;
    /**
     * Doctors offered for the second slot, appended once by connectedApi with the first doctor
     * removed. Its order must match the adapter rows after row 0.
     */
    ArrayList<ConnectedDoctor.Datum> list = new ArrayList<>();
    /**
     * Booked appointments for the current date, reloaded by slotApi() for the first doctor and
     * added to for the second, and read by the print methods.
     */
    ArrayList<Datum> bookslotlist = new ArrayList<>();
    DatePickerDialog.OnDateSetListener date;
    /**
     * Doctors sent as payment_array by setAppointmentApi. Entry 0 is the first doctor added in
     * initView. The booking branches and walletDialog may append the second, and the list size
     * decides conferance_call.
     */
    ArrayList<DoctorModel> doctoridlist = new ArrayList<>();
    /**
     * Fee entries sent as payment_array by makepayment. The first doctor has an entry only when
     * his qrscan is "true" or his flag is Y; walletDialog appends the second doctor's entry.
     */
    ArrayList<DoctorModelWithFree> consultfeelist = new ArrayList<>();
    /**
     * How many entries of consultfeelist are the first doctor's (0 or 1, set in initView). Each
     * booking press starts again from these.
     */
    int firstDoctorFees;
    /**
     * Replaced on every date pick with a US-locale formatter of myFormat. dateToStr uses the same
     * pattern, so the two texts can be compared with equals.
     */
    SimpleDateFormat sdf;
    /**
     * Reused across date picks. Only year, month and day are overwritten, and only the date part
     * is formatted, so the time of day it carries has no effect.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Today's date as yyyy-MM-dd, computed once in initView. The booking code compares it with
     * dateselected, which stays null until the picker is used, so the default date of tomorrow
     * never counts as today.
     */
    String dateToStr;
    /**
     * First doctor's id from the DOCTORID extra, 0 when absent. It is compared with connected
     * doctors' ids to drop him from list, and its decimal text picks his entries in bookslotlist.
     */
    int doctorid;
    /**
     * Pattern of the formatter built on each date pick.
     */
    String myFormat = "yyyy-MM-dd";
    /**
     * startTime and seondstartTime hold the tapped chip texts. appointment_check and
     * appointment_check_first are the first and second doctor's Y or N fee flags, and qrscan and
     * secondqrscan are compared with "true". Timing fields ending in 1 serve Monday to Friday, 2
     * Saturday and 3 Sunday; those ending in _sd belong to the second doctor. consultfee has no
     * initial value and is filled only from the intent.
     */
    String startTime = "", seondstartTime = "", appointment_check = "", appointment_check_first = "", consultfee,
            consultfeesecounddoctor = "", doctoridsecound = "", dateselected, times = "", qrscan = "", working_week_start_day1 = "", associaetype = "",
            hospital_id = "", secondassociatetype = "", secondhospitalid = "", secondqrscan = "",
            working_week_start_day2 = "", working_week_start_day3 = "", morning_start_time1 = "", morning_start_time2 = "",
            morning_start_time3 = "", morning_end_time1 = "", morning_end_time2 = "", morning_end_time3 = "",
            evening_start_time1 = "", evening_start_time2 = "", evening_start_time3 = "", evening_end_time1 = "",
            evening_end_time2 = "", evening_end_time3 = "", working_week_start_day1_sd = "", working_week_start_day2_sd = "",
            working_week_start_day3_sd = "", morning_start_time1_sd = "", morning_start_time2_sd = "",
            morning_start_time3_sd = "", morning_end_time1_sd = "", morning_end_time2_sd = "", morning_end_time3_sd = "",
            evening_start_time1_sd = "", evening_start_time2_sd = "", evening_start_time3_sd = "", evening_end_time1_sd = "",
            evening_end_time2_sd = "", evening_end_time3_sd = "";


    /**
     * First doctor's slot labels as HH:mm text, in the order the print methods build them. Each
     * label's index becomes its chip id.
     */
    List<String> timeSlotList = new ArrayList<>();
    /**
     * Second doctor's labels, built the same way. They are cleared before each newly picked doctor
     * or date, since the print methods only append.
     */
    List<String> secondTimeSlotList = new ArrayList<>();

    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    /**
     * Created in initView and shown by the right header icon.
     */
    TockenDialog dialog;

    /**
     * Layout and binding come before initView because initView writes to the bound views at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the annotated views in
        // the inflated layout.
        setContentView(R.layout.activity_make_an_time_appoiment);
        ButterKnife.bind(this);
        timeSlotList.clear();
        secondTimeSlotList.clear();
        initView();
    }

    /**
     * Handles the five clickable views. Cancel and the left icon close the screen, the date field
     * opens the picker, and the right icon shows the token dialog. The booking button picks
     * between booking at once and paying first, from the two doctors' scan and fee flags.
     */
    @OnClick({R.id.btn_cancel, R.id.et_date_time, R.id.btn_make_an_Appoiment, R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.et_date_time:
                selectTime();
                break;
            case R.id.btn_make_an_Appoiment:
                // The branches below add the second doctor, so each press starts from the first
                // doctor alone and sends the doctors chosen now, once each.
                doctoridlist.subList(1, doctoridlist.size()).clear();
                consultfeelist.subList(firstDoctorFees, consultfeelist.size()).clear();
                // Both doctors have a chosen time. addSecondChip stores a second time only while
                // startTime is set, so a second time alone never reaches this branch.
                if (startTime.length() > 0 && seondstartTime.length() > 0) {
                    // Both labels must be the same text, so the two doctors share one slot.
                    // Example: 10:15 and 10:15 go on; 10:15 and 10:30 show the same-slot message
                    // and send nothing.
                    if (startTime.equalsIgnoreCase(seondstartTime)) {
                        // A failed validation has already shown its message, and the press ends
                        // without any request.
                        if (makeAppoimentValidation()) {

                            // True only when the picker was used to choose today, since
                            // dateselected stays null otherwise. For each combination of flags
                            // this branch and the other one end in the same call; the exclusive
                            // checks are only in another order, and this one returns early.
                            if (dateToStr.equals(dateselected)) {
                                // Both doctors were scanned. walletDialog appends the second
                                // doctor to doctoridlist and consultfeelist because secondqrscan
                                // is "true". The payment then holds both fee entries, and the
                                // booking covers both doctors.
                                if (qrscan.equalsIgnoreCase("true") && secondqrscan.equalsIgnoreCase("true")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else if (qrscan.equalsIgnoreCase("true")) {
                                    if (secondqrscan.equalsIgnoreCase("true")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else {
                                        // The second doctor is neither scanned nor flagged Y, so
                                        // walletDialog adds him to neither list. The payment and
                                        // the booking then cover the first doctor only.
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee));
                                    }
                                } else if (secondqrscan.equalsIgnoreCase("true")) {
                                    if (qrscan.equalsIgnoreCase("true")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee));
                                    }
                                } else if (appointment_check.equalsIgnoreCase("N") && appointment_check_first.equalsIgnoreCase("N")) {
                                    // Neither doctor is charged. The second doctor is appended to
                                    // doctoridlist and the booking goes out at once with no
                                    // payment step. setAppointmentApi then sends conferance_call Y
                                    // and the sum of both fee texts as amount.
                                    DoctorModel doctorModel = new DoctorModel();

                                    doctorModel.setDoctor_id(doctoridsecound);
                                    doctorModel.setHospital_id(secondhospitalid);
                                    doctorModel.setAssociated_type(secondassociatetype);
                                    doctoridlist.add(doctorModel);
                                    setAppointmentApi();
                                }
                                // These checks continue the else-if chain above, so they are
                                // tested only when no branch of that chain has run.
                                else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("N")) {
                                    // First doctor charged, second free. The second doctor is
                                    // appended here because walletDialog appends him only for a Y
                                    // flag or a scan. The payment therefore holds just the first
                                    // doctor's fee entry, and the booking covers both.
                                    int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int fee = Integer.parseInt(consultfee);

                                    DoctorModel doctorModel = new DoctorModel();

                                    doctorModel.setDoctor_id(doctoridsecound);
                                    doctorModel.setHospital_id(secondhospitalid);
                                    doctorModel.setAssociated_type(secondassociatetype);
                                    doctoridlist.add(doctorModel);
                                    walletDialog(balance, fee);
                                    return;
                                }

                                else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                    // Both flagged Y. walletDialog adds the second doctor to both
                                    // lists, so both fee entries go to the payment before both
                                    // doctors are booked.
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    return;
                                }
                                else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                    // The second doctor is flagged Y and the first is not.
                                    // walletDialog adds the second doctor to both lists.
                                    // consultfeelist has no first-doctor entry here, so only the
                                    // second fee is paid, yet both doctors are booked.
                                    int fee = Integer.parseInt(consultfeesecounddoctor);
                                    int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    walletDialog(balance, fee);
                                    return;
                                }

                                else if (appointment_check.equalsIgnoreCase("Y")) {
                                    // The first doctor is flagged Y, and the second's flag is
                                    // neither Y nor N. walletDialog appends nothing for the second
                                    // doctor, so only the first is paid for and booked.
                                    int fee = Integer.parseInt(consultfee);
                                    int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    walletDialog(balance, fee);
                                    return;
                                }

                                else if (doctoridlist.size() == 1) {
                                    if (appointment_check.equalsIgnoreCase("N")) {
                                        setAppointmentApi();
                                    } else {
                                        int fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                        int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                        walletDialog(balance, fee);
                                    }

                                }
                            } else {

                                // Same outcome as the today branch for every flag combination,
                                // tested without early returns; the break after the whole chain
                                // ends the press.
                                if (qrscan.equalsIgnoreCase("true") && secondqrscan.equalsIgnoreCase("true")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));

                                } else if (qrscan.equalsIgnoreCase("true")) {
                                    if (secondqrscan.equalsIgnoreCase("true")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));

                                    } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee));
                                    }
                                } else if (secondqrscan.equalsIgnoreCase("true")) {
                                    if (qrscan.equalsIgnoreCase("true")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                    } else {
                                        walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee));
                                    }
                                } else if (appointment_check.equalsIgnoreCase("N") && appointment_check_first.equalsIgnoreCase("N")) {
                                    // As in the today branch: no charge for either doctor, the
                                    // second is appended and the booking goes out at once with
                                    // conferance_call Y.
                                    DoctorModel doctorModel = new DoctorModel();

                                    doctorModel.setDoctor_id(doctoridsecound);
                                    doctorModel.setHospital_id(secondhospitalid);
                                    doctorModel.setAssociated_type(secondassociatetype);
                                    doctoridlist.add(doctorModel);
                                    setAppointmentApi();
                                } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                    // As in the today branch: walletDialog adds the second doctor
                                    // to both lists and both fees are paid before both are booked.
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("N")) {
                                    // As in the today branch: the second doctor goes only into
                                    // doctoridlist, so just the first doctor's fee is paid and
                                    // both are booked.
                                    int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    int fee = Integer.parseInt(consultfee);

                                    DoctorModel doctorModel = new DoctorModel();

                                    doctorModel.setDoctor_id(doctoridsecound);
                                    doctorModel.setHospital_id(secondhospitalid);
                                    doctorModel.setAssociated_type(secondassociatetype);
                                    doctoridlist.add(doctorModel);
                                    walletDialog(balance, fee);
                                } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                    // The second doctor's Y flag makes walletDialog add him to
                                    // both lists. Without a first-doctor fee entry, only the
                                    // second fee is paid.
                                    int fee = Integer.parseInt(consultfeesecounddoctor);
                                    int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    walletDialog(balance, fee);

                                } else if (appointment_check.equalsIgnoreCase("Y")) {
                                    // The first doctor alone is paid for. walletDialog adds
                                    // nothing, since the second doctor is neither scanned nor
                                    // flagged Y.
                                    int fee = Integer.parseInt(consultfee);
                                    int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    walletDialog(balance, fee);

                                } else if (doctoridlist.size() == 1) {
                                    // With appointment_check N the first doctor alone is booked
                                    // with no payment; doctoridlist holds just him after the trim.
                                    if (appointment_check.equalsIgnoreCase("N")) {
                                        setAppointmentApi();
                                    } else {
                                        int fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                        int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                        walletDialog(balance, fee);
                                    }

                                }

                            }

                        }
                    } else {
                        // The two times differ. Nothing is sent, and both selections stay as they
                        // are, so another tap on either chip group can make them equal.
                        showSnackBar(getActivity(), getString(R.string.please_select_same_slot));

                    }

                } else if (startTime.length() > 0) {
                    // Only the first doctor has a time. Validation failure shows its own message
                    // and sends nothing.
                    if (makeAppoimentValidation()) {

                        // Today was chosen with the picker and the box is unchecked. Unlike the
                        // last branch, this chain has no case for a first flag Y with a second
                        // flag N, so that pair falls to the plain Y case and the second doctor is
                        // not appended.
                        if (dateToStr.equals(dateselected) && !cb_adddoctor.isChecked()) {
                            // After an uncheck, secondqrscan and appointment_check_first are
                            // empty, so with the box unchecked these scan tests hinge on qrscan. A
                            // scanned first doctor then pays his own fee entry only.
                            if (qrscan.equalsIgnoreCase("true") && secondqrscan.equalsIgnoreCase("true")) {
                                walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                            } else if (qrscan.equalsIgnoreCase("true")) {
                                if (secondqrscan.equalsIgnoreCase("true")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee));
                                }
                            } else if (secondqrscan.equalsIgnoreCase("true")) {
                                if (qrscan.equalsIgnoreCase("true")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee));
                                }
                            } else if (appointment_check.equalsIgnoreCase("N") && appointment_check_first.equalsIgnoreCase("N")) {
                                DoctorModel doctorModel = new DoctorModel();

                                doctorModel.setDoctor_id(doctoridsecound);
                                doctorModel.setHospital_id(secondhospitalid);
                                doctorModel.setAssociated_type(secondassociatetype);
                                doctoridlist.add(doctorModel);
                                setAppointmentApi();
                            } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                            } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                int fee = Integer.parseInt(consultfeesecounddoctor);
                                int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                walletDialog(balance, fee);

                            } else if (appointment_check.equalsIgnoreCase("Y")) {
                                // First doctor flagged Y. walletDialog adds nothing for a second
                                // doctor, so the payment holds only his fee entry, and the booking
                                // follows a successful payment.
                                int fee = Integer.parseInt(consultfee);
                                int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                walletDialog(balance, fee);

                            } else if (doctoridlist.size() == 1) {
                                // The usual single-doctor case with flag N lands here once no
                                // earlier case matched. The booking goes out at once;
                                // setAppointmentApi sends conferance_call N with consultfee as
                                // amount.
                                if (appointment_check.equalsIgnoreCase("N")) {
                                    setAppointmentApi();
                                } else {
                                    int fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    walletDialog(balance, fee);
                                }

                            }

                        } else if (cb_adddoctor.isChecked()) {

                            // The box is checked but no second time was tapped. Only a toast is
                            // shown, and nothing is sent until a second chip is chosen or the box
                            // is unchecked.
                            Toast.makeText(getApplicationContext(), "Please select second doctor time slot", Toast.LENGTH_SHORT).show();


                        } else {
                            // Default date, or a picked date other than today, with the box
                            // unchecked. The cases match the chain above, plus the Y and N pair,
                            // which appends whatever second-doctor fields remain before paying.
                            if (qrscan.equalsIgnoreCase("true") && secondqrscan.equalsIgnoreCase("true")) {
                                walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                            } else if (qrscan.equalsIgnoreCase("true")) {
                                if (secondqrscan.equalsIgnoreCase("true")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee));
                                }
                            } else if (secondqrscan.equalsIgnoreCase("true")) {
                                if (qrscan.equalsIgnoreCase("true")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                                } else {
                                    walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee));
                                }
                            } else if (appointment_check.equalsIgnoreCase("N") && appointment_check_first.equalsIgnoreCase("N")) {
                                DoctorModel doctorModel = new DoctorModel();

                                doctorModel.setDoctor_id(doctoridsecound);
                                doctorModel.setHospital_id(secondhospitalid);
                                doctorModel.setAssociated_type(secondassociatetype);
                                doctoridlist.add(doctorModel);
                                setAppointmentApi();
                            } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("Y")) {
                                walletDialog(MySharedPreferences.getMySharedPreferences().getWalletBalance(), Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor));
                            } else if (appointment_check.equalsIgnoreCase("Y") && appointment_check_first.equalsIgnoreCase("N")) {
                                int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                int fee = Integer.parseInt(consultfee);

                                DoctorModel doctorModel = new DoctorModel();

                                doctorModel.setDoctor_id(doctoridsecound);
                                doctorModel.setHospital_id(secondhospitalid);
                                doctorModel.setAssociated_type(secondassociatetype);
                                doctoridlist.add(doctorModel);
                                walletDialog(balance, fee);
                            } else if (appointment_check_first.equalsIgnoreCase("Y")) {
                                int fee = Integer.parseInt(consultfeesecounddoctor);
                                int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                walletDialog(balance, fee);

                            } else if (appointment_check.equalsIgnoreCase("Y")) {
                                int fee = Integer.parseInt(consultfee);
                                int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                walletDialog(balance, fee);

                            } else if (doctoridlist.size() == 1) {
                                if (appointment_check.equalsIgnoreCase("N")) {
                                    setAppointmentApi();
                                } else {
                                    int fee = Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor);
                                    int balance = MySharedPreferences.getMySharedPreferences().getWalletBalance();
                                    walletDialog(balance, fee);
                                }

                            }
                        }

                    }
                } else {
                    // No first time was chosen. The press ends here whatever the second-doctor
                    // state is.
                    showSnackBar(getActivity(), getString(R.string.please_select_timeslot));
                }
                break;
            case R.id.ivLeft:
                // Closes the screen and plays the left-to-right transition. No booking state is
                // kept.
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                // The dialog built in initView is shown again on each tap.
                dialog.show();
                break;
        }
    }

    /**
     * Builds one chip for the second doctor. It is inflated with chipGroupSecond only as the
     * layout parent for its params and added to level by hand. Its id and tag are the list index,
     * so ids start from 0, as in the first group.
     */
    private void addSecondChip(int i, String chipName, ChipGroup level) {

        // findViewById reads the chip out of the inflated row layout, so row_clip must contain a
        // Chip with id chips_item_filter.
        Chip lChip = (Chip) LayoutInflater.from(this).inflate(R.layout.row_clip, chipGroupSecond, false).findViewById(R.id.chips_item_filter);

        // Add tags.
        lChip.setText(chipName);
        lChip.setId(i);
        lChip.setTag(i);


        // Add listener.
        lChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// A second time is accepted only after a first one. Otherwise the whole second-doctor choice is
// undone: chips removed, box unchecked and spinner disabled. Unchecking also runs the box
// listener, which clears his time and flags.
if (startTime.length()>0){
    seondstartTime = lChip.getText().toString();
}else {
    chipGroupSecond.removeAllViews();
    txtSecondDoctorSelectTime.setVisibility(View.GONE);
    cb_adddoctor.setChecked(false);
    sp_adddoctor.setEnabled(false);
    showSnackBar(getActivity(), getString(R.string.please_select_firstdoctor_timeslot));
}
            }
        });

        level.addView(lChip);
    }

    /**
     * Builds one first-doctor chip. Tapping it overwrites startTime with the label, so the last
     * tap wins, and nothing else changes until the booking button is pressed.
     */
    private void addChip(int i, String chipName, ChipGroup group) {
        Chip lChip = (Chip) LayoutInflater.from(this).inflate(R.layout.row_clip, chipGroup, false).findViewById(R.id.chips_item_filter);
        // Add tags.
        lChip.setText(chipName);
        lChip.setId(i);
        lChip.setTag(i);
        // Add listener.
        lChip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startTime = lChip.getText().toString();

            }
        });

        group.addView(lChip);
    }

    /**
     * Loads the patient's connected doctors for the spinner and then starts the first doctor's
     * slot load. slotApi runs after any response, with or without a usable list. After onFailure,
     * or with no network, it does not run and no chips appear until a date is picked.
     */
    private void connectedApi() {
        if (AppUtils.isConnectedToInternet(MakeAnTimeAppoimentActivity.this)) {
            showProgressDialog(getActivity());
            // Request keys as the server reads them. accosited_type is the fixed text Individual
            // on every call.
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("accosited_type", "Individual");


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Logged through requestForLog, so the token and device id are left out of the log.
            Log.e("Connect_doctor--->", requestForLog(object));
            // The org.json object is re-parsed as a Gson JsonObject through its text, because the
            // Retrofit method takes Gson's type.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<ConnectedDoctor> call = RetrofitRestClient_Encryption.getInstance().getConnectedDoctor(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<ConnectedDoctor>() {
                @Override
                public void onResponse(Call<ConnectedDoctor> call, Response<ConnectedDoctor> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        ConnectedDoctor responseBody = response.body();
                        // requireNonNull turns an empty body into a NullPointerException inside
                        // the callback, rather than a message.
                        if (Objects.requireNonNull(responseBody).getCode() == 200) {
                            // list is appended to, not replaced; initView is the only caller, so
                            // it is filled once per screen.
                            list.addAll(responseBody.getData());

                            // Drop the current doctor from the doctors that can be added
                            for (int i = 0; i < list.size(); i++) {
                                if (doctorid == list.get(i).getUserId()) {
                                    list.remove(i);
                                    // Stepping the index back keeps the entry that moved into
                                    // position i from being skipped when two matching entries sit
                                    // side by side.
                                    i--;
                                }
                            }

                            // The adapter reads list, and the selection listener maps its rows
                            // back to list with position - 1.
                            adapter = new AddDoctorAdaptor(MakeAnTimeAppoimentActivity.this, list);
                            sp_adddoctor.setAdapter(adapter);
                            // The return skips the slotApi call at the end, so slots load exactly
                            // once on this path too.
                            slotApi();
                            return;
                        } else if (Objects.requireNonNull(responseBody).getCode() == 999) {
                            // On code 999 the user is logged out; slotApi below still runs
                            // afterwards.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                              Toast.makeText(getActivity(), responseBody.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                    // Reached for every response that is not code 200, so the first doctor's slots
                    // still load even without a second-doctor list.
                    slotApi();
                }

                @Override
                public void onFailure(Call<ConnectedDoctor> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            // Offline: neither the doctor list nor the slots load. Picking a date later retries
            // the slot request, but not the doctor list.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }

    }

    /**
     * Reloads the first doctor's booked slots and then rebuilds his chips. Any second doctor's
     * entries are dropped here too, which suits the only other caller, the date picker, since it
     * also clears the second doctor.
     */
    private void slotApi() {
        if (AppUtils.isConnectedToInternet(MakeAnTimeAppoimentActivity.this)) {
            // Cleared only when online; offline, the request below sends nothing and only shows a
            // message, so the old entries stay.
            bookslotlist.clear();
        }
        // Passing slot as the callback means chips are built only after his booked times have
        // reached bookslotlist.
        slotApi(hospital_id, String.valueOf(doctorid), this::slot);
    }

    /**
     * Adds a doctor's booked slots on the date in etDateTime to bookslotlist, then builds his
     * chips through showSlots.
     */
    private void slotApi(String hospitalId, String doctorId, Runnable showSlots) {
        if (AppUtils.isConnectedToInternet(MakeAnTimeAppoimentActivity.this)) {
            showProgressDialog(getActivity());
            JSONObject object = new JSONObject();
            try {
                // hospital_id is left out of the request when it is null or empty.
                if (hospitalId != null && hospitalId.length() > 0) {
                    object.put("hospital_id", hospitalId);
                }
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // The date is read from etDateTime when the request is built, so the callback's
                // chips belong to the date shown at that moment.
                object.put("appointment_date", AppUtils.getText(etDateTime));
                object.put("dr_user_id", doctorId);

            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("AppointmentSloatApi--->", requestForLog(object));
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());

            Call<BookSlot> call = RetrofitRestClient_Encryption.getInstance().appoinmentSlot_Api(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<BookSlot>() {
                @Override
                public void onResponse(Call<BookSlot> call, Response<BookSlot> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        BookSlot responseBody = response.body();
                        if (Objects.requireNonNull(responseBody).getCode() == 200) {
                            // Entries are appended. A second doctor's load keeps the first
                            // doctor's entries, and the print methods tell them apart by doctor
                            // id.
                            bookslotlist.addAll(responseBody.getData());
                        } else if (Objects.requireNonNull(responseBody).getCode() == 999) {
                            // On code 999 the user is logged out, but the callback still runs
                            // showSlots afterwards.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }

                    } else {
                        showSnackBar(getActivity(), response.message());

                    }
                    // The chips are built after any response, including codes other than 200 and
                    // HTTP errors. In those cases nothing of this doctor's is filtered out.
                    showSlots.run();
                }

                @Override
                public void onFailure(Call<BookSlot> call, Throwable t) {
                    hideProgressDialog();
                    // On failure no chips are built.
                    getMethodFailure(t);
                }
            });
        } else {
            // Offline: no request and no chips, only the message.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }

    }

    /**
     * Reads the first doctor's data from the launching intent, seeds doctoridlist and
     * consultfeelist, sets the date to tomorrow, wires the second-doctor controls and starts
     * loading with connectedApi. It must run after ButterKnife.bind, since it writes to the bound
     * views.
     */
    private void initView() {
        Intent intent = getIntent();
        dialog = new TockenDialog(MakeAnTimeAppoimentActivity.this);
        /*Header title set*/
        txtHeaderTitle.setText(R.string.make_an_appointment);
        if (intent != null) {
            // getStringExtra returns null for a missing key. appointment_check and qrscan are
            // dereferenced below, so both extras must be present. The timing extras are compared
            // with equals in slot(), so a missing one ends slot() in its catch with no chips and
            // no message.
            appointment_check = intent.getStringExtra("Appointment_check");
            // A missing DOCTORID gives 0.
            doctorid = intent.getIntExtra("DOCTORID", 0);
            hospital_id = intent.getStringExtra("HOSPITAL_ID");
            associaetype = intent.getStringExtra("ASSOCIATETYPE");
            etName.setText(intent.getStringExtra("NAME"));
            // Read from the same intent as the rest. setAppointmentApi sends it as amount and
            // parses it as an integer for two-doctor bookings.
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
            // The first doctor becomes entry 0 of doctoridlist; each booking press trims the list
            // back to this entry. String.valueOf turns a missing HOSPITAL_ID into the text "null"
            // here, while the fee entry below keeps the raw value.
            DoctorModel doctorModel = new DoctorModel();


            doctorModel.setDoctor_id(String.valueOf(doctorid));
            doctorModel.setHospital_id(String.valueOf(hospital_id));
            doctorModel.setAssociated_type(associaetype);
            doctoridlist.add(doctorModel);
            // A scanned or Y-flagged doctor is charged, so only then does he get a fee entry.
            // Example: qrscan "false" and flag N give no entry, and firstDoctorFees becomes 0.
            if (qrscan.equalsIgnoreCase("true") || appointment_check.equalsIgnoreCase("Y")) {
                DoctorModelWithFree doctorModelWithFree = new DoctorModelWithFree();
                doctorModelWithFree.setDoctor_id(String.valueOf(doctorid));
                doctorModelWithFree.setAmount(consultfee);
                doctorModelWithFree.setHospital_id(hospital_id);
                doctorModelWithFree.setAssociated_type(associaetype);
                consultfeelist.add(doctorModelWithFree);
            }
            firstDoctorFees = consultfeelist.size();


            Calendar cal_over = Calendar.getInstance();

            // The date to show (tomorrow)
            cal_over.add(Calendar.DAY_OF_YEAR, 1);
            // The default date is tomorrow, so dateselected stays unequal to dateToStr until the
            // picker sets a date.
            Date date2 = cal_over.getTime();
            DateFormat outputformat = new SimpleDateFormat("yyyy-MM-dd");
            String output = outputformat.format(date2);
            etDateTime.setText(String.valueOf(output));

        }

        // Today's date, computed once with the same pattern as dateselected, so equals can compare
        // the two texts.
        Date c = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateToStr = sdf.format(c);

        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

            }
        };
        // The spinner stays disabled until the box is checked.
        sp_adddoctor.setEnabled(false);

        // Checking only enables the spinner. A second doctor's slots load only when a spinner row
        // is picked.
        cb_adddoctor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {

                    sp_adddoctor.setEnabled(true);
                } else {
                    // Unchecking drops every second-doctor slot and chip, and the second doctor
                    // from the booking and payment.
                    seondstartTime = "";
                    appointment_check_first = "";
                    secondqrscan = "";
                    secondTimeSlotList.clear();
                    chipGroupSecond.removeAllViews();
                    txtSecondDoctorSelectTime.setVisibility(View.GONE);
                    sp_adddoctor.setEnabled(false);
                    // A new adapter puts the spinner back on its first row, so checking the box
                    // again starts with no second doctor.
                    adapter = new AddDoctorAdaptor(MakeAnTimeAppoimentActivity.this, list);
                    sp_adddoctor.setAdapter(adapter);

                }

            }
        });
        // A picked row loads that doctor's data and slots; onNothingSelected does nothing.
        sp_adddoctor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Row 0 stands for no doctor, so only later rows map to list.
                if (position > 0) {
                    ConnectedDoctor.Datum datum = list.get(position - 1);
                    chipGroupSecond.removeAllViews();
                    secondTimeSlotList.clear();
                    // Each value overwrites the previous doctor's. Unchecking resets
                    // appointment_check_first and secondqrscan, but consultfeesecounddoctor and
                    // the ids stay until another doctor is picked.
                    appointment_check_first = datum.getAppoinment_check();
                    consultfeesecounddoctor = datum.getConsultantFee();
                    doctoridsecound = String.valueOf(datum.getUserId());
                    secondhospitalid = datum.getHospital_id();
                    secondassociatetype = datum.getAccositedType();
                    secondqrscan = datum.getQrscan();
                    // Timing fields from an earlier doctor are cleared first.
                    working_week_start_day1_sd = working_week_start_day2_sd = working_week_start_day3_sd = "";
                    morning_start_time1_sd = morning_start_time2_sd = morning_start_time3_sd = "";
                    morning_end_time1_sd = morning_end_time2_sd = morning_end_time3_sd = "";
                    evening_start_time1_sd = evening_start_time2_sd = evening_start_time3_sd = "";
                    evening_end_time1_sd = evening_end_time2_sd = evening_end_time3_sd = "";

                    // With an empty weeklytiming no slot request is made; his old chips were
                    // removed above, so his group stays empty.
                    if (datum.getWeeklytiming().size() > 0) {
                        for (int i = 0; i < datum.getWeeklytiming().size(); i++) {
                            // Index 0 fills the Monday-to-Friday set, index 1 the Saturday set,
                            // and every later index the Sunday set, so a fourth entry overwrites
                            // the third. slotSecondDoctor chooses a set by weekday, so the list's
                            // order decides which hours serve which days.
                            if (i == 0) {
                                working_week_start_day1_sd = datum.getWeeklytiming().get(i).getWorkingWeekStartDay();
                                morning_start_time1_sd = datum.getWeeklytiming().get(i).getMorningStartTime();
                                morning_end_time1_sd = datum.getWeeklytiming().get(i).getMorningEndTime();
                                evening_start_time1_sd = datum.getWeeklytiming().get(i).getEveningStartTime();
                                evening_end_time1_sd = datum.getWeeklytiming().get(i).getEveningEndTime();
                            } else if (i == 1) {
                                working_week_start_day2_sd = datum.getWeeklytiming().get(i).getWorkingWeekStartDay();
                                morning_start_time2_sd = datum.getWeeklytiming().get(i).getMorningStartTime();
                                morning_end_time2_sd = datum.getWeeklytiming().get(i).getMorningEndTime();
                                evening_start_time2_sd = datum.getWeeklytiming().get(i).getEveningStartTime();
                                evening_end_time2_sd = datum.getWeeklytiming().get(i).getEveningEndTime();
                            } else {
                                working_week_start_day3_sd = datum.getWeeklytiming().get(i).getWorkingWeekStartDay();
                                morning_start_time3_sd = datum.getWeeklytiming().get(i).getMorningStartTime();
                                morning_end_time3_sd = datum.getWeeklytiming().get(i).getMorningEndTime();
                                evening_start_time3_sd = datum.getWeeklytiming().get(i).getEveningStartTime();
                                evening_end_time3_sd = datum.getWeeklytiming().get(i).getEveningEndTime();
                            }

                        }

                        // Loads the second doctor's booked slots, then rebuilds his chips for the
                        // date currently in etDateTime.
                        slotApi(secondhospitalid, doctoridsecound, MakeAnTimeAppoimentActivity.this::slotSecondDoctor);

                    }

                } else {
                    // Picking row 0 clears the second doctor's slots. The spinner is already on row
                    // 0: a fresh adapter here would select row 0 again and loop without end.
                    secondTimeSlotList.clear();
                    chipGroupSecond.removeAllViews();
                    txtSecondDoctorSelectTime.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Called after the listeners are set, so the adapter it installs already reports
        // selections to them.
        connectedApi();

    }

    /**
     * Chooses the first doctor's hours for the weekday of etDateTime and hands them to
     * printMorningTimeSlots: set 1 for Monday to Friday, set 2 for Saturday, set 3 for Sunday. A
     * date other than today gets every label. For today the span must not be over, or txtTimeSlot
     * replaces the chips.
     */
    public void slot() {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The date text is parsed with yyyy-MM-dd; a ParseException lands in the catch at the
            // end.
            c.setTime(sdf.parse(AppUtils.getText(etDateTime)));
            Date localTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            // Today's date as text, compared with the etDateTime text to decide whether the
            // current time limits the slots.
            String date6 = sdf1.format(localTime);


            // All seven Calendar weekday constants are covered by the cases below.
            int day = c.get(Calendar.DAY_OF_WEEK);

            switch (day) {
                case Calendar.MONDAY:
                case Calendar.TUESDAY:
                case Calendar.WEDNESDAY:
                case Calendar.THURSDAY:
                case Calendar.FRIDAY:

                    // The current moment, passed to isTimeBetweenTwoHours for the today check.
                    Calendar cal = Calendar.getInstance();
                    // Morning and evening both set: one span, from the morning start hour to the
                    // evening end hour, decides whether anything is left today. Example:
                    // 09:00–13:00 and 17:00–20:00 at 14:10 give isTimeBetweenTwoHours(9, 20) true,
                    // and the print methods then drop labels not after 14:10.
                    if (!morning_start_time1.equals("") && !morning_end_time1.equals("") && !evening_start_time1.equals("") && !evening_end_time1.equals("")) {
                        // The result of AppUtils.convertTime is split on ':' for its hour and
                        // parsed as HH:mm by the print methods, so it must be 24-hour text such as
                        // 17:00.
                        String startTime1 = AppUtils.convertTime(morning_start_time1);
                        String endTime1 = AppUtils.convertTime(morning_end_time1);
                        String startTime2 = AppUtils.convertTime(evening_start_time1);
                        String endTime2 = AppUtils.convertTime(evening_end_time1);

                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime2.split(":");
                        // Not today: every label of both spans is built.
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal)) {
                            printMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else {
                            // Today with the span over: only the message is shown, and
                            // timeSlotList stays empty.
                            chipGroup.setVisibility(View.GONE);
                            txtTimeSlot.setVisibility(View.VISIBLE);
                        }
                    } else if (!morning_start_time1.equals("") && !morning_end_time1.equals("")) {
                        // Morning only: the morning start and end hours form the span for the
                        // today check, and no evening span is passed on.
                        String startTime1 = AppUtils.convertTime(morning_start_time1);
                        String endTime1 = AppUtils.convertTime(morning_end_time1);
                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime1.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal)) {
                            printMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else {
                            chipGroup.setVisibility(View.GONE);
                            txtTimeSlot.setVisibility(View.VISIBLE);
                        }
                    } else if (!evening_start_time1.equals("") && !evening_end_time1.equals("")) {
                        // Evening only: the evening hours form the span, and printMorningTimeSlots
                        // passes them straight to printEveningTimeSlots.
                        String startTime2 = AppUtils.convertTime(evening_start_time1);
                        String endTime2 = AppUtils.convertTime(evening_end_time1);
                        String stHourMin[] = startTime2.split(":");
                        String enHourMin[] = endTime2.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal)) {
                            printMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else {
                            chipGroup.setVisibility(View.GONE);
                            txtTimeSlot.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // No usable hours for the weekday: only the message is shown.
                        chipGroup.setVisibility(View.GONE);
                        txtTimeSlot.setVisibility(View.VISIBLE);
                    }
                    break;

                // Saturday reads set 2 with the same three cases as the weekday branch.
                case Calendar.SATURDAY:
                    Calendar cal1 = Calendar.getInstance();
                    // Morning and evening both set: the span runs from the morning start hour to
                    // the evening end hour.
                    if (!morning_start_time2.equals("") && !morning_end_time2.equals("") && !evening_start_time2.equals("") && !evening_end_time2.equals("")) {

                        String startTime1 = AppUtils.convertTime(morning_start_time2);
                        String endTime1 = AppUtils.convertTime(morning_end_time2);
                        String startTime2 = AppUtils.convertTime(evening_start_time2);
                        String endTime2 = AppUtils.convertTime(evening_end_time2);

                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime2.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal1)) {
                            printMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else {
                            chipGroup.setVisibility(View.GONE);
                            txtTimeSlot.setVisibility(View.VISIBLE);
                        }
                    } else if (!morning_start_time2.equals("") && !morning_end_time2.equals("")) {
                        String startTime1 = AppUtils.convertTime(morning_start_time2);
                        String endTime1 = AppUtils.convertTime(morning_end_time2);
                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime1.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal1)) {
                            printMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else {
                            chipGroup.setVisibility(View.GONE);
                            txtTimeSlot.setVisibility(View.VISIBLE);
                        }
                    } else if (!evening_start_time2.equals("") && !evening_end_time2.equals("")) {
                        String startTime2 = AppUtils.convertTime(evening_start_time2);
                        String endTime2 = AppUtils.convertTime(evening_end_time2);
                        String stHourMin[] = startTime2.split(":");
                        String enHourMin[] = endTime2.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal1)) {
                            printMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else {
                            chipGroup.setVisibility(View.GONE);
                            txtTimeSlot.setVisibility(View.VISIBLE);
                        }
                    } else {
                        chipGroup.setVisibility(View.GONE);
                        txtTimeSlot.setVisibility(View.VISIBLE);
                    }
                    break;
                case Calendar.SUNDAY:
                    // Sunday reads set 3 with the same three cases.
                    Calendar cal2 = Calendar.getInstance();

                    // Morning and evening both set: the span runs from the morning start hour to
                    // the evening end hour.
                    if (!morning_start_time3.equals("") && !morning_end_time3.equals("") && !evening_start_time3.equals("") && !evening_end_time3.equals("")) {
                        String startTime1 = AppUtils.convertTime(morning_start_time3);
                        String endTime1 = AppUtils.convertTime(morning_end_time3);
                        String startTime2 = AppUtils.convertTime(evening_start_time3);
                        String endTime2 = AppUtils.convertTime(evening_end_time3);
                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime2.split(":");

                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal2)) {
                            printMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else {
                            chipGroup.setVisibility(View.GONE);
                            txtTimeSlot.setVisibility(View.VISIBLE);
                        }
                    } else if (!morning_start_time3.equals("") && !morning_end_time3.equals("")) {
                        String startTime1 = AppUtils.convertTime(morning_start_time3);
                        String endTime1 = AppUtils.convertTime(morning_end_time3);

                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime1.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal2)) {
                            printMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else {
                            chipGroup.setVisibility(View.GONE);
                            txtTimeSlot.setVisibility(View.VISIBLE);
                        }
                    } else if (!evening_start_time3.equals("") && !evening_end_time3.equals("")) {
                        String startTime2 = AppUtils.convertTime(evening_start_time3);
                        String endTime2 = AppUtils.convertTime(evening_end_time3);
                        String stHourMin[] = startTime2.split(":");
                        String enHourMin[] = endTime2.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal2)) {
                            printMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else {
                            chipGroup.setVisibility(View.GONE);
                            txtTimeSlot.setVisibility(View.VISIBLE);
                        }
                    } else {
                        chipGroup.setVisibility(View.GONE);
                        txtTimeSlot.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        } catch (Exception e) {
            // Any exception, such as unparseable date text, a null timing field or a non-numeric
            // hour, ends here with only a stack trace; chipGroup is left as it was and no message
            // appears.
            e.printStackTrace();
        }
    }

    /**
     * Second-doctor counterpart of slot(). It reads the _sd fields filled from his weeklytiming
     * and writes to chipGroupSecond and txtTimeSlotSecond, and it runs after his booked slots have
     * reached bookslotlist.
     */
    private void slotSecondDoctor() {
        try {
            // The date text is parsed with yyyy-MM-dd; a parse failure lands in the catch at the
            // end with no chips.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            c.setTime(sdf.parse(AppUtils.getText(etDateTime)));
            Date localTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            String date6 = sdf1.format(localTime);

            int day = c.get(Calendar.DAY_OF_WEEK);

            switch (day) {
                case Calendar.MONDAY:
                case Calendar.TUESDAY:
                case Calendar.WEDNESDAY:
                case Calendar.THURSDAY:
                case Calendar.FRIDAY:
                    // Monday to Friday read the set filled from weeklytiming index 0.
                    Calendar cal = Calendar.getInstance();
                    if (!morning_start_time1_sd.equals("") && !morning_end_time1_sd.equals("") && !evening_start_time1_sd.equals("") && !evening_end_time1_sd.equals("")) {
                        String startTime1 = AppUtils.convertTime(morning_start_time1_sd);
                        String endTime1 = AppUtils.convertTime(morning_end_time1_sd);
                        String startTime2 = AppUtils.convertTime(evening_start_time1_sd);
                        String endTime2 = AppUtils.convertTime(evening_end_time1_sd);
                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime2.split(":");

                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal)) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else {
                            // Today with the span over: only the second doctor's message is shown.
                            chipGroupSecond.setVisibility(View.GONE);
                            txtTimeSlotSecond.setVisibility(View.VISIBLE);
                        }
                    } else if (!morning_start_time1_sd.equals("") && !morning_end_time1_sd.equals("")) {
                        String startTime1 = AppUtils.convertTime(morning_start_time1_sd);
                        String endTime1 = AppUtils.convertTime(morning_end_time1_sd);
                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime1.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal)) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else {
                            chipGroupSecond.setVisibility(View.GONE);
                            txtTimeSlotSecond.setVisibility(View.VISIBLE);
                        }
                    } else if (!evening_start_time1_sd.equals("") && !evening_end_time1_sd.equals("")) {
                        String startTime2 = AppUtils.convertTime(evening_start_time1_sd);
                        String endTime2 = AppUtils.convertTime(evening_end_time1_sd);
                        String stHourMin[] = startTime2.split(":");
                        String enHourMin[] = endTime2.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printSecondDoctorMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal)) {
                            printSecondDoctorMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else {
                            chipGroupSecond.setVisibility(View.GONE);
                            txtTimeSlotSecond.setVisibility(View.VISIBLE);
                        }
                    } else {
                        chipGroupSecond.setVisibility(View.GONE);
                        txtTimeSlotSecond.setVisibility(View.VISIBLE);
                    }
                    break;
                // Saturday reads the set filled from weeklytiming index 1.
                case Calendar.SATURDAY:
                    Calendar cal1 = Calendar.getInstance();
                    if (!morning_start_time2_sd.equals("") && !morning_end_time2_sd.equals("") && !evening_start_time2_sd.equals("") && !evening_end_time2_sd.equals("")) {
                        String startTime1 = AppUtils.convertTime(morning_start_time2_sd);
                        String endTime1 = AppUtils.convertTime(morning_end_time2_sd);
                        String startTime2 = AppUtils.convertTime(evening_start_time2_sd);
                        String endTime2 = AppUtils.convertTime(evening_end_time2_sd);
                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime2.split(":");

                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal1)) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else {
                            chipGroupSecond.setVisibility(View.GONE);
                            txtTimeSlotSecond.setVisibility(View.VISIBLE);
                        }
                    } else if (!morning_start_time2_sd.equals("") && !morning_end_time2_sd.equals("")) {
                        String startTime1 = AppUtils.convertTime(morning_start_time2_sd);
                        String endTime1 = AppUtils.convertTime(morning_end_time2_sd);
                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime1.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal1)) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else {
                            chipGroupSecond.setVisibility(View.GONE);
                            txtTimeSlotSecond.setVisibility(View.VISIBLE);
                        }
                    } else if (!evening_start_time2_sd.equals("") && !evening_end_time2_sd.equals("")) {
                        String startTime2 = AppUtils.convertTime(evening_start_time2_sd);
                        String endTime2 = AppUtils.convertTime(evening_end_time2_sd);
                        String stHourMin[] = startTime2.split(":");
                        String enHourMin[] = endTime2.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printSecondDoctorMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal1)) {
                            printSecondDoctorMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else {
                            chipGroupSecond.setVisibility(View.GONE);
                            txtTimeSlotSecond.setVisibility(View.VISIBLE);
                        }
                    } else {
                        chipGroupSecond.setVisibility(View.GONE);
                        txtTimeSlotSecond.setVisibility(View.VISIBLE);
                    }
                    break;

                // Sunday reads the set filled from weeklytiming index 2 or any later index.
                case Calendar.SUNDAY:
                    Calendar cal2 = Calendar.getInstance();
                    if (!morning_start_time3_sd.equals("") && !morning_end_time3_sd.equals("") && !evening_start_time3_sd.equals("") && !evening_end_time3_sd.equals("")) {
                        String startTime1 = AppUtils.convertTime(morning_start_time3_sd);
                        String endTime1 = AppUtils.convertTime(morning_end_time3_sd);
                        String startTime2 = AppUtils.convertTime(evening_start_time3_sd);
                        String endTime2 = AppUtils.convertTime(evening_end_time3_sd);

                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime2.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);

                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal2)) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, startTime2, endTime2, 15);
                        } else {
                            chipGroupSecond.setVisibility(View.GONE);
                            txtTimeSlotSecond.setVisibility(View.VISIBLE);
                        }
                    } else if (!morning_start_time3_sd.equals("") && !morning_end_time3_sd.equals("")) {
                        String startTime1 = AppUtils.convertTime(morning_start_time3_sd);
                        String endTime1 = AppUtils.convertTime(morning_end_time3_sd);
                        String stHourMin[] = startTime1.split(":");
                        String enHourMin[] = endTime1.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal2)) {
                            printSecondDoctorMorningTimeSlots(startTime1, endTime1, "", "", 15);
                        } else {
                            chipGroupSecond.setVisibility(View.GONE);
                            txtTimeSlotSecond.setVisibility(View.VISIBLE);
                        }
                    } else if (!evening_start_time3_sd.equals("") && !evening_end_time3_sd.equals("")) {
                        String startTime2 = AppUtils.convertTime(evening_start_time3_sd);
                        String endTime2 = AppUtils.convertTime(evening_end_time3_sd);
                        String stHourMin[] = startTime2.split(":");
                        String enHourMin[] = endTime2.split(":");
                        if (!date6.equals(AppUtils.getText(etDateTime))) {
                            printSecondDoctorMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else if (isTimeBetweenTwoHours(Integer.parseInt(stHourMin[0]), Integer.parseInt(enHourMin[0]), cal2)) {
                            printSecondDoctorMorningTimeSlots("", "", startTime2, endTime2, 15);
                        } else {
                            chipGroupSecond.setVisibility(View.GONE);
                            txtTimeSlotSecond.setVisibility(View.VISIBLE);
                        }
                    } else {
                        chipGroupSecond.setVisibility(View.GONE);
                        txtTimeSlotSecond.setVisibility(View.VISIBLE);
                    }
                    break;

            }

        } catch (Exception e) {
            // As in slot(), any exception leaves the second group unchanged and shows no message.
            e.printStackTrace();
        }

    }


    /**
     * Builds the first doctor's labels from the morning span. With an evening span it hands over
     * to printEveningTimeSlots, which filters and builds the chips for both spans; otherwise the
     * chips are built here. runOnUiThread runs the body at once when called on the main thread.
     */
    public void printMorningTimeSlots(String startTime, String endTime, String evenstartTime, String eveninStopTime, int minuteInterval) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no morning span, the labels come from the evening span alone, or nothing
                // happens if that is empty too.
                if (!startTime.equals("") && !endTime.equals("")) {
                    List<Time> timings = new ArrayList<Time>(100);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // HH:mm parses to that time on the epoch day in the default time zone, so
                        // all times here compare by time of day only.
                        long st = sdf.parse(startTime).getTime();
                        long et = sdf.parse(endTime).getTime();
                        Time startMyTime = new Time(st);
                        Time endMyTime = new Time(et);
                        timings.add(startMyTime);
                        Date localTime = Calendar.getInstance().getTime();
                        String date6 = sdf1.format(localTime);
                        // The current time is reduced to HH:mm on the same epoch day so it
                        // compares with the slot times by time of day.
                        long result = sdf.parse(sdf.format(localTime)).getTime();
                        Time endLocalTime = new Time(result);
                        Calendar date = Calendar.getInstance();
                        date.setTime(startMyTime);
                        // Steps by minuteInterval while still before the end; the step that
                        // reaches or passes the end is still added. Example: 09:00–10:00 gives
                        // 09:00, 09:15, 09:30, 09:45 and 10:00, and 09:00–09:50 also ends with
                        // 10:00.
                        while (date.getTime().before(endMyTime)) {
                            //As long as we're before end time, keep incrementing by minuteInterval, and adding the element to our array.
                            date.add(Calendar.MINUTE, minuteInterval);
                            Time result1 = new Time(date.getTimeInMillis());
                            timings.add(result1);
                        }

                        SimpleDateFormat s = new SimpleDateFormat("HH:mm");
                        SimpleDateFormat s_min = new SimpleDateFormat("mm");
                        SimpleDateFormat s_hour = new SimpleDateFormat("HH");
                        for (Time timing : timings) {
                            // For today, only labels strictly after the current minute are kept.
                            // Example: at 10:07, 10:00 is dropped and 10:15 is kept.
                            if (date6.equals(AppUtils.getText(etDateTime))) {
                                if (endLocalTime.before(timing)) {
                                    String min = s_min.format(timing);
                                    String hr = s_hour.format(timing);
                                    // Quarter-hour minutes are kept as they are; others are
                                    // rounded up to the next quarter. Example: a span starting
                                    // 09:10 steps 09:10, 09:25, 09:40, 09:55 and yields 09:15,
                                    // 09:30, 09:45, 10:00.
                                    if ((min.equals("00") || min.equals("15") || min.equals("30") || min.equals("45"))) {
                                        timeSlotList.add(String.valueOf(s.format(timing)));

                                    } else {
                                        // Minutes 1 to 14 round to 15, 16 to 29 to 30, and 31 to
                                        // 44 to 45; the hour text keeps its two digits from the
                                        // formatter.
                                        if (Integer.parseInt(min) <= 14) {
                                            timeSlotList.add(hr + ":" + "15");

                                        } else if (Integer.parseInt(min) <= 29) {
                                            timeSlotList.add(hr + ":" + "30");

                                        } else if (Integer.parseInt(min) <= 44) {
                                            timeSlotList.add(hr + ":" + "45");

                                        } else if (Integer.parseInt(min) <= 59) {
                                            // The hour is rebuilt from an int here and padded to
                                            // two digits. 08:50 is added as "09:00".
                                            timeSlotList.add(String.format(Locale.US, "%02d:00", (Integer.parseInt(hr) + 1) % 24));

                                        }
                                    }

                                }

                            } else {
                                // Other dates keep every step, rounded the same way.
                                String min = s_min.format(timing);
                                String hr = s_hour.format(timing);
                                if ((min.equals("00") || min.equals("15") || min.equals("30") || min.equals("45"))) {
                                    timeSlotList.add(String.valueOf(s.format(timing)));

                                } else {
                                    if (Integer.parseInt(min) <= 14) {
                                        timeSlotList.add(hr + ":" + "15");

                                    } else if (Integer.parseInt(min) <= 29) {
                                        timeSlotList.add(hr + ":" + "30");

                                    } else if (Integer.parseInt(min) <= 44) {
                                        timeSlotList.add(hr + ":" + "45");

                                    } else if (Integer.parseInt(min) <= 59) {
                                        timeSlotList.add(String.format(Locale.US, "%02d:00", (Integer.parseInt(hr) + 1) % 24));

                                    }
                                }
                            }

                        }
                        // With an evening span, filtering and chips are left to
                        // printEveningTimeSlots, which first appends to the same timeSlotList.
                        if (!evenstartTime.equals("") && !eveninStopTime.equals("")) {
                            printEveningTimeSlots(evenstartTime, eveninStopTime, 15);

                        } else {


                            // A label is removed when a booked entry has getDoctorID equal to
                            // doctorid's text and getAppointmentTime equal to the label's exact
                            // text; remove drops the first equal label.
                            if (bookslotlist.size() > 0) {
                                for (int i = 0; i < bookslotlist.size(); i++) {
                                    for (int j = 0; j < timeSlotList.size(); j++) {
                                        // Entries of a second doctor share bookslotlist but fail
                                        // this id test.
                                        if (bookslotlist.get(i).getDoctorID().equals(String.valueOf(doctorid))) {
                                            if (timeSlotList.get(j).equals(bookslotlist.get(i).getAppointmentTime())) {
                                                timeSlotList.remove(bookslotlist.get(i).getAppointmentTime());

                                            }
                                        }

                                    }
                                }
                                // Chip ids and tags are positions in the filtered list, so they
                                // change whenever the list is rebuilt.
                                for (int i = 0; i < timeSlotList.size(); i++) {
                                    addChip(i, String.valueOf(timeSlotList.get(i)), chipGroup);

                                }
                            } else {
                                // No booked entries: every label becomes a chip.
                                for (int i = 0; i < timeSlotList.size(); i++) {
                                    addChip(i, String.valueOf(timeSlotList.get(i)), chipGroup);

                                }

                            }
                        }
                    } catch (ParseException e) {
                        // A time text that is not HH:mm stops here with no chips and no message.
                        e.printStackTrace();
                    }
                } else if (!evenstartTime.equals("") && !eveninStopTime.equals("")) {

                    // Evening span only: the evening method builds the labels and the chips.
                    printEveningTimeSlots(evenstartTime, eveninStopTime, 15);

                }
            }
        });

    }

    /**
     * Appends the evening span's labels to timeSlotList after any morning ones, removes booked
     * labels and builds chips for the whole list. Whenever an evening span exists, this is the
     * step that shows the first doctor's chips.
     */
    public void printEveningTimeSlots(String startTime, String endTime, int minuteInterval) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!startTime.equals("") && !endTime.equals("")) {
                    List<Time> timings = new ArrayList<Time>(100);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // Parsed as HH:mm on the epoch day, as in the morning method, so only the
                        // time of day matters.
                        long st = sdf.parse(startTime).getTime();
                        long et = sdf.parse(endTime).getTime();
                        Time startMyTime = new Time(st);
                        Time endMyTime = new Time(et);
                        timings.add(startMyTime);
                        Date localTime = Calendar.getInstance().getTime();
                        String date6 = sdf1.format(localTime);

                        long result = sdf.parse(sdf.format(localTime)).getTime();
                        Time endLocalTime = new Time(result);

                        Calendar date = Calendar.getInstance();
                        date.setTime(startMyTime);
                        // Same stepping as for the morning: the start is included, and the step
                        // that reaches or passes the end is added too.
                        while (date.getTime().before(endMyTime)) {
                            //As long as we're before end time, keep incrementing by minuteInterval, and adding the element to our array.
                            date.add(Calendar.MINUTE, minuteInterval);
                            Time result1 = new Time(date.getTimeInMillis());
                            timings.add(result1);
                        }

                        SimpleDateFormat s = new SimpleDateFormat("HH:mm");
                        SimpleDateFormat s_min = new SimpleDateFormat("mm");
                        SimpleDateFormat s_hour = new SimpleDateFormat("HH");
                        // Same today filter and quarter-hour rounding as the morning labels.
                        for (Time timing : timings) {
                            if (date6.equals(AppUtils.getText(etDateTime))) {
                                if (endLocalTime.before(timing)) {
                                    String min = s_min.format(timing);
                                    String hr = s_hour.format(timing);
                                    if ((min.equals("00") || min.equals("15") || min.equals("30") || min.equals("45"))) {
                                        timeSlotList.add(String.valueOf(s.format(timing)));

                                    } else {
                                        if (Integer.parseInt(min) <= 14) {
                                            timeSlotList.add(hr + ":" + "15");

                                        } else if (Integer.parseInt(min) <= 29) {
                                            timeSlotList.add(hr + ":" + "30");

                                        } else if (Integer.parseInt(min) <= 44) {
                                            timeSlotList.add(hr + ":" + "45");

                                        } else if (Integer.parseInt(min) <= 59) {
                                            timeSlotList.add(String.format(Locale.US, "%02d:00", (Integer.parseInt(hr) + 1) % 24));

                                        }
                                    }

                                }

                            } else {
                                String min = s_min.format(timing);
                                String hr = s_hour.format(timing);
                                if ((min.equals("00") || min.equals("15") || min.equals("30") || min.equals("45"))) {
                                    timeSlotList.add(String.valueOf(s.format(timing)));

                                } else {
                                    if (Integer.parseInt(min) <= 14) {
                                        timeSlotList.add(hr + ":" + "15");

                                    } else if (Integer.parseInt(min) <= 29) {
                                        timeSlotList.add(hr + ":" + "30");

                                    } else if (Integer.parseInt(min) <= 44) {
                                        timeSlotList.add(hr + ":" + "45");

                                    } else if (Integer.parseInt(min) <= 59) {
                                        timeSlotList.add(String.format(Locale.US, "%02d:00", (Integer.parseInt(hr) + 1) % 24));

                                    }
                                }
                            }

                        }

                        // The booked filter runs over the combined morning and evening labels.
                        if (bookslotlist.size() > 0) {
                            for (int i = 0; i < bookslotlist.size(); i++) {
                                for (int j = 0; j < timeSlotList.size(); j++) {
                                    if (bookslotlist.get(i).getDoctorID().equals(String.valueOf(doctorid))) {
                                        if (timeSlotList.get(j).equals(bookslotlist.get(i).getAppointmentTime())) {
                                            timeSlotList.remove(bookslotlist.get(i).getAppointmentTime());

                                        }
                                    }

                                }
                            }
                            // Chip ids are positions in the combined list, morning labels first.
                            for (int i = 0; i < timeSlotList.size(); i++) {
                                addChip(i, String.valueOf(timeSlotList.get(i)), chipGroup);

                            }
                        } else {
                            for (int i = 0; i < timeSlotList.size(); i++) {
                                addChip(i, String.valueOf(timeSlotList.get(i)), chipGroup);

                            }

                        }
                    } catch (ParseException e) {
                        // A time text that is not HH:mm leaves the chips unbuilt, and any morning
                        // labels already appended stay in timeSlotList.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Second-doctor counterpart of printMorningTimeSlots, appending to secondTimeSlotList and
     * handing over to printSecondDoctorEveningTimeSlots when an evening span exists.
     */
    public void printSecondDoctorMorningTimeSlots(String startTime, String endTime, String evenstartTime, String eveninStopTime, int minuteInterval) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no morning span, the evening span alone is used, or nothing happens if that
                // is empty too.
                if (!startTime.equals("") && !endTime.equals("")) {
                    List<Time> timings = new ArrayList<Time>(100);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        long st = sdf.parse(startTime).getTime();
                        long et = sdf.parse(endTime).getTime();
                        Time startMyTime = new Time(st);
                        Time endMyTime = new Time(et);
                        timings.add(startMyTime);
                        Date localTime = Calendar.getInstance().getTime();
                        String date6 = sdf1.format(localTime);

                        long result = sdf.parse(sdf.format(localTime)).getTime();
                        Time endLocalTime = new Time(result);

                        Calendar date = Calendar.getInstance();
                        date.setTime(startMyTime);
                        while (date.getTime().before(endMyTime)) {
                            //As long as we're before end time, keep incrementing by minuteInterval, and adding the element to our array.
                            date.add(Calendar.MINUTE, minuteInterval);
                            Time result1 = new Time(date.getTimeInMillis());
                            timings.add(result1);
                        }

                        SimpleDateFormat s = new SimpleDateFormat("HH:mm");
                        SimpleDateFormat s_min = new SimpleDateFormat("mm");
                        SimpleDateFormat s_hour = new SimpleDateFormat("HH");
                        for (Time timing : timings) {
                            // For today, only labels strictly after the current minute are kept,
                            // with the same rounding as for the first doctor.
                            if (date6.equals(AppUtils.getText(etDateTime))) {
                                if (endLocalTime.before(timing)) {
                                    String min = s_min.format(timing);
                                    String hr = s_hour.format(timing);
                                    if ((min.equals("00") || min.equals("15") || min.equals("30") || min.equals("45"))) {
                                        secondTimeSlotList.add(String.valueOf(s.format(timing)));

                                    } else {
                                        if (Integer.parseInt(min) <= 14) {
                                            secondTimeSlotList.add(hr + ":" + "15");

                                        } else if (Integer.parseInt(min) <= 29) {
                                            secondTimeSlotList.add(hr + ":" + "30");

                                        } else if (Integer.parseInt(min) <= 44) {
                                            secondTimeSlotList.add(hr + ":" + "45");

                                        } else if (Integer.parseInt(min) <= 59) {
                                            secondTimeSlotList.add(String.format(Locale.US, "%02d:00", (Integer.parseInt(hr) + 1) % 24));

                                        }
                                    }

                                }

                            } else {
                                String min = s_min.format(timing);
                                String hr = s_hour.format(timing);
                                if ((min.equals("00") || min.equals("15") || min.equals("30") || min.equals("45"))) {
                                    secondTimeSlotList.add(String.valueOf(s.format(timing)));

                                } else {
                                    if (Integer.parseInt(min) <= 14) {
                                        secondTimeSlotList.add(hr + ":" + "15");

                                    } else if (Integer.parseInt(min) <= 29) {
                                        secondTimeSlotList.add(hr + ":" + "30");

                                    } else if (Integer.parseInt(min) <= 44) {
                                        secondTimeSlotList.add(hr + ":" + "45");

                                    } else if (Integer.parseInt(min) <= 59) {
                                        secondTimeSlotList.add(String.format(Locale.US, "%02d:00", (Integer.parseInt(hr) + 1) % 24));

                                    }
                                }
                            }

                        }

                        // With an evening span, filtering and chips are left to the second
                        // doctor's evening method, which appends to the same list first.
                        if (!evenstartTime.equals("") && !eveninStopTime.equals("")) {
                            printSecondDoctorEveningTimeSlots(evenstartTime, eveninStopTime, 15);

                        } else {

                            // Entries loaded for the first doctor stay in bookslotlist but fail
                            // the id test below.
                            if (bookslotlist.size() > 0) {
                                for (int i = 0; i < bookslotlist.size(); i++) {
                                    for (int j = 0; j < secondTimeSlotList.size(); j++) {
                                        // Booked entries are matched on doctoridsecound and on the
                                        // exact time text, as in the first doctor's lists.
                                        if (bookslotlist.get(i).getDoctorID().equals(doctoridsecound)) {
                                            if (secondTimeSlotList.get(j).equals(bookslotlist.get(i).getAppointmentTime())) {
                                                secondTimeSlotList.remove(bookslotlist.get(i).getAppointmentTime());

                                            }
                                        }

                                    }
                                }
                                // Each chip's id is its position; its click handler checks
                                // startTime before accepting the label.
                                for (int i = 0; i < secondTimeSlotList.size(); i++) {
                                    addSecondChip(i, String.valueOf(secondTimeSlotList.get(i)), chipGroupSecond);

                                }
                            } else {
                                for (int i = 0; i < secondTimeSlotList.size(); i++) {
                                    addSecondChip(i, String.valueOf(secondTimeSlotList.get(i)), chipGroupSecond);

                                }

                            }

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (!evenstartTime.equals("") && !eveninStopTime.equals("")) {

                    // Evening span only: the second doctor's evening method builds labels and
                    // chips.
                    printSecondDoctorEveningTimeSlots(evenstartTime, eveninStopTime, 15);

                }

            }
        });

    }

    /**
     * Second-doctor counterpart of printEveningTimeSlots. It appends the evening labels to
     * secondTimeSlotList, removes his booked labels and builds the second group's chips.
     */
    public void printSecondDoctorEveningTimeSlots(String startTime, String endTime, int minuteInterval) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!startTime.equals("") && !endTime.equals("")) {
                    List<Time> timings = new ArrayList<Time>(100);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        long st = sdf.parse(startTime).getTime();
                        long et = sdf.parse(endTime).getTime();
                        Time startMyTime = new Time(st);
                        Time endMyTime = new Time(et);
                        timings.add(startMyTime);
                        Date localTime = Calendar.getInstance().getTime();
                        String date6 = sdf1.format(localTime);

                        long result = sdf.parse(sdf.format(localTime)).getTime();
                        Time endLocalTime = new Time(result);

                        Calendar date = Calendar.getInstance();
                        date.setTime(startMyTime);
                        while (date.getTime().before(endMyTime)) {
                            //As long as we're before end time, keep incrementing by minuteInterval, and adding the element to our array.
                            date.add(Calendar.MINUTE, minuteInterval);
                            Time result1 = new Time(date.getTimeInMillis());
                            timings.add(result1);
                        }

                        SimpleDateFormat s = new SimpleDateFormat("HH:mm");
                        SimpleDateFormat s_min = new SimpleDateFormat("mm");
                        SimpleDateFormat s_hour = new SimpleDateFormat("HH");
                        for (Time timing : timings) {
                            // For today, only labels strictly after the current minute are kept,
                            // rounded to quarter hours.
                            if (date6.equals(AppUtils.getText(etDateTime))) {
                                if (endLocalTime.before(timing)) {
                                    String min = s_min.format(timing);
                                    String hr = s_hour.format(timing);
                                    if ((min.equals("00") || min.equals("15") || min.equals("30") || min.equals("45"))) {
                                        secondTimeSlotList.add(String.valueOf(s.format(timing)));

                                    } else {
                                        if (Integer.parseInt(min) <= 14) {
                                            secondTimeSlotList.add(hr + ":" + "15");

                                        } else if (Integer.parseInt(min) <= 29) {
                                            secondTimeSlotList.add(hr + ":" + "30");

                                        } else if (Integer.parseInt(min) <= 44) {
                                            secondTimeSlotList.add(hr + ":" + "45");

                                        } else if (Integer.parseInt(min) <= 59) {
                                            secondTimeSlotList.add(String.format(Locale.US, "%02d:00", (Integer.parseInt(hr) + 1) % 24));

                                        }
                                    }

                                }

                            } else {
                                String min = s_min.format(timing);
                                String hr = s_hour.format(timing);
                                if ((min.equals("00") || min.equals("15") || min.equals("30") || min.equals("45"))) {
                                    secondTimeSlotList.add(String.valueOf(s.format(timing)));

                                } else {
                                    if (Integer.parseInt(min) <= 14) {
                                        secondTimeSlotList.add(hr + ":" + "15");

                                    } else if (Integer.parseInt(min) <= 29) {
                                        secondTimeSlotList.add(hr + ":" + "30");

                                    } else if (Integer.parseInt(min) <= 44) {
                                        secondTimeSlotList.add(hr + ":" + "45");

                                    } else if (Integer.parseInt(min) <= 59) {
                                        secondTimeSlotList.add(String.format(Locale.US, "%02d:00", (Integer.parseInt(hr) + 1) % 24));

                                    }
                                }
                            }

                        }

                        // Only entries whose doctor id equals doctoridsecound remove labels here.
                        if (bookslotlist.size() > 0) {
                            for (int i = 0; i < bookslotlist.size(); i++) {
                                for (int j = 0; j < secondTimeSlotList.size(); j++) {
                                    if (bookslotlist.get(i).getDoctorID().equals(doctoridsecound)) {
                                        if (secondTimeSlotList.get(j).equals(bookslotlist.get(i).getAppointmentTime())) {
                                            secondTimeSlotList.remove(bookslotlist.get(i).getAppointmentTime());

                                        }
                                    }

                                }
                            }
                            // Chips go to chipGroupSecond through addSecondChip.
                            for (int i = 0; i < secondTimeSlotList.size(); i++) {
                                addSecondChip(i, String.valueOf(secondTimeSlotList.get(i)), chipGroupSecond);

                            }
                        } else {
                            for (int i = 0; i < secondTimeSlotList.size(); i++) {
                                addSecondChip(i, String.valueOf(secondTimeSlotList.get(i)), chipGroupSecond);

                            }

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Sends the payment for every entry in consultfeelist and, on code 200, starts the booking
     * with setAppointmentApi. Any other outcome books nothing, and the lists stay as built until
     * the next press trims them.
     */
    private void makepayment() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                // consultfeelist is serialised by Gson into a JSON array and sent as its text; the
                // keys come from DoctorModelWithFree's fields.
                object.put("payment_array", String.valueOf((new GsonBuilder().create().toJsonTree(consultfeelist).getAsJsonArray())));
                object.put("approvestatus", "Approve");
                object.put("transaction_to", "D");
                // Date and time joined by one space, for example the etDateTime text followed by "
                // 10:15".
                object.put("appointment_datetime", AppUtils.getText(etDateTime) + " " + startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("MakePayment--->", requestForLog(object));
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());

            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().make_appointment_payment(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse responseBody = response.body();
                        // Booking follows only this outcome.
                        if (Objects.requireNonNull(responseBody).getCode() == 200) {
                            Toast.makeText(MakeAnTimeAppoimentActivity.this, responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                            setAppointmentApi();
                        } else if (Objects.requireNonNull(responseBody).getCode() == 999) {
                            // On code 999 the user is logged out and nothing is booked.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any other code shows the server's message and books nothing.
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
     * Appends the second doctor to doctoridlist and consultfeelist when he was scanned or flagged
     * Y, then sends the payment. The payment covers whatever consultfeelist holds after this step.
     */
    private void walletDialog(int walletBalances, int fee) {

        // A scanned second doctor is added to both lists whatever his fee flag is.
        if (secondqrscan.equalsIgnoreCase("true")) {

            DoctorModel doctorModel = new DoctorModel();
            doctorModel.setDoctor_id(doctoridsecound);
            doctorModel.setHospital_id(secondhospitalid);
            doctorModel.setAssociated_type(secondassociatetype);
            doctoridlist.add(doctorModel);

            DoctorModelWithFree doctorModelWithFree = new DoctorModelWithFree();
            doctorModelWithFree.setDoctor_id(doctoridsecound);
            doctorModelWithFree.setAmount(consultfeesecounddoctor);
            doctorModelWithFree.setHospital_id(secondhospitalid);
            doctorModelWithFree.setAssociated_type(secondassociatetype);
            consultfeelist.add(doctorModelWithFree);

        } else {

            // Otherwise, only a Y flag adds him; with any other flag neither list changes here.
            if (appointment_check_first.equalsIgnoreCase("Y")) {
                DoctorModel doctorModel = new DoctorModel();
                doctorModel.setDoctor_id(doctoridsecound);
                doctorModel.setHospital_id(secondhospitalid);
                doctorModel.setAssociated_type(secondassociatetype);
                doctoridlist.add(doctorModel);

                DoctorModelWithFree doctorModelWithFree = new DoctorModelWithFree();
                doctorModelWithFree.setDoctor_id(doctoridsecound);
                doctorModelWithFree.setAmount(consultfeesecounddoctor);
                doctorModelWithFree.setHospital_id(secondhospitalid);
                doctorModelWithFree.setAssociated_type(secondassociatetype);
                consultfeelist.add(doctorModelWithFree);
            }

        }

        // makepayment goes on to setAppointmentApi only after a code 200 reply.
        makepayment();

    }

    /**
     * Maps a failed call's exception to a message by type. A timeout, a network error and an
     * authenticator error each get their own text; anything else gets the generic one.
     */
    public void getMethodFailure(Throwable t) {

        // The try catches failures in showing the message itself.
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Opens a date picker preset to the date in etDateTime. Picking a date resets both doctors'
     * slot views and reloads the first doctor's slots.
     */
    private void selectTime() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Text that is not yyyy-MM-dd throws here and is caught below, so no picker opens.
            Date myDate = format.parse(etDateTime.getText().toString());


            SimpleDateFormat year_sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting the parsed date again gives normalised yyyy-MM-dd text, whose three parts
            // are split out as numbers.
            String datetime = year_sdf.format(myDate);
            String[] splitDate = datetime.split("-");

            int year = Integer.parseInt(splitDate[0]);
            // The month in the text is 1-based; the picker takes a 0-based month, hence month - 1
            // below. Example: 7 becomes index 6.
            int month = Integer.parseInt(splitDate[1]);
            int day = Integer.parseInt(splitDate[2]);

            // The listener's parameters shadow the local year, month and day, so the picked values
            // are used inside.
            DatePickerDialog datePickerDialog = new DatePickerDialog(MakeAnTimeAppoimentActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    sdf = new SimpleDateFormat(myFormat, Locale.US);
                    // The only place dateselected is set; the booking code compares it with
                    // dateToStr to detect a pick of today.
                    dateselected = sdf.format(myCalendar.getTime());
                    etDateTime.setText(sdf.format(myCalendar.getTime()));
                    // Labels and chips of the old date are removed before the new load appends to
                    // the lists.
                    timeSlotList.clear();
                    secondTimeSlotList.clear();
                    chipGroup.removeAllViews();
                    chipGroupSecond.removeAllViews();
                    txtSecondDoctorSelectTime.setVisibility(View.GONE);
                    // Unchecking runs the box listener, which clears the second doctor's time and
                    // flags, so he must be picked again for the new date.
                    cb_adddoctor.setChecked(false);
                    sp_adddoctor.setEnabled(false);
                    // Visibility is reset because slot() may have hidden the chip groups for the
                    // old date.
                    chipGroup.setVisibility(View.VISIBLE);
                    txtTimeSlot.setVisibility(View.GONE);
                    chipGroupSecond.setVisibility(View.VISIBLE);
                    txtTimeSlotSecond.setVisibility(View.GONE);
                    // Reloads booked slots for the new etDateTime, then rebuilds the first
                    // doctor's chips.
                    slotApi();

                }
            }, year, (month - 1), day);
            // Days before today cannot be picked; today still can.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            datePickerDialog.show();

        } catch (ParseException e) {
            // Unparseable date text only logs; the user sees no picker and no message.
            e.printStackTrace();
            Log.i("Exception is: ", e.toString());
        }


    }

    /**
     * Sends the booking with the date, startTime as time, and doctoridlist as payment_array. One
     * doctor gives conferance_call N with consultfee as amount; more give Y with the sum, for
     * example "300" and "200" give "500".
     */
    private void setAppointmentApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("appointment_datetime", AppUtils.getText(etDateTime) + " " + startTime);
                object.put("appointment_date", AppUtils.getText(etDateTime));
                object.put("appointment_time", startTime);
                // The comment field carries the current time in milliseconds as text.
                object.put("comment", "" + System.currentTimeMillis());
                // doctoridlist is serialised by Gson into a JSON array and sent as its text.
                object.put("payment_array", String.valueOf((new GsonBuilder().create().toJsonTree(doctoridlist).getAsJsonArray())));
                // The list size alone decides the conference flag and the amount.
                if (doctoridlist.size() == 1) {

                    object.put("conferance_call", "N");
                    object.put("amount", consultfee);
                } else {
                    object.put("conferance_call", "Y");
                    // Both fee texts are parsed as integers. A NumberFormatException is caught by
                    // the catch below, and the request then goes out without amount, since
                    // conferance_call was already put.
                    object.put("amount", String.valueOf(Integer.parseInt(consultfee) + Integer.parseInt(consultfeesecounddoctor)));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("MakeAppointment--->", requestForLog(object));
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());

            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().addAppointment_Api(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse responseBody = response.body();
                        // On code 200 a toast shows the server's message and DashBoardActivity
                        // starts with a right-to-left transition.
                        if (Objects.requireNonNull(responseBody).getCode() == 200) {
                            Toast.makeText(MakeAnTimeAppoimentActivity.this, responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MakeAnTimeAppoimentActivity.this, DashBoardActivity.class);

                            startActivity(intent);
                            AppUtils.startFromRightToLeft(MakeAnTimeAppoimentActivity.this);

                        } else if (Objects.requireNonNull(responseBody).getCode() == 999) {
                            // On code 999 the user is logged out and nothing else happens.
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

    /**
     * Only the name and date texts are checked for emptiness; the slot times are checked by the
     * caller before this runs.
     */
    private boolean makeAppoimentValidation() {

        // etName is filled from the NAME extra, so a missing extra stops every booking here.
        if (TextUtils.isEmpty(AppUtils.getText(etName))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_doctor_name));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(etDateTime))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_date_time));
            return false;
        }
        return true;
    }

    /**
     * Returns the request text for the log without the access token and device id.
     */
    private String requestForLog(JSONObject object) {
        // The request is copied through its text so removing keys leaves the object being sent
        // intact.
        try {
            // Re-parsing the object's own text is expected to succeed; the catch covers any
            // failure.
            JSONObject copy = new JSONObject(object.toString());
            copy.remove("access_token");
            copy.remove("user_device_id");
            return copy.toString();
        } catch (Exception e) {
            // On any failure the log line gets an empty string instead of the request.
            return "";
        }
    }

    /**
     * Tells whether the calendar falls strictly before the end of the span from initHour:00 to
     * finalHour:00 on the current day, so a time before the span also counts. Every caller passes
     * the current time. Only the hour parts of the working
     * times reach this method. With 09:00 and 18:00, a call at 10:20 is inside, and one at 18:05
     * is outside.
     */
    boolean isTimeBetweenTwoHours(int initHour, int finalHour, Calendar calendar) {

        // Both bounds are today's date with the hour set and the minute 0; their seconds and
        // milliseconds stay those of the moment each Calendar is created.
        Calendar initTime = Calendar.getInstance();
        initTime.set(Calendar.HOUR_OF_DAY, initHour);
        initTime.set(Calendar.MINUTE, 0);


        // The end bound is built the same way, from finalHour.
        Calendar finalTime = Calendar.getInstance();
        finalTime.set(Calendar.HOUR_OF_DAY, finalHour);
        finalTime.set(Calendar.MINUTE, 0);

        // When the end hour is earlier than the start hour, the span crosses midnight. Example 22
        // to 2: at 23:00 the end moves to tomorrow 02:00 and the result is true; at 01:00 the end
        // stays today 02:00, also true.
        if (finalTime.before(initTime)) {
            if (calendar.after(finalTime))
                finalTime.add(Calendar.DATE, 1);
            else
                initTime.add(Calendar.DATE, -1);
        }

        // Only the end bound is checked, and it is exclusive. A call made exactly at finalHour:00
        // counts as outside.
        return calendar.before(finalTime);

    }
}
