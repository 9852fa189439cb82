/*
 * Binds MedicalDocumentActivity's annotated view fields to views in its layout and routes clicks
 * on the back, pharmacy, laboratory and ivRight views to onViewClicked. The constructor finds each
 * required view, casting it where the activity has a typed field, and keeps each clicked view in a
 * field so unbind can later remove its listener. unbind clears the activity's fields and these
 * listeners and may run only once, because a second call throws.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class MedicalDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  private MedicalDocumentActivity target;

  private View view7f0900bd;

  private View view7f0900b5;

  private View view7f0901ce;

  private View view7f0901d2;

  @UiThread
  public MedicalDocumentActivity_ViewBinding(MedicalDocumentActivity target) {
    // Searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalDocumentActivity_ViewBinding(final MedicalDocumentActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.lstDocument = Utils.findRequiredViewAsType(source, R.id.lstDocument, "field 'lstDocument'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    target.txtTryAgain = Utils.findRequiredViewAsType(source, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    // The pharmacy button is needed both as a field and for clicks, so it is found once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pharmacy, "field 'btn_pharmacy' and method 'onViewClicked'");
    target.btn_pharmacy = Utils.castView(view, R.id.btn_pharmacy, "field 'btn_pharmacy'", AppCompatButton.class);
    view7f0900bd = view;
    // DebouncingOnClickListener ignores extra clicks in quick succession, so a rapid double tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_laboratory, "field 'btn_laboratory' and method 'onViewClicked'");
    target.btn_laboratory = Utils.castView(view, R.id.btn_laboratory, "field 'btn_laboratory'", AppCompatButton.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnBack and ivRight have no field in the activity, so only their click listener is attached.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalDocumentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.lstDocument = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;
    target.btn_pharmacy = null;
    target.btn_laboratory = null;

    // Each stored view has its listener removed so that it no longer refers to the activity.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
