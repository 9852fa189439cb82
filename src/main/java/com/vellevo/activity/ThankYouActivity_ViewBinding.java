/*
 * Binds ThankYouActivity's header title and sends taps on three views to onViewClicked(View),
 * while taps on the root view go to the no-argument onViewClicked. unbind clears the field and all
 * four listeners and throws if called twice.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ThankYouActivity_ViewBinding implements Unbinder {
  private ThankYouActivity target;

  private View viewBack;

  private View viewRight;

  private View viewOk;

  private View viewSource;

  @UiThread
  public ThankYouActivity_ViewBinding(ThankYouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThankYouActivity_ViewBinding(final ThankYouActivity target, View source) {
    this.target = target;

    View view;
    // The header and the first clickable view are looked up by literal numeric ids rather than
    // R.id constants.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, 2131297320, "field 'txtHeaderTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, 2131296718, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these passes the tapped view, so the activity's switch on its id picks the action.
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view itself gets a listener, bound to the no-argument onViewClicked.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThankYouActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    // The root view's listener is removed too, so the activity is no longer reachable from that
    // view.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
