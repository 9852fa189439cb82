/*
 * Shows the laboratory price list screen under a fixed header title and handles three taps. The
 * back arrow closes the screen, one button opens the quote view, and the other opens the patient
 * document screen with a Laboratory extra, each with a right-to-left slide.
 */
package com.vellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.vellevo.util.AppUtils;

public class LabPricelistActivity extends BaseActivity {

    @BindView(R.id.txt_header_title)
    AppCompatTextView txt_header_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_pricelist);
        // Binding must follow setContentView so the header view exists for the next line; the same
        // call wires the click handler below.
        ButterKnife.bind(this);
        txt_header_title.setText(getResources().getString(R.string.mylaboratory));
    }

    @OnClick({R.id.img_back, R.id.btn_view_qutoe, R.id.btn_prescription})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.btn_view_qutoe:
                startActivity(new Intent(this, ViewQuoteLaboratory.class));
                AppUtils.startFromRightToLeft(this);
                break;

            case R.id.btn_prescription:
                startActivity(new Intent(this, PatientDocumentDetailActivity.class).
                        putExtra("Laboratory",1));
                AppUtils.startFromRightToLeft(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
