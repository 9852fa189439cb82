/*
 * Shows a checkbox list over Commonlistmodal items and keeps each item's selected flag in step
 * with its checkbox. The caller reads the choices back from the same list it passed in. Binding
 * sets the box from the model, and toggling the box writes the new state into the model.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.model.Commonlistmodal;

import java.util.List;

public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.MyviewHolder> {

    private List<Commonlistmodal> coomonlist;
    Context context;
    String selected_data="";

    public DialogListAdapter(List<Commonlistmodal> commonList, Context context, String selcted_data) {
        this.coomonlist = commonList;
        this.context = context;
        selected_data= selcted_data;
    }

    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dialog, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, final int position) {
        holder.check_text.setText(coomonlist.get(position).getName());
        // Drop the listener of a recycled row so setChecked does not update its previous item
        holder.checkBox.setOnCheckedChangeListener(null);
        // The model is the source of truth: the box shows isSelected for this position.
        holder.checkBox.setChecked(coomonlist.get(position).isSelected());

        for(int j=0;j<coomonlist.size();j++){
            if(coomonlist.get(position).isSelected()==true){
                holder.checkBox.isChecked();

            }
        }



        // position is final and captured here, so a toggle updates the item this row was bound to;
        // the next bind replaces the listener.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                coomonlist.get(position).setSelected(isChecked);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count follows the list, so an empty list shows no rows.
        return coomonlist.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView check_text;
        CheckBox checkBox;
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            check_text = (TextView)itemView.findViewById(R.id.txt_name);
            checkBox = (CheckBox)itemView.findViewById(R.id.checkbox);
        }
    }
}
