/*
 * Fills the three view fields of a wishlist row holder from its inflated row, and clears them
 * again on unbind. ButterKnife.bind in the holder reaches this class, so these ids must match the
 * holder's @BindView annotations.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class WishlistAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WishlistAdapter.MyViewHolder target;

  public WishlistAdapter$MyViewHolder_ViewBinding(WishlistAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type; the quoted
    // text names the field in that error.
    target.txtHospitalName = Utils.findRequiredViewAsType(source, R.id.txtHospitalName, "field 'txtHospitalName'", AppCompatTextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", AppCompatTextView.class);
    target.cb_wishlist = Utils.findRequiredViewAsType(source, R.id.cb_wishlist, "field 'cb_wishlist'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    WishlistAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHospitalName = null;
    target.txtAddress = null;
    target.cb_wishlist = null;
  }
}
