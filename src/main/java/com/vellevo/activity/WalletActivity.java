/*
 * Shows the signed-in user's wallet. On creation it posts the stored user id, device id and access
 * token to a wallet endpoint, then fills a transaction list and a balance label from the reply.
 * The request runs asynchronously through Retrofit, and its callback hides the progress dialog and
 * picks one screen by the reply's code: the list on 200, a toast and logout on 999, or the reply's
 * message in the empty-state label otherwise. Transport failures become snackbar messages. Clicks
 * open the add-money screen, close the screen with a slide animation, or show the shared dialog.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.vellevo.adaptor.PaymentAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.WalletResponse;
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

public class WalletActivity extends BaseActivity {
    @BindView(R.id.lstPayment)
    RecyclerView lstPayment;
    @BindView(R.id.txt_walletbalance)
    AppCompatTextView txt_walletbalance;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    /**
     * Created once in initView and reused for every click on the right header icon.
     */
    TockenDialog dialog;
    /**
     * Backing list for PaymentAdapter, filled only from a reply whose code is 200.
     */
    ArrayList<WalletResponse.Transaction> list = new ArrayList<>();
    PaymentAdapter paymentAdapter;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    String TAG = "mainActivity";
    String txnid = "txt12346";
    String amount = "20";
    String phone = "5550100000";
    String prodname = "Sample Course";
    String firstname = "alex";
    String email = "alex.sample@mail.example";
    String salt = "YOUR_SALT";
    String merchantId = "YOUR_MERCHANT_ID";
    String merchantkey = "YOUR_MERCHANT_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Must run after ButterKnife.bind because it writes to the bound header view; it also starts
     * this screen's single wallet request.
     */
    private void initView(){
        txtHeaderTitle.setText(getResources().getString(R.string.my_wallet));
        dialog = new TockenDialog(this);
        walletApi();
    }

    private void walletApi(){
        // Without a connection no request is made, and the empty-state label shows the network
        // message in place of the list.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            // Resets to the list view before the call; the error branches swap it back.
            txtNoData.setVisibility(View.GONE);
            lstPayment.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            try {
                // Concatenating with an empty string turns the stored patient ID into text,
                // whatever its type.
                jsonObject.put("user_id", ""+MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("Wallet_Api--->", "getWAlletResponse request");
            JsonParser jsonParser = new JsonParser();
            // The org.json object is serialised and parsed again into a Gson JsonObject, because
            // that is the type the Retrofit method takes.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<WalletResponse> call = RetrofitRestClient_Encryption.getInstance().getWAlletResponse(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<WalletResponse>() {
                @Override
                public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                    // Called first so that every outcome below, including a non-2xx status, ends
                    // the progress state.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        WalletResponse walletResponse = response.body();
                        // requireNonNull makes a missing body throw NullPointerException before
                        // any code check. getCode is the server's own status, separate from the
                        // HTTP status.
                        if (Objects.requireNonNull(walletResponse).getCode() == 200) {
                            list.addAll(walletResponse.getTransaction());
                            // The rupee sign is placed before the balance exactly as the server
                            // returned it.
                            txt_walletbalance.setText("\u20b9"+walletResponse.getBalance());
                            // The layout manager and adapter are set only on this branch.
                            lstPayment.setLayoutManager(new LinearLayoutManager(WalletActivity.this));
                            paymentAdapter = new PaymentAdapter(WalletActivity.this, list);
                            lstPayment.setAdapter(paymentAdapter);
                        }else if (walletResponse.getCode() == 999) {
                            Toast.makeText(getActivity(),
                                    getResources().getString(R.string.unauthorize_attempt),
                                    Toast.LENGTH_LONG).show();
                            // Code 999 is treated as a rejected session: the user sees the message
                            // and then the inherited logout() runs.
                            logout();
                        } else {
                            lstPayment.setVisibility(View.GONE);
                            txtNoData.setText(walletResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // HTTP-level failure; response.message() is the status reason phrase.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<WalletResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            lstPayment.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
        }
    }

    /**
     * Maps the failure type to a message: a timeout, a NetworkErrorException and an
     * AuthenticatorException each have their own string, and anything else gets the generic one.
     * Any exception thrown while showing the snackbar is swallowed.
     */
    public void getMethodFailure(Throwable throwable) {
        try {
            if (throwable instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (throwable instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (throwable instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * One handler serves three bound views. The back branch finishes the screen before it applies
     * the exit transition.
     */
    @OnClick({R.id.btn_add_cash_to_wallet, R.id.ivBack,R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_cash_to_wallet:
                startActivity(new Intent(getActivity(),AddWalletMoney_Activity.class));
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
}
