/*
 * Five views are looked up and stored on MakeAnAppoimentActivity's fields. Five clickable ids get
 * a debouncing listener that forwards the clicked view. Four of those clickable ids (ivLeft,
 * ivRight and the two buttons) have no field on the activity, so the binding keeps them itself for
 * unbind(). unbind() clears the fields, removes the listeners and may run only once.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds MakeAnAppoimentActivity's views and sends the header, date and button clicks to
 * onViewClicked(View).
 */
public class MakeAnAppoimentActivity_ViewBinding implements Unbinder {
  private MakeAnAppoimentActivity target;

  private View viewEtDateTime;

  private View viewIvLeft;

  private View viewIvRight;

  private View viewBtnCancel;

  private View viewBtnMakeAnAppoiment;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * constructor runs.
   */
  public MakeAnAppoimentActivity_ViewBinding(MakeAnAppoimentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakeAnAppoimentActivity_ViewBinding(final MakeAnAppoimentActivity target, View source) {
    this.target = target;

    View view;
    // etDateTime is both a field and a click target, so it is found once and then cast. A missing
    // id or a different class throws IllegalStateException carrying this description.
    view = Utils.findRequiredView(source, R.id.et_date_time, "field 'etDateTime' and method 'onViewClicked'");
    target.etDateTime = Utils.castView(view, R.id.et_date_time, "field 'etDateTime'", AppCompatEditText.class);
    viewEtDateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sp_adddoctor = Utils.findRequiredViewAsType(source, R.id.sp_adddoctor, "field 'sp_adddoctor'", AppCompatSpinner.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatTextView.class);
    target.cb_adddoctor = Utils.findRequiredViewAsType(source, R.id.cb_adddoctor, "field 'cb_adddoctor'", AppCompatCheckBox.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    // Only the method is bound for this id, so the found view is kept in viewIvLeft and nowhere
    // else. unbind() needs that reference to detach the listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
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
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_make_an_Appoiment, "method 'onViewClicked'");
    viewBtnMakeAnAppoiment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeAnAppoimentActivity target = this.target;
    // this.target is cleared right after this check, so a repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDateTime = null;
    target.sp_adddoctor = null;
    target.etName = null;
    target.cb_adddoctor = null;
    target.txtHeaderTitle = null;

    // Each listener holds the activity through the captured target, so the listeners are detached
    // as well as the references dropped.
    viewEtDateTime.setOnClickListener(null);
    viewEtDateTime = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnMakeAnAppoiment.setOnClickListener(null);
    viewBtnMakeAnAppoiment = null;
  }
}
