/*
 * Binds ResetPasswordActivity's two password fields and sends clicks on the finish and submit
 * views to onViewClicked. unbind clears both fields and detaches both listeners, and it works once
 * per instance.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view7f080189;

  private View view7f080132;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.ed_new_pass, "field 'etNewPass'", AppCompatEditText.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_confirm_pass, "field 'etConfirmPass'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The submit button is bound only for its click here, with no field, because this activity
    // declares none for it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A repeated unbind throws before it can touch View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPass = null;
    target.etConfirmPass = null;

    view7f080189.setOnClickListener(null);
    view7f080189 = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
  }
}
