/*
 * Shows one prescription's drug, physician and pharmacy details fetched from the server, and lets
 * the patient redeem it with a code. onCreate binds the views and calls initView, which reads the
 * prescription id and redeem flag from the launching Intent and starts the detail request; that
 * request's success callback fills the text views through setDetails. The redeem button opens a
 * dialog whose submit validates the code and calls redeemPrescriptionApi, which on success opens
 * PrescriptionsActivity and closes this screen. Both requests share the progress dialog, the
 * logout on response code 999, and getMethodFailure for transport errors.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.PrescriptionDetailResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrescriptionDetailsActivity extends BaseActivity {

    @BindView(R.id.txt_drug_name)
    AppCompatTextView txtDrugName;
    @BindView(R.id.txt_assign_date)
    AppCompatTextView txtAssignDate;
    @BindView(R.id.txt_expiry_date)
    AppCompatTextView txtExpiryDate;
    @BindView(R.id.txt_dosage)
    AppCompatTextView txtDosage;
    @BindView(R.id.txt_instruction)
    AppCompatTextView txtInstruction;
    @BindView(R.id.txt_notes)
    AppCompatTextView txtNotes;
    @BindView(R.id.img_add_prescribed_by)
    AppCompatImageView imgAddPrescribedBy;
    @BindView(R.id.txt_pre_name)
    AppCompatTextView txtPreName;
    @BindView(R.id.txt_pre_speciality)
    AppCompatTextView txtPreSpeciality;
    @BindView(R.id.txt_pre_contact)
    AppCompatTextView txtPreContact;
    @BindView(R.id.rly_prescribed_By)
    RelativeLayout rlyPrescribedBy;
    @BindView(R.id.img_add_pharmacy_information)
    AppCompatImageView imgAddPharmacyInformation;
    @BindView(R.id.txt_info_name)
    AppCompatTextView txtInfoName;
    @BindView(R.id.txt_info_address)
    AppCompatTextView txtInfoAddress;
    @BindView(R.id.txt_info_contact)
    AppCompatTextView txtInfoContact;
    @BindView(R.id.rly_pharmacy_information)
    RelativeLayout rlyPharmacyInformation;
    @BindView(R.id.btn_redeem)
    AppCompatTextView btnRedeem;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;

    /**
     * Read from the "Id" extra, defaulting to 0 when absent, and sent as the string field "id" in
     * both requests.
     */
    int prescription_id;
    /**
     * Toggle flags for the two expandable sections: true means the next tap on the matching add
     * icon shows the section, false means it hides it. Both start true because initView hides both
     * sections.
     */
    boolean preAddclicked = true;
    boolean infoAddclicked = true;

    private View view;

    /**
     * Dialog views are reassigned each time openRedeemDialog builds a new dialog, so
     * dialodValidation always reads the code field of the latest dialog.
     */
    AppCompatEditText edt_redemption_code;
    AppCompatTextView btn_submit,btn_cancel;
    /**
     * Value of the ISREDEEM extra; "Y" hides the redeem button.
     */
    String isredeem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_details);
        // Binding has to run before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //add prescription details in header
        txtHeaderTitle.setText(getResources().getString(R.string.prescription_Details));
        // Both detail sections start hidden; the add icons toggle them through onViewClicked.
        rlyPrescribedBy.setVisibility(View.GONE);
        rlyPharmacyInformation.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        prescription_id = intent.getIntExtra("Id",0);
        isredeem= intent.getStringExtra("ISREDEEM");
        // Only the exact string "Y" hides the button; any other value leaves redeem available.
        if(isredeem.equals("Y")){
            btnRedeem.setVisibility(View.GONE);
        }

        // The detail request is sent from onCreate, so a recreated activity fetches the details
        // again.
        PrescriptionDetails_Api();
    }

    /**
     * Builds a fresh non-cancellable dialog on each tap, so back presses and outside taps do not
     * close it; only cancel or a valid submit dismisses it.
     */
    @OnClick(R.id.btn_redeem)
    public void openRedeemDialog() {

        final Dialog dialog = new Dialog(PrescriptionDetailsActivity.this);
       dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
       dialog.setContentView(R.layout.dialog_redemption_code);
       // Clears the window background so only the layout's own drawing shows around the dialog
       // content.
       dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
       dialog.setCanceledOnTouchOutside(false);
       dialog.setCancelable(false);

        edt_redemption_code = dialog.findViewById(R.id.edt_redemption_code);
        btn_submit = dialog.findViewById(R.id.btn_submit);
        btn_cancel=dialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On empty input the alert shows and the dialog stays open; otherwise the request
                // is queued and the dialog is dismissed at once, before any response arrives.
                if (dialodValidation()) {
                    redeemPrescriptionApi(AppUtils.getText(edt_redemption_code));
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Returns false and shows an alert when the code text is empty; any non-empty text passes,
     * with no format check here.
     */
    private boolean dialodValidation() {
        if (TextUtils.isEmpty(AppUtils.getText(edt_redemption_code))) {

            AppUtils.showAlertDialog(this, getString(R.string.please_enter_edt_redemption_code));
            return false;
        }
        return true;
    }

    /**
     * Routes clicks by view id. Each add icon flips its flag and its section's visibility, so the
     * first tap shows the section and the second hides it again.
     */
    @OnClick({R.id.finish, R.id.ivRight, R.id.img_add_pharmacy_information,
            R.id.rly_pharmacy_information, R.id.img_add_prescribed_by, R.id.rly_prescribed_By})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_redeem:
                openRedeemDialog();
                break;
            case R.id.img_add_pharmacy_information:
                if (infoAddclicked) {
                    infoAddclicked = false;
                    rlyPharmacyInformation.setVisibility(View.VISIBLE);
                } else {
                    infoAddclicked = true;
                    rlyPharmacyInformation.setVisibility(View.GONE);
                }
                break;
            case R.id.rly_pharmacy_information:
                // Tapping the pharmacy section itself opens pharmacy selection; no result is read
                // back here.
                startActivity(new Intent(this, SelectPharmacyActivity.class));
                break;
            case R.id.img_add_prescribed_by:
                if (preAddclicked) {
                    preAddclicked = false;
                    rlyPrescribedBy.setVisibility(View.VISIBLE);
                } else {
                    preAddclicked = true;
                    rlyPrescribedBy.setVisibility(View.GONE);
                }
                break;
            case R.id.finish:
                finish();
                // The transition is applied right after finish so the closing animation plays.
                AppUtils.finishFromLeftToRight(getActivity());
                break;
        }
    }

    /**
     * Sends the code with the device id, access token, prescription id and patient id. Without a
     * connection only a snack bar is shown and nothing is sent.
     */
    private void redeemPrescriptionApi(String redeem_code) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(PrescriptionDetailsActivity.this);
            JSONObject object = new JSONObject();
            try {
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("code", redeem_code);
                object.put("id",String.valueOf(prescription_id));
                object.put("user_id", ""+ MySharedPreferences.getMySharedPreferences().getPatientID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Converts the org.json object into a Gson JsonObject, the type the Retrofit client
            // method takes.
            JsonObject json = (JsonObject) new JsonParser().parse(object.toString());
            Call<GeneralResponse> responseModelCall = RetrofitRestClient_Encryption.getInstance().redeemPrescription_Api(json);
            // A null call ends the method without enqueuing anything.
            if (responseModelCall == null) {
                return;
            }
            responseModelCall.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // The progress dialog is hidden before any branch so every outcome leaves the
                    // screen usable.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse response1 = response.body();
                        // Code 200 means redeemed: the server message is toasted, then
                        // PrescriptionsActivity is started and this screen finished. Code 999
                        // means the session was rejected and logs the user out. Any other code
                        // shows the server message.
                        if (response1.getCode() == 200) {
                            Toast.makeText(PrescriptionDetailsActivity.this, response1.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PrescriptionDetailsActivity.this, PrescriptionsActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (response1.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), response1.getMessage());
                        }
                    } else {
                        // A non-2xx HTTP status shows the transport's status message instead of a
                        // body message.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Copies the prescription, physician and pharmacy parts of the response into their views; the
     * physician line shows the first name only.
     */
    private void setDetails(PrescriptionDetailResponse.Data data) {
        //Set details
        txtDrugName.setText(data.getPrescription().getDrugName());
        txtAssignDate.setText(data.getPrescription().getCreateDate());
        txtExpiryDate.setText(data.getPrescription().getExpiredDate());
        txtDosage.setText(data.getPrescription().getDosage());
        txtInstruction.setText(data.getPrescription().getInstruction());
        txtNotes.setText(data.getPrescription().getPhysicianNotes());

        txtPreName.setText(data.getPhysicianinfo().getFirstname());
        txtPreSpeciality.setText(data.getPhysicianinfo().getExpertise());
        txtPreContact.setText(data.getPhysicianinfo().getPhone());

        txtInfoName.setText(data.getPharmacyinfo().getName());
        txtInfoContact.setText(data.getPharmacyinfo().getPhone());
        txtInfoAddress.setText(data.getPharmacyinfo().getAddress());

    }

    /**
     * Builds the same request shape as redeemPrescriptionApi, minus the code. Unlike redeem, codes
     * other than 200 and 999 show nothing to the user.
     */
    private void PrescriptionDetails_Api() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(PrescriptionDetailsActivity.this);
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", ""+ MySharedPreferences.getMySharedPreferences().getPatientID()); //patient id
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("id",String.valueOf(prescription_id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject json = (JsonObject) new JsonParser().parse(object.toString());
            Call<PrescriptionDetailResponse> responseModelCall = RetrofitRestClient_Encryption.getInstance().prescriptionDetail_Api(json);
            if (responseModelCall == null) {
                return;
            }
            responseModelCall.enqueue(new Callback<PrescriptionDetailResponse>() {
                @Override
                public void onResponse(Call<PrescriptionDetailResponse> call, Response<PrescriptionDetailResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        PrescriptionDetailResponse response1 = response.body();
                        if (response1.getCode() == 200) {
                            setDetails(response1.getData());
                        } else if (response1.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<PrescriptionDetailResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Maps a failed call's throwable to a message; for example a SocketTimeoutException shows the
     * connection timeout text, and anything unmatched falls through to the generic message.
     * Exceptions raised while showing the message are caught and ignored.
     */
    public void getMethodFailure(Throwable e) {
        try {
            if (e instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (e instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (e instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception ep) {
        }
    }
}
