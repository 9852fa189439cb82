/*
 * Lets a logged-in user top up a wallet. A submit click validates the typed amount, opens Razorpay
 * Checkout with that amount in paise and profile details from MySharedPreferences, and on a
 * successful payment sends the returned payment id and amount to the server. The amount field is
 * set in startPayment and read later in loadWalletApi, so the server call relies on a payment
 * having been started first. Razorpay reports back through the PaymentResultListener methods:
 * success leads to the wallet screen, a 999 code logs the user out, and failures show as
 * snackbars.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.net.SocketTimeoutException;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity for its snackbar, progress dialog and logout helpers, and implements the
 * listener that Checkout reports the payment outcome to.
 */
public class AddWalletMoney_Activity extends BaseActivity implements PaymentResultListener {

    @BindView(R.id.bt_submit)
    AppCompatButton btnSubmit;

    @BindView(R.id.editTextAmount)
    AppCompatEditText editTextAmount;

    @BindView(R.id.iv_back_arrow)
    AppCompatImageView ivBackArrow;

    @BindView(R.id.txt_header_title)
    AppCompatTextView txt_header_title;

    /**
     * amount keeps the typed text from startPayment so that loadWalletApi can still report it
     * after Checkout returns.
     */
    String transaction_id, amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payu_money);

        // Binding must follow setContentView so the lookups find this layout's views;
        // txt_header_title is still null before this call.
        ButterKnife.bind(this);
        txt_header_title.setText("Payment");
    }

    @OnClick({R.id.bt_submit, R.id.iv_back_arrow})
    public void onclick(View view) {

        // Both ids reach this method through the click binding. Submit starts a payment only when
        // validation passes, and back closes the screen, applying the left-to-right transition
        // after finish.
        switch (view.getId()) {
            case R.id.bt_submit: {
                if (validation()) {
                    startPayment();

                }
                break;
            }
            case R.id.iv_back_arrow: {

                finish();
                AppUtils.finishFromLeftToRight(this);
                break;

            }
        }

    }

    /**
     * Rejects an empty field, and any text made only of one to seven zeros such as 0 or 000, by
     * showing a snackbar and returning false; any other text passes.
     */
    private boolean validation() {
        if (TextUtils.isEmpty(AppUtils.getText(editTextAmount))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_amount));
            return false;
        } else if (AppUtils.getText(editTextAmount).equalsIgnoreCase("0") ||
                AppUtils.getText(editTextAmount).equalsIgnoreCase("00") ||
                AppUtils.getText(editTextAmount).equalsIgnoreCase("000") ||
                AppUtils.getText(editTextAmount).equalsIgnoreCase("0000") ||
                AppUtils.getText(editTextAmount).equalsIgnoreCase("00000") ||
                AppUtils.getText(editTextAmount).equalsIgnoreCase("000000") ||
                AppUtils.getText(editTextAmount).equalsIgnoreCase("0000000")) {
            showSnackBar(getActivity(), getString(R.string.please_entervalid_amount));
            return false;
        }
        return true;
    }

    public void startPayment() {

        amount = AppUtils.getText(editTextAmount);
        // The same text is parsed as whole rupees, so an entry of 250 puts 25000 in the amount
        // option.
        int moneyInRupees = Integer.parseInt(AppUtils.getText(editTextAmount));

        // A new Checkout is created for each attempt.
        final Checkout co = new Checkout();

        try {
            JSONObject options = new JSONObject();
            options.put("name", MySharedPreferences.getMySharedPreferences().getPatientName());
            options.put("description", "Demoing Charges");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // Razorpay expects the amount in paise
            options.put("amount", moneyInRupees * 100);
            JSONObject preFill = new JSONObject();
            preFill.put("email", MySharedPreferences.getMySharedPreferences().getEmail());
            preFill.put("contact", MySharedPreferences.getMySharedPreferences().getMobile_No());

            options.put("prefill", preFill);

            // open shows Razorpay's payment screen; the outcome arrives later through
            // onPaymentSuccess or onPaymentError, not as a return from this call.
            co.open(this, options);

        } catch (Exception e) {
            // Any failure while building the options or opening Checkout shows a toast with the
            // exception message instead of a payment screen.
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Overrides BaseActivity's version with the same mapping, so failures from logoutApi started
     * on this screen also come here; an exception while showing the message is swallowed.
     */
    public void getMethodFailure(Throwable t) {

        try {
            if (t instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (t instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (t instanceof AuthenticatorException) {
                //authentication error
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception ce) {
        }
    }

    /**
     * Reports a completed payment to the wallet API. When offline it only shows a network
     * snackbar. Otherwise it shows the progress dialog, which both callbacks hide.
     */
    private void loadWalletApi(String TransactionID) {

        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());


            // The body is built with org.json and then parsed into a Gson JsonObject, which the
            // Retrofit client method takes. status is always sent as success because this runs
            // only from onPaymentSuccess.
            JSONObject mainObject = new JSONObject();
            try {
                mainObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                mainObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                mainObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                mainObject.put("transaction_id", TransactionID);
                mainObject.put("transaction_amount", amount);
                mainObject.put("status", "success");
                mainObject.put("type", "Pa");


            } catch (Exception e) {
                // If a put fails, the partly filled object is still sent.
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(mainObject.toString());

            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getLoadWalletApi(gsonObject);
            if (call == null) return;

            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();

                    if (response.isSuccessful()) {

                        GeneralResponse generalResponse = response.body();

                        // requireNonNull throws if a successful response has no body. Code 200
                        // opens WalletActivity and closes this screen, 999 logs out, 201 shows a
                        // no-data toast, and any other code shows nothing.
                        if (Objects.requireNonNull(generalResponse).getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(getActivity(), WalletActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (Objects.requireNonNull(generalResponse).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else if (Objects.requireNonNull(generalResponse).getCode() == 201) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.nodata_found), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // A non-2xx HTTP status shows the response's status message.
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
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        // s is the payment id from Razorpay, which is sent as transaction_id.
        loadWalletApi(s);
    }

    @Override
    public void onPaymentError(int i, String s) {
        // The error code i is ignored; only the message text is shown.
        showSnackBar(getActivity(), s);
    }
}
