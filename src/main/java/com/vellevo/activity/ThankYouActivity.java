/*
 * Shows the payment success screen: init sets the header text and creates a TockenDialog once. A
 * tap on the right-hand icon shows that dialog, and the OK button opens the dashboard with a
 * left-to-right transition.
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
import com.vellevo.dialog.TockenDialog;
import com.vellevo.util.AppUtils;

public class ThankYouActivity extends BaseActivity {

    @BindView(2131297320)
    AppCompatTextView txtHeaderTitle;



    TockenDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // Must come before init, which writes to the bound header field.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        txtHeaderTitle.setText(getResources().getString(R.string.PaymentSuccessful));
        dialog = new TockenDialog(this);
    }


    @OnClick({R.id.btnBack, R.id.btn_Ok, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;

            case R.id.ivRight:
                dialog.show();
                break;

            case R.id.btn_Ok:
                startActivity(new Intent(ThankYouActivity.this, DashBoardActivity.class));
                AppUtils.finishFromLeftToRight(getActivity());
                break;
        }
    }

    /**
     * With no ids, the binding attaches this to the root view, and the body does nothing.
     */
    @OnClick
    public void onViewClicked() {
    }
}
