/*
 * Titleless list dialog whose views ButterKnife injects: a title, a RecyclerView, a no-data label,
 * and a bar with submit and cancel. All are public, so the caller fills the list, shows or hides
 * the empty label and wires both buttons.
 */
package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;

import java.util.Objects;

public class CommonListDialog extends Dialog {

    @BindView(R.id.txt_title)
    public AppCompatTextView txtTitle;
    @BindView(R.id.rv_dialog_list)
    public RecyclerView rvDailogList;
    @BindView(R.id.txt_no_data)
    public AppCompatTextView txtNoData;
    @BindView(R.id.llButton)
    public LinearLayout llButton;
    @BindView(R.id.btn_submit)
    public AppCompatTextView btnSubmit;
    @BindView(R.id.btn_cancel)
    public AppCompatTextView btnCancel;

    private final Context context;

    public CommonListDialog(Context context) {
        super(context);

        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        // Must follow setContentView, because binding looks the ids up in the window's decor view
        // and throws if the layout is not set yet.
        ButterKnife.bind(this);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
