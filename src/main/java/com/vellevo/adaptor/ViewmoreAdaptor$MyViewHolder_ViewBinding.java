/*
 * Fills the folder icon, popup icon and name fields of a ViewmoreAdaptor row holder from its row
 * view, and clears them on unbind. The binding is created when the holder's constructor calls
 * ButterKnife.bind. unbind works once and throws if called again.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ViewmoreAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private ViewmoreAdaptor.MyViewHolder target;

  @UiThread
  public ViewmoreAdaptor$MyViewHolder_ViewBinding(ViewmoreAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgFolder = Utils.findRequiredViewAsType(source, R.id.img_folder, "field 'imgFolder'", AppCompatImageView.class);
    // imgPopupIcon is the view that ViewmoreAdaptor gives the listener that reports to
    // patient_document_item_click.
    target.imgPopupIcon = Utils.findRequiredViewAsType(source, R.id.img_popup_icon, "field 'imgPopupIcon'", AppCompatImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewmoreAdaptor.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFolder = null;
    target.imgPopupIcon = null;
    target.txtName = null;
  }
}
