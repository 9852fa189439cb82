/*
 * Connects the three view fields of a MyDoctorsAdapter.MyViewHolder to one inflated row, and later
 * releases them. The constructor looks each one up by ID and throws if a view is missing or of
 * another class. unbind nulls the fields and throws if it is called again after the first time.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class MyDoctorsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  private MyDoctorsAdapter.MyViewHolder target;

  public MyDoctorsAdapter$MyViewHolder_ViewBinding(MyDoctorsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgPatient = Utils.findRequiredViewAsType(source, R.id.img_Patient, "field 'imgPatient'", CircularImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", AppCompatTextView.class);
    target.txt_expertise = Utils.findRequiredViewAsType(source, R.id.txt_expertise, "field 'txt_expertise'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoctorsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPatient = null;
    target.txtDoctorName = null;
    target.txt_expertise = null;
  }
}
