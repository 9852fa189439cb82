package com.vellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.vellevo.R;

import java.util.Objects;

/**
 * Payment choice for a quote. rb_cod and rb_wallet sit in one radio group, so at most one is
 * checked. The caller fills the texts and sets btnOk, which reads the checked option.
 */
public class PayDialog extends Dialog {

    public AppCompatTextView txt_title, txt_name, txt_address;
    public AppCompatTextView dialog_txt_pharmacy_name, dialog_txt_pharmacyaddress, dialog_totalprice, dialog_wallet_balance, dialog_txt_detail;
    public AppCompatRadioButton rb_cod, rb_wallet;
    public AppCompatButton btnOk;
    private Context context;

    public PayDialog(Context context)
    {
        super(context);

        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay);

        Objects.requireNonNull(getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        // Back press or an outside tap closes it without paying. btnOk and dialog_txt_detail get
        // their listeners from the caller.
        setCancelable(true);

        txt_title = findViewById(R.id.txt_title);
        txt_name = findViewById(R.id.txt_name);
        txt_address = findViewById(R.id.txt_address);
        dialog_txt_pharmacy_name = findViewById(R.id.dialog_txt_pharmacy_name);
        dialog_txt_pharmacyaddress = findViewById(R.id.dialog_txt_pharmacyaddress);
        dialog_totalprice = findViewById(R.id.dialog_totalprice);
        dialog_wallet_balance = findViewById(R.id.dialog_wallet_balance);
        dialog_txt_detail = findViewById(R.id.dialog_txt_detail);
        rb_cod = findViewById(R.id.rb_cod);
        rb_wallet = findViewById(R.id.rb_wallet);
        btnOk = findViewById(R.id.btnOk);
    }
}
