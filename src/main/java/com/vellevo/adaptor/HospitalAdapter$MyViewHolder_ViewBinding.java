/*
 * Assigns the hospital name and address views of a HospitalAdapter.MyViewHolder from its row view
 * and nulls them on unbind. Each lookup throws if its id is missing from item_hospital. Unbind
 * throws when called a second time, because the target is already cleared.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class HospitalAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HospitalAdapter.MyViewHolder target;

  public HospitalAdapter$MyViewHolder_ViewBinding(HospitalAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txt_hospital_name = Utils.findRequiredViewAsType(source, R.id.txt_hospital_name, "field 'txt_hospital_name'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HospitalAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_hospital_name = null;
    target.txt_address = null;
  }
}
