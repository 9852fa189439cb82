/*
 * Attaches PrescriptionsActivity's annotated fields to their views in the layout and routes clicks
 * on four views to the activity's handlers. The constructor looks up each view, fails if a
 * required view is missing or has the wrong type, and keeps the clickable views in fields. unbind
 * reverses all of this: it clears the fields and listeners and forgets the target. It must be
 * called at most once per binding.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PrescriptionsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PrescriptionsActivity target;

  /**
   * These keep the clickable views so that unbind can remove their listeners later.
   */
  private View view7f0901ce;

  private View view7f0901c5;

  private View view7f0901d2;

  private View view7f0903ed;

  @UiThread
  public PrescriptionsActivity_ViewBinding(PrescriptionsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionsActivity_ViewBinding(final PrescriptionsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error that is raised when the view is missing.
    target.et_searchview = Utils.findRequiredViewAsType(source, R.id.et_searchview, "field 'et_searchview'", AppCompatEditText.class);
    target.lstPrescriptions = Utils.findRequiredViewAsType(source, R.id.lstPrescriptions, "field 'lstPrescriptions'", RecyclerView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    // The try-again view is looked up once and serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    view7f0903ed = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler that takes no arguments; the other three views call the overload that
        // receives the clicked view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "method 'onViewClicked'");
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
  @CallSuper
  public void unbind() {
    PrescriptionsActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_searchview = null;
    target.lstPrescriptions = null;
    target.txtHeaderTitle = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // anonymous classes.
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
  }
}
