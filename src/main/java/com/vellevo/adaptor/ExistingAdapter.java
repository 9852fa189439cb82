/*
 * Lists folder entries as RecyclerView rows that show only each entry's document type. Row taps
 * go, with the adapter position, to a listener set through setOnItemClickLister, whose type is
 * CustomPatientDocument.OnItemClickLister. When no listener is set, taps do nothing.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.interface_click.patient_document_item_click;
import com.vellevo.model.FolderListRespnse;

import java.util.ArrayList;

public class ExistingAdapter extends RecyclerView.Adapter<ExistingAdapter.MyViewHolder> {
    Context context;
    ArrayList<FolderListRespnse.Datum> list;
    patient_document_item_click patient_document_item_click;

    /**
     * Null until setOnItemClickLister runs, and onClick checks for null before calling it.
     */
    private CustomPatientDocument.OnItemClickLister onItemClickLister = null;

    public ExistingAdapter(Context context, ArrayList<FolderListRespnse.Datum> list) {
        this.context = context;
        this.list = list;
    }


    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_name)
        AppCompatTextView txtName;

        @BindView(R.id.img_folder)
        AppCompatImageView imgFolder;



        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickLister != null) {
                // getAdapterPosition gives the row's current place after insertions or removals,
                // unlike the position seen at bind time, and is -1 during removal.
                onItemClickLister.itemClicked(view, getAdapterPosition());
            }

        }
    }

    public void setOnItemClickLister(CustomPatientDocument.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exixting_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Binds text only; the folder image keeps what the layout inflates.
        holder.txtName.setText(list.get(position).getDocumentType());


    }


    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows no rows.
        return list.size();
    }

    private void openDialogPopup() {

    }
}
