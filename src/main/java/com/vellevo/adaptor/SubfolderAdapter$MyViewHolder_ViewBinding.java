/*
 * Fills the radio button and name text fields of a SubfolderAdapter row holder from its inflated
 * row view, and sets them back to null on unbind. Each lookup finds the view under its id in
 * source and casts it to the field's type.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SubfolderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubfolderAdapter.MyViewHolder target;

  @UiThread
  public SubfolderAdapter$MyViewHolder_ViewBinding(SubfolderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", AppCompatRadioButton.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubfolderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind stops at the check above and
    // throws instead of running again.
    this.target = null;

    target.radioBtn = null;
    target.txtName = null;
  }
}
