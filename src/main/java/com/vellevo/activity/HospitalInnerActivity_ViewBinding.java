/*
 * Connects HospitalInnerActivity's fields to views found under a root view and sends clicks on
 * btn_submit, ivBack and ivRight to its onViewClicked. The target and the three clickable views
 * are kept so unbind can detach everything. The one-argument constructor uses the window's decor
 * view, so the layout must already be set, as onCreate does before binding.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class HospitalInnerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private HospitalInnerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296718;

  private View view2131296722;

  private View view2131296456;

  public HospitalInnerActivity_ViewBinding(HospitalInnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalInnerActivity_ViewBinding(final HospitalInnerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an exception naming the field or method when the id is
    // missing from the layout.
    target.edtDisease = Utils.findRequiredViewAsType(source, R.id.edtDisease, "field 'edtDisease'", AppCompatEditText.class);
    // One lookup serves both the btnSubmit field and its click routing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296456 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinnerSpecialist = Utils.findRequiredViewAsType(source, R.id.spinner_specialist, "field 'spinnerSpecialist'", Spinner.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    // ivBack and ivRight have no fields, only click routing.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalInnerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDisease = null;
    target.btnSubmit = null;
    target.spinnerSpecialist = null;
    target.txtHeaderTitle = null;

    // Each listener is removed before its reference is dropped, because the listeners hold the
    // target.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
  }
}
