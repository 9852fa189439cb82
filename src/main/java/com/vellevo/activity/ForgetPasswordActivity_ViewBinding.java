/*
 * Connects ForgetPasswordActivity's view fields and its click handler to the views in the layout.
 * The constructor finds each bound view by id, stores six of them in the activity's fields, and
 * attaches to five views a click listener that calls onViewClicked. unbind reverses all of this.
 * The clickable views are also kept in this object's own fields so that their listeners can be
 * removed later.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.vellevo.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * The views that hold click listeners, kept only so that unbind can detach them.
   */
  private View view7f0902e5;

  private View view7f0902e9;

  private View view7f0901ce;

  private View view7f0900c8;

  private View view7f09043a;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so it works only after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view has the wrong
    // type, so the field is never left null.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // rb_email is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rb_email, "field 'rbEmail' and method 'onViewClicked'");
    target.rbEmail = Utils.castView(view, R.id.rb_email, "field 'rbEmail'", AppCompatRadioButton.class);
    view7f0902e5 = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_number, "field 'rbNumber' and method 'onViewClicked'");
    target.rbNumber = Utils.castView(view, R.id.rb_number, "field 'rbNumber'", AppCompatRadioButton.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgEmail = Utils.findRequiredViewAsType(source, R.id.img_email, "field 'imgEmail'", ImageView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.countrypicker = Utils.findRequiredViewAsType(source, R.id.countrypicker, "field 'countrypicker'", CountryCodePicker.class);
    // back, btn_submit and txt_login are click targets only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "method 'onViewClicked'");
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.etEmail = null;
    target.rbEmail = null;
    target.rbNumber = null;
    target.imgEmail = null;
    target.imgPhone = null;
    target.countrypicker = null;

    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
  }
}
