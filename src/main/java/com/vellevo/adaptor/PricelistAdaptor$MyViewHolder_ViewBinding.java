/*
 * Connects a PricelistAdaptor row holder to the eleven views its row shows, and releases them.
 * ButterKnife.bind in the holder's constructor reaches this class through the holder's class name
 * and passes in the row view. The constructor fills each field from that view tree, and unbind
 * clears them.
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

public class PricelistAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls this first, so a repeat call throws instead of clearing
   * twice.
   */
  private PricelistAdaptor.MyViewHolder target;

  @UiThread
  public PricelistAdaptor$MyViewHolder_ViewBinding(PricelistAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming the quoted field when the id is missing or its
    // view is not the stated type, so the layout and field types must match.
    target.txtPharmacyName = Utils.findRequiredViewAsType(source, R.id.txt_pharmacy_name, "field 'txtPharmacyName'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", AppCompatTextView.class);
    target.btn_showdetail = Utils.findRequiredViewAsType(source, R.id.btn_showdetail, "field 'btn_showdetail'", AppCompatButton.class);
    target.btn_prescription = Utils.findRequiredViewAsType(source, R.id.btn_prescription, "field 'btn_prescription'", AppCompatButton.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", AppCompatButton.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
    target.btnDeliveryCode = Utils.findRequiredViewAsType(source, R.id.btn_delivery_code, "field 'btnDeliveryCode'", AppCompatButton.class);
    target.txtPaymentstatus = Utils.findRequiredViewAsType(source, R.id.txt_paymentstatus, "field 'txtPaymentstatus'", AppCompatTextView.class);
    target.lrPaymentStatus = Utils.findRequiredViewAsType(source, R.id.lrPaymentStatus, "field 'lrPaymentStatus'", LinearLayout.class);
    target.btnDelivery = Utils.findRequiredViewAsType(source, R.id.btn_delivery, "field 'btnDelivery'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before nulling the field lets the rest of the method clear the views
    // while the binding already counts as released.
    PricelistAdaptor.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPharmacyName = null;
    target.txt_address = null;
    target.txt_total = null;
    target.btn_showdetail = null;
    target.btn_prescription = null;
    target.btn_pay = null;
    target.txt_date = null;
    target.btnDeliveryCode = null;
    target.txtPaymentstatus = null;
    target.lrPaymentStatus = null;
    target.btnDelivery = null;
  }
}
