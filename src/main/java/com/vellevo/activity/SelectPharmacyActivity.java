/*
 * Shows a pharmacy search screen whose list of strings is passed to SelectPharmacyAdapter when the
 * screen is created, and whose submit button opens AddPharmacyActivity. onCreate binds the views,
 * then initview sets the title and creates the TockenDialog, and setRecyclerView attaches the
 * adapter over the list.
 */
package com.vellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.vellevo.adaptor.SelectPharmacyAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.util.AppUtils;

import java.util.ArrayList;

public class SelectPharmacyActivity extends BaseActivity {

    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.lstPharmacy)
    RecyclerView lstPharmacy;
    @BindView(R.id.btnSubmit)
    AppCompatTextView btnSubmit;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;

    public SelectPharmacyAdapter adapter;

    /**
     * Starts empty; this class itself never adds entries.
     */
    public ArrayList<String> list = new ArrayList<>();
    TockenDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pharmacy);
        ButterKnife.bind(this);
        initview();
        setRecyclerView();
    }

    private void initview() {
        txtHeaderTitle.setText(getResources().getString(R.string.search_Pharmacy));
        dialog = new TockenDialog(SelectPharmacyActivity.this);
    }

    private void setRecyclerView() {
        lstPharmacy.setLayoutManager(new LinearLayoutManager(SelectPharmacyActivity.this));
        adapter = new SelectPharmacyAdapter(SelectPharmacyActivity.this, list);
        lstPharmacy.setAdapter(adapter);
    }

    /**
     * The view with id 2131296718 finishes the screen and calls AppUtils.finishFromLeftToRight.
     * ivRight shows the TockenDialog. btnSubmit starts AddPharmacyActivity without finishing this
     * one, so going back returns here. img_search has no action.
     */
    @OnClick({2131296718, R.id.ivRight, R.id.btnSubmit, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296718:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.btnSubmit:
                startActivity(new Intent(this, AddPharmacyActivity.class));
                break;
            case R.id.img_search:
                break;
        }
    }
}
