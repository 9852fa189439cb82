/*
 * Binds SelectCityActivity's header title and sets a debouncing listener on backbtn that calls
 * onclick. unbind clears both and throws IllegalStateException if it is called again. The
 * one-argument constructor looks views up from the window's decor view, so the layout must already
 * be set.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * Keeps the backbtn view, which has no field on the activity, so unbind can detach its listener.
   */
  private View view7f0901ce;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onclick'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;

    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}
