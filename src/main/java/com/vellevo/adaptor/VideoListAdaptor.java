/*
 * Lists the video call entries in list, one row_video_list row each. ButterKnife fills the
 * holder's fields when the holder is created. Each bind copies the entry's name, date-time and
 * duration into the texts and starts a Glide load of its image into the round image view.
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

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.model.VideoListResponse;

import java.util.ArrayList;

/**
 * The patient's past video calls: the doctor's photo and name, when the call took place and how
 * long it lasted.
 */
public class VideoListAdaptor extends RecyclerView.Adapter<VideoListAdaptor.MyViewHolder> {

    /**
     * Passed to Glide.with, so image loads follow this context's lifecycle.
     */
    Context context;
    ArrayList<VideoListResponse.Datum> list;

    public VideoListAdaptor(Context context, ArrayList<VideoListResponse.Datum> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The texts are shown exactly as the entry returns them; no formatting is done here.
        VideoListResponse.Datum data = list.get(position);
        holder.txtDoctorName.setText(data.getName());
        holder.txtDateTime.setText(data.getDateTime());
        holder.txtDuration.setText(data.getDuration());
        // Loading into the same view on each bind replaces any load started for the holder's
        // previous row, so a recycled row does not keep or receive the wrong photo.
        Glide.with(context).load(data.getImage()).into(holder.imgDoctor);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_doctor)
        CircularImageView imgDoctor;
        @BindView(R.id.txt_doctor_name)
        AppCompatTextView txtDoctorName;
        @BindView(R.id.txt_date_time)
        AppCompatTextView txtDateTime;
        @BindView(R.id.txt_duration)
        AppCompatTextView txtDuration;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
