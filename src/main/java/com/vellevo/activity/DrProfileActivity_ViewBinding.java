/*
 * Connects DrProfileActivity's fields to the views of its layout through ButterKnife. The
 * constructor fills 53 activity fields, mostly AppCompatTextView instances plus two image views,
 * one LinearLayout and one RecyclerView. Six views also get debounced click listeners: txtEmailId,
 * txtOfficeContact, btnBookAppointment, img_profile, txt_connect and the back arrow. All six
 * forward the tapped view to the activity's onViewClicked(View). unbind undoes this once, nulling
 * the activity's fields and then detaching the six listeners through references kept in this
 * class.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class DrProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind's null check on it is the guard against
   * clearing the bindings twice.
   */
  private DrProfileActivity target;

  /**
   * Each of these six fields holds a view that has a click listener, so unbind can detach it after
   * the activity's matching field is already null.
   */
  private View txtEmailId;

  private View txtOfficeContact;

  private View btnBookAppointment;

  private View img_profile;

  private View txt_connect;

  /**
   * The back arrow has no counterpart field on the activity, so unbind reaches its listener solely
   * through this field.
   */
  private View backArrow;

  public DrProfileActivity_ViewBinding(DrProfileActivity target) {
    // Searches from the window's decor view, so call it after the activity's content view is set;
    // otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. A missing id throws IllegalStateException at that view,
   * leaving earlier activity fields already assigned and no binding object returned to the caller.
   */
  public DrProfileActivity_ViewBinding(final DrProfileActivity target, View source) {
    this.target = target;

    View view;
     // findRequiredViewAsType both finds the view and checks its class. The quoted text only names
     // the field in the error message if either step fails.
     target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", AppCompatTextView.class);
     target.txt_hospitaladdress = Utils.findRequiredViewAsType(source, R.id.txt_hospitaladdress, "field 'txt_hospitaladdress'", AppCompatTextView.class);
     // ivRight is bound as an image view but gets no click listener in this binding.
     target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
     target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", AppCompatTextView.class);
     target.txtSpeciality = Utils.findRequiredViewAsType(source, R.id.txt_speciality, "field 'txtSpeciality'", AppCompatTextView.class);
    // For views that are both fields and click sources, the raw View is fetched once and reused
    // for the cast, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.txt_email_id, "field 'txtEmailId' and method 'onViewClicked'");
    target.txtEmailId = Utils.castView(view, R.id.txt_email_id, "field 'txtEmailId'", AppCompatTextView.class);
    txtEmailId = view;
    // The debouncing listener ignores clicks that arrive before it re-arms, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler in this class forwards p0, the clicked view, to the same
        // onViewClicked(View) method.
        target.onViewClicked(p0);
      }
    });
     // Resource ids are case-sensitive, so mixed-case ids such as txt_my_Care_id and
     // txt_office_Contact must match the layout exactly.
     target.txtMyCareId = Utils.findRequiredViewAsType(source, R.id.txt_my_Care_id, "field 'txtMyCareId'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_office_Contact, "field 'txtOfficeContact' and method 'onViewClicked'");
    target.txtOfficeContact = Utils.castView(view, R.id.txt_office_Contact, "field 'txtOfficeContact'", AppCompatTextView.class);
    txtOfficeContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
     target.txt_accept = Utils.findRequiredViewAsType(source, R.id.txt_accept, "field 'txt_accept'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_book_appointment, "field 'btnBookAppointment' and method 'onViewClicked'");
    // btnBookAppointment is cast to AppCompatTextView, so the view under btn_book_appointment must
    // be that type or a subclass, or castView throws.
    target.btnBookAppointment = Utils.castView(view, R.id.btn_book_appointment, "field 'btnBookAppointment'", AppCompatTextView.class);
    btnBookAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
     target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
     target.txt_consult = Utils.findRequiredViewAsType(source, R.id.txt_consult, "field 'txt_consult'", AppCompatTextView.class);
     target.txt_hospitalservice = Utils.findRequiredViewAsType(source, R.id.txt_hospitalservice, "field 'txt_hospitalservice'", AppCompatTextView.class);
     target.txt_degree = Utils.findRequiredViewAsType(source, R.id.txt_degree, "field 'txt_degree'", AppCompatTextView.class);
    // img_profile is an image view, yet it shares the same onViewClicked(View) path as the
    // clickable text views.
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'img_profile' and method 'onViewClicked'");
    target.img_profile = Utils.castView(view, R.id.img_profile, "field 'img_profile'", AppCompatImageView.class);
    img_profile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
     target.txt_clinicname = Utils.findRequiredViewAsType(source, R.id.txt_clinicname, "field 'txt_clinicname'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_connect, "field 'txt_connect' and method 'onViewClicked'");
    target.txt_connect = Utils.castView(view, R.id.txt_connect, "field 'txt_connect'", AppCompatTextView.class);
    txt_connect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
     target.txt_pending = Utils.findRequiredViewAsType(source, R.id.txt_pending, "field 'txt_pending'", AppCompatTextView.class);
     target.txt_reject = Utils.findRequiredViewAsType(source, R.id.txt_reject, "field 'txt_reject'", AppCompatTextView.class);
     // txt_clinic is looked up by R.id.clinic, not by an id matching its name, so renaming either
     // side must keep this pairing.
     target.txt_clinic = Utils.findRequiredViewAsType(source, R.id.clinic, "field 'txt_clinic'", AppCompatTextView.class);
     target.clinic_address = Utils.findRequiredViewAsType(source, R.id.clinic_address, "field 'clinic_address'", AppCompatTextView.class);
     target.clinic_contact = Utils.findRequiredViewAsType(source, R.id.clinic_contact, "field 'clinic_contact'", AppCompatTextView.class);
     target.clinic_email = Utils.findRequiredViewAsType(source, R.id.clinic_email, "field 'clinic_email'", AppCompatTextView.class);
     target.hospital_service = Utils.findRequiredViewAsType(source, R.id.hospital_service, "field 'hospital_service'", AppCompatTextView.class);
     // From here to txt_mon_morn_close the lookups are plain required text views with no
     // listeners. Each id must still be present in the inflated layout, or construction fails.
     target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
     target.txt_morning_start = Utils.findRequiredViewAsType(source, R.id.txt_morning_start, "field 'txt_morning_start'", AppCompatTextView.class);
     target.txt_morning_end = Utils.findRequiredViewAsType(source, R.id.txt_morning_end, "field 'txt_morning_end'", AppCompatTextView.class);
     target.txt_mon_eve_start = Utils.findRequiredViewAsType(source, R.id.txt_mon_eve_start, "field 'txt_mon_eve_start'", AppCompatTextView.class);
     target.txt_mon_eve_end = Utils.findRequiredViewAsType(source, R.id.txt_mon_eve_end, "field 'txt_mon_eve_end'", AppCompatTextView.class);
     target.txt_sat_morningstart = Utils.findRequiredViewAsType(source, R.id.txt_sat_morningstart, "field 'txt_sat_morningstart'", AppCompatTextView.class);
     target.txt_sat_morningend = Utils.findRequiredViewAsType(source, R.id.txt_sat_morningend, "field 'txt_sat_morningend'", AppCompatTextView.class);
     target.txt_sunday_mornstart = Utils.findRequiredViewAsType(source, R.id.txt_sunday_mornstart, "field 'txt_sunday_mornstart'", AppCompatTextView.class);
     target.txt_sat_evestart = Utils.findRequiredViewAsType(source, R.id.txt_sat_evestart, "field 'txt_sat_evestart'", AppCompatTextView.class);
     target.txt_sat_eve_end = Utils.findRequiredViewAsType(source, R.id.txt_sat_eve_end, "field 'txt_sat_eve_end'", AppCompatTextView.class);
     target.txt_sunday_mornend = Utils.findRequiredViewAsType(source, R.id.txt_sunday_mornend, "field 'txt_sunday_mornend'", AppCompatTextView.class);
     target.txt_sunday_evestart = Utils.findRequiredViewAsType(source, R.id.txt_sunday_evestart, "field 'txt_sunday_evestart'", AppCompatTextView.class);
     target.txt_sunday_eveend = Utils.findRequiredViewAsType(source, R.id.txt_sunday_eveend, "field 'txt_sunday_eveend'", AppCompatTextView.class);
     target.txt_sun_morn_close = Utils.findRequiredViewAsType(source, R.id.txt_sun_morn_close, "field 'txt_sun_morn_close'", AppCompatTextView.class);
     target.txt_sun_eve_close = Utils.findRequiredViewAsType(source, R.id.txt_sun_eve_close, "field 'txt_sun_eve_close'", AppCompatTextView.class);
     target.txt_sat_eve_close = Utils.findRequiredViewAsType(source, R.id.txt_sat_eve_close, "field 'txt_sat_eve_close'", AppCompatTextView.class);
     target.txt_sat_morn_close = Utils.findRequiredViewAsType(source, R.id.txt_sat_morn_close, "field 'txt_sat_morn_close'", AppCompatTextView.class);
     target.txt_mon_eve_close = Utils.findRequiredViewAsType(source, R.id.txt_mon_eve_close, "field 'txt_mon_eve_close'", AppCompatTextView.class);
     target.txt_mon_morn_close = Utils.findRequiredViewAsType(source, R.id.txt_mon_morn_close, "field 'txt_mon_morn_close'", AppCompatTextView.class);
     target.txt_reportfee = Utils.findRequiredViewAsType(source, R.id.txt_reportfee, "field 'txt_reportfee'", AppCompatTextView.class);
     target.txt_videofee = Utils.findRequiredViewAsType(source, R.id.txt_videofee, "field 'txt_videofee'", AppCompatTextView.class);
     target.txt_hospital_name = Utils.findRequiredViewAsType(source, R.id.txt_hospital_name, "field 'txt_hospital_name'", AppCompatTextView.class);
     target.txt_hospital = Utils.findRequiredViewAsType(source, R.id.txt_hospital, "field 'txt_hospital'", AppCompatTextView.class);
     target.txt_hospital_address = Utils.findRequiredViewAsType(source, R.id.txt_hospital_address, "field 'txt_hospital_address'", AppCompatTextView.class);
     target.consultantfee = Utils.findRequiredViewAsType(source, R.id.consultantfee, "field 'consultantfee'", AppCompatTextView.class);
     target.txtexpq = Utils.findRequiredViewAsType(source, R.id.txtexpq, "field 'txtexpq'", AppCompatTextView.class);
     target.txtexperience = Utils.findRequiredViewAsType(source, R.id.txtexperience, "field 'txtexperience'", AppCompatTextView.class);
     // li_time is the only LinearLayout lookup. Changing that view's type in the layout means
     // changing the class passed here too.
     target.li_time = Utils.findRequiredViewAsType(source, R.id.li_time, "field 'li_time'", LinearLayout.class);
     // recy_drprofile is bound as a RecyclerView; this class sets no adapter or layout manager on
     // it.
     target.recy_drprofile = Utils.findRequiredViewAsType(source, R.id.recy_drprofile, "field 'recy_drprofile'", RecyclerView.class);
    // The back arrow is fetched only as a click source, so its description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "method 'onViewClicked'");
    backArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrProfileActivity target = this.target;
    // Throws on a second call, since the first call nulls target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 53 activity fields set by the constructor are cleared, so the activity stops holding
    // these views after unbind.
    target.txtHeaderTitle = null;
    target.txt_hospitaladdress = null;
    target.ivRight = null;
    target.txtDoctorName = null;
    target.txtSpeciality = null;
    target.txtEmailId = null;
    target.txtMyCareId = null;
    target.txtOfficeContact = null;
    target.txt_accept = null;
    target.btnBookAppointment = null;
    target.txt_address = null;
    target.txt_consult = null;
    target.txt_hospitalservice = null;
    target.txt_degree = null;
    target.img_profile = null;
    target.txt_clinicname = null;
    target.txt_connect = null;
    target.txt_pending = null;
    target.txt_reject = null;
    target.txt_clinic = null;
    target.clinic_address = null;
    target.clinic_contact = null;
    target.clinic_email = null;
    target.hospital_service = null;
    target.time = null;
    target.txt_morning_start = null;
    target.txt_morning_end = null;
    target.txt_mon_eve_start = null;
    target.txt_mon_eve_end = null;
    target.txt_sat_morningstart = null;
    target.txt_sat_morningend = null;
    target.txt_sunday_mornstart = null;
    target.txt_sat_evestart = null;
    target.txt_sat_eve_end = null;
    target.txt_sunday_mornend = null;
    target.txt_sunday_evestart = null;
    target.txt_sunday_eveend = null;
    target.txt_sun_morn_close = null;
    target.txt_sun_eve_close = null;
    target.txt_sat_eve_close = null;
    target.txt_sat_morn_close = null;
    target.txt_mon_eve_close = null;
    target.txt_mon_morn_close = null;
    target.txt_reportfee = null;
    target.txt_videofee = null;
    target.txt_hospital_name = null;
    target.txt_hospital = null;
    target.txt_hospital_address = null;
    target.consultantfee = null;
    target.txtexpq = null;
    target.txtexperience = null;
    target.li_time = null;
    target.recy_drprofile = null;

    // Listeners are detached after the fields are cleared, through the six references this class
    // kept. This runs only once because it sits behind the target check.
    txtEmailId.setOnClickListener(null);
    txtEmailId = null;
    txtOfficeContact.setOnClickListener(null);
    txtOfficeContact = null;
    btnBookAppointment.setOnClickListener(null);
    btnBookAppointment = null;
    img_profile.setOnClickListener(null);
    img_profile = null;
    txt_connect.setOnClickListener(null);
    txt_connect = null;
    backArrow.setOnClickListener(null);
    backArrow = null;
  }
}
