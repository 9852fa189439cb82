/*
 * Lists hospitals that match the patient's stored state and city and an optional name query, then
 * submits the patient's selection. initView first calls gethospitallist, which fills getlist. Its
 * response then calls listSearch, which fills list, checks each row whose id appears in getlist,
 * and builds a new adapter. The adapter reports checkbox changes through onClick and onvalue,
 * which edit arrayList, the pending selection that saveHospital sends. Every request is built as
 * an org.json object from shared preferences, reparsed into a Gson JsonObject and enqueued
 * asynchronously, and a response code of 999 shows a toast and logs out.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.vellevo.adaptor.WishlistAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.interface_click.SendListItem;
import com.vellevo.interface_click.onwishlistValue;
import com.vellevo.model.Datawishlist;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.Hospitallist;
import com.vellevo.model.WishlistResponse;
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
 * Implements SendListItem and onwishlistValue so that the adapter, which is given this activity at
 * construction, can report checkbox changes back through onClick and onvalue.
 */
public class WishlistActivity extends BaseActivity implements SendListItem, onwishlistValue {

    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.searchview)
    AppCompatEditText edt_searchview;
    @BindView(R.id.recy_hosplist)
    RecyclerView recy_hosplist;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.btn_submit)
    AppCompatButton btn_submit;
    /**
     * Shown when the right header icon is tapped.
     */
    TockenDialog dialog;
    /**
     * Current search rows, passed by reference to each adapter, so clearing this list and calling
     * notifyDataSetChanged empties the visible list.
     */
    public ArrayList<WishlistResponse.Datum> list = new ArrayList<>();
    /**
     * Hospitals from gethospitallist, appended on each code-200 response and not cleared anywhere
     * in this class; their ids decide which rows start checked and what submit sends by default.
     */
    public ArrayList<Hospitallist.Datum> getlist = new ArrayList<>();
    WishlistAdapter hospitalAdapter;
    /**
     * Set by onvalue once the adapter has supplied a full selection, so submit no longer copies
     * getlist ids into arrayList.
     */
    public boolean isclick = false;
    /**
     * Makes the copy of getlist ids into arrayList happen at most once, so tapping submit again
     * after a failed save does not add the same ids a second time.
     */
    private boolean savedListAdded = false;

    LinearLayoutManager linearLayoutManager;
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private static int PAGE_START = 1;
    private int currentPage = PAGE_START, TOTAL_PAGES;
    /**
     * Pending selection sent as hospital_id by saveHospital, one Datawishlist per hospital id held
     * as a string.
     */
    ArrayList<Datawishlist> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView dereferences the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        dialog = new TockenDialog(this);
        txtHeaderTitle.setText(getResources().getString(R.string.hospital));
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        // Any editor action starts a search, because actionId is not checked; the rows are emptied
        // first so stale results vanish while the request runs, and returning true consumes the
        // event.
        edt_searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                list.clear();
                if (hospitalAdapter != null) hospitalAdapter.notifyDataSetChanged();
                listSearch();
                return true;
            }
        });

        // Refresh clears the query and stops the swipe spinner at once, then searches again;
        // listSearch shows its own progress dialog while loading.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                edt_searchview.setText("");
                list.clear();
                if (hospitalAdapter != null) hospitalAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
                listSearch();
            }
        });
        // Only the first request is started here; the first search is launched from its response,
        // so rows appear only after both calls return.
        gethospitallist();
    }

    /**
     * Loads the hospital list into getlist and then starts a search, so that the search can mark
     * those hospitals as checked; when offline it sends nothing and shows the network message with
     * the try-again text.
     */
    private void gethospitallist() {
        if (AppUtils.isConnectedToInternet(getActivity())) {

            JSONObject object = new JSONObject();
            try {
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("lang", "en");
                object.put("state_id", "" + MySharedPreferences.getMySharedPreferences().getStateId());
                object.put("city_id", "" + MySharedPreferences.getMySharedPreferences().getCityId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The org.json object is serialized and reparsed because the Retrofit client takes a
            // Gson JsonObject; if a put throws, the exception is only printed and that key is
            // simply absent from the request.
            JsonObject result = (JsonObject) new JsonParser().parse(object.toString());
            Call<Hospitallist> call = RetrofitRestClient_Encryption.getInstance().getHospitalProfile(result);
            // A null call means no request and no callback, so no later step runs.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<Hospitallist>() {
                @Override
                public void onResponse(Call<Hospitallist> call, Response<Hospitallist> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        Hospitallist model = response.body();
                        if (Objects.requireNonNull(model).getCode() == 200) {

                            // For code 200 the data is appended and a single search starts; the
                            // 202 check below is a separate if, but with code 200 neither it nor
                            // the 999 branch matches, so only one search runs.
                            getlist.addAll(model.getData());
                            list.clear();
                            listSearch();
                        }
                        // Code 202 searches without adding anything to getlist, so no rows start
                        // checked from this response.
                        if (Objects.requireNonNull(model).getCode() == 202) {
                            list.clear();
                            listSearch();
                        } else if (Objects.requireNonNull(model).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }

                    } else {
                        showSnackBar(getActivity(), response.message());
                    }

                }

                @Override
                public void onFailure(Call<Hospitallist> call, Throwable t) {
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
     * Searches by the text in the search field plus stored state and city, and on success rebuilds
     * the adapter. This is the only request here that shows a progress dialog before it is sent.
     */
    private void listSearch() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            JSONObject object = new JSONObject();
            try {
                object.put("access_token", String.valueOf(MySharedPreferences.getMySharedPreferences().getAccessToken()));
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("name", AppUtils.getText(edt_searchview));
                object.put("city_id", "" + MySharedPreferences.getMySharedPreferences().getCityId());
                object.put("state_id", "" + MySharedPreferences.getMySharedPreferences().getStateId());
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                // The role is always sent as "Patient".
                object.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject result = (JsonObject) new JsonParser().parse(object.toString());
            Call<WishlistResponse> call = RetrofitRestClient_Encryption.getInstance().getwishlist(result);
            if (call == null) {
                return;
            }

            call.enqueue(new Callback<WishlistResponse>() {
                @Override
                public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {
                    // The whole handler is wrapped so that any exception, including requireNonNull
                    // on an empty body, is printed instead of propagating.
                    try {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            final WishlistResponse model = response.body();
                            if (Objects.requireNonNull(model).getCode() == 200) {
                                // Replaces the rows with this response's data, so a response that
                                // arrives after the user has cleared the list still shows only its
                                // own results.
                                list.clear();
                                list.addAll(model.getData());

                                // The submit button is shown only when the response has at least
                                // one row.
                                if (list.size() > 0) {
                                    btn_submit.setVisibility(View.VISIBLE);
                                }
                                recy_hosplist.setVisibility(View.VISIBLE);
                                // mark the hospitals the patient has already saved
                                for (int i = 0; i < list.size(); i++) {
                                    // Nested comparison of every row against every loaded
                                    // hospital, ignoring case; for example a getlist id "12"
                                    // checks the row whose id is "12". Checks are only set, never
                                    // unset, but each response brings fresh row objects.
                                    for (int j = 0; j < getlist.size(); j++) {
                                        if (getlist.get(j).getId().equalsIgnoreCase(list.get(i).getId())) {
                                            list.get(i).setChecked(true);
                                        }
                                    }
                                }
                                // A new adapter and layout manager are created on every successful
                                // search, and the item click handler is attached again to that new
                                // adapter.
                                hospitalAdapter = new WishlistAdapter(WishlistActivity.this, list, WishlistActivity.this, getlist);
                                recy_hosplist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                recy_hosplist.setItemAnimator(new DefaultItemAnimator());
                                recy_hosplist.setAdapter(hospitalAdapter);
                                // The click reads from model.getData(), the list this response
                                // filled list from, indexed by pos. If Integer.parseInt meets a
                                // non-numeric id it throws, the exception is printed, and no
                                // detail screen opens.
                                hospitalAdapter.setOnItemClickLister((v, pos) -> {
                                    Intent intent = new Intent(getActivity(), HospitalDetalisActivity.class);
                                    try {
                                        intent.putExtra("fragment", "Hospital");
                                        intent.putExtra("MOBILE", model.getData().get(pos).getHospitalContactNo());
                                        intent.putExtra("EMAIL", model.getData().get(pos).getHospitalEmail());
                                        intent.putExtra("Name", model.getData().get(pos).getHospitalName());
                                        intent.putExtra("Country", model.getData().get(pos).getCountryId());
                                        intent.putExtra("State", model.getData().get(pos).getStateId());
                                        intent.putExtra("City", model.getData().get(pos).getCityId());
                                        intent.putExtra("Address", model.getData().get(pos).getHospitalAddress());
                                        intent.putExtra("IMAGE", model.getData().get(pos).getHospitalImage());
                                        intent.putExtra("ID", Integer.parseInt(model.getData().get(pos).getId()));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });

                            } else {
                                // Any other code hides the list and the submit button and shows
                                // txtNoData with whatever text it last held.
                                if (Objects.requireNonNull(model).getCode() == 999) {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                    logout();
                                } else {
                                    recy_hosplist.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                    btn_submit.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            showSnackBar(getActivity(), response.message());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<WishlistResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            hideProgressDialog();
            // When offline no request is sent, and the network message and try-again text are
            // shown instead.
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a network failure to a snackbar message: socket timeouts, NetworkErrorException and
     * AuthenticatorException each get their own string, and everything else gets a generic
     * message. Any exception while showing the message is swallowed.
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
     * Sends the pending selection. On code 200 it replaces the whole task with the dashboard; a
     * non-200 code other than 999 only hides the progress dialog.
     */
    private void saveHospital() {

        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);

            Gson gsonText = new GsonBuilder().create();
            // Gson turns arrayList into a JsonArray of objects, one per selected hospital; an
            // empty list gives an empty array.
            JsonArray provinceofficerdetail = gsonText.toJsonTree(arrayList).getAsJsonArray();
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // String concatenation calls the JsonArray's toString, so hospital_id carries the
                // array as JSON text inside a string value, not as a nested array.
                object.put("hospital_id", "" + provinceofficerdetail);
                object.put("lang", "en");
                object.put("state_id", "" + MySharedPreferences.getMySharedPreferences().getStateId());
                object.put("city_id", "" + MySharedPreferences.getMySharedPreferences().getCityId());

            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject result = (JsonObject) new JsonParser().parse(object.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().saveHospital(result);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse model = response.body();
                        if (Objects.requireNonNull(model).getCode() == 200) {
                            // NEW_TASK together with CLEAR_TASK clears the back stack, so Back
                            // from the dashboard cannot return to this screen; finish also ends
                            // this instance.
                            startActivity(new Intent(WishlistActivity.this, DashBoardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        } else if (Objects.requireNonNull(model).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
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
     * Single click entry point for the four views that the binding class wires up.
     */
    @OnClick({R.id.btn_submit, R.id.ivBack, R.id.ivRight, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // listSearch only enqueues its request, and Retrofit on Android delivers the
                // response on the main thread later, so the clear below still runs before the new
                // rows are added.
                listSearch();
                list.clear();
                if (hospitalAdapter != null) hospitalAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_submit:
                // If validation passes and the adapter has not supplied a full selection through
                // onvalue, each getlist id is first copied into arrayList, once only, and then the
                // save is sent.
                if (validation()) {
                    if (!isclick && !savedListAdded) {
                        for (int i = 0; i < getlist.size(); i++) {
                            Datawishlist datawishlist = new Datawishlist();
                            datawishlist.setHospital_id_new(getlist.get(i).getId());
                            arrayList.add(datawishlist);
                        }
                        savedListAdded = true;
                    }
                    saveHospital();
                }
                break;
            case R.id.ivBack:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();
                break;
        }
    }

    private boolean validation() {
        // Passes when either list has entries; for example, with three hospitals already loaded
        // into getlist, submit works even if nothing new was checked.
        if (getlist.size() <= 0 && arrayList.size() == 0) {
            showSnackBar(getActivity(), getString(R.string.please_select_hospital));
            return false;
        }
        return true;
    }


    @Override
    public void onClick(int _fromPosition, int checkedattribute, boolean ischecked) {

        if (ischecked) {
            Datawishlist datawishlist = new Datawishlist();
            datawishlist.setHospital_id_new(String.valueOf(checkedattribute));
            arrayList.add(datawishlist);
        } else {
            // Iterates backwards so that removing index i does not shift the entries that are
            // still to be visited.
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                if (list.get(_fromPosition).getId().equals(arrayList.get(i).getHospital_id_new())) {
                    arrayList.remove(i);
                }
            }
        }
    }

    @Override
    public void onvalue(int position, ArrayList<Datawishlist> list, boolean isChecked) {
        isclick = true;
        arrayList.clear();
        arrayList.addAll(list);
    }

}
