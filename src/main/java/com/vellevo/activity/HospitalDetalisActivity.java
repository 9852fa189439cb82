/*
 * Shows a detail card filled from Intent extras, with each label prefixed by the "fragment" extra;
 * for example with fragment "Hospital" every label reads "Hospital " followed by its string
 * resource. The IMAGE URL is loaded with Glide; tapping the image opens a dialog showing the same
 * picture, and tapping that opens FullImageActivity. The right header button opens
 * HospitalInnerActivity only when the prefix is exactly "Hospital".
 */
package com.vellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.vellevo.R;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.util.AppUtils;

public class HospitalDetalisActivity extends BaseActivity {

    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.text_patient_value)
    AppCompatTextView text_patient_value;
    @BindView(R.id.txt_email_value)
    AppCompatTextView txt_email_value;
    @BindView(R.id.text_patient)
    AppCompatTextView text_patient;
    @BindView(R.id.text_mobile)
    AppCompatTextView text_mobile;
    @BindView(R.id.text_email)
    AppCompatTextView text_email;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.txt_mobile_value)
    AppCompatTextView txt_mobile_value;
    @BindView(R.id.txt_country_value)
    AppCompatTextView txt_country_value;
    @BindView(R.id.txt_state_value)
    AppCompatTextView txt_state_value;
    @BindView(R.id.txt_city_value)
    AppCompatTextView txt_city_value;

    @BindView(R.id.address)
    TextView tvaddress;
    @BindView(R.id.profile_image)
    CircularImageView profileImage;
    /**
     * The empty defaults are replaced in onCreate; getStringExtra returns null for any absent key,
     * and a TextView shows null text as empty.
     */
    String Email = "", Mobile = "", profile_pic = "", Name = "", City = "", Country = "", State = "", address = "";
    /**
     * Both the label prefix and the switch for ivRight; when the extra is absent it becomes null
     * and, by string concatenation, each label starts with "null ".
     */
    String fragmentname="";
    DoctorProfileDialog doctorProfileDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_detalis);
        ButterKnife.bind(this);
        // Built once here and reused for every tap on the profile image.
        doctorProfileDialog = new DoctorProfileDialog(getActivity());
        // Any exception while reading extras or loading is printed, leaving the fields set before
        // it in place.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                fragmentname=intent.getStringExtra("fragment");
                txtHeaderTitle.setText(fragmentname+" "+getString(R.string.detalis));
                text_patient.setText(fragmentname+" "+getString(R.string.Name));
                text_mobile.setText(fragmentname+" "+getString(R.string.Mobile));
                text_email.setText(fragmentname+" "+getString(R.string.Email));
                textAddress.setText(fragmentname+" "+getString(R.string.address));

                Email = intent.getStringExtra("EMAIL");
                Mobile = intent.getStringExtra("MOBILE");
                profile_pic = intent.getStringExtra("IMAGE");
                Name = intent.getStringExtra("Name");
                Country = intent.getStringExtra("Country");
                State = intent.getStringExtra("State");
                City = intent.getStringExtra("City");
                address = intent.getStringExtra("Address");
                text_patient_value.setText(Name);
                txt_email_value.setText(Email);
                txt_mobile_value.setText(Mobile);
                txt_country_value.setText(Country);
                txt_state_value.setText(State);
                txt_city_value.setText(City);
                tvaddress.setText(address);

                Glide.with(getActivity()).load(profile_pic).into(profileImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ivBack, R.id.ivRight, R.id.profile_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                AppUtils.finishFromLeftToRight(this);
                break;
            case R.id.profile_image:
                opendilaog(profile_pic);
                break;
            // A hospital's specialities and their doctors.
            case R.id.ivRight:
                // Putting the constant first avoids a NullPointerException when the fragment extra
                // was absent. The ID extra falls back to 0 when missing and is passed on with the
                // shown name.
                if ("Hospital".equals(fragmentname)) {
                    startActivity(new Intent(getActivity(), HospitalInnerActivity.class)
                            .putExtra("ID", getIntent().getIntExtra("ID", 0)).putExtra("NAME", Name));
                }
                break;
        }
    }
    /**
     * Shows the shared dialog, loads the same URL into its image and replaces that image's click
     * listener, so each call's URL is the one sent on. The listener dismisses the dialog before
     * starting FullImageActivity with the URL.
     */
    public void opendilaog(String hosp_logo) {
        doctorProfileDialog.show();
        Glide.with(this).load(hosp_logo).into(doctorProfileDialog.imagecamera);
        doctorProfileDialog.imagecamera.setOnClickListener(view -> {
            Intent intent1 = new Intent(getActivity(), FullImageActivity.class);
            intent1.putExtra("URL",hosp_logo);
            doctorProfileDialog.dismiss();
            startActivity(intent1);
        });
    }
}
