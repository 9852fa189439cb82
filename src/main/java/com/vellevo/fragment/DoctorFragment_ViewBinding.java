/*
 * Connects a DoctorFragment to its layout. The constructor finds seven required views under source
 * and stores them in the fragment's fields, and routes clicks on the try-again text, submit and
 * reset to onViewClicked(View). unbind() undoes this once, and a second call throws.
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
 * Binds DoctorFragment's views and sends the submit, reset and try-again clicks to
 * onViewClicked(View).
 */
public class DoctorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() and null afterwards, which is how unbind()
   * recognises a repeat call.
   */
  private DoctorFragment target;

  /**
   * The three click views are kept here because unbind() nulls the fragment fields first and still
   * needs these references to detach listeners; submit and reset have no fragment field at all.
   */
  private View viewBtnSubmit;

  private View viewBtnReset;

  private View viewTvTryAgain;

  public DoctorFragment_ViewBinding(final DoctorFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting its description string, if the id is absent from source or the
    // view is not of the given class, so a layout lacking any of these ids fails here.
    target.rv_my_patients = Utils.findRequiredViewAsType(source, R.id.rv_my_patients, "field 'rv_my_patients'", RecyclerView.class);
    target.spnState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'spnState'", AppCompatSpinner.class);
    target.spnCity = Utils.findRequiredViewAsType(source, R.id.spnCity, "field 'spnCity'", AppCompatSpinner.class);
    // tv_try_again is both a field and a click target, so it is fetched once as a View, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.tv_try_again, "field 'txtTryAgain'", AppCompatTextView.class);
    viewTvTryAgain = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNoData'", AppCompatTextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    target.sphospital = Utils.findRequiredViewAsType(source, R.id.sphospital, "field 'sphospital'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_my_patients = null;
    target.spnState = null;
    target.spnCity = null;
    target.txtTryAgain = null;
    target.txtNoData = null;
    target.et_search = null;
    target.sphospital = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewTvTryAgain.setOnClickListener(null);
    viewTvTryAgain = null;
  }
}
