/*
 * Connects AddWalletMoney_Activity's annotated fields and click method to the inflated views. The
 * constructor looks up each id in source, failing with an exception if a required view is missing,
 * and stores the views on the target. Clicks on submit and back are routed to onclick through
 * DebouncingOnClickListener, which drops repeated clicks that arrive together. unbind reverses
 * this by clearing the fields and listeners; a second call throws IllegalStateException.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class AddWalletMoney_Activity_ViewBinding implements Unbinder {
  private AddWalletMoney_Activity target;

  private View btnSubmitView;

  private View ivBackArrowView;

  public AddWalletMoney_Activity_ViewBinding(AddWalletMoney_Activity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public AddWalletMoney_Activity_ViewBinding(final AddWalletMoney_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btnSubmit' and method 'onclick'");
    target.btnSubmit = Utils.castView(view, R.id.bt_submit, "field 'btnSubmit'", AppCompatButton.class);
    // The view is kept so that unbind can remove its click listener later.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_arrow, "field 'ivBackArrow' and method 'onclick'");
    target.ivBackArrow = Utils.castView(view, R.id.iv_back_arrow, "field 'ivBackArrow'", AppCompatImageView.class);
    // Kept for the same reason as btnSubmitView.
    ivBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.txt_header_title = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txt_header_title'", AppCompatTextView.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'editTextAmount'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AddWalletMoney_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any later unbind call fail the check above.
    this.target = null;

    target.btnSubmit = null;
    target.ivBackArrow = null;
    target.txt_header_title = null;
    target.editTextAmount = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
  }
}
