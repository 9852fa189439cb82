/*
 * Shows a searchable list of languages fetched from the server in a RecyclerView. initView starts
 * the first fetch. The keyboard search action, the search icon, pull-to-refresh and the try-again
 * link each clear the shared list field and then call languagelistAPI or searchLanguageAPI. Both
 * methods post the device id and access token to the same language-list endpoint, with the search
 * term added for a search; on code 200 they append the returned data to the list and install a
 * fresh adapter. Code 999 shows a toast and logs out, and any other code hides the list and shows
 * the server message in txtNoData. The list must be cleared before each fetch because the success
 * handlers append rather than replace.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.util.Log;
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
import com.vellevo.adaptor.SelectLanguageAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.LanguageResponse.Datum;
import com.vellevo.model.LanguageResponse.LanguageList;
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

public class ChangeLanguageActivity extends BaseActivity {
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.lstLanguage)
    RecyclerView lstLanguage;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txt_try_again)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until the first code-200 response, which is why every caller checks it before
     * notifyDataSetChanged; each later success replaces it with a new adapter over the same list.
     */
    public SelectLanguageAdapter adapter;
    /**
     * Created in initView and shown only when ivRight is tapped.
     */
    TockenDialog dialog;
    /**
     * The one backing list handed to every adapter instance: callers clear it before a request and
     * the success handlers addAll into it, so skipping the clear would show old and new entries
     * together.
     */
    public ArrayList<Datum> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        // Binding must follow setContentView so the ids can be found in the inflated layout;
        // initView dereferences these fields immediately afterwards.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtHeaderTitle.setText(getResources().getString(R.string.select_language));
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        dialog = new TockenDialog(this);

        // The first load runs at once, and the list is still empty here, so no clear is needed
        // before it.
        languagelistAPI();

        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false for any other
                // action leaves it to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils.hideSoftKeyboard(ChangeLanguageActivity.this);
                    // Emptying the list and notifying before the request blanks the screen while
                    // waiting and stops the appended results from mixing with the previous ones.
                    list.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    searchLanguageAPI();
                    return true;
                }
                return false;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // Refresh drops the search term so that the unfiltered list is the one reloaded.
                searchview.setText("");
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                // The pull spinner is stopped at once; progress for the reload comes from the
                // progress dialog inside languagelistAPI instead.
                swipeRefreshLayout.setRefreshing(false);
                languagelistAPI();

            }
        });
    }

    /**
     * Fetches the full, unfiltered language list. When there is no connection it sends nothing and
     * shows the network message with the try-again link, leaving lstLanguage at whatever
     * visibility it had.
     */
    private void languagelistAPI() {

        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(ChangeLanguageActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstLanguage.setVisibility(View.VISIBLE);
            // The body is built with org.json and then re-parsed into a Gson JsonObject, the type
            // getLanguage_List_Api takes.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<LanguageList> responseCall = RetrofitRestClient_Encryption.getInstance().getLanguage_List_Api(gsonObject);
            if (responseCall == null) {
                return;
            }
            responseCall.enqueue(new Callback<LanguageList>() {
                @Override
                public void onResponse(Call<LanguageList> call, Response<LanguageList> response) {
                    // The dialog is hidden first, so it closes on every branch that follows.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        LanguageList res = response.body();
                        // The body's own code field picks the branch rather than the HTTP status:
                        // 200 shows the data, 999 forces a logout, and any other value is shown as
                        // a no-data message.
                        if (res.getCode() == 200) {
                            // The layout manager and adapter are set again on each success;
                            // because the adapter wraps the shared list, a later clear followed by
                            // notifyDataSetChanged reaches the displayed rows.
                            lstLanguage.setLayoutManager(new LinearLayoutManager(ChangeLanguageActivity.this));
                            list.addAll(res.getData());
                            adapter = new SelectLanguageAdapter(ChangeLanguageActivity.this, list);
                            lstLanguage.setAdapter(adapter);
                        } else if (res.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            lstLanguage.setVisibility(View.GONE);
                            txtNoData.setText(res.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-2xx HTTP response shows the HTTP status message in a snackbar and
                        // leaves the list as it was.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<LanguageList> call, Throwable t) {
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
     * Picks a snackbar message by exception type: timeout, network error, authenticator error, or
     * a generic message for anything else; an UnknownHostException, for example, matches none of
     * the three and gets the generic text. Any exception thrown while showing the snackbar is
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
     * Same flow as languagelistAPI, but it adds the current search-box text as language_search so
     * the server can filter the list; responses and failures are handled identically.
     */
    private void searchLanguageAPI() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(ChangeLanguageActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstLanguage.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("language_search", AppUtils.getText(searchview));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the search term is logged; the request also carries the access token
            Log.e("LanguageApi--->", "" + AppUtils.getText(searchview));
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<LanguageList> responseCall = RetrofitRestClient_Encryption.getInstance().getLanguage_List_Api(gsonObject);
            if (responseCall == null) {
                return;
            }
            responseCall.enqueue(new Callback<LanguageList>() {
                @Override
                public void onResponse(Call<LanguageList> call, Response<LanguageList> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        LanguageList res = response.body();
                        if (res.getCode() == 200) {
                            lstLanguage.setLayoutManager(new LinearLayoutManager(ChangeLanguageActivity.this));
                            list.addAll(res.getData());
                            adapter = new SelectLanguageAdapter(ChangeLanguageActivity.this, list);
                            lstLanguage.setAdapter(adapter);
                        } else if (res.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            lstLanguage.setVisibility(View.GONE);
                            txtNoData.setVisibility(View.VISIBLE);
                            txtNoData.setText(res.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<LanguageList> call, Throwable t) {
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
     * One handler serves four views, dispatched by id: back finishes with a left-to-right
     * transition, the search icon runs the same clear-then-search sequence as the keyboard action,
     * and ivRight opens the dialog.
     */
    @OnClick({R.id.back, R.id.btn_select_Pharmacy, R.id.img_search, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.btn_select_Pharmacy:
                break;
            case R.id.img_search:
                AppUtils.hideSoftKeyboard(this);
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                searchLanguageAPI();
                break;
            case R.id.ivRight:
                dialog.show();
                break;
        }
    }

    /**
     * The no-argument overload handles the try-again link and reloads the unfiltered list even
     * when a search term is still in the box.
     */
    @OnClick(R.id.txt_try_again)
    public void onViewClicked() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        languagelistAPI();
    }
}
