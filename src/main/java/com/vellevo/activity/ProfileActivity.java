package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the stored patient name, email and photo, and opens the profile-related screens and
 * logout.
 */
public class ProfileActivity extends BaseActivity {

    @BindView(R.id.ivBackArrow)
    AppCompatImageView ivBackArrow;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.txt_user_name)
    AppCompatTextView txtUserName;
    @BindView(R.id.txtEmail)
    AppCompatTextView txtEmail;
    @BindView(R.id.profile_image)
    CircularImageView profileImage;
    TockenDialog dialog;

    DoctorProfileDialog doctorProfileDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        txtHeaderTitle.setText(getResources().getString(R.string.my_Profile));
        dialog = new TockenDialog(this);
        doctorProfileDialog=new DoctorProfileDialog(this);
        // Filled from stored preferences, so no request is made when the screen opens.
        txtUserName.setText(MySharedPreferences.getMySharedPreferences().getPatientName());
        txtEmail.setText(MySharedPreferences.getMySharedPreferences().getEmail());
        Glide.with(this)
                .load(MySharedPreferences.getMySharedPreferences().getUserProfilePic())
                .into(profileImage);


    }

    @OnClick({R.id.ivBackArrow, R.id.ll_edit_profile, R.id.ivRight, R.id.ll_change_password, R.id.ll_logout, R.id.ll_my_wallet,R.id.li_offermenu, R.id.lr_my_schedule,R.id.ll_change_language,R.id.profile_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_arrow:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ll_edit_profile:
                // All three flags are set to true whenever the edit screen opens from here.
                startActivity(new Intent(this, EditProfileActivity.class).putExtra("countryflag", true).putExtra("stateflag", true).putExtra("cityflag",true));
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.ll_change_password:
                startActivity(new Intent(this, ResetActivity.class));
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.ll_logout:
                // Logout asks for confirmation first; only Yes calls the server.
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.are_you_sure_want_logout))
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                logoutApi();
                            }
                        })
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .show();
                break;
            case R.id.ll_my_wallet:
                startActivity(new Intent(this, WalletActivity.class));
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.li_offermenu:
                startActivity(new Intent(this, OfferActivity.class));
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.lr_my_schedule:
                startActivity(new Intent(this, ScheduleListActivity.class));
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.ll_change_language:
                startActivity(new Intent(this, ChangeLanguageActivity.class));
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.profile_image:
                // The image is loaded after the dialog is shown. The click listener is set again
                // on each open, replacing the previous one.
                doctorProfileDialog.show();
                Glide.with(this).load(MySharedPreferences.getMySharedPreferences().getUserProfilePic()).into(doctorProfileDialog.imagecamera);
                doctorProfileDialog.imagecamera.setOnClickListener(v -> {
                   Intent intent = new Intent(getActivity(),FullImageActivity.class);
                   intent.putExtra("URL",MySharedPreferences.getMySharedPreferences().getUserProfilePic());
                   // The dialog is dismissed before the full-image screen starts, so it is not
                   // showing when the user comes back.
                   doctorProfileDialog.dismiss();
                    startActivity(intent);
                });
                break;
        }
    }

    private void logoutApi() {
        // Connectivity is checked first, so nothing is sent and no progress dialog appears while
        // offline.
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);

            JSONObject object = new JSONObject();
            try {
                object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                object.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                // The role tells the server which kind of account is logging out.
                object.put("role", "Patient");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonParser parser = new JsonParser();
            JsonObject gsonObject = (JsonObject) parser.parse(object.toString());

            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getlogout(gsonObject);
            if (call == null) return;
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse response1 = response.body();
                        // Only body code 200 counts as a completed logout; 999 means the server
                        // rejected the session.
                        if (response1.getCode() == 200) {
                            MySharedPreferences pref = MySharedPreferences.getMySharedPreferences();
                            pref.setLogin(false);
                            // Keep device and remembered login details across the preference reset
                            String deviceid = pref.getDeviceId();
                            String userLoginId = pref.getUserLoginId();
                            String password = pref.getPassword();

                            String type = pref.gettype();
                            boolean isRemember = pref.isRemember();
                            Intent iLogin = new Intent(getActivity(), LoginActivity.class);
                            pref.clearPreferences();
                            pref.setDeviceId(deviceid);
                            pref.setPassword(password);
                            pref.setRemember(isRemember);
                            pref.setUserLoginId(userLoginId);
                            pref.settype(type);

                            // CLEAR_TASK with NEW_TASK leaves the login screen as the only
                            // activity, so Back cannot return to the signed-in screens.
                            iLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

                            startActivity(iLogin);
                        } else if (response1.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            // A rejected session still ends in the shared logout path after the
                            // message is shown.
                            logout();

                        } else {
                            showSnackBar(getActivity(), response1.getMessage());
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
     * Maps a network failure to a message. Timeout is checked first, and any unknown type falls
     * through to the generic text.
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
        } catch (Exception e) {
        }
    }
}
