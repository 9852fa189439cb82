/*
 * Attaches a ReportAdapter row holder to the six views of its row, and detaches them.
 * ButterKnife.bind in the holder's constructor locates this class from the holder's class name and
 * calls the constructor with the row view. After that, unbind may be called once.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.R;

public class ReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a later unbind throw.
   */
  private ReportAdapter.MyViewHolder target;

  @UiThread
  public ReportAdapter$MyViewHolder_ViewBinding(ReportAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the row lacks this id or holds another view type. The
    // ids match the prescription date row layout that this adapter inflates.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", AppCompatTextView.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", AppCompatImageView.class);
    target.imgRemove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'imgRemove'", AppCompatImageView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.rcvPrescripationData = Utils.findRequiredViewAsType(source, R.id.rcv_prescripation_data, "field 'rcvPrescripationData'", RecyclerView.class);
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.imgPlus = null;
    target.imgRemove = null;
    target.layoutDate = null;
    target.rcvPrescripationData = null;
    target.row = null;
  }
}
