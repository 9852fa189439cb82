/*
 * Shows a pageable list of doctors, one row each, with photo, name, expertise, experience, one
 * address shared by all rows, and a set of buttons that reflects the connection state. The base
 * adapter supplies the list, onCreateHolder inflates a row whose views ButterKnife binds in
 * MyViewHolder, and onBindHolder fills that row from the item at its position. User actions leave
 * by three routes: the connect button reports to the OnRadioBtnSelect callback, a tap on the image
 * asks the activity to open a dialog, and a tap on the row goes to the optional OnItemClickLister.
 * A separate clock check can show an online marker from stored session hours.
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
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.activity.DoctorsHospitalsActivity;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.DoctorHospitalResponse;
import com.vellevo.pagination.BaseRecyclerAdapter;
import com.vellevo.pagination.LoadMoreRecyclerAdapter;
import com.vellevo.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Type parameters tie the row holder to the item type, and the list passed to super is what
 * getList returns during binding.
 */
public class DoctorHospitalAdapter extends LoadMoreRecyclerAdapter<DoctorHospitalAdapter.MyViewHolder, DoctorHospitalResponse.Datum> {

    /**
     * Optional: while it is null, taps on a row are ignored.
     */
    private OnItemClickLister onItemClickLister = null;
    String working_week_start_day1 = "", working_week_start_day2 = "", working_week_start_day3 = "";
    /**
     * onlineCheck reads suffix 1 on Monday to Friday, suffix 2 on Saturday and suffix 3 on the
     * remaining day. An empty string means that session is absent.
     */
    String morning_start_time1 = "", morning_start_time2 = "", morning_start_time3 = "", morning_end_time1 = "", morning_end_time2 = "", morning_end_time3 = "";
    String evening_start_time1 = "", evening_start_time2 = "", evening_start_time3 = "", evening_end_time1 = "", evening_end_time2 = "", evening_end_time3 = "";

    Context context;
    private OnRadioBtnSelect call_item_click;
    /**
     * One address shown on every row, in place of any per-doctor value.
     */
    private final String hospital_address;
    private DoctorsHospitalsActivity doctorsHospitalsActivity;

