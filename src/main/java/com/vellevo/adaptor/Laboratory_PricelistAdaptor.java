/*
 * Lists laboratory price quotes. Each row shows the lab, address, price, date and a payment-status
 * line, plus three buttons. onBindViewHolder reads the Datum at the position, fills the row and
 * attaches per-row listeners. Pay calls the OnItemClick passed to the constructor with the
 * position. Prescription opens a PDF chooser or FullImageActivity. Show-detail opens
 * FullImageActivity with the price image URL. A tap on the row body goes instead to the listener
 * from setOnItemClickLister. The status string decides both the status text and whether Pay is
 * shown.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.activity.FullImageActivity;
import com.vellevo.interface_click.OnItemClick;
import com.vellevo.model.LaboratoryPrice_Response;

import java.util.ArrayList;

public class Laboratory_PricelistAdaptor extends RecyclerView.Adapter<Laboratory_PricelistAdaptor.MyViewHolder> {

    private final ArrayList<LaboratoryPrice_Response.Datum> list;
    Context context;
    /**
     * Receives Pay taps; it is called without a null check, so a null passed to the constructor
     * fails on the first tap.
     */
    private final OnItemClick onItemClick;
    /**
     * Typed with LabAdapter's listener interface rather than this class's own OnItemClickLister;
     * the holder calls it on row-body taps.
     */
    private LabAdapter.OnItemClickLister onItemClickLister = null;


    public Laboratory_PricelistAdaptor(Context context, ArrayList<LaboratoryPrice_Response.Datum> list, OnItemClick onItemClick) {
        this.context = context;
        this.list = list;
        this.onItemClick=onItemClick;
    }



    public void setOnItemClickLister(LabAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lab_price, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_laboratory_name.setText(list.get(position).getLaboratoriesName());
        holder.txt_address.setText(list.get(position).getLaboratoriesAddress());

        // Null or empty price shows "₹0"; otherwise the rupee sign is prefixed, so a price of
        // "450" shows "₹450".
        if(list.get(position).getPrice()!=null){
            if(list.get(position).getPrice().equals(""))
            {
                holder.txt_total.setText("₹0");
            }else {
                holder.txt_total.setText("₹" + list.get(position).getPrice());
            }
        }else {
            holder.txt_total.setText("₹0");

        }


        holder.txt_date.setText(list.get(position).getDatetime());

        // Any non-empty status shows the status line. "Accept" shows the wallet string and every
        // other value, for example "COD", the cash string, each after a leading space. An empty
        // status hides the line.
        if (!list.get(position).getLaboratoryStatus().equalsIgnoreCase("")) {
            holder.lilaboratory.setVisibility(View.VISIBLE);
            if (list.get(position).getLaboratoryStatus().equals("Accept")) {
                holder.txt_laboratorystatus.setText(" " + context.getString(R.string.wallet));
            } else {
                holder.txt_laboratorystatus.setText(" " + context.getString(R.string.cash));
            }
        } else {
            holder.lilaboratory.setVisibility(View.GONE);
        }

        // Pay's label is "Pay" for an empty status and the status text otherwise; the visibility
        // check below then hides it for "Accept" and "COD".
        if (list.get(position).getLaboratoryStatus().equalsIgnoreCase("")) {
            holder.btn_pay.setText("Pay");
        } else {
            holder.btn_pay.setText(list.get(position).getLaboratoryStatus());
        }

        // Listeners are set again on every bind because holders are recycled; each captures the
        // position of this bind.
        holder.btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClick(position);
            }
        });

        // Pay stays visible for any status except exactly "Accept" or "COD". These compare
        // case-sensitively, unlike the empty check above, which uses equalsIgnoreCase.
        if(list.get(position).getLaboratoryStatus().equals("Accept")){
            holder.btn_pay.setVisibility(View.GONE);
        }else {
            if(list.get(position).getLaboratoryStatus().equals("COD")){
                holder.btn_pay.setVisibility(View.GONE);
            }
            else {
                holder.btn_pay.setVisibility(View.VISIBLE);
            }
        }

        holder.btn_prescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing prescription, or one shorter than three characters, is ignored. The last
                // three pick the viewer, in any case, so "report.PDF" opens a chooser for a PDF viewer.
                // Anything else opens FullImageActivity with the URL.
                if (list.get(position).getPrescription() == null
                        || list.get(position).getPrescription().length() < 3) {
                    return;
                }
                // substring(length - 3) takes the last three characters, which the length check
                // above ensures exist.
                if(list.get(position).getPrescription().substring(list.get(position).
                        getPrescription().length()-3).equalsIgnoreCase("pdf")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(list.get(position).getPrescription()), "application/pdf");
                    // The chooser lets the user pick an app that handles application/pdf, titled
                    // "Open Report".
                    Intent j = Intent.createChooser(intent, "Open Report");
                    context.startActivity(j);
                } else {
                    Intent intent2 = new Intent(context, FullImageActivity.class);
                    intent2.putExtra("URL", list.get(position).getPrescription());
                    context.startActivity(intent2);
                }
            }
        });


        // Show-detail always opens FullImageActivity, passing the price image URL under the same
        // "URL" key the prescription path uses, with no null or length check.
        holder.btn_showdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(context, FullImageActivity.class);
                intent2.putExtra("URL", list.get(position).getLaboratoryPriceImage());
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
        @BindView(R.id.txt_laboratorystatus)
        AppCompatTextView txt_laboratorystatus;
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
        @BindView(R.id.btn_pay)
        AppCompatButton btn_pay;
        @BindView(R.id.lilaboratory)
        LinearLayout lilaboratory;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Row-body taps and the three buttons have separate listeners, so a tap on a button
            // reaches only that button's handler.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Row-body taps are dropped until a listener is set; the position is read at tap time,
            // not at bind time.
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(view, getAdapterPosition());
            }

        }
    }
}
