/*
 * Binds the folder icon, name text and popup icon of a document row into
 * CustomPatientDocument.MyViewHolder by id, and unbind clears them. A second unbind throws
 * IllegalStateException.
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

public class CustomPatientDocument$MyViewHolder_ViewBinding implements Unbinder {
    private CustomPatientDocument.MyViewHolder target;

    @UiThread
    public CustomPatientDocument$MyViewHolder_ViewBinding(CustomPatientDocument.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not of the declared
        // AppCompat type.
        target.imgFolder = Utils.findRequiredViewAsType(source, R.id.img_folder, "field 'imgFolder'", AppCompatImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
        target.imgPopupIcon = Utils.findRequiredViewAsType(source, R.id.img_popup_icon, "field 'imgPopupIcon'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomPatientDocument.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binding's own reference before clearing the fields makes any later unbind
        // fail the check above.
        this.target = null;

        target.imgFolder = null;
        target.txtName = null;
        target.imgPopupIcon = null;
    }
}
