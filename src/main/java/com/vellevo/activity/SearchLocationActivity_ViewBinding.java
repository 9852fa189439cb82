/*
 * Binds SearchLocationActivity's seven view fields and its three click targets from a root view,
 * and undoes all of it in unbind. The one-argument constructor uses the window's decor view as the
 * root, so it has to run after setContentView. txtTryAgain, backbtn and img_search each get a
 * debouncing listener that forwards the click to onViewClicked. Their views are kept in fields so
 * unbind can detach the listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  /**
   * Holds the txtTryAgain view so unbind can remove its listener.
   */
  private View view7f0903ed;

  /**
   * Holds the backbtn view, which has no field on the activity and is bound only for its click.
   */
  private View view7f0901ce;

  /**
   * Holds the img_search view, which is also bound only for its click.
   */
  private View view7f0901c5;

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
    target.lstLocation = Utils.findRequiredViewAsType(source, R.id.lstLocation, "field 'lstLocation'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    // txtTryAgain is both a field and a click target, so it is looked up with findRequiredView and
    // then cast. The description names both uses for the error reported when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    view7f0901ce = view;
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
    SearchLocationActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.ivRight = null;
    target.searchview = null;
    target.lstLocation = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
  }
}
