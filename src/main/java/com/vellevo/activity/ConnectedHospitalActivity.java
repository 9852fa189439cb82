/*
 * Shows the patient's connected hospitals, fetched from a server, and sends taps on each row to a
 * doctor profile, the dialer, chat or a video call. initView runs the first load and wires
 * pull-to-refresh and the keyboard search action. The search icon also reloads. Each reload path
 * clears the shared list before connectHospitalApi refills it. connectHospitalApi posts the
 * patient id, device id, access token and search text. On success it appends the returned rows to
 * list and builds a fresh adapter over it. The row listener and onClick read rows back from that
 * same list by position, so positions only stay valid until the next clear.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.vellevo.adaptor.ConnecthospitalAdaptor;
import com.vellevo.adaptor.DoctorListAdapter;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.ConnectedHospital;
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
 * The activity itself is passed to each new ConnecthospitalAdaptor as its OnRadioBtnSelect, and
 * onClick below handles the "call", "chat" and "video" flags it receives.
 */
public class ConnectedHospitalActivity extends BaseActivity implements OnRadioBtnSelect {
    @BindView(R.id.recy_connect)
    RecyclerView recy_connect;
    /**
     * Stays null until the first successful response, and is replaced by a new instance on every
     * later success.
     */
    ConnecthospitalAdaptor adapter;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    /**
     * Rows shown in the recycler, shared by the adapter, the row listener and onClick. Success
     * appends to it, so every reload path must clear it first or rows would appear twice.
     */
    ArrayList<ConnectedHospital.Datum> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the annotated fields point at real views before
        // initView touches them.
        setContentView(R.layout.activity_connected_hospital);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtHeaderTitle.setText(R.string.connectedhospital);
        // Both status texts start hidden, and connectHospitalApi shows them again only for an
        // error message or the offline case.
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);

        // The first load is requested before the listeners are attached, using whatever text the
        // search field holds.
        connectHospitalApi();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // Clearing the field means the refreshed request does not carry the previous
                // search text.
                searchview.setText("");
                list.clear();
                // The swipe spinner is stopped at once, because connectHospitalApi shows its own
                // progress dialog for the request.
                swipeRefreshLayout.setRefreshing(false);
                connectHospitalApi();
            }
        });
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a reload. Any other action returns
                // false so the field keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideSoftKeyboard(ConnectedHospitalActivity.this);
                    list.clear();
                    connectHospitalApi();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Handles the back, search and reset views. Back also plays a left-to-right exit transition
     * after finish.
     */
    @OnClick({R.id.imgBack, R.id.img_search, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                AppUtils.finishFromLeftToRight(ConnectedHospitalActivity.this);
                break;
            case R.id.img_search:
                AppUtils.hideSoftKeyboard(this);
                // Clear before reloading, because a successful response appends to list.
                list.clear();
                connectHospitalApi();
                break;
            case R.id.btn_reset:
                // Reset only empties the field. The list stays as it is until a search or refresh
                // runs.
                searchview.setText("");
                break;
        }
    }

    /**
     * Sends one connected-hospital request with the current search text and updates the list or
     * the status texts from the result. Callers clear list beforehand, because a success appends
     * to it.
     */
    private void connectHospitalApi() {
        // Tells an existing adapter about the cleared list before the request starts, so the
        // recycler does not keep showing or binding removed positions while it waits.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // When offline, no request is made and the else branch shows the network message with the
        // try-again text instead.
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            JSONObject obj = new JSONObject();
            // If a put fails, the error is only printed, and the request still goes out with
            // whichever keys were added before the failure.
            try {
                obj.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                obj.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                obj.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                obj.put("search_value", AppUtils.getText(searchview));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The org.json body is reparsed into a Gson JsonObject, because getconnectedHospital
            // takes a Gson object.
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(obj.toString());
            Call<ConnectedHospital> call = RetrofitRestClient_Encryption.getInstance().getconnectedHospital(gsonObject);

            // If the client returns no call, nothing is sent and no callback will run.
            if (call == null) {
                return;
            }
            // The call runs asynchronously. Retrofit on Android delivers onResponse and onFailure
            // on the main thread, so the views can be updated directly.
            call.enqueue(new Callback<ConnectedHospital>() {
                @Override
                public void onResponse(@NonNull Call<ConnectedHospital> call, @NonNull Response<ConnectedHospital> response) {
                    hideProgressDialog();
                    // isSuccessful only covers the HTTP status (2xx). The app-level result comes
                    // from the body's code.
                    if (response.isSuccessful()) {
                        ConnectedHospital hospitalResponse = response.body();
                        // requireNonNull throws if a 2xx response has no body. Code 200 means the
                        // data list is valid.
                        if (Objects.requireNonNull(hospitalResponse).getCode() == 200) {
                            // Appended, not replaced: with a cleared list the recycler shows
                            // exactly this response's rows.
                            list.addAll(hospitalResponse.getData());
                            recy_connect.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are built on every success, so
                            // scroll position is not kept across reloads.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ConnectedHospitalActivity.this);
                            recy_connect.setLayoutManager(layoutManager);
                            adapter = new ConnecthospitalAdaptor(ConnectedHospitalActivity.this, list, ConnectedHospitalActivity.this);
                            recy_connect.setAdapter(adapter);
                            // Opens the doctor profile for the tapped row, copying its fields into
                            // extras. The listener type comes from DoctorListAdapter.
                            adapter.setOnItemClickLister(new DoctorListAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {
                                    // With weekly timings present, WEEKLYFLAG is true and entries
                                    // 0, 1 and 2 of getWeeklytiming are sent under keys with
                                    // suffixes 1, 2 and 3. For example, entry 1's morning start
                                    // goes out as morning_start_time2. WEEKLY_TIMING carries the
                                    // list size.
                                    if (list.get(position).getWeeklytiming().size() > 0) {
                                        startActivity(new Intent(ConnectedHospitalActivity.this, DrProfileActivity.class)
                                                .putExtra("ID", list.get(position).getUserId())
                                                .putExtra("NAME", list.get(position).getName())
                                                .putExtra("SPECIALITY", list.get(position).getExpertise())
                                                .putExtra("HOSPITAL_NAME", list.get(position).getHospitalName())
                                                .putExtra("EMAIL", list.get(position).getEmail())
                                                .putExtra("MYCAREID", list.get(position).getMycareid())
                                                .putExtra("OFFICE", list.get(position).getPhone())
                                                .putExtra("ADDRESS", list.get(position).getAddress())
                                                .putExtra("REPORT_FEE", list.get(position).getReportFee())
                                                .putExtra("FLAG", "connected")
                                                .putExtra("ADDRESS", list.get(position).getAddress())
                                                .putExtra("EXPERIENCE", list.get(position).getExperiance())
                                                .putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                .putExtra("Moarning_start", list.get(position).getMorningStartTime())
                                                .putExtra("Moarning_end", list.get(position).getMorningEndTime())
                                                .putExtra("Eve_start", list.get(position).getEveningStartTime())
                                                .putExtra("Eve_end", list.get(position).getEveningEndTime())
                                                .putExtra("DEGREE", list.get(position).getExpertiseType())
                                                .putExtra("IMAGE", list.get(position).getImage())
                                                .putExtra("Hospital", "hospital")
                                                .putExtra("STATUS", list.get(position).getConnectedstatus())
                                                .putExtra("Activity", "ConnectedDoctor")
                                                .putExtra("HOSPITAL_ID", list.get(position).getHospital_id())
                                                .putExtra("ASSOCIATETYPE", list.get(position).getAccositedType())
                                                .putExtra("Appointment_check", list.get(position).getAppoinment_check())
                                                .putExtra("qrscan", list.get(position).getQrscan())
                                                .putExtra("WEEKLYFLAG", true)
                                                .putExtra("working_week_start_day1", list.get(position).getWeeklytiming().get(0).getWorkingWeekStartDay())
                                                .putExtra("working_week_start_day2", list.get(position).getWeeklytiming().get(1).getWorkingWeekStartDay())
                                                .putExtra("working_week_start_day3", list.get(position).getWeeklytiming().get(2).getWorkingWeekStartDay())
                                                .putExtra("morning_start_time1", list.get(position).getWeeklytiming().get(0).getMorningStartTime())
                                                .putExtra("morning_start_time2", list.get(position).getWeeklytiming().get(1).getMorningStartTime())
                                                .putExtra("morning_start_time3", list.get(position).getWeeklytiming().get(2).getMorningStartTime())
                                                .putExtra("morning_end_time1", list.get(position).getWeeklytiming().get(0).getMorningEndTime())
                                                .putExtra("morning_end_time2", list.get(position).getWeeklytiming().get(1).getMorningEndTime())
                                                .putExtra("morning_end_time3", list.get(position).getWeeklytiming().get(2).getMorningEndTime())
                                                .putExtra("evening_start_time1", list.get(position).getWeeklytiming().get(0).getEveningStartTime())
                                                .putExtra("evening_start_time2", list.get(position).getWeeklytiming().get(1).getEveningStartTime())
                                                .putExtra("evening_start_time3", list.get(position).getWeeklytiming().get(2).getEveningStartTime())
                                                .putExtra("evening_end_time1", list.get(position).getWeeklytiming().get(0).getEveningEndTime())
                                                .putExtra("evening_end_time2", list.get(position).getWeeklytiming().get(1).getEveningEndTime())
                                                .putExtra("evening_end_time3", list.get(position).getWeeklytiming().get(2).getEveningEndTime())
                                                .putExtra("morning_flag1", list.get(position).getWeeklytiming().get(0).getMorning_flag())
                                                .putExtra("morning_flag2", list.get(position).getWeeklytiming().get(1).getMorning_flag())
                                                .putExtra("morning_flag3", list.get(position).getWeeklytiming().get(2).getMorning_flag())
                                                .putExtra("Evening_flag1", list.get(position).getWeeklytiming().get(0).getEvening_flag())
                                                .putExtra("Evening_flag2", list.get(position).getWeeklytiming().get(1).getEvening_flag())
                                                .putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size())
                                                .putExtra("Evening_flag3", list.get(position).getWeeklytiming().get(2).getEvening_flag()));
                                    } else {
                                        // With no weekly timings, only the single morning and
                                        // evening times are sent, WEEKLYFLAG is false and
                                        // WEEKLY_TIMING is 0.
                                        startActivity(new Intent(ConnectedHospitalActivity.this, DrProfileActivity.class)
                                                .putExtra("ID", list.get(position).getUserId())
                                                .putExtra("NAME", list.get(position).getName())
                                                .putExtra("HOSPITAL_NAME", list.get(position).getHospitalName())
                                                .putExtra("SPECIALITY", list.get(position).getExpertise())
                                                .putExtra("EMAIL", list.get(position).getEmail())
                                                .putExtra("MYCAREID", list.get(position).getMycareid())
                                                .putExtra("OFFICE", list.get(position).getPhone())
                                                .putExtra("ADDRESS", list.get(position).getAddress())
                                                .putExtra("FLAG", "connected")
                                                .putExtra("REPORT_FEE", list.get(position).getReportFee())
                                                .putExtra("ADDRESS", list.get(position).getAddress())
                                                .putExtra("EXPERIENCE", list.get(position).getExperiance())
                                                .putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                .putExtra("Moarning_start", list.get(position).getMorningStartTime())
                                                .putExtra("Moarning_end", list.get(position).getMorningEndTime())
                                                .putExtra("Eve_start", list.get(position).getEveningStartTime())
                                                .putExtra("Eve_end", list.get(position).getEveningEndTime())
                                                .putExtra("DEGREE", list.get(position).getExpertiseType())
                                                .putExtra("IMAGE", list.get(position).getImage())
                                                .putExtra("Hospital", "hospital")
                                                .putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size())
                                                .putExtra("Activity", "ConnectedDoctor")
                                                .putExtra("HOSPITAL_ID", list.get(position).getHospital_id())
                                                .putExtra("WEEKLYFLAG", false)
                                                .putExtra("STATUS", list.get(position).getConnectedstatus()));
                                    }
                                    // The right-to-left transition runs after either branch starts
                                    // the profile screen.
                                    AppUtils.startFromRightToLeft(ConnectedHospitalActivity.this);
                                }
                            });
                        } else if (Objects.requireNonNull(hospitalResponse).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any other code hides the list and shows the server's message text in
                            // txtNoData.
                            recy_connect.setVisibility(View.GONE);
                            txtNoData.setText(hospitalResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For a non-2xx status, the HTTP reason phrase from the response is shown
                        // in a snackbar.
                        showSnackBar(getActivity(), response.message());
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ConnectedHospital> call, @NonNull Throwable t) {
                    // The dialog is hidden before the error is reported, so it does not stay on
                    // screen after a network failure.
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            // Offline state: the list is hidden, the network message is shown and the try-again
            // text is made visible.
            recy_connect.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a request failure into a snackbar message. A timeout, a network error and an
     * authenticator error each get their own string, and any other throwable gets the generic
     * message. Any exception raised while showing the snackbar is ignored.
     */
    public void getMethodFailure(Throwable t) {
        try {
            if (t instanceof SocketTimeoutException) {
                showSnackBar(this.getActivity(), getString(R.string.connection_timeout));
            } else if (t instanceof NetworkErrorException) {
                showSnackBar(this.getActivity(), getString(R.string.network_error));
            } else if (t instanceof AuthenticatorException) {
                showSnackBar(this.getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(this.getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Handles a row action from the adapter. Flags are compared ignoring case, and a flag other
     * than call, chat or video does nothing.
     */
    @Override
    public void onClick(int position, String flag) {
        if (flag.equalsIgnoreCase("call")) {
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + list.get(position).getPhone()));
            startActivity(intent);

        } else if (flag.equalsIgnoreCase("chat")) {
            // Opens chat with the row's doctor. The id is sent as a String here, while the video
            // branch sends it unconverted.
            startActivity(new Intent(ConnectedHospitalActivity.this, ChatActivity.class)
                    .putExtra("DOCTOR_ID", String.valueOf(list.get(position).getUserId()))
                    .putExtra("DOCTOR_NAME", list.get(position).getName())
                    .putExtra("DOCTOR_IMAGE", list.get(position).getImage()));
            AppUtils.startFromRightToLeft(ConnectedHospitalActivity.this);

        } else if (flag.equalsIgnoreCase("video")) {

            // Starts the video call screen for the row's doctor, tagging the caller with the
            // INTENT extra.
            Intent intent = new Intent(ConnectedHospitalActivity.this, MultiPartyActivity.class);
            intent.putExtra("DOCTOR_ID", list.get(position).getUserId());
            intent.putExtra("INTENT", "ConnectedHospitalActivity");
            // The room and values of the appointment the adapter checked (history entry 0), as ConnectedDoctorActivity passes them.
            intent.putExtra("ROOMNAME", list.get(position).getAppointmentHistory().get(0).getRoom_name());
            intent.putExtra("CONFERENCE_CALL", list.get(position).getAppointmentHistory().get(0).getConferance_call());
            intent.putExtra("APPOINTMENT_ID", list.get(position).getAppointmentHistory().get(0).getId());
            intent.putExtra("CONFERENCE_USER_ID", list.get(position).getAppointmentHistory().get(0).getConferance_user_id());
            intent.putExtra("AMOUNT", list.get(position).getAppointmentHistory().get(0).getAmount());
            startActivity(intent);
        }
    }

}
