/*
 * Shows one hospital's specialists in a spinner and passes the chosen expertise, with the
 * hospital's name and id, to DoctorsHospitalsActivity. onCreate binds the views, and iniView then
 * reads the "ID" and "NAME" extras, sets the header and starts an asynchronous specialist request.
 * The request callback fills spinner_type and sets the adapter. The selection listener reads that
 * same list to set expertise, and the submit click sends it on. The header, request, listener and
 * submit therefore depend on hospital_id, hospital_name, spinner_type and expertise as shared
 * state.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.CustomSpecialistAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.HospitalSpecialistListResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalInnerActivity extends BaseActivity {

    String hospital_name;
    /**
     * Is 0 when the "ID" extra is absent, and that 0 is still sent to the API as "0".
     */
    int hospital_id;
    @BindView(R.id.edtDisease)
    AppCompatEditText edtDisease;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.spinner_specialist)
    Spinner spinnerSpecialist;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    HospitalSpecialistListResponse.Datum list;
    /**
     * Stays null until a row above 0 is chosen, and in that case null is what submit sends.
     */
    String expertise;
    /**
     * Only ever appended to, so each successful response adds its entries after any already
     * present. Spinner positions map onto it through the offset in the listener.
     */
    ArrayList<HospitalSpecialistListResponse.Datum> spinner_type = new ArrayList<>();
    TockenDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_inner);
        // Must run before iniView, which uses txtHeaderTitle and spinnerSpecialist through fields
        // this call fills.
        ButterKnife.bind(this);
        iniView();
    }

    private void iniView() {
        Intent intent = getIntent();
        hospital_id = intent.getIntExtra("ID", 0);
        hospital_name = intent.getStringExtra("NAME");
        // Created here so the ivRight click has a dialog to show.
        dialog = new TockenDialog(this);
        txtHeaderTitle.setText(hospital_name);
        // Returns before any data arrives, so the spinner has no adapter until the callback runs.
        SpecialistApi();
        spinnerSpecialist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner row 0 maps to no entry in spinner_type, so row n reads
                // spinner_type[n-1]; for example, row 3 reads index 2. Picking row 0 leaves expertise at
                // its previous value.
                if (position > 0) {
                    HospitalSpecialistListResponse.Datum datum = spinner_type.get(position-1);
                    expertise = datum.getDrExpertise();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void SpecialistApi() {
        // When offline no request is made, and the spinner is left empty.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(HospitalInnerActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", MySharedPreferences.getMySharedPreferences().getUserLoginId());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // The id goes as a string, so 12 is sent as "12".
                jsonObject.put("hospital_id", String.valueOf(hospital_id));
            } catch (Exception et) {
                et.printStackTrace();
            }
            JsonParser parser = new JsonParser();
            // Re-parses the org.json text into a Gson JsonObject, the type the client method
            // takes.
            JsonObject gsonObject = (JsonObject) parser.parse(jsonObject.toString());
            Call<HospitalSpecialistListResponse> hospitalSpecialistListResponseCall = RetrofitRestClient_Encryption.getInstance().hospitalSpecialistApi(gsonObject);
            // When the client gives no Call, nothing is enqueued and the callback never runs.
            if (hospitalSpecialistListResponseCall == null) {
                return;
            }
            hospitalSpecialistListResponseCall.enqueue(new Callback<HospitalSpecialistListResponse>() {
                @Override
                public void onResponse(Call<HospitalSpecialistListResponse> call, Response<HospitalSpecialistListResponse> response) {
                    // Runs first, so the progress dialog closes on every response path.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        HospitalSpecialistListResponse hospitalSpecialistListResponse = response.body();
                        assert hospitalSpecialistListResponse != null;
                        // The body's own code is checked separately from the HTTP status. 200
                        // fills the list, 999 shows a message and logs out, and any other code
                        // changes nothing on screen.
                        if (hospitalSpecialistListResponse.getCode() == 200) {
                            spinner_type.addAll(hospitalSpecialistListResponse.getData());
                            // A fresh adapter is built over the whole list on each success.
                            CustomSpecialistAdapter adapter = new CustomSpecialistAdapter(getApplicationContext(), spinner_type);
                            spinnerSpecialist.setAdapter(adapter);
                        } else if (hospitalSpecialistListResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                    } else {
                        // A non-2xx HTTP status shows its message and leaves the list untouched.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<HospitalSpecialistListResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * The instanceof checks run in order and the first match picks the message, so a
     * SocketTimeoutException gets the timeout text. Anything unmatched gets the generic text, and
     * an exception thrown while showing it is dropped.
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

    @OnClick({R.id.ivBack, R.id.btn_submit,R.id.ivRight})
    public void onViewClicked(View view) {
        // Clicks from all three ids arrive here through the binding and are told apart by view id.
        switch (view.getId()) {
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.ivBack:
                finish();
                // The transition call follows finish so the exit uses the left-to-right animation.
                AppUtils.finishFromLeftToRight(HospitalInnerActivity.this);
                break;
            case R.id.btn_submit:
                Intent i = new Intent(HospitalInnerActivity.this, DoctorsHospitalsActivity.class);
                // expertise carries the last specialist picked with a position above 0. The three keys
                // are what DoctorsHospitalsActivity receives.
                i.putExtra("EXPERTISE", expertise);
                i.putExtra("HOSPITAL_NAME", hospital_name);
                // The id is sent as a String rather than an int, so 12 arrives as "12".
                i.putExtra("HOSPITAL_ID", String.valueOf(hospital_id));
                startActivity(i);
                AppUtils.startFromRightToLeft(HospitalInnerActivity.this);
                break;
            default:
        }
    }
}
