/*
 * Shows a paged list of notifications, each row with its text, its time and a background that
 * marks whether it has been read. The list and the paging come from LoadMoreRecyclerAdapter, which
 * calls onCreateHolder and onBindHolder. Rows report taps through an optional OnItemClickLister.
 * removeItem hands the position to the owning NotificationActivity rather than changing the list
 * itself.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellevo.R;
import com.vellevo.activity.NotificationActivity;
import com.vellevo.model.NotificationModel;
import com.vellevo.pagination.BaseRecyclerAdapter;
import com.vellevo.pagination.LoadMoreRecyclerAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class NotificationAdapter extends LoadMoreRecyclerAdapter<NotificationAdapter.MyViewHolder, NotificationModel.Datum> {
    private final NotificationActivity deleteClick;
    Context context;
    private OnItemClickLister onItemClickLister = null;

    public NotificationAdapter(Context context, ArrayList<NotificationModel.Datum> list, NotificationActivity deleteClick) {
        super(list);
        this.context = context;
        this.deleteClick = deleteClick;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindHolder(final MyViewHolder holder, int position) {
        NotificationModel.Datum item = getList().get(position);
        holder.txtNotification.setText(item.getDescription());
        holder.txtTime.setText(item.getDatetime());

        // A read flag of "Y", in any case, paints the row white. Any other value restores the
        // background captured when the holder was built, so a holder bound earlier as read goes
        // back to the unread look.
        if(item.getIs_read().equalsIgnoreCase("Y"))
        {
            holder.llItem.setBackgroundResource(R.color.white);
        }
        else
        {
            holder.llItem.setBackground(holder.defaultBackground);
        }

    }



    /**
     * Turns a timestamp into a relative label by comparing it with the current time field by
     * field. The day of month decides only when year and month match: with today the 15th, the
     * 16th gives the tomorrow string, the 15th gives today, the 14th gives yesterday, and the 20th
     * is formatted as dd-MMM-yyyy HH:mm. Any other month or year is also formatted, so the 31st
     * seen on the 1st of the next month prints as a date.
     */
    private static String getMyPrettyDate(long timeMillis, Context context) {
        Calendar calendar = Calendar.getInstance();
        Calendar hodiny = Calendar.getInstance();
        hodiny.setTimeInMillis(timeMillis);
        if (hodiny.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            if (hodiny.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                int j = hodiny.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH);
                if (j == 1) {
                    return context.getString(R.string.tommorow);
                } else if (calendar.get(Calendar.DAY_OF_MONTH) == (hodiny.get(Calendar.DAY_OF_MONTH))) {
                    return context.getString(R.string.today);
                } else if (calendar.get(Calendar.DAY_OF_MONTH) - hodiny.get(Calendar.DAY_OF_MONTH) == 1) {
                    return context.getString(R.string.yesterday);
                } else {

                    return DateFormat.format("dd-MMM-yyyy HH:mm", hodiny).toString();
                }
            } else {
                return DateFormat.format("dd-MMM-yyyy HH:mm", hodiny).toString();
            }
        } else {

            return DateFormat.format("dd-MMM-yyyy HH:mm", hodiny).toString();
        }
    }


    /**
     * Nothing is removed here; the position is passed unchanged to the activity's handler.
     */
    public void removeItem(int position) {
        deleteClick.onClick_VideoCall(position);
    }

    public interface OnItemClickLister {
        void itemClicked(View view, int position);
    }

    public class MyViewHolder extends BaseRecyclerAdapter<MyViewHolder, NotificationModel.Datum>.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_notification)
        AppCompatTextView txtNotification;
        @BindView(R.id.txt_time)
        AppCompatTextView txtTime;

        @BindView(R.id.img_notification)
        AppCompatImageView imgNotification;

        @BindView(R.id.llItem)
        RelativeLayout llItem;

        Drawable defaultBackground;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding, before onBindHolder can change it, so it holds the
            // layout's own background for the unread case.
            defaultBackground = llItem.getBackground();
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickLister != null) {
                onItemClickLister.itemClicked(v, getAdapterPosition());
            }
        }

    }
}
