/*
 * Supplies spinner rows backed by a list of CountryListResponse.Datum. The count and getItem
 * follow that list, while each row view shows the fixed text "India".
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.vellevo.R;
import com.vellevo.model.CountryListResponse;

import java.util.List;

public class CountryListAdapter extends BaseAdapter {
    private Context context;
    private final List<CountryListResponse.Datum> countryList;


    public CountryListAdapter(Context context,  List<CountryListResponse.Datum> countryList) {
        this.context = context;
        this.countryList = countryList;
    }

    @Override
    public int getCount() {
        return countryList.size();
    }

    @Override
    public Object getItem(int i) {
        return countryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call; the recycled convertView that is passed in is not
        // reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.spinner_list, parent, false);
        AppCompatTextView tvSpinnerSecItem =  convertView.findViewById(R.id.tvSpinnerSecItem);
         tvSpinnerSecItem.setText("India");
        return convertView;
    }
}
