/*
 * Connects VideoListActivity's annotated fields and its click handler to views in the activity's
 * layout. The constructor looks up each view by id and assigns it to the matching field. For the
 * back arrow, right icon and try-again text it also installs a listener that forwards to
 * onViewClicked, and it keeps each of those views so unbind can detach the listener. unbind clears
 * every field and listener and throws if it is called a second time.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View view2131296718;

  private View view2131296722;

  private View view2131297261;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onViewClicked'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", AppCompatImageView.class);
    // The view is kept here because unbind nulls the target's field before removing the listener.
    view2131296718 = view;
    // DebouncingOnClickListener suppresses quick repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recVideolist = Utils.findRequiredViewAsType(source, R.id.rec_videolist, "field 'recVideolist'", RecyclerView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_try_again, "field 'txtTryAgain' and method 'onViewClicked'");
    target.txtTryAgain = Utils.castView(view, R.id.txt_try_again, "field 'txtTryAgain'", AppCompatTextView.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.txtHeaderTitle = null;
    target.ivRight = null;
    target.rlHeader = null;
    target.toolbar = null;
    target.recVideolist = null;
    target.txtNoData = null;
    target.txtTryAgain = null;

    // Listeners are removed through the stored views, since the target's fields were already
    // cleared above.
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
  }
}
