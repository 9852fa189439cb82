/*
 * Opens a two-way chat between the signed-in patient and one doctor. initView reads the extras,
 * builds the patient and doctor node names, and attaches Firebase listeners that fill the shared
 * message list and keep the doctor's status and device token current. Sending goes through
 * sendMessage, which pushes a ChatMessage to the chat node and then has sendNotification post an
 * FCM message using the token last read. A sent message reaches the screen through the same child
 * listener as incoming ones. onResume and onPause record in the PREFS file which doctor's chat is
 * open, and onDestroy detaches the two continuous listeners that initView registered.
 */
package com.vellevo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.vellevo.R;
import com.vellevo.adaptor.ChatAdapter;
import com.vellevo.chat.ChatMessage;
import com.vellevo.chat.ChatUtils;
import com.vellevo.chat.FireBaseConstant;
import com.vellevo.chat.notification.APIService;
import com.vellevo.chat.notification.MyResponse;
import com.vellevo.chat.notification.Sender;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Chat with one doctor (extras DOCTOR_ID as text, DOCTOR_NAME, DOCTOR_IMAGE, and FILE_NAME when a
 * document was picked to send). Messages live in Firebase Database under
 * FireBaseConstant.CHAT_REFERENCE and the pair's node key; the doctor's online status and device
 * token under Mycare/DR&lt;id&gt;. Each sent message also notifies the doctor's device through FCM.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.main_progress)
    ProgressBar mainProgress;
    @BindView(R.id.txt_status)
    AppCompatTextView txt_status;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.lstChat)
    RecyclerView lstChat;
    @BindView(R.id.edt_message)
    EmojiconEditText edtMessage;
    @BindView(R.id.txtMsg)
    AppCompatTextView txtMsg;
    @BindView(R.id.img_emoji)
    ImageView img_emoji;
    @BindView(R.id.img_attachment)
    AppCompatImageView img_attachment;

    /**
     * Shown by the header's right icon; built once in initView.
     */
    TockenDialog dialog;
    String doctorId, doctorName, doctorImage;
    /**
     * The Mycare user nodes of both sides, "PT&lt;patient id&gt;" and "DR&lt;doctor id&gt;".
     */
    String patientNode, doctorNode;
    /**
     * The doctor's device token from Mycare/DR&lt;id&gt;/token; null until known.
     */
    String doctorToken;
    /**
     * Set in initView: messageReference is the pair's chat node and doctorReference the doctor's
     * user node. onDestroy uses both to detach the listeners.
     */
    DatabaseReference messageReference, doctorReference;
    /**
     * Kept so onDestroy can remove the same listener objects that were registered.
     */
    ChildEventListener messageListener;
    ValueEventListener statusListener;
    /**
     * Messages in arrival order, shared with the adapter, so every append must be followed by a
     * notify call on adapter.
     */
    ArrayList<ChatMessage> list = new ArrayList<>();
    ChatAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        dialog = new TockenDialog(this);
        Intent intent = getIntent();
        // DOCTOR_ID must hold a decimal integer because it is parsed when the chat node is built;
        // otherwise initView throws NumberFormatException.
        doctorId = intent.getStringExtra("DOCTOR_ID");
        doctorName = intent.getStringExtra("DOCTOR_NAME");
        doctorImage = intent.getStringExtra("DOCTOR_IMAGE");
        txtHeaderTitle.setText(doctorName);

        int patientId = MySharedPreferences.getMySharedPreferences().getPatientID();
        // With patient id 42 and doctor id "7", the nodes are "PT42" and "DR7".
        patientNode = "PT" + patientId;
        doctorNode = "DR" + doctorId;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom beside the input, even
        // when they do not fill the screen.
        layoutManager.setStackFromEnd(true);
        lstChat.setLayoutManager(layoutManager);
        // The adapter gets the same list object that onChildAdded appends to, so new rows appear
        // without building a new adapter.
        adapter = new ChatAdapter(this, list, patientNode);
        lstChat.setAdapter(adapter);

        // The chat node under CHAT_REFERENCE is keyed by ChatUtils.generateMessageNodeRef from the
        // two numeric ids.
        messageReference = FirebaseDatabase.getInstance().getReference(FireBaseConstant.CHAT_REFERENCE)
                .child(ChatUtils.generateMessageNodeRef(patientId, Integer.parseInt(doctorId)));
        doctorReference = FirebaseDatabase.getInstance().getReference(FireBaseConstant.USERTABLE).child(doctorNode);

        // The first read only tells whether the chat is empty; the child listener then adds every
        // message, both the stored ones and those that arrive later from either side.
        mainProgress.setVisibility(View.VISIBLE);
        messageReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mainProgress.setVisibility(View.GONE);
                // The list check keeps the empty-chat text hidden if onChildAdded has already
                // added a message before this read returns.
                txtMsg.setVisibility(list.isEmpty() && !dataSnapshot.exists() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read only hides the spinner; the empty-chat text is left as it was.
                mainProgress.setVisibility(View.GONE);
            }
        });
        messageListener = messageReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                ChatMessage chat = dataSnapshot.getValue(ChatMessage.class);
                // A child that does not map to ChatMessage yields null and is skipped.
                if (chat == null) return;
                list.add(chat);
                // The new row's index is the old size: with 3 messages on screen, the fourth lands
                // at index 3 and is then scrolled into view.
                adapter.notifyItemInserted(list.size() - 1);
                lstChat.scrollToPosition(list.size() - 1);
                txtMsg.setVisibility(View.GONE);
            }

            // Edits and removals of stored messages are not applied to list, so each message stays
            // as first received.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Fires now and on every later change of the doctor's node, so the status text and
        // doctorToken follow the latest values. A missing status shows as empty text, and a
        // missing token leaves doctorToken null.
        statusListener = doctorReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String status = dataSnapshot.child("status").getValue(String.class);
                txt_status.setText(status == null ? "" : status);
                doctorToken = dataSnapshot.child("token").getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        // Back from the documents screen with a picked document: it is sent once the doctor's
        // token has been read.
        final String fileName = intent.getStringExtra("FILE_NAME");
        if (fileName != null && !fileName.isEmpty()) {
            // A separate one-time read, so the document is sent only after a token read has
            // finished, whichever listener answers first.
            doctorReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    doctorToken = dataSnapshot.child("token").getValue(String.class);
                    sendMessage(fileName, "document");
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Even when the read fails, the document message is still written; with
                    // doctorToken still null, sendNotification then sends nothing.
                    sendMessage(fileName, "document");
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MyFirebaseMessagingService shows no notification for the doctor whose chat is open.
        getSharedPreferences("PREFS", MODE_PRIVATE).edit().putString("currentuser", doctorId).apply();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // "none" replaces the doctor id while this chat is not in front.
        getSharedPreferences("PREFS", MODE_PRIVATE).edit().putString("currentuser", "none").apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the two continuous listeners need removing here; the one-time reads detach
        // themselves after their single callback.
        messageReference.removeEventListener(messageListener);
        doctorReference.removeEventListener(statusListener);
    }

    @OnClick({R.id.ivRight, R.id.img_emoji, R.id.back, R.id.llPluse, R.id.llEmoji, R.id.llSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // The exit transition is requested right after finish so it plays as this screen
                // closes.
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.img_emoji:
            case R.id.llEmoji:
                // Emoji are typed with the device keyboard, which draws them itself.
                edtMessage.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edtMessage, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.llPluse:
                // The documents screens come back to a new chat screen with FILE_NAME, so this one
                // closes.
                startActivity(new Intent(this, ExistingDocument_Activity.class)
                        .putExtra("DOCTOR_ID", doctorId)
                        .putExtra("DOCTOR_NAME", doctorName)
                        .putExtra("DOCTOR_IMAGE", doctorImage));
                finish();
                break;
            case R.id.llSend:
                String message = AppUtils.getText(edtMessage);
                // An empty message is neither written nor notified, and the input is cleared only
                // after a send.
                if (!message.isEmpty()) {
                    sendMessage(message, "text");
                    edtMessage.setText("");
                }
                break;
        }
    }

    private void sendMessage(String message, String messagetype) {
        // Built from both node names, the text or file name, its type ("text" or "document" in
        // this class) and the device clock in milliseconds.
        ChatMessage chat = new ChatMessage(patientNode, doctorNode, message, messagetype, System.currentTimeMillis());
        // push() adds a child under a new unique key. This screen's own child listener then
        // delivers it to list, so nothing is added locally here.
        messageReference.push().setValue(chat);
        // The notification is requested at once, without waiting for the database write to finish.
        sendNotification(message, messagetype);
    }

    /**
     * Tells the doctor's device about the message, with the data keys MyFirebaseMessagingService
     * reads. Without a known device token nothing is sent; a failed send leaves the chat as it is.
     */
    private void sendNotification(String message, String messagetype) {
        if (doctorToken == null || doctorToken.isEmpty()) return;
        MySharedPreferences preferences = MySharedPreferences.getMySharedPreferences();
        Map<String, String> data = new HashMap<>();
        data.put("type", "chat_notification");
        // "sented" carries the doctor id and "user" the patient id, both as text.
        data.put("sented", doctorId);
        data.put("user", String.valueOf(preferences.getPatientID()));
        data.put("icon", preferences.getUserProfilePic());
        data.put("title", preferences.getPatientName());
        data.put("body", message);
        data.put("messagetype", messagetype);
        data.put("click_action", "ChatActivity");
        // FCM's address; the system property vellevo.fcm_url replaces it (tests point it at loopback).
        APIService apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("vellevo.fcm_url", "https://fcm.googleapis.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
        apiService.sendNotification(new Sender(data, doctorToken)).enqueue(new Callback<MyResponse>() {
            @Override
            public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
            }

            @Override
            public void onFailure(Call<MyResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
