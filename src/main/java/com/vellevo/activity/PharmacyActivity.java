/*
 * Shows pharmacies near a given location so the user can pick some, then sends a prescription or a
 * document to the picked ones. The location and the prescription or document id come from the
 * launching intent. initView loads the list at once. Search, pull-to-refresh and try-again each
 * clear the shared list when online and call the same list endpoint again; the search variant adds
 * the typed text. Each successful response builds a new adapter over the shared list, and
 * selection changes arrive through onClick, which keeps the chosen pharmacy ids in arrayList. The
 * send button checks that at least one id is chosen before sendApi posts them, and a success
 * clears the task and opens the dashboard.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.PharmacyAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.interface_click.SendListItem;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.PharmacyResponse;
import com.vellevo.pagination.EndlessRecyclerOnScrollListener;
import com.vellevo.retrofit.ApiService;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PharmacyAdapter is built with this activity as its third argument. As a SendListItem, this
 * activity receives selection changes through onClick and collects them in arrayList.
 */
public class PharmacyActivity extends BaseActivity implements SendListItem {
    private final static String TAG = "PharmacyActivity";
    @BindView(R.id.lstPharmacy)
    RecyclerView lstPharmacy;
    @BindView(R.id.btn_send)
    AppCompatButton btn_send;
    @BindView(R.id.main_progress)
    ProgressBar mainProgress;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    /*Set Data in RecyclerView && Adapter*/
    PharmacyAdapter pharmacyAdapter;
    /**
     * Built once in initView and shown only when the ivRight view is clicked.
     */
    TockenDialog dialog;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    private static int PAGE_START = 1;
    /*Ids of the selected pharmacies*/
    ArrayList<Integer> arrayList = new ArrayList<>();
    /*Set Data in RecyclerView && Adapter*/
    ArrayList<PharmacyResponse.Datum> list = new ArrayList<>();

    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /*These values need to be getting from previous activities*/
    String lat, longitude, prescription, prescription_id, document_id;
    private int currentPage = PAGE_START;
    private int TOTAL_PAGES;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy);
        // Binding must happen before initView, because initView reads the @BindView fields at
        // once; if the order were swapped, those fields would still be null.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reads the launch extras, fires the first list request and wires the keyboard search and
     * pull-to-refresh handlers. Both handlers clear the shared list only when online. Offline, the
     * old rows stay on screen while the request method shows the network message and the retry
     * prompt.
     */
    private void initView() {
        /*Set Header Title*/
        txtHeaderTitle.setText(getResources().getString(R.string.select_pharmacy_to_send_prescription));

        dialog = new TockenDialog(this);   /*Get Dynamic Token Dialog*/

        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        /*Get All data from previous activities*/
        Intent intent = getIntent();
        // A missing extra falls back to 0, so the request then carries the string "0.0" for that
        // coordinate.
        lat = String.valueOf(intent.getDoubleExtra("LATITUDE", 0));
        longitude = String.valueOf(intent.getDoubleExtra("LONGITUDE", 0));
        prescription = intent.getStringExtra("PRESCRIPTION");
        // getIntExtra defaults to 0, so an intent without PRESCRIPTION_ID yields "0". The request
        // builders test for exactly that string to switch to the document id.
        prescription_id = String.valueOf(intent.getIntExtra("PRESCRIPTION_ID", 0));
        // The document screens put the id as an int, as they do PRESCRIPTION_ID.
        document_id = String.valueOf(intent.getIntExtra("DOCUMENT_ID", 0));
        /*Get Pharmacy list Api*/
        setPharmacyListApi();
        /*SearchView Click Lister*/
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The list is emptied before the search because PharmacySearchApi appends its
                // results. Returning true consumes every editor action, and only the key press,
                // not its release, starts a new search.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                    return true;
                if (AppUtils.isConnectedToInternet(getActivity())) {
                    list.clear();
                    if (pharmacyAdapter != null) pharmacyAdapter.notifyDataSetChanged();
                }
                PharmacySearchApi(); // This is for search operation
                return true;
            }
        });

        /*If User pull to Refresh Refresh screen again*/
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing drops any search text and error views and then reloads the full,
                // unfiltered list.
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                searchview.setText("");
                if (AppUtils.isConnectedToInternet(getActivity())) {
                    list.clear();
                    if (pharmacyAdapter != null) pharmacyAdapter.notifyDataSetChanged();
                }
                // The swipe spinner is stopped at once; the progress dialog shown by
                // setPharmacyListApi marks the load instead.
                swipeRefreshLayout.setRefreshing(false);
                setPharmacyListApi();
            }
        });
    }
    /*Search Pharmacy Api Call*/
    private void PharmacySearchApi() {
        // Posts the typed text as pharmacy_search to the same endpoint the full list uses. On code
        // 200 the results are appended to the shared list rather than replacing it, so each caller
        // clears the list first. With no network, nothing is sent and the retry prompt is shown
        // instead.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            /*Make Sure if any Visibility is their make it's as it is*/
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            /*User Input Data*/
            JSONObject jsonObject = new JSONObject();
            try {
                // The concatenation sends the patient id as text, as String.valueOf does in the
                // other two request builders.
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("pharmacy_search", AppUtils.getText(searchview));
                // Only one of the two ids is sent. When PRESCRIPTION_ID was missing or 0, the
                // document id goes under document_id; otherwise the prescription id goes under the
                // key prescription. For example, PRESCRIPTION_ID 42 gives prescription "42" and no
                // document_id.
                if (prescription_id.equalsIgnoreCase("0")) {
                    jsonObject.put("document_id", "" + document_id);
                } else {
                    jsonObject.put("prescription", prescription_id);
                }
                jsonObject.put("lat", "" + lat);
                jsonObject.put("long", "" + longitude);
                jsonObject.put("city_id", MySharedPreferences.getMySharedPreferences().getCityId());
                jsonObject.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());
            } catch (Exception e) {
                // A failed put is only logged, and the request is still built and sent with
                // whatever fields were added before it.
                e.printStackTrace();
            }
            /*JsonParser for create json request*/
            JsonParser jsonParser = new JsonParser();
            // The org.json object is serialised and reparsed into a Gson JsonObject, which is the
            // type the ApiService call below takes.
            JsonObject parameterObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            ApiService retrofitRestClient_encryption = RetrofitRestClient_Encryption.getInstance();
            Call<PharmacyResponse> pharmacyResponseCall = retrofitRestClient_encryption.getPharmacyLIst(parameterObject);
            if (pharmacyResponseCall == null)
                return;

            pharmacyResponseCall.enqueue(new Callback<PharmacyResponse>() {
                @Override
                public void onResponse(Call<PharmacyResponse> call, Response<PharmacyResponse> response) {
                    // Hidden before any branch, so each outcome below dismisses the dialog shown
                    // when the call was made.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        PharmacyResponse pharmacyResponse = response.body();
                        /*If response has success message*/
                        if (pharmacyResponse.getCode() == 200) {
                            // A new result set drops earlier picks, so the selected ids are
                            // cleared. The rows are then appended, which relies on the caller
                            // having emptied list. btn_send is made visible only when rows exist;
                            // an empty 200 result leaves its visibility unchanged.
                            arrayList.clear();
                            list.addAll(pharmacyResponse.getData());
                            /*Setting Data in Adapter*/
                            if (list.size() > 0)
                                btn_send.setVisibility(View.VISIBLE);
                            lstPharmacy.setVisibility(View.VISIBLE);
                            // A fresh layout manager and adapter are set on every successful
                            // response. pharmacyAdapter is reassigned so that later
                            // notifyDataSetChanged calls reach the adapter now on screen.
                            lstPharmacy.setLayoutManager(new LinearLayoutManager(PharmacyActivity.this));
                            pharmacyAdapter = new PharmacyAdapter(PharmacyActivity.this, list, PharmacyActivity.this);
                            lstPharmacy.setAdapter(pharmacyAdapter);
                            // A row tap opens the detail screen, reading the row's fields from
                            // this response's data at the tapped position. Any exception while
                            // building the intent is logged, and the tap then opens nothing.
                            pharmacyAdapter.setOnItemClickLister(new PharmacyAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View v, int position) {
                                    Intent intent = new Intent(getActivity(), HospitalDetalisActivity.class);
                                    /*Pass the selected pharmacy's details to the detail screen*/
                                    try {
                                        intent.putExtra("fragment", "Pharmacy");
                                        intent.putExtra("MOBILE", pharmacyResponse.getData().get(position).getPhone());
                                        intent.putExtra("EMAIL", pharmacyResponse.getData().get(position).getEmail());
                                        intent.putExtra("Name", pharmacyResponse.getData().get(position).getPharmacyName());
                                        intent.putExtra("Country", pharmacyResponse.getData().get(position).getCountryId());
                                        intent.putExtra("State", pharmacyResponse.getData().get(position).getStateId());
                                        intent.putExtra("City", pharmacyResponse.getData().get(position).getCityId());
                                        intent.putExtra("Address", pharmacyResponse.getData().get(position).getPharmacyAddress());
                                        intent.putExtra("IMAGE", pharmacyResponse.getData().get(position).getImage());
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        } else {
                            // Code 999 shows the unauthorised message and calls logout(). Any
                            // other non-200 code hides the list and the send button and puts the
                            // server's message in txtNoData.
                            if (pharmacyResponse.getCode() == 999) {  /*Unauthorized attempt, log the user out*/
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                lstPharmacy.setVisibility(View.GONE);
                                txtNoData.setText(pharmacyResponse.getMessage());
                                txtNoData.setVisibility(View.VISIBLE);
                                btn_send.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A non-2xx HTTP status shows only the HTTP reason text; the list and its
                        // views stay as they were.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<PharmacyResponse> call, Throwable t) {
                    hideProgressDialog();
                    // Transport failures go to getMethodFailure, which picks the message by
                    // exception type.
                    getMethodFailure(t);
                }
            });
        } else {
            // Offline, no request is made, and txtTryAgain is shown so the user can retry through
            // the no-argument onViewClicked.
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the unfiltered pharmacy list with the same fields as the search, minus
     * pharmacy_search. Unlike the search, a 200 response replaces the shared list, so running it
     * twice does not duplicate rows. It runs on start, on pull-to-refresh and on try-again.
     */
    private void setPharmacyListApi() {/*Get Pharmacy call List*/
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            /*Make Sure if any Visibility is their make it's as it is*/
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstPharmacy.setVisibility(View.VISIBLE);
            /*User Input Data*/
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // Same id choice as in the search: a PRESCRIPTION_ID of "0" sends document_id, and
                // anything else sends prescription.
                if (prescription_id.equalsIgnoreCase("0")) {
                    jsonObject.put("document_id", "" + document_id);
                } else {
                    jsonObject.put("prescription", prescription_id);
                }
                jsonObject.put("lat", "" + lat);
                jsonObject.put("long", "" + longitude);
                jsonObject.put("city_id", MySharedPreferences.getMySharedPreferences().getCityId());
                jsonObject.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*JsonParser for create json request*/
            JsonParser jsonParser = new JsonParser();
            JsonObject parameterObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            ApiService retrofitRestClient_encryption = RetrofitRestClient_Encryption.getInstance();
            Call<PharmacyResponse> pharmacyResponseCall = retrofitRestClient_encryption.getPharmacyLIst(parameterObject);
            if (pharmacyResponseCall == null)
                return;

            pharmacyResponseCall.enqueue(new Callback<PharmacyResponse>() {
                @Override
                public void onResponse(Call<PharmacyResponse> call, Response<PharmacyResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        PharmacyResponse pharmacyResponse = response.body();
                        /*If response has success message*/
                        if (pharmacyResponse.getCode() == 200) {
                            list.clear();
                            // Selections are reset together with the list, so no id picked from
                            // the old rows is sent along with the new ones.
                            arrayList.clear();
                            list.addAll(pharmacyResponse.getData());
                            /*Setting Data in Adapter*/
                            if (list.size() > 0)
                                btn_send.setVisibility(View.VISIBLE);
                            lstPharmacy.setVisibility(View.VISIBLE);
                            lstPharmacy.setLayoutManager(new LinearLayoutManager(PharmacyActivity.this));
                            pharmacyAdapter = new PharmacyAdapter(PharmacyActivity.this, list, PharmacyActivity.this);
                            lstPharmacy.setAdapter(pharmacyAdapter);
                            // Row taps behave as in the search: the tapped position indexes this
                            // response's data.
                            pharmacyAdapter.setOnItemClickLister(new PharmacyAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View v, int position) {
                                    Intent intent = new Intent(getActivity(), HospitalDetalisActivity.class);
                                    /*Pass the selected pharmacy's details to the detail screen*/
                                    try {
                                        intent.putExtra("fragment", "Pharmacy");
                                        intent.putExtra("MOBILE", pharmacyResponse.getData().get(position).getPhone());
                                        intent.putExtra("EMAIL", pharmacyResponse.getData().get(position).getEmail());
                                        intent.putExtra("Name", pharmacyResponse.getData().get(position).getPharmacyName());
                                        intent.putExtra("Country", pharmacyResponse.getData().get(position).getCountryId());
                                        intent.putExtra("State", pharmacyResponse.getData().get(position).getStateId());
                                        intent.putExtra("City", pharmacyResponse.getData().get(position).getCityId());
                                        intent.putExtra("Address", pharmacyResponse.getData().get(position).getPharmacyAddress());
                                        intent.putExtra("IMAGE", pharmacyResponse.getData().get(position).getImage());
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        } else {
                            // Error codes are handled as in the search: 999 logs the user out, and
                            // any other code replaces the list with the server message.
                            if (pharmacyResponse.getCode() == 999) {  /*Unauthorized attempt, log the user out*/
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                lstPharmacy.setVisibility(View.GONE);
                                txtNoData.setText(pharmacyResponse.getMessage());
                                txtNoData.setVisibility(View.VISIBLE);
                                btn_send.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<PharmacyResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a Retrofit failure into a snackbar message. Timeouts, network errors and authenticator
     * errors each get their own string, and anything else gets the generic one. Any exception
     * thrown while showing the message is swallowed, so a failure callback never throws from here.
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
     * One ButterKnife handler for four views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.ivScanner, R.id.btn_send, R.id.ivRight, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ivScanner closes this screen and then passes the activity to
            // AppUtils.finishFromLeftToRight.
            case R.id.ivScanner:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight: /*For getting new Token*/
                dialog.show();
                break;
            case R.id.img_search: /*Searching Data From Pharmacy*/
                // Same as the keyboard search: clear the list only when online, then search with
                // the current text in the box.
                if (AppUtils.isConnectedToInternet(getActivity())) {
                    list.clear();
                    if (pharmacyAdapter != null) pharmacyAdapter.notifyDataSetChanged();
                }
                PharmacySearchApi();
                break;
            case R.id.btn_send: /*Send the prescription to the selected pharmacies*/
                // Nothing is sent unless at least one pharmacy is picked; validation shows the
                // prompt otherwise.
                if (validation()) {
                    sendApi();
                }
                break;
        }
    }


    /**
     * Returns true when at least one pharmacy id is selected; with none, it shows a snackbar and
     * returns false.
     */
    private boolean validation() { /*validation for API call*/
        if (arrayList.size() == 0) {
            showSnackBar(getActivity(), getString(R.string.please_select_pharmacy_item));
            return false;
        }
        return true;
    }

    /**
     * Posts the selected pharmacy ids together with the prescription or document id. On code 200
     * it shows the server message and restarts at the dashboard. Other codes are handled like the
     * list calls, except that the send button stays visible.
     */
    private void sendApi() {/*Send the prescription or document to the selected pharmacies*/
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            // Gson turns the selected ids into a JSON array; for example, ids 3 and 7 become
            // [3,7].
            JsonArray arrayResult = new GsonBuilder().create().toJsonTree(arrayList).getAsJsonArray();
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstPharmacy.setVisibility(View.VISIBLE);
            /*User Input Data*/
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // Same id choice as the list calls, but here the prescription goes under
                // prescription_id rather than prescription.
                if (prescription_id.equalsIgnoreCase("0")) {
                    jsonObject.put("document_id", "" + document_id);
                } else {
                    jsonObject.put("prescription_id", "" + prescription_id);
                }
                // The array is concatenated into a string, so pharmacy_id is sent as the text
                // "[3,7]" rather than as a nested JSON array.
                jsonObject.put("pharmacy_id", "" + arrayResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*JsonParser for create json request*/
            JsonParser jsonParser = new JsonParser();
            JsonObject parameterObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            ApiService retrofitRestClient_encryption = RetrofitRestClient_Encryption.getInstance();
            Call<GeneralResponse> sendPrescriptionCall = retrofitRestClient_encryption.sendPres_Pharmacy(parameterObject);
            if (sendPrescriptionCall == null)
                return;

            sendPrescriptionCall.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse sendPrescriptionResponse = response.body();
                        /*If response has success message*/
                        if (sendPrescriptionResponse.getCode() == 200) {
                            Toast.makeText(PharmacyActivity.this, sendPrescriptionResponse.getMessage(), Toast.LENGTH_LONG).show();
                            /*Redirect to DashBoard screen once user get Success full*/
                            // CLEAR_TASK with NEW_TASK empties the back stack, so pressing back
                            // from the dashboard does not return to this screen or the earlier
                            // ones.
                            startActivity(new Intent(PharmacyActivity.this, DashBoardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        } else {
                            if (sendPrescriptionResponse.getCode() == 999) {  /*Unauthorized attempt, log the user out*/
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                // Unlike the list calls, btn_send is not hidden here, and
                                // arrayList keeps the picks, so the send can be pressed again with
                                // the same selection.
                                lstPharmacy.setVisibility(View.GONE);
                                txtNoData.setText(sendPrescriptionResponse.getMessage());
                                txtNoData.setVisibility(View.VISIBLE);
                            }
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
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles taps on the retry text shown with the offline message. When the network is back it
     * clears the list, then reloads the full list, like pull-to-refresh but without clearing the
     * search text.
     */
    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            list.clear();
            if (pharmacyAdapter != null) pharmacyAdapter.notifyDataSetChanged();
        }
        setPharmacyListApi();
    }

    /**
     * SendListItem callback. When fl is true, id is appended to the selected ids. When fl is
     * false, the pharmacy id of the row at position in list is removed, but only if it is present,
     * so unpicking an id that was never picked does nothing. The Integer cast makes ArrayList use
     * remove(Object) instead of remove(int index), so id 12 is removed as a value rather than as
     * the element at index 12.
     */
    @Override
    public void onClick(int position, int id, boolean fl) {
        if (fl) {
            //add include value
            arrayList.add(id);
        } else if (arrayList.contains(list.get(position).getPharmacyId())) {
            //remove exclude value
            arrayList.remove((Integer) list.get(position).getPharmacyId());
        }
    }
}
