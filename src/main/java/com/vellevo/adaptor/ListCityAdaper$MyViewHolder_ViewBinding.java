/*
 * Binds and clears the single city-name text view of a city row holder. The constructor binds it;
 * unbind nulls it and throws if called a second time.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ListCityAdaper$MyViewHolder_ViewBinding implements Unbinder {
  private ListCityAdaper.MyViewHolder target;

  @UiThread
  public ListCityAdaper$MyViewHolder_ViewBinding(ListCityAdaper.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the row view has no txt_state or it is not a TextView.
    target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCityAdaper.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_state = null;
  }
}
