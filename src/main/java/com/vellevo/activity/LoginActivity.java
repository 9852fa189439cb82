/*
 * Runs the patient sign-in screen, where two radio buttons switch between mobile and email mode
 * and reconfigure the username field. The login button validates the input, applies a timestamp
 * check, then posts the credentials to request a one-time code and opens the code screen on
 * success. Failures become snackbars. A remember tick stores the username, password and mode in
 * shared preferences, and initView reads them back on start to prefill the fields. Other links
 * open the forgot-password, registration and language screens.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.vellevo.R;
import com.vellevo.model.EmailVerifyResponse;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.SocialSignupResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "LoginActivity";

    private static final int RC_SIGN_IN = 9001;

    @BindView(R.id.img_facebook)
    ImageView img_facebook;

    @BindView(R.id.img_gmail)
    ImageView img_gmail;
    @BindView(R.id.rb_email)
    AppCompatRadioButton rbEmail;
    @BindView(R.id.rb_mobile)
    AppCompatRadioButton rbMobile;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_forgot)
    TextView txtForgot;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.countrypicker)
    CountryCodePicker countrypicker;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.txt_language)
    TextView txtLanguage;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.img_email)
    ImageView imgEmail;
    Context context;
    @BindView(R.id.ti_username)
    TextInputLayout ti_username;
    String name = "", profile_pic = "", ID = "";
    String FirstName = "", LastName = "", email = "";
    /**
     * Becomes false when the remember tick is turned on and true when it is turned off.
     */
    boolean clicked = false;
    final Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
    /**
     * Default dialling code, put in front of the digits in the mobile request and passed to the
     * code screen unless the picker listener replaces it.
     */
    String selected_country_code = "+91";
    private GoogleApiClient mGoogleApiClient;
    /**
     * Default country value passed to the code screen; the picker listener overwrites it with
     * getSelectedCountryName.
     */
    String selected_country_name = "IN";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // initView writes to the bound views, so it must run after ButterKnife.bind.
        initView();

        countrypicker.setCcpClickable(false);

        // This listener is the only place the two country defaults are replaced.
        countrypicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                selected_country_code = countrypicker.getSelectedCountryCodeWithPlus();
                selected_country_name = countrypicker.getSelectedCountryName();
            }
        });
    }

    /**
     * Stores the current FCM token, then sets up the username field from preferences. If remember
     * is on and both the saved id and password are non-null, the fields are prefilled and the
     * saved type picks the mode: "mobile" in any letter case gives a ten-digit numeric field with
     * the picker, and any other type gives an 80-character email field. If remember is off, mobile
     * mode is forced and written back as the saved type. If remember is on but the id or password
     * is null, the views are left as laid out.
     */
    private void initView() {
        String token = FirebaseInstanceId.getInstance().getToken();
        MySharedPreferences.getMySharedPreferences().setFcmToken(token);
        if (MySharedPreferences.getMySharedPreferences().isRemember()) {
            if ((MySharedPreferences.getMySharedPreferences().getUserLoginId() != null) && (MySharedPreferences.getMySharedPreferences().getPassword() != null)) {
                etUsername.setText(MySharedPreferences.getMySharedPreferences().getUserLoginId());
                etPassword.setText(MySharedPreferences.getMySharedPreferences().getPassword());
                ivCheck.setImageResource(R.drawable.ic_right);

                if (MySharedPreferences.getMySharedPreferences().gettype().equalsIgnoreCase("mobile")) {
                    imgEmail.setImageResource(R.drawable.ic_phone);
                    countrypicker.setVisibility(View.VISIBLE);
                    ti_username.setHint(getString(R.string.mobile_no));
                    etUsername.setInputType(InputType.TYPE_CLASS_NUMBER);
                    rbMobile.setChecked(true);
                    // The length filter caps typing at ten characters and the digits listener
                    // accepts only 0-9, matching the exact-ten rule in loginValidation.
                    etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    etUsername.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                }else {
                    imgEmail.setVisibility(View.VISIBLE);
                    countrypicker.setVisibility(View.GONE);
                    imgEmail.setImageResource(R.drawable.ic_email);
                    ti_username.setHint(getString(R.string.email));
                    etUsername.setInputType(InputType.TYPE_CLASS_TEXT);
                    rbEmail.setChecked(true);
                    etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
                    etUsername.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }
            }
        } else {
            ivCheck.setImageResource(R.drawable.ic_reminder);
            imgEmail.setImageResource(R.drawable.ic_phone);
            countrypicker.setVisibility(View.VISIBLE);
            ti_username.setHint(getString(R.string.mobile_no));
            etUsername.setInputType(InputType.TYPE_CLASS_NUMBER);
            rbMobile.setChecked(true);
            etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            // Keeps the saved type in step with the mode on screen even before remember is ticked.
            MySharedPreferences.getMySharedPreferences().settype("mobile");
            etUsername.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }

    }

    /**
     * Dispatches every bound tap by the tapped view's id.
     */
    @OnClick({R.id.img_facebook, R.id.ivCheck, R.id.img_gmail, R.id.rb_email, R.id.rb_mobile, R.id.btn_login, R.id.txt_forgot, R.id.txt_register, R.id.txt_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_gmail:
                break;
            case R.id.rb_email:
                // Switching to email mode clears the remember flag and its tick, so initView will
                // not prefill on the next start until the tick is set again. Both fields are
                // emptied.
                ivCheck.setImageResource(R.drawable.ic_reminder);
                MySharedPreferences.getMySharedPreferences().setRemember(false);
                rbEmail.setChecked(true);
                rbMobile.setChecked(false);
                imgEmail.setVisibility(View.VISIBLE);
                imgEmail.setImageResource(R.drawable.ic_email);
                countrypicker.setVisibility(View.GONE);
                ti_username.setHint(getString(R.string.email));
                etUsername.setText("");
                etPassword.setText("");
                etUsername.setInputType(InputType.TYPE_CLASS_TEXT);
                // Email mode allows up to 80 characters and then sets the email keyboard
                // variation.
                etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
                etUsername.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                MySharedPreferences.getMySharedPreferences().settype("email");
                break;
            // Unlike the email case, this leaves the remember flag untouched and restores the
            // ten-digit numeric setup with the picker visible.
            case R.id.rb_mobile:
                rbEmail.setChecked(false);
                rbMobile.setChecked(true);
                imgEmail.setImageResource(R.drawable.ic_phone);
                countrypicker.setVisibility(View.VISIBLE);
                ti_username.setHint(getString(R.string.mobile_no));
                etUsername.setInputType(InputType.TYPE_CLASS_NUMBER);
                etUsername.setText("");
                etPassword.setText("");
                etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                MySharedPreferences.getMySharedPreferences().settype("mobile");
                // Set after the input type, the digits listener limits accepted characters to 0-9.
                etUsername.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                break;
            case R.id.btn_login:

                // Proceeds only when loginValidation passes; on failure it has already shown a
                // snackbar for the first bad field.
                if (loginValidation()) {

                    // Formats now as day/month/year with 24-hour time and passes it to
                    // DateDifference along with the stored timestamp.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    String date = dateFormat.format(new Date());
                    AppUtils.DateDifference(MySharedPreferences.getMySharedPreferences().getcurrentDatetime(), date);

                    // The next check reads AppUtils' static Diff fields right after DateDifference
                    // runs, so the call order matters. With a non-empty stored timestamp and 20
                    // seconds, 0 hours and 0 days, the reach-limit snackbar shows and nothing is
                    // sent. With 45 seconds the stored value is cleared and the request goes
                    // ahead. An empty timestamp skips the check.
                    if (MySharedPreferences.getMySharedPreferences().getcurrentDatetime().length() > 0) {
                        if (AppUtils.Diff_seconds <= 30 && AppUtils.Diff_Hours <= 0 && AppUtils.Diff_Days <= 0) {
                            showSnackBar(this, getResources().getString(R.string.reach_limit));
                        } else {
                            // Once cleared, later taps skip the timestamp check until a value is
                            // stored again.
                            MySharedPreferences.getMySharedPreferences().setcurrentDatetime("");
                            if (rbMobile.isChecked()) {
                                // A 10-character number passes both this 6 to 16 range and the
                                // exact-ten check in loginValidation.
                                if (etUsername.length() >= 6 && etUsername.length() <= 16) {
                                    sendOTPforPhoneNum();
                                } else {
                                    showSnackBar(LoginActivity.this, getString(R.string.please_enter_valid_number));
                                }
                            } else if (rbEmail.isChecked()) {
                                // The address is checked again here; only a valid one reaches
                                // sendOTPForEmail.
                                if (AppUtils.isEmailValid(AppUtils.getText(etUsername))){
                                    sendOTPForEmail();
                                }else {
                                    showSnackBar(LoginActivity.this, getString(R.string.please_enter_valid_email));
                                }
                            }
                        }
                    } else {
                        if (rbMobile.isChecked()) {
                            if (etUsername.length() >= 6 && etUsername.length() <= 16) {
                                sendOTPforPhoneNum();
                            } else {
                                showSnackBar(LoginActivity.this, getString(R.string.please_enter_valid_number));
                            }
                        } else if (rbEmail.isChecked()) {
                            if (AppUtils.isEmailValid(AppUtils.getText(etUsername))){
                                sendOTPForEmail();
                            }else {
                                showSnackBar(LoginActivity.this, getString(R.string.please_enter_valid_email));
                            }
                        }
                    }
                }
                break;
            case R.id.txt_forgot:
                Intent forgot = new Intent(this, ForgetPasswordActivity.class);
                startActivity(forgot);
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.txt_register:
                Intent intentRegister = new Intent(this, RegisterActivity.class);
                startActivity(intentRegister);
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.txt_language:
                startActivity(new Intent(this, ChangeLanguageActivity.class));
                AppUtils.startFromRightToLeft(this);
                break;
            // The toggle follows the stored remember flag, not the image. Turning it on saves the
            // mode, password and username as typed at that moment, so later edits are not saved
            // unless the tick is toggled again. Turning it off only clears the flag and leaves the
            // saved values in place.
            case R.id.ivCheck:
                if (!MySharedPreferences.getMySharedPreferences().isRemember()) {
                    clicked = false;
                    ivCheck.setImageResource(R.drawable.ic_right);
                    if (rbEmail.isChecked())
                        MySharedPreferences.getMySharedPreferences().settype("email");
                    else
                        MySharedPreferences.getMySharedPreferences().settype("mobile");
                    MySharedPreferences.getMySharedPreferences().setPassword(AppUtils.getText(etPassword));
                    MySharedPreferences.getMySharedPreferences().setUserLoginId(AppUtils.getText(etUsername));

                    MySharedPreferences.getMySharedPreferences().setRemember(true);
                } else {
                    clicked = true;
                    ivCheck.setImageResource(R.drawable.ic_reminder);
                    MySharedPreferences.getMySharedPreferences().setRemember(false);
                }
                break;


        }
    }

    /**
     * Picks a snackbar message by exception type: socket timeout, network error and authenticator
     * error each get their own text, and anything else gets a generic one. Anything thrown while
     * showing the snackbar is caught and ignored.
     */
    public void getMethodFailure(Throwable exception) {
        try {
            if (exception instanceof SocketTimeoutException) {
                showSnackBar(LoginActivity.this, getString(R.string.connection_timeout));
            } else if (exception instanceof NetworkErrorException) {
                showSnackBar(LoginActivity.this, getString(R.string.network_error));
            } else if (exception instanceof AuthenticatorException) {
                showSnackBar(LoginActivity.this, getString(R.string.authentiation_error));
            } else {
                showSnackBar(LoginActivity.this, getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception exception1) {

        }
    }

    /**
     * Login via number
     */

    private void sendOTPforPhoneNum() {
        // Without a connection only the network snackbar is shown. Otherwise the progress dialog
        // opens before the request, and each callback closes it first.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(LoginActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("role", "Patient");
                // The number is sent with its code in front, e.g. the default "+91" followed by
                // ten typed digits. The code screen later receives the digits and the code as
                // separate extras.
                jsonObject.put("mobile_no", selected_country_code + AppUtils.getText(etUsername));
                jsonObject.put("password", AppUtils.getText(etPassword));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The org.json object is parsed again into a Gson JsonObject, the type passed to the
            // Retrofit client method.
            final JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getForgot_SendOtpMobile(gsonObject);

            if (call == null) {
                return;
            }

            call.enqueue(new Callback<GeneralResponse>() {

                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();

                    // Moving on needs a 200 code in the body as well as a successful HTTP status;
                    // requireNonNull throws NullPointerException if a successful response has no
                    // body. Any other body code shows the server message, and an HTTP failure
                    // shows the status message.
                    if (response.isSuccessful()) {
                        GeneralResponse forgotResponse = response.body();
                        if (Objects.requireNonNull(forgotResponse).getCode() == 200) {
                            Toast.makeText(LoginActivity.this, forgotResponse.getMessage(), Toast.LENGTH_SHORT).show();

                            // OTPActivity gets the NUMBER_LOGIN marker plus the raw digits, the
                            // password and the selected country name and code. The fields are read
                            // when the response arrives, not when the request was sent.
                            startActivity(new Intent(LoginActivity.this,
                                    OTPActivity.class)
                                    .putExtra("INTENT", "NUMBER_LOGIN")
                                    .putExtra("PHONENUM", AppUtils.getText(etUsername))
                                    .putExtra("PASSWORD", AppUtils.getText(etPassword))
                                    .putExtra("COUNTRY_NAME", selected_country_name)
                                    .putExtra("COUNTRY_CODE", selected_country_code));
                            AppUtils.startFromRightToLeft(LoginActivity.this);
                        } else {
                            showSnackBar(getActivity(), forgotResponse.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    // The dialog is closed before the failure is turned into a snackbar.
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Login via email
     */

    private void sendOTPForEmail() {
        // Same flow as the mobile request, but with the email as identifier and a different
        // endpoint whose response also carries a number.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(LoginActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("email", AppUtils.getText(etUsername));
                jsonObject.put("role", "Patient");
                jsonObject.put("password", AppUtils.getText(etPassword));
            } catch (Exception e) {
                e.printStackTrace();
            }

            final JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<EmailVerifyResponse> call = RetrofitRestClient_Encryption.getInstance().getEmailVerifyOtp(gsonObject);

            if (call == null) {
                return;
            }

            call.enqueue(new Callback<EmailVerifyResponse>() {

                @Override
                public void onResponse(Call<EmailVerifyResponse> call, Response<EmailVerifyResponse> response) {
                    hideProgressDialog();

                    if (response.isSuccessful()) {
                        EmailVerifyResponse forgotResponse = response.body();
                        // Code 200 opens OTPActivity in LOGIN_EMAIL mode with the number returned
                        // by the server and the typed email and password. Code 999 shows the
                        // unauthorised-attempt toast and calls logout; other codes show the server
                        // message.
                        if (Objects.requireNonNull(forgotResponse).getCode() == 200) {
                            Toast.makeText(LoginActivity.this, forgotResponse.getMessage(), Toast.LENGTH_SHORT).show();

                            startActivity(new Intent(LoginActivity.this,
                                    OTPActivity.class)
                                    .putExtra("INTENT", "LOGIN_EMAIL")
                                    .putExtra("PHONENUM", forgotResponse.getNumber())
                                    .putExtra("EMAIL", AppUtils.getText(etUsername))
                                    .putExtra("PASSWORD", AppUtils.getText(etPassword)));
                            AppUtils.startFromRightToLeft(LoginActivity.this);
                        } else if (Objects.requireNonNull(forgotResponse).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), forgotResponse.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<EmailVerifyResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Copies a social sign-up result into shared preferences: marks the user as logged in and
     * stores the id, name, email, mobile, access token, picture and login type.
     */
    private void setUserSocialData(SocialSignupResponse.Data userData) {

        MySharedPreferences preferences = MySharedPreferences.getMySharedPreferences();
        preferences.setLogin(true);
        preferences.setPatientID((userData.getPatientId()));
        preferences.setPatientName((userData.getName()));
        preferences.setEmail((userData.getEmail()));
        preferences.setMobile_No(userData.getMobileNo());
        preferences.setAccessToken((userData.getAccessToken()));
        preferences.setUserProfilePic((userData.getImage()));
        preferences.setLogin_type((userData.getLogin_type()));
    }


    /**
     * Checks the fields for the selected mode and shows a snackbar for the first problem found.
     * Email mode rejects, in order, an empty value, a value AppUtils.isNumeric accepts, an address
     * isEmailValid rejects, and an empty password. Mobile mode rejects an empty value, any length
     * other than ten (e.g. nine digits), and an empty password. With neither radio checked it
     * returns true.
     */
    private boolean loginValidation() {
        if (rbEmail.isChecked()) {

            if (TextUtils.isEmpty(AppUtils.getText(etUsername))) {
                showSnackBar(getActivity(), getString(R.string.please_enter_email_id));
                return false;
            }

            else if(AppUtils.isNumeric(AppUtils.getText(etUsername))){
                showSnackBar(getActivity(), getString(R.string.please_enter_valid_email));
                return false;
            }

            else if (!AppUtils.isEmailValid(AppUtils.getText(etUsername))) {
                showSnackBar(getActivity(), getString(R.string.please_enter_valid_email));
                return false;
            }


            else if (TextUtils.isEmpty(AppUtils.getText(etPassword))) {
                showSnackBar(getActivity(), getString(R.string.please_enter_password));
                return false;
            }

            else {
                return true;
            }

        }

        if (rbMobile.isChecked()) {
            if (TextUtils.isEmpty(AppUtils.getText(etUsername))) {
                showSnackBar(getActivity(), getString(R.string.please_enter_mobile));
                return false;
            } else if (etUsername.length() < 10 || etUsername.length() > 10) {
                showSnackBar(LoginActivity.this, getString(R.string.please_enter_mobile_max));
                return false;
            } else if (TextUtils.isEmpty(AppUtils.getText(etPassword))) {
                showSnackBar(getActivity(), getString(R.string.please_enter_password));
                return false;
            }
        }
        return true;
    }


    /**
     * Back launches the home screen as a new task and then finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        finish();
    }

}
