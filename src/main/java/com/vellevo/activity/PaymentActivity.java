/*
 * Shows a fee screen for a doctor or hospital from Intent extras, lets the user pick either the
 * consultation or the report fee, apply or remove a coupon, and then pay. initview reads the
 * extras and turns empty fees into "0", then setData fills the labels, puts the shared
 * PaymentModel into al and installs radio listeners that rewrite that same model. Coupon lookup is
 * handed to OfferActivity with the current selection as extras; an incoming INTENT extra makes
 * this screen show the total, discount and subtotal extras instead of the plain fee. The
 * make-payment button reads the displayed total back from its label, and callapi posts it with al
 * serialized as JSON, then opens the dashboard, logs out or shows a snackbar depending on the
 * response code.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.PaymentModel;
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

public class PaymentActivity extends BaseActivity {

    /**
     * Holds at most one entry, the shared model, because every selection path clears it before
     * adding model; it stays empty only if no fee type was ever selected.
     */
    List<PaymentModel> al = new ArrayList<>();
    private static final String TAG = "PaymentActivity";
    String hospital_id = "";
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.rb_consultant)
    AppCompatRadioButton rb_consultant;
    @BindView(R.id.txt_name)
    AppCompatTextView txt_name;
    @BindView(R.id.txt_address)
    AppCompatTextView txt_address;

    @BindView(R.id.txt_amt_report)
    AppCompatTextView txt_amt_report;
    @BindView(R.id.txt_amt_consult)
    AppCompatTextView txt_amt_consult;
    @BindView(R.id.txt_amount)
    AppCompatTextView txt_amount;
    @BindView(R.id.txt_maintotal)
    AppCompatTextView txt_maintotal;
    @BindView(R.id.txt_discount)
    AppCompatTextView txt_discount;
    @BindView(R.id.rb_report)
    AppCompatRadioButton rb_report;
    @BindView(R.id.bt_promocode)
    AppCompatButton bt_promocode;
    @BindView(R.id.txt_status)
    AppCompatTextView txt_status;
    /**
     * Fees stay strings because they are only displayed and forwarded as extras, never summed
     * here.
     */
    String name, address, consultation_fee, type, offercode, reportfee, speciality;
    /**
     * Extras for these ints default to 0 when absent.
     */
    int id, amt, total, discount, subtotal;
    boolean hospital_flag;
    /**
     * A single instance reused by every selection, so each path must set both the consult and the
     * report fields or stale values from the previous choice would be sent.
     */
    PaymentModel model = new PaymentModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Binding must come before initview, which writes to the @BindView fields.
        ButterKnife.bind(this);
       initview();
    }

    private void initview() {
        txtHeaderTitle.setText(getResources().getString(R.string.make_payment));
        id = getIntent().getIntExtra("DOCTOR_ID", 0);
        name = getIntent().getStringExtra("NAME");
        hospital_flag = getIntent().getBooleanExtra("IS_HOSPITAL_FLAG", false);
        address = getIntent().getStringExtra("ADDRESS");
        reportfee = getIntent().getStringExtra("REPORT_FEE");
        consultation_fee = getIntent().getStringExtra("CONSULATION_FEE");
        // Read from the "INTENT" extra; a non-null value makes setData show the coupon amounts
        // instead of the plain fee.
        offercode = getIntent().getStringExtra("INTENT");
        total = getIntent().getIntExtra("TOTAL", 0);
        discount = getIntent().getIntExtra("DISCOUNT", 0);
        subtotal = getIntent().getIntExtra("SUBTOTAL", 0);
        type = getIntent().getStringExtra("TYPE");
        speciality = getIntent().getStringExtra("EXPERTISE");
        hospital_id = getIntent().getStringExtra("HOSPITAL_ID");

        // Empty fees become "0" so the labels read "₹0" and the payment parse later yields 0
        // rather than failing on an empty number.
        if(reportfee.isEmpty()){
            reportfee="0";
        }

        if(consultation_fee.isEmpty()){
            consultation_fee="0";
        }

        setData();
    }

    private void setData() {
        txt_address.setText(address);
        txt_name.setText(name);

        txt_amt_consult.setText("\u20B9" + consultation_fee);
        txt_amt_report.setText("\u20B9" + reportfee);
        // Type "C" preselects consultation and "R" preselects report; any other value selects
        // nothing here.
        if (type != null) {
            if (type.equalsIgnoreCase("C")) {
                rb_consultant.setChecked(true);
                al.clear();
                model.setConsult_name(rb_consultant.getText().toString());
                model.setConsult_flag("Y");
                txt_amount.setText("\u20B9" + consultation_fee);
                txt_maintotal.setText("\u20B9" + consultation_fee);
                model.setReport_name("");
                model.setReport_flag("N");
                al.add(model);
            }
            if (type.equalsIgnoreCase("R")) {
                rb_report.setChecked(true);
                al.clear();
                model.setReport_name(rb_report.getText().toString());
                txt_amount.setText("\u20B9" + reportfee);
                txt_maintotal.setText("\u20B9" + reportfee);
                model.setReport_flag("Y");
                model.setConsult_name("");
                model.setConsult_flag("N");
                al.add(model);
            }
        }


        // Overwrites whatever the type branch displayed with the coupon figures from the extras,
        // e.g. SUBTOTAL 500, DISCOUNT 100, TOTAL 400 shows ₹500, ₹100 and ₹400, and the ₹400 total
        // is what gets paid.
        if (offercode != null) {
            txt_discount.setText("\u20B9" + discount);
            txt_maintotal.setText("\u20B9" + total);
            txt_amount.setText("\u20B9" + subtotal);
            // The button text doubles as state: onclick treats "Remove" as meaning a coupon is
            // currently applied.
            bt_promocode.setText("Remove");
            Toast.makeText(this, "Coupon applied successfully", Toast.LENGTH_LONG).show();
        } else if (!"R".equalsIgnoreCase(type)) {
            txt_amount.setText("\u20B9" + consultation_fee);
            txt_maintotal.setText("\u20B9" + consultation_fee);
        }
        // Runs before the listeners are attached, so checking the button here does not trigger the
        // reset logic and the coupon figures shown above survive.
        if (!"R".equalsIgnoreCase(type)) {
            rb_consultant.setChecked(true);
        }

        // Switching fee type after load drops any coupon: the discount goes back to ₹0, the totals
        // to the plain fee and the button back to "Apply coupon".
        rb_consultant.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
          if(b) {
              // Keeps type in step with the radio selection so coupon removal and the
              // OfferActivity extras use the current choice.
              type="C";
              al.clear();
              model.setConsult_name(rb_consultant.getText().toString());
              model.setConsult_flag("Y");
              txt_amount.setText("\u20B9" + consultation_fee);
              txt_maintotal.setText("\u20B9" + consultation_fee);
              model.setReport_name("");
              model.setReport_flag("N");
              txt_discount.setText("\u20B9" + 0);

              al.add(model);
              bt_promocode.setText("Apply coupon");
          }
            }
        });
        rb_report.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                   // Same reset as the consultation listener, but for the report fee.
                   type="R";
                al.clear();
                model.setReport_name(rb_report.getText().toString());
                txt_amount.setText("\u20B9" + reportfee);
                txt_maintotal.setText("\u20B9" + reportfee);
                model.setReport_flag("Y");
                model.setConsult_name("");
                txt_discount.setText("\u20B9" + 0);
                model.setConsult_flag("N");
                al.add(model);
                bt_promocode.setText("Apply coupon");
            }
        }
        });

    }

    @OnClick({R.id.bt_promocode, R.id.btn_make_payment, R.id.imgv_back})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.bt_promocode:
                if (rb_consultant.isChecked() || rb_report.isChecked()) {
                    // Compared case-insensitively because the label is set as "Remove", "Apply
                    // coupon" and "APPLY COUPON" in different places.
                    if (bt_promocode.getText().toString().equalsIgnoreCase("REMOVE")) {
                        // Restores the undiscounted fee for the current type; anything other than
                        // "C" is treated as the report fee.
                        if (type.equalsIgnoreCase("C")) {
                            txt_amount.setText("\u20B9" + consultation_fee);
                            txt_maintotal.setText("\u20B9" + consultation_fee);
                            txt_discount.setText("\u20B9" + 0);
                        } else {
                            txt_amount.setText("\u20B9" + reportfee);
                            txt_maintotal.setText("\u20B9" + reportfee);
                            txt_discount.setText("\u20B9" + 0);
                        }
                        txt_status.setText("");
                        bt_promocode.setText("APPLY COUPON");
                        Toast.makeText(this, "Coupon Remove Sucessesfully", Toast.LENGTH_SHORT).show();
                    } else {
                        // The two intents are identical apart from HOSPITAL_ID, which is added
                        // only for hospital payments.
                        if (hospital_flag) {
                            startActivity(new Intent(this, OfferActivity.class).putExtra("DOCTOR_ID", id).putExtra("NAME", name).putExtra("ADDRESS", address).putExtra("CONSULATION_FEE", consultation_fee).putExtra("INTENT", "Payment").putExtra("AMOUNT", AppUtils.getText(txt_amount)).putExtra("TYPE", type).putExtra("EXPERTISE", speciality).putExtra("HOSPITAL_ID", hospital_id).putExtra("IS_HOSPITAL_FLAG", hospital_flag).putExtra("REPORT_FEE", reportfee));
                        } else {
                            startActivity(new Intent(this, OfferActivity.class).putExtra("DOCTOR_ID", id).putExtra("NAME", name).putExtra("ADDRESS", address).putExtra("CONSULATION_FEE", consultation_fee).putExtra("INTENT", "Payment").putExtra("AMOUNT", AppUtils.getText(txt_amount)).putExtra("TYPE", type).putExtra("EXPERTISE", speciality).putExtra("IS_HOSPITAL_FLAG", hospital_flag).putExtra("REPORT_FEE", reportfee));
                        }
                    }
                } else {
                    Toast.makeText(this, "Please select Fee Type", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btn_make_payment:

                if (rb_consultant.isChecked() || rb_report.isChecked()) {
                    // Parses the total back from its label, e.g. "₹400" becomes "400" and then
                    // 400.
                    String x1 = AppUtils.getText(txt_maintotal).substring(1);
                    int amount = Integer.parseInt(x1);
                    if (hospital_flag) {
                        // A negative amount sends nothing and shows no message.
                        if (amount >= 0) {
                            callapi("Hospital", amount);

                        }
                    } else {
                        if (amount >= 0) {
                            callapi("Individual", amount);
                        }
                    }

                } else {
                    Toast.makeText(this, "Please select Fee Type", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.imgv_back:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
        }
    }

    /**
     * The parameter type shadows the field of the same name; here it is "Hospital" or
     * "Individual", not the "C"/"R" fee code.
     */
    private void callapi(String type, int amount) {
        if (AppUtils.isConnectedToInternet(getActivity())) {

            showProgressDialog(PaymentActivity.this);
            Gson dataList = new GsonBuilder().create();
            // Turns the one-entry model list into a Gson JSON array.
            JsonArray json = dataList.toJsonTree(al).getAsJsonArray();
            JSONObject obj = new JSONObject();
            try {
                obj.put("access_token", "" + MySharedPreferences.getMySharedPreferences().getAccessToken());
                obj.put("user_device_id", "" + MySharedPreferences.getMySharedPreferences().getDeviceId());
                obj.put("amount", "" + amount);
                obj.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                obj.put("accosited_type", type);
                obj.put("physician_user_id", "" + id);
                // String concatenation stores the array as JSON text inside a string field, not as
                // a nested array.
                obj.put("appoinment_array", "" + json);
                if (type.equalsIgnoreCase("Hospital")) {
                    obj.put("hospital_id", "" + hospital_id);
                    obj.put("transaction_to", "H");
                } else {
                    obj.put("transaction_to", "D");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            // Converts the org.json object into the Gson JsonObject that the Retrofit call takes;
            // it is parsed before the token is removed, so the request still has it.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(obj.toString());
            // The access token is kept out of the log; the request body above still carries it
            obj.remove("access_token");
            Log.e("PaymentApi---->", "" + obj.toString());

            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().
                    getConnectionPayment(gsonObject);

            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    // A successful HTTP response is then split by the body's own code: 200 means
                    // paid, 999 means the session is rejected, and anything else shows the server
                    // message.
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        Objects.requireNonNull(generalResponse);
                        if (generalResponse.getCode() == 200) {

                            Toast.makeText(PaymentActivity.this, generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back from
                            // the dashboard cannot return to this payment screen.
                            startActivity(new Intent(PaymentActivity.this, DashBoardActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();

                        } else if (generalResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            showSnackBar(getActivity(), generalResponse.getMessage());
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
     * Maps the failure type to a message, with anything unrecognized shown as a generic error; any
     * exception thrown while showing the snackbar is swallowed.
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
}
