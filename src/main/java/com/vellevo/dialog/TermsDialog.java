package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.vellevo.R;

import java.util.Objects;

/**
 * Shows a terms or privacy page. The caller fills txtTitle and txtTerms and sets the btnOk
 * listener; back press or an outside tap cancels it while it is cancelable.
 */
public class TermsDialog extends Dialog {

    public AppCompatTextView btnOk, txtTitle, txtTerms;
    private Context context;

    public TermsDialog(Context context)
    {
        super(context);

        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_terms);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        btnOk = findViewById(R.id.btnOk);
        txtTitle = findViewById(R.id.txt_title);
        txtTerms = findViewById(R.id.txt_terms);
    }
}
