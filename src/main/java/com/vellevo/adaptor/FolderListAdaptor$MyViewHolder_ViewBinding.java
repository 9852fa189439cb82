/*
 * Fills the four view fields of a FolderListAdaptor.MyViewHolder from its row view and clears them
 * on unbind. Both layouts the adapter inflates, item_view_more and item_document_list, go through
 * this same binding, so each must contain all four ids, because a missing one makes the lookup
 * throw. Unbind may run only once; a second call throws.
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

public class FolderListAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private FolderListAdaptor.MyViewHolder target;

  @UiThread
  public FolderListAdaptor$MyViewHolder_ViewBinding(FolderListAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgFolder = Utils.findRequiredViewAsType(source, R.id.img_folder, "field 'imgFolder'", AppCompatImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
    target.imgPopupIcon = Utils.findRequiredViewAsType(source, R.id.img_popup_icon, "field 'imgPopupIcon'", AppCompatImageView.class);
    target.txt_viewmore = Utils.findRequiredViewAsType(source, R.id.txt_viewmore, "field 'txt_viewmore'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderListAdaptor.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null target marks this binding as already unbound.
    this.target = null;

    target.imgFolder = null;
    target.txtName = null;
    target.imgPopupIcon = null;
    target.txt_viewmore = null;
  }
}
