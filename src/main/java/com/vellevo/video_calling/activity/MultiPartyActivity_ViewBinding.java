/*
 * Wires three text views of MultiPartyActivity to its fields by id, and routes clicks on the
 * end-call button to the activity's onViewClicked through ButterKnife's debouncing listener.
 * unbind then clears those fields and the listener, and it may run only once per binding.
 */
package com.vellevo.video_calling.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

/**
 * Binds MultiPartyActivity's views and sends the end-call click to onViewClicked(View).
 */
public class MultiPartyActivity_ViewBinding implements Unbinder {
  private MultiPartyActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the button is not stored on the
   * activity.
   */
  private View viewBtnEndCall;

  public MultiPartyActivity_ViewBinding(MultiPartyActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated: findRequiredView throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public MultiPartyActivity_ViewBinding(final MultiPartyActivity target, View source) {
    this.target = target;

    View view;
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.txtRoom = Utils.findRequiredViewAsType(source, R.id.txt_room, "field 'txtRoom'", AppCompatTextView.class);
    target.txtCallStatus = Utils.findRequiredViewAsType(source, R.id.txt_call_status, "field 'txtCallStatus'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_end_call, "method 'onViewClicked'");
    viewBtnEndCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultiPartyActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.txtRoom = null;
    target.txtCallStatus = null;

    viewBtnEndCall.setOnClickListener(null);
    viewBtnEndCall = null;
  }
}
