/*
 * Verifies a one-time code the user types into a pin view and, once the server accepts it,
 * finishes the sign-up, login, password-reset or profile-edit step chosen by the "INTENT" extra.
 * initView copies the launching Intent's extras into fields, and every later request and callback
 * reads those fields. The continue button calls VerifyOtpApi, whose success branch passes control
 * to the reset-password screen, editprofile, loginApiMobile, loginApi or signUpApiCall. The resend
 * link chooses one of four send methods by the same mode string and allows three resends before
 * closing the screen. Every request method checks connectivity, shows a progress dialog, builds an
 * org.json object, converts it to a Gson JsonObject and enqueues a Retrofit call. Successful
 * login, sign-up or edit writes a UserDetail to Firebase and copies the response into
 * MySharedPreferences before opening the next screen.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.model.EditResponse;
import com.vellevo.model.EmailVerifyResponse;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.LogInResponse;
import com.vellevo.model.RegisterResponse;
import com.vellevo.model.UserDetail;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.io.ByteArrayOutputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request method reads the fields filled once by initView, and its asynchronous callbacks
 * read them again later, so those fields must not change while a request is in flight.
 */
public class OTPActivity extends BaseActivity {
    private static final String TAG = "OTPActivity";

    /**
     * Bound by ButterKnife in onCreate. VerifyOtpApi sends its text as the code, and the resend
     * branch clears it first.
     */
    @BindView(R.id.firstPinView)
    PinView firstPinView;


