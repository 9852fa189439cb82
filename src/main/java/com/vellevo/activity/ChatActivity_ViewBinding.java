/*
 * Binds ChatActivity's view fields and click handling to its layout and releases them in unbind.
 * Nine views are stored in activity fields, among them the chat list, the emoji-capable message
 * input and a progress bar. Six views, ivRight, img_emoji, back, llPluse, llEmoji and llSend, get
 * a debouncing listener that forwards to onViewClicked(View), so that method has to tell them
 * apart by id. Each of those six is kept in a private field, and unbind clears the activity
 * fields, removes the listeners and drops the references.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View ivRightView;
  private View imgEmojiView;
  private View backView;
  private View llPluseView;
  private View llEmojiView;
  private View llSendView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's layout
   * has been set.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the quoted
    // field in the message.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'mainProgress'", ProgressBar.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lstChat = Utils.findRequiredViewAsType(source, R.id.lstChat, "field 'lstChat'", RecyclerView.class);
    // The layout's edt_message must really be an EmojiconEditText, or this cast check throws.
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EmojiconEditText.class);
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_emoji, "field 'img_emoji' and method 'onViewClicked'");
    target.img_emoji = Utils.castView(view, R.id.img_emoji, "field 'img_emoji'", ImageView.class);
    imgEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_attachment is stored as a field only; no click listener is attached to it here.
    target.img_attachment = Utils.findRequiredViewAsType(source, R.id.img_attachment, "field 'img_attachment'", AppCompatImageView.class);
    // back, llPluse, llEmoji and llSend are looked up only to attach listeners; the activity has
    // no fields for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPluse, "method 'onViewClicked'");
    llPluseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEmoji, "method 'onViewClicked'");
    llEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSend, "method 'onViewClicked'");
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeaderTitle = null;
    target.mainProgress = null;
    target.txt_status = null;
    target.ivRight = null;
    target.lstChat = null;
    target.edtMessage = null;
    target.txtMsg = null;
    target.img_emoji = null;
    target.img_attachment = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // back into the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    imgEmojiView.setOnClickListener(null);
    imgEmojiView = null;
    backView.setOnClickListener(null);
    backView = null;
    llPluseView.setOnClickListener(null);
    llPluseView = null;
    llEmojiView.setOnClickListener(null);
    llEmojiView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
  }
}
