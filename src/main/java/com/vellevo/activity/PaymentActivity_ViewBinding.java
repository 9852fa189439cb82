/*
 * Connects PaymentActivity to its layout: the constructor finds each bound view by id under a root
 * view, stores it in the activity's field and attaches debounced click listeners that all forward
 * to the one onclick method. unbind then nulls those fields, removes the listeners and drops the
 * activity reference, so it can run only once.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PaymentActivity target;

  /**
   * Kept only so unbind can remove the listener from the promo button.
   */
  private View view2131296416;

  /**
   * The make-payment button, kept for listener removal.
   */
  private View view2131296440;

  /**
   * The back image, kept for listener removal.
   */
  private View view2131296718;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Binds against the window's decor view, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing or the view is not the expected
    // type.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.rb_consultant = Utils.findRequiredViewAsType(source, R.id.rb_consultant, "field 'rb_consultant'", AppCompatRadioButton.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_amt_report = Utils.findRequiredViewAsType(source, R.id.txt_amt_report, "field 'txt_amt_report'", AppCompatTextView.class);
    target.txt_amt_consult = Utils.findRequiredViewAsType(source, R.id.txt_amt_consult, "field 'txt_amt_consult'", AppCompatTextView.class);
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", AppCompatTextView.class);
    target.txt_maintotal = Utils.findRequiredViewAsType(source, R.id.txt_maintotal, "field 'txt_maintotal'", AppCompatTextView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", AppCompatTextView.class);
    target.rb_report = Utils.findRequiredViewAsType(source, R.id.rb_report, "field 'rb_report'", AppCompatRadioButton.class);
    // The promo button is both a field and a click target, so it is looked up once, then cast into
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_promocode, "field 'bt_promocode' and method 'onclick'");
    target.bt_promocode = Utils.castView(view, R.id.bt_promocode, "field 'bt_promocode'", AppCompatButton.class);
    view2131296416 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", AppCompatTextView.class);
    // The make-payment and back views only get click listeners; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_make_payment, "method 'onclick'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'onclick'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.rb_consultant = null;
    target.txt_name = null;
    target.txt_address = null;
    target.txt_amt_report = null;
    target.txt_amt_consult = null;
    target.txt_amount = null;
    target.txt_maintotal = null;
    target.txt_discount = null;
    target.rb_report = null;
    target.bt_promocode = null;
    target.txt_status = null;

    // Removing the listeners means these views no longer reach the activity through onclick.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
  }
}
