/*
 * Connects ScheduleListActivity's annotated fields and click methods to the views in its layout,
 * and can later detach them. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each required view by id, stores it in the activity's field, and gives
 * the clickable ones a debouncing listener that calls the matching onViewClicked. unbind reverses
 * all of this and may be called only once.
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

/**
 * Keeps the clickable views so unbind can remove their listeners, even though only txtTryAgain is
 * also an activity field.
 */
public class ScheduleListActivity_ViewBinding implements Unbinder {
  private ScheduleListActivity target;

  private View txtTryAgainView;
  private View backView;
  private View ivRightView;
  private View imgSearchView;

  public ScheduleListActivity_ViewBinding(ScheduleListActivity target) {
    // Using the decor view as the root searches the whole window, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleListActivity_ViewBinding(final ScheduleListActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
    target.lstAppointment = Utils.findRequiredViewAsType(source, R.id.lstAppointment, "field 'lstAppointment'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    // txtTryAgain is both a field and a click target, so it is found once and then cast to its
    // field type.
    view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    txtTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload reloads the full list; the other three clicks pass their view
        // into the id switch.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleListActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.searchview = null;
    target.lstAppointment = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;

    // Removing each listener drops the views' references to the activity, which the listeners hold
    // through target.
    txtTryAgainView.setOnClickListener(null);
    txtTryAgainView = null;
    backView.setOnClickListener(null);
    backView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
