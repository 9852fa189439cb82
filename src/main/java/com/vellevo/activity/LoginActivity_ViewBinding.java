/*
 * Each view is found by id under a root view, cast to its field's type and stored on the activity.
 * For nine of the views, a debouncing listener is also installed that passes the clicked view to
 * the activity's handler. Views that get a listener are looked up with findRequiredView and then
 * cast. The others use one findRequiredViewAsType call. unbind() reverses both steps and may run
 * only once.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.vellevo.R;

/**
 * Binds LoginActivity's views and sends the clicks on the social, radio, login, forgot, register,
 * language and remember views to onViewClicked(View).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and uses that null to refuse a second call.
   */
  private LoginActivity target;

  /**
   * Each viewXxx field keeps a clicked view only so unbind() can remove its listener. Views
   * without a click handler, such as the country picker and the two text fields, get no such
   * field.
   */
  private View viewImgFacebook;

  private View viewImgGmail;

  private View viewRbEmail;

  private View viewRbMobile;

  private View viewBtnLogin;

  private View viewTxtForgot;

  private View viewTxtRegister;

  private View viewTxtLanguage;

  private View viewIvCheck;

  /**
   * Searches the window's decor view, so setContentView must already have run. If a required id is
   * not in the window yet, findRequiredView throws IllegalStateException.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view works, for example an inflated one. Every id looked up here must be under source
   * with the class named, or Utils throws IllegalStateException and binding stops part way.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception message when R.id.img_facebook is
    // missing or has another class.
    view = Utils.findRequiredView(source, R.id.img_facebook, "field 'img_facebook' and method 'onViewClicked'");
    target.img_facebook = Utils.castView(view, R.id.img_facebook, "field 'img_facebook'", ImageView.class);
    viewImgFacebook = view;
    // All nine listeners call the same onViewClicked with the clicked view, so that one method has
    // to tell them apart. DebouncingOnClickListener drops a click that arrives before the previous
    // one has been released on the main thread, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gmail, "field 'img_gmail' and method 'onViewClicked'");
    target.img_gmail = Utils.castView(view, R.id.img_gmail, "field 'img_gmail'", ImageView.class);
    viewImgGmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_email, "field 'rbEmail' and method 'onViewClicked'");
    target.rbEmail = Utils.castView(view, R.id.rb_email, "field 'rbEmail'", AppCompatRadioButton.class);
    viewRbEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mobile, "field 'rbMobile' and method 'onViewClicked'");
    target.rbMobile = Utils.castView(view, R.id.rb_mobile, "field 'rbMobile'", AppCompatRadioButton.class);
    viewRbMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forgot, "field 'txtForgot' and method 'onViewClicked'");
    target.txtForgot = Utils.castView(view, R.id.txt_forgot, "field 'txtForgot'", TextView.class);
    viewTxtForgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onViewClicked'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    viewTxtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so each is found and cast in a single
    // findRequiredViewAsType call.
    target.countrypicker = Utils.findRequiredViewAsType(source, R.id.countrypicker, "field 'countrypicker'", CountryCodePicker.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_language, "field 'txtLanguage' and method 'onViewClicked'");
    target.txtLanguage = Utils.castView(view, R.id.txt_language, "field 'txtLanguage'", TextView.class);
    viewTxtLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCheck, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    viewIvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgEmail = Utils.findRequiredViewAsType(source, R.id.img_email, "field 'imgEmail'", ImageView.class);
    target.ti_username = Utils.findRequiredViewAsType(source, R.id.ti_username, "field 'ti_username'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding. Using any of
    // these fields afterwards gives a NullPointerException.
    target.img_facebook = null;
    target.img_gmail = null;
    target.rbEmail = null;
    target.rbMobile = null;
    target.btnLogin = null;
    target.txtForgot = null;
    target.txtRegister = null;
    target.countrypicker = null;
    target.etUsername = null;
    target.etPassword = null;
    target.txtLanguage = null;
    target.ivCheck = null;
    target.imgEmail = null;
    target.ti_username = null;

    // The anonymous listeners capture target, so each one is removed before its view reference is
    // dropped. Otherwise a view kept elsewhere would keep the activity reachable.
    viewImgFacebook.setOnClickListener(null);
    viewImgFacebook = null;
    viewImgGmail.setOnClickListener(null);
    viewImgGmail = null;
    viewRbEmail.setOnClickListener(null);
    viewRbEmail = null;
    viewRbMobile.setOnClickListener(null);
    viewRbMobile = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTxtForgot.setOnClickListener(null);
    viewTxtForgot = null;
    viewTxtRegister.setOnClickListener(null);
    viewTxtRegister = null;
    viewTxtLanguage.setOnClickListener(null);
    viewTxtLanguage = null;
    viewIvCheck.setOnClickListener(null);
    viewIvCheck = null;
  }
}
