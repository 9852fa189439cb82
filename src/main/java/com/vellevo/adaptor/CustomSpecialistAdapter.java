package com.vellevo.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vellevo.R;
import com.vellevo.model.HospitalSpecialistListResponse;

import java.util.ArrayList;

/**
 * Feeds a spinner with a hint row followed by the specialists. Position 0 shows "Select
 * Specialist", and any position i above 0 shows the expertise of list item i-1. getItem applies
 * the same offset and returns null for the hint.
 */
public class CustomSpecialistAdapter extends BaseAdapter {

    Context context;
    ArrayList<HospitalSpecialistListResponse.Datum> list;
    LayoutInflater inflter;

    public CustomSpecialistAdapter(Context context, ArrayList<HospitalSpecialistListResponse.Datum> specialists) {
        this.context = context;
        list = specialists;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        // The extra slot is for the hint, so an empty list still gives a count of 1.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Example: spinner position 3 maps to list index 2, and position 0 gives null.
        return i > 0 ? list.get(i - 1) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HospitalSpecialistListResponse.Datum dat = null;
        if (i > 0) {
            dat=list.get(i - 1);
        }
        // The row is inflated with a null parent, so layout params on the root of
        // spinner_custom_layout are not applied, and the passed-in view is not reused.
        view = inflter.inflate(R.layout.spinner_custom_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        if (i == 0) {
            textView.setText("Select Specialist");
            textView.setEnabled(false);
            textView.setClickable(false);
            textView.setFocusable(false);
            textView.setTextColor(ContextCompat.getColor(context, R.color.lightgrey));
        } else {
            // dat is non-null for every i above 0 unless the list itself holds a null element.
            if (dat != null) {
                textView.setText(dat.getDrExpertise());
            }
            textView.setTextColor(ContextCompat.getColor(context, R.color.lightgrey));
        }
        return view;
    }
}
