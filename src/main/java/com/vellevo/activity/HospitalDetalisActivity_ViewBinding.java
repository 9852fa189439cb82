/*
 * Binds HospitalDetalisActivity's thirteen view fields and three click targets by resource id, and
 * releases them in unbind. Fields are looked up with Utils, which throws with the quoted
 * description when a view is absent or of the wrong type, so a layout missing any of these ids
 * fails at bind time. All three click targets get debouncing listeners that call
 * onViewClicked(View), which branches on the id. The clickable views are kept in fields only so
 * unbind can remove their listeners.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class HospitalDetalisActivity_ViewBinding implements Unbinder {
  private HospitalDetalisActivity target;

  private View viewProfileImage;

  private View viewBack;

  private View viewRight;

  public HospitalDetalisActivity_ViewBinding(HospitalDetalisActivity target) {
    // Binds against the window's decor view, so the layout must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalDetalisActivity_ViewBinding(final HospitalDetalisActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.text_patient_value = Utils.findRequiredViewAsType(source, R.id.text_patient_value, "field 'text_patient_value'", AppCompatTextView.class);
    target.txt_email_value = Utils.findRequiredViewAsType(source, R.id.txt_email_value, "field 'txt_email_value'", AppCompatTextView.class);
    target.text_patient = Utils.findRequiredViewAsType(source, R.id.text_patient, "field 'text_patient'", AppCompatTextView.class);
    target.text_mobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'text_mobile'", AppCompatTextView.class);
    target.text_email = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'text_email'", AppCompatTextView.class);
    target.txt_mobile_value = Utils.findRequiredViewAsType(source, R.id.txt_mobile_value, "field 'txt_mobile_value'", AppCompatTextView.class);
    target.txt_country_value = Utils.findRequiredViewAsType(source, R.id.txt_country_value, "field 'txt_country_value'", AppCompatTextView.class);
    target.txt_state_value = Utils.findRequiredViewAsType(source, R.id.txt_state_value, "field 'txt_state_value'", AppCompatTextView.class);
    target.txt_city_value = Utils.findRequiredViewAsType(source, R.id.txt_city_value, "field 'txt_city_value'", AppCompatTextView.class);
    // textAddress and tvaddress are fetched as TextView rather than AppCompatTextView, matching
    // how those two fields are declared.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvaddress'", TextView.class);
    // profile_image is both a field and a click target: it is found once as a View, cast for
    // profileImage and kept in viewProfileImage for unbind.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    viewProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack and ivRight have no fields in the activity; they exist here only to receive click
    // listeners.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalDetalisActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any later use of
    // them in the activity would throw a NullPointerException.
    target.txtHeaderTitle = null;
    target.text_patient_value = null;
    target.txt_email_value = null;
    target.text_patient = null;
    target.text_mobile = null;
    target.text_email = null;
    target.txt_mobile_value = null;
    target.txt_country_value = null;
    target.txt_state_value = null;
    target.txt_city_value = null;
    target.textAddress = null;
    target.tvaddress = null;
    target.profileImage = null;

    // Listeners are removed from each kept view before the reference is dropped, so a late click
    // cannot reach the unbound activity.
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
