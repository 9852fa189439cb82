/*
 * Shows doctor records in a RecyclerView, one row per entry of the list passed to the constructor.
 * onCreateViewHolder inflates a row, and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder then fills in the name, expertise, address, an optional hospital name and a
 * photo loaded with Glide. A tap on a whole row goes to the listener set by setOnItemClickLister.
 * Releasing a touch on the photo calls back into the SelectDoctorActivity given to the
 * constructor.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.activity.SelectDoctorActivity;
import com.vellevo.model.All_DoctorResponse;

import java.util.ArrayList;

public class SelectDoctorAdapter extends RecyclerView.Adapter<SelectDoctorAdapter.MyViewHolder> {

    /**
     * The caller's list object itself is stored, and getItemCount and onBindViewHolder read it
     * directly, so after changing it the caller must notify the adapter.
     */
    private final ArrayList<All_DoctorResponse.Datum> list;
    private SelectDoctorAdapter.OnItemClickLister onItemClickLister = null;
    Context context;
    SelectDoctorActivity selectDoctorActivity;

    public SelectDoctorAdapter(Context context , ArrayList<All_DoctorResponse.Datum> list , SelectDoctorActivity selectDoctorActivity){
        this.context = context;
        this.list = list;
        this.selectDoctorActivity = selectDoctorActivity;
    }

    @Override
    public SelectDoctorAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SelectDoctorAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_doctor, parent ,false));

    }

    public void setOnItemClickLister(SelectDoctorAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public void onBindViewHolder(SelectDoctorAdapter.MyViewHolder holder, int position) {

        holder.txtDoctorName.setText(list.get(position).getName());
        holder.txtFieldName.setText(list.get(position).getExpertise());
        holder.txt_address.setText(list.get(position).getAddress());
        // The hospital label is shown only when the name is non-null and non-empty. Both other
        // branches hide it with GONE, which matters because a recycled holder may still be VISIBLE
        // from an earlier item.
        if (list.get(position).getHospital_name_new() != null){
            if (list.get(position).getHospital_name_new().length() > 0){
                holder.txt_hospital_name.setText(list.get(position).getHospital_name_new());
                holder.txt_hospital_name.setVisibility(View.VISIBLE);
            }else {
                holder.txt_hospital_name.setVisibility(View.GONE);
            }
        }else {
            holder.txt_hospital_name.setVisibility(View.GONE);
        }
        Glide.with(context).load(list.get(position).getImage()).into(holder.imgDoctor);

        // The listener returns true for every event and so consumes it, meaning touches on the
        // photo never reach the row click listener. Only ACTION_UP opens the dialog, using the
        // image of the position captured at bind time.
        holder.imgDoctor.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                selectDoctorActivity.opendilaog(list.get(position).getImage());
            }
            return true;
        });


    }

    @Override
    public int getItemCount() {
        return list.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_doctor)
        CircularImageView imgDoctor;
        @BindView(R.id.txt_doctor_name)
        AppCompatTextView txtDoctorName;
        @BindView(R.id.txt_hospital_name)
        AppCompatTextView txt_hospital_name;
        @BindView(R.id.txt_field_name)
        AppCompatTextView txtFieldName;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while no listener is set. getAdapterPosition can be NO_POSITION
            // (-1) during an adapter update and is passed on as is.
            if (SelectDoctorAdapter.this.onItemClickLister != null)
                SelectDoctorAdapter.this.onItemClickLister.itemClicked(view, getAdapterPosition());
        }
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }
}
