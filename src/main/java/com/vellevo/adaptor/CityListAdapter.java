package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.vellevo.R;
import com.vellevo.model.CityResponse;

import java.util.List;

/**
 * Spinner adapter whose first row is a disabled "select city" hint, followed by the cities. Row p
 * shows cityList entry p - 1, the offset the callers' listeners apply.
 */
public class CityListAdapter extends BaseAdapter {
    private final List<CityResponse.Datum> cityList;
    private Context context;

    public CityListAdapter(Context context, List<CityResponse.Datum> cityList) {
        this.context = context;
        this.cityList = cityList;
    }

    @Override
    public int getCount() {
        // One extra row for the hint, so an empty list still shows it.
        return cityList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position > 0) {
            return cityList.get(position - 1);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_city_list, viewGroup, false);
        AppCompatTextView spinnerItemTV = itemView.findViewById(R.id.tvSpinnerSecItem);
        if (position == 0) {
            spinnerItemTV.setText(R.string.select_city);
            // The hint row is disabled and drawn in the accent colour so it does not look like a
            // real choice.
            spinnerItemTV.setEnabled(false);
            spinnerItemTV.setClickable(false);
            spinnerItemTV.setFocusable(false);
            spinnerItemTV.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            spinnerItemTV.setText(cityList.get(position - 1).getName());
            spinnerItemTV.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        return itemView;
    }
}
