/*
 * Lets a patient pick a doctor, then opens either that doctor's notes or their medical documents,
 * depending on the "SELECTDOCTOR" string extra. onCreate binds the views and calls initview, which
 * reads the extras and starts setDoctorList_Api. Its callback appends the results to the shared
 * list, builds a new adapter and installs a click handler that reads the same list by position.
 * Swipe-to-refresh clears the list and repeats the request, and network failures are reported
 * through getMethodFailure. opendilaog shows a doctor image in a dialog that can open it full
 * screen.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
import com.vellevo.adaptor.SelectDoctorAdapter;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.All_DoctorResponse;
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

public class SelectDoctorActivity extends BaseActivity {


    /**
     * Replaced on every successful load and null until the first one, which is why the refresh
     * handler checks it before notifying.
     */
    SelectDoctorAdapter adapter;

    /**
     * Shown when ivRight is tapped.
     */
    TockenDialog dialog;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.lstSelectDoctor)
    RecyclerView lstSelectDoctor;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;

    /**
     * Holds the "SELECTDOCTOR" extra. "MEDICAL_HISTORY" in any letter case requests prescriptions
     * and any other value requests notes. The click handler opens a screen only for exactly
     * "NOTES" or "MEDICAL_HISTORY"; any other value does nothing on tap.
     */
    String getIntent;
    /**
     * Both flags come from the "Laboratory" and "Pharmacy" extras with default 0 and are forwarded
     * only when the medical-history screen is opened.
     */
    int laboratoryflag;
    int pharmacyflag;
    DoctorProfileDialog doctorProfileDialog;
    /**
     * Backs the adapter and the click handler; results are appended with addAll, so it must be
     * cleared before a reload or doctors would appear twice.
     */
    public ArrayList<All_DoctorResponse.Datum> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_doctor);
        ButterKnife.bind(this);
        // Created once here so every opendilaog call reuses the same dialog.
        doctorProfileDialog = new DoctorProfileDialog(getActivity());
        initview();
    }

    private void initview() {
        Intent intent = getIntent();
        getIntent = intent.getStringExtra("SELECTDOCTOR");
        pharmacyflag = intent.getIntExtra("Pharmacy", 0);
        laboratoryflag = intent.getIntExtra("Laboratory", 0);
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        txtHeaderTitle.setText(getResources().getString(R.string.selectDoctor));
        dialog = new TockenDialog(SelectDoctorActivity.this);
        setDoctorList_Api();
        // Clearing the list and notifying the adapter before the new request keeps stale rows off
        // screen and stops the append in onResponse from duplicating doctors. setRefreshing(false)
        // runs at once because the progress dialog covers the wait.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                swipeRefreshLayout.setRefreshing(false);
                setDoctorList_Api();
            }
        });


    }

    /**
     * Posts the patient id, device id and access token from MySharedPreferences, the role and the
     * record type, then fills the list from the reply. Without connectivity it sends nothing and
     * only shows the network message and the try-again text.
     */
    private void setDoctorList_Api() {
        if (AppUtils.isConnectedToInternet(SelectDoctorActivity.this)) {
            showProgressDialog(SelectDoctorActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstSelectDoctor.setVisibility(View.VISIBLE);
            JSONObject params = new JSONObject();
            try {
                // Concatenating with "" stores the id as a string whatever its type.
                params.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                params.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                params.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                params.put("role", "Patient");
                if (getIntent.equalsIgnoreCase("MEDICAL_HISTORY")) {
                    params.put("type", "prescription");
                } else {
                    params.put("type", "note");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JsonObject gsonObject = null;
            JsonParser jsonParser = new JsonParser();
            // The request is built with org.json and re-parsed into a Gson JsonObject, the type
            // getAll_DoctorList accepts.
            gsonObject = (JsonObject) jsonParser.parse(params.toString());
            Call<All_DoctorResponse> loginCall = RetrofitRestClient_Encryption.getInstance().getAll_DoctorList(gsonObject);
            if (loginCall == null) return;
            loginCall.enqueue(new Callback<All_DoctorResponse>() {
                @Override
                public void onResponse(Call<All_DoctorResponse> call, Response<All_DoctorResponse> response) {
                    // Hidden before any branch, so every outcome, including logout, removes the
                    // spinner.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        All_DoctorResponse body = response.body();
                        // The body code decides the outcome even after HTTP success: 200 fills the
                        // list, 999 shows the unauthorized message and logs out, and any other
                        // code shows the no-data text.
                        if (Objects.requireNonNull(body).getCode() == 200) {
                            list.addAll(body.getData());
                            // A new layout manager and adapter are set on each success, so after a
                            // refresh the RecyclerView gets a fresh adapter over the same list
                            // object.
                            lstSelectDoctor.setLayoutManager(new LinearLayoutManager(SelectDoctorActivity.this));
                            adapter = new SelectDoctorAdapter(SelectDoctorActivity.this, list, SelectDoctorActivity.this);
                            lstSelectDoctor.setAdapter(adapter);
                            adapter.setOnItemClickLister(new SelectDoctorAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int pos) {
                                    if (getIntent.equals("NOTES")) {
                                        Intent intent = new Intent(SelectDoctorActivity.this, DoctorNotesActivity.class);
                                        intent.putExtra("DOCTOR_ID", list.get(pos).getUserId());
                                        intent.putExtra("DOCTOR_NAME", list.get(pos).getName());
                                        intent.putExtra("HOSPITLID", list.get(pos).getHospital_id());
                                        intent.putExtra("Intent", "NOTES");
                                        startActivity(intent);
                                        AppUtils.startFromRightToLeft(SelectDoctorActivity.this);
                                    } else if (getIntent.equals("MEDICAL_HISTORY")) {
                                        Intent intent = new Intent(SelectDoctorActivity.this, MedicalDocumentActivity.class);
                                        intent.putExtra("DOCTOR_ID", list.get(pos).getUserId());
                                        intent.putExtra("DOCTOR_NAME", list.get(pos).getName());
                                        intent.putExtra("HOSPITLID", list.get(pos).getHospital_id());
                                        intent.putExtra("Pharmacy", pharmacyflag);
                                        intent.putExtra("Laboratory", laboratoryflag);
                                        intent.putExtra("Intent", "MEDICAL_HISTORY");
                                        startActivity(intent);
                                        AppUtils.startFromRightToLeft(SelectDoctorActivity.this);

                                    }
                                }
                            });


                        } else if (Objects.requireNonNull(body).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            lstSelectDoctor.setVisibility(View.GONE);
                            txtNoData.setText(getResources().getString(R.string.data_Not_Found));
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-2xx status shows the response's status message and leaves the list
                        // as it was.
                        showSnackBar(getActivity(), response.message());
                    }

                }

                @Override
                public void onFailure(Call<All_DoctorResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });


        } else {
            lstSelectDoctor.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Chooses the message by failure type: socket timeout, NetworkErrorException and
     * AuthenticatorException each have their own string, and anything else gets the generic one.
     * Any exception raised while showing the snackbar is swallowed.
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
     * The view with id 2131296718 finishes this screen and then calls
     * AppUtils.finishFromLeftToRight; ivRight opens the TockenDialog.
     */
    @OnClick({2131296718, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296718:
                finish();
                AppUtils.finishFromLeftToRight(SelectDoctorActivity.this);
                break;
            case R.id.ivRight:
                dialog.show();
                break;
        }
    }

    /**
     * Bound to txtTryAgain by the binding class.
     */
    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
    }

    /**
     * Loads imagename into the dialog's imagecamera view with Glide. Tapping the image dismisses
     * the dialog before starting FullImageActivity with the same value under "URL".
     */
    public void opendilaog(String imagename) {
        doctorProfileDialog.show();
        Glide.with(SelectDoctorActivity.this).load(imagename).into(doctorProfileDialog.imagecamera);
        doctorProfileDialog.imagecamera.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FullImageActivity.class);
            intent.putExtra("URL", imagename);
            doctorProfileDialog.dismiss();
            startActivity(intent);
        });
    }
}
