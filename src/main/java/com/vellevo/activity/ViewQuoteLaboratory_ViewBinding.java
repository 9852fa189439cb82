/*
 * Connects ViewQuoteLaboratory's three text-view fields and its onclick handler to views in its
 * layout. The report and price tabs are assigned to fields and get a listener that forwards to
 * onclick. The back arrow only gets a listener. Each clickable view is stored so unbind can detach
 * its listener after clearing the fields.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ViewQuoteLaboratory_ViewBinding implements Unbinder {
  private ViewQuoteLaboratory target;

  private View view2131297380;

  private View view2131297373;

  private View view2131296718;

  public ViewQuoteLaboratory_ViewBinding(ViewQuoteLaboratory target) {
    // Searches from the window's decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ViewQuoteLaboratory_ViewBinding(final ViewQuoteLaboratory target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.txt_reportlist, "field 'txt_reportlist' and method 'onclick'");
    target.txt_reportlist = Utils.castView(view, R.id.txt_reportlist, "field 'txt_reportlist'", AppCompatTextView.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pricelist, "field 'txt_pricelist' and method 'onclick'");
    target.txt_pricelist = Utils.castView(view, R.id.txt_pricelist, "field 'txt_pricelist'", AppCompatTextView.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.txt_header_title = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txt_header_title'", AppCompatTextView.class);
    // The back arrow has no field in the activity, so this binding keeps only the view for its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "method 'onclick'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewQuoteLaboratory target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_reportlist = null;
    target.txt_pricelist = null;
    target.txt_header_title = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
  }
}
