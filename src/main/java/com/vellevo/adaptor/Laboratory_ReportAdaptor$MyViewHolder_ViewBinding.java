/*
 * Binds the six views of a laboratory report row to the holder's fields: four text views and the
 * prescription and show-detail buttons. Unbind clears them again. It forgets the holder before
 * nulling the fields, so calling it twice throws.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class Laboratory_ReportAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private Laboratory_ReportAdaptor.MyViewHolder target;

  @UiThread
  public Laboratory_ReportAdaptor$MyViewHolder_ViewBinding(
      Laboratory_ReportAdaptor.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the ID or the view is of another class; the quoted
    // name appears in that error.
    target.txt_laboratory_name = Utils.findRequiredViewAsType(source, R.id.txt_laboratory_name, "field 'txt_laboratory_name'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", AppCompatTextView.class);
    target.btn_showdetail = Utils.findRequiredViewAsType(source, R.id.btn_showdetail, "field 'btn_showdetail'", AppCompatButton.class);
    target.btn_prescription = Utils.findRequiredViewAsType(source, R.id.btn_prescription, "field 'btn_prescription'", AppCompatButton.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Laboratory_ReportAdaptor.MyViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_laboratory_name = null;
    target.txt_address = null;
    target.txt_total = null;
    target.btn_showdetail = null;
    target.btn_prescription = null;
    target.txt_date = null;
  }
}
