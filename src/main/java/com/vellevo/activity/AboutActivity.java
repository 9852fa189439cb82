/*
 * Shows a screen whose title and body text come from a server request made once, when the screen
 * is created. onCreate binds the views, then initView sets a default title, builds the dialog and
 * calls aboutApi. aboutApi posts a slug and the device id through the encryption REST client and,
 * on success, replaces the title and renders the returned HTML content. Errors and non-200 codes
 * appear as snack bars, and the progress dialog shown before the request is hidden in both
 * callbacks.
 */
package com.vellevo.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.TermsResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutActivity extends BaseActivity{

   @BindView(R.id.txt_header_title)
   AppCompatTextView txtHeaderTitle;
   @BindView(R.id.txt_terms)
    AppCompatTextView txtTerms;

    /**
     * Assigned in initView, before any click handler can use it.
     */
    TockenDialog dialog;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_about);
      // Binding must come after setContentView so the annotated fields are found in the inflated
      // layout; initView uses them next.
      ButterKnife.bind(this);

      initView();
   }

    private void initView() {
        // Placeholder title, replaced by the server title when the request succeeds.
        txtHeaderTitle.setText(getResources().getString(R.string.about_us));
        dialog = new TockenDialog(this);

        aboutApi();
    }

    private void aboutApi() {
        // Without a connection no request is made and only a snack bar is shown.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject postParam = new JSONObject();
            // JSONObject.put throws a checked JSONException, caught below; the request is still
            // built even if a field could not be added.
            try {
                postParam.put("slug", "about-us_patient");
                postParam.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("About-->>", "getTermsApi request");

            // The org.json payload is re-parsed into a Gson JsonObject, the type getTermsApi
            // accepts.
            JsonObject parseObject = (JsonObject) new JsonParser().parse(postParam.toString());
            Call<TermsResponse> aboutResponseCall = RetrofitRestClient_Encryption.getInstance().getTermsApi(parseObject);
            // If the client gives no call, nothing is enqueued and no callback runs.
            if (aboutResponseCall == null)
                return;

            aboutResponseCall.enqueue(new Callback<TermsResponse>() {
                @Override
                public void onResponse(@NonNull Call<TermsResponse> call, @NonNull Response<TermsResponse> response) {
                    // Hidden first, so every response path, success or error, clears the progress
                    // dialog.
                    hideProgressDialog();

                    if (response.isSuccessful()) {
                        TermsResponse apiResponse = response.body();

                        // requireNonNull throws NullPointerException when the body is missing; a
                        // body code other than 200 shows the server's message instead.
                        if (Objects.requireNonNull(apiResponse).getCode() == 200) {
                            // Any exception while reading or rendering the data, such as missing
                            // data, is only logged, so the views keep whatever text they held
                            // before it.
                            try {
                                txtHeaderTitle.setText(apiResponse.getData().getTitle());
                                Spanned Term_conditon;
                                // From API 24 (N) the overload with flags is used; older versions
                                // fall back to the single-argument fromHtml.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Term_conditon = Html.fromHtml(apiResponse.getData().getContent(), Html.FROM_HTML_MODE_LEGACY);
                                } else {
                                    Term_conditon = Html.fromHtml(apiResponse.getData().getContent());
                                }
                                txtTerms.setText(Term_conditon);
                                // Needed so links in the rendered HTML respond to taps.
                                txtTerms.setMovementMethod(LinkMovementMethod.getInstance());

                          }catch (Exception e){
                              e.printStackTrace();
                          }

                        } else {
                            showSnackBar(getActivity(), apiResponse.getMessage());
                        }
                    } else {
                        // HTTP-level failures show the status message from the response.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TermsResponse> call, @NonNull Throwable t) {
                    hideProgressDialog();
                    // Timeouts get their own message; any other throwable is logged and shown as a
                    // generic error.
                    if (t instanceof SocketTimeoutException) {
                        showSnackBar(getActivity(), getString(R.string.connection_timeout));
                    } else {
                        t.printStackTrace();
                        showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                    }
                }
            });

        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }


    /**
     * Back closes the screen; the right header icon shows the dialog.
     */
    @OnClick({R.id.img_back, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
                case R.id.ivRight:
                dialog.show();
                break;
        }
    }
}
