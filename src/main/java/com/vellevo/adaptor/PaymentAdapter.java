/*
 * Shows wallet transactions as rows with a description, date, amount and direction icon. Each row
 * is built only from the list given to the constructor. The transaction type chooses between a
 * paid-to line with a red up arrow and an added-to-wallet line with a blue down arrow, and Glide
 * loads the chosen drawable.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.vellevo.R;
import com.vellevo.model.WalletResponse;

import java.util.ArrayList;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.MyViewHolder> {
    Context context;

    ArrayList<WalletResponse.Transaction> list;

    public PaymentAdapter(Context context, ArrayList<WalletResponse.Transaction> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PaymentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(final PaymentAdapter.MyViewHolder holder, final int position) {
        holder.txt_payment_date.setText(list.get(position).getCreated());
        // The empty string and the rupee sign come before the amount, so string concatenation
        // turns a numeric amount into text.
        holder.txt_transactionamt.setText("" + "\u20B9" + list.get(position).getTransactionAmount());
        // Only the exact, case-sensitive code DR counts as a debit; any other value, such as CR or
        // dr, takes the credit branch.
        if(list.get(position).getTransectinType().equals("DR")){
            holder.txt_payment_name.setText("Paid to "+list.get(position).getName());
            // Glide.with(context) ties the image load to the context given to the constructor.
            Glide.with(context).load(R.drawable.ic_up_arrow_red).into(holder.img_doctor);
        } else {
            holder.txt_payment_name.setText("Added to wallet "+list.get(position).getName());
            Glide.with(context).load(R.drawable.ic_down_arrow_blue).into(holder.img_doctor);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_payment_name)
        AppCompatTextView txt_payment_name;

        @BindView(R.id.txt_payment_date)
        AppCompatTextView txt_payment_date;
        @BindView(R.id.txt_transactionamt)
        AppCompatTextView txt_transactionamt;

        @BindView(R.id.img_doctor)
        AppCompatImageView img_doctor;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
