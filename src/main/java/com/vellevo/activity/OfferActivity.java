/*
 * Shows a list of offers fetched from the server, and when one is tapped, applies its coupon to
 * the booking amount and forwards the priced result to a payment screen. initView reads the
 * booking details from intent extras and starts offerListApi, which posts the stored credentials
 * and appends the returned offers to list. Tapping an item in the adapter calls ApplyCouponApi
 * with that item's coupon code. A successful coupon call opens MakeAppointmentPaymentsActivity or
 * PaymentActivity, depending on the INTENT extra and the hospital flag, and then finishes this
 * screen. Both calls share the progress dialog, the no-data and try-again views, a logout when the
 * server returns code 999, and getMethodFailure for transport errors.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.OfferAdaptor;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.CouponResponse;
import com.vellevo.model.OfferResponse;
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

public class OfferActivity extends BaseActivity {
    @BindView(R.id.recy_offer)
    RecyclerView recy_offer;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    OfferAdaptor offerAdaptor;
    /**
     * Doctor id from the DOCTOR_ID extra, or 0 when that extra is absent; it is only forwarded to
     * PaymentActivity.
     */
    int id;
    /**
     * Only hospital_id has an initializer, and initView overwrites it with getStringExtra, which
     * returns null when the extra is missing. Each of these strings is therefore null unless the
     * caller sent it.
     */
    String address, consultation_fee, reportfee, amount, flag, name, amt, type, speciality, hospital_id = "";
    /**
     * The adapter is built on this same list, and item clicks index into it by position. Clearing
     * or appending must be followed by notifying the adapter, or positions and rows stop matching.
     */
    ArrayList<OfferResponse.Datum> list = new ArrayList<>();
    boolean hospital_flag = false;
    /**
     * Shown when the ivRight view is tapped.
     */
    TockenDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtHeaderTitle.setText(getResources().getString(R.string.offers));
        dialog = new TockenDialog(this);
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        // These extras are copied into fields because the PaymentActivity branches forward them
        // one by one after the coupon call returns.
        flag = getIntent().getStringExtra("INTENT");
        name = getIntent().getStringExtra("NAME");
        id = getIntent().getIntExtra("DOCTOR_ID", 0);
        amount = getIntent().getStringExtra("AMOUNT");
        address = getIntent().getStringExtra("ADDRESS");
        consultation_fee = getIntent().getStringExtra("CONSULATION_FEE");
        reportfee = getIntent().getStringExtra("REPORT_FEE");
        type = getIntent().getStringExtra("TYPE");
        speciality = getIntent().getStringExtra("EXPERTISE");
        hospital_flag = getIntent().getBooleanExtra("IS_HOSPITAL_FLAG", false);
        hospital_id = getIntent().getStringExtra("HOSPITAL_ID");
        // Drops the first character of AMOUNT, so "$250" becomes "250". amt is sent to the coupon
        // API, and the appointment branch parses it as an int. An empty AMOUNT makes substring(1)
        // throw. With no AMOUNT at all, amt stays null.
        if (amount != null) {
            amt = amount.substring(1);
        }
        // The first load runs before the refresh listener is attached, so a pull during that load
        // still goes through the listener below.
        offerListApi();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // The list is cleared and the adapter notified before refetching, because
                // offerListApi only appends. Without this, each refresh would duplicate every
                // offer.
                list.clear();
                if (offerAdaptor != null) {
                    offerAdaptor.notifyDataSetChanged();
                }
                // Stops the swipe spinner at once; the progress dialog shown by offerListApi
                // indicates the load instead.
                swipeRefreshLayout.setRefreshing(false);
                offerListApi();
            }
        });
    }

    private void offerListApi() {
        // When offline, nothing is sent; the network message and txtTryAgain are shown, and
        // tapping txtTryAgain calls this method again.
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            JSONObject jsonObject = new JSONObject();
            // A failing put is only printed, and the request still goes out with whichever keys
            // were already added.
            try {
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The org.json object is reparsed into a Gson JsonObject, which is the type the
            // Retrofit call takes.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            // log the request without the access token
            JsonObject logObject = gsonObject.deepCopy();
            logObject.remove("access_token");
            Log.e("ÖfferList--->", logObject.toString());
            Call<OfferResponse> discountCall = RetrofitRestClient_Encryption.getInstance().getOfferList(gsonObject);
            if (discountCall == null) {
                return;
            }
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // update views directly.
            discountCall.enqueue(new Callback<OfferResponse>() {
                @Override
                public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {
                    hideProgressDialog();
                    // A non-2xx HTTP status goes to a snackbar. For a 2xx status, the body's own
                    // code decides: 200 fills the list, 999 logs out, and any other code shows the
                    // server message.
                    if (response.isSuccessful()) {
                        OfferResponse result = response.body();
                        // requireNonNull throws a NullPointerException when the 2xx response has
                        // an empty body.
                        if (Objects.requireNonNull(result).getCode() == 200) {
                            list.addAll(result.getData());
                            recy_offer.setVisibility(View.VISIBLE);
                            txtNoData.setVisibility(View.GONE);
                            txtTryAgain.setVisibility(View.GONE);
                            // Each successful load sets a new layout manager and a new adapter
                            // over the same list, and reattaches the item-click listener.
                            recy_offer.setLayoutManager(new LinearLayoutManager(OfferActivity.this));
                            offerAdaptor = new OfferAdaptor(OfferActivity.this, list);
                            recy_offer.setAdapter(offerAdaptor);
                            offerAdaptor.setOnItemClickLister(new OfferAdaptor.OnItemClickLister() {
                                @Override
                                public void itemClicked(View v, int pos) {
                                    // The clicked position is resolved against list, so the coupon
                                    // code always comes from the row the adapter showed at that
                                    // position.
                                    ApplyCouponApi(list.get(pos).getCouponCode());
                                }
                            });
                        } else if (Objects.requireNonNull(result).getCode() == 999) {
                            // Code 999 shows the unauthorized-attempt message and then calls
                            // logout.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any other code hides the list and shows the server's message in
                            // txtNoData.
                            recy_offer.setVisibility(View.GONE);
                            txtNoData.setText(result.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For an unsuccessful HTTP response, message() is the HTTP status text,
                        // not a field from the body.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<OfferResponse> call, Throwable e) {
                    // The progress dialog is hidden before the failure is mapped to a message.
                    hideProgressDialog();
                    getMethodFailure(e);
                }
            });
        } else {
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the tapped coupon with amt and the stored credentials, and on success hands the
     * subtotal, discount and total to the next screen.
     */
    private void ApplyCouponApi(String couponCode) {
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("coupon", couponCode);
                // If amt is null, org.json's put with a null value removes the key, so the request
                // goes out without an amount field.
                jsonObject.put("amount", amt);
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            // log the request without the access token
            JsonObject logObject = gsonObject.deepCopy();
            logObject.remove("access_token");
            Log.e("Coupon_Apply--->", logObject.toString());
            Call<CouponResponse> discountCall = RetrofitRestClient_Encryption.getInstance().getCouponcode(gsonObject);
            if (discountCall == null) {
                return;
            }
            discountCall.enqueue(new Callback<CouponResponse>() {
                @Override
                public void onResponse(Call<CouponResponse> call, Response<CouponResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        CouponResponse result = response.body();
                        if (Objects.requireNonNull(result).getCode() == 200) {
                            // An appointment's payment gets back the extras it passed, its amount
                            // as the number it reads, and the coupon's result. The payment branches
                            // send the same extras, except that HOSPITAL_ID goes only when the
                            // hospital flag is set.
                            if ("MAKEAPPOINTMENT_PAYMENT".equals(flag)) {
                                // putExtras(getIntent()) copies every extra this screen received,
                                // and the AMOUNT that follows replaces the string extra with an
                                // int; for example, amt "250" becomes 250. Integer.parseInt throws
                                // a NumberFormatException if amt is null or contains anything but
                                // an optional sign and digits.
                                startActivity(new Intent(OfferActivity.this, MakeAppointmentPaymentsActivity.class)
                                        .putExtras(getIntent())
                                        .putExtra("AMOUNT", Integer.parseInt(amt))
                                        .putExtra("SUBTOTAL", result.getSubTotal())
                                        .putExtra("DISCOUNT", result.getDiscount())
                                        .putExtra("TOTAL", result.getTotal()));
                            } else if (hospital_flag) {
                                // FLAG_ACTIVITY_CLEAR_TOP reuses a PaymentActivity that is already
                                // in the back stack and removes the activities above it. INTENT is
                                // set to "OFFERCODE" here, not forwarded.
                                startActivity(new Intent(OfferActivity.this, PaymentActivity.class)
                                        .putExtra("DOCTOR_ID", id)
                                        .putExtra("NAME", name)
                                        .putExtra("ADDRESS", address)
                                        .putExtra("CONSULATION_FEE", consultation_fee)
                                        .putExtra("INTENT", "OFFERCODE")
                                        .putExtra("SUBTOTAL", result.getSubTotal())
                                        .putExtra("DISCOUNT", result.getDiscount())
                                        .putExtra("REPORT_FEE", reportfee)
                                        .putExtra("EXPERTISE", speciality)
                                        .putExtra("IS_HOSPITAL_FLAG", hospital_flag)
                                        .putExtra("TYPE", type)
                                        .putExtra("HOSPITAL_ID", hospital_id)
                                        .putExtra("TOTAL", result.getTotal())
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            } else {
                                startActivity(new Intent(OfferActivity.this, PaymentActivity.class)
                                        .putExtra("DOCTOR_ID", id)
                                        .putExtra("NAME", name)
                                        .putExtra("ADDRESS", address)
                                        .putExtra("CONSULATION_FEE", consultation_fee)
                                        .putExtra("INTENT", "OFFERCODE")
                                        .putExtra("SUBTOTAL", result.getSubTotal())
                                        .putExtra("DISCOUNT", result.getDiscount())
                                        .putExtra("REPORT_FEE", reportfee)
                                        .putExtra("EXPERTISE", speciality)
                                        .putExtra("IS_HOSPITAL_FLAG", hospital_flag)
                                        .putExtra("TYPE", type)
                                        .putExtra("TOTAL", result.getTotal())
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                            // The transition is applied after startActivity, and finish removes
                            // this screen, so going back from the payment screen skips the offer
                            // list.
                            AppUtils.startFromRightToLeft(OfferActivity.this);
                            finish();
                        } else if (Objects.requireNonNull(result).getCode() == 999) {
                            // The same 999 handling as the offer list: a toast, then logout.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // txtNoData shows the server message in place of the list.
                            recy_offer.setVisibility(View.GONE);
                            txtNoData.setText(result.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // HTTP-level failures of the coupon call go to a snackbar and leave the
                        // list as it is.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<CouponResponse> call, Throwable e) {
                    hideProgressDialog();
                    getMethodFailure(e);
                }
            });
        } else {
            // The offline branch reuses the list screen's network message and try-again views.
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Maps the throwable's type to a snackbar message, with a generic message for any type not
     * listed. Exceptions thrown while showing the snackbar are swallowed.
     */
    public void getMethodFailure(Throwable e) {
        try {
            if (e instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (e instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (e instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Back and ivRight share this handler and are told apart by id; txtTryAgain is bound to the
     * no-argument overload below.
     */
    @OnClick({R.id.back, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // finish is called before the exit transition is applied to the same activity.
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();
                break;
        }
    }

    /**
     * Repeats the swipe-refresh steps (clear, notify, refetch). txtNoData and txtTryAgain stay
     * visible until the success branch hides them.
     */
    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
        list.clear();
        if (offerAdaptor != null) offerAdaptor.notifyDataSetChanged();
        offerListApi();
    }
}
