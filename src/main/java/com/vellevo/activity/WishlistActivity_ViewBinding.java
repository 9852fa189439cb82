/*
 * Wires the activity's view fields and click handlers. The constructor looks up each required view
 * under the root view, stores it in the matching field, and sends clicks from the submit, back,
 * right and search views through debouncing listeners to onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listeners, and it can run once per binding.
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

public class WishlistActivity_ViewBinding implements Unbinder {
  private WishlistActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f0900c8;

  private View view7f0901ce;

  private View view7f0901d2;

  private View view7f0901c5;

  public WishlistActivity_ViewBinding(WishlistActivity target) {
    // With no root view given, the window's decor view is the root that all ids are searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  public WishlistActivity_ViewBinding(final WishlistActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the description text names the
    // field in that error.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.edt_searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'edt_searchview'", AppCompatEditText.class);
    target.recy_hosplist = Utils.findRequiredViewAsType(source, R.id.recy_hosplist, "field 'recy_hosplist'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    target.txtTryAgain = Utils.findRequiredViewAsType(source, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    // The submit view is looked up once and serves both as the btn_submit field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", AppCompatButton.class);
    view7f0900c8 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, which limits repeated submits from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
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
  public void unbind() {
    WishlistActivity target = this.target;
    // A second call to unbind throws instead of failing on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.edt_searchview = null;
    target.recy_hosplist = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;
    target.btn_submit = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // handlers.
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
  }
}
