/*
 * Shows hospitals as rows with name and address on top of LoadMoreRecyclerAdapter, which receives
 * the list in the constructor and returns it through getList(). Rows are created and filled in
 * onCreateHolder and onBindHolder, the hooks this adapter overrides from that base class. Row taps
 * reach an optional OnItemClickLister with the tapped position.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.model.HospitalResponse;
import com.vellevo.pagination.BaseRecyclerAdapter;
import com.vellevo.pagination.LoadMoreRecyclerAdapter;

import java.util.List;

public class HospitalAdapter extends LoadMoreRecyclerAdapter<HospitalAdapter.MyViewHolder, HospitalResponse.Datum> {
    Context context;
    private OnItemClickLister onItemClickLister = null;

    public HospitalAdapter(Context context, List<HospitalResponse.Datum> list) {
        super(list);
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_hospital, parent, false));
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }

    @Override
    public void onBindHolder(MyViewHolder holder, int position) {
        // Reads from the base class's list rather than a field here, so the row shows whatever the
        // base holds at that position.
        HospitalResponse.Datum response = getList().get(position);
        holder.txt_hospital_name.setText(response.getHospitalName());
        holder.txt_address.setText(response.getHospitalAddress());
    }

    /**
     * The holder extends the base adapter's inner ViewHolder, so it belongs to an adapter instance
     * and reads that adapter's listener.
     */
    public class MyViewHolder extends BaseRecyclerAdapter<MyViewHolder, HospitalResponse.Datum>.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;

        @BindView(R.id.txt_hospital_name)
        AppCompatTextView txt_hospital_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored; the position is read at tap time, so it
            // matches the row's current place.
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(view, getAdapterPosition());
            }
        }
    }


}
