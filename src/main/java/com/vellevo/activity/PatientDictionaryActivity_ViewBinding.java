/*
 * Binds PatientDictionaryActivity's header text, view pager and tab layout to the activity's
 * fields. It also sends taps on the back view through a debouncing listener to
 * onViewClicked(View). unbind nulls the three fields and detaches the listener, and throws if
 * called twice.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.vellevo.R;

public class PatientDictionaryActivity_ViewBinding implements Unbinder {
    private PatientDictionaryActivity target;

    private View view7f0901ce;

    /**
     * Uses the window's decor view as the root, so the content view must be set first.
     */
    public PatientDictionaryActivity_ViewBinding(PatientDictionaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PatientDictionaryActivity_ViewBinding(final PatientDictionaryActivity target, View source) {
        this.target = target;

        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The back view is only a click target here, not a field; it is kept in view7f0901ce so
        // that unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0901ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PatientDictionaryActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeaderTitle = null;
        target.viewpager = null;
        target.tabLayout = null;

        // Detaching the listener drops the reference from the back view to the activity.
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
    }
}
