/*
 * Binds an activity's views into its fields and sends clicks on five of them to its onClick
 * method. The constructor resolves each required id under a root view, casts the view and stores
 * it on the activity. For each clickable view it also keeps its own reference and attaches a
 * debouncing listener. unbind may run once: it clears the activity reference, nulls every bound
 * field and removes the five listeners.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Create it only once the activity's layout is in place, because every lookup is required; call
 * unbind once, when the views are no longer needed.
 */
public class MedicalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private MedicalDetailActivity target;

  /**
   * These five references are still set after unbind has nulled the activity's fields, and unbind
   * uses them to detach the click listeners.
   */
  private View tvFamilyHistoryView;

  private View tvPersonalHistoryView;

  private View tvPainTodayView;

  private View btnSubmitView;

  private View ivBackArrowView;

  /**
   * Searches the window's decor view, so ids are resolved across the whole window.
   */
  public MedicalDetailActivity_ViewBinding(MedicalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in source order. The first missing id or wrong view class throws IllegalStateException
   * with the quoted field name, leaving earlier fields set and later ones untouched.
   */
  public MedicalDetailActivity_ViewBinding(final MedicalDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same object is both cast into its field and kept for
    // unbind.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
    target.tv_no_familyhistory = Utils.findRequiredViewAsType(source, R.id.tv_no_familyhistory, "field 'tv_no_familyhistory'", AppCompatTextView.class);
    target.tv_no_persionalhistory = Utils.findRequiredViewAsType(source, R.id.tv_no_persionalhistory, "field 'tv_no_persionalhistory'", AppCompatTextView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spFamilyHistory = Utils.findRequiredViewAsType(source, R.id.sp_family_history, "field 'spFamilyHistory'", AppCompatSpinner.class);
    // Fetched untyped so this one object can be cast into tvFamilyHistory and also stored in
    // tvFamilyHistoryView.
    view = Utils.findRequiredView(source, R.id.tv_family_history, "field 'tvFamilyHistory' and method 'onClick'");
    target.tvFamilyHistory = Utils.castView(view, R.id.tv_family_history, "field 'tvFamilyHistory'", AppCompatTextView.class);
    tvFamilyHistoryView = view;
    // Debouncing means a fast double tap on this view produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this onClick; it receives the tapped view so the activity
        // can tell them apart.
        target.onClick(p0);
      }
    });
    target.liFamilyHistory = Utils.findRequiredViewAsType(source, R.id.li_family_history, "field 'liFamilyHistory'", LinearLayout.class);
    target.li_no_surgery = Utils.findRequiredViewAsType(source, R.id.li_no_surgery, "field 'li_no_surgery'", LinearLayout.class);
    target.spPersonalHistory = Utils.findRequiredViewAsType(source, R.id.sp_personal_history, "field 'spPersonalHistory'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_history, "field 'tvPersonalHistory' and method 'onClick'");
    target.tvPersonalHistory = Utils.castView(view, R.id.tv_personal_history, "field 'tvPersonalHistory'", AppCompatTextView.class);
    tvPersonalHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liPersonalHistory = Utils.findRequiredViewAsType(source, R.id.li_personal_history, "field 'liPersonalHistory'", LinearLayout.class);
    target.spHadSurgen = Utils.findRequiredViewAsType(source, R.id.sp_had_surgen, "field 'spHadSurgen'", AppCompatSpinner.class);
    target.etSurgeries = Utils.findRequiredViewAsType(source, R.id.et_surgeries, "field 'etSurgeries'", EditText.class);
    target.liHadSurgen = Utils.findRequiredViewAsType(source, R.id.li_had_surgen, "field 'liHadSurgen'", LinearLayout.class);
    target.cvSurgeries = Utils.findRequiredViewAsType(source, R.id.cv_surgeries, "field 'cvSurgeries'", CardView.class);
    // The three RecyclerViews are only bound here; this class sets no adapter or layout manager on
    // them.
    target.recycleItem = Utils.findRequiredViewAsType(source, R.id.recycle_item, "field 'recycleItem'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.rvSurgery = Utils.findRequiredViewAsType(source, R.id.rv_surgery, "field 'rvSurgery'", RecyclerView.class);
    target.liSurgryPart = Utils.findRequiredViewAsType(source, R.id.li_surgry_part, "field 'liSurgryPart'", LinearLayout.class);
    target.rvSurgeryReason = Utils.findRequiredViewAsType(source, R.id.rv_surgery_reason, "field 'rvSurgeryReason'", RecyclerView.class);
    target.liSurgryReason = Utils.findRequiredViewAsType(source, R.id.li_surgry_reason, "field 'liSurgryReason'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pain_today, "field 'tvPainToday' and method 'onClick'");
    target.tvPainToday = Utils.castView(view, R.id.tv_pain_today, "field 'tvPainToday'", AppCompatTextView.class);
    tvPainTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spPainLevel = Utils.findRequiredViewAsType(source, R.id.sp_pain_level, "field 'spPainLevel'", AppCompatSpinner.class);
    // The view is cast to Button, so a layout element of another class makes binding fail at this
    // point.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", AppCompatEditText.class);
    // The back arrow is bound last, so it gets its field and listener only if every earlier lookup
    // succeeded.
    view = Utils.findRequiredView(source, R.id.iv_back_arrow, "field 'ivBackArrow' and method 'onClick'");
    target.ivBackArrow = Utils.castView(view, R.id.iv_back_arrow, "field 'ivBackArrow'", AppCompatImageView.class);
    ivBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalDetailActivity target = this.target;
    // Reached on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above catches every later call.
    this.target = null;

    // After this block, each view field on the activity reads null.
    target.txtTitle = null;
    target.tv_no_familyhistory = null;
    target.tv_no_persionalhistory = null;
    target.rlHeader = null;
    target.toolbar = null;
    target.spFamilyHistory = null;
    target.tvFamilyHistory = null;
    target.liFamilyHistory = null;
    target.li_no_surgery = null;
    target.spPersonalHistory = null;
    target.tvPersonalHistory = null;
    target.liPersonalHistory = null;
    target.spHadSurgen = null;
    target.etSurgeries = null;
    target.liHadSurgen = null;
    target.cvSurgeries = null;
    target.recycleItem = null;
    target.layout = null;
    target.rvSurgery = null;
    target.liSurgryPart = null;
    target.rvSurgeryReason = null;
    target.liSurgryReason = null;
    target.tvPainToday = null;
    target.spPainLevel = null;
    target.btnSubmit = null;
    target.et_remark = null;
    target.ivBackArrow = null;

    // The listeners capture the activity, so detaching them stops the views from holding it; each
    // saved reference is dropped afterwards.
    tvFamilyHistoryView.setOnClickListener(null);
    tvFamilyHistoryView = null;
    tvPersonalHistoryView.setOnClickListener(null);
    tvPersonalHistoryView = null;
    tvPainTodayView.setOnClickListener(null);
    tvPainTodayView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
  }
}
