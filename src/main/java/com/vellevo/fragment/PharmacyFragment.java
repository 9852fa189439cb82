/*
 * Shows a searchable list of pharmacies, filtered by state and city and fetched from a remote
 * service. Building the view binds the widgets, requests the list with empty filters, wires both
 * spinners and loads the states. Choosing a state loads its cities and refilters by state, and
 * choosing a city refilters by both. The shared fields strStateID, strCityID, sflag and cflag hold
 * the current filter, and the submit and try-again handlers read them to decide which filters to
 * send. Each request carries the stored access token and device id, and a response code of 999
 * shows an unauthorized message and logs out.
 */
package com.vellevo.fragment;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.activity.HospitalDetalisActivity;
import com.vellevo.adaptor.CityListAdapter;
import com.vellevo.adaptor.PharmacyDictionaryAdapter;
import com.vellevo.adaptor.StateListAdapter;
import com.vellevo.model.CityResponse;
import com.vellevo.model.PharmacyDictionaryResponse;
import com.vellevo.model.StateApiREsponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PharmacyFragment extends BaseFragment {

    @BindView(R.id.rv_my_patients)
    RecyclerView rv_my_patients;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    private Unbinder unbinder;
    /**
     * Backing list for the pharmacy adapter; it is cleared and refilled on each successful
     * pharmacy response, and submit clears it early so old results disappear while the request
     * runs.
     */
    ArrayList<PharmacyDictionaryResponse.Datum> list = new ArrayList<>();
    private PharmacyDictionaryAdapter adapter;

    @BindView(R.id.spnState)
    AppCompatSpinner spnState;
    @BindView(R.id.spnCity)
    AppCompatSpinner spnCity;
    @BindView(R.id.et_search)
    AppCompatEditText et_search;

    @BindView(R.id.sphospital)
    AppCompatSpinner sphospital;

    StateListAdapter stateListAdapter;
    CityListAdapter cityListAdapter;

    /**
     * Both lists keep the server order, and spinner position p maps to index p - 1, so position 3
     * reads list_state.get(2).
     */
    List<StateApiREsponse.Datum> list_state = new ArrayList<>();
    List<CityResponse.Datum> list_city = new ArrayList<>();
    /**
     * An empty id means no filter; the ids are sent exactly as stored.
     */
    String strStateID = "",strStateName = "";
    String strCityID = "",strCityName = "";
    /**
     * sflag is true once a state is picked after a reset; cflag is true once a city is picked
     * after the latest state pick or reset.
     */
    boolean sflag = false,cflag = false;

    public PharmacyFragment() {

    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionaryfragment, container, false);
        // Binding must come before initview, which reads the bound spinners and text views.
        unbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    private void initview() {

        // The shared layout also holds a hospital spinner, which this screen hides.
        sphospital.setVisibility(View.GONE);

        // First load with both filters empty and whatever search text is present.
        pharmacylist(strStateID, strCityID);

        spnState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any exception, such as an index past the end of list_state, is swallowed and the
                // pick has no effect.
                try {
                    // Position 0 is ignored, so returning to the prompt leaves the current filter
                    // in place.
                    if (position > 0) {

                        sflag = true;
                        // A new state clears the city choice, so submit sends only the state until
                        // a city is picked again.
                        cflag = false;
                        strCityID = "";
                        StateApiREsponse.Datum stateData = list_state.get(position - 1);
                        strStateID = String.valueOf(stateData.getId());
                        strStateName = stateData.getName();
                        // Country id is fixed at "1"; the city list arrives later and replaces the
                        // city spinner's adapter.
                        cityApi("1", strStateID);

                        // Refilters at once by state alone instead of waiting for the cities.
                        pharmacylist(strStateID,"");
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spnCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (position > 0) {
                        cflag = true;
                        CityResponse.Datum cityData = list_city.get(position - 1);
                        strCityID = String.valueOf(cityData.getId());
                        strCityName = cityData.getName();

                        // Uses the state id stored by the state listener, so a city always goes
                        // out with its state.
                        pharmacylist(strStateID, strCityID);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The request is asynchronous, so the adapters below first show the empty lists until the
        // response installs a new state adapter.
        stateApi("1");

        spnState.setAdapter(new StateListAdapter(getActivity(),list_state));
        spnCity.setAdapter(new CityListAdapter(getActivity(),list_city));


    }

    /**
     * Both buttons and the try-again text share this handler through the id switch.
     */
    @OnClick({R.id.btn_submit, R.id.btn_reset, R.id.txtTryAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset clears the text, flags and city list, and fresh adapters put both spinners
                // back on their first position; strStateID and strCityID keep their values, but
                // with both flags false, submit and try-again send empty filters.
                et_search.setText("");
                sflag = false;
                cflag = false;
                list_city.clear();
                spnState.setAdapter(new StateListAdapter(getActivity(), list_state));
                spnCity.setAdapter(new CityListAdapter(getActivity(), list_city));

                pharmacylist("","");
                break;

            case R.id.btn_submit:
                // Submit needs non-empty search text; the search text itself is read inside
                // pharmacylist.
                if(AppUtils.getText(et_search).length()>0) {

                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // For example, after picking state 5 and city 12 this sends ("5", "12"); after
                    // picking only state 5 it sends ("5", ""); after a reset it sends ("", "").
                    if(sflag && cflag){
                        pharmacylist(strStateID, strCityID);
                    }
                    else if(sflag){
                        pharmacylist(strStateID, "");
                    }
                    else{
                        pharmacylist("", "");
                    }


                }else {
                    showSnackBar(getActivity(), getString(R.string.pleaseenter_text));
                }

                break;
            case R.id.txtTryAgain:
                // Same flag rule as submit, but without requiring search text.
                pharmacylist(sflag ? strStateID : "", sflag && cflag ? strCityID : "");
                break;
        }
    }

    private void stateApi(String strcountryid) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            // The body is built with org.json and re-parsed into a Gson JsonObject, the type the
            // Retrofit call takes.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("country_id", strcountryid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject result = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<StateApiREsponse> call = RetrofitRestClient_Encryption.getInstance().getStateApi(result);
            // With no call object the method returns without any message.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<StateApiREsponse>() {
                public void onResponse(Call<StateApiREsponse> call, Response<StateApiREsponse> response) {

                    if (response.isSuccessful()) {
                        StateApiREsponse stateapiREsponse = response.body();
                        // A null body makes requireNonNull throw a NullPointerException.
                        if (Objects.requireNonNull(stateapiREsponse).getCode() == 200) {

                            list_state.clear();
                            list_state.addAll(response.body().getData());
                            // The new adapter wraps the response list, which holds the same items
                            // in the same order as list_state.
                            spnState.setAdapter(new StateListAdapter(getActivity(), response.body().getData()));
                            // Reselects the previously stored state, if it is still present, after
                            // a reload.
                            getSelectionstate(list_state, strStateID);
                            if (MySharedPreferences.getMySharedPreferences().getLogin_type().equalsIgnoreCase("Google")) {
                                // For Google logins the first state becomes the stored state id
                                // without moving the spinner.
                                strStateID = String.valueOf(list_state.get(0).getId());
                            }

                        } else {
                            if (Objects.requireNonNull(stateapiREsponse).getCode() == 999) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            }
                        }
                    } else {
                        // The success path of this callback hides no progress dialog; only the
                        // error paths do.
                        hideProgressDialog();

                        showSnackBar(getActivity(), response.message());
                    }
                }

                public void onFailure(Call<StateApiREsponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    // Spinner position 0 is the prompt entry, so list items are shifted by one
    private void getSelectionstate(List<StateApiREsponse.Datum> list, String strID) {
        // Only the first matching id is selected; with no match, for example an empty id, the
        // spinner keeps its position.
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).getId()).equals(strID)) {
                spnState.setSelection(i + 1);
                break;
            }
        }
    }

    private void cityApi(String strcountryid, String strStateId) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Sends the chosen state id together with the fixed country id.
                jsonObject.put("state_id", strStateId);
                jsonObject.put("country_id", strcountryid);
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject result = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<CityResponse> call = RetrofitRestClient_Encryption.getInstance().getcityApi(result);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<CityResponse>() {
                public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {

                    // The dialog is hidden before the response is checked, so it closes on every
                    // reply.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        CityResponse cityResponse = response.body();
                        if (Objects.requireNonNull(cityResponse).getCode() == 200) {

                            list_city.clear();
                            list_city.addAll(response.body().getData());
                            // Replacing the adapter drops any earlier city selection, which
                            // matches strCityID having been cleared when the state changed.
                            spnCity.setAdapter(new CityListAdapter(getActivity(), response.body().getData()));

                            // For Google logins the first city becomes strCityID without any
                            // spinner change, if the state has any city.
                            if (MySharedPreferences.getMySharedPreferences().getLogin_type().equalsIgnoreCase("Google") && !list_city.isEmpty()) {
                                strCityID = String.valueOf(list_city.get(0).getId());
                            }

                        } else {
                            if (Objects.requireNonNull(cityResponse).getCode() == 999) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            }
                        }
                    } else {
                        hideProgressDialog();
                        showSnackBar(getActivity(), response.message());
                    }
                }

                public void onFailure(Call<CityResponse> call, Throwable t) {
                    hideProgressDialog();

                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }


    // Spinner position 0 is the prompt entry, so list items are shifted by one
    private void getSelectionCity(List<CityResponse.Datum> list, String strID) {
        // Only the first matching id is selected; if nothing matches, the spinner stays where it
        // is.
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).getId()).equals(strID)) {
                spnCity.setSelection(i + 1);
                break;
            }
        }
    }

    /**
     * Empty stateId or cityId means that filter is not applied; the search text is read from
     * et_search when the request is sent.
     */
    private void pharmacylist(String stateId, String cityId) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            // Earlier no-data and try-again messages are hidden before the request, and both
            // callbacks hide the progress dialog shown here.
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            showProgressDialog(getActivity());
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("access_token", String.valueOf(MySharedPreferences.getMySharedPreferences().getAccessToken()));
                jsonObj.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObj.put("city_id", cityId);
                jsonObj.put("state_id", stateId);
                jsonObj.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                // Reset clears the field before calling, so its request goes out with empty text.
                jsonObj.put("pharmacy_search", AppUtils.getText(et_search));
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject result = (JsonObject) new JsonParser().parse(jsonObj.toString());
            Call<PharmacyDictionaryResponse> call = RetrofitRestClient_Encryption.getInstance().pharmacy_dictionary(result);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<PharmacyDictionaryResponse>() {
                @Override
                public void onResponse(Call<PharmacyDictionaryResponse> call, Response<PharmacyDictionaryResponse> response) {

                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        PharmacyDictionaryResponse pharmacyResponse = response.body();
                        if (Objects.requireNonNull(pharmacyResponse).getCode() == 200) {

                            // Each success rebuilds the layout manager and adapter over the
                            // refilled list.
                            list.clear();
                            list.addAll(response.body().getData());
                            rv_my_patients.setVisibility(View.VISIBLE);
                            rv_my_patients.setLayoutManager(new LinearLayoutManager(getActivity()));
                            adapter = new PharmacyDictionaryAdapter(getActivity(), list);
                            rv_my_patients.setAdapter(adapter);
                            // The click handler indexes the data of this response, which is the
                            // same data that filled list, so the positions line up.
                            adapter.setOnItemClickLister((v, position) -> {
                                Intent intent = new Intent(getActivity(), HospitalDetalisActivity.class);
                                try {
                                    intent.putExtra("fragment", "Pharmacy");
                                    intent.putExtra("MOBILE", response.body().getData().get(position).getPhone());
                                    intent.putExtra("EMAIL", response.body().getData().get(position).getEmail());
                                    intent.putExtra("Name", response.body().getData().get(position).getPharmacyName());
                                    intent.putExtra("Country", response.body().getData().get(position).getCountryId());
                                    intent.putExtra("State", response.body().getData().get(position).getStateId());
                                    intent.putExtra("City", response.body().getData().get(position).getCityId());
                                    intent.putExtra("Address", response.body().getData().get(position).getPharmacyAddress());
                                    intent.putExtra("IMAGE", response.body().getData().get(position).getImage());
                                    startActivity(intent);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });

                        } else {
                            if (Objects.requireNonNull(pharmacyResponse).getCode() == 999) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                txtNoData.setText(getResources().getString(R.string.data_Not_Found));
                                txtNoData.setVisibility(View.VISIBLE);
                                rv_my_patients.setVisibility(View.GONE);

                            }
                        }
                    } else {
                        // A non-2xx reply only shows the HTTP message and leaves the list as it
                        // was.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                public void onFailure(Call<PharmacyDictionaryResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            // Offline: shows the network message and the try-again text, and keeps the current
            // list.
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the failure type to a message; timeouts, network errors and authenticator errors each
     * have their own text, and any other type gets the generic one.
     */
    public void getMethodFailure(Throwable t) {
        try {
            if ((t instanceof SocketTimeoutException)) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if ((t instanceof NetworkErrorException)) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if ((t instanceof AuthenticatorException)) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception ignored) {

        }
    }

}
