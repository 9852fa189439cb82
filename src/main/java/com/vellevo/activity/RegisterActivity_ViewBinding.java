/*
 * Connects a RegisterActivity's views to its fields and sends clicks on six of them to the
 * activity's single onViewClicked handler. The constructor finds each view by id under a root view
 * and casts it to the field's type. It keeps every clickable view in a field of its own so that
 * unbind can later remove that view's listener. unbind clears the activity's fields and the
 * listeners. It works once per instance, and a second call throws.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.vellevo.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and a later unbind call checks it
   * and throws.
   */
  private RegisterActivity target;

  /**
   * Each of the six View fields holds one clickable view, so unbind can detach its listener
   * without looking the view up again.
   */
  private View view7f080132;

  private View view7f0800b8;

  private View view7f080177;

  private View view7f080178;

  private View view7f0801fb;

  private View view7f080311;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found by id.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws instead of returning null when the id is absent or the view has
   * the wrong type, so a layout that lacks any of these ids fails here rather than later in the
   * activity.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view: fetched as a plain View, cast into the
    // typed field, then kept and given a listener.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.et_reference = Utils.findRequiredViewAsType(source, R.id.et_reference, "field 'et_reference'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onViewClicked'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    view7f0800b8 = view;
    // The debouncing listener drops a click that comes straight after another one, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConPass = Utils.findRequiredViewAsType(source, R.id.et_con_pass, "field 'etConPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_aggree, "field 'txtAggree' and method 'onViewClicked'");
    target.txtAggree = Utils.castView(view, R.id.txt_aggree, "field 'txtAggree'", TextView.class);
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_terms, "field 'txtTerms' and method 'onViewClicked'");
    target.txtTerms = Utils.castView(view, R.id.txt_terms, "field 'txtTerms'", TextView.class);
    view7f080311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy, "field 'txtPrivacy' and method 'onViewClicked'");
    target.txtPrivacy = Utils.castView(view, R.id.txt_privacy, "field 'txtPrivacy'", TextView.class);
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // txtAnd gets no listener, so no View field is kept for it and unbind only clears the
    // activity's field.
    target.txtAnd = Utils.findRequiredViewAsType(source, R.id.txt_and, "field 'txtAnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_redister, "field 'btnRedister' and method 'onViewClicked'");
    target.btnRedister = Utils.castView(view, R.id.btn_redister, "field 'btnRedister'", Button.class);
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onViewClicked'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The spinners and the country picker are bound only as fields. Their selection handling, if
    // any, is left to the activity.
    target.sp_country = Utils.findRequiredViewAsType(source, R.id.sp_country, "field 'sp_country'", AppCompatSpinner.class);
    target.sp_state = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'sp_state'", AppCompatSpinner.class);
    target.sp_city = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'sp_city'", AppCompatSpinner.class);
    target.countrypicker = Utils.findRequiredViewAsType(source, R.id.countrypicker, "field 'countrypicker'", CountryCodePicker.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the View
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.etName = null;
    target.et_reference = null;
    target.iv_check = null;
    target.etEmail = null;
    target.etMobile = null;
    target.etPassword = null;
    target.etConPass = null;
    target.txtAggree = null;
    target.txtTerms = null;
    target.txtPrivacy = null;
    target.txtAnd = null;
    target.btnRedister = null;
    target.txtLogin = null;
    target.sp_country = null;
    target.sp_state = null;
    target.sp_city = null;
    target.countrypicker = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f080311.setOnClickListener(null);
    view7f080311 = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
  }
}
