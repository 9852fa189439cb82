/*
 * Connects each view field of a doctor list row holder to the view with the matching id in the
 * row's inflated layout, and later drops those references again. The constructor does every lookup
 * at once, so the holder's fields are filled before the adapter binds any data. unbind reverses
 * this exactly once.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

/**
 * Implements Unbinder so the owner of the binding can release all row views through a single call.
 */
public class DoctorHospitalAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DoctorHospitalAdapter.MyViewHolder target;

  public DoctorHospitalAdapter$MyViewHolder_ViewBinding(DoctorHospitalAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field text if the id is missing from
    // source or the view has a different type. A layout change therefore fails here, when the
    // holder is built, rather than later as a null field.
    target.img_doctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'img_doctor'", CircularImageView.class);
    // The id and the field name differ here (bt_online to imgOnline, and below txt_exp to txtexp).
    // Keep the id as it is if only the field is renamed.
    target.imgOnline = Utils.findRequiredViewAsType(source, R.id.bt_online, "field 'imgOnline'", AppCompatImageView.class);
    target.txt_doctor_name = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txt_doctor_name'", AppCompatTextView.class);
    target.txt_expertise = Utils.findRequiredViewAsType(source, R.id.txt_expertise, "field 'txt_expertise'", AppCompatTextView.class);
    target.txt_doctor = Utils.findRequiredViewAsType(source, R.id.txt_doctor, "field 'txt_doctor'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txtexp = Utils.findRequiredViewAsType(source, R.id.txt_exp, "field 'txtexp'", AppCompatTextView.class);
    target.bt_connect = Utils.findRequiredViewAsType(source, R.id.bt_connect, "field 'bt_connect'", AppCompatButton.class);
    target.bt_connected = Utils.findRequiredViewAsType(source, R.id.bt_connected, "field 'bt_connected'", AppCompatButton.class);
    target.bt_rejected = Utils.findRequiredViewAsType(source, R.id.bt_rejected, "field 'bt_rejected'", AppCompatButton.class);
    target.bt_pending = Utils.findRequiredViewAsType(source, R.id.bt_pending, "field 'bt_pending'", AppCompatButton.class);
    target.layout_connect = Utils.findRequiredViewAsType(source, R.id.layout_connect, "field 'layout_connect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorHospitalAdapter.MyViewHolder target = this.target;
    // A second unbind reaches this throw because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding stops referencing the holder even if a later
    // assignment fails.
    this.target = null;

    target.img_doctor = null;
    target.imgOnline = null;
    target.txt_doctor_name = null;
    target.txt_expertise = null;
    target.txt_doctor = null;
    target.txt_address = null;
    target.txtexp = null;
    target.bt_connect = null;
    target.bt_connected = null;
    target.bt_rejected = null;
    target.bt_pending = null;
    target.layout_connect = null;
  }
}
