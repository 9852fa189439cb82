/*
 * Wires the views of an activity's layout into that activity's fields and sends clicks on four of
 * them to its onClick method. The constructor resolves each required id under a root view, casts
 * the view to the field's type and stores it on the activity. For each of the four clickable views
 * it also keeps its own reference and attaches a debouncing listener. unbind reverses this once:
 * it drops the activity, nulls every bound field and detaches the four listeners, and a second
 * call throws.
 */
package com.vellevo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

/**
 * Create it only after the activity's layout is in place, because every lookup is required and
 * fails when its id is absent from the view tree; call unbind once, when the activity no longer
 * needs its views.
 */
public class MedicaPersionalFormActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private MedicaPersionalFormActivity target;

  /**
   * The four clickable views are kept here as well as in the activity's fields because unbind
   * nulls those fields first and still needs these references to remove the listeners.
   */
  private View tvSelectTobaccoView;

  private View tvSelectDrugView;

  private View btnNextView;

  private View ivBackArrowView;

  /**
   * Uses the window's decor view as the search root, so an id such as R.id.toolbar is found
   * wherever it sits in the activity's content.
   */
  public MedicaPersionalFormActivity_ViewBinding(MedicaPersionalFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source in turn. A missing id or a view of another class stops binding
   * with an IllegalStateException naming the quoted field. Fields bound before that point stay
   * set, and later ones stay unset.
   */
  public MedicaPersionalFormActivity_ViewBinding(final MedicaPersionalFormActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so the same object can be both cast into the field and
    // remembered for unbind.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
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
    // The description names both the field and onClick, so a failure message also points at the
    // click binding.
    view = Utils.findRequiredView(source, R.id.tv_select_tobacco, "field 'tvSelectTobacco' and method 'onClick'");
    target.tvSelectTobacco = Utils.castView(view, R.id.tv_select_tobacco, "field 'tvSelectTobacco'", AppCompatTextView.class);
    tvSelectTobaccoView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap on this view calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this onClick; the tapped view is passed through so the
        // activity can tell which one fired.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liSelectDrug = Utils.findRequiredViewAsType(source, R.id.li_select_drug, "field 'liSelectDrug'", LinearLayout.class);
    target.spDrugsSchedule = Utils.findRequiredViewAsType(source, R.id.sp_drugs_schedule, "field 'spDrugsSchedule'", AppCompatSpinner.class);
    target.liDrugsSchedule = Utils.findRequiredViewAsType(source, R.id.li_drugs_schedule, "field 'liDrugsSchedule'", LinearLayout.class);
    // Follows the same pattern as the tobacco selector: the typed field, a saved reference for
    // unbind, and a click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_skip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btn_skip'", AppCompatButton.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvTobacco = Utils.findRequiredViewAsType(source, R.id.tv_tobacco, "field 'tvTobacco'", AppCompatTextView.class);
    target.cvTobacco = Utils.findRequiredViewAsType(source, R.id.cv_tobacco, "field 'cvTobacco'", CardView.class);
    target.tvAlcohalUse = Utils.findRequiredViewAsType(source, R.id.tv_alcohal_use, "field 'tvAlcohalUse'", AppCompatTextView.class);
    target.tvDrugUse = Utils.findRequiredViewAsType(source, R.id.tv_drug_use, "field 'tvDrugUse'", AppCompatTextView.class);
    target.tv_use_tobbacoproduct = Utils.findRequiredViewAsType(source, R.id.tv_use_tobbacoproduct, "field 'tv_use_tobbacoproduct'", AppCompatTextView.class);
    // Bound last, so if any earlier required lookup fails, this view gets no field and no
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back_arrow, "field 'ivBackArrow' and method 'onClick'");
    target.ivBackArrow = Utils.castView(view, R.id.iv_back_arrow, "field 'ivBackArrow'", AppCompatImageView.class);
    ivBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the binding has let go of the
    // activity.
    MedicaPersionalFormActivity target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above catches every later call.
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbind; reading
    // any of them afterwards yields null.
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
    target.btn_skip = null;
    target.ivRight = null;
    target.rlHeader = null;
    target.tvTobacco = null;
    target.cvTobacco = null;
    target.tvAlcohalUse = null;
    target.tvDrugUse = null;
    target.tv_use_tobbacoproduct = null;
    target.ivBackArrow = null;

    // Each listener captures the activity, so removing it breaks the link from the view back to
    // the activity; the saved reference is then dropped too.
    tvSelectTobaccoView.setOnClickListener(null);
    tvSelectTobaccoView = null;
    tvSelectDrugView.setOnClickListener(null);
    tvSelectDrugView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackArrowView.setOnClickListener(null);
    ivBackArrowView = null;
  }
}
