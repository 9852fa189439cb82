/*
 * Shows a payment summary for a laboratory charge and submits the payment to the backend. initView
 * reads the amounts, the date and the coupon marker from the launching intent. When a coupon
 * marker is present it shows the discounted figures; otherwise it shows a fixed $25. The promo
 * button either resets to $25 or hands off to OfferActivity and closes this screen. Make payment
 * strips the currency sign from the displayed total and posts it through getLabPayment. A result
 * code of 200 opens ThankYouActivity, 999 logs the user out, and any other outcome shows a
 * snackbar.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayNowActivity extends BaseActivity {
    /**
     * Filled from intent extras in initView; each amount defaults to 0 when its extra is absent.
     */
    int id, total, discount, subtotal;
    /**
     * A non-null value here is what selects the coupon-applied display; its text is not read
     * anywhere else.
     */
    String offercode;
    String CREATED_DATE;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txt_amount)
    AppCompatTextView txt_amount;
    @BindView(R.id.txt_discount)
    AppCompatTextView txt_discount;
    @BindView(R.id.bt_promocode)
    Button bt_promocode;
    @BindView(R.id.txt_maintotal)
    AppCompatTextView txt_maintotal;
    @BindView(R.id.txt_date_time)
    AppCompatTextView txt_date_time;
    @BindView(R.id.txt_status)
    AppCompatTextView txt_status;
    /**
     * Created in initView and shown when ivRight is clicked.
     */
    TockenDialog tockenDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_now);
        // Binding has to happen before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtHeaderTitle.setText(getResources().getString(R.string.Rushab));
        tockenDialog=new TockenDialog(this);

        Intent intent = getIntent();
        id = intent.getIntExtra("LABORATORY_ID", 0);
        offercode = intent.getStringExtra("INTENT");
        total = intent.getIntExtra("TOTAL", 0);
        discount = intent.getIntExtra("DISCOUNT", 0);
        subtotal = intent.getIntExtra("SUBTOTAL", 0);
        CREATED_DATE = intent.getStringExtra("CREATED_DATE");

        // Example: TOTAL=20, DISCOUNT=5 and SUBTOTAL=25 show discount $5, total $20 and amount
        // $25, and the button reads Remove.
        if (offercode != null) {
            txt_discount.setText("$"+discount);
            txt_maintotal.setText("$"+total);
            txt_amount.setText("$"+subtotal);
            bt_promocode.setText("Remove");
            txt_status.setText("Coupon applied successfully");
            txt_date_time.setText(CREATED_DATE);
        } else {
            // Without a coupon the discount and status views keep whatever text the layout gives
            // them.
            txt_amount.setText("$25");
            txt_maintotal.setText("$25");
            txt_date_time.setText(CREATED_DATE);
        }

    }


    @OnClick({R.id.backArrow, R.id.bt_promocode, R.id.btn_make_payment, R.id.btn_cancel, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backArrow:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.bt_promocode:
                // The comparison ignores case, so the "Remove" set in initView matches "REMOVE"
                // here.
                if (bt_promocode.getText().toString().equalsIgnoreCase("REMOVE")) {
                    txt_amount.setText("$25");
                    txt_maintotal.setText("$25");
                    txt_discount.setText("$0");
                    txt_status.setText("");
                    bt_promocode.setText("APPLY COUPON");
                } else {
                    // This screen is finished after launching OfferActivity, so it cannot be
                    // returned to with back.
                    startActivity(new Intent(this, OfferActivity.class).putExtra("AMOUNT", 25)
                            .putExtra("INTENT", "PAYNOW").putExtra("CREATED_DATE", CREATED_DATE)
                            .putExtra("ID", id));
                    AppUtils.startFromRightToLeft(this);
                    finish();
                }
                break;
            case R.id.btn_make_payment:
                // substring(1) drops the leading "$", so "$20" sends "20"; an empty total text
                // would throw here.
                LabPaymentApi(AppUtils.getText(txt_maintotal).substring(1));
                break;
            case R.id.btn_cancel:
                break;
            case R.id.ivRight:
                tockenDialog.show();
                break;
        }
    }

    private void LabPaymentApi(String laboratory_amount) {
        // When offline, no request is built and only a network snackbar appears.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(PayNowActivity.this);

            // Any exception from put is printed and ignored, and the request still goes out with
            // the keys that were set.
            JSONObject jsonObjectRequest = new JSONObject();
            try {
                jsonObjectRequest.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObjectRequest.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObjectRequest.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObjectRequest.put("transaction_id", "1333");
                jsonObjectRequest.put("transaction_to", "L");
                jsonObjectRequest.put("laboratory_amount", laboratory_amount);
                jsonObjectRequest.put("laboratory_id", "" + id);
                jsonObjectRequest.put("approvestatus", "Approve");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The org.json object is serialised and then re-parsed because getLabPayment takes a
            // Gson JsonObject.
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonObjectRequest.toString());
            //api call
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getLabPayment(jsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    // The progress dialog shown before enqueue is hidden first in both callbacks.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        // An empty body on a successful HTTP response throws a
                        // NullPointerException here.
                        Objects.requireNonNull(generalResponse);
                        // The body's own code decides the result, separately from the HTTP status
                        // checked above.
                        if (generalResponse.getCode() == 200) {
                            startActivity(new Intent(PayNowActivity.this, ThankYouActivity.class));
                            AppUtils.startFromRightToLeft(PayNowActivity.this);
                            finish();
                        } else if (generalResponse.getCode() == 999) {//// Unauthorized attempt
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), generalResponse.getMessage());
                        }
                    } else {
                        // Non-2xx HTTP responses show the HTTP status message instead of a body
                        // message.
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

    /**
     * Picks a snackbar message from the throwable's class, and anything not matched gets the
     * generic message. An exception raised while showing it is caught and ignored.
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
        } catch (Exception e) {
        }
    }
}
