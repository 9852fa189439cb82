/*
 * Holds an editable surgery row for each entry of surgerylist: a date field, a body-part spinner
 * over surgen_part and a reason field. Each holder's constructor adds watchers that copy every
 * change of the date and reason text into dates and reasons, keyed by adapter position.
 * onBindViewHolder writes those saved values back, so the typed text follows its position when
 * views are recycled.
 */
package com.vellevo.adaptor;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * One row per surgery: a date picked from a calendar, the body part from a spinner and a reason.
 * The values live in the row views, which the form reads back by position when it is sent.
 */
public class SurgerypartAdapter extends RecyclerView.Adapter<SurgerypartAdapter.MyviewHolder> {

    /**
     * Position 0 is the "Select" prompt; the others are the body parts the form offers.
     */
    static final String[] surgen_part = {"Select", "head", "neck", "upper back", "mid back", "lower back", "hips", "left leg", "right leg",
            "left knee", "right knee", "left foot", "right foot", "left arm", "right arm", "left hand",
            "right hand", "organs"};

    List<Integer> surgerylist;
    Context context;
    Calendar calendar;
    /**
     * Date text by adapter position. A row that was never edited has no entry and is bound as an
     * empty string.
     */
    private final SparseArray<String> dates = new SparseArray<>();
    /**
     * Reason text by adapter position, filled the same way as dates.
     */
    private final SparseArray<String> reasons = new SparseArray<>();

    /**
     * surgerylist only sets the row count; its values are not read.
     */
    public SurgerypartAdapter(List<Integer> mList, Context mContext) {
        this.calendar = Calendar.getInstance();
        this.surgerylist = mList;
        this.context = mContext;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_surgery, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder holder, int position) {
        ArrayAdapter<String> partAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, surgen_part);
        partAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.sp_surgery_part.setAdapter(partAdapter);
        // Restores what was set at this position before the holder was recycled. A position with
        // no entry gets an empty string, which clears text left over from the holder's previous
        // row.
        holder.tv_surgeri_date.setText(dates.get(position, ""));
        holder.et_surgery_reason.setText(reasons.get(position, ""));

        holder.tv_surgeri_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked day is written into the text view, and that view's watcher then
                // records it in dates.
                openDatePicker(context, calendar, holder.tv_surgeri_date);
            }
        });
    }

    /**
     * Opens a calendar on the given date and writes the chosen day into textView as yyyy-MM-dd.
     * Days after today cannot be chosen.
     */
    static void openDatePicker(Context context, Calendar calendar, final TextView textView) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, as Calendar's do, so the values go straight to set
                // without adjustment; the MM pattern prints month 0 as 01.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar chosen = Calendar.getInstance();
                chosen.set(year, month, dayOfMonth);
                textView.setText(sdf.format(chosen.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Builds a watcher that stores the field's whole text in values under the holder's adapter
     * position after each change. The position is read when the change happens, not when the
     * watcher is made, because the holder is reused for other positions. A change made while the
     * holder has no position is dropped.
     */
    private TextWatcher storeTo(final SparseArray<String> values, final RecyclerView.ViewHolder holder) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    values.put(p, s.toString());
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return surgerylist.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView tv_surgeri_date;
        Spinner sp_surgery_part;
        EditText et_surgery_reason;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            tv_surgeri_date = itemView.findViewById(R.id.tv_surgeri_date);
            sp_surgery_part = itemView.findViewById(R.id.sp_surgery_part);
            et_surgery_reason = itemView.findViewById(R.id.et_surgery_reason);
            // The watchers are added once per holder here rather than on each bind, so each field
            // has exactly one.
            tv_surgeri_date.addTextChangedListener(storeTo(dates, this));
            et_surgery_reason.addTextChangedListener(storeTo(reasons, this));
        }
    }
}
