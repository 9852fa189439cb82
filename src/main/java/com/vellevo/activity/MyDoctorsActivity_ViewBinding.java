/*
 * Connects MyDoctorsActivity to its layout. The constructor looks up four required views under the
 * given root and stores them in the activity's fields. It also sets click listeners on three more
 * views, and each listener forwards to the activity's onViewClicked. unbind undoes all of this and
 * may run only once per binding.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class MyDoctorsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the binding was already released.
   */
  private MyDoctorsActivity target;

  /**
   * Each clicked view is kept only so unbind can take its listener off again.
   */
  private View view7f0901ce;

  private View view7f090229;

  private View view7f0901c5;

  @UiThread
  public MyDoctorsActivity_ViewBinding(MyDoctorsActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDoctorsActivity_ViewBinding(final MyDoctorsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an exception naming the field if the view is missing or of
    // another type.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", AppCompatTextView.class);
    target.lstDoctor = Utils.findRequiredViewAsType(source, R.id.lstDoctor, "field 'lstDoctor'", RecyclerView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901ce = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocation, "method 'onViewClicked'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoctorsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to views after unbinding.
    target.txtHeaderTitle = null;
    target.txtCity = null;
    target.lstDoctor = null;
    target.searchview = null;

    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
  }
}
