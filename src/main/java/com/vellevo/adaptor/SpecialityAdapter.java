/*
 * Shows expertise names in a RecyclerView, one text row per list entry, and reports row taps. Each
 * MyViewHolder registers itself as the click listener of its row. Its onClick forwards the view
 * and adapter position to whichever listener setOnItemClickLister last stored.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.model.SpecialityResponse;

import java.util.ArrayList;

public class SpecialityAdapter extends RecyclerView.Adapter<SpecialityAdapter.MyViewHolder> {

    /**
     * The caller's list object is used directly, so after changing it the caller must notify this
     * adapter.
     */
    private final ArrayList<SpecialityResponse.Datum> list;
    private SpecialityAdapter.OnItemClickLister onItemClickLister = null;
    Context context;

    public SpecialityAdapter(Context context , ArrayList<SpecialityResponse.Datum> list){
        this.context = context;
        this.list = list;

    }

    @Override
    public SpecialityAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialityAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speciality,parent,false));

    }

    /**
     * This may be called at any time. Taps before a listener is set are ignored, and passing null
     * stops forwarding.
     */
    public void setOnItemClickLister(SpecialityAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public void onBindViewHolder(SpecialityAdapter.MyViewHolder holder, int position) {
        holder.txtSpecialityName.setText(list.get(position).getDrExpertise());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txt_speciality_name)
        AppCompatTextView txtSpecialityName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The null check keeps taps harmless when no listener is set. The position may be
            // NO_POSITION (-1) if the adapter is in the middle of an update.
            if (SpecialityAdapter.this.onItemClickLister != null)
                SpecialityAdapter.this.onItemClickLister.itemClicked(v, getAdapterPosition());
        }

    }
    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }
}
