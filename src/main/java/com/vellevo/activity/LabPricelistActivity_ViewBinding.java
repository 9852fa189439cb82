/*
 * Connects the lab price list screen's views to its activity. The constructor looks up the header
 * title into the activity's field and gives the back arrow, quote button and prescription button a
 * debounced listener that passes the tapped view to onclick. The three clicked views are kept so
 * unbind can detach their listeners and drop every reference.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class LabPricelistActivity_ViewBinding implements Unbinder {
  private LabPricelistActivity target;

  private View viewBack;

  private View viewViewQuote;

  private View viewPrescription;

  public LabPricelistActivity_ViewBinding(LabPricelistActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public LabPricelistActivity_ViewBinding(final LabPricelistActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, so a renamed id fails here at
    // binding time.
    target.txt_header_title = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txt_header_title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onclick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_qutoe, "method 'onclick'");
    viewViewQuote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prescription, "method 'onclick'");
    viewPrescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LabPricelistActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_header_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewViewQuote.setOnClickListener(null);
    viewViewQuote = null;
    viewPrescription.setOnClickListener(null);
    viewPrescription = null;
  }
}
