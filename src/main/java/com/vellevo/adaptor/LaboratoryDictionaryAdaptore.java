/*
 * Shows a list of laboratories as rows from item_laboratory, each with a name and an address. Each
 * holder's row view is its own click target. A tap goes to the listener set through
 * setOnItemClickLister, with the row's adapter position. Rows are filled on every bind from the
 * list given to the constructor.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.model.LaboratoryDictionaryResponse;

import java.util.ArrayList;

public class LaboratoryDictionaryAdaptore extends RecyclerView.Adapter<LaboratoryDictionaryAdaptore.MyViewHolder> {

    Context context;
    ArrayList<LaboratoryDictionaryResponse.Datum> list;
    private RadioButton selectedRadioButton;
    private LaboratoryDictionaryAdaptore.OnItemClickLister onItemClickLister = null;


    public LaboratoryDictionaryAdaptore(Context context,
                                   ArrayList<LaboratoryDictionaryResponse.Datum> list) {
        this.context = context;
        // The list reference is kept as given, so later changes the caller makes to it show up on
        // the next bind.
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_laboratory, viewGroup, false));
    }


    public void setOnItemClickLister(LaboratoryDictionaryAdaptore.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Only the two text views are filled here; img_patient is bound but keeps whatever the
        // layout sets.
        holder.txtHospitalName.setText(list.get(position).getLaboratoriesName());
        holder.txtAddress.setText(list.get(position).getLaboratoriesAddress());
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so a null list passed to the constructor
        // fails here.
        return list.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.txt_hospital_name)
        AppCompatTextView txtHospitalName;
        @BindView(R.id.txt_address)
        AppCompatTextView txtAddress;
        @BindView(R.id.img_patient)
        AppCompatImageView img_patient;

        public MyViewHolder(View popUpSearch) {
            super(popUpSearch);
            ButterKnife.bind(this, popUpSearch);
            popUpSearch.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before a listener is set are dropped. getAdapterPosition can be NO_POSITION
            // (-1) while a row is being removed, and that value is passed on unchanged.
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }

        }
    }


    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }
}
