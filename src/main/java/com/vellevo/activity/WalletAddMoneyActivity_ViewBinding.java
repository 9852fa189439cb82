/*
 * Binds WalletAddMoneyActivity's ten view fields to their layout ids and routes clicks on the back
 * icon, right icon, make-payment button and cancel button to onViewClicked; unbind reverses all of
 * it. Lookups happen in the constructor, so a missing or wrongly typed view fails when the
 * activity binds rather than on first use. The four clicked views are kept in fields so that
 * unbind can remove their listeners.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class WalletAddMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private WalletAddMoneyActivity target;

    private View view2131296718;
    private View view2131296722;
    private View view2131296440;
    private View view2131296430;

    public WalletAddMoneyActivity_ViewBinding(WalletAddMoneyActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public WalletAddMoneyActivity_ViewBinding(final WalletAddMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        target.ivVisa = Utils.findRequiredViewAsType(source, R.id.iv_visa, "field 'ivVisa'", ImageView.class);
        target.ivMc = Utils.findRequiredViewAsType(source, R.id.iv_mc, "field 'ivMc'", ImageView.class);
        target.ivAmerican = Utils.findRequiredViewAsType(source, R.id.iv_american, "field 'ivAmerican'", ImageView.class);
        // addWalletValidation reads each text field bound here through AppUtils.getText.
        target.etCardholderName = Utils.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'etCardholderName'", AppCompatEditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", AppCompatEditText.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", AppCompatEditText.class);
        target.etMonth = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'etMonth'", AppCompatEditText.class);
        target.etYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'etYear'", AppCompatEditText.class);
        target.etCvvCode = Utils.findRequiredViewAsType(source, R.id.et_cvv_code, "field 'etCvvCode'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view2131296718 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call to onViewClicked.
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
        // Make-payment and cancel share the activity's single onViewClicked, which tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_make_payment, "method 'onViewClicked'");
        view2131296440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view2131296430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletAddMoneyActivity target = this.target;
        // Unbind may run only once; a second call throws instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields releases the activity's references to its views; any later use of
        // them throws NullPointerException.
        target.txtHeaderTitle = null;
        target.ivVisa = null;
        target.ivMc = null;
        target.ivAmerican = null;
        target.etCardholderName = null;
        target.etEmail = null;
        target.etCardNumber = null;
        target.etMonth = null;
        target.etYear = null;
        target.etCvvCode = null;

        // Each listener is detached before its view reference is dropped, so the views no longer
        // point back at the activity.
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
        view2131296430.setOnClickListener(null);
        view2131296430 = null;
    }
}
