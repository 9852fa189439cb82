/*
 * Binds the views of the patient document screen to fields of a PatientDocumentActivity and sends
 * their clicks to its onViewClicked handlers. The two-argument constructor looks up each view by
 * id under the given root, checks its type and assigns it. For every clickable view it also
 * attaches a listener and keeps the view in a private field. unbind nulls the activity's fields
 * and detaches those listeners, and it may run only once per binding.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PatientDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as already cleared.
   */
  private PatientDocumentActivity target;

  /**
   * These views are kept so unbind can detach their listeners after the target's fields are
   * nulled; backArrow has no target field, so this is its only reference.
   */
  private View txtTryAgainView;
  private View imgAddView;
  private View ivRightView;
  private View btnPharmacyView;
  private View btnLaboratoryView;
  private View backArrowView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before this runs.
   */
  public PatientDocumentActivity_ViewBinding(PatientDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientDocumentActivity_ViewBinding(final PatientDocumentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.lstDocument = Utils.findRequiredViewAsType(source, R.id.lstDocument, "field 'lstDocument'", RecyclerView.class);
    target.recy_folderlist = Utils.findRequiredViewAsType(source, R.id.recy_folderlist, "field 'recy_folderlist'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    View view;
    // Found once and then cast, because the same view fills a field and also becomes a click
    // source.
    view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    txtTryAgainView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this view calls the no-argument overload, so that handler cannot tell which view
        // was clicked; the other five pass the clicked view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onViewClicked'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", AppCompatImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pharmacy, "field 'btn_pharmacy' and method 'onViewClicked'");
    target.btn_pharmacy = Utils.castView(view, R.id.btn_pharmacy, "field 'btn_pharmacy'", AppCompatButton.class);
    btnPharmacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_laboratory, "field 'btn_laboratory' and method 'onViewClicked'");
    target.btn_laboratory = Utils.castView(view, R.id.btn_laboratory, "field 'btn_laboratory'", AppCompatButton.class);
    btnLaboratoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener only: the back arrow is not stored on the target.
    view = Utils.findRequiredView(source, R.id.backArrow, "method 'onViewClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientDocumentActivity target = this.target;
    // A second unbind on the same binding fails here rather than touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields gets null.
    target.txtHeaderTitle = null;
    target.lstDocument = null;
    target.recy_folderlist = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;
    target.img_add = null;
    target.ivRight = null;
    target.btn_pharmacy = null;
    target.btn_laboratory = null;

    // Removing the listeners breaks the link from each view back to the anonymous class that holds
    // the activity.
    txtTryAgainView.setOnClickListener(null);
    txtTryAgainView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnPharmacyView.setOnClickListener(null);
    btnPharmacyView = null;
    btnLaboratoryView.setOnClickListener(null);
    btnLaboratoryView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
