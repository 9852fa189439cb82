/*
 * Lists a patient's document folders in a RecyclerView, showing the document type of each
 * FolderListRespnse.Datum. Two integer flags from the constructor decide whether the popup icon
 * appears on each row: it is hidden when either flag equals 1. Taps on the popup icon go to the
 * patient_document_item_click callback with the bound position. Taps on the whole row go to the
 * optional OnItemClickLister.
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

public class
CustomPatientDocument extends RecyclerView.Adapter<CustomPatientDocument.MyViewHolder> {

    Context context;
    ArrayList<FolderListRespnse.Datum> list;
    patient_document_item_click patient_document_item_click;
    private OnItemClickLister onItemClickLister ;
    /**
     * A value of 1 here or in laboratory_flag hides the popup icon; any other pair of values
     * leaves it as the layout sets it.
     */
    private final int pharmacyflag;
    private final int laboratory_flag;

    public CustomPatientDocument(Context context, ArrayList<FolderListRespnse.Datum> documentlist, patient_document_item_click interface_item_click,
                                 int flag,int laboratory_flag) {
        onItemClickLister = null;
        this.context=context;
        this.list=documentlist;
        this.patient_document_item_click=interface_item_click;
        this.pharmacyflag=flag;
        this.laboratory_flag=laboratory_flag;
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister){
        this.onItemClickLister = onItemClickLister;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.txtName.setText(list.get(position).getDocumentType());

        // Only GONE is set here; because both flags are final, every row of one adapter gets the
        // same result.
        if(pharmacyflag==1 || laboratory_flag==1){
            holder.imgPopupIcon.setVisibility(View.GONE);
        }
        // The listener is attached even when the icon is hidden, but a GONE view cannot be tapped.
        holder.imgPopupIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when this row was bound.
                patient_document_item_click.onClick_patient_document_item_click(position,v);
            }
        });
    }

    private void openDialogPopup() {

    }

    @Override
    public int getItemCount() {
        return list.size() ;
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
            // Fields are bound before the row listener is set.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItemClickLister !=null){
                onItemClickLister.itemClicked(v,getAdapterPosition());
            }
        }
    }
    /**
     * Callback for row taps; the position comes from getAdapterPosition at tap time.
     */
    public interface OnItemClickLister{
        void itemClicked(View view,int position);
    }
}
