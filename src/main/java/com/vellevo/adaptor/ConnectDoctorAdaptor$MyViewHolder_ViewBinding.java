/*
 * Looks up the nine views of a connected doctor row and stores each in the holder: the photo, the
 * chat, video and call icons, and five text fields. Every lookup is required and typed, so a
 * missing id or a different view type throws when the holder is created. unbind nulls all nine
 * fields and clears its own target, so a second call throws IllegalStateException. It leaves alone
 * the click listeners set elsewhere.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class ConnectDoctorAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null is what the guard in unbind checks.
   */
  private ConnectDoctorAdaptor.MyViewHolder target;

  @UiThread
  public ConnectDoctorAdaptor$MyViewHolder_ViewBinding(ConnectDoctorAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    // The layout must declare this view as a CircularImageView, or the typed lookup throws.
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", CircularImageView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", AppCompatImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", AppCompatImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", AppCompatImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", AppCompatTextView.class);
    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txt_field_name, "field 'txtFieldName'", AppCompatTextView.class);
    target.txt_expertise = Utils.findRequiredViewAsType(source, R.id.txt_expertise, "field 'txt_expertise'", AppCompatTextView.class);
    target.txt_city = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txt_city'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDoctorAdaptor.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctor = null;
    target.ivChat = null;
    target.ivVideo = null;
    target.ivCall = null;
    target.txtDoctorName = null;
    target.txtFieldName = null;
    target.txt_expertise = null;
    target.txt_city = null;
    target.txt_address = null;
  }
}
