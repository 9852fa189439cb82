/*
 * Binds each view field of ScheduleListAdapter.MyViewHolder to its view in the row layout and
 * clears those references again. The constructor looks up every id under source with
 * Utils.findRequiredViewAsType and writes the result into the holder; unbind nulls the same fields
 * on the same holder. Both lists must change together when a field is added to or removed from the
 * holder, and unbind can only succeed once per binding.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ScheduleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; setting it to null in unbind marks this binding as cleared.
   */
  private ScheduleListAdapter.MyViewHolder target;

  /**
   * Expected on the UI thread; each lookup throws if the id is missing under source or the view is
   * not of the requested class, and the quoted field name goes into that error message.
   */
  @UiThread
  public ScheduleListAdapter$MyViewHolder_ViewBinding(ScheduleListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txt_roomname = Utils.findRequiredViewAsType(source, R.id.txt_roomname, "field 'txt_roomname'", AppCompatTextView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", AppCompatImageView.class);
    target.txt_hospital_name_conf = Utils.findRequiredViewAsType(source, R.id.txt_hospital_name_conf, "field 'txt_hospital_name_conf'", AppCompatTextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", AppCompatTextView.class);
    target.txt_conferecedoctor_status = Utils.findRequiredViewAsType(source, R.id.txt_conferecedoctor_status, "field 'txt_conferecedoctor_status'", AppCompatTextView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", AppCompatImageView.class);
    // The field name and the view id differ here, so the message names the field txtDoctorName
    // rather than the id.
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", AppCompatTextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", AppCompatTextView.class);
    target.txt_hospital_name = Utils.findRequiredViewAsType(source, R.id.txt_hospital_name, "field 'txt_hospital_name'", AppCompatTextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", AppCompatTextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
    target.txt_conference_status = Utils.findRequiredViewAsType(source, R.id.txt_conference_status, "field 'txt_conference_status'", AppCompatTextView.class);
    target.txt_cancelappointment = Utils.findRequiredViewAsType(source, R.id.txt_cancelappointment, "field 'txt_cancelappointment'", AppCompatTextView.class);
    target.txt_conference = Utils.findRequiredViewAsType(source, R.id.txt_conference, "field 'txt_conference'", AppCompatTextView.class);
    target.txt_cancel_comment = Utils.findRequiredViewAsType(source, R.id.txt_cancel_comment, "field 'txt_cancel_comment'", AppCompatTextView.class);
  }

  /**
   * Overriding subclasses must call this; target is read and cleared before the fields are nulled,
   * so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScheduleListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fifteen fields the constructor filled.
    target.txt_roomname = null;
    target.iv_chat = null;
    target.txt_hospital_name_conf = null;
    target.txt_status = null;
    target.txt_conferecedoctor_status = null;
    target.iv_video = null;
    target.txtDoctorName = null;
    target.txtAddress = null;
    target.txt_hospital_name = null;
    target.txt_time = null;
    target.txt_date = null;
    target.txt_conference_status = null;
    target.txt_cancelappointment = null;
    target.txt_conference = null;
    target.txt_cancel_comment = null;
  }
}
