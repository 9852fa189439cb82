/*
 * Shows a list of nearby-hospital records as rows in a paged recycler list, filling each row's
 * image, name and address from the matching list entry. The list is handed to
 * LoadMoreRecyclerAdapter, which calls onCreateHolder to inflate item_hospital_nearby and
 * onBindHolder to fill a row. Row taps go through each holder's click handler to the one
 * OnItemClickLister set with setOnItemClickLister.
 */
package com.vellevo.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mikhaellopez.circularimageview.CircularImageView
import com.vellevo.R
import com.vellevo.model.HospitalNearbyResponse
import com.vellevo.pagination.LoadMoreRecyclerAdapter

class Hospitalnearby_Adapter(var hospitallist: ArrayList<HospitalNearbyResponse.Datum>,
         var context: Context) :
    LoadMoreRecyclerAdapter<Hospitalnearby_Adapter.MyViewHolder, HospitalNearbyResponse.Datum>(hospitallist){

    /**
     * Stays null until setOnItemClickLister is called, and onClick ignores taps while it is null.
     */
    private var onItemClickLister: OnItemClickLister? = null

    /**
     * Leaves the choice of view type to the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    inner class MyViewHolder( itemView: View) : ViewHolder(itemView), View.OnClickListener {
        var img_hospital:AppCompatImageView
        var txt_hospital_name: AppCompatTextView
        var txt_address: AppCompatTextView

        init {
            img_hospital = itemView.findViewById(R.id.img_hospital)
            txt_hospital_name = itemView.findViewById(R.id.txt_hospital_name)
            txt_address = itemView.findViewById(R.id.txt_address)
            // The holder itself handles taps on the whole row, so each row can report its own
            // position.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if(onItemClickLister != null) {
                // Passes the tapped view and the holder's current adapter position to the
                // listener.
                onItemClickLister!!.itemClicked(v, getAdapterPosition())
            }
        }
    }

    fun setOnItemClickLister(onItemClickLister: OnItemClickLister?) {
        this.onItemClickLister = onItemClickLister
    }

    override fun onBindHolder(holder: MyViewHolder?, position: Int) {
        // Glide resizes each loaded image to 500 by 500 pixels before it is shown in the circular
        // image view.
        val options = RequestOptions().override(500, 500)
        if (holder!= null){
            // The position indexes hospitallist directly, so it must fall within the list the base
            // adapter was given.
            Glide.with(context).load(hospitallist[position].image).apply(options)
                .into(holder.itemView.findViewById<CircularImageView>(R.id.img_hospital))
        }
        if (holder != null) {
            if (holder.itemView != null){
                holder.itemView.findViewById<AppCompatTextView>(R.id.txt_address)?.setText(hospitallist[position].hospitalAddress)
            }
        }
        if (holder != null) {
            if (holder.itemView != null){
                holder.itemView.findViewById<AppCompatTextView>(R.id.txt_hospital_name)?.setText(hospitallist[position].hospitalName)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyViewHolder {
        // Passes false for attachToRoot because the recycler list attaches each row itself.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_hospital_nearby, parent, false)
        return MyViewHolder(view)
    }

    interface OnItemClickLister {
        fun itemClicked(view: View, position: Int)
    }
}
