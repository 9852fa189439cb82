/*
 * Shows a refreshable list of laboratory prices loaded from the server and lets the patient pay
 * one laboratory by wallet or cash on delivery. onCreateView binds the views and calls initview,
 * which builds the pay dialog, starts the first LabPriceListApi load and makes pull-to-refresh and
 * try-again clear the list and load again. A successful load fills the shared list, which backs
 * the adaptor, the row click to SelectPrescriptionActivity and onClick. onClick fills PayDialog
 * from the chosen entry, and its OK button sends makePayment_wallet or cash_on_delivery for that
 * position. Each request shows the progress dialog first and hides it in both callbacks, and
 * transport failures go through getMethodFailure to a snackbar.
 */
package com.vellevo.fragment;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.activity.FullImageActivity;
import com.vellevo.activity.LoginActivity;
import com.vellevo.activity.SelectPrescriptionActivity;
import com.vellevo.adaptor.Laboratory_PricelistAdaptor;
import com.vellevo.dialog.Cardwallet;
import com.vellevo.dialog.PayDialog;
import com.vellevo.interface_click.OnItemClick;
import com.vellevo.model.GeneralResponse;
import com.vellevo.model.LaboratoryPrice_Response;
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
 * Passed to each new adaptor as its OnItemClick, so onClick receives a row position that indexes
 * the shared list.
 */
