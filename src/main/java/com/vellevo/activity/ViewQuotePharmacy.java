/*
 * Shows the current patient's pharmacy price quotes and lets the patient pay for one, either from
 * the wallet or as cash on delivery. On creation and on each swipe-to-refresh, pharmacyPriceApi
 * posts the stored user id, device id and access token, appends the returned rows to the shared
 * list and attaches a new PricelistAdaptor. The adaptor reports a tapped row position to onClick,
 * which fills PayDialog from that row. When the user confirms, onClick calls makePayment_wallet or
 * cash_on_delivery, and both read the same list by that position. In all three requests, result
 * code 999 shows a toast and logs out, and transport failures are routed through getMethodFailure.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.PricelistAdaptor;
import com.vellevo.dialog.Cardwallet;
import com.vellevo.dialog.DeliveryCodeDialog;
import com.vellevo.dialog.PayDialog;
import com.vellevo.interface_click.OnItemClick;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.PharmacyPrice_Response;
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
 * Implements OnItemClick so the adaptor can hand row taps back to onClick(int) with a position
 * into list.
 */
public class ViewQuotePharmacy extends BaseActivity implements OnItemClick
{

    /**
     * ButterKnife fills these fields through ViewQuotePharmacy_ViewBinding when bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.txt_header_title)
    AppCompatTextView txt_header_title;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.recy_pharmacy_pricelist)
    RecyclerView recy_pharmacy_pricelist;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This one list backs both the adaptor and every list.get(position) lookup, so adaptor
     * positions stay valid only while it is unchanged. Refresh clears it, and each successful load
     * appends to it.
     */
    ArrayList<PharmacyPrice_Response.Datum> list = new ArrayList<>();
    /**
     * Stays null until the first successful load, which is why onRefresh checks it before
     * notifying.
     */
    PricelistAdaptor pricelistAdaptor;
    LinearLayoutManager linearLayoutManager;
    /**
     * Created once in initView and reused for every row tap, and onClick replaces its listeners
     * each time.
     */
    PayDialog payDialog;
    Cardwallet cardwallet;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_quote_pharmashy);
        // Bind must follow setContentView because the binding looks views up in the inflated
        // layout, and initView needs the bound fields.
        ButterKnife.bind(this);
        initView();

    }

    private void initView()
    {
        txt_header_title.setText(getResources().getString(R.string.view_quto_to_pharmacy));
        payDialog = new PayDialog(this);
        cardwallet = new Cardwallet(this);

        // Refresh resets the screen state and reloads from the server.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // Clearing before the request keeps addAll in the response from stacking new rows
                // onto old ones, and the notify stops the RecyclerView from drawing rows that were
                // removed.
                list.clear();
                if (pricelistAdaptor != null)
                    pricelistAdaptor.notifyDataSetChanged();

                // The swipe spinner is stopped at once, and the progress dialog from
                // pharmacyPriceApi covers the wait instead.
                swipeRefreshLayout.setRefreshing(false);
                pharmacyPriceApi();
            }
        });


        pharmacyPriceApi();

    }

    // Copy of the request without the access token, for logging
    private String withoutToken(JSONObject jsonObject)
    {
        try
        {
            // Works on a copy rebuilt from the string, so removing the token does not change the
            // object that is sent afterwards.
            JSONObject copy = new JSONObject(jsonObject.toString());
            copy.remove("access_token");
            return copy.toString();
        } catch (Exception e)
        {
            // If parsing fails, the log gets an empty string rather than the raw request.
            return "";
        }
    }

    private void pharmacyPriceApi()
    {
        // When offline, no request is made and the no-data text shows the network message instead.
        if (AppUtils.isConnectedToInternet(this))
        {
            showProgressDialog(ViewQuotePharmacy.this);

            JSONObject jsonObject = new JSONObject();
            try
            {
                // Appending "" sends the patient id as a JSON string rather than a number.
                jsonObject.put("user_id", MySharedPreferences.getMySharedPreferences().getPatientID() + "");
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());

            } catch (Exception e)
            {
                // If a put fails, the request still goes out with whichever fields were added
                // before the failure.
                e.printStackTrace();
            }

            Log.e("PharmacyPrice--->", withoutToken(jsonObject));

            // Re-parses the org.json text into a Gson JsonObject, because the Retrofit call takes
            // Gson types. The cast holds because the text is always a JSON object.
            JsonElement jsonElement = new JsonParser().parse(jsonObject.toString());
            JsonObject paramObject = (JsonObject) jsonElement;

            Call<PharmacyPrice_Response> call = RetrofitRestClient_Encryption.getInstance().getPricelist_pharmacy(paramObject);
            if (call == null)
                return;

            call.enqueue(new Callback<PharmacyPrice_Response>()
            {
                @Override
                public void onResponse(Call<PharmacyPrice_Response> call, Response<PharmacyPrice_Response> response)
                {
                    // The dialog is hidden first so that every branch below leaves it closed.
                    hideProgressDialog();

                    if (response.isSuccessful())
                    {
                        PharmacyPrice_Response getApponmentResponse = response.body();

                        // requireNonNull makes an empty successful body throw a
                        // NullPointerException here instead of reaching a branch. Code 200 loads
                        // rows, 999 logs out, and any other code shows the server message.
                        if (Objects.requireNonNull(getApponmentResponse).getCode() == 200)
                        {
                            // Appends to the list. After a refresh this holds only the latest
                            // rows, because onRefresh cleared them first.
                            list.addAll(getApponmentResponse.getData());
                            // The balance from this response is stored in shared preferences.
                            MySharedPreferences.getMySharedPreferences().setWalletBalance(getApponmentResponse.getBalance());
                            // Each successful load builds a new adaptor and layout manager instead
                            // of notifying the existing adaptor.
                            pricelistAdaptor = new PricelistAdaptor(ViewQuotePharmacy.this, list, ViewQuotePharmacy.this, ViewQuotePharmacy.this);
                            linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            recy_pharmacy_pricelist.setLayoutManager(linearLayoutManager);
                            recy_pharmacy_pricelist.setItemAnimator(new DefaultItemAnimator());
                            recy_pharmacy_pricelist.setAdapter(pricelistAdaptor);

                        } else if (Objects.requireNonNull(getApponmentResponse).getCode() == 999)
                        {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else
                        {
                            txtNoData.setText(getApponmentResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else
                    {
                        // A non-2xx HTTP status shows its reason phrase from the response.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<PharmacyPrice_Response> call, Throwable t)
                {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else
        {
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Picks a snackbar message from the failure type, checking in order and falling back to a
     * generic message. For example, a SocketTimeoutException shows connection_timeout, and a plain
     * IOException falls to something_went_wrong. Any exception thrown while showing the message is
     * ignored.
     */
    public void getMethodFailure(Throwable t)
    {
        try
        {
            if (t instanceof SocketTimeoutException)
                showSnackBar(getActivity(), getString(R.string.connection_timeout));

            else if (t instanceof NetworkErrorException)
                showSnackBar(getActivity(), getString(R.string.network_error));

            else if (t instanceof AuthenticatorException)
                showSnackBar(getActivity(), getString(R.string.authentiation_error));

            else
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
        } catch (Exception es)
        {
        }
    }


    /**
     * Bound to the back arrow by the generated binding. This is separate from onClick(int), which
     * handles row taps.
     */
    @OnClick({R.id.ll_back_arrow})
    public void onclick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_back_arrow:
                finish();
                break;
        }
    }

    /**
     * Called by the adaptor with a row position. Every lookup here and in the listeners uses list,
     * so that row must still be present when the user presses OK.
     */
    @Override
    public void onClick(int position)
    {

        payDialog.dialog_txt_pharmacy_name.setText(list.get(position).getPharmacyName());
        payDialog.dialog_txt_pharmacyaddress.setText(list.get(position).getPharmacyAddress());
        payDialog.dialog_totalprice.setText("\u20B9" + list.get(position).getPrice());
        // The balance shown comes from the row's own field, not from the value saved in shared
        // preferences.
        payDialog.dialog_wallet_balance.setText("\u20B9" + list.get(position).getBalance());

        // Listeners are set again on each tap so they capture the current position.
        payDialog.dialog_txt_detail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ViewQuotePharmacy.this.getActivity(), FullImageActivity.class);
                intent.putExtra("URL", list.get(position).getPharmacyPriceImage());
                startActivity(intent);

            }
        });

        payDialog.btnOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // If neither option is checked, a toast is shown and the dialog stays open. Wallet
                // is tested first, so it takes effect if both report checked.
                if (payDialog.rb_cod.isChecked() || payDialog.rb_wallet.isChecked())
                {
                    if (payDialog.rb_wallet.isChecked())
                    {
                        makePayment_wallet(position);
                    } else
                    {
                        cash_on_delivery(position);
                    }
                    // The dialog closes as soon as the request starts, and the result appears on
                    // the activity.
                    payDialog.dismiss();
                } else
                {
                    Toast.makeText(getActivity(), "please select payment option", Toast.LENGTH_LONG).show();
                }

            }
        });

        payDialog.show();
    }


    /**
     * Places a cash-on-delivery order for the row at position, marked with pharmacy_status "COD".
     * On code 200 it shows the server message and closes the screen.
     */
    private void cash_on_delivery(int position)
    {

        if (AppUtils.isConnectedToInternet(this))
        {
            showProgressDialog(ViewQuotePharmacy.this);

            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("user_id", MySharedPreferences.getMySharedPreferences().getPatientID() + "");
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("pharmacy_id", list.get(position).getPharmacyId());
                jsonObject.put("pharmacy_status", "COD");
                // The "id" field carries the pharmacy prescription id, while "prescription"
                // carries the prescription id.
                jsonObject.put("id", list.get(position).getPharmacyPrescriptionId());
                jsonObject.put("prescription", list.get(position).getPrescriptionId());

            } catch (Exception e)
            {
                e.printStackTrace();

            }

            Log.e("COD_Pharmacy--->", withoutToken(jsonObject));

            JsonElement jsonElement = new JsonParser().parse(jsonObject.toString());
            JsonObject paramObject = (JsonObject) jsonElement;

            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getcod(paramObject);
            if (call == null)
                return;

            call.enqueue(new Callback<GeneralResponse>()
            {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response)
                {
                    hideProgressDialog();

                    if (response.isSuccessful())
                    {
                        GeneralResponse getApponmentResponse = response.body();

                        if (Objects.requireNonNull(getApponmentResponse).getCode() == 200)
                        {
                            Toast.makeText(ViewQuotePharmacy.this, getApponmentResponse.getMessage(), Toast.LENGTH_LONG).show();
                            // Closes the quote screen once the order is accepted.
                            finish();
                        } else if (Objects.requireNonNull(getApponmentResponse).getCode() == 999)
                        {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else
                        {
                            showSnackBar(getActivity(), getApponmentResponse.getMessage());
                        }
                    } else
                    {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t)
                {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else
        {
            // Offline handling is the same as in pharmacyPriceApi.
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pays the row's price from the wallet, sent as pharmacy_amount, with the fixed fields
     * approvestatus "Approve" and transaction_to "Ph". On code 200 it shows the server message and
     * closes the screen.
     */
    private void makePayment_wallet(int position)
    {
        if (AppUtils.isConnectedToInternet(this))
        {
            showProgressDialog(ViewQuotePharmacy.this);

            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("user_id", MySharedPreferences.getMySharedPreferences().getPatientID() + "");
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // The amount comes from the row's price, the same value shown as the total in the
                // pay dialog.
                jsonObject.put("pharmacy_amount", list.get(position).getPrice());
                jsonObject.put("pharmacy_id", list.get(position).getPharmacyId());
                jsonObject.put("approvestatus", "Approve");
                jsonObject.put("transaction_to", "Ph");
                jsonObject.put("id", list.get(position).getPharmacyPrescriptionId());
                jsonObject.put("prescription", list.get(position).getPrescriptionId());

            } catch (Exception e)
            {
                e.printStackTrace();

            }

            Log.e("MakePayment--->", withoutToken(jsonObject));

            JsonElement jsonElement = new JsonParser().parse(jsonObject.toString());
            JsonObject paramObject = (JsonObject) jsonElement;

            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getpharmacy_wallet(paramObject);
            if (call == null)
                return;

            call.enqueue(new Callback<GeneralResponse>()
            {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response)
                {
                    hideProgressDialog();

                    if (response.isSuccessful())
                    {
                        GeneralResponse getApponmentResponse = response.body();

                        if (Objects.requireNonNull(getApponmentResponse).getCode() == 200)
                        {
                            Toast.makeText(ViewQuotePharmacy.this, getApponmentResponse.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else if (Objects.requireNonNull(getApponmentResponse).getCode() == 999)
                        {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else
                        {
                            showSnackBar(getActivity(), getApponmentResponse.getMessage());
                        }
                    } else
                    {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t)
                {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else
        {
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Opens a DeliveryCodeDialog that shows the given code as its text.
     */
    public void openDeliveryCode(String code)
    {
        DeliveryCodeDialog codeDialog = new DeliveryCodeDialog(getActivity());
        codeDialog.txt_delivery_code.setText(code);
        codeDialog.show();
    }

}
