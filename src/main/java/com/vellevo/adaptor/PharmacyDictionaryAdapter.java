/*
 * Lists pharmacy directory entries in a RecyclerView, one row per entry showing its name and
 * address. Each holder listens for clicks on its whole row. It passes the row's current adapter
 * position to the OnItemClickLister set through setOnItemClickLister, and without one a click does
 * nothing.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.model.PharmacyDictionaryResponse;

import java.util.ArrayList;

public class PharmacyDictionaryAdapter extends RecyclerView.Adapter<PharmacyDictionaryAdapter.MyViewHolder> {
    private OnItemClickLister onItemClickLister = null;
    Context context;
    ArrayList<PharmacyDictionaryResponse.Datum> list;
    private RadioButton selectedRadioButton;

    public PharmacyDictionaryAdapter(Context context, ArrayList<PharmacyDictionaryResponse.Datum> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public PharmacyDictionaryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pharmacydirectory, parent, false);
        return new MyViewHolder(view);
    }


    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public void onBindViewHolder(final PharmacyDictionaryAdapter.MyViewHolder holder, final int position) {
        // Only the two text views are set on bind. The image view keeps what the layout gives it.
        holder.txtHospitalName.setText(list.get(position).getPharmacyName());
        holder.txtAddress.setText(list.get(position).getPharmacyAddress());
    }

    @Override
    public int getItemCount() {
        // Uses the constructor's list as is, so a null list throws here.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_hospitalname)
        AppCompatTextView txtHospitalName;
        @BindView(R.id.txt_address)
        AppCompatTextView txtAddress;
        @BindView(R.id.img_patient)
        AppCompatImageView img_patient;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is its own click listener, so the listener is attached once per holder
            // rather than on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The null check lets the adapter work before any listener is set.
            if (onItemClickLister != null)
                onItemClickLister.itemClicked(v, getAdapterPosition());
        }
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }
}
