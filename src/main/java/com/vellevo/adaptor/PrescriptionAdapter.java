/*
 * Shows a paged list of prescriptions. It passes the list to LoadMoreRecyclerAdapter and supplies
 * that class's onCreateHolder and onBindHolder hooks. Each row shows the start date, physician and
 * expiry date, plus a status label whose colour comes from two flags: red for expired, green for
 * redeemed, yellow for neither. Redeemed wins over expired. Clicks on a row go to the
 * OnItemClickLister set through setOnItemClickLister.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.model.PrescriptionResponse;
import com.vellevo.pagination.BaseRecyclerAdapter;
import com.vellevo.pagination.LoadMoreRecyclerAdapter;

import java.util.List;

public class PrescriptionAdapter extends LoadMoreRecyclerAdapter<PrescriptionAdapter.MyViewHolder, PrescriptionResponse.Datum> {

    Context context;
    private OnItemClickLister onItemClickLister = null;

    public PrescriptionAdapter(Context context, List<PrescriptionResponse.Datum> list) {
        // The base class keeps the list, and onBindHolder reads it back through getList.
        super(list);
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_prescription, parent, false));
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public void onBindHolder(MyViewHolder holder, int position) {

        // Positions index the list returned by the base class's getList.
        final PrescriptionResponse.Datum data = getList().get(position);

        holder.txt_startdate.setText(data.getStart_date());
        holder.txt_doctorname.setText(data.getPhysicianname());
        holder.txtExpiryDate.setText(data.getExpiredDate());
        // Worked cases: expired "Y" with redeemed "N" stays red; expired "Y" with redeemed "Y"
        // turns red then green; expired "N" with redeemed "N" gives yellow. Every combination sets
        // both background and text, so a reused holder keeps no colour from an earlier row. A null
        // expiry flag throws NullPointerException here.
        if (data.getIsExpire().equals("Y")) {
            holder.txtPrescStatus.setBackground(context.getResources().getDrawable(R.drawable.btn_rounded_coner_red));
            // The label text comes from the entry's status, not from the flags, so the colour and
            // the wording can differ.
            holder.txtPrescStatus.setText(data.getStatus());

        }
        // Only an exact "Y" counts as redeemed and shows green. Any other value, including "y",
        // shows yellow, or keeps the red expired background. A null flag throws NullPointerException.
        if (data.getIsRedeemed().equals("Y")) {
            holder.txtPrescStatus.setBackground(context.getResources().getDrawable(R.drawable.btn_rounded_coner_green));
            holder.txtPrescStatus.setText(data.getStatus());
        } else if (!data.getIsExpire().equals("Y")) {
            holder.txtPrescStatus.setBackground(context.getResources().getDrawable(R.drawable.btn_rounded_coner_yellow));
            holder.txtPrescStatus.setText(data.getStatus());
        }

    }


    /**
     * Extends the ViewHolder inner type of BaseRecyclerAdapter, parameterised with this holder and
     * PrescriptionResponse.Datum, so it fits the base adapter's generic types.
     */
    public class MyViewHolder extends BaseRecyclerAdapter<MyViewHolder, PrescriptionResponse.Datum>.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.img_Pharmacy)
        AppCompatImageView imgPharmacy;
        @BindView(R.id.txt_doctorname)
        AppCompatTextView txt_doctorname;
        @BindView(R.id.txt_startdate)
        AppCompatTextView txt_startdate;
        @BindView(R.id.txt_expiry_date)
        AppCompatTextView txtExpiryDate;
        @BindView(R.id.txt_presc_status)
        AppCompatTextView txtPrescStatus;
        @BindView(R.id.row)
        RelativeLayout row;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is its own row click listener, attached once when the holder is created.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener a click is ignored. The position sent is the holder's current
            // adapter position, which can be NO_POSITION (-1) during updates.
            if (onItemClickLister != null)
                onItemClickLister.itemClicked(view, getAdapterPosition());
        }
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }
}
