package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.vellevo.R;
import com.vellevo.activity.BaseActivity;

import java.util.Objects;

/**
 * Opened from a screen's header (ivRight) to get a new token: Yes logs the user out as the profile's
 * log out does (BaseActivity.logoutApi, which ends the token at the server), so the next sign-in
 * issues a new access token; No closes it.
 * The context must be the BaseActivity that shows it.
 */
public class TockenDialog extends Dialog {

    public TockenDialog(final Context context)
    {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tocken);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        AppCompatButton btnOk = findViewById(R.id.btnOk);
        AppCompatButton btcancel = findViewById(R.id.bt_cancel);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ((BaseActivity) context).logoutApi();
            }
        });
        btcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
