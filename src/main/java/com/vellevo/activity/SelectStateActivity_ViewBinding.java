/*
 * Wires SelectStateActivity's header title field and back button to the views in its layout, and
 * unbind undoes both. The one-argument constructor searches the window's decor view.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SelectStateActivity_ViewBinding implements Unbinder {
  private SelectStateActivity target;

  private View viewBack;

  @UiThread
  public SelectStateActivity_ViewBinding(SelectStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStateActivity_ViewBinding(final SelectStateActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_headerTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onclick'");
    viewBack = view;
    // The debouncing listener routes taps on the back button to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStateActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;

    // Detaches the listener so the view no longer holds a reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
