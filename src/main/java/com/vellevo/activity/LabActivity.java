/*
 * Shows laboratories near a given location for the patient to pick from, then sends a prescription
 * or a document to the picked labs. The intent extras read in initView set the location and
 * whether the prescription or the document id is sent. LabListApi loads the unfiltered list and
 * LabListSearchApi a filtered one; both post the session fields from MySharedPreferences and
 * rebuild the adapter on a 200 response. The adapter reports each checkbox change through onClick,
 * which keeps selectedLabIds, and the send button posts those ids through sendApi. The state these
 * share is list and selectedLabIds, and because LabListApi appends, its callers clear list first.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.LabAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.interface_click.SendListItem;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.LabResponse;
import com.vellevo.pagination.EndlessRecyclerOnScrollListener;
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

/**
 * Implements SendListItem so that LabAdapter can report each lab checkbox change back through
 * onClick.
 */
public class LabActivity extends BaseActivity implements SendListItem {

    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.lstLab)
    RecyclerView lstLab;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.main_progress)
    ProgressBar mainProgress;
    @BindView(R.id.btn_send)
    AppCompatButton btn_send;

    /**
     * Labs shown on screen. Each adapter is built over this same list object, so clearing it and
     * calling notifyDataSetChanged empties the view.
     */
    ArrayList<LabResponse.Datum> list = new ArrayList<>();
    /**
     * Ids of the checked labs, in the order they were checked. Cleared whenever a new result
     * arrives, so no id from an earlier result is still selected.
     */
    ArrayList<Integer> selectedLabIds = new ArrayList<>();

    LinearLayoutManager linearLayoutManager;
    LabAdapter labAdapter;
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    private static int PAGE_START = 1;
    private int currentPage = PAGE_START;
    private int TOTAL_PAGES;

    /**
     * Request parameters kept as strings. prescription_id equal to "0" switches every request to
     * document_id.
     */
    String lat, longitude, prescription, prescription_id, document_id;
    /**
     * Built once in initView and shown from the ivRight click.
     */
    TockenDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        txtHeaderTitle.setText(getResources().getString(R.string.select_laboraty_to_send_prescription));

        dialog = new TockenDialog(LabActivity.this);

        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);

        Intent intent = getIntent();
        // A missing extra becomes "0.0", and that value is still sent as lat or long.
        lat = String.valueOf(intent.getDoubleExtra("LATITUDE", 0.0));
        longitude = String.valueOf(intent.getDoubleExtra("LONGITUDE", 0.0));
        prescription = intent.getStringExtra("PRESCRIPTION");
        // getIntExtra defaults to 0, so an absent prescription id gives "0" and every request
        // takes its document branch.
        prescription_id = String.valueOf(intent.getIntExtra("PRESCRIPTION_ID", 0));
        // The document screens put the id as an int, as they do PRESCRIPTION_ID.
        document_id = String.valueOf(intent.getIntExtra("DOCUMENT_ID", 0));


        // LabListApi appends to list, so list is emptied before the first load.
        list.clear();
        LabListApi();

        // Any editor action, not just search, runs the filtered request; of a key, only the press,
        // not its release. Returning true consumes the action.
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                    return true;
                // When offline, the current rows stay on screen and LabListSearchApi shows the
                // network message instead.
                if (AppUtils.isConnectedToInternet(LabActivity.this)) {
                    list.clear();
                    if (labAdapter != null) labAdapter.notifyDataSetChanged();
                }
                LabListSearchApi();
                return true;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                txtNoData.setVisibility(View.GONE);

                txtTryAgain.setVisibility(View.GONE);

                // Clearing the search text makes the reload unfiltered, matching the LabListApi
                // call below.
                searchview.setText("");

                if (AppUtils.isConnectedToInternet(LabActivity.this)) {
                    list.clear();
                    if (labAdapter != null) labAdapter.notifyDataSetChanged();
                }

                // The pull spinner is stopped at once; the progress dialog shown by LabListApi
                // marks the load instead.
                swipeRefreshLayout.setRefreshing(false);

                LabListApi();
            }
        });
    }

    /**
     * Loads the labs that match the search field. On a 200 it replaces list and clears the
     * selection itself, so it works whether or not the caller has already cleared list.
     */
    private void LabListSearchApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {

            showProgressDialog(LabActivity.this);

            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstLab.setVisibility(View.VISIBLE);

            JSONObject jObj = new JSONObject();
            try {
                // The same three session fields open every request in this class.
                jObj.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jObj.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jObj.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());

                jObj.put("laboratories_search", AppUtils.getText(searchview));

                // Only one of document_id or prescription is sent. For example, PRESCRIPTION_ID 0
                // with DOCUMENT_ID 42 sends document_id "42", while PRESCRIPTION_ID 5 sends
                // prescription "5".
                if (prescription_id.equalsIgnoreCase("0")) {
                    jObj.put("document_id", "" + document_id);
                } else {
                    jObj.put("prescription", prescription_id);
                }

                jObj.put("lat", lat);
                jObj.put("long", longitude);
                jObj.put("city_id", MySharedPreferences.getMySharedPreferences().getCityId());
                jObj.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The org.json object is reparsed into a Gson JsonObject because getLAb_List takes
            // that type.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jObj.toString());

            Call<LabResponse> call = RetrofitRestClient_Encryption.getInstance().getLAb_List(gsonObject);

            if (call == null) {
                return;
            }

            call.enqueue(new Callback<LabResponse>() {
                @Override
                public void onResponse(Call<LabResponse> call, Response<LabResponse> response) {

                    hideProgressDialog();

                    if (response.isSuccessful()) {
                        LabResponse baseModel = response.body();
                        // A successful response with no body throws here and never reaches the
                        // code checks.
                        Objects.requireNonNull(baseModel);

                        if (baseModel.getCode() == 200) {
                            list.clear();
                            // A new result drops the old selection, so no id from the previous
                            // list stays selected.
                            selectedLabIds.clear();
                            list.addAll(baseModel.getData());

                            // The send button is shown only when labs came back; an empty 200
                            // result leaves it as it was.
                            if (list.size() > 0) {
                                btn_send.setVisibility(View.VISIBLE);
                            }

                            // A new adapter and layout manager are made on each success.
                            // labAdapter is reassigned so that later notifyDataSetChanged calls
                            // reach the adapter now attached.
                            labAdapter = new LabAdapter(LabActivity.this, list, LabActivity.this);
                            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            lstLab.setLayoutManager(linearLayoutManager);
                            lstLab.setItemAnimator(new DefaultItemAnimator());
                            lstLab.setAdapter(labAdapter);

                            // position indexes this response's own data list, which here holds the
                            // same labs as list. The chosen lab's details go to
                            // HospitalDetalisActivity as extras.
                            labAdapter.setOnItemClickLister((view, position) -> {
                                Intent in = new Intent(getActivity(), HospitalDetalisActivity.class);
                                try {
                                    in.putExtra("fragment", "Laboratory");
                                    in.putExtra("MOBILE", baseModel.getData().get(position).getLaboratoriesContactNo());
                                    in.putExtra("EMAIL", baseModel.getData().get(position).getLabEmail());
                                    in.putExtra("Name", baseModel.getData().get(position).getLaboratoriesName());
                                    in.putExtra("Country", baseModel.getData().get(position).getCountryId());
                                    in.putExtra("State", baseModel.getData().get(position).getStateId());
                                    in.putExtra("City", baseModel.getData().get(position).getCityId());
                                    in.putExtra("Address", baseModel.getData().get(position).getLaboratoriesAddress());
                                    in.putExtra("IMAGE", baseModel.getData().get(position).getImage());
                                    startActivity(in);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        } else if (baseModel.getCode() == 999) {
                            // Code 999 shows the unauthorized-attempt message and then logs the
                            // user out.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {

                            // Any other code hides the list, shows the server message in its place
                            // and hides the send button.
                            lstLab.setVisibility(View.GONE);
                            txtNoData.setText(baseModel.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                            btn_send.setVisibility(View.GONE);
                        }
                    } else {
                        // An HTTP error shows only the status message; list and selection are left
                        // as they were.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<LabResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {

            // When offline, no request is made and the try-again text is offered; clicking it
            // reloads the full list.
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the unfiltered labs for the location. On a 200 it appends to list, so each caller
     * clears list first.
     */
    private void LabListApi() {
        if (AppUtils.isConnectedToInternet(LabActivity.this)) {

            showProgressDialog(LabActivity.this);

            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstLab.setVisibility(View.VISIBLE);

            JSONObject jObj = new JSONObject();
            try {
                jObj.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jObj.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jObj.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());

                if (prescription_id.equalsIgnoreCase("0")) {
                    jObj.put("document_id", "" + document_id);
                } else {
                    jObj.put("prescription", prescription_id);
                }

                jObj.put("lat", lat);
                jObj.put("long", longitude);
                jObj.put("city_id", MySharedPreferences.getMySharedPreferences().getCityId());
                jObj.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());

            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jObj.toString());

            Call<LabResponse> call = RetrofitRestClient_Encryption.getInstance().getLAb_List(gsonObject);

            if (call == null) {
                return;
            }

            call.enqueue(new Callback<LabResponse>() {
                @Override
                public void onResponse(Call<LabResponse> call, Response<LabResponse> response) {

                    hideProgressDialog();

                    if (response.isSuccessful()) {
                        LabResponse baseModel = response.body();
                        Objects.requireNonNull(baseModel);

                        if (baseModel.getCode() == 200) {

                            selectedLabIds.clear();
                            // Appended, not replaced. For example, if list still held 3 labs and 4
                            // are returned, the adapter shows 7 rows.
                            list.addAll(baseModel.getData());

                            if (list.size() > 0) {
                                btn_send.setVisibility(View.VISIBLE);
                            }

                            labAdapter = new LabAdapter(LabActivity.this, list, LabActivity.this);
                            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            lstLab.setLayoutManager(linearLayoutManager);
                            lstLab.setItemAnimator(new DefaultItemAnimator());
                            lstLab.setAdapter(labAdapter);

                            // The click reads the lab from baseModel.getData(), the data of this
                            // response, not from list.
                            labAdapter.setOnItemClickLister((view, position) -> {
                                Intent in = new Intent(getActivity(), HospitalDetalisActivity.class);
                                try {
                                    in.putExtra("fragment", "Laboratory");
                                    in.putExtra("MOBILE", baseModel.getData().get(position).getLaboratoriesContactNo());
                                    in.putExtra("EMAIL", baseModel.getData().get(position).getLabEmail());
                                    in.putExtra("Name", baseModel.getData().get(position).getLaboratoriesName());
                                    in.putExtra("Country", baseModel.getData().get(position).getCountryId());
                                    in.putExtra("State", baseModel.getData().get(position).getStateId());
                                    in.putExtra("City", baseModel.getData().get(position).getCityId());
                                    in.putExtra("Address", baseModel.getData().get(position).getLaboratoriesAddress());
                                    in.putExtra("IMAGE", baseModel.getData().get(position).getImage());
                                    startActivity(in);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        } else if (baseModel.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Unlike the search path, the list view stays visible here while the
                            // message is shown.
                            txtNoData.setText(baseModel.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                            btn_send.setVisibility(View.GONE);
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<LabResponse> call, Throwable t) {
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

    // method used for error handling on Api calling
    public void getMethodFailure(Throwable throwable) {
        try {
            // Maps the failure type to a message. For example, a SocketTimeoutException shows
            // connection_timeout, and any type not listed shows something_went_wrong.
            if (throwable instanceof SocketTimeoutException) {

                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (throwable instanceof NetworkErrorException) {

                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (throwable instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception e) {
            // Any error while showing the message is dropped, so the failure callback itself does
            // not throw.
            return;
        }
    }

    /**
     * One handler for the four views that ButterKnife binds to it; view.getId() picks the action.
     */
    @OnClick({R.id.back, R.id.ivRight, R.id.img_search, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.img_search:
                // Runs the same request as the editor action but without clearing list first;
                // LabListSearchApi replaces list itself on success.
                LabListSearchApi();
                break;
            case R.id.btn_send:
                // Nothing is sent until at least one lab is checked.
                if(validation()) {
                    sendApi();
                }
                break;
        }
    }

    /**
     * Returns true when at least one lab id is selected; otherwise it shows please_select_lab_item
     * and returns false.
     */
    private boolean validation() {
        if(selectedLabIds.size() == 0) {
            showSnackBar(getActivity(), getString(R.string.please_select_lab_item));
            return false;
        }
        return true;
    }

    private void sendApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {

            showProgressDialog(LabActivity.this);

            Gson gson = new GsonBuilder().create();
            // Gson turns the Integer list into a JsonArray. For example, ids 3 and 7 give [3,7].
            JsonArray arr = gson.toJsonTree(selectedLabIds).getAsJsonArray();

            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstLab.setVisibility(View.VISIBLE);

            JSONObject jObj = new JSONObject();
            try {
                jObj.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jObj.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jObj.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                if (prescription_id.equalsIgnoreCase("0")) {
                    jObj.put("document_id", "" + document_id);
                } else {
                    // The send request uses the key prescription_id, while both list requests use
                    // prescription.
                    jObj.put("prescription_id", "" + prescription_id);
                }
                // The array is concatenated into a string, so laboratory_id goes out as the text
                // "[3,7]" rather than as a JSON array.
                jObj.put("laboratory_id", "" + arr);

            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jObj.toString());

            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().sendpres_laboratory(gsonObject);

            if (call == null) {
                return;
            }

            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                    hideProgressDialog();

                    if (response.isSuccessful()) {
                        GeneralResponse baseModel = response.body();
                        Objects.requireNonNull(baseModel);

                        if (baseModel.getCode() == 200) {

                            Toast.makeText(LabActivity.this, baseModel.getMessage(), Toast.LENGTH_LONG).show();
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so
                            // pressing back on the dashboard does not return here.
                            startActivity(new Intent(LabActivity.this, DashBoardActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();

                        } else if (baseModel.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {

                            // A send rejected by the server hides the list and leaves
                            // selectedLabIds as it was.
                            lstLab.setVisibility(View.GONE);
                            txtNoData.setText(baseModel.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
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

    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {

        // The list is cleared only when online, so offline the rows on screen stay while
        // LabListApi shows the network message.
        if (AppUtils.isConnectedToInternet(LabActivity.this)) {
            list.clear();
            if (labAdapter != null) labAdapter.notifyDataSetChanged();
        }
        LabListApi();
    }

    @Override
    public void onClick(int position, int labId, boolean isChecked) {
        if(isChecked){
            selectedLabIds.add(Integer.valueOf(labId));
        }else{
            // On uncheck, the id is read from list by position instead of using labId. Boxing with
            // Integer.valueOf makes remove take an object, so id 7 removes the entry 7 rather than
            // the element at index 7. Only the first matching entry is removed.
            if (selectedLabIds.contains(Integer.valueOf(list.get(position).getLaboratoriesId()))) {
                selectedLabIds.remove(Integer.valueOf(list.get(position).getLaboratoriesId()));
            }
        }
    }
}
