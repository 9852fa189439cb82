/*
 * Connects the activity's annotated fields and its back-button handler to views found under a
 * given root view, and undoes that wiring on unbind. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ViewmoreFolderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which lets a second unbind be detected.
   */
  private ViewmoreFolderActivity target;

  /**
   * Keeps the imgBack view so unbind can clear its click listener.
   */
  private View view7f0901ce;

  public ViewmoreFolderActivity_ViewBinding(ViewmoreFolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewmoreFolderActivity_ViewBinding(final ViewmoreFolderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is not found or the view is not of the named type, and the
    // string names the field in that error.
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    target.txtTryAgain = Utils.findRequiredViewAsType(source, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    target.recy_folderlist = Utils.findRequiredViewAsType(source, R.id.recy_folderlist, "field 'recy_folderlist'", RecyclerView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onclick'");
    view7f0901ce = view;
    // The debouncing listener forwards clicks to onclick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewmoreFolderActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNoData = null;
    target.txtTryAgain = null;
    target.recy_folderlist = null;
    target.txtHeaderTitle = null;
    target.swipeRefreshLayout = null;

    // Clearing the listener drops its reference to the activity.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}
