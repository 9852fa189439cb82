/*
 * Binds the one city-name view of SearchLocationAdapter.MyViewHolder from its row view and clears
 * it on unbind, which throws IllegalStateException on a second call because target is already
 * null.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SearchLocationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchLocationAdapter.MyViewHolder target;

  @UiThread
  public SearchLocationAdapter$MyViewHolder_ViewBinding(SearchLocationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if txt_city_name is missing from the row or is not an AppCompatTextView.
    target.txtCityName = Utils.findRequiredViewAsType(source, R.id.txt_city_name, "field 'txtCityName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCityName = null;
  }
}
