/*
 * Binds the three views of one lab row, name, address and selection checkbox, to
 * LabAdapter.MyViewHolder when ButterKnife.bind runs in the holder's constructor. unbind clears
 * the same three fields and refuses a second call.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class LabAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private LabAdapter.MyViewHolder target;

    @UiThread
    public LabAdapter$MyViewHolder_ViewBinding(LabAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The layout id is txt_pharmacy_name while the field is txtPharmacyName. A missing id or a
        // different view class fails here, and the error names the field.
        target.txtPharmacyName = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_pharmacy_name, "field 'txtPharmacyName'", AppCompatTextView.class);
        target.txt_address = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
        target.cb_select = (AppCompatCheckBox) Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabAdapter.MyViewHolder target = this.target;
        // The reference is cleared before the fields, so a repeated unbind throws instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPharmacyName = null;
        target.txt_address = null;
        target.cb_select = null;
    }
}
