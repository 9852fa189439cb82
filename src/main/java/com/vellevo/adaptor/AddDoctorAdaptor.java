/*
 * Feeds a spinner from the connected doctors list with a hint row in front, so every spinner
 * position is one ahead of the list index. getItem returns null for the hint and the matching
 * doctor for any other row.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.vellevo.R;
import com.vellevo.model.ConnectedDoctor;

import java.util.ArrayList;

/**
 * Spinner of connected doctors to add as a second doctor. Row 0 is a "select doctor" hint that
 * stands for no second doctor; row p shows list entry p - 1.
 */
public class AddDoctorAdaptor extends BaseAdapter {
    private final ArrayList<ConnectedDoctor.Datum> list;
    private final Context context;

    public AddDoctorAdaptor(Context context, ArrayList<ConnectedDoctor.Datum> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // One extra row for the hint. An empty list still gives a count of 1, so the hint shows.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position > 0) {
            return list.get(position - 1);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers must use the position, not the id, to find the chosen
        // doctor.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the offered view is not reused, so no state from
        // an earlier row carries over.
        view = LayoutInflater.from(context).inflate(R.layout.row_add_doctor, viewGroup, false);
        AppCompatTextView txtDoctorName = view.findViewById(R.id.txt_doctor_name);
        if (position == 0) {
            txtDoctorName.setText(R.string.selectDoctor);
            // Disabled and drawn in the accent colour so the hint does not read as a real choice.
            txtDoctorName.setEnabled(false);
            txtDoctorName.setClickable(false);
            txtDoctorName.setFocusable(false);
            txtDoctorName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            txtDoctorName.setText(list.get(position - 1).getName());
            txtDoctorName.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        return view;
    }
}
