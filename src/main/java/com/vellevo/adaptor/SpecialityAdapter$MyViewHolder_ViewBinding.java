/*
 * Connects the single text field of SpecialityAdapter.MyViewHolder to the row view with id
 * txt_speciality_name, and clears it in unbind.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SpecialityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SpecialityAdapter.MyViewHolder target;

  public SpecialityAdapter$MyViewHolder_ViewBinding(SpecialityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // This throws, naming the field, if the row lacks that id or the view is not an
    // AppCompatTextView.
    target.txtSpecialityName = Utils.findRequiredViewAsType(source, R.id.txt_speciality_name, "field 'txtSpecialityName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SpecialityAdapter.MyViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSpecialityName = null;
  }
}
