/*
 * Builds the main screen after sign-in. initView fills the drawer header from the stored profile,
 * attaches spinner adapters over two shared lists and starts the state request, while onResume
 * refreshes the unread count each time the screen returns. Choosing a state stores it, clears the
 * stored city when the state changed and requests that state's cities; choosing a city stores it
 * and shows it. Clicks go through onViewClicked, which handles the drawer, dialog and logout in
 * place and otherwise asks screenFor which screen to open. The three request methods share one
 * pattern: offline shows a snack bar, code 999 logs out, and HTTP errors and call failures go to
 * inherited helpers.
 */
package com.vellevo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.BuildConfig;
import com.vellevo.R;
import com.vellevo.adaptor.CityListAdapter;
import com.vellevo.adaptor.StateListAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.CityResponse;
import com.vellevo.model.CountResponse;
import com.vellevo.model.StateApiREsponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hub after sign-in: the patient's name, email and picture in the drawer, the unread
 * notification count, the state and city the lists are filtered by, and a tile or drawer row for
 * each part of the app.
 */
public class DashBoardActivity extends BaseActivity {

    @BindView(R.id.ivOpenDrawer)
    AppCompatImageView ivOpenDrawer;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ivNotification)
    AppCompatImageView ivNotification;
    @BindView(R.id.li_irs)
    LinearLayout li_irs;
    @BindView(R.id.layout_location)
    LinearLayout layout_location;
    @BindView(R.id.profile_image)
    CircularImageView profileImage;
    @BindView(R.id.txt_user_name)
    AppCompatTextView txtUserName;
    @BindView(R.id.txt_noti_count)
    AppCompatTextView txt_count;
    @BindView(R.id.sp_state)
    AppCompatSpinner sp_state;
    @BindView(R.id.sp_city)
    AppCompatSpinner sp_city;
    @BindView(R.id.txt_city)
    AppCompatTextView txt_city;
    @BindView(R.id.txtEmail)
    AppCompatTextView txtEmail;
    @BindView(R.id.ll_my_doctors)
    LinearLayout ll_my_doctors;
    @BindView(R.id.li_doctorrecent)
    LinearLayout li_doctorrecent;
    @BindView(R.id.ll_my_hospital)
    LinearLayout ll_my_hospital;
    @BindView(R.id.li_myschedule)
    LinearLayout li_myschedule;
    @BindView(R.id.ll_medical_data_storage)
    LinearLayout ll_medical_data_storage;
    @BindView(R.id.ll_all_prescription)
    LinearLayout ll_all_prescription;
    @BindView(R.id.li_pharmacy)
    LinearLayout li_pharmacy;
    @BindView(R.id.ll_laboratory)
    LinearLayout ll_laboratory;
    @BindView(R.id.li_patientdictionary)
    LinearLayout li_patientdictionary;
    @BindView(R.id.txt_appversion)
    AppCompatTextView txt_appversion;

    /**
     * Opened from the header's right icon; built once in initView.
     */
    TockenDialog dialog;
    /**
     * Both lists are shared with the spinner adapters and refilled in place by stateApi and
     * cityApi. Spinner row n shows entry n - 1.
     */
    List<StateApiREsponse.Datum> list_state = new ArrayList<>();
    List<CityResponse.Datum> list_city = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        dialog = new TockenDialog(this);
        MySharedPreferences preferences = MySharedPreferences.getMySharedPreferences();
        txtUserName.setText(preferences.getPatientName());
        txtEmail.setText(preferences.getEmail());
        // Glide loads the stored picture URL asynchronously into the drawer's circular image.
        Glide.with(this).load(preferences.getUserProfilePic()).into(profileImage);
        txt_city.setText(preferences.getCity());
        // app_version is a format string that receives the build's version name.
        txt_appversion.setText(getString(R.string.app_version, BuildConfig.VERSION_NAME));
        // The badge stays hidden until notificationCountApi reports a positive count.
        txt_count.setVisibility(View.GONE);

        // Adapters are attached to the still-empty lists so both spinners show their hint row
        // before any data arrives.
        sp_state.setAdapter(new StateListAdapter(this, list_state));
        sp_city.setAdapter(new CityListAdapter(this, list_city));
        // Row 0 of both spinners is the hint, so row n is list entry n - 1. A chosen state and city
        // are stored, and the hospital and doctor lists filter by them.
        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint row, including the selection a spinner reports when first
                // laid out, so it changes nothing.
                if (position > 0) {
                    StateApiREsponse.Datum state = list_state.get(position - 1);
                    // Ids are compared as text because the preferences keep them as strings. For
                    // example, with stored state "5", picking the state with id 7 clears the
                    // stored city, while picking 5 again keeps it.
                    if (!String.valueOf(state.getId()).equals(MySharedPreferences.getMySharedPreferences().getStateId())) {
                        MySharedPreferences.getMySharedPreferences().setCityId("");
                        MySharedPreferences.getMySharedPreferences().setCity("");
                        txt_city.setText("");
                    }
                    // Stored before the city request, so the next call of this listener compares
                    // against the new state.
                    MySharedPreferences.getMySharedPreferences().setStateId(String.valueOf(state.getId()));
                    MySharedPreferences.getMySharedPreferences().setState(state.getName());
                    // When stateApi reselects the stored state, this listener runs again with an
                    // unchanged id, so the city list loads without the stored city being cleared.
                    cityApi(MySharedPreferences.getMySharedPreferences().getCountryId(), String.valueOf(state.getId()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // Only the city id and name are stored here; the state was stored when it was
                    // chosen.
                    CityResponse.Datum city = list_city.get(position - 1);
                    MySharedPreferences.getMySharedPreferences().setCityId(String.valueOf(city.getId()));
                    MySharedPreferences.getMySharedPreferences().setCity(city.getName());
                    txt_city.setText(city.getName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The country comes from preferences; the state spinner fills when the response arrives.
        stateApi(preferences.getCountryId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, including the first, so the badge follows changes made on
        // other screens.
        notificationCountApi();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a second press leaves the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ivOpenDrawer, R.id.ivRight, R.id.ivNotification, R.id.li_irs, R.id.layout_location, R.id.profile_image,
            R.id.ll_my_doctors, R.id.li_doctorrecent, R.id.ll_my_hospital, R.id.li_myschedule, R.id.ll_medical_data_storage,
            R.id.ll_all_prescription, R.id.li_pharmacy, R.id.ll_laboratory, R.id.li_patientdictionary, R.id.li_videocalls,
            R.id.lrHome, R.id.lrMyProfile, R.id.lrScan, R.id.lrMySchedule, R.id.lrContactUs, R.id.lrAboutUs,
            R.id.lrTermsConditions, R.id.li_how_it_work, R.id.li_wishlist, R.id.lrChangePass, R.id.lrLogout,
            R.id.lrMyWallet, R.id.lrChat, R.id.li_medicalhistory, R.id.li_hospitalrecent})
    public void onViewClicked(View view) {
        // Cases that return are handled on this screen; every other ID falls through to screenFor.
        switch (view.getId()) {
            case R.id.ivOpenDrawer:
                drawerLayout.openDrawer(GravityCompat.START);
                return;
            case R.id.ivRight:
                dialog.show();
                return;
            case R.id.lrHome:
                // This screen is home: only the drawer closes.
            case R.id.lrScan:
                // No scanning screen exists in the app, so the row only closes the drawer.
                drawerLayout.closeDrawer(GravityCompat.START);
                return;
            case R.id.lrLogout:
                // The drawer is closed whichever answer is then given.
                drawerLayout.closeDrawer(GravityCompat.START);
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.are_you_sure_want_logout))
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                logoutApi();
                            }
                        })
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return;
        }
        // A null intent means the ID has no screen, and the click does nothing. Otherwise the
        // drawer is closed before the new screen starts, and the slide transition is requested
        // right after startActivity.
        Intent intent = screenFor(view.getId());
        if (intent != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(intent);
            AppUtils.startFromRightToLeft(this);
        }
    }

    /**
     * The screen a tile or drawer row opens, with the extras that screen reads.
     */
    private Intent screenFor(int id) {
        // Several IDs share a screen, for example the profile picture and the My Profile row.
        // ll_medical_data_storage and li_pharmacy open the same documents screen, told apart only
        // by the Pharmacy extra.
        switch (id) {
            case R.id.ivNotification:
                return new Intent(this, NotificationActivity.class);
            case R.id.li_irs:
                return new Intent(this, IRSStstem_Activity.class);
            case R.id.layout_location:
                return new Intent(this, SelectStateActivity.class);
            case R.id.profile_image:
            case R.id.lrMyProfile:
                return new Intent(this, ProfileActivity.class);
            case R.id.ll_my_doctors:
                return new Intent(this, MyDoctorsActivity.class);
            case R.id.li_doctorrecent:
            case R.id.lrChat:
                // Chats start from a connected doctor's row.
                return new Intent(this, ConnectedDoctorActivity.class);
            case R.id.ll_my_hospital:
                return new Intent(this, ConnectedHospitalActivity.class);
            case R.id.li_hospitalrecent:
                return new Intent(this, HospitalActivity.class);
            case R.id.li_myschedule:
            case R.id.lrMySchedule:
                return new Intent(this, ScheduleListActivity.class);
            case R.id.ll_medical_data_storage:
                return new Intent(this, PatientDocumentDetailActivity.class);
            case R.id.ll_all_prescription:
                return new Intent(this, PrescriptionsActivity.class);
            case R.id.li_pharmacy:
                // The documents screen in pharmacy mode: pick a prescription to send to a pharmacy.
                return new Intent(this, PatientDocumentDetailActivity.class).putExtra("Pharmacy", 1);
            case R.id.ll_laboratory:
                return new Intent(this, LabPricelistActivity.class);
            case R.id.li_patientdictionary:
                return new Intent(this, PatientDictionaryActivity.class);
            case R.id.li_videocalls:
                return new Intent(this, VideoListActivity.class);
            case R.id.li_wishlist:
                return new Intent(this, WishlistActivity.class);
            case R.id.li_medicalhistory:
                return new Intent(this, MedicaPersionalFormActivity.class);
            case R.id.li_how_it_work:
                return new Intent(this, How_it_worksActivity.class);
            case R.id.lrMyWallet:
                return new Intent(this, WalletActivity.class);
            case R.id.lrChangePass:
                return new Intent(this, ResetActivity.class);
            case R.id.lrContactUs:
                return new Intent(this, ContactActivity.class);
            case R.id.lrAboutUs:
                return new Intent(this, AboutActivity.class);
            case R.id.lrTermsConditions:
                return new Intent(this, TermsConditionsActivity.class);
            // IDs handled in onViewClicked, or with no screen, return null.
            default:
                return null;
        }
    }

    /**
     * The unread notification count on the bell; hidden when there are none.
     */
    private void notificationCountApi() {
        if (AppUtils.isConnectedToInternet(this)) {
            // The body is built as org.json and reparsed into a Gson JsonObject for Retrofit; role
            // "Patient" names the caller's side.
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<CountResponse> call = RetrofitRestClient_Encryption.getInstance().getCountResponse(gsonObject);
            // A null call means no request is made and the badge stays as it was.
            if (call == null) return;
            call.enqueue(new Callback<CountResponse>() {
                @Override
                public void onResponse(Call<CountResponse> call, Response<CountResponse> response) {
                    if (response.isSuccessful()) {
                        CountResponse countResponse = response.body();
                        // requireNonNull turns a missing body into a NullPointerException rather
                        // than a silent skip.
                        if (Objects.requireNonNull(countResponse).getCode() == 200) {
                            // The count arrives as text in the message field and must be a decimal
                            // integer: " 3 " trims to 3 and shows the badge, while "0" hides it.
                            int count = Integer.parseInt(countResponse.getMessage().trim());
                            txt_count.setText(String.valueOf(count));
                            txt_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                        } else if (countResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                    } else {
                        // An HTTP error shows the status message in a snack bar.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<CountResponse> call, Throwable t) {
                    getMethodFailure(t);
                }
            });
        } else {
            // Offline, the badge keeps its last state and no request is made.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * The states of the patient's country; the stored state is selected again.
     */
    private void stateApi(String countryId) {
        if (AppUtils.isConnectedToInternet(this)) {
            JSONObject object = new JSONObject();
            try {
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("country_id", countryId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<StateApiREsponse> call = RetrofitRestClient_Encryption.getInstance().getStateApi(gsonObject);
            if (call == null) return;
            call.enqueue(new Callback<StateApiREsponse>() {
                @Override
                public void onResponse(Call<StateApiREsponse> call, Response<StateApiREsponse> response) {
                    if (response.isSuccessful()) {
                        StateApiREsponse stateResponse = response.body();
                        if (Objects.requireNonNull(stateResponse).getCode() == 200) {
                            // The list is cleared and refilled in place and a new adapter is set,
                            // so the spinner starts again from the hint row before the stored
                            // state is sought.
                            list_state.clear();
                            list_state.addAll(stateResponse.getData());
                            sp_state.setAdapter(new StateListAdapter(DashBoardActivity.this, list_state));
                            String stateId = MySharedPreferences.getMySharedPreferences().getStateId();
                            // The stored id is found by text comparison and selected one row down
                            // because of the hint: stored "12" at index 2 selects row 3. With no
                            // match the hint stays selected and no city request is made.
                            for (int i = 0; i < list_state.size(); i++) {
                                if (String.valueOf(list_state.get(i).getId()).equals(stateId)) {
                                    // This selection fires the state listener, which in turn loads
                                    // the cities.
                                    sp_state.setSelection(i + 1);
                                    break;
                                }
                            }
                        } else if (stateResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any other code shows the server's message.
                            showSnackBar(getActivity(), stateResponse.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<StateApiREsponse> call, Throwable t) {
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * The cities of the chosen state; the stored city is selected again.
     */
    private void cityApi(String countryId, String stateId) {
        if (AppUtils.isConnectedToInternet(this)) {
            JSONObject object = new JSONObject();
            try {
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("country_id", countryId);
                object.put("state_id", stateId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(object.toString());
            Call<CityResponse> call = RetrofitRestClient_Encryption.getInstance().getcityApi(gsonObject);
            if (call == null) return;
            call.enqueue(new Callback<CityResponse>() {
                @Override
                public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                    if (response.isSuccessful()) {
                        CityResponse cityResponse = response.body();
                        if (Objects.requireNonNull(cityResponse).getCode() == 200) {
                            // The same in-place refill and fresh adapter as in stateApi.
                            list_city.clear();
                            list_city.addAll(cityResponse.getData());
                            sp_city.setAdapter(new CityListAdapter(DashBoardActivity.this, list_city));
                            // After a state change the stored city id is empty, so nothing matches
                            // and the hint stays until a city is chosen.
                            String cityId = MySharedPreferences.getMySharedPreferences().getCityId();
                            for (int i = 0; i < list_city.size(); i++) {
                                if (String.valueOf(list_city.get(i).getId()).equals(cityId)) {
                                    // Row i + 1 because of the hint; the city listener then stores
                                    // the same id and name again.
                                    sp_city.setSelection(i + 1);
                                    break;
                                }
                            }
                        } else if (cityResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), cityResponse.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<CityResponse> call, Throwable t) {
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }
}
