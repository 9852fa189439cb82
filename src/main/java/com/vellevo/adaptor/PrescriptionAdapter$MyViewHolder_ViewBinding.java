/*
 * Looks up the six views of a paged prescription row by id and stores them in the holder. Unbind
 * clears them again. Only the first unbind succeeds.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PrescriptionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PrescriptionAdapter.MyViewHolder target;

  public PrescriptionAdapter$MyViewHolder_ViewBinding(PrescriptionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field. The
    // ids match those used by the other prescription holder.
    target.imgPharmacy = Utils.findRequiredViewAsType(source, R.id.img_Pharmacy, "field 'imgPharmacy'", AppCompatImageView.class);
    target.txt_doctorname = Utils.findRequiredViewAsType(source, R.id.txt_doctorname, "field 'txt_doctorname'", AppCompatTextView.class);
    target.txt_startdate = Utils.findRequiredViewAsType(source, R.id.txt_startdate, "field 'txt_startdate'", AppCompatTextView.class);
    target.txtExpiryDate = Utils.findRequiredViewAsType(source, R.id.txt_expiry_date, "field 'txtExpiryDate'", AppCompatTextView.class);
    target.txtPrescStatus = Utils.findRequiredViewAsType(source, R.id.txt_presc_status, "field 'txtPrescStatus'", AppCompatTextView.class);
    // row is the outer RelativeLayout of the item.
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrescriptionAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise act on a target that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPharmacy = null;
    target.txt_doctorname = null;
    target.txt_startdate = null;
    target.txtExpiryDate = null;
    target.txtPrescStatus = null;
    target.row = null;
  }
}
