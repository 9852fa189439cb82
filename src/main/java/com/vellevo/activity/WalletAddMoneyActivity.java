/*
 * Collects card and contact details for adding money to the wallet and checks them locally. The
 * back icon and the cancel button close the screen with a slide animation, and the right icon
 * shows the shared dialog. Make-payment closes the screen only when every field passes validation,
 * and no payment request is sent from here.
 */
package com.vellevo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.util.AppUtils;

public class WalletAddMoneyActivity extends BaseActivity {
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.iv_visa)
    ImageView ivVisa;
    @BindView(R.id.iv_mc)
    ImageView ivMc;
    @BindView(R.id.iv_american)
    ImageView ivAmerican;
    @BindView(R.id.et_cardholder_name)
    AppCompatEditText etCardholderName;
    @BindView(R.id.et_email)
    AppCompatEditText etEmail;
    @BindView(R.id.et_card_number)
    AppCompatEditText etCardNumber;
    @BindView(R.id.et_month)
    AppCompatEditText etMonth;
    @BindView(R.id.et_year)
    AppCompatEditText etYear;
    @BindView(R.id.et_cvv_code)
    AppCompatEditText etCvvCode;
    /**
     * Created in initView and shown by the right header icon.
     */
    TockenDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_add_money);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Must follow ButterKnife.bind because it writes to the bound header view.
        txtHeaderTitle.setText("Add Amount");
        dialog = new TockenDialog(this);
    }

    @OnClick({R.id.ivBack, R.id.ivRight, R.id.btn_cancel, R.id.btn_make_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();
                break;
            // Cancel behaves exactly like back.
            case R.id.btn_cancel:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.btn_make_payment:
                // On success the screen simply finishes, without the slide transition that back
                // and cancel use.
                if (addWalletValidation()) {
                    finish();
                }
                break;
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first problem, showing that field's message
     * and returning false. For example, an empty name is reported even when every other field is
     * filled. The email is checked for emptiness first and only then for format through
     * AppUtils.isEmailValid.
     */
    private boolean addWalletValidation() {

        if (TextUtils.isEmpty(AppUtils.getText(etCardholderName))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_cardholder_name));
            return false;
        }
        if (TextUtils.isEmpty(AppUtils.getText(etEmail))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_email));
            return false;
        } else if (!AppUtils.isEmailValid(AppUtils.getText(etEmail))) {
            showSnackBar(getActivity(), getString(R.string.please_enrer_valid_email));
            return false;
        }
        // Card number, month, year and CVV are checked only for being empty, not for length or
        // range.
        if (TextUtils.isEmpty(AppUtils.getText(etCardNumber))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_card_number));
            return false;
        }
        if (TextUtils.isEmpty(AppUtils.getText(etMonth))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_month));
            return false;
        }
        if (TextUtils.isEmpty(AppUtils.getText(etYear))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_year));
            return false;
        }
        if (TextUtils.isEmpty(AppUtils.getText(etCvvCode))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_cvv_code));
            return false;
        }

        return true;
    }
}
