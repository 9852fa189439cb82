/*
 * Shows a list of doctor notes, one row per entry, each showing that note's comment text. The
 * adapter reads the list it was given on every call, so changes to that list appear only after the
 * RecyclerView is notified.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.model.DoctorNotes;

import java.util.ArrayList;

public class DoctorNoteAdapter extends RecyclerView.Adapter<DoctorNoteAdapter.MyViewHolder> {

    Context context;
    /**
     * Not copied, so the caller and this adapter share the same list.
     */
    ArrayList<DoctorNotes.Datum> list;

    public DoctorNoteAdapter(Context context, ArrayList<DoctorNotes.Datum> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DoctorNoteAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because the RecyclerView adds it itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_note, parent, false));
    }

    @Override
    public void onBindViewHolder(DoctorNoteAdapter.MyViewHolder holder, final int position) {
        // position must be below list.size(), which getItemCount reports.
        DoctorNotes.Datum data = list.get(position);
        holder.txtNote.setText(data.getComment());

    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so callers pass an empty list when there are no notes.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_note)
        AppCompatTextView txtNote;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills txtNote from the inflated row before any bind can use it.
            ButterKnife.bind(this, itemView);
        }
    }
}
