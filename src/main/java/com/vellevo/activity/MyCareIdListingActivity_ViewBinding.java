/*
 * Binds MyCareIdListingActivity's view fields to its layout and sends clicks from six views to the
 * activity's onViewClicked. Two of those six, llCity and btn_reset, only get a listener and no
 * activity field. txtTryAgain calls the no-argument onViewClicked, so that handler receives no
 * view, while the other five pass the clicked view. Each clicked view is kept in a field of this
 * class so that unbind can detach its listener, and unbind clears target first so that a second
 * call throws.
 */
package com.vellevo.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class MyCareIdListingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how unbind detects that it is being called a second
     * time.
     */
    private MyCareIdListingActivity target;
    /**
     * These six fields each hold one clicked view, kept only so that unbind can remove its
     * listener.
     */
    private View view7f0901ce;
    private View view7f090220;
    private View view7f0900c2;
    private View view7f0901c5;
    private View view7f0901d2;
    private View view7f0903ed;

    public MyCareIdListingActivity_ViewBinding(MyCareIdListingActivity myCareIdListingActivity) {
        // Searches the activity window's decor view, so the content view must be set before this
        // constructor runs or the required lookups throw.
        this(myCareIdListingActivity, myCareIdListingActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id throws IllegalStateException naming the field or
     * method, and a view of the wrong type fails the cast. A layout change therefore breaks here,
     * at bind time.
     */
    public MyCareIdListingActivity_ViewBinding(final MyCareIdListingActivity myCareIdListingActivity, View view) {
        this.target = myCareIdListingActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onViewClicked'");
        myCareIdListingActivity.ivBackArrow = Utils.castView(findRequiredView, R.id.ivBackArrow, "field 'ivBackArrow'", AppCompatImageView.class);
        this.view7f0901ce = findRequiredView;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the first one, so rapid taps across these views reach the activity
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myCareIdListingActivity.onViewClicked(view2);
            }
        });
        // The view with id txtTitle is stored in the field txtHeaderTitle. The field name and the
        // id do not need to match.
        myCareIdListingActivity.txtHeaderTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtHeaderTitle'", AppCompatTextView.class);
        myCareIdListingActivity.txtCity = Utils.findRequiredViewAsType(view, R.id.txt_city, "field 'txtCity'", AppCompatTextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
        myCareIdListingActivity.ivRight = Utils.castView(findRequiredView2, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
        this.view7f0901d2 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myCareIdListingActivity.onViewClicked(view2);
            }
        });
        myCareIdListingActivity.searchview = Utils.findRequiredViewAsType(view, R.id.searchview, "field 'searchview'", AppCompatEditText.class);
        myCareIdListingActivity.lstDoctorList = Utils.findRequiredViewAsType(view, R.id.lstDoctorList, "field 'lstDoctorList'", RecyclerView.class);
        myCareIdListingActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        myCareIdListingActivity.txtNoData = Utils.findRequiredViewAsType(view, R.id.txtNoData, "field 'txtNoData'", AppCompatTextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.txtTryAgain, "field 'txtTryAgain' and method 'onViewClicked'");
        myCareIdListingActivity.txtTryAgain = Utils.castView(findRequiredView3, R.id.txtTryAgain, "field 'txtTryAgain'", AppCompatTextView.class);
        this.view7f0903ed = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Unlike the other five listeners, this one passes no view, so the try-again path
                // cannot branch on the view id.
                myCareIdListingActivity.onViewClicked();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.img_search, "field 'img_search' and method 'onViewClicked'");
        myCareIdListingActivity.img_search = Utils.castView(findRequiredView4, R.id.img_search, "field 'img_search'", AppCompatImageView.class);
        this.view7f0901c5 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myCareIdListingActivity.onViewClicked(view2);
            }
        });
        // Only a method is bound to llCity, so the view is looked up without a cast and the
        // activity gets no field for it. The error message names only the method.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.llCity, "method 'onViewClicked'");
        this.view7f090220 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myCareIdListingActivity.onViewClicked(view2);
            }
        });
        // btn_reset is bound the same way as llCity: a listener only, with no activity field.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.btn_reset, "method 'onViewClicked'");
        this.view7f0900c2 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                myCareIdListingActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        MyCareIdListingActivity myCareIdListingActivity = this.target;
        // target is null only after an earlier unbind, so calling unbind again fails instead of
        // clearing views that were already released.
        if (myCareIdListingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The activity's fields are nulled first and the listeners are removed after. Both steps
        // are needed for the views and the activity to be released.
        myCareIdListingActivity.ivBackArrow = null;
        myCareIdListingActivity.txtHeaderTitle = null;
        myCareIdListingActivity.txtCity = null;
        myCareIdListingActivity.ivRight = null;
        myCareIdListingActivity.searchview = null;
        myCareIdListingActivity.lstDoctorList = null;
        myCareIdListingActivity.swipeRefreshLayout = null;
        myCareIdListingActivity.txtNoData = null;
        myCareIdListingActivity.txtTryAgain = null;
        myCareIdListingActivity.img_search = null;
        // Detaching each listener drops the anonymous listener's reference to the activity. The
        // view reference is cleared after that.
        this.view7f0901ce.setOnClickListener(null);
        this.view7f0901ce = null;
        this.view7f0901d2.setOnClickListener(null);
        this.view7f0901d2 = null;
        this.view7f0903ed.setOnClickListener(null);
        this.view7f0903ed = null;
        this.view7f0901c5.setOnClickListener(null);
        this.view7f0901c5 = null;
        this.view7f090220.setOnClickListener(null);
        this.view7f090220 = null;
        this.view7f0900c2.setOnClickListener(null);
        this.view7f0900c2 = null;
    }
}