    /**
     * Filled from Intent extras in initView. getStringExtra returns null for an absent key, so the
     * empty defaults of address and profile_pic only survive when the Intent itself is null. In
     * EDITPROFILE mode editprofile calls profile_pic.length(), so the launching screen must supply
     * PROFILE_PIC, using an empty string for no picture.
     */
    String name, email, phone_no, countryID, stateID, address = "", cityID, password, confirmPass, mNumberLogin,
            country_name, counrty_code, profile_pic = "";
    /**
     * Counts resend taps. It is compared before being incremented, so taps made with count 0, 1
     * and 2 send a new code and the fourth tap, at count 3, takes the limit branch.
     */
    public int count = 0;
    /**
     * Root reference of the Firebase database, set in initView. Success callbacks write each
     * user's UserDetail under a child of it.
     */
    DatabaseReference reference;
    /**
     * Holds the Base64 text of the JPEG-compressed profile picture. Only editprofile sets it, and
     * only when profile_pic is non-empty.
     */
    String encodedImage;
    /**
     * Sent unchanged as "reference_by" in the sign-up request.
     */
    String referenceby = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the bound view ids exist, and binding
        // must come before initView and any click.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        Intent intent = getIntent();
        // Obtained whether or not an Intent is present, so the Firebase writes in the callbacks
        // always have a reference to use.
        reference = FirebaseDatabase.getInstance().getReference();
        // When the Intent is null every field keeps its default, and mNumberLogin stays null.
        if (intent != null) {
            name = intent.getStringExtra("NAME");
            email = intent.getStringExtra("EMAIL");
            phone_no = intent.getStringExtra("PHONENUM");
            countryID = intent.getStringExtra("COUNTRY_ID");
            stateID = intent.getStringExtra("STATE_ID");
            address = intent.getStringExtra("Address");
            cityID = intent.getStringExtra("CITY_ID");
            password = intent.getStringExtra("PASSWORD");
            confirmPass = intent.getStringExtra("CONFIRMPASSWORD");
            // Selects the flow. It is compared case-insensitively with "signup", "EDITPROFILE",
            // "FORGOT_PASSWORD", "NUMBER_LOGIN" and "LOGIN_EMAIL", and any other value falls to
            // the sign-up path in both the resend and verify dispatch. equalsIgnoreCase is called
            // on it, so it must be non-null before the user taps continue or resend.
            mNumberLogin = intent.getStringExtra("INTENT");
            country_name = intent.getStringExtra("COUNTRY_NAME");
            // Joined directly in front of phone_no with no separator, so "+1" and "5550100" become
            // "+15550100" in the mobile_no fields.
            counrty_code = intent.getStringExtra("COUNTRY_CODE");
            profile_pic = intent.getStringExtra("PROFILE_PIC");
            referenceby = intent.getStringExtra("REFERENCE");
        }
    }


    //Otp Send Api
    private void sendOTP() {
        // Resend path for sign-up and for any unrecognised mode. It sends the full number, the
        // role and the email to the same endpoint as sendOTPwithchangeNumber.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                // The full number combines the dial code and the local number, for example "+1" +
                // "5550100" gives "+15550100", the same form VerifyOtpApi sends for this mode.
                object.put("mobile_no", counrty_code + phone_no);
                object.put("role", "Patient");
                object.put("email", email);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("Otp-->>", object.toString());
            // The Retrofit interface accepts a Gson JsonObject, so the org.json text is parsed
            // again into that type.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().otpSendApi(gsonObject);
            // A null Call means no request is sent and neither callback will run.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // The progress dialog is hidden first, before any branch that follows.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse response1 = response.body();
                        // requireNonNull throws if a successful HTTP response has an empty body.
                        // Code 200 only shows the server's message, because the user still has to
                        // enter the new code.
                        if (Objects.requireNonNull(response1).getCode() == 200) {
                            Toast.makeText(OTPActivity.this, response1.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (Objects.requireNonNull(response1).getCode() == 999) {
                            Toast.makeText(OTPActivity.this.getActivity(), "" + getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(OTPActivity.this.getActivity(), response1.getMessage());
                        }
                    } else {
                        // For a non-2xx HTTP status, the status message is shown rather than a
                        // body message.
                        showSnackBar(OTPActivity.this.getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), "" + getString(R.string.please_check_your_network));
        }
    }

    /**
     * Maps a request failure to a message by its type, checked in order: timeout, network error,
     * authenticator error, then a generic message for everything else. Every request callback in
     * this class routes its onFailure here.
     */
    public void getMethodFailure(Throwable t) {
        try {
            if (t instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), "" + getString(R.string.connection_timeout));
            } else if (t instanceof NetworkErrorException) {
                showSnackBar(getActivity(), "" + getString(R.string.network_error));
            } else if (t instanceof AuthenticatorException) {
                showSnackBar(getActivity(), "" + getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), "" + getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception ex) {
        }

    }

    /**
     * ButterKnife wires the three listed view ids to this handler. The view id then decides the
     * branch.
     */
    @OnClick({R.id.btn_continue, R.id.txt_resend_otp, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                // Only emptiness is checked here. The length and content of the code are left to
                // the server.
                if (TextUtils.isEmpty(AppUtils.getText(firstPinView))) {
                    showSnackBar(getActivity(), "" + getString(R.string.please_enter_otp));
                } else {
                    // The code is sent only after the pin view holds some text.
                    VerifyOtpApi();
                }
                break;
            case R.id.txt_resend_otp:
                // The typed code is cleared before a resend, so a code typed before the resend is
                // not submitted by the next tap on continue.
                firstPinView.getText().clear();
                // The mode dispatch mirrors the one in VerifyOtpApi, so each flow resends through
                // the endpoint that issued its first code.
                if (count < 3) {
                    if (mNumberLogin.equalsIgnoreCase("signup")) {
                        sendOTP();
                    } else if (mNumberLogin.equalsIgnoreCase("EDITPROFILE")) {
                        sendOTPwithchangeNumber();
                    } else if (mNumberLogin.equalsIgnoreCase("FORGOT_PASSWORD") ||
                            mNumberLogin.equalsIgnoreCase("NUMBER_LOGIN")) {
                        sendOTPWithMobile();
                    } else if (mNumberLogin.equalsIgnoreCase("LOGIN_EMAIL")) {
                        sendOTPForEmail();
                    } else {
                        sendOTP();
                    }

                } else {
                    // Limit branch. It stores the current time in "dd/MM/yyyy HH:mm:ss" form in
                    // preferences and closes the screen without verifying.
                    Toast.makeText(this.getActivity(), "" + getString(R.string.reach_limit), Toast.LENGTH_LONG).show();
                    String currentDateandTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
                    MySharedPreferences.getMySharedPreferences().setcurrentDatetime(currentDateandTime);
                    finish();
                }
                // Runs after both branches, so the count also grows on the tap that closes the
                // screen.
                count++;
                break;
            // Finishes and then plays the left-to-right exit transition.
            case R.id.back:
                finish();
                AppUtils.finishFromLeftToRight(this);
                break;
        }
    }

    /**
     * EDITPROFILE resend. It uses the same otpSendApi endpoint and response handling as sendOTP.
     */
    private void sendOTPwithchangeNumber() {

        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                // This resend path prefixes counrty_code, as verification does. It sends an
                // empty email, so only the number identifies the request.
                object.put("mobile_no", counrty_code + phone_no);
                object.put("role", "Patient");
                object.put("email", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("Otp_With_changeNo-->>", object.toString());
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            // The request differs from sendOTP only in its empty email value.
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().otpSendApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse response1 = response.body();
                        if (Objects.requireNonNull(response1).getCode() == 200) {
                            Toast.makeText(OTPActivity.this, response1.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (Objects.requireNonNull(response1).getCode() == 999) {
                            Toast.makeText(OTPActivity.this.getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(OTPActivity.this.getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(OTPActivity.this.getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), "" + getString(R.string.please_check_your_network));
        }
    }

    /**
     * LOGIN_EMAIL resend. It identifies the user by email and password rather than by phone
     * number, through a separate email-verify endpoint.
     */
    private void sendOTPForEmail() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                object.put("email", email);
                object.put("role", "Patient");
                object.put("password", password);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            // Only getCode and getMessage are read from the EmailVerifyResponse.
            Call<EmailVerifyResponse> call = RetrofitRestClient_Encryption.getInstance().getEmailVerifyOtp(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<EmailVerifyResponse>() {
                @Override
                public void onResponse(Call<EmailVerifyResponse> call, Response<EmailVerifyResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        EmailVerifyResponse response1 = response.body();
                        if (Objects.requireNonNull(response1).getCode() == 200) {
                            Toast.makeText(OTPActivity.this, response1.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (Objects.requireNonNull(response1).getCode() == 999) {
                            Toast.makeText(OTPActivity.this.getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(OTPActivity.this.getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(OTPActivity.this.getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<EmailVerifyResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), "" + getString(R.string.please_check_your_network));
        }

    }


    /**
     * Resend for the FORGOT_PASSWORD and NUMBER_LOGIN modes. It sends only the full number and
     * role to the forgot-password endpoint.
     */
    private void sendOTPWithMobile() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                object.put("mobile_no", counrty_code + phone_no);
                object.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getForgot_SendOtpMobile(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse response1 = response.body();
                        // This callback has no 999 branch, so any code other than 200, including
                        // 999, just shows the server's message.
                        if (Objects.requireNonNull(response1).getCode() == 200) {
                            Toast.makeText(OTPActivity.this, response1.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            showSnackBar(OTPActivity.this.getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(OTPActivity.this.getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), "" + getString(R.string.please_check_your_network));
        }

    }

    //Verify Otp Api
    private void VerifyOtpApi() {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                // In LOGIN_EMAIL mode phone_no is sent as it is, while every other mode prefixes
                // the dial code. With "+1" and "5550100" the two forms are "5550100" and
                // "+15550100".
                if (mNumberLogin.equalsIgnoreCase("LOGIN_EMAIL")) {
                    object.put("mobile_no", phone_no);
                } else {
                    object.put("mobile_no", counrty_code + phone_no);
                }
                object.put("otp", AppUtils.getText(firstPinView));
                object.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().verifyOtpApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse response1 = response.body();
                        if (Objects.requireNonNull(response1).getCode() == 200) {
                            Toast.makeText(OTPActivity.this, response1.getMessage(), Toast.LENGTH_SHORT).show();
                            // Every follow-up call below shows its own progress dialog, after this
                            // callback has already hidden the first one.
                            if (mNumberLogin.equalsIgnoreCase("FORGOT_PASSWORD")) {

                                // ResetPasswordActivity receives the number without the dial code,
                                // under the "PHONE_NUM" key.
                                OTPActivity.this.startActivity(new Intent(OTPActivity.this, ResetPasswordActivity.class)
                                        .putExtra("PHONE_NUM", phone_no));
                                finish();
                            } else if (mNumberLogin.equalsIgnoreCase("EDITPROFILE")) {
                                // The profile update request is sent only after the code has been
                                // accepted.
                                editprofile();
                            } else if (mNumberLogin.equalsIgnoreCase("NUMBER_LOGIN")) {
                                // The bare phone_no, with no dial code, becomes the login
                                // identifier.
                                loginApiMobile(phone_no);
                            } else if (mNumberLogin.equalsIgnoreCase("LOGIN_EMAIL")) {
                                loginApi(email);
                            } else {
                                // Covers "signup" and any unrecognised mode.
                                signUpApiCall();
                            }
                        } else if (Objects.requireNonNull(response1).getCode() == 999) {
                            Toast.makeText(OTPActivity.this.getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(OTPActivity.this.getActivity(), response1.getMessage());
                        }

                    } else {
                        showSnackBar(OTPActivity.this.getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), "" + getString(R.string.please_check_your_network));
        }
    }

    /**
     * Logs in by phone number after verification. The number travels in the "email" field as the
     * identifier, together with the password, FCM token, device id and the country code and name.
     */
    private void loginApiMobile(String phoneno) {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                object.put("email", phoneno);
                object.put("password", password);
                object.put("fcmtoken", MySharedPreferences.getMySharedPreferences().getFcmToken());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("role", "Patient");
                object.put("country_code", counrty_code);
                object.put("country_code_name", country_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<LogInResponse> call = RetrofitRestClient_Encryption.getInstance().getLogInApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<LogInResponse>() {
                @Override
                public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        LogInResponse response1 = response.body();
                        if (Objects.requireNonNull(response1).getCode() == 200) {
                            // The login data is copied into a UserDetail. The local photoUrl holds
                            // the mobile number, not an image address.
                            String id = String.valueOf(response1.getData().getPatientId());
                            String displayname = response1.getData().getName();
                            String email = response1.getData().getEmailId();
                            String photoUrl = response1.getData().getMobileNo();
                            String img = response1.getData().getImage();
                            String mUID = FirebaseInstanceId.getInstance().getToken();
                            UserDetail userDetail = new
                                    UserDetail(id, displayname, email, photoUrl, img, mUID, "online", "android");
                            // setValue replaces the node under the fixed root child named "PT"
                            // plus the patient id. For example, patient 42 is written at "PT42".
                            reference.child("Mycare").child("PT" + response1.getData().getPatientId()).setValue(userDetail);
                            // Persists the session and passes phoneno so it is stored as the user
                            // login id.
                            setUserDataLogin(response1.getData(),phoneno);
                            // The dashboard is started before this activity finishes, and the
                            // transition is applied last.
                            OTPActivity.this.startActivity(new Intent(OTPActivity.this, DashBoardActivity.class));
                            finish();
                            AppUtils.startFromRightToLeft(OTPActivity.this);
                        } else if (Objects.requireNonNull(response1).getCode() == 999) {
                            Toast.makeText(OTPActivity.this.getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(OTPActivity.this.getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(OTPActivity.this.getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<LogInResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), "" + getString(R.string.please_check_your_network));
        }

    }

    /**
     * Same flow as loginApiMobile, but the identifier is the email and no country fields are sent.
     */
    private void loginApi(String loginid) {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                object.put("email", loginid);
                object.put("password", password);
                object.put("fcmtoken", MySharedPreferences.getMySharedPreferences().getFcmToken());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            // Shares the login endpoint with loginApiMobile. Only the request body differs.
            Call<LogInResponse> call = RetrofitRestClient_Encryption.getInstance().getLogInApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<LogInResponse>() {
                @Override
                public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        LogInResponse response1 = response.body();
                        if (Objects.requireNonNull(response1).getCode() == 200) {
                            String id = String.valueOf(response1.getData().getPatientId());
                            String displayname = response1.getData().getName();
                            String email = response1.getData().getEmailId();
                            String photoUrl = response1.getData().getMobileNo();
                            String img = response1.getData().getImage();

                            String mUID = FirebaseInstanceId.getInstance().getToken();
                            UserDetail userDetail = new
                                    UserDetail(id, displayname, email, photoUrl, img, mUID, "online", "android");
                            reference.child("Mycare").child("PT" + response1.getData().getPatientId()).setValue(userDetail);
                            // The email becomes the stored user login id.
                            setUserDataLogin(response1.getData(),loginid);
                            OTPActivity.this.startActivity(new Intent(OTPActivity.this, DashBoardActivity.class));
                            finish();
                            AppUtils.startFromRightToLeft(OTPActivity.this);
                        } else if (Objects.requireNonNull(response1).getCode() == 999) {
                            Toast.makeText(OTPActivity.this.getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(OTPActivity.this.getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(OTPActivity.this.getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<LogInResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), "" + getString(R.string.please_check_your_network));
        }

    }

    //SignUp Api
    private void signUpApiCall() {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(OTPActivity.this);
            JSONObject object = new JSONObject();
            try {
                object.put("role", "Patient");
                object.put("email", email);
                object.put("name", name);
                object.put("city", cityID);
                object.put("reference_by", referenceby);
                // The phone number is sent without the dial code, which travels separately in
                // "country_code".
                object.put("phone", phone_no);
                object.put("password", password);
                object.put("confirm_password", confirmPass);
                object.put("fcm_token", MySharedPreferences.getMySharedPreferences().getFcmToken());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                // The access token and user login id are whatever preferences held before
                // registration, and may be left over from an earlier session.
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("user_id", MySharedPreferences.getMySharedPreferences().getUserLoginId());
                object.put("state", stateID);
                object.put("country", countryID);
                object.put("language", "English");
                object.put("country_code", counrty_code);
                object.put("country_code_name", country_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<RegisterResponse> call = RetrofitRestClient_Encryption.getInstance().getSignUpApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        RegisterResponse response1 = response.body();
                        // Success writes the same UserDetail shape to Firebase as login, then
                        // opens PersonalFormActivity instead of the dashboard.
                        if (Objects.requireNonNull(response1).getCode() == 200) {
                            String id = String.valueOf(response1.getData().getPatientId());
                            String displayname = response1.getData().getName();
                            String email = response1.getData().getEmailId();
                            String photoUrl = response1.getData().getMobileNo();
                            String img = response1.getData().getImage();
                            String mUID = FirebaseInstanceId.getInstance().getToken();
                            UserDetail userDetail = new UserDetail(id, displayname, email, photoUrl, img, mUID, "online", "android");

                            reference.child("Mycare").child("PT" + response1.getData().getPatientId()).setValue(userDetail);
                            setUserData(response1.getData());
                            Intent intent = new Intent(OTPActivity.this.getActivity(), PersonalFormActivity.class);
                            OTPActivity.this.startActivity(intent);
                            finish();
                            AppUtils.startFromRightToLeft(getActivity());

                        } else if (Objects.requireNonNull(response1).getCode() == 999) {
                            Toast.makeText(OTPActivity.this.getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(OTPActivity.this.getActivity(), response1.getMessage());

                        }

                    } else {
                        showSnackBar(OTPActivity.this.getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), "" + getString(R.string.please_check_your_network));
        }
    }
    /**
     * Marks the user as logged in and copies the login response into preferences, including
     * location ids, wallet balance and access token.
     */
    private void setUserDataLogin(LogInResponse.Data data, String id) {
        MySharedPreferences mySharedPreferences = MySharedPreferences.getMySharedPreferences();
        mySharedPreferences.setLogin(true);

        mySharedPreferences.setPatientID(data.getPatientId());
        mySharedPreferences.setPatientName(data.getName());
        mySharedPreferences.setEmail(data.getEmailId());
        mySharedPreferences.setMobile_No(data.getMobileNo());
        mySharedPreferences.setCountryId(data.getCountryId());
        mySharedPreferences.setStateId(data.getStateId());
        mySharedPreferences.setState(data.getState());
        mySharedPreferences.setCityId(data.getCityId());
        mySharedPreferences.setCity(data.getCity());
        mySharedPreferences.setWalletBalance(data.getWallet_balance());
        mySharedPreferences.setAccessToken(data.getAccessToken());
        mySharedPreferences.setUserProfilePic(data.getImage());

        // id is the phone number or email used to log in. The stored login id is rewritten only
        // when it differs, so it always holds the last identifier that succeeded. signUpApiCall
        // later sends this value as "user_id".
        String UserLoginId = mySharedPreferences.getUserLoginId();
        if (!UserLoginId.equals(id)) {
            mySharedPreferences.setUserLoginId(id);
        }
    }
    /**
     * Stores a smaller set than setUserDataLogin: no country, state or city ids, and the stored
     * login id is left unchanged.
     */
    private void setUserData(RegisterResponse.Data data) {
        MySharedPreferences mySharedPreferences = MySharedPreferences.getMySharedPreferences();
        mySharedPreferences.setLogin(true);

        mySharedPreferences.setPatientID(data.getPatientId());
        mySharedPreferences.setPatientName(data.getName());
        mySharedPreferences.setCity(data.getCity());
        mySharedPreferences.setState(data.getState());
        mySharedPreferences.setEmail(data.getEmailId());
        mySharedPreferences.setMobile_No(data.getMobileNo());
        mySharedPreferences.setWalletBalance(data.getWallet_balance());
        mySharedPreferences.setAccessToken(data.getAccessToken());
        mySharedPreferences.setUserProfilePic(data.getImage());

    }
    /*Edit Profile API*/
    private void editprofile() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            try {
                JSONObject object = new JSONObject();
                try {
                    // user_id is the stored patient id, not the stored login id.
                    object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                    object.put("role", "Patient");
                    object.put("email", email);
                    object.put("name", name);
                    object.put("city", cityID);
                    object.put("phone", phone_no);
                    object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                    object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                    // Clinic name and expertise are always sent empty for the Patient role.
                    object.put("clinic_name", "");
                    object.put("expertise", "");
                    object.put("state", stateID);
                    object.put("country", countryID);
                    object.put("language", "English");
                    object.put("address", address);
                    object.put("country_code", counrty_code);
                    object.put("country_code_name", country_name);
                    // profile_pic is treated as a local file path. The image is decoded,
                    // compressed to JPEG at quality 100 and Base64-encoded with DEFAULT flags,
                    // which wrap lines.
                    if (profile_pic.length() > 0) {
                        // decodeFile returns null when the file cannot be decoded. The compress
                        // call then throws, and the outer catch ends the method with no request
                        // sent.
                        Bitmap bitmap = BitmapFactory.decodeFile(profile_pic);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        object.put("profile_photo", "" + encodedImage);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
                Call<EditResponse> call = RetrofitRestClient_Encryption.getInstance().getUpdateProfile(gsonObject);

                if (call == null) {
                    return;
                }

                call.enqueue(new Callback<EditResponse>() {
                    @Override
                    public void onResponse(Call<EditResponse> call, Response<EditResponse> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            EditResponse response1 = response.body();
                            // On success the Firebase UserDetail is built from the edit response,
                            // with getId as the patient id.
                            if (Objects.requireNonNull(response1).getCode() == 200) {
                                Toast.makeText(OTPActivity.this.getActivity(), response1.getMessage(), Toast.LENGTH_SHORT).show();
                                String id = String.valueOf(response1.getData().getId());
                                String displayname = response1.getData().getName();
                                String email = response1.getData().getEmail();
                                String photoUrl = response1.getData().getPhone();
                                String img = response1.getData().getImage();

                                String mUID = FirebaseInstanceId.getInstance().getToken();
                                UserDetail userDetail = new
                                        UserDetail(id, displayname, email, photoUrl, img, mUID, "online", "android");

                                reference.child("Mycare").child("PT" + response1.getData().getId()).setValue(userDetail);

                                // Preferences are updated before the dashboard is opened, so the
                                // dashboard reads the edited values.
                                setUpdateUserData(response1.getData());
                                OTPActivity.this.startActivity(new Intent(OTPActivity.this.getActivity(), DashBoardActivity.class));
                                finish();
                                // This path plays the left-to-right transition, while the login
                                // paths use right-to-left.
                                AppUtils.finishFromLeftToRight(getActivity());
                            } else if (Objects.requireNonNull(response1).getCode() == 999) {
                                Toast.makeText(OTPActivity.this.getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                hideProgressDialog();
                                showSnackBar(getActivity(), response1.getMessage());
                            }
                        } else {
                            hideProgressDialog();
                            showSnackBar(getActivity(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<EditResponse> call, Throwable t) {
                        hideProgressDialog();
                        getMethodFailure(t);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showSnackBar(getActivity(), "" + getString(R.string.please_check_your_network));
        }

    }

    /**
     * Overwrites the profile fields in preferences from the edit response, including country name
     * and address. The login flag, access token and wallet balance are left unchanged.
     */
    private void setUpdateUserData(EditResponse.Data data) {
        MySharedPreferences mySharedPreferences = MySharedPreferences.getMySharedPreferences();
        mySharedPreferences.setPatientID(data.getId());
        mySharedPreferences.setPatientName(data.getName());
        mySharedPreferences.setEmail(data.getEmail());
        mySharedPreferences.setMobile_No(data.getPhone());
        mySharedPreferences.setCity(data.getCity());
        mySharedPreferences.setCountryId(data.getCountryId());
        mySharedPreferences.setCityId(data.getCityId());
        mySharedPreferences.setStateId(data.getStateId());
        mySharedPreferences.setState(data.getState());
        mySharedPreferences.setCountry(data.getCountry());
        mySharedPreferences.setAddress(data.getAddress());
        mySharedPreferences.setUserProfilePic(data.getImage());
    }
}
