/*
 * Looks up the three row views of a DocumentAdapter.MyViewHolder in its inflated item view and
 * stores them in the holder's fields, then nulls those fields on unbind. The constructor fills the
 * holder, and unbind may run only once, because a second call finds no target and throws.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class DocumentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DocumentAdapter.MyViewHolder target;

  @UiThread
  public DocumentAdapter$MyViewHolder_ViewBinding(DocumentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so item_document must
    // hold all three views.
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txt_file_name, "field 'txtFileName'", AppCompatTextView.class);
    target.img_popup_icon = Utils.findRequiredViewAsType(source, R.id.img_popup_icon, "field 'img_popup_icon'", AppCompatImageView.class);
    target.radio_select = Utils.findRequiredViewAsType(source, R.id.radio_select, "field 'radio_select'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.txtFileName = null;
    target.img_popup_icon = null;
    target.radio_select = null;
  }
}
