/*
 * Connects an ExistingDocument_Activity to its window's views: the list, header title and progress
 * bar fill the activity's fields, and the back arrow and right icon both forward clicks to its
 * onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ExistingDocument_Activity_ViewBinding implements Unbinder {
  private ExistingDocument_Activity target;

  /**
   * Held only so unbind can detach the back-arrow listener; view7f0901d2 does the same for
   * ivRight.
   */
  private View view7f0901ce;

  private View view7f0901d2;

  public ExistingDocument_Activity_ViewBinding(ExistingDocument_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExistingDocument_Activity_ViewBinding(final ExistingDocument_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view has the wrong type,
    // so the layout must contain all five ids.
    target.rv_folderlist = Utils.findRequiredViewAsType(source, R.id.rv_folderlist, "field 'rv_folderlist'", RecyclerView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'mainProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "method 'onViewClicked'");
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
    ExistingDocument_Activity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_folderlist = null;
    target.txtHeaderTitle = null;
    target.mainProgress = null;

    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
