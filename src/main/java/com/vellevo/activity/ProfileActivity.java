/*
 * Shows the user's name, email and profile picture, read from MySharedPreferences in onCreate,
 * along with a menu of account actions. One click handler covers the menu rows. Most rows open
 * another screen with a right-to-left transition; logout asks for confirmation first, and tapping
 * the picture opens an enlarged view that leads to a full-screen image.
 */
package com.vellevo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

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
    /**
     * The token dialog is opened from the right header icon; the doctor profile dialog shows the
     * enlarged profile picture.
     */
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
        // These values are read once, when the screen is created.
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
                // EditProfileActivity receives three boolean extras, all set to true: countryflag,
                // stateflag and cityflag.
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
                // logoutApi runs only when the user picks yes, and the dialog is dismissed first;
                // picking no only closes the dialog.
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.are_you_sure_want_logout))
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // In this listener, dialog is the DialogInterface parameter, which
                                // hides the TockenDialog field of the same name.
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
                doctorProfileDialog.show();
                // The picture is loaded into the dialog's image after show, so each opening shows
                // the current stored picture.
                Glide.with(this).load(MySharedPreferences.getMySharedPreferences().getUserProfilePic()).into(doctorProfileDialog.imagecamera);
                // The listener is set again on each tap and replaces the previous one; it closes
                // the dialog and opens FullImageActivity with the picture's address in the URL
                // extra.
                doctorProfileDialog.imagecamera.setOnClickListener(v -> {
                   Intent intent = new Intent(getActivity(),FullImageActivity.class);
                   intent.putExtra("URL",MySharedPreferences.getMySharedPreferences().getUserProfilePic());
                   doctorProfileDialog.dismiss();
                    startActivity(intent);
                });
                break;
        }
    }
}
