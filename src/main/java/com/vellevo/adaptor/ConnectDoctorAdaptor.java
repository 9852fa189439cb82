/*
 * Binds connected doctors to rows: text from the doctor record, the photo through Glide, three
 * icon buttons and a click on the whole row. Call and chat go straight to call_item_click with the
 * row position. Video first checks the first appointment's status, and then datedifference checks
 * the clock before forwarding. A touch on the photo asks the activity to show it in a dialog. A
 * click elsewhere on the row goes to the optional onItemClickLister with the holder's current
 * position.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.activity.ConnectedDoctorActivity;
import com.vellevo.dialog.Cardwallet;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.ConnectedDoctor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists connected doctors. The call and chat buttons forward the row position with "call" or
 * "chat" to the OnRadioBtnSelect callback. The video button forwards "video" only while the row's
 * first appointment is approved and its time window is open.
 */
public class ConnectDoctorAdaptor extends RecyclerView.Adapter<ConnectDoctorAdaptor.MyViewHolder> {
    /**
     * The backing list, read by position both at bind time and at click time.
     */
    ArrayList<ConnectedDoctor.Datum> list;
    Context context;
    /**
     * Optional. It stays null until setOnItemClickLister is called, and row clicks are ignored
     * while it is null.
     */
    private DoctorListAdapter.OnItemClickLister onItemClickLister = null;
    /**
     * Receives the row position together with one of "call", "chat" or "video".
     */
    private OnRadioBtnSelect call_item_click;
    ConnectedDoctorActivity connectedDoctorActivity;

    /**
     * The activity is kept so that touching a photo can open its image dialog.
     */
    public ConnectDoctorAdaptor(Context context, ArrayList<ConnectedDoctor.Datum> list, OnRadioBtnSelect call_item_click, ConnectedDoctorActivity connectedDoctorActivity) {
        this.context = context;
        this.list = list;
        this.call_item_click = call_item_click;
        this.connectedDoctorActivity = connectedDoctorActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_connect_doctor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final ConnectedDoctor.Datum data = list.get(position);
        holder.txtDoctorName.setText(data.getName());
        holder.txtFieldName.setText(data.getExpertiseType());
        holder.txt_expertise.setText(data.getExpertise());
        // txt_city is filled with the clinic name.
        holder.txt_city.setText(data.getClinicName());
        holder.txt_address.setText(data.getAddress());

        // DiskCacheStrategy.ALL keeps both the fetched image and its resized result on disk, so
        // scrolling back to a row does not fetch the photo from the network again.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(data.getImage())
                .apply(options)
                .into(holder.imgDoctor);

        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only tags the action. What a call does is decided by the receiver.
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
                // The receiver reads the room from appointment history entry 0, so the call is
                // forwarded only when that entry exists and is approved.
                if (list.get(position).getAppointmentHistory().size() > 0) {
                    // An exact, case-sensitive match on "Approved". Any other status, such as
                    // "Pending", shows the toast instead.
                    if (list.get(position).getAppointmentHistory().get(0).getAppoinmentStatus().equals("Approved")) {
                        datedifference(position);
                    } else {
                        Toast.makeText(context, "Please approved an appointment", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Please book an appointment", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Returning true consumes the touch, so a touch on the photo opens the image dialog
        // instead of reaching the row's click handler.
        holder.imgDoctor.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Acts only on ACTION_UP, so a touch opens the dialog once as the finger lifts,
                // not also on down and move.
                connectedDoctorActivity.opendilaog(data.getImage());
            }
            return true;
        });
    }

    /**
     * Forwards "video" when now lies between the appointment's start (date_time) and end
     * (newtime), both inclusive and in "yyyy-MM-dd HH:mm:ss". Otherwise a dialog tells when the
     * call opens.
     */
    private void datedifference(final int pos) {
        // The pattern has no time zone, so both times are read in the device's default zone and
        // compared against the device clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ConnectedDoctor.AppointmentHistory appointment = list.get(pos).getAppointmentHistory().get(0);
        Date now = new Date();
        Date start = null, end = null;
        try {
            start = format.parse(appointment.getDateTime());
            end = format.parse(appointment.getNewtime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, with a start of 10:00:00 and an end of 10:30:00 on the same day, a tap at
        // 10:30:00 forwards the call and a tap at 10:30:01 shows the dialog.
        if (start != null && end != null && now.getTime() >= start.getTime() && now.getTime() <= end.getTime()) {
            call_item_click.onClick(pos, "video");
        } else {
            final Cardwallet cardwallet = new Cardwallet(context);
            cardwallet.txtTitle.setText("Time");
            // The dialog shows the start time as the raw stored string.
            cardwallet.txtTerms.setText("Video call is active on " + appointment.getDateTime());
            cardwallet.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cardwallet.dismiss();
                }
            });
            cardwallet.show();
        }
    }

    /**
     * Takes DoctorListAdapter's listener type, as the connected doctors screen passes one.
     */
    public void setOnItemClickLister(DoctorListAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.txt_expertise)
        AppCompatTextView txt_expertise;
        @BindView(R.id.txt_city)
        AppCompatTextView txt_city;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is set on the whole row. The icons and the photo have their own
            // listeners, so taps on them do not reach it.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickLister != null) {
                // getAdapterPosition gives the row's current position. It can be
                // RecyclerView.NO_POSITION (-1) while a layout change is pending, and the listener
                // receives that value unchanged.
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }
    }
}
