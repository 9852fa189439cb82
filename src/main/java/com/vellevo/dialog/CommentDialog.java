/*
 * Collects free-text comments in a dialog whose OK and cancel buttons the caller wires, including
 * dismissal.
 */
package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.vellevo.R;

import java.util.Objects;

public class CommentDialog extends Dialog {

    public AppCompatEditText et_comments;
    public AppCompatButton btnOk,btn_cancel;
    private Context context;

    public CommentDialog(Context context)
    {
        super(context);

        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        // With both flags false, back and taps outside are ignored, so the dialog cannot close
        // unless the caller sets a handler on btn_cancel.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        et_comments = findViewById(R.id.et_comments);
        btnOk = findViewById(R.id.btnOk);
        btn_cancel = findViewById(R.id.btn_cancel);
    }
}
