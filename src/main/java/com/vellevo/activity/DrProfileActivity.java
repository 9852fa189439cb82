/*
 * Shows a doctor's profile screen built only from the extras of the Intent that opened it; none of
 * the shown code fetches data over the network. onCreate binds the views, creates the
 * profile-image dialog and then calls initView. initView copies every extra into a field and uses
 * those fields to fill or hide each section: experience, hospital and clinic rows, fees, three day
 * slots of morning and evening timings, connection status with masked or revealed contacts, and
 * the hospital services list. onViewClicked later reads the same fields to start booking, payment,
 * the full-image view or an email, so it depends on initView having run first. getMethodFailure
 * turns a failure's exception type into a snackbar message.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.vellevo.R;
import com.vellevo.adaptor.HospitallistAdapter;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.model.Hospital;
import com.vellevo.util.AppUtils;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields below are filled once in initView and only read afterwards, so they are the one
 * shared state between the rendering code and the click handler.
 */
public class DrProfileActivity extends BaseActivity {
    private static final String TAG = DrProfileActivity.class.getSimpleName();
    /**
     * The view fields are null until ButterKnife.bind runs in onCreate, so no code may touch them
     * before that call.
     */
    @BindView(R.id.txt_doctor_name)
    AppCompatTextView txtDoctorName;
    @BindView(R.id.txt_speciality)
    AppCompatTextView txtSpeciality;
    @BindView(R.id.recy_drprofile)
    RecyclerView recy_drprofile;
    @BindView(R.id.img_profile)
    AppCompatImageView img_profile;
    @BindView(R.id.txt_accept)
    AppCompatTextView txt_accept;
    @BindView(R.id.txt_connect)
    AppCompatTextView txt_connect;
    @BindView(R.id.txt_pending)
    AppCompatTextView txt_pending;
    @BindView(R.id.clinic)
    AppCompatTextView txt_clinic;
    @BindView(R.id.txt_hospital)
    AppCompatTextView txt_hospital;
    @BindView(R.id.hospital_service)
    AppCompatTextView hospital_service;
    @BindView(R.id.txt_reject)
    AppCompatTextView txt_reject;
    @BindView(R.id.btn_book_appointment)
    AppCompatTextView btnBookAppointment;
    @BindView(R.id.txt_consult)
    AppCompatTextView txt_consult;
    @BindView(R.id.txt_degree)
    AppCompatTextView txt_degree;
    @BindView(R.id.txt_reportfee)
    AppCompatTextView txt_reportfee;
    @BindView(R.id.txt_videofee)
    AppCompatTextView txt_videofee;
    @BindView(R.id.txtexperience)
    AppCompatTextView txtexperience;
    @BindView(R.id.txtexpq)
    AppCompatTextView txtexpq;
    @BindView(R.id.clinic_address)
    AppCompatTextView clinic_address;
    @BindView(R.id.clinic_contact)
    AppCompatTextView clinic_contact;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.clinic_email)
    AppCompatTextView clinic_email;
    @BindView(R.id.consultantfee)
    AppCompatTextView consultantfee;
    @BindView(R.id.time)
    AppCompatTextView time;
    @BindView(R.id.txt_hospitalservice)
    AppCompatTextView txt_hospitalservice;
    @BindView(R.id.txt_clinicname)
    AppCompatTextView txt_clinicname;
    @BindView(R.id.txt_hospital_address)
    AppCompatTextView txt_hospital_address;
    @BindView(R.id.txt_address)
    AppCompatTextView txt_address;
    @BindView(R.id.li_time)
    LinearLayout li_time;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txt_hospital_name)
    AppCompatTextView txt_hospital_name;
    @BindView(R.id.txt_hospitaladdress)
    AppCompatTextView txt_hospitaladdress;

    /**
     * The "close" labels of the three day slots: each one is set to "Closed" when the matching
     * morning or evening flag is present but not "Y".
     */
    @BindView(R.id.txt_mon_morn_close)
    AppCompatTextView txt_mon_morn_close;
    @BindView(R.id.txt_mon_eve_close)
    AppCompatTextView txt_mon_eve_close;
    @BindView(R.id.txt_sat_morn_close)
    AppCompatTextView txt_sat_morn_close;
    @BindView(R.id.txt_sat_eve_close)
    AppCompatTextView txt_sat_eve_close;
    @BindView(R.id.txt_sun_morn_close)
    AppCompatTextView txt_sun_morn_close;
    @BindView(R.id.txt_sun_eve_close)
    AppCompatTextView txt_sun_eve_close;


    /**
     * Start and end times for slot 1, which the section headers in initView call Monday, and which
     * is filled from the *_time1 extras.
     */
    @BindView(R.id.txt_morning_start)
    AppCompatTextView txt_morning_start;
    @BindView(R.id.txt_morning_end)
    AppCompatTextView txt_morning_end;
    @BindView(R.id.txt_mon_eve_start)
    AppCompatTextView txt_mon_eve_start;
    @BindView(R.id.txt_mon_eve_end)
    AppCompatTextView txt_mon_eve_end;

    /**
     * Slot 2, labelled Saturday in initView, filled from the *_time2 extras.
     */
    @BindView(R.id.txt_sat_morningstart)
    AppCompatTextView txt_sat_morningstart;
    @BindView(R.id.txt_sat_morningend)
    AppCompatTextView txt_sat_morningend;
    @BindView(R.id.txt_sat_evestart)
    AppCompatTextView txt_sat_evestart;
    @BindView(R.id.txt_sat_eve_end)
    AppCompatTextView txt_sat_eve_end;

    /**
     * Slot 3, labelled Sunday in initView, filled from the *_time3 extras.
     */
    @BindView(R.id.txt_sunday_mornstart)
    AppCompatTextView txt_sunday_mornstart;
    @BindView(R.id.txt_sunday_mornend)
    AppCompatTextView txt_sunday_mornend;
    @BindView(R.id.txt_sunday_evestart)
    AppCompatTextView txt_sunday_evestart;
    @BindView(R.id.txt_sunday_eveend)
    AppCompatTextView txt_sunday_eveend;

    /**
     * Email and office contact values: they show asterisks for every status except "Accept", which
     * reveals the real values.
     */
    @BindView(R.id.txt_email_id)
    AppCompatTextView txtEmailId;
    @BindView(R.id.txt_office_Contact)
    AppCompatTextView txtOfficeContact;
    @BindView(R.id.txt_my_Care_id)
    AppCompatTextView txtMyCareId;
    /**
     * These "" defaults only hold until initView assigns them, and getStringExtra returns null for
     * a key the caller did not put, so after initView any of these fields can be null.
     */
    String name = "", speciality = "", email = "", mycareid = "", officeno = "", address, flag = "", concern_fee = "", experience = "", moarning_start = "", Moarning_end = "", Eve_start = "", Eve_end = "";
    /**
     * Controls whether the book button opens the appointment screen or only shows the
     * no-appointment toast.
     */
    boolean weeklyflag;
    /**
     * Raw services list read from the bundle; each entry is appended into the hospital-service
     * text.
     */
    ArrayList<Object> hospitallist;
    /**
     * Schedule rows given to HospitallistAdapter when the list is not empty.
     */
    ArrayList<Hospital> hospitalschedule;
    /**
     * Read with a default of 0, so a missing "ID" extra is forwarded as doctor 0.
     */
    int doctorid;
    HospitallistAdapter hospitallistAdapter;
    String hospital_address = "", degree = "", profileimage = "", clinicname = "", status = "", hospitalname = "", appointment_check = "";
    /**
     * Open flags for the three morning slots: "Y" in any case means open, any other non-null value
     * means closed, and null leaves the slot as the layout drew it.
     */
    String morning_flag1, morning_flag2, morning_flag3;
    String Evening_flag1, Evening_flag2, Evening_flag3;
    /**
     * A value of 0, which is also the default when the extra is missing, hides the whole timing
     * block.
     */
    int weektime;
    String reportfee, videofee, activity = "";
    /**
     * The numbered day, start and end fields are not shown directly. They are passed on unchanged
     * to the appointment screen under the same keys they arrived with.
     */
    String working_week_start_day1, working_week_start_day2, working_week_start_day3;
    String morning_start_time1, morning_start_time2, morning_start_time3;
    String morning_end_time1, morning_end_time2, morning_end_time3;
    String evening_start_time1, evening_start_time2, evening_start_time3;
    String evening_end_time1, evening_end_time2, evening_end_time3;
    /**
     * Passed through to the appointment screen only.
     */
    String qrscan = "";

    List<Address> addresses;
    Geocoder geocoder;
    /**
     * A non-empty hospital_id puts the screen into hospital mode: clinic rows are hidden and the
     * time and fee titles are changed.
     */
    String latitude, hospital, hospital_id = "", hospital_email, hospital_contact, associaetype = "";
    int appointmentflag;
    /**
     * Created once in onCreate and shown again on each tap of the profile image.
     */
    DoctorProfileDialog doctorProfileDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before bind, because bind looks up each @BindView id in it.
        setContentView(R.layout.activity_dr_profile);
        ButterKnife.bind(this);
        doctorProfileDialog = new DoctorProfileDialog(getActivity());
        // Runs after bind because every step in initView writes to bound views.
        initView();
    }

    /**
     * Fills the screen in a fixed order. Some later blocks, such as hospital mode and the final
     * "connected" flag check, overwrite what earlier blocks set, so moving blocks around changes
     * what the user sees.
     */
    private void initView() {
        ivRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        // Missing int extras fall back to 0; missing string extras come back as null.
        doctorid = intent.getIntExtra("ID", 0);
        name = intent.getStringExtra("NAME");
        associaetype = intent.getStringExtra("ASSOCIATETYPE");
        speciality = intent.getStringExtra("SPECIALITY");
        weeklyflag = intent.getBooleanExtra("WEEKLYFLAG", false);
        hospital_email = intent.getStringExtra("HOSPITAL_EMAIL");
        hospital_contact = intent.getStringExtra("HOSPITAL_CONATACT");
        email = intent.getStringExtra("EMAIL");
        mycareid = intent.getStringExtra("MYCAREID");
        officeno = intent.getStringExtra("OFFICE");
        address = intent.getStringExtra("ADDRESS");
        concern_fee = intent.getStringExtra("CONCERN_FEE");
        experience = intent.getStringExtra("EXPERIENCE");
        moarning_start = intent.getStringExtra("Moarning_start");
        Moarning_end = intent.getStringExtra("Moarning_end");
        Eve_start = intent.getStringExtra("Eve_start");
        Eve_end = intent.getStringExtra("Eve_end");
        degree = intent.getStringExtra("DEGREE");
        profileimage = intent.getStringExtra("IMAGE");
        clinicname = intent.getStringExtra("CLINIC");
        status = intent.getStringExtra("STATUS");
        hospital = intent.getStringExtra("Hospital");
        hospitalname = intent.getStringExtra("HOSPITAL_NAME");
        hospital_address = intent.getStringExtra("HOSPITAL_ADDRESS");
        hospital_id = intent.getStringExtra("HOSPITAL_ID");
        reportfee = intent.getStringExtra("REPORT_FEE");
        videofee = intent.getStringExtra("VIDEO_FEE");
        activity = intent.getStringExtra("Activity");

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

        morning_flag1 = intent.getStringExtra("morning_flag1");
        morning_flag2 = intent.getStringExtra("morning_flag2");
        morning_flag3 = intent.getStringExtra("morning_flag3");

        Evening_flag1 = intent.getStringExtra("Evening_flag1");
        Evening_flag2 = intent.getStringExtra("Evening_flag2");
        Evening_flag3 = intent.getStringExtra("Evening_flag3");

        weektime = intent.getIntExtra("WEEKLY_TIMING", 0);
        appointment_check = intent.getStringExtra("Appointment_check");
        qrscan = intent.getStringExtra("qrscan");

        // An empty experience hides both the caption and the value. Otherwise the value gets " Yr"
        // appended, so "5" shows as "5 Yr".
        if (experience.equals("")) {
            txtexpq.setVisibility(View.GONE);
            txtexperience.setVisibility(View.GONE);
        } else {
            txtexpq.setVisibility(View.VISIBLE);
            txtexperience.setVisibility(View.VISIBLE);
            txtexperience.setText(experience + " Yr");
        }


//----------------HOSPITAL NAME------------------------//

        if (hospitalname != null) {
            // Null and empty names both hide the name and its caption; only non-empty text is
            // shown.
            if (hospitalname.length() > 0) {
                txt_hospital_name.setText(hospitalname);
            } else {
                txt_hospital_name.setVisibility(View.GONE);
                txt_hospital.setVisibility(View.GONE);
            }
        } else {
            txt_hospital_name.setVisibility(View.GONE);
            txt_hospital.setVisibility(View.GONE);
        }
//----------------HOSPITAL ADDRESS------------------------//

        if (hospital_address != null) {
            // Same rule as the name: the address and its caption are shown only when the text is
            // non-empty.
            if (hospital_address.length() > 0) {
                txt_hospital_address.setText(hospital_address);
            } else {
                txt_hospital_address.setVisibility(View.GONE);
                txt_hospitaladdress.setVisibility(View.GONE);
            }
        } else {
            txt_hospital_address.setVisibility(View.GONE);
            txt_hospitaladdress.setVisibility(View.GONE);
        }
//----------------CLINIC NAME------------------------//

        if (clinicname != null) {
            // When the caller passed Activity "DoctorHospital", the clinic row is hidden even when
            // a clinic name exists. This check runs only inside the non-null clinicname branch.
            if (activity.equalsIgnoreCase("DoctorHospital")) {
                txt_clinicname.setVisibility(View.GONE);
                txt_clinic.setVisibility(View.GONE);
            } else {
                if (clinicname.length() > 0) {
                    txt_clinicname.setText(clinicname);
                } else {
                    txt_clinicname.setVisibility(View.GONE);
                    txt_clinic.setVisibility(View.GONE);
                }
            }

        } else {
            txt_clinicname.setVisibility(View.GONE);
            txt_clinic.setVisibility(View.GONE);
        }

        // An empty report fee is shown as "₹0". Otherwise the rupee sign is put in front, so "250"
        // becomes "₹250".
        if (!reportfee.isEmpty()) {
            txt_reportfee.setText("₹" + reportfee);
        } else {
            txt_reportfee.setText("₹" + "0");
        }
        // A null video fee leaves whatever text the layout already holds.
        if (videofee != null) {
            txt_videofee.setText("₹" + videofee);
        }


//----------------CLINIC DETAILS HIDE IF DONT HAVE CLINIC------------------------//
        if (weektime == 0)
        {
            // Hides the timing block and its "Clinic/Hospital Time" title together, so a doctor
            // with no weekly timing gets no empty table.
            li_time.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
        }

//----------------TITLE BAR NAME------------------------//
        if (name != null) {
            // The header becomes the name followed by "'s Details". A null name leaves the
            // layout's header text in place.
            txtHeaderTitle.setText(name + "'s Details");
        }


//-----------------HOSPITALLIST------------------------------//
        Bundle bundle;
        // The optional "BUNDLE" extra carries two serializable lists: services under "ARRAYLIST"
        // and schedule rows under "HospitalList".
        bundle = intent.getBundleExtra("BUNDLE");
        if (bundle != null) {
            // Any exception while reading or casting the lists is caught and ignored, so the rest
            // of the screen still renders without the schedule list. If the first read fails,
            // hospitallist stays null and the services step further down is skipped.
            try {
                hospitallist = (ArrayList<Object>) bundle.getSerializable("ARRAYLIST");
                hospitalschedule = (ArrayList<Hospital>) bundle.getSerializable("HospitalList");
                // The layout manager and adapter are attached only when there is at least one
                // schedule row. An empty list leaves the RecyclerView with no adapter.
                if (hospitalschedule.size() > 0) {
                    recy_drprofile.setLayoutManager(new LinearLayoutManager(getActivity()));
                    hospitallistAdapter = new HospitallistAdapter(getActivity(), hospitalschedule);
                    recy_drprofile.setAdapter(hospitallistAdapter);
                }
            } catch (Exception e) {

            }
        }
        if (profileimage != null) {
            // Glide loads the image URL into the profile view asynchronously. A null URL skips the
            // load and keeps the layout's placeholder.
            Glide.with(getActivity()).load(profileimage).into(img_profile);
        }
        // Read here but used only in the final booking block, which then overrides the
        // status-based visibility.
        flag = intent.getStringExtra("FLAG");

        txtDoctorName.setText(name);

        txtSpeciality.setText(speciality);
        txtMyCareId.setText(mycareid);

//----------------SETTING STARTTIME AND ENDTIME------------------------//
        //---------MONDAY MORNING-------------//
        if (morning_flag1 != null) {
            // Slot 1 morning: with flag "Y", each time that is non-null is shown. With any other
            // flag, the slot shows "Closed" and both times are blanked. With a null flag, the slot
            // is left as the layout drew it.
            if (morning_flag1.equalsIgnoreCase("Y")) {
                if (morning_start_time1 != null) {
                    txt_morning_start.setText(morning_start_time1);
                }
                if (morning_end_time1 != null) {
                    txt_morning_end.setText(morning_end_time1);
                }
            } else {
                txt_mon_morn_close.setText("Closed");
                txt_morning_start.setText("");
                txt_morning_end.setText("");
            }
        }

        //---------MONDAY EVENING-------------//

        if (Evening_flag1 != null) {
            // Slot 1 evening follows the same three-way rule on Evening_flag1.
            if (Evening_flag1.equalsIgnoreCase("Y")) {
                if (evening_start_time1 != null) {
                    txt_mon_eve_start.setText(evening_start_time1);
                }
                if (evening_end_time1 != null) {
                    txt_mon_eve_end.setText(evening_end_time1);
                }
            } else {
                txt_mon_eve_close.setText("Closed");
                txt_mon_eve_start.setText("");
                txt_mon_eve_end.setText("");
            }
        }

        //---------SATURDAY MORNING-------------//

        if (morning_flag2 != null) {
            // Slot 2 morning, same rule on morning_flag2.
            if (morning_flag2.equalsIgnoreCase("Y")) {
                if (morning_start_time2 != null) {
                    txt_sat_morningstart.setText(morning_start_time2);
                }
                if (morning_end_time2 != null) {
                    txt_sat_morningend.setText(morning_end_time2);
                }
            } else {
                txt_sat_morn_close.setText("Closed");
                txt_sat_morningstart.setText("");
                txt_sat_morningend.setText("");
            }
        }

        //---------SATURDAY EVENING-------------//

        if (Evening_flag2 != null) {
            // Slot 2 evening, same rule on Evening_flag2.
            if (Evening_flag2.equalsIgnoreCase("Y")) {
                if (evening_start_time2 != null) {
                    txt_sat_evestart.setText(evening_start_time2);
                }
                if (evening_end_time2 != null) {
                    txt_sat_eve_end.setText(evening_end_time2);
                }
            } else {
                txt_sat_eve_close.setText("Closed");
                txt_sat_evestart.setText("");
                txt_sat_eve_end.setText("");
            }
        }

        //---------SUNDAY MORNING-------------//
        if (morning_flag3 != null) {
            // Slot 3 morning: when not "Y" it sets "Closed" but leaves the start and end texts as
            // they are, unlike slots 1 and 2, which blank them.
            if (morning_flag3.equalsIgnoreCase("Y")) {
                if (morning_start_time3 != null) {
                    txt_sunday_mornstart.setText(morning_start_time3);
                }
                if (morning_end_time3 != null) {
                    txt_sunday_mornend.setText(morning_end_time3);
                }
            } else {
                txt_sun_morn_close.setText("Closed");
            }
        }

        //---------SUNDAY EVENING-------------//

        if (Evening_flag3 != null) {
            // Slot 3 evening: same as slot 3 morning, only the close label is set.
            if (Evening_flag3.equalsIgnoreCase("Y")) {
                if (evening_start_time3 != null) {
                    txt_sunday_evestart.setText(evening_start_time3);
                }
                if (evening_end_time3 != null) {
                    txt_sunday_eveend.setText(evening_end_time3);
                }
            } else {
                txt_sun_eve_close.setText("Closed");
            }
        }

//----------------STATUS----------------------//

        if (status != null) {
            // Status is compared case-insensitively against four values: "", "Pending", "Reject"
            // and "Accept". Each value shows exactly one of the connect, pending or reject views,
            // and any other value leaves those views as in the layout. An empty status means not
            // yet connected, so only the connect button is shown.
            if (status.equalsIgnoreCase("")) {
                txt_pending.setVisibility(View.GONE);
                txt_connect.setVisibility(View.VISIBLE);
                txt_reject.setVisibility(View.GONE);
                txt_accept.setVisibility(View.GONE);

                // When a hospital contact exists, only the caption changes to "Hospital Contact";
                // the value itself stays masked below.
                if (hospital_contact != null) {
                    if (hospital_contact.length()>0)
                    {
                        clinic_contact.setText("Hospital Contact");
                    }
                }
                if (hospital_email != null) {
                    if (hospital_email.length()>0)
                    {
                        clinic_email.setText("Hospital Email");
                    }
                }

                // Contacts stay masked until the status is "Accept".
                txtOfficeContact.setText("**********");
                txtEmailId.setText("**********");
            }

            // Pending: shows the pending marker, hides the connect button and keeps contacts
            // masked.
            if (status.equalsIgnoreCase("Pending")) {
                txt_pending.setVisibility(View.VISIBLE);
                txt_connect.setVisibility(View.GONE);
                txt_reject.setVisibility(View.GONE);
                txt_accept.setVisibility(View.GONE);
                if (hospital_contact != null) {
                    if (hospital_contact.length()>0)
                    {
                        clinic_contact.setText("Hospital Contact");
                    }
                }
                if (hospital_email != null) {
                    if (hospital_email.length()>0)
                    {
                        clinic_email.setText("Hospital Email");
                    }
                }
                txtOfficeContact.setText("**********");
                txtEmailId.setText("**********");
            }

            // Reject: shows the reject marker, hides the connect button and keeps contacts masked.
            if (status.equalsIgnoreCase("Reject")) {
                txt_pending.setVisibility(View.GONE);
                txt_connect.setVisibility(View.GONE);
                txt_reject.setVisibility(View.VISIBLE);
                txt_accept.setVisibility(View.GONE);
                if (hospital_contact != null) {
                    if (hospital_contact.length()>0)
                    {
                        clinic_contact.setText("Hospital Contact");
                    }
                }
                if (hospital_email != null) {
                    if (hospital_email.length()>0)
                    {
                        clinic_email.setText("Hospital Email");
                    }
                }

                txtOfficeContact.setText("**********");
                txtEmailId.setText("**********");
            }

            // Accept is the only branch that reveals real contact data. It hides the connect,
            // pending and reject views but does not change txt_accept's visibility.
            if (status.equalsIgnoreCase("Accept")) {
                txt_pending.setVisibility(View.GONE);
                txt_connect.setVisibility(View.GONE);
                txt_reject.setVisibility(View.GONE);

                // The book button appears only when the caller passed Activity "ConnectedDoctor".
                // The FLAG check at the end of initView can still turn it back on.
                if (activity.equalsIgnoreCase("ConnectedDoctor")) {
                    btnBookAppointment.setVisibility(View.VISIBLE);
                } else {
                    btnBookAppointment.setVisibility(View.GONE);
                }

                // The hospital contact wins over the office number when it is non-empty. For
                // example, hospital_contact "" falls back to officeno, and the caption stays
                // unchanged.
                if (hospital_contact != null) {
                    if (hospital_contact.length()>0)
                    {
                        txtOfficeContact.setText(hospital_contact);
                        clinic_contact.setText("Hospital Contact");
                    }
                    else {
                        txtOfficeContact.setText(officeno);
                    }
                }
                else {
                    txtOfficeContact.setText(officeno);
                }
                // Same preference for email: a non-empty hospital email is shown and recaptioned;
                // otherwise the doctor's email is shown.
                if (hospital_email != null) {
                    if (hospital_email.length()>0)
                    {
                        txtEmailId.setText(hospital_email);
                        clinic_email.setText("Hospital Email");
                    }
                    else {
                        txtEmailId.setText(email);
                    }
                }
                else {
                    txtEmailId.setText(email);
                }
            }
        }
//-----------HOSPITALSERVICES----------------//
        if (hospitallist != null) {
            // Each entry is turned into a string with "" + and appended with no separator, after
            // any text the view already holds. Three entries A, B, C therefore appear as "ABC".
            for (int i = 0; i < hospitallist.size(); i++) {
                txt_hospitalservice.append("" + hospitallist.get(i));
            }
        }

        // Hospital mode runs after the clinic name and address blocks, so it hides those rows even
        // if they were filled above. It also retitles the time and fee captions. A null or empty
        // id gives the clinic captions instead.
        if (hospital_id != null) {
            if (hospital_id.length() > 0) {
                txt_clinicname.setVisibility(View.GONE);
                txt_clinic.setVisibility(View.GONE);
                clinic_address.setVisibility(View.GONE);
                txt_address.setVisibility(View.GONE);
                time.setText("Hospital Time");
                consultantfee.setText("Hospital Consultation Fee");
            } else {
                time.setText("Clinic Time");
                consultantfee.setText("Clinic Consultation Fee");
            }
        } else {
            time.setText("Clinic Time");
            consultantfee.setText("Clinic Consultation Fee");
        }

        // A null address leaves the address row as the layout drew it. "DoctorHospital" callers
        // get the row hidden.
        if (address != null) {
            if (activity.equalsIgnoreCase("DoctorHospital")) {
                txt_address.setVisibility(View.GONE);
                clinic_address.setVisibility(View.GONE);
            } else {
                txt_address.setText(address);
            }
        }

        // A null or empty consultation fee shows "₹0", so this line never shows a bare rupee sign.
        if (concern_fee != null && !concern_fee.isEmpty()) {
            txt_consult.setText("₹" + concern_fee);
        } else {
            txt_consult.setText("₹" + "0");
        }

        if (degree != null && !degree.isEmpty()) {
            txt_degree.setText("" + degree);
        } else {
            // INVISIBLE keeps the degree row's space, unlike the GONE used for the other rows.
            txt_degree.setVisibility(View.INVISIBLE);
        }

//----------------Booking----------------------//

        if (flag != null) {
            // Runs last, so a "connected" flag shows the book button and hides connect whatever
            // the status branch decided above.
            if (flag.equalsIgnoreCase("connected")) {
                btnBookAppointment.setVisibility(View.VISIBLE);
                txt_connect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ButterKnife sends taps on the listed ids here. The switch handles only some of them, and ids
     * without a matching case do nothing.
     */
    @OnClick({R.id.txtHeaderBack, R.id.btn_book_appointment, R.id.txt_connect, R.id.img_profile, R.id.txt_email_id, R.id.txt_office_Contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_book_appointment:

                // weeklyflag comes from the "WEEKLYFLAG" extra and defaults to false, so a caller
                // that leaves it out always gets the no-appointment toast.
                if (weeklyflag) {
                    // Forwards the doctor, hospital, fee and the three slots' day and time fields
                    // so the appointment screen can offer times. The day and time keys match the
                    // ones received, while the doctor id goes out as "DOCTORID".
                    Intent intent = new Intent(this, MakeAnTimeAppoimentActivity.class);
                    intent.putExtra("DOCTORID", doctorid);
                    intent.putExtra("HOSPITAL_ID", hospital_id);
                    intent.putExtra("NAME", name);
                    intent.putExtra("ASSOCIATETYPE", associaetype);
                    intent.putExtra("CONSULTATIONFEE", concern_fee);
                    intent.putExtra("Appointment_check", appointment_check);

                    intent.putExtra("working_week_start_day1", working_week_start_day1);
                    intent.putExtra("working_week_start_day2", working_week_start_day2);
                    intent.putExtra("working_week_start_day3", working_week_start_day3);

                    intent.putExtra("morning_start_time1", morning_start_time1);
                    intent.putExtra("morning_start_time2", morning_start_time2);
                    intent.putExtra("morning_start_time3", morning_start_time3);

                    intent.putExtra("morning_end_time1", morning_end_time1);
                    intent.putExtra("morning_end_time2", morning_end_time2);
                    intent.putExtra("morning_end_time3", morning_end_time3);

                    intent.putExtra("evening_start_time1", evening_start_time1);
                    intent.putExtra("evening_start_time2", evening_start_time2);
                    intent.putExtra("evening_start_time3", evening_start_time3);

                    intent.putExtra("evening_end_time1", evening_end_time1);
                    intent.putExtra("evening_end_time2", evening_end_time2);
                    intent.putExtra("evening_end_time3", evening_end_time3);
                    intent.putExtra("qrscan", qrscan);
                    startActivity(intent);
                    AppUtils.startFromRightToLeft(this);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.no_appointment), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivBackArrow:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            // Opens payment for a connection request. Hospital mode (non-empty hospital_id) also
            // sends HOSPITAL_ID and IS_HOSPITAL_FLAG true. Both other branches send the same basic
            // extras, and the doctor id goes out as "DOCTOR_ID".
            case R.id.txt_connect:
                if (hospital_id != null) {
                    if (hospital_id.length()>0) {
                        Intent intent = new Intent(DrProfileActivity.this, PaymentActivity.class);
                        intent.putExtra("DOCTOR_ID", doctorid);
                        intent.putExtra("NAME", name);
                        intent.putExtra("ADDRESS", address);
                        intent.putExtra("CONSULATION_FEE", concern_fee);
                        intent.putExtra("EXPERTISE", speciality);
                        intent.putExtra("HOSPITAL_ID", hospital_id);
                        intent.putExtra("IS_HOSPITAL_FLAG", true);
                        intent.putExtra("REPORT_FEE", reportfee);
                        startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(DrProfileActivity.this, PaymentActivity.class);
                        intent.putExtra("DOCTOR_ID", doctorid);
                        intent.putExtra("NAME", name);
                        intent.putExtra("ADDRESS", address);
                        intent.putExtra("CONSULATION_FEE", concern_fee);
                        intent.putExtra("EXPERTISE", speciality);
                        intent.putExtra("REPORT_FEE", reportfee);
                        startActivity(intent);
                    }
                }
                else {
                    Intent intent = new Intent(DrProfileActivity.this, PaymentActivity.class);
                    intent.putExtra("DOCTOR_ID", doctorid);
                    intent.putExtra("NAME", name);
                    intent.putExtra("ADDRESS", address);
                    intent.putExtra("CONSULATION_FEE", concern_fee);
                    intent.putExtra("EXPERTISE", speciality);
                    intent.putExtra("REPORT_FEE", reportfee);
                    startActivity(intent);
                }
                break;
            case R.id.img_profile:
                // The dialog is shown first and then the image is loaded into its image view. A
                // new click listener is set on every tap, replacing the previous one.
                doctorProfileDialog.show();
                Glide.with(this).load(profileimage).into(doctorProfileDialog.imagecamera);

                doctorProfileDialog.imagecamera.setOnClickListener (view1 -> {
                    Intent intent1 = new Intent(getActivity(), FullImageActivity.class);
                    intent1.putExtra("URL", profileimage);
                    // The dialog is dismissed before the full-image screen starts, so returning
                    // from it lands on the profile, not the dialog.
                    doctorProfileDialog.dismiss();

                    startActivity (intent1);
                });
                break;

            case R.id.txt_email_id:
                // Email opens only for accepted connections, matching the masking done in
                // initView. The recipient is the hospital email when non-empty, else the doctor's
                // email. The "message/rfc822" type asks Android for apps that send email.
                if (status.equalsIgnoreCase("Accept")) {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{(hospital_email != null && hospital_email.length() > 0) ? hospital_email : email});
                    i.setType("message/rfc822");
                    startActivity(i);
                }
                break;

        }
    }

    /**
     * Chooses a snackbar message by exception type: socket timeout, network error, authenticator
     * error, and a generic message for anything else. Any exception thrown while showing it is
     * caught and only printed, so this handler never throws.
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
            e.printStackTrace();
        }
    }
}
