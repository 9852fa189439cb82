/*
 * Keeps a single-choice radio list of folders: taps on a row or its radio button go to one
 * listener, which stores the row in mSelectedItem and rebinds every row so only that row shows as
 * checked. The static flag is shared with the screens that open the dialog, and the callback fires
 * after both values are updated.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.interface_click.Item_list;
import com.vellevo.model.FolderListRespnse;

import java.util.ArrayList;

/**
 * Folder list of the move dialog: a single choice of target folder for the document at
 * document_pos. Choosing a folder sets flag to 1 and reports on_Item_list(chosen row, folder id,
 * document_pos).
 */
public class SubfolderAdapter extends RecyclerView.Adapter<SubfolderAdapter.MyViewHolder> {

    /**
     * 1 once a folder has been chosen. The screens reset it to 0 before each move dialog.
     */
    public static int flag = 0;

    Context context;
    ArrayList<FolderListRespnse.Datum> list;
    private final int document_pos;
    private final Item_list item_list;
    /**
     * -1 matches no row, so no radio is checked until the first tap.
     */
    int mSelectedItem = -1;

    public SubfolderAdapter(Context context, ArrayList<FolderListRespnse.Datum> list, int document_pos, Item_list item_list) {
        this.context = context;
        this.list = list;
        this.document_pos = document_pos;
        this.item_list = item_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subfolder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txtName.setText(list.get(position).getDocumentType());
        // Set on every bind because recycled holders keep the previous row's check. For example,
        // after tapping row 2 when row 0 was chosen, only row 2 binds as checked.
        holder.radioBtn.setChecked(position == mSelectedItem);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioBtn)
        AppCompatRadioButton radioBtn;
        @BindView(R.id.txt_name)
        AppCompatTextView txtName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A tap during a pending layout or removal has no valid row, so it is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mSelectedItem = position;
                    flag = 1;
                    // Rebinds all rows so the previously checked radio clears.
                    notifyDataSetChanged();
                    item_list.on_Item_list(position, list.get(position).getId(), document_pos);
                }
            };
            itemView.setOnClickListener(clickListener);
            // The radio button takes its own clicks, so without this a tap on it would not reach
            // the row's listener.
            radioBtn.setOnClickListener(clickListener);
        }
    }
}
