/*
 * Binds the three row views of a laboratory-dictionary holder into its fields when the holder is
 * built, and nulls them again on unbind. The constructor must run first. Unbind may run only once:
 * it clears the stored target, so a second call finds null and throws.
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

public class LaboratoryDictionaryAdaptore$MyViewHolder_ViewBinding implements Unbinder {
  private LaboratoryDictionaryAdaptore.MyViewHolder target;

  @UiThread
  public LaboratoryDictionaryAdaptore$MyViewHolder_ViewBinding(
      LaboratoryDictionaryAdaptore.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the ID or holds a view of another class, and the
    // quoted text names the field in that error.
    target.txtHospitalName = Utils.findRequiredViewAsType(source, R.id.txt_hospital_name, "field 'txtHospitalName'", AppCompatTextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", AppCompatTextView.class);
    target.img_patient = Utils.findRequiredViewAsType(source, R.id.img_patient, "field 'img_patient'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaboratoryDictionaryAdaptore.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHospitalName = null;
    target.txtAddress = null;
    target.img_patient = null;
  }
}
