/*
 * Looks up the three views of a pharmacy row by id, stores them in the holder's fields, and clears
 * them again on unbind. The constructor must run before anything reads those fields. Only the
 * first unbind succeeds, because it drops the target that a second call needs.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PharmacyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PharmacyAdapter.MyViewHolder target;

  public PharmacyAdapter$MyViewHolder_ViewBinding(PharmacyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type. The
    // quoted field name goes into that error message.
    target.txt_pharmacy_name = Utils.findRequiredViewAsType(source, R.id.txt_pharmacy_name, "field 'txt_pharmacy_name'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    PharmacyAdapter.MyViewHolder target = this.target;
    // A second unbind finds no target and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_pharmacy_name = null;
    target.txt_address = null;
    target.cb_select = null;
  }
}
