/*
 * Connects an EditProfileActivity to the views in its window. The constructor looks up each
 * required view by id and stores a typed reference in the activity's fields. It routes clicks on
 * four views (back arrow, right icon, submit button and edit image) to the activity's single
 * onViewClicked handler. Those four clickable views are kept in private fields so unbind can
 * detach their listeners; unbind may run once, and afterwards the activity's view fields are null.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EditProfileActivity target;

  /**
   * Kept only so unbind can remove the back-arrow listener; the three view fields below do the
   * same for ivRight, btnSubmit and img_edit.
   */
  private View view7f0901ce;

  private View view7f0901d2;

  private View view7f0900a8;

  private View view7f0901b4;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content; this has to run after setContentView or the lookups fail.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent, so a layout missing one of these views fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onViewClicked'");
    // castView also checks the type: ivBackArrow must be an AppCompatImageView in the layout or
    // binding throws.
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", AppCompatImageView.class);
    view7f0901ce = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap calls onViewClicked once; the handler tells the views
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to countrypicker each view is found and cast in one step and only fills a field,
    // with no listener; field names and ids can differ, as txtHeaderTitle maps to tvTitle and
    // tvContact to tv_contact.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", AppCompatEditText.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", AppCompatTextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", AppCompatTextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", AppCompatEditText.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", AppCompatTextView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", AppCompatEditText.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", AppCompatTextView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", AppCompatEditText.class);
    target.txtCounter = Utils.findRequiredViewAsType(source, R.id.txtCounter, "field 'txtCounter'", AppCompatTextView.class);
    target.txtEndCounter = Utils.findRequiredViewAsType(source, R.id.txtEndCounter, "field 'txtEndCounter'", AppCompatTextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    target.spnCountry = Utils.findRequiredViewAsType(source, R.id.spnCountry, "field 'spnCountry'", AppCompatSpinner.class);
    target.spnState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'spnState'", AppCompatSpinner.class);
    target.spnCity = Utils.findRequiredViewAsType(source, R.id.spnCity, "field 'spnCity'", AppCompatSpinner.class);
    target.countrypicker = Utils.findRequiredViewAsType(source, R.id.countrypicker, "field 'countrypicker'", CountryCodePicker.class);
    // ivRight, btnSubmit and img_edit have no activity field; they only get a listener, and the
    // view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'onViewClicked'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // Clearing target first makes any later unbind throw and stops this binding from referring to
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.txtHeaderTitle = null;
    target.edtName = null;
    target.tvContact = null;
    target.txtEmail = null;
    target.edtEmail = null;
    target.txtMobile = null;
    target.edtMobile = null;
    target.txtAddress = null;
    target.edtAddress = null;
    target.txtCounter = null;
    target.txtEndCounter = null;
    target.profileImage = null;
    target.spnCountry = null;
    target.spnState = null;
    target.spnCity = null;
    target.countrypicker = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it; the four view fields are set only in the constructor.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
  }
}
