/*
 * Fills the four view fields of a VideoListAdaptor row holder, the doctor image and three texts,
 * from the inflated row, and sets them back to null on unbind. Each lookup casts the view found
 * under its id to the field's type. unbind clears target first, so a second call throws.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class VideoListAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private VideoListAdaptor.MyViewHolder target;

  @UiThread
  public VideoListAdaptor$MyViewHolder_ViewBinding(VideoListAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    // The doctor image is looked up as a CircularImageView, so the row layout must use that view
    // type under img_doctor.
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", CircularImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", AppCompatTextView.class);
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", AppCompatTextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdaptor.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctor = null;
    target.txtDoctorName = null;
    target.txtDateTime = null;
    target.txtDuration = null;
  }
}
