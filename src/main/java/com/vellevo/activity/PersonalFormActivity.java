/*
 * Collects a patient's personal and lifestyle answers and passes them as extras to
 * MedicalFormActivity. The answers are ethnicity, address, insurance, blood group, allergies, and
 * tobacco, alcohol and drug use. onCreate fills each spinner from a fixed string array and
 * attaches listeners that copy the chosen text into String fields and show or hide the follow-up
 * rows for each yes/no answer. Tobacco and drug products are picked in one shared
 * CommonListDialog, whose items carry selected flags that both the dialog's Submit button and the
 * Next button read. Next runs validation first, then turns "Yes"/"No" into "Y"/"N" and the
 * "Select" placeholder into "" before starting the next screen, while Skip jumps to the dashboard.
 */
package com.vellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.R;
import com.vellevo.adaptor.DialogListAdapter;
import com.vellevo.dialog.CommonListDialog;
import com.vellevo.model.Commonlistmodal;
import com.vellevo.model.Drug;
import com.vellevo.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All form state lives in instance fields of this activity: spinner text in plain Strings, product
 * choices in the selected flags of the list items.
 */
public class PersonalFormActivity extends BaseActivity {


    private static final String TAG = PersonalFormActivity.class.getSimpleName();
    /**
     * Index 0 of every array is the "Select" placeholder, which validation treats as no answer; in
     * the three-item yes/no arrays position 1 is "No" and 2 is "Yes". The listeners and validation
     * test these by number, so reordering an array changes which branch runs.
     */
    String[] ethnicity = {"Select", "Native American", "Asian", "African American", "Hispanic", "Pacific Islander", "Caucasian"};
    String[] blood_group = {"Select", "O+", "O-", "A+", "A-", "B+", "B-", "AB+", "AB-"};
    String[] allerigic = {"Select", "No", "Yes"};
    String[] tobacco_product = {"Select", "No", "Yes"};
    String[] tobacco_schedule = {"Select", "Daily", "Weekly", "Monthly", "Yearly"};
    String[] drink_alcohal = {"Select", "No", "Yes"};
    String[] drink_schedule = {"Select", "Daily", "Weekly", "Monthly", "Yearly"};
    String[] drugs = {"Select", "No", "Yes"};
    String[] drungs_schedule = {"Select", "Daily", "Weekly", "Monthly", "Yearly"};
    /**
     * Both lists are cleared and rebuilt on each Next click from the items' selected flags, then
     * sent as TOBACCO_LIST and DRUGLIST.
     */
    public ArrayList<String> selectedList = new ArrayList<>();
    public ArrayList<String> getdruglist = new ArrayList<>();
    List<String> lst_drug = new ArrayList<>();
    /**
     * Each holds the text last reported by its spinner's listener. On Next, several are
     * overwritten in place with "Y"/"N" or "", so after a Next click they no longer hold the
     * spinner text.
     */
    String Tobaccoproduct, Bloodgroup, Ethnicity, Allergic, Drinkalcohal, Drink, Usetobaccoproduct, usedrug, drugschedule;
    @BindView(R.id.sp_ethnicity)
    AppCompatSpinner spEthnicity;
    @BindView(R.id.sp_bloodg)
    AppCompatSpinner spBloodg;
    @BindView(R.id.sp_allergic)
    AppCompatSpinner spAllergic;
    @BindView(R.id.sp_tobacco_product)
    AppCompatSpinner spTobaccoProduct;
    @BindView(R.id.sp_use_product)
    AppCompatSpinner spUseProduct;
    @BindView(R.id.sp_drink_alcohal)
    AppCompatSpinner spDrinkAlcohal;
    @BindView(R.id.sp_drink)
    AppCompatSpinner spDrink;
    @BindView(R.id.sp_drugs_schedule)
    AppCompatSpinner spDrugsSchedule;
    @BindView(R.id.sp_use_drugs)
    AppCompatSpinner spUseDrugs;
    @BindView(R.id.tv_bloodg)
    AppCompatTextView tvBloodg;
    @BindView(R.id.tv_allergic)
    AppCompatTextView tvAllergic;
    @BindView(R.id.tv_tobacco)
    AppCompatTextView tvTobacco;
    @BindView(R.id.tv_use_tobbacoproduct)
    AppCompatTextView tv_use_tobbacoproduct;
    @BindView(R.id.tv_alcohal)
    AppCompatTextView tvAlcohal;
    @BindView(R.id.tv_drug_use)
    AppCompatTextView tvDrugUse;
    @BindView(R.id.tv_drug_product)
    AppCompatTextView tv_drug_product;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_insurance)
    EditText etInsurance;
    @BindView(R.id.et_insurance_plan)
    EditText etInsurancePlan;
    @BindView(R.id.et_identification)
    EditText etIdentification;
    @BindView(R.id.et_allergies_list)
    EditText etAllergiesList;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    @BindView(R.id.btn_skip)
    AppCompatButton btn_skip;
    @BindView(R.id.li_allegeria)
    LinearLayout liAllegeria;
    @BindView(R.id.cv_tobacco)
    CardView cvTobacco;
    @BindView(R.id.cv_allergies_list)
    CardView cvAllergiesList;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.li_drugs_schedule)
    LinearLayout liDrugsSchedule;
    @BindView(R.id.li_select_tobacco)
    LinearLayout liSelectTobacco;
    @BindView(R.id.tv_select_tobacco)
    AppCompatTextView tvSelectTobacco;
    @BindView(R.id.li_use_product)
    LinearLayout liUseProduct;
    @BindView(R.id.li_drink)
    LinearLayout liDrink;
    @BindView(R.id.tv_alcohal_use)
    AppCompatTextView tvAlcohalUse;
    @BindView(R.id.tv_select_drug)
    AppCompatTextView tvSelectDrug;
    @BindView(R.id.li_select_drug)
    LinearLayout liSelectDrug;
    /**
     * Not bound by ButterKnife; it is looked up with findViewById in onCreate.
     */
    RecyclerView recyclerView;
    @BindView(R.id.tv_which_one)
    AppCompatTextView tvWhichOne;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.txt_text)
    AppCompatTextView txtText;
    @BindView(R.id.txt_title)
    AppCompatTextView txtTitle;
    @BindView(R.id.ivBackArrow)
    AppCompatImageView ivBackArrow;
    /**
     * A single dialog instance serves both product pickers; each open call replaces its title, its
     * adapter and both button listeners, so the listeners set by the most recent open are the ones
     * in force.
     */
    CommonListDialog commonListDialog;
    DialogListAdapter dialogListAdapter;

    Commonlistmodal tobacolistmodal, druglistModal;
    /**
     * tobacolist and druglist hold one Commonlistmodal per product name. Their selected flags
     * persist across dialog opens and are the only record of which products were picked.
     */
    List<Commonlistmodal> tobacolist = new ArrayList<>();
    ArrayList<String> al = new ArrayList<>();
    List<Commonlistmodal> tobacolists = new ArrayList<>();
    List<Commonlistmodal> druglist = new ArrayList<>();
    List<Commonlistmodal> personalhistory = new ArrayList<>();


    ArrayList<String> list;
    List<String> lst_alcoholduration = new ArrayList<>();

    List<String> lst_tobacoschedule = new ArrayList<>();
    boolean isselected = false;
    String tobacco;


    public String strTobaccoUse = "";
    public String strTobaccoSchedule = "";

    public String strAlcohaluse = "";
    public String strAllergyuse = "";
    public String strAlcohalSchedule = "";

    public String strDrugUse = "";
    public String strDrugSchedule = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_form);

        // Binding must come after setContentView so the annotated fields resolve against the
        // inflated layout; every later view access depends on it.
        ButterKnife.bind(this);
        txtTitle.setText("Personal Form");

        //Object Initilize
        commonListDialog = new CommonListDialog(this);


        recyclerView = findViewById(R.id.rv_dialog_list);

        ivBackArrow.setVisibility(View.GONE);

        // The five names in al become five unselected items in this order, which is also the order
        // used for the label text and for TOBACCO_LIST.
        tobacolist = new ArrayList<>();

        al.add("Cigarettes");
        al.add("Cigars");
        al.add("Dip");
        al.add("Chew");
        al.add("Vape");
        for (int i = 0; i < al.size(); i++) {
            tobacolistmodal = new Commonlistmodal();
            tobacolistmodal.setName(al.get(i));
            tobacolist.add(tobacolistmodal);
        }

        // Built the same way as the tobacco list: seven drug names become seven unselected items,
        // and their order fixes the order of the label text and DRUGLIST.
        druglist = new ArrayList<>();

        list = new ArrayList<>();
        list.add("Cannabis");
        list.add("Amphetamines");
        list.add("Ecstasy");
        list.add("Hallucinogens");
        list.add("Heroin");
        list.add("Cocaine");
        list.add("Steroids");
        for (int i = 0; i < list.size(); i++) {
            druglistModal = new Commonlistmodal();
            druglistModal.setName(list.get(i));
            druglist.add(druglistModal);
        }


        // Each spinner gets an ArrayAdapter over its array, using the platform's simple item and
        // drop-down layouts, so the selected item's toString is the array string itself.
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, ethnicity);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spEthnicity.setAdapter(aa);

        ArrayAdapter aa1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, blood_group);
        aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spBloodg.setAdapter(aa1);

        ArrayAdapter aa2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, allerigic);
        aa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spAllergic.setAdapter(aa2);

        ArrayAdapter aa3 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, tobacco_product);
        aa3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTobaccoProduct.setAdapter(aa3);

        ArrayAdapter aa4 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, tobacco_schedule);
        aa4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spUseProduct.setAdapter(aa4);

        ArrayAdapter aa5 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, drink_alcohal);
        aa5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDrinkAlcohal.setAdapter(aa5);

        ArrayAdapter aa6 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, drink_schedule);
        aa6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDrink.setAdapter(aa6);

        ArrayAdapter aa7 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, drungs_schedule);
        aa7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDrugsSchedule.setAdapter(aa7);

        ArrayAdapter aa8 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, drugs);
        aa8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spUseDrugs.setAdapter(aa8);

        spEthnicity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the raw text; since validation rejects position 0, the value sent on Next
                // is never the placeholder.
                Ethnicity = spEthnicity.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spBloodg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Bloodgroup = spBloodg.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 0 hides the allergy rows. Position 1 ("No") shows the list but fills it with
        // "N/A" and locks it. Position 2 ("Yes") unlocks it and empties it, so the empty-text
        // check in validation forces the user to type something. Example: picking No then Yes
        // turns "N/A" into an editable blank field.
        spAllergic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Allergic = spAllergic.getSelectedItem().toString();
                if (position == 0) {
                    liAllegeria.setVisibility(View.GONE);
                    cvAllergiesList.setVisibility(View.GONE);
                }
                if (position == 1) {
                    liAllegeria.setVisibility(View.VISIBLE);
                    cvAllergiesList.setVisibility(View.VISIBLE);
                    etAllergiesList.setText("N/A");
                    etAllergiesList.setEnabled(false);
                }
                if (position == 2) {
                    liAllegeria.setVisibility(View.VISIBLE);
                    cvAllergiesList.setVisibility(View.VISIBLE);
                    etAllergiesList.setEnabled(true);
                    etAllergiesList.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Position 0 hides both follow-up rows. Position 1 ("No") and position 2 ("Yes") both show
        // them but swap which views are visible, and both clear the products chosen earlier.
        spTobaccoProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Tobaccoproduct = spTobaccoProduct.getSelectedItem().toString();
                if (position == 0) {
                    liSelectTobacco.setVisibility(View.GONE);
                    liUseProduct.setVisibility(View.GONE);
                }
                if (position == 1) {
                    liSelectTobacco.setVisibility(View.VISIBLE);
                    // For "No", the product chooser label and the frequency spinner are hidden and
                    // the read-only text views are shown in their place.
                    tvSelectTobacco.setVisibility(View.GONE);
                    liUseProduct.setVisibility(View.VISIBLE);
                    spUseProduct.setVisibility(View.GONE);
                    tvTobacco.setVisibility(View.VISIBLE);
                    cvTobacco.setVisibility(View.VISIBLE);
                    tv_use_tobbacoproduct.setVisibility(View.VISIBLE);
                    tvTobacco.setEnabled(false);
                    // The frequency spinner is reset, and the field is set straight to the
                    // placeholder so that Next converts it to "" no matter when the spinner's own
                    // listener runs.
                    spUseProduct.setSelection(0);
                    Usetobaccoproduct = "Select";
                    // Clearing every flag means a later switch to Yes starts with no products
                    // chosen, and Next sends an empty TOBACCO_LIST for a No answer.
                    for (int j = 0; j < tobacolist.size(); j++) {
                        if (tobacolist.get(j).isSelected()) {
                            tobacolist.get(j).setSelected(false);
                        }
                    }
                }
                if (position == 2) {
                    liSelectTobacco.setVisibility(View.VISIBLE);
                    liUseProduct.setVisibility(View.VISIBLE);
                    spUseProduct.setVisibility(View.VISIBLE);
                    tvTobacco.setVisibility(View.GONE);
                    tvSelectTobacco.setVisibility(View.VISIBLE);
                    tv_use_tobbacoproduct.setVisibility(View.GONE);
                    // The chooser label is blanked along with the flags, so validation's
                    // empty-label check requires a fresh pick from the dialog after each switch to
                    // Yes.
                    tvSelectTobacco.setText("");
                    tvSelectTobacco.setEnabled(true);
                    for (int j = 0; j < tobacolist.size(); j++) {
                        if (tobacolist.get(j).isSelected()) {
                            tobacolist.get(j).setSelected(false);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spUseProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Holds "Select" until a real frequency is chosen; validation requires one only
                // when the tobacco answer is Yes.
                Usetobaccoproduct = spUseProduct.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spDrinkAlcohal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Drinkalcohal = spDrinkAlcohal.getSelectedItem().toString();
                if (position == 0) {
                    liDrink.setVisibility(View.GONE);
                }
                // For "No", the frequency spinner is hidden and "N/A" is shown in its place. Drink
                // is reset to the placeholder.
                if (position == 1) {
                    liDrink.setVisibility(View.VISIBLE);
                    spDrink.setVisibility(View.GONE);
                    tvAlcohalUse.setVisibility(View.VISIBLE);
                    tvAlcohalUse.setText("N/A");
                    tvAlcohalUse.setEnabled(false);
                    spDrink.setSelection(0);
                    Drink = "Select";

                }
                // For "Yes" the frequency spinner reappears. After a prior "No" it sits back at
                // position 0, so validation demands a frequency choice.
                if (position == 2) {
                    liDrink.setVisibility(View.VISIBLE);
                    spDrink.setVisibility(View.VISIBLE);
                    tvAlcohalUse.setEnabled(true);
                    tvAlcohalUse.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spDrink.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Placeholder text here is turned into "" on Next.
                Drink = spDrink.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spDrugsSchedule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                drugschedule = spDrugsSchedule.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Mirrors the tobacco listener: 0 hides the rows, 1 ("No") shows the "N/A" text and resets
        // the schedule to the placeholder, and 2 ("Yes") shows the chooser and schedule spinner
        // with blank labels. Both answers clear any drug flags set earlier.
        spUseDrugs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                usedrug = spUseDrugs.getSelectedItem().toString();
                if (position == 0) {
                    liSelectDrug.setVisibility(View.GONE);
                    liDrugsSchedule.setVisibility(View.GONE);
                }
                if (position == 1) {
                    liSelectDrug.setVisibility(View.VISIBLE);
                    liDrugsSchedule.setVisibility(View.VISIBLE);
                    spDrugsSchedule.setVisibility(View.GONE);
                    tvDrugUse.setVisibility(View.VISIBLE);
                    tvDrugUse.setText("N/A");
                    tvSelectDrug.setVisibility(View.GONE);
                    tv_drug_product.setVisibility(View.VISIBLE);
                    // Direct assignment keeps drugschedule at the placeholder even though the
                    // spinner is now hidden, so Next sends "" as DRUG_DURATION.
                    spDrugsSchedule.setSelection(0);
                    drugschedule = "Select";
                    for (int j = 0; j < druglist.size(); j++) {
                        if (druglist.get(j).isSelected()) {
                            druglist.get(j).setSelected(false);
                        }
                    }
                }
                if (position == 2) {
                    liSelectDrug.setVisibility(View.VISIBLE);
                    liDrugsSchedule.setVisibility(View.VISIBLE);
                    spDrugsSchedule.setVisibility(View.VISIBLE);
                    tv_drug_product.setVisibility(View.GONE);
                    tvDrugUse.setVisibility(View.GONE);
                    tvSelectDrug.setVisibility(View.VISIBLE);
                    tvDrugUse.setText("");
                    tvSelectDrug.setText("");
                    for (int j = 0; j < druglist.size(); j++) {
                        if (druglist.get(j).isSelected()) {
                            druglist.get(j).setSelected(false);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * One handler serves the two product labels and both buttons, dispatching on the clicked
     * view's id.
     */
    @OnClick({R.id.tv_select_tobacco, R.id.btn_next, R.id.btn_skip, R.id.tv_select_drug})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_tobacco:
                openTobacoDialog();

                break;
            case R.id.btn_next:

                // Nothing is converted or sent unless every check passes; a failed check has
                // already shown its message.
                if (validation()) {
                    String strAddress = etAddress.getText().toString();
                    String strInsurance = etInsurance.getText().toString();
                    String strInsurancePlan = etInsurancePlan.getText().toString();
                    String strIdentification = etIdentification.getText().toString();
                    String strAllergieslist = etAllergiesList.getText().toString();


                    // Validation guarantees each yes/no spinner is past the placeholder, so each
                    // of these fields holds "Yes" or "No" here. Example: "Yes" becomes "Y". A
                    // second Next click finds "Y" already, matches neither branch, and leaves it
                    // unchanged.
                    if (Tobaccoproduct.equalsIgnoreCase("Yes")) {
                        Tobaccoproduct = "Y";
                    } else if (Tobaccoproduct.equalsIgnoreCase("No")) {
                        Tobaccoproduct = "N";
                    }
                    if (Allergic.equalsIgnoreCase("Yes")) {
                        Allergic = "Y";
                    } else if (Allergic.equalsIgnoreCase("No")) {
                        Allergic = "N";
                    }

                    if (Drinkalcohal.equalsIgnoreCase("Yes")) {
                        Drinkalcohal = "Y";
                    } else if (Drinkalcohal.equalsIgnoreCase("No")) {
                        Drinkalcohal = "N";
                    }

                    if (usedrug.equalsIgnoreCase("Yes")) {
                        usedrug = "Y";
                    } else if (usedrug.equalsIgnoreCase("No")) {
                        usedrug = "N";
                    }

                    // A "No" answer leaves the frequency at "Select", which is sent as an empty
                    // string. Example: tobacco No gives USE_TOBBACO "N" and TOBBACO_DURATION "".
                    if (Usetobaccoproduct.equalsIgnoreCase("select")) {
                        Usetobaccoproduct = "";
                    }
                    if (Drink.equalsIgnoreCase("Select")) {
                        Drink = "";
                    }
                    if (drugschedule.equalsIgnoreCase("Select")) {
                        drugschedule = "";
                    }


                    // Names are gathered in list order, not click order. Example: ticking Vape
                    // then Cigars gives ["Cigars", "Vape"].
                    selectedList.clear();
                    for (int i = 0; i < tobacolist.size(); i++) {
                        if (tobacolist.get(i).isSelected()) {
                            selectedList.add(tobacolist.get(i).getName());
                        }
                    }


                    getdruglist.clear();
                    for (int i = 0; i < druglist.size(); i++) {
                        if (druglist.get(i).isSelected()) {
                            new Drug();
                            getdruglist.add(druglist.get(i).getName());
                        }
                    }

                    // Every answer travels as a String extra under the key spelled here.
                    // ALERGIC_DATA is the allergy text, which is "N/A" for a No answer.
                    Intent intent = new Intent(PersonalFormActivity.this, MedicalFormActivity.class);
                    intent.putExtra("ethnicity", Ethnicity);
                    intent.putExtra("ADDRESS", strAddress);
                    intent.putExtra("INSURANCE_CARRER", strInsurance);
                    intent.putExtra("INSURANCE_PLAN", strInsurancePlan);
                    intent.putExtra("INSURANCE_IDENTIFICATION", strIdentification);
                    intent.putExtra("BLOODGROUP", Bloodgroup);
                    intent.putExtra("ALERGIC", Allergic);
                    intent.putExtra("ALERGIC_DATA", strAllergieslist);
                    intent.putExtra("USE_TOBBACO", Tobaccoproduct);
                    intent.putExtra("TOBBACO_DURATION", Usetobaccoproduct);
                    intent.putExtra("USE_ALCOHOL", Drinkalcohal);
                    intent.putExtra("ALCOHOL_DURATION", Drink);
                    intent.putExtra("USE_DRUG", usedrug);
                    intent.putExtra("DRUG_DURATION", drugschedule);
                    // The two ArrayList extras are Serializable, so they go through
                    // Intent.putExtra's Serializable overload.
                    intent.putExtra("DRUGLIST", getdruglist);
                    intent.putExtra("TOBACCO_LIST", selectedList);
                    startActivity(intent);
                }

                break;

            case R.id.btn_skip:
                // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK starts the dashboard as the
                // only activity in a fresh task, and finish ends this form as well, so Back cannot
                // return to it.
                Intent intent = new Intent(getActivity(), DashBoardActivity.class).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_select_drug:

                openDrugsDialog();
                break;
        }
    }

    /**
     * Rebinds the shared dialog to druglist with a new adapter and new button listeners on each
     * call. The adapter receives the same item objects, so selected flags carry over from one
     * opening to the next.
     */
    public void openDrugsDialog() {

        commonListDialog.txtTitle.setText("Select Drugs");
        this.dialogListAdapter = new DialogListAdapter(druglist, PersonalFormActivity.this, null);
        this.commonListDialog.rvDailogList.setLayoutManager(new LinearLayoutManager(PersonalFormActivity.this));
        this.commonListDialog.rvDailogList.setAdapter(dialogListAdapter);

        // Cancel only dismisses; it neither reads the flags nor changes the chooser label.
        this.commonListDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                commonListDialog.dismiss();
            }
        });

        this.commonListDialog.btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Counts the flagged items. With none flagged, a toast is shown and the dialog
                // stays open; otherwise the names are joined with commas in list order and the
                // trailing comma is removed. Example: Heroin and Cannabis flagged gives
                // "Cannabis,Heroin".
                ArrayList<String> selected_Product_list = new ArrayList<>();
                for (int j = 0; j < druglist.size(); j++) {
                    if (druglist.get(j).isSelected()) {
                        isselected = true;
                        selected_Product_list.add(String.valueOf(druglist.get(j).getName()));
                    }
                }
                if (selected_Product_list.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < druglist.size(); i++) {
                        if (druglist.get(i).isSelected()) {
                            sb.append(druglist.get(i).getName());
                            sb.append(",");
                        }
                    }
                    String s = sb + "";
                    // The label is set to black once it holds a real pick; validation later checks
                    // this label for text.
                    tvSelectDrug.setTextColor(getResources().getColor(R.color.black));
                    tvSelectDrug.setText(removeLastChar(s));
                    commonListDialog.dismiss();
                } else {
                    Toast.makeText(PersonalFormActivity.this, "Please select Drug Product", Toast.LENGTH_SHORT).show();
                }

            }
        });
        commonListDialog.show();


    }

    /**
     * Drops the final character, here the trailing comma. With an empty string, substring(0, -1)
     * would throw, so callers invoke it only after at least one name and comma have been appended.
     */
    private static String removeLastChar(String s) {
        return (s.substring(0, s.length() - 1));
    }

    /**
     * Same flow as the drug picker but over tobacolist: new adapter each time, Cancel just
     * dismisses, and Submit requires at least one flagged item before writing the comma-joined
     * names into the chooser label.
     */
    private void openTobacoDialog() {
        commonListDialog.txtTitle.setText("Select Tobacco");
        dialogListAdapter = new DialogListAdapter(tobacolist, getApplicationContext(), null);
        commonListDialog.rvDailogList.setLayoutManager(new LinearLayoutManager(PersonalFormActivity.this));
        commonListDialog.rvDailogList.setAdapter(dialogListAdapter);

        commonListDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                commonListDialog.dismiss();
            }
        });

        commonListDialog.btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                ArrayList<String> selected_Product_list = new ArrayList<>();
                // Only the flags are read here; the Next click rebuilds TOBACCO_LIST from the same
                // flags, so the label and the sent list agree as long as nothing changes in
                // between.
                for (int j = 0; j < tobacolist.size(); j++) {
                    if (tobacolist.get(j).isSelected()) {
                        isselected = true;
                        selected_Product_list.add(String.valueOf(tobacolist.get(j).getName()));
                    }
                }
                if (selected_Product_list.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < tobacolist.size(); i++) {
                        if (tobacolist.get(i).isSelected()) {
                            sb.append(tobacolist.get(i).getName());
                            sb.append(",");
                        }
                    }
                    String s = sb + "";
                    tvSelectTobacco.setTextColor(getResources().getColor(R.color.black));
                    tvSelectTobacco.setText(removeLastChar(s));
                    commonListDialog.dismiss();
                } else {
                    Toast.makeText(PersonalFormActivity.this, "Please select Tobacco Product", Toast.LENGTH_SHORT).show();
                }

            }
        });
        commonListDialog.show();


    }


    /**
     * Checks run in a fixed order, and the first failure shows its snackbar and returns false, so
     * the order decides which message appears when several answers are missing. Follow-up checks
     * apply only when the main answer is at position 2 ("Yes").
     */
    private boolean validation() {
        if (spEthnicity.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select_ethnicity));
            return false;

        } else if (TextUtils.isEmpty(AppUtils.getText(etAddress))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_address));
            return false;

        } else if (spAllergic.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select_allergic));
            return false;

        } else if (spAllergic.getSelectedItemPosition() == 2 && TextUtils.isEmpty(AppUtils.getText(etAllergiesList))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_allergies));
            return false;

        } else if (spTobaccoProduct.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.plese_select_tobacco));
            return false;

        } else if (spTobaccoProduct.getSelectedItemPosition() == 2 && TextUtils.isEmpty(AppUtils.getText(tvSelectTobacco))) {
            showSnackBar(getActivity(), getString(R.string.please_choose_tobaco_product));
            return false;

        } else if (spTobaccoProduct.getSelectedItemPosition() == 2 && spUseProduct.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select));
            return false;

        } else if (spDrinkAlcohal.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.plese_select_Drink_alcohal));
            return false;

        } else if (spDrinkAlcohal.getSelectedItemPosition() == 2 && spDrink.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select_how_often_do_you_drink));
            return false;

        } else if (spUseDrugs.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select_drug));
            return false;

        } else if (spUseDrugs.getSelectedItemPosition() == 2 && TextUtils.isEmpty(AppUtils.getText(tvSelectDrug))) {
            showSnackBar(getActivity(), getString(R.string.please_choose_drug));
            return false;

        } else if (spUseDrugs.getSelectedItemPosition() == 2 && spDrugsSchedule.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select));
            return false;
        }
        // Reached only when every required answer and every applicable follow-up is present.
        return true;
    }
}
