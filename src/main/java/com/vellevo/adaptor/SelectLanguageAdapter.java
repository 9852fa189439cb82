/*
 * Lists languages as single-choice rows in a RecyclerView. mSelectedItem holds the adapter
 * position of the chosen row and is shared by all view holders. A click on a row's radio button
 * stores that position and rebinds every row, and onBindViewHolder checks only the button whose
 * position matches.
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
import com.vellevo.model.LanguageResponse.Datum;

import java.util.ArrayList;

public class SelectLanguageAdapter extends RecyclerView.Adapter<SelectLanguageAdapter.MyViewHolder> {

    /**
     * -1 means no row is chosen, so every radio button binds unchecked until the first click.
     * Callers read this public field to learn the choice.
     */
    public int mSelectedItem = -1;
    Context context;
    ArrayList<Datum> list;

    public SelectLanguageAdapter(Context context, ArrayList<Datum> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_language, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // This is set on every bind, not only when checked, because a recycled holder may still
        // show the tick of another row.
        holder.radioBtn.setChecked(position == mSelectedItem);
        holder.txtLng.setText(list.get(position).getLanguageName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_Patient)
        CircularImageView imgPatient;
        @BindView(R.id.radioBtn)
        RadioButton radioBtn;
        @BindView(R.id.txt_lng)
        AppCompatTextView txtLng;
        @BindView(R.id.row)
        RelativeLayout row;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedItem = getAdapterPosition();
                    // Rebinding all rows clears the previously checked button. For example,
                    // choosing position 2 after position 0 unchecks row 0 and checks row 2.
                    notifyDataSetChanged();
                }
            };
            radioBtn.setOnClickListener(clickListener);
        }


    }
}
