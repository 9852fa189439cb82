/*
 * Shows one empty reason field per entry of the given list, each in a row_surgery_reason row.
 * Nothing is written into a row on bind, so a row shows whatever text its recycled view last held.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.model.MenuItem;

import java.util.List;

/**
 * One reason field per surgery. The typed text stays in the row's field.
 */
public class SurgeryReasonAdapter extends RecyclerView.Adapter<SurgeryReasonAdapter.MyviewHolder> {

    List<MenuItem> surgeryreasonlist;
    Context context;

    /**
     * surgeryreasonlist only sets the row count; its items are not read.
     */
    public SurgeryReasonAdapter(List<MenuItem> mList, Context mContext) {
        this.surgeryreasonlist = mList;
        this.context = mContext;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_surgery_reason, parent, false);
        return new MyviewHolder(view);
    }

    /**
     * Binding sets no text, so a holder reused for another position still shows the text typed at
     * its earlier position.
     */
    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The row count is the list's size, so an empty list shows no rows and a null list throws
        // here.
        return surgeryreasonlist.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        EditText et_surgery_reason;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            et_surgery_reason = itemView.findViewById(R.id.et_surgery_reason);
        }
    }
}
