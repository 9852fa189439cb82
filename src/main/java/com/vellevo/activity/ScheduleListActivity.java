/*
 * Shows the signed-in patient's appointments in a scrolling list and lets the user refresh it,
 * search it, cancel an appointment, or open the chat, video or payment screen for one. The initial
 * load posts the user id, device id and access token from MySharedPreferences to the
 * appointment-list endpoint. Search sends the same body plus the search box text to that same
 * endpoint. Each request builds an org.json object, re-parses it into a Gson JsonObject for the
 * Retrofit client, and handles the reply asynchronously. Replies from both list requests fill the
 * shared list field and attach a fresh adapter. Click handlers read rows from that list by
 * position, and every request failure is routed through getMethodFailure.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.ScheduleListAdapter;
import com.vellevo.dialog.CommentDialog;
import com.vellevo.dialog.ConfirmationDialog;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.interface_click.OnItemClick;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.ScheduleListResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;
import com.vellevo.video_calling.activity.MultiPartyActivity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each new ScheduleListAdapter receives this instance. onClick(int, String) dispatches row actions
 * by the names cancel, chat or video, and plain row taps are wired to onClick(int) through
 * setOnItemClickLister.
 */
public class ScheduleListActivity extends BaseActivity implements OnItemClick, OnRadioBtnSelect {

    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.lstAppointment)
    RecyclerView lstAppointment;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;

    /**
     * Rows shown on screen. Positions passed to the click handlers and to cancelAppointment are
     * indexes into this list, so it must match what the adapter displays.
     */
    ArrayList<ScheduleListResponse.Datum> list = new ArrayList<>();
    /**
     * Stays null until the first successful list reply, which is why every clear-and-notify step
     * checks it first.
     */
    ScheduleListAdapter adapter;
    /**
     * Shown when the right-hand header icon is tapped.
     */
    TockenDialog dialog;
    ConfirmationDialog confirmationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_list);
        // Must come after setContentView so the bound views exist. It fills the @BindView fields
        // and wires the @OnClick methods that initView relies on.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        txtHeaderTitle.setText(R.string.my_Appointments);
        dialog = new TockenDialog(this);
        confirmationDialog = new ConfirmationDialog(this);
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);

        // The load is asynchronous, so the listeners below are installed before any reply arrives.
        appointmentListAPI();

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        txtNoData.setVisibility(View.GONE);
                        txtTryAgain.setVisibility(View.GONE);
                        // Clearing the search text makes the refresh reload the unfiltered list
                        // rather than the last search.
                        searchview.setText("");
                        // Emptying the list and notifying the adapter removes the old rows while
                        // the new request is in flight.
                        list.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        // The swipe spinner is stopped at once because appointmentListAPI shows
                        // its own progress dialog.
                        swipeRefreshLayout.setRefreshing(false);
                        appointmentListAPI();
                    }
                }
        );

        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search, and returning true consumes
                // it. Any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideSoftKeyboard(ScheduleListActivity.this);
                    // Clearing first is required because the search reply appends with addAll and
                    // never clears the list itself.
                    list.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    searchAppointmentApi();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Queries the same list endpoint as appointmentListAPI, adding an appointment_search field.
     * Unlike the full load, reply code 999 shows an unauthorized toast and logs the user out.
     */
    private void searchAppointmentApi() {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(ScheduleListActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstAppointment.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject();
            // If a put fails, the exception is printed and the request is still sent with whatever
            // fields were already added.
            try {
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("appointment_search",AppUtils.getText(searchview));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The Retrofit client takes a Gson JsonObject, so the org.json body is serialized to
            // text and parsed again.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());

            Call<ScheduleListResponse> call = RetrofitRestClient_Encryption.getInstance().appoinmentList_Api(gsonObject);
            // With no Call, no request is sent and nothing more happens here.
            if (call == null) return;
            call.enqueue(new Callback<ScheduleListResponse>() {
                @Override
                public void onResponse(Call<ScheduleListResponse> call, Response<ScheduleListResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        // A missing body throws NullPointerException here instead of reaching the
                        // code checks below.
                        Objects.requireNonNull(response.body());
                        if (response.body().getCode() == 200) {
                            list.addAll(response.body().getData());
                            // A new layout manager and adapter are attached on every successful
                            // reply, replacing whatever the list showed before.
                            lstAppointment.setLayoutManager(new LinearLayoutManager(ScheduleListActivity.this));
                            adapter = new ScheduleListAdapter(ScheduleListActivity.this, list,ScheduleListActivity.this);
                            lstAppointment.setAdapter(adapter);
                            // A plain row tap opens the payment screen through onClick(int).
                            adapter.setOnItemClickLister((view, position) -> onClick(position));
                        } else if (response.body().getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any code other than 200 or 999 hides the list and shows the server's
                            // message in its place.
                            lstAppointment.setVisibility(View.GONE);
                            txtNoData.setText(response.body().getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A non-2xx HTTP reply only shows the status message; the list and its
                        // visibility stay as set before the request.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<ScheduleListResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });

        } else {
            // Offline, no request is made. The list is hidden, the network message is shown and
            // Try Again is offered.
            lstAppointment.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the full, unfiltered appointment list. Here every non-200 code, including 999, just
     * shows the server message.
     */
    private void appointmentListAPI() {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(ScheduleListActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstAppointment.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());

            Call<ScheduleListResponse> call = RetrofitRestClient_Encryption.getInstance().appoinmentList_Api(gsonObject);
            if (call == null) return;
            call.enqueue(new Callback<ScheduleListResponse>() {
                @Override
                public void onResponse(Call<ScheduleListResponse> call, Response<ScheduleListResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        Objects.requireNonNull(response.body());
                        if (response.body().getCode() == 200) {
                            // Clearing before addAll means repeated loads, such as a refresh
                            // racing an earlier reply, replace rows instead of duplicating them.
                            list.clear();
                            list.addAll(response.body().getData());
                            lstAppointment.setLayoutManager(new LinearLayoutManager(ScheduleListActivity.this));
                            adapter = new ScheduleListAdapter(ScheduleListActivity.this, list,ScheduleListActivity.this);
                            lstAppointment.setAdapter(adapter);
                            adapter.setOnItemClickLister((view, position) -> onClick(position));
                        } else {
                            lstAppointment.setVisibility(View.GONE);
                            txtNoData.setText(response.body().getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }

                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<ScheduleListResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });

        } else {
            lstAppointment.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses a snackbar message from the failure's type. For example, a SocketTimeoutException
     * shows connection_timeout, and any type not listed shows the generic something_went_wrong
     * text.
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
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.ivRight, R.id.img_search})
    public void onViewClicked(View view) {
        // Back closes the screen with the left-to-right exit, the right icon opens the token
        // dialog, and the search icon does the same as the keyboard's search action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils.hideSoftKeyboard(getActivity());
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.img_search:
                AppUtils.hideSoftKeyboard(this);
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                searchAppointmentApi();
                break;
        }
    }

    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        appointmentListAPI();
    }
    /**
     * Cancels the appointment at list position id, sending the user's comment with status
     * Cancelled. On code 200 it shows the server message and closes the screen instead of
     * reloading the list; code 999 logs out.
     */
    private void cancelAppointment(int id, String cmts) {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(ScheduleListActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstAppointment.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject();
            try {
                // hospital_id is the conference hospital id when non-empty, otherwise the plain
                // hospital id, and it is omitted when both are empty. For example, conf "" and
                // hospital "12" send "12", while conf "7" sends "7".
                if (list.get(id).getHospital_id_conf().length()>0 || list.get(id).getHospital_id().length()>0){
                    if (list.get(id).getHospital_id_conf().equalsIgnoreCase("")){
                        object.put("hospital_id", list.get(id).getHospital_id());
                    }else {
                        object.put("hospital_id", list.get(id).getHospital_id_conf());
                    }

                }
                object.put("conferance_id", list.get(id).getConferanceCall());
                object.put("conference_hospital_id", list.get(id).getHospital_id_conf());
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // The numeric ids are sent as strings by concatenating them with an empty string.
                object.put("id", list.get(id).getId() + "");
                object.put("payment_id", list.get(id).getPayment_id());
                object.put("conf_payment_id", list.get(id).getPayment_id_conf());
                object.put("comments", cmts);
                object.put("status", "Cancelled");
                object.put("dr_user_id", list.get(id).getUserId() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());

            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().appointment_canceled(gsonObject);
            if (call == null) return;
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        Objects.requireNonNull(response.body());
                        if (response.body().getCode() == 200) {
                            Toast.makeText(ScheduleListActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();
                            // Closing the screen is the only visible update after a successful
                            // cancel.
                            finish();
                        } else if (response.body().getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // A refused cancel hides the list and shows the server message, so the
                            // user must refresh to see rows again.
                            lstAppointment.setVisibility(View.GONE);
                            txtNoData.setText(response.body().getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }

                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });

        } else {
            lstAppointment.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a named action on the row at position; names are compared ignoring case, and any
     * other name does nothing.
     */
    @Override
    public void onClick(int position, String id) {

        if (id.equalsIgnoreCase("cancel")){
            CommentDialog refundDailog = new CommentDialog(getActivity());
            refundDailog.btnOk.setOnClickListener(v -> {
                // An empty comment keeps the dialog open and shows a toast. A non-empty one sends
                // the cancel and then dismisses the dialog.
                if (AppUtils.getText(refundDailog.et_comments).length()>0) {
                    cancelAppointment(position,AppUtils.getText(refundDailog.et_comments));
                    refundDailog.dismiss();
                }else {
                    Toast.makeText(getActivity(),getString(R.string.please_enter_comments),Toast.LENGTH_LONG).show();
                }
            });

            refundDailog.btn_cancel.setOnClickListener(view1 -> {
                refundDailog.dismiss();
            });
            refundDailog.show();
        }
        else if (id.equalsIgnoreCase("chat")){
            // The doctor id is passed as a String to the chat screen, unlike the payment and video
            // screens, which pass the raw value.
            startActivity(new Intent(this, ChatActivity.class)
                    .putExtra("DOCTOR_ID",String.valueOf(list.get(position).getUserId()))
                    .putExtra("DOCTOR_NAME",list.get(position).getDoctorName())
                    .putExtra("DOCTOR_IMAGE",list.get(position).getProfilePhoto()));
            AppUtils.startFromRightToLeft(this);
        }
        else if (id.equalsIgnoreCase("video")){
            // The video screen gets the appointment's comment field as its room name, along with
            // the payment, conference and amount values for that row.
            startActivity(new Intent(this, MultiPartyActivity.class)
                    .putExtra("INTENT","ConnectedDoctorActivity")
                    .putExtra("PAYMENT_ID",list.get(position).getPayment_id())
                    .putExtra("DOCTOR_ID",list.get(position).getUserId())
                    .putExtra("ROOMNAME",list.get(position).getComment())
                    .putExtra("CONFERENCE_CALL",list.get(position).getConferanceCall())
                    .putExtra("APPOINTMENT_ID",list.get(position).getId())
                    .putExtra("CONFERENCE_USER_ID",list.get(position).getConferanceUserId())
                    .putExtra("AMOUNT",list.get(position).getAmount()));
        }
    }

    /**
     * A tap on a row opens the payment of that appointment.
     */
    @Override
    public void onClick(int position) {
        // AMOUNT is parsed with Integer.parseInt, so the row's amount must be a decimal integer
        // string or this throws NumberFormatException. TYPE is "Individual" when hospital_id is
        // empty and "Hospital" otherwise.
        startActivity(new Intent(this, MakeAppointmentPaymentsActivity.class)
                .putExtra("ID", list.get(position).getId())
                .putExtra("USERID", list.get(position).getUserId())
                .putExtra("Name", list.get(position).getDoctorName())
                .putExtra("DATETIME", list.get(position).getAppointmentDatetime())
                .putExtra("HOSPITAL_ID", list.get(position).getHospital_id())
                .putExtra("AMOUNT", Integer.parseInt(list.get(position).getAmount()))
                .putExtra("TYPE", list.get(position).getHospital_id().isEmpty() ? "Individual" : "Hospital"));
        AppUtils.startFromRightToLeft(this);
    }
}
