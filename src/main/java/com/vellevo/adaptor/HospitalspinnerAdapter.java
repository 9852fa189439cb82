/*
 * Supplies a hospital picker to a spinner-style AdapterView, with a fixed prompt row placed in
 * front of the wishlist hospitals. getCount reports one more than the list size, and getView
 * shifts the index by one to reach the data. Index 0 is drawn as a disabled accent-coloured
 * prompt, and the other rows show hospital names in black.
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
import com.vellevo.model.WishlistResponse;

import java.util.ArrayList;

public class HospitalspinnerAdapter extends BaseAdapter {
    private final ArrayList<WishlistResponse.Datum> hospitallist;
    private final Context context;

    public HospitalspinnerAdapter(Context context, ArrayList<WishlistResponse.Datum> hospitalList) {
        this.context = context;
        this.hospitallist = hospitalList;
    }

    @Override
    public int getCount() {
        // The extra 1 is the prompt row. For example, 2 hospitals give 3 rows: row 0 is the
        // prompt, and rows 1 and 2 map to list items 0 and 1.
        return hospitallist.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // No row object is returned, so callers must map a selected index i back to
        // hospitallist.get(i - 1) themselves.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // For i greater than 0 the data index is i - 1. If that lookup fails, the exception is
        // swallowed and hospital stays null, so the row keeps the layout's default text.
        WishlistResponse.Datum hospital = null;
        try {
            if (i > 0) {
                hospital = hospitallist.get(i - 1);
            }
        } catch (Exception ignored) {
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call, and the view passed in is not reused.
        view = inflater.inflate(R.layout.spinner_list, viewGroup, false);
        AppCompatTextView itemList = (AppCompatTextView) view.findViewById(R.id.tvSpinnerSecItem);
        // The prompt row is made non-clickable and non-focusable, so it cannot be picked as a
        // hospital.
        if (i == 0) {
            itemList.setText(R.string.selecthospital);
            itemList.setEnabled(false);
            itemList.setClickable(false);
            itemList.setFocusable(false);
            itemList.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            if (hospital != null)
                itemList.setText(hospital.getHospitalName());
            itemList.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        return view;
    }
}
