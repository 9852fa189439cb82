/*
 * Finds the note text view in a doctor-note row and stores it on the holder; unbind() clears it
 * and may run only once.
 */
package com.vellevo.adaptor;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class DoctorNoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DoctorNoteAdapter.MyViewHolder target;

  public DoctorNoteAdapter$MyViewHolder_ViewBinding(DoctorNoteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no txt_note view or if that view is not an AppCompatTextView.
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txtNote'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DoctorNoteAdapter.MyViewHolder target = this.target;
    // A repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNote = null;
  }
}
