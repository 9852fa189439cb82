/*
 * Binds LabActivity's annotated fields to views found under a root view, and attaches the click
 * listeners that call its onViewClicked methods; unbind undoes both. Every lookup is required and
 * throws when a view is missing, so binding must happen after the layout is set. Each clickable
 * view is also kept in a field so that unbind can detach its listener.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class LabActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a second call.
     */
    private LabActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View view7f0903ed;
    private View view7f0900c5;
    private View view7f0901ce;
    private View view7f0901d2;
    private View view7f0901c5;

    public LabActivity_ViewBinding(LabActivity target) {
        // With only the activity given, lookups start from its window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LabActivity_ViewBinding(final LabActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the id is absent or the view is
        // of another type, and uses the given description in the message.
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
        target.lstLab = Utils.findRequiredViewAsType(source, R.id.lstLab, "field 'lstLab'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
        // findRequiredView followed by castView checks the same things, but keeps the untyped view
        // for the listener and the cache.
        view = Utils.findRequiredView(source, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
        target.txtTryAgain = Utils.castView(view, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
        view7f0903ed = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap fires only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Try-again calls the no-argument onViewClicked; the other four views pass
                // themselves to the overload that switches on the id.
                target.onViewClicked();
            }
        });
        target.mainProgress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'mainProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onViewClicked'");
        target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", AppCompatButton.class);
        view7f0900c5 = view;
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
        view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
        view7f0901d2 = view;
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
    }

    @Override
    public void unbind() {
        LabActivity target = this.target;
        // A second unbind throws here instead of failing later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbind.
        target.txtHeaderTitle = null;
        target.searchview = null;
        target.lstLab = null;
        target.swipeRefreshLayout = null;
        target.txtNoData = null;
        target.txtTryAgain = null;
        target.mainProgress = null;
        target.btn_send = null;

        // Listeners are removed before the cached views are dropped, so those views no longer call
        // back into the activity.
        view7f0903ed.setOnClickListener(null);
        view7f0903ed = null;
        view7f0900c5.setOnClickListener(null);
        view7f0900c5 = null;
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
    }
}
