/*
 * Lists pharmacies in a RecyclerView, one row per entry with its name, address and a checkbox. It
 * keeps the ids of the ticked rows. Ticking or unticking a box updates that id list and reports
 * the position, the id and the new state to the SendListItem given to the constructor. A click
 * elsewhere on the row goes to the optional OnItemClickLister set through setOnItemClickLister.
 * Rows whose status is "Y" show no checkbox.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.interface_click.SendListItem;
import com.vellevo.model.PharmacyResponse;

import java.util.ArrayList;

public class PharmacyAdapter extends RecyclerView.Adapter<PharmacyAdapter.MyViewHolder> {

    private final ArrayList<PharmacyResponse.Datum> list;
    private final SendListItem onItemClick;
    private OnItemClickLister onItemClickLister = null;
    Context context;

    /**
     * Holds the ids of rows ticked and not yet unticked, in the order they were ticked.
     */
    ArrayList<Integer> selectedPharmacyIds = new ArrayList<>();

    public PharmacyAdapter(Context context, ArrayList<PharmacyResponse.Datum> list, SendListItem onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public PharmacyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pharmacy, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PharmacyAdapter.MyViewHolder holder, final int position) {
        holder.txt_pharmacy_name.setText(list.get(position).getPharmacyName());
        holder.txt_address.setText(list.get(position).getPharmacyAddress());
        // The listener is replaced on every bind and keeps the position from that bind.
        holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    // A tick always records the id and notifies the callback.
                    selectedPharmacyIds.add(Integer.valueOf(list.get(position).getPharmacyId()));
                    onItemClick.onClick(position, list.get(position).getPharmacyId(), isChecked);
                } else {
                    if (selectedPharmacyIds.contains(Integer.valueOf(list.get(position).getPharmacyId()))) {
                        // Boxing to Integer makes this call remove(Object), which drops the
                        // matching id, rather than remove(int), which would drop whatever sits at
                        // that index.
                        selectedPharmacyIds.remove(Integer.valueOf(list.get(position).getPharmacyId()));
                        onItemClick.onClick(position, list.get(position).getPharmacyId(), isChecked);
                    } else {
                        // An untick whose id was never recorded does not reach the callback. It
                        // only shows a short "Unchecked" message.
                        Toast.makeText(context, "Unchecked", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Only an exact "Y" hides the checkbox, so that row cannot be ticked. A null status throws
        // NullPointerException here.
        if (list.get(position).getPharmacyStatus().equals("Y")) {
            holder.cb_select.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor directly, so later changes to that list show
        // once the owner notifies the adapter.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_pharmacy_name)
        AppCompatTextView txt_pharmacy_name;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;
        @BindView(R.id.cb_select)
        AppCompatCheckBox cb_select;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row. This must happen before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the adapter is updating, and that
            // value is passed on unchanged.
            if (onItemClickLister != null)
                onItemClickLister.itemClicked(view, getAdapterPosition());
        }
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }

    // Each row gets its own view type, so holders are not reused across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
