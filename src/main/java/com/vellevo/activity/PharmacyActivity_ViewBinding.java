/*
 * Wires PharmacyActivity's layout into the activity's fields and click handlers, and undoes that
 * wiring in unbind. The constructor finds each required view under source and casts it into an
 * activity field. For the five clickable views it also keeps its own reference, so unbind can
 * detach their listeners later. unbind may run once: it nulls the activity's view fields and the
 * binding's target, and a second call throws.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds PharmacyActivity's views. Scanner, send, right and search clicks go to onViewClicked(View),
 * try again to onViewClicked().
 */
public class PharmacyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private PharmacyActivity target;

  /**
   * These view references are kept apart from the activity's fields because ivScanner, ivRight and
   * img_search have no activity field, and unbind needs every clickable view to clear its
   * listener.
   */
  private View viewBtnSend;

  private View viewTxtTryAgain;

  private View viewIvScanner;

  private View viewIvRight;

  private View viewImgSearch;

  public PharmacyActivity_ViewBinding(PharmacyActivity target) {
    // Searches the window's decor view, so every id is looked up in the activity's whole content.
    // setContentView must already have run, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacyActivity_ViewBinding(final PharmacyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in the message. A layout that drops a view therefore fails here
    // rather than later with a null.
    target.lstPharmacy = Utils.findRequiredViewAsType(source, R.id.lstPharmacy, "field 'lstPharmacy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onViewClicked'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", AppCompatButton.class);
    viewBtnSend = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast double
    // tap on send does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'mainProgress'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    viewTxtTryAgain = view;
    // Try again goes to the no-argument onViewClicked, unlike the other four views, so the
    // activity can tell it apart without checking the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Scanner, right and search are looked up only to attach their clicks. The activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ivScanner, "method 'onViewClicked'");
    viewIvScanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PharmacyActivity target = this.target;
    // A second unbind would find target already null, so it fails loudly instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstPharmacy = null;
    target.btn_send = null;
    target.mainProgress = null;
    target.swipeRefreshLayout = null;
    target.searchview = null;
    target.txtNoData = null;
    target.txtHeaderTitle = null;
    target.txtTryAgain = null;

    // The listeners are cleared after the fields are nulled, and then the kept references are
    // dropped, so this binding no longer holds any view.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewTxtTryAgain.setOnClickListener(null);
    viewTxtTryAgain = null;
    viewIvScanner.setOnClickListener(null);
    viewIvScanner = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
