/*
 * Binds the nine views of a laboratory price-list row to the holder's fields: five text views,
 * three buttons and the LinearLayout that wraps the status line. The constructor fills them from
 * the row view. Unbind forgets the holder first and then sets each field back to null, so a second
 * unbind throws IllegalStateException.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class Laboratory_PricelistAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private Laboratory_PricelistAdaptor.MyViewHolder target;

  @UiThread
  public Laboratory_PricelistAdaptor$MyViewHolder_ViewBinding(
      Laboratory_PricelistAdaptor.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the row view or the view is of
    // another class, and the quoted field name goes into that message. Each ID listed here must
    // therefore exist in the inflated row layout.
    target.txt_laboratory_name = Utils.findRequiredViewAsType(source, R.id.txt_laboratory_name, "field 'txt_laboratory_name'", AppCompatTextView.class);
    target.txt_laboratorystatus = Utils.findRequiredViewAsType(source, R.id.txt_laboratorystatus, "field 'txt_laboratorystatus'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", AppCompatTextView.class);
    target.btn_showdetail = Utils.findRequiredViewAsType(source, R.id.btn_showdetail, "field 'btn_showdetail'", AppCompatButton.class);
    target.btn_prescription = Utils.findRequiredViewAsType(source, R.id.btn_prescription, "field 'btn_prescription'", AppCompatButton.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", AppCompatButton.class);
    target.lilaboratory = Utils.findRequiredViewAsType(source, R.id.lilaboratory, "field 'lilaboratory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Laboratory_PricelistAdaptor.MyViewHolder target = this.target;
    // The cleared target is the only guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_laboratory_name = null;
    target.txt_laboratorystatus = null;
    target.txt_address = null;
    target.txt_total = null;
    target.btn_showdetail = null;
    target.btn_prescription = null;
    target.txt_date = null;
    target.btn_pay = null;
    target.lilaboratory = null;
  }
}
