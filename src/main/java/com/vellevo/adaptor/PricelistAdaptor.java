/*
 * Lists pharmacy price quotes, one row per quote, with name, address, total, date and a set of
 * action buttons. onBindViewHolder reads each quote's price, status, code and delivery flag and,
 * in several passes, decides which of the pay, delivery-code, delivery and payment-status views
 * show. Button taps either call back into the OnItemClick and ViewQuotePharmacy objects given to
 * the constructor, or open the prescription or price image directly. A separate whole-row tap goes
 * to an optional listener set after construction.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.activity.FullImageActivity;
import com.vellevo.activity.ViewQuotePharmacy;
import com.vellevo.interface_click.OnItemClick;
import com.vellevo.model.PharmacyPrice_Response;

import java.util.ArrayList;

public class PricelistAdaptor extends RecyclerView.Adapter<PricelistAdaptor.MyViewHolder> {

    /**
     * Quotes shown, held by reference. Positions in every callback index into this list.
     */
    private final ArrayList<PharmacyPrice_Response.Datum> list;
    private final OnItemClick onItemClick;
    ViewQuotePharmacy viewQuotePharmacy;

    /**
     * Optional whole-row tap listener. It is null until setOnItemClickLister is called, and the
     * holder checks it before each use.
     */
    private LabAdapter.OnItemClickLister onItemClickLister = null;

    Context context;
    public PricelistAdaptor(Context context, ArrayList<PharmacyPrice_Response.Datum> list, OnItemClick onItemClick, ViewQuotePharmacy viewQuotePharmacy)
    {
        this.context = context;
        this.list = list;
        this.onItemClick=onItemClick;
        this.viewQuotePharmacy=viewQuotePharmacy;
    }

    public void setOnItemClickLister(LabAdapter.OnItemClickLister l) {   onItemClickLister = l; }

    public interface OnItemClickLister {
        void itemClicked(View v, int pos);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull  ViewGroup VG, int position) {
        View itemView = LayoutInflater.from(VG.getContext()).inflate(R.layout.item_price_pharmacy, VG, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, int position) {

        holder.txtPharmacyName.setText(list.get(position).getPharmacyName());
        holder.txt_address.setText(list.get(position).getPharmacyAddress());
        // A null or empty price shows "₹0". Otherwise the symbol is prefixed, so "120" shows
        // "₹120".
        if (list.get(position).getPrice() != null)
            if (list.get(position).getPrice().equals(""))
                holder.txt_total.setText("₹0");
            else holder.txt_total.setText("₹"+list.get(position).getPrice());
        else holder.txt_total.setText("₹0");
        holder.txt_date.setText(list.get(position).getDatetime());
        // Pay button visibility is set here and at three later steps, and the last one that
        // applies wins. Traced through, it ends visible only when the code is empty, the status is
        // non-empty and the delivery status is not "Y". For example, status "Accept", code "" and
        // delivery "N" leave it visible with the text "Accept".
        if (list.get(position).getPharmacyStatus().equals(""))
            holder.btn_pay.setVisibility(View.GONE);

        else holder.btn_pay.setText(list.get(position).getPharmacyStatus());
        holder.btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hands the bound position to the screen's OnItemClick; the adapter itself does
                // nothing else on pay.
                onItemClick.onClick(position);

            }
        });
        if (list.get(position).getPharmacyStatus().equals("Accept")) holder.btn_pay.setVisibility(View.GONE);
        else  holder.btn_pay.setVisibility(View.VISIBLE);

        holder.btn_prescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The last three characters are taken as the file type, so "rx.pdf" gives "pdf"
                // and opens a PDF chooser, while any other ending opens FullImageActivity. A
                // prescription shorter than three characters is compared whole.
                String string = list.get(position).getPrescription().substring(Math.max(0, list.get(position).getPrescription()
                        .length() - 3));
                if (string.equalsIgnoreCase("pdf")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(list.get(position).getPrescription()), "application/pdf");
                    Intent j = Intent.createChooser(intent, "Open Report");
                    context.startActivity(j);

                } else {

                    Intent intent = new Intent(context, FullImageActivity.class);
                    intent.putExtra("URL",list.get(position).getPrescription());
                    context.startActivity(intent);
                }


            }
        });

       holder.btn_showdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty price image gives the no_image toast. Otherwise FullImageActivity
                // receives the image as the "URL" extra.
                if( list.get(position).getPharmacyPriceImage().equalsIgnoreCase(""))
                {
                Toast.makeText(context, R.string.no_image,Toast.LENGTH_LONG).show();
                }
                else {

                    Intent intent = new Intent(context, FullImageActivity.class);
                    intent.putExtra("URL",list.get(position).getPharmacyPriceImage());
                    context.startActivity(intent);
                }


            }
        });

        // A non-empty code shows the delivery-code button and hides pay. An empty code hides the
        // code button and shows pay only for a non-empty status.
        if (list.get(position).getCode().equals("")) {
            holder.btnDeliveryCode.setVisibility(View.GONE);
            if (list.get(position).getPharmacyStatus().equals(""))
                holder.btn_pay.setVisibility(View.GONE);

            else  holder.btn_pay.setVisibility(View.VISIBLE);
        }
        else {
            holder.btnDeliveryCode.setVisibility(View.VISIBLE);
            holder.btn_pay.setVisibility(View.GONE);
        }
        holder.btnDeliveryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ViewQuotePharmacy passed to the constructor receives the code to show.
                viewQuotePharmacy.openDeliveryCode(list.get(position).getCode());
            }
        });
        // Payment status is hidden for "Pay" (case ignored). "Accept" shows the wallet string, and
        // every other status, including empty, shows the cash string, each after a leading space.
        if (list.get(position).getPharmacyStatus().equalsIgnoreCase("Pay")) holder.lrPaymentStatus.setVisibility(View.GONE);
        else {
            holder.lrPaymentStatus.setVisibility(View.VISIBLE);
         if (  list.get(position).getPharmacyStatus().equals("Accept"))
            holder.txtPaymentstatus.setText(" "+context.getString(R.string.wallet));
         else
             holder.txtPaymentstatus.setText(" "+context.getString(R.string.cash));
        }
        // Delivery "Y" is checked last, so it overrides the steps above: the delivery button
        // shows, and both the pay and delivery-code buttons hide.
        if (list.get(position).getDeliveryStatus().equals("Y"))
        {
            holder.btnDelivery.setVisibility(View.VISIBLE);
            holder.btnDeliveryCode.setVisibility(View.GONE);
            holder.btn_pay.setVisibility(View.GONE);
        }
        else holder.btnDelivery.setVisibility(View.GONE);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position. The second argument of onCreateViewHolder is this type, not an adapter
        // position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        @BindView(R.id.txt_pharmacy_name)
        AppCompatTextView txtPharmacyName;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;
        @BindView(R.id.txt_total)
        AppCompatTextView txt_total;
        @BindView(R.id.btn_showdetail)
        AppCompatButton btn_showdetail;
        @BindView(R.id.btn_prescription)
        AppCompatButton btn_prescription;
        @BindView(R.id.btn_pay)
        AppCompatButton btn_pay;
        @BindView(R.id.txt_date)
        AppCompatTextView txt_date;
        @BindView(R.id.btn_delivery_code)
        AppCompatButton btnDeliveryCode;
        @BindView(R.id.txt_paymentstatus)
        AppCompatTextView txtPaymentstatus;
        @BindView(R.id.lrPaymentStatus)
        LinearLayout lrPaymentStatus;
        @BindView(R.id.btn_delivery)
        AppCompatButton btnDelivery;

        public  MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's place at tap time, unlike the bind-time position
            // that the button listeners capture.
            if (onItemClickLister != null)  onItemClickLister.itemClicked(view, getAdapterPosition());
        }

    }
}
