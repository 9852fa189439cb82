/*
 * Shows a dictionary screen with three tabs, Doctor, Pharmacy and Laboratory, each a fragment in a
 * ViewPager that is linked to a TabLayout. onCreate binds the views and then calls initview, which
 * sets the header and builds the pager. The pager's adapter is created once and reused if
 * setupViewPager runs again. The back view finishes the screen with a transition.
 */
package com.vellevo.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.vellevo.R;
import com.vellevo.fragment.DoctorFragment;
import com.vellevo.fragment.LaboratoryFragment;
import com.vellevo.fragment.PharmacyFragment;
import com.vellevo.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PatientDictionaryActivity extends BaseActivity {
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_dictionary);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // The header text is set from a string resource; the tab titles come from the adapter.
        txtHeaderTitle.setText(R.string.MycareDictionary);
        setupViewPager(viewpager);
        // Runs again after setupViewPager has set the adapter, so the tabs are filled from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Builds the adapter only when it is null. A repeated call then reuses the three fragments
     * instead of adding three more tabs.
     */
    private void setupViewPager(ViewPager viewpager) {
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            viewPagerAdapter.addFragment(new DoctorFragment(), "Doctor");
            viewPagerAdapter.addFragment(new PharmacyFragment(), "Pharmacy");
            viewPagerAdapter.addFragment(new LaboratoryFragment(), "Laboratory");
        }
        // With three pages and a limit of 3, every page stays created once it has been made, so
        // switching tabs does not recreate fragments.
        viewpager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setAdapter(viewPagerAdapter);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
            AppUtils.finishFromLeftToRight(getActivity());
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment fills together, so title i
     * always belongs to fragment i. getItem returns the stored instances instead of creating new
     * ones.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is set on the pager; the adapter is never notified of
         * additions.
         */
        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
