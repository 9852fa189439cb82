/*
 * Shows a paged list of doctors in a RecyclerView, filtered by state, city and hospital spinners
 * and a search box, and opens a doctor profile screen when a row is tapped. Start-up binds the
 * views, builds the list adapter and an endless scroll listener, requests page 1 with no filters
 * and loads the states for country "1". Picking a state loads its cities and reloads the doctors,
 * picking a city loads its hospitals and reloads, and picking a hospital reloads again. Each
 * request builds an org.json object, converts it to a Gson JsonObject and enqueues a Retrofit
 * call; code 200 fills a list and code 999 shows a toast and logs out. The selection flags and ID
 * strings are state shared by the spinner listeners, the scroll listener and the submit, reset and
 * try-again buttons, which use them to choose the filters they send.
 */
package com.vellevo.fragment;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.activity.DrProfileActivity;
import com.vellevo.activity.FullImageActivity;
import com.vellevo.adaptor.CityListAdapter;
import com.vellevo.adaptor.DoctorDictionareAdapter;
import com.vellevo.adaptor.HospitalspinnerAdapter;
import com.vellevo.adaptor.StateListAdapter;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.model.CityResponse;
import com.vellevo.model.DoctorsListResponse;
import com.vellevo.model.Hospital;
import com.vellevo.model.StateApiREsponse;
import com.vellevo.model.WishlistResponse;
import com.vellevo.pagination.EndlessRecyclerOnScrollListener;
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

/**
 * The list field is the ArrayList given to the adapter's constructor in setRecyclerView, so
 * clearing it and calling notifyDataSetChanged empties the visible rows before a new filtered
 * request.
 */
