/*
 * Eleven views are looked up and assigned to MakeAnTimeAppoimentActivity's fields. Five views get
 * a debouncing listener that passes the clicked view to onViewClicked. Clickable views are found
 * with findRequiredView and then cast; the rest use findRequiredViewAsType in one step. Either
 * path fails with IllegalStateException when an id is missing or has another class. unbind()
 * reverses both steps and may be called once.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.vellevo.R;

/**
 * Binds MakeAnTimeAppoimentActivity's views and sends the cancel, date, book and header clicks to
 * onViewClicked(View).
 */
public class MakeAnTimeAppoimentActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a second unbind() is detected.
   */
  private MakeAnTimeAppoimentActivity target;

  /**
   * Kept only so unbind() can detach listeners. btn_cancel, ivLeft and ivRight have no activity
   * field, so these references are the only ones the binding holds to them.
   */
  private View viewEtDateTime;

  private View viewBtnMakeAnAppoiment;

  private View viewBtnCancel;

  private View viewIvLeft;

  private View viewIvRight;

  /**
   * Binding from the decor view requires setContentView to have run before this constructor.
   */
  public MakeAnTimeAppoimentActivity_ViewBinding(MakeAnTimeAppoimentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakeAnTimeAppoimentActivity_ViewBinding(final MakeAnTimeAppoimentActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.et_date_time, "field 'etDateTime' and method 'onViewClicked'");
    target.etDateTime = Utils.castView(view, R.id.et_date_time, "field 'etDateTime'", AppCompatEditText.class);
    viewEtDateTime = view;
    // The debouncer ignores a click that arrives before the previous one's reset has been posted,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.chipGroupSecond = Utils.findRequiredViewAsType(source, R.id.chipGroupSecond, "field 'chipGroupSecond'", ChipGroup.class);
    // The book button is bound both as a field and as a click target. Unlike the cancel button,
    // the activity can therefore also reach it through btn_make_an_Appoiment.
    view = Utils.findRequiredView(source, R.id.btn_make_an_Appoiment, "field 'btn_make_an_Appoiment' and method 'onViewClicked'");
    target.btn_make_an_Appoiment = Utils.castView(view, R.id.btn_make_an_Appoiment, "field 'btn_make_an_Appoiment'", AppCompatButton.class);
    viewBtnMakeAnAppoiment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_adddoctor = Utils.findRequiredViewAsType(source, R.id.cb_adddoctor, "field 'cb_adddoctor'", AppCompatCheckBox.class);
    target.sp_adddoctor = Utils.findRequiredViewAsType(source, R.id.sp_adddoctor, "field 'sp_adddoctor'", AppCompatSpinner.class);
    target.txtTimeSlot = Utils.findRequiredViewAsType(source, R.id.txt_timeSlot, "field 'txtTimeSlot'", AppCompatTextView.class);
    target.txtTimeSlotSecond = Utils.findRequiredViewAsType(source, R.id.txt_timeSlot_second, "field 'txtTimeSlotSecond'", AppCompatTextView.class);
    target.txtSecondDoctorSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_second_selectTime, "field 'txtSecondDoctorSelectTime'", AppCompatTextView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    // This view has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    MakeAnTimeAppoimentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind(), all eleven of these fields are null, so code that runs later in the activity
    // must not touch them.
    target.etName = null;
    target.etDateTime = null;
    target.chipGroup = null;
    target.chipGroupSecond = null;
    target.btn_make_an_Appoiment = null;
    target.cb_adddoctor = null;
    target.sp_adddoctor = null;
    target.txtTimeSlot = null;
    target.txtTimeSlotSecond = null;
    target.txtSecondDoctorSelectTime = null;
    target.txtHeaderTitle = null;

    // Each listener captured target and would keep the activity alive through its view, so the
    // listeners are detached here.
    viewEtDateTime.setOnClickListener(null);
    viewEtDateTime = null;
    viewBtnMakeAnAppoiment.setOnClickListener(null);
    viewBtnMakeAnAppoiment = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
