/*
 * Shows a list of states in a RecyclerView, one row per Datum, with each row's text set to that
 * item's name. Each row holder fills its txt_state field through ButterKnife when it is created
 * and sends taps on the row to the listener given to setOnItemClickLister, along with the row's
 * adapter position. The listener set here has the type OfferAdaptor.OnItemClickLister.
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
import com.vellevo.model.StateApiREsponse;

import java.util.List;

public class ListStateAdapter extends  RecyclerView.Adapter<ListStateAdapter.MyViewHolder> {

    private Context context;
    private List<StateApiREsponse.Datum> list;
    /**
     * Stays null until a listener is set, and row taps are ignored until then.
     */
    private  OfferAdaptor.OnItemClickLister onItemClickLister=null;
    public void setOnItemClickLister(OfferAdaptor.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    private List<Integer> select;
    /**
     * The list is stored as given; getItemCount and onBindViewHolder both read it, so it must not
     * be null.
     */
    public ListStateAdapter( Context context,   List<StateApiREsponse.Datum> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach false lets the layout use the parent's layout params,
        // while RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false));

    }

    // Every row gets its own view type, so rows never share recycled views.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must not shrink without the
        // adapter being notified.
        holder.txt_state.setText(list.get(position).getName());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_state)
        TextView txt_state;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
             // Fills txt_state by its id before any bind, so onBindViewHolder can set text on it.
             ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) for a row removed before
            // the next layout, and that value is passed on unchanged.
            if (onItemClickLister !=null)
                onItemClickLister.itemClicked(v,getAdapterPosition());
        }
    }

    public interface OnItemClickLister{
        public void  itemClicked(View view ,int position);
    }
}
