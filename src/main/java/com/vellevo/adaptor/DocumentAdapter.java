/*
 * Shows a list of documents as RecyclerView rows, each with its title, a popup icon and, in
 * pharmacy or laboratory mode, a radio button for picking one document. A single selection is kept
 * across rows by holding the selected Datum and the radio button currently showing it, and binding
 * a recycled row works out its check state again from that Datum. Radio and popup taps go to the
 * oniteem callback with the position and the tag "radio" or "popup". Taps on the whole row go to
 * the optional OnItemClickLister.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.interface_click.oniteem;
import com.vellevo.model.DocumentListResponse.DocumentListResponse;

import java.util.ArrayList;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.MyViewHolder> {
    Context context;
    ArrayList<DocumentListResponse.Datum> list;
    oniteem patient_document_item_click;
    /**
     * Radio button currently shown as checked, kept so that a new pick can uncheck it directly
     * without rebinding the list.
     */
    private RadioButton selectedRadioButton;
    /**
     * Compared by reference in onBindViewHolder and null until the first radio tap, so no row
     * starts checked.
     */
    private DocumentListResponse.Datum selectedDocument;
    private final String action;
    private final int pharmacyflag;
    private final int laboratoryflag;

    private OnItemClickLister onItemClickLister = null;

    public DocumentAdapter(Context context, ArrayList<DocumentListResponse.Datum> list, oniteem patient_document_item_click, String action, int pharmacyflag, int laboratoryflag) {
        this.context = context;
        this.list = list;
        this.patient_document_item_click = patient_document_item_click;
        this.action = action;
        this.pharmacyflag = pharmacyflag;
        this.laboratoryflag = laboratoryflag;
    }


    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_file_name)
        AppCompatTextView txtFileName;
        @BindView(R.id.img_popup_icon)
        AppCompatImageView img_popup_icon;

        @BindView(R.id.radio_select)
        AppCompatRadioButton radio_select;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickLister != null) {
                // getAdapterPosition is read at tap time, so it matches the row's current place;
                // it can be RecyclerView.NO_POSITION (-1) while the row is being removed, and the
                // listener gets that value as is.
                onItemClickLister.itemClicked(view, getAdapterPosition());
            }

        }
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.txtFileName.setText(list.get(position).getTitle());
        // action is final, so every row gets the same icon visibility; the comparison ignores
        // case.
        if (this.action.equalsIgnoreCase("ExistingDocument")) {
            holder.img_popup_icon.setVisibility(View.GONE);
        }

        // Either flag equal to 1 switches rows into selection mode: icon hidden, radio shown.
        if (pharmacyflag == 1 || laboratoryflag == 1) {
            holder.img_popup_icon.setVisibility(View.GONE);
            holder.radio_select.setVisibility(View.VISIBLE);
            DocumentListResponse.Datum item = list.get(position);
            // Reference equality, not equals: a row is checked only if it holds the very Datum
            // object stored at the last tap.
            holder.radio_select.setChecked(item == selectedDocument);
            if (item == selectedDocument) {
                selectedRadioButton = holder.radio_select;
            } else if (holder.radio_select == selectedRadioButton) {
                selectedRadioButton = null;
            }
            holder.radio_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the checked flag on every Datum and then sets it on the tapped one,
                    // so at most one model item is marked; for example, tapping row 2 after row 0
                    // leaves only item 2 checked.
                    for (DocumentListResponse.Datum doc : list) {
                        doc.setChecked(false);
                    }
                    list.get(position).setChecked(true);
                    selectedDocument = list.get(position);

                    if (selectedRadioButton != null && !v.equals(selectedRadioButton)) {
                        // Uncheck the previously selected radio button
                        selectedRadioButton.setChecked(false);
                    }
                    selectedRadioButton = (RadioButton) v;
                    selectedRadioButton.setChecked(true);

                    // The callback runs after the selection state is updated, so reading getData()
                    // from it already shows the new checked flag.
                    patient_document_item_click.onclickitem(position, "radio", v);
                }
            });
        }
        holder.img_popup_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                patient_document_item_click.onclickitem(position, "popup", v);


            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void removeItem(int position) {
        // The list is the one passed to the constructor, not a copy, so the caller's list shrinks
        // too; notifyItemRemoved updates only the affected rows.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public ArrayList<DocumentListResponse.Datum> getData() {
        // Returns the live list, so changes made through it affect the adapter and need a notify
        // call to show.
        return list;
    }

}
