/*
 * Lists medical documents in a RecyclerView, showing each file's name and date-time and hiding the
 * popup icon. When the name passed in equals MEDICAL_HISTORY, ignoring case, each row also shows a
 * radio button. Picking one unchecks the other rows, marks that model checked, stores its file
 * path in path, and reports the position and path to the OnRadioBtnSelect callback. path and
 * selectedRadioButton together hold the one checked choice, and each bind rebuilds the check state
 * from path. Taps on a whole row go separately to an OnItemClickLister, if one is set.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.MedicalDocumentList.MedicalDocModel;

import java.util.ArrayList;

public class MedicalDocumentAdapter extends RecyclerView.Adapter<MedicalDocumentAdapter.MyViewHolder> {

    Context context;
    ArrayList<MedicalDocModel> list;
    private OnItemClickLister onItemClickLister = null;
    private final String name;
    /**
     * The radio view that was last checked, kept so it can be unchecked when another row is
     * picked. The view may since have been recycled to show a different row.
     */
    private RadioButton selectedRadioButton;
    private final OnRadioBtnSelect onRadioBtnSelect;
    /**
     * File path of the picked document. It is null until the first pick, so no row starts out
     * checked.
     */
    String path;

    public MedicalDocumentAdapter(Context context, ArrayList<MedicalDocModel> list, String name, OnRadioBtnSelect onRadioBtnSelect) {
        this.context = context;
        this.list = list;
        this.name = name;
        this.onRadioBtnSelect = onRadioBtnSelect;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_document, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.txtFileName.setText(list.get(position).getFilename());
        holder.img_popup_icon.setVisibility(View.GONE);
        holder.txtDateTime.setText(list.get(position).getDateTime());

        // name must not be null. Because the match ignores case, a value such as "medical_history"
        // also shows the buttons.
        if (name.equalsIgnoreCase("MEDICAL_HISTORY")) {
            holder.radio_select.setVisibility(View.VISIBLE);
        } else {
            holder.radio_select.setVisibility(View.GONE);
        }
        // A recycled view shows the check of the row it is bound to now, matched by the picked path.
        boolean checked = path != null && path.equals(list.get(position).getFilepath());
        holder.radio_select.setChecked(checked);
        if (checked) {
            // Remembers this view so that a later pick on another row can uncheck it.
            selectedRadioButton = holder.radio_select;
        }
        holder.radio_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag on every model so that only the picked model ends up checked.
                for (MedicalDocModel model : list) {
                    model.setChecked(false);
                }
                // Uses the position captured when the row was bound, not the holder's current
                // adapter position.
                list.get(position).setChecked(true);

                // A second click on the same button skips this step, so the button stays checked.
                if (selectedRadioButton != null && !v.equals(selectedRadioButton)) {
                    selectedRadioButton.setChecked(false);
                }
                selectedRadioButton = (RadioButton) v;
                ((RadioButton) v).setChecked(true);
                // Storing the path lets a later bind check the row again. For example, after the
                // row at position 2 with path p is picked, path becomes p, and when that row
                // scrolls back into view the comparison is true.
                path = list.get(position).getFilepath();
                onRadioBtnSelect.onClick(position, path);
            }
        });
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView img_popup_icon;
        AppCompatRadioButton radio_select;
        AppCompatTextView txtFileName;
        AppCompatTextView txtDateTime;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up by id, and a layout without one of these ids leaves that
            // field null.
            radio_select = itemView.findViewById(R.id.radio_select);
            txtFileName = itemView.findViewById(R.id.txt_file_name);
            img_popup_icon = itemView.findViewById(R.id.img_popup_icon);
            txtDateTime = itemView.findViewById(R.id.txt_date_time);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition can be -1 for a row that is being removed, and that value is
            // passed on unchanged.
            if (onItemClickLister != null)
                onItemClickLister.itemClicked(v, getAdapterPosition());
        }
    }

    public interface OnItemClickLister {
        public void itemClicked(View view, int position);
    }
}
