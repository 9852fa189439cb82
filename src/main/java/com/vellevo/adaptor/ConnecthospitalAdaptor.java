/*
 * Shows connected hospitals in a RecyclerView, one row per ConnectedHospital.Datum, and routes
 * each row's call, chat and video icons to the OnRadioBtnSelect callback given to the constructor.
 * Call and chat go straight to the callback. Video first checks entry 0 of the item's appointment
 * history, then uses datedifference to test whether the current time falls between that entry's
 * start time and its newtime. When the check fails it shows a toast or a Cardwallet dialog
 * instead. A tap on the whole row goes to the optional listener set through setOnItemClickLister.
 */
package com.vellevo.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.dialog.Cardwallet;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.ConnectedHospital;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ConnecthospitalAdaptor extends RecyclerView.Adapter<ConnecthospitalAdaptor.MyViewHolder> {
    private static final String TAG = "ConnecthospitalAdaptor";
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, so the caller
     * must notify the adapter after changing it.
     */
    ArrayList<ConnectedHospital.Datum> list;
    Context context;
    private DoctorListAdapter.OnItemClickLister onItemClickLister = null;
    /**
     * Receives the row position and an action string: "call", "chat" or "Video".
     */
    private OnRadioBtnSelect call_item_click;
    /**
     * Reassigned on every bind, so datedifference works on the dialog created by the most recent
     * bind.
     */
    Cardwallet cardwallet;
    /**
     * Shared by datedifference and reset at each call: date2 is now, date1 the appointment start
     * and date3 its end.
     */
    Date date2, date1, date3;

    public ConnecthospitalAdaptor(Context context, ArrayList<ConnectedHospital.Datum> connectedhospitaldatum, OnRadioBtnSelect onclickView) {
        this.context = context;
        this.list = connectedhospitaldatum;
        this.call_item_click = onclickView;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connect_hospital, parent, false);
        return new MyViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // A new dialog is built on each bind; the video path only shows it when the time window
        // check fails.
        cardwallet = new Cardwallet(context);
        holder.txtDoctorName.setText(list.get(position).getName());
        holder.txtFieldName.setText(list.get(position).getExpertise());
        holder.txt_city.setText(list.get(position).getCityName());
        holder.txt_address.setText(list.get(position).getAddress());
        holder.txt_hospital_name.setText(list.get(position).getHospitalName());

        // Glide loads the hospital image asynchronously into the circular view.
        Glide.with(context).load(list.get(position).getHospital_image()).into(holder.imgDoctor);


        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the callback receives the index the row
                // had when it was last bound.
                call_item_click.onClick(position, "call");
            }
        });
        holder.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_item_click.onClick(position, "chat");
            }
        });

        holder.ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty history shows the booking toast; otherwise only entry 0 decides, and
                // its status must equal "Approved" exactly, case included.
                if (list.get(position).getAppointmentHistory().size() > 0) {
                    if (list.get(position).getAppointmentHistory().get(0).getAppoinmentStatus().equals("Approved")) {
                        datedifference(holder.ivVideo, position);
                    } else {
                        Toast.makeText(context, "Please approved an appointment", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Please book an appointment", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    // Starts the video call if the current time lies within the appointment window, otherwise shows when it opens
    private void datedifference(AppCompatImageView ivVideo, final int pos) {
        // pos indexes the same list, and the caller has already checked that entry 0 of its
        // history exists.
        if (list.size() > 0) {

            // Formatting now and parsing it back with the same pattern drops the milliseconds, so
            // 10:30:15.742 becomes 10:30:15.000.
            String abc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            date2 = null;

            try {

                date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(abc);
                date2.getMinutes();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // dateTime is the window start and must match yyyy-MM-dd HH:mm:ss; a parse failure
            // leaves date1 null.
            String date_time = list.get(pos).getAppointmentHistory().get(0).getDateTime();
            date1 = null;
            try {
                date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date_time);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // newtime is the window end, in the same format; a parse failure leaves date3 null.
            String newtime = list.get(pos).getAppointmentHistory().get(0).getNewtime();
            date3 = null;
            try {
                date3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(newtime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both bounds are inclusive: with start 10:00:00 and end 10:30:00, a current time of
            // 10:30:00 passes and 10:30:01 fails. If either bound failed to parse, the dialog is
            // shown.
            if (date1 != null && date3 != null && (date2.getTime() >= date1.getTime()) && (date2.getTime() <= date3.getTime())) {
                call_item_click.onClick(pos, "Video");
            } else {
                cardwallet.txtTitle.setText("Time");
                // The message gives only the stored start time string, not the end of the window.
                cardwallet.txtTerms.setText("Video call is active on " + list.get(pos).getAppointmentHistory().get(0).getDateTime());

                cardwallet.btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cardwallet.dismiss();
                    }
                });
                cardwallet.show();
            }
        }
    }


    public void setOnItemClickLister(DoctorListAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * Holds the bound row views; a tap on the whole row goes to onItemClickLister.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_hospital_name)
        AppCompatTextView txt_hospital_name;
        @BindView(R.id.txt_city)
        AppCompatTextView txt_city;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;

        @BindView(R.id.img_doctor)
        CircularImageView imgDoctor;
        @BindView(R.id.iv_chat)
        AppCompatImageView ivChat;
        @BindView(R.id.iv_video)
        AppCompatImageView ivVideo;
        @BindView(R.id.iv_call)
        AppCompatImageView ivCall;

        @BindView(R.id.txt_doctor_name)
        AppCompatTextView txtDoctorName;
        @BindView(R.id.txt_field_name)
        AppCompatTextView txtFieldName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row listener is set before ButterKnife binds the fields; onClick does not use
            // them.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickLister != null) {
                // getAdapterPosition is read at click time, so it reflects moves made since
                // binding, and it is RecyclerView.NO_POSITION (-1) while the row is being removed.
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
