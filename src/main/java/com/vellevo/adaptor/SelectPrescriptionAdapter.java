/*
 * Lists prescriptions in a RecyclerView, each row showing the physician name, drug name and expiry
 * date beside a radio button. Each row takes two separate inputs. A tap on the radio button sets
 * the shared mSelectedItem and rebinds all rows, so only that row appears checked. A tap elsewhere
 * on the row is passed to the listener set through setOnItemClickLister and leaves mSelectedItem
 * unchanged.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.model.PrescriptionListResponse;

import java.util.ArrayList;

public class SelectPrescriptionAdapter extends RecyclerView.Adapter<SelectPrescriptionAdapter.MyViewHolder> {


    private SelectPrescriptionAdapter.OnItemClickLister onItemClickLister = null;
    /**
     * Stays -1 until a radio button is tapped, then holds the adapter position of the checked row.
     */
    public int mSelectedItem = -1;
    Context context;
    ArrayList<PrescriptionListResponse.Datum> list;

    public SelectPrescriptionAdapter(Context context, ArrayList<PrescriptionListResponse.Datum> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_prescription, parent, false));
    }



    public void setOnItemClickLister(SelectPrescriptionAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Setting true or false on each bind keeps recycled holders from showing a stale tick.
        holder.radioBtn.setChecked(position == mSelectedItem);
        holder.txt_doctor_name.setText(list.get(position).getPhysicianname());
        holder.txtPrescriptionName.setText(list.get(position).getDrugName());
        holder.txtExpiryDate.setText(list.get(position).getExpiredDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_Pharmacy)
        CircularImageView imgPharmacy;
        @BindView(R.id.radioBtn)
        RadioButton radioBtn;
        @BindView(R.id.txt_expiry_date)
        AppCompatTextView txtExpiryDate;
        @BindView(R.id.txt_Prescription_name)
        AppCompatTextView txtPrescriptionName;
        @BindView(R.id.txt_doctor_name)
        AppCompatTextView txt_doctor_name;
        @BindView(R.id.row)
        RelativeLayout row;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Selection changes only here, on the radio button. The row click registered below
            // reports a position but does not touch mSelectedItem.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedItem = getAdapterPosition();
                    notifyDataSetChanged();
                }
            };
            radioBtn.setOnClickListener(clickListener);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Nothing happens when no listener is set. getAdapterPosition may be NO_POSITION (-1)
            // during an adapter update and is forwarded as is.
            if (SelectPrescriptionAdapter.this.onItemClickLister != null)
                SelectPrescriptionAdapter.this.onItemClickLister.itemClicked(view, getAdapterPosition());
        }
    }
    /**
     * This is the callback for row taps, and it receives the tapped view and its adapter position.
     */
    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }
}
