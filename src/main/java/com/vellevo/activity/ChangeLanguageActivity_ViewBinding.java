/*
 * Connects ChangeLanguageActivity's annotated fields and click handlers to the views of its
 * layout, and undoes that in unbind. The constructor looks up each required id under the given
 * root view, casts it to the field's type and stores it on the activity. For ivRight, back,
 * btn_select_Pharmacy and img_search it attaches a debouncing listener that calls
 * onViewClicked(View), while txt_try_again calls the no-argument onViewClicked(). Every view given
 * a listener is also kept in a private field so unbind can detach it.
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

public class ChangeLanguageActivity_ViewBinding implements Unbinder {
  private ChangeLanguageActivity target;

  private View ivRightView;
  private View txtTryAgainView;
  private View backView;
  private View btnSelectPharmacyView;
  private View imgSearchView;

  /**
   * This form searches the whole window's decor view, so it only works after setContentView has
   * inflated the layout.
   */
  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLanguageActivity_ViewBinding(final ChangeLanguageActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the quoted description names the field
    // or method in the error message.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    // ivRight is both a field and a click target, so the view is found once, cast for the field,
    // and then reused for the listener.
    View view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
    target.lstLanguage = Utils.findRequiredViewAsType(source, R.id.lstLanguage, "field 'lstLanguage'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_try_again, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txt_try_again, "field 'txtTryAgain'", AppCompatTextView.class);
    txtTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The try-again link is routed to the no-argument overload, not to the one that switches
        // on the view id.
        target.onViewClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_Pharmacy, "method 'onViewClicked'");
    btnSelectPharmacyView = view;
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
    ChangeLanguageActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.ivRight = null;
    target.searchview = null;
    target.lstLanguage = null;
    target.txtNoData = null;
    target.txtTryAgain = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // into the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    txtTryAgainView.setOnClickListener(null);
    txtTryAgainView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnSelectPharmacyView.setOnClickListener(null);
    btnSelectPharmacyView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
