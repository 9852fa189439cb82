/*
 * Shows contact details fetched from the server and lets the user dial the phone number, compose
 * an email or open the TockenDialog. onCreate binds the views, creates the dialog and immediately
 * starts counctUsApi, which posts the stored device id and access token and, on a 200 code, passes
 * the response data to setData. setData fills the text views and keeps phone_num and email, which
 * onViewClicked later reads when building the dial and mail intents. Until a successful response
 * arrives those two fields stay null.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.ContactUsResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactActivity extends BaseActivity  {
    @BindView(R.id.btn_contact)
    Button btnContact;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    /**
     * Written only by setData, so both are null until the contact request has succeeded.
     */
    String email,phone_num;

    /**
     * Created once in onCreate and shown each time the ivRight view is tapped.
     */
    TockenDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Binding must run before txtHeaderTitle is used on the next line, because the @BindView
        // fields are null until then.
        ButterKnife.bind(this);
        txtHeaderTitle.setText(getResources().getString(R.string.contact_Us));
        dialog = new TockenDialog(this);
        // The request is sent from onCreate, so each new instance of this activity fetches the
        // contact data again.
        counctUsApi();
    }

    /**
     * Copies the server's contact fields into the views and caches phone and email for the click
     * handlers; it touches views, which is allowed here because Retrofit delivers enqueue
     * callbacks on the Android main thread.
     */
    private void setData(ContactUsResponse.Data data) {
        txtName.setText(data.getName());
        txtEmail.setText(data.getEmail());
        phone_num=data.getPhone();
        email=data.getEmail();
        txtMobile.setText(phone_num);
        txtEmail.setText(email);
        txtAddress.setText(data.getAddress());
    }

    private void counctUsApi() {

        // Without a connection no request is made and only a network snackbar is shown, leaving
        // the views empty.
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            JSONObject jsonObj = new JSONObject();
            // If a put fails, the exception is only printed and the request still goes out with
            // whatever keys were already added.
            try {
                jsonObj.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObj.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("ContactUs", "contactUs request");
            // The org.json object is re-parsed from its string form into a Gson JsonObject, the
            // type contactUs_Api takes.
            JsonObject jsonObject = (JsonObject) new JsonParser().parse(jsonObj.toString());
            Call<ContactUsResponse> call = RetrofitRestClient_Encryption.getInstance().contactUs_Api(jsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<ContactUsResponse>() {
                @Override
                public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                    // Hidden before any branching so the progress dialog closes on every HTTP
                    // outcome.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        ContactUsResponse contactUsResponse = response.body();
                        // Only codes 200 and 999 are acted on; any other code inside a successful
                        // HTTP response leaves the screen unchanged with no message.
                        if (Objects.requireNonNull(contactUsResponse).getCode() == 200) {
                            setData(contactUsResponse.getData());

                        } else if (Objects.requireNonNull(contactUsResponse).getCode() == 999) {
                            Toast.makeText(getActivity(),getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            // Code 999 shows the unauthorized message and then calls logout.
                            logout();
                        }
                    } else {
                        // A non-2xx HTTP status shows the response's status message instead of
                        // reading the body.
                        showSnackBar(getActivity(), response.message());

                    }
                }

                @Override
                public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                    hideProgressDialog();
                    // Transport failures such as timeouts land here and are turned into a message
                    // by getMethodFailure.
                    getMethodFailure(t);

                }
            });

        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }

    }


    /**
     * Picks a snackbar message by the throwable's type, testing the specific types first and
     * falling back to a generic one; for example a SocketTimeoutException shows
     * connection_timeout. Any exception raised while showing the message is swallowed.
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
     * One handler for all five clicked views, routed by id; each binding in
     * ContactActivity_ViewBinding forwards its clicks here.
     */
    @OnClick({R.id.back, R.id.btn_contact,R.id.ivRight,R.id.txt_email,R.id.txt_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.btn_contact:
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission; if phone_num is still null the dialer opens with an empty number.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + (phone_num == null ? "" : phone_num)));
                startActivity(dialIntent);
                break;
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.txt_mobile:
                // Same dial behaviour as btn_contact, reached by tapping the number text itself.
                Intent intent=new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + (phone_num == null ? "" : phone_num)));
                startActivity(intent);
                break;

            case R.id.txt_email:
                Intent intent1 =new Intent(Intent.ACTION_SENDTO);
                // The bare mailto: data limits the chooser to email apps, while the recipient goes
                // in EXTRA_EMAIL; before the data has loaded that array holds a single null.
                intent1.setData(Uri.parse("mailto:"));
                intent1.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{email});
                intent1.putExtra(android.content.Intent.EXTRA_TEXT, "");

                try {
                    startActivity(Intent.createChooser(intent1, getString(R.string.txtWriteMailDialogTitle)));
                } catch (ActivityNotFoundException ex) {
                    // No email app available; ignore
                }
                break;
        }
    }


}
