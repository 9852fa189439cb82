/*
 * Generated view binding for DoctorDictionareAdapter.MyViewHolder: the constructor looks up five
 * required views under the row's root view, casts each to its widget type and stores it in the
 * holder's fields. unbind() clears those fields and the stored target, and calling it a second
 * time throws instead of clearing nothing.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class DoctorDictionareAdapter$MyViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder being bound; set to null by unbind(), which is how a repeated unbind is detected.
    */
   private DoctorDictionareAdapter.MyViewHolder target;

   /**
    * Each lookup fails at construction time if the id is not in the inflated layout or the view is
    * not of the requested class, so a layout change surfaces here rather than as a later null.
    */
   public DoctorDictionareAdapter$MyViewHolder_ViewBinding(DoctorDictionareAdapter.MyViewHolder target, View source) {
      this.target = target;
      target.txtHospitalName = Utils.findRequiredViewAsType(source, 2131297325, "field 'txtHospitalName'", AppCompatTextView.class);
      target.txtAddress = Utils.findRequiredViewAsType(source, 2131297267, "field 'txtAddress'", AppCompatTextView.class);
      target.img_patient = Utils.findRequiredViewAsType(source, R.id.img_patient, "field 'img_patient'", AppCompatImageView.class);
      target.txt_expertise = Utils.findRequiredViewAsType(source, R.id.txt_expertise, "field 'txt_expertise'", AppCompatTextView.class);
      target.imgOnline = Utils.findRequiredViewAsType(source, R.id.bt_online, "field 'imgOnline'", AppCompatImageView.class);
   }

   @Override
   public void unbind() {
      DoctorDictionareAdapter.MyViewHolder target = this.target;
      // A cleared target means unbind() already ran once.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.txtHospitalName = null;
         target.txtAddress = null;
         target.img_patient = null;
         target.txt_expertise = null;
         target.imgOnline = null;
      }
   }
}
