/*
 * Yes/no confirmation dialog with a settable title. OK and cancel are public and not wired here,
 * and back and taps outside are ignored, so the caller must dismiss it from one of the buttons.
 */
package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.vellevo.R;

import java.util.Objects;

public class ConfirmationDialog extends Dialog {

    public AppCompatButton btnOk, btcancel;
    public AppCompatTextView txtTitle;

    public ConfirmationDialog(Context context)
    {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        btnOk = findViewById(R.id.btnOk);
        btcancel = findViewById(R.id.bt_cancel);
        txtTitle = findViewById(R.id.txt_title);
    }
}
