package com.vellevo.video_calling.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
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
import com.vellevo.model.Videocalling_response;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.VideoRoom;

/**
 * The video call with a doctor: gets an access token for the room named by ROOMNAME
 * (user/access-token), joins it, shows the room and whether the doctor (DOCTOR_ID) is in it, and
 * leaves it when the call is ended.
 */
public class MultiPartyActivity extends BaseActivity implements VideoRoom.Listener {

    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txt_room)
    AppCompatTextView txtRoom;
    @BindView(R.id.txt_call_status)
    AppCompatTextView txtCallStatus;

    int doctorId, appointmentId;
    String roomName;
    VideoRoom room;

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
        if (room != null) {
            room.disconnect();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving by Back ends the call too; a room already left ignores this.
        if (room != null) {
            room.disconnect();
        }
    }

    /**
     * The video service's token for this patient and room; the room is joined with it.
     */
    private void accessTokenApi() {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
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
                        if (Objects.requireNonNull(videoResponse).getCode() == 200) {
                            if (!isFinishing()) {
                                room = VideoRoom.connect(videoResponse.getMessage(), roomName, MultiPartyActivity.this);
                            }
                        } else if (videoResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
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

    @Override
    public void onConnected(VideoRoom room) {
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
        if (room.getParticipants().contains("DR" + doctorId)) {
            txtCallStatus.setText(getString(R.string.doctor_in_call));
        } else {
            txtCallStatus.setText(getString(R.string.waiting_for_doctor));
        }
    }

    public void getMethodFailure(Throwable t) {
        try {
            if (t instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (t instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (t instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception e) {
        }
    }
}
