/*
 * Shows the signed-in patient's prescriptions, grouped by date, in a list that is fetched from the
 * server and can be pulled down to reload. onCreate binds the views and calls init, which sends
 * the first request and registers the swipe-refresh listener that sends it again.
 * PrescriptionList_Api posts the patient ID, device ID and access token read from
 * MySharedPreferences. On a response whose body code is 200 it stores the data in
 * prescriptionResponseList and calls setRecyclerViewData. Any other outcome is reported in a
 * snackbar and leaves the list as it was.
 */
package com.vellevo.activity;

import android.os.Bundle;
import android.view.View;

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
import com.vellevo.adaptor.PrescriptionAdapter;
import com.vellevo.adaptor.PrescriptionDateDetailAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.PrescripationListResponse.PrescripationDateModel;
import com.vellevo.model.PrescriptionResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrescriptionsActivity extends BaseActivity {
    private String Tag = "PrescriptionsActivity";
    @BindView(R.id.lstPrescriptions)
    RecyclerView lstPrescriptions;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.et_searchview)
     AppCompatEditText et_searchview;


    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    TockenDialog tockenDialog;
    PrescriptionAdapter adapter;
    PrescriptionDateDetailAdapter prescriptionDateDetailAdapter;
    List<PrescriptionResponse.Datum> list = new ArrayList<>();
    /**
     * PAGE_START is static and so is set before any instance exists, which means currentPage
     * starts at 1.
     */
    private int currentPage = PAGE_START;
    /**
     * Static, so every instance of this activity shares it; the refresh listener sets it back to
     * 1.
     */
    private static int PAGE_START = 1;
    /**
     * Replaced by each successful response and read only by setRecyclerViewData; it is null until
     * the first success.
     */
    List<PrescripationDateModel.Datum> prescriptionResponseList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind can find the views, and init must
        // run after binding because it uses the bound fields.
        setContentView(R.layout.activity_prescriptions);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        txtHeaderTitle.setText(getResources().getString(R.string.prescriptions));
        tockenDialog = new TockenDialog(this);
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        list.clear();
        // The first load is sent before the refresh listener is attached, so it does not depend on
        // a swipe.
        PrescriptionList_Api();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // Clears the search box so that the reloaded list is shown without old filter
                // text.
                et_searchview.setText("");
                PAGE_START=1;
                list.clear();
                PrescriptionList_Api();
                // This runs right after the asynchronous request is queued, so the swipe spinner
                // stops at once and the progress dialog covers the wait.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void PrescriptionList_Api() {
        // Every path out of the callback below, success or failure, calls hideProgressDialog to
        // close this dialog.
        showProgressDialog(getActivity());
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        try {
            // Prefixing with "" turns the ID into a string whatever type getPatientID returns.
            jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
            jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
            jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Retrofit method takes a Gson JsonObject, so the org.json object is turned into text
        // and parsed again; the cast holds because that text is always a JSON object.
        JsonParser parser = new JsonParser();
        JsonObject gsonObject = (JsonObject) parser.parse(jsonObject.toString());
        RetrofitRestClient_Encryption.getInstance().prescripation_data(gsonObject).enqueue(new Callback<PrescripationDateModel>() {
            @Override
            public void onResponse(Call<PrescripationDateModel> call, Response<PrescripationDateModel> response) {
                hideProgressDialog();
                // Errors are checked at three levels: an HTTP status outside 2xx shows
                // response.message(), an empty body shows a generic message, and a body code other
                // than 200 shows the server's message.
                if (response.isSuccessful()) {
                    PrescripationDateModel response1 = response.body();
                    if (response1 != null) {
                        // For example, HTTP 200 with a body code of 401 shows the body's message
                        // and leaves prescriptionResponseList unchanged.
                        if (response1.getCode()== 200) {
                            prescriptionResponseList = response1.getData();
                            setRecyclerViewData();

                        }  else {
                            showSnackBar(getApplicationContext(), response1.getMessage());
                        }

                    } else {
                        showSnackBar(getApplicationContext(), getString(R.string.something_went_wrong));
                    }
                } else {
                    showSnackBar(getApplicationContext(), response.message());
                }
            }

            @Override
            public void onFailure(Call<PrescripationDateModel> call, Throwable t) {
                hideProgressDialog();
                // A timeout gets its own message, and every other failure is treated as a network
                // problem.
                if (t instanceof SocketTimeoutException) {
                    showSnackBar(getApplicationContext(), getString(R.string.connection_timeout));
                } else {
                    t.printStackTrace();
                    showSnackBar(getApplicationContext(), getString(R.string.please_check_your_network));
                }
            }
        });
    }
    /**
     * Each call sets a new layout manager and a new adapter over the latest list, so a refresh
     * rebuilds the list rather than updating the old adapter.
     */
    public void setRecyclerViewData() {

        lstPrescriptions.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        prescriptionDateDetailAdapter = new PrescriptionDateDetailAdapter(getApplicationContext(), prescriptionResponseList);
        lstPrescriptions.setAdapter(prescriptionDateDetailAdapter);
    }

    @OnClick({R.id.ivBackArrow, R.id.ivRight, R.id.img_search})
    public void onViewClicked(View view) {
        // The back arrow closes the screen and then runs the left-to-right exit transition; the
        // right icon opens the token dialog built in init.
        switch (view.getId()) {
            case R.id.ivBackArrow:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                tockenDialog.show();
                break;
        }
    }

    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
    }
}
