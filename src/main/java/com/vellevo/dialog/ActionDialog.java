/*
 * Builds a titleless dialog that cannot be cancelled, with three text choices. Only the cancel
 * choice is wired here, and it dismisses; callers attach their own handlers to the existing and
 * new choices through the public fields.
 */
package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.vellevo.R;

import java.util.Objects;

public class ActionDialog extends Dialog {

    private Context context;
    public AppCompatTextView txt_existing,txt_new,txt_cancel;

    public ActionDialog(Context context) {
        super(context);

        this.context = context;
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_action);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        txt_existing = findViewById(R.id.txt_existing);
        txt_new = findViewById(R.id.txt_new);
        txt_cancel = findViewById(R.id.txt_cancel);

        txt_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }
}
