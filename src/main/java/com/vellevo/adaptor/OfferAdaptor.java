/*
 * Displays a list of offers, one row each with a title and a note. The adapter reads straight from
 * the list passed to its constructor, so the row count and contents follow that list. Row taps go
 * to an optional OnItemClickLister together with the holder's current adapter position.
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
import com.vellevo.model.OfferResponse;

import java.util.ArrayList;

public class OfferAdaptor extends RecyclerView.Adapter<OfferAdaptor.MyViewHolder> {
    Context context;

    /**
     * The caller's list is kept by reference, so changes the caller makes appear here once it
     * notifies the adapter.
     */
    private final ArrayList<OfferResponse.Datum> list;
    private OnItemClickLister onItemClickLister = null;

    public OfferAdaptor(Context context, ArrayList<OfferResponse.Datum> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public OfferAdaptor.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferAdaptor.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(final OfferAdaptor.MyViewHolder holder, final int position) {
        // The name and the coupon type are joined with no separator between them.
        holder.txt_offer.setText(list.get(position).getName() + list.get(position).getCouponType());
        // Concatenating with an empty string turns a non-string note into text, and a null note
        // shows as the word null.
        holder.txt_offerdesc.setText("" + list.get(position).getNote());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_offerdesc)
        AppCompatTextView txt_offerdesc;
        @BindView(R.id.txt_offer)
        AppCompatTextView txt_offer;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set through setOnItemClickLister.
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }
    }
}
