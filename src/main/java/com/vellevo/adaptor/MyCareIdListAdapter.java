/*
 * Shows a paged list of doctors in a RecyclerView on top of LoadMoreRecyclerAdapter, filling each
 * item_doctor_list row from a DoctorsListResponse.Datum and picking one of four connection buttons
 * from its status string. Taps on the call, chat, video and connect controls go to the
 * OnRadioBtnSelect callback as a row position plus an action word. A tap on the photo asks
 * MyCareIdListingActivity to open a dialog with the image URL, and a tap on the row view goes to
 * an optional OnItemClickLister. Separately, onlineCheck reads the schedule fields for today's day
 * group and shows or hides an indicator view through isTimeBetweenTwoHours.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.activity.MyCareIdListingActivity;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.DoctorsListResponse;
import com.vellevo.pagination.BaseRecyclerAdapter;
import com.vellevo.pagination.LoadMoreRecyclerAdapter;
import com.vellevo.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class MyCareIdListAdapter extends LoadMoreRecyclerAdapter<MyCareIdListAdapter.MyViewHolder, DoctorsListResponse.Datum> {
    Context context;
    String f;
    /**
     * Receives (position, action) for the four row controls. The listeners call it without a null
     * check, so it must be non-null.
     */
    private OnRadioBtnSelect call_item_click;
    /**
     * Stays null until setOnItemClickLister is called, and row taps are ignored until then.
     */
    private OnItemClickLister onItemClickLister = null;
    String working_week_start_day1 = "", working_week_start_day2 = "", working_week_start_day3 = "";
    /**
     * Schedule fields read by onlineCheck: suffix 1 is used Monday to Friday, 2 on Saturday and 3
     * on Sunday. A start/end pair counts only when both values are non-empty. Values must be
     * accepted by AppUtils.convertTime, and its output must begin with an hour number before the
     * first colon.
     */
    String morning_start_time1 = "", morning_start_time2 = "", morning_start_time3 = "";
    String morning_end_time1 = "", morning_end_time2 = "", morning_end_time3 = "";
    String evening_start_time1 = "", evening_start_time2 = "", evening_start_time3 = "";
    String evening_end_time1 = "", evening_end_time2 = "", evening_end_time3 = "";
    /**
     * Receives opendilaog calls with a row's image URL when that row's photo is tapped.
     */
    MyCareIdListingActivity myCareIdListingActivity;

    /**
     * The list goes to the superclass, and onBindHolder reads rows back through getList.
     */
    public MyCareIdListAdapter(Context context, ArrayList<DoctorsListResponse.Datum> list, OnRadioBtnSelect call_item_click, MyCareIdListingActivity myCareIdListingActivity) {
        super(list);
        this.context = context;
        this.call_item_click = call_item_click;
        this.myCareIdListingActivity = myCareIdListingActivity;
    }

    /**
     * Inflates with attachToRoot false, because the RecyclerView adds the row to itself.
     */
    @Override
    public MyCareIdListAdapter.MyViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCareIdListAdapter.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_doctor_list, parent, false));

    }

    @Override
    public void onBindHolder(MyCareIdListAdapter.MyViewHolder holder, int position) {
        // Final because the photo touch listener below keeps it and uses it after binding has
        // finished.
        final DoctorsListResponse.Datum datum = getList().get(position);
        // Any exception here, such as a null expertise type or status, is only printed and the
        // steps after the failing one are skipped. Those views then keep whatever this recycled
        // holder last showed.
        try {
            holder.txtDoctorName.setText(datum.getName());
            // A null expertise type throws into the catch, while an empty one hides the view
            // rather than leaving a blank line.
            if (datum.getExpertiseType().equalsIgnoreCase("")) {
                holder.txtFieldName.setVisibility(View.GONE);
            } else {
                holder.txtFieldName.setVisibility(View.VISIBLE);
                holder.txtFieldName.setText(datum.getExpertiseType());
            }

            holder.txt_city.setText(datum.getClinicName());

            // Null and empty addresses both hide the address view.
            if (datum.getAddress() == null || datum.getAddress().equals("")) {
                holder.txt_address.setVisibility(View.GONE);
            } else {
                holder.txt_address.setVisibility(View.VISIBLE);
                holder.txt_address.setText(datum.getAddress());
            }
            holder.txt_expertise.setText(datum.getExpertise());

            // Each of the three known statuses leaves exactly one of the four buttons visible. Any
            // other status value shows only the connect button.
            if (datum.getConnectedstatus().equals("Pending")) {
                holder.bt_pending.setVisibility(View.VISIBLE);
                holder.bt_connect.setVisibility(View.GONE);
                holder.bt_connected.setVisibility(View.GONE);
                holder.bt_rejected.setVisibility(View.GONE);
            } else if (datum.getConnectedstatus().equals("Accept")) {
                holder.bt_pending.setVisibility(View.GONE);
                holder.bt_connect.setVisibility(View.GONE);
                holder.bt_connected.setVisibility(View.VISIBLE);
                holder.bt_rejected.setVisibility(View.GONE);
            } else if (datum.getConnectedstatus().equals("Reject")) {
                holder.bt_pending.setVisibility(View.GONE);
                holder.bt_connect.setVisibility(View.GONE);
                holder.bt_connected.setVisibility(View.GONE);
                holder.bt_rejected.setVisibility(View.VISIBLE);
            } else {
                holder.bt_pending.setVisibility(View.GONE);
                holder.bt_connect.setVisibility(View.VISIBLE);
                holder.bt_connected.setVisibility(View.GONE);
                holder.bt_rejected.setVisibility(View.GONE);
            }

            // ALL stores both the fetched image and its resized version on disk, so rebinding the
            // same URL can be served without the network.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // into replaces any request still running for this ImageView, so a recycled row does
            // not end up showing the previous doctor's photo.
            Glide.with(context)
                    .load(datum.getImage())
                    .apply(requestOptions)
                    .into(holder.imgDoctor);

            // These listeners report the position this holder was bound at, while the row click
            // uses getAdapterPosition at click time. Rebinding replaces each listener, so every
            // view keeps just one.
            holder.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    call_item_click.onClick(position, "video");

                }
            });
            // Reachable only while bt_connect is visible, which happens in the fallback status
            // branch.
            holder.bt_connect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call_item_click.onClick(position, "connect");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try, so the photo stays tappable even if filling the text views failed.
        // The dialog opens on ACTION_UP only, and returning true consumes every event, so touches
        // on the photo never reach the row's click listener.
        holder.imgDoctor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    myCareIdListingActivity.opendilaog(datum.getImage());
                }
                return true;
            }
        });

    }


    /**
     * Decides whether imgOnline is visible now. It picks today's pair of sessions and tests the
     * morning session first, trying the evening session only if the morning pair is missing or
     * does not contain the current time. Each time string goes through AppUtils.convertTime and
     * only its hour is kept: outputs 09:30 and 13:45 test hours 9 to 13, so 13:20 falls outside.
     * With no usable pair for the day, the view is hidden.
     */
    public void onlineCheck(AppCompatImageView imgOnline) {
        try {

            // Calendar numbers days from SUNDAY (1) to SATURDAY (7), so MONDAY through FRIDAY are
            // 2 to 6 and the last else branch handles only Sunday.
            int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            boolean isWeekday = dayOfWeek >= Calendar.MONDAY && dayOfWeek <= Calendar.FRIDAY;

            if (isWeekday) {
                Calendar now = Calendar.getInstance();

                if (!morning_start_time1.equals("") && !morning_end_time1.equals("")) {
                    String morning_start_time_24hour, morning_end_time_24hour;

                    morning_start_time_24hour = AppUtils.convertTime(morning_start_time1);
                    morning_end_time_24hour = AppUtils.convertTime(morning_end_time1);

                    // Only element 0 is parsed. If the output has no colon the whole string is
                    // parsed, and a non-numeric hour throws NumberFormatException into the catch.
                    String[] morning_start_time_parts = morning_start_time_24hour.split(":");
                    String[] morning_end_time_parts = morning_end_time_24hour.split(":");

                    boolean isNowWithinRange = isTimeBetweenTwoHours(
                            Integer.parseInt(morning_start_time_parts[0]),
                            Integer.parseInt(morning_end_time_parts[0]), now);

                    if (isNowWithinRange) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else if (!evening_start_time1.equals("") && !evening_end_time1.equals("")) {
                        String evening_start_time_24hour, evening_end_time_24hour;

                        evening_start_time_24hour = AppUtils.convertTime(evening_start_time1);
                        evening_end_time_24hour = AppUtils.convertTime(evening_end_time1);

                        String[] evening_start_time_parts = evening_start_time_24hour.split(":");
                        String[] evening_end_time_parts = evening_end_time_24hour.split(":");

                        boolean isNowWithinRange1 = isTimeBetweenTwoHours(
                                Integer.parseInt(evening_start_time_parts[0]),
                                Integer.parseInt(evening_end_time_parts[0]), now);
                        if (isNowWithinRange1) {
                            imgOnline.setVisibility(View.VISIBLE);
                        } else {
                            imgOnline.setVisibility(View.GONE);
                        }
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else if (!evening_start_time1.equals("") && !evening_end_time1.equals("")) {

                    // There is no usable morning pair, so the evening pair alone decides.
                    String evening_start_time_24hour, evening_end_time_24hour;

                    evening_start_time_24hour = AppUtils.convertTime(evening_start_time1);
                    evening_end_time_24hour = AppUtils.convertTime(evening_end_time1);

                    String[] evening_start_time_parts = evening_start_time_24hour.split(":");
                    String[] evening_end_time_parts = evening_end_time_24hour.split(":");

                    boolean isNowWithinRange1 = isTimeBetweenTwoHours(
                            Integer.parseInt(evening_start_time_parts[0]),
                            Integer.parseInt(evening_end_time_parts[0]), now);
                    if (isNowWithinRange1) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else {
                    imgOnline.setVisibility(View.GONE);
                }
            } else if (dayOfWeek == Calendar.SATURDAY) {
                // Saturday uses the suffix 2 fields, in the same morning-then-evening order as
                // weekdays.
                Calendar now = Calendar.getInstance();
                if (!morning_start_time2.equals("") && !morning_end_time2.equals("")) {
                    String morning_start_time_24hour, morning_end_time_24hour;

                    morning_start_time_24hour = AppUtils.convertTime(morning_start_time2);
                    morning_end_time_24hour = AppUtils.convertTime(morning_end_time2);

                    String[] morning_start_time_parts = morning_start_time_24hour.split(":");
                    String[] morning_end_time_parts = morning_end_time_24hour.split(":");

                    boolean isNowWithinRange = isTimeBetweenTwoHours(
                            Integer.parseInt(morning_start_time_parts[0]),
                            Integer.parseInt(morning_end_time_parts[0]), now);

                    if (isNowWithinRange) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else if (!evening_start_time2.equals("") && !evening_end_time2.equals("")) {
                        String evening_start_time_24hour, evening_end_time_24hour;

                        evening_start_time_24hour = AppUtils.convertTime(evening_start_time2);
                        evening_end_time_24hour = AppUtils.convertTime(evening_end_time2);

                        String[] evening_start_time_parts = evening_start_time_24hour.split(":");
                        String[] evening_end_time_parts = evening_end_time_24hour.split(":");

                        boolean isNowWithinRange1 = isTimeBetweenTwoHours(
                                Integer.parseInt(evening_start_time_parts[0]),
                                Integer.parseInt(evening_end_time_parts[0]), now);
                        if (isNowWithinRange1) {
                            imgOnline.setVisibility(View.VISIBLE);
                        } else {
                            imgOnline.setVisibility(View.GONE);
                        }
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else if (!evening_start_time2.equals("") && !evening_end_time2.equals("")) {

                    String evening_start_time_24hour, evening_end_time_24hour;

                    evening_start_time_24hour = AppUtils.convertTime(evening_start_time2);
                    evening_end_time_24hour = AppUtils.convertTime(evening_end_time2);

                    String[] evening_start_time_parts = evening_start_time_24hour.split(":");
                    String[] evening_end_time_parts = evening_end_time_24hour.split(":");

                    boolean isNowWithinRange1 = isTimeBetweenTwoHours(
                            Integer.parseInt(evening_start_time_parts[0]),
                            Integer.parseInt(evening_end_time_parts[0]), now);
                    if (isNowWithinRange1) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else {
                    imgOnline.setVisibility(View.GONE);
                }
            } else {
                // Only Sunday reaches here, and it reads the suffix 3 fields.
                Calendar now = Calendar.getInstance();

                if (!morning_start_time3.equals("") && !morning_end_time3.equals("")) {
                    String morning_start_time_24hour, morning_end_time_24hour;

                    morning_start_time_24hour = AppUtils.convertTime(morning_start_time3);
                    morning_end_time_24hour = AppUtils.convertTime(morning_end_time3);

                    String[] morning_start_time_parts = morning_start_time_24hour.split(":");
                    String[] morning_end_time_parts = morning_end_time_24hour.split(":");

                    boolean isNowWithinRange = isTimeBetweenTwoHours(
                            Integer.parseInt(morning_start_time_parts[0]),
                            Integer.parseInt(morning_end_time_parts[0]), now);

                    if (isNowWithinRange) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else if (!evening_start_time3.equals("") && !evening_end_time3.equals("")) {
                        String evening_start_time_24hour, evening_end_time_24hour;

                        evening_start_time_24hour = AppUtils.convertTime(evening_start_time3);
                        evening_end_time_24hour = AppUtils.convertTime(evening_end_time3);

                        String[] evening_start_time_parts = evening_start_time_24hour.split(":");
                        String[] evening_end_time_parts = evening_end_time_24hour.split(":");

                        boolean isNowWithinRange1 = isTimeBetweenTwoHours(
                                Integer.parseInt(evening_start_time_parts[0]),
                                Integer.parseInt(evening_end_time_parts[0]), now);
                        if (isNowWithinRange1) {
                            imgOnline.setVisibility(View.VISIBLE);
                        } else {
                            imgOnline.setVisibility(View.GONE);
                        }
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else if (!evening_start_time3.equals("") && !evening_end_time3.equals("")) {

                    String evening_start_time_24hour, evening_end_time_24hour;

                    evening_start_time_24hour = AppUtils.convertTime(evening_start_time3);
                    evening_end_time_24hour = AppUtils.convertTime(evening_end_time3);

                    String[] evening_start_time_parts = evening_start_time_24hour.split(":");
                    String[] evening_end_time_parts = evening_end_time_24hour.split(":");

                    boolean isNowWithinRange1 = isTimeBetweenTwoHours(
                            Integer.parseInt(evening_start_time_parts[0]),
                            Integer.parseInt(evening_end_time_parts[0]), now);
                    if (isNowWithinRange1) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else {
                    imgOnline.setVisibility(View.GONE);
                }


            }

        } catch (Exception e) {
            // A parse or conversion failure is printed, and imgOnline keeps whatever visibility it
            // had before the call.
            e.printStackTrace();
        }

    }

    /**
     * Returns true when now lies strictly between two whole hours on today's date, with both
     * bounds excluded. onlineCheck passes morning and evening hours alike. Only HOUR_OF_DAY and
     * MINUTE are set, so each bound keeps the seconds and milliseconds of the moment it was
     * created. Equal hours leave no gap between the bounds, so the result is false.
     */
    boolean isTimeBetweenTwoHours(int morning_start_time, int morning_end_time, Calendar now) {
        boolean valid = false;

        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, morning_start_time);
        start.set(Calendar.MINUTE, 0);

        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, morning_end_time);
        end.set(Calendar.MINUTE, 0);
        // Range wraps past midnight: shift one end by a day
        if (end.before(start)) {
            // Example with 22 and 6: at 23:00 now is after 06:00 today, so end moves to 06:00
            // tomorrow and the result is true. At 03:00 start moves back to 22:00 yesterday, also
            // true. At 12:00 end moves to tomorrow, but now is not after 22:00, so the result is
            // false.
            if (now.after(end)) {
                end.add(Calendar.DATE, 1);
            } else {
                start.add(Calendar.DATE, -1);
            }
        }
        //Return the result
        if (now.after(start) && now.before(end)) {
            valid = true;
        } else {
            valid = false;
        }
        return valid;

    }


    /**
     * Row holder whose view fields ButterKnife.bind fills in the constructor. Taps on the row view
     * itself come to onClick here.
     */
    public class MyViewHolder extends BaseRecyclerAdapter<DoctorListAdapter.MyViewHolder, DoctorsListResponse.Datum>.ViewHolder implements View.OnClickListener {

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
        @BindView(R.id.txt_expertise)
        AppCompatTextView txt_expertise;
        @BindView(R.id.tv_address)
        AppCompatTextView txt_address;
        @BindView(R.id.txt_field_name)
        AppCompatTextView txtFieldName;
        @BindView(R.id.txt_city)
        AppCompatTextView txt_city;

        @BindView(R.id.bt_connect)
        AppCompatButton bt_connect;
        @BindView(R.id.bt_connected)
        AppCompatButton bt_connected;
        @BindView(R.id.bt_rejected)
        AppCompatButton bt_rejected;
        @BindView(R.id.bt_pending)
        AppCompatButton bt_pending;
        @BindView(R.id.layout_connect)
        LinearLayout layout_connect;
        /**
         * Bound to the bt_online ID. onBindHolder never changes it, and onlineCheck takes a view
         * of this type as its argument.
         */
        @BindView(R.id.bt_online)
        AppCompatImageView imgOnline;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row has just been
            // removed or a layout is pending, and it is passed on unchanged.
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }

    }


    /**
     * May be called at any time: the next row tap reads the new value, and passing null turns row
     * taps off.
     */
    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Receives the tapped row view and its adapter position at click time.
     */
    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }
}
