/*
 * Sets a new password for the account named by the phone number in the launching intent's
 * "PHONE_NUM" extra, without asking for the old password. The submit path is the same as
 * ResetActivity's: validate the two fields, send mobile_no, new_password, confirm_password and
 * role to the forgot-new-password API, and act on the body's code. Code 200 opens LoginActivity
 * with a right-to-left transition, 999 logs out, and other codes or HTTP failures are shown in a
 * snackbar. Transport exceptions go through getMethodFailure.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;

import java.net.SocketTimeoutException;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.ed_new_pass)
    AppCompatEditText etNewPass;
    @BindView(R.id.et_confirm_pass)
    AppCompatEditText etConfirmPass;


    /**
     * Read once in onCreate. If the extra is missing this is null, and JSONObject.put with a null
     * value leaves "mobile_no" out of the body.
     */
    String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        phoneNum = getIntent().getStringExtra("PHONE_NUM");
    }

    @OnClick({R.id.finish, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.finish:
                // Here the transition is applied before finish, which is the reverse of
                // ResetActivity's order.
                AppUtils.finishFromLeftToRight(this);
                finish();
                break;
            case R.id.btn_submit:
                if (passwordValidate()) {
                    changePasswordpApi();
                }

                break;
        }
    }

    /**
     * The progress dialog is shown before the request and hidden in both callback branches.
     */
    private void changePasswordpApi() {

        if (AppUtils.isConnectedToInternet(getActivity())) {

            showProgressDialog(this);
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("mobile_no", phoneNum);
                jsonObject.put("new_password", AppUtils.getText(etNewPass));
                jsonObject.put("confirm_password", AppUtils.getText(etConfirmPass));
                jsonObject.put("role","Patient");


            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reparses the org.json text into a Gson JsonObject, the type the client method takes.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().forgotNewPassword_Api(gsonObject);

            // A null call means nothing was queued, so the method returns without a callback.
            if (call == null) {
                return;
            }

            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                    hideProgressDialog();
                    // Only HTTP 2xx reaches the body check. requireNonNull throws if that response
                    // has no body.
                    if (response.isSuccessful()) {

                        GeneralResponse generalResponse = response.body();
                        Objects.requireNonNull(generalResponse);
                        // On code 200 LoginActivity is started, but this activity is not finished,
                        // so it stays below on the back stack.
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(ResetPasswordActivity.this, generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            AppUtils.startFromRightToLeft(getActivity());
                        } else if (generalResponse.getCode()==999){
                            Toast.makeText(getActivity(),getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                        else {
                            showSnackBar(getActivity(), generalResponse.getMessage());
                        }

                    } else {

                        // Non-2xx responses show the HTTP reason phrase.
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
     * Chooses the snackbar text by the exception's type. For example, a NetworkErrorException
     * shows network_error. The catch drops any exception raised while showing it.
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
     * Stops at the first failing check. For example, a new password of "abcdefgh" passes the
     * 8-character minimum, but a confirmation of "abcdefgH" fails the exact equals check and shows
     * password_not_match.
     */
    private boolean passwordValidate() {

        if (TextUtils.isEmpty(AppUtils.getText(etNewPass))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_new_pass));

            return false;
        } else if (etNewPass.length() < 8) {
            showSnackBar(getActivity(), getString(R.string.please_enter_minimum_charracter));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(etConfirmPass))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_confirm_new_pass));
            return false;
        } else if (!AppUtils.getText(etNewPass).equals(AppUtils.getText(etConfirmPass))) {
            showSnackBar(ResetPasswordActivity.this, getString(R.string.password_not_match));
            return false;
        }

        return true;
    }
}
