/*
 * Feeds doctor rows from a paged list into a RecyclerView and sends the row's buttons back to the
 * screen that owns the list. onCreateHolder inflates a row and MyViewHolder binds its views.
 * onBindHolder then fills the name, details, connection-status button and photo. It also routes
 * the call, chat, video and connect taps to the OnRadioBtnSelect callback. A touch on the photo
 * goes to the listing activity instead. onlineCheck and isTimeBetweenTwoHours decide from the
 * current hour and the per-day time fields whether an online marker should show.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.vellevo.activity.DoctorsListingActivity;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.DoctorsListResponse;
import com.vellevo.pagination.BaseRecyclerAdapter;
import com.vellevo.pagination.LoadMoreRecyclerAdapter;
import com.vellevo.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Item access goes through getList() from the load-more base class, which receives the list in the
 * constructor.
 */
public class DoctorListAdapter extends LoadMoreRecyclerAdapter<DoctorListAdapter.MyViewHolder, DoctorsListResponse.Datum> {

    Context context;
    /**
     * The suffixes 1, 2 and 3 group the days as onlineCheck reads them: Monday to Friday,
     * Saturday, and every other day. An empty string means the slot is not set.
     */
    String working_week_start_day1 = "", working_week_start_day2 = "", working_week_start_day3 = "";
    String morning_start_time1 = "", morning_start_time2 = "", morning_start_time3 = "";
    String morning_end_time1 = "", morning_end_time2 = "", morning_end_time3 = "";
    String evening_start_time1 = "", evening_start_time2 = "", evening_start_time3 = "";
    String evening_end_time1 = "", evening_end_time2 = "", evening_end_time3 = "";
    /**
     * Optional row-level click listener; when null, row taps are ignored.
     */
    private OnItemClickLister onItemClickLister = null;
    /**
     * Gets the row position plus one of "call", "chat", "video" or "connect".
     */
    private OnRadioBtnSelect call_item_click;
    /**
     * Target of the photo touch, which calls opendilaog with the image.
     */
    DoctorsListingActivity doctorsListingActivity;

    /**
     * The listing activity is kept so that touching a photo can open its image dialog.
     * call_item_click receives the call, chat, video and connect actions.
     */
    public DoctorListAdapter(Context context, ArrayList<DoctorsListResponse.Datum> list, OnRadioBtnSelect call_item_click, DoctorsListingActivity doctorsListingActivity) {
        // Hands the list to the load-more base class, which owns it from here on.
        super(list);
        this.context = context;
        this.call_item_click = call_item_click;
        this.doctorsListingActivity = doctorsListingActivity;

    }

