/*
 * Looks up nine views of a prescription row by id: six text views, one image and two layout
 * containers. It stores them in the holder's fields and clears them on unbind. A second unbind
 * throws, because the first one drops the target.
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

public class PrescripationDataAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PrescripationDataAdapter.MyViewHolder target;

  public PrescripationDataAdapter$MyViewHolder_ViewBinding(PrescripationDataAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The id img_Pharmacy has a capital P, and the lookup must match it exactly. A missing view or
    // a wrong type throws, naming the field in the message.
    target.imgPharmacy = Utils.findRequiredViewAsType(source, R.id.img_Pharmacy, "field 'imgPharmacy'", AppCompatImageView.class);
    target.txtDoctorname = Utils.findRequiredViewAsType(source, R.id.txt_doctorname, "field 'txtDoctorname'", AppCompatTextView.class);
    target.txtPatient = Utils.findRequiredViewAsType(source, R.id.txt_patient, "field 'txtPatient'", AppCompatTextView.class);
    target.txtStartdate = Utils.findRequiredViewAsType(source, R.id.txt_startdate, "field 'txtStartdate'", AppCompatTextView.class);
    target.txtExpiry = Utils.findRequiredViewAsType(source, R.id.txt_expiry, "field 'txtExpiry'", AppCompatTextView.class);
    target.txtExpiryDate = Utils.findRequiredViewAsType(source, R.id.txt_expiry_date, "field 'txtExpiryDate'", AppCompatTextView.class);
    target.txtPrescStatus = Utils.findRequiredViewAsType(source, R.id.txt_presc_status, "field 'txtPrescStatus'", AppCompatTextView.class);
    // llItem is the container the adapter gives its file-opening click. row is the outer
    // RelativeLayout of the item.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrescripationDataAdapter.MyViewHolder target = this.target;
    // A second unbind ends here with IllegalStateException, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so the holder no longer points at the row's
    // views.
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
