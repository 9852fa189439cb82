/*
 * Assigns the six injected views of CommonListDialog and clears them on unbind. ButterKnife.bind
 * on the dialog reaches this class, so the ids and types here must match the dialog's annotations
 * and layout.
 */
package com.vellevo.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class CommonListDialog_ViewBinding implements Unbinder {
  private CommonListDialog target;

  public CommonListDialog_ViewBinding(CommonListDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommonListDialog_ViewBinding(CommonListDialog target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws at once, and the message carries the quoted field
    // name.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
    target.rvDailogList = Utils.findRequiredViewAsType(source, R.id.rv_dialog_list, "field 'rvDailogList'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNoData'", AppCompatTextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", AppCompatTextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", AppCompatTextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonListDialog target = this.target;
    // A second unbind is rejected; after the first, every view field on the dialog is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rvDailogList = null;
    target.txtNoData = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.llButton = null;
  }
}
