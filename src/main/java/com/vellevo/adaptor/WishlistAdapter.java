/*
 * Shows wishlist hospitals as rows with a name, an address and a checkbox, and reports every
 * checkbox change upstream. Binding copies a row's data into its holder and attaches a change
 * listener. That listener writes the new state back onto the row's data object, rebuilds the
 * checked hospital ids from all rows and hands them to the onwishlistValue callback. Row taps go
 * separately to an optional OnItemClickLister.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.interface_click.onwishlistValue;
import com.vellevo.model.Datawishlist;
import com.vellevo.model.Hospitallist;
import com.vellevo.model.WishlistResponse;

import java.util.ArrayList;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.MyViewHolder> {
    Context context;
    ArrayList<WishlistResponse.Datum> list;
    /**
     * Rebuilt from scratch on each checkbox change. The same instance goes to the callback every
     * time, so a caller that keeps it will see later changes clear and refill it.
     */
    ArrayList<Datawishlist> selectedHospitals = new ArrayList<>();
    private final onwishlistValue onClickvalue;
    private OnItemClickLister onItemClickLister = null;
    private CheckBox selectedRadioButton;
    private final ArrayList<Hospitallist.Datum> getlist;


    public WishlistAdapter(Context context, ArrayList<WishlistResponse.Datum> list, onwishlistValue onClickvalue, ArrayList<Hospitallist.Datum> getlist) {
        this.context = context;
        this.list = list;
        this.onClickvalue = onClickvalue;
        this.getlist = getlist;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public WishlistAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wishlist, parent, false));

    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WishlistResponse.Datum hospitalList = list.get(position);
        holder.txtHospitalName.setText(hospitalList.getHospitalName());
        holder.txtHospitalName.setSelected(true);
        holder.txtAddress.setText(hospitalList.getHospitalAddress());

        if (list.get(position).isChecked()) {
            holder.cb_wishlist.setChecked(true);
        }

        holder.cb_wishlist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // The two branches differ only in the flag they write. Each then scans every row,
                // so the list sent out holds the ids of all checked rows, not just this one.
                // Example: with rows 0 and 2 checked, unchecking row 2 sends a list with only row
                // 0's id, plus position 2 and false.
                if (buttonView.isChecked()) {
                    hospitalList.setChecked(true);
                    selectedHospitals.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked()) {
                            Datawishlist selectedHospital = new Datawishlist();
                            selectedHospital.setHospital_id_new(list.get(i).getId());
                            selectedHospitals.add(selectedHospital);
                        }
                    }
                    // position is the index captured at bind time, not read again from the holder.
                    onClickvalue.onvalue(position, selectedHospitals, isChecked);
                } else {
                    hospitalList.setChecked(false);
                    selectedHospitals.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked()) {
                            Datawishlist selectedHospital = new Datawishlist();
                            selectedHospital.setHospital_id_new(list.get(i).getId());
                            selectedHospitals.add(selectedHospital);
                        }
                    }
                    onClickvalue.onvalue(position, selectedHospitals, isChecked);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txtHospitalName)
        AppCompatTextView txtHospitalName;
        @BindView(R.id.cb_wishlist)
        AppCompatCheckBox cb_wishlist;
        @BindView(R.id.txtAddress)
        AppCompatTextView txtAddress;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated view binding; they stay null until
            // this runs, and onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickLister != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION while an update is
                // pending, and that value is passed on unchanged.
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }
    }

    /**
     * Callers implement this and register it through setOnItemClickLister; with none set, row taps
     * do nothing.
     */
    public interface OnItemClickLister {
        void itemClicked(View view, int postion);
    }
}
