/*
 * Loads a list of lab reports from the server for the patient stored in preferences and shows it
 * in a RecyclerView, with pull-to-refresh and a try-again link for reloading. onCreateView binds
 * the views, then initview starts the first request and wires the reload listener. Each reload
 * empties the shared list before asking again. LabReportListApi builds the request from the stored
 * patient id, device id and access token, shows a blocking progress dialog and enqueues the call.
 * Its callback hides the dialog, then fills the list, shows the server's message, or shows a
 * snackbar.
 */
package com.vellevo.fragment;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.Laboratory_ReportAdaptor;
import com.vellevo.adaptor.ReportAdapter;
import com.vellevo.model.ReportListReesponse.ReportResponse;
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

public class Reportfragment extends Fragment {
    @BindView(R.id.recy_laboratoryprice)
    RecyclerView recy_laboratoryprice;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after unbinding,
     * the bound view fields are null.
     */
    Unbinder unbinder;
    LinearLayoutManager linearLayoutManager;
    private ProgressDialog progressDialog;
    ReportAdapter reportAdapter;
    /**
     * The adapter is handed this same list, so the refresh listener's clear and the callback's
     * addAll both change what it shows.
     */
    List<ReportResponse.Datum> list = new ArrayList<>();
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    Laboratory_ReportAdaptor laboratory_pricelistAdaptor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report, container, false);
        // Binding must come before initview, which reads the bound swipe layout and text views.
        unbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing the dialog here keeps it from outliving the view while a request is still
        // pending.
        hideProgressDialog();
        unbinder.unbind();
    }

    private void initview() {
        // The first load starts here, so it does not wait for a pull.
        LabReportListApi();
        SwipeRefreshLayout.OnRefreshListener reload = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // Clearing the list and notifying the adapter removes the old rows at once, so the
                // next reply's rows replace them instead of being appended to them.
                list.clear();
                if (reportAdapter != null) {
                    reportAdapter.notifyDataSetChanged();
                }
                // The swipe spinner is stopped right away because the progress dialog shows
                // loading instead.
                swipeRefreshLayout.setRefreshing(false);
                LabReportListApi();
            }


        };
        swipeRefreshLayout.setOnRefreshListener(reload);
        // Try-again reloads as a pull does.
        txtTryAgain.setOnClickListener(v -> reload.onRefresh());
    }


    private void LabReportListApi() {
        // With no connection no request is made; the no-network message and the try-again link are
        // shown instead.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            // A failed put is only logged, so the request still goes out with whatever keys were
            // already added.
            try {
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("ScanApi--->", "getlabReport request");
            JsonParser jsonParser = new JsonParser();
            // The org.json object is re-parsed into a Gson JsonObject, the type the Retrofit call
            // takes.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());

            Call<ReportResponse> call = RetrofitRestClient_Encryption.getInstance().getlabReport(gsonObject);
            if (call == null) {
                return;
            }

            call.enqueue(new Callback<ReportResponse>() {
                @Override
                public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                    hideProgressDialog();
                    // The reply can arrive after the view is destroyed, when the bound fields are
                    // already null, so nothing more is done.
                    if (getView() == null) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        ReportResponse jsonResponse = response.body();
                        // A successful reply with no body throws NullPointerException here.
                        Objects.requireNonNull(jsonResponse);
                        // Only code 200 in the body counts as data. Any other body code puts the
                        // server's message in txtNoData. An HTTP error status such as 404 never
                        // reaches this check and goes to the snackbar branch instead.
                        if (jsonResponse.getCode() == 200) {
                            list.addAll(jsonResponse.getData());

                            // Each successful load sets a new layout manager and a new adapter,
                            // both wrapping the same list.
                            recy_laboratoryprice.setLayoutManager(new LinearLayoutManager(getActivity()));
                            reportAdapter = new ReportAdapter(getActivity(), list);

                            recy_laboratoryprice.setAdapter(reportAdapter);
                        } else {
                            txtNoData.setText(jsonResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For HTTP errors, the snackbar shows the response's status message.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<ReportResponse> call, Throwable t) {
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
     * Picks the snackbar text from the failure type: timeout, network error, authentication error,
     * and otherwise a generic message. Any exception while showing it is swallowed, for example
     * when getActivity returns null after the fragment is detached.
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
     * Shows a dialog with no title that is indeterminate and can't be cancelled. Only the most
     * recently shown dialog is kept, so that is the one hideProgressDialog closes.
     */
    public void showProgressDialog(Context ctx) {
        try {
            progressDialog = ProgressDialog.show(ctx, "", getString(R.string.str_please_wait), true, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Anchors the snackbar to the first child of the activity's content view. It shows red text on
     * white, up to five lines; mContext is used only to resolve the colors.
     */
    public void showSnackBar(Context mContext, String message) {
        Snackbar snackbar = Snackbar.make(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0), message, Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        textView.setMaxLines(5);  // show multiple line
        snackbar.show();
    }

    /**
     * Does nothing when no dialog was shown or it is already closed; errors while cancelling are
     * only logged.
     */
    public void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
