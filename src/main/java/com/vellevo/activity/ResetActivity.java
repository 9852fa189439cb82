/*
 * Changes the signed-in user's password and then sends them back to the login screen. A submit
 * click runs passwordValidate, then changePasswordpApi, which sends the three fields plus the
 * stored user id, device id and access token. The server's code in the response body picks the
 * outcome: success clears the login flag and opens LoginActivity, 999 logs the user out, and
 * anything else shows the server's message. Transport failures go to getMethodFailure, which turns
 * the exception type into a snackbar text.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetActivity extends BaseActivity {
    @BindView(R.id.ed_current_pass)
    EditText edCurrentPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;
    @BindView(R.id.et_con_new_pass)
    EditText etConNewPass;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset);
        // Binding must follow setContentView, because the views being looked up only exist once
        // the layout is inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.finish, R.id.btn_submit})
    public void onViewClicked(View view) {

        // Both ids share this handler, so the view id picks the action.
        switch (view.getId()) {

            case R.id.finish:
                // finish comes first and the exit transition is applied afterwards.
                finish();
                AppUtils.finishFromLeftToRight(this);
                break;

            case R.id.btn_submit:
                // Nothing is sent unless every field passes validation.
                if (passwordValidate()) {
                    changePasswordpApi();
                }
                break;
        }
    }

    /**
     * Only one request is made per call. The progress dialog shown here is hidden in both
     * onResponse and onFailure.
     */
    private void changePasswordpApi() {

        if (AppUtils.isConnectedToInternet(this)) {

            showProgressDialog(this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("old_password", AppUtils.getText(edCurrentPass));
                jsonObject.put("new_password", AppUtils.getText(etNewPass));
                jsonObject.put("confirm_password", AppUtils.getText(etConNewPass));
                // The numeric patient id is sent as a string value.
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("user_device_id",  MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token",  MySharedPreferences.getMySharedPreferences().getAccessToken());
                // The role is fixed to "Patient" for every request from this screen.
                jsonObject.put("role","Patient");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The body is built with org.json, then reparsed into a Gson JsonObject, because that
            // is the type the client method accepts.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());


            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getChangePasswordApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                    hideProgressDialog();
                    // isSuccessful covers only HTTP 2xx. Inside that branch a missing body is not
                    // allowed, and requireNonNull throws on it.
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        Objects.requireNonNull(generalResponse);
                        // The code field in the body is checked apart from the HTTP status: 200
                        // means changed, 999 means the session was refused, and any other value
                        // shows the server's message.
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(ResetActivity.this, generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            MySharedPreferences mySharedPreferences = MySharedPreferences.getMySharedPreferences();
                            // The saved password is updated only when remember-me is on and a
                            // password was stored, so saved credentials keep matching the account.
                            if (mySharedPreferences.isRemember() && mySharedPreferences.getPassword() != null)
                                mySharedPreferences.setPassword(AppUtils.getText(etNewPass));

                            // Clearing the login flag means the next start asks for a fresh login
                            // with the new password.
                            mySharedPreferences.setLogin(false);
                            Intent intent = new Intent(ResetActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (generalResponse.getCode()==999){
                            Toast.makeText(getActivity(),getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                        else
                            showSnackBar(getActivity(), generalResponse.getMessage());
                    } else
                        showSnackBar(getActivity(), response.message());
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {

                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });


        } else showSnackBar(getActivity(), getString(R.string.please_check_your_network));
    }

    /**
     * Only the exception's type is checked. For example, a SocketTimeoutException shows
     * connection_timeout, and an IOException of any other kind falls through to
     * something_went_wrong. The catch drops any exception raised while showing the snackbar.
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
     * Checks run top to bottom and stop at the first failure, so only one message shows. For
     * example, a current password of "abc" is not empty but has length 3, which is under 8, so
     * please_enter_correct is shown and the new-password checks are never reached.
     */
    private boolean passwordValidate() {

        if (TextUtils.isEmpty(AppUtils.getText(edCurrentPass))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_current_password));
            return false;
        } else if (edCurrentPass.length() < 8) {
            showSnackBar(getActivity(), getString(R.string.please_enter_correct));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(etNewPass))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_new_password));
            return false;
        } else if (etNewPass.length() < 8) {
            showSnackBar(getActivity(), getString(R.string.please_enter_minimum_charracter));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(etConNewPass))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_confirm_password));
            return false;
        } else if (!AppUtils.getText(etNewPass).equals(AppUtils.getText(etConNewPass))) {
            showSnackBar(ResetActivity.this, getString(R.string.new_password_confirm_password));
            return false;
        }
        return true;
    }
}
