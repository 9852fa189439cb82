/*
 * Binds the views of a personal-details form to fields of PersonalFormActivity and sends clicks on
 * four of them to the activity's single onClick handler. The two-argument constructor looks up
 * each view by resource id inside a source view, casts it to the expected widget class and stores
 * it in the matching activity field. The four clickable views are also kept in this object's own
 * fields so their listeners can be removed later. unbind may run only once after construction: it
 * clears every activity field, then detaches the four listeners and drops those references.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.R;

public class PersonalFormActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind uses that
   * null to reject a second call.
   */
  private PersonalFormActivity target;

  /**
   * Own reference to the tobacco selector, so unbind can still reach it and detach its listener
   * after the activity's field has been nulled.
   */
  private View tvSelectTobaccoView;

  private View tvSelectDrugView;

  private View btnNextView;

  private View btnSkipView;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * set when this runs or the required lookups will fail.
   */
  @UiThread
  public PersonalFormActivity_ViewBinding(PersonalFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups and listener setup in one pass. A single missing or mistyped view aborts the
   * whole binding with an exception, leaving later fields unassigned.
   */
  @UiThread
  public PersonalFormActivity_ViewBinding(final PersonalFormActivity target, View source) {
    this.target = target;

    // Holds each of the four clickable views. Each one is first fetched untyped and then cast, so
    // the same reference can be stored here and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // given class. The quoted description is used in that error message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txt_text, "field 'txtText'", AppCompatTextView.class);
    target.spEthnicity = Utils.findRequiredViewAsType(source, R.id.sp_ethnicity, "field 'spEthnicity'", AppCompatSpinner.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etInsurance = Utils.findRequiredViewAsType(source, R.id.et_insurance, "field 'etInsurance'", EditText.class);
    target.etInsurancePlan = Utils.findRequiredViewAsType(source, R.id.et_insurance_plan, "field 'etInsurancePlan'", EditText.class);
    target.etIdentification = Utils.findRequiredViewAsType(source, R.id.et_identification, "field 'etIdentification'", EditText.class);
    target.tvBloodg = Utils.findRequiredViewAsType(source, R.id.tv_bloodg, "field 'tvBloodg'", AppCompatTextView.class);
    target.spBloodg = Utils.findRequiredViewAsType(source, R.id.sp_bloodg, "field 'spBloodg'", AppCompatSpinner.class);
    target.tvAllergic = Utils.findRequiredViewAsType(source, R.id.tv_allergic, "field 'tvAllergic'", AppCompatTextView.class);
    target.spAllergic = Utils.findRequiredViewAsType(source, R.id.sp_allergic, "field 'spAllergic'", AppCompatSpinner.class);
    target.etAllergiesList = Utils.findRequiredViewAsType(source, R.id.et_allergies_list, "field 'etAllergiesList'", EditText.class);
    target.liAllegeria = Utils.findRequiredViewAsType(source, R.id.li_allegeria, "field 'liAllegeria'", LinearLayout.class);
    target.cvAllergiesList = Utils.findRequiredViewAsType(source, R.id.cv_allergies_list, "field 'cvAllergiesList'", CardView.class);
    target.spTobaccoProduct = Utils.findRequiredViewAsType(source, R.id.sp_tobacco_product, "field 'spTobaccoProduct'", AppCompatSpinner.class);
    target.tvWhichOne = Utils.findRequiredViewAsType(source, R.id.tv_which_one, "field 'tvWhichOne'", AppCompatTextView.class);
    // The description names both the field and the onClick method, so a missing view reports both
    // uses in its error.
    view = Utils.findRequiredView(source, R.id.tv_select_tobacco, "field 'tvSelectTobacco' and method 'onClick'");
    target.tvSelectTobacco = Utils.castView(view, R.id.tv_select_tobacco, "field 'tvSelectTobacco'", AppCompatTextView.class);
    tvSelectTobaccoView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run on the
    // main thread. A fast double tap on the selector therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward the clicked view to the same onClick, so the activity has to
        // tell the views apart from that argument.
        target.onClick(p0);
      }
    });
    target.liSelectTobacco = Utils.findRequiredViewAsType(source, R.id.li_select_tobacco, "field 'liSelectTobacco'", LinearLayout.class);
    target.spUseProduct = Utils.findRequiredViewAsType(source, R.id.sp_use_product, "field 'spUseProduct'", AppCompatSpinner.class);
    target.liUseProduct = Utils.findRequiredViewAsType(source, R.id.li_use_product, "field 'liUseProduct'", LinearLayout.class);
    target.tvAlcohal = Utils.findRequiredViewAsType(source, R.id.tv_alcohal, "field 'tvAlcohal'", AppCompatTextView.class);
    target.spDrinkAlcohal = Utils.findRequiredViewAsType(source, R.id.sp_drink_alcohal, "field 'spDrinkAlcohal'", AppCompatSpinner.class);
    target.spDrink = Utils.findRequiredViewAsType(source, R.id.sp_drink, "field 'spDrink'", AppCompatSpinner.class);
    target.liDrink = Utils.findRequiredViewAsType(source, R.id.li_drink, "field 'liDrink'", LinearLayout.class);
    target.spUseDrugs = Utils.findRequiredViewAsType(source, R.id.sp_use_drugs, "field 'spUseDrugs'", AppCompatSpinner.class);
    target.tv_drug_product = Utils.findRequiredViewAsType(source, R.id.tv_drug_product, "field 'tv_drug_product'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_drug, "field 'tvSelectDrug' and method 'onClick'");
    target.tvSelectDrug = Utils.castView(view, R.id.tv_select_drug, "field 'tvSelectDrug'", AppCompatTextView.class);
    tvSelectDrugView = view;
    // Same debounced wiring as the tobacco selector, here for the drug selector.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liSelectDrug = Utils.findRequiredViewAsType(source, R.id.li_select_drug, "field 'liSelectDrug'", LinearLayout.class);
    target.spDrugsSchedule = Utils.findRequiredViewAsType(source, R.id.sp_drugs_schedule, "field 'spDrugsSchedule'", AppCompatSpinner.class);
    target.liDrugsSchedule = Utils.findRequiredViewAsType(source, R.id.li_drugs_schedule, "field 'liDrugsSchedule'", LinearLayout.class);
    // The next button is kept both as a typed activity field and, through view, in btnNextView for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvTobacco = Utils.findRequiredViewAsType(source, R.id.tv_tobacco, "field 'tvTobacco'", AppCompatTextView.class);
    target.cvTobacco = Utils.findRequiredViewAsType(source, R.id.cv_tobacco, "field 'cvTobacco'", CardView.class);
    target.tvAlcohalUse = Utils.findRequiredViewAsType(source, R.id.tv_alcohal_use, "field 'tvAlcohalUse'", AppCompatTextView.class);
    target.tvDrugUse = Utils.findRequiredViewAsType(source, R.id.tv_drug_use, "field 'tvDrugUse'", AppCompatTextView.class);
    target.tv_use_tobbacoproduct = Utils.findRequiredViewAsType(source, R.id.tv_use_tobbacoproduct, "field 'tv_use_tobbacoproduct'", AppCompatTextView.class);
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.ivBackArrow, "field 'ivBackArrow'", AppCompatImageView.class);
    // The skip button is the last of the four clickable views. Its field name uses an underscore,
    // unlike the next button's.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onClick'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", AppCompatButton.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFormActivity target = this.target;
    // A second unbind, or one on an already cleared binding, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeated call is caught by the check above even if this call later
    // throws.
    this.target = null;

    // Nulling each view field releases the views from the activity, so the layout can be collected
    // while the activity object lives on. Any later access to these fields in the activity sees
    // null.
    target.txtTitle = null;
    target.toolbar = null;
    target.txtText = null;
    target.spEthnicity = null;
    target.etAddress = null;
    target.etInsurance = null;
    target.etInsurancePlan = null;
    target.etIdentification = null;
    target.tvBloodg = null;
    target.spBloodg = null;
    target.tvAllergic = null;
    target.spAllergic = null;
    target.etAllergiesList = null;
    target.liAllegeria = null;
    target.cvAllergiesList = null;
    target.spTobaccoProduct = null;
    target.tvWhichOne = null;
    target.tvSelectTobacco = null;
    target.liSelectTobacco = null;
    target.spUseProduct = null;
    target.liUseProduct = null;
    target.tvAlcohal = null;
    target.spDrinkAlcohal = null;
    target.spDrink = null;
    target.liDrink = null;
    target.spUseDrugs = null;
    target.tv_drug_product = null;
    target.tvSelectDrug = null;
    target.liSelectDrug = null;
    target.spDrugsSchedule = null;
    target.liDrugsSchedule = null;
    target.btnNext = null;
    target.ivRight = null;
    target.rlHeader = null;
    target.tvTobacco = null;
    target.cvTobacco = null;
    target.tvAlcohalUse = null;
    target.tvDrugUse = null;
    target.tv_use_tobbacoproduct = null;
    target.ivBackArrow = null;
    target.btn_skip = null;

    // Removing each listener drops the anonymous listener, which holds the activity through its
    // captured target. The stored view reference is then cleared as well.
    tvSelectTobaccoView.setOnClickListener(null);
    tvSelectTobaccoView = null;
    tvSelectDrugView.setOnClickListener(null);
    tvSelectDrugView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
