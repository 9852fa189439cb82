/*
 * Connects an OTPActivity to its layout. The constructor finds the PIN view and three clickable
 * views (the continue button, the resend text and the back view) under the given root view, and
 * stores the PIN view on the activity. Each click goes through a debouncing listener to the
 * activity's onViewClicked, with the clicked view as the argument. The click views are kept in
 * fields so that unbind can detach their listeners later. Unbind works only once, because a second
 * call finds target null and throws.
 */
package com.vellevo.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.vellevo.R;

public class OTPActivity_ViewBinding implements Unbinder {
    private OTPActivity target;

    private View view7f0900b1;
    private View view7f090465;
    private View view7f0901ce;

    /**
     * Uses the window's decor view as the root for the lookups, so the activity's content view
     * must be set before this runs or the required-view lookups fail.
     */
    public OTPActivity_ViewBinding(OTPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OTPActivity_ViewBinding(final OTPActivity target, View source) {
        this.target = target;

        View view;
        target.firstPinView = Utils.findRequiredViewAsType(source, R.id.firstPinView, "field 'firstPinView'", PinView.class);
        // All three listeners call the same onViewClicked(View), which has to tell the views apart
        // by the view it is passed.
        view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
        view7f0900b1 = view;
        // The debouncing listener drops a click that comes right after another bound click, so a
        // quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_resend_otp, "method 'onViewClicked'");
        view7f090465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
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
        // Clears target before anything else, so a repeated unbind throws instead of nulling
        // fields on an activity that is already unbound.
        OTPActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstPinView = null;

        // Removing each listener drops the reference that the anonymous listener holds from the
        // view back to the activity.
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;
        view7f090465.setOnClickListener(null);
        view7f090465 = null;
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
    }
}
