/*
 * Binds DoctorsListingActivity's header, city label, search field, list, refresh layout and
 * empty-state views to its fields through ButterKnife. It also sends taps on six views to the
 * activity's onViewClicked handlers. Four of those tapped views are also activity fields, while
 * llCity and btn_reset are held only as listener holders in this class. unbind clears the
 * activity's fields first and then removes all six listeners, using the references kept here.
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

public class DoctorsListingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null value to reject a second
   * call.
   */
  private DoctorsListingActivity target;

  /**
   * These six fields mirror the clickable views, so their listeners can be removed in unbind even
   * after the activity's own fields are cleared.
   */
  private View ivBackArrow;

  private View ivRight;

  private View txtTryAgain;

  private View img_search;

  private View llCity;

  private View btnReset;

  public DoctorsListingActivity_ViewBinding(DoctorsListingActivity target) {
    // Looks up views under the window's decor view, so it only works after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorsListingActivity_ViewBinding(final DoctorsListingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted description, if the id is
    // absent. castView then checks the type before the activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onViewClicked'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", AppCompatImageView.class);
    ivBackArrow = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a rapid double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the tapped view to onViewClicked(View), which receives clicks from five of the
        // six views bound here.
        target.onViewClicked(p0);
      }
    });
     target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", AppCompatTextView.class);
     target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    ivRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
     target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
     target.lstDoctorList = Utils.findRequiredViewAsType(source, R.id.lstDoctorList, "field 'lstDoctorList'", RecyclerView.class);
     target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
     target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_try_again, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txt_try_again, "field 'txtTryAgain'", AppCompatTextView.class);
    txtTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The retry text calls the no-argument onViewClicked overload instead, so that handler
        // does not receive the tapped view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onViewClicked'");
    target.img_search = Utils.castView(view, R.id.img_search, "field 'img_search'", AppCompatImageView.class);
    img_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCity and btn_reset are looked up only to attach listeners; the activity gets no field for
    // either.
    view = Utils.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
    llCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    btnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorsListingActivity target = this.target;
    // Target is read and nulled before anything else, so a repeated unbind throws here rather than
    // reaching the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.txtHeaderTitle = null;
    target.txtCity = null;
    target.ivRight = null;
    target.searchview = null;
    target.lstDoctorList = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;
    target.img_search = null;

    // Listener removal comes after the activity fields are cleared and relies only on the copies
    // held in this class.
    ivBackArrow.setOnClickListener(null);
    ivBackArrow = null;
    ivRight.setOnClickListener(null);
    ivRight = null;
    txtTryAgain.setOnClickListener(null);
    txtTryAgain = null;
    img_search.setOnClickListener(null);
    img_search = null;
    llCity.setOnClickListener(null);
    llCity = null;
    btnReset.setOnClickListener(null);
    btnReset = null;
  }
}
