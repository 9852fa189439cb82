/*
 * Lists laboratory report entries from item_lab_report, each with name, address, price and date.
 * Two buttons per row open FullImageActivity with a "URL" extra. One passes the prescription URL
 * and the other the laboratory report URL. Row-body taps go to the listener set by
 * setOnItemClickLister, with the adapter position; while no listener is set they do nothing.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.activity.FullImageActivity;
import com.vellevo.model.LaboratoryPrice_Response;

import java.util.ArrayList;

public class Laboratory_ReportAdaptor extends RecyclerView.Adapter<Laboratory_ReportAdaptor.MyViewHolder> {

    /**
     * Same Datum type as the price list, read here for its report URL instead of the price image.
     */
    private final ArrayList<LaboratoryPrice_Response.Datum> list;
    Context context;

    /**
     * Uses LabAdapter's listener interface rather than this class's own OnItemClickLister.
     */
    private LabAdapter.OnItemClickLister onItemClickLister = null;


    public Laboratory_ReportAdaptor(Context context, ArrayList<LaboratoryPrice_Response.Datum> list) {
        this.context = context;
        this.list = list;
    }



    public void setOnItemClickLister(LabAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lab_report, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_laboratory_name.setText(list.get(position).getLaboratoriesName());
        holder.txt_address.setText(list.get(position).getLaboratoriesAddress());
        // The price is concatenated without a check, so a null price shows "₹null" and an empty
        // one shows just "₹".
        holder.txt_total.setText("₹"+list.get(position).getPrice());
        holder.txt_date.setText(list.get(position).getDatetime());


        // Prescription opens FullImageActivity with no file-type or null check; the activity gets
        // whatever getPrescription returns.
        holder.btn_prescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FullImageActivity.class);
                intent.putExtra("URL", list.get(position).getPrescription());
                context.startActivity(intent);
            }
        });


        // Listeners are reattached on every bind because holders are recycled; each captures the
        // position of this bind.
        holder.btn_showdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(context, FullImageActivity.class);

                intent2.putExtra("URL", list.get(position).getLaboratoryReport());
                context.startActivity(intent2);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_laboratory_name)
        AppCompatTextView txt_laboratory_name;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;
        @BindView(R.id.txt_total)
        AppCompatTextView txt_total;
        @BindView(R.id.btn_showdetail)
        AppCompatButton btn_showdetail;
        @BindView(R.id.btn_prescription)
        AppCompatButton btn_prescription;
        @BindView(R.id.txt_date)
        AppCompatTextView txt_date;

        public MyViewHolder(View view) {
            super(view);
            // Binding must come first so the fields exist before any tap can arrive; the whole row
            // view then becomes the tap target.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(view, getAdapterPosition());
            }

        }
    }
}
