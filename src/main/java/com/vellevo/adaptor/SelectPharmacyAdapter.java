/*
 * Presents a list of strings as single-choice rows in a RecyclerView, with one radio button per
 * row. A tap on a button records its position in mSelectedItem and rebinds every row, and binding
 * checks only the row at that position. Only the list's size is used; no row content is filled
 * from the strings.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

import java.util.ArrayList;

public class SelectPharmacyAdapter extends RecyclerView.Adapter<SelectPharmacyAdapter.MyViewHolder> {

    /**
     * Holds the adapter position of the chosen row, or -1 when none is chosen. The field is public
     * so the owner can read the choice after the user taps.
     */
    public int mSelectedItem = -1;
    Context context;
    ArrayList<String> list;

    public SelectPharmacyAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_pharmacy, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both states are set explicitly so that a reused holder never keeps the check of another
        // row.
        holder.radioBtn.setChecked(position == mSelectedItem);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_Pharmacy)
        CircularImageView imgPharmacy;
        @BindView(R.id.radioBtn)
        RadioButton radioBtn;
        @BindView(R.id.txt_pharmacy_name)
        AppCompatTextView txtPharmacyName;
        @BindView(R.id.img)
        AppCompatImageView img;
        @BindView(R.id.row)
        RelativeLayout row;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current place in the list.
                    // notifyDataSetChanged then rebinds all rows, which clears the old tick.
                    mSelectedItem = getAdapterPosition();
                    notifyDataSetChanged();
                }
            };
            radioBtn.setOnClickListener(clickListener);
        }


    }
}
