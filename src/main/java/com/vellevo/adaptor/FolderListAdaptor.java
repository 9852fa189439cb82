/*
 * Shows a preview of at most three folder entries, each with its document type, a popup icon and a
 * view-more control that opens ViewmoreFolderActivity with the action and document id. The first
 * two rows use item_document_list and the third uses item_view_more; getItemViewType chooses the
 * type and onCreateViewHolder picks the layout from it. The popup icon is hidden for the
 * ExistingDocument action or when either flag is 1, and otherwise its taps go to the
 * Folderlist_Item_click callback with the position. Whole-row taps go to the optional listener.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.content.Intent;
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
import com.vellevo.activity.ViewmoreFolderActivity;
import com.vellevo.interface_click.Folderlist_Item_click;
import com.vellevo.model.FolderListRespnse;

import java.util.ArrayList;

public class FolderListAdaptor extends RecyclerView.Adapter<FolderListAdaptor.MyViewHolder> {
    Context context;
    ArrayList<FolderListRespnse.Datum> list;
    private final Folderlist_Item_click patient_document_item_click;

    private CustomPatientDocument.OnItemClickLister onItemClickLister = null;
    /**
     * View type codes: viewtype (1) marks rows from position 2 on, and viewtype2 (2) marks the
     * first two.
     */
    int viewtype = 1, viewtype2 = 2;
    private final String action;
    private final int phharmacyflag;
    private final int laboratoryflag;

    /**
     * Passed unchanged to the view-more screen as DOCUMENT_ID.
     */
    private int document_id;

    public FolderListAdaptor(Context context, ArrayList<FolderListRespnse.Datum> list,
                             int document_id, Folderlist_Item_click patient_document_item_click,
                             String action,int phharmacyflag,int laboratoryflag) {
        this.context = context;
        this.list = list;
        this.patient_document_item_click = patient_document_item_click;
        this.document_id = document_id;
        this.action = action;
        this.phharmacyflag = phharmacyflag;
        this.laboratoryflag = laboratoryflag;
    }


    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_name)
        AppCompatTextView txtName;

        @BindView(R.id.img_folder)
        AppCompatImageView imgFolder;

        @BindView(R.id.img_popup_icon)
        AppCompatImageView imgPopupIcon;

        @BindView(R.id.txt_viewmore)
        AppCompatTextView txt_viewmore;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickLister != null) {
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
        // Any type other than viewtype, including viewtype2, gets the normal row layout.
        if (viewType == viewtype) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_view_more, parent, false));
        } else {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_document_list, parent, false));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get viewtype2 and later positions get viewtype; since getItemCount
        // caps at three, only position 2 gets the view-more layout. For example, a list of five
        // gives two normal rows and one view-more row.
        if (position > 1) {
            return viewtype;
        } else {
            return viewtype2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.txtName.setText(list.get(position).getDocumentType());
        if (this.action.equalsIgnoreCase("ExistingDocument")) {
            holder.imgPopupIcon.setVisibility(View.GONE);
        }

        if (phharmacyflag == 1 || laboratoryflag == 1) {
            holder.imgPopupIcon.setVisibility(View.GONE);
        }

        holder.imgPopupIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patient_document_item_click.onclick_folder_itdm(position, v);
            }
        });
        // Every row's control opens the same screen with this adapter's action and document_id,
        // not the tapped row's data.
        holder.txt_viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ViewmoreFolderActivity.class)
                        .putExtra("INTENT", action).putExtra("DOCUMENT_ID", document_id));
            }
        });
    }


    @Override
    public int getItemCount() {
        // Caps the row count at three: a list of 7 shows 3 rows, a list of 2 shows 2, and an empty
        // list shows none.
        if (list.size() > 2) {
            return 3;
        } else
            return list.size();
    }

    private void openDialogPopup() {

    }
}
