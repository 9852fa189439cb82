/*
 * Connects SelectDoctorActivity's @BindView fields and @OnClick methods to the views of its
 * layout, and reverses that in unbind. The constructor looks up each view by id, stores it in the
 * target's field and attaches a DebouncingOnClickListener that forwards to one of the two
 * onViewClicked methods. The clickable views are also kept here so unbind can detach their
 * listeners.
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

public class SelectDoctorActivity_ViewBinding implements Unbinder {
    private SelectDoctorActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View txtTryAgainView;
    private View view7f0901ce;
    private View view7f0901d2;

    public SelectDoctorActivity_ViewBinding(SelectDoctorActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public SelectDoctorActivity_ViewBinding(final SelectDoctorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type.
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        target.lstSelectDoctor = Utils.findRequiredViewAsType(source, R.id.lstSelectDoctor, "field 'lstSelectDoctor'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
        target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
        txtTryAgainView = view;
        // txtTryAgain goes to the no-argument onViewClicked, while the other two views go to
        // onViewClicked(View), which switches on the clicked id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131296718, "method 'onViewClicked'");
        view7f0901ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        SelectDoctorActivity target = this.target;
        // A second unbind throws instead of running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.txtHeaderTitle = null;
        target.lstSelectDoctor = null;
        target.swipeRefreshLayout = null;
        target.txtNoData = null;
        target.txtTryAgain = null;

        txtTryAgainView.setOnClickListener(null);
        txtTryAgainView = null;
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
    }
}
