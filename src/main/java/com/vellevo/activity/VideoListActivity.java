/*
 * Loads the signed-in patient's video call list from the server and shows it in a RecyclerView, or
 * shows a message with a retry option instead. onCreate binds the views, then initview creates the
 * dialog, sets the title and calls videolistApi. videolistApi builds the request body from values
 * in MySharedPreferences, converts it to a Gson JsonObject and sends it asynchronously. In the
 * callback, code 200 fills the shared list and a new adapter, 999 shows a toast and logs out, and
 * other codes show the server's message. Transport failures go through getMethodFailure to a
 * snackbar, and the header icons and the retry text all route through onViewClicked.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.VideoListAdaptor;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.VideoListResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListActivity extends BaseActivity {

    @BindView(R.id.ivBackArrow)
    AppCompatImageView ivBackArrow;
    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rec_videolist)
    RecyclerView recVideolist;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txt_try_again)
    AppCompatTextView txtTryAgain;
    /**
     * Backing list shared with the adapter. Each successful response replaces its items here.
     */
    ArrayList<VideoListResponse.Datum> list = new ArrayList<>();
    VideoListAdaptor videoListAdaptor;
    /**
     * Created in initview and shown when the right header icon is tapped.
     */
    TockenDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Must run after setContentView so the layout's views exist; the @BindView fields stay
        // null until this call.
        ButterKnife.bind(this);

        initview();
    }

    private void initview() {
        dialog = new TockenDialog(this);
        txtHeaderTitle.setText(getString(R.string.videocalls));
        videolistApi();
    }

    private void videolistApi() {
        // When offline no request is made: the no-data text shows the network message and the
        // try-again text appears, which calls this method again.
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                // Prefixing "" turns the patient id into a String before it is put in the body.
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("VideoCall list--->", "user_id: " + jsonObject.optString("user_id"));
            // The Retrofit call takes a Gson JsonObject, so the org.json object is serialized and
            // parsed again.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<VideoListResponse> videoCallback = RetrofitRestClient_Encryption.getInstance().getVideoList(gsonObject);
            if (videoCallback == null) return;
            videoCallback.enqueue(new Callback<VideoListResponse>() {
                @Override
                public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                    // Hidden first on both the response and the failure path, before any branch
                    // can return or throw.
                    hideProgressDialog();
                    // isSuccessful only covers HTTP 2xx; the application result is in the body's
                    // own code field.
                    if (response.isSuccessful()) {
                        VideoListResponse videoListResponse = response.body();
                        // requireNonNull throws on an empty body rather than letting it fall into
                        // the other branches.
                        if (Objects.requireNonNull(videoListResponse).getCode() == 200) {
                            // Clearing and refilling keeps the same list instance that is handed
                            // to the adapter below.
                            list.clear();
                            list.addAll(videoListResponse.getData());
                            txtNoData.setVisibility(View.GONE);
                            // Hides the offline message and retry text that an earlier failed
                            // attempt may have left visible.
                            txtTryAgain.setVisibility(View.GONE);
                            recVideolist.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are set on every successful load,
                            // so a retry rebuilds the list view instead of notifying the old
                            // adapter.
                            recVideolist.setLayoutManager(new LinearLayoutManager(VideoListActivity.this));
                            videoListAdaptor = new VideoListAdaptor(getApplicationContext(), list);
                            recVideolist.setAdapter(videoListAdaptor);
                        }else if(Objects.requireNonNull(videoListResponse).getCode() == 999){
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // For any other code the server's message replaces the list; the
                            // try-again text keeps whatever visibility it had.
                            recVideolist.setVisibility(View.GONE);
                            txtNoData.setText(videoListResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On a non-2xx HTTP status only a snackbar with the status message is
                        // shown, and the list and views keep their current state.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<VideoListResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the throwable's type to a message, checking timeout, network and authenticator errors
     * in that order, with a generic message for anything else. Any exception thrown while showing
     * the snackbar is swallowed.
     */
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

    @OnClick({R.id.ivBackArrow, R.id.ivRight, R.id.txt_try_again})
    public void onViewClicked(View view) {
        // One handler serves all three bound views, so the branch is chosen by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.ivBackArrow:
                finish();
                break;
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.txt_try_again:
                // Retry runs the whole request again, including the connectivity check.
                videolistApi();
                break;
        }
    }
}
