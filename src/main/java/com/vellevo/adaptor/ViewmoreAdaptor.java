/*
 * Shows each folder in list by name in a row_viewmore_folder row, with two click paths. The popup
 * icon's listener is set on every bind and sends the bound position and the icon view to
 * patient_document_item_click. The whole row's listener is set once by the holder and passes the
 * current adapter position to onItemClickLister. Until setOnItemClickLister is called, row taps do
 * nothing.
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

/**
 * Full list of the subfolders behind "view more". The popup icon forwards the position and the
 * tapped view to patient_document_item_click; a tap on the row goes to the OnItemClickLister.
 */
public class ViewmoreAdaptor extends RecyclerView.Adapter<ViewmoreAdaptor.MyViewHolder> {

    Context context;
    ArrayList<FolderListRespnse.Datum> list;
    patient_document_item_click patient_document_item_click;
    private CustomPatientDocument.OnItemClickLister onItemClickLister = null;

    public ViewmoreAdaptor(Context context, ArrayList<FolderListRespnse.Datum> list, patient_document_item_click interface_item_click) {
        this.context = context;
        this.list = list;
        this.patient_document_item_click = interface_item_click;
    }

    public void setOnItemClickLister(CustomPatientDocument.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_viewmore_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.txtName.setText(list.get(position).getDocumentType());
        holder.imgPopupIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so after inserts or removals
                // without a rebind it can differ from the row's current adapter position.
                patient_document_item_click.onClick_patient_document_item_click(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_folder)
        AppCompatImageView imgFolder;
        @BindView(R.id.img_popup_icon)
        AppCompatImageView imgPopupIcon;
        @BindView(R.id.txt_name)
        AppCompatTextView txtName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row listener is set once per holder, so it reads the position at the moment of
            // the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickLister != null) {
                // This value can be RecyclerView.NO_POSITION, which is -1, while the row is being
                // removed or right after the data changes. It is passed to the listener as is.
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }
    }
}
