/*
 * Dialog with an OK button, an add-to-wallet button, a title and a terms text, all public for the
 * caller to fill and wire. Back or a tap outside closes it.
 */
package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.vellevo.R;

import java.util.Objects;

public class Cardwallet extends Dialog {

    public AppCompatTextView btnOk,btaddwallet,txtTitle,txtTerms;
    private Context context;

    public Cardwallet(Context context)
    {
        super(context);

        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dalog_card);

        // The transparent decor lets the layout's own background show in place of the default
        // window frame.
        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        btnOk = findViewById(R.id.btnOk);
        txtTitle = findViewById(R.id.txt_title);
        txtTerms = findViewById(R.id.txt_terms);
        btaddwallet = findViewById(R.id.btaddwallet);

    }
}
