/*
 * Connects Reportfragment's annotated view fields to the views in an inflated layout, and later
 * clears them. The constructor looks up each id in the source view and casts it to the field's
 * type; ButterKnife throws if a view is missing or of another type. unbind nulls the same four
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.vellevo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class Reportfragment_ViewBinding implements Unbinder {
  private Reportfragment target;

  @UiThread
  public Reportfragment_ViewBinding(Reportfragment target, View source) {
    this.target = target;

    target.recy_laboratoryprice = Utils.findRequiredViewAsType(source, R.id.recy_laboratoryprice, "field 'recy_laboratoryprice'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    target.txtTryAgain = Utils.findRequiredViewAsType(source, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Reportfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail the check above.
    this.target = null;

    target.recy_laboratoryprice = null;
    target.txtNoData = null;
    target.txtTryAgain = null;
    target.swipeRefreshLayout = null;
  }
}
