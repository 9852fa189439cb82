/*
 * Shows a searchable list of cities for the country and state stored in shared preferences, and
 * opens the speciality screen for the city the user taps. Startup, pull-to-refresh and the
 * try-again link call setLocationApi, which asks for every city of that state. The keyboard search
 * action and the search icon call searchLocationApi, which also sends the typed text as
 * city_search. Both requests post the same device id, access token and location ids to the same
 * city endpoint and fill one shared list. Each trigger therefore clears the list and notifies the
 * adapter before it sends a request. A successful response rebuilds the adapter over the list and
 * sets its click handler, while failures and other codes lead to a snack bar, the no-data text or
 * logout.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.vellevo.adaptor.SearchLocationAdapter;
import com.vellevo.model.CityResponse;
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

public class SearchLocationActivity extends BaseActivity {

    /**
     * Backing list shared by both requests and the adapter. A code-200 response appends to it, so
     * every caller clears it first; otherwise rows from the previous request would stay at the
     * top.
     */
    ArrayList<CityResponse.Datum> list = new ArrayList<>();
    /**
     * Null until the first code-200 response, which is why the clear paths check for null before
     * notifyDataSetChanged. Each later success replaces it with a new adapter over the same list.
     */
    SearchLocationAdapter adapter;

    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.lstLocation)
    RecyclerView lstLocation;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Hides the header's right icon and both empty-state views, sets up the refresh and keyboard
     * listeners, then starts the unfiltered load, so the screen fetches data as soon as it is
     * created.
     */
    private void initView() {
        ivRight.setVisibility(View.GONE);
        txtHeaderTitle.setText(getResources().getString(R.string.my_Doctor));
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the search text makes the refresh load the full unfiltered set. The
                // swipe spinner is stopped at once, and the progress dialog from setLocationApi
                // covers the load instead.
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                searchview.setText("");
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
                setLocationApi();
            }
        });

        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed by returning true. Any other action
                // returns false, so the field keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideSoftKeyboard(SearchLocationActivity.this);
                    list.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    searchLocationApi();
                    return true;
                }
                return false;
            }
        });
        setLocationApi();
    }

    /**
     * Sends the typed text, read through AppUtils.getText, as city_search together with the stored
     * country and state ids, so the server filters the cities. When offline it sends nothing and
     * shows the network message and the try-again link instead.
     */
    private void searchLocationApi() {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstLocation.setVisibility(View.VISIBLE);

            JSONObject jsonObject = new JSONObject();
            // A JSONException from put is only logged, and the request is still sent with the
            // fields added before it.
            try {
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());

                jsonObject.put("country_id", MySharedPreferences.getMySharedPreferences().getCountryId());
                jsonObject.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());
                jsonObject.put("city_search", AppUtils.getText(searchview));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Re-parses the org.json object's string form into a Gson JsonObject, since getcityApi
            // takes Gson's type; the fields stay the same.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());

            Call<CityResponse> call = RetrofitRestClient_Encryption.getInstance().getcityApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<CityResponse>() {
                @Override
                public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                    // The dialog shown before enqueue is hidden first in both callbacks, so it is
                    // closed whatever the outcome.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        CityResponse modelResponse = response.body();

                        // Code 200 appends the results, then sets a layout manager and a new
                        // adapter so the RecyclerView shows the current list. Tapping row p passes
                        // list.get(p)'s name and id as CITY_NAME and CITY_ID to
                        // SpecialityActivity, with the right-to-left transition.
                        if (Objects.requireNonNull(modelResponse).getCode() == 200) {
                            list.addAll(modelResponse.getData());

                            lstLocation.setLayoutManager(new LinearLayoutManager(SearchLocationActivity.this));
                            adapter = new SearchLocationAdapter(SearchLocationActivity.this, list);
                            lstLocation.setAdapter(adapter);
                            adapter.setOnItemClickLister(new SearchLocationAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {
                                    Intent intent_specialities = new Intent(SearchLocationActivity.this, SpecialityActivity.class);
                                    intent_specialities.putExtra("CITY_NAME", list.get(position).getName());
                                    intent_specialities.putExtra("CITY_ID", list.get(position).getId());
                                    startActivity(intent_specialities);
                                    AppUtils.startFromRightToLeft(SearchLocationActivity.this);
                                }
                            });
                        } else if (Objects.requireNonNull(modelResponse).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            SearchLocationActivity.super.logout();
                        } else {
                            lstLocation.setVisibility(View.GONE);
                            txtNoData.setText(modelResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-2xx HTTP status shows Retrofit's status message in a snack bar and
                        // leaves the list and empty views as they were.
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
            lstLocation.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same request and response handling as searchLocationApi but leaves out city_search,
     * so it loads every city for the stored country and state. It runs at startup, on
     * pull-to-refresh and from the try-again link.
     */
    private void setLocationApi() {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstLocation.setVisibility(View.VISIBLE);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());

                jsonObject.put("country_id", MySharedPreferences.getMySharedPreferences().getCountryId());
                jsonObject.put("state_id", MySharedPreferences.getMySharedPreferences().getStateId());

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
                            list.addAll(modelResponse.getData());

                            lstLocation.setLayoutManager(new LinearLayoutManager(SearchLocationActivity.this));
                            adapter = new SearchLocationAdapter(SearchLocationActivity.this, list);
                            lstLocation.setAdapter(adapter);
                            adapter.setOnItemClickLister(new SearchLocationAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {
                                    Intent intent_specialities = new Intent(SearchLocationActivity.this, SpecialityActivity.class);
                                    intent_specialities.putExtra("CITY_NAME", list.get(position).getName());
                                    intent_specialities.putExtra("CITY_ID", list.get(position).getId());
                                    startActivity(intent_specialities);
                                    AppUtils.startFromRightToLeft(SearchLocationActivity.this);
                                }
                            });
                        } else if (Objects.requireNonNull(modelResponse).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            SearchLocationActivity.super.logout();
                        } else {
                            lstLocation.setVisibility(View.GONE);
                            txtNoData.setText(modelResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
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
            lstLocation.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the snack bar text from the failure's type. SocketTimeoutException gives the timeout
     * text, NetworkErrorException and AuthenticatorException each give their own text, and
     * anything else gives the generic text. Any exception raised while showing the message is
     * swallowed.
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
     * One click handler for three views, chosen by view id.
     */
    @OnClick({R.id.backbtn, R.id.txtTryAgain, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backbtn:
                // Finishes first, then applies the left-to-right exit transition.
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;

            case R.id.txtTryAgain:
                // Try again reloads the unfiltered list. The list is cleared first because
                // responses append to it.
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                setLocationApi();
                break;

            case R.id.img_search:
                // The search icon acts exactly like the keyboard search action: it hides the
                // keyboard, clears the list and runs the filtered request.
                AppUtils.hideSoftKeyboard(SearchLocationActivity.this);
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                searchLocationApi();
                break;
        }
    }
}
