package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.vellevo.R;

import java.util.Objects;

/**
 * Tells the user that a newer version is out. The update button opens the app's store page. When
 * isCancelable is false, back press and outside taps do not close it.
 */
public class AppUpdateDialog extends Dialog {

    public AppCompatTextView txtTitle, txtDescription;
    public AppCompatButton btnUpdate;
    private Context context;

    public AppUpdateDialog(Context context, String title, String description, boolean isCancelable)
    {
        super(context);

        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(isCancelable);
        setCancelable(isCancelable);

        txtTitle = findViewById(R.id.txt_title);
        txtDescription = findViewById(R.id.txt_description);
        btnUpdate = findViewById(R.id.btn_update);

        txtTitle.setText(title);
        txtDescription.setText(description);

        // The dialog stays open behind the store page, so a forced update still blocks the app
        // when the user comes back without updating.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUpdateDialog.this.context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + AppUpdateDialog.this.context.getPackageName())));
            }
        });
    }
}
