/*
 * Shows the doctors of one speciality and city as a paged list fetched from the
 * getDoctorListSpecialist service, with a text search that goes to the same service with a
 * search_value added. initview reads intent extras and stored preferences, builds the adapter and
 * scroll listener, then asks for the first page. Refresh, try-again and the search actions clear
 * the list and ask again, while scrolling asks for later pages of whichever query ran last,
 * tracked by the searching flag. Every code-200 page is appended to the adapter and registers an
 * item click handler that copies the tapped doctor's details and hospital schedules into extras
 * for DrProfileActivity. Row buttons report back through onClick to dial, chat, start video or
 * open payment, and a server code of 999 from any request shows a toast and logs out.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.vellevo.adaptor.DoctorListAdapter;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.ConnectedDoctor;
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
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onClick is the OnRadioBtnSelect callback. The activity passes itself to the DoctorListAdapter
 * constructor, and onClick treats the position it receives as an index into list.
 */
public class DoctorsListingActivity extends BaseActivity implements OnRadioBtnSelect {
    private static final String TAG = DoctorsListingActivity.class.getSimpleName();
    /**
     * Rows shown on screen; this list object is handed to the adapter in setRecyclerView. Every
     * fresh load (first load, refresh, search, try-again) clears it before the request, because a
     * code-200 response only appends to the adapter's list.
     */
    ArrayList<DoctorsListResponse.Datum> list= new ArrayList<>();
    /**
     * Names of the tapped doctor's hospitals. One list is reused across clicks and cleared at the
     * start of each click handler, so the bundle put into an intent refers to this shared object.
     */
    ArrayList<String> hospitallist = new ArrayList<>();

