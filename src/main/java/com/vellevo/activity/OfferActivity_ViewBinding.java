/*
 * Binds OfferActivity's header, list, swipe layout, no-data text and try-again text to the
 * activity's fields, and connects three click targets. txtTryAgain is both a field and a click
 * target, so one lookup serves both roles. Its click calls the no-argument onViewClicked, while
 * back and ivRight call onViewClicked(View). unbind nulls the fields and detaches the listeners,
 * and throws if it is called a second time.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class OfferActivity_ViewBinding implements Unbinder {
    private OfferActivity target;

    private View view7f0903ed;
    private View view7f0901ce;
    private View view7f0901d2;

    /**
     * Uses the window's decor view as the lookup root, so setContentView must already have run.
     */
    public OfferActivity_ViewBinding(OfferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OfferActivity_ViewBinding(final OfferActivity target, View source) {
        this.target = target;

        View view;
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        target.recy_offer = Utils.findRequiredViewAsType(source, R.id.recy_offer, "field 'recy_offer'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
        // A single lookup serves both roles. castView then checks that the view is an
        // AppCompatTextView before assigning the field, and the description string names both
        // roles for the error message.
        view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
        target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
        view7f0903ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the overload without arguments, which clears the list and refetches the
                // offers.
                target.onViewClicked();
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
        // ivRight is a required view, so the layout must contain it or binding throws.
        view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
        view7f0901d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OfferActivity target = this.target;
        // Nulling target first makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeaderTitle = null;
        target.recy_offer = null;
        target.swipeRefreshLayout = null;
        target.txtNoData = null;
        target.txtTryAgain = null;

        // Detaching the three listeners drops the references that lead from these views back to
        // the activity.
        view7f0903ed.setOnClickListener(null);
        view7f0903ed = null;
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
    }
}
