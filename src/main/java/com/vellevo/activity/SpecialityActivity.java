/*
 * Shows a list of medical specialities fetched from a server, in one of two modes set by whether
 * the launching intent carries a FLAG extra: with it, the list is a given hospital's specialities,
 * and without it, specialities for the "Individual" type, optionally filtered by search text. Each
 * loader builds a JSON body from the stored patient id, device id and access token, converts it to
 * a Gson object and enqueues a Retrofit call whose callback fills the shared list and rebuilds the
 * adapter. Loaders only append, so search, pull-to-refresh and try-again clear the list before
 * reloading. Tapping a row opens a doctor screen for that expertise, passing hospital extras or
 * city extras depending on the mode.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.SpecialityAdapter;
import com.vellevo.model.SpecialityResponse;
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

public class SpecialityActivity extends BaseActivity {

    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.txt_city)
    AppCompatTextView txtCity;
    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.txt_no_data)
    AppCompatTextView txtNoData;
    @BindView(R.id.txt_try_again)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.lstSpecialities)
    RecyclerView lstSpecialities;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.llView)
    LinearLayout llView;
    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.mycareid)
    AppCompatTextView mycareid;
    /**
     * Shared result list for every loader and passed to each new adapter; loaders append with
     * addAll, so every reload path clears it first to avoid duplicate rows.
     */
    ArrayList<SpecialityResponse.Datum> list = new ArrayList<>();
    /**
     * Stays null until the first response with code 200 builds it, which is why each clear is
     * followed by a null check before notifyDataSetChanged.
     */
    SpecialityAdapter adapter;
    /**
     * Read with a default of 0, so a launch without a CITY_ID extra carries 0 on to the doctor
     * listing.
     */
    int city_id;
    String city_name;
    /**
     * Hospital details taken from the intent and forwarded to the hospital doctor screen; each is
     * null when its extra is absent.
     */
    String hospital_id, hosptal_name,hospital_address,hospital_email,hospital_contact;
    /**
     * Mode switch: only its null-ness is tested, never its content, and it is not reassigned after
     * initView, so the mode is fixed for the life of the screen.
     */
    String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speciality);
        // Binding must follow setContentView so the annotated views exist; every later use of the
        // bound fields depends on it.
        ButterKnife.bind(this);
        // llView starts hidden and no method in this class makes it visible again.
        llView.setVisibility(View.GONE);
        // Reads the intent, starts the first load and wires the listeners; it relies on the views
        // bound just above.
        initView();
    }

    private void initView() {

        txtHeaderTitle.setText(getResources().getString(R.string.select_speciality));

        /** Getting to previous intent data*/
        Intent intent = getIntent();
        // getIntExtra returns the default 0 when the extra is missing; the string extras below
        // return null instead.
        city_id = intent.getIntExtra("CITY_ID", 0);
        city_name = intent.getStringExtra("CITY_NAME");
        flag = intent.getStringExtra("FLAG");
        hospital_id = intent.getStringExtra("HOSPITAL_ID");
        hosptal_name = intent.getStringExtra("HOSPITAL_NAME");
        hospital_address = intent.getStringExtra("HOSPITAL_ADDRESS");
        hospital_email = intent.getStringExtra("HOSPITAL_EMAIL");
        // The key is spelled HOSPITAL_CONATACT and must match the sender's key character for
        // character, or the contact stays null.
        hospital_contact = intent.getStringExtra("HOSPITAL_CONATACT");
        // With no CITY_NAME extra this sets null text, which a TextView shows as empty.
        txtCity.setText(city_name);

        /** Getting Speciality list of the hospital*/
        if (flag != null) {
            // In hospital mode the care-id button is hidden, so its click case in onViewClicked
            // can only fire in individual mode.
            mycareid.setVisibility(View.GONE);
            // First load of the screen; the list is still empty here, so no clear is needed before
            // it.
            hospitalApi();
        } else {

            /** Getting Speciality list through city name*/
            specialityApi();
        }

        /** Set speciality search view */
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, while
                // returning false for other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    /** calling search api for speciality  */
                    AppUtils.hideSoftKeyboard(SpecialityActivity.this);
                    // Cleared before the search because the loaders append; without this the
                    // search results would follow the old rows.
                    list.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    // Hospital mode has no separate search loader in this path: hospitalApi
                    // already sends the search box text as speciality_search, so it serves as the
                    // search.
                    if (flag != null) {
                        hospitalApi();
                    }
                    else {
                        SearchSpeciality();
                    }
                    return true;
                }
                return false;
            }
        });

        /** Refreshing list in pull to refresh case*/
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Stale no-data and try-again messages from an earlier load are hidden before
                // reloading.
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // Emptying the search box matters in hospital mode, where hospitalApi sends the
                // box text; an empty string asks for the unfiltered hospital list.
                searchview.setText("");
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                // The spinner is stopped at once, because each loader shows its own progress
                // dialog while the request runs.
                swipeRefreshLayout.setRefreshing(false);
                if (flag != null) {
                    hospitalApi();
                } else {
                    specialityApi();
                }
            }
        });
    }

    /**
     * Searching Hospital speciality list api calling
     */
    private void SearchhospitalApi() {

        // When offline, no request is made and the else branch shows the network message together
        // with the try-again link.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(SpecialityActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstSpecialities.setVisibility(View.VISIBLE);

            JSONObject object = new JSONObject();
            try {
                // Concatenating with "" turns each value into a string; a null value becomes the
                // text "null".
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // The body differs from SearchSpeciality's only in the type "Hospital" and the
                // added hospital_id, and both go to the same getSpecialityApi endpoint.
                object.put("accosited_type", "Hospital");
                // When the HOSPITAL_ID extra was absent, hospital_id is null and the request
                // carries the four characters "null".
                object.put("hospital_id", "" + hospital_id);
                object.put("speciality_search", AppUtils.getText(searchview));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The org.json object is re-parsed from its text into a Gson JsonObject, because the
            // Retrofit client method takes the Gson type.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());

            Call<SpecialityResponse> call = RetrofitRestClient_Encryption.getInstance().getSpecialityApi(gsonObject);
            // If the client gives no call, the method returns without sending anything.
            if (call == null) return;

            call.enqueue(new Callback<SpecialityResponse>() {
                @Override
                public void onResponse(Call<SpecialityResponse> call, Response<SpecialityResponse> response) {
                    // The progress dialog is hidden first, so it closes on every response branch
                    // below.
                    hideProgressDialog();

                    if (response.isSuccessful()) {
                        SpecialityResponse body = response.body();
                        // A missing body makes this throw NullPointerException, which ends the
                        // callback before any list or message update.
                        Objects.requireNonNull(body);
                        // Code 200 in the body fills the list, 999 shows the unauthorized message
                        // and logs out, and any other code shows the server's message in place of
                        // the list.
                        if (body.getCode() == 200) {

                            // Results are appended, not replaced; the callers' earlier clear is
                            // what keeps one copy of each row.
                            list.addAll(body.getData());
                            // A new layout manager and adapter are set on every successful load
                            // rather than reusing the existing ones.
                            lstSpecialities.setLayoutManager(new LinearLayoutManager(SpecialityActivity.this));
                            adapter = new SpecialityAdapter(SpecialityActivity.this, list);
                            lstSpecialities.setAdapter(adapter);

                            // The click position pos indexes into the same list, so the row tapped
                            // maps to list.get(pos).
                            adapter.setOnItemClickLister(new SpecialityAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int pos) {

                                    // The mode is checked at click time; hospital mode opens the
                                    // hospital doctor screen with the hospital name, address and
                                    // id.
                                    if (flag != null) {
                                        Intent intent = new Intent(SpecialityActivity.this, DoctorsHospitalsActivity.class);
                                        intent.putExtra("EXPERTISE", list.get(pos).getDrExpertise());
                                        intent.putExtra("HOSPITAL_NAME", hosptal_name);
                                        intent.putExtra("HOSPITAL_ADDRESS", hospital_address);
                                        intent.putExtra("HOSPITAL_ID", hospital_id);
                                        startActivity(intent);
                                        AppUtils.startFromRightToLeft(SpecialityActivity.this);
                                    } else {
                                        // Individual mode opens the doctor listing with the city
                                        // name and id that arrived with this screen, for example
                                        // city id 0 when none was given.
                                        Intent intent = new Intent(SpecialityActivity.this, DoctorsListingActivity.class);
                                        intent.putExtra("EXPERTISE", list.get(pos).getDrExpertise());
                                        intent.putExtra("CITY_NAME", city_name);
                                        intent.putExtra("CITY_ID", city_id);
                                        startActivity(intent);
                                        AppUtils.startFromRightToLeft(SpecialityActivity.this);
                                    }
                                }
                            });
                        }
                        else if (body.getCode() == 999) {
                            // After the message is shown, logout() runs and nothing further is
                            // updated on this screen.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                        else {

                            /** displayed no data text */
                            lstSpecialities.setVisibility(View.GONE);
                            // The server's message replaces the list as the empty-state text.
                            txtNoData.setText(body.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For a non-2xx HTTP status, the snackbar shows the HTTP reason phrase,
                        // and the list stays visible with whatever rows it already had.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<SpecialityResponse> call, Throwable error) {
                    hideProgressDialog();

                    // On a transport failure the list is hidden and try-again is offered;
                    // getMethodFailure picks the snackbar text from the error type.
                    lstSpecialities.setVisibility(View.GONE);
                    txtTryAgain.setVisibility(View.VISIBLE);
                    getMethodFailure(error);
                }
            });
        } else {

            /**Getting network error*/
            lstSpecialities.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Getting Hospital speciality list api calling
     */
    private void hospitalApi() {

        // Same online check and offline branch as the other loaders.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(SpecialityActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstSpecialities.setVisibility(View.VISIBLE);

            JSONObject object = new JSONObject();
            try {
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // Unlike the individual loaders, this body sends no accosited_type; the hospital
                // is identified by hospital_id, which becomes "null" when the extra was missing.
                object.put("hospital_id", "" + hospital_id);
                // The search box text is always included, so one method serves both the first load
                // and searches; an empty box yields the unfiltered list.
                object.put("speciality_search", AppUtils.getText(searchview));
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());

            // Uses the hospital speciality endpoint, not getSpecialityApi as the other loaders do.
            Call<SpecialityResponse> call = RetrofitRestClient_Encryption.getInstance().getHospitalSpecialityApi(gsonObject);
            // No request is sent when the client returns no call.
            if (call == null) return;

            call.enqueue(new Callback<SpecialityResponse>() {
                @Override
                public void onResponse(Call<SpecialityResponse> call, Response<SpecialityResponse> response) {
                    // Hidden first so the dialog closes whatever the response.
                    hideProgressDialog();

                    if (response.isSuccessful()) {
                        SpecialityResponse body = response.body();
                        // Throws NullPointerException when the body is missing, ending the
                        // callback here.
                        Objects.requireNonNull(body);
                        if (body.getCode() == 200) {

                            // Appends to the shared list; callers clear it before invoking this
                            // method.
                            list.addAll(body.getData());
                            lstSpecialities.setLayoutManager(new LinearLayoutManager(SpecialityActivity.this));
                            adapter = new SpecialityAdapter(SpecialityActivity.this, list);
                            lstSpecialities.setAdapter(adapter);

                            // The row listener is attached to each newly built adapter; pos
                            // selects from the shared list.
                            adapter.setOnItemClickLister(new SpecialityAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int pos) {
                                    // The flag is checked again at click time to choose the target
                                    // screen.
                                    if (flag != null) {
                                        Intent intent = new Intent(SpecialityActivity.this, DoctorsHospitalsActivity.class);
                                        intent.putExtra("EXPERTISE", list.get(pos).getDrExpertise());
                                        intent.putExtra("HOSPITAL_NAME", hosptal_name);
                                        intent.putExtra("HOSPITAL_ADDRESS", hospital_address);
                                        intent.putExtra("HOSPITAL_ID", hospital_id);
                                        // This loader also forwards the hospital contact and
                                        // email, which the other loaders' hospital branches do not
                                        // pass.
                                        intent.putExtra("HOSPITAL_CONATACT", hospital_contact);
                                        intent.putExtra("HOSPITAL_EMAIL", hospital_email);
                                        startActivity(intent);
                                        AppUtils.startFromRightToLeft(SpecialityActivity.this);
                                    }
                                    else {
                                        // Individual-mode target: the doctor listing, given the
                                        // expertise and the city name and id.
                                        Intent intent = new Intent(SpecialityActivity.this, DoctorsListingActivity.class);
                                        intent.putExtra("EXPERTISE", list.get(pos).getDrExpertise());
                                        intent.putExtra("CITY_NAME", city_name);
                                        intent.putExtra("CITY_ID", city_id);
                                        startActivity(intent);
                                        AppUtils.startFromRightToLeft(SpecialityActivity.this);
                                    }
                                }
                            });
                        } else if (body.getCode() == 999) {
                            // Code 999: the unauthorized message is shown, then the user is logged
                            // out.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {

                            /** displayed no data text*/
                            lstSpecialities.setVisibility(View.GONE);
                            // Here the no-data text shows the server's message.
                            txtNoData.setText(body.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Non-2xx HTTP status: only a snackbar with the reason phrase appears.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<SpecialityResponse> call, Throwable error) {
                    // The dialog is closed before the failure is reported.
                    hideProgressDialog();

                    lstSpecialities.setVisibility(View.GONE);
                    // Only the list is hidden here; the try-again link keeps the gone state set
                    // before the request, so the snackbar is the visible cue.
                    getMethodFailure(error);
                }
            });
        } else {

            /**Getting network error*/
            lstSpecialities.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Searching Speciality list api calling
     */

    private void SearchSpeciality() {

        // When offline, no request is made and the else branch shows the network message with
        // try-again.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(SpecialityActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstSpecialities.setVisibility(View.VISIBLE);

            JSONObject object = new JSONObject();
            try {
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // Individual search: the type is "Individual" and the search box text is added,
                // which distinguishes it from specialityApi's full load.
                object.put("accosited_type", "Individual");
                object.put("speciality_search", AppUtils.getText(searchview));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Re-parses the org.json text into the Gson JsonObject the client method takes.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<SpecialityResponse> call = RetrofitRestClient_Encryption.getInstance().getSpecialityApi(gsonObject);
            // Without a call object, the method returns and no request goes out.
            if (call == null)
                return;

            call.enqueue(new Callback<SpecialityResponse>() {
                @Override
                public void onResponse(Call<SpecialityResponse> call, Response<SpecialityResponse> response) {

                    // Closes the dialog before the response is inspected.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        SpecialityResponse body = response.body();
                        // A missing body throws NullPointerException and stops further handling.
                        Objects.requireNonNull(body);
                        if (body.getCode() == 200) {

                            // Appended to the list that the search trigger cleared just before
                            // calling this method.
                            list.addAll(body.getData());
                            lstSpecialities.setLayoutManager(new LinearLayoutManager(SpecialityActivity.this));
                            adapter = new SpecialityAdapter(SpecialityActivity.this, list);
                            lstSpecialities.setAdapter(adapter);

                            // Each successful search builds a new adapter and attaches this
                            // listener to it.
                            adapter.setOnItemClickLister(new SpecialityAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int pos) {

                                    if (flag != null) {
                                        // The hospital branch here forwards only the expertise,
                                        // hospital name and id.
                                        Intent intent = new Intent(SpecialityActivity.this, DoctorsHospitalsActivity.class);
                                        intent.putExtra("EXPERTISE", list.get(pos).getDrExpertise());
                                        intent.putExtra("HOSPITAL_NAME", hosptal_name);
                                        intent.putExtra("HOSPITAL_ID", hospital_id);
                                        startActivity(intent);
                                        AppUtils.startFromRightToLeft(SpecialityActivity.this);
                                    } else {
                                        // Individual branch: the doctor listing gets the expertise
                                        // plus the city name and id.
                                        Intent intent = new Intent(SpecialityActivity.this, DoctorsListingActivity.class);
                                        intent.putExtra("EXPERTISE", list.get(pos).getDrExpertise());
                                        intent.putExtra("CITY_NAME", city_name);
                                        intent.putExtra("CITY_ID", city_id);
                                        startActivity(intent);
                                        AppUtils.startFromRightToLeft(SpecialityActivity.this);
                                    }
                                }
                            });
                        } else if (body.getCode() == 999) {
                            // Code 999 leads to the unauthorized toast and logout.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {

                            /** displayed no data text */
                            lstSpecialities.setVisibility(View.GONE);
                            // Any code other than 200 or 999 shows the server's message in place
                            // of the list.
                            txtNoData.setText(body.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-2xx HTTP status gives a snackbar with the reason phrase.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<SpecialityResponse> call, Throwable error) {
                    hideProgressDialog();

                    // On failure the list is hidden, try-again is shown and the error is mapped to
                    // a message.
                    lstSpecialities.setVisibility(View.GONE);
                    txtTryAgain.setVisibility(View.VISIBLE);
                    getMethodFailure(error);
                }
            });
        } else {
            /** Getting network error */
            lstSpecialities.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Getting Speciality list api calling
     */
    private void specialityApi() {

        // When offline, no request is made and the else branch shows the network message with
        // try-again.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(SpecialityActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstSpecialities.setVisibility(View.VISIBLE);

            JSONObject object = new JSONObject();
            try {
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // Full individual load: the same type as SearchSpeciality, but no
                // speciality_search field, so the box text is ignored.
                object.put("accosited_type", "Individual");
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            // Same endpoint as SearchSpeciality; only the body differs.
            Call<SpecialityResponse> call = RetrofitRestClient_Encryption.getInstance().getSpecialityApi(gsonObject);
            // Returns without a request when the client gives no call.
            if (call == null)
                return;

            call.enqueue(new Callback<SpecialityResponse>() {
                @Override
                public void onResponse(Call<SpecialityResponse> call, Response<SpecialityResponse> response) {

                    // Closes the dialog on every response path.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        SpecialityResponse body = response.body();
                        // A missing body throws NullPointerException here.
                        Objects.requireNonNull(body);
                        if (body.getCode() == 200) {

                            // Appended; onCreate's first load starts from an empty list, and
                            // refresh and try-again clear it first.
                            list.addAll(body.getData());
                            lstSpecialities.setLayoutManager(new LinearLayoutManager(SpecialityActivity.this));
                            adapter = new SpecialityAdapter(SpecialityActivity.this, list);
                            lstSpecialities.setAdapter(adapter);

                            // Listener for the newly built adapter; pos indexes the shared list.
                            adapter.setOnItemClickLister(new SpecialityAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int pos) {
                                    if (flag != null) {
                                        // Hospital target with the expertise, hospital name and
                                        // id.
                                        Intent intent = new Intent(SpecialityActivity.this, DoctorsHospitalsActivity.class);
                                        intent.putExtra("EXPERTISE", list.get(pos).getDrExpertise());
                                        intent.putExtra("HOSPITAL_NAME", hosptal_name);
                                        intent.putExtra("HOSPITAL_ID", hospital_id);
                                        startActivity(intent);
                                        AppUtils.startFromRightToLeft(SpecialityActivity.this);
                                    } else {
                                        // City target with the expertise, city name and city id.
                                        Intent intent = new Intent(SpecialityActivity.this, DoctorsListingActivity.class);
                                        intent.putExtra("EXPERTISE", list.get(pos).getDrExpertise());
                                        intent.putExtra("CITY_NAME", city_name);
                                        intent.putExtra("CITY_ID", city_id);
                                        startActivity(intent);
                                        AppUtils.startFromRightToLeft(SpecialityActivity.this);
                                    }
                                }
                            });
                        } else if (body.getCode() == 999) {
                            // Code 999: the toast is shown, then logout().
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {

                            /** displayed no data text */
                            lstSpecialities.setVisibility(View.GONE);
                            // The server's message becomes the empty-state text.
                            txtNoData.setText(body.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Non-2xx HTTP status: a snackbar with the reason phrase.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<SpecialityResponse> call, Throwable error) {
                    hideProgressDialog();

                    // Failure hides the list and offers try-again.
                    lstSpecialities.setVisibility(View.GONE);
                    txtTryAgain.setVisibility(View.VISIBLE);
                    getMethodFailure(error);
                }
            });
        } else {
            /** Getting network error */
            lstSpecialities.setVisibility(View.GONE);
            // Offline message and try-again link replace the list.
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a request failure to a snackbar message by type, checked in order: socket timeout,
     * network error, authenticator error, then a generic message for anything else.
     */
    public void getMethodFailure(Throwable error) {
        // Any exception raised while showing the message is caught and ignored, so a failure
        // report never propagates out of the callback.
        try {
            if (error instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (error instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (error instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception e) {

        }
    }

    /**
     * One handler is bound to four view ids, and the switch on the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.back, R.id.btn_reset, R.id.img_search, R.id.mycareid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack: {
                // Closes the screen, then applies the left-to-right exit transition.
                finish();
                AppUtils.finishFromLeftToRight(SpecialityActivity.this);
                break;
            }
            // Reset only empties the search box; the current rows stay until the next search or
            // reload.
            case R.id.btn_reset: {
                /** clear search text */
                searchview.setText("");

                break;
            }
            case R.id.img_search: {

                /** calling search api for speciality   */
                AppUtils.hideSoftKeyboard(SpecialityActivity.this);
                // Cleared before the loader runs, because the loaders append to the list.
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                // As the keyboard's search action does, hospital mode searches with the hospital
                // loader.
                if (flag != null) {
                    hospitalApi();
                } else {
                    SearchSpeciality();
                }
                break;
            }
            // Opens the care-id listing; this button is hidden in hospital mode, so the case is
            // reached only in individual mode.
            case R.id.mycareid: {

                /** calling intent My Care Id Listing  */
                Intent i = new Intent(SpecialityActivity.this, MyCareIdListingActivity.class);
                startActivity(i);
                break;
            }
        }
    }

    @OnClick(R.id.txt_try_again)
    public void onViewClicked() {
        // Try-again clears the rows and reloads without emptying the search box, so in hospital
        // mode the current box text is still sent as the filter.
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        if (flag != null) {
            hospitalApi();
        } else {
            specialityApi();
        }
    }
}
