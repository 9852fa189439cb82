/*
 * Shows a list of appointments, one row each with doctor, address, date, time, room, hospital and
 * conference details and a status whose text and colour depend on several status fields.
 * onBindViewHolder picks which pair of status fields to show from the conference-call flag and
 * which fields are non-empty, and from those decides whether the chat and video icons and the
 * cancel action are visible. Taps on cancel and chat go straight to OnRadioBtnSelect with the row
 * position and an action word. A video tap first runs datedifference, which forwards "video" only
 * when the current time lies inside the row's time window and otherwise shows the Cardwallet
 * dialog.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.dialog.Cardwallet;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.ScheduleListResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.MyViewHolder> {
    public static final String TAG = "ScheduleListAdapter";
    /**
     * Held by reference; the positions passed to listeners index into this list.
     */
    ArrayList<ScheduleListResponse.Datum> list;
    /**
     * Must not be null, since the cancel, chat and video actions call it without a check.
     */
    private final OnRadioBtnSelect onRadioBtnSelect;
    Context context;
    /**
     * Optional; stays null until setOnItemClickLister is called, and MyViewHolder.onClick skips
     * the callback while it is null.
     */
    private OnItemClickLister onItemClickLister = null;
    /**
     * Replaced by a new dialog on every bind, so the dialog that datedifference shows is the one
     * created during the most recent bind.
     */
    Cardwallet cardwallet;
    /**
     * Scratch fields written by datedifference: date2 is the current time, date1 the appointment
     * start and date3 the end from getNewtime; each is reset to null before parsing, so a failed
     * parse leaves it null.
     */
    Date date2, date1, date3;

    public ScheduleListAdapter(Context context, ArrayList<ScheduleListResponse.Datum> list, OnRadioBtnSelect onRadioBtnSelect) {
        this.context = context;
        this.list = list;
        this.onRadioBtnSelect = onRadioBtnSelect;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        cardwallet = new Cardwallet(context);
        // The value is expected in yyyy-MM-dd HH:mm:ss form, the pattern datedifference parses, so
        // its first ten characters are the date part; a shorter string makes substring throw
        // StringIndexOutOfBoundsException.
        String dateforrow = list.get(position).getAppointmentDatetime();
        holder.txtDoctorName.setText("Dr. " + list.get(position).getDoctorName());
        holder.txtAddress.setText(list.get(position).getDoctorAddress());
        holder.txt_time.setText(list.get(position).getAppointmentTime());
        holder.txt_date.setText(dateforrow.substring(0, 10));
        holder.txt_roomname.setText("Room Name: " + list.get(position).getComment());
        // The string getters below are called with length() and equals without null checks, so
        // each must return a non-null string, with an empty string meaning no value.
        if (list.get(position).getCancel_comment().length() > 0) {
            // There is no else branch, so with an empty reason this view keeps whatever visibility
            // it already had.
            holder.txt_cancel_comment.setVisibility(View.VISIBLE);
            holder.txt_cancel_comment.setText("Reason: " + list.get(position).getCancel_comment());
        }
        if (list.get(position).getHospital_name_conf().length() > 0) {
            holder.txt_hospital_name_conf.setText("conference: " + list.get(position).getHospital_name_conf());
        } else {
            holder.txt_hospital_name_conf.setVisibility(View.GONE);
        }
        if (list.get(position).getHospital_name().length() > 0) {
            holder.txt_hospital_name.setText(list.get(position).getHospital_name());
        } else {
            holder.txt_hospital_name.setVisibility(View.GONE);
        }

        // The conference line is shown only when the flag is "Y", compared ignoring case.
        if (list.get(position).getConferanceCall().equalsIgnoreCase("Y")) {
            holder.txt_conference.setVisibility(View.VISIBLE);
            holder.txt_conference.setText("Conference call with: Dr. " + list.get(position).getConferance_doctor_name());
        } else {
            holder.txt_conference.setVisibility(View.GONE);
        }
        // A "Cancelled" status, compared ignoring case, takes precedence over every other rule:
        // red text and no cancel action.
        if (list.get(position).getStatus().equalsIgnoreCase("Cancelled")) {
            holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
            holder.txt_cancelappointment.setVisibility(View.GONE);
            holder.txt_status.setText(list.get(position).getStatus());
        } else if (list.get(position).getConferanceCall().equalsIgnoreCase("Y")) {
            if (list.get(position).getStatus().length() > 0 && list.get(position).getConferdoctorstatus().length() > 0) {
                holder.txt_status.setText(list.get(position).getStatus());
                holder.txt_conference_status.setVisibility(View.VISIBLE);
                holder.txt_conference_status.setText("conference status:" + list.get(position).getConferdoctorstatus());
                // Chat and video show when either side is approved, but each text turns green only
                // for its own side.
                if (list.get(position).getStatus().equalsIgnoreCase("Approved") || list.get(position).getConferdoctorstatus().equalsIgnoreCase("Approved")) {
                    holder.iv_chat.setVisibility(View.VISIBLE);
                    holder.iv_video.setVisibility(View.VISIBLE);

                    if (list.get(position).getStatus().equalsIgnoreCase("Approved")) {
                        holder.txt_status.setTextColor(Color.parseColor("#00A651"));

                    }
                    if (list.get(position).getConferdoctorstatus().equalsIgnoreCase("Approved")) {
                        holder.txt_conference_status.setTextColor(Color.parseColor("#00A651"));

                    }
                }
                // "canceled" is matched ignoring case and turns the main status red, while the
                // cancel action is hidden only when both sides are canceled.
                if (list.get(position).getStatus().equalsIgnoreCase("canceled")) {
                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                }
                if (list.get(position).getConferdoctorstatus().equalsIgnoreCase("canceled") && list.get(position).getStatus().equalsIgnoreCase("canceled")) {
                    holder.txt_cancelappointment.setVisibility(View.GONE);
                }
                // "Reject" uses exact, case-sensitive equals, unlike the approved and canceled
                // checks.
                if (list.get(position).getStatus().equals("Reject")) {
                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                }

                if (list.get(position).getConferdoctorstatus().equals("Reject") && list.get(position).getStatus().equals("Reject")) {
                    holder.txt_cancelappointment.setVisibility(View.GONE);
                }
            } else if (list.get(position).getHospital_appoinment_status().length() > 0 && list.get(position).getHospital_appoinment_conf_status().length() > 0) {
                holder.txt_status.setText(list.get(position).getHospital_appoinment_status());
                holder.txt_conference_status.setVisibility(View.VISIBLE);
                holder.txt_conference_status.setText("conference status:" + list.get(position).getHospital_appoinment_conf_status());
                if (list.get(position).getHospital_appoinment_status().equalsIgnoreCase("Approved") || list.get(position).getHospital_appoinment_conf_status().equalsIgnoreCase("Approved")) {
                    holder.iv_chat.setVisibility(View.VISIBLE);
                    holder.iv_video.setVisibility(View.VISIBLE);

                    if (list.get(position).getHospital_appoinment_status().equalsIgnoreCase("Approved")) {
                        holder.txt_status.setTextColor(Color.parseColor("#00A651"));

                    }
                    if (list.get(position).getHospital_appoinment_conf_status().equalsIgnoreCase("Approved")) {
                        holder.txt_conference_status.setTextColor(Color.parseColor("#00A651"));

                    }
                }
                if (list.get(position).getHospital_appoinment_status().equalsIgnoreCase("canceled")) {
                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                }
                if (list.get(position).getHospital_appoinment_status().equalsIgnoreCase("canceled") && list.get(position).getHospital_appoinment_conf_status().equalsIgnoreCase("canceled")) {
                    holder.txt_cancelappointment.setVisibility(View.GONE);
                }
                if (list.get(position).getHospital_appoinment_status().equals("Reject")) {
                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                }

                if (list.get(position).getHospital_appoinment_status().equals("Reject") && list.get(position).getHospital_appoinment_conf_status().equals("Reject")) {
                    holder.txt_cancelappointment.setVisibility(View.GONE);
                }
            } else if (list.get(position).getHospital_appoinment_status().length() > 0 && list.get(position).getConferdoctorstatus().length() > 0) {
                holder.txt_status.setText(list.get(position).getHospital_appoinment_status());
                holder.txt_conference_status.setVisibility(View.VISIBLE);
                holder.txt_conference_status.setText("conference status:" + list.get(position).getConferdoctorstatus());
                if (list.get(position).getHospital_appoinment_status().equalsIgnoreCase("Approved") || list.get(position).getConferdoctorstatus().equalsIgnoreCase("Approved")) {
                    holder.iv_chat.setVisibility(View.VISIBLE);
                    holder.iv_video.setVisibility(View.VISIBLE);

                    if (list.get(position).getHospital_appoinment_status().equalsIgnoreCase("Approved")) {
                        holder.txt_status.setTextColor(Color.parseColor("#00A651"));

                    }
                    if (list.get(position).getConferdoctorstatus().equalsIgnoreCase("Approved")) {
                        holder.txt_conference_status.setTextColor(Color.parseColor("#00A651"));

                    }
                }
                if (list.get(position).getHospital_appoinment_status().equalsIgnoreCase("canceled")) {
                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                }
                if (list.get(position).getHospital_appoinment_status().equalsIgnoreCase("canceled") && list.get(position).getConferdoctorstatus().equalsIgnoreCase("canceled")) {
                    holder.txt_cancelappointment.setVisibility(View.GONE);
                }
                if (list.get(position).getHospital_appoinment_status().equals("Reject")) {
                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                }

                if (list.get(position).getHospital_appoinment_status().equals("Reject") && list.get(position).getConferdoctorstatus().equals("Reject")) {
                    holder.txt_cancelappointment.setVisibility(View.GONE);
                }
            } else if (list.get(position).getStatus().length() > 0 && list.get(position).getHospital_appoinment_conf_status().length() > 0) {
                holder.txt_status.setText(list.get(position).getStatus());
                holder.txt_conference_status.setVisibility(View.VISIBLE);
                holder.txt_conference_status.setText("conference status:" + list.get(position).getHospital_appoinment_conf_status());
                if (list.get(position).getStatus().equalsIgnoreCase("Approved") || list.get(position).getHospital_appoinment_conf_status().equalsIgnoreCase("Approved")) {
                    holder.iv_chat.setVisibility(View.VISIBLE);
                    holder.iv_video.setVisibility(View.VISIBLE);

                    if (list.get(position).getStatus().equalsIgnoreCase("Approved")) {
                        holder.txt_status.setTextColor(Color.parseColor("#00A651"));

                    }
                    if (list.get(position).getHospital_appoinment_conf_status().equalsIgnoreCase("Approved")) {
                        holder.txt_conference_status.setTextColor(Color.parseColor("#00A651"));

                    }
                }
                if (list.get(position).getStatus().equalsIgnoreCase("canceled")) {
                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                }
                if (list.get(position).getStatus().equalsIgnoreCase("canceled") && list.get(position).getHospital_appoinment_conf_status().equalsIgnoreCase("canceled")) {
                    holder.txt_cancelappointment.setVisibility(View.GONE);
                }
                if (list.get(position).getStatus().equals("Reject")) {
                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                }

                if (list.get(position).getStatus().equals("Reject") && list.get(position).getHospital_appoinment_conf_status().equals("Reject")) {
                    holder.txt_cancelappointment.setVisibility(View.GONE);
                }
            }
        } else {
            // Non-conference rows hide the conference status; all comparisons below use
            // case-sensitive equals.
            holder.txt_conference_status.setVisibility(View.GONE);

            // Rows without a hospital id take their text, colour and icons from getStatus.
            if (list.get(position).getHospital_id().equalsIgnoreCase("")) {
                holder.txt_status.setText(list.get(position).getStatus());
                if (list.get(position).getStatus().equals("Approved")) {

                    holder.txt_status.setTextColor(Color.parseColor("#00A651"));
                    holder.iv_chat.setVisibility(View.VISIBLE);
                    holder.iv_video.setVisibility(View.VISIBLE);
                }
                if (list.get(position).getStatus().equals("canceled")) {
                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                    holder.txt_cancelappointment.setVisibility(View.GONE);
                }
                if (list.get(position).getStatus().equals("Reject")) {
                    holder.txt_cancelappointment.setVisibility(View.GONE);

                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                }
            }

            // This runs whatever the hospital id is, so a non-empty hospital status replaces the
            // text set above without undoing its colour or icons. For example, status "Approved"
            // with hospital status "Pending" shows "Pending" in green, with the chat and video
            // icons still visible.
            if (list.get(position).getHospital_appoinment_status().length() > 0) {
                holder.txt_status.setText(list.get(position).getHospital_appoinment_status());
                if (list.get(position).getHospital_appoinment_status().equals("Approved")) {
                    holder.txt_status.setTextColor(Color.parseColor("#00A651"));
                    holder.iv_chat.setVisibility(View.VISIBLE);
                    holder.iv_video.setVisibility(View.VISIBLE);
                }
                if (list.get(position).getHospital_appoinment_status().equals("canceled")) {
                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                    holder.txt_cancelappointment.setVisibility(View.GONE);
                }
                if (list.get(position).getHospital_appoinment_status().equals("Reject")) {
                    holder.txt_cancelappointment.setVisibility(View.GONE);

                    holder.txt_status.setTextColor(Color.parseColor("#FF0606"));
                }
            }
        }
        // Runs after every branch, so a cancel flag of "N" hides the cancel action whatever was
        // decided above; any other value leaves that decision as it is.
        if (list.get(position).getCancelflag().equals("N")) {
            holder.txt_cancelappointment.setVisibility(View.GONE);

        }

        // Listeners are replaced on every bind and capture position as it was at bind time.
        holder.txt_cancelappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRadioBtnSelect.onClick(position, "cancel");
            }
        });
        holder.iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRadioBtnSelect.onClick(position, "chat");
            }
        });
        holder.iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Video taps are checked against the time window before anything is forwarded.
                datedifference(position);
            }
        });

    }

    /**
     * Compares the current time with the row's start and end times, then either forwards "video"
     * or shows the Cardwallet dialog with the appointment time.
     */
    private void datedifference(int position) {
        // Formatting the current time and parsing it back with the same pattern drops
        // milliseconds, so date2 holds the time to the whole second. Both strings are read in the
        // default time zone, so all three dates compare consistently.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String today = dateFormat.format(date);
        date2 = null;
        try {
            date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(today);
            date2.getMinutes();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A malformed start time is only logged and leaves date1 null, which leads to the dialog
        // branch.
        String dateforrow = list.get(position).getAppointmentDatetime();
        date1 = null;
        try {
            date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateforrow);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Every Exception is caught here, so a null or malformed end time also just leaves date3
        // null.
        String time = list.get(position).getNewtime();
        date3 = null;
        try {
            date3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // video call is only allowed between the appointment time and its expiry time
        if (date1 != null && date3 != null && date2.getTime() >= date1.getTime() && date2.getTime() <= date3.getTime()) {
            // Both ends are inclusive: with a start of 10:00:00 and an end of 10:30:00, taps from
            // 10:00:00 through 10:30:00 forward "video", and a tap at 10:30:01 shows the dialog.
            onRadioBtnSelect.onClick(position, "video");
        } else {
            // The dialog's views are set directly: the add-wallet button is hidden and OK only
            // dismisses. The message shows the raw start time even after the window has passed.
            cardwallet.txtTitle.setText("Time");
            cardwallet.txtTerms.setText("Video call will active on " + (list.get(position).getAppointmentDatetime()));
            cardwallet.btaddwallet.setVisibility(View.GONE);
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
     * Replaces any earlier listener; passing null turns row-tap callbacks off.
     */
    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }


    @Override
    public int getItemCount() {
        return list.size(); //returned list size
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position. This matters because binding sets some views visible or gone on certain paths
     * without resetting them on others; onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Fields are package-private so that ScheduleListAdapter$MyViewHolder_ViewBinding can assign
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_doctor_name)
        AppCompatTextView txtDoctorName;
        @BindView(R.id.txt_status)
        AppCompatTextView txt_status;
        @BindView(R.id.txt_conferecedoctor_status)
        AppCompatTextView txt_conferecedoctor_status;

        @BindView(R.id.txt_time)
        AppCompatTextView txt_time;
        @BindView(R.id.txt_date)
        AppCompatTextView txt_date;
        @BindView(R.id.txt_conference_status)
        AppCompatTextView txt_conference_status;
        @BindView(R.id.txt_roomname)
        AppCompatTextView txt_roomname;
        @BindView(R.id.txt_cancelappointment)
        AppCompatTextView txt_cancelappointment;
        @BindView(R.id.txt_conference)
        AppCompatTextView txt_conference;
        @BindView(R.id.txt_address)
        AppCompatTextView txtAddress;
        @BindView(R.id.txt_hospital_name)
        AppCompatTextView txt_hospital_name;
        @BindView(R.id.txt_hospital_name_conf)
        AppCompatTextView txt_hospital_name_conf;
        @BindView(R.id.iv_video)
        AppCompatImageView iv_video;
        @BindView(R.id.iv_chat)
        AppCompatImageView iv_chat;
        @BindView(R.id.txt_cancel_comment)
        AppCompatTextView txt_cancel_comment;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before any field is used; it fills every @BindView field or throws if a
            // view is missing.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickLister != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter is
                // updating, and that value is passed on unchanged.
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }
    }
}
