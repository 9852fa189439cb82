/*
 * Recycler adapter that shows a paged list of doctors (name, address, expertise and photo) and
 * reports taps on a row or on the photo. The list is handed to LoadMoreRecyclerAdapter, and
 * onBindHolder reads each row back through getList(). Rows are inflated in onCreateHolder and
 * bound to their views by ButterKnife inside MyViewHolder. A row tap goes to the optional
 * OnItemClickLister, and releasing a touch on the photo asks the owning DoctorFragment to open a
 * dialog for that image URL. onlineCheck shows or hides an online badge by matching the current
 * hour against per-day morning and evening hour windows stored in this adapter.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellevo.R;
import com.vellevo.fragment.DoctorFragment;
import com.vellevo.model.DoctorDictionary;
import com.vellevo.model.DoctorsListResponse;
import com.vellevo.pagination.BaseRecyclerAdapter;
import com.vellevo.pagination.LoadMoreRecyclerAdapter;
import com.vellevo.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DoctorDictionareAdapter extends LoadMoreRecyclerAdapter<DoctorDictionareAdapter.MyViewHolder, DoctorsListResponse.Datum> {
    private RadioButton selectedRadioButton;
    /**
     * Null until setOnItemClickLister is called; row taps are dropped while it is null.
     */
    private OnItemClickLister onItemClickLister = null;
    Context context;
    ArrayList<DoctorDictionary.Datum> list;
    DoctorFragment doctorFragment;
    /**
     * Schedule times read by onlineCheck: suffix 1 is used Monday to Friday, 2 on Saturday and 3
     * on any other day. An empty string means that slot has no window and is skipped.
     */
    String working_week_start_day1 = "", working_week_start_day2 = "", working_week_start_day3 = "", morning_start_time1 ="", morning_start_time2 = "",morning_start_time3 = "", morning_end_time1 = "",morning_end_time2 = "", morning_end_time3 = "",evening_start_time1 = "",evening_start_time2 = "",evening_start_time3 = "",
            evening_end_time1 = "",evening_end_time2 = "",evening_end_time3 = "";

    /**
     * The list is passed to the base class, which owns it; onBindHolder reads rows via getList(),
     * not via the list field.
     */
    public DoctorDictionareAdapter(Context context, ArrayList<DoctorsListResponse.Datum> list, DoctorFragment doctorFragment) {
        super(list);
        this.context = context;
        this.doctorFragment = doctorFragment;

    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still used for layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor, parent, false));
    }

    @Override
    public void onBindHolder(MyViewHolder holder, int position) {
        // position indexes the base class list, so it must be within getList() bounds.
        DoctorsListResponse.Datum datum = getList().get(position);

        holder.txtHospitalName.setText(datum.getName());
        holder.txtAddress.setText(datum.getAddress());
        holder.txt_expertise.setText(datum.getExpertise());
        // Glide ties the load to this image view, so when a recycled row is rebound, the earlier
        // request for that view is replaced.
        Glide.with(context).load(datum.getImage()).into(holder.img_patient);

        // A new listener is set on every bind, so a recycled row always opens the image of the
        // datum it currently shows. Returning true consumes every touch event on the photo, so
        // only ACTION_UP opens the dialog and the touch does not reach the row's click listener.
        holder.img_patient.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                doctorFragment.opendilaog(datum.getImage());
            }
            return true;
        });

    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * Receives the clicked row view and its adapter position.
     */
    public interface OnItemClickLister {
        void itemClicked(View v, int pos);
    }

    /**
     * Holder for one doctor row; it acts as its own click listener for the whole row.
     */
    public class MyViewHolder extends
            BaseRecyclerAdapter<MyViewHolder, DoctorDictionary.Datum>.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_hospital_name)
        AppCompatTextView txtHospitalName;
        @BindView(R.id.txt_address)
        AppCompatTextView txtAddress;
        @BindView(R.id.img_patient)
        AppCompatImageView img_patient;
        @BindView(R.id.txt_expertise)
        AppCompatTextView txt_expertise;
        @BindView(R.id.bt_online)
        AppCompatImageView imgOnline;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding must run before any field is used; it fills the @BindView fields from
            // itemView.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickLister != null) {
                // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or data changes are pending; the value is forwarded as is.
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }
    }

    /**
     * Slot order is morning first, then evening: the badge becomes VISIBLE if the current time
     * falls inside a non-empty morning window, otherwise inside a non-empty evening window.
     * Otherwise it is set to GONE.
     */
    public void onlineCheck(AppCompatImageView in_online){
        int day = 0;
        try {

        Calendar cal = Calendar.getInstance();

            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so MONDAY..FRIDAY is the range
            // 2..6.
            day = cal.get(Calendar.DAY_OF_WEEK);
            if (day >= Calendar.MONDAY && day <= Calendar.FRIDAY) { // Monday to Friday
                Calendar calendar = Calendar.getInstance();

                if (!morning_start_time1.equals("") && !morning_end_time1.equals("")) {

                    // Only the hour, the text before the first colon of the converted value, is
                    // used and minutes are dropped. For example, a converted value of "09:30"
                    // gives start_time 9, so the window opens at 09:00.
                    String morning_start_time_true1 = AppUtils.convertTime(morning_start_time1);
                    String morning_end_time_true1 = AppUtils.convertTime(morning_end_time1);

                    String[] start_end = morning_start_time_true1.split(":");
                    String[] end_split = morning_end_time_true1.split(":");
                    int start_time = Integer.parseInt(start_end[0]);
                    int end_time = Integer.parseInt(end_split[0]);

                    if (isTimeBetweenTwoHours(start_time,end_time,calendar)){
                        in_online.setVisibility(View.VISIBLE);
                    }else if (!evening_start_time1.equals("") && !evening_end_time1.equals("")){
                        String evening_start_time_true1 = AppUtils.convertTime(evening_start_time1);
                        String evening_end_time_true1 = AppUtils.convertTime(evening_end_time1);
                        String[] start_end_evening = evening_start_time_true1.split(":");
                        String[] end_split_evening = evening_end_time_true1.split(":");
                        int start_time_evening = Integer.parseInt(start_end_evening[0]);
                        int end_time_evening = Integer.parseInt(end_split_evening[0]);
                        if (isTimeBetweenTwoHours(start_time_evening,end_time_evening,calendar)){
                            in_online.setVisibility(View.VISIBLE);
                        }else {
                            in_online.setVisibility(View.GONE);
                        }
                    }else {
                        in_online.setVisibility(View.GONE);
                    }

                }else if (!evening_start_time1.equals("") && !evening_end_time1.equals("")){

                    String evening_start_time_true1 = AppUtils.convertTime(evening_start_time1);
                    String evening_end_time_true1 = AppUtils.convertTime(evening_end_time1);
                    String[] start_end_evening = evening_start_time_true1.split(":");
                    String[] end_split_evening = evening_end_time_true1.split(":");
                    int start_time_evening = Integer.parseInt(start_end_evening[0]);
                    int end_time_evening = Integer.parseInt(end_split_evening[0]);
                    if (isTimeBetweenTwoHours(start_time_evening,end_time_evening,calendar)){
                        in_online.setVisibility(View.VISIBLE);
                    }else {
                        in_online.setVisibility(View.GONE);
                    }

                }else {
                    in_online.setVisibility(View.GONE);
                }

            } else if (day==Calendar.SATURDAY){

                Calendar calendar = Calendar.getInstance();

                if (!morning_start_time2.equals("") && !morning_end_time2.equals("")) {

                    String morning_start_time_true2 = AppUtils.convertTime(morning_start_time2);
                    String morning_end_time_true2 = AppUtils.convertTime(morning_end_time2);

                    String[] start_end2 = morning_start_time_true2.split(":");
                    String[] end_split2 = morning_end_time_true2.split(":");
                    int start_time2 = Integer.parseInt(start_end2[0]);
                    int end_time2 = Integer.parseInt(end_split2[0]);
                    if (isTimeBetweenTwoHours(start_time2,end_time2,calendar)){
                        in_online.setVisibility(View.VISIBLE);
                    }else if (!evening_start_time2.equals("") && !evening_end_time2.equals("")){
                        String evening_start_time_true2 = AppUtils.convertTime(evening_start_time2);
                        String evening_end_time_true2 = AppUtils.convertTime(evening_end_time2);

                        String[] start_end_evening2 = evening_start_time_true2.split(":");
                        String[] end_split_evening2 = evening_end_time_true2.split(":");
                        int start_time_evening2 = Integer.parseInt(start_end_evening2[0]);
                        int end_time_evening2 = Integer.parseInt(end_split_evening2[0]);
                        if (isTimeBetweenTwoHours(start_time_evening2,end_time_evening2,calendar)){
                            in_online.setVisibility(View.VISIBLE);
                        }else {
                            in_online.setVisibility(View.GONE);
                        }
                    }else {
                        in_online.setVisibility(View.GONE);
                    }

                }else if (!evening_start_time2.equals("") && !evening_end_time2.equals("")){

                    String evening_start_time_true2 = AppUtils.convertTime(evening_start_time2);
                    String evening_end_time_true2 = AppUtils.convertTime(evening_end_time2);

                    String[] start_end_evening2 = evening_start_time_true2.split(":");
                    String[] end_split_evening2 = evening_end_time_true2.split(":");
                    int start_time_evening2 = Integer.parseInt(start_end_evening2[0]);
                    int end_time_evening2 = Integer.parseInt(end_split_evening2[0]);
                    if (isTimeBetweenTwoHours(start_time_evening2,end_time_evening2,calendar)){
                        in_online.setVisibility(View.VISIBLE);
                    }else {
                        in_online.setVisibility(View.GONE);
                    }

                }else {
                    in_online.setVisibility(View.GONE);
                }

            }else {
                Calendar calendar = Calendar.getInstance();
                if (!morning_start_time3.equals("") && !morning_end_time3.equals("")) {
                    String morning_start_time_true3 = AppUtils.convertTime(morning_start_time3);
                    String morning_end_time_true3 = AppUtils.convertTime(morning_end_time3);
                    String[] start_end3 = morning_start_time_true3.split(":");
                    String[] end_split3 = morning_end_time_true3.split(":");
                    int start_time3 = Integer.parseInt(start_end3[0]);
                    int end_time3 = Integer.parseInt(end_split3[0]);
                    if (isTimeBetweenTwoHours(start_time3,end_time3,calendar)){
                        in_online.setVisibility(View.VISIBLE);
                    }else if (!evening_start_time3.equals("") && !evening_end_time3.equals("")){

                        String evening_start_time_true3 = AppUtils.convertTime(evening_start_time3);
                        String evening_end_time_true3 = AppUtils.convertTime(evening_end_time3);
                        String[] start_end_evening3 = evening_start_time_true3.split(":");
                        String[] end_split_evening3 = evening_end_time_true3.split(":");
                        int start_time_evening3 = Integer.parseInt(start_end_evening3[0]);
                        int end_time_evening3 = Integer.parseInt(end_split_evening3[0]);
                        if (isTimeBetweenTwoHours(start_time_evening3,end_time_evening3,calendar)){
                            in_online.setVisibility(View.VISIBLE);
                        }else {
                            in_online.setVisibility(View.GONE);
                        }
                    }else {
                        in_online.setVisibility(View.GONE);
                    }

                }else if (!evening_start_time3.equals("") && !evening_end_time3.equals("")){

                    String evening_start_time_true3 = AppUtils.convertTime(evening_start_time3);
                     String evening_end_time_true3 = AppUtils.convertTime(evening_end_time3);
                    String[] start_end_evening3 = evening_start_time_true3.split(":");
                    String[] end_split_evening3 = evening_end_time_true3.split(":");
                    int start_time_evening3 = Integer.parseInt(start_end_evening3[0]);
                    int end_time_evening3 = Integer.parseInt(end_split_evening3[0]);
                    if (isTimeBetweenTwoHours(start_time_evening3,end_time_evening3,calendar)){
                        in_online.setVisibility(View.VISIBLE);
                    }else {
                        in_online.setVisibility(View.GONE);
                    }
                    
                }else {
                    in_online.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both bounds are built on today's date at the given hour with minute 0 and are compared
     * against calendar with strict before/after checks. Example: 9 to 17 with calendar at 12:15
     * gives true.
     */
    boolean isTimeBetweenTwoHours(int initialHour, int finalHour, Calendar calendar) {

        Calendar initialTime = Calendar.getInstance();
        initialTime.set(Calendar.HOUR_OF_DAY, initialHour);
        initialTime.set(Calendar.MINUTE, 0);

        Calendar finalTime = Calendar.getInstance();
        finalTime.set(Calendar.HOUR_OF_DAY, finalHour);
        finalTime.set(Calendar.MINUTE, 0);

        // range crosses midnight: shift one end by a day
        if (finalTime.before(initialTime)) {
            if (calendar.after(finalTime))
                finalTime.add(Calendar.DATE, 1);
            else
                initialTime.add(Calendar.DATE, -1);
        }

        // Both checks are strict, so a time exactly on either bound counts as outside.
        return (calendar.after(initialTime) && calendar.before(finalTime));
    }

    /**
     * Delegates unchanged, leaving the choice of view type to the base adapter.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
