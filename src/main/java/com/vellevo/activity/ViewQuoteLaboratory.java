/*
 * Shows a two-tab screen that swaps PriceFragment and Reportfragment in the R.id.frame container.
 * onCreate sets the title and loads the price fragment. Each tab tap replaces the fragment and
 * restyles both tab texts so the chosen one gets the blue background and white text. The back
 * arrow and the system back button both finish the activity.
 */
package com.vellevo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.vellevo.fragment.PriceFragment;
import com.vellevo.fragment.Reportfragment;

public class ViewQuoteLaboratory extends BaseActivity {

    @BindView(R.id.txt_header_title)
    AppCompatTextView txt_header_title;
    @BindView(R.id.txt_reportlist)
    AppCompatTextView txt_reportlist;
    @BindView(R.id.txt_pricelist)
    AppCompatTextView txt_pricelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_quote_laboratory);
        ButterKnife.bind(this);

        txt_header_title.setText(getResources().getString(R.string.view_qutoe_to_laboraty));
        // The price list is loaded first, and neither tab's styling is changed here.
        replaceFragment(new PriceFragment());
    }

    @OnClick({R.id.txt_reportlist, R.id.txt_pricelist, R.id.ivBackArrow})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.txt_reportlist:
                // Each tap creates a new fragment instance, even when that tab is already showing.
                replaceFragment(new Reportfragment());
                // The report tab always uses the right-side drawables and the price tab the
                // left-side ones; only the transparent or blue variant changes.
                txt_pricelist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_left_side_rounded_corner_transparent));
                txt_reportlist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_right_side_rounded_corner_blue));
                txt_reportlist.setTextColor(getColor(R.color.white));
                txt_pricelist.setTextColor(getColor(R.color.black));
                break;
            case R.id.txt_pricelist:
                replaceFragment(new PriceFragment());
                txt_reportlist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_right_side_rounded_corner_transparent));
                txt_pricelist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_left_side_rounded_corner_blue));
                txt_pricelist.setTextColor(getColor(R.color.white));
                txt_reportlist.setTextColor(getColor(R.color.black));
                break;
            case R.id.ivBackArrow:
                finish();
                break;
        }
    }

    /**
     * Replaces whatever is in the frame container with the given fragment and records the
     * transaction on the back stack, named by the fragment's toString. commit only schedules the
     * transaction, so the swap happens after this method returns.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragOpen = getSupportFragmentManager().beginTransaction();
        fragOpen.replace(R.id.frame, fragment);
        fragOpen.addToBackStack(fragment.toString());
        fragOpen.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragOpen.commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back stack built by replaceFragment is never popped; a
        // single back press leaves the screen.
        finish();
    }
}
