/*
 * Shows a delivery code in a text view that the caller sets. The OK text is the only way to close
 * it, because back and taps outside are disabled.
 */
package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.vellevo.R;

import java.util.Objects;

public class DeliveryCodeDialog extends Dialog {

    public AppCompatTextView txt_delivery_code;
    public AppCompatTextView txtOk;

    public DeliveryCodeDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dilog_delivery_code);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        txtOk = findViewById(R.id.txtOk);
        txt_delivery_code = findViewById(R.id.txt_delivery_code);

        // The lambda only dismisses; a caller that replaces this listener must dismiss the dialog
        // itself.
        txtOk.setOnClickListener(v -> dismiss());
    }
}
