/*
 * Binds the four view fields of SelectLanguageAdapter.MyViewHolder (a circular image, a radio
 * button, a language label and the row layout) to the views with matching ids in an inflated row.
 * unbind clears them again.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class SelectLanguageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectLanguageAdapter.MyViewHolder target;

  public SelectLanguageAdapter$MyViewHolder_ViewBinding(SelectLanguageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the row or the view has a
    // different class.
    target.imgPatient = Utils.findRequiredViewAsType(source, R.id.img_Patient, "field 'imgPatient'", CircularImageView.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", RadioButton.class);
    target.txtLng = Utils.findRequiredViewAsType(source, R.id.txt_lng, "field 'txtLng'", AppCompatTextView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectLanguageAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPatient = null;
    target.radioBtn = null;
    target.txtLng = null;
    target.row = null;
  }
}
