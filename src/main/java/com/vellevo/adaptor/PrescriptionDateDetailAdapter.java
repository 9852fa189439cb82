/*
 * Shows a list of dated entries, each a collapsible row whose nested list holds that date's
 * prescription categories. Binding fills the date text and resets the row to collapsed, and
 * tapping the date area or the plus icon toggles it. Expanding builds a fresh inner
 * PrescripationDataAdapter from the entry's category list, hooks its item taps to open
 * PrescriptionDetailsActivity, and reveals the nested list; collapsing only hides it. The open or
 * closed state lives solely in the views' visibility, so a rebound holder always starts closed.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.content.Intent;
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
import com.vellevo.activity.PrescriptionDetailsActivity;
import com.vellevo.model.PrescripationListResponse.CategoryList;
import com.vellevo.model.PrescripationListResponse.PrescripationDateModel;

import java.util.List;

public class PrescriptionDateDetailAdapter extends RecyclerView.Adapter<PrescriptionDateDetailAdapter.MyViewHolder>
{
    Context context;
    /**
     * Backing list, held by reference. getItemCount and every position lookup read it directly, so
     * changes to it need a matching notify call on this adapter.
     */
    List<PrescripationDateModel.Datum> history_list;

    public PrescriptionDateDetailAdapter(Context context, List<PrescripationDateModel.Datum> history_list) {
        this.context = context;
        this.history_list = history_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull  ViewGroup VG, int position) {
        // The parent is passed only for layout parameters (attach is false), because RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(VG.getContext()).inflate(R.layout.item_prescripation_date, VG, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, int position) {


        PrescripationDateModel.Datum item = history_list.get(position);
        holder.txtDate.setText(item.getDate());

            // Each bind shows the row collapsed, with the plus icon.
            holder.imgPlus.setVisibility(View.VISIBLE);
            holder.imgRemove.setVisibility(View.GONE);
            holder.rcvPrescripationData.setVisibility(View.GONE);

        // The nested list's visibility is the open/closed flag: visible means collapse, anything
        // else means build and expand. The position captured here is the one this holder was bound
        // for.
        holder.layoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.rcvPrescripationData.getVisibility() == View.VISIBLE)
                {
                    holder.rcvPrescripationData.setVisibility(View.GONE);
                    holder.imgPlus.setVisibility(View.VISIBLE);
                    holder.imgRemove.setVisibility(View.GONE);
                }
                else
                    {

                    // A new layout manager and inner adapter are made on every expansion, so an
                    // entry's categories are read fresh each time it opens.
                    holder.rcvPrescripationData.setLayoutManager(new LinearLayoutManager(context));
                    holder.prescripationDataAdapter = new  PrescripationDataAdapter(context,history_list.get(position).getCategory());
                    // The click hook must get the same category list the inner adapter shows,
                    // because the inner position indexes into it.
                    openDetailsOnRowClick(holder.prescripationDataAdapter, history_list.get(position).getCategory());
                    holder.rcvPrescripationData.setAdapter(holder.prescripationDataAdapter);

                    holder.imgPlus.setVisibility(View.GONE);
                    holder.imgRemove.setVisibility(View.VISIBLE);
                    holder.rcvPrescripationData.setVisibility(View.VISIBLE);
                    }

            }
        });

        // Same toggle as the date area. While the rows stay in step, the plus icon is visible only
        // when collapsed, so a tap on it normally expands.
        holder.imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (holder.rcvPrescripationData.getVisibility() == View.VISIBLE)
                {
                    holder.rcvPrescripationData.setVisibility(View.GONE);
                    holder.imgPlus.setVisibility(View.VISIBLE);
                    holder.imgRemove.setVisibility(View.GONE);
                }
                else
                     {
                        holder.rcvPrescripationData.setLayoutManager(new LinearLayoutManager(context));
                        holder.prescripationDataAdapter = new  PrescripationDataAdapter(context,history_list.get(position).getCategory());
                        openDetailsOnRowClick(holder.prescripationDataAdapter, history_list.get(position).getCategory());
                        holder.rcvPrescripationData.setAdapter(holder.prescripationDataAdapter);

                        holder.imgPlus.setVisibility(View.GONE);
                        holder.imgRemove.setVisibility(View.VISIBLE);
                        holder.rcvPrescripationData.setVisibility(View.VISIBLE);
                    }
            }
        });


    }

    /**
     * A prescription row's own tap (its file opens from the row's content) opens its details.
     */
    private void openDetailsOnRowClick(PrescripationDataAdapter adapter, List<CategoryList> categories) {
        // For example, a tap on inner row 2 sends the id and redeem flag of categories.get(2) as
        // the "Id" and "ISREDEEM" extras. FLAG_ACTIVITY_NEW_TASK lets startActivity run when the
        // stored context is not an Activity.
        adapter.setOnItemClickLister((view, position) -> context.startActivity(new Intent(context, PrescriptionDetailsActivity.class)
                .putExtra("Id", categories.get(position).getId())
                .putExtra("ISREDEEM", categories.get(position).getIsRedeemed())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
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
         * Inner adapter for the expanded list. It is replaced on each expansion and left in place
         * after collapsing.
         */
        PrescripationDataAdapter prescripationDataAdapter;


        public  MyViewHolder(@NonNull  View itemView) {
            super(itemView);

            // Fills the @BindView fields through the matching ViewBinding class, so they are
            // usable only after this line.
            ButterKnife.bind(this, itemView);
        }
    }
}
