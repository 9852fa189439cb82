/*
 * Connects ConnectedDoctorActivity to its layout. The constructor finds each view by ID under a
 * source view, casts it to the field's type and stores it on the target, and routes clicks on
 * btn_reset, img_back and img_search to the target's onViewClicked(View). unbind reverses this by
 * clearing the fields and click listeners, and it may run only once per binding.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds ConnectedDoctorActivity's views and sends the back, search and reset clicks to
 * onViewClicked(View).
 */
public class ConnectedDoctorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ConnectedDoctorActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; img_back and img_search
   * have no field on the target.
   */
  private View viewBtnReset;

  private View viewImgBack;

  private View viewImgSearch;

  public ConnectedDoctorActivity_ViewBinding(ConnectedDoctorActivity target) {
    // The window's decor view is the root, so every ID is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectedDoctorActivity_ViewBinding(final ConnectedDoctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the ID is missing or
    // the view has another type, so a layout mismatch fails here at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recy_connect = Utils.findRequiredViewAsType(source, R.id.recy_connect, "field 'recy_connect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onViewClicked'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", AppCompatButton.class);
    viewBtnReset = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.txtTryAgain = Utils.findRequiredViewAsType(source, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectedDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recy_connect = null;
    target.btn_reset = null;
    target.searchview = null;
    target.txtNoData = null;
    target.txtHeaderTitle = null;
    target.txtTryAgain = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