    /**
     * Returns the base class's view type unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_list, parent, false));
    }

    @Override
    public void onBindHolder(MyViewHolder holder, final int position) {
        // position indexes getList() directly, so it must lie within the list's current size.
        final DoctorsListResponse.Datum data = getList().get(position);

        holder.txtDoctorName.setText(data.getName());
        // An empty expertise type hides the label, so no blank gap is left in the row.
        if (data.getExpertiseType().equalsIgnoreCase("")) {
            holder.txtFieldName.setVisibility(View.GONE);
        } else {
            holder.txtFieldName.setVisibility(View.VISIBLE);
            holder.txtFieldName.setText(data.getExpertiseType());
        }
        holder.txt_city.setText(data.getClinicName());
        // Both null and empty addresses hide the line, so it never shows "null".
        if (data.getAddress() == null || data.getAddress().equals("")) {
            holder.txt_address.setVisibility(View.GONE);
        } else {
            holder.txt_address.setVisibility(View.VISIBLE);
            holder.txt_address.setText(data.getAddress());
        }
        if (data.getExperiance().isEmpty()) {
            holder.txtexp.setVisibility(View.GONE);
        } else {
            holder.txtexp.setVisibility(View.VISIBLE);
            // For example, an experience of "5" reads "Experience : 5 Yr".
            holder.txtexp.setText("Experience : " + data.getExperiance() + " Yr");
        }
        holder.txt_expertise.setText(data.getExpertise());
        // Each known status shows exactly one of the four buttons. Any other value shows only the
        // connect button.
        if (data.getConnectedstatus().equals("Pending")){
            holder.bt_pending.setVisibility(View.VISIBLE);
            holder.bt_connect.setVisibility(View.GONE);
            holder.bt_connected.setVisibility(View.GONE);
            holder.bt_rejected.setVisibility(View.GONE);
        }
        else if (data.getConnectedstatus().equals("Accept")){
            holder.bt_pending.setVisibility(View.GONE);
            holder.bt_connect.setVisibility(View.GONE);
            holder.bt_connected.setVisibility(View.VISIBLE);
            holder.bt_rejected.setVisibility(View.GONE);
        } else if (data.getConnectedstatus().equals("Reject")) {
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

        // DiskCacheStrategy.ALL keeps both the downloaded image and the resized copy on disk, so
        // rebinding a scrolled-back row loads from disk.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(data.getImage())
                .apply(options)
                .into(holder.imgDoctor);
        // Each listener captures the position passed to this bind, not getAdapterPosition(). A row
        // that moves without being rebound therefore reports its old position.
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
        holder.bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_item_click.onClick(position, "connect");
            }
        });

        // The photo opens the image dialog on ACTION_UP, that is, when the finger lifts.
        holder.imgDoctor.setOnTouchListener( (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                doctorsListingActivity.opendilaog(data.getImage());
            }
            // Returning true consumes every touch on the photo. The press therefore never reaches
            // the row's click listener in MyViewHolder.
            return true;
        } );
    }

    // Shows the online marker when the current hour lies in the morning or evening slot
    // for today's group of days (weekdays, Saturday, Sunday).
    public void onlineCheck(AppCompatImageView imgOnline) {
        // A NumberFormatException from the hour parsing, or any other exception in the checks, is
        // only printed. The marker then keeps whatever visibility it had before.
        try {
            Calendar now = Calendar.getInstance();
            int day_of_week = now.get(Calendar.DAY_OF_WEEK);
            // Calendar numbers Sunday as 1 through Saturday as 7, so MONDAY..FRIDAY is the range 2
            // to 6.
            boolean isWeekdays = (day_of_week >= Calendar.MONDAY && day_of_week <= Calendar.FRIDAY);
            if (isWeekdays) {
                Calendar calendar = Calendar.getInstance();
                // The morning slot is tried first, and the evening slot is checked only if the
                // morning one does not match. If neither pair is fully set, the marker is hidden.
                if (!morning_start_time1.equals("") && !morning_end_time1.equals("")) {
                    // convertTime's result is split on ":" and only the first part is used as the
                    // hour.
                    String morning_start_time = AppUtils.convertTime(morning_start_time1);
                    String morning_end_time = AppUtils.convertTime(morning_end_time1);
                    String[] morningstartSplit = morning_start_time.split(":");
                    String[] morningendSplit = morning_end_time.split(":");
                    // Minutes are dropped; for example "09:45" gives hour 9, so the slot is
                    // counted from 09:00.
                    int morning_str = Integer.parseInt(morningstartSplit[0]);
                    int morning_end = Integer.parseInt(morningendSplit[0]);
                    if (isTimeBetweenTwoHours(morning_str, morning_end, calendar)) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else if (!evening_start_time1.equals("") && !evening_end_time1.equals("")) {
                        String evening_start_time = AppUtils.convertTime(evening_start_time1);
                        String evening_end_time = AppUtils.convertTime(evening_end_time1);
                        String[] eveningstartSplit = evening_start_time.split(":");
                        String[] eveningendSplit = evening_end_time.split(":");
                        int evening_str = Integer.parseInt(eveningstartSplit[0]);
                        int evening_end = Integer.parseInt(eveningendSplit[0]);
                        if (isTimeBetweenTwoHours(evening_str, evening_end, calendar)) {
                            imgOnline.setVisibility(View.VISIBLE);
                        } else {
                            imgOnline.setVisibility(View.GONE);
                        }
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else if (!evening_start_time1.equals("") && !evening_end_time1.equals("")) {

                    // Same evening check as above, reached when the morning pair is missing.
                    String evening_start_time = AppUtils.convertTime(evening_start_time1);
                    String evening_end_time = AppUtils.convertTime(evening_end_time1);
                    String[] eveningstartSplit = evening_start_time.split(":");
                    String[] eveningendSplit = evening_end_time.split(":");
                    int evening_str = Integer.parseInt(eveningstartSplit[0]);
                    int evening_end = Integer.parseInt(eveningendSplit[0]);
                    if (isTimeBetweenTwoHours(evening_str, evening_end, calendar)) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else {
                    imgOnline.setVisibility(View.GONE);
                }
            } else if (day_of_week == Calendar.SATURDAY) {
                // Saturday uses the "2" fields, with the same morning-then-evening order as
                // weekdays.
                Calendar calendar = Calendar.getInstance();
                if (!morning_start_time2.equals("") && !morning_end_time2.equals("")) {
                    String morning_start_time = AppUtils.convertTime(morning_start_time2);
                    String morning_end_time = AppUtils.convertTime(morning_end_time2);
                    String[] morningstartSplit = morning_start_time.split(":");
                    String[] morningendSplit = morning_end_time.split(":");
                    int morning_str = Integer.parseInt(morningstartSplit[0]);
                    int morning_end = Integer.parseInt(morningendSplit[0]);
                    if (isTimeBetweenTwoHours(morning_str, morning_end, calendar)) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else if (!evening_start_time2.equals("") && !evening_end_time2.equals("")) {
                        String evening_start_time = AppUtils.convertTime(evening_start_time2);
                        String evening_end_time = AppUtils.convertTime(evening_end_time2);
                        String[] eveningstartSplit = evening_start_time.split(":");
                        String[] eveningendSplit = evening_end_time.split(":");
                        int evening_str = Integer.parseInt(eveningstartSplit[0]);
                        int evening_end = Integer.parseInt(eveningendSplit[0]);
                        if (isTimeBetweenTwoHours(evening_str, evening_end, calendar)) {
                            imgOnline.setVisibility(View.VISIBLE);
                        } else {
                            imgOnline.setVisibility(View.GONE);
                        }
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else if (!evening_start_time2.equals("") && !evening_end_time2.equals("")) {
                    String evening_start_time = AppUtils.convertTime(evening_start_time2);
                    String evening_end_time = AppUtils.convertTime(evening_end_time2);
                    String[] eveningstartSplit = evening_start_time.split(":");
                    String[] eveningendSplit = evening_end_time.split(":");
                    int evening_str = Integer.parseInt(eveningstartSplit[0]);
                    int evening_end = Integer.parseInt(eveningendSplit[0]);
                    if (isTimeBetweenTwoHours(evening_str, evening_end, calendar)) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else {
                    imgOnline.setVisibility(View.GONE);
                }
            } else {
                // Reached only on Sunday, which reads the "3" fields.
                Calendar calendar = Calendar.getInstance();
                if (!morning_start_time3.equals("") && !morning_end_time3.equals("")) {
                    String morning_start_time = AppUtils.convertTime(morning_start_time3);
                    String morning_end_time = AppUtils.convertTime(morning_end_time3);
                    String[] morningstartSplit = morning_start_time.split(":");
                    String[] morningendSplit = morning_end_time.split(":");
                    int morning_str = Integer.parseInt(morningstartSplit[0]);
                    int morning_end = Integer.parseInt(morningendSplit[0]);
                    if (isTimeBetweenTwoHours(morning_str, morning_end, calendar)) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else if (!evening_start_time3.equals("") && !evening_end_time3.equals("")) {
                        String evening_start_time = AppUtils.convertTime(evening_start_time3);
                        String evening_end_time = AppUtils.convertTime(evening_end_time3);
                        String[] eveningstartSplit = evening_start_time.split(":");
                        String[] eveningendSplit = evening_end_time.split(":");
                        int evening_str = Integer.parseInt(eveningstartSplit[0]);
                        int evening_end = Integer.parseInt(eveningendSplit[0]);
                        if (isTimeBetweenTwoHours(evening_str, evening_end, calendar)) {
                            imgOnline.setVisibility(View.VISIBLE);
                        } else {
                            imgOnline.setVisibility(View.GONE);
                        }
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }

                } else if (!evening_start_time3.equals("") && !evening_end_time3.equals("")) {

                    String evening_start_time = AppUtils.convertTime(evening_start_time3);
                    String evening_end_time = AppUtils.convertTime(evening_end_time3);
                    String[] eveningstartSplit = evening_start_time.split(":");
                    String[] eveningendSplit = evening_end_time.split(":");
                    int evening_str = Integer.parseInt(eveningstartSplit[0]);
                    int evening_end = Integer.parseInt(eveningendSplit[0]);
                    if (isTimeBetweenTwoHours(evening_str, evening_end, calendar)) {
                        imgOnline.setVisibility(View.VISIBLE);
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else {
                    imgOnline.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on whole hours. A window whose end hour is earlier than its start hour, such as 22 to
     * 6, is treated as crossing midnight.
     */
    boolean isTimeBetweenTwoHours(int initialTime, int finalTime, Calendar now) {

        // Only the hour and minute are overwritten. The seconds and milliseconds stay at the
        // moment this Calendar was created, and the date stays today.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, initialTime);
        start.set(Calendar.MINUTE, 0);
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, finalTime);
        end.set(Calendar.MINUTE, 0);

