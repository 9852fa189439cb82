/*
 * Lists a patient's documents and reports taps on them to an oniteem callback, with a tag naming
 * the control. Each row shows the title and a popup icon. When the pharmacy or laboratory flag
 * equals 1, the icon is hidden and a radio button lets the user pick exactly one document. The
 * selection is kept in three places shared by every bound row: the chosen Datum, the radio view
 * showing it and the checked flag on each Datum.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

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

public class PatientDocumentAdaptor extends RecyclerView.Adapter<PatientDocumentAdaptor.MyViewHolder> {
    Context context;

    ArrayList<DocumentListResponse.Datum> list;
    private DocumentAdapter.OnItemClickLister onItemClickLister = null;
    oniteem patient_document_item_click;
    /**
     * The radio view that currently shows the selected document; it changes as rows are recycled
     * and bound again.
     */
    private RadioButton selectedRadioButton;
    /**
     * Compared by reference in onBindViewHolder, so the same Datum object must stay in the list
     * for its row to show as checked.
     */
    private DocumentListResponse.Datum selectedDatum;
    private final String action;
    private final int phharmacyflag;
    private final int laboratoryflag;

    public PatientDocumentAdaptor(Context context, ArrayList<DocumentListResponse.Datum> list, oniteem patient_document_item_click, String action, int phharmacyflag, int laboratoryflag) {
        this.context = context;
        this.list = list;
        this.patient_document_item_click = patient_document_item_click;
        this.action =  action;
        this.phharmacyflag = phharmacyflag;
        this.laboratoryflag = laboratoryflag;
    }

    @Override
    public PatientDocumentAdaptor.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false));
    }

    @Override
    public void onBindViewHolder(final PatientDocumentAdaptor.MyViewHolder holder, final int position) {
        holder.txtFileName.setText(list.get(position).getTitle());
        // The action name is matched ignoring case, and in this mode the popup icon is hidden.
        if(action.equalsIgnoreCase("ExistingDocument")){
            holder.img_popup_icon.setVisibility(View.GONE);
        }

        if (phharmacyflag == 1  || laboratoryflag==1) {
            holder.img_popup_icon.setVisibility(View.GONE);
            holder.radio_select.setVisibility(View.VISIBLE);
            // Each bind recomputes the check from selectedDatum, so a recycled view does not keep
            // another row's check.
            boolean isSelected = list.get(position) == selectedDatum;
            holder.radio_select.setChecked(isSelected);
            if (isSelected) {
                selectedRadioButton = holder.radio_select;
            }

            holder.radio_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The holder may no longer map to an adapter item, for example during a
                    // removal, and then the tap is dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // Mark only the tapped document as checked
                    for (DocumentListResponse.Datum datum : list) {
                        datum.setChecked(false);
                    }
                    list.get(pos).setChecked(true);
                    selectedDatum = list.get(pos);

                    // Uncheck the previously selected radio button
                    if (selectedRadioButton != null && !v.equals(selectedRadioButton)) {
                        selectedRadioButton.setChecked(false);
                    }


                    selectedRadioButton = (RadioButton) v;
                    selectedRadioButton.setChecked(true);

                    // pos is the holder's current adapter position, which can differ from the
                    // position captured when the row was bound.
                    patient_document_item_click.onclickitem(pos, "radio",v);
                }
            });
        }

        holder.img_popup_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                patient_document_item_click.onclickitem(pos, "popup",v);
            }
        });


    }

    /**
     * The stored listener uses DocumentAdapter's interface, not the nested one declared below, and
     * the holder's row click calls it.
     */
    public void setOnItemClickLister(DocumentAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }

    /**
     * Removes the item and animates its removal; position must lie within the list, or ArrayList
     * throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public ArrayList<DocumentListResponse.Datum> getData() {
        return list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_file_name)
        AppCompatTextView txtFileName;


        @BindView(R.id.img_popup_icon)
        AppCompatImageView img_popup_icon;

        @BindView(R.id.radio_select)
        AppCompatRadioButton radio_select;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }
    }
}
