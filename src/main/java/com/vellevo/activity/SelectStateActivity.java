/*
 * Lists the states of the country saved in preferences and opens the city picker for the tapped
 * state. onCreate binds views, sets the header, then calls stateApi. stateApi posts the device id,
 * access token and country id through the encrypted Retrofit client and fills list_state from the
 * reply. The same list backs the adapter and the click handler, which reads the tapped row's
 * country and state ids from it. Network failures, unknown server codes and HTTP errors each end
 * in a snackbar, while code 999 logs the user out.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.ListStateAdapter;
import com.vellevo.adaptor.OfferAdaptor;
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

public class SelectStateActivity extends BaseActivity{

    @BindView(R.id.txt_headerTitle)
    AppCompatTextView txtHeaderTitle;
    /**
     * Not bound by ButterKnife; initview looks it up, so it stays null until initview runs.
     */
    RecyclerView recyclerView;
    /**
     * Shared by the adapter and the item click handler; positions the adapter reports index into
     * this list, so it must hold exactly the rows on screen.
     */
    List<StateApiREsponse.Datum> list_state = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_state);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since initview writes to the bound header title.
        initview();
        stateApi(MySharedPreferences.getMySharedPreferences().getCountryId());
    }


    private void initview() {
        recyclerView = findViewById(R.id.rec_state);
        txtHeaderTitle.setText(getString(R.string.select_state));
    }

    @OnClick(R.id.btnBack)
    public void onclick(){
        finish();
    }


    private void stateApi(String countryId) {
        if (AppUtils.isConnectedToInternet(SelectStateActivity.this)) {
            showProgressDialog(this);
            JsonObject jsonObject = null;
            JSONObject jObject = new JSONObject();
            // Any failure while filling the JSON is only printed, and the request still goes out
            // with whichever keys were set.
            try {

                jObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jObject.put("country_id", countryId);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Re-parses the org.json text into a Gson JsonObject, the type the Retrofit method
            // takes.
            jsonObject = (JsonObject) new JsonParser().parse(jObject.toString());

            Call<StateApiREsponse> loginCall = RetrofitRestClient_Encryption.getInstance().getStateApi(jsonObject);
            if (loginCall == null)
                return;

            loginCall.enqueue(new Callback<StateApiREsponse>() {
                @Override
                public void onResponse(Call<StateApiREsponse> call, Response<StateApiREsponse> response) {
                    // Hidden first so that every branch below, the error ones included, leaves no
                    // dialog on screen.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        StateApiREsponse stateApiREsponse = response.body();
                        // A null body makes requireNonNull throw NullPointerException here; code
                        // 200 is the success case.
                        if (Objects.requireNonNull(stateApiREsponse).getCode() == 200) {
                            // Cleared before adding so a repeat response replaces the rows instead
                            // of appending to them.
                            list_state.clear();
                            list_state.addAll(stateApiREsponse.getData());

                            // A new layout manager and adapter are set on each successful
                            // response, replacing any earlier ones.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            ListStateAdapter stateAdapter = new ListStateAdapter(SelectStateActivity.this,list_state);
                            recyclerView.setAdapter(stateAdapter);
                            stateAdapter.setOnItemClickLister(new OfferAdaptor.OnItemClickLister() {
                                @Override
                                public void itemClicked(View v, int position) {
                                    // For example, tapping position 2 sends the country id and the
                                    // id of list_state.get(2) as the extras "Country_id" and
                                    // "State_id".
                                    startActivity(new Intent(getActivity(),SelectCityActivity.class)
                                    .putExtra("Country_id",list_state.get(position).getCountryId())
                                    .putExtra("State_id",list_state.get(position).getId()));
                                }
                            });

                        } else if (Objects.requireNonNull(stateApiREsponse).getCode() == 999) {
                            // Code 999 is treated as an unauthorized attempt: the toast is shown,
                            // then logout runs.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any other server code shows the message the server sent.
                            showSnackBar(getActivity(), stateApiREsponse.getMessage());
                        }

                    } else {
                        // HTTP statuses outside 200 to 299 show the status message from the
                        // response instead.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<StateApiREsponse> call, Throwable t) {
                    hideProgressDialog();
                    // Transport errors such as timeouts arrive here rather than in onResponse.
                    getMethodFailure(t);
                }
            });


        } else {
            // Without a connection no request is made and no progress dialog is shown.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Maps the failure type to a message: SocketTimeoutException gives the timeout text,
     * NetworkErrorException the network text, AuthenticatorException the authentication text, and
     * anything else the generic one. Any exception thrown while showing the snackbar is swallowed.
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
