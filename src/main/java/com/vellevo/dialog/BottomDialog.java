/*
 * Shows a full-width sheet anchored to the bottom, with upload, camera and scan options that the
 * caller wires through the public layouts. Back or a tap outside closes it.
 */
package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.vellevo.R;

import java.util.Objects;

public class BottomDialog extends Dialog {

    public LinearLayout ivUpload, ivCamera, ivScan;

    public BottomDialog(Context context)
    {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_upload_doc);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The gravity change takes effect only when setAttributes pushes the params back to the
        // window, after setLayout has set full width and wrapped height.
        wlp.gravity= Gravity.BOTTOM;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(wlp);

        ivUpload = findViewById(R.id.iv_upload);
        ivCamera = findViewById(R.id.iv_camera);
        ivScan = findViewById(R.id.iv_scan);

    }
}
