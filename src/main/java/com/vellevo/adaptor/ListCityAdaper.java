/*
 * Lists cities by name, one TextView per row from item_city. A tap on a row calls the listener set
 * through setOnItemClickLister with the row's adapter position. That listener is typed with
 * OfferAdaptor's interface.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.activity.SelectCityActivity;
import com.vellevo.model.CityResponse;

import java.util.List;

public class ListCityAdaper extends RecyclerView.Adapter<ListCityAdaper.MyViewHolder> {

    private List<CityResponse.Datum> list;
    private List<Integer> select;

    private Context context;
    private OfferAdaptor.OnItemClickLister onItemClickLister = null;

    /**
     * Takes a SelectCityActivity, so only that activity can build this adapter; it is stored as a
     * plain Context.
     */
    public ListCityAdaper(SelectCityActivity context, List<CityResponse.Datum> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickLister(OfferAdaptor.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txt_state.setText(list.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_state)
        TextView txt_state;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Row taps are dropped until a listener is set.
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(view, getAdapterPosition());
            }

        }
    }


    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView then reuses a holder
     * only for the same position and creates a new holder for each new position.
     * onCreateViewHolder ignores viewType, so every row still gets the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
