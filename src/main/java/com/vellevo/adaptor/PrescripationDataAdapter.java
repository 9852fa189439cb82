/*
 * Lists prescription entries from a List of CategoryList, showing the physician name, start date
 * and expiry date in each row. Tapping a row's llItem area opens its file. An entry of type "pdf"
 * goes to a system chooser of PDF viewers, and any other type opens FullImageActivity with the
 * file path. A tap elsewhere on the row goes to the listener set through setOnItemClickLister,
 * which uses PrescriptionAdapter's OnItemClickLister interface.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.vellevo.model.PrescripationListResponse.CategoryList;

import java.util.List;

public class PrescripationDataAdapter extends RecyclerView.Adapter<PrescripationDataAdapter.MyViewHolder> {

    boolean clicked = false;
    Context context;
    List<CategoryList> categoryList;
    /**
     * Typed with PrescriptionAdapter's interface, so one listener implementation can serve both
     * adapters.
     */
    private PrescriptionAdapter.OnItemClickLister onItemClickLister = null;

    public PrescripationDataAdapter(Context context, List<CategoryList> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public PrescripationDataAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PrescripationDataAdapter.MyViewHolder holder, final int position) {
        // Held final so the click listener can read its type. The listener reads the path again
        // through categoryList and the bound position, which gives the same entry only while the
        // list is unchanged.
        final CategoryList category = categoryList.get(position);

        holder.txtDoctorname.setText(category.getPhysicianname());
        holder.txtStartdate.setText(category.getStartDate());
        holder.txtExpiryDate.setText(category.getExpireDate());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Case is ignored, so "PDF" also opens the chooser. A null type throws
                // NullPointerException when the row is tapped.
                if (category.getType().equalsIgnoreCase("pdf")) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Typing the parsed URI as "application/pdf" limits the chooser to apps that
                    // handle PDFs.
                    intent.setDataAndType(Uri.parse(categoryList.get(position).getFilepath()), "application/pdf");
                    Intent j = Intent.createChooser(intent, "Open Report");
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, such as an application context.
                    j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(j);
                } else {
                    Intent fullImageIntent = new Intent(context, FullImageActivity.class);
                    // The path travels as a String extra under the key "URL", which the receiving
                    // activity has to look up by that exact name.
                    fullImageIntent.putExtra("URL", categoryList.get(position).getFilepath());
                    fullImageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(fullImageIntent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so all rows share one view type and holders are reused across
        // positions.
        return super.getItemViewType(position);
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole-row listener is set once per holder. llItem's own listener is set again on
            // every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The current position may be NO_POSITION (-1) during updates, and it is passed on
            // unchanged.
            if (onItemClickLister != null)
                onItemClickLister.itemClicked(view, getAdapterPosition());
        }
    }

    public void setOnItemClickLister(PrescriptionAdapter.OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }
}
