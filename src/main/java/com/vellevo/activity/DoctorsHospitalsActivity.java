/*
 * Shows a paged list of doctors for one hospital and speciality, with text search and
 * pull-to-refresh. initView reads the hospital and speciality from the launching intent, builds
 * the RecyclerView through setRecyclerView and asks doctorListApi for the first page. Later pages
 * are asked for by the scroll listener's onLoadMore. doctorListApi posts session, filter and page
 * values, appends each successful page to the adapter and routes row taps to DrProfileActivity.
 * Search, refresh and try-again each clear the shared list before reloading. The adapter's radio
 * callback onClick opens PaymentActivity for the chosen row.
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
import com.vellevo.adaptor.DoctorHospitalAdapter;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.DoctorHospitalResponse;
import com.vellevo.pagination.EndlessRecyclerOnScrollListener;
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

/**
 * Activity that is also the OnRadioBtnSelect listener; it is passed to the adapter's constructor
 * in setRecyclerView.
 */
public class DoctorsHospitalsActivity extends BaseActivity implements OnRadioBtnSelect {

    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.lst_doctor_hospital)
    RecyclerView lstDoctorHospital;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    /**
     * Backing rows for every adapter built in setRecyclerView. It is cleared before each fresh
     * load, and the row-click and payment handlers index into it by adapter position.
     */
    ArrayList<DoctorHospitalResponse.Datum> list = new ArrayList<>();
    DoctorHospitalAdapter hospitalAdapter;
    /**
     * Speciality filter from the intent's EXPERTISE extra; it is sent with every request and
     * forwarded to PaymentActivity.
     */
    String speciality;
    LinearLayoutManager linearLayoutManager;
    DoctorProfileDialog doctorProfileDialog;
    /**
     * Hospital details taken from the intent and only forwarded to later screens. The contact key
     * is read as HOSPITAL_CONATACT, so the sender must use that exact spelling.
     */
    private String hospital_id, hospital_contact, hospital_email;
    String hospital_name, hospital_address;

    /**
     * Set from PAGE_START when the instance is created and never reassigned here. Search, refresh
     * and try-again pass it, so they always request the first page, while later pages come from
     * the scroll listener's own counter.
     */
    private int currentPage = PAGE_START;
    /**
     * Page count from the latest code-200 response. It stays 0 until then, and the checks in
     * doctorListApi treat 0 as unknown.
     */
    private int TOTAL_PAGES;
    /**
     * Kept so setRecyclerView can detach the previous instance and the response handlers can call
     * previousState() on it.
     */
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    TockenDialog dialog;
    /**
     * Static, so a value written by onRefresh is shared by all instances and seen by later ones
     * when they initialise currentPage.
     */
    private static int PAGE_START = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_hospitals);

        // Binding must come before initView, which reads the bound views straight away.
        ButterKnife.bind(this);
        // Created before initView so opendilaog can use it whenever a row asks for it.
        doctorProfileDialog = new DoctorProfileDialog(getActivity());
        initView();
    }

    /**
     * Resets the three optional views, reads the intent, triggers the first load and then installs
     * the refresh and search-key handlers.
     */
    private void initView() {
        ivRight.setVisibility(View.GONE);
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        dialog = new TockenDialog(this);

        // Each extra is null if the caller did not supply it; a null speciality or hospital id is
        // still put into the request.
        Intent intent = getIntent();
        speciality = intent.getStringExtra("EXPERTISE");
        hospital_name = intent.getStringExtra("HOSPITAL_NAME");
        hospital_id = intent.getStringExtra("HOSPITAL_ID");
        hospital_email = intent.getStringExtra("HOSPITAL_EMAIL");
        hospital_contact = intent.getStringExtra("HOSPITAL_CONATACT");
        hospital_address = intent.getStringExtra("HOSPITAL_ADDRESS");

        // The header shows the hospital name from the intent, or stays empty when that extra is
        // missing.
        txtHeaderTitle.setText(hospital_name);

        // The list is emptied before the adapter is built so the first page starts from zero rows.
        list.clear();
        setRecyclerView();
        doctorListApi(currentPage);
        // Refresh clears the search box, so the reload is unfiltered, and rebuilds the adapter and
        // scroll listener before requesting the first page.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                searchview.setText("");
                PAGE_START = 1;
                list.clear();
                setRecyclerView();
                // The swipe spinner is stopped at once; the page-1 progress dialog shown by
                // doctorListApi covers the wait.
                swipeRefreshLayout.setRefreshing(false);
                doctorListApi(currentPage);
            }
        });

        // Pressing the keyboard's search action reloads from page 1 with whatever is typed, just
        // like the search icon.
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action lets
                // the field handle it normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideSoftKeyboard(DoctorsHospitalsActivity.this);
                    list.clear();
                    setRecyclerView();
                    doctorListApi(currentPage);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Rebuilds the adapter, layout manager and endless-scroll listener around the same list. Each
     * search, refresh or first load therefore starts with a new scroll listener.
     */
    private void setRecyclerView() {
        // Detaching the old listener first keeps repeated calls from stacking listeners that would
        // each trigger onLoadMore for one scroll.
        if (endlessRecyclerOnScrollListener != null)
            lstDoctorHospital.removeOnScrollListener(endlessRecyclerOnScrollListener);
        lstDoctorHospital.setHasFixedSize(true);
        // A new adapter is created on every call, so the hospitalAdapter reference used by the
        // response handlers is always the one attached to the list view.
        hospitalAdapter = new DoctorHospitalAdapter(this, list, this, hospital_address, this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstDoctorHospital.setLayoutManager(linearLayoutManager);
        lstDoctorHospital.setItemAnimator(new DefaultItemAnimator());
        lstDoctorHospital.setAdapter(hospitalAdapter);

        // The listener is built on the new layout manager and hands its own page number to
        // doctorListApi. That number shadows the currentPage field inside the request.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager)
        {
            @Override
            public void onLoadMore(int currentPage) {
                doctorListApi(currentPage);
            }
        };

        lstDoctorHospital.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    /**
     * Shows the profile dialog with the image at url. Tapping the image dismisses the dialog and
     * opens FullImageActivity with the same url under the URL extra.
     */
    public void opendilaog(final String url)
    {

        doctorProfileDialog.show();
        Glide.with(this).load(url).into(doctorProfileDialog.imagecamera);
        doctorProfileDialog.imagecamera.setOnClickListener(view ->
        {
            Intent intent = new Intent(getActivity(), FullImageActivity.class);
            intent.putExtra("URL", url);
            // The dialog is dismissed before the new activity starts, so it is already closed when
            // the user comes back.
            doctorProfileDialog.dismiss();
            startActivity(intent);
        });
    }

    /**
     * Loads one page of doctors. Page 1 shows a blocking progress dialog, and any other page shows
     * the adapter's load-more footer. Every non-success path hides that footer and calls
     * previousState() on the scroll listener; only the offline and transport-failure paths also
     * close the dialog directly.
     */
    private void doctorListApi(final int currentPage) {
        if (AppUtils.isConnectedToInternet(getActivity())) {

            // Page number 1 decides which loading indicator is used; an exception from showing the
            // dialog is printed and the request still goes ahead.
            if (currentPage == 1)
            {
                try {

                    showProgressDialog(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else
            {
                hospitalAdapter.showLoadMore(true);
            }

            // Any earlier no-data or try-again message is hidden and the list is shown again
            // before the new request.
            txtNoData.setVisibility(View.GONE);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstDoctorHospital.setVisibility(View.VISIBLE);

            // Device id, access token, patient id, city id and state id come from shared
            // preferences; the page number and patient id are sent as strings.
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("speciality", speciality);
                jsonObject.put("hospital_id", hospital_id);
                jsonObject.put("search_value", AppUtils.getText(searchview));
                jsonObject.put("page", ""+currentPage);
                jsonObject.put("city_id", MySharedPreferences.getMySharedPreferences().getCityId());
                jsonObject.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());

            } catch (Exception e) {
                // If a put throws, the request is still sent with the fields added before the
                // failure.
                e.printStackTrace();
            }

            // The org.json object is re-parsed into a Gson JsonObject because
            // getDoctorList_Hospital takes that type.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());


            Call<DoctorHospitalResponse> call = RetrofitRestClient_Encryption.getInstance().getDoctorList_Hospital(gsonObject);
            // When no call is produced, nothing is enqueued and no callback will run for this
            // request.
            if (call == null)
                return;

            call.enqueue(new Callback<DoctorHospitalResponse>() {
                @Override
                public void onResponse(Call<DoctorHospitalResponse> call, Response<DoctorHospitalResponse> response) {

                    // The progress dialog is closed for every response before the body is checked,
                    // including on later pages where none was shown.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        DoctorHospitalResponse commonResponse = response.body();
                        // A successful HTTP response with an empty body throws a
                        // NullPointerException here instead of reaching the code checks.
                        Objects.requireNonNull(commonResponse);
                        if (commonResponse.getCode() == 200)
                        {
                            // TOTAL_PAGES is refreshed on every code-200 page, so the 301 and
                            // error branches compare against the latest count.
                            TOTAL_PAGES = commonResponse.getPageSize();

                            // Each successful page also stores the balance returned with it.
                            MySharedPreferences.getMySharedPreferences().setWalletBalance(commonResponse.getBalance());

                            // New rows are appended to the list the adapter returns, so later
                            // pages add to the earlier ones instead of replacing them.
                            hospitalAdapter.getList().addAll(commonResponse.getData());
                            hospitalAdapter.notifyDataSetChanged();
                            // A fresh click listener is set after every successful page; each one
                            // reads the tapped row from the activity's list field by position.
                            hospitalAdapter.setOnItemClickLister(new DoctorHospitalAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {

                                    // Picks which set of extras DrProfileActivity gets. A row with
                                    // weekly timings sends the top-level fields plus entries 0, 1
                                    // and 2, so it must hold at least three entries; a row without
                                    // them sends only the top-level fields.
                                    if (list.get(position).getWeeklytiming().size() > 0)
                                    {
                                        // The Activity and Hospital extras tell the profile screen
                                        // it was opened from this hospital list. WEEKLY_TIMING
                                        // carries the entry count so the receiver knows how many
                                        // timing sets came with the intent.
                                        startActivity(new Intent(DoctorsHospitalsActivity.this, DrProfileActivity.class)
                                                .putExtra("ID", list.get(position).getUserId())
                                                .putExtra("NAME", list.get(position).getName())
                                                .putExtra("SPECIALITY", list.get(position).getExpertise())
                                                .putExtra("CLINIC", list.get(position).getClinicName())
                                                .putExtra("ADDRESS", list.get(position).getAddress())
                                                .putExtra("EMAIL", list.get(position).getEmail())
                                                .putExtra("MYCAREID", list.get(position).getMycareid())
                                                .putExtra("OFFICE", list.get(position).getPhone())
                                                .putExtra("HOSPITAL_ADDRESS", hospital_address)
                                                .putExtra("EXPERIENCE", list.get(position).getExperiance())
                                                .putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                .putExtra("REPORT_FEE", list.get(position).getReport_fee())
                                                .putExtra("VIDEO_FEE", list.get(position).getVideo_fee())
                                                .putExtra("Moarning_start", list.get(position).getMorningStartTime())
                                                .putExtra("Moarning_end", list.get(position).getMorningEndTime())
                                                .putExtra("Eve_start", list.get(position).getEveningStartTime())
                                                .putExtra("Eve_end", list.get(position).getEveningEndTime())
                                                .putExtra("DEGREE", list.get(position).getExpertiseType())
                                                .putExtra("IMAGE", list.get(position).getImage())
                                                .putExtra("Activity", "DoctorHospital")
                                                .putExtra("HOSPITAL_NAME", hospital_name)
                                                .putExtra("HOSPITAL_ID", hospital_id)
                                                .putExtra("STATUS", list.get(position).getConnectedstatus())
                                                .putExtra("HOSPITAL_CONATACT", hospital_contact)
                                                .putExtra("HOSPITAL_EMAIL", hospital_email)
                                                .putExtra("Hospital", "hospital")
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
                                    }
                                    else
                                    {
                                        // With no weekly timings, the per-day keys are left out
                                        // entirely, and WEEKLY_TIMING is sent as 0.
                                        startActivity(new Intent(DoctorsHospitalsActivity.this, DrProfileActivity.class)
                                                .putExtra("ID",list.get(position).getUserId())
                                                .putExtra("NAME", list.get(position).getName())
                                                .putExtra("SPECIALITY", list.get(position).getExpertise())
                                                .putExtra("EMAIL", list.get(position).getEmail())
                                                .putExtra("CLINIC", list.get(position).getClinicName())
                                                .putExtra("ADDRESS", list.get(position).getAddress())
                                                .putExtra("MYCAREID", list.get(position).getMycareid())
                                                .putExtra("HOSPITAL_CONATACT",hospital_contact)
                                                .putExtra("HOSPITAL_EMAIL",hospital_email)
                                                .putExtra("OFFICE", list.get(position).getPhone())
                                                .putExtra("HOSPITAL_ADDRESS", hospital_address)
                                                .putExtra("REPORT_FEE", list.get(position).getReport_fee())
                                                .putExtra("Activity","DoctorHospital")
                                                .putExtra("VIDEO_FEE", list.get(position).getVideo_fee())
                                                .putExtra("EXPERIENCE", list.get(position).getExperiance())
                                                .putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                .putExtra("Moarning_start", list.get(position).getMorningStartTime())
                                                .putExtra("Moarning_end", list.get(position).getMorningEndTime())
                                                .putExtra("Eve_start", list.get(position).getEveningStartTime())
                                                .putExtra("Eve_end", list.get(position).getEveningEndTime())
                                                .putExtra("DEGREE", list.get(position).getExpertiseType())
                                                .putExtra("IMAGE", list.get(position).getImage())
                                                .putExtra("HOSPITAL_NAME", hospital_name)
                                                .putExtra("HOSPITAL_ID", hospital_id)
                                                .putExtra("STATUS",list.get(position).getConnectedstatus())
                                                .putExtra("WEEKLY_TIMING",list.get(position).getWeeklytiming().size())
                                                .putExtra("Hospital","hospital"));

                                    }
                                    // The slide-in transition is applied after startActivity in
                                    // both branches.
                                    AppUtils.startFromRightToLeft(DoctorsHospitalsActivity.this);

                                }
                            });
                        }
                        else if (commonResponse.getCode() == 301)
                        {
                            // Both values are integers. With TOTAL_PAGES 3 and a request for page
                            // 4, the no-data text is hidden. With TOTAL_PAGES still 0 the test is
                            // false and visibility is left unchanged.
                            if (currentPage > TOTAL_PAGES && TOTAL_PAGES != 0)
                            {
                                txtNoData.setVisibility(View.GONE);
                            }
                            // Code 301 shows no message; it only hides the load-more footer and
                            // calls previousState() on the scroll listener.
                            endlessRecyclerOnScrollListener.previousState();
                            hospitalAdapter.showLoadMore(false);
                        }
                        else
                        {
                            // Any other code shows the server message in the no-data view.
                            txtNoData.setText(commonResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                            // Same check as the 301 branch: for example, with TOTAL_PAGES 2,
                            // asking for page 3 hides the message just shown, so the rows already
                            // loaded stay uncovered.
                            if (currentPage > TOTAL_PAGES && TOTAL_PAGES != 0)
                            {
                                txtNoData.setVisibility(View.GONE);
                            }
                            endlessRecyclerOnScrollListener.previousState();
                            hospitalAdapter.showLoadMore(false);
                        }
                    }
                    else
                    {
                        // A non-2xx HTTP status shows the status message as a snackbar and leaves
                        // any loaded rows in place.
                        showSnackBar(getActivity(), response.message());
                        endlessRecyclerOnScrollListener.previousState();
                        hospitalAdapter.showLoadMore(false);
                    }
                }

                @Override
                public void onFailure(Call<DoctorHospitalResponse> call, Throwable t) {
                    // Transport failures restore the footer and scroll-listener state before
                    // getMethodFailure picks a message.
                    hospitalAdapter.showLoadMore(false);
                    endlessRecyclerOnScrollListener.previousState();
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        }
        else
        {
            // With no connection, nothing is sent. The no-network text and the try-again button
            // are shown, and that button calls onViewClicked() to retry.
            hideProgressDialog();
            hospitalAdapter.showLoadMore(false);
            endlessRecyclerOnScrollListener.previousState();
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the failure type to a message resource, checking timeout first, then network and
     * authentication errors, with a generic message for anything else. Any exception while showing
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

    /**
     * Handles the views bound in the annotation, dispatching on the clicked view's id.
     */
    @OnClick({R.id.btnBack, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackArrow:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            // The search icon hides the keyboard, clears the rows, rebuilds the list view and
            // requests the first page with the current search text.
            case R.id.img_search:
                AppUtils.hideSoftKeyboard(this);
                list.clear();
                setRecyclerView();
                doctorListApi(currentPage);
                break;
        }
    }

    /**
     * Try-again empties the rows and refreshes the existing adapter without rebuilding it or the
     * scroll listener, then requests the first page.
     */
    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
        list.clear();
        hospitalAdapter.notifyDataSetChanged();
        doctorListApi(currentPage);
    }

    /**
     * Opens payment for the doctor at this position in list.
     */
    @Override
    public void onClick(int position, String checkValue) {
        // Address, speciality and hospital id come from this screen's intent rather than from the
        // row. IS_HOSPITAL_FLAG is always true from here, and the fees come from the selected
        // doctor.
        startActivity(new Intent(this, PaymentActivity.class)
                .putExtra("DOCTOR_ID", list.get(position).getUserId())
                .putExtra("NAME", list.get(position).getName())
                .putExtra("ADDRESS", hospital_address)
                .putExtra("CONSULATION_FEE", list.get(position).getConsultantFee())
                .putExtra("EXPERTISE", speciality)
                .putExtra("HOSPITAL_ID", hospital_id)
                .putExtra("IS_HOSPITAL_FLAG",true)
                .putExtra("REPORT_FEE", list.get(position).getReport_fee()));
    }

}
