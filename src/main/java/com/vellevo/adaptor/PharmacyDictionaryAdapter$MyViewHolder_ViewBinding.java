/*
 * Looks up the hospital name, address and image views of a pharmacy directory row by id and stores
 * them in the holder. Unbind clears them again. A second unbind throws, because the first one
 * drops the target.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PharmacyDictionaryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PharmacyDictionaryAdapter.MyViewHolder target;

  public PharmacyDictionaryAdapter$MyViewHolder_ViewBinding(PharmacyDictionaryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The id txt_hospitalname fills the field txtHospitalName. The lookup throws if the view is
    // missing or is not an AppCompatTextView.
    target.txtHospitalName = Utils.findRequiredViewAsType(source, R.id.txt_hospitalname, "field 'txtHospitalName'", AppCompatTextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", AppCompatTextView.class);
    target.img_patient = Utils.findRequiredViewAsType(source, R.id.img_patient, "field 'img_patient'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PharmacyDictionaryAdapter.MyViewHolder target = this.target;
    // The target is copied to a local and then cleared, so the fields can still be nulled through
    // the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHospitalName = null;
    target.txtAddress = null;
    target.img_patient = null;
  }
}
