/*
 * Looks up the views of one report row and stores them in the fields of
 * ReportDateAdapter.MyViewHolder, then clears them again. The constructor reads each view by id
 * from the inflated source view and casts it to its widget type. unbind nulls all nine fields and
 * the stored target, so it can run only once per binding.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ReportDateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReportDateAdapter.MyViewHolder target;

  public ReportDateAdapter$MyViewHolder_ViewBinding(ReportDateAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another widget
    // type. The quoted text names the field in that error message.
    target.imgPharmacy = Utils.findRequiredViewAsType(source, R.id.img_Pharmacy, "field 'imgPharmacy'", AppCompatImageView.class);
    target.txtDoctorname = Utils.findRequiredViewAsType(source, R.id.txt_doctorname, "field 'txtDoctorname'", AppCompatTextView.class);
    target.txtPatient = Utils.findRequiredViewAsType(source, R.id.txt_patient, "field 'txtPatient'", AppCompatTextView.class);
    target.txtStartdate = Utils.findRequiredViewAsType(source, R.id.txt_startdate, "field 'txtStartdate'", AppCompatTextView.class);
    target.txtExpiry = Utils.findRequiredViewAsType(source, R.id.txt_expiry, "field 'txtExpiry'", AppCompatTextView.class);
    target.txtExpiryDate = Utils.findRequiredViewAsType(source, R.id.txt_expiry_date, "field 'txtExpiryDate'", AppCompatTextView.class);
    target.txtPrescStatus = Utils.findRequiredViewAsType(source, R.id.txt_presc_status, "field 'txtPrescStatus'", AppCompatTextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportDateAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.imgPharmacy = null;
    target.txtDoctorname = null;
    target.txtPatient = null;
    target.txtStartdate = null;
    target.txtExpiry = null;
    target.txtExpiryDate = null;
    target.txtPrescStatus = null;
    target.llItem = null;
    target.row = null;
  }
}
