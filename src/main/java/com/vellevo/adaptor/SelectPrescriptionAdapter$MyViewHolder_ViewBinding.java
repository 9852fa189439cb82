/*
 * Links the six view fields of SelectPrescriptionAdapter.MyViewHolder to the views of an inflated
 * prescription row, looked up by resource id in the source view, and nulls them again on unbind.
 * The holder's fields are usable only between these two calls, and a binding instance can be
 * unbound only once.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class SelectPrescriptionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectPrescriptionAdapter.MyViewHolder target;

  public SelectPrescriptionAdapter$MyViewHolder_ViewBinding(
      SelectPrescriptionAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared class and throws, naming the field, if the id is
    // absent or the view has another type.
    target.imgPharmacy = Utils.findRequiredViewAsType(source, R.id.img_Pharmacy, "field 'imgPharmacy'", CircularImageView.class);
    target.txtPrescriptionName = Utils.findRequiredViewAsType(source, R.id.txt_Prescription_name, "field 'txtPrescriptionName'", AppCompatTextView.class);
    target.txt_doctor_name = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txt_doctor_name'", AppCompatTextView.class);
    target.txtExpiryDate = Utils.findRequiredViewAsType(source, R.id.txt_expiry_date, "field 'txtExpiryDate'", AppCompatTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectPrescriptionAdapter.MyViewHolder target = this.target;
    // This throws on a repeat call because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPharmacy = null;
    target.txtPrescriptionName = null;
    target.txt_doctor_name = null;
    target.txtExpiryDate = null;
    target.row = null;
    target.radioBtn = null;
  }
}
