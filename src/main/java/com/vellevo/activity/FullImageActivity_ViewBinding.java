/*
 * Binds FullImageActivity's image view, progress bar and back click to the layout, and undoes this
 * in unbind. The back view's clicks go through a debouncing listener to onClick, and the view is
 * kept here so that unbind can remove that listener.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.vellevo.R;

public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  /**
   * The back view, kept only so that unbind can clear its click listener.
   */
  private View view7f0901ce;

  public FullImageActivity_ViewBinding(FullImageActivity target) {
    // Searches from the window's decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FullImageActivity_ViewBinding(final FullImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view has the wrong type.
    target.imgFull = Utils.findRequiredViewAsType(source, R.id.imgFull, "field 'imgFull'", PhotoView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullImageActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFull = null;
    target.progress = null;

    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}