public class DoctorFragment extends BaseFragment {
    private DoctorDictionareAdapter adapter;
    /**
     * Page numbers start at 1, and doctorlistapi shows the full progress dialog only for page 1.
     */
    private static int PAGE_START = 1;
    /**
     * Set from getPageSize on each code 200 reply and compared with the requested page in the
     * error branches; it stays 0 until the first successful reply, and 0 counts as not yet known.
     */
    private int TOTAL_PAGES;
    /**
     * Rows of every loaded page in order; each filter change clears it so the new page 1 is
     * appended to an empty list.
     */
    ArrayList<DoctorsListResponse.Datum> list = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    /**
     * Rebuilt on each row tap to carry the doctor's hospitals; if building it throws, the value
     * from an earlier tap, or null on the first tap, goes into the intent.
     */
    Bundle args;
    /**
     * Spinner position p maps to index p - 1 here because the listeners treat position 0 as a
     * placeholder; for example, position 3 reads list_state.get(2).
     */
    List<StateApiREsponse.Datum> list_state = new ArrayList<>();
    /**
     * Same position to index rule as the state list, refilled by cityApi and emptied whenever a
     * new state is chosen or reset runs.
     */
    List<CityResponse.Datum> list_city = new ArrayList<>();
    @BindView(R.id.rv_my_patients)
    RecyclerView rv_my_patients;
    @BindView(R.id.spnState)
    AppCompatSpinner spnState;
    @BindView(R.id.spnCity)
    AppCompatSpinner spnCity;
    @BindView(R.id.tv_try_again)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.txt_no_data)
    AppCompatTextView txtNoData;

    @BindView(R.id.et_search)
    AppCompatEditText et_search;

    StateListAdapter stateListAdapter;
    CityListAdapter cityListAdapter;

    @BindView(R.id.sphospital)
    AppCompatSpinner sphospital;
    HospitalspinnerAdapter hospitalspinnerAdapter;
    /**
     * Backs the hospital spinner with the same p - 1 mapping; hospitallist() refills it for the
     * chosen state and city.
     */
    public ArrayList<WishlistResponse.Datum> hospitallist = new ArrayList<>();
    /**
     * An empty string means no choice; doctorlistapi always sends state_id and city_id, even when
     * empty, but adds hospital_id only when the hospital string is non-empty.
     */
    String strStateID = "", strStateName = "", strCityID = "", strhospitalid = "", strCityName = "";
    /**
     * Every failure, error or non-200 path in doctorlistapi calls previousState on it and hides
     * the load-more footer; code 200 replies do not.
     */
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Unbinder unbinder;
    /**
     * Only read in this class, so every request made from the listeners and buttons asks for page
     * 1; later pages come only through onLoadMore's page argument.
     */
    private int currentPage = PAGE_START;
    /**
     * These are set on a real selection in each spinner and cleared by reset. A new state also
     * clears the city and hospital ones. They decide which IDs paging and submit send.
     */
    boolean sflag = false, cflag = false, hflag = false;

    /**
     * Binding must come first because initview reads the bound views at once, and the dialog is
     * created here so opendilaog has it ready whenever it is called.
     */
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dictionaryfragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        doctorProfileDialog = new DoctorProfileDialog(getActivity());
        initview();
        return view;
    }

    /**
     * The recycler view is set up before the first request because doctorlistapi uses the adapter
     * and the scroll listener on its failure paths. The spinner adapters are set after stateApi is
     * enqueued, but on empty lists, and the state and city ones are replaced once their responses
     * arrive.
     */
    private void initview() {
        list.clear();
        setRecyclerView();
        // First load: page 1 with empty state and city and no hospital_id, so the server is asked
        // for the unfiltered list.
        doctorlistapi(currentPage, strStateID, strCityID, strhospitalid);

        spnState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder entry and is ignored, including the callback that
                // can come when a fresh adapter is set.
                if (position > 0) {
                    // Any exception in this block, such as an index outside list_state, is
                    // swallowed and the selection then does nothing further.
                    try {
                        sflag = true;
                        cflag = false;
                        hflag = false;
                        // The IDs are cleared along with the flags so submit and try-again cannot
                        // send a city or hospital that belonged to the previous state.
                        strCityID = "";
                        strhospitalid = "";
                        // Clearing before the request makes the new page 1 replace the old rows
                        // instead of being appended to them.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        list_city.clear();
                        hospitallist.clear();
                        // Example: the user picks the second real state at position 2, so index 1
                        // is read and its ID becomes strStateID.
                        StateApiREsponse.Datum Item = list_state.get(position - 1);
                        strStateID = String.valueOf(Item.getId());
                        strStateName = Item.getName();
                        // Cities are requested for country "1" and the chosen state; the city
                        // spinner is rebuilt when that reply arrives.
                        cityApi("1", strStateID);
                        // City and hospital are passed as empty strings here, so this request
                        // filters by state only.
                        doctorlistapi(currentPage, strStateID, "", "");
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
                // Only cflag is set here; hflag and strhospitalid keep their earlier values until
                // a hospital is picked or a new state clears them.
                if (position > 0) {
                    try {
                        cflag = true;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        CityResponse.Datum Item = list_city.get(position - 1);
                        strCityID = String.valueOf(Item.getId());
                        strCityName = Item.getName();
                        // The doctor request filters by state and city with no hospital, while the
                        // hospital list for this pair is fetched right after.
                        doctorlistapi(currentPage, strStateID, strCityID, "");
                        // The hospital spinner is rebuilt when this reply arrives, so its
                        // positions then map onto the new hospitallist.
                        hospitallist(strStateID, strCityID);

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sphospital.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, as with the other two spinners.
                if (position > 0) {

                    try {
                        hflag = true;
                        // Same p - 1 rule; the ID is turned into a string so it can be compared
                        // and sent like the other IDs.
                        WishlistResponse.Datum Item = hospitallist.get(position - 1);
                        strhospitalid = String.valueOf(Item.getId());
                        list.clear();
                        adapter.notifyDataSetChanged();
                        // All three IDs are sent, so this request narrows by state, city and
                        // hospital together.
                        doctorlistapi(currentPage, strStateID, strCityID, strhospitalid);

                    } catch (Exception e) {
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // All three callbacks have empty bodies, so typing alone sends nothing; the text is read
        // from the box whenever doctorlistapi builds a request body.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The call is asynchronous, so the adapter lines below run before its reply and the state
        // spinner starts empty.
        stateApi("1");
        //Set spinner adapters
        spnState.setAdapter(new StateListAdapter(getActivity(), list_state));
        // The city and hospital spinners start on empty lists until a state and then a city are
        // chosen.
        spnCity.setAdapter(new CityListAdapter(getActivity(), list_city));
        sphospital.setAdapter(new HospitalspinnerAdapter(getActivity(), hospitallist));
    }

    /**
     * Posts the state and city with role "Patient", an empty name and the saved token, device and
     * patient IDs. Code 200 replaces hospitallist and rebuilds the hospital spinner, code 999 logs
     * out, and any other code leaves the spinner on an empty list.
     */
    private void hospitallist(String stateval, String cityVal) {
        // Offline, no request is made and the network message and try-again link are shown
        // instead.
        if (AppUtils.isConnectedToInternet(getActivity())) {

            // Earlier messages are hidden before the request so a stale network error does not
            // stay on screen.
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);

            JSONObject jsonObject = new JSONObject();
            // The role is fixed here, so every hospital request is made for a patient.
            String role = "Patient";
            try {
                jsonObject.put("access_token", String.valueOf(MySharedPreferences.getMySharedPreferences().getAccessToken()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("name", "");
                jsonObject.put("role", "" + role);
                jsonObject.put("city_id", "" + cityVal);
                jsonObject.put("state_id", "" + stateval);
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            // The org.json object is serialised and parsed into a Gson JsonObject, the body type
            // the Retrofit client takes; if a put threw above, the keys written before it are
            // still sent.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<WishlistResponse> call = RetrofitRestClient_Encryption.getInstance().getwishlist_dictionary(gsonObject);

            // When the client returns no call the method just returns and nothing on screen
            // changes.
            if (call == null) return;
            call.enqueue(new Callback<WishlistResponse>() {
                @Override
                public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {
                    // Exceptions thrown while handling the reply are printed and dropped, leaving
                    // the spinner as it was.
                    try {
                        if (response.isSuccessful()) {
                            assert response.body() != null;
                            if (response.body().getCode() == 200) {
                                hospitallist.clear();
                                hospitallist.addAll(response.body().getData());
                                // A new adapter is built on each success so the spinner reflects
                                // the refilled list.
                                hospitalspinnerAdapter = new HospitalspinnerAdapter(getActivity(), hospitallist);
                                sphospital.setAdapter(hospitalspinnerAdapter);
                            } else if (response.body().getCode() == 999) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                // Any code other than 200 and 999 empties the list and rebuilds
                                // the spinner, so hospitals from an earlier city do not stay
                                // selectable.
                                if (hospitallist.size() > 0) {
                                    hospitallist.clear();
                                }

                                sphospital.setAdapter(new HospitalspinnerAdapter(getActivity(), hospitallist));

                            }
                        } else {
                            // An HTTP error shows its status message and leaves the spinner
                            // unchanged.
                            showSnackBar(getActivity(), response.message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<WishlistResponse> call, Throwable t) {
                    // Network failures use the same exception-to-message mapping as the other
                    // requests.
                    getMethodFailure(t);
                }
            });

        } else {
            // Same offline message area and try-again link that the doctor list uses, so tapping
            // try-again reloads the doctors, not the hospitals.
            hideProgressDialog();
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler for three buttons: submit runs a search with the current filters, reset clears
     * everything, and try-again repeats the list request.
     */
    @OnClick({R.id.btn_submit, R.id.btn_reset, R.id.tv_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // An empty search box only shows a snackbar and sends no request.
                if (AppUtils.getText(et_search).length() > 0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    // The hospital ID goes into every branch and is dropped from the body when
                    // empty. Example: with only a state chosen, sflag is true and cflag false, so
                    // the state ID, an empty city and the hospital string are sent.
                    if (sflag && cflag) {
                        doctorlistapi(currentPage, strStateID, strCityID, strhospitalid);
                    } else if (sflag) {
                        doctorlistapi(currentPage, strStateID, "", strhospitalid);
                    } else if (cflag) {
                        doctorlistapi(currentPage, "", strCityID, strhospitalid);
                    } else {
                        doctorlistapi(currentPage, "", "", strhospitalid);
                    }
                } else {
                    showSnackBar(getActivity(), getString(R.string.pleaseenter_text));
                }

                break;
            case R.id.btn_reset:
                // The search box is cleared first because doctorlistapi reads it into
                // search_value.
                et_search.setText("");
                // Reset clears the flags and the chosen ids, empties the city and hospital lists
                // and rebuilds all three adapters. The state adapter keeps the loaded states and
                // goes back to its placeholder. It then reloads page 1 with no filters.
                sflag = false;
                cflag = false;
                hflag = false;
                strStateID = "";
                strCityID = "";
                strhospitalid = "";
                list_city.clear();
                hospitallist.clear();
                spnState.setAdapter(new StateListAdapter(getActivity(), list_state));
                spnCity.setAdapter(new CityListAdapter(getActivity(), list_city));
                sphospital.setAdapter(new HospitalspinnerAdapter(getActivity(), hospitallist));
                list.clear();
                adapter.notifyDataSetChanged();
                // With the box and all IDs cleared, this request matches the very first load.
                doctorlistapi(currentPage, "", "", "");
                break;
            case R.id.tv_try_again:
                list.clear();
                adapter.notifyDataSetChanged();
                // Each ID is sent only when its flag is set. Example: state and city chosen but no
                // hospital gives state ID, city ID and an empty hospital, so hospital_id is left
                // out.
                doctorlistapi(currentPage, sflag ? strStateID : "", cflag ? strCityID : "", hflag ? strhospitalid : "");
                break;
        }
    }

    /**
     * Requests the states of the given country. Code 200 copies them into list_state, rebuilds the
     * state spinner and tries to reselect the current strStateID; code 999 logs out.
     */
    private void stateApi(String country_id) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("country_id", country_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<StateApiREsponse> call = RetrofitRestClient_Encryption.getInstance().getStateApi(gsonObject);

            if (call == null) return;
            call.enqueue(new Callback<StateApiREsponse>() {
                @Override
                public void onResponse(Call<StateApiREsponse> call, Response<StateApiREsponse> response) {
                    // Codes other than 200 and 999 in a successful HTTP reply are not handled, so
                    // the spinner keeps its previous list.
                    if (response.isSuccessful()) {
                        assert response.body() != null;
                        if (response.body().getCode() == 200) {

                            list_state.clear();
                            list_state.addAll(response.body().getData());

                            // The adapter is built over the reply's own list, which holds the same
                            // items just copied into list_state, so the p - 1 mapping still holds.
                            spnState.setAdapter(new StateListAdapter(getActivity(), response.body().getData()));

                            // Example: strStateID "5" found at index 2 selects position 3, which
                            // can raise the state listener and reload cities and doctors; an empty
                            // strStateID usually matches nothing and leaves the placeholder.
                            getSelectionstate(list_state, strStateID);


                            // For a "Google" login type only the ID is set to the first state's;
                            // sflag and the spinner are untouched, so requests guarded by sflag
                            // still leave it out.
                            if (MySharedPreferences.getMySharedPreferences().getLogin_type().equalsIgnoreCase("Google")) {
                                strStateID = String.valueOf(list_state.get(0).getId());
                            }
                        } else if (response.body().getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                    } else {
                        // Hides any progress dialog still open from the doctor request before
                        // showing the HTTP message.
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
            // Offline, only a snackbar is shown and the state spinner stays empty.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }

    }

    /**
     * Linear scan comparing IDs as strings; the match at index i selects spinner position i + 1 to
     * skip the placeholder, the first match wins, and no match leaves the selection alone.
     */
    private void getSelectionstate(List<StateApiREsponse.Datum> result, String id) {
        for (int i = 0; i < result.size(); i++) {
            if (String.valueOf(result.get(i).getId()).equals(id)) {
                spnState.setSelection(i + 1);
                break;
            }
        }
    }

    /**
     * Requests the cities of a state. Code 200 copies them into list_city and rebuilds the city
     * spinner; code 999 logs out, and other codes leave the spinner as it was.
     */
    private void cityApi(String country_id, String state_id) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("state_id", state_id);
                jsonObject.put("country_id", country_id);
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<CityResponse> call = RetrofitRestClient_Encryption.getInstance().getcityApi(gsonObject);

            if (call == null) return;
            call.enqueue(new Callback<CityResponse>() {
                @Override
                public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                    if (response.isSuccessful()) {
                        assert response.body() != null;
                        if (response.body().getCode() == 200) {

                            // The old cities are dropped before adding, so positions in the
                            // rebuilt spinner line up with list_city.
                            list_city.clear();
                            list_city.addAll(response.body().getData());
                            spnCity.setAdapter(new CityListAdapter(getActivity(), response.body().getData()));

                            // For a "Google" login type the first city's ID is stored without
                            // setting cflag; the empty check keeps get(0) from running on an empty
                            // reply.
                            if (MySharedPreferences.getMySharedPreferences().getLogin_type().equalsIgnoreCase("Google") && !list_city.isEmpty()) {
                                strCityID = String.valueOf(list_city.get(0).getId());
                            }
                        } else if (response.body().getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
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
            // Offline, the city spinner keeps whatever list it had, which after a state change is
            // empty.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }

    }

    /**
     * Same scan as getSelectionstate, applied to the city spinner with the same i + 1 offset.
     */
    private void getSelectionCity(List<CityResponse.Datum> result, String id) {
        for (int i = 0; i < result.size(); i++) {
            if (String.valueOf(result.get(i).getId()).equals(id)) {
                spnCity.setSelection(i + 1);
                break;
            }
        }
    }

    //Dr List
    private void doctorlistapi(int currentpage, String strStateID, String strCityID, String strhospitalid) {
        // Fetches one page of doctors for the given filters and the current search text. Page 1
        // shows a blocking progress dialog, while later pages show the adapter's load-more footer.
        // Code 200 appends rows and rebinds the row click handler; every other outcome stops the
        // loaders and calls previousState on the scroll listener.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            // Any failure to show the dialog, for example while the fragment is detached, is
            // printed and the request still goes ahead.
            if (currentpage == 1) {
                try {
                    showProgressDialog(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                adapter.showLoadMore(true);
            }
            // The list is shown and both messages hidden up front; a failed reply may hide the
            // list again.
            rv_my_patients.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("access_token", String.valueOf(MySharedPreferences.getMySharedPreferences().getAccessToken()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("city_id", strCityID);
                jsonObject.put("state_id", strStateID);
                // The patient ID is sent under both patient_user_id and user_id.
                jsonObject.put("patient_user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                // An empty hospital string leaves the key out entirely, while empty state and city
                // are still sent as "".
                if (strhospitalid.length() > 0) {
                    jsonObject.put("hospital_id", strhospitalid);
                }
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                // Search text is sent on every request, including those from spinners and
                // scrolling, so an entered search stays in effect while paging.
                jsonObject.put("search_value", AppUtils.getText(et_search));
                // The page is sent as a string; onLoadMore supplies pages above 1.
                jsonObject.put("page", "" + currentpage);

            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());

            Call<DoctorsListResponse> call = RetrofitRestClient_Encryption.getInstance().doctor_dictionary(gsonObject);
            if (call == null) return;
            call.enqueue(new Callback<DoctorsListResponse>() {
                @Override
                public void onResponse(Call<DoctorsListResponse> call, Response<DoctorsListResponse> response) {
                    // Hidden on every reply, including later pages where no dialog was shown.
                    hideProgressDialog();
                    if (response.isSuccessful()) {

                        final DoctorsListResponse doctorsListResponse = response.body();
                        assert doctorsListResponse != null;
                        if (doctorsListResponse.getCode() == 200) {
                            // Overwritten on each success, so the latest reply decides where the
                            // list ends.
                            TOTAL_PAGES = doctorsListResponse.getPageSize();

                            // Rows are appended; with the list cleared before a new page 1, page 2
                            // rows follow page 1 in order.
                            adapter.getList().addAll(doctorsListResponse.getData());
                            adapter.notifyDataSetChanged();
                            // The click listener is replaced on every successful page. Both the
                            // hospital bundle and the intent extras read the fragment's list,
                            // which holds every loaded page.
                            adapter.setOnItemClickLister(new DoctorDictionareAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View v, int pos) {
                                    // Each hospitalweekly entry is copied into a Hospital with its
                                    // ID, name, contact number, email, address, fee and schedule,
                                    // and the resulting list goes into the bundle sent as the
                                    // "BUNDLE" extra.
                                    try {
                                        ArrayList<Hospital> alList = new ArrayList<Hospital>();
                                        for (int i = 0; i < list.get(pos).getHospitalweekly().size(); i++) {

                                            Hospital hospital = new Hospital();
                                            hospital.setHospital_id(list.get(pos).getHospitalweekly().get(i).getHospitalId());
                                            hospital.setHospital_name(list.get(pos).getHospitalweekly().get(i).getHospitalName());
                                            hospital.setHospital_contact_no(list.get(pos).getHospitalweekly().get(i).getHospital_contact_no());
                                            hospital.setHospital_email(list.get(pos).getHospitalweekly().get(i).getHospital_email());
                                            hospital.setAddress(list.get(pos).getHospitalweekly().get(i).getAddress());
                                            hospital.setHospital_consultant_fee(list.get(pos).getHospitalweekly().get(i).getHospital_consultant_fee());
                                            hospital.setScheduleResponses(list.get(pos).getHospitalweekly().get(i).getScheduleTime());
                                            alList.add(hospital);

                                        }

                                        args = new Bundle();
                                        args.putSerializable("HospitalList", alList);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The timed branch reads up to three weekly timing entries,
                                    // those present, into extras with suffixes 1 to 3. WEEKLY_TIMING carries the real
                                    // count, and the profile receives 0 when the else branch is
                                    // taken.
                                    if (list.get(pos).getWeeklytiming().size() > 0) {
                                        Intent intent = new Intent(getActivity(), DrProfileActivity.class)
                                                .putExtra("ID", list.get(pos).getUserId()).
                                                        putExtra("NAME", list.get(pos).getName()).
                                                        putExtra("SPECIALITY", list.get(pos).getExpertise()).
                                                        putExtra("EMAIL", list.get(pos).getEmail()).
                                                        putExtra("MYCAREID", list.get(pos).getMycareid()).
                                                        putExtra("OFFICE", list.get(pos).getPhone()).
                                                        putExtra("ADDRESS", list.get(pos).getAddress()).
                                                        putExtra("EXPERIENCE", list.get(pos).getExperiance()).
                                                        putExtra("CONCERN_FEE", list.get(pos).getConsultantFee()).
                                                        putExtra("REPORT_FEE", list.get(pos).getReportFee()).
                                                        putExtra("VIDEO_FEE", list.get(pos).getVideoFee()).
                                                        putExtra("Moarning_start", list.get(pos).getMorningStartTime()).
                                                        putExtra("Moarning_end", list.get(pos).getMorningEndTime()).
                                                        putExtra("Eve_start", list.get(pos).getEveningStartTime()).
                                                        putExtra("Eve_end", list.get(pos).getEveningEndTime()).
                                                        putExtra("DEGREE", list.get(pos).getExpertiseType()).
                                                        putExtra("IMAGE", list.get(pos).getImage()).
                                                        putExtra("CLINIC", list.get(pos).getClinicName()).
                                                        putExtra("STATUS", list.get(pos).getConnectedstatus())
                                                        .putExtra("Activity", "DoctorList")
                                                        .putExtra("BUNDLE", args)
                                                        .putExtra("WEEKLY_TIMING", list.get(pos).getWeeklytiming().size());
                                        // Example: with two weekly entries the loop writes
                                        // suffixes 1 and 2 and no keys with suffix 3.
                                        for (int i = 0; i < list.get(pos).getWeeklytiming().size() && i < 3; i++) {
                                            intent.putExtra("working_week_start_day" + (i + 1), list.get(pos).getWeeklytiming().get(i).getWorkingWeekStartDay())
                                                    .putExtra("morning_start_time" + (i + 1), list.get(pos).getWeeklytiming().get(i).getMorningStartTime())
                                                    .putExtra("morning_end_time" + (i + 1), list.get(pos).getWeeklytiming().get(i).getMorningEndTime())
                                                    .putExtra("evening_start_time" + (i + 1), list.get(pos).getWeeklytiming().get(i).getEveningStartTime())
                                                    .putExtra("evening_end_time" + (i + 1), list.get(pos).getWeeklytiming().get(i).getEveningEndTime())
                                                    .putExtra("morning_flag" + (i + 1), list.get(pos).getWeeklytiming().get(i).getMorning_flag())
                                                    .putExtra("Evening_flag" + (i + 1), list.get(pos).getWeeklytiming().get(i).getEvening_flag());
                                        }
                                        startActivity(intent);
                                    } else {
                                        // Carries the same doctor extras as the timed branch,
                                        // without any of the numbered day keys.
                                        startActivity(new Intent(getActivity(), DrProfileActivity.class)
                                                .putExtra("ID", list.get(pos).getUserId()).
                                                        putExtra("NAME", list.get(pos).getName()).
                                                        putExtra("SPECIALITY", list.get(pos).getExpertise()).
                                                        putExtra("EMAIL", list.get(pos).getEmail()).
                                                        putExtra("MYCAREID", list.get(pos).getMycareid()).
                                                        putExtra("OFFICE", list.get(pos).getPhone()).
                                                        putExtra("ADDRESS", list.get(pos).getAddress()).
                                                        putExtra("Activity", "DoctorList").
                                                        putExtra("EXPERIENCE", list.get(pos).getExperiance()).
                                                        putExtra("CONCERN_FEE", list.get(pos).getConsultantFee()).
                                                        putExtra("REPORT_FEE", list.get(pos).getReportFee()).
                                                        putExtra("VIDEO_FEE", list.get(pos).getVideoFee()).
                                                        putExtra("Moarning_start", list.get(pos).getMorningStartTime()).
                                                        putExtra("Moarning_end", list.get(pos).getMorningEndTime()).
                                                        putExtra("Eve_start", list.get(pos).getEveningStartTime()).
                                                        putExtra("Eve_end", list.get(pos).getEveningEndTime()).
                                                        putExtra("DEGREE", list.get(pos).getExpertiseType()).
                                                        putExtra("IMAGE", list.get(pos).getImage()).
                                                        putExtra("CLINIC", list.get(pos).getClinicName()).
                                                        putExtra("STATUS", list.get(pos).getConnectedstatus())
                                                        .putExtra("WEEKLY_TIMING", list.get(pos).getWeeklytiming().size())
                                                        .putExtra("BUNDLE", args)

                                        );
                                    }
                                    // The slide transition runs after either branch starts the
                                    // profile screen.
                                    AppUtils.startFromRightToLeft(getActivity());


                                }
                            });

                        } else if (doctorsListResponse.getCode() == 999) {
                            // The scroll listener and footer are reset before logout so no
                            // load-more stays pending.
                            endlessRecyclerOnScrollListener.previousState();
                            adapter.showLoadMore(false);
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else if (doctorsListResponse.getCode() == 301) {
                            // A 301 reply leaves the loaded rows and the list view as they are and
                            // only stops the loaders.
                            hideProgressDialog();


                            // Only a page past the known last page acts, hiding the no-data text;
                            // for example TOTAL_PAGES 4 and page 5.
                            if (currentpage <= TOTAL_PAGES || TOTAL_PAGES == 0) {

                            } else {
                                txtNoData.setVisibility(View.GONE);
                            }
                            endlessRecyclerOnScrollListener.previousState();
                            adapter.showLoadMore(false);
                        } else {
                            hideProgressDialog();
                            // Any other code hides the list and shows the server's message in its
                            // place.
                            rv_my_patients.setVisibility(View.GONE);
                            txtNoData.setText(doctorsListResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);

                            // Same page test as the 301 branch. On page 1, or any page up to
                            // TOTAL_PAGES, the server message just set stays visible. Past the
                            // last page it is hidden again and the loaded rows are shown, so running off the end of the list
                            // never shows an error over rows already loaded.
                            if (currentpage <= TOTAL_PAGES || TOTAL_PAGES == 0) {

                            } else {
                                // Example: TOTAL_PAGES 3 and page 4 gives 4 <= 3 false with
                                // TOTAL_PAGES not 0, so the message is hidden and the rows come
                                // back.
                                txtNoData.setVisibility(View.GONE);
                                rv_my_patients.setVisibility(View.VISIBLE);
                            }
                            endlessRecyclerOnScrollListener.previousState();
                            adapter.showLoadMore(false);
                        }


                    } else {
                        // An HTTP error keeps the loaded rows and only shows the status message.
                        adapter.showLoadMore(false);
                        endlessRecyclerOnScrollListener.previousState();
                        showSnackBar(getActivity(), response.message());
                    }

                }

                @Override
                public void onFailure(Call<DoctorsListResponse> call, Throwable t) {
                    // A failed request keeps the loaded rows and shows a message chosen by the
                    // exception type.
                    hideProgressDialog();
                    adapter.showLoadMore(false);
                    endlessRecyclerOnScrollListener.previousState();
                    getMethodFailure(t);
                }
            });

        } else {
            // Offline, no request is made; the message and try-again link appear while the list
            // keeps its visibility.
            txtNoData.setVisibility(View.VISIBLE);
            adapter.showLoadMore(false);
            endlessRecyclerOnScrollListener.previousState();
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Maps a failure to a snackbar message: timeout, network error, authentication error, or a
     * generic message for anything else. Exceptions thrown while showing it are swallowed.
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

    /**
     * Builds the adapter over the fragment's list and attaches the endless scroll listener, which
     * requests further pages using the current flags.
     */
    private void setRecyclerView() {
        // The row count changes as pages load, but setHasFixedSize covers only the view's own
        // size.
        rv_my_patients.setHasFixedSize(true);
        adapter = new DoctorDictionareAdapter(getActivity(), list, this);
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_my_patients.setLayoutManager(linearLayoutManager);
        rv_my_patients.setItemAnimator(new DefaultItemAnimator());
        rv_my_patients.setAdapter(adapter);

        // The listener supplies the page number and the flags pick the filters. Example: state and
        // city chosen but no hospital gives state ID, city ID and ""; hospital_id is sent only
        // when all three flags are set.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (sflag && cflag && hflag) {
                    doctorlistapi(current_page, strStateID, strCityID, strhospitalid);
                } else if (sflag && cflag) {
                    doctorlistapi(current_page, strStateID, strCityID, "");
                } else if (sflag) {
                    doctorlistapi(current_page, strStateID, "", "");
                } else if (cflag) {
                    doctorlistapi(current_page, strStateID, strCityID, "");
                } else {
                    doctorlistapi(current_page, "", "", "");
                }
            }
        };

        // Attached once, so each scroll near the end can call onLoadMore with the listener's next
        // page.
        rv_my_patients.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    /**
     * Created in onCreateFragmentView and reused for each image shown.
     */
    DoctorProfileDialog doctorProfileDialog;


    /**
     * Shows the dialog, loads the image into its imagecamera view with Glide, and makes a tap on
     * the image close the dialog and open the full-size view with the URL as the "URL" extra.
     */
    public void opendilaog(String image) {
        doctorProfileDialog.show();
        Glide.with(this).load(image).into(doctorProfileDialog.imagecamera);
        // The click listener is replaced on every call, so it always opens the image from the
        // latest call.
        doctorProfileDialog.imagecamera.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FullImageActivity.class)
                    .putExtra("URL", image);
            doctorProfileDialog.dismiss();
            startActivity(intent);
        });
    }

}
