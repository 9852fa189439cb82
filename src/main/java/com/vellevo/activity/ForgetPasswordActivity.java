/*
 * Lets a patient ask for a password reset by email or by mobile number, using one input field that
 * switches between the two modes. onCreate starts in mobile mode. The two radio buttons change the
 * field, hint, icons and country picker. Submit runs forgotPassValidation and then one of two
 * network calls, chosen by which radio is checked. Both calls send a JSON body with the role
 * "Patient" through RetrofitRestClient_Encryption and treat the reply the same way: code 200 moves
 * on (to LoginActivity for email, OTPActivity for mobile), code 999 logs out, and any other code
 * shows the server message, while transport failures go through getMethodFailure.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.vellevo.R;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;

import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity {


    /**
     * One EditText, etEmail, holds either the email address or the mobile digits, depending on the
     * mode; ButterKnife.bind fills all of these fields.
     */
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.rb_email)
    AppCompatRadioButton rbEmail;
    @BindView(R.id.rb_number)
    AppCompatRadioButton rbNumber;
    @BindView(R.id.img_email)
    ImageView imgEmail;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.countrypicker)
    CountryCodePicker countrypicker;

    final Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");

    /**
     * Prefix and country name code sent with a mobile request and passed to OTPActivity; the
     * initial values stay in use until the picker listener reports a selection.
     */
    String selected_country_code = "+91", selected_country_code_name = "IN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_password);
        // Must come after setContentView, because binding looks up the bound views in the inflated
        // layout.
        ButterKnife.bind(this);


        // Mobile mode is the starting state, so these lines mirror the rb_number branch of
        // onViewClicked, except that the phone icon's visibility is left to the layout.
        rbNumber.setChecked(true);
        etEmail.setHint(getString(R.string.mobile_no));
        countrypicker.setVisibility(View.VISIBLE);
        imgEmail.setVisibility(View.GONE);
        etEmail.setInputType(InputType.TYPE_CLASS_NUMBER);

        etEmail.requestFocus();

        // setFilters replaces any earlier filters; with a cap of 10, an eleventh typed digit is
        // rejected.
        etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // Set after setInputType because setInputType installs its own key listener; in this order
        // only the digits 0 to 9 can be typed.
        etEmail.setKeyListener(DigitsKeyListener.getInstance("0123456789"));


        // Keeps the prefix and country name code in step with the picker. Both values are read later
        // for the OTP request body and the OTPActivity extras.
        countrypicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                selected_country_code = countrypicker.getSelectedCountryCodeWithPlus();
                selected_country_code_name = countrypicker.getSelectedCountryNameCode();
            }
        });
    }




    @OnClick({R.id.back, R.id.btn_submit, R.id.txt_login, R.id.rb_email, R.id.rb_number})
    public void onViewClicked(View view) {
        // Each bound view id has its own branch, and any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.back:
                finish();
                // Plays the exit transition after this screen finishes.
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.btn_submit:
                // Validation runs first and shows its own message on failure; the checked radio
                // then picks the email request or the mobile OTP request.
                if (forgotPassValidation()) {
                    if (rbEmail.isChecked()) {
                        forgotPassAPi();
                    } else {
                        sendOTPWithMobile();
                    }
                }

                break;
            case R.id.txt_login:
                // Opens LoginActivity on top without finishing this screen.
                Intent loginIntent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                AppUtils.startFromRightToLeft(ForgetPasswordActivity.this);
                break;
            case R.id.rb_email:
                // Both radios are set explicitly, so exactly one of them stays checked after each
                // click.
                rbEmail.setChecked(true);
                rbNumber.setChecked(false);
                imgEmail.setVisibility(View.VISIBLE);
                imgPhone.setVisibility(View.GONE);
                countrypicker.setVisibility(View.GONE);
                etEmail.setHint(getString(R.string.email));
                // setInputType replaces the digits-only key listener left from mobile mode, so
                // letters and symbols can be typed again; the second setInputType call below adds
                // the email variation for the keyboard.
                etEmail.setInputType(InputType.TYPE_CLASS_TEXT);
                // Widens the length cap from 10 to 80 characters.
                etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
                // Clearing stops digits typed in mobile mode from being carried over as an email
                // address.
                etEmail.setText("");
                etEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

                break;
            case R.id.rb_number:
                rbEmail.setChecked(false);
                rbNumber.setChecked(true);
                imgEmail.setVisibility(View.GONE);
                imgPhone.setVisibility(View.VISIBLE);
                countrypicker.setVisibility(View.VISIBLE);
                etEmail.setHint(getString(R.string.mobile_no));
                etEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
                etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                etEmail.setText("");
                // The digits key listener is set after the input type so that setInputType does
                // not replace it.
                etEmail.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                break;
        }
    }

    private void forgotPassAPi() {
        // With no connection, no request is made and only the network message in the else branch
        // is shown.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);

            // The body is built as org.json and then parsed again into a Gson JsonObject, the type
            // the client method takes; if a put fails, the error is only printed and the body is
            // sent incomplete.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("email", AppUtils.getText(etEmail));
                jsonObject.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("Forgot Password---->>", jsonObject.toString());
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());

            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getForgotPasswordApi(gsonObject);
            // A null call ends the method without sending a request.
            if (call == null) {
                return;
            }

            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // The progress dialog opened above is closed first on every reply path.
                    hideProgressDialog();
                    if (response.isSuccessful()) {

                        GeneralResponse sendOtpResponse = response.body();
                        Objects.requireNonNull(sendOtpResponse);
                        // Application codes come from the body: 200 means success, 999 leads to
                        // logout, and any other code shows the body's message.
                        if (sendOtpResponse.getCode() == 200) {
                            Toast.makeText(ForgetPasswordActivity.this, sendOtpResponse.getMessage(), Toast.LENGTH_SHORT).show();

                            // After a successful email request, the user is sent to LoginActivity
                            // to sign in.
                            Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                            startActivity(intent);
                            AppUtils.startFromRightToLeft(ForgetPasswordActivity.this);
                        } else if (sendOtpResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), sendOtpResponse.getMessage());
                        }
                    } else {
                        // A non-2xx HTTP reply shows the HTTP status message, because there is no
                        // parsed body to read.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    // Failures from both requests share this mapping from exception type to
                    // message.
                    getMethodFailure(t);
                }
            });


        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }

    }

    /**
     * Maps a request failure to a snackbar message by exception type: timeout, network error,
     * authenticator error, and otherwise a generic message. The checks run in order, so a subclass
     * matches the first listed type it extends. Any exception thrown while showing the message is
     * caught and dropped.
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
     * Checks only the mode whose radio is checked: first for empty input, then for format,
     * stopping at the first failure with its own snackbar. If neither radio is checked, it returns
     * true without any check. The format rules are in AppUtils.isEmailValid and isValidMobile.
     */
    private boolean forgotPassValidation() {
        if (rbEmail.isChecked()) {
            if (TextUtils.isEmpty(AppUtils.getText(etEmail))) {
                showSnackBar(getActivity(), getString(R.string.please_enter_email_id));
                return false;
            } else if (!AppUtils.isEmailValid(AppUtils.getText(etEmail))) {
                showSnackBar(getActivity(), getString(R.string.please_enter_valid_email));
                return false;
            }
        }
        if (rbNumber.isChecked()) {


            if (TextUtils.isEmpty(AppUtils.getText(etEmail))) {
                showSnackBar(getActivity(), getString(R.string.please_enter_mobile));
                return false;
            } else if (!AppUtils.isValidMobile(AppUtils.getText(etEmail))) {
                showSnackBar(getActivity(), getString(R.string.please_enter_mobile_max));
                return false;
            }

        }
        return true;
    }

    private void sendOTPWithMobile() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);

            JSONObject jsonObject = new JSONObject();
            try {
                // The prefix is joined to the digits with no separator: with "+1" selected and
                // "5551234567" typed, mobile_no is "+15551234567".
                jsonObject.put("mobile_no", selected_country_code+AppUtils.getText(etEmail));
                jsonObject.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getForgot_SendOtpMobile(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse sendOtpResponse = response.body();
                        Objects.requireNonNull(sendOtpResponse);
                        if (sendOtpResponse.getCode() == 200) {
                            Toast.makeText(ForgetPasswordActivity.this, sendOtpResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            // OTPActivity gets the flow tag FORGOT_PASSWORD, the bare typed
                            // digits, and the prefix and country name code as separate extras, so
                            // it can rebuild the full number.
                            Intent intent = new Intent(ForgetPasswordActivity.this, OTPActivity.class);
                            intent.putExtra("INTENT", "FORGOT_PASSWORD");
                            intent.putExtra("PHONENUM", AppUtils.getText(etEmail));
                            intent.putExtra("COUNTRY_CODE", selected_country_code);
                            intent.putExtra("COUNTRY_NAME", selected_country_code_name);
                            startActivity(intent);
                            AppUtils.startFromRightToLeft(ForgetPasswordActivity.this);
                        } else if (sendOtpResponse.getCode() == 999) {
                            // Code 999 is handled the same way as in forgotPassAPi: a long toast,
                            // then logout().
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), sendOtpResponse.getMessage());
                        }
                    } else {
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
}
