/*
 * Runs the patient sign-up screen. It loads countries, then states, then cities from the encrypted
 * REST client into three spinners, and the spinner listeners feed each selection into the next
 * request. Selected ids and names are kept in fields shared by the callbacks. The register button
 * validates the form, then requests an OTP by mobile and email. On success it saves the location
 * choice to shared preferences and hands every entered value to OTPActivity. Tapping the privacy
 * or terms text loads content by slug and shows it in one reused TermsDialog.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.vellevo.R;
import com.vellevo.adaptor.CityListAdapter;
import com.vellevo.adaptor.CountryListAdapter;
import com.vellevo.adaptor.StateListAdapter;
import com.vellevo.dialog.TermsDialog;
import com.vellevo.model.CityResponse;
import com.vellevo.model.CountryListResponse;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.StateApiREsponse;
import com.vellevo.model.TermsResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_con_pass)
    EditText etConPass;
    @BindView(R.id.btn_redister)
    Button btnRedister;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.et_reference)
    AppCompatEditText et_reference;
    @BindView(R.id.txt_aggree)
    TextView txtAggree;
    @BindView(R.id.txt_privacy)
    TextView txtPrivacy;
    @BindView(R.id.txt_and)
    TextView txtAnd;
    @BindView(R.id.txt_terms)
    TextView txtTerms;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    /**
     * Toggled in the iv_check branch of onViewClicked, opposite to the icon. It becomes false when
     * the box turns checked and true when it turns unchecked.
     */
    boolean clicked = false;
    /**
     * Takes one of two values, "UnSelected" or "Selected". It starts unselected, so
     * signUpValidation blocks registration until the check icon has been tapped an odd number of
     * times.
     */
    public String isAgree = "UnSelected";
    @BindView(R.id.countrypicker)
    CountryCodePicker countrypicker;
    @BindView(R.id.sp_country)
    AppCompatSpinner sp_country;
    @BindView(R.id.sp_state)
    AppCompatSpinner sp_state;
    @BindView(R.id.sp_city)
    AppCompatSpinner sp_city;
    /**
     * Created once in initView and reused for both the privacy text and the terms text. Only its
     * title, body and OK listener are swapped per request.
     */
    TermsDialog termsDialog;
    /**
     * Set only by the country spinner listener and later written to preferences. It stays null if
     * the country spinner never leaves its placeholder position.
     */
    String mcountryid;
    String mstateid;
    /**
     * These lists hold copies of the data given to each adapter. The spinner listeners index into
     * them with position minus one, so they must be refilled whenever the matching adapter is
     * replaced.
     */
    List<CountryListResponse.Datum> list_country = new ArrayList<>();
    List<StateApiREsponse.Datum> list_state = new ArrayList<>();
    List<CityResponse.Datum> list_city = new ArrayList<>();
    /**
     * Filled by the state and city spinner listeners when a real entry is picked. strCountryName
     * comes from the country listener, and all of them stay null until that happens.
     */
    public String strStateID, strStateName , strCityID , strCountryName , strCityName;
    /**
     * These defaults are used until the picker reports a change. The dial code is prefixed to the
     * mobile number in sendOTP, and both values travel to OTPActivity.
     */
    String selected_country_code = "+91";
    String selected_country_code_name = "IN";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, and binding must happen before
        // initView. Otherwise the annotated view fields would still be null when listeners are
        // attached to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();

        // Keeps the two country-code fields in step with the picker. sendOTP reads them when
        // building the request and the intent.
        countrypicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                selected_country_code = countrypicker.getSelectedCountryCodeWithPlus();
                selected_country_code_name = countrypicker.getSelectedCountryNameCode();
            }
        });
        // Starts the country-to-state-to-city chain. The spinner listeners are already attached by
        // initView at this point.
        countryApi();

    }

    /**
     * Sends device id and access token to fetch countries only when a connection is reported.
     * Otherwise it shows a network message and makes no call.
     */
    private void countryApi() {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);

            JSONObject object = new JSONObject();
            try {
                // Any JSONException from put is only printed. The request then goes out with
                // whichever keys were added before the failure.
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            // Serialising the org.json object and reparsing it produces the Gson JsonObject type
            // that the client method is called with.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());
            Call<CountryListResponse> call = RetrofitRestClient_Encryption.getInstance().getCountryList(gsonObject);

            // A null call ends the method here without enqueuing anything.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<CountryListResponse>() {
                @Override
                public void onResponse(Call<CountryListResponse> call, Response<CountryListResponse> response) {
                    hideProgressDialog();
                    // isSuccessful covers HTTP 2xx only. Inside it, the body's own code decides
                    // the branch: 200 loads data, 999 forces logout, and any other code shows the
                    // server message.
                    if (response.isSuccessful()) {
                        CountryListResponse response1 = response.body();
                        if (response1.getCode() == 200) {
                            list_country.clear();
                            // The list is cleared before adding, so repeated responses replace the
                            // earlier entries instead of appending to them.
                            list_country.addAll(response1.getData());
                            sp_country.setAdapter(new CountryListAdapter(getActivity(), response1.getData()));
                            // With a non-empty result, states for the first country's id are
                            // requested at once, so the state spinner is filled before the user
                            // touches the country spinner.
                            if (!list_country.isEmpty()) {
                                spiner_stateApi("" + list_country.get(0).getId());
                            }


                        } else if (response1.getCode() == 999) {
                            // Code 999 is handled in the same way in every list and OTP callback:
                            // a long toast, then logout from the base class.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<CountryListResponse> call, Throwable t) {
                    hideProgressDialog();
                    // Transport failures such as timeouts go to one shared mapper instead of this
                    // callback.
                    getMethodFailure(t);
                }
            });

        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Picks a message by exception type: socket timeout, network error, authenticator error, or a
     * generic fallback for everything else. Any exception thrown while showing the snackbar is
     * ignored.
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
                showSnackBar(getActivity(), this.getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * The parameter is sent as country_id. countryApi passes the first country's id, and the
     * country listener passes the literal "1".
     */
    private void spiner_stateApi(String pos) {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);

            JSONObject object = new JSONObject();
            try {
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("country_id", pos);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());
            Call<StateApiREsponse> call = RetrofitRestClient_Encryption.getInstance().getStateApi(gsonObject);

            if (call == null) {
                return;
            }
            call.enqueue(new Callback<StateApiREsponse>() {
                @Override
                public void onResponse(Call<StateApiREsponse> call, Response<StateApiREsponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        StateApiREsponse response1 = response.body();
                        if (response1.getCode() == 200) {
                            // The state data is replaced before the adapter is swapped, so a later
                            // state selection reads from the same data this adapter shows.
                            list_state.clear();
                            list_state.addAll(response1.getData());
                            sp_state.setAdapter(new StateListAdapter(getActivity(), response1.getData()));
                        } else if (response1.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<StateApiREsponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });

        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    private void initView() {

        // Built non-cancelable here. privacy_termsApi makes it cancelable once content has been
        // loaded.
        termsDialog = new TermsDialog(this);
        termsDialog.setCancelable(false);

        // The picker is not clickable, so the user cannot open it to change the country code.
        countrypicker.setCcpClickable(false);
        // Position 0 of each spinner is a placeholder, so list indices are shifted by one
        sp_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is skipped. For example, i = 3 reads list_country.get(2). The state
                // request that follows sends country id "1", not mcountryid.
                if (i > 0) {
                    CountryListResponse.Datum categoryItem = list_country.get(i - 1);
                    mcountryid = String.valueOf(categoryItem.getId());
                    strCountryName = categoryItem.getName();
                    spiner_stateApi("1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A real state pick records its id and name, then asks for that state's cities.
                // The country argument is again "1".
                if (i > 0) {
                    StateApiREsponse.Datum categoryItem = list_state.get(i - 1);
                    strStateID = String.valueOf(categoryItem.getId());
                    strStateName = categoryItem.getName();
                    // The argument order is state first, then country, which matches the
                    // citySpinnerApi parameters.
                    citySpinnerApi(strStateID, "1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only position 0 is ignored. Any later pick overwrites the city id and name that
                // sharedPreference and the intent read.
                if (i > 0) {
                    CityResponse.Datum categoryItem = list_city.get(i - 1);
                    strCityID = String.valueOf(categoryItem.getId());
                    strCityName = categoryItem.getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The city spinner starts with an adapter over the still-empty list_city, so it has an
        // adapter before any state has been chosen.
        sp_city.setAdapter(new CityListAdapter(getActivity(), list_city));
    }

    /**
     * Sends device, country and state ids. On code 200 it refills list_city and swaps the adapter
     * in the same order as the state request.
     */
    private void citySpinnerApi(String strStateID, String strCountryID) {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);

            JSONObject object = new JSONObject();
            try {
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("country_id", strCountryID);
                object.put("state_id", strStateID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());
            Call<CityResponse> call = RetrofitRestClient_Encryption.getInstance().getcityApi(gsonObject);

            if (call == null) {
                return;
            }
            call.enqueue(new Callback<CityResponse>() {
                @Override
                public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        CityResponse response1 = response.body();
                        if (response1.getCode() == 200) {
                            list_city.clear();
                            list_city.addAll(response1.getData());
                            sp_city.setAdapter(new CityListAdapter(getActivity(), response1.getData()));
                        } else if (response1.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<CityResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });

        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * One handler serves every bound view and switches on its id. A bound view with no matching
     * case does nothing when clicked.
     */
    @OnClick({R.id.btn_redister, R.id.txt_login, R.id.txt_privacy,   R.id.iv_check ,R.id.txt_terms, 2131297268})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_redister:
                // The OTP request is sent only after every check in signUpValidation passes.
                // Otherwise the validation message is already showing.
                if (signUpValidation()) {
                    sendOTP();
                }
                break;
            case R.id.txt_login:
                // Opens the login screen without finishing this one, so it stays on the back
                // stack.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                AppUtils.startFromRightToLeft(this);
                break;

            case R.id.txt_privacy:
                // The slug string selects which document privacy_termsApi fetches.
                privacy_termsApi("privacy_policy_patient");
                break;

            case  R.id.txt_terms:
                privacy_termsApi("terms-and-conditions_patient");
                break;
            case R.id.iv_check:
                // isAgree, which signUpValidation reads, decides the branch and is set together
                // with the icon in each branch.
                if (isAgree.equals("UnSelected")) {
                    clicked = false;
                    iv_check.setImageResource(R.drawable.right);
                    isAgree = "Selected";
                } else {
                    clicked = true;
                    iv_check.setImageResource(R.drawable.reminder);
                    isAgree = "UnSelected";
                }
                break;
        }
    }

    /**
     * Sends the full mobile number, the email and a fixed "Patient" role. For example, "+91"
     * followed by "9876543210" is sent as "+919876543210".
     */
    private void sendOTP() {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            JSONObject object = new JSONObject();
            try {
                object.put("mobile_no", selected_country_code + AppUtils.getText(etMobile));
                object.put("email", AppUtils.getText(etEmail));
                object.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("Otp----->", object.toString());
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().otpSendApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();

                        if (generalResponse.getCode() == 200) {
                            // On code 200 every form value goes out as an extra. PHONENUM is the
                            // number without the dial code, which travels separately as
                            // COUNTRY_CODE, and COUNTRY_ID is the literal "1".
                            Toast.makeText(RegisterActivity.this, generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(RegisterActivity.this, OTPActivity.class);
                            intent.putExtra("INTENT", "signup");
                            intent.putExtra("NAME", AppUtils.getText(etName));
                            intent.putExtra("EMAIL", AppUtils.getText(etEmail));
                            intent.putExtra("PHONENUM", AppUtils.getText(etMobile));
                            intent.putExtra("PASSWORD", AppUtils.getText(etPassword));
                            intent.putExtra("REFERENCE", AppUtils.getText(et_reference));
                            intent.putExtra("CONFIRMPASSWORD", AppUtils.getText(etConPass));
                            intent.putExtra("COUNTRY_ID", "1");
                            intent.putExtra("STATE_ID", strStateID);
                            intent.putExtra("CITY_ID", strCityID);
                            intent.putExtra("COUNTRY_CODE", selected_country_code);
                            intent.putExtra("COUNTRY_NAME", selected_country_code_name);
                            // Location values are saved before the next screen starts, so they are
                            // in preferences by the time OTPActivity runs.
                            sharedPreference();
                            startActivity(intent);
                            AppUtils.startFromRightToLeft(RegisterActivity.this);
                        } else if (generalResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), generalResponse.getMessage());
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

    /**
     * Writes the six location fields into the preferences singleton. Validation guarantees that
     * state and city were picked, but the country id and name are null unless the country spinner
     * moved past its placeholder.
     */
    private void sharedPreference() {
        MySharedPreferences mySharedPreferences = MySharedPreferences.getMySharedPreferences();
        mySharedPreferences.setCityId(strCityID);
        mySharedPreferences.setCity(strCityName);
        mySharedPreferences.setCountryId(mcountryid);
        mySharedPreferences.setCountry(strCountryName);
        mySharedPreferences.setStateId(strStateID);
        mySharedPreferences.setState(strStateName);

    }

    /**
     * Fetches a titled HTML document for the given slug and shows it in termsDialog. Unlike the
     * other callbacks, it has no separate branch for code 999.
     */
    private void privacy_termsApi(String terms) {

        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);

            JSONObject object = new JSONObject();
            try {
                object.put("slug", terms);
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(object.toString());
            Call<TermsResponse> call = RetrofitRestClient_Encryption.getInstance().getTermsApi(gsonObject);

            if (call == null) {
                return;
            }
            call.enqueue(new Callback<TermsResponse>() {
                @Override
                public void onResponse(Call<TermsResponse> call, Response<TermsResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        TermsResponse response1 = response.body();
                        if (response1.getCode() == 200) {
                            try {
                                termsDialog.txtTitle.setText(response1.getData().getTitle());
                                Spanned result;
                                // From API 24 the flag-taking fromHtml overload is used. Older
                                // versions fall back to the single-argument form, since the flag
                                // overload does not exist there.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                    result = Html.fromHtml(response1.getData().getContent(), Html.FROM_HTML_MODE_LEGACY);
                                } else {
                                    result = Html.fromHtml(response1.getData().getContent());
                                }
                                termsDialog.txtTerms.setText(result);
                                // LinkMovementMethod makes links in the HTML clickable and
                                // scrollable inside the dialog text.
                                termsDialog.txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
                                termsDialog.txtTerms.setLinkTextColor(Color.BLUE);
                                // Once content is present, the dialog can be dismissed with back
                                // or an outside touch. The OK listener is set again on every show.
                                termsDialog.setCancelable(true);
                                termsDialog.show();
                                termsDialog.btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        termsDialog.dismiss();
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showSnackBar(getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<TermsResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }

    }

    /**
     * Checks run in order, and the first failure shows its message and returns false. For example,
     * a valid email with mobile "98765" stops at the length check because 5 < 10.
     */
    private boolean signUpValidation() {
        if (TextUtils.isEmpty(AppUtils.getText(etName))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_name));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(etEmail))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_email));
            return false;
        } else if (!AppUtils.isEmailValid(AppUtils.getText(etEmail))) {
            showSnackBar(getActivity(), getString(R.string.please_enrer_valid_email));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(etMobile))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_mobile));
            return false;
        } else if (etMobile.length() < 10) {
            showSnackBar(getActivity(), getString(R.string.please_enter_mobile_max));
            return false;

        } else if (sp_state.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_enter_state));
            return false;
        } else if (sp_city.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_enter_city));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(etPassword))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_password));
            return false;
        } else if (etPassword.length() < 8) {
            showSnackBar(getActivity(), getString(R.string.please_enter_minimum_charracter));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(etConPass))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_confirm_password));
            return false;
        }  else if (!AppUtils.getText(etPassword).equals(AppUtils.getText(etConPass))) {
            showSnackBar(this, getString(R.string.password_not_match));
            return false;
        } else if (isAgree.equals("UnSelected")) {
            showSnackBar(this, getString(R.string.please_agree_terms));
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. After it, the login screen is started explicitly,
        // this activity is finished, and a left-to-right exit transition plays.
        super.onBackPressed();
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
        finish();
        AppUtils.finishFromLeftToRight(getActivity());
    }

    /**
     * Empty override, so pointer capture changes have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
