/*
 * Connects SelectPrescriptionActivity's annotated fields and click handlers to views inside a
 * source view, and releases them in unbind. The one-argument constructor uses the activity
 * window's decor view as that source. Each required lookup throws if its id is missing or the view
 * has another type, and the message names the field or method involved. txtTryAgain calls the
 * no-argument onViewClicked, while backBtn, ivRight, btn_send and img_search call
 * onViewClicked(View), which switches on the view's id. The view fields keep each clickable view
 * so unbind can remove its listener.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SelectPrescriptionActivity_ViewBinding implements Unbinder {
  private SelectPrescriptionActivity target;

  private View view7f0903ed;

  private View view7f0900c5;

  private View view7f0901c5;

  private View view7f0901ce;

  private View view7f0901d2;

  public SelectPrescriptionActivity_ViewBinding(SelectPrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPrescriptionActivity_ViewBinding(final SelectPrescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_searchview = Utils.findRequiredViewAsType(source, R.id.edt_searchview, "field 'et_searchview'", AppCompatEditText.class);
    target.lstSelectPrescriptions = Utils.findRequiredViewAsType(source, R.id.lstSelectPrescriptions, "field 'lstSelectPrescriptions'", RecyclerView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    view7f0903ed = view;
    // Debouncing listeners ignore clicks that arrive before the previous click's handling has been
    // re-enabled on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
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
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPrescriptionActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_searchview = null;
    target.lstSelectPrescriptions = null;
    target.txtHeaderTitle = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that point at the activity.
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
  }
}
