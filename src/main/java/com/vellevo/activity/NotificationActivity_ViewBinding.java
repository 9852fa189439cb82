/*
 * Connects NotificationActivity to its layout. The constructor looks up six required views under
 * the given root and stores them in the activity's fields. It also sets debouncing click listeners
 * on the back and right-hand views, and both listeners forward to onViewClicked. unbind clears the
 * fields and listeners and may run only once per binding.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the binding was already released.
   */
  private NotificationActivity target;

  /**
   * Each clicked view is kept only so unbind can take its listener off again.
   */
  private View view7f0901ce;

  private View view7f0901d2;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an exception naming the field if the view is missing or of
    // another type.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.lstNotification = Utils.findRequiredViewAsType(source, R.id.lstNotification, "field 'lstNotification'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    target.txtTryAgain = Utils.findRequiredViewAsType(source, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'mainProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901ce = view;
    // DebouncingOnClickListener drops a click that comes too soon after another. onViewClicked
    // tells the two views apart by the id of the view it receives.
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
    NotificationActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to views after unbinding.
    target.txtHeaderTitle = null;
    target.lstNotification = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;
    target.mainProgress = null;

    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
