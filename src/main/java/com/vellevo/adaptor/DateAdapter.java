/*
 * Renders one date field per entry in a list of MenuItem, using the list only for its size.
 * Tapping a row's text opens a DatePickerDialog that starts on the adapter's creation date and
 * cannot go past the present moment. The picked date is written back into that row's text view as
 * yyyy-MM-dd. Picked dates live only in the views, not in the list.
 */
package com.vellevo.adaptor;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.MyviewHolder> {

    List<MenuItem> datelist;
    Context context;
    /**
     * Captured once at construction, so the picker opens on the date the adapter was created
     * rather than the date of the tap.
     */
    Calendar calendar;


    public DateAdapter(List<MenuItem> mList, Context mContect) {
        this.calendar = Calendar.getInstance();
        this.datelist = mList;
        this.context = mContect;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_raw_date, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder holder, int position) {
        // Nothing depends on position, so each row starts with whatever text the layout or its
        // previous recycled use left.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "hello", Toast.LENGTH_SHORT).show();



                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar calendar1 = Calendar.getInstance();
                        // month is zero-based, as Calendar expects, so March arrives as 2; the
                        // time of day stays at the current time, and the date-only format drops
                        // it.
                        calendar1.set(year,month,dayOfMonth);
                        String dateFinal = sdf.format(calendar1.getTime());
                        holder.textView.setText(dateFinal);
                    }
                }, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));

                // The maximum date is now, so future days are disabled; past dates have no lower
                // limit.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();

            }
        });

    }

    @Override
    public int getItemCount() {
        return datelist.size();
    }


    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            // tv_surgeri_date must exist in item_raw_date, or textView is null and setting its
            // click listener during binding throws.
            textView = (TextView)itemView.findViewById(R.id.tv_surgeri_date);
        }
    }
}
