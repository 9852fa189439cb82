/*
 * Binds the txt_state TextView of a ListStateAdapter row holder to the view with that id inside
 * the row, and clears the field again on unbind, which may run only once per binding.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ListStateAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ListStateAdapter.MyViewHolder target;

    @UiThread
    public ListStateAdapter$MyViewHolder_ViewBinding(ListStateAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the row has no such view
        // or it is of another type.
        target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
    }

    @Override
    public void unbind() {
        ListStateAdapter.MyViewHolder target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_state = null;
    }
}
