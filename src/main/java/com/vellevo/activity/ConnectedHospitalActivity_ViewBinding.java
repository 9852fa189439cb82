/*
 * Connects ConnectedHospitalActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up each required view by id, stores it in the matching field of the
 * target, and routes clicks on the back, search and reset views to onViewClicked. unbind reverses
 * this by clearing the fields and listeners, and may be called only once.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ConnectedHospitalActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ConnectedHospitalActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners. The fields keep
     * their names as they stand.
     */
    private View view7f0900c2;

    private View view7f0901ce;

    private View view7f0901c5;

    @UiThread
    public ConnectedHospitalActivity_ViewBinding(ConnectedHospitalActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConnectedHospitalActivity_ViewBinding(final ConnectedHospitalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.recy_connect = Utils.findRequiredViewAsType(source, R.id.recy_connect, "field 'recy_connect'", RecyclerView.class);
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
        target.txtTryAgain = Utils.findRequiredViewAsType(source, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
        view7f0901ce = view;
        // DebouncingOnClickListener ignores a second click arriving before the first has been
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
        view7f0901c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectedHospitalActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_connect = null;
        target.txtHeaderTitle = null;
        target.searchview = null;
        target.swipeRefreshLayout = null;
        target.txtNoData = null;
        target.txtTryAgain = null;

        // Removing the listeners stops the views from holding a reference to the activity after
        // unbinding.
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
    }
}
