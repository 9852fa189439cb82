/*
 * Drives a patient personal-details form. It fetches the saved record from the server, fills the
 * text boxes and spinners from it, lets the user edit answers and pick tobacco and drug products
 * in a shared list dialog, then validates and hands every value to MedicalDetailActivity as Intent
 * extras. Answers mostly reach the String fields through spinner listeners, which also show, hide
 * and reset the dependent sections, so server values are applied by calling setSelection rather
 * than by writing fields. onCreate must set up the adapters and listeners before getmedicalData
 * runs, because the loaded values pass through those listeners. The tobacco and drug
 * Commonlistmodal lists carry selection flags that the dialogs, the server load and the Next
 * handler all share.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.CustomListAdapter;
import com.vellevo.adaptor.DialogListAdapter;
import com.vellevo.dialog.CommonListDialog;
import com.vellevo.model.Commonlistmodal;
import com.vellevo.model.MedicalHistoryData;
import com.vellevo.model.Medicaldata;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicaPersionalFormActivity extends BaseActivity {
    private static final String TAG = "PersonalFormActivity";
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.txt_title)
    AppCompatTextView txtTitle;
    @BindView(R.id.sp_ethnicity)
    AppCompatSpinner spEthnicity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.sp_bloodg)
    AppCompatSpinner spBloodg;
    @BindView(R.id.sp_allergic)
    AppCompatSpinner spAllergic;
    @BindView(R.id.tv_allergic)
    AppCompatTextView tvAllergic;
    @BindView(R.id.txt_text)
    AppCompatTextView txtText;
    @BindView(R.id.tv_bloodg)
    AppCompatTextView tvBloodg;
    @BindView(R.id.et_allergies_list)
    EditText etAllergiesList;
    @BindView(R.id.cv_allergies_list)
    CardView cvAllergiesList;
    @BindView(R.id.li_allegeria)
    LinearLayout liAllegeria;
    @BindView(R.id.tv_tobacco)
    AppCompatTextView tvTobacco;
    @BindView(R.id.cv_tobacco)
    CardView cvTobacco;
    @BindView(R.id.tv_use_tobbacoproduct)
    AppCompatTextView tv_use_tobbacoproduct;
    @BindView(R.id.sp_tobacco_product)
    AppCompatSpinner spTobaccoProduct;
    @BindView(R.id.sp_use_product)
    AppCompatSpinner spUseProduct;
    @BindView(R.id.li_use_product)
    LinearLayout liUseProduct;
    @BindView(R.id.tv_select_tobacco)
    AppCompatTextView tvSelectTobacco;
    @BindView(R.id.li_select_tobacco)
    LinearLayout liSelectTobacco;
    @BindView(R.id.tv_alcohal)
    AppCompatTextView tvAlcohal;
    @BindView(R.id.sp_drink_alcohal)
    AppCompatSpinner spDrinkAlcohal;
    @BindView(R.id.tv_alcohal_use)
    AppCompatTextView tvAlcohalUse;
    @BindView(R.id.sp_drink)
    AppCompatSpinner spDrink;
    @BindView(R.id.li_drink)
    LinearLayout liDrink;
    @BindView(R.id.tv_drug_use)
    AppCompatTextView tvDrugUse;
    @BindView(R.id.tv_drug_product)
    AppCompatTextView tv_drug_product;
    @BindView(R.id.sp_use_drugs)
    AppCompatSpinner spUseDrugs;
    @BindView(R.id.tv_select_drug)
    AppCompatTextView tvSelectDrug;
    @BindView(R.id.li_select_drug)
    LinearLayout liSelectDrug;
    @BindView(R.id.tv_which_one)
    AppCompatTextView tvWhichOne;
    @BindView(R.id.sp_drugs_schedule)
    AppCompatSpinner spDrugsSchedule;
    @BindView(R.id.li_drugs_schedule)
    LinearLayout liDrugsSchedule;
    @BindView(R.id.et_insurance)
    EditText etInsurance;
    @BindView(R.id.et_insurance_plan)
    EditText etInsurancePlan;
    @BindView(R.id.et_identification)
    EditText etIdentification;
    @BindView(R.id.btn_skip)
    AppCompatButton btn_skip;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    @BindView(R.id.iv_back_arrow)
    AppCompatImageView ivBackArrow;
    /**
     * One dialog instance serves both the tobacco picker and the drug picker. Each open call
     * rewrites its title, its adapter and both button listeners, so whichever picker was opened
     * last owns the buttons.
     */
    CommonListDialog commonListDialog;
    RecyclerView recyclerView;
    DialogListAdapter dialogListAdapter;
    /**
     * Scratch references used only while the two option lists are built in onCreate; each loop
     * iteration points them at a fresh object.
     */
    Commonlistmodal tobacolistmodal,druglistModal;
    /**
     * Fixed tobacco options, each with a selection flag. The picker dialog, the server load and
     * the tobacco No branch all read or reset these flags.
     */
    List<Commonlistmodal> tobacolist = new ArrayList<>();
    /**
     * Tobacco product names that onCreate turns into tobacolist entries, in this order.
     */
    ArrayList<String> al = new ArrayList<>();
    /**
     * Names of the chosen tobacco products, sent as the TOBACCO_LIST extra. It is rebuilt on
     * dialog submit, appended to from the server on load, and cleared when tobacco is answered No.
     */
    public ArrayList<String> selectedList=new ArrayList<>();
    /**
     * Names of the chosen drugs, sent as the DRUGLIST extra. It is kept in step with druglist in
     * the same way that selectedList is kept with tobacolist.
     */
    public ArrayList<String> getdruglist=new ArrayList<>();
    /**
     * Drug names that onCreate turns into druglist entries, in this order.
     */
    ArrayList<String> list;
    /**
     * Current answers as spinner text. When Next is pressed, the yes/no answers become Y or N and
     * the frequencies lose "Select", and those conversions overwrite these same fields.
     */
    String Ethnicity, Bloodgroup, Allergic, Tobaccoproduct, Usetobaccoproduct, Drinkalcohal, Drink, usedrug, drugschedule;
    /**
     * Lookup lists filled by addAllArraylistData, used to turn server strings into spinner
     * indexes. Each must match its adapter list below entry for entry, or a found index would
     * select the wrong item.
     */
    List<String> lst_drugduration = new ArrayList<>();
    List<String> lst_ethicity = new ArrayList<>();
    List<String> lst_bloodgroup = new ArrayList<>();
    String[] ethnicity = {"Select","Native American", "Asian", "African American", "Hispanic", "Pacific Islander", "Caucasian"};
    String[] blood_group = {"Select","O+", "O-", "A+", "A-", "B+", "B-", "AB+", "AB-"};

    String[] allerigic = {"Select", "No", "Yes"};
    String[] tobacco_product = {"Select", "No", "Yes"};
    String[] tobacco_schedule = {"Select", "Daily", "Weekly", "Monthly", "Yearly"};
    String[] drink_alcohal = {"Select", "No", "Yes"};
    String[] drink_schedule = {"Select", "Daily", "Weekly", "Monthly", "Yearly"};
    String[] drugs = {"Select", "No", "Yes"};
    String[] drungs_schedule = {"Select", "Daily", "Weekly", "Monthly", "Yearly"};
    /**
     * Adapter lists for the nine spinners. Index 0 is always "Select", and in the yes/no spinners
     * 1 is No and 2 is Yes. The listeners and validation test these raw indexes, so reordering an
     * entry changes their meaning.
     */
    ArrayList<String> alethicity = new ArrayList<>();
    ArrayList<String> albloodgroup = new ArrayList<>();
    ArrayList<String> alalergist = new ArrayList<>();
    ArrayList<String> altobbaco = new ArrayList<>();
    ArrayList<String> al_tobbacoschedule = new ArrayList<>();
    ArrayList<String> al_drinkalcohol = new ArrayList<>();
    ArrayList<String> al_alcoholschedule = new ArrayList<>();
    ArrayList<String> al_druguse = new ArrayList<>();
    ArrayList<String> al_drugduration = new ArrayList<>();
    /**
     * Fixed drug options with selection flags, handled the same way as tobacolist.
     */
    List<Commonlistmodal> druglist = new ArrayList<>();
    List<Commonlistmodal> personalhistory = new ArrayList<>();
    List<String> lst_alcoholduration = new ArrayList<>();
    List<String> lst_tobbacoduration = new ArrayList<>();
    List<String> druguse = new ArrayList<>();
    List<String> lst_alcohol = new ArrayList<>();
    List<String> lst_alergy = new ArrayList<>();
    List<String> lst_tobbaco = new ArrayList<>();
    List<Commonlistmodal> tobacolists = new ArrayList<>();
    /**
     * Medical-history rows copied from the server response and passed on unchanged inside the
     * MEDICAL_LIST bundle.
     */
    ArrayList<MedicalHistoryData> medicaldatalist=new ArrayList<>();
    boolean isselected=false;
    /**
     * Tobacco and drug products from the server response. They are appended to on load and matched
     * by name against tobacolist and druglist.
     */
    ArrayList<Medicaldata.TobaccoProduct> GettobbacoList=new ArrayList<>();
    ArrayList<Medicaldata.DrugProduct> GetDrugList=new ArrayList<>();
    public static ArrayList<String> tobaccoselectedList=new ArrayList<>();
    public static ArrayList<String> drugselectedList=new ArrayList<>();
    /**
     * Raw values kept from the server record by setUserData. surgeryflag, familyflag,
     * persionalflag and remark are forwarded as extras on Next without being shown in the form.
     */
    public String strTobaccoUse="", strTobaccoSchedule="", strAlcohaluse="", strAllergyuse="",strAlcohalSchedule="", remark="", strDrugUse="", strDrugSchedule="", surgeryflag, familyflag="";
    public String persionalflag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_form);
        // Must run before any bound view is touched; the title and skip-button calls just below
        // depend on it.
        ButterKnife.bind(this);
        txtTitle.setText("Personal Form");
        // Built once here so that both product pickers share the same dialog instance.
        commonListDialog = new CommonListDialog(MedicaPersionalFormActivity.this);
        recyclerView=findViewById(R.id.rv_dialog_list);
        btn_skip.setVisibility(View.GONE);
        tobacolist=new ArrayList<>();
        // Each name becomes a Commonlistmodal with its own selection flag, so tobacolist keeps the
        // order of these five adds.
        al.add("Cigarettes");
        al.add("Cigars");
        al.add("Dip");
        al.add("Chew");
        al.add("Vape");
        for (int i=0;i<al.size();i++)
        {
            tobacolistmodal=new Commonlistmodal();
            tobacolistmodal.setName(al.get(i));
            tobacolist.add(tobacolistmodal);
        }

        druglist=new ArrayList<>();
        list=new ArrayList<>();
        // Same construction for the seven drug options, giving druglist its fixed order.
        list.add("Cannabis");
        list.add("Amphetamines");
        list.add("Ecstasy");
        list.add("Hallucinogens");
        list.add("Heroin");
        list.add("Cocaine");
        list.add("Steroids");
        for (int i=0;i<list.size();i++)
        {
            druglistModal =new Commonlistmodal();
            druglistModal.setName(list.get(i));
            druglist.add(druglistModal);
        }

        // These entries must stay in the same order as the lookup lists in addAllArraylistData,
        // because a server value is found by index there and applied by index here. For example,
        // "AB+" sits at index 7 in both blood-group lists.
        alethicity.add("Select");
        alethicity.add("Native American");
        alethicity.add("Asian");
        alethicity.add("African American");
        alethicity.add("Hispanic");
        alethicity.add("Pacific Islander");
        alethicity.add("Caucasian");
        albloodgroup.add("Select");
        albloodgroup.add("O+");
        albloodgroup.add("O-");
        albloodgroup.add("A+");
        albloodgroup.add("A-");
        albloodgroup.add("B+");
        albloodgroup.add("B-");
        albloodgroup.add("AB+");
        albloodgroup.add("AB-");

        alalergist.add("Select");
        alalergist.add("No");
        alalergist.add("Yes");

        altobbaco.add("Select");
        altobbaco.add("No");
        altobbaco.add("Yes");

        al_tobbacoschedule.add("Select");
        al_tobbacoschedule.add("Daily");
        al_tobbacoschedule.add("Weekly");
        al_tobbacoschedule.add("Monthly");
        al_tobbacoschedule.add("Yearly");

        al_drinkalcohol.add("Select");
        al_drinkalcohol.add("No");
        al_drinkalcohol.add("Yes");

        al_alcoholschedule.add("Select");
        al_alcoholschedule.add("Daily");
        al_alcoholschedule.add("Weekly");
        al_alcoholschedule.add("Monthly");
        al_alcoholschedule.add("Yearly");

        al_druguse.add("Select");
        al_druguse.add("No");
        al_druguse.add("Yes");

        al_drugduration.add("Select");
        al_drugduration.add("Daily");
        al_drugduration.add("Weekly");
        al_drugduration.add("Monthly");
        al_drugduration.add("Yearly");

        // One adapter per spinner. Once laid out, each spinner reports its first position, 0, to
        // the listener attached below, so every answer field starts as "Select".
        CustomListAdapter customListAdapter = new CustomListAdapter(getActivity(), alethicity);
        spEthnicity.setAdapter(customListAdapter);

        CustomListAdapter customListAdapter1 = new CustomListAdapter(getActivity(), albloodgroup);
        spBloodg.setAdapter(customListAdapter1);

        CustomListAdapter customListAdapter2 = new CustomListAdapter(getActivity(), alalergist);
        spAllergic.setAdapter(customListAdapter2);

        CustomListAdapter customListAdapter3 = new CustomListAdapter(getActivity(), altobbaco);
        spTobaccoProduct.setAdapter(customListAdapter3);

        CustomListAdapter customListAdapter4 = new CustomListAdapter(getActivity(), al_tobbacoschedule);
        spUseProduct.setAdapter(customListAdapter4);

        CustomListAdapter customListAdapter5 = new CustomListAdapter(getActivity(), al_drinkalcohol);
        spDrinkAlcohal.setAdapter(customListAdapter5);

        CustomListAdapter customListAdapter6 = new CustomListAdapter(getActivity(), al_alcoholschedule);
        spDrink.setAdapter(customListAdapter6);

        CustomListAdapter customListAdapter7 = new CustomListAdapter(getActivity(), al_druguse);
        spUseDrugs.setAdapter(customListAdapter7);

        CustomListAdapter customListAdapter8 = new CustomListAdapter(getActivity(), al_drugduration);
        spDrugsSchedule.setAdapter(customListAdapter8);

        // Ethnicity only records its text. The stored value is what Next sends as the ethnicity
        // extra.
        spEthnicity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2,
                                       final long arg3) {
                Ethnicity = spEthnicity.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });
        spBloodg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2,
                                       final long arg3) {
                Bloodgroup = spBloodg.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });
        // The allergy answer controls the allergy-list box. Select hides it, No shows it filled
        // with "N/A" and disabled, and Yes enables it for typing.
        spAllergic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2,
                                       final long arg3) {
                Allergic = spAllergic.getSelectedItem().toString();
                if (arg2 == 0) {
                    liAllegeria.setVisibility(View.GONE);
                    cvAllergiesList.setVisibility(View.GONE);
                }
                if (arg2 == 1) {
                    liAllegeria.setVisibility(View.VISIBLE);
                    cvAllergiesList.setVisibility(View.VISIBLE);
                    etAllergiesList.setText("N/A");
                    etAllergiesList.setEnabled(false);
                }
                // Yes only enables the box and leaves its current text, so an "N/A" from an
                // earlier No stays there until the user edits it.
                if (arg2 == 2) {
                    liAllegeria.setVisibility(View.VISIBLE);
                    cvAllergiesList.setVisibility(View.VISIBLE);
                    etAllergiesList.setEnabled(true);
                }
            }
            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });

        // The tobacco answer controls the product picker row and the frequency row, swapping each
        // between its real control and a placeholder label.
        spTobaccoProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2,
                                       final long arg3) {
                Tobaccoproduct = spTobaccoProduct.getSelectedItem().toString();
                // Select hides both rows but leaves earlier product choices and their flags in
                // place.
                if (arg2 == 0) {
                    liSelectTobacco.setVisibility(View.GONE);
                    liUseProduct.setVisibility(View.GONE);
                }
                if (arg2 == 1) {
                    // No wipes the product choices and their flags, so a later Yes starts from an
                    // empty picker.
                    selectedList.clear();
                    for (int i = 0; i < tobacolist.size(); i++) {
                        tobacolist.get(i).setSelected(false);
                    }
                    tvSelectTobacco.setText("");
                    spUseProduct.setSelection(0);
                    // The field is set directly because setSelection(0) does not call the listener
                    // when the spinner is already at position 0.
                    Usetobaccoproduct = "Select";
                    liSelectTobacco.setVisibility(View.VISIBLE);
                    tvSelectTobacco.setVisibility(View.GONE);
                    liUseProduct.setVisibility(View.VISIBLE);
                    spUseProduct.setVisibility(View.GONE);
                    tvTobacco.setVisibility(View.VISIBLE);
                    cvTobacco.setVisibility(View.VISIBLE);
                    tv_use_tobbacoproduct.setVisibility(View.VISIBLE);
                    tvTobacco.setEnabled(false);
                }
                // Yes reveals the picker label and the frequency spinner and hides the
                // placeholders. It does not bring back choices that an earlier No cleared.
                if (arg2 == 2) {
                    liSelectTobacco.setVisibility(View.VISIBLE);
                    liUseProduct.setVisibility(View.VISIBLE);
                    spUseProduct.setVisibility(View.VISIBLE);
                    tvTobacco.setVisibility(View.GONE);
                    tvSelectTobacco.setVisibility(View.VISIBLE);
                    tv_use_tobbacoproduct.setVisibility(View.GONE);
                    tvSelectTobacco.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });
        // Records the tobacco frequency text. Next turns a remaining "Select" into an empty string
        // before sending it as TOBACCO_DURATION.
        spUseProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2,
                                       final long arg3) {
                Usetobaccoproduct = spUseProduct.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });
        // The alcohol answer controls the frequency row; Select hides it entirely.
        spDrinkAlcohal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2,
                                       final long arg3) {
                Drinkalcohal = spDrinkAlcohal.getSelectedItem().toString();
                if (arg2 == 0) {
                    liDrink.setVisibility(View.GONE);
                }
                // "No" resets and hides the frequency spinner and shows a disabled "N/A" label.
                // "Yes" shows the spinner and clears the label.
                if (arg2 == 1) {
                    spDrink.setSelection(0);
                    // Set directly for the same reason as the tobacco frequency: a spinner already
                    // at 0 gives no callback.
                    Drink = "Select";
                    liDrink.setVisibility(View.VISIBLE);
                    spDrink.setVisibility(View.GONE);
                    tvAlcohalUse.setVisibility(View.VISIBLE);
                    tvAlcohalUse.setText("N/A");
                    tvAlcohalUse.setEnabled(false);
                }
                if (arg2 == 2) {
                    liDrink.setVisibility(View.VISIBLE);
                    spDrink.setVisibility(View.VISIBLE);
                    tvAlcohalUse.setEnabled(true);
                    tvAlcohalUse.setText("");
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });
        // Records the alcohol frequency text, which is sent as ALCOHOL_DURATION.
        spDrink.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2,
                                       final long arg3) {
                Drink = spDrink.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });
        // Records the drug frequency text, which is sent as DRUG_DURATION after any "Select" is
        // blanked.
        spDrugsSchedule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2,
                                       final long arg3) {
                drugschedule = spDrugsSchedule.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });
        // The drug answer controls the drug picker row and the drug frequency row, in the same way
        // the tobacco answer does.
        spUseDrugs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2,
                                       final long arg3) {
                usedrug = spUseDrugs.getSelectedItem().toString();
                // Select hides both drug rows without clearing earlier choices.
                if (arg2 == 0) {
                    liSelectDrug.setVisibility(View.GONE);
                    liDrugsSchedule.setVisibility(View.GONE);
                }
                // "No" clears the picked drugs, resets the schedule, hides both and shows "N/A"
                // placeholders. "Yes" shows them and clears the placeholder text.
                if (arg2 == 1) {
                    getdruglist.clear();
                    for (int i = 0; i < druglist.size(); i++) {
                        druglist.get(i).setSelected(false);
                    }
                    tvSelectDrug.setText("");
                    spDrugsSchedule.setSelection(0);
                    // Set directly because resetting a spinner that is already at 0 produces no
                    // listener call.
                    drugschedule = "Select";
                    liSelectDrug.setVisibility(View.VISIBLE);
                    liDrugsSchedule.setVisibility(View.VISIBLE);
                    spDrugsSchedule.setVisibility(View.GONE);
                    tvDrugUse.setVisibility(View.VISIBLE);
                    tvDrugUse.setText("N/A");
                    tvSelectDrug.setVisibility(View.GONE);
                    tv_drug_product.setVisibility(View.VISIBLE);
                }
                if (arg2 == 2) {
                    liSelectDrug.setVisibility(View.VISIBLE);
                    liDrugsSchedule.setVisibility(View.VISIBLE);
                    spDrugsSchedule.setVisibility(View.VISIBLE);
                    tv_drug_product.setVisibility(View.GONE);
                    tvDrugUse.setVisibility(View.GONE);
                    tvSelectDrug.setVisibility(View.VISIBLE);
                    tvDrugUse.setText("");
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> arg0) {
            }
        });
        // The lookup lists are filled before the request is sent, so the response handler can
        // always map server strings to indexes.
        addAllArraylistData();
        getmedicalData();
    }

    /**
     * Fills the lookup lists used by the select* helpers. Each keeps the same entries in the same
     * order as the adapter list of its spinner, which is what lets an index found here be applied
     * to that spinner.
     */
    private void addAllArraylistData()
    {
        lst_tobbaco.add("Select");
        lst_tobbaco.add("No");
        lst_tobbaco.add("Yes");

        druguse.add("Select");
        druguse.add("No");
        druguse.add("Yes");

        lst_alergy.add("Select");
        lst_alergy.add("No");
        lst_alergy.add("Yes");

        lst_alcohol.add("Select");
        lst_alcohol.add("No");
        lst_alcohol.add("Yes");

        lst_tobbacoduration.add("Select");
        lst_tobbacoduration.add("Daily");
        lst_tobbacoduration.add("Weekly");
        lst_tobbacoduration.add("Monthly");
        lst_tobbacoduration.add("Yearly");

        lst_alcoholduration.add("Select");
        lst_alcoholduration.add("Daily");
        lst_alcoholduration.add("Weekly");
        lst_alcoholduration.add("Monthly");
        lst_alcoholduration.add("Yearly");

        lst_drugduration.add("Select");
        lst_drugduration.add("Daily");
        lst_drugduration.add("Weekly");
        lst_drugduration.add("Monthly");
        lst_drugduration.add("Yearly");

        lst_ethicity.add("Select");
        lst_ethicity.add("Native American");
        lst_ethicity.add("Asian");
        lst_ethicity.add("African American");
        lst_ethicity.add("Hispanic");
        lst_ethicity.add("Pacific Islander");
        lst_ethicity.add("Caucasian");
        String[] blood_group = {"Select", "O+", "O-", "A+", "A-", "B+", "B-", "AB+", "AB-"};

        lst_bloodgroup.add("Select");
        lst_bloodgroup.add("O+");
        lst_bloodgroup.add("O-");
        lst_bloodgroup.add("A+");
        lst_bloodgroup.add("A-");
        lst_bloodgroup.add("B+");
        lst_bloodgroup.add("B-");
        lst_bloodgroup.add("AB+");
        lst_bloodgroup.add("AB-");

    }

    /**
     * Fetches the saved record for the signed-in patient and replays it into the form. With no
     * connection it shows a snackbar and sends nothing. The progress dialog shown here is hidden
     * in both onResponse and onFailure.
     */
    private void getmedicalData() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject params = new JSONObject();
            try {
                // The "" + prefixes turn the stored patient id and access token into strings
                // before they are put in the request.
                params.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                params.put("access_token", "" + MySharedPreferences.getMySharedPreferences().getAccessToken());
                params.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                params.put("role", "Patient");

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The org.json object is serialised and re-parsed into a Gson JsonObject, the type
            // that getmedicaldata takes.
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(params.toString());
            Call<Medicaldata> call = RetrofitRestClient_Encryption.getInstance().getmedicaldata(jsonObject);
            // A null call ends the method with nothing enqueued.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<Medicaldata>() {
                @Override
                public void onResponse(Call<Medicaldata> call, Response<Medicaldata> response) {
                    hideProgressDialog();
                    // An HTTP success still needs code 200 in the body for the form to be filled.
                    // Code 999 forces a logout, and any other body code changes nothing on screen.
                    if (response.isSuccessful()) {
                        Medicaldata finalmedical = response.body();
                        Objects.requireNonNull(finalmedical);
                        if (finalmedical.getCode() == 200) {
                            // Text fields and raw flags are set first. The spinners are then
                            // driven by setSelection so that their listeners show the right
                            // sections.
                            setUserData(finalmedical.getData());
                            // Anything other than Y, with case ignored, selects No. For example,
                            // "y" picks Yes, while "N" or an empty string picks No.
                            if(finalmedical.getData().getDrug().equalsIgnoreCase("Y"))
                            {
                                selectadruguse(druguse,"Yes");
                            }
                            else
                            {
                                selectadruguse(druguse,"No");
                            }
                            if(finalmedical.getData().getAlcohol().equalsIgnoreCase("Y"))
                            {
                                selectalcohaluse(lst_alcohol,"Yes");
                            }
                            else
                            {
                                selectalcohaluse(lst_alcohol,"No");
                            }
                            if(finalmedical.getData().getAlergy().equalsIgnoreCase("Y"))
                            {
                                selectalleryUse(lst_alergy,"Yes");
                            }
                            else
                            {
                                selectalleryUse(lst_alergy,"No");
                            }
                            if(finalmedical.getData().getTobacco().equalsIgnoreCase("Y"))
                            {
                                selectTobaccoUse(lst_tobbaco,"Yes");
                            }
                            else
                            {
                                selectTobaccoUse(lst_tobbaco,"No");
                            }

                            // Builds a comma-joined label that keeps a trailing comma; for
                            // example, Cigars and Dip give "Cigars,Dip,". Dialog submits, by
                            // contrast, trim the last comma.
                            String data = "";
                            tobaccoselectedList.clear();
                            // A server name is flagged in tobacolist only when it equals one of
                            // the fixed names, ignoring case. Every server name is still added to
                            // selectedList and to the label, whether or not it matched.
                            GettobbacoList.addAll(finalmedical.getData().getTobaccoProduct());
                            if(GettobbacoList.size()>0)
                            {
                                for(int i=0;i<GettobbacoList.size();i++)
                                {
                                    for(int j=0;j<tobacolist.size();j++)
                                    {
                                        if(tobacolist.get(j).getName().equalsIgnoreCase(GettobbacoList.get(i).getName()))
                                        {
                                            tobacolist.get(j).setSelected(true);
                                        }
                                    }
                                }
                            }
                            for (int i=0;i<GettobbacoList.size();i++) {
                                selectedList.add(GettobbacoList.get(i).getName());
                                data = (data + GettobbacoList.get(i).getName() + ",");
                            }
                            tvSelectTobacco.setText(data);

                            // The same matching and labelling for drugs, which feeds druglist
                            // flags, getdruglist and tvSelectDrug.
                            String name="";
                            drugselectedList.clear();
                            GetDrugList.addAll(finalmedical.getData().getDrugProduct());
                            if(GetDrugList.size()>0)
                            {
                                for(int i=0;i<GetDrugList.size();i++)
                                {
                                    for(int j=0;j<druglist.size();j++)
                                    {
                                        if(druglist.get(j).getName().equalsIgnoreCase(GetDrugList.get(i).getName()))
                                        {
                                            druglist.get(j).setSelected(true);
                                        }
                                    }
                                }
                            }
                            for (int i=0;i<GetDrugList.size();i++) {
                                getdruglist.add(GetDrugList.get(i).getName());
                                name = (name + GetDrugList.get(i).getName() + ",");
                            }
                            tvSelectDrug.setText(name);

                            // Each history row is copied field by field into a new
                            // MedicalHistoryData for the MEDICAL_LIST extra.
                            for (int i = 0; i < finalmedical.getData().getMedicalHistory().size(); i++) {
                                MedicalHistoryData medicalHistoryData=new MedicalHistoryData();
                                medicalHistoryData.setHistoryType(finalmedical.getData().getMedicalHistory().get(i).getHistoryType());
                                medicalHistoryData.setDiseasType(finalmedical.getData().getMedicalHistory().get(i).getDiseasType());
                                medicalHistoryData.setDiseasDate(finalmedical.getData().getMedicalHistory().get(i).getDiseasDate());
                                medicalHistoryData.setAffectedBodyPart(finalmedical.getData().getMedicalHistory().get(i).getAffectedBodyPart());
                                medicalHistoryData.setNote(finalmedical.getData().getMedicalHistory().get(i).getNote());
                                medicaldatalist.add(medicalHistoryData);
                            }
                            // Frequencies, ethnicity and blood group are matched exactly, with
                            // case significant. A value missing from the lookup list leaves that
                            // spinner on its current item.
                            selecttobacoschedule(lst_tobbacoduration,finalmedical.getData().getTobaccoDuration());
                            selectalcohalschedule(lst_alcoholduration,finalmedical.getData().getAlcoholDuration());
                            selectadrugSchedule(lst_drugduration,finalmedical.getData().getDrugDuration());
                            selectethicity(lst_ethicity,finalmedical.getData().getEthnicity());
                            selectbloodgroup(lst_bloodgroup,finalmedical.getData().getBlood_group());
                        }
                        else if (Objects.requireNonNull(finalmedical).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                    } else {
                        // A non-2xx HTTP reply shows the HTTP status message as a snackbar.
                        showSnackBar(getActivity(), response.message());
                    }
                }
                @Override
                public void onFailure(Call<Medicaldata> call, Throwable t) {
                    // Hides the progress dialog before reporting, so a failed call does not leave
                    // it on screen.
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Finds the server blood group in the lookup list by exact match and selects that index; for
     * example, "O-" gives index 2. It also copies the shown text into Bloodgroup at once instead
     * of waiting for the listener. With no match, both the spinner and the field stay unchanged.
     */
    private void selectbloodgroup(List<String> lst_bloodgroup, String bloodgroup) {
        for(int i=0;i<lst_bloodgroup.size();i++) {
            if (lst_bloodgroup.get(i).equals(bloodgroup)) {
                spBloodg.setSelection(i);
                Bloodgroup = spBloodg.getSelectedItem().toString();
                break;
            }
        }
    }

    /**
     * Same lookup for ethnicity; for example, "Asian" gives index 2. It writes Ethnicity
     * immediately, and with no match nothing changes.
     */
    private void selectethicity(List<String> lst_ethicity, String ethnicity1) {
        for(int i=0;i<lst_ethicity.size();i++) {
            if (lst_ethicity.get(i).equals(ethnicity1)) {
                spEthnicity.setSelection(i);
                Ethnicity = spEthnicity.getSelectedItem().toString();
                break;
            }
        }
    }

    /**
     * The yes/no helpers only move the spinner; that spinner's listener then sets the field and
     * the section visibility. "Yes" maps to index 2 and "No" to index 1.
     */
    private void selectalcohaluse(List<String> lst_alcohol, String alcohol) {
        for(int i=0;i<lst_alcohol.size();i++) {
            if (lst_alcohol.get(i).equals(alcohol)) {
                spDrinkAlcohal.setSelection(i);
                break;
            }
        }
    }

    /**
     * Moves the allergy spinner, so its listener decides whether the allergy box is shown and
     * enabled.
     */
    private void selectalleryUse(List<String> lst_alergy, String s) {
        for(int i=0;i<lst_alergy.size();i++) {
            if (lst_alergy.get(i).equals(s)) {
                spAllergic.setSelection(i);
                break;
            }
        }
    }

    /**
     * Moves the tobacco spinner. A No match runs that listener's No branch, which resets the
     * product choices and the frequency.
     */
    private void selectTobaccoUse(List<String> lst_tobbaco, String alcohol) {
        for(int i=0;i<lst_tobbaco.size();i++) {
            if (lst_tobbaco.get(i).equals(alcohol)) {
                spTobaccoProduct.setSelection(i);
                break;
            }
        }
    }

    /**
     * Moves the drug-use spinner, whose listener then shows or resets the drug rows.
     */
    private void selectadruguse(List<String> druguse1,String druguse) {
        for(int i=0;i<druguse1.size();i++) {
            if (druguse1.get(i).equals(druguse)) {
                spUseDrugs.setSelection(i);
                break;
            }
        }
    }

    /**
     * Only the index found here in the duration lookup list drives the spinner, so the lookup and
     * adapter lists must keep Select, Daily, Weekly, Monthly, Yearly in the same order. A server value that matches no entry leaves the spinner
     * where it was.
     */
    private void selecttobacoschedule(List<String> lst_tobbacoduration, String tobaccoDuration) {
        for(int i=0;i<lst_tobbacoduration.size();i++) {
            if (lst_tobbacoduration.get(i).equals(tobaccoDuration)) {
                spUseProduct.setSelection(i);
                break;
            }
        }
    }
    /**
     * Same exact-match lookup as the tobacco frequency, applied to the drug frequency spinner.
     */
    private void selectadrugSchedule(List<String> lst_drugduration, String drugDuration) {
        for(int i=0;i<lst_drugduration.size();i++) {
            if (lst_drugduration.get(i).equals(drugDuration)) {
                spDrugsSchedule.setSelection(i);
                break;
            }
        }
    }

    /**
     * Same exact-match lookup, applied to the alcohol frequency spinner.
     */
    private void selectalcohalschedule(List<String> alcohols, String alcoholDuration) {
        for(int i=0;i<alcohols.size();i++) {
            if (alcohols.get(i).equals(alcoholDuration)) {
                spDrink.setSelection(i);
                break;
            }
        }
    }

    /**
     * Copies text fields and raw server flags; onResponse sets the yes/no and frequency spinners
     * separately. The tobacco label set here holds the list's toString text and is replaced by the
     * comma list built later in onResponse.
     */
    private void setUserData(Medicaldata.Data data) {
        etAddress.setText(data.getAddress());
        tvSelectTobacco.setText(data.getTobaccoProduct().toString());
        strAllergyuse=data.getAlergy();
        etAllergiesList.setText(data.getAllergyName());
        strTobaccoUse=data.getTobacco();
        familyflag=data.getMedicalfamily();
        persionalflag=data.getPersonal_history();
        surgeryflag=data.getMedicalsurgery();
        strTobaccoSchedule=data.getTobaccoDuration();
        strAlcohaluse=data.getAlcohol();
        strAlcohalSchedule=data.getAlcoholDuration();
        strDrugUse=data.getDrug();
        strDrugSchedule=data.getDrugDuration();
        etInsurance.setText(data.getInsuranceCarrier());
        etInsurancePlan.setText(data.getPlanType());
        etIdentification.setText(data.getMemberId());
        remark=data.getRemark();
    }

    /**
     * Maps the failure type to a message: timeout, network error, authenticator error, or a
     * generic message for anything else. An exception raised while showing the message is caught
     * and ignored.
     */
    public void getMethodFailure(Throwable t) {
        try {
            if (t instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (t instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (t instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Handles the four clicks bound by ButterKnife. Back closes the screen, Next validates and
     * launches MedicalDetailActivity, and the two product labels open their pickers.
     */
    @OnClick({R.id.iv_back_arrow, R.id.btn_next,R.id.tv_select_tobacco,R.id.tv_select_drug})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_arrow:
                finish();
                break;
            case R.id.btn_next:
                // Nothing is sent unless validation passes. Passing validation means every yes/no
                // spinner is past "Select", so its field holds a listener-set value.
                if (validation()) {
                    String Address = etAddress.getText().toString();
                    String insuranceCarrier = etInsurance.getText().toString();
                    String planType = etInsurancePlan.getText().toString();
                    String memberId = etIdentification.getText().toString();
                    String AllergiesList = etAllergiesList.getText().toString();

                    // Spinner text is turned into Y/N codes in place. On a second Next the fields
                    // already hold Y or N, match neither branch, and pass through unchanged.
                    if(Tobaccoproduct.equalsIgnoreCase("Yes"))
                    {
                        Tobaccoproduct="Y";
                    }
                    else if(Tobaccoproduct.equalsIgnoreCase("No"))
                    {
                        Tobaccoproduct="N";
                    }
                    if(Allergic.equalsIgnoreCase("Yes"))
                    {
                        Allergic="Y";
                    }
                    else if(Allergic.equalsIgnoreCase("No"))
                    {
                        Allergic="N";
                    }

                    if(Drinkalcohal.equalsIgnoreCase("Yes"))
                    {
                        Drinkalcohal="Y";
                    }
                    else if(Drinkalcohal.equalsIgnoreCase("No"))
                    {
                        Drinkalcohal="N";
                    }
                    if(usedrug.equalsIgnoreCase("Yes"))
                    {
                        usedrug="Y";
                    }
                    else if(usedrug.equalsIgnoreCase("No"))
                    {
                        usedrug="N";
                    }

                    // An unset frequency goes out as an empty string. When the answer is No, the
                    // matching listener has already put "Select" there, so it also becomes "".
                    if(Usetobaccoproduct.equalsIgnoreCase("select"))
                    {
                        Usetobaccoproduct="";
                    }
                    if(Drink.equalsIgnoreCase("Select"))
                    {
                        Drink="";
                    }
                    if(drugschedule.equalsIgnoreCase("Select"))
                    {
                        drugschedule="";
                    }
                    // The history list travels inside its own Bundle under MEDICAL_LIST, while the
                    // two product-name lists go directly onto the Intent as Serializable extras.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MEDICAL_LIST", medicaldatalist);
                    Intent intent = new Intent(MedicaPersionalFormActivity.this, MedicalDetailActivity.class);
                    intent.putExtra("ethnicity", Ethnicity);
                    intent.putExtra("SURGERYFLAG", surgeryflag);
                    intent.putExtra("FAMILYFLAG", familyflag);
                    intent.putExtra("PERSONALFLAG", persionalflag);
                    intent.putExtra("ADDRESS", Address);
                    intent.putExtra("REMARK", remark);
                    intent.putExtra("INSURANCE_CARRER", insuranceCarrier);
                    intent.putExtra("INSURANCE_PLAN", planType);
                    intent.putExtra("INSURANCE_IDENTIFICATION", memberId);
                    intent.putExtra("BLOODGROUP", Bloodgroup);
                    intent.putExtra("ALERGIC", Allergic);
                    intent.putExtra("ALERGIC_DATA", AllergiesList);
                    intent.putExtra("USE_TOBBACO", Tobaccoproduct);
                    intent.putExtra("TOBBACO_DURATION", Usetobaccoproduct);
                    intent.putExtra("USE_ALCOHOL", Drinkalcohal);
                    intent.putExtra("ALCOHOL_DURATION", Drink);
                    intent.putExtra("USE_DRUG", usedrug);
                    intent.putExtra("DRUG_DURATION", drugschedule);
                    intent.putExtra("DRUGLIST", getdruglist);
                    intent.putExtra("TOBACCO_LIST",selectedList);
                    intent.putExtra("MEDICAL_LIST", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_select_drug:
                openDrugsDialog();
                break;
            case R.id.tv_select_tobacco:
                openTobacoDialog();
                break;
        }
    }
    /**
     * Drops the final character, the trailing comma left by the join loops; for example,
     * "Chew,Vape," becomes "Chew,Vape". Callers pass only non-empty strings, since substring on an
     * empty string throws StringIndexOutOfBoundsException.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }
    /**
     * Opens the shared dialog as the tobacco picker, replacing whatever the drug picker last set
     * on it.
     */
    private void openTobacoDialog() {
        commonListDialog.txtTitle.setText("Select Tobacco");
            // The adapter is given tobacolist itself, so the flags on those same objects are what
            // Submit reads back.
            dialogListAdapter = new DialogListAdapter(tobacolist, MedicaPersionalFormActivity.this.getApplicationContext(),null);
            commonListDialog.rvDailogList.setLayoutManager(new LinearLayoutManager(this));
            commonListDialog.rvDailogList.setAdapter(dialogListAdapter);
        // Cancel only dismisses the dialog; the flags on tobacolist are left as they are.
        commonListDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonListDialog.dismiss();
            }
        });

            // Submit rebuilds selectedList from the flags. With nothing flagged it shows a toast
            // and keeps the dialog open, and selectedList is already empty by then.
            commonListDialog.btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> test = new ArrayList<String>();
                    selectedList.clear();
                    for (int i=0;i<tobacolist.size();i++)
                    {
                        if (tobacolist.get(i).isSelected()) {
                            isselected = true;
                            test.add(String.valueOf(tobacolist.get(i).getName()));
                            selectedList.add(tobacolist.get(i).getName());
                        }
                    }
                    if (test.size() != 0) {
                        // Joins the flagged names with commas and trims the last comma; for
                        // example, Cigars and Vape give "Cigars,Vape". The label turns black once
                        // it holds a choice.
                        StringBuilder data = new StringBuilder();
                        {
                            for (int i = 0; i < tobacolist.size(); i++) {
                                if (tobacolist.get(i).isSelected()) {
                                    data.append(tobacolist.get(i).getName());
                                    data.append(",");
                                }
                            }
                            String put = String.valueOf(data);
                            tvSelectTobacco.setTextColor(getResources().getColor(R.color.black));
                            tvSelectTobacco.setText(removeLastChar(put));
                            commonListDialog.dismiss();
                        }
                    } else {
                        Toast.makeText(MedicaPersionalFormActivity.this,"Please select Tobacco Product",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        commonListDialog.show();

    }
    /**
     * Opens the shared dialog as the drug picker. It mirrors the tobacco picker, but works on
     * druglist, getdruglist and tvSelectDrug.
     */
    public void openDrugsDialog() {
        commonListDialog.txtTitle.setText("Select Drugs");
            dialogListAdapter = new DialogListAdapter(druglist, this,null);
            commonListDialog.rvDailogList.setLayoutManager(new LinearLayoutManager(this));
            commonListDialog.rvDailogList.setAdapter(dialogListAdapter);

        commonListDialog.btnCancel.setOnClickListener(view -> {
            commonListDialog.dismiss();
        });

        // Submit rebuilds getdruglist from the druglist flags. With none flagged it warns the user
        // and leaves the dialog open with getdruglist emptied.
        commonListDialog.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> test=new ArrayList<>();
                getdruglist.clear();
                for (int i=0;i<druglist.size();i++)
                {
                    if (druglist.get(i).isSelected()) {
                        isselected = true;
                        test.add(String.valueOf(druglist.get(i).getName()));
                        getdruglist.add(druglist.get(i).getName());
                    }
                }
                if (test.size() != 0) {
                    // Same comma join and trim as the tobacco picker; for example, Heroin and
                    // Cocaine give "Heroin,Cocaine".
                    StringBuilder data = new StringBuilder();
                    {
                        for (int i=0;i<druglist.size();i++)
                        {
                            if (druglist.get(i).isSelected()) {
                                data.append(druglist.get(i).getName());
                                data.append(",");
                            }
                        }
                        String put = String.valueOf(data);
                        tvSelectDrug.setTextColor(getResources().getColor(R.color.black));
                        tvSelectDrug.setText(removeLastChar(put));
                        commonListDialog.dismiss();
                    }
                } else {
                    Toast.makeText(MedicaPersionalFormActivity.this,"Please select Drug Product",Toast.LENGTH_SHORT).show();
                }

            }
        });

        commonListDialog.show();
    }
    /**
     * Checks the answers in screen order and stops at the first gap, showing its message. Index 0
     * is "Select" in every spinner, so a position below 1 means unanswered.
     */
    private boolean validation() {
        if (spEthnicity.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select_ethnicity));
            return false;
        }

        if (TextUtils.isEmpty(AppUtils.getText(etAddress))) {
            showSnackBar(getActivity(), getString(R.string.please_enter_address));
            return false;
        }

        if (spAllergic.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select_allergic));
            return false;
        }

        // With allergy answered Yes, index 2, the allergy box must hold some text.
        if (spAllergic.getSelectedItemPosition() == 2) {
            if (TextUtils.isEmpty(AppUtils.getText(etAllergiesList))) {
                showSnackBar(getActivity(), getString(R.string.please_enter_allergies));
                return false;
            }
        }

        if (spTobaccoProduct.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.plese_select_tobacco));
            return false;
        }

        // With tobacco answered Yes, the product label must be non-empty and a frequency must be
        // chosen. A No answer skips both checks.
        if (spTobaccoProduct.getSelectedItemPosition() == 2) {
            if (TextUtils.isEmpty(AppUtils.getText(tvSelectTobacco))) {
                showSnackBar(getActivity(), getString(R.string.please_choose_tobaco_product));
                return false;
            }
            if (spUseProduct.getSelectedItemPosition() < 1) {
                showSnackBar(getActivity(), getString(R.string.please_select));
                return false;
            }
        }
        if (spDrinkAlcohal.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.plese_select_Drink_alcohal));
            return false;
        }
        // With alcohol answered Yes, only a frequency is required, since there is no product
        // picker for alcohol.
        if (spDrinkAlcohal.getSelectedItemPosition() == 2) {
            if (spDrink.getSelectedItemPosition() < 1) {
                showSnackBar(getActivity(), getString(R.string.please_select_how_often_do_you_drink));
                return false;
            }
        }
        if (spUseDrugs.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select_drug));
            return false;
        }
        // With drugs answered Yes, both a product choice and a frequency are required, as for
        // tobacco.
        if (spUseDrugs.getSelectedItemPosition() == 2) {
            if (TextUtils.isEmpty(AppUtils.getText(tvSelectDrug))) {
                showSnackBar(getActivity(), getString(R.string.please_choose_drug));
                return false;
            }
            if (spDrugsSchedule.getSelectedItemPosition() < 1) {
                showSnackBar(getActivity(), getString(R.string.please_select));
                return false;
            }
        }

        return true;
    }

}
