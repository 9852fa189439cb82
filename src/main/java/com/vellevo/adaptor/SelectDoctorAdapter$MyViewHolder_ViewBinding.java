/*
 * Fills the five view fields of a SelectDoctorAdapter.MyViewHolder from its inflated row and later
 * clears them. The constructor looks up each view by resource id in the source view and casts it
 * to the field's type. unbind then nulls those fields and the held target, so each binding can be
 * unbound only once.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class SelectDoctorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectDoctorAdapter.MyViewHolder target;

  public SelectDoctorAdapter$MyViewHolder_ViewBinding(SelectDoctorAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // row layout or the view has another type, so the layout and the fields must agree.
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", CircularImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", AppCompatTextView.class);
    target.txt_hospital_name = Utils.findRequiredViewAsType(source, R.id.txt_hospital_name, "field 'txt_hospital_name'", AppCompatTextView.class);
    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txt_field_name, "field 'txtFieldName'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SelectDoctorAdapter.MyViewHolder target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctor = null;
    target.txtDoctorName = null;
    target.txt_hospital_name = null;
    target.txtFieldName = null;
    target.txt_address = null;
  }
}
