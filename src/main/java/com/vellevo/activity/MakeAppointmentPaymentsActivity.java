/*
 * Shows a payment summary for an appointment from intent extras, lets the user remove an applied
 * coupon or open the coupon screen, and submits the payment to a hospital or a doctor endpoint.
 * onCreate binds the views and then calls initView, which copies the extras into fields and fills
 * the price labels. onViewClicked reads those fields and the label text later. The pay branch
 * reads the total back from txt_maintotal, so the text shown there is the amount that gets sent.
 * Both payment methods build the same kind of JSON body and enqueue a Retrofit call, then send
 * success to ThankYouActivity, code 999 to logout, and any other result to a snackbar.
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

public class MakeAppointmentPaymentsActivity extends BaseActivity {

    private static String TAG = MakeAppointmentPaymentsActivity.class.getSimpleName();
    /**
     * Intent extras captured in initView. A non-null offercode marks a coupon as already applied,
     * and type picks the hospital or doctor payment.
     */
    String offercode, desc, time, name, hospitalid, type;
    TockenDialog dialog;

    /**
     * Integer extras, each 0 when absent. amount is the undiscounted price, while subtotal,
     * discount and total are only shown in the coupon case.
     */
    int amount, id, USERID, discount, total, subtotal;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txt_name)
    AppCompatTextView txtName;
    @BindView(R.id.txt_date_time)
    AppCompatTextView txtDateTime;
    @BindView(R.id.bt_promocode)
    Button bt_promocode;
    @BindView(R.id.txt_description_details)
    AppCompatTextView txtDescriptionDetails;
    @BindView(R.id.txt_maintotal)
    AppCompatTextView txt_maintotal;
    @BindView(R.id.txt_status)
    AppCompatTextView txt_status;
    @BindView(R.id.txt_discount)
    AppCompatTextView txt_discount;
    @BindView(R.id.txt_description)
    AppCompatTextView txtDescription;
    @BindView(R.id.txt_text)
    AppCompatTextView txtText;
    @BindView(R.id.txt_amount)
    AppCompatTextView txt_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_appointment_payments);
        // Binding must run before initView, because initView writes into the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtHeaderTitle.setText(getResources().getString(R.string.payNow));
        dialog = new TockenDialog(MakeAppointmentPaymentsActivity.this);
        Intent in = getIntent();
        // The INTENT extra doubles as the coupon marker: any non-null value selects the discounted
        // display below.
        offercode = in.getStringExtra("INTENT");
        desc = in.getStringExtra("DESCRIPTION");
        time = in.getStringExtra("DATETIME");
        name = in.getStringExtra("Name");
        id = in.getIntExtra("ID", 0);
        USERID = in.getIntExtra("USERID", 0);
        hospitalid = in.getStringExtra("HOSPITAL_ID");
        amount = in.getIntExtra("AMOUNT", 0);
        type = in.getStringExtra("TYPE");
        total = in.getIntExtra("TOTAL", 0);
        discount = in.getIntExtra("DISCOUNT", 0);
        subtotal = in.getIntExtra("SUBTOTAL", 0);
        // With no description extra, the layout's own text stays.
        if (desc != null) {
            txtDescription.setText(desc);
        }
        txtName.setText(name);
        txtDateTime.setText(time);
        // With a coupon, the three labels come straight from the extras. For example, SUBTOTAL
        // 100, DISCOUNT 20 and TOTAL 80 show $100, $20 and $80. The button becomes Remove, so the
        // next tap reverts.
        if (offercode != null) {
            txt_discount.setText("$" + discount);
            txt_maintotal.setText("$" + total);
            txt_amount.setText("$" + subtotal);
            bt_promocode.setText("Remove");
            txt_status.setText("Coupon applied successfully");
        } else {
            // Without a coupon, the amount and the total both show the undiscounted amount, e.g.
            // $100 twice, and txt_discount keeps its layout text.
            txt_amount.setText("$" + amount);
            txt_maintotal.setText("$" + amount);
        }
    }

    @OnClick({R.id.backImageView, R.id.ivRight, R.id.btn_make_payment, R.id.btn_cancel, R.id.bt_promocode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.bt_promocode:
                // The button label is the state flag. "Remove" set in initView matches
                // case-insensitively, and any other label opens the coupon screen.
                if (bt_promocode.getText().toString().equalsIgnoreCase("REMOVE")) {
                    // The labels go back to the undiscounted amount. The amount field was never
                    // altered by the coupon, so it can restore the original price.
                    txt_amount.setText("$" + amount);
                    txt_maintotal.setText("$" + amount);
                    txt_discount.setText("$" + "0");
                    txt_status.setText("");
                    bt_promocode.setText("APPLY COUPON");
                } else {
                    // Sends the displayed amount text, with its "$" prefix, and the appointment
                    // extras needed to rebuild this screen. This activity then finishes, so any
                    // return here is a fresh launch whose extras decide the coupon state.
                    startActivity(new Intent(MakeAppointmentPaymentsActivity.this, OfferActivity.class)
                            .putExtra("AMOUNT", AppUtils.getText(txt_amount)).putExtra("DESCRIPTION", desc)
                            .putExtra("Name", name).putExtra("ID", id)
                            .putExtra("DATETIME", time).putExtra("HOSPITAL_ID", hospitalid).putExtra("INTENT", "MAKEAPPOINTMENT_PAYMENT").putExtra("USERID", USERID).putExtra("TYPE", type));
                    finish();
                    AppUtils.startFromRightToLeft(MakeAppointmentPaymentsActivity.this);
                }
                break;
            case R.id.backImageView:
                finish();
                // The exit animation is applied right after finish.
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.btn_cancel:
                finish();
                break;
            // The charge is whatever txt_maintotal shows at tap time, so applying or removing a
            // coupon changes what is sent; "$80" goes out as "80".
            case R.id.btn_make_payment:
                // The total is shown with a leading "$", which is stripped before sending
                if (type.equalsIgnoreCase("Hospital")) {
                    HospitalPaymentApi(AppUtils.getText(txt_maintotal).substring(1));
                } else {
                    // Any type other than Hospital, compared ignoring case, is paid as a doctor
                    // appointment.
                    doctorPaymentApi(AppUtils.getText(txt_maintotal).substring(1));
                }
                break;
        }
    }

    /**
     * Posts a hospital payment when online. Offline, it only shows a network snackbar and sends
     * nothing.
     */
    private void HospitalPaymentApi(String amount) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            // Shown before the request; each callback below hides it.
            showProgressDialog(MakeAppointmentPaymentsActivity.this);
            JSONObject params = new JSONObject();
            try {

                // Session values come from MySharedPreferences. The patient id and the appointment
                // id become strings through concatenation with "".
                params.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                params.put("user_id", MySharedPreferences.getMySharedPreferences().getPatientID() + "");
                params.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // transaction_id, transaction_to and approvestatus are the same fixed literals on
                // every request.
                params.put("transaction_id", "1333");
                params.put("transaction_to", "D");
                params.put("hospital_amount", amount);
                params.put("hospital_id", hospitalid);
                params.put("approvestatus", "Done");
                params.put("appointment_id", id + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The org.json object is serialized and reparsed into a Gson JsonObject, the type the
            // Retrofit client method takes.
            JsonObject json = (JsonObject) new JsonParser().parse(params.toString());
            Call<GeneralResponse> jsonCall = RetrofitRestClient_Encryption.getInstance().getHospitalPayment(json);
            // A null call from the client ends the method without sending a request.
            if (jsonCall == null) {
                return;
            }
            // enqueue returns at once, and one of the callbacks runs when the response or failure
            // arrives.
            jsonCall.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    // An HTTP success still carries an app-level code in the body. 200 opens
                    // ThankYouActivity, 999 shows the unauthorized message and logs out, and
                    // anything else shows the body's message.
                    if (response.isSuccessful()) {
                        // An empty body throws NullPointerException here instead of reaching the
                        // code checks.
                        Objects.requireNonNull(response.body());
                        if (response.body().getCode() == 200) {
                            startActivity(new Intent(MakeAppointmentPaymentsActivity.this, ThankYouActivity.class));
                            AppUtils.startFromRightToLeft(MakeAppointmentPaymentsActivity.this);
                            // Finishing after starting the thank-you screen removes this screen
                            // from the back stack.
                            finish();
                        } else if (Objects.requireNonNull(response.body()).getCode() == 999) {
                            Toast.makeText(MakeAppointmentPaymentsActivity.this.getActivity(), MakeAppointmentPaymentsActivity.this.getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), response.body().getMessage());
                        }

                    } else {
                        // A non-2xx HTTP status shows the HTTP reason phrase from
                        // response.message().
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    // Transport-level failures are turned into a message by exception type.
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Same flow as HospitalPaymentApi, but it sends doctor_id from USERID instead of hospital_id
     * and calls the doctor endpoint. The amount key is still hospital_amount.
     */
    private void doctorPaymentApi(String amount) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(MakeAppointmentPaymentsActivity.this);
            JSONObject params = new JSONObject();
            try {

                params.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                params.put("user_id", MySharedPreferences.getMySharedPreferences().getPatientID() + "");
                params.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                params.put("transaction_id", "1333");
                params.put("transaction_to", "D");
                params.put("hospital_amount", amount);
                params.put("doctor_id", USERID + "");
                params.put("approvestatus", "Done");
                params.put("appointment_id", id + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject json = (JsonObject) new JsonParser().parse(params.toString());
            // A null call ends the method without a request, as in the hospital flow.
            Call<GeneralResponse> callDoctorPayment = RetrofitRestClient_Encryption.getInstance().getDoctorPAyment(json);
            if (callDoctorPayment == null) {
                return;
            }
            callDoctorPayment.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        Objects.requireNonNull(response.body());
                        if (response.body().getCode() == 200) {
                            startActivity(new Intent(MakeAppointmentPaymentsActivity.this, ThankYouActivity.class));
                            AppUtils.startFromRightToLeft(MakeAppointmentPaymentsActivity.this);
                            finish();
                        } else if (Objects.requireNonNull(response.body()).getCode() == 999) {
                            Toast.makeText(MakeAppointmentPaymentsActivity.this.getActivity(), MakeAppointmentPaymentsActivity.this.getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), response.body().getMessage());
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
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Checks the exception class in order: timeout, network error, then authenticator error, with
     * a generic message for anything else. Any exception thrown while showing the message is
     * swallowed.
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
}
