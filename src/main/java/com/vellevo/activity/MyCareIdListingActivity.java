/*
 * Shows a paged list of doctors fetched from the server with the search box text as a care ID
 * filter, and routes taps on a row or its buttons to other screens. onCreate binds the views, then
 * initview wires pull-to-refresh and the keyboard search action, builds the adapter and scroll
 * listener, and requests page 1 through doctorListApi. Each code 200 response appends its doctors
 * through the adapter, stores the page count in TOTAL_PAGES and installs a row click handler that
 * copies the tapped doctor's fields into extras for DrProfileActivity. Page 1 shows a progress
 * dialog, later pages show a load-more row, and the error paths hide both and call previousState
 * on the scroll listener.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.vellevo.adaptor.MyCareIdListAdapter;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.DoctorsListResponse;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.Hospital;
import com.vellevo.pagination.EndlessRecyclerOnScrollListener;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;
import com.vellevo.video_calling.activity.MultiPartyActivity;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnRadioBtnSelect so the adapter can report row button taps through onClick(position,
 * action word); setRecyclerView passes this instance to the adapter's constructor three times
 * alongside the shared list.
 */
public class MyCareIdListingActivity extends BaseActivity implements OnRadioBtnSelect {
    private static final String TAG = "DoctorsListingActivity";
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.lstDoctorList)
    RecyclerView lstDoctorList;
    @BindView(R.id.txt_city)
    AppCompatTextView txtCity;
    @BindView(R.id.img_search)
    AppCompatImageView img_search;
    /**
     * Search input whose text is sent as the mycareid field of every list request, so whatever it
     * holds when a reload starts shapes that request.
     */
    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    /**
     * Shared message view: it shows the server's message for unexpected codes and the network
     * warning when offline, and each new request hides it first.
     */
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    /**
     * Shown only with the network warning; tapping it runs the no-argument onViewClicked, which
     * clears the rows and reloads.
     */
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    /**
     * Its own spinner is stopped right away in onRefresh, so pull-to-refresh progress is shown by
     * the page-1 progress dialog instead.
     */
    @BindView(R.id.swipe_refresh_layout_normal)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ivBackArrow)
    AppCompatImageView ivBackArrow;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    /**
     * Read from the EXPERTISE extra in initview and forwarded only by the connect action to
     * PaymentActivity; it is null if the extra is absent.
     */
    String speciality;
    /**
     * Rows on screen. The adapter receives this same reference in setRecyclerView, and clicks and
     * button actions index into it by adapter position, so every clear here is paired with
     * notifyDataSetChanged to keep positions in step.
     */
    ArrayList<DoctorsListResponse.Datum> list = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    /**
     * Pages the list as the user scrolls: its onLoadMore calls doctorListApi with the page number
     * it supplies. previousState() is called on it whenever a request ends without adding rows.
     */
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Body of the latest successful response; every response with a successful HTTP status
     * overwrites it, whatever its code.
     */
    DoctorsListResponse specialityResponse;
    /**
     * Built once in onCreate and reused by each opendilaog call.
     */
    DoctorProfileDialog doctorProfileDialog;
    /**
     * Static, so it is shared by every instance of this activity; onRefresh only ever sets it back
     * to 1.
     */
    private static int PAGE_START = 1;
    /**
     * Takes PAGE_START's value when the activity object is built and is not reassigned afterwards,
     * so refresh, search and retry all request that page. Later pages come from the number
     * onLoadMore passes in.
     */
    private int currentPage = PAGE_START;
    /**
     * Built on each row tap by the click handler in doctorListApi; set to null when building it
     * throws, and the profile screen then receives a null BUNDLE extra.
     */
    Bundle args;
    MyCareIdListAdapter adapter;
    /**
     * Hospital names sent under ARRAYLIST. It is a field shared by both click handlers; the
     * handler in doctorListApi clears it before refilling, so there it holds only the tapped
     * doctor's names.
     */
    ArrayList<String> hospitallist = new ArrayList<>();
    /**
     * Page count from the last code 200 response. It stays 0 until one arrives, and the
     * TOTAL_PAGES != 0 checks below then leave the message's visibility as set.
     */
    private int TOTAL_PAGES;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initview because initview touches the bound views; the
        // dialog is built here so opendilaog can reuse it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycareid_listing);
        ButterKnife.bind(this);
        doctorProfileDialog = new DoctorProfileDialog(getActivity());
        initview();
    }

    /**
     * Must run after binding. It reads EXPERTISE, sets the header, wires the refresh and search
     * listeners, then builds the recycler before the first request, since doctorListApi
     * dereferences both adapter and endlessRecyclerOnScrollListener.
     */
    private void initview() {
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        speciality = getIntent().getStringExtra("EXPERTISE");
        txtHeaderTitle.setText(getResources().getString(R.string.my_Care_Doctor_ID));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                searchview.setText("");
                // Only the static start value is reset; currentPage keeps the value it got at
                // construction, and that is what the request below uses.
                PAGE_START = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                // The spinner is stopped before the request is sent; doctorListApi shows its
                // progress dialog for page 1 instead.
                swipeRefreshLayout.setRefreshing(false);
                doctorListApi(currentPage);
            }
        });
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; returning true consumes it, and any
                // other action returns false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideSoftKeyboard(MyCareIdListingActivity.this);
                    // Rows are cleared first because a response appends its data to the current
                    // list.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    doctorListApi(currentPage);
                    return true;
                }
                return false;
            }
        });
        // Order matters: the list is emptied, setRecyclerView creates the adapter and scroll
        // listener, and only then is the first page requested.
        list.clear();
        setRecyclerView();
        doctorListApi(currentPage);
    }

    /**
     * Requests one page from the same endpoint as doctorListApi with the same fields except
     * user_id. If the outer connectivity check fails, the method returns without touching the UI.
     */
    private void searchDoctorListApi(int pageno) {
        if (AppUtils.isConnectedToInternet(this)) {
            if (AppUtils.isConnectedToInternet(this)) {
                boolean status;
                // status drives the load-more row: page 1 uses the progress dialog and hides the
                // row, later pages show the row and no dialog. For example, pageno 3 sets status
                // true and shows the row.
                if (pageno == 1) {
                    showProgressDialog(getActivity());
                    status = false;
                } else {
                    status = true;
                }
                adapter.showLoadMore(status);

                lstDoctorList.setVisibility(View.VISIBLE);
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // Fields are built as an org.json object and reparsed into a Gson JsonObject, the
                // type the Retrofit call takes. All puts share one try, so the first put that
                // throws skips itself and every later field, and the request is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                    jsonObject.put("access_token", "" + MySharedPreferences.getMySharedPreferences().getAccessToken());
                    jsonObject.put("accosited_type", "Individual");
                    jsonObject.put("patient_user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                    jsonObject.put("page", "" + pageno);
                    jsonObject.put("city_id", MySharedPreferences.getMySharedPreferences().getCityId());
                    jsonObject.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());
                    // mycareid carries the current search text at the time of the request.
                    jsonObject.put("mycareid", AppUtils.getText(searchview));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
                Call<DoctorsListResponse> call = RetrofitRestClient_Encryption.getInstance().getmycareDoctorListSpecialist(gsonObject);
                // A null call from the client ends the method with nothing enqueued.
                if (call == null) {
                    return;
                } else {
                    call.enqueue(new Callback<DoctorsListResponse>() {
                        @Override
                        public void onResponse(Call<DoctorsListResponse> call, Response<DoctorsListResponse> response) {
                            // Hidden first on every response, including pages where no dialog was
                            // shown.
                            hideProgressDialog();
                            if (response.isSuccessful()) {
                                specialityResponse = response.body();
                                // Code 200 appends rows, 999 shows an unauthorized toast and logs
                                // out, 301 and any other code end paging for this request.
                                if (specialityResponse.getCode() == 200) {
                                    // Stored so a later request past the last page can hide the
                                    // empty message.
                                    TOTAL_PAGES = specialityResponse.getPageSize();
                                    lstDoctorList.setVisibility(View.VISIBLE);
                                    // Appends through the adapter's list rather than replacing it,
                                    // which is why callers clear list before requesting a first
                                    // page.
                                    adapter.getList().addAll(specialityResponse.getData());

                                    adapter.notifyDataSetChanged();

                                    // Replaced on each code 200 response. This handler reads
                                    // hospital entries from specialityResponse by position, while
                                    // the profile extras read from list by the same position.
                                    adapter.setOnItemClickLister(new MyCareIdListAdapter.OnItemClickLister() {
                                        @Override
                                        public void itemClicked(View v, int position) {
                                            ArrayList<Hospital> list1 = new ArrayList<>();
                                            for (int i = 0; i < specialityResponse.getData().get(position).getHospitalweekly().size(); i++) {
                                                Hospital hospital = new Hospital();
                                                hospital.setHospital_id(specialityResponse.getData().get(position).getHospitalweekly().get(i).getHospitalId());
                                                hospital.setHospital_name(specialityResponse.getData().get(position).getHospitalweekly().get(i).getHospitalName());
                                                hospital.setHospital_contact_no(specialityResponse.getData().get(position).getHospitalweekly().get(i).getHospital_contact_no());
                                                hospital.setHospital_email(specialityResponse.getData().get(position).getHospitalweekly().get(i).getHospital_email());
                                                hospital.setAddress(specialityResponse.getData().get(position).getHospitalweekly().get(i).getAddress());
                                                hospital.setScheduleResponses(specialityResponse.getData().get(position).getHospitalweekly().get(i).getScheduleTime());
                                                list1.add(hospital);
                                            }

                                            for (int j = 0; j < specialityResponse.getData().get(position).getHospitalName().size(); j++) {
                                                hospitallist.add(specialityResponse.getData().get(position).getHospitalName().get(j).getHospitalName());
                                            }
                                            // Both serialized lists travel in one Bundle under
                                            // BUNDLE: names under ARRAYLIST and Hospital objects
                                            // under HospitalList.
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("ARRAYLIST", hospitallist);
                                            bundle.putSerializable("HospitalList", list1);
                                            // When the doctor has weekly timings, the intent also
                                            // carries three numbered slots read from indices 0, 1
                                            // and 2, so this branch expects at least three
                                            // entries. Otherwise only the base fields go.
                                            // WEEKLY_TIMING carries the count in both branches.
                                            if (list.get(position).getWeeklytiming().size() > 0) {
                                                startActivity(new Intent(MyCareIdListingActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId())
                                                        .putExtra("NAME", list.get(position).getName())
                                                        .putExtra("SPECIALITY", list.get(position).getExpertise())
                                                        .putExtra("EMAIL", list.get(position).getEmail()).putExtra("MYCAREID", list.get(position).getMycareid())
                                                        .putExtra("OFFICE", list.get(position).getPhone()).putExtra("ADDRESS", list.get(position).getAddress())
                                                        .putExtra("EXPERIENCE", list.get(position).getExperiance()).putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                        .putExtra("REPORT_FEE", list.get(position).getReportFee())
                                                        .putExtra("VIDEO_FEE", list.get(position).getVideoFee())
                                                        .putExtra("Moarning_start", list.get(position).getMorningStartTime()).putExtra("Moarning_end", list.get(position).getMorningEndTime())
                                                        .putExtra("Eve_start", list.get(position).getEveningStartTime()).putExtra("Eve_end", list.get(position).getEveningEndTime())
                                                        .putExtra("DEGREE", list.get(position).getExpertiseType()).putExtra("IMAGE", list.get(position).getImage())
                                                        .putExtra("CLINIC", list.get(position).getClinicName())
                                                        .putExtra("BUNDLE", bundle)
                                                        .putExtra("Activity", "DoctorList")
                                                        .putExtra("STATUS", list.get(position).getConnectedstatus())
                                                        .putExtra("working_week_start_day1", list.get(position).getWeeklytiming().get(0).getWorkingWeekStartDay()).putExtra("working_week_start_day2", list.get(position).getWeeklytiming().get(1).getWorkingWeekStartDay()).putExtra("working_week_start_day3", list.get(position).getWeeklytiming().get(2).getWorkingWeekStartDay())
                                                        .putExtra("morning_start_time1", list.get(position).getWeeklytiming().get(0).getMorningStartTime()).putExtra("morning_start_time2", list.get(position).getWeeklytiming().get(1).getMorningStartTime()).putExtra("morning_start_time3", list.get(position).getWeeklytiming().get(2).getMorningStartTime())
                                                        .putExtra("morning_end_time1", list.get(position).getWeeklytiming().get(0).getMorningEndTime()).putExtra("morning_end_time2", list.get(position).getWeeklytiming().get(1).getMorningEndTime()).putExtra("morning_end_time3", list.get(position).getWeeklytiming().get(2).getMorningEndTime())
                                                        .putExtra("evening_start_time1", list.get(position).getWeeklytiming().get(0).getEveningStartTime()).putExtra("evening_start_time2", list.get(position).getWeeklytiming().get(1).getEveningStartTime()).putExtra("evening_start_time3", list.get(position).getWeeklytiming().get(2).getEveningStartTime())
                                                        .putExtra("evening_end_time1", list.get(position).getWeeklytiming().get(0).getEveningEndTime()).putExtra("evening_end_time2", list.get(position).getWeeklytiming().get(1).getEveningEndTime()).putExtra("evening_end_time3", list.get(position).getWeeklytiming().get(2).getEveningEndTime())
                                                        .putExtra("morning_flag1", list.get(position).getWeeklytiming().get(0).getMorning_flag()).putExtra("morning_flag2", list.get(position).getWeeklytiming().get(1).getMorning_flag()).putExtra("morning_flag3", list.get(position).getWeeklytiming().get(2).getMorning_flag())
                                                        .putExtra("Evening_flag1", list.get(position).getWeeklytiming().get(0).getEvening_flag()).putExtra("Evening_flag2", list.get(position).getWeeklytiming().get(1).getEvening_flag()).putExtra("Evening_flag3", list.get(position).getWeeklytiming().get(2).getEvening_flag())
                                                        .putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size()));
                                            } else {
                                                startActivity(new Intent(MyCareIdListingActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId())
                                                        .putExtra("NAME", list.get(position).getName())
                                                        .putExtra("SPECIALITY", list.get(position).getExpertise())
                                                        .putExtra("EMAIL", list.get(position).getEmail()).putExtra("MYCAREID", list.get(position).getMycareid())
                                                        .putExtra("OFFICE", list.get(position).getPhone()).putExtra("ADDRESS", list.get(position).getAddress()).putExtra("Activity", "DoctorList")
                                                        .putExtra("EXPERIENCE", list.get(position).getExperiance()).putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                        .putExtra("REPORT_FEE", list.get(position).getReportFee())
                                                        .putExtra("VIDEO_FEE", list.get(position).getVideoFee())
                                                        .putExtra("Moarning_start", list.get(position).getMorningStartTime()).putExtra("Moarning_end", list.get(position).getMorningEndTime())
                                                        .putExtra("Eve_start", list.get(position).getEveningStartTime()).putExtra("Eve_end", list.get(position).getEveningEndTime())
                                                        .putExtra("DEGREE", list.get(position).getExpertiseType()).putExtra("IMAGE", list.get(position).getImage())
                                                        .putExtra("CLINIC", list.get(position).getClinicName())
                                                        .putExtra("BUNDLE", bundle)
                                                        .putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size())
                                                        .putExtra("STATUS", list.get(position).getConnectedstatus()));
                                            }
                                            // Applies the slide-in transition after startActivity.
                                            AppUtils.startFromRightToLeft(MyCareIdListingActivity.this);

                                        }
                                    });


                                } else if (specialityResponse.getCode() == 999) {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                    logout();
                                } else {
                                    // 301 keeps the list visible and shows the empty message, then
                                    // hides it again when pageno is past a known page count.
                                    // Example: TOTAL_PAGES 4 and pageno 5 hide it; TOTAL_PAGES 0
                                    // keeps it shown.
                                    if (specialityResponse.getCode() == 301) {
                                        txtNoData.setVisibility(View.VISIBLE);
                                        if (pageno > TOTAL_PAGES && TOTAL_PAGES != 0)
                                            txtNoData.setVisibility(View.GONE);
                                        endlessRecyclerOnScrollListener.previousState();
                                        adapter.showLoadMore(false);
                                    } else {
                                        // Any other code hides the list and shows the server's
                                        // message, with the same past-the-last-page exception as
                                        // 301.
                                        lstDoctorList.setVisibility(View.GONE);
                                        txtNoData.setText(specialityResponse.getMessage());

                                        txtNoData.setVisibility(View.VISIBLE);
                                        if (pageno > TOTAL_PAGES && TOTAL_PAGES != 0)
                                            txtNoData.setVisibility(View.GONE);
                                        endlessRecyclerOnScrollListener.previousState();
                                        adapter.showLoadMore(false);
                                    }
                                }

                            } else {
                                // An unsuccessful HTTP status shows its status message; the try
                                // keeps a thrown exception from escaping the callback.
                                try {
                                    showSnackBar(getActivity(), response.message());
                                    endlessRecyclerOnScrollListener.previousState();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Runs after every branch above, so the load-more row is hidden even
                            // after a 200 response.
                            try {
                                adapter.showLoadMore(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<DoctorsListResponse> call, Throwable t) {
                            // Transport failure: both progress indicators are hidden and the pager
                            // is rolled back before the throwable is mapped to a message.
                            hideProgressDialog();
                            adapter.showLoadMore(false);
                            endlessRecyclerOnScrollListener.previousState();
                            getMethodFailure(t);
                        }
                    });
                }
            } else {
                // Reached only when the inner connectivity check fails; it shows the network
                // warning and the retry link.
                hideProgressDialog();
                adapter.showLoadMore(false);
                endlessRecyclerOnScrollListener.previousState();
                txtNoData.setVisibility(View.VISIBLE);
                txtNoData.setText(getResources().getString(R.string.please_check_your_network));
                txtTryAgain.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the reused profile dialog with img loaded by Glide. Tapping the image closes the
     * dialog and opens FullImageActivity with the URL extra. The click listener is set again on
     * each call, so it uses the img from the latest call.
     */
    public void opendilaog(String img) {
        doctorProfileDialog.show();
        Glide.with(this).load(img).into(doctorProfileDialog.imagecamera);
        doctorProfileDialog.imagecamera.setOnClickListener(v -> {
            Intent intent1 = new Intent(getActivity(), FullImageActivity.class);
            intent1.putExtra("URL", img);
            doctorProfileDialog.dismiss();
            startActivity(intent1);
        });
    }

    /**
     * Creates the adapter over list and the endless scroll listener; it must run before any list
     * request because doctorListApi uses both.
     */
    private void setRecyclerView() {
        // Tells RecyclerView that adapter changes do not alter the RecyclerView's own size, which
        // avoids a relayout of the view on each update.
        lstDoctorList.setHasFixedSize(true);
        adapter = new MyCareIdListAdapter(this, list, this, this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        lstDoctorList.setLayoutManager(linearLayoutManager);
        lstDoctorList.setItemAnimator(new DefaultItemAnimator());
        lstDoctorList.setAdapter(adapter);
        // onLoadMore receives the page number from the listener and requests that page; the
        // response then appends to list.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                doctorListApi(current_page);
            }
        };

        lstDoctorList.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    /**
     * Fetches one page and appends it to the list. Page 1 shows a progress dialog, other pages
     * show the adapter's load-more row. The whole response handler sits in one try, so an
     * exception there, such as a null body on a successful status, is only logged.
     */
    private void doctorListApi(int pageno) {
        if (AppUtils.isConnectedToInternet(this)) {
            if (pageno == 1) {
                // A failure to show the dialog is only logged, so the request still goes out.
                try {
                    showProgressDialog(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                adapter.showLoadMore(true);
            }
            // Clears any earlier empty or error state before each request.
            lstDoctorList.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", "" + MySharedPreferences.getMySharedPreferences().getAccessToken());
                // user_id and patient_user_id both carry the stored patient ID.
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("accosited_type", "Individual");
                jsonObject.put("patient_user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                // Carries the current search text, which the search, refresh and reset actions
                // change.
                jsonObject.put("mycareid", AppUtils.getText(searchview));
                jsonObject.put("page", "" + pageno);
                jsonObject.put("city_id", MySharedPreferences.getMySharedPreferences().getCityId());
                jsonObject.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<DoctorsListResponse> call = RetrofitRestClient_Encryption.getInstance().getmycareDoctorListSpecialist(gsonObject);
            if (call == null) {
                return;
            } else {
                call.enqueue(new Callback<DoctorsListResponse>() {
                    @Override
                    public void onResponse(Call<DoctorsListResponse> call, Response<DoctorsListResponse> response) {
                        try {
                            hideProgressDialog();
                            if (response.isSuccessful()) {
                                specialityResponse = response.body();
                                if (specialityResponse.getCode() == 200) {
                                    TOTAL_PAGES = specialityResponse.getPageSize();
                                    adapter.getList().addAll(specialityResponse.getData());
                                    // Every code 200 page also stores the wallet balance from the
                                    // response.
                                    MySharedPreferences.getMySharedPreferences().setWalletBalance(specialityResponse.getBalance());
                                    adapter.notifyDataSetChanged();
                                    // Installed again on each code 200 response, replacing the
                                    // previous handler; it reads the tapped doctor from list by
                                    // position.
                                    adapter.setOnItemClickLister(new MyCareIdListAdapter.OnItemClickLister() {
                                        @Override
                                        public void itemClicked(View v, int position) {
                                            try {
                                                // Cleared first so the names sent hold only the
                                                // tapped doctor's hospitals.
                                                hospitallist.clear();
                                                ArrayList<Hospital> list1 = new ArrayList<>();
                                                // Builds one Hospital per weekly entry, copying id,
                                                // name, contact number, email, address, consultant
                                                // fee and schedule.
                                                for (int i = 0; i < list.get(position).getHospitalweekly().size(); i++) {
                                                    Hospital hospital = new Hospital();
                                                    hospital.setHospital_id(list.get(position).getHospitalweekly().get(i).getHospitalId());
                                                    hospital.setHospital_name(list.get(position).getHospitalweekly().get(i).getHospitalName());
                                                    hospital.setHospital_contact_no(list.get(position).getHospitalweekly().get(i).getHospital_contact_no());
                                                    hospital.setHospital_email(list.get(position).getHospitalweekly().get(i).getHospital_email());
                                                    hospital.setAddress(list.get(position).getHospitalweekly().get(i).getAddress());
                                                    hospital.setHospital_consultant_fee(list.get(position).getHospitalweekly().get(i).getHospital_consultant_fee());
                                                    hospital.setScheduleResponses(list.get(position).getHospitalweekly().get(i).getScheduleTime());
                                                    list1.add(hospital);
                                                }

                                                for (int j = 0; j < list.get(position).getHospitalName().size(); j++) {
                                                    hospitallist.add(list.get(position).getHospitalName().get(j).getHospitalName());
                                                }
                                                args = new Bundle();
                                                args.putSerializable("ARRAYLIST", hospitallist);
                                                args.putSerializable("HospitalList", list1);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                args = null;
                                            }
                                            // Same split as in searchDoctorListApi: the branch
                                            // with timings reads slots 0, 1 and 2, so it expects
                                            // at least three entries.
                                            if (list.get(position).getWeeklytiming().size() > 0) {
                                                startActivity(new Intent(MyCareIdListingActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId())
                                                        .putExtra("NAME", list.get(position).getName())
                                                        .putExtra("SPECIALITY", list.get(position).getExpertise())
                                                        .putExtra("EMAIL", list.get(position).getEmail()).putExtra("MYCAREID", list.get(position).getMycareid())
                                                        .putExtra("OFFICE", list.get(position).getPhone()).putExtra("ADDRESS", list.get(position).getAddress())
                                                        .putExtra("EXPERIENCE", list.get(position).getExperiance()).putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                        .putExtra("REPORT_FEE", list.get(position).getReportFee())
                                                        .putExtra("VIDEO_FEE", list.get(position).getVideoFee())
                                                        .putExtra("Moarning_start", list.get(position).getMorningStartTime()).putExtra("Moarning_end", list.get(position).getMorningEndTime())
                                                        .putExtra("Eve_start", list.get(position).getEveningStartTime()).putExtra("Eve_end", list.get(position).getEveningEndTime())
                                                        .putExtra("DEGREE", list.get(position).getExpertiseType()).putExtra("IMAGE", list.get(position).getImage())
                                                        .putExtra("CLINIC", list.get(position).getClinicName())
                                                        .putExtra("STATUS", list.get(position).getConnectedstatus())
                                                        .putExtra("Activity", "DoctorList")
                                                        .putExtra("BUNDLE", args)
                                                        .putExtra("working_week_start_day1", list.get(position).getWeeklytiming().get(0).getWorkingWeekStartDay()).putExtra("working_week_start_day2", list.get(position).getWeeklytiming().get(1).getWorkingWeekStartDay()).putExtra("working_week_start_day3", list.get(position).getWeeklytiming().get(2).getWorkingWeekStartDay())
                                                        .putExtra("morning_start_time1", list.get(position).getWeeklytiming().get(0).getMorningStartTime()).putExtra("morning_start_time2", list.get(position).getWeeklytiming().get(1).getMorningStartTime()).putExtra("morning_start_time3", list.get(position).getWeeklytiming().get(2).getMorningStartTime())
                                                        .putExtra("morning_end_time1", list.get(position).getWeeklytiming().get(0).getMorningEndTime()).putExtra("morning_end_time2", list.get(position).getWeeklytiming().get(1).getMorningEndTime()).putExtra("morning_end_time3", list.get(position).getWeeklytiming().get(2).getMorningEndTime())
                                                        .putExtra("evening_start_time1", list.get(position).getWeeklytiming().get(0).getEveningStartTime()).putExtra("evening_start_time2", list.get(position).getWeeklytiming().get(1).getEveningStartTime()).putExtra("evening_start_time3", list.get(position).getWeeklytiming().get(2).getEveningStartTime())
                                                        .putExtra("evening_end_time1", list.get(position).getWeeklytiming().get(0).getEveningEndTime()).putExtra("evening_end_time2", list.get(position).getWeeklytiming().get(1).getEveningEndTime()).putExtra("evening_end_time3", list.get(position).getWeeklytiming().get(2).getEveningEndTime())
                                                        .putExtra("morning_flag1", list.get(position).getWeeklytiming().get(0).getMorning_flag()).putExtra("morning_flag2", list.get(position).getWeeklytiming().get(1).getMorning_flag()).putExtra("morning_flag3", list.get(position).getWeeklytiming().get(2).getMorning_flag())
                                                        .putExtra("Evening_flag1", list.get(position).getWeeklytiming().get(0).getEvening_flag()).putExtra("Evening_flag2", list.get(position).getWeeklytiming().get(1).getEvening_flag()).putExtra("Evening_flag3", list.get(position).getWeeklytiming().get(2).getEvening_flag())
                                                        .putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size()));
                                            } else {
                                                startActivity(new Intent(MyCareIdListingActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId())
                                                        .putExtra("NAME", list.get(position).getName())
                                                        .putExtra("SPECIALITY", list.get(position).getExpertise())
                                                        .putExtra("EMAIL", list.get(position).getEmail()).putExtra("MYCAREID", list.get(position).getMycareid())
                                                        .putExtra("OFFICE", list.get(position).getPhone()).putExtra("ADDRESS", list.get(position).getAddress()).putExtra("Activity", "DoctorList")
                                                        .putExtra("EXPERIENCE", list.get(position).getExperiance()).putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                        .putExtra("REPORT_FEE", list.get(position).getReportFee())
                                                        .putExtra("VIDEO_FEE", list.get(position).getVideoFee())
                                                        .putExtra("Moarning_start", list.get(position).getMorningStartTime()).putExtra("Moarning_end", list.get(position).getMorningEndTime())
                                                        .putExtra("Eve_start", list.get(position).getEveningStartTime()).putExtra("Eve_end", list.get(position).getEveningEndTime())
                                                        .putExtra("DEGREE", list.get(position).getExpertiseType()).putExtra("IMAGE", list.get(position).getImage())
                                                        .putExtra("CLINIC", list.get(position).getClinicName())
                                                        .putExtra("STATUS", list.get(position).getConnectedstatus())
                                                        .putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size())
                                                        .putExtra("BUNDLE", args));

                                            }
                                            // Applies the slide-in transition after startActivity.
                                            AppUtils.startFromRightToLeft(MyCareIdListingActivity.this);

                                        }
                                    });

                                } else if (specialityResponse.getCode() == 999) {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                    logout();
                                } else {
                                    // 301 leaves the list and the message as they were; the
                                    // message was already hidden when the request started. The
                                    // pager rolls back and the load-more row is removed.
                                    if (specialityResponse.getCode() == 301) {
                                        if (pageno > TOTAL_PAGES && TOTAL_PAGES != 0)
                                            txtNoData.setVisibility(View.GONE);
                                        endlessRecyclerOnScrollListener.previousState();
                                        adapter.showLoadMore(false);
                                    } else {
                                        // Any other code hides the list and shows the server's
                                        // message. Example: TOTAL_PAGES 4 and pageno 5 hide the
                                        // message again, while TOTAL_PAGES 0 keeps it shown.
                                        lstDoctorList.setVisibility(View.GONE);
                                        txtNoData.setText(specialityResponse.getMessage());
                                        txtNoData.setVisibility(View.VISIBLE);
                                        if (pageno > TOTAL_PAGES && TOTAL_PAGES != 0)
                                            txtNoData.setVisibility(View.GONE);
                                        endlessRecyclerOnScrollListener.previousState();
                                        adapter.showLoadMore(false);
                                    }
                                }
                            } else {
                                // An unsuccessful HTTP status shows the status message, rolls the
                                // pager back and hides the load-more row.
                                showSnackBar(getActivity(), response.message());
                                endlessRecyclerOnScrollListener.previousState();
                                adapter.showLoadMore(false);

                            }
                        } catch (Exception e) {
                            // The exception is only logged, so indicators left on by earlier steps
                            // stay as they were.
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorsListResponse> call, Throwable t) {
                        // Transport failure: both indicators are hidden and the pager is rolled
                        // back before the throwable is mapped to a message.
                        hideProgressDialog();
                        adapter.showLoadMore(false);
                        endlessRecyclerOnScrollListener.previousState();
                        getMethodFailure(t);
                    }
                });
            }
        } else {
            // Offline: both indicators are cleared, the pager is rolled back, and the network
            // warning is shown with the retry link.
            hideProgressDialog();
            adapter.showLoadMore(false);
            endlessRecyclerOnScrollListener.previousState();
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the failure type to a snackbar message: SocketTimeoutException to timeout,
     * NetworkErrorException to network error, AuthenticatorException to authentication error, and
     * anything else to a generic message. Exceptions thrown while showing it are swallowed.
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

    @OnClick({R.id.ivBackArrow, R.id.img_search, R.id.ivRight, R.id.cst_layout, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // finish comes before the transition call so the exit animation applies to this
            // closing screen.
            case R.id.ivBackArrow:
                finish();
                AppUtils.finishFromLeftToRight(this);
                break;
            // Repeats the keyboard search: it hides the keyboard, clears the rows and requests the
            // first page with the current text.
            case R.id.img_search:
                AppUtils.hideSoftKeyboard(this);
                list.clear();
                adapter.notifyDataSetChanged();
                doctorListApi(currentPage);
                break;
            // Only clears the text; the list keeps its rows until the next search, refresh or
            // retry.
            case R.id.btn_reset:
                searchview.setText("");
                break;
        }
    }

    @Override
    public void onClick(int position, String string) {
        if (string.equalsIgnoreCase("call")) {
            Intent in = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the dialer with the doctor's number, so no call permission
            // is needed.
            in.setData(Uri.parse("tel:" + list.get(position).getPhone()));
            startActivity(in);
        } else if (string.equalsIgnoreCase("chat")) {
            // The doctor id is sent as a String here, unlike the connect action.
            startActivity(new Intent(this, ChatActivity.class).putExtra("DOCTOR_ID", String.valueOf(list.get(position).getUserId())).putExtra("DOCTOR_NAME", list.get(position).getName()).putExtra("DOCTOR_IMAGE", list.get(position).getImage()));
            AppUtils.startFromRightToLeft(this);
        } else if (string.equalsIgnoreCase("video")) {
            startActivity(new Intent(this, MultiPartyActivity.class));
        } else if (string.equalsIgnoreCase("connect")) {
            // EXPERTISE forwards the speciality extra this screen received, which may be null.
            startActivity(new Intent(this, PaymentActivity.class).putExtra("DOCTOR_ID", list.get(position).getUserId()).putExtra("NAME", list.get(position).getName())
                    .putExtra("ADDRESS", list.get(position).getAddress()).putExtra("CONSULATION_FEE", list.get(position).getConsultantFee())
                    .putExtra("EXPERTISE", speciality).putExtra("REPORT_FEE", list.get(position).getReportFee()));
        }
    }

    /**
     * Sends a connect request for the doctor at position as a map of fields. Offline, it shows a
     * snackbar and sends nothing.
     */
    private void connectApi(int position) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("access_token", "" + MySharedPreferences.getMySharedPreferences().getAccessToken());
            hashMap.put("user_device_id", "" + MySharedPreferences.getMySharedPreferences().getDeviceId());
            hashMap.put("physician_user_id", "" + list.get(position).getUserId());
            hashMap.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
            hashMap.put("accosited_type", "Individual");
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getConnect(hashMap);
            if (call == null) {
                return;
            } else {
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            GeneralResponse generalResponse = response.body();
                            if (generalResponse.getCode() == 200) {
                                Toast.makeText(MyCareIdListingActivity.this, generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                // On code 200, NEW_TASK with CLEAR_TASK starts the dashboard in a
                                // fresh task with the old back stack removed, and finish closes
                                // this screen as well.
                                startActivity(new Intent(MyCareIdListingActivity.this, DashBoardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            } else if (generalResponse.getCode() == 999) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                // Code 999 shows the unauthorized toast and logs out, the same as
                                // in the list requests.
                                logout();
                            } else {
                                showSnackBar(getActivity(), generalResponse.getMessage());
                            }
                        } else {
                            showSnackBar(getActivity(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        // The progress dialog is hidden before the failure message is shown.
                        hideProgressDialog();
                        getMethodFailure(t);
                    }
                });
            }
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));

        }
    }

    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
        list.clear();
        adapter.notifyDataSetChanged();
        doctorListApi(currentPage);
    }
}
