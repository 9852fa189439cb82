/*
 * Collects pharmacy details in a form and checks them when the save button is tapped. Clicks go
 * through onViewClicked: back finishes the screen with a transition, the right header icon shows a
 * dialog, and save runs addPharmacyValidation. That method stops at the first failing field with a
 * snack bar, and the screen closes only when every check passes.
 */
package com.vellevo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.util.AppUtils;

public class AddPharmacyActivity extends BaseActivity {

    @BindView(R.id.txt_header_title)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.ed_pharmacy_name)
    AppCompatEditText edPharmacyName;
    @BindView(R.id.ed_mobile)
    AppCompatEditText edMobile;
    @BindView(R.id.ed_email)
    AppCompatEditText edEmail;
    @BindView(R.id.ed_fax_num)
    AppCompatEditText edFaxNum;
    @BindView(R.id.ed_address)
    AppCompatEditText edAddress;

    TockenDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pharmacy);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        txtHeaderTitle.setText(getResources().getString(R.string.add_Pharmacy));
        // Assigned here, before any click handler can use it.
        dialog = new TockenDialog(this);
    }

    @OnClick({R.id.img_back, R.id.ivRight,R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();
                break;
                case R.id.btn_save:
                    // On failure the validator has already shown its message and the form stays
                    // open.
                    if (addPharmacyValidation()){
                        finish();
                    }

                break;
        }
    }

    /**
     * Checks run in a fixed order (name, mobile presence then length, email presence then format,
     * fax, address) and return at the first failure, so each tap shows only one message.
     */
    private boolean addPharmacyValidation() {
        if (TextUtils.isEmpty(AppUtils.getText(edPharmacyName))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_pharmacy_name));
            return false;
        }

        if (TextUtils.isEmpty(AppUtils.getText(edMobile)) ) {
            showSnackBar(getActivity(), getString(R.string.please_enter_mobile));
            return false;
        }
        // Uses the field's raw text length: "123456789" (9 characters) fails and "1234567890"
        // passes; the characters are not checked to be digits here.
        if (edMobile.length() < 10) {
            showSnackBar(getActivity(), getString(R.string.please_enter_mobile_max));
            return false;
        }
        if (TextUtils.isEmpty(AppUtils.getText(edEmail))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_email));
            return false;
        }

        // Runs only after the emptiness check above, so an empty field always gets the enter-email
        // message, not the invalid-email one.
        if (!AppUtils.isEmailValid(AppUtils.getText(edEmail))) {
            showSnackBar(getActivity(), getString(R.string.please_enrer_valid_email));
            return false;
        }

        // Fax and address are checked only for being non-empty.
        if (TextUtils.isEmpty(AppUtils.getText(edFaxNum))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_fax_number));
            return false;
        }

        if (TextUtils.isEmpty(AppUtils.getText(edAddress))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_address));
            return false;
        }

        return true;
    }
}
