/*
 * Lists the cities of a state passed in by intent and stores the chosen one as the user's city.
 * onCreate reads the integer extras State_id and Country_id, converts them to strings and posts
 * them, with the device id and access token, to the city endpoint. On code 200 the list is
 * replaced and shown. Tapping a row saves the city name, city id and state id in shared
 * preferences, opens the dashboard and finishes this screen. Code 999 logs the user out, and other
 * codes, HTTP errors, failures and being offline each end in a snack bar.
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
import com.vellevo.adaptor.ListCityAdaper;
import com.vellevo.adaptor.OfferAdaptor;
import com.vellevo.model.CityResponse;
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

public class SelectCityActivity extends BaseActivity {

    private static final String TAG = "SelectCityActivity";
    /**
     * Looked up with findViewById in onCreate rather than bound by annotation.
     */
    RecyclerView recyclerView;

    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    /**
     * Decimal strings of the intent extras. A missing extra becomes "0" because getIntExtra falls
     * back to 0; a State_id of 12 becomes "12".
     */
    String state_id, country_id;
    /**
     * Holds only the latest code-200 result, because it is cleared before each fill.
     */
    List<CityResponse.Datum> list_city = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);

        txtHeaderTitle.setText(getString(R.string.select_city));
        recyclerView = findViewById(R.id.rec_city);
        state_id = String.valueOf(getIntent().getIntExtra("State_id", 0));
        country_id = String.valueOf(getIntent().getIntExtra("Country_id", 0));

        CityApi(state_id, country_id);
    }

    /**
     * Sends the two ids exactly as given. strStateID is also captured by the row click handler,
     * which saves it as the state id.
     */
    private void CityApi(final String strStateID, final String strCountyID) {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("country_id", strCountyID);
                jsonObject.put("state_id", strStateID);

            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());

            Call<CityResponse> call = RetrofitRestClient_Encryption.getInstance().getcityApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<CityResponse>() {
                @Override
                public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        CityResponse modelResponse = response.body();

                        if (Objects.requireNonNull(modelResponse).getCode() == 200) {
                            // Clearing before addAll keeps the list equal to the latest response.
                            list_city.clear();
                            list_city.addAll(modelResponse.getData());

                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            ListCityAdaper adaper = new ListCityAdaper(SelectCityActivity.this ,list_city);
                            recyclerView.setAdapter(adaper);
                            // Tapping row p saves list_city.get(p)'s name, its id as a string and
                            // strStateID, with no country id saved. It then opens
                            // DashBoardActivity and finishes this activity, so it is no longer on
                            // the back stack.
                            adaper.setOnItemClickLister(new OfferAdaptor.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {
                                    MySharedPreferences.getMySharedPreferences().setCity(list_city.get(position).getName());
                                    MySharedPreferences.getMySharedPreferences().setCityId(String.valueOf(list_city.get(position).getId()));
                                    MySharedPreferences.getMySharedPreferences().setStateId(strStateID);
                                    startActivity(new Intent(getActivity(), DashBoardActivity.class));
                                   finish();
                                }
                            });
                        } else if (Objects.requireNonNull(modelResponse).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            SelectCityActivity.super.logout();
                        } else {
                            // Other codes show the server's message in a snack bar, and the list
                            // keeps whatever it held before.
                            showSnackBar(getActivity(), modelResponse.getMessage());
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
            // When offline, only a snack bar is shown; no request is made and there is no retry
            // view.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Maps the failure type to a snack bar text: timeout, network error, authentication error, or
     * the generic text for anything else. Any exception raised while showing it is ignored.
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
     * The back button only finishes the activity, with no custom transition.
     */
    @OnClick(R.id.backbtn)
    public void onclick() {
        finish();
    }
}
