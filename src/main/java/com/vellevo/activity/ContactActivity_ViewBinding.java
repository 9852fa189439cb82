/*
 * Connects ContactActivity's @BindView fields and @OnClick handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up each view in source, stores the found views on
 * target, and gives each clickable view a DebouncingOnClickListener that forwards to
 * target.onViewClicked. The clickable views are also kept in this class's private View fields so
 * unbind can detach their listeners. unbind clears the target's fields and listeners and may run
 * only once.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks bindings already cleared.
   */
  private ContactActivity target;

  /**
   * Each of these View fields holds one clicked view only so unbind can remove its listener; they
   * are set in the constructor.
   */
  private View view7f09041c;

  private View view7f09043e;

  private View view7f0901ce;

  private View view7f0900b0;

  private View view7f0901d2;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout;
    // setContentView must already have run, as ContactActivity.onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired methods fail with an exception naming the field when an id is missing or
    // the view has the wrong type.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", Button.class);
    view7f0900b0 = view;
    // Forwards the click to onViewClicked, which switches on the view id; the debouncing listener
    // ignores rapid repeated taps so one tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mobile, "field 'txtMobile' and method 'onViewClicked'");
    target.txtMobile = Utils.castView(view, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    view7f09043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_email, "field 'txtEmail' and method 'onViewClicked'");
    target.txtEmail = Utils.castView(view, R.id.txt_email, "field 'txtEmail'", TextView.class);
    view7f09041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // back and ivRight are only click targets, so no field on target is set for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.btnContact = null;
    target.txtMobile = null;
    target.txtName = null;
    target.txtEmail = null;
    target.txtAddress = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // target.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f09043e.setOnClickListener(null);
    view7f09043e = null;
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
