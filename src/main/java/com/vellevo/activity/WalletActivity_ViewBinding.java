/*
 * Connects WalletActivity's annotated fields and its click handler to views in the layout, and
 * undoes that on unbind. The constructor looks up each required view by id and assigns it. It then
 * attaches listeners to the back icon, the right icon and the add-cash button that forward to
 * onViewClicked. The three clicked views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    private View view2131296718;
    private View view2131296722;
    private View view2131296427;

    public WalletActivity_ViewBinding(WalletActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or the view has a different type.
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        target.lstPayment = Utils.findRequiredViewAsType(source, R.id.lstPayment, "field 'lstPayment'", RecyclerView.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
        target.txt_walletbalance = Utils.findRequiredViewAsType(source, R.id.txt_walletbalance, "field 'txt_walletbalance'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view2131296718 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClicked'");
        view2131296722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_cash_to_wallet, "method 'onViewClicked'");
        view2131296427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // A second unbind fails fast instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeaderTitle = null;
        target.lstPayment = null;
        target.txtNoData = null;
        target.txt_walletbalance = null;

        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
    }
}
