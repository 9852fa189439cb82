/*
 * Connects a ProfileActivity's layout views to its fields and click handling, and later undoes
 * that connection. The constructor looks up each required view under a root view and stores five
 * of them in the activity's fields. It attaches a debouncing click listener to ten views, each
 * forwarding the clicked view to target.onViewClicked, and keeps those views in private fields.
 * unbind clears the activity's fields, detaches every listener and drops the stored views; calling
 * it a second time throws IllegalStateException.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private ProfileActivity target;

  /**
   * Each view field keeps a clickable view so that unbind can remove its listener later.
   */
  private View view2131296509;

  private View view2131296651;

  private View view2131296712;

  private View view2131296805;

  private View view2131296811;

  private View view2131296817;

  private View view2131296852;

  private View view2131296854;

  private View view2131296862;

  private View view2131296871;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the view is missing or is
    // not the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back_arrow, "field 'ivBackArrow' and method 'onViewClicked'");
    target.ivBackArrow = Utils.castView(view, R.id.iv_back_arrow, "field 'ivBackArrow'", AppCompatImageView.class);
    view2131296651 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same handler, so onViewClicked must tell the views apart by
        // the clicked view, usually by its id.
        target.onViewClicked(clicked);
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", AppCompatTextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", AppCompatTextView.class);
    // This view is bound only for clicks, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_profile, "method 'onViewClicked'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_my_schedule, "method 'onViewClicked'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "method 'onViewClicked'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_offermenu, "method 'onViewClicked'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onViewClicked'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_language, "method 'onViewClicked'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind, or one after clearing, fails loudly here instead of nulling views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity, even while the rest of the
    // teardown runs.
    this.target = null;

    target.ivBackArrow = null;
    target.txtHeaderTitle = null;
    target.profileImage = null;
    target.txtUserName = null;
    target.txtEmail = null;

    // Each anonymous listener captures target, so removing it stops a view that outlives the
    // activity from keeping the activity in memory.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
