/*
 * Binds PayNowActivity's views to its fields and routes clicks on five views to its
 * onViewClicked(View), which tells them apart by id. The constructor looks up each id under the
 * root view, checks its type and assigns it. Views that take clicks are kept privately for unbind.
 * unbind clears the target, nulls its seven view fields and detaches every listener, and a second
 * call throws.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PayNowActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards means the binding is already cleared.
   */
  private PayNowActivity target;

  /**
   * Of these five, only bt_promocode also backs a target field; the rest exist only so unbind can
   * detach their listeners.
   */
  private View btPromocodeView;
  private View backArrowView;
  private View ivRightView;
  private View btnMakePaymentView;
  private View btnCancelView;

  public PayNowActivity_ViewBinding(PayNowActivity target) {
    // The decor view is the lookup root, which requires setContentView to have run first, as
    // PayNowActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PayNowActivity_ViewBinding(final PayNowActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not an AppCompatTextView, naming the
    // field in the message.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", AppCompatTextView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", AppCompatTextView.class);
    View view;
    // Looked up once and then cast, because the promo button is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.bt_promocode, "field 'bt_promocode' and method 'onViewClicked'");
    target.bt_promocode = Utils.castView(view, R.id.bt_promocode, "field 'bt_promocode'", Button.class);
    btPromocodeView = view;
    // The debouncing listener drops rapid repeat clicks, which limits repeated promo toggles or
    // payment submits from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_maintotal = Utils.findRequiredViewAsType(source, R.id.txt_maintotal, "field 'txt_maintotal'", AppCompatTextView.class);
    target.txt_date_time = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txt_date_time'", AppCompatTextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", AppCompatTextView.class);
    // backArrow, ivRight, btn_make_payment and btn_cancel get listeners only, with no fields on
    // the activity.
    view = Utils.findRequiredView(source, R.id.backArrow, "method 'onViewClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make_payment, "method 'onViewClicked'");
    btnMakePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayNowActivity target = this.target;
    // The second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, any use of these fields by the activity after unbind would throw.
    target.txtHeaderTitle = null;
    target.txt_amount = null;
    target.txt_discount = null;
    target.bt_promocode = null;
    target.txt_maintotal = null;
    target.txt_date_time = null;
    target.txt_status = null;

    // Detaching the listeners stops each view from keeping the activity reachable through its
    // anonymous listener.
    btPromocodeView.setOnClickListener(null);
    btPromocodeView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnMakePaymentView.setOnClickListener(null);
    btnMakePaymentView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
