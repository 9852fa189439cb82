/*
 * Connects DashBoardActivity to its layout by looking up each required view under a root view,
 * assigning 23 of them to the activity's fields, and attaching a click listener to 31 views. Every
 * one of those listeners forwards the clicked view to the activity's single onViewClicked method,
 * so that method has to tell the views apart itself. Each clickable view is also kept in a private
 * field here, which lets unbind detach its listener later. The constructor does all binding once;
 * unbind then clears the activity's fields and removes the listeners, and it may run only once per
 * instance.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

/**
 * One instance serves one binding of one activity. After unbind it cannot be reused, because the
 * constructor is the only place that fills the view fields again.
 */
public class DashBoardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. unbind checks for null to detect a second
   * call, so nothing else should clear this field.
   */
  private DashBoardActivity target;

  /**
   * Each view field in this block holds one clickable view, so unbind can remove that view's
   * listener. Of the 31 fields, 15 hold views that are also assigned to the activity and 16 hold
   * views the activity never receives. For those 16, this class keeps the only reference to the
   * view.
   */
  private View view7f0901d1;

  private View view7f0901d2;

  private View view7f0901d0;

  private View view7f0901fe;

  private View view7f0901ed;

  private View view7f0902ca;

  private View view7f09023a;

  private View view7f0901f7;

  private View view7f09023b;

  private View view7f090200;

  private View view7f090239;

  private View view7f090232;

  private View view7f090205;

  private View view7f090236;

  private View view7f090203;

  private View view7f090210;

  private View view7f090249;

  private View view7f09024b;

  private View view7f09024f;

  private View view7f09024c;

  private View view7f090248;

  private View view7f090245;

  private View view7f090250;

  private View view7f0901fd;

  private View view7f090211;

  private View view7f090246;

  private View view7f09024a;

  private View view7f09024d;

  private View view7f090247;

  private View view7f0901ff;

  private View view7f0901fc;

  /**
   * Uses the window's decor view as the lookup root. The activity's content must already be set
   * when this runs; otherwise the first required lookup finds nothing and throws.
   */
  public DashBoardActivity_ViewBinding(DashBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. The first id that is missing from source, or whose view has
   * the wrong type, throws. The activity is then left with only the fields assigned before that
   * point and no binding object to unbind them.
   */
  public DashBoardActivity_ViewBinding(final DashBoardActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView builds when
    // the id is absent. It names both the field and the method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.ivOpenDrawer, "field 'ivOpenDrawer' and method 'onViewClicked'");
    // castView throws if the found view is not an AppCompatImageView, so a layout change of widget
    // type fails here at bind time rather than later in the activity.
    target.ivOpenDrawer = Utils.castView(view, R.id.ivOpenDrawer, "field 'ivOpenDrawer'", AppCompatImageView.class);
    // The same view is kept here as well as on the activity. unbind nulls the activity's field
    // before it removes the listener, so it needs its own reference to reach the view.
    view7f0901d1 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick. The
    // anonymous class captures the final target parameter rather than this.target, so clicks still
    // reach the activity until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. No listener is attached, so no
    // private field is needed and unbind only nulls the activity's field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ivNotification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.ivNotification, "field 'ivNotification'", AppCompatImageView.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_irs, "field 'li_irs' and method 'onViewClicked'");
    target.li_irs = Utils.castView(view, R.id.li_irs, "field 'li_irs'", LinearLayout.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location, "field 'layout_location' and method 'onViewClicked'");
    target.layout_location = Utils.castView(view, R.id.layout_location, "field 'layout_location'", LinearLayout.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is profile_image while the activity field is profileImage. The message strings
    // use the field name, so an error report points at the Java field, not the id.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These display-only views get no listener. txt_count is bound to the id txt_noti_count; when
    // renaming either the id or the field, this mapping must be changed too.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", AppCompatTextView.class);
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_noti_count, "field 'txt_count'", AppCompatTextView.class);
    // Only the spinners are bound here. Any item-selection handling for sp_state and sp_city must
    // be set up by the activity itself, because this class attaches nothing to them.
    target.sp_state = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'sp_state'", AppCompatSpinner.class);
    target.sp_city = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'sp_city'", AppCompatSpinner.class);
    target.txt_city = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txt_city'", AppCompatTextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_doctors, "field 'll_my_doctors' and method 'onViewClicked'");
    target.ll_my_doctors = Utils.castView(view, R.id.ll_my_doctors, "field 'll_my_doctors'", LinearLayout.class);
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_doctorrecent, "field 'li_doctorrecent' and method 'onViewClicked'");
    target.li_doctorrecent = Utils.castView(view, R.id.li_doctorrecent, "field 'li_doctorrecent'", LinearLayout.class);
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_hospital, "field 'll_my_hospital' and method 'onViewClicked'");
    target.ll_my_hospital = Utils.castView(view, R.id.ll_my_hospital, "field 'll_my_hospital'", LinearLayout.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_myschedule, "field 'li_myschedule' and method 'onViewClicked'");
    target.li_myschedule = Utils.castView(view, R.id.li_myschedule, "field 'li_myschedule'", LinearLayout.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medical_data_storage, "field 'll_medical_data_storage' and method 'onViewClicked'");
    target.ll_medical_data_storage = Utils.castView(view, R.id.ll_medical_data_storage, "field 'll_medical_data_storage'", LinearLayout.class);
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_prescription, "field 'll_all_prescription' and method 'onViewClicked'");
    target.ll_all_prescription = Utils.castView(view, R.id.ll_all_prescription, "field 'll_all_prescription'", LinearLayout.class);
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_pharmacy, "field 'li_pharmacy' and method 'onViewClicked'");
    target.li_pharmacy = Utils.castView(view, R.id.li_pharmacy, "field 'li_pharmacy'", LinearLayout.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_laboratory, "field 'll_laboratory' and method 'onViewClicked'");
    target.ll_laboratory = Utils.castView(view, R.id.ll_laboratory, "field 'll_laboratory'", LinearLayout.class);
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_patientdictionary, "field 'li_patientdictionary' and method 'onViewClicked'");
    target.li_patientdictionary = Utils.castView(view, R.id.li_patientdictionary, "field 'li_patientdictionary'", LinearLayout.class);
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txt_appversion is the last view assigned to the activity. Every lookup after it binds only a
    // click handler.
    target.txt_appversion = Utils.findRequiredViewAsType(source, R.id.txt_appversion, "field 'txt_appversion'", AppCompatTextView.class);
    // From here on, the views have no activity field; the message says only "method". Each view is
    // still required, so removing it from the layout makes binding throw even though no field
    // refers to it.
    view = Utils.findRequiredView(source, R.id.li_videocalls, "method 'onViewClicked'");
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lr-prefixed views follow the same pattern: a required lookup, a private reference, and a
    // listener that forwards to onViewClicked. Their ids must stay unique, or onViewClicked cannot
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.lrHome, "method 'onViewClicked'");
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrMyProfile, "method 'onViewClicked'");
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrScan, "method 'onViewClicked'");
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrMySchedule, "method 'onViewClicked'");
    view7f09024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrContactUs, "method 'onViewClicked'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrAboutUs, "method 'onViewClicked'");
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrTermsConditions, "method 'onViewClicked'");
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_how_it_work, "method 'onViewClicked'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_wishlist, "method 'onViewClicked'");
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrChangePass, "method 'onViewClicked'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrLogout, "method 'onViewClicked'");
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrMyWallet, "method 'onViewClicked'");
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lrChat, "method 'onViewClicked'");
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_medicalhistory, "method 'onViewClicked'");
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_hospitalrecent, "method 'onViewClicked'");
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DashBoardActivity target = this.target;
    // A second call finds target already null and throws, instead of dereferencing the view fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call still reports
    // that the bindings were already cleared.
    this.target = null;

    // After this point any activity code that reads these fields gets null. The activity must not
    // touch views through them once unbind has run. The 16 views without a field are released only
    // through the pairs below.
    target.ivOpenDrawer = null;
    target.ivRight = null;
    target.drawerLayout = null;
    target.ivNotification = null;
    target.li_irs = null;
    target.layout_location = null;
    target.profileImage = null;
    target.txtUserName = null;
    target.txt_count = null;
    target.sp_state = null;
    target.sp_city = null;
    target.txt_city = null;
    target.txtEmail = null;
    target.ll_my_doctors = null;
    target.li_doctorrecent = null;
    target.ll_my_hospital = null;
    target.li_myschedule = null;
    target.ll_medical_data_storage = null;
    target.ll_all_prescription = null;
    target.li_pharmacy = null;
    target.ll_laboratory = null;
    target.li_patientdictionary = null;
    target.txt_appversion = null;

    // Each pair removes the listener, which dropped the captured activity reference, and then
    // forgets the view. The order matters: nulling the field first would leave the listener
    // attached with no way to reach it.
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    // li_videocalls is the first of the field-less views. Its listener can only be removed here,
    // because the activity never held a reference to it.
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    // li_hospitalrecent is the last of the 31 clickable views. Adding another clickable view needs
    // three matching changes: a private field, a lookup and listener block in the constructor, and
    // a removal pair here. Without the removal pair, its listener keeps the activity reachable
    // after unbind.
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
  }
}
