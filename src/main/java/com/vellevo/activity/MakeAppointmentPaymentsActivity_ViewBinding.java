/*
 * Wires MakeAppointmentPaymentsActivity to its layout. The constructor looks up each bound view by
 * id and assigns it into the activity's fields, and attaches a debouncing click listener to five
 * views that all forward to onViewClicked. The view fields keep references to those clickable
 * views so unbind can detach their listeners. unbind clears the activity's view fields and the
 * listeners, and can succeed only once per binding.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class MakeAppointmentPaymentsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that as its already-cleared check.
     */
    private MakeAppointmentPaymentsActivity target;

    /**
     * Kept only so unbind can remove their listeners. In order, they hold the promo-code button,
     * the back image, the right icon, the make-payment button and the cancel button.
     */
    private View view7f0900a0;
    private View view7f0901ce;
    private View view7f0901d2;
    private View view7f0900b8;
    private View view7f0900ae;

    public MakeAppointmentPaymentsActivity_ViewBinding(MakeAppointmentPaymentsActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public MakeAppointmentPaymentsActivity_ViewBinding(final MakeAppointmentPaymentsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the string names the field in that error.
        target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
        target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", AppCompatTextView.class);
        // The promo-code button is both a field and a click target, so it is looked up once, cast
        // for the field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.bt_promocode, "field 'bt_promocode' and method 'onViewClicked'");
        target.bt_promocode = Utils.castView(view, R.id.bt_promocode, "field 'bt_promocode'", Button.class);
        view7f0900a0 = view;
        // The debouncing listener damps rapid repeated clicks, so a quick double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtDescriptionDetails = Utils.findRequiredViewAsType(source, R.id.txt_description_details, "field 'txtDescriptionDetails'", AppCompatTextView.class);
        target.txt_maintotal = Utils.findRequiredViewAsType(source, R.id.txt_maintotal, "field 'txt_maintotal'", AppCompatTextView.class);
        target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", AppCompatTextView.class);
        target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", AppCompatTextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", AppCompatTextView.class);
        target.txtText = Utils.findRequiredViewAsType(source, R.id.txt_text, "field 'txtText'", AppCompatTextView.class);
        target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", AppCompatTextView.class);
        // Views used only as click targets are held in this binding, not on the activity.
        view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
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
        view = Utils.findRequiredView(source, R.id.btn_make_payment, "method 'onViewClicked'");
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view7f0900ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MakeAppointmentPaymentsActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeaderTitle = null;
        target.txtName = null;
        target.txtDateTime = null;
        target.bt_promocode = null;
        target.txtDescriptionDetails = null;
        target.txt_maintotal = null;
        target.txt_status = null;
        target.txt_discount = null;
        target.txtDescription = null;
        target.txtText = null;
        target.txt_amount = null;

        // Clearing each listener drops its reference to the target activity.
        view7f0900a0.setOnClickListener(null);
        view7f0900a0 = null;
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
        view7f0900ae.setOnClickListener(null);
        view7f0900ae = null;
    }
}
