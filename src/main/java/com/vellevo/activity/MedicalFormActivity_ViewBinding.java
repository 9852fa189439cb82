/*
 * Connects MedicalFormActivity's view fields to the views in its layout, sends clicks from five of
 * those views to the activity's onClick, and undoes both in unbind. The two-argument constructor
 * does all the lookups against one root view. The one-argument form uses the activity window's
 * decor view, so it must run after the activity's content view is set. Each clickable view is also
 * kept in a field of this class so that unbind can detach its listener. unbind clears target
 * first, so a second call throws instead of running twice.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class MedicalFormActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled in. It becomes null after unbind, and that is how a
     * repeated unbind is detected.
     */
    private MedicalFormActivity target;
    /**
     * These five fields each hold one clickable view. They are all set in the two-argument
     * constructor and exist only so that unbind can remove the listeners.
     */
    private View view7f0900c8;
    private View view7f0901ce;
    private View view7f0903d4;
    private View view7f0903d8;
    private View view7f0903d7;

    public MedicalFormActivity_ViewBinding(MedicalFormActivity medicalFormActivity) {
        // Searches the whole window's decor view, so ids anywhere in the activity's window are
        // found. If the content view is not set yet, the required lookups throw.
        this(medicalFormActivity, medicalFormActivity.getWindow().getDecorView());
    }

    /**
     * Looks up every view by id under view. Utils.findRequiredView throws IllegalStateException
     * naming the field when an id is absent, and the cast helpers throw when the view has another
     * type. A layout change that drops or retypes one of these ids therefore fails here, not later
     * as a null field in the activity.
     */
    public MedicalFormActivity_ViewBinding(final MedicalFormActivity medicalFormActivity, View view) {
        this.target = medicalFormActivity;
        medicalFormActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
        medicalFormActivity.tv_no_familyhistory = Utils.findRequiredViewAsType(view, R.id.tv_no_familyhistory, "field 'tv_no_familyhistory'", AppCompatTextView.class);
        medicalFormActivity.tv_no_persionalhistory = Utils.findRequiredViewAsType(view, R.id.tv_no_persionalhistory, "field 'tv_no_persionalhistory'", AppCompatTextView.class);
        medicalFormActivity.rlHeader = Utils.findRequiredViewAsType(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        medicalFormActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        medicalFormActivity.spFamilyHistory = Utils.findRequiredViewAsType(view, R.id.sp_family_history, "field 'spFamilyHistory'", AppCompatSpinner.class);
        // Views that also take clicks are fetched once untyped and then cast. The message names
        // both the field and the method, so a missing id reports both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_family_history, "field 'tvFamilyHistory' and method 'onClick'");
        medicalFormActivity.tvFamilyHistory = Utils.castView(findRequiredView, R.id.tv_family_history, "field 'tvFamilyHistory'", AppCompatTextView.class);
        this.view7f0903d4 = findRequiredView;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the first one, so a fast double tap reaches onClick once. The
        // listener passes the clicked view, and the activity tells the five views apart by its id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                medicalFormActivity.onClick(view2);
            }
        });
        medicalFormActivity.liFamilyHistory = Utils.findRequiredViewAsType(view, R.id.li_family_history, "field 'liFamilyHistory'", LinearLayout.class);
        medicalFormActivity.li_no_surgery = Utils.findRequiredViewAsType(view, R.id.li_no_surgery, "field 'li_no_surgery'", LinearLayout.class);
        medicalFormActivity.et_remark = Utils.findRequiredViewAsType(view, R.id.et_remark, "field 'et_remark'", AppCompatEditText.class);
        medicalFormActivity.spPersonalHistory = Utils.findRequiredViewAsType(view, R.id.sp_personal_history, "field 'spPersonalHistory'", AppCompatSpinner.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_personal_history, "field 'tvPersonalHistory' and method 'onClick'");
        medicalFormActivity.tvPersonalHistory = Utils.castView(findRequiredView2, R.id.tv_personal_history, "field 'tvPersonalHistory'", AppCompatTextView.class);
        this.view7f0903d8 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                medicalFormActivity.onClick(view2);
            }
        });
        medicalFormActivity.liPersonalHistory = Utils.findRequiredViewAsType(view, R.id.li_personal_history, "field 'liPersonalHistory'", LinearLayout.class);
        medicalFormActivity.spHadSurgen = Utils.findRequiredViewAsType(view, R.id.sp_had_surgen, "field 'spHadSurgen'", AppCompatSpinner.class);
        medicalFormActivity.etSurgeries = Utils.findRequiredViewAsType(view, R.id.et_surgeries, "field 'etSurgeries'", EditText.class);
        medicalFormActivity.liHadSurgen = Utils.findRequiredViewAsType(view, R.id.li_had_surgen, "field 'liHadSurgen'", LinearLayout.class);
        medicalFormActivity.cvSurgeries = Utils.findRequiredViewAsType(view, R.id.cv_surgeries, "field 'cvSurgeries'", CardView.class);
        medicalFormActivity.recycleItem = Utils.findRequiredViewAsType(view, R.id.recycle_item, "field 'recycleItem'", RecyclerView.class);
        medicalFormActivity.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", LinearLayout.class);
        medicalFormActivity.rvSurgery = Utils.findRequiredViewAsType(view, R.id.rv_surgery, "field 'rvSurgery'", RecyclerView.class);
        medicalFormActivity.liSurgryPart = Utils.findRequiredViewAsType(view, R.id.li_surgry_part, "field 'liSurgryPart'", LinearLayout.class);
        medicalFormActivity.rvSurgeryReason = Utils.findRequiredViewAsType(view, R.id.rv_surgery_reason, "field 'rvSurgeryReason'", RecyclerView.class);
        medicalFormActivity.liSurgryReason = Utils.findRequiredViewAsType(view, R.id.li_surgry_reason, "field 'liSurgryReason'", LinearLayout.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_pain_today, "field 'tvPainToday' and method 'onClick'");
        medicalFormActivity.tvPainToday = Utils.castView(findRequiredView3, R.id.tv_pain_today, "field 'tvPainToday'", AppCompatTextView.class);
        this.view7f0903d7 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                medicalFormActivity.onClick(view2);
            }
        });
        medicalFormActivity.spPainLevel = Utils.findRequiredViewAsType(view, R.id.sp_pain_level, "field 'spPainLevel'", AppCompatSpinner.class);
        // Submit goes through the same onClick as the other four clickable views, so the
        // activity's handler has to branch on the view id to act on it.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        medicalFormActivity.btnSubmit = Utils.castView(findRequiredView4, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        this.view7f0900c8 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                medicalFormActivity.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.ivBackArrow, "field 'ivBackArrow' and method 'onClick'");
        medicalFormActivity.ivBackArrow = Utils.castView(findRequiredView5, R.id.ivBackArrow, "field 'ivBackArrow'", AppCompatImageView.class);
        this.view7f0901ce = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                medicalFormActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the activity's fields below can
        // still be nulled.
        MedicalFormActivity medicalFormActivity = this.target;
        // target is null only after an earlier unbind, so a second call fails loudly instead of
        // touching views that were already released.
        if (medicalFormActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means this binding stops holding the activity even if a later step
        // throws.
        this.target = null;
        // Nulling each field lets the views be released along with the window. Code in the
        // activity that reads these fields after unbind gets null.
        medicalFormActivity.txtTitle = null;
        medicalFormActivity.tv_no_familyhistory = null;
        medicalFormActivity.tv_no_persionalhistory = null;
        medicalFormActivity.rlHeader = null;
        medicalFormActivity.toolbar = null;
        medicalFormActivity.spFamilyHistory = null;
        medicalFormActivity.tvFamilyHistory = null;
        medicalFormActivity.liFamilyHistory = null;
        medicalFormActivity.li_no_surgery = null;
        medicalFormActivity.et_remark = null;
        medicalFormActivity.spPersonalHistory = null;
        medicalFormActivity.tvPersonalHistory = null;
        medicalFormActivity.liPersonalHistory = null;
        medicalFormActivity.spHadSurgen = null;
        medicalFormActivity.etSurgeries = null;
        medicalFormActivity.liHadSurgen = null;
        medicalFormActivity.cvSurgeries = null;
        medicalFormActivity.recycleItem = null;
        medicalFormActivity.layout = null;
        medicalFormActivity.rvSurgery = null;
        medicalFormActivity.liSurgryPart = null;
        medicalFormActivity.rvSurgeryReason = null;
        medicalFormActivity.liSurgryReason = null;
        medicalFormActivity.tvPainToday = null;
        medicalFormActivity.spPainLevel = null;
        medicalFormActivity.btnSubmit = null;
        medicalFormActivity.ivBackArrow = null;
        // Removing each listener drops the anonymous listener's reference to the activity before
        // the view reference itself is cleared. Without this, the view would keep the activity
        // reachable.
        this.view7f0903d4.setOnClickListener(null);
        this.view7f0903d4 = null;
        this.view7f0903d8.setOnClickListener(null);
        this.view7f0903d8 = null;
        this.view7f0903d7.setOnClickListener(null);
        this.view7f0903d7 = null;
        this.view7f0900c8.setOnClickListener(null);
        this.view7f0900c8 = null;
        this.view7f0901ce.setOnClickListener(null);
        this.view7f0901ce = null;
    }
}
