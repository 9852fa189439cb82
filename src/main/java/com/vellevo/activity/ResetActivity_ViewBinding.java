/*
 * Binds ResetActivity's three password fields and its submit button, and sends clicks on the
 * submit and finish views to onViewClicked. unbind clears the fields and both listeners, and
 * throws if it is called a second time.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ResetActivity_ViewBinding implements Unbinder {
  private ResetActivity target;

  private View view7f080132;

  private View view7f080189;

  /**
   * Searches from the window's decor view, so the ids are resolved anywhere in the activity's
   * content.
   */
  public ResetActivity_ViewBinding(ResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetActivity_ViewBinding(final ResetActivity target, View source) {
    this.target = target;

    View view;
    target.edCurrentPass = Utils.findRequiredViewAsType(source, R.id.ed_current_pass, "field 'edCurrentPass'", EditText.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'etNewPass'", EditText.class);
    target.etConNewPass = Utils.findRequiredViewAsType(source, R.id.et_con_new_pass, "field 'etConNewPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The finish view has no field in the activity. It is looked up only to attach the click
    // handler, and it is kept here just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResetActivity target = this.target;
    // A second unbind throws instead of touching View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCurrentPass = null;
    target.etNewPass = null;
    target.etConNewPass = null;
    target.btnSubmit = null;

    view7f080132.setOnClickListener(null);
    view7f080132 = null;
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
  }
}
