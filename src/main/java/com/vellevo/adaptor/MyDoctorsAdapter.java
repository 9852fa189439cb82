/*
 * Shows a list of doctors in a RecyclerView, one item_my_doctors row per DoctorLisResponse.Datum
 * with name, expertise and a photo loaded by Glide. Touching the photo asks the hosting
 * MyDoctorsActivity to open a dialog with that image URL. The list is held by reference and its
 * size is read on every getItemCount, so the caller's changes appear only after a notify call on
 * this adapter.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.vellevo.activity.MyDoctorsActivity;
import com.vellevo.model.DoctorLisResponse;

import java.util.ArrayList;

public class MyDoctorsAdapter extends RecyclerView.Adapter<MyDoctorsAdapter.MyViewHolder> {
    Context context;
    /**
     * The same list object the caller passed in, not a copy.
     */
    private final ArrayList<DoctorLisResponse.Datum> list;
    MyDoctorsActivity myDoctorsActivity;

    public MyDoctorsAdapter(Context context, ArrayList<DoctorLisResponse.Datum> list, MyDoctorsActivity myDoctorsActivity) {
        this.context = context;
        this.list = list;
        this.myDoctorsActivity = myDoctorsActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_doctors, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txtDoctorName.setText(list.get(position).getName());
        holder.txt_expertise.setText(list.get(position).getExpertise());
        // Uses Glide's default options, and into replaces any earlier request on this recycled
        // ImageView.
        Glide.with(context).load((list.get(position).getImage())).into(holder.imgPatient);



        // The list is read again when the finger lifts, using the position captured at bind time.
        // Returning true consumes every touch, so other click handling on the row never sees
        // touches on the photo.
        holder.imgPatient.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    myDoctorsActivity.opendilaog(list.get(position).getImage());
                }
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_Patient)
        CircularImageView imgPatient;
        @BindView(R.id.txt_doctor_name)
        AppCompatTextView txtDoctorName;
        @BindView(R.id.txt_expertise)
        AppCompatTextView txt_expertise;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
