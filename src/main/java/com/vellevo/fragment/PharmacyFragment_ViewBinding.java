/*
 * Looks up each required view in the inflated layout, assigns it to the matching PharmacyFragment
 * field, and keeps the three clickable views so unbind can detach their listeners. unbind clears
 * every reference and can succeed only once.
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

/**
 * Assigns the views to PharmacyFragment fields and routes both buttons and the try-again text to
 * onViewClicked.
 */
public class PharmacyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call hits the guard.
   */
  private PharmacyFragment target;

  private View view7f0900c8;

  private View view7f0900c2;

  private View viewTxtTryAgain;

  public PharmacyFragment_ViewBinding(final PharmacyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    // txtTryAgain is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    viewTxtTryAgain = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before passing the view to
    // onViewClicked, whose id switch picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_my_patients = Utils.findRequiredViewAsType(source, R.id.rv_my_patients, "field 'rv_my_patients'", RecyclerView.class);
    target.spnState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'spnState'", AppCompatSpinner.class);
    target.spnCity = Utils.findRequiredViewAsType(source, R.id.spnCity, "field 'spnCity'", AppCompatSpinner.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    target.sphospital = Utils.findRequiredViewAsType(source, R.id.sphospital, "field 'sphospital'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PharmacyFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoData = null;
    target.txtTryAgain = null;
    target.rv_my_patients = null;
    target.spnState = null;
    target.spnCity = null;
    target.et_search = null;
    target.sphospital = null;

    // Removing the listeners means these views no longer hold references to the fragment.
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    viewTxtTryAgain.setOnClickListener(null);
    viewTxtTryAgain = null;
  }
}
