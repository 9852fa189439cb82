/*
 * Control runs from onCreate through initView to accessTokenApi. A 200 answer from that request
 * joins the room and starts the request that rings the doctor. After that, the VideoRoom callbacks
 * keep the status text current, and endCall, reached from the end button or from onDestroy, leaves
 * the room and sends the closing requests. The room field marks an active call: it is set only
 * after a join and cleared first in endCall, so the two ways into endCall record and report the
 * call once. joinedAt, taken just after the join, gives both the recorded start time and the
 * length. Each request is skipped when the Retrofit client returns no call.
 */
package com.vellevo.video_calling.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.activity.BaseActivity;
import com.vellevo.model.VideoAddResponse;
import com.vellevo.model.Videocalling_response;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.VideoRoom;

/**
 * The video call with a doctor: gets an access token for the room named by ROOMNAME
 * (user/access-token), joins it, rings the doctor (DOCTOR_ID), shows the room and whether the doctor
 * is in it, and when the call is ended leaves it, records the call and tells the doctor's side.
 */
public class MultiPartyActivity extends BaseActivity implements VideoRoom.Listener {

    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txt_room)
    AppCompatTextView txtRoom;
    @BindView(R.id.txt_call_status)
    AppCompatTextView txtCallStatus;

    /**
     * Read from the intent in initView, and 0 when an extra is missing.
     */
    int doctorId, appointmentId;
    /**
     * Intent extras, null when absent. conferenceCall and conferenceUserId go to the ring request
     * unchanged, and amount goes into the call record.
     */
    String roomName, conferenceCall, conferenceUserId, amount;
    /**
     * Non-null only from a successful join until endCall. endCall tests it so that it does its
     * work once.
     */
    VideoRoom room;
    /**
     * Wall-clock milliseconds at the moment of the join.
     */
    long joinedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_party);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtHeaderTitle.setText(getString(R.string.videocalls));
        doctorId = getIntent().getIntExtra("DOCTOR_ID", 0);
        appointmentId = getIntent().getIntExtra("APPOINTMENT_ID", 0);
        roomName = getIntent().getStringExtra("ROOMNAME");
        conferenceCall = getIntent().getStringExtra("CONFERENCE_CALL");
        conferenceUserId = getIntent().getStringExtra("CONFERENCE_USER_ID");
        amount = getIntent().getStringExtra("AMOUNT");
        // With no room name nothing is joined and room stays null, so a later endCall does
        // nothing.
        if (roomName == null || roomName.isEmpty()) {
            txtCallStatus.setText(getString(R.string.no_call_room));
            return;
        }
        txtRoom.setText(roomName);
        txtCallStatus.setText(getString(R.string.connecting_call));
        accessTokenApi();
    }

    @OnClick(R.id.btn_end_call)
    public void onViewClicked(View view) {
        // endCall runs before finish. onDestroy calls it again, but by then room is null and it
        // returns at once.
        endCall();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving by Back ends the call too; a call already ended ignores this.
        endCall();
    }

    /**
     * The video service's token for this patient and room; the room is joined with it.
     */
    private void accessTokenApi() {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            // Built with org.json and then re-parsed into a Gson JsonObject for the service call.
            // A failed put only leaves that key out; the request is still sent.
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("role", "Patient");
                object.put("room_name", roomName);
                object.put("doctor_id", String.valueOf(doctorId));
                object.put("appointment_id", String.valueOf(appointmentId));
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<Videocalling_response> call = RetrofitRestClient_Encryption.getInstance().getVideocallNotification(gsonObject);
            if (call == null) return;
            call.enqueue(new Callback<Videocalling_response>() {
                @Override
                public void onResponse(Call<Videocalling_response> call, Response<Videocalling_response> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        Videocalling_response videoResponse = response.body();
                        // requireNonNull throws if a successful response has no body.
                        if (Objects.requireNonNull(videoResponse).getCode() == 200) {
                            // A screen that is already closing has run endCall, so a room joined
                            // now would never be left.
                            if (!isFinishing()) {
                                room = VideoRoom.connect(videoResponse.getMessage(), roomName, MultiPartyActivity.this);
                                // Taken after connect returns, so the call's time and length start
                                // at the join, not at the token request.
                                joinedAt = System.currentTimeMillis();
                                // The doctor is rung only once the patient is in the room.
                                sendCallingNotificationApi();
                            }
                        } else if (videoResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any other code shows the server's message in place of the status.
                            txtCallStatus.setText(videoResponse.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<Videocalling_response> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /** The patient's session and this call, as the call's requests send them. */
    private JsonObject callDetails() {
        // Builds a new object on each call, so the ring request and the call record each add their
        // own keys without touching the other's.
        JsonObject object = new JsonObject();
        object.addProperty("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
        object.addProperty("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
        object.addProperty("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
        object.addProperty("doctor_id", String.valueOf(doctorId));
        object.addProperty("room_name", roomName);
        object.addProperty("appointment_id", String.valueOf(appointmentId));
        return object;
    }

    /**
     * Rings the doctor (user/access-token-notification), and in a conference call names the other
     * doctor (CONFERENCE_USER_ID): the patient waits in the room.
     */
    private void sendCallingNotificationApi() {
        JsonObject object = callDetails();
        object.addProperty("role", "Patient");
        // The keys are spelled as the server expects them. A missing extra is added as a JSON
        // null.
        object.addProperty("conferance_call", conferenceCall);
        object.addProperty("conferance_user_id", conferenceUserId);
        Call<Videocalling_response> call = RetrofitRestClient_Encryption.getInstance().get_SendCallingNotification(object);
        if (call == null) return;
        call.enqueue(new Callback<Videocalling_response>() {
            @Override
            public void onResponse(Call<Videocalling_response> call, Response<Videocalling_response> response) {
                // Only a failing code is shown. A 200 leaves the status to the room callbacks.
                if (response.isSuccessful() && Objects.requireNonNull(response.body()).getCode() != 200) {
                    txtCallStatus.setText(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Videocalling_response> call, Throwable t) {
                getMethodFailure(t);
            }
        });
    }

    /**
     * Ends the call once the room was joined: leaves it, records the call from when it was joined,
     * with its length and AMOUNT (physician-infov1/video-add), and tells the doctor's side that it
     * ended (physician-info/video-calling-notification). The screen is closing, so their answers
     * are not shown.
     */
    private void endCall() {
        if (room == null) return;
        room.disconnect();
        // Cleared before the requests are sent, so a second call into endCall returns at the check
        // above.
        room = null;
        long seconds = (System.currentTimeMillis() - joinedAt) / 1000;
        JsonObject video = callDetails();
        HashMap<String, String> map = new HashMap<>();
        // The ended notice gets a string map copied before amount, date_time and duration are
        // added. It therefore carries only the six session and call keys.
        for (String field : video.keySet()) map.put(field, video.get(field).getAsString());
        video.addProperty("amount", amount);
        // The call's start in local time.
        video.addProperty("date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(joinedAt)));
        // Hours, minutes and seconds from whole seconds. For example, 3725 seconds gives 3725/3600
        // = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, which is "01:02:05".
        video.addProperty("duration", String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        Call<VideoAddResponse> add = RetrofitRestClient_Encryption.getInstance().getVideoAdd(video);
        // The answer is dropped because the screen is closing.
        if (add != null) add.enqueue(unanswered());
        Call<Videocalling_response> ended = RetrofitRestClient_Encryption.getInstance().getdisconnectNotification(map);
        if (ended != null) ended.enqueue(unanswered());
    }

    /**
     * A callback that ignores both success and failure, for requests whose answers are never
     * shown.
     */
    private static <T> Callback<T> unanswered() {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
            }
        };
    }

    @Override
    public void onConnected(VideoRoom room) {
        // Joining and any later change in who is present both re-check whether the doctor is in
        // the room.
        showDoctor(room);
    }

    @Override
    public void onParticipantsChanged(VideoRoom room) {
        showDoctor(room);
    }

    @Override
    public void onDisconnected(VideoRoom room) {
    }

    /**
     * The doctor takes part as the Mycare user DR&lt;id&gt;, as in the chat.
     */
    private void showDoctor(VideoRoom room) {
        // The doctor's participant name is "DR" plus the id. For example, doctorId 42 is looked
        // for as DR42.
        if (room.getParticipants().contains("DR" + doctorId)) {
            txtCallStatus.setText(getString(R.string.doctor_in_call));
        } else {
            txtCallStatus.setText(getString(R.string.waiting_for_doctor));
        }
    }
}
