/*
 * Looks up the play icon and the date text in one audio note row and stores them in the holder's
 * fields. Both lookups are required and typed, so the holder fails at creation if the row layout
 * lacks either id or has the wrong type. unbind nulls both fields and throws if called twice.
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

public class AudioNoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AudioNoteAdapter.MyViewHolder target;

  @UiThread
  public AudioNoteAdapter$MyViewHolder_ViewBinding(AudioNoteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioNoteAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.txtDate = null;
  }
}
