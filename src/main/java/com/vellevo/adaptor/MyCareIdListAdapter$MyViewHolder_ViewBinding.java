/*
 * Connects the view fields of a MyCareIdListAdapter.MyViewHolder to the children of one inflated
 * row, and later releases them. The constructor fills each field from the source view by resource
 * ID, and unbind sets the same fields back to null. The holder's ButterKnife.bind call runs this
 * constructor, so a row layout that lacks any of these IDs fails as soon as the holder is built.
 */
package com.vellevo.adaptor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;

public class MyCareIdListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null in unbind, and that is how a second unbind call is
   * detected.
   */
  private MyCareIdListAdapter.MyViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws when the ID is absent from source or the view is not of
   * the given class, and puts the quoted field text in its message. Field names do not all match
   * their IDs: txt_address reads tv_address and imgOnline reads bt_online.
   */
  public MyCareIdListAdapter$MyViewHolder_ViewBinding(MyCareIdListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", CircularImageView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", AppCompatImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", AppCompatImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", AppCompatImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", AppCompatTextView.class);
    target.txt_expertise = Utils.findRequiredViewAsType(source, R.id.txt_expertise, "field 'txt_expertise'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'txt_address'", AppCompatTextView.class);
    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txt_field_name, "field 'txtFieldName'", AppCompatTextView.class);
    target.txt_city = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txt_city'", AppCompatTextView.class);
    target.bt_connect = Utils.findRequiredViewAsType(source, R.id.bt_connect, "field 'bt_connect'", AppCompatButton.class);
    target.bt_connected = Utils.findRequiredViewAsType(source, R.id.bt_connected, "field 'bt_connected'", AppCompatButton.class);
    target.bt_rejected = Utils.findRequiredViewAsType(source, R.id.bt_rejected, "field 'bt_rejected'", AppCompatButton.class);
    target.bt_pending = Utils.findRequiredViewAsType(source, R.id.bt_pending, "field 'bt_pending'", AppCompatButton.class);
    target.layout_connect = Utils.findRequiredViewAsType(source, R.id.layout_connect, "field 'layout_connect'", LinearLayout.class);
    target.imgOnline = Utils.findRequiredViewAsType(source, R.id.bt_online, "field 'imgOnline'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCareIdListAdapter.MyViewHolder target = this.target;
    // Unbinding works once: a second call after a successful one throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctor = null;
    target.ivChat = null;
    target.ivVideo = null;
    target.ivCall = null;
    target.txtDoctorName = null;
    target.txt_expertise = null;
    target.txt_address = null;
    target.txtFieldName = null;
    target.txt_city = null;
    target.bt_connect = null;
    target.bt_connected = null;
    target.bt_rejected = null;
    target.bt_pending = null;
    target.layout_connect = null;
    target.imgOnline = null;
  }
}
