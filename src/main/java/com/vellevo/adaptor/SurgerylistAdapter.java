/*
 * Shows the surgery rows of a saved form, one per entry in surgerylist, each filled from
 * surgicalModelArrayList at the same position. Each bind builds a spinner adapter over
 * SurgerypartAdapter.surgen_part and selects the stored body part. It then writes the stored date
 * and reason into the row's views and sends date taps to SurgerypartAdapter.openDatePicker with
 * the calendar the adapter holds.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.model.SurgicalModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The surgery rows of a saved form: the same row as SurgerypartAdapter, filled in from the
 * surgical entry at the same position (date, body part and reason), and still editable.
 */
public class SurgerylistAdapter extends RecyclerView.Adapter<SurgerylistAdapter.MyviewHolder> {

    List<Integer> surgerylist;
    Context context;
    ArrayList<SurgicalModel> surgicalModelArrayList;
    Calendar calendar;

    /**
     * surgerylist sets the row count and holds one entry per surgical model.
     */
    public SurgerylistAdapter(List<Integer> mList, Context mContext, ArrayList<SurgicalModel> surgicalModelArrayList) {
        // The calendar is taken once here and never changed, so the picker opens on the day the
        // adapter was created, not on the day of the tap.
        this.calendar = Calendar.getInstance();
        this.surgerylist = mList;
        this.context = mContext;
        this.surgicalModelArrayList = surgicalModelArrayList;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_surgery, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyviewHolder holder, int position) {
        // surgicalModelArrayList needs at least as many entries as surgerylist; a shorter list
        // makes this get throw IndexOutOfBoundsException for the last rows.
        SurgicalModel surgicalModel = surgicalModelArrayList.get(position);

        ArrayAdapter<String> partAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, SurgerypartAdapter.surgen_part);
        partAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.sp_surgery_part.setAdapter(partAdapter);
        // A stored body part that is not in the list leaves the spinner on "Select".
        for (int i = 0; i < SurgerypartAdapter.surgen_part.length; i++) {
            // The match ignores case: a stored "Left Knee" selects index 9, "left knee", and the
            // loop stops at the first match. A null stored part matches nothing.
            if (SurgerypartAdapter.surgen_part[i].equalsIgnoreCase(surgicalModel.getSurgicalBody())) {
                holder.sp_surgery_part.setSelection(i);
                break;
            }
        }

        // These set the views from the model on every bind, so text typed into a row is replaced
        // by the stored values whenever that row is bound again. Edits stay only in the views.
        holder.tv_surgeri_date.setText(surgicalModel.getSurgicalDate());
        holder.et_surgery_reason.setText(surgicalModel.getSurgicalReson());

        holder.tv_surgeri_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurgerypartAdapter.openDatePicker(context, calendar, holder.tv_surgeri_date);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from surgerylist, not from surgicalModelArrayList.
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
        }
    }
}
