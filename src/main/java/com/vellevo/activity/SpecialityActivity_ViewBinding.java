/*
 * Fills SpecialityActivity's view fields from its layout and routes taps from five views to its
 * onViewClicked methods, and unbind reverses all of it. Each lookup is required, so a missing id
 * or a wrong view type throws during construction. Four of the clickable views call onViewClicked
 * with the tapped view, so the target must tell them apart by id; the try-again text calls the
 * no-argument overload instead. The stored view references exist so that unbind can remove their
 * listeners.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SpecialityActivity_ViewBinding implements Unbinder {
  private SpecialityActivity target;

  private View viewMycareid;

  private View viewTryAgain;

  private View viewBack;

  private View viewSearch;

  private View viewReset;

  @UiThread
  public SpecialityActivity_ViewBinding(SpecialityActivity target) {
    // With only the activity, the decor view of its window is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialityActivity_ViewBinding(final SpecialityActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_headerTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    // This view needs both a field and a click listener, so it is fetched once and then cast to
    // its field type.
    view = Utils.findRequiredView(source, R.id.mycareid, "field 'mycareid' and method 'onViewClicked'");
    target.mycareid = Utils.castView(view, R.id.mycareid, "field 'mycareid'", AppCompatTextView.class);
    viewMycareid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
    target.lstSpecialities = Utils.findRequiredViewAsType(source, R.id.lstSpecialities, "field 'lstSpecialities'", RecyclerView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", AppCompatTextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_noData, "field 'txtNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_try_again, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txt_try_again, "field 'txtTryAgain'", AppCompatTextView.class);
    viewTryAgain = view;
    // Unlike the other four, this listener calls the no-argument onViewClicked, so the tapped view
    // is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // btnBack, img_search and btn_reset have no field; only these listener references are kept.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    viewReset = view;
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
    SpecialityActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields so the check holds on the
    // next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity stops pointing at views of its layout.
    target.txtHeaderTitle = null;
    target.mycareid = null;
    target.ivRight = null;
    target.searchview = null;
    target.lstSpecialities = null;
    target.txtCity = null;
    target.llView = null;
    target.llCity = null;
    target.rlHeader = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;

    // Each listener is removed before its reference is dropped, since after that there is no way
    // back to the view.
    viewMycareid.setOnClickListener(null);
    viewMycareid = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