    public DoctorHospitalAdapter(Context context, ArrayList<DoctorHospitalResponse.Datum> list, OnRadioBtnSelect call_item_click, String hospital_address, DoctorsHospitalsActivity doctorsHospitalsActivity) {
        super(list);
        this.context = context;
        this.call_item_click = call_item_click;
        this.hospital_address = hospital_address;
        this.doctorsHospitalsActivity = doctorsHospitalsActivity;


    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it twice.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctor_hospital,viewGroup,false));
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public void onBindHolder(MyViewHolder holder, int position) {
        // Item for this row, read from the list handed to the base adapter.
        DoctorHospitalResponse.Datum datum = getList().get(position);
        // Both the placeholder and the error image are the default profile drawable, so the photo
        // slot never stays blank while loading or after a failed load.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_doctor_profile);
        requestOptions.error(R.drawable.ic_doctor_profile);
        // With no image the default drawable is loaded through Glide as well. This replaces any
        // request still pending from the item this recycled row showed before.
        if(datum.getImage()!=null) {

            Glide.with(context).setDefaultRequestOptions(requestOptions).load(datum.getImage()).into(holder.img_doctor);
        }else {
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(R.drawable.ic_doctor_profile).into(holder.img_doctor);
        }
        // An empty experience hides the line. Otherwise a value such as "5" is shown as
        // "Experience : 5 Yr".
        if(datum.getExperiance().equals("")){
            holder.txtexp.setVisibility(View.GONE);
        }else {
            holder.txtexp.setVisibility(View.VISIBLE);
            holder.txtexp.setText("Experience : " + datum.getExperiance()+" Yr");
        }
        holder.txt_doctor_name.setText(datum.getName());
        holder.txt_doctor.setText(datum.getExpertiseType());
        holder.txt_expertise.setText(datum.getExpertise());
        // When the address is null the text view is left unchanged.
        if (hospital_address!=null){
            holder.txt_address.setText(hospital_address);

        }
        // Exactly one of the four buttons ends up visible. "Pending", "Accept" and "Reject" each
        // select their own button, and any other status shows the connect button. Each branch sets
        // all four buttons because a recycled row may still show the previous item's state.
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

        // A new listener is attached on each bind, so the holder's old listener is replaced rather
        // than added to.
        holder.bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time with the action "connect". The
                // callback decides what connecting means.
                call_item_click.onClick(position, "connect");

            }
        });

        // Only the finger lift opens the dialog, so one tap triggers it once rather than on both
        // down and up.
        holder.img_doctor.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                doctorsHospitalsActivity.opendilaog(datum.getImage());
            }
            // Returning true consumes every touch on the image. The row's own click listener
            // therefore does not fire for taps that start on the photo.
            return true;
        });
    }

    /**
     * Sets imgOnline visible when the current hour falls in a morning or evening session for
     * today's day group, and hides it otherwise. The morning session is tried first, and the
     * evening session only if the morning one is absent or does not match.
     */
    public void onlineCheck(AppCompatImageView imgOnline) {
        try {
            Calendar calendar = Calendar.getInstance();
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so the weekday test below covers
            // the values 2 to 6 and the final else branch is Sunday only.
            int day = calendar.get(Calendar.DAY_OF_WEEK);

            boolean isWeekday = (day >= Calendar.MONDAY && day <= Calendar.FRIDAY);

            if (isWeekday) {
                Calendar cal = Calendar.getInstance();
                // Both the start and the end must be non-empty for a session to count. With only
                // one of them set, the code falls through to the evening check.
                if (!morning_start_time1.equals("") && !morning_end_time1.equals("")) {
                    String user_conver_mst1 = AppUtils.convertTime(morning_start_time1);
                    String user_conver_met1 = AppUtils.convertTime(morning_end_time1);
                    String morning_start_time1_convert[] = user_conver_mst1.split(":");
                    String morning_end_time1_convert[] = user_conver_met1.split(":");

                    // Only the text before the first colon is parsed, so minutes are dropped. A
                    // converted start of "09:30" and end of "13:45" give the window 9:00 to 13:00.
                    if (isTimeBetweenTwoHours(Integer.parseInt(morning_start_time1_convert[0]), Integer.parseInt(morning_end_time1_convert[0]), cal)) {
                        imgOnline.setVisibility(View.VISIBLE);
                    }

                    else if (!evening_start_time1.equals("") && !evening_end_time1.equals("")) {

                        String evening_start_time1_convert = AppUtils.convertTime(evening_start_time1);
                        String evening_end_time1_convert = AppUtils.convertTime(evening_end_time1);

                        String evening_start_time1_convert1[] = evening_start_time1_convert.split(":");
                        String evening_end_time1_convert2[] = evening_end_time1_convert.split(":");
                        if (isTimeBetweenTwoHours(Integer.parseInt(evening_start_time1_convert1[0]), Integer.parseInt(evening_end_time1_convert2[0]), cal)) {
                            imgOnline.setVisibility(View.VISIBLE);

                        }
                        else {
                            imgOnline.setVisibility(View.GONE);
                        }
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else if (!evening_start_time1.equals("") && !evening_end_time1.equals("")) {
                    String evening_start_time1_convert = AppUtils.convertTime(evening_start_time1);
                    String evening_end_time1_convert = AppUtils.convertTime(evening_end_time1);

                    String evening_start_time1_convert1[] = evening_start_time1_convert.split(":");
                    String evening_end_time1_convert2[] = evening_end_time1_convert.split(":");
                    if (isTimeBetweenTwoHours(Integer.parseInt(evening_start_time1_convert1[0]), Integer.parseInt(evening_end_time1_convert2[0]), cal)) {
                        imgOnline.setVisibility(View.VISIBLE);

                    }
                    else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else {
                    imgOnline.setVisibility(View.GONE);
                }
            } else if (day == Calendar.SATURDAY) {
                // Saturday repeats the weekday logic using the suffix 2 fields.
                Calendar cal = Calendar.getInstance();
                if (!morning_start_time2.equals("") && !morning_end_time2.equals("")) {
                    String user_conver_mst1 = AppUtils.convertTime(morning_start_time2);
                    String user_conver_met1 = AppUtils.convertTime(morning_end_time2);
                    String morning_start_time1_convert[] = user_conver_mst1.split(":");
                    String morning_end_time1_convert[] = user_conver_met1.split(":");

                    if (isTimeBetweenTwoHours(Integer.parseInt(morning_start_time1_convert[0]), Integer.parseInt(morning_end_time1_convert[0]), cal)) {
                        imgOnline.setVisibility(View.VISIBLE);
                    }
                    else if (!evening_start_time2.equals("") && !evening_end_time2.equals("")) {
                        String evening_start_time1_convert = AppUtils.convertTime(evening_start_time2);
                        String evening_end_time1_convert = AppUtils.convertTime(evening_end_time2);

                        String evening_start_time1_convert1[] = evening_start_time1_convert.split(":");
                        String evening_end_time1_convert2[] = evening_end_time1_convert.split(":");
                        if (isTimeBetweenTwoHours(Integer.parseInt(evening_start_time1_convert1[0]), Integer.parseInt(evening_end_time1_convert2[0]), cal)) {
                            imgOnline.setVisibility(View.VISIBLE);

                        }
                        else {
                            imgOnline.setVisibility(View.GONE);
                        }

                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else if (!evening_start_time2.equals("") && !evening_end_time2.equals("")) {
                    String evening_start_time1_convert = AppUtils.convertTime(evening_start_time2);
                    String evening_end_time1_convert = AppUtils.convertTime(evening_end_time2);

                    String evening_start_time1_convert1[] = evening_start_time1_convert.split(":");
                    String evening_end_time1_convert2[] = evening_end_time1_convert.split(":");
                    if (isTimeBetweenTwoHours(Integer.parseInt(evening_start_time1_convert1[0]), Integer.parseInt(evening_end_time1_convert2[0]), cal)) {
                        imgOnline.setVisibility(View.VISIBLE);

                    }
                    else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else {
                    imgOnline.setVisibility(View.GONE);
                }
            } else {
                // Sunday repeats the same logic using the suffix 3 fields.
                Calendar cal = Calendar.getInstance();
                if (!morning_start_time3.equals("") && !morning_end_time3.equals("")) {
                    String user_conver_mst1 = AppUtils.convertTime(morning_start_time3);
                    String user_conver_met1 = AppUtils.convertTime(morning_end_time3);
                    String morning_start_time1_convert[] = user_conver_mst1.split(":");
                    String morning_end_time1_convert[] = user_conver_met1.split(":");

                    if (isTimeBetweenTwoHours(Integer.parseInt(morning_start_time1_convert[0]), Integer.parseInt(morning_end_time1_convert[0]), cal)) {
                        imgOnline.setVisibility(View.VISIBLE);
                    }
                    else if (!evening_start_time3.equals("") && !evening_end_time3.equals("")) {
                        String evening_start_time1_convert = AppUtils.convertTime(evening_start_time3);
                        String evening_end_time1_convert = AppUtils.convertTime(evening_end_time3);

                        String evening_start_time1_convert1[] = evening_start_time1_convert.split(":");
                        String evening_end_time1_convert2[] = evening_end_time1_convert.split(":");

                        if (isTimeBetweenTwoHours(Integer.parseInt(evening_start_time1_convert1[0]), Integer.parseInt(evening_end_time1_convert2[0]), cal)) {
                            imgOnline.setVisibility(View.VISIBLE);

                        }
                        else {
                            imgOnline.setVisibility(View.GONE);
                        }
                    } else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else if (!evening_start_time3.equals("") && !evening_end_time3.equals("")) {
                    String evening_start_time1_convert = AppUtils.convertTime(evening_start_time3);
                    String evening_end_time1_convert = AppUtils.convertTime(evening_end_time3);

                    String evening_start_time1_convert1[] = evening_start_time1_convert.split(":");
                    String evening_end_time1_convert2[] = evening_end_time1_convert.split(":");
                    if (isTimeBetweenTwoHours(Integer.parseInt(evening_start_time1_convert1[0]), Integer.parseInt(evening_end_time1_convert2[0]), cal)) {
                        imgOnline.setVisibility(View.VISIBLE);

                    }
                    else {
                        imgOnline.setVisibility(View.GONE);
                    }
                } else {
                    imgOnline.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            // Any failure, for example a converted time whose first part is not a number, is only
            // printed. imgOnline keeps whatever visibility it had before.
            e.printStackTrace();
        }

    }


    // Checks whether cal lies between the two hours of today; handles ranges that pass midnight
    boolean isTimeBetweenTwoHours(int startHour, int endHour, Calendar cal) {

        // Today's date at startHour:00, keeping the seconds and milliseconds of the moment this
        // instance is created.
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, startHour);
        startTime.set(Calendar.MINUTE, 00);

        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, endHour);
        endTime.set(Calendar.MINUTE, 00);

        // An end hour earlier than the start means the window crosses midnight, so one bound is
        // moved a day depending on which side of midnight cal lies. For start 22 and end 6, a time
        // of 23:30 is after 06:00, so the end moves to 06:00 tomorrow. A time of 02:00 is not
        // after 06:00, so the start moves to 22:00 yesterday. Both cases return true.
        if (endTime.before(startTime)) {
            if (cal.after(endTime)) {
                endTime.add(Calendar.DATE, 1);
            } else {
                startTime.add(Calendar.DATE, -1);
            }
        }

        // Both comparisons are strict, so an instant exactly on a bound counts as outside the
        // window.
        if (cal.after(startTime) && cal.before(endTime)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the bound views of one row. Its fields are package-visible so that the generated
     * binding class can assign them.
     */
    public class MyViewHolder extends BaseRecyclerAdapter<MyViewHolder, DoctorHospitalResponse.Datum>.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_doctor)
        CircularImageView img_doctor;
        @BindView(R.id.txt_doctor_name)
        AppCompatTextView txt_doctor_name;
        @BindView(R.id.txt_expertise)
        AppCompatTextView txt_expertise;
        @BindView(R.id.txt_doctor)
        AppCompatTextView txt_doctor;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;
        @BindView(R.id.txt_exp)
        AppCompatTextView txtexp;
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
         * Bound to the layout id bt_online although the field is named imgOnline.
         */
        @BindView(R.id.bt_online)
        AppCompatImageView imgOnline;

        public MyViewHolder(View view) {
            super(view);
            // Fills every annotated field through the generated binding. A missing view fails
            // here, when the holder is created.
            ButterKnife.bind(this, view);
            // The row view itself is the click target, and the holder forwards each click to the
            // adapter's listener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickLister != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter is
                // updating, and that value is passed on unchanged.
                onItemClickLister.itemClicked(view, getAdapterPosition());
            }
        }
    }

    /**
     * Receives taps on a whole row together with that row's adapter position.
     */
    public interface OnItemClickLister {
        void itemClicked(View v, int position);
    }
}
