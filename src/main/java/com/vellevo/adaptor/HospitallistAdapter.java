/*
 * Shows a list of hospitals in a RecyclerView, one card per hospital with contact details, fee and
 * a weekly timetable. onCreateViewHolder inflates item_hospital_schedule, and MyViewHolder binds
 * its views through ButterKnife. onBindViewHolder then copies one Hospital's fields and up to
 * three schedule entries into those views. A tap on a row is passed to the listener set with
 * setOnItemClickLister, if there is one.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.model.Hospital;

import java.util.ArrayList;

public class HospitallistAdapter extends RecyclerView.Adapter<HospitallistAdapter.MyViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, and the row count is read from it on
     * each call to getItemCount.
     */
    private final ArrayList<Hospital> list;
    /**
     * Used only to read the currency symbol string for the fee.
     */
    Context context;

    /**
     * Null until setOnItemClickLister is called. Until then, taps on a row do nothing.
     */
    private OnItemClickLister onItemClickLister = null;

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public HospitallistAdapter(Context context, ArrayList<Hospital> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HospitallistAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // infalte the item Layout
        return new HospitallistAdapter.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hospital_schedule, parent, false));


    }

    @Override
    public void onBindViewHolder(@NonNull HospitallistAdapter.MyViewHolder holder, int position) {

        // Each call reads from list.get(position) again, so every field shown comes from the same
        // Hospital at this position.
        holder.txt_hospital_name.setText(list.get(position).getHospital_name());
        holder.txt_hospital_address.setText(list.get(position).getAddress());
        holder.txthospital_contact.setText(list.get(position).getHospital_contact_no());
        holder.txt_email.setText(list.get(position).getHospital_email());
        // An empty fee string hides both the fee value and its label. A null fee would throw at
        // length(). With a fee of "500", the view shows the currencysymbol string followed by 500.
        if (list.get(position).getHospital_consultant_fee().length() > 0) {
            holder.txt_consultation.setText(context.getString(R.string.currencysymbol) + list.get(position).getHospital_consultant_fee());
        } else {
            // Nothing sets these views back to visible. A holder stays with one position, because
            // getItemViewType gives each position its own type.
            holder.txt_consultation.setVisibility(View.GONE);
            holder.txt_hospital_consultation.setVisibility(View.GONE);
        }
        // The schedule index decides which row of views is filled. Index 0 fills the mon_* and
        // morning views, index 1 fills the sat_* views, and every index from 2 up fills the sunday
        // views. With four entries, index 3 overwrites what index 2 wrote. An empty schedule list
        // leaves all time views as the layout defines them.
        for (int i = 0; i < list.get(position).getScheduleResponses().size(); i++) {
            if (i == 0) {
                // The flag matches "Y" in either case. Any other value, including an empty string,
                // shows "Closed" instead of the times, and a null flag throws.
                if (list.get(position).getScheduleResponses().get(i).getMorningFlag().equalsIgnoreCase("Y")) {
                    holder.txt_morning_start.setText(list.get(position).getScheduleResponses().get(i).getMorningStartTime());
                    holder.txt_morning_end.setText(list.get(position).getScheduleResponses().get(i).getMorningEndTime());
                } else {
                    holder.txt_mon_morn_close.setText("Closed");
                }
                if (list.get(position).getScheduleResponses().get(i).getEveningFlag().equalsIgnoreCase("Y")) {
                    holder.txt_mon_eve_start.setText(list.get(position).getScheduleResponses().get(i).getEveningStartTime());
                    holder.txt_mon_eve_end.setText(list.get(position).getScheduleResponses().get(i).getEveningEndTime());
                } else {
                    holder.txt_mon_eve_close.setText("Closed");
                }

            } else if (i == 1) {
                if (list.get(position).getScheduleResponses().get(i).getMorningFlag().equalsIgnoreCase("Y")) {
                    holder.txt_sat_morningstart.setText(list.get(position).getScheduleResponses().get(i).getMorningStartTime());
                    holder.txt_sat_morningend.setText(list.get(position).getScheduleResponses().get(i).getMorningEndTime());
                } else {
                    holder.txt_sat_morn_close.setText("Closed");
                }
                if (list.get(position).getScheduleResponses().get(i).getEveningFlag().equalsIgnoreCase("Y")) {
                    holder.txt_sat_evestart.setText(list.get(position).getScheduleResponses().get(i).getEveningStartTime());
                    holder.txt_sat_eve_end.setText(list.get(position).getScheduleResponses().get(i).getEveningEndTime());
                } else {
                    holder.txt_sat_eve_close.setText("Closed");
                }
            } else {

                if (list.get(position).getScheduleResponses().get(i).getMorningFlag().equalsIgnoreCase("Y")) {
                    holder.txt_sunday_mornstart.setText(list.get(position).getScheduleResponses().get(i).getMorningStartTime());
                    holder.txt_sunday_mornend.setText(list.get(position).getScheduleResponses().get(i).getMorningEndTime());
                } else {
                    holder.txt_sun_morn_close.setText("Closed");
                }
                if (list.get(position).getScheduleResponses().get(i).getEveningFlag().equalsIgnoreCase("Y")) {
                    holder.txt_sunday_evestart.setText(list.get(position).getScheduleResponses().get(i).getEveningStartTime());
                    holder.txt_sunday_eveend.setText(list.get(position).getScheduleResponses().get(i).getEveningEndTime());
                } else {
                    holder.txt_sun_eve_close.setText("Closed");
                }

            }
        }

    }

    /**
     * Returning the position makes every row its own view type. RecyclerView then hands a recycled
     * holder back only to the same position, even though onCreateViewHolder ignores viewType and
     * inflates the same layout for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class, so onClick can read the adapter's current onItemClickLister.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_hospital_name)
        AppCompatTextView txt_hospital_name;


        @BindView(R.id.txt_hospitalemail)
        AppCompatTextView txt_email;

        @BindView(R.id.txt_hospital_consultation)
        AppCompatTextView txt_hospital_consultation;

        @BindView(R.id.txthospital_contact)
        AppCompatTextView txthospital_contact;
        @BindView(R.id.txt_consultation)
        AppCompatTextView txt_consultation;

        @BindView(R.id.time)
        AppCompatTextView time;

        @BindView(R.id.txt_sun_morn_close)
        AppCompatTextView txt_sun_morn_close;

        @BindView(R.id.txt_sat_morn_close)
        AppCompatTextView txt_sat_morn_close;
        @BindView(R.id.txt_mon_eve_close)
        AppCompatTextView txt_mon_eve_close;

        @BindView(R.id.txt_sat_eve_close)
        AppCompatTextView txt_sat_eve_close;

        @BindView(R.id.txt_mon_morn_close)
        AppCompatTextView txt_mon_morn_close;
        @BindView(R.id.txt_hospital_address)
        AppCompatTextView txt_hospital_address;
        @BindView(R.id.txt_morning_start)
        AppCompatTextView txt_morning_start;
        @BindView(R.id.txt_morning_end)
        AppCompatTextView txt_morning_end;
        @BindView(R.id.txt_mon_eve_start)
        AppCompatTextView txt_mon_eve_start;
        @BindView(R.id.txt_mon_eve_end)
        AppCompatTextView txt_mon_eve_end;
        @BindView(R.id.txt_sat_morningstart)
        AppCompatTextView txt_sat_morningstart;
        @BindView(R.id.txt_sat_morningend)
        AppCompatTextView txt_sat_morningend;
        @BindView(R.id.txt_sat_evestart)
        AppCompatTextView txt_sat_evestart;
        @BindView(R.id.txt_sat_eve_end)
        AppCompatTextView txt_sat_eve_end;
        @BindView(R.id.txt_sunday_mornstart)
        AppCompatTextView txt_sunday_mornstart;
        @BindView(R.id.txt_sunday_mornend)
        AppCompatTextView txt_sunday_mornend;
        @BindView(R.id.txt_sunday_evestart)
        AppCompatTextView txt_sunday_evestart;
        @BindView(R.id.txt_sunday_eveend)
        AppCompatTextView txt_sunday_eveend;
        @BindView(R.id.txt_sun_eve_close)
        AppCompatTextView txt_sun_eve_close;
        @BindView(R.id.li_time)
        LinearLayout li_time;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs before anything else uses the fields. The click listener covers the
            // whole row view.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);


        }

        /**
         * The listener gets the row view and the adapter position at the time of the tap. That
         * position can be RecyclerView.NO_POSITION (-1) if the row is being removed or the data
         * changed since layout.
         */
        @Override
        public void onClick(View v) {
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }
    }

    /**
     * Callback for whole-row taps. The position indexes the list given to the constructor.
     */
    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }
}
