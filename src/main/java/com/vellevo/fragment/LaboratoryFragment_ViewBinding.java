/*
 * Binds the LaboratoryFragment view fields to views found by id in the inflated layout, and wires
 * the submit, reset and try-again views to onViewClicked. Each click goes through a debouncing
 * listener, which ignores rapid repeat taps. Each required view must exist and have the expected
 * type, or the lookup throws. unbind() nulls the fields and detaches the listeners, and it may run
 * only once.
 */
package com.vellevo.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class LaboratoryFragment_ViewBinding implements Unbinder {
  private LaboratoryFragment target;

  private View viewBtnSubmit;

  private View viewBtnReset;

  private View viewTxtTryAgain;

  public LaboratoryFragment_ViewBinding(final LaboratoryFragment target, View source) {
    this.target = target;

    View view;
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    // txtTryAgain is both a bound field and a click source, so it is looked up once and then cast.
    // The raw view is kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    viewTxtTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_my_patients = Utils.findRequiredViewAsType(source, R.id.rv_my_patients, "field 'rv_my_patients'", RecyclerView.class);
    target.spnState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'spnState'", AppCompatSpinner.class);
    target.spnCity = Utils.findRequiredViewAsType(source, R.id.spnCity, "field 'spnCity'", AppCompatSpinner.class);
    target.sphospital = Utils.findRequiredViewAsType(source, R.id.sphospital, "field 'sphospital'", AppCompatSpinner.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    // The buttons are never stored on the fragment; only these binding-held references are kept,
    // so unbind() can clear their listeners.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LaboratoryFragment target = this.target;
    // A second unbind() throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoData = null;
    target.txtTryAgain = null;
    target.rv_my_patients = null;
    target.spnState = null;
    target.spnCity = null;
    target.sphospital = null;
    target.et_search = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewTxtTryAgain.setOnClickListener(null);
    viewTxtTryAgain = null;
  }
}
