/*
 * Binds the offer row's description and title text views into its holder by ID and type, and
 * unbind releases both references. Unbind works once only: a second call finds target already null
 * and throws.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class OfferAdaptor$MyViewHolder_ViewBinding implements Unbinder {
  private OfferAdaptor.MyViewHolder target;

  public OfferAdaptor$MyViewHolder_ViewBinding(OfferAdaptor.MyViewHolder target, View source) {
    this.target = target;

    target.txt_offerdesc = Utils.findRequiredViewAsType(source, R.id.txt_offerdesc, "field 'txt_offerdesc'", AppCompatTextView.class);
    target.txt_offer = Utils.findRequiredViewAsType(source, R.id.txt_offer, "field 'txt_offer'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OfferAdaptor.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_offerdesc = null;
    target.txt_offer = null;
  }
}
