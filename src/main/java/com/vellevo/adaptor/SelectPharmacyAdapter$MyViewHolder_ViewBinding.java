/*
 * Attaches the five view fields of SelectPharmacyAdapter.MyViewHolder to the views of an inflated
 * row by resource id, and releases them in unbind. The holder's fields are usable only after the
 * constructor runs, and unbind may run only once.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class SelectPharmacyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectPharmacyAdapter.MyViewHolder target;

  public SelectPharmacyAdapter$MyViewHolder_ViewBinding(SelectPharmacyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, raises an exception naming the field, so the row
    // layout has to define all five ids.
    target.imgPharmacy = Utils.findRequiredViewAsType(source, R.id.img_Pharmacy, "field 'imgPharmacy'", CircularImageView.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", RadioButton.class);
    target.txtPharmacyName = Utils.findRequiredViewAsType(source, R.id.txt_pharmacy_name, "field 'txtPharmacyName'", AppCompatTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", AppCompatImageView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectPharmacyAdapter.MyViewHolder target = this.target;
    // This guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPharmacy = null;
    target.radioBtn = null;
    target.txtPharmacyName = null;
    target.img = null;
    target.row = null;
  }
}