public class PriceFragment extends Fragment implements OnItemClick {
    @BindView(R.id.recy_laboratoryprice)
    RecyclerView recy_laboratoryprice;

    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;

    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by showProgressDialog and cancelled by hideProgressDialog; a later show replaces the
     * reference, so only the latest dialog can be hidden.
     */
    private ProgressDialog progressDialog;
    /**
     * Entries of the current load; positions given to onClick, the row click and both payment
     * methods index into this same instance, which only a refresh clears.
     */
    ArrayList<LaboratoryPrice_Response.Datum> list = new ArrayList<>();
    Unbinder unbinder;
    Laboratory_PricelistAdaptor laboratory_pricelistAdaptor;
    LinearLayoutManager linearLayoutManager;
    /**
     * Created once in initview and reused; onClick rewrites its texts and listeners for every
     * selection.
     */
    PayDialog payDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pricelayout, container, false);
        // Binding must come before initview, which touches the bound swipe layout and text views.
        unbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }


    private void initview() {
        // Both dialogs take the host activity, which is attached by the time onCreateView runs.
        payDialog = new PayDialog(getActivity());
        cardwallet = new Cardwallet(getActivity());
        LabPriceListApi();
        SwipeRefreshLayout.OnRefreshListener reload = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // Clearing before the reload matters because a successful load appends with
                // addAll; without it every entry would appear twice.
                list.clear();
                if (laboratory_pricelistAdaptor != null) {
                    laboratory_pricelistAdaptor.notifyDataSetChanged();
                }
                // The swipe spinner stops at once; the progress dialog shown by LabPriceListApi
                // covers the wait instead.
                swipeRefreshLayout.setRefreshing(false);
                LabPriceListApi();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(reload);
        // Try-again reloads as a pull does; it also shows after a payment found no connection.
        txtTryAgain.setOnClickListener(v -> reload.onRefresh());
    }

    /**
     * Posts the stored patient id, device id and access token; on code 200 it appends the entries,
     * saves the returned wallet balance and attaches a fresh adaptor and layout manager, while any
     * other code shows the server message in txtNoData and hides the list.
     */
    private void LabPriceListApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                // Concatenating with an empty string sends the patient id as a string value.
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The org.json object is serialised and parsed again into a Gson JsonObject, the type
            // the Retrofit client accepts.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<LaboratoryPrice_Response> call = RetrofitRestClient_Encryption.getInstance().getlaboratory_price(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<LaboratoryPrice_Response>() {
                @Override
                public void onResponse(@NonNull Call<LaboratoryPrice_Response> call, @NonNull Response<LaboratoryPrice_Response> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        LaboratoryPrice_Response response1 = response.body();
                        // A successful HTTP response is expected to carry a body; requireNonNull
                        // throws NullPointerException when it is missing.
                        Objects.requireNonNull(response1);
                        if (response1.getCode() == 200) {
                            recy_laboratoryprice.setVisibility(View.VISIBLE);
                            list.addAll(response1.getData());
                            // Stores the balance from the response in shared preferences.
                            MySharedPreferences.getMySharedPreferences().setWalletBalance(response1.getBalance());

                            // Each successful load builds a new adaptor over the same list
                            // instance, so later list changes are seen by it.
                            laboratory_pricelistAdaptor = new Laboratory_PricelistAdaptor(getActivity(), list, PriceFragment.this);
                            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recy_laboratoryprice.setLayoutManager(linearLayoutManager);
                            recy_laboratoryprice.setItemAnimator(new DefaultItemAnimator());
                            recy_laboratoryprice.setAdapter(laboratory_pricelistAdaptor);
                            // A laboratory's row opens the patient's prescriptions to send to that laboratory.
                            laboratory_pricelistAdaptor.setOnItemClickLister((view, position) -> startActivity(new Intent(getActivity(), SelectPrescriptionActivity.class)
                                    .putExtra("LABORATORY_ID", Integer.parseInt(list.get(position).getLaboratory_id()))));
                        } else {
                            txtNoData.setText(response1.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                            recy_laboratoryprice.setVisibility(View.GONE);
                        }
                    } else {
                        // An HTTP error shows only its status message; the list is left as it was.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LaboratoryPrice_Response> call, @NonNull Throwable t) {
                    hideProgressDialog();
                    recy_laboratoryprice.setVisibility(View.GONE);
                    // Hides the list before reporting, so a failed load leaves no rows visible.
                    getMethodFailure(t);
                }
            });
        } else {
            // no internet connection
            txtNoData.setVisibility(View.VISIBLE);
            // Offline, nothing is requested: the network message and try-again are shown and the
            // list is hidden.
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
            recy_laboratoryprice.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the failure type to a message: a socket timeout, NetworkErrorException and
     * AuthenticatorException each get their own text, and anything else gets a generic one. The
     * catch drops any exception raised while showing it, such as getString throwing
     * IllegalStateException once the fragment is detached.
     */
    public void getMethodFailure(final Throwable t) {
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

    public void showProgressDialog(Context context) {
        try {
            // Empty title, indeterminate and not cancelable, so the user cannot dismiss it before
            // a callback hides it.
            progressDialog = ProgressDialog.show(context, "", getString(R.string.str_please_wait), true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSnackBar(Context context, String message) {
        // Anchors on the first child of the activity's content view, so the fragment must still be
        // attached.
        Snackbar snackbar = Snackbar.make((ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0), message, Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        // White background with red text, up to five lines so long server messages are not cut to
        // one line.
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.red));
        textView.setMaxLines(5);
        snackbar.show();
    }

    public void hideProgressDialog() {
        try {
            // The null check covers a hide before any show, and isShowing skips a dialog already
            // cancelled.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the shared PayDialog from entry pos: laboratory name, address, and price and balance
     * with a rupee sign, then relabels the dialog for a laboratory. Both listeners are replaced on
     * every call so they capture the current pos.
     */
    @Override
    public void onClick(final int pos) {
        payDialog.dialog_txt_pharmacy_name.setText(list.get(pos).getLaboratoriesName());
        payDialog.dialog_txt_pharmacyaddress.setText(list.get(pos).getLaboratoriesAddress());
        payDialog.dialog_totalprice.setText("₹" + list.get(pos).getPrice());
        payDialog.dialog_wallet_balance.setText("₹" + list.get(pos).getBalance());
        payDialog.txt_address.setText("Laboratory Address");
        payDialog.txt_name.setText("Laboratory Name");
        payDialog.txt_title.setText("Laboratory");
        payDialog.dialog_txt_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail link opens the entry's price image full screen, passed as the URL
                // extra.
                Intent i = new Intent(getActivity(), FullImageActivity.class);
                i.putExtra("URL", list.get(pos).getLaboratoryPriceImage());
                startActivity(i);
            }
        });
        payDialog.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both strings must parse as integers; parseInt throws NumberFormatException
                // otherwise, before any option is checked.
                int wallet = Integer.parseInt(list.get(pos).getBalance());
                int fee = Integer.parseInt(list.get(pos).getPrice());

                // Wallet is checked first; with neither option checked the dialog stays open and a
                // toast asks for one.
                if (payDialog.rb_wallet.isChecked() || payDialog.rb_cod.isChecked()) {
                    if (payDialog.rb_wallet.isChecked()) {
                        makePayment_wallet(pos);
                    } else {
                        cash_on_delivery(pos);
                    }
                    // The dialog closes before the request returns; the outcome appears later as a
                    // toast or snackbar.
                    payDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "please select payment option", Toast.LENGTH_LONG).show();
                }
            }
        });
        payDialog.show();
    }

    /**
     * Sends a cash-on-delivery order for entry pos: its laboratory id, its laboratory prescription
     * id as id, its prescription id and the status COD. On code 200 it shows the message and
     * closes the host activity, otherwise the message goes to a snackbar.
     */
    private void cash_on_delivery(int pos) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("laboratory_id", list.get(pos).getLaboratory_id());
                jsonObject.put("id", list.get(pos).getLaboratoryPrescriptionId());
                jsonObject.put("prescription", list.get(pos).getPrescription_id());
                jsonObject.put("laboratory_status", "COD");
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getcod_lab(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse response1 = response.body();
                        Objects.requireNonNull(response1);
                        if (response1.getCode() == 200) {
                            // Nothing is left to show or close once the fragment is detached,
                            // since getActivity returns null then.
                            if (getActivity() == null) {
                                return;
                            }
                            Toast.makeText(getActivity(), response1.getMessage(), Toast.LENGTH_LONG).show();
                            payDialog.btnOk.setText("CD");
                            // Finishing the host activity leaves this screen once the order is
                            // accepted.
                            getActivity().finish();
                        } else {
                            showSnackBar(getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            // no internet connection
            txtNoData.setVisibility(View.VISIBLE);
            // Offline, only the message and try-again appear; unlike the load path, the list stays
            // visible.
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created in initview next to payDialog.
     */
    Cardwallet cardwallet;

    /**
     * Requests an approved wallet transfer of the entry's price to the laboratory, with
     * transaction_to L, plus the same laboratory and prescription ids as the cash-on-delivery
     * order. Code 200 shows the message and finishes the host activity, 999 is treated as an
     * unauthorized attempt and logs out, and any other code shows the server message.
     */
    private void makePayment_wallet(int pos) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("laboratory_amount", list.get(pos).getPrice());
                jsonObject.put("laboratory_id", list.get(pos).getLaboratory_id());
                jsonObject.put("approvestatus", "Approve");
                jsonObject.put("transaction_to", "L");
                jsonObject.put("id", list.get(pos).getLaboratoryPrescriptionId());
                jsonObject.put("prescription", list.get(pos).getPrescription_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getLaboratory_wallet(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(@NonNull Call<GeneralResponse> call, @NonNull Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse response1 = response.body();
                        Objects.requireNonNull(response1);
                        if (response1.getCode() == 200) {
                            // Once detached the fragment has no activity to toast on or finish, so
                            // the success path stops here.
                            if (getActivity() == null) {
                                return;
                            }
                            Toast.makeText(getActivity(), response1.getMessage(), Toast.LENGTH_LONG).show();
                            getActivity().finish();
                        } else if (response1.getCode() == 999) {
                            // Code 999 shows the unauthorized message and then logs the user out.
                            Toast.makeText(getActivity(), getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {

                            showSnackBar(getActivity(), response1.getMessage());
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            // no internet connection
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the stored preferences but keeps the device id, login id, password and remember flag:
     * they are read before clearPreferences and written back after it, in that order, since the
     * clear would otherwise wipe them.
     */
    public void logout() {
        MySharedPreferences preferences = MySharedPreferences.getMySharedPreferences();
        preferences.setLogin(false);
        String DeviceID = preferences.getDeviceId();
        String UserLoginId = preferences.getUserLoginId();
        String Password = preferences.getPassword();
        boolean Remember = preferences.isRemember();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        preferences.clearPreferences();
        preferences.setDeviceId(DeviceID);
        preferences.setPassword(Password);
        preferences.setRemember(Remember);
        preferences.setUserLoginId(UserLoginId);
        // NEW_TASK with CLEAR_TASK removes the existing activities, so back cannot return to this
        // screen after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


}
