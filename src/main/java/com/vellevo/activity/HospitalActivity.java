/*
 * Shows a paged, searchable list of hospitals for the stored state and city, and opens the
 * speciality screen for a tapped row. initView wires the search box, pull-to-refresh and the first
 * load. Each of these clears al_hospitallist, rebuilds the adapter and scroll listener through
 * setRecyclerView, then calls listSearch. listSearch sends a JSON body built from the stored
 * session values and the search text through the encrypted Retrofit client, and on a good reply
 * appends rows through hospitalAdapter.getList(). The scroll listener's onLoadMore calls
 * listSearch with its own page number, and each failure path calls previousState on that listener.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.HospitalAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.HospitalResponse;
import com.vellevo.pagination.EndlessRecyclerOnScrollListener;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalActivity extends BaseActivity {

    /**
     * Static, so one value is shared by every instance of this activity; onRefresh sets it back to
     * 1, and currentPage takes its value when an instance is created.
     */
    private static int PAGE_START = 1;
    /**
     * Set from the page count of the last code-200 reply and 0 until then; the 301 and fallback
     * branches test it only when it is nonzero.
     */
    private int TOTAL_PAGES;
    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.searchview)
    AppCompatEditText edt_searchview;
    @BindView(R.id.recy_hosplist)
    RecyclerView recy_hosplist;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    HospitalAdapter hospitalAdapter;
    /**
     * Handed to each new adapter in setRecyclerView, cleared before every fresh load, and read by
     * position when a row is tapped.
     */
    List<HospitalResponse.Datum> al_hospitallist = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    /**
     * Page sent by the first load, search, refresh and try-again; later pages come from
     * onLoadMore's own argument instead.
     */
    private int currentPage = PAGE_START;
    /**
     * Replaced on every setRecyclerView call; the failure and empty-reply paths call previousState
     * on the current one.
     */
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    TockenDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital);
        // Binding must follow setContentView so the @BindView fields are filled before initView
        // reads them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        dialog = new TockenDialog(this);
        txtHeaderTitle.setText(getResources().getString(R.string.hospital));
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);

        edt_searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action, not only search, clears the rows and reloads; of a key, only
                // the press, not its release. Returning true marks the action as handled.
                if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN)
                    return true;
                // Clearing and notifying the old adapter first removes the stale rows from view
                // before a fresh adapter and scroll listener are built.
                al_hospitallist.clear();
                hospitalAdapter.notifyDataSetChanged();
                setRecyclerView();
                listSearch(currentPage);
                return true;
            }
        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // Empties the search box, so the reload below sends an empty name.
                edt_searchview.setText("");
                PAGE_START = 1;
                al_hospitallist.clear();
                setRecyclerView();
                // The swipe spinner stops at once; listSearch shows its own progress dialog when
                // the page is 1.
                swipeRefreshLayout.setRefreshing(false);
                listSearch(currentPage);
            }
        });
        // The first load runs the same clear, rebuild and fetch sequence as a search.
        al_hospitallist.clear();
        setRecyclerView();
        listSearch(currentPage);
    }

    /**
     * Creates a new adapter, layout manager and scroll listener each time it is called. initView
     * calls it once, onRefresh on every pull and each new search.
     */
    private void setRecyclerView() {
        recy_hosplist.setHasFixedSize(true);
        hospitalAdapter = new HospitalAdapter(this, al_hospitallist);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_hosplist.setLayoutManager(linearLayoutManager);
        recy_hosplist.setItemAnimator(new DefaultItemAnimator());
        recy_hosplist.setAdapter(hospitalAdapter);
        // The anonymous listener forwards the page number it is given on reaching the end of the
        // list straight to listSearch.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                listSearch(current_page);
            }
        };
        recy_hosplist.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    /**
     * Page 1 shows a blocking progress dialog and later pages a load-more footer. Offline, nothing
     * is sent: footer and scroll state are reset and the network message appears with the
     * try-again link.
     */
    private void listSearch(int current_page) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            if (current_page == 1) {
                showProgressDialog(getActivity());
            } else {
                hospitalAdapter.showLoadMore(true);
            }
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);

            // Body fields: patient id as a string, device id, access token, state and city ids,
            // the search text and the page number as a string.
            JSONObject obj = new JSONObject();
            try {
                obj.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                obj.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                obj.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                obj.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());
                obj.put("city_id", MySharedPreferences.getMySharedPreferences().getCityId());
                obj.put("name", AppUtils.getText(edt_searchview));
                obj.put("page", "" + current_page);
            } catch (Exception ex) {
                // A failed put is only printed; the request still goes out with the fields set
                // before it.
                ex.printStackTrace();
            }
            // The org.json object is serialized and reparsed because the Retrofit call takes a
            // Gson JsonObject.
            JsonParser jsonParser = new JsonParser();
            JsonObject objGson = (JsonObject) jsonParser.parse(obj.toString());
            Call<HospitalResponse> call = RetrofitRestClient_Encryption.getInstance().getHospitaLlist(objGson);
            // When the client hands back no call, nothing is sent and neither callback runs.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<HospitalResponse>() {
                @Override
                public void onResponse(Call<HospitalResponse> call, Response<HospitalResponse> response) {
                    try {
                        // Hidden before any branch, so every reply, including bad codes and HTTP
                        // errors, takes the dialog down.
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            HospitalResponse responseModel = response.body();
                            // A missing body throws here, and the catch at the end of onResponse
                            // prints it after the dialog is already gone.
                            Objects.requireNonNull(responseModel);
                            // Code 200 stores the page count, shows the list, hides the footer,
                            // appends this page's rows and refreshes the adapter. The click
                            // listener is set again on each such reply.
                            if (responseModel.getCode() == 200) {

                                TOTAL_PAGES = responseModel.getTotalpage();
                                recy_hosplist.setVisibility(View.VISIBLE);
                                hospitalAdapter.showLoadMore(false);
                                hospitalAdapter.getList().addAll(responseModel.getData());
                                hospitalAdapter.notifyDataSetChanged();
                                hospitalAdapter.setOnItemClickLister(new HospitalAdapter.OnItemClickLister() {
                                    @Override
                                    public void itemClicked(View view, int position) {
                                        // Passes the tapped row's id, name, contact number, email
                                        // and address, plus FLAG set to HOSPITAL, then plays the
                                        // right-to-left transition.
                                        startActivity(new Intent(HospitalActivity.this,SpecialityActivity.class)
                                                .putExtra("HOSPITAL_ID",al_hospitallist.get(position).getId())
                                                .putExtra("HOSPITAL_NAME",al_hospitallist.get(position).getHospitalName())
                                                .putExtra("HOSPITAL_CONATACT",al_hospitallist.get(position).getHospitalContactNo())
                                                .putExtra("HOSPITAL_EMAIL",al_hospitallist.get(position).getHospitalEmail())
                                                .putExtra("FLAG","HOSPITAL").putExtra("HOSPITAL_ADDRESS",al_hospitallist.get(position).getHospitalAddress()));
                                        AppUtils.startFromRightToLeft(HospitalActivity.this);
                                    }
                                });

                            } else if (responseModel.getCode() ==301) {
                                txtNoData.setVisibility(View.VISIBLE);
                                if (current_page > TOTAL_PAGES && TOTAL_PAGES != 0) {
                                    txtNoData.setVisibility(View.GONE);
                                }
                                endlessRecyclerOnScrollListener.previousState();
                                hospitalAdapter.showLoadMore(false);
                            } else if (responseModel.getCode() ==999) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                // Any other code hides the list and shows the server's message,
                                // with the same past-the-last-page exception as code 301.
                                recy_hosplist.setVisibility(View.GONE);
                                txtNoData.setText(responseModel.getMessage());
                                txtNoData.setVisibility(View.VISIBLE);
                                if (current_page > TOTAL_PAGES && TOTAL_PAGES != 0) {
                                    txtNoData.setVisibility(View.GONE);
                                }
                                endlessRecyclerOnScrollListener.previousState();
                                hospitalAdapter.showLoadMore(false);
                            }
                        } else {
                            // HTTP-level errors reset the footer and scroll state, then show a
                            // snackbar. The progress dialog was already hidden above.
                            hospitalAdapter.showLoadMore(false);
                            endlessRecyclerOnScrollListener.previousState();
                            showSnackBar(getActivity(), response.message());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<HospitalResponse> call, Throwable t) {
                    hospitalAdapter.showLoadMore(false);
                    endlessRecyclerOnScrollListener.previousState();
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });

        } else {
            // Offline path: hides both loading indicators and offers try-again under the network
            // message.
            hideProgressDialog();
            hospitalAdapter.showLoadMore(false);
            endlessRecyclerOnScrollListener.previousState();
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks a snackbar text by exception type: timeout, network and authenticator errors get their
     * own strings and everything else the generic one. Any exception while showing it is ignored.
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
        } catch (Exception ignored) {

        }
    }


    @OnClick({R.id.ivBack, R.id.img_search, R.id.btn_reset})
    public void onViewClicked(View view) {
        // ivBack closes with the left-to-right transition; img_search hides the keyboard, then
        // runs the same clear, rebuild and load as the editor action; btn_reset only empties the
        // box and loads nothing.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                AppUtils.finishFromLeftToRight(this);
                break;
            case R.id.img_search:
                AppUtils.hideSoftKeyboard(this);
                al_hospitallist.clear();
                hospitalAdapter.notifyDataSetChanged();
                setRecyclerView();
                listSearch(currentPage);
                break;
            case R.id.btn_reset:
                edt_searchview.setText("");
                break;
        }
    }

    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
        // Try-again reloads without calling setRecyclerView, so the current adapter and scroll
        // listener stay in place.
        al_hospitallist.clear();
        hospitalAdapter.notifyDataSetChanged();
        listSearch(currentPage);
    }
}
