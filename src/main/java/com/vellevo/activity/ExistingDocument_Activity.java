/*
 * Shows the patient's existing document folders in a list and, when one is tapped, opens
 * PatientDocumentActivity for it along with the doctor details this screen received. onCreate
 * binds the views and reads the doctor id, name and image from the launching intent. It then posts
 * one request built from the stored patient id, device id and access token. The response callback
 * fills documentlist, builds the adapter and sets its click listener, so taps are possible only
 * after a successful reply; the back arrow closes the screen and the right icon shows a
 * TockenDialog.
 */
package com.vellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.CustomPatientDocument;
import com.vellevo.adaptor.ExistingAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.FolderListRespnse;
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

public class ExistingDocument_Activity extends BaseActivity {

   @BindView(R.id.rv_folderlist)
    RecyclerView rv_folderlist;
    @BindView(R.id.tvTitle)
    AppCompatTextView txtHeaderTitle;

 @BindView(R.id.main_progress)
    ProgressBar mainProgress;
    /**
     * Filled only from a response with code 200; item clicks index into it by adapter position, so
     * it must match the adapter's data.
     */
    public ArrayList<FolderListRespnse.Datum> documentlist = new ArrayList<>();
    /**
     * Copied from the launching intent and passed unchanged to the next screen; each is null if
     * its extra was absent.
     */
    String doctor_id,doctor_name,doctor_image;
    ExistingAdapter adapter;
    AppCompatTextView  txtTitle,btn_create;
  AppCompatEditText edt_folder_name;
    AppCompatTextView  btn_cancel;

    /**
     * Created in initview and shown from the ivRight click handler.
     */
    TockenDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_existing_document);
        // Binding must come before initview, which writes txtHeaderTitle, and before
        // folderlistAPI, which uses mainProgress.
        ButterKnife.bind(this);
        initview();
        folderlistAPI();
    }


    private void initview() {
        dialog = new TockenDialog(this);
        txtHeaderTitle.setText(getResources().getString(R.string.existing_document));

        Intent intent = getIntent();
        doctor_id = intent.getStringExtra("DOCTOR_ID");
        doctor_name = intent.getStringExtra("DOCTOR_NAME");
        doctor_image = intent.getStringExtra("DOCTOR_IMAGE");

}

    private void folderlistAPI() {
        // Without a connection no request is made and only a snackbar appears, leaving the list
        // empty.
        if (AppUtils.isConnectedToInternet(this)){
            mainProgress.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            // A failing put is only logged, so the request can still go out with fewer fields.
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token",MySharedPreferences.getMySharedPreferences().getAccessToken());
            }catch (Exception e) {
                e.printStackTrace();
            }
            // The org.json object is turned into text and reparsed as a Gson JsonObject, the type
            // the Retrofit call takes.
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<FolderListRespnse> call = RetrofitRestClient_Encryption.getInstance().getFontList(gsonObject);
            // No request is sent when the client returns no call.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<FolderListRespnse>() {
                @Override
                public void onResponse(Call<FolderListRespnse> call, Response<FolderListRespnse> response) {
                    // Hidden first so every branch below, including an unknown code, ends with the
                    // progress bar gone.
                    mainProgress.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        FolderListRespnse Respnse = response.body();
                        // The code in the body, not the HTTP status, picks the branch: 200 shows
                        // the list, 999 logs out, anything else only hides progress;
                        // requireNonNull throws if the body is null.
                        if (Objects.requireNonNull(Respnse).getCode() == 200) {
                            // addAll appends rather than replaces; each folder appears once
                            // because this request runs once per onCreate.
                            documentlist.addAll(Respnse.getData());

                          // Layout manager and adapter are set here rather than in initview, so
                          // the RecyclerView has no adapter until the first successful reply.
                          rv_folderlist.setLayoutManager(new LinearLayoutManager(ExistingDocument_Activity.this));
                            adapter = new ExistingAdapter(ExistingDocument_Activity.this, documentlist);
                            rv_folderlist.setAdapter(adapter);
                            adapter.setOnItemClickLister(new CustomPatientDocument.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {

                                    // For example, tapping position 2 sends
                                    // documentlist.get(2).getId() as DOCUMENT_ID, with the three
                                    // doctor extras and INTENT set to ExistingDocument.
                                    startActivity(new Intent(ExistingDocument_Activity.this, PatientDocumentActivity.class)
                                            .putExtra("INTENT", "ExistingDocument")
                                            .putExtra("DOCTOR_ID", doctor_id)
                                            .putExtra("DOCTOR_NAME", doctor_name)
                                            .putExtra("DOCTOR_IMAGE", doctor_image)
                                            .putExtra("DOCUMENT_ID", documentlist.get(position).getId()));
                                  // Finishing here means pressing back on the next screen does not
                                  // return to this list.
                                  finish();
                                }
                            });
                           }else if (Objects.requireNonNull(Respnse).getCode() == 999){
                            // Code 999 is handled as an unauthorised attempt: a long toast, then
                            // logout.
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }  else {
                            mainProgress.setVisibility(View.GONE);
                        }
                    } else {
                        // An HTTP error shows the response's status message.
                        showSnackBar(getActivity(), response.message());
                        mainProgress.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<FolderListRespnse> call, Throwable t) {
                    mainProgress.setVisibility(View.GONE);
                    // Timeouts get their own message; other failures are logged and shown with a
                    // generic one.
                    if (t instanceof SocketTimeoutException) {
                        showSnackBar(getActivity(), getString(R.string.connection_timeout));
                    } else {
                        t.printStackTrace();
                        showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                    }
                }
            });
        }
        else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }


    /**
     * Both ids share one handler; the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.ivBackArrow, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBackArrow:
                finish();
                // Runs right after finish as part of leaving this screen through the back arrow.
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();

                break;
        }
    }
}
