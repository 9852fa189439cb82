/*
 * Shows the prescriptions for one laboratory, lets the user filter them by search text, and sends
 * them on with a button. The laboratory id arrives as the LABORATORY_ID intent extra, and is 0
 * when that extra is absent. init wires the search field, swipe-to-refresh and the first list
 * load. prescriptionListApi and prescriptionSearch post the same user, device, token and
 * laboratory fields to the same list endpoint, with the search also sending the field's text. Both
 * append results to the shared list and rebuild the adapter over it, so each later caller clears
 * list and notifies the adapter first. SendPrescriptionApi posts the same fields without search
 * text and, on success, opens LabActivity and closes this screen.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.vellevo.adaptor.SelectPrescriptionAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.PrescriptionListResponse;
import com.vellevo.model.SendPrescriptionResponse;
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

public class SelectPrescriptionActivity extends BaseActivity {

    @BindView(R.id.edt_searchview)
    AppCompatEditText et_searchview;
    @BindView(R.id.lstSelectPrescriptions)
    RecyclerView lstSelectPrescriptions;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    /**
     * Created in init and shown only from the ivRight click.
     */
    TockenDialog dialog;


    /**
     * Stays null until the first successful list response, which is why every clear checks it
     * before calling notifyDataSetChanged.
     */
    SelectPrescriptionAdapter adapter;
    /**
     * Shared backing list for both loads. The adapter is built over this same instance, so
     * clearing it and notifying the adapter empties the visible rows before a new request fills it
     * again.
     */
    public ArrayList<PrescriptionListResponse.Datum> list = new ArrayList<>();
    /**
     * Laboratory id sent as a string in every request body.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_prescription);
        // Binding must follow setContentView so the annotated fields and click handlers find their
        // views, and init must run after it because it uses those fields at once.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        txtHeaderTitle.setText(getResources().getString(R.string.selectprescriptions));
        dialog = new TockenDialog(this);

        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        id = getIntent().getIntExtra("LABORATORY_ID", 0);

        // Handles every editor action and consumes it by returning true; only a key press, not its
        // release, starts a search. Clearing first makes the results replace the current list
        // instead of adding to it.
        et_searchview.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                return true;
            list.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            prescriptionSearch();
            return true;
        });


        // The first load runs while list is still empty, so unlike the later callers it needs no
        // clear.
        prescriptionListApi();

        // A refresh drops any search text and messages and reloads the unfiltered list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            et_searchview.setText("");
            list.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            // The spinner is stopped at once; progress is shown by the dialog that
            // prescriptionListApi opens instead.
            swipeRefreshLayout.setRefreshing(false);
            prescriptionListApi();
        });


    }

    // Copy of the request body for logging, with the access token masked.
    private static String maskedForLog(JSONObject object) {
        try {
            // Re-parses the serialized body so the masking below changes only the copy, not the
            // object that is later sent.
            JSONObject copy = new JSONObject(object.toString());
            if (copy.has("access_token")) {
                copy.put("access_token", "***");
            }
            return copy.toString();
        } catch (Exception e) {
            // If copying or masking fails, the log gets an empty string instead of the unmasked
            // body.
            return "";
        }
    }

    /**
     * Posts the search text with the identity fields and appends the matches to list. When
     * offline, it hides the list and shows the network message with the try-again link, but that
     * link reloads the unfiltered list rather than repeating this search.
     */
    private void prescriptionSearch() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstSelectPrescriptions.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject();
            try {
                // Ids are concatenated onto empty strings so the body carries them as JSON
                // strings, not numbers. A failing put is only printed, and the request still goes
                // out with the fields added up to that point.
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("prescription_search", AppUtils.getText(et_searchview));
                object.put("laboratories_id", "" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("prescriptionSearch--->", maskedForLog(object));
            JsonParser jsonParser = new JsonParser();
            // The org.json body is converted into a Gson JsonObject because that is the type the
            // Retrofit client method receives.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());
            Call<PrescriptionListResponse> call = RetrofitRestClient_Encryption.getInstance().getPrescriptionList_Lab(gsonObject);
            if (call == null)
                return;
            call.enqueue(new Callback<PrescriptionListResponse>() {
                @Override
                public void onResponse(Call<PrescriptionListResponse> call, Response<PrescriptionListResponse> response) {
                    // The progress dialog is closed before any branch runs, including the logout
                    // branch.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        PrescriptionListResponse data = response.body();
                        // A successful HTTP response with no body throws NullPointerException
                        // here, before any response code is checked.
                        Objects.requireNonNull(data);
                        // On code 200 the results are appended and a new layout manager and
                        // adapter are installed over list, so the RecyclerView shows the whole
                        // shared list.
                        if (data.getCode() == 200) {
                            list.addAll(data.getData());
                            lstSelectPrescriptions.setLayoutManager(new LinearLayoutManager(SelectPrescriptionActivity.this));
                            adapter = new SelectPrescriptionAdapter(SelectPrescriptionActivity.this, list);
                            lstSelectPrescriptions.setAdapter(adapter);
                        } else if (data.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any other code hides the list and shows the server's message in
                            // txtNoData, without the try-again link.
                            lstSelectPrescriptions.setVisibility(View.GONE);
                            txtNoData.setText(data.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On a non-2xx status, the HTTP status message goes to a snackbar and the
                        // list stays as it was cleared.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<PrescriptionListResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            lstSelectPrescriptions.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks a snackbar message from the type of t. SocketTimeoutException, NetworkErrorException
     * and AuthenticatorException each get their own text, and any other throwable gets the generic
     * one. Exceptions raised while showing the message are swallowed.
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


    /**
     * Same request and response handling as prescriptionSearch, but the body has no
     * prescription_search field, so no search filter is sent.
     */
    private void prescriptionListApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstSelectPrescriptions.setVisibility(View.VISIBLE);
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("laboratories_id", "" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("PrescriptionList--->", maskedForLog(object));
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());
            Call<PrescriptionListResponse> call = RetrofitRestClient_Encryption.getInstance().getPrescriptionList_Lab(gsonObject);
            if (call == null)
                return;
            call.enqueue(new Callback<PrescriptionListResponse>() {
                @Override
                public void onResponse(Call<PrescriptionListResponse> call, Response<PrescriptionListResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        PrescriptionListResponse data = response.body();
                        Objects.requireNonNull(data);
                        if (data.getCode() == 200) {
                            list.addAll(data.getData());
                            lstSelectPrescriptions.setLayoutManager(new LinearLayoutManager(SelectPrescriptionActivity.this));
                            adapter = new SelectPrescriptionAdapter(SelectPrescriptionActivity.this, list);
                            lstSelectPrescriptions.setAdapter(adapter);
                        } else if (data.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            lstSelectPrescriptions.setVisibility(View.GONE);
                            txtNoData.setText(data.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<PrescriptionListResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            lstSelectPrescriptions.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Routes the four clicks bound to this method by view id. The search icon clears and searches
     * in the same way as the keyboard action, and back finishes with a left-to-right transition.
     */
    @OnClick({R.id.backBtn, R.id.ivRight, R.id.btn_send, R.id.img_search})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_send:
                SendPrescriptionApi();
                break;

            case R.id.img_search:
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                prescriptionSearch();
                break;

            case R.id.backBtn:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;

            case R.id.ivRight:
                dialog.show();
                break;
        }
    }

    /**
     * Posts only the identity fields and the laboratory id; nothing from the adapter or list goes
     * into the body. Code 999 logs out, as it does for the loads, and any other code goes to a
     * snackbar. When offline, only a snackbar is shown and the list is left untouched.
     */
    private void SendPrescriptionApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("laboratories_id", "" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("SendPrescription--->", maskedForLog(object));
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());
            Call<SendPrescriptionResponse> call = RetrofitRestClient_Encryption.getInstance().getSendPrescription(gsonObject);
            if (call == null)
                return;
            call.enqueue(new Callback<SendPrescriptionResponse>() {
                @Override
                public void onResponse(Call<SendPrescriptionResponse> call, Response<SendPrescriptionResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        SendPrescriptionResponse data = response.body();
                        Objects.requireNonNull(data);
                        if (data.getCode() == 200) {
                            Toast.makeText(SelectPrescriptionActivity.this, data.getMessage(), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(SelectPrescriptionActivity.this, LabActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (data.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), data.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<SendPrescriptionResponse> call, Throwable t) {
                    hideProgressDialog();
                    // Unlike getMethodFailure, only timeouts get a specific message here; every
                    // other throwable is printed and shown as the generic error.
                    if (t instanceof SocketTimeoutException) {
                        showSnackBar(getActivity(), getString(R.string.connection_timeout));
                    } else {
                        t.printStackTrace();
                        showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                    }
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }


    /**
     * txtTryAgain becomes visible only after an offline load or search, and clicking it reloads
     * the full list instead of repeating a search.
     */
    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        prescriptionListApi();
    }
}
