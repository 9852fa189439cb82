/*
 * Fills a document row holder with its file name label, popup icon and selection radio button.
 * Each is looked up by ID and checked against its expected widget type, and unbind clears all
 * three. The holder must not be unbound twice: the first call drops target, and the next one
 * throws.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PatientDocumentAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private PatientDocumentAdaptor.MyViewHolder target;

  public PatientDocumentAdaptor$MyViewHolder_ViewBinding(PatientDocumentAdaptor.MyViewHolder target,
      View source) {
    this.target = target;

    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txt_file_name, "field 'txtFileName'", AppCompatTextView.class);
    target.img_popup_icon = Utils.findRequiredViewAsType(source, R.id.img_popup_icon, "field 'img_popup_icon'", AppCompatImageView.class);
    target.radio_select = Utils.findRequiredViewAsType(source, R.id.radio_select, "field 'radio_select'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    PatientDocumentAdaptor.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeat call is detected.
    this.target = null;

    target.txtFileName = null;
    target.img_popup_icon = null;
    target.radio_select = null;
  }
}
