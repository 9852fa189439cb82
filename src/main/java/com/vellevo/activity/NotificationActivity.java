/*
 * Shows the patient's notifications in a paged list, marks one as read when tapped, and opens a
 * screen chosen from its title and type. It deletes a notification when onClick_VideoCall is
 * called with its position. Every server call builds an org.json body with the stored device id
 * and access token, converts it to a Gson JsonObject and enqueues it on the client from
 * RetrofitRestClient_Encryption.getInstance(), so results arrive later in callbacks. The list
 * field is the shared state: each adapter is built around it, and paging, refresh, reading and
 * deletion all read or change it. A response code of 999 in any of the three callbacks shows a
 * toast and logs out.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.NotificationAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.interface_click.OnVideoCall;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.NotificationModel;
import com.vellevo.pagination.EndlessRecyclerOnScrollListener;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;
import com.vellevo.util.SwipeToDeleteCallback;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity implements OnVideoCall {
    @BindView(R.id.lstNotification)
    RecyclerView lstNotification;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.main_progress)
    ProgressBar mainProgress;

    /**
     * The backing list for every NotificationAdapter built in setRecyclerView. isRead and
     * onClick_VideoCall index into it with row positions, so it has to stay in the order of the
     * rows shown.
     */
    ArrayList<NotificationModel.Datum> list = new ArrayList<>();
    TockenDialog dialog;
    NotificationAdapter adapter;
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    LinearLayoutManager linearLayoutManager;
    /**
     * Static, so it is shared by all instances. currentPage takes its value from this field when
     * the instance is created.
     */
    private static int PAGE_START = 1;
    /**
     * Page count from the latest code-200 response. It stays 0 until one arrives, and the
     * other-code branch of notificationListApi treats 0 as unknown.
     */
    private int TOTAL_PAGES;
    /**
     * Only read in this class: the first load, a refresh and a reload ask for this page.
     */
    private int currentPage = PAGE_START;
    /**
     * Id of the notification being deleted. onClick_VideoCall sets it just before calling
     * deleteNotification, which reads it into the request body.
     */
    int notification_id;
    /**
     * Guard so enableSwipeToDeleteAndUndo attaches one ItemTouchHelper per activity. It is never
     * reset, so a refresh that swaps adapters keeps the first helper on lstNotification.
     */
    private boolean swipeAttached;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Binding has to come before initView, which uses the bound views right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtHeaderTitle.setText(getResources().getString(R.string.notifications));
        dialog=new TockenDialog(this);

        // Cleared before the adapter is built so the first request appends to an empty list.
        list.clear();
        setRecyclerView();
        notificationListApi(currentPage);

        // Pull-to-refresh starts over: it hides the empty and retry texts, empties the list,
        // rebuilds the adapter and scroll listener, and requests the first page again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);

                PAGE_START = 1;
                list.clear();
                setRecyclerView();
                // The pull spinner stops at once. While the request runs, notificationListApi
                // shows mainProgress because currentPage is 1.
                swipeRefreshLayout.setRefreshing(false);

                notificationListApi(currentPage);
            }
        });
    }

    /**
     * Each call builds a new adapter over list and a new endless-scroll listener. onLoadMore
     * passes the page number that the listener supplies to notificationListApi.
     */
    private void setRecyclerView() {
        lstNotification.setHasFixedSize(true);
        adapter = new NotificationAdapter(NotificationActivity.this, list, this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        lstNotification.setLayoutManager(linearLayoutManager);
        lstNotification.setItemAnimator(new DefaultItemAnimator());
        lstNotification.setAdapter(adapter);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int newcurrentPage) {
                notificationListApi(newcurrentPage);
            }
        };
        lstNotification.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    // GET NOTIFICATION LIST
    private void notificationListApi(int currentPage) {
        if (AppUtils.isConnectedToInternet(this)) {

            // Page 1 shows the full-screen progress bar. Later pages show the adapter's load-more
            // row instead, which is turned off again when the response or the failure arrives.
            if (currentPage == 1) {
                mainProgress.setVisibility(View.VISIBLE);
            }
            adapter.showLoadMore(currentPage == 1 ? false : true);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstNotification.setVisibility(View.VISIBLE);

            JSONObject object = new JSONObject();
            try {
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("role", "Patient");
                // Both the user id and the page number are sent as strings.
                object.put("page", "" + currentPage);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The service method takes a Gson JsonObject, so the org.json body is serialized and
            // parsed again.
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());

            Call<NotificationModel> mService = RetrofitRestClient_Encryption.getInstance().getNotificationList(gsonObject);
            // With no Call returned, nothing is enqueued and the method ends here.
            if (mService == null) {
                return;
            }

            mService.enqueue(new Callback<NotificationModel>() {

                @Override
                public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                    mainProgress.setVisibility(View.GONE);

                    if (response.isSuccessful()) {

                        NotificationModel model = response.body();
                        // requireNonNull throws if the body is empty, so a successful status
                        // without a body fails here rather than at getCode.
                        if (Objects.requireNonNull(model).getCode() == 200) {
                            TOTAL_PAGES = model.getTotalpage();
                            adapter.showLoadMore(false);
                            // New rows are appended after the ones already shown, so each page
                            // adds to the end.
                            adapter.getList().addAll(model.getData());
                            adapter.notifyDataSetChanged();
                            // Runs on every successful page, but the ItemTouchHelper is attached
                            // only once.
                            enableSwipeToDeleteAndUndo();

                            // The listener is installed again after each page and passes the
                            // tapped position to isRead.
                            adapter.setOnItemClickLister(new NotificationAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {
                                    isRead(position);
                                }
                            });

                        } else if (Objects.requireNonNull(model).getCode() == 999) {
                            Toast.makeText(getActivity(),
                                    getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();

                        } else {
                            txtNoData.setVisibility(View.VISIBLE);
                            // Any other code shows the empty text, except when paging ran past the
                            // end. For example, with TOTAL_PAGES 3 and a request for page 4, the
                            // rows already shown stay and the text is hidden again. With
                            // TOTAL_PAGES 0 the text stays visible.
                            if (currentPage > TOTAL_PAGES && TOTAL_PAGES != 0) {
                                txtNoData.setVisibility(View.GONE);
                            }
                            // previousState on the scroll listener is called on every path where
                            // no page is added, except the 999 logout branch.
                            endlessRecyclerOnScrollListener.previousState();
                            adapter.showLoadMore(false);
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                        endlessRecyclerOnScrollListener.previousState();
                    }
                }

                @Override
                public void onFailure(Call<NotificationModel> call, Throwable t) {
                    adapter.showLoadMore(false);
                    // A failed call clears the load-more row and restores the listener state as
                    // the no-data path does, and also hides the progress bar.
                    endlessRecyclerOnScrollListener.previousState();
                    mainProgress.setVisibility(View.GONE);
                    getMethodFailure(t);
                }
            });

        } else {
            // Offline, no request is made, and the network message and the retry text are shown.
            mainProgress.setVisibility(View.GONE);
            adapter.showLoadMore(false);
            endlessRecyclerOnScrollListener.previousState();
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the notification at position as read, then picks the next screen. The notification
     * is taken from list when the tap happens.
     */
    private void isRead(int position) {
        // The outer catch covers only the synchronous part, such as list.get with a stale
        // position. The callbacks run later, outside it.
        try {
            if (AppUtils.isConnectedToInternet(this)) {
                final NotificationModel.Datum item = list.get(position);
                JSONObject object = new JSONObject();
                try {
                    object.put("id", "" + list.get(position).getId());
                    object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                    object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonParser jsonParser = new JsonParser();
                JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());

                Call<GeneralResponse> mService = RetrofitRestClient_Encryption.getInstance().getRead(gsonObject);
                if (mService == null) {
                    return;
                }
                mService.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        mainProgress.setVisibility(View.GONE);
                        // Among response codes, only 999 is checked. Every other code, including
                        // errors, goes on to the navigation below.
                        if (response.isSuccessful()) {
                            GeneralResponse response1 = response.body();
                            // Code 999 logs out and returns before the navigation below.
                            if (Objects.requireNonNull(response1).getCode() == 999) {
                                Toast.makeText(getActivity(),
                                        getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                                return;

                            }
                            // The checks run in order and the first match wins; each opens its
                            // screen and finishes this one. For example, title "Hospital Connected
                            // Status" with type "reject" fails the first seven tests and opens
                            // HospitalActivity. The title "Appointment Status" wins whatever the
                            // type.
                            if (item.getTitle().equals("Appointment Status")) {
                                Intent i = new Intent(NotificationActivity.this, ScheduleListActivity.class);
                                startActivity(i);
                                finish();

                            } else if (item.getNotificaitonType().equals("pharmacyprescription")) {
                                Intent i = new Intent(NotificationActivity.this, ViewQuotePharmacy.class);
                                startActivity(i);
                                finish();

                            } else if (item.getNotificaitonType().equals("laboratoryprescription")) {
                                Intent i = new Intent(NotificationActivity.this, ViewQuoteLaboratory.class);
                                startActivity(i);
                                finish();

                            } else if (item.getNotificaitonType().equals("Audiofile") || item.getNotificaitonType().equals("WriteNote")) {
                                Intent i = new Intent(NotificationActivity.this, PatientDocumentDetailActivity.class);
                                startActivity(i);
                                finish();

                            } else if (item.getTitle().equals("New Prescription Added")) {
                                Intent i = new Intent(NotificationActivity.this, PrescriptionsActivity.class);
                                startActivity(i);
                                finish();

                            } else if (item.getTitle().equals("Individual Connected Status") && item.getNotificaitonType().equals("Accept")) {
                                Intent intent = new Intent(NotificationActivity.this, ConnectedDoctorActivity.class);
                                startActivity(intent);
                                finish();

                            } else if (item.getTitle().equals("Hospital Connected Status") && item.getNotificaitonType().equals("Accept")) {
                                Intent intent = new Intent(NotificationActivity.this, ConnectedDoctorActivity.class);
                                startActivity(intent);
                                finish();

                            } else if (item.getTitle().equals("Hospital Connected Status") && item.getNotificaitonType().equals("reject")) {
                                Intent intent = new Intent(NotificationActivity.this, HospitalActivity.class);
                                startActivity(intent);
                                finish();

                            } else if (item.getTitle().equals("Individual Connected Status") && item.getNotificaitonType().equals("reject")) {
                                Intent intent = new Intent(NotificationActivity.this, SpecialityActivity.class);
                                startActivity(intent);
                                finish();

                            } else {
                                // With no match, the list is rebuilt from the first page instead
                                // of leaving the screen.
                                list.clear();
                                setRecyclerView();
                                notificationListApi(currentPage);
                            }

                        } else {
                            showSnackBar(getActivity(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        mainProgress.setVisibility(View.GONE);
                        getMethodFailure(t);
                    }
                });

            } else {
                mainProgress.setVisibility(View.GONE);
                txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // SWIPE
    private void enableSwipeToDeleteAndUndo() {
        if (swipeAttached) {
            return;
        }
        swipeAttached = true;
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                // Uses the holder's current adapter position rather than the position argument.
                final int position1 = viewHolder.getAdapterPosition();
                adapter.removeItem(position1);
            }
        };
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(lstNotification);
    }

    // DELETE NOTIFICATION
    private void deleteNotification(int position) {
        if (AppUtils.isConnectedToInternet(this)) {

            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstNotification.setVisibility(View.VISIBLE);

            JSONObject object = new JSONObject();
            try {
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                object.put("id", "" + notification_id);
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());

            Call<GeneralResponse> mService = RetrofitRestClient_Encryption.getInstance().getDeleteNotification(gsonObject);
            if (mService == null) {
                return;
            }
            mService.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    if (response.isSuccessful()) {

                        GeneralResponse model = response.body();
                        // On 200 only the server's message is shown, since the list was already
                        // updated locally.
                        if (Objects.requireNonNull(model).getCode() == 200) {
                            showSnackBar(getActivity(), model.getMessage());

                        } else if (Objects.requireNonNull(model).getCode() == 999) {
                            Toast.makeText(getActivity(),
                                    getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();

                        } else {
                            lstNotification.setVisibility(View.GONE);
                            txtNoData.setText(model.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    getMethodFailure(t);
                }
            });

        } else {
            lstNotification.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a failed call's Throwable into a snackbar message by type: timeout, network error,
     * authenticator error, or a general message for anything else. Any exception while showing it
     * is swallowed.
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
     * Back finishes with a left-to-right transition. ivRight opens the TockenDialog created in
     * initView.
     */
    @OnClick({R.id.iv_back, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;

            case R.id.ivRight:
                dialog.show();
        }
    }
    /**
     * The id is read before the row is removed, because after list.remove the same position would
     * point at the next notification. The row disappears before the server answers.
     */
    @Override
    public void onClick_VideoCall(int pos) {
        notification_id = list.get(pos).getId();

        list.remove(pos);
        adapter.notifyDataSetChanged();

        deleteNotification(pos);
    }

}