    @BindView(R.id.ivBackArrow)
    AppCompatImageView ivBackArrow;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.lstDoctorList)
    RecyclerView lstDoctorList;

    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_city)
    AppCompatTextView txtCity;
    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.img_search)
    AppCompatImageView img_search;



    /**
     * Built once in onCreate and reused by every opendilaog call, which only shows it and rebinds
     * its image.
     */
    DoctorProfileDialog doctorProfileDialog;



    /**
     * Body of the most recent list or search response; each new response overwrites it.
     */
    DoctorsListResponse specialityResponse;
    DoctorListAdapter adapter;
    /**
     * Page count from the last code-200 response's getPageSize, or the int default 0 before then.
     * The 301 and other-code branches treat 0 as an unknown page count, so in that case they keep
     * the no-data text showing.
     */
    private int TOTAL_PAGES;
    /**
     * First page number, 1. It is static, so the write in onRefresh is shared by every instance. A
     * request for this page shows the full-screen progress dialog; a later page shows the
     * adapter's load-more footer instead.
     */
    private static int PAGE_START = 1;
    /**
     * Copied from PAGE_START when the activity is created and never reassigned in this class, so
     * refresh, search and try-again all request that page. Later pages come only from the scroll
     * listener's own page number. The API methods' parameters of the same name shadow this field.
     */
    private int currentPage = PAGE_START;
    LinearLayoutManager linearLayoutManager;

    /**
     * Created in setRecyclerView. Each request path calls previousState on it whenever a response
     * brings no new rows.
     */
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /** True while the rows on screen come from searchDoctorListApi, so load-more continues the search. */
    private boolean searching;
    /**
     * Taken from the EXPERTISE extra, sent with every list and search request, and passed on to
     * payment.
     */
    String speciality;
    /**
     * The city the list is for: the one picked in SearchLocationActivity (handed on by
     * SpecialityActivity as CITY_ID), else the stored one.
     */
    String cityId;
    /**
     * args holds the hospital bundle built by the last item click in the list-load path. If
     * building it throws, the profile screen opens without it.
     */
    Bundle args,hospitalargs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_listing);
        // ButterKnife.bind must follow setContentView, since the bound views exist only once the
        // layout is inflated, and initview uses them straight away.
        ButterKnife.bind(this);

        // Created before initview, so opendilaog can show it at any point afterwards.
        doctorProfileDialog = new DoctorProfileDialog(getActivity());


        initview();
    }

    /**
     * The order matters here. setRecyclerView must run before the first doctorListApi, because the
     * request code uses adapter and endlessRecyclerOnScrollListener, and both stay null until
     * setRecyclerView builds them.
     */
    private void initview() {
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        // A missing EXPERTISE extra leaves speciality null. The header then ends in "-null", and
        // the requests send the text "null" as speciality through the "" + concatenation.
        speciality = getIntent().getStringExtra("EXPERTISE");
        cityId = MySharedPreferences.getMySharedPreferences().getCityId();
        // CITY_ID 0, which is also the default when the extra is absent, means no city was passed.
        // With CITY_ID 12, cityId becomes "12" and the label takes CITY_NAME. Without it, the
        // stored city id is used and the city label is not set here.
        if (getIntent().getIntExtra("CITY_ID", 0) != 0) {
            cityId = String.valueOf(getIntent().getIntExtra("CITY_ID", 0));
            txtCity.setText(getIntent().getStringExtra("CITY_NAME"));
        }
        txtHeaderTitle.setText(getResources().getString(R.string.doctorlist)+"-"+speciality);
        // Pull-to-refresh always reloads the plain speciality list. It empties the search box, and
        // doctorListApi turns searching off, so later scrolling continues the plain list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                searchview.setText("");
                // Sets the static first-page number back to 1, the only value it takes in this
                // class.
                PAGE_START = 1;
                list.clear();
                // The adapter was built on this list, so it must be told the rows are gone before
                // new ones are appended.
                adapter.notifyDataSetChanged();

                // The swipe spinner stops at once. Because currentPage equals PAGE_START,
                // doctorListApi shows the progress dialog for the reload instead.
                swipeRefreshLayout.setRefreshing(false);
                doctorListApi(currentPage);
            }
        });
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and returning true consumes
                // it. Any other action returns false and is handled by the system as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideSoftKeyboard(DoctorsListingActivity.this);
                    list.clear();
                    adapter.notifyDataSetChanged();
                    // The search method sets searching to true itself, so later scrolling fetches
                    // further search pages.
                    searchDoctorListApi(currentPage);
                    return true;
                }
                return false;
            }
        });

        // Cleared before the adapter is built on it, so the first page starts from an empty list.
        list.clear();
        setRecyclerView();
        doctorListApi(currentPage);
    }

    /**
     * Requests one page of doctors matching the search box text, for the current speciality and
     * city, and appends a code-200 result to the adapter. Page PAGE_START is a fresh search whose
     * list the caller has already cleared; higher pages come from the scroll listener. Every
     * outcome except codes 200 and 999, including offline and transport failure, calls
     * previousState on the scroll listener. The load-more footer is hidden once any response has
     * been handled.
     */
    private void searchDoctorListApi(final int currentPage) {
        // Set before the connectivity check, so even an offline attempt makes the next load-more
        // retry the search rather than the plain list.
        searching = true;
        if (AppUtils.isConnectedToInternet(DoctorsListingActivity.this)) {
            if (currentPage == PAGE_START) {
                showProgressDialog(getActivity());
            }
            // Page 1 gives false, leaving the dialog as the only indicator. Page 2 gives true and
            // shows the footer below the existing rows.
            adapter.showLoadMore(currentPage == PAGE_START ? false : true);
            lstDoctorList.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            // Values built with "" + turn null into the text "null". A null value passed straight
            // to JSONObject.put, such as a null cityId, removes that key instead. A JSONException
            // here is only printed, and the request goes out with the keys added so far.
            JSONObject object = new JSONObject();
            try {
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", "" + MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("accosited_type","Individual");
                object.put("patient_user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                // search_value is the only key this request has that doctorListApi's lacks;
                // doctorListApi sends user_id instead.
                object.put("search_value",AppUtils.getText(searchview));
                object.put("speciality", "" + speciality);
                object.put("page", "" + currentPage);
                object.put("city_id", cityId);
                object.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("SearchDoctor--->", "getDoctorListSpecialist request");
            // The org.json object is serialised and parsed again into a Gson JsonObject, the type
            // the Retrofit call takes.
            JsonObject jsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<DoctorsListResponse> call = RetrofitRestClient_Encryption.getInstance().getDoctorListSpecialist(jsonObject);
            if (call == null) {
            } else {
                call.enqueue(new Callback<DoctorsListResponse>() {
                    @Override
                    public void onResponse(Call<DoctorsListResponse> call, Response<DoctorsListResponse> response) {
                        // The dialog is hidden on every response, whatever the page, before any
                        // branch runs.
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            specialityResponse = response.body();
                            // Objects.requireNonNull throws NullPointerException if the body is
                            // empty.
                            Objects.requireNonNull(specialityResponse);
                            int responseCode = specialityResponse.getCode();
                            if (responseCode == 200) {
                                // Kept for the 301 and other-code branches of later pages.
                                TOTAL_PAGES = specialityResponse.getPageSize();
                                lstDoctorList.setVisibility(View.VISIBLE);
                                // Rows are appended, not replaced: page 2 adds its rows after page
                                // 1's. That is why each fresh search or reload clears list before
                                // it calls in.
                                adapter.getList().addAll(specialityResponse.getData());
                                adapter.notifyDataSetChanged();
                                // Registered again on every code-200 page. The handler holds no
                                // page data of its own; when tapped, it reads list at the clicked
                                // position, so it also works for rows from earlier pages.
                                adapter.setOnItemClickLister((view, position) -> {
                                    hospitallist.clear();
                                    ArrayList<Hospital> list_hospital = new ArrayList<>();

                                    // Hospital data and the doctor fields below both come
                                    // from list at the clicked position.
                                    for (int i = 0; i < list.get(position).getHospitalweekly().size(); i++) {
                                        // One Hospital per getHospitalweekly entry, copying id,
                                        // name, contact number, email, fee, address and schedule.
                                        // A doctor with no entries yields an empty list.
                                        Hospital hospital = new Hospital();
                                        hospital.setHospital_id(list.get(position).getHospitalweekly().get(i).getHospitalId());
                                        hospital.setHospital_name(list.get(position).getHospitalweekly().get(i).getHospitalName());
                                        hospital.setHospital_contact_no(list.get(position).getHospitalweekly().get(i).getHospital_contact_no());
                                        hospital.setHospital_email(list.get(position).getHospitalweekly().get(i).getHospital_email());
                                        hospital.setHospital_consultant_fee(list.get(position).getHospitalweekly().get(i).getHospital_consultant_fee());
                                        hospital.setAddress(list.get(position).getHospitalweekly().get(i).getAddress());
                                        hospital.setScheduleResponses(list.get(position).getHospitalweekly().get(i).getScheduleTime());
                                        list_hospital.add(hospital);
                                    }

                                    // hospitallist takes only the names from getHospitalName,
                                    // which is a separate list from getHospitalweekly, so its
                                    // length can differ from list_hospital's.
                                    for (int i=0;i<list.get(position).getHospitalName().size();i++){
                                        hospitallist.add(list.get(position).getHospitalName().get(i).getHospitalName());
                                    }

                                    // Both lists go into one bundle, sent as the single BUNDLE
                                    // extra. In this handler the bundle is built on every click
                                    // with no guard, unlike the list-load path, which may send
                                    // null.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("ARRAYLIST",hospitallist);
                                    bundle.putSerializable("HospitalList", list_hospital);


                                    // When the doctor has any weekly timing entries, the first
                                    // branch also sends entries 0, 1 and 2 as extras with suffixes
                                    // 1, 2 and 3. With none, only WEEKLY_TIMING 0 goes along. Both
                                    // branches send the same doctor fields and bundle.
                                    if(list.get(position).getWeeklytiming().size()>0)
                                        startActivity(new Intent(DoctorsListingActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId()).putExtra("NAME", list.get(position).getName())
                                                .putExtra("SPECIALITY", list.get(position).getExpertise()).putExtra("EMAIL", list.get(position).getEmail())
                                                .putExtra("MYCAREID", list.get(position).getMycareid()).putExtra("OFFICE", list.get(position).getPhone())
                                                .putExtra("ADDRESS", list.get(position).getAddress())
                                                .putExtra("EXPERIENCE", list.get(position).getExperiance())
                                                .putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                .putExtra("REPORT_FEE", list.get(position).getReportFee()).putExtra("VIDEO_FEE", list.get(position).getVideoFee())
                                                .putExtra("Moarning_start", list.get(position).getMorningStartTime())
                                                .putExtra("Moarning_end", list.get(position).getMorningEndTime()).putExtra("Eve_start", list.get(position).getEveningStartTime())
                                                .putExtra("Eve_end", list.get(position).getEveningEndTime()).putExtra("DEGREE", list.get(position).getExpertiseType()).
                                                putExtra("IMAGE", list.get(position).getImage()).putExtra("CLINIC", list.get(position).getClinicName())
                                                .putExtra("BUNDLE", bundle).putExtra("Activity", "DoctorList").putExtra("STATUS", list.get(position).getConnectedstatus())
                                                .putExtra("working_week_start_day1",list.get(position).getWeeklytiming().get(0).getWorkingWeekStartDay())
                                                .putExtra("working_week_start_day2",list.get(position).getWeeklytiming().get(1).getWorkingWeekStartDay())
                                                .putExtra("working_week_start_day3",list.get(position).getWeeklytiming().get(2).getWorkingWeekStartDay())
                                                .putExtra("morning_start_time1",list.get(position).getWeeklytiming().get(0).getMorningStartTime())
                                                .putExtra("morning_start_time2",list.get(position).getWeeklytiming().get(1).getMorningStartTime())
                                                .putExtra("morning_start_time3",list.get(position).getWeeklytiming().get(2).getMorningStartTime())
                                                .putExtra("morning_end_time1",list.get(position).getWeeklytiming().get(0).getMorningEndTime())
                                                .putExtra("morning_end_time2",list.get(position).getWeeklytiming().get(1).getMorningEndTime())
                                                .putExtra("morning_end_time3",list.get(position).getWeeklytiming().get(2).getMorningEndTime())
                                                .putExtra("evening_start_time1",list.get(position).getWeeklytiming().get(0).getEveningStartTime())
                                                .putExtra("evening_start_time2",list.get(position).getWeeklytiming().get(1).getEveningStartTime())
                                                .putExtra("evening_start_time3",list.get(position).getWeeklytiming().get(2).getEveningStartTime())
                                                .putExtra("evening_end_time1",list.get(position).getWeeklytiming().get(0).getEveningEndTime())
                                                .putExtra("evening_end_time2",list.get(position).getWeeklytiming().get(1).getEveningEndTime())
                                                .putExtra("evening_end_time3",list.get(position).getWeeklytiming().get(2).getEveningEndTime())
                                                .putExtra("morning_flag1",list.get(position).getWeeklytiming().get(0).getMorning_flag())
                                                .putExtra("morning_flag2",list.get(position).getWeeklytiming().get(1).getMorning_flag())
                                                .putExtra("morning_flag3",list.get(position).getWeeklytiming().get(2).getMorning_flag())
                                                .putExtra("Evening_flag1",list.get(position).getWeeklytiming().get(0).getEvening_flag())
                                                .putExtra("Evening_flag2",list.get(position).getWeeklytiming().get(1).getEvening_flag())
                                                .putExtra("Evening_flag3",list.get(position).getWeeklytiming().get(2).getEvening_flag())
                                                .putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size()));

                                    else
                                        startActivity(new Intent(DoctorsListingActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId())
                                                .putExtra("NAME", list.get(position).getName()).putExtra("SPECIALITY", list.get(position).getExpertise()).putExtra("EMAIL", list.get(position).getEmail())
                                                .putExtra("MYCAREID", list.get(position).getMycareid()).putExtra("OFFICE", list.get(position).getPhone())
                                                .putExtra("ADDRESS", list.get(position).getAddress()).putExtra("Activity", "DoctorList")
                                                .putExtra("EXPERIENCE", list.get(position).getExperiance())
                                                .putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                .putExtra("REPORT_FEE", list.get(position).getReportFee()).putExtra("VIDEO_FEE", list.get(position).getVideoFee())

                                                .putExtra("Moarning_start", list.get(position).getMorningStartTime())
                                                .putExtra("Moarning_end", list.get(position).getMorningEndTime()).putExtra("Eve_start", list.get(position).getEveningStartTime())
                                                .putExtra("Eve_end", list.get(position).getEveningEndTime()).putExtra("DEGREE", list.get(position).getExpertiseType()).
                                                putExtra("IMAGE", list.get(position).getImage()).putExtra("CLINIC", list.get(position).getClinicName())
                                                .putExtra("BUNDLE", bundle).putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size()).putExtra("STATUS", list.get(position).getConnectedstatus()));

                                    AppUtils.startFromRightToLeft(DoctorsListingActivity.this);
                                });

                            } else if (specialityResponse.getCode() == 999) {
                                // Code 999: a toast, then logout(). The rows are left as they are
                                // and previousState is not called.
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else if (specialityResponse.getCode() == 301) {
                                // With TOTAL_PAGES 3, a 301 for page 4 hides the no-data text and
                                // the earlier rows stay. A 301 for page 1 while TOTAL_PAGES is
                                // still 0 shows the text. Unlike the next branch, the list itself
                                // stays visible.
                                txtNoData.setVisibility(View.VISIBLE);
                                if (currentPage > TOTAL_PAGES && TOTAL_PAGES != 0) {
                                    txtNoData.setVisibility(View.GONE);
                                }
                                endlessRecyclerOnScrollListener.previousState();
                                adapter.showLoadMore(false);
                            } else {
                                // Any other code hides the list and shows the server's message,
                                // unless the page is past a known last page. With TOTAL_PAGES 2
                                // and page 3, the message is hidden too, leaving both list and
                                // text hidden.
                                lstDoctorList.setVisibility(View.GONE);
                                txtNoData.setText(specialityResponse.getMessage());
                                txtNoData.setVisibility(View.VISIBLE);
                                if (currentPage > TOTAL_PAGES && TOTAL_PAGES != 0) {
                                    txtNoData.setVisibility(View.GONE);
                                }
                                endlessRecyclerOnScrollListener.previousState();
                                adapter.showLoadMore(false);
                            }
                        } else {
                            // HTTP error status: the snackbar shows the status message and the
                            // scroll listener is stepped back. Exceptions while showing it are
                            // only printed.
                            try {
                                showSnackBar(getActivity(), response.message());
                                endlessRecyclerOnScrollListener.previousState();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Runs after every branch above, so the load-more footer is hidden
                        // whatever the server returned.
                        try {
                            adapter.showLoadMore(false);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorsListResponse> call, Throwable t) {
                        // Transport failure: the dialog and footer are hidden, the scroll listener
                        // is stepped back, and getMethodFailure picks the snackbar text from the
                        // exception type.
                        hideProgressDialog();
                        adapter.showLoadMore(false);
                        endlessRecyclerOnScrollListener.previousState();
                        getMethodFailure(t);
                    }
                });
            }
        } else {
            // Offline: nothing is sent. The no-data text shows the network message and the
            // try-again link appears. Its handler reloads the plain list, not the search.
            hideProgressDialog();
            adapter.showLoadMore(false);
            endlessRecyclerOnScrollListener.previousState();
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Builds the adapter on list and attaches a vertical LinearLayoutManager and the endless
     * scroll listener. It must run before any request, since every request uses both the adapter
     * and the listener.
     */
    private void setRecyclerView() {
        // Tells RecyclerView that changes to the adapter's content do not change the view's own
        // size, which saves layout passes.
        lstDoctorList.setHasFixedSize(true);
        adapter = new DoctorListAdapter(this, list,this,this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        lstDoctorList.setLayoutManager(linearLayoutManager);
        lstDoctorList.setItemAnimator(new DefaultItemAnimator());
        lstDoctorList.setAdapter(adapter);

        // The listener supplies its own page number, which is passed straight through as the
        // requested page. Scrolling continues whichever list, search or plain speciality, was
        // requested last.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (searching) {
                    searchDoctorListApi(current_page);
                } else {
                    doctorListApi(current_page);
                }
            }
        };
        // The listener was built around linearLayoutManager, the same manager set on lstDoctorList
        // above.
        lstDoctorList.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    /**
     * Requests one page of the plain speciality list for the city and appends a code-200 result.
     * On code 200 it also stores the returned wallet balance. Its outcome handling matches
     * searchDoctorListApi, with two differences: the footer is shown only for pages after the
     * first, and the whole response handler sits in a try whose catch discards any exception.
     */
    private void doctorListApi(final int currentPage) {
        // Cleared first, so any load-more after this call continues the plain list.
        searching = false;
        if (AppUtils.isConnectedToInternet(this)){
            // The progress dialog is only for the first page. An exception from showing it is
            // printed and the request still goes out.
            if (currentPage == PAGE_START) {
                try {
                    showProgressDialog(getActivity());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Later pages show the footer. For page PAGE_START it is left as it was.
                adapter.showLoadMore(true);
            }
            lstDoctorList.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            JSONObject object = new JSONObject();
            try {
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", "" + MySharedPreferences.getMySharedPreferences().getAccessToken());
                // user_id and patient_user_id both carry the stored patient id. There is no
                // search_value key here.
                object.put("user_id", ""+MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("accosited_type", "Individual");
                object.put("patient_user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("speciality", "" + speciality);
                object.put("page", "" + currentPage);
                object.put("city_id", cityId);
                object.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("DoctorList--->", "getDoctorListSpecialist request");
            JsonObject jsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<DoctorsListResponse> call = RetrofitRestClient_Encryption.getInstance().getDoctorListSpecialist(jsonObject);
            if (call == null) {
            } else {
                call.enqueue(new Callback<DoctorsListResponse>() {
                    @Override
                    public void onResponse(Call<DoctorsListResponse> call, Response<DoctorsListResponse> response) {
                        // Any exception in this handler, including the NullPointerException from a
                        // null body, is discarded. The dialog has already been hidden by then.
                        try {
                            hideProgressDialog();
                            if (response.isSuccessful()) {
                                specialityResponse = response.body();
                                Objects.requireNonNull(specialityResponse);
                                int responseCode = specialityResponse.getCode();
                                if (responseCode == 200) {
                                    TOTAL_PAGES = specialityResponse.getPageSize();
                                    adapter.getList().addAll(specialityResponse.getData());
                                    // Only this path, not the search, updates the stored wallet
                                    // balance from the response.
                                    MySharedPreferences.getMySharedPreferences().setWalletBalance(specialityResponse.getBalance());
                                    adapter.notifyDataSetChanged();
                                    adapter.setOnItemClickLister((view, position) -> {
                                        // Only the hospital bundle building is guarded. If it
                                        // throws, the profile screen opens without it.
                                        try {
                                            hospitallist.clear();
                                            ArrayList<Hospital> list_hospital = new ArrayList<>();

                                            for (int i = 0; i < list.get(position).getHospitalweekly().size(); i++) {
                                                Hospital hospital = new Hospital();
                                                hospital.setHospital_id(list.get(position).getHospitalweekly().get(i).getHospitalId());
                                                hospital.setHospital_name(list.get(position).getHospitalweekly().get(i).getHospitalName());
                                                hospital.setHospital_contact_no(list.get(position).getHospitalweekly().get(i).getHospital_contact_no());
                                                hospital.setHospital_email(list.get(position).getHospitalweekly().get(i).getHospital_email());
                                                hospital.setAddress(list.get(position).getHospitalweekly().get(i).getAddress());
                                                hospital.setHospital_consultant_fee(list.get(position).getHospitalweekly().get(i).getHospital_consultant_fee());
                                                hospital.setScheduleResponses(list.get(position).getHospitalweekly().get(i).getScheduleTime());
                                                list_hospital.add(hospital);
                                            }

                                            for (int i=0;i<list.get(position).getHospitalName().size();i++){
                                                hospitallist.add(list.get(position).getHospitalName().get(i).getHospitalName());
                                            }

                                            // Written to the args field, so the value sent is the
                                            // one from this click. If building it throws, args is
                                            // set to null and BUNDLE goes out as null.
                                            args = new Bundle();
                                            args.putSerializable("ARRAYLIST",hospitallist);
                                            args.putSerializable("HospitalList", list_hospital);
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                            args = null;
                                        }




                                        // The same two-way split as in the search handler: timing
                                        // entries 0 to 2 go as extras when any exist, otherwise
                                        // only the count 0.
                                        if(list.get(position).getWeeklytiming().size()>0)
                                            startActivity(new Intent(DoctorsListingActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId())
                                                    .putExtra("NAME", list.get(position).getName())
                                                    .putExtra("SPECIALITY", list.get(position).getExpertise()).putExtra("EMAIL", list.get(position).getEmail())
                                                    .putExtra("MYCAREID", list.get(position).getMycareid()).putExtra("OFFICE", list.get(position).getPhone())
                                                    .putExtra("ADDRESS", list.get(position).getAddress())
                                                    .putExtra("EXPERIENCE", list.get(position).getExperiance())
                                                    .putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                    .putExtra("REPORT_FEE", list.get(position).getReportFee()).putExtra("VIDEO_FEE", list.get(position).getVideoFee())
                                                    .putExtra("Moarning_start", list.get(position).getMorningStartTime())
                                                    .putExtra("Moarning_end", list.get(position).getMorningEndTime()).putExtra("Eve_start", list.get(position).getEveningStartTime())
                                                    .putExtra("Eve_end", list.get(position).getEveningEndTime())
                                                    .putExtra("DEGREE", list.get(position).getExpertiseType()).putExtra("IMAGE", list.get(position).getImage()).putExtra("CLINIC", list.get(position).getClinicName())
                                                    .putExtra("STATUS", list.get(position).getConnectedstatus())
                                                    .putExtra("Activity", "DoctorList")
                                                    .putExtra("BUNDLE", args).putExtra("working_week_start_day1",list.get(position).getWeeklytiming().get(0).getWorkingWeekStartDay())
                                                    .putExtra("working_week_start_day2",list.get(position).getWeeklytiming().get(1).getWorkingWeekStartDay())
                                                    .putExtra("working_week_start_day3",list.get(position).getWeeklytiming().get(2).getWorkingWeekStartDay())
                                                    .putExtra("morning_start_time1",list.get(position).getWeeklytiming().get(0).getMorningStartTime())
                                                    .putExtra("morning_start_time2",list.get(position).getWeeklytiming().get(1).getMorningStartTime())
                                                    .putExtra("morning_start_time3",list.get(position).getWeeklytiming().get(2).getMorningStartTime())
                                                    .putExtra("morning_end_time1",list.get(position).getWeeklytiming().get(0).getMorningEndTime())
                                                    .putExtra("morning_end_time2",list.get(position).getWeeklytiming().get(1).getMorningEndTime())
                                                    .putExtra("morning_end_time3",list.get(position).getWeeklytiming().get(2).getMorningEndTime())
                                                    .putExtra("evening_start_time1",list.get(position).getWeeklytiming().get(0).getEveningStartTime())
                                                    .putExtra("evening_start_time2",list.get(position).getWeeklytiming().get(1).getEveningStartTime())
                                                    .putExtra("evening_start_time3",list.get(position).getWeeklytiming().get(2).getEveningStartTime())
                                                    .putExtra("evening_end_time1",list.get(position).getWeeklytiming().get(0).getEveningEndTime())
                                                    .putExtra("evening_end_time2",list.get(position).getWeeklytiming().get(1).getEveningEndTime())
                                                    .putExtra("evening_end_time3",list.get(position).getWeeklytiming().get(2).getEveningEndTime())
                                                    .putExtra("morning_flag1",list.get(position).getWeeklytiming().get(0).getMorning_flag())
                                                    .putExtra("morning_flag2",list.get(position).getWeeklytiming().get(1).getMorning_flag())
                                                    .putExtra("morning_flag3",list.get(position).getWeeklytiming().get(2).getMorning_flag())
                                                    .putExtra("Evening_flag1",list.get(position).getWeeklytiming().get(0).getEvening_flag())
                                                    .putExtra("Evening_flag2",list.get(position).getWeeklytiming().get(1).getEvening_flag())
                                                    .putExtra("Evening_flag3",list.get(position).getWeeklytiming().get(2).getEvening_flag())
                                                    .putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size()));

                                        else

                                            startActivity(new Intent(DoctorsListingActivity.this, DrProfileActivity.class).putExtra("ID", list.get(position).getUserId())
                                                    .putExtra("NAME", list.get(position).getName()).putExtra("SPECIALITY", list.get(position).getExpertise()).putExtra("EMAIL", list.get(position).getEmail())
                                                    .putExtra("MYCAREID", list.get(position).getMycareid()).putExtra("OFFICE", list.get(position).getPhone())
                                                    .putExtra("ADDRESS", list.get(position).getAddress())
                                                    .putExtra("Activity", "DoctorList")
                                                    .putExtra("EXPERIENCE", list.get(position).getExperiance())
                                                    .putExtra("CONCERN_FEE", list.get(position).getConsultantFee())
                                                    .putExtra("REPORT_FEE", list.get(position).getReportFee()).putExtra("VIDEO_FEE", list.get(position).getVideoFee())
                                                    .putExtra("Moarning_start", list.get(position).getMorningStartTime())
                                                    .putExtra("Moarning_end", list.get(position).getMorningEndTime()).putExtra("Eve_start", list.get(position).getEveningStartTime())
                                                    .putExtra("Eve_end", list.get(position).getEveningEndTime()).putExtra("DEGREE", list.get(position).getExpertiseType()).putExtra("IMAGE", list.get(position).getImage())
                                                    .putExtra("CLINIC", list.get(position).getClinicName())
                                                    .putExtra("STATUS", list.get(position).getConnectedstatus()).putExtra("WEEKLY_TIMING", list.get(position).getWeeklytiming().size())
                                                    .putExtra("BUNDLE", args));



                                        AppUtils.startFromRightToLeft(DoctorsListingActivity.this);
                                    });

                                } else if (specialityResponse.getCode() == 999) {
                                    // Code 999 is handled as in the search: a toast, then
                                    // logout(), with the rows untouched.
                                    Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                    logout();
                                } else if (specialityResponse.getCode() == 301) {
                                    // On code 301 the no-data text shows, except for a request
                                    // past a known last page, as in the search handler.
                                    txtNoData.setVisibility(View.VISIBLE);
                                    if (currentPage > TOTAL_PAGES && TOTAL_PAGES != 0) {
                                        txtNoData.setVisibility(View.GONE);
                                    }
                                    endlessRecyclerOnScrollListener.previousState();
                                    adapter.showLoadMore(false);
                                } else {
                                    // As in the search, the server message replaces the list
                                    // unless the page is past a known last page.
                                    lstDoctorList.setVisibility(View.GONE);
                                    txtNoData.setText(specialityResponse.getMessage());
                                    txtNoData.setVisibility(View.VISIBLE);
                                    if (currentPage > TOTAL_PAGES && TOTAL_PAGES != 0) {
                                        txtNoData.setVisibility(View.GONE);
                                    }
                                    endlessRecyclerOnScrollListener.previousState();
                                    adapter.showLoadMore(false);
                                }
                            } else {
                                // HTTP error status: a snackbar with the status message, the
                                // scroll listener stepped back and the footer hidden. An exception
                                // here falls to the outer catch.
                                showSnackBar(getActivity(), response.message());
                                endlessRecyclerOnScrollListener.previousState();
                                adapter.showLoadMore(false);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorsListResponse> call, Throwable t) {
                        // The same failure handling as the search: dialog and footer hidden,
                        // listener stepped back, message chosen by getMethodFailure.
                        hideProgressDialog();
                        adapter.showLoadMore(false);
                        endlessRecyclerOnScrollListener.previousState();
                        getMethodFailure(t);
                    }
                });
            }
        }else {
            // Offline: as in the search, no request is sent, and the network message and try-again
            // link are shown.
            hideProgressDialog();
            adapter.showLoadMore(false);
            endlessRecyclerOnScrollListener.previousState();
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);


        }

    }

    /**
     * Maps a transport failure to a single snackbar message. Timeout, network error and
     * authenticator error each have their own string; anything else gets the generic one.
     * Exceptions while showing it are discarded. All three request paths here use it.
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
        } catch (Exception ex) {
        }
    }

    /**
     * Several of the bound ids are plain numeric resource ids. Only btn_reset, img_search and
     * ivBackArrow have cases below, so a click on any other bound view does nothing.
     */
    @OnClick({R.id.ivBackArrow, 2131296800, 2131296722, 2131296709, 2131296450})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset only empties the box. The rows keep the last results until a new search or
            // reload.
            case R.id.btn_reset:
                searchview.setText("");
                break;
            // The search icon behaves like the keyboard's search action: it hides the keyboard,
            // clears the rows and requests the first search page.
            case R.id.img_search:
                AppUtils.hideSoftKeyboard(DoctorsListingActivity.this);
                list.clear();
                adapter.notifyDataSetChanged();
                searchDoctorListApi(currentPage);
                break;
            case R.id.ivBackArrow:
                // The screen finishes first, then the exit transition is applied.
                finish();
                AppUtils.finishFromLeftToRight(this);
                break;
        }
    }



    /**
     * Row button callback: position indexes list, and valueTag, compared ignoring case, picks the
     * action. A tag that matches none of the four does nothing.
     */
    @Override
    public void onClick(int position, String valueTag) {
        if (valueTag.equalsIgnoreCase("call")) {
            // ACTION_DIAL only opens the dialer with the number filled in. The user places the
            // call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + list.get(position).getPhone()));
            startActivity(intent);

        } else if (valueTag.equalsIgnoreCase("chat")) {
            // The doctor id is sent as a String here, while PaymentActivity below gets getUserId's
            // own type.
            startActivity(new Intent(DoctorsListingActivity.this, ChatActivity.class).putExtra("DOCTOR_ID", String.valueOf(list.get(position).getUserId())).putExtra("DOCTOR_NAME", list.get(position).getName()).putExtra("DOCTOR_IMAGE",list.get(position).getImage()));
            AppUtils.startFromRightToLeft(DoctorsListingActivity.this);

        }
        else if (valueTag.equalsIgnoreCase("video")) {
            // Video opens MultiPartyActivity with no doctor extras.
            startActivity(new Intent(DoctorsListingActivity.this, MultiPartyActivity.class));


        }
        else if (valueTag.equalsIgnoreCase("connect")) {
            // Connect goes to payment with the doctor's fees and this screen's speciality; it does
            // not call connectApi.
            startActivity(new Intent(DoctorsListingActivity.this, PaymentActivity.class).putExtra("DOCTOR_ID",list.get(position).getUserId())
                    .putExtra("NAME",list.get(position).getName()).putExtra("ADDRESS",list.get(position).getAddress())
                    .putExtra("CONSULATION_FEE",list.get(position).getConsultantFee())
                    .putExtra("EXPERTISE",speciality)
                    .putExtra("REPORT_FEE",list.get(position).getReportFee()));


        }

    }

    // for connect Doctor
    private void connectApi(int position) {
        // Asks the server to connect the patient to the doctor at position. On code 200 it shows
        // the message, starts DashBoardActivity in a new task that clears the back stack, and
        // finishes. Code 999 logs out, and other codes or HTTP errors show a snackbar. Offline,
        // only a snackbar shows and nothing is sent.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            // Sent as a string map rather than the JSON tree the list requests use. The "" +
            // concatenation turns a null value into "null".
            HashMap<String, String> params = new HashMap<>();
            params.put("access_token", "" + MySharedPreferences.getMySharedPreferences().getAccessToken());
            params.put("user_device_id", "" + MySharedPreferences.getMySharedPreferences().getDeviceId());
            params.put("physician_user_id", "" + list.get(position).getUserId());
            params.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
            params.put("accosited_type", "Individual");
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getConnect(params);
            if (call == null) {
            } else {
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            GeneralResponse generalResponse = response.body();
                            Objects.requireNonNull(generalResponse);
                            if (generalResponse.getCode() == 200) {
                                Toast.makeText(DoctorsListingActivity.this, generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                // NEW_TASK together with CLEAR_TASK removes every activity in the
                                // task, this list included, so pressing back from the dashboard
                                // does not return here.
                                startActivity(new Intent(DoctorsListingActivity.this, DashBoardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();

                            } else if (generalResponse.getCode() == 999) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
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
        // Try-again always reloads the plain list from the first page, even after a failed search.
        list.clear();
        adapter.notifyDataSetChanged();
        doctorListApi(currentPage);
    }


    /**
     * Shows the profile dialog with profileImage loaded by Glide into its image view. Tapping that
     * image closes the dialog and opens FullImageActivity with the same URL. Each call replaces
     * the image's click listener, so a tap always opens the latest image.
     */
    public void opendilaog(String profileImage) {
        doctorProfileDialog.show();
        // Passing the activity to Glide.with ties the image load to this activity's lifecycle.
        Glide.with(DoctorsListingActivity.this).load(profileImage).into(doctorProfileDialog.imagecamera);

        doctorProfileDialog.imagecamera.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), FullImageActivity.class);
            intent.putExtra("URL", profileImage);
            doctorProfileDialog.dismiss();
            startActivity(intent);
        });

    }
}
