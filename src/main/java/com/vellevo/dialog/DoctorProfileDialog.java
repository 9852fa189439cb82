/*
 * Small cancelable dialog that exposes one camera image view for the caller to attach a click
 * handler to; it adds no behaviour of its own.
 */
package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.vellevo.R;

import java.util.Objects;

public class DoctorProfileDialog extends Dialog {

    public AppCompatImageView imagecamera;

    public DoctorProfileDialog(Context context)
    {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogprofile);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        // Back or a tap outside closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

       imagecamera = findViewById(R.id.imagecamera);
    }
}
