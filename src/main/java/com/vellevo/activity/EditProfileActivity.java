/*
 * Lets a patient edit their profile. On creation it fetches the stored profile through
 * RetrofitRestClient_Encryption and fills the form. It then chains country, state and city lookups
 * to fill three spinners and select the saved IDs. On submit, if the mobile number matches the one
 * in MySharedPreferences, it sends the update at once. Otherwise it requests an OTP and hands
 * every field to OTPActivity. A chain of permission checks leads to the camera or the gallery, and
 * the picked file path in picturePath is what editprofile later encodes as Base64. A successful
 * update is written to Firebase and to shared preferences, and then ProfileActivity opens.
 */
package com.vellevo.activity;

import android.Manifest;
import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.adaptor.CityListAdapter;
import com.vellevo.adaptor.CountryListAdapter;
import com.vellevo.adaptor.StateListAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.CityResponse;
import com.vellevo.model.CountryListResponse;
import com.vellevo.model.EditResponse;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.ProfileModel;
import com.vellevo.model.StateApiREsponse;
import com.vellevo.model.UserDetail;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.CameraPhoto;
import com.vellevo.util.ImageCompression;
import com.vellevo.util.MySharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends BaseActivity {
    /**
     * Log tag constant; the logging in this class uses literal tags instead.
     */
    private static final String TAG = "EditProfileActivity";


    /**
     * Request codes passed to ActivityCompat.requestPermissions by checkWritePermission and
     * checkStoragePermission; onRequestPermissionsResult forwards every result to EasyPermissions.
     */
    public final static int MY_PERMISSIONS_REQUEST_CAMERA = 150;
    public final static int MY_PERMISSIONS_REQUEST_STORAGE = 100;
    public final static int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 101;
    private final static int RC_CAMERA_PERM = 123;
    private final static int RC_WRITE_STORAGE_PERM = 124;
    private final static int RC_READ_STORAGE_PERM = 125;
    /**
     * Request code used by openCameraIntent when it starts the camera intent.
     */
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1888;


    @BindView(R.id.profile_image)
    CircularImageView profileImage;


    /**
     * picturePath holds the local path of the newly chosen photo, and an empty string means no new
     * photo, which editprofile checks by length. userChoosenTask is "Take Photo" or "Choose from
     * Library" and steers the permission chain once it is set in selectImage.
     */
    private String picturePath = "", userChoosenTask;
    /**
     * Request codes matched in onActivityResult: 2 is the camera capture from CaptureImage and 1
     * is the gallery pick from PickGalleryImage.
     */
    private int PICK_CAMERA_REQUEST = 2;
    private int PICK_IMAGE_REQUEST = 1;
    private CameraPhoto cameraPhoto;
    /**
     * Every compressed image path returned to onActivityResult is appended here, so picking twice
     * leaves two entries.
     */
    ArrayList<String> filePaths = new ArrayList<>();

    /**
     * Rows backing the three spinners. Spinner position p maps to list index p - 1 and position 0
     * counts as no choice, so each list is cleared and refilled whenever its lookup returns code
     * 200.
     */
    List<CountryListResponse.Datum> list_country = new ArrayList<>();
    List<StateApiREsponse.Datum> list_state = new ArrayList<>();
    List<CityResponse.Datum> list_city = new ArrayList<>();

    /**
     * Selected location IDs and names. The IDs are seeded from the loaded profile and updated by
     * the spinner listeners. They are sent as country, state and city in editprofile and as extras
     * to OTPActivity.
     */
    public String strCountryID = "";
    public String strCountryName = "";
    public String strStateID = "";
    public String strStateName = "";
    public String strCityID = "";
    public String strCityName = "";
    /**
     * Dialling code with plus sign and country name code. They start with these defaults and are
     * replaced by the profile response or by the picker's change listener. encodedImage keeps the
     * last Base64 photo built in editprofile.
     */
    String selected_country_code = "+91", selected_country_code_name = "IN", encodedImage;

    /**
     * Flags read from the launching intent's extras, defaulting to false when absent.
     */
    boolean countryflag;
    boolean stateflag;
    boolean cityflag;

    /**
     * Dialog shown from the right header icon; openCameraIntent also dismisses it.
     */
    TockenDialog dialog;


    @BindView(R.id.tv_contact)
    AppCompatTextView tvContact;
    @BindView(R.id.edtName)
    AppCompatEditText edtName;
    @BindView(R.id.edtEmail)
    AppCompatEditText edtEmail;
    @BindView(R.id.edtMobile)
    AppCompatEditText edtMobile;
    @BindView(R.id.edtAddress)
    AppCompatEditText edtAddress;

    @BindView(R.id.txtCounter)
    AppCompatTextView txtCounter;

    @BindView(R.id.spnCountry)
    AppCompatSpinner spnCountry;
    @BindView(R.id.spnState)
    AppCompatSpinner spnState;
    @BindView(R.id.spnCity)
    AppCompatSpinner spnCity;

    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;

    @BindView(R.id.countrypicker)
    CountryCodePicker countrypicker;

    @BindView(R.id.ivBackArrow)
    AppCompatImageView ivBackArrow;

    @BindView(R.id.txtAddress)
    AppCompatTextView txtAddress;

    /**
     * Root reference of the default Firebase Realtime Database, where editprofile writes the user
     * record.
     */
    DatabaseReference reference;


    @BindView(R.id.txtMobile)
    AppCompatTextView txtMobile;
    @BindView(R.id.txtEmail)
    AppCompatTextView txtEmail;

    @BindView(R.id.txtEndCounter)
    AppCompatTextView txtEndCounter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Binding must happen before initview, because initview and the listeners touch the
        // @BindView fields.
        ButterKnife.bind(this);
        initview();

        // The picker cannot be opened by the user, so its country changes only through
        // setCountryForPhoneCode in setUserData.
        countrypicker.setCcpClickable(false);
        // Keeps selected_country_code and selected_country_code_name in step with the picker
        // whenever its country changes.
        countrypicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                selected_country_code = countrypicker.getSelectedCountryCodeWithPlus();
                selected_country_code_name = countrypicker.getSelectedCountryNameCode();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initview() {
        txtHeaderTitle.setText(getResources().getString(R.string.edit_Profile));
        reference = FirebaseDatabase.getInstance().getReference();

        // Read with a default of false, so a launch without these extras leaves all three flags
        // false.
        countryflag = getIntent().getBooleanExtra("countryflag", false);
        stateflag = getIntent().getBooleanExtra("stateflag", false);
        cityflag = getIntent().getBooleanExtra("cityflag", false);
        dialog = new TockenDialog(EditProfileActivity.this);

        // Only onTextChanged does work: it mirrors the address length into txtCounter.
        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the field's current length rather than the callback arguments, so typing
                // the 42nd character shows "42".
                String strLength = String.valueOf(edtAddress.length());
                txtCounter.setText(strLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Choosing a country records its ID and name and reloads states for it. stateApi then
        // reloads cities, so the lower spinners follow the new country.
        spnCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped as no choice. For example, position 3 reads
                // list_country.get(2).
                if (position > 0) {
                    CountryListResponse.Datum items = list_country.get(position - 1);
                    strCountryID = String.valueOf(items.getId());
                    strCountryName = items.getName();

                    stateApi(strCountryID);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing a state records it and loads that state's cities under the current
        // strCountryID. Any exception from the lookup or call is swallowed.
        spnState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    try {
                        // Same offset as the country spinner: position p reads list_state entry p
                        // - 1.
                        StateApiREsponse.Datum items = list_state.get(position - 1);
                        strStateID = String.valueOf(items.getId());
                        strStateName = items.getName();
                        cityApi(strCountryID, strStateID);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Choosing a city only records its ID and name; no further lookup follows.
        spnCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {

                    try {
                        CityResponse.Datum items = list_city.get(position - 1);
                        strCityID = String.valueOf(items.getId());
                        strCityName = items.getName();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Starts the load chain: profile, then countries, then states, then cities.
        getProfileApi();

    }

    /**
     * Posts the stored user ID, access token and device ID with role "Patient". On code 200 it
     * fills the form and then calls countryApi, so the location lookups run only after
     * strCountryID, strStateID and strCityID hold the profile's values. Code 999 shows the
     * unauthorised message and logs out.
     */
    private void getProfileApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(EditProfileActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                // The patient ID is stringified because the payload sends every value as text.
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("role", "Patient");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The payload is built with org.json and reparsed into a Gson JsonObject, because the
            // REST client's methods take the Gson type.
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<ProfileModel> call = RetrofitRestClient_Encryption.getInstance().getProfile(gsonObject);
            // When the client hands back no call, nothing is enqueued and the method ends.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    hideProgressDialog();
                    // A non-2xx HTTP status shows the response message. A 2xx body carries its own
                    // code, which is checked next.
                    if (response.isSuccessful()) {
                        ProfileModel profileModel = response.body();
                        // requireNonNull throws on a null body instead of skipping it.
                        if (Objects.requireNonNull(profileModel).getCode() == 200) {
                            // The country code fields are set before setUserData, because
                            // setUserData parses selected_country_code to move the picker.
                            selected_country_code = profileModel.getData().getCountry_code();
                            selected_country_code_name = profileModel.getData().getCountry_code_name();
                            setUserData(profileModel.getData());
                            // The progress dialog is already hidden here; the location lookups run
                            // without showing it again.
                            countryApi();
                        } else if (Objects.requireNonNull(profileModel).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                    } else {
                        showSnackBar(EditProfileActivity.this.getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Maps a Retrofit failure to a snackbar: socket timeout, network error and authenticator error
     * each get their own message, and anything else gets the generic one. Exceptions raised while
     * showing the message are swallowed.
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
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills the form from the profile and puts the cursor at the end of the name. It copies the
     * three location IDs for the spinner lookups, moves the picker to the dialling code and loads
     * the photo. One try block covers every step, so an exception stops the remaining steps
     * silently.
     */
    private void setUserData(ProfileModel.Data data) {
        try {
            edtName.setText(data.getName());
            edtName.requestFocus();
            edtName.setSelection(edtName.getText().length());
            edtEmail.setText(data.getEmail());
            edtMobile.setText(data.getPhone());
            edtAddress.setText(data.getAddress());

            strCountryID = data.getCountryId();
            strStateID = data.getStateId();
            strCityID = data.getCityId();

            // Integer.parseInt accepts a leading plus sign, so "+44" becomes 44. A non-numeric
            // code throws, and the photo load below is then skipped.
            countrypicker.setCountryForPhoneCode(Integer.parseInt(selected_country_code));

            Glide.with(EditProfileActivity.this).load(data.getImage()).into(profileImage);
        } catch (Exception e) {
        }
    }

    /**
     * One handler for four views: submit, back arrow, right header icon and photo edit button.
     */
    @OnClick({R.id.btnSubmit, R.id.ivBackArrow, R.id.ivRight, R.id.img_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (editProfileValidation()) {
                    // An unchanged mobile number, compared case-insensitively with the one in
                    // shared preferences, goes straight to the update. A changed number first
                    // needs OTP confirmation, and the OTP screen receives the form values instead
                    // of this screen submitting them.
                    if (AppUtils.getText(edtMobile).equalsIgnoreCase(MySharedPreferences.getMySharedPreferences().getMobile_No())) {
                        editprofile();
                    } else {
                        sendOTP();
                    }
                }
                break;
            // Finishes first, then applies the left-to-right exit transition.
            case R.id.ivBackArrow:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.img_edit:
                selectImage();
                break;
            case R.id.ivRight:
                dialog.show();
                break;
        }
    }

    /**
     * The default back handling already finishes the activity; the extra finish() call has no
     * further effect.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Requests an OTP for the new number, sending the dialling code joined to the entered digits.
     * On code 200 it opens OTPActivity with every form field, the location IDs, the country code
     * fields and the photo path as extras. Code 999 logs out, and any other code shows the server
     * message.
     */
    private void sendOTP() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(EditProfileActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                // Joined without a separator: code "+12" and digits "3456789012" give
                // "+123456789012".
                jsonObject.put("mobile_no", selected_country_code + AppUtils.getText(edtMobile));
                jsonObject.put("role", "Patient");
                jsonObject.put("email", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("Edit_Otp-->>", jsonObject.toString());
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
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
                        if (Objects.requireNonNull(generalResponse).getCode() == 200) {
                            Toast.makeText(EditProfileActivity.this, generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            // PROFILE_PIC carries the file path in picturePath, not Base64 data,
                            // so the receiving screen gets the path or an empty string.
                            startActivity(new Intent(EditProfileActivity.this, OTPActivity.class)
                                    .putExtra("NAME", AppUtils.getText(edtName))
                                    .putExtra("EMAIL", AppUtils.getText(edtEmail))
                                    .putExtra("PHONENUM", AppUtils.getText(edtMobile))
                                    .putExtra("Address", AppUtils.getText(edtAddress))
                                    .putExtra("INTENT", "EDITPROFILE")
                                    .putExtra("COUNTRY_ID", strCountryID)
                                    .putExtra("STATE_ID", strStateID)
                                    .putExtra("PROFILE_PIC", picturePath)
                                    .putExtra("COUNTRY_CODE", selected_country_code)
                                    .putExtra("COUNTRY_NAME", selected_country_code_name)
                                    .putExtra("CITY_ID", strCityID));
                            AppUtils.startFromRightToLeft(EditProfileActivity.this);

                        } else if (Objects.requireNonNull(generalResponse).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(EditProfileActivity.this.getActivity(), generalResponse.getMessage());
                        }
                    } else {
                        showSnackBar(EditProfileActivity.this.getActivity(), response.message());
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
     * Builds the update payload from the form, the location IDs, the country code fields and the
     * stored session values, and adds the photo only when one was picked. On code 200 it mirrors
     * the user into Firebase and shared preferences, then replaces this screen with
     * ProfileActivity. Code 999 logs out, and other codes show the message.
     */
    private void editprofile() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(EditProfileActivity.this);
            try {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Concatenating with an empty string turns the numeric patient ID into text,
                    // as in getProfileApi.
                    jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                    jsonObject.put("role", "Patient");
                    jsonObject.put("email", AppUtils.getText(edtEmail));
                    jsonObject.put("name", AppUtils.getText(edtName));
                    jsonObject.put("city", strCityID);
                    jsonObject.put("phone", AppUtils.getText(edtMobile));
                    jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                    jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                    jsonObject.put("clinic_name", "");
                    jsonObject.put("expertise", "");
                    jsonObject.put("state", strStateID);
                    jsonObject.put("country", strCountryID);
                    jsonObject.put("language", "English");
                    jsonObject.put("address", AppUtils.getText(edtAddress));
                    jsonObject.put("country_code", selected_country_code);
                    jsonObject.put("country_code_name", selected_country_code_name);

                    // The photo is read back from disk, re-encoded as JPEG at quality 100 and sent
                    // as Base64. Android's DEFAULT flag wraps the output into lines.
                    if (picturePath.length() > 0) {
                        Bitmap bm = BitmapFactory.decodeFile(picturePath);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] byteArrayImage = baos.toByteArray();
                        // Kept in the encodedImage field as well as placed in the payload.
                        encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                        jsonObject.put("profile_photo", "" + encodedImage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                JsonParser jsonParser = new JsonParser();
                JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
                // Any exception thrown while building the payload, including the bitmap steps,
                // lands in the outer catch below, and no request is enqueued then.
                Call<EditResponse> call = RetrofitRestClient_Encryption.getInstance().getUpdateProfile(gsonObject);
                if (call == null) {
                    return;
                }

                call.enqueue(new Callback<EditResponse>() {
                    @Override
                    public void onResponse(Call<EditResponse> call, Response<EditResponse> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            EditResponse editResponse = response.body();
                            if (Objects.requireNonNull(editResponse).getCode() == 200) {
                                Toast.makeText(EditProfileActivity.this, editResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                // The values sent to Firebase come from the server's reply, not
                                // from the form, so any normalisation the server applies is what
                                // gets stored.
                                String user_id = String.valueOf(editResponse.getData().getId());
                                String user_name = editResponse.getData().getName();
                                String user_email = editResponse.getData().getEmail();
                                String user_no = editResponse.getData().getPhone();
                                String user_pic = editResponse.getData().getImage();
                                // The current Firebase Instance ID token is stored with the user
                                // so the record carries this device's token.
                                String user_token = FirebaseInstanceId.getInstance().getToken();


                                UserDetail userDetail = new UserDetail(user_id, user_name, user_email, user_no, user_pic, user_token, "online", "android");
                                // Written under Mycare with a "PT" prefix on the user ID, so user
                                // 57 lands at Mycare/PT57. The status is set to "online" and the
                                // platform to "android".
                                reference.child("Mycare").child("PT" + editResponse.getData().getId()).setValue(userDetail);

                                // Local preferences are updated before the screen changes, so
                                // ProfileActivity reads the new values.
                                setUpdateUserData(editResponse.getData());
                                finish();
                                startActivity(new Intent(EditProfileActivity.this, ProfileActivity.class));
                                AppUtils.finishFromLeftToRight(EditProfileActivity.this);
                            } else if (Objects.requireNonNull(editResponse).getCode() == 999) {
                                Toast.makeText(EditProfileActivity.this.getActivity(), EditProfileActivity.this.getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                hideProgressDialog();
                                showSnackBar(EditProfileActivity.this.getActivity(), editResponse.getMessage());
                            }
                        } else {
                            hideProgressDialog();
                            showSnackBar(EditProfileActivity.this.getActivity(), response.message());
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
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Fetches the country list with the device ID and access token. On code 200 it refills
     * list_country and the spinner, selects the profile's country and then loads states. Every
     * exception inside the successful branch is swallowed, so a bad body ends the chain quietly.
     */
    private void countryApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<CountryListResponse> call = RetrofitRestClient_Encryption.getInstance().getCountryList(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<CountryListResponse>() {
                @Override
                public void onResponse(Call<CountryListResponse> call, Response<CountryListResponse> response) {
                    if (response.isSuccessful()) {
                        try {
                            CountryListResponse countryListResponse = response.body();
                            if (Objects.requireNonNull(countryListResponse).getCode() == 200) {
                                // Clear then addAll keeps the index mapping p - 1 correct against
                                // the adapter built from the same data.
                                list_country.clear();
                                list_country.addAll(countryListResponse.getData());

                                spnCountry.setAdapter(new CountryListAdapter(EditProfileActivity.this.getActivity(), countryListResponse.getData()));

                                // Selection uses the ID from the profile, set before countryApi
                                // ran.
                                getSelectioncountry(list_country, strCountryID);

                                // For "Google" logins, the ID passed on becomes the first
                                // country's. The spinner selection made just above is not changed,
                                // and an empty list throws into the swallowed catch.
                                if (MySharedPreferences.getMySharedPreferences().getLogin_type().equalsIgnoreCase("Google"))
                                    strCountryID = String.valueOf(list_country.get(0).getId());
                                stateApi(strCountryID);
                            } else if (Objects.requireNonNull(countryListResponse).getCode() == 999) {
                                Toast.makeText(EditProfileActivity.this.getActivity(), EditProfileActivity.this.getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        // The dialog is hidden here in case it is still showing, since this lookup
                        // never shows it.
                        hideProgressDialog();
                        showSnackBar(EditProfileActivity.this.getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<CountryListResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });

        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Linear search comparing each row's ID, as a string, with the wanted ID. For IDs [4, 7, 9]
     * and "7", the match at index 1 selects position 2. With no match the selection stays where it
     * was.
     */
    private void getSelectioncountry(List<CountryListResponse.Datum> list_country, String strCountryID) {
        for (int i = 0; i < list_country.size(); i++) {
            if (String.valueOf(list_country.get(i).getId()).equals(strCountryID)) {
                spnCountry.setSelection(i + 1);
                break;
            }
        }
    }

    /**
     * Fetches states for the given country and refills list_state and the state spinner. It
     * selects strStateID and then loads cities for the same country. The Country_ID argument, not
     * the field, is passed on to cityApi.
     */
    private void stateApi(final String Country_ID) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("country_id", Country_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<StateApiREsponse> call = RetrofitRestClient_Encryption.getInstance().getStateApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<StateApiREsponse>() {
                @Override
                public void onResponse(Call<StateApiREsponse> call, Response<StateApiREsponse> response) {
                    if (response.isSuccessful()) {
                        StateApiREsponse stateApiREsponse = response.body();
                        if (Objects.requireNonNull(stateApiREsponse).getCode() == 200) {
                            list_state.clear();
                            list_state.addAll(stateApiREsponse.getData());

                            spnState.setAdapter(new StateListAdapter(EditProfileActivity.this.getActivity(), stateApiREsponse.getData()));
                            // Selects the state saved from the profile or chosen earlier.
                            getSelectionstate(list_state, strStateID);


                            // Same "Google" rule as for countries: the state ID passed on is
                            // replaced by the first state's ID.
                            if (MySharedPreferences.getMySharedPreferences().getLogin_type().equalsIgnoreCase("Google"))
                                strStateID = String.valueOf(list_state.get(0).getId());

                            // Loads cities with the state ID as it stands after the optional
                            // replacement above.
                            cityApi(Country_ID, strStateID);
                        } else if (Objects.requireNonNull(stateApiREsponse).getCode() == 999) {
                            Toast.makeText(EditProfileActivity.this.getActivity(), EditProfileActivity.this.getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                    } else {
                        hideProgressDialog();
                        showSnackBar(EditProfileActivity.this.getActivity(), response.message());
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

    private void getSelectionstate(List<StateApiREsponse.Datum> list_state, String strStateID) {
        for (int i = 0; i < list_state.size(); i++) {
            if (String.valueOf(list_state.get(i).getId()).equals(strStateID)) {
                spnState.setSelection(i + 1);
                break;
            }
        }
    }

    /**
     * Fetches cities for a country and state, refills list_city and its spinner, and selects
     * strCityID. This is the last link of the chain, so it hides the progress dialog on every
     * response.
     */
    private void cityApi(final String Country_ID, final String state_id) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state_id", state_id);
                jsonObject.put("country_id", Country_ID);
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());

            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<CityResponse> call = RetrofitRestClient_Encryption.getInstance().getcityApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<CityResponse>() {
                @Override
                public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        CityResponse cityListResponse = response.body();
                        if (Objects.requireNonNull(cityListResponse).getCode() == 200) {
                            list_city.clear();
                            list_city.addAll(cityListResponse.getData());

                            spnCity.setAdapter(new CityListAdapter(EditProfileActivity.this.getActivity(), cityListResponse.getData()));
                            // No lookup follows; only strCityID may still change below.
                            getSelectionCity(list_city, strCityID);


                            // For "Google" logins the stored city ID becomes the first city's, and
                            // editprofile sends that ID.
                            if (MySharedPreferences.getMySharedPreferences().getLogin_type().equalsIgnoreCase("Google"))
                                strCityID = String.valueOf(list_city.get(0).getId());

                        } else if (Objects.requireNonNull(cityListResponse).getCode() == 999) {
                            Toast.makeText(EditProfileActivity.this.getActivity(), EditProfileActivity.this.getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                    } else {
                        hideProgressDialog();
                        showSnackBar(EditProfileActivity.this.getActivity(), response.message());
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
     * Same search as for countries and states: match at index i selects spinner position i + 1,
     * and no match leaves the selection alone.
     */
    private void getSelectionCity(List<CityResponse.Datum> list_city, String strCityID) {
        for (int i = 0; i < list_city.size(); i++) {
            if (String.valueOf(list_city.get(i).getId()).equals(strCityID)) {
                spnCity.setSelection(i + 1);
                break;
            }
        }
    }

    /**
     * Copies the server's updated user into shared preferences: ID, name, email, phone, city and
     * state names and IDs, country, address and image URL. Later screens and the mobile-number
     * check in onViewClicked read these values.
     */
    private void setUpdateUserData(EditResponse.Data data) {
        MySharedPreferences sharedPreferences = MySharedPreferences.getMySharedPreferences();
        sharedPreferences.setPatientID(data.getId());
        sharedPreferences.setPatientName(data.getName());
        sharedPreferences.setEmail(data.getEmail());
        sharedPreferences.setMobile_No(data.getPhone());

        sharedPreferences.setCity(data.getCity());
        sharedPreferences.setCityId(data.getCityId());

        sharedPreferences.setStateId(data.getStateId());
        sharedPreferences.setState(data.getState());

        sharedPreferences.setCountry(data.getCountry());
        sharedPreferences.setAddress(data.getAddress());
        sharedPreferences.setUserProfilePic(data.getImage());
    }

    /**
     * Checks fields in a fixed order and shows only the first failure: name, email present, email
     * format, state chosen, city chosen, mobile present, mobile length, address. It returns true
     * only when all pass.
     */
    private boolean editProfileValidation() {
        if (TextUtils.isEmpty(AppUtils.getText(edtName))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_name));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(edtEmail))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_email));
            return false;
        } else if (!AppUtils.isEmailValid(AppUtils.getText(edtEmail))) {
            showSnackBar(getActivity(), getString(R.string.please_enrer_valid_email));
            return false;
        } else if (spnState.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_enter_state));
            return false;
        } else if (spnCity.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_enter_city));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(edtMobile))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_mobile));
            return false;
        } else if (edtMobile.length() < 10) {
            showSnackBar(getActivity(), getString(R.string.please_enter_mobile_max));
            return false;
        } else if (TextUtils.isEmpty(AppUtils.getText(edtAddress))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_address));
            return false;
        }
        return true;
    }

    /**
     * Offers take photo, choose from library or cancel. On API 23 and up, the choice is stored in
     * userChoosenTask and the permission chain starts at callWrite. Older versions open the camera
     * or gallery directly, because their permissions are granted at install time.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_library), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditProfileActivity.this);
        builder.setTitle(getString(R.string.add_photo));
        // Compares the tapped label with the localised strings, so the labels must stay distinct.
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(getString(R.string.take_photo))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    userChoosenTask = "Take Photo";
                    callWrite();
                } else CaptureImage();

            } else if (items[item].equals(getString(R.string.choose_library))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    userChoosenTask = "Choose from Library";
                    callWrite();
                } else {
                    PickGalleryImage();
                }
            } else if (items[item].equals(getString(R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Uses a fresh CameraPhoto each time. onActivityResult reads the photo path from this same
     * instance, so it must not be replaced before the result returns.
     */
    private void CaptureImage() {
        cameraPhoto = new CameraPhoto(getActivity());
        try {
            startActivityForResult(cameraPhoto.takePhotoIntent(), PICK_CAMERA_REQUEST);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * First link of the permission chain: with write storage granted it moves to callRead, and
     * otherwise it asks. When the grant arrives, EasyPermissions calls this method again through
     * the RC_WRITE_STORAGE_PERM annotation.
     */
    @AfterPermissionGranted(RC_WRITE_STORAGE_PERM)
    private void callWrite() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callRead();
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_WRITE_STORAGE_PERM, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .setRationale(R.string.rationale_call)
                            .setPositiveButtonText(getString(R.string.ok))
                            .setNegativeButtonText(getString(R.string.cancel))
                            .build());
        }
    }

    /**
     * Second link: with read storage granted it branches on userChoosenTask, to the camera check
     * for "Take Photo" or the gallery for "Choose from Library". An unset userChoosenTask would
     * throw in the switch, which is why selectImage sets it first.
     */
    @AfterPermissionGranted(RC_READ_STORAGE_PERM)
    private void callRead() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            switch (userChoosenTask) {
                case "Take Photo":
                    callCamera();
                    break;
                case "Choose from Library":
                    PickGalleryImage();
                    break;
            }
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_READ_STORAGE_PERM, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .setRationale(R.string.rationale_call)
                            .setPositiveButtonText(getString(R.string.ok))
                            .setNegativeButtonText(getString(R.string.cancel))
                            .build());
        }
    }

    /**
     * Last link for taking a photo: with camera permission it starts CaptureImage, and otherwise
     * it asks and re-enters here on grant.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    private void callCamera() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {

            switch (userChoosenTask) {
                case "Take Photo":
                    CaptureImage();
                    break;

            }

        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_CAMERA_PERM, Manifest.permission.CAMERA)
                            .setRationale(R.string.rationale_call)
                            .setPositiveButtonText(getString(R.string.ok))
                            .setNegativeButtonText(getString(R.string.cancel))
                            .build());
        }
    }

    /**
     * Requests camera, read and write storage together through Dexter. Once Dexter finishes
     * checking, it starts the camera with CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE without inspecting
     * the report. A rationale prompt simply continues the request.
     */
    private void openCameraIntent() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        cameraPhoto = new CameraPhoto(EditProfileActivity.this);
                        try {
                            startActivityForResult(cameraPhoto.takePhotoIntent(), CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
        // Dismisses the TockenDialog held in the dialog field, right after Dexter's check begins.
        dialog.dismiss();
    }

    /**
     * Creates an empty JPEG file in the app's external Pictures directory and records its path in
     * picturePath as a side effect.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        // Returns null if external storage is not available, and createTempFile then falls back to
        // the system temp directory.
        File storageDir = EditProfileActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a generated part between the prefix and ".jpg", so names from the
        // same second do not collide.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        picturePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Opens the system picker over external images; the result returns with PICK_IMAGE_REQUEST.
     */
    private void PickGalleryImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    /**
     * Requests write storage if it is missing and returns false. If it is held, it moves on to
     * checkStoragePermission and returns true. Both rationale branches issue the same request.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkWritePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
            }
            return false;
        } else {
            checkStoragePermission();
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Camera result: the photo is added to the gallery, its path is taken from the same
        // CameraPhoto, and then it is compressed. picturePath ends up holding the compressed
        // file's path, which editprofile encodes.
        if (requestCode == PICK_CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            cameraPhoto.addToGallery();
            picturePath = cameraPhoto.getPhotoPath();
            picturePath = ImageCompression.compressImage(picturePath);
            filePaths.add(picturePath);
            Glide.with(Objects.requireNonNull(getActivity())).load(picturePath).into(profileImage);
        } else if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            // Gallery result: only accepted with RESULT_OK and a non-null data URI.
            Uri _uri = intent.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            // Resolves the content URI to a file path through MediaStore's DATA column.
            // requireNonNull throws if the provider returns no cursor.
            Cursor cursor = Objects.requireNonNull(getActivity()).getContentResolver().query(_uri, filePath, null, null, null);
            Objects.requireNonNull(cursor);
            cursor.moveToFirst();
            // Reads the first row's path. ImageCompression then returns the path that becomes
            // picturePath.
            picturePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
            picturePath = ImageCompression.compressImage(picturePath);
            filePaths.add(picturePath);
            cursor.close();
            Glide.with(getActivity()).load(picturePath).into(profileImage);

        }
    }

    /**
     * Requests read storage if it is missing and returns false. Otherwise it acts on
     * userChoosenTask: "Take Photo" goes through openCameraIntent and "Choose from Library" opens
     * the gallery, and then it returns true.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat
                    .shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_STORAGE);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_STORAGE);
            }
            return false;
        } else {
            switch (userChoosenTask) {
                case "Take Photo":
                    openCameraIntent();
                    break;
                case "Choose from Library":
                    PickGalleryImage();
                    break;
            }
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
