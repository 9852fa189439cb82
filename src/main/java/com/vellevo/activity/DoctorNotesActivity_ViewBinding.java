/*
 * Connects DoctorNotesActivity's annotated fields to the views with matching ids under a root view
 * and routes their clicks to the activity's onViewClicked overloads. The constructor looks up each
 * view, fails if a required one is missing, stores it in the activity and, for clickable views,
 * installs a debouncing listener while keeping its own reference to the view. unbind reverses this
 * by clearing the activity's fields and removing the listeners, and it can run only once.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class DoctorNotesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private DoctorNotesActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the activity's fields
   * are nulled; for ivBack and ivRight these are the only references.
   */
  private View view7f0903ed;

  private View view7f090461;

  private View view7f0903f5;

  private View view7f0901ce;

  private View view7f0901d2;

  /**
   * This class's own reference to the audio try-again view, separate from the activity field of
   * the same name.
   */
  private View txtTryAgaina;

  public DoctorNotesActivity_ViewBinding(DoctorNotesActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout; setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorNotesActivity_ViewBinding(final DoctorNotesActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.lstPatientNote = Utils.findRequiredViewAsType(source, R.id.lstPatientNote, "field 'lstPatientNote'", RecyclerView.class);
    // Find and cast are separate steps so the raw view can also receive the listener; the
    // description names the field and method for the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.txtTryAgaina, "field 'txtTryAgaina' and method 'onViewClicked'");
    target.txtTryAgaina = Utils.castView(view, R.id.txtTryAgaina, "field 'txtTryAgaina'", AppCompatTextView.class);
    txtTryAgaina = view;
    // Debouncing makes a rapid double tap reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNoDataa = Utils.findRequiredViewAsType(source, R.id.txt_no_dataa, "field 'txtNoDataa'", AppCompatTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // txtTryAgain goes to the no-argument overload, and the other views pass themselves so the
        // switch can tell them apart.
        target.onViewClicked();
      }
    });
    target.swipeRefreshLayouta = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayouta, "field 'swipeRefreshLayouta'", SwipeRefreshLayout.class);
    target.lltextnote = Utils.findRequiredViewAsType(source, R.id.lltextnote, "field 'lltextnote'", RelativeLayout.class);
    target.llaudionote = Utils.findRequiredViewAsType(source, R.id.llaudionote, "field 'llaudionote'", RelativeLayout.class);
    target.lstPatientNotea = Utils.findRequiredViewAsType(source, R.id.lstPatientNotea, "field 'lstPatientNotea'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_registerhospital, "field 'txt_registerhospital' and method 'onViewClicked'");
    target.txt_registerhospital = Utils.castView(view, R.id.txt_registerhospital, "field 'txt_registerhospital'", AppCompatTextView.class);
    view7f090461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_allhospital, "field 'txt_allhospital' and method 'onViewClicked'");
    target.txt_allhospital = Utils.castView(view, R.id.txt_allhospital, "field 'txt_allhospital'", AppCompatTextView.class);
    view7f0903f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack and ivRight are bound only for clicks and have no activity field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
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
    DoctorNotesActivity target = this.target;
    // A second call throws; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.lstPatientNote = null;
    target.txtTryAgaina = null;
    target.txtNoDataa = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.txtTryAgain = null;
    target.swipeRefreshLayouta = null;
    target.lltextnote = null;
    target.llaudionote = null;
    target.lstPatientNotea = null;
    target.txt_registerhospital = null;
    target.txt_allhospital = null;

    // Listeners are removed so these views no longer hold callbacks into the activity.
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
    view7f0903f5.setOnClickListener(null);
    view7f0903f5 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    txtTryAgaina.setOnClickListener(null);
    txtTryAgaina = null;
  }
}