        // Example with now at 23:15: the end, 06:00 today, is already past, so the end moves to
        // 06:00 tomorrow. With now at 03:00, the start moves back to 22:00 yesterday instead. Both
        // times then count as inside.
        if (end.before(start)) {
            //the end happens after midnight
            //so check the time is after start or before end
            if (now.after(end)) {
                end.add(Calendar.DATE, 1);
            } else {
                start.add(Calendar.DATE, -1);
            }
        }
        // Both comparisons are strict. When the start and end hours are equal, the window has
        // almost no width, so the result is false in practice.
        return now.after(start) && now.before(end);
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks off.
     */
    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * Gets the clicked view and the holder's current adapter position.
     */
    public interface OnItemClickLister {
        void itemClicked(View v, int position);
    }

    /**
     * Holds one row's views. The fields are package-visible because ButterKnife's binding writes
     * them directly.
     */
    public class MyViewHolder extends BaseRecyclerAdapter<MyViewHolder, DoctorsListResponse.Datum>.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_doctor)
        CircularImageView imgDoctor;
        @BindView(R.id.iv_chat)
        AppCompatImageView ivChat;
        @BindView(R.id.iv_video)
        AppCompatImageView ivVideo;
        @BindView(R.id.bt_online)
        AppCompatImageView imgOnline;
        @BindView(R.id.iv_call)
        AppCompatImageView ivCall;
        @BindView(R.id.txt_doctor_name)
        AppCompatTextView txtDoctorName;
        @BindView(R.id.txt_exp)
        AppCompatTextView txtexp;
        @BindView(R.id.txt_expertise)
        AppCompatTextView txt_expertise;
        @BindView(R.id.txt_address)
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

        public MyViewHolder(View itemView) {
            super(itemView);
            // The row listener is set on the whole item view. Child views that handle their own
            // taps, such as the buttons and the photo, do not pass them on to it.
            itemView.setOnClickListener(this);
            // ButterKnife.bind fills every @BindView field from itemView and fails if any id is
            // missing from the layout.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickLister != null) {
                // getAdapterPosition() is looked up at tap time. It can be
                // RecyclerView.NO_POSITION while the row is being removed or before a pending
                // layout runs.
                onItemClickLister.itemClicked(view, getAdapterPosition());
            }
        }
    }
}
