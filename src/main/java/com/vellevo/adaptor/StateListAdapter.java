/*
 * Backs a spinner of states whose first entry is a disabled prompt rather than a state. getCount,
 * getItem and getView all shift positions by one, so position n shows stateList item n-1. Position
 * 0 shows the select_state string in the accent colour.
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
import com.vellevo.model.StateApiREsponse;

import java.util.List;

public class StateListAdapter extends BaseAdapter {
    private final List<StateApiREsponse.Datum> stateList;
    private Context context;

    public StateListAdapter(Context context, List<StateApiREsponse.Datum> stateList) {
        this.context = context;
        this.stateList = stateList;
    }

    @Override
    public int getCount() {
        // One extra slot is added for the prompt, so an empty list still yields a count of 1.
        return stateList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns null, so callers must check for it before casting. For example,
        // position 3 returns stateList.get(2).
        return position > 0 ? stateList.get(position - 1) : null;
    }

    @Override
    public long getItemId(int i) {
        // All rows share id 0, so ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Position 0 is the "select state" hint; real items are shifted by one
        StateApiREsponse.Datum userResponse = null;
        try {
            if (position > 0) {
                userResponse = stateList.get(position-1);
            }
        } catch (Exception e) {

        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.spinner_list, viewGroup, false);
        AppCompatTextView spinnerItemTV = (AppCompatTextView) itemView.findViewById(R.id.tvSpinnerSecItem);
        // The prompt row is disabled, not clickable and not focusable, so it appears inert. Real
        // rows get black text instead.
        if (position == 0) {
            spinnerItemTV.setText(R.string.select_state);
            spinnerItemTV.setEnabled(false);
            spinnerItemTV.setClickable(false);
            spinnerItemTV.setFocusable(false);
            spinnerItemTV.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            // userResponse stays null if the list access above threw, and in that case the label
            // keeps its layout default text.
            if (userResponse != null)
                spinnerItemTV.setText(userResponse.getName());
            spinnerItemTV.setTextColor(ContextCompat.getColor(context, R.color.black));

        }
        return itemView;
    }
}
