/*
 * Lists cities, one row per entry, showing each entry's name in a text view. Rows are inflated
 * from item_search_location and bound through ButterKnife in the holder, and a tap on a row goes
 * to the listener from setOnItemClickLister along with the holder's adapter position.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.model.CityResponse;

import java.util.ArrayList;

public class SearchLocationAdapter extends RecyclerView.Adapter<SearchLocationAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, so changes made by the caller appear on the next bind once the adapter is
     * notified.
     */
    private final ArrayList<CityResponse.Datum> list;
    /**
     * Null until setOnItemClickLister is called; taps before that are ignored.
     */
    private OnItemClickLister onItemClickLister = null;

    public SearchLocationAdapter(Context context, ArrayList<CityResponse.Datum> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_location, parent, false);
        return new MyViewHolder(view);

    }

    public void setOnItemClickLister(OnItemClickLister itemClickLister) {
        this.onItemClickLister = itemClickLister;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.txtCityName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size(); //returned list size
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_city_name)
        AppCompatTextView txtCityName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself handles taps on the whole row.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (onItemClickLister != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION during adapter updates, and
                // it is passed on unchanged.
                onItemClickLister.itemClicked(view, getAdapterPosition());
            }
        }
    }
}
