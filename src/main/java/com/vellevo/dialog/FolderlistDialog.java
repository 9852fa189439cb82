/*
 * Folder picker dialog with a RecyclerView for the caller's folder adapter, a heading text, and OK
 * and cancel texts; none are wired here.
 */
package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;

import java.util.Objects;

public class FolderlistDialog extends Dialog  {

    public AppCompatTextView bt_cancel;
    public AppCompatTextView btnOk,txt_folderlist;
    public RecyclerView recyclerView_dialog;

    private Context mContext;

    public FolderlistDialog(Context context)
    {
        super(context);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_folderlist);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        // With cancelling turned off, the caller's handlers on btnOk or bt_cancel are the only way
        // to dismiss it.
        setCancelable(false);


        btnOk = findViewById(R.id.btn_ok);
        recyclerView_dialog= findViewById(R.id.recy_dialogfolder);
        bt_cancel = findViewById(R.id.btn_cancel);
        txt_folderlist = findViewById(R.id.txt_folderlist);


    }
}
