/*
 * Loads the signed-in patient's connected doctors from the server into a RecyclerView, and opens a
 * doctor's profile, dialer, chat or video screen from a row. Both request methods post the patient
 * id, device id and access token from MySharedPreferences, and the search request also sends the
 * text box content. On a 200 code each appends the reply to the shared list and builds a new
 * adapter over it. Because replies are appended, each path that starts a fresh request empties
 * list first. Code 999 logs out, and other outcomes show a message.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.ConnectDoctorAdaptor;
import com.vellevo.adaptor.DoctorListAdapter;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.ConnectedDoctor;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;
import com.vellevo.video_calling.activity.MultiPartyActivity;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnRadioBtnSelect through onClick, which looks up the row by position in list. The
 * activity passes itself twice into every ConnectDoctorAdaptor it builds.
 */
public class ConnectedDoctorActivity extends BaseActivity implements OnRadioBtnSelect {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null until then, so
     * no code may touch them before binding.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recy_connect)
    RecyclerView recy_connect;
    @BindView(R.id.btn_reset)
    AppCompatButton btn_reset;
    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    ConnectDoctorAdaptor adapter;
    /**
     * Rows shown on screen. Every adapter built here is given this list, and both row-click
     * handlers and onClick look rows up in it by position. Replies are added with addAll, so it
     * must be cleared before each new request. For example, refreshing a 4-row list without
     * clearing it would leave 8 rows after a 4-row reply.
     */
    ArrayList<ConnectedDoctor.Datum> list = new ArrayList<>();
    /**
     * Hospital names of the most recently clicked doctor. It is cleared and refilled on each click
     * before being stored in args.
     */
    ArrayList<String> hospitallist = new ArrayList<>();
    /**
     * Rebuilt on every row click and sent as the BUNDLE extra. If the try block throws before this
     * is reassigned, the previous click's bundle goes out instead, or null on the first click.
     */
    Bundle args;
    /**
     * Holds the clicked row's appointment history and is sent as APPOINTMENT_BUNDLE. Like args, it
     * keeps its old value when the try block throws before it is reassigned.
     */
    Bundle appointmentargs;
    /**
     * Built once in onCreate and used only by opendilaog.
     */
    DoctorProfileDialog doctorProfileDialog;
    /**
     * Read only by the refresh handler to pick which request to repeat. When it is null, refresh
     * sends the search request.
     */
    String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected);
        // Binding has to come before initView, because initView's first lines set text and
        // visibility on bound views.
        ButterKnife.bind(this);
        initView();
        doctorProfileDialog = new DoctorProfileDialog(getActivity());
    }

    private void initView() {

        txtHeaderTitle.setText(R.string.connectdoctor);
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        // Starts the unfiltered load right away. list is still empty at this point, so no clear is
        // needed before the appended reply.
        connectedApi();
        // A pull-to-refresh hides both messages and empties list and the search box. It then stops
        // the swipe spinner at once, because the request shows its own progress dialog.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                list.clear();
                searchview.setText("");
                swipeRefreshLayout.setRefreshing(false);
                // With flag null the search request runs and sends whatever the just-cleared box
                // yields as search_value. A non-null flag repeats the plain load.
                if (flag != null) {
                    connectedApi();
                } else {
                    Search_connectedApi();
                }
            }
        });
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search. Other actions return false,
                // so the editor's default handling still runs for them.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideSoftKeyboard(ConnectedDoctorActivity.this);
                    // Cleared first because the search reply is appended to list rather than
                    // swapped in.
                    list.clear();
                    Search_connectedApi();
                    return true;
                }

                return false;
            }
        });

    }

    @OnClick({R.id.img_back, R.id.img_search, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                AppUtils.finishFromLeftToRight(this);
                break;
            // Reset only clears the text box and sends no request, so the list keeps its last
            // results until a search or refresh.
            case R.id.btn_reset:
                searchview.setText("");
                break;
            case R.id.img_search:
                AppUtils.hideSoftKeyboard(this);
                list.clear();
                Search_connectedApi();
                break;

        }
    }

    /*This is search text connected Api*/
    private void Search_connectedApi() {

        // When offline nothing is sent, and the network message and try-again text replace the
        // list. When online, a progress dialog shows until a reply or failure arrives, and
        // hideProgressDialog is called on each of those callbacks.
        if (AppUtils.isConnectedToInternet(ConnectedDoctorActivity.this)) {
            showProgressDialog(this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            // The list is made visible again here because an earlier no-data or offline result may
            // have hidden it.
            recy_connect.setVisibility(View.VISIBLE);
            // Same body as connectedApi plus the typed search text.
            JSONObject jsonObject = new JSONObject();
            // If a put fails, the error is only printed, and the request still goes out with the
            // fields added before the failure.
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("search_value", AppUtils.getText(searchview));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The JSON text is re-parsed into a Gson JsonObject, the type getConnectedDoctor
            // takes. The cast holds because text produced by a JSONObject always parses as a JSON
            // object.
            final JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<ConnectedDoctor> call = RetrofitRestClient_Encryption.getInstance().getConnectedDoctor(gsonObject);
            // When the client gives no Call, the method returns without sending anything.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<ConnectedDoctor>() {
                @Override
                public void onResponse(Call<ConnectedDoctor> call, Response<ConnectedDoctor> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        final ConnectedDoctor listResponse = response.body();
                        // If a reply has a successful status but no body, this throws
                        // NullPointerException inside the callback, after the dialog has already
                        // been hidden.
                        Objects.requireNonNull(listResponse);
                        // On code 200 the reply rows are appended to list. The caller emptied list
                        // beforehand, so it now holds exactly this reply. A new layout manager and
                        // a new adapter are attached on every successful reply.
                        if (listResponse.getCode() == 200) {
                            list.addAll(listResponse.getData());
                            recy_connect.setLayoutManager(new LinearLayoutManager(ConnectedDoctorActivity.this));
                            adapter = new ConnectDoctorAdaptor(ConnectedDoctorActivity.this, list, ConnectedDoctorActivity.this, ConnectedDoctorActivity.this);
                            recy_connect.setAdapter(adapter);
                            // The listener captures this reply's listResponse. A later successful
                            // reply sets a new adapter, and with it a new listener.
                            adapter.setOnItemClickLister(new DoctorListAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {

                                    // Any exception in this block is swallowed. hospitallist may
                                    // then be left partly filled, and args or appointmentargs may
                                    // still hold the previous click's values.
                                    try {
                                        hospitallist.clear();
                                        // Hospital names are read from listResponse, while
                                        // everything else reads list. The two indexes agree only
                                        // because list was empty before addAll, so row N of list
                                        // is item N of the reply.
                                        for (int i = 0; i < listResponse.getData().get(position).getHospitalName().size(); i++) {
                                            hospitallist.add(listResponse.getData().get(position).getHospitalName().get(i).getHospitalName());
                                        }
                                        args = new Bundle();
                                        appointmentargs = new Bundle();
                                        args.putSerializable("ARRAYLIST", hospitallist);
                                        appointmentargs.putSerializable("AppointmentHistory", (Serializable) list.get(position).getAppointmentHistory());
                                    } catch (Exception e) {

                                    }
                                    // Any weekly timing entry sends the click to this branch. The
                                    // branch reads entries 0, 1 and 2, so it needs at least three
                                    // entries. With only one or two, get(1) throws
                                    // IndexOutOfBoundsException out of the click handler.
                                    // WEEKLY_TIMING carries the real count, and WEEKLYFLAG true
                                    // marks that the numbered timing extras are present.
                                    if (list.get(position).getWeeklytiming().size() > 0) {
                                        startActivity(new Intent(ConnectedDoctorActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId()).putExtra("HOSPITAL_ID", list.get(position).getHospital_id()).putExtra("HOSPITAL_NAME", list.get(position).getHospital_name_new()).putExtra("HOSPITAL_ADDRESS", list.get(position).getHospitaladdress()).putExtra("NAME", list.get(position).getName()).putExtra("SPECIALITY", list.get(position).getExpertise()).putExtra("HOSPITAL_CONATACT", list.get(position).getHospital_contact_no()).putExtra("HOSPITAL_EMAIL", list.get(position).getHospital_email()).putExtra("EMAIL", list.get(position).getEmail()).putExtra("MYCAREID", list.get(position).getMycareid()).putExtra("OFFICE", list.get(position).getPhone()).putExtra("ADDRESS", list.get(position).getAddress()).putExtra("FLAG", "connected").putExtra("APPOINTMENT_BUNDLE", appointmentargs).putExtra("ADDRESS", list.get(position).getAddress()).putExtra("EXPERIENCE", list.get(position).getExperiance()).putExtra("CONCERN_FEE", list.get(position).getConsultantFee()).putExtra("Moarning_start", list.get(position).getMorningStartTime()).putExtra("Moarning_end", list.get(position).getMorningEndTime()).putExtra("Eve_start", list.get(position).getEveningStartTime()).putExtra("Eve_end", list.get(position).getEveningEndTime()).putExtra("DEGREE", list.get(position).getExpertiseType()).putExtra("IMAGE", list.get(position).getImage()).putExtra("CLINIC", list.get(position).getClinicName()).putExtra("STATUS", list.get(position).getConnectedstatus()).putExtra("REPORT_FEE", list.get(position).getReportFee()).putExtra("ASSOCIATETYPE", list.get(position).getAccositedType()).putExtra("BUNDLE", args).putExtra("Activity", "ConnectedDoctor").putExtra("Appointment_check", list.get(position).getAppoinment_check())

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

                                                .putExtra("Evening_flag3", list.get(position).getWeeklytiming().get(2).getEvening_flag())


                                                .putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size())
                                                .putExtra("qrscan", list.get(position).getQrscan())
                                                .putExtra("WEEKLYFLAG", true));

                                    } else {
                                        // With no timing entries only the base extras are sent.
                                        // WEEKLY_TIMING is 0 and WEEKLYFLAG is false, and none of
                                        // the numbered day or time keys are set.
                                        startActivity(new Intent(ConnectedDoctorActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId()).putExtra("HOSPITAL_ID", list.get(position).getHospital_id()).putExtra("HOSPITAL_NAME", list.get(position).getHospital_name_new()).putExtra("HOSPITAL_ADDRESS", list.get(position).getHospitaladdress()).putExtra("NAME", list.get(position).getName()).putExtra("SPECIALITY", list.get(position).getExpertise()).putExtra("APPOINTMENT_BUNDLE", appointmentargs).putExtra("HOSPITAL_CONATACT", list.get(position).getHospital_contact_no()).putExtra("HOSPITAL_EMAIL", list.get(position).getHospital_email()).putExtra("Activity", "ConnectedDoctor").putExtra("EMAIL", list.get(position).getEmail()).putExtra("MYCAREID", list.get(position).getMycareid()).putExtra("OFFICE", list.get(position).getPhone()).putExtra("ADDRESS", list.get(position).getAddress()).putExtra("FLAG", "connected").putExtra("ASSOCIATETYPE", list.get(position).getAccositedType()).putExtra("REPORT_FEE", list.get(position).getReportFee()).putExtra("ADDRESS", list.get(position).getAddress()).putExtra("Appointment_check", list.get(position).getAppoinment_check()).putExtra("EXPERIENCE", list.get(position).getExperiance()).putExtra("CONCERN_FEE", list.get(position).getConsultantFee()).putExtra("Moarning_start", list.get(position).getMorningStartTime()).putExtra("Moarning_end", list.get(position).getMorningEndTime()).putExtra("Eve_start", list.get(position).getEveningStartTime()).putExtra("Eve_end", list.get(position).getEveningEndTime()).putExtra("DEGREE", list.get(position).getExpertiseType()).putExtra("IMAGE", list.get(position).getImage()).putExtra("CLINIC", list.get(position).getClinicName()).putExtra("STATUS", list.get(position).getConnectedstatus()).putExtra("BUNDLE", args).putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size()).putExtra("qrscan", list.get(position).getQrscan()).putExtra("WEEKLYFLAG", false));
                                    }


                                    // The slide transition runs after whichever of the two
                                    // startActivity calls was made.
                                    AppUtils.startFromRightToLeft(ConnectedDoctorActivity.this);
                                }
                            });


                        } else if (listResponse.getCode() == 999) {

                            // Code 999 is handled as an unauthorized session: a long toast is
                            // shown, then logout() is called.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any other code hides the list and shows the server's message where
                            // the rows would be.
                            recy_connect.setVisibility(View.GONE);
                            txtNoData.setText(listResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);

                        }

                    } else {
                        // A non-2xx HTTP status shows the HTTP reason text and shows the list as
                        // it now is.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<ConnectedDoctor> call, Throwable t) {
                    hideProgressDialog();
                    // list was emptied by the caller before the request, so notifying the adapter
                    // here leaves the screen showing no rows under the failure message.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Picks the snackbar text from the type of the failure.
                    getMethodFailure(t);
                }
            });
        } else {
            // The caller has already cleared list, but the adapter is not notified here. The list
            // view is hidden instead, and the network message is shown.
            recy_connect.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }

    }


    /*This is connected Api*/
    private void connectedApi() {

        // Full list of connected doctors. Unlike the search request, this one sends no
        // search_value.
        if (AppUtils.isConnectedToInternet(ConnectedDoctorActivity.this)) {
            // Unlike the search method, this does not make recy_connect visible again. On an HTTP
            // error it shows the reason text without notifying the adapter.
            showProgressDialog(this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            final JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<ConnectedDoctor> call = RetrofitRestClient_Encryption.getInstance().getConnectedDoctor(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<ConnectedDoctor>() {
                @Override
                public void onResponse(Call<ConnectedDoctor> call, Response<ConnectedDoctor> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        final ConnectedDoctor listResponse = response.body();
                        Objects.requireNonNull(listResponse);
                        if (listResponse.getCode() == 200) {
                            // This runs on the first load with list empty, and from refresh after
                            // list.clear(), so the appended rows make up the whole list.
                            list.addAll(listResponse.getData());
                            recy_connect.setLayoutManager(new LinearLayoutManager(ConnectedDoctorActivity.this));
                            adapter = new ConnectDoctorAdaptor(ConnectedDoctorActivity.this, list, ConnectedDoctorActivity.this, ConnectedDoctorActivity.this);
                            recy_connect.setAdapter(adapter);
                            adapter.setOnItemClickLister(new DoctorListAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {

                                    try {
                                        hospitallist.clear();
                                        // The same position pairing applies as in the search
                                        // reply: row N of list is item N of this listResponse,
                                        // because list was empty before addAll.
                                        for (int i = 0; i < listResponse.getData().get(position).getHospitalName().size(); i++) {
                                            hospitallist.add(listResponse.getData().get(position).getHospitalName().get(i).getHospitalName());
                                        }
                                        args = new Bundle();
                                        appointmentargs = new Bundle();
                                        args.putSerializable("ARRAYLIST", hospitallist);
                                        appointmentargs.putSerializable("AppointmentHistory", (Serializable) list.get(position).getAppointmentHistory());
                                    } catch (Exception e) {

                                    }
                                    // The same three-entry requirement applies as in the search
                                    // path. With one or two timing entries, get(1) throws.
                                    if (list.get(position).getWeeklytiming().size() > 0) {

                                        startActivity(new Intent(ConnectedDoctorActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId()).putExtra("HOSPITAL_ID", list.get(position).getHospital_id()).putExtra("HOSPITAL_NAME", list.get(position).getHospital_name_new()).putExtra("HOSPITAL_ADDRESS", list.get(position).getHospitaladdress()).putExtra("NAME", list.get(position).getName()).putExtra("SPECIALITY", list.get(position).getExpertise()).putExtra("EMAIL", list.get(position).getEmail()).putExtra("HOSPITAL_CONATACT", list.get(position).getHospital_contact_no()).putExtra("HOSPITAL_EMAIL", list.get(position).getHospital_email()).putExtra("MYCAREID", list.get(position).getMycareid()).putExtra("OFFICE", list.get(position).getPhone()).putExtra("ADDRESS", list.get(position).getAddress()).putExtra("ASSOCIATETYPE", list.get(position).getAccositedType()).putExtra("FLAG", "connected").putExtra("Activity", "ConnectedDoctor").putExtra("REPORT_FEE", list.get(position).getReportFee()).putExtra("ADDRESS", list.get(position).getAddress()).putExtra("EXPERIENCE", list.get(position).getExperiance()).putExtra("CONCERN_FEE", list.get(position).getConsultantFee()).putExtra("Moarning_start", list.get(position).getMorningStartTime()).putExtra("Moarning_end", list.get(position).getMorningEndTime()).putExtra("Eve_start", list.get(position).getEveningStartTime()).putExtra("Eve_end", list.get(position).getEveningEndTime()).putExtra("DEGREE", list.get(position).getExpertiseType()).putExtra("IMAGE", list.get(position).getImage()).putExtra("CLINIC", list.get(position).getClinicName()).putExtra("STATUS", list.get(position).getConnectedstatus()).putExtra("Appointment_check", list.get(position).getAppoinment_check()).putExtra("BUNDLE", args)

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

                                                .putExtra("Evening_flag3", list.get(position).getWeeklytiming().get(2).getEvening_flag())


                                                .putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size())
                                                .putExtra("qrscan", list.get(position).getQrscan())

                                                .putExtra("WEEKLYFLAG", true));
                                    } else {
                                        // Same extras as the search screen's no-timing branch.
                                        startActivity(new Intent(ConnectedDoctorActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId()).putExtra("HOSPITAL_ID", list.get(position).getHospital_id()).putExtra("HOSPITAL_NAME", list.get(position).getHospital_name_new()).putExtra("HOSPITAL_ADDRESS", list.get(position).getHospitaladdress()).putExtra("NAME", list.get(position).getName()).putExtra("HOSPITAL_CONATACT", list.get(position).getHospital_contact_no()).putExtra("HOSPITAL_EMAIL", list.get(position).getHospital_email()).putExtra("SPECIALITY", list.get(position).getExpertise()).putExtra("EMAIL", list.get(position).getEmail()).putExtra("ASSOCIATETYPE", list.get(position).getAccositedType()).putExtra("MYCAREID", list.get(position).getMycareid()).putExtra("OFFICE", list.get(position).getPhone()).putExtra("ADDRESS", list.get(position).getAddress()).putExtra("Activity", "ConnectedDoctor").putExtra("FLAG", "connected").putExtra("Appointment_check", list.get(position).getAppoinment_check()).putExtra("REPORT_FEE", list.get(position).getReportFee()).putExtra("ADDRESS", list.get(position).getAddress()).putExtra("EXPERIENCE", list.get(position).getExperiance()).putExtra("CONCERN_FEE", list.get(position).getConsultantFee()).putExtra("Moarning_start", list.get(position).getMorningStartTime()).putExtra("Moarning_end", list.get(position).getMorningEndTime()).putExtra("Eve_start", list.get(position).getEveningStartTime()).putExtra("Eve_end", list.get(position).getEveningEndTime()).putExtra("DEGREE", list.get(position).getExpertiseType()).putExtra("IMAGE", list.get(position).getImage()).putExtra("CLINIC", list.get(position).getClinicName()).putExtra("STATUS", list.get(position).getConnectedstatus()).putExtra("BUNDLE", args).putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size()).putExtra("qrscan", list.get(position).getQrscan()).putExtra("WEEKLYFLAG", false));
                                    }


                                    // The transition runs after either branch has started
                                    // DrProfileActivity.
                                    AppUtils.startFromRightToLeft(ConnectedDoctorActivity.this);

                                }
                            });


                        } else if (listResponse.getCode() == 999) {

                            // Code 999 ends the session the same way as in the search reply.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // A non-200 code from the plain load also hides the list and shows the
                            // server's message text.
                            recy_connect.setVisibility(View.GONE);
                            txtNoData.setText(listResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);

                        }

                    } else {
                        // An HTTP error status shows only the response's reason text. The adapter
                        // is left as it is.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<ConnectedDoctor> call, Throwable t) {
                    hideProgressDialog();
                    // Unlike the search path, a failure here does not notify the adapter before
                    // the message is shown.
                    getMethodFailure(t);
                }
            });
        } else {
            // Offline, the plain load shows the same network message and try-again text as the
            // search path.
            recy_connect.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps a failed call to a snackbar text: socket timeout, the android.accounts network and
     * authenticator exceptions, or a generic message for everything else. Because instanceof is
     * used, subclasses match their parent's branch. Any exception thrown while showing the
     * snackbar is dropped.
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


    /**
     * Shows the profile dialog with the image at logo loaded by Glide. Tapping that image closes
     * the dialog and opens FullImageActivity with the same address passed as URL.
     */
    public void opendilaog(String logo) {
        doctorProfileDialog.show();
        Glide.with(this).load(logo).into(doctorProfileDialog.imagecamera);
        // The listener is set again on each call and replaces the previous one, so tapping always
        // opens the logo from the latest call.
        doctorProfileDialog.imagecamera.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FullImageActivity.class);
            intent.putExtra("URL", logo);
            doctorProfileDialog.dismiss();
            startActivity(intent);
        });

    }

    /**
     * The action word is compared case-insensitively, so CALL and call behave the same. Any other
     * word does nothing. The parameter hides the field of the same name, so this method never
     * changes the refresh choice.
     */
    @Override
    public void onClick(int position, String flag) {
        if (flag.equalsIgnoreCase("call")) {

            // ACTION_DIAL opens the dialer with the row's phone number filled in. It does not
            // place the call.
            Intent dial = new Intent(Intent.ACTION_DIAL);
            dial.setData(Uri.parse("tel:" + list.get(position).getPhone()));
            startActivity(dial);
        } else if (flag.equalsIgnoreCase("chat")) {

            // The doctor id is converted to a String for the chat screen, while the video path
            // passes getUserId() as it is.
            startActivity(new Intent(ConnectedDoctorActivity.this, ChatActivity.class).putExtra("DOCTOR_ID", String.valueOf(list.get(position).getUserId())).putExtra("DOCTOR_NAME", list.get(position).getName()).putExtra("DOCTOR_IMAGE", list.get(position).getImage()));
            AppUtils.startFromRightToLeft(this);
        } else if (flag.equalsIgnoreCase("video")) {
            // Video reads only the first appointment history entry, for the room name, conference
            // data, appointment id and amount. It therefore needs a non-empty history, and an
            // empty one throws IndexOutOfBoundsException.
            startActivity(new Intent(this, MultiPartyActivity.class).putExtra("INTENT", "ConnectedDoctorActivity").putExtra("DOCTOR_ID", list.get(position).getUserId()).putExtra("ROOMNAME", list.get(position).getAppointmentHistory().get(0).getRoom_name()).putExtra("CONFERENCE_CALL", list.get(position).getAppointmentHistory().get(0).getConferance_call()).putExtra("APPOINTMENT_ID", list.get(position).getAppointmentHistory().get(0).getId()).putExtra("CONFERENCE_USER_ID", list.get(position).getAppointmentHistory().get(0).getConferance_user_id()).putExtra("AMOUNT", list.get(position).getAppointmentHistory().get(0).getAmount()));

        }
    }
}
