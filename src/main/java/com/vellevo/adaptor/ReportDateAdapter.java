/*
 * Shows report categories in a RecyclerView, each row inflated from item_report with the report
 * name and laboratory name filled in. A tap inside llItem starts FullImageActivity with the
 * category's report value as the "URL" extra. A tap elsewhere on the row goes to the optional
 * listener set through setOnItemClickLister, with the view and adapter position. The list
 * reference is stored as given, so the adapter shows later changes only after it is notified.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.activity.FullImageActivity;
import com.vellevo.model.ReportListReesponse.Category;

import java.util.List;

class ReportDateAdapter extends RecyclerView.Adapter<ReportDateAdapter.MyViewHolder> {
    boolean clicked = false;
    Context context;
    List<Category> categoryList;
    /**
     * Stays null until setOnItemClickLister is called. The holder's onClick checks for null before
     * using it.
     */
    private PrescriptionAdapter.OnItemClickLister onItemClickLister = null;

    public ReportDateAdapter(Context context, List<Category> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Category category = categoryList.get(position);
        holder.txtDoctorname.setText(category.getReport_name());
        // The laboratory name goes into the txtStartdate view. The other text views and the image
        // are not set here.
        holder.txtStartdate.setText(category.getLaboratory_name());

        // Tapping a report opens it full screen
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent itt = new Intent(context,FullImageActivity.class);
                // The list is read again at click time, using the position captured when the row
                // was bound.
                itt.putExtra("URL",categoryList.get(position).getReport());
                // This flag lets startActivity work when the stored context is not an Activity.
                itt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(itt);

            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the default type, so the one item_report layout serves all positions.
        return super.getItemViewType(position);
    }

    public void setOnItemClickLister(PrescriptionAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_Pharmacy)
        AppCompatImageView imgPharmacy;
        @BindView(R.id.txt_doctorname)
        AppCompatTextView txtDoctorname;
        @BindView(R.id.txt_patient)
        AppCompatTextView txtPatient;
        @BindView(R.id.txt_startdate)
        AppCompatTextView txtStartdate;
        @BindView(R.id.txt_expiry)
        AppCompatTextView txtExpiry;
        @BindView(R.id.txt_expiry_date)
        AppCompatTextView txtExpiryDate;
        @BindView(R.id.txt_presc_status)
        AppCompatTextView txtPrescStatus;
        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.row)
        RelativeLayout row;


        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // ReportDateAdapter$MyViewHolder_ViewBinding before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
            // This covers taps on the row root. Taps inside llItem go to its own listener set in
            // onBindViewHolder.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the item is no longer
            // in the adapter, and that value is passed on unchanged.
            if (onItemClickLister != null)
                onItemClickLister.itemClicked(view, getAdapterPosition());
        }
    }

}
