/*
 * Binds the views of DoctorsHospitalsActivity's layout to that activity's fields through
 * ButterKnife. It also routes taps on the retry text, the back arrow and the search icon to the
 * activity's onViewClicked methods. The constructor does all lookups and listener setup in one
 * pass. unbind reverses both: it nulls the activity's view fields and detaches the three click
 * listeners whose views this class kept.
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

public class DoctorsHospitalsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where a null value marks the binding as already cleared.
   */
  private DoctorsHospitalsActivity target;

  /**
   * Kept so unbind can still detach the listener after it has nulled the activity's own
   * txtTryAgain field.
   */
  private View txtTryAgain;

  private View backArrow;

  private View img_search;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  public DoctorsHospitalsActivity_ViewBinding(DoctorsHospitalsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorsHospitalsActivity_ViewBinding(final DoctorsHospitalsActivity target, View source) {
    this.target = target;

    View view;
     target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", AppCompatTextView.class);
     target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
     target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
     target.lstDoctorHospital = Utils.findRequiredViewAsType(source, R.id.lst_doctor_hospital, "field 'lstDoctorHospital'", RecyclerView.class);
     target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
     target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNoData'", AppCompatTextView.class);
    // The retry text is both a field and a click source, so it is fetched once as a plain View and
    // cast separately. Its tap calls the no-argument onViewClicked, unlike the other two views.
    view = Utils.findRequiredView(source, R.id.txt_try_again, "field 'txtTryAgain' and method 'onViewClicked'");
       target.txtTryAgain = Utils.castView(view, R.id.txt_try_again, "field 'txtTryAgain'", AppCompatTextView.class);
      txtTryAgain = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The back arrow and search icon get no activity field here; unbind reaches their listeners
    // only through the references this class keeps.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "method 'onViewClicked'");
    backArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    img_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorsHospitalsActivity target = this.target;
    // A second unbind throws here instead of failing on view references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.ivRight = null;
    target.searchview = null;
    target.lstDoctorHospital = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
       target.txtTryAgain = null;

    txtTryAgain.setOnClickListener(null);
    txtTryAgain = null;
    backArrow.setOnClickListener(null);
    backArrow = null;
    img_search.setOnClickListener(null);
    img_search = null;
  }
}
