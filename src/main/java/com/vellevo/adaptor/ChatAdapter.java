/*
 * Shows each chat message as a bubble whose side and background depend on whether its sender
 * equals ownNode. A text message shows its text. A document message shows the last path segment of
 * its URL and offers a chooser to open it when the bubble is tapped. The list is shown in the
 * order the caller gives.
 */
package com.vellevo.adaptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.R;
import com.vellevo.chat.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The messages of one chat, oldest first: the patient's own on the right, the doctor's on the
 * left. A document message shows its file name and opens the file when tapped.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {

    private final Context context;
    private final List<ChatMessage> list;
    /**
     * The Mycare node of the signed-in patient ("PT&lt;id&gt;"); messages from it are the patient's own.
     */
    private final String ownNode;

    public ChatAdapter(Context context, List<ChatMessage> list, String ownNode) {
        this.context = context;
        this.list = list;
        this.ownNode = ownNode;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ChatMessage chat = list.get(position);
        // Any sender that is not exactly ownNode, including null, is drawn as the other side's
        // message.
        boolean own = ownNode.equals(chat.getSender());
        holder.llRow.setGravity(own ? Gravity.END : Gravity.START);
        if (own) {
            holder.llBubble.setBackgroundResource(R.drawable.bg_tile);
        } else {
            holder.llBubble.setBackgroundResource(R.color.lightgrey);
        }
        // getTime is read as epoch milliseconds and shown as day, short month and 12-hour time
        // with AM/PM. The time is in the device's time zone, with English month names whatever the
        // device locale.
        holder.txtTime.setText(new SimpleDateFormat("dd MMM, hh:mm a", Locale.ENGLISH).format(new Date(chat.getTime())));
        if ("document".equals(chat.getMessagetype())) {
            // For example, a URL whose path ends in /files/report1.pdf shows report1.pdf. A URL
            // with no path segment shows no text.
            holder.txtMessage.setText(Uri.parse(chat.getMessage()).getLastPathSegment());
            holder.llBubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The type is set to PDF for every document message, so the chooser offers
                    // apps that accept PDFs.
                    intent.setDataAndType(Uri.parse(chat.getMessage()), "application/pdf");
                    context.startActivity(Intent.createChooser(intent, "Open Report"));
                }
            });
        } else {
            holder.txtMessage.setText(chat.getMessage());
            // Cleared because a recycled holder may still carry a document row's listener.
            holder.llBubble.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRow;
        LinearLayout llBubble;
        AppCompatTextView txtMessage;
        AppCompatTextView txtTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llRow = itemView.findViewById(R.id.ll_chat_row);
            llBubble = itemView.findViewById(R.id.ll_chat_bubble);
            txtMessage = itemView.findViewById(R.id.txt_chat_message);
            txtTime = itemView.findViewById(R.id.txt_chat_time);
        }
    }
}
