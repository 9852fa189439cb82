/*
 * Wires SelectPharmacyActivity's searchview, lstPharmacy, btnSubmit and txtHeaderTitle fields to
 * the views with those ids. It routes clicks on btnSubmit, ivRight, img_search and the view with
 * id 2131296718 to onViewClicked(View). Each listener is a DebouncingOnClickListener, and each
 * clicked view is kept in a field so unbind can clear its listener.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class SelectPharmacyActivity_ViewBinding implements Unbinder {
    private SelectPharmacyActivity target;

    private View btnSubmitView;
    private View view7f0901ce;
    private View view7f0901d2;
    private View view7f0901c5;

    public SelectPharmacyActivity_ViewBinding(SelectPharmacyActivity target) {
        // The decor view is the lookup root, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SelectPharmacyActivity_ViewBinding(final SelectPharmacyActivity target, View source) {
        this.target = target;

        View view;
        target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
        target.lstPharmacy = Utils.findRequiredViewAsType(source, R.id.lstPharmacy, "field 'lstPharmacy'", RecyclerView.class);
        // btnSubmit is both a bound field and a click target, so it is looked up once, then cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatTextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        // Views bound only for clicks are not stored on the activity; their ids are told apart in
        // the single onViewClicked(View) switch.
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
        SelectPharmacyActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's view references before the listeners are detached.
        target.searchview = null;
        target.lstPharmacy = null;
        target.btnSubmit = null;
        target.txtHeaderTitle = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f0901c5.setOnClickListener(null);
        view7f0901c5 = null;
    }
}
