/*
 * Adapts a list of strings to a spinner, one row per string and no hint row, so positions equal
 * list indices. Each row's id is its position. A row the widget offers for reuse is kept, and only
 * its text is reset.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.vellevo.R;

import java.util.ArrayList;

/**
 * Spinner of plain strings. Each row shows its string, and getItem returns it, so a spinner's
 * getSelectedItem().toString() gives the chosen text.
 */
public class CustomListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> list;

    public CustomListAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no view is offered for reuse. A reused row just gets new text
            // below.
            convertView = LayoutInflater.from(context).inflate(R.layout.row_custom_list, parent, false);
        }
        AppCompatTextView txtItem = convertView.findViewById(R.id.txt_item);
        txtItem.setText(list.get(i));
        return convertView;
    }
}
