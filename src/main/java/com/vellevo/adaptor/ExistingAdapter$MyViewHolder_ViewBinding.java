/*
 * Binds the folder icon and name views of an ExistingAdapter.MyViewHolder from its item view and
 * nulls them again on unbind. Unbind works once per binding; a second call throws because the
 * target reference is already cleared.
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

public class ExistingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExistingAdapter.MyViewHolder target;

  @UiThread
  public ExistingAdapter$MyViewHolder_ViewBinding(ExistingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so item_exixting_list must
    // hold both views.
    target.imgFolder = Utils.findRequiredViewAsType(source, R.id.img_folder, "field 'imgFolder'", AppCompatImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExistingAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFolder = null;
    target.txtName = null;
  }
}
