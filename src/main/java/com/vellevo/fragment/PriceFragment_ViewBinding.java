/*
 * Finds the four views of PriceFragment's layout by id and assigns them to its fields; unbind sets
 * the same fields back to null.
 */
package com.vellevo.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PriceFragment_ViewBinding implements Unbinder {
  private PriceFragment target;

  @UiThread
  public PriceFragment_ViewBinding(PriceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another type, naming the
    // field in the message.
    target.recy_laboratoryprice = Utils.findRequiredViewAsType(source, R.id.recy_laboratoryprice, "field 'recy_laboratoryprice'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    target.txtTryAgain = Utils.findRequiredViewAsType(source, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PriceFragment target = this.target;
    // A second unbind throws; target is cleared first, so the views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_laboratoryprice = null;
    target.txtNoData = null;
    target.txtTryAgain = null;
    target.swipeRefreshLayout = null;
  }
}
