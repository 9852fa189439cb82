/*
 * Shows report entries grouped by date as collapsible rows, reusing the prescription date row
 * layout. Binding sets the date and resets the row to collapsed, and tapping the date area or the
 * plus icon toggles it. Expanding builds a new ReportDateAdapter from the entry's category list
 * and shows the nested list; collapsing hides it. Unlike PrescriptionDateDetailAdapter, nothing
 * here handles taps on the inner rows.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.model.ReportListReesponse.ReportResponse;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder>
{
    Context context;
    /**
     * Backing list, held by reference. The size and per-position lookups read it on each call.
     */
    List<ReportResponse.Datum> history_list;

    public ReportAdapter(Context context, List<ReportResponse.Datum> history_list) {
        this.context = context;
        this.history_list = history_list;
    }

    @NonNull
    @Override
    public  MyViewHolder onCreateViewHolder(@NonNull  ViewGroup VG, int position) {
        // Same layout as PrescriptionDateDetailAdapter, so the holder's ids and collapse logic
        // line up with it.
        View itemView = LayoutInflater.from(VG.getContext()).inflate(R.layout.item_prescripation_date, VG, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, int position) {



        // position is the bind-time index. The click listeners below capture it, and rebinding the
        // same holder replaces them.
        ReportResponse.Datum item = history_list.get(position);
        holder.txtDate.setText(item.getDate());

        // Resetting on every bind keeps a recycled holder from showing the previous entry's
        // expanded list.
        holder.imgPlus.setVisibility(View.VISIBLE);
        holder.imgRemove.setVisibility(View.GONE);
        holder.rcvPrescripationData.setVisibility(View.GONE);

        holder.layoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility of the nested list is the only open/closed state: visible collapses,
                // while gone or invisible expands.
                if (holder.rcvPrescripationData.getVisibility() == View.VISIBLE)
                {
                    holder.rcvPrescripationData.setVisibility(View.GONE);
                    holder.imgPlus.setVisibility(View.VISIBLE);
                    holder.imgRemove.setVisibility(View.GONE);
                }
                else
                    {

                    // The layout manager and adapter are rebuilt on each expansion, so the list
                    // reflects the entry's categories at the time of the tap.
                    holder.rcvPrescripationData.setLayoutManager(new LinearLayoutManager(context));
                    holder.reportDateAdapter = new ReportDateAdapter(context,history_list.get(position).getCategory());
                    holder.rcvPrescripationData.setAdapter(holder.reportDateAdapter);

                    holder.imgPlus.setVisibility(View.GONE);
                    holder.imgRemove.setVisibility(View.VISIBLE);
                    holder.rcvPrescripationData.setVisibility(View.VISIBLE);
                    }

            }
        });

                // Repeats the date area's toggle. The plus icon shows only while collapsed, so a
                // tap here normally expands.
                holder.imgPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (holder.rcvPrescripationData.getVisibility() == View.VISIBLE) {
                            holder.rcvPrescripationData.setVisibility(View.GONE);
                            holder.imgPlus.setVisibility(View.VISIBLE);
                            holder.imgRemove.setVisibility(View.GONE);
                        } else {
                            holder.rcvPrescripationData.setLayoutManager(new LinearLayoutManager(context));
                            holder.reportDateAdapter = new ReportDateAdapter(context, history_list.get(position).getCategory());
                            holder.rcvPrescripationData.setAdapter(holder.reportDateAdapter);

                            holder.imgPlus.setVisibility(View.GONE);
                            holder.imgRemove.setVisibility(View.VISIBLE);
                            holder.rcvPrescripationData.setVisibility(View.VISIBLE);
                        }
                    }
                });
      

    }

    @Override
    public int getItemCount() {
        return history_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_date)
        AppCompatTextView txtDate;


        @BindView(R.id.img_plus)
        AppCompatImageView imgPlus;
        @BindView(R.id.img_remove)
        AppCompatImageView imgRemove;
        @BindView(R.id.layout_date)
        LinearLayout layoutDate;
        @BindView(R.id.rcv_prescripation_data)
        RecyclerView rcvPrescripationData;
        @BindView(R.id.row)
        RelativeLayout row;

        /**
         * Inner adapter from the last expansion. It is replaced on the next one and kept while
         * collapsed.
         */
        ReportDateAdapter reportDateAdapter;


        public  MyViewHolder(@NonNull  View itemView) {
            super(itemView);

            // Fills the @BindView fields via ReportAdapter$MyViewHolder_ViewBinding, so they are
            // null before this line.
            ButterKnife.bind(this, itemView);
        }
    }
}
