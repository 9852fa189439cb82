/*
 * ButterKnife view binding for ViewQuotePharmacy. The constructor looks up the five views by id,
 * assigns them to the activity's fields and connects the back-arrow view to onclick through a
 * debouncing listener. unbind reverses this by nulling those fields and removing the listener, and
 * it can run only once.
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

public class ViewQuotePharmacy_ViewBinding implements Unbinder
{
    private ViewQuotePharmacy target;

    /**
     * Keeps the back-arrow view so that unbind can detach its click listener.
     */
    private View view2131296718;

    public ViewQuotePharmacy_ViewBinding(ViewQuotePharmacy target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public ViewQuotePharmacy_ViewBinding(final ViewQuotePharmacy target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws, and the quoted text names the field in
        // that error.
        target.txt_header_title = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txt_header_title'", AppCompatTextView.class);
        target.txtTryAgain = Utils.findRequiredViewAsType(source, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
        target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
        target.recy_pharmacy_pricelist = Utils.findRequiredViewAsType(source, R.id.recy_pharmacy_pricelist, "field 'recy_pharmacy_pricelist'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back_arrow, "method 'onclick'");
        view2131296718 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession before
        // forwarding to onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ViewQuotePharmacy target = this.target;
        // A second unbind throws because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_header_title = null;
        target.txtTryAgain = null;
        target.txtNoData = null;
        target.recy_pharmacy_pricelist = null;
        target.swipeRefreshLayout = null;

        view2131296718.setOnClickListener(null);
        view2131296718 = null;
    }
}
