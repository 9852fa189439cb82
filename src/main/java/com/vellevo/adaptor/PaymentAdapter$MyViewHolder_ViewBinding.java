/*
 * Attaches the four views of a payment row, its name, date and amount text and its icon, to the
 * holder by ID with a checked type. Unbind sets all four fields back to null.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PaymentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PaymentAdapter.MyViewHolder target;

  public PaymentAdapter$MyViewHolder_ViewBinding(PaymentAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.txt_payment_name = Utils.findRequiredViewAsType(source, R.id.txt_payment_name, "field 'txt_payment_name'", AppCompatTextView.class);
    target.txt_payment_date = Utils.findRequiredViewAsType(source, R.id.txt_payment_date, "field 'txt_payment_date'", AppCompatTextView.class);
    target.txt_transactionamt = Utils.findRequiredViewAsType(source, R.id.txt_transactionamt, "field 'txt_transactionamt'", AppCompatTextView.class);
    target.img_doctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'img_doctor'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PaymentAdapter.MyViewHolder target = this.target;
    // Unbinding works once only: the first call clears target, so any later call throws an
    // IllegalStateException rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_payment_name = null;
    target.txt_payment_date = null;
    target.txt_transactionamt = null;
    target.img_doctor = null;
  }
}
