/*
 * Shows laboratories in a RecyclerView with a checkbox on each row. onBindViewHolder fills the
 * name and address from LabResponse.Datum, and it attaches a checkbox listener that adds or
 * removes the lab's numeric id in selectedLabIds and reports the change to the SendListItem
 * callback. The checkbox is hidden for labs whose prescription status is "Y". Whole-row taps go to
 * an optional OnItemClickLister.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.interface_click.SendListItem;
import com.vellevo.model.LabResponse;

import java.util.ArrayList;

/**
 * Lab rows with a selection checkbox. Checked lab ids are collected in selectedLabIds, and each
 * change is reported through sendListItem.
 */
public class LabAdapter extends RecyclerView.Adapter<LabAdapter.MyViewHolder> {
    private final ArrayList<LabResponse.Datum> list;
    Context context;
    private final SendListItem sendListItem;
    /**
     * Holds ids as Integer objects, so removal must go through remove(Object), as it does in the
     * listener.
     */
    ArrayList<Integer> selectedLabIds = new ArrayList<Integer>();


    /**
     * Null until setOnItemClickLister is called. Until then, row taps are ignored.
     */
    private LabAdapter.OnItemClickLister onItemClickLister = null;

    public void setOnItemClickLister(LabAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public LabAdapter(Context context, ArrayList<LabResponse.Datum> list, SendListItem listItem) {
        this.context = context;
        this.list = list;
        this.sendListItem = listItem;
    }

    @NonNull
    @Override
    public LabAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // infalte the item Layout
        return new LabAdapter.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lab, parent, false));


    }

    @Override
    public void onBindViewHolder(@NonNull LabAdapter.MyViewHolder holder, int position) {

        holder.txtPharmacyName.setText(list.get(position).getLaboratoriesName());

        holder.txt_address.setText(list.get(position).getLaboratoriesAddress());
        // Each bind replaces the checkbox's previous listener, so only the lab at the current
        // position is updated. The listener keeps position as it was at bind time.
        holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    // The lab id is a String parsed to int. A non-numeric id throws
                    // NumberFormatException here. The callback receives the position, the parsed
                    // id and the new checked state.
                    selectedLabIds.add(Integer.valueOf(list.get(position).getLaboratoriesId()));
                    sendListItem.onClick(position, Integer.parseInt(list.get(position).getLaboratoriesId()), isChecked);
                } else if (selectedLabIds.contains(Integer.valueOf(list.get(position).getLaboratoriesId()))) {
                    // Passing an Integer selects remove(Object), which removes the first equal id.
                    // An int here would remove by index instead.
                    selectedLabIds.remove(Integer.valueOf(list.get(position).getLaboratoriesId()));
                    sendListItem.onClick(position, Integer.parseInt(list.get(position).getLaboratoriesId()), isChecked);
                } else {
                    // Reached on uncheck when the id is not in selectedLabIds. The toast is shown
                    // and the callback is not called.
                    Toast.makeText(context, "Unchecked", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The comparison is case-sensitive, so only exactly "Y" hides the checkbox. A null status
        // throws.
        if (list.get(position).getPrescriptionStatus().equals("Y")) {
            holder.cb_select.setVisibility(View.GONE);
        }

    }


    /**
     * Each position gets its own view type, so a holder, with its listener and GONE checkbox, is
     * only reused for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class, so onClick reads the adapter's current onItemClickLister.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_pharmacy_name)
        AppCompatTextView txtPharmacyName;

        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;

        @BindView(R.id.cb_select)
        AppCompatCheckBox cb_select;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views must be bound before onBindViewHolder touches cb_select.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);


        }


        /**
         * The position passed on can be RecyclerView.NO_POSITION (-1) if the row's adapter
         * position is unknown at tap time.
         */
        @Override
        public void onClick(View v) {
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }
    }

    /**
     * Callback for whole-row taps, separate from the checkbox changes sent through SendListItem.
     */
    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }
}
