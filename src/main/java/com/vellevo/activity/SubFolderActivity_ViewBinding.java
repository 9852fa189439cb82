/*
 * Fills SubFolderActivity's view fields from its layout and sends taps on the try-again text, the
 * pharmacy and laboratory buttons and the back button to a single onclick(View), so the activity
 * must branch on the view's id. unbind clears the fields, removes the four listeners and refuses
 * to run twice.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SubFolderActivity_ViewBinding implements Unbinder {
  private SubFolderActivity target;

  private View viewTryAgain;

  private View viewPharmacy;

  private View viewLaboratory;

  private View viewBack;

  @UiThread
  public SubFolderActivity_ViewBinding(SubFolderActivity target) {
    // The decor view of the activity's window is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubFolderActivity_ViewBinding(final SubFolderActivity target, View source) {
    this.target = target;

    View view;
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_noData, "field 'txtNoData'", AppCompatTextView.class);
    // Required lookups throw if the id is missing from the layout; castView then checks the view's
    // type before it is stored.
    view = Utils.findRequiredView(source, R.id.txt_try_again, "field 'txtTryAgain' and method 'onclick'");
    target.txtTryAgain = Utils.castView(view, R.id.txt_try_again, "field 'txtTryAgain'", AppCompatTextView.class);
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views that need only a field and no listener are fetched with a typed lookup in one step.
    target.recy_attachment = Utils.findRequiredViewAsType(source, R.id.recy_attachment, "field 'recy_attachment'", RecyclerView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_headerTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pharmacy, "field 'btn_pharmacy' and method 'onclick'");
    target.btn_pharmacy = Utils.castView(view, R.id.btn_pharmacy, "field 'btn_pharmacy'", AppCompatButton.class);
    viewPharmacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_laboratory, "field 'btn_laboratory' and method 'onclick'");
    target.btn_laboratory = Utils.castView(view, R.id.btn_laboratory, "field 'btn_laboratory'", AppCompatButton.class);
    viewLaboratory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back button has no field, so viewBack is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onclick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubFolderActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no references to views of its layout.
    target.txtNoData = null;
    target.txtTryAgain = null;
    target.recy_attachment = null;
    target.txtHeaderTitle = null;
    target.swipeRefreshLayout = null;
    target.btn_pharmacy = null;
    target.btn_laboratory = null;

    // Listeners are removed while the references still exist; dropping the references first would
    // leave no way to reach the views.
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
    viewPharmacy.setOnClickListener(null);
    viewPharmacy = null;
    viewLaboratory.setOnClickListener(null);
    viewLaboratory = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
