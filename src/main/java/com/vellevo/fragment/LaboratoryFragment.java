/*
 * Shows a searchable list of laboratories, filtered by a state and a city chosen from two
 * spinners, and loads states, cities and laboratories through three asynchronous Retrofit calls.
 * Picking a state or city stores its id in shared string fields, sets the sflag and cflag markers
 * and re-runs the laboratory request. The reset, submit and try-again buttons then pick which
 * stored ids to send from those markers. Each request builds an org.json body with the saved
 * device id and access token, converts it to a Gson JsonObject and enqueues it. Each response
 * treats code 200 as data and code 999 as a message followed by logout().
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
import com.vellevo.adaptor.LaboratoryDictionaryAdaptore;
import com.vellevo.adaptor.StateListAdapter;
import com.vellevo.model.CityResponse;
import com.vellevo.model.LaboratoryDictionaryResponse;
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

public class LaboratoryFragment extends BaseFragment {


    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    private Unbinder unbinder;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.rv_my_patients)
    RecyclerView rv_my_patients;
    @BindView(R.id.spnState)
    AppCompatSpinner spnState;
    @BindView(R.id.spnCity)
    AppCompatSpinner spnCity;
    @BindView(R.id.sphospital)
    AppCompatSpinner sphospital;
    @BindView(R.id.et_search)
    AppCompatEditText et_search;
    /**
     * Backing list for the laboratory RecyclerView; it is cleared and refilled in place on each
     * successful response, and the adapter is built over this same instance.
     */
    ArrayList<LaboratoryDictionaryResponse.Datum> list = new ArrayList<>();
    private LaboratoryDictionaryAdaptore adapter;
    /**
     * Backing lists for the state and city spinners; the item listeners index them with the
     * spinner position minus one, so they must match the current spinner adapters.
     */
    List<StateApiREsponse.Datum> list_state = new ArrayList<>();
    List<CityResponse.Datum> list_city = new ArrayList<>();
    /**
     * The selected state and city ids as strings; an empty string means none has been picked, and
     * it is sent as-is in the request body.
     */
    String strStateID = "";
    String strStateName = "";
    String strCityID = "";
    String strCityName = "";
    StateListAdapter stateListAdapter;
    CityListAdapter cityListAdapter;
    /**
     * sflag is set once a state has been picked and cflag once a city has been picked; the button
     * handlers read them to decide which stored ids to send.
     */
    boolean sflag = false, cflag = false;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionaryfragment, container, false);
        // Binding must happen before initview(), which reads the bound spinners, text views and
        // search field.
        unbinder = ButterKnife.bind(this, view);
        this.initview();
        return view;
    }

    private void initview() {
        sphospital.setVisibility(View.GONE);
        // First load runs with both ids still empty, so the laboratory list appears before any
        // state or city is chosen.
        laboratorylist(strStateID, strCityID);
        spnState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the spinner's placeholder entry
                if (position > 0) {
                    try {
                        // A new state invalidates the old city, so the city marker and id are
                        // cleared before the city list for this state is requested.
                        sflag = true;
                        cflag = false;
                        strCityID = "";
                        // The adapter puts a placeholder at position 0, so spinner position 3 maps
                        // to list_state.get(2).
                        StateApiREsponse.Datum model = list_state.get(position - 1);
                        strStateID = String.valueOf(model.getId());
                        strStateName = model.getName();
                        // Cities are reloaded for the new state, while laboratories are refreshed
                        // by state alone because no city is chosen yet.
                        cityApi("1", strStateID);
                        laboratorylist(strStateID, "");

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    try {
                        // The city keeps the state already stored in strStateID, so both filters
                        // go into the laboratory request.
                        cflag = true;
                        CityResponse.Datum model = list_city.get(position - 1);
                        strCityID = String.valueOf(model.getId());
                        strCityName = model.getName();
                        laboratorylist(strStateID, strCityID);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The state request is asynchronous, so these adapters are set first over the current
        // lists, which are empty on first load. The state response later replaces the state
        // adapter.
        stateApi("1");
        spnState.setAdapter(new StateListAdapter(getActivity(), list_state));
        spnCity.setAdapter(new CityListAdapter(getActivity(), list_city));
    }


    @OnClick({R.id.btn_reset, R.id.btn_submit, R.id.txtTryAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset clears the search text, both markers and the city list, then rebuilds both
            // spinner adapters so each shows its placeholder again. It reloads laboratories with
            // no filter, while strStateID and strCityID keep their old values.
            case R.id.btn_reset:
                et_search.setText("");
                sflag = false;
                cflag = false;
                list_city.clear();
                spnState.setAdapter(new StateListAdapter(getActivity(), list_state));
                spnCity.setAdapter(new CityListAdapter(getActivity(), list_city));
                laboratorylist("", "");
                break;
            case R.id.btn_submit:
                // Submitting with an empty search field only shows a snackbar and sends no
                // request.
                if(AppUtils.getText(et_search).length()>0) {
                    // The shown rows are cleared at once so old results do not stay visible while
                    // the new request is in flight.
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Only ids marked as selected are sent: state and city when both markers are
                    // set, state alone when only sflag is set, otherwise neither.
                    if (sflag && cflag) {
                        laboratorylist(strStateID, strCityID);
                    } else if (sflag) {
                        laboratorylist(strStateID, "");
                    } else {
                        laboratorylist("", "");
                    }
                }else{
                    showSnackBar(getActivity(), getString(R.string.pleaseenter_text));
                }
                break;
            case R.id.txtTryAgain:
                // For example, with sflag true and cflag false, the retry sends strStateID and an
                // empty city id.
                laboratorylist(sflag ? strStateID : "", sflag && cflag ? strCityID : "");
                break;
        }
    }

    private void stateApi(String countryId) {
        // Without a connection no request is made; only a snackbar is shown.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            JSONObject jsonobj = new JSONObject();
            try {
                jsonobj.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonobj.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonobj.put("country_id", countryId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            // The org.json body is turned into text and re-parsed because the Retrofit method
            // takes a Gson JsonObject.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonobj.toString());
            Call<StateApiREsponse> integerCall = RetrofitRestClient_Encryption.getInstance().getStateApi(gsonObject);
            // When the client returns no call, nothing is enqueued and no message is shown.
            if (integerCall == null) {
                return;
            }
            integerCall.enqueue(new Callback<StateApiREsponse>() {
                @Override
                public void onResponse(Call<StateApiREsponse> call,
                                       Response<StateApiREsponse> response) {
                    if (response.isSuccessful()) {
                        StateApiREsponse apiREsponse = response.body();
                        // A successful HTTP response with no body throws here, inside the
                        // callback.
                        Objects.requireNonNull(apiREsponse);

                        if (apiREsponse.getCode() == 200) {
                            // list_state is refilled because the state listener indexes it, while
                            // the new adapter is built over the response's own list.
                            list_state.clear();
                            list_state.addAll(apiREsponse.getData());
                            spnState.setAdapter(new StateListAdapter(getActivity(), apiREsponse.getData()));
                            // Restores the spinner to the state picked before the reload, if that
                            // id is still present.
                            getSelectionstate(list_state, strStateID);
                            // For the "Google" login type the stored state id becomes the first
                            // state's id; this throws when the returned list is empty.
                            if (MySharedPreferences.getMySharedPreferences().getLogin_type().equalsIgnoreCase("Google")) {
                                strStateID = String.valueOf(list_state.get(0).getId());
                            }
                        } else if (apiREsponse.getCode() == 999) {
                            Toast.makeText(
                                    getActivity(),
                                    getResources().getString(R.string.unauthorize_attempt)
                                    , Toast.LENGTH_LONG).show();
                            logout();
                        }

                    } else {
                        hideProgressDialog();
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

    /**
     * Finds the state whose id equals strStateId and selects it one slot past its index, for the
     * placeholder. For example, id "5" at index 2 selects position 3. Nothing changes when no id
     * matches.
     */
    private void getSelectionstate(List<StateApiREsponse.Datum> list, String strStateId) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).getId()).equals(strStateId)) {
                spnState.setSelection(i + 1);
                break;
            }
        }
    }

    private void cityApi(String strCountryId, String strStateID) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            JSONObject jsonobj = new JSONObject();
            try {
                jsonobj.put("state_id", strStateID);
                jsonobj.put("country_id", strCountryId);
                jsonobj.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonobj.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonobj.toString());
            Call<CityResponse> integerCall = RetrofitRestClient_Encryption.getInstance().getcityApi(gsonObject);
            if (integerCall == null) {
                return;
            }
            integerCall.enqueue(new Callback<CityResponse>() {
                @Override
                public void onResponse(Call<CityResponse> call,
                                       Response<CityResponse> response) {
                    // The progress dialog is hidden at the start of every HTTP response, whatever
                    // its status.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        CityResponse apiREsponse = response.body();
                        Objects.requireNonNull(apiREsponse);
                        if (apiREsponse.getCode() == 200) {
                            list_city.clear();
                            list_city.addAll(apiREsponse.getData());
                            spnCity.setAdapter(new CityListAdapter(getActivity(), apiREsponse.getData()));
                            // For the "Google" login type the stored city id becomes the first
                            // city's id; the isEmpty check skips this when no cities came back.
                            if (MySharedPreferences.getMySharedPreferences().getLogin_type().equalsIgnoreCase("Google") && !list_city.isEmpty()) {
                                strCityID = String.valueOf(list_city.get(0).getId());
                            }
                        } else if (apiREsponse.getCode() == 999) {
                            Toast.makeText(
                                    getActivity(),
                                    getResources().getString(R.string.unauthorize_attempt)
                                    , Toast.LENGTH_LONG).show();
                            logout();
                        }

                    } else {
                        hideProgressDialog();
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
     * Same id-to-position mapping as getSelectionstate, applied to the city spinner.
     */
    private void getSelectionCity(List<CityResponse.Datum> list, String strcityId) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).getId()).equals(strcityId)) {
                spnCity.setSelection(i + 1);
                break;
            }
        }
    }

    /**
     * Fetches laboratories for the given state and city ids, plus the current search text. On code
     * 200 it fills the RecyclerView, on other codes it shows a "not found" message, and offline it
     * shows a retry prompt.
     */
    private void laboratorylist(String strState, String strCity) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            // Any earlier "no data" or retry prompt is hidden before a new request starts.
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            // The dialog shown here is hidden in both onResponse and onFailure.
            showProgressDialog(getActivity());
            JSONObject jsonobj = new JSONObject();
            try {
                jsonobj.put("access_token", String.valueOf(MySharedPreferences.getMySharedPreferences().getAccessToken()));
                jsonobj.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonobj.put("city_id", strCity);
                jsonobj.put("state_id", strState);
                jsonobj.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                // The search text always goes into the body, so spinner-driven reloads are also
                // filtered by whatever is typed.
                jsonobj.put("laboratories_search", AppUtils.getText(et_search));
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonobj.toString());
            Call<LaboratoryDictionaryResponse> integerCall = RetrofitRestClient_Encryption.getInstance().Laboratory_dictionary(gsonObject);
            if (integerCall == null) {
                return;
            }
            integerCall.enqueue(new Callback<LaboratoryDictionaryResponse>() {
                @Override
                public void onResponse(Call<LaboratoryDictionaryResponse> call,
                                       Response<LaboratoryDictionaryResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        LaboratoryDictionaryResponse apiREsponse = response.body();
                        Objects.requireNonNull(apiREsponse);

                        if (apiREsponse.getCode()==200) {
                            // The list is replaced in place, and a new layout manager and adapter
                            // are attached on every successful load.
                            list.clear();
                            list.addAll(apiREsponse.getData());
                            rv_my_patients.setVisibility(View.VISIBLE);

                            rv_my_patients.setLayoutManager(new LinearLayoutManager(getActivity()));
                            adapter = new LaboratoryDictionaryAdaptore(getActivity(), list);
                            rv_my_patients.setAdapter(adapter);
                            // On a tap, the tapped row's fields are read by position from this
                            // response's data and passed as extras to the detail activity, tagged
                            // with the value "Laboratory".
                            adapter.setOnItemClickLister((view, position) -> {
                                Intent intent = new Intent(getActivity(), HospitalDetalisActivity.class);
                                try {
                                    intent.putExtra("fragment", "Laboratory");
                                    intent.putExtra("MOBILE", apiREsponse.getData().get(position).getLabContactPerNo());
                                    intent.putExtra("EMAIL", apiREsponse.getData().get(position).getLabEmail());
                                    intent.putExtra("Name", apiREsponse.getData().get(position).getLaboratoriesName());
                                    intent.putExtra("Country", apiREsponse.getData().get(position).getCountryId());
                                    intent.putExtra("State", apiREsponse.getData().get(position).getStateId());
                                    intent.putExtra("City", apiREsponse.getData().get(position).getCityId());
                                    intent.putExtra("Address", apiREsponse.getData().get(position).getLaboratoriesAddress());
                                    intent.putExtra("IMAGE", apiREsponse.getData().get(position).getImage());
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        } else if (apiREsponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            txtNoData.setText(getResources().getString(R.string.data_Not_Found));
                            txtNoData.setVisibility(View.VISIBLE);
                            rv_my_patients.setVisibility(View.GONE);
                        }

                    } else {
                        // For a non-2xx HTTP status only the status message is shown; the previous
                        // list stays as it was.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<LaboratoryDictionaryResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            // Offline, the "check your network" text and the retry link are shown, and the retry
            // link re-runs the request through onViewClicked.
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps a Retrofit failure to a snackbar message: timeout, network error and authenticator
     * error each have their own text, and anything else gets a generic message. Exceptions raised
     * while showing the message are swallowed.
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

        } catch (Exception e) {
        }
    }


}
