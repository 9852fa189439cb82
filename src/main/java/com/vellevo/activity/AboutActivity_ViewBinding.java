/*
 * Wires the about screen's views to the activity. The constructor looks up the header title and
 * terms text views, stores them in the activity's fields, and attaches debounced click listeners
 * on the back and right header views that forward to onViewClicked. unbind undoes this and may run
 * only once.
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

public class AboutActivity_ViewBinding implements Unbinder {
	private AboutActivity target;
	private View view7f0901ce;
	private View view7f0901d2;
	
	@UiThread
	public AboutActivity_ViewBinding(AboutActivity target) {
		// This form searches the whole window's decor view for the bound ids.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public AboutActivity_ViewBinding(final AboutActivity target, View source) {
		this.target = target;
		
		View view;
		// A required lookup throws if the id is absent or the view has another type, so the layout
		// must keep these ids.
		target.txtHeaderTitle = Utils.findRequiredViewAsType(source, 2131297320, "field 'txtHeaderTitle'", AppCompatTextView.class);
		target.txtTerms = Utils.findRequiredViewAsType(source, 2131297406, "field 'txtTerms'", AppCompatTextView.class);
		// The back view is held in view7f0901ce so unbind can remove its listener.
		view = Utils.findRequiredView(source, 2131296718, "method 'onViewClicked'");
		view7f0901ce = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
		view7f0901d2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		AboutActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		
		target.txtHeaderTitle = null;
		target.txtTerms = null;
		
		view7f0901ce.setOnClickListener(null);
		view7f0901ce = null;
		view7f0901d2.setOnClickListener(null);
		view7f0901d2 = null;
	}
}
