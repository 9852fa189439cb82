/*
 * Collects the medical-history step of a patient form and posts it, along with values handed over
 * in the starting Intent, to a remote form endpoint. onCreate reads those extras, builds four
 * tickable lists, wires spinners that show or hide sections, and links the surgery-count field to
 * a RecyclerView of per-surgery rows. Three picker methods share one CommonListDialog: the user
 * ticks entries, and a comma-joined summary is written into a text view. On submit, validation
 * gates FormApi. FormApi gathers the ticked entries and row inputs into Gson arrays, embeds them
 * as strings in a JSONObject and sends it with Retrofit. A success code clears the task and opens
 * the dashboard.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.DateAdapter;
import com.vellevo.adaptor.DialogListAdapter;
import com.vellevo.adaptor.SurgeryReasonAdapter;
import com.vellevo.adaptor.SurgerypartAdapter;
import com.vellevo.dialog.CommonListDialog;
import com.vellevo.model.Commonlistmodal;
import com.vellevo.model.Drug;
import com.vellevo.model.FormResponce;
import com.vellevo.model.Medical;
import com.vellevo.model.MenuItem;
import com.vellevo.model.Pain;
import com.vellevo.model.Surgery;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all form state in fields. The Commonlistmodal lists carry the user's ticks between dialog
 * openings and are read again by FormApi when the form is sent.
 */
public class MedicalFormActivity extends BaseActivity {
    private static final String TAG = MedicalFormActivity.class.getSimpleName();
    @BindView(R.id.tv_pain_today)
    AppCompatTextView tvPainToday;
    @BindView(R.id.tv_family_history)
    AppCompatTextView tvFamilyHistory;
    @BindView(R.id.li_family_history)
    LinearLayout liFamilyHistory;
    @BindView(R.id.tv_no_familyhistory)
    AppCompatTextView tv_no_familyhistory;
    @BindView(R.id.tv_no_persionalhistory)
    AppCompatTextView tv_no_persionalhistory;
    @BindView(R.id.tv_personal_history)
    AppCompatTextView tvPersonalHistory;
    @BindView(R.id.li_personal_history)
    LinearLayout liPersonalHistory;
    @BindView(R.id.sp_family_history)
    AppCompatSpinner spFamilyHistory;
    @BindView(R.id.sp_had_surgen)
    AppCompatSpinner spHadSurgen;
    @BindView(R.id.sp_personal_history)
    AppCompatSpinner spPersonalHistory;
    @BindView(R.id.sp_pain_level)
    AppCompatSpinner spPainLevel;
    @BindView(R.id.li_had_surgen)
    LinearLayout liHadSurgen;
    @BindView(R.id.li_no_surgery)
    LinearLayout li_no_surgery;
    @BindView(R.id.et_surgeries)
    EditText etSurgeries;
    /**
     * Created once in onCreate and reused by all three pickers. Each opening replaces its title,
     * adapter and button listeners, so only the listeners from the most recent opening are live.
     */
    CommonListDialog commonListDialog;
    DialogListAdapter dialogListAdapter;
    /**
     * Body-part entries whose tick flags are cleared when the surgery spinner is set to No.
     */
    List<Commonlistmodal> surguryList;
    Commonlistmodal surgurylistModal;
    /**
     * Body parts for the pain picker. At submit, each ticked entry becomes one Pain carrying the
     * shared painlevel.
     */
    List<Commonlistmodal> painList;
    Commonlistmodal painlistModal;
    RecyclerView recyclerView;
    RecyclerView date_recyclerView;
    /**
     * This is the same view as rvSurgery and is looked up again in onCreate. FormApi reads the
     * surgery rows from its child views.
     */
    RecyclerView rv_surgery;
    RecyclerView rv_surgery_reason;
    /**
     * Emptied, together with surgeryreasonlist, on every change to the surgery-count field.
     */
    List<MenuItem> datelist;
    /**
     * Holds 0..n-1, where n is the number typed into etSurgeries. Its size sets how many surgery
     * rows the adapter shows and how many rows FormApi reads.
     */
    List<Integer> surgerylist;
    List<MenuItem> surgeryreasonlist;

    DateAdapter dateAdapter;
    SurgerypartAdapter surgerypartAdapter;
    SurgeryReasonAdapter surgeryReasonAdapter;
    @BindView(R.id.iv_back_arrow)
    AppCompatImageView ivBackArrow;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * Scratch list. It is reassigned to a fresh ArrayList before each of the four seed lists is
     * built, so the seed lists do not share name storage.
     */
    ArrayList<String> list;
    List<Commonlistmodal> familyHistoryList;
    Commonlistmodal familylistModal;
    List<Commonlistmodal> personalHistoryList;
    Commonlistmodal personallistModal;
    @BindView(R.id.et_remark)
    AppCompatEditText et_remark;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Set to true by any dialog submit that finds at least one ticked entry.
     */
    boolean isselected = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    AppCompatTextView txtTitle;
    @BindView(R.id.layout)
    LinearLayout layout;
    ArrayList<Surgery> al_surgry = new ArrayList<>();
    /**
     * Rebuilt from painList on each FormApi call and serialised as the pain_history array.
     */
    ArrayList<Pain> painlist = new ArrayList<>();


    @BindView(R.id.cv_surgeries)
    CardView cvSurgeries;
    @BindView(R.id.rv_surgery)
    RecyclerView rvSurgery;
    @BindView(R.id.rv_surgery_reason)
    RecyclerView rvSurgeryReason;
    @BindView(R.id.li_surgry_reason)
    LinearLayout liSurgryReason;
    @BindView(R.id.recycle_item)
    RecyclerView recycleItem;
    @BindView(R.id.li_surgry_part)
    LinearLayout liSurgryPart;


    /**
     * These values are filled from Intent extras in onCreate and passed through into the payload
     * unchanged. Any extra that is absent leaves its field null.
     */
    String Ethnicity;
    String Address;
    String Insurance;
    String Insurance_Plan;
    String Identification;
    String BloodGroup;
    String Allergic;
    String Allergiclist;
    String Tobacco;
    String Tobaccoproduct;
    String Usetobaccoproduct;
    String Drinkalcohal;
    String alcohol_duration;
    String usedrug;
    String drug_duration;

    String drugschedule;
    /**
     * Text of the selected pain-level item, "0" through "10". Every Pain built at submit gets this
     * same score.
     */
    String painlevel;

    String[] drugs = {"Select", "Yes", "No"};
    String[] drungs_schedule = {"Select", "daily", "weekly", "monthly", "yearly"};
    /**
     * For this array and the next two, the spinner listeners and validation work by position: 0 is
     * Select, 1 is No, 2 is Yes.
     */
    String[] family_history = {"Select", "No", "Yes"};
    String[] personal_history = {"Select", "No", "Yes"};
    String[] had_surgen = {"Select", "No", "Yes"};

    String[] surgen_part = {"Select", "head", "neck", "upper back", "mid back", "lower back", "hips", "left leg", "right leg",
            "left knee", "right knee", "left foot", "right foot", "left arm", "right arm", "left hand",
            "right hand", "organs"};

    /**
     * Each item's index equals its value, so the position and the score match.
     */
    String[] painLevel = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    /**
     * Replaced in onCreate by the TOBACCO_LIST extra. It is sent as its toString text, not as a
     * JSON array.
     */
    public ArrayList<String> tobaccoselectedList = new ArrayList<String>();
    /**
     * Replaced by the DRUGLIST extra and later sent as its string form.
     */
    public List<Drug> drugarraylist = new ArrayList<>();
    public ArrayList<String> drugselectedList = new ArrayList<String>();
    /**
     * Master history list for the payload. It collects Family, Personal and Surgical entries in
     * that order and is cleared at the start of each FormApi call.
     */
    public ArrayList<Medical> Medicalhistorylist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_form);
        // Must run before any bound view is touched, such as txtTitle on the next line.
        ButterKnife.bind(this);
        txtTitle.setText("Medical Form");
        commonListDialog = new CommonListDialog(MedicalFormActivity.this);
        recyclerView = findViewById(R.id.rv_dialog_list);
        date_recyclerView = findViewById(R.id.recycle_item);
        rv_surgery = findViewById(R.id.rv_surgery);
        rv_surgery_reason = findViewById(R.id.rv_surgery_reason);

        datelist = new ArrayList<>();
        surgerylist = new ArrayList<>();
        surgeryreasonlist = new ArrayList<>();
        // The extra keys must match the ones the sending screen uses. A mismatched key simply
        // gives null here.
        if (getIntent() != null) {
            Ethnicity = getIntent().getStringExtra("ethnicity");
            Address = getIntent().getStringExtra("ADDRESS");
            Insurance = getIntent().getStringExtra("INSURANCE_CARRER");
            Insurance_Plan = getIntent().getStringExtra("INSURANCE_PLAN");
            Identification = getIntent().getStringExtra("INSURANCE_IDENTIFICATION");
            BloodGroup = getIntent().getStringExtra("BLOODGROUP");
            Allergic = getIntent().getStringExtra("ALERGIC");
            Allergiclist = getIntent().getStringExtra("ALERGIC_DATA");
            Tobacco = getIntent().getStringExtra("USE_TOBBACO");
            Usetobaccoproduct = getIntent().getStringExtra("TOBBACO_DURATION");
            Drinkalcohal = getIntent().getStringExtra("USE_ALCOHOL");
            alcohol_duration = getIntent().getStringExtra("ALCOHOL_DURATION");
            usedrug = getIntent().getStringExtra("USE_DRUG");
            drug_duration = getIntent().getStringExtra("DRUG_DURATION");
            // Unchecked casts of Serializable extras. If an extra is missing, the field ends up
            // null.
            tobaccoselectedList = (ArrayList<String>) getIntent().getSerializableExtra("TOBACCO_LIST");

            drugarraylist = (List<Drug>) getIntent().getSerializableExtra("DRUGLIST");
        }


        familyHistoryList = new ArrayList<>();
        list = new ArrayList<>();
        list.add("Heart Disease");
        list.add("Heart Attacks");
        list.add("Diabetes");
        list.add("Cancer");
        list.add("High Blood Pressure");
        list.add("Kidney Disease");
        list.add("Lung Disease");
        list.add("Strokes");
        list.add("Alzheimer’s/Dementia");
        list.add("Genetic Birth Disorder");
        list.add("Osteoporosis");

        // Each name is wrapped in a Commonlistmodal so the dialog adapter has a per-entry selected
        // flag to show and change.
        for (int i = 0; i < list.size(); i++) {
            familylistModal = new Commonlistmodal();
            familylistModal.setName(list.get(i));
            familyHistoryList.add(familylistModal);

        }

        // The personal list uses its own objects with the same names, so ticks in the family
        // dialog never change personal ticks.
        personalHistoryList = new ArrayList<>();
        list = new ArrayList<>();
        list.add("Heart Disease");
        list.add("Heart Attacks");
        list.add("Diabetes");
        list.add("Cancer");
        list.add("High Blood Pressure");
        list.add("Kidney Disease");
        list.add("Lung Disease");
        list.add("Strokes");
        list.add("Alzheimer’s/Dementia");
        list.add("Genetic Birth Disorder");
        list.add("Osteoporosis");

        for (int i = 0; i < list.size(); i++) {
            personallistModal = new Commonlistmodal();
            personallistModal.setName(list.get(i));
            personalHistoryList.add(personallistModal);

        }

        // The surgery and pain lists are also built from separate objects, even though they use
        // identical names.
        surguryList = new ArrayList<>();
        list = new ArrayList<>();
        list.add("head");
        list.add("neck");
        list.add("upper back");
        list.add("mid back");
        list.add("lower back");
        list.add("hips");
        list.add("left leg");
        list.add("right leg");
        list.add("left knee");
        list.add("right knee");
        list.add("left arm");
        list.add("right arm");
        list.add("left hand");
        list.add("right hand");
        list.add("organs");

        for (int i = 0; i < list.size(); i++) {
            surgurylistModal = new Commonlistmodal();
            surgurylistModal.setName(list.get(i));
            surguryList.add(surgurylistModal);

        }

        painList = new ArrayList<>();
        list = new ArrayList<>();
        list.add("head");
        list.add("neck");
        list.add("upper back");
        list.add("mid back");
        list.add("lower back");
        list.add("hips");
        list.add("left leg");
        list.add("right leg");
        list.add("left knee");
        list.add("right knee");
        list.add("left arm");
        list.add("right arm");
        list.add("left hand");
        list.add("right hand");
        list.add("organs");

        for (int i = 0; i < list.size(); i++) {
            painlistModal = new Commonlistmodal();
            painlistModal.setName(list.get(i));
            painList.add(painlistModal);

        }

        // The four spinners each get a simple ArrayAdapter over their fixed string array. Position
        // meanings come from the array order above.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, family_history);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spFamilyHistory.setAdapter(dataAdapter);


        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, personal_history);

        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spPersonalHistory.setAdapter(dataAdapter1);


        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, had_surgen);

        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spHadSurgen.setAdapter(dataAdapter2);

        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, painLevel);

        dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spPainLevel.setAdapter(dataAdapter3);


        // Spinner also reports its initial selection, so painlevel normally starts as "0" before
        // the user touches it.
        spPainLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                painlevel = spPainLevel.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // At position 0 only the section is hidden. At No, the section shows the "no history"
        // text, the summary is cleared and every family entry is unticked, so FormApi sends no
        // Family rows and a later Yes starts empty. At Yes, the tappable summary is shown.
        spFamilyHistory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                if (i == 0) {

                    liFamilyHistory.setVisibility(View.GONE);

                } else if (i == 1) {
                    liFamilyHistory.setVisibility(View.VISIBLE);
                    tvFamilyHistory.setVisibility(View.GONE);
                    tv_no_familyhistory.setVisibility(View.VISIBLE);
                    tvFamilyHistory.setText("");
                    for (int j = 0; j < familyHistoryList.size(); j++) {

                        if (familyHistoryList.get(j).isSelected()) {
                            familyHistoryList.get(j).setSelected(false);
                        }
                    }

                } else {
                    liFamilyHistory.setVisibility(View.VISIBLE);
                    tvFamilyHistory.setVisibility(View.VISIBLE);
                    tv_no_familyhistory.setVisibility(View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });


        // Same position rules as the family spinner, applied to the personal-history views and
        // personalHistoryList.
        spPersonalHistory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                if (i == 0) {

                    liPersonalHistory.setVisibility(View.GONE);

                } else if (i == 1) {
                    liPersonalHistory.setVisibility(View.VISIBLE);
                    tv_no_persionalhistory.setVisibility(View.VISIBLE);
                    tvPersonalHistory.setVisibility(View.GONE);
                    tvPersonalHistory.setText("");
                    for (int j = 0; j < personalHistoryList.size(); j++) {

                        if (personalHistoryList.get(j).isSelected()) {
                            personalHistoryList.get(j).setSelected(false);
                        }
                    }

                } else {
                    liPersonalHistory.setVisibility(View.VISIBLE);
                    tvPersonalHistory.setVisibility(View.VISIBLE);
                    tv_no_persionalhistory.setVisibility(View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });
        // Position 0 hides only liHadSurgen and leaves the other surgery views as they were. No
        // hides the surgery views and unticks surguryList. Yes shows the views and enables the
        // count field.
        spHadSurgen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String surgery = spHadSurgen.getSelectedItem().toString();


                if (i == 0) {

                    liHadSurgen.setVisibility(View.GONE);

                } else if (i == 1) {
                    liHadSurgen.setVisibility(View.GONE);
                    li_no_surgery.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                    liSurgryPart.setVisibility(View.GONE);
                    liSurgryReason.setVisibility(View.GONE);
                    // Clearing the count fires the TextWatcher with empty text, which empties
                    // surgerylist. FormApi then adds no Surgical entries.
                    etSurgeries.setText("");
                    etSurgeries.setEnabled(false);
                    for (int j = 0; j < surguryList.size(); j++) {

                        if (surguryList.get(j).isSelected()) {
                            surguryList.get(j).setSelected(false);
                        }
                    }

                } else {
                    liHadSurgen.setVisibility(View.VISIBLE);
                    li_no_surgery.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                    cvSurgeries.setVisibility(View.VISIBLE);
                    liSurgryPart.setVisibility(View.VISIBLE);
                    liSurgryReason.setVisibility(View.VISIBLE);
                    etSurgeries.setEnabled(true);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });

        // Rebuilds the surgery rows each time the count text changes. The previous rows are always
        // discarded first.
        etSurgeries.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etSurgeries != null) {

                    datelist.clear();
                    surgerylist.clear();
                    surgeryreasonlist.clear();

                    if (!etSurgeries.getText().toString().isEmpty()) {

                        // Parses the full field text. For example, typing "3" gives [0, 1, 2] and
                        // three rows; typing a further "1" makes "31" and 31 rows; deleting
                        // everything leaves zero rows.
                        int counter = Integer.parseInt(etSurgeries.getText().toString());
                        for (int i = 0; i < counter; i++) {
                            surgerylist.add(i);
                        }
                    }
                    // The adapter was given this same surgerylist object when it was built. After
                    // the in-place rebuild, this call makes it redraw.
                    surgerypartAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });


        // Built after the watcher is attached, but within onCreate and before any user input, so
        // surgerypartAdapter is set when the watcher first uses it.
        surgerypartAdapter = new SurgerypartAdapter(surgerylist, getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv_surgery.setLayoutManager(mLayoutManager);
        rv_surgery.setItemAnimator(new DefaultItemAnimator());
        rv_surgery.setAdapter(surgerypartAdapter);


    }

    /**
     * Drops the final character. Callers use it to strip the trailing comma: "Diabetes,Cancer,"
     * becomes "Diabetes,Cancer". They only call it after finding at least one ticked entry, so the
     * string is never empty here.
     */
    private static String removeLastChar(String str) {
        return str.substring(0, str.length() - 1);
    }


    /**
     * Opens the shared dialog over familyHistoryList. A new adapter is built on each opening, so
     * current tick flags are shown again. Cancel only dismisses and leaves the summary text as it
     * was.
     */
    public void openFamilyHistoryDialog() {
        commonListDialog.txtTitle.setText("Select Family History");
        dialogListAdapter = new DialogListAdapter(familyHistoryList, this, null);
        commonListDialog.rvDailogList.setLayoutManager(new LinearLayoutManager(this));
        commonListDialog.rvDailogList.setAdapter(dialogListAdapter);

        commonListDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonListDialog.dismiss();

            }
        });

        // Submit keeps the dialog open with a toast when nothing is ticked. Otherwise it writes
        // the summary and closes the dialog.
        commonListDialog.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This pass only counts the ticked names. The summary string is built in a second
                // pass over the same list.
                ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i < familyHistoryList.size(); i++) {

                    if (familyHistoryList.get(i).isSelected()) {
                        isselected = true;
                        list.add(String.valueOf(familyHistoryList.get(i).getName()));
                    }
                }


                if (list.size() == 0) {
                    Toast.makeText(MedicalFormActivity.this, "Please select family history", Toast.LENGTH_SHORT).show();

                } else {

                    // Joins the ticked names with commas and no spaces, in list order. Ticking
                    // Cancer and Diabetes gives "Diabetes,Cancer".
                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < familyHistoryList.size(); i++) {
                        if (familyHistoryList.get(i).isSelected()) {
                            stringBuilder.append(familyHistoryList.get(i).getName());
                            stringBuilder.append(",");
                        }
                    }
                    String strComma = String.valueOf(stringBuilder);
                    tvFamilyHistory.setTextColor(getResources().getColor(R.color.black));
                    tvFamilyHistory.setText(removeLastChar(strComma));
                    commonListDialog.dismiss();
                }

            }
        });
        commonListDialog.show();
    }


    /**
     * Same flow as the family picker, but over personalHistoryList, writing into
     * tvPersonalHistory.
     */
    public void openPersonalHistoryDialog() {
        commonListDialog.txtTitle.setText("Select Personal History");
        dialogListAdapter = new DialogListAdapter(personalHistoryList, this, null);
        commonListDialog.rvDailogList.setLayoutManager(new LinearLayoutManager(this));
        commonListDialog.rvDailogList.setAdapter(dialogListAdapter);

        commonListDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonListDialog.dismiss();

            }
        });

        commonListDialog.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i < personalHistoryList.size(); i++) {

                    if (personalHistoryList.get(i).isSelected()) {
                        isselected = true;
                        list.add(String.valueOf(personalHistoryList.get(i).getName()));
                    }
                }


                if (list.size() == 0) {
                    Toast.makeText(MedicalFormActivity.this, "Please select personal history", Toast.LENGTH_SHORT).show();

                } else {

                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < personalHistoryList.size(); i++) {
                        if (personalHistoryList.get(i).isSelected()) {
                            stringBuilder.append(personalHistoryList.get(i).getName());
                            stringBuilder.append(",");
                        }
                    }
                    String strComma = String.valueOf(stringBuilder);
                    tvPersonalHistory.setTextColor(getResources().getColor(R.color.black));
                    tvPersonalHistory.setText(removeLastChar(strComma));
                    commonListDialog.dismiss();
                }

            }
        });
        commonListDialog.show();
    }


    /**
     * Same flow over painList, writing into tvPainToday. The ticks left here are what FormApi
     * turns into Pain entries.
     */
    public void openPainDialog() {
        commonListDialog.txtTitle.setText("Select Pain");
        dialogListAdapter = new DialogListAdapter(painList, this, null);
        commonListDialog.rvDailogList.setLayoutManager(new LinearLayoutManager(this));
        commonListDialog.rvDailogList.setAdapter(dialogListAdapter);

        commonListDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonListDialog.dismiss();

            }
        });

        commonListDialog.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> list = new ArrayList<String>();

                for (int i = 0; i < painList.size(); i++) {

                    if (painList.get(i).isSelected()) {
                        isselected = true;
                        list.add(String.valueOf(painList.get(i).getName()));
                    }
                }


                if (list.size() == 0) {
                    Toast.makeText(MedicalFormActivity.this, "Please select pain", Toast.LENGTH_SHORT).show();

                } else {

                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < painList.size(); i++) {
                        if (painList.get(i).isSelected()) {
                            stringBuilder.append(painList.get(i).getName());
                            stringBuilder.append(",");
                        }
                    }
                    String strComma = String.valueOf(stringBuilder);
                    tvPainToday.setTextColor(getResources().getColor(R.color.black));
                    tvPainToday.setText(removeLastChar(strComma));
                    commonListDialog.dismiss();
                }

            }
        });
        commonListDialog.show();
    }


    /**
     * Maps a failed call's Throwable to a snackbar message. Instanceof checks run in order, and
     * anything unmatched gets the generic message. Exceptions raised while showing the message are
     * caught and dropped.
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
        } catch (Exception e) {
        }
    }


    /**
     * ButterKnife routes taps on the listed ids here, and the switch dispatches on the tapped
     * view's id.
     */
    @OnClick({R.id.tv_family_history, R.id.tv_personal_history, R.id.tv_pain_today, R.id.iv_back_arrow, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_family_history:
                openFamilyHistoryDialog();
                break;
            case R.id.tv_pain_today:
                openPainDialog();
                break;
            case R.id.tv_personal_history:
                openPersonalHistoryDialog();
                break;
            case R.id.ivBackArrow:
                finish();
                break;
            case R.id.btn_submit:
                // FormApi runs only after every validation check passes. Validation itself shows
                // the snackbar for the first failed check.
                if (validation()) {
                    FormApi();
                }
                break;

        }

    }

    private boolean validation() {

        // Each spinner is checked in turn. A spinner at position 0 fails, and position 2 ("Yes")
        // fails when its summary text is empty. When no check fails, return true is reached.
        if (spFamilyHistory.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select_history_of_family));
            return false;
        } else if (spFamilyHistory.getSelectedItemPosition() == 2) {
            if (TextUtils.isEmpty(AppUtils.getText(tvFamilyHistory))) {
                showSnackBar(getActivity(), getString(R.string.please_choose_family_history));
                return false;
            }
        }
        if (spPersonalHistory.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.plese_select_personal_history));
            return false;
        } else if (spPersonalHistory.getSelectedItemPosition() == 2) {
            if (TextUtils.isEmpty(AppUtils.getText(tvPersonalHistory))) {
                showSnackBar(getActivity(), getString(R.string.please_choose_personal_history));
                return false;
            }
        }
        // Only a choice is required here. The surgery count and the contents of each row are not
        // checked before sending.
        if (spHadSurgen.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), "Please select have you ever had");
            return false;
        }
        return true;
    }

    /**
     * Builds and sends the payload. With no connection, only a snackbar is shown and no request is
     * made.
     */
    private void FormApi() {
        if (AppUtils.isConnectedToInternet(MedicalFormActivity.this)) {

            // The progress dialog is hidden again in the catch block and in both callbacks.
            showProgressDialog(getActivity());

            JSONObject jsonObject = new JSONObject();
            try {

                // Clearing first stops a repeated submit from sending the previous attempt's
                // entries twice.
                Medicalhistorylist.clear();
                painlist.clear();
                // Each ticked family entry becomes a Medical row typed "Family". The next loop
                // does the same for personal entries, typed "Personal".
                for (int i = 0; i < familyHistoryList.size(); i++) {
                    if (familyHistoryList.get(i).isSelected()) {
                        Medical medical = new Medical();
                        medical.setDiseas_type(familyHistoryList.get(i).getName());
                        medical.setHistory_type("Family");
                        Medicalhistorylist.add(medical);
                    }
                }

                for (int i = 0; i < personalHistoryList.size(); i++) {
                    if (personalHistoryList.get(i).isSelected()) {
                        Medical personal = new Medical();
                        personal.setDiseas_type(personalHistoryList.get(i).getName());
                        personal.setHistory_type("Personal");
                        Medicalhistorylist.add(personal);
                    }
                }

                // All ticked parts share one score. With head and neck ticked and level "6",
                // pain_history holds two entries, each scored "6".
                for (int i = 0; i < painList.size(); i++) {
                    if (painList.get(i).isSelected()) {
                        Pain pain = new Pain();
                        pain.setPain_id(painList.get(i).getName());
                        pain.setPain_score(painlevel);
                        painlist.add(pain);
                    }
                }

                // Row i is read from the i-th attached child view of rv_surgery, so each row must
                // be laid out as a child in order. Each row gives one Surgical entry with date,
                // body part, reason note and an empty disease type.
                for (int i = 0; i < surgerylist.size(); i++) {

                    View view = rv_surgery.getChildAt(i);
                    EditText et_reason = view.findViewById(R.id.et_surgery_reason);
                    TextView tv_date = view.findViewById(R.id.tv_surgeri_date);
                    Spinner et_sp = view.findViewById(R.id.sp_surgery_part);

                    String reason = et_reason.getText().toString();

                    Medical medical = new Medical();
                    medical.setDiseas_date(tv_date.getText().toString());
                    medical.setAffected_body_part(et_sp.getSelectedItem().toString());
                    medical.setNote(reason);
                    medical.setHistory_type("Surgical");
                    medical.setDiseas_type("");
                    Medicalhistorylist.add(medical);

                }

                //Creating GSON Object
                Gson gsonObj = new GsonBuilder().create();
                //Creating Json Element
                JsonElement surgery_history = gsonObj.toJsonTree(painlist);
                // getAsJsonArray works because a List serialises to a JSON array.
                JsonArray surgery_historyArray = surgery_history.getAsJsonArray();

                /***************master list **********************/
                JsonElement master_history = gsonObj.toJsonTree(Medicalhistorylist);
                // This array holds every Family, Personal and Surgical entry built above.
                JsonArray master_historyArray = master_history.getAsJsonArray();

                // The role is fixed to "Doctor". The user id comes from shared preferences and is
                // turned into a String by appending "".
                jsonObject.put("role", "Doctor");
                jsonObject.put("user_id", MySharedPreferences.getMySharedPreferences().getPatientID() + "");
                // Intent-sourced Strings may be null. JSONObject.put with a null value removes the
                // key, so such fields are left out of the payload instead of being sent as null.
                jsonObject.put("insurance_carrier", Insurance);
                jsonObject.put("plan_type", Insurance_Plan);
                jsonObject.put("member_id", Identification);
                // These keys are always sent as empty strings.
                jsonObject.put("start_date", "");
                jsonObject.put("end_date", "");
                jsonObject.put("allergy_name", Allergiclist);
                jsonObject.put("tobacco", Tobacco);
                jsonObject.put("remark", AppUtils.getText(et_remark));
                // Appending "" sends the list's toString text, for example "[a, b]". If the extra
                // was absent, the field is null and the text sent is "null".
                jsonObject.put("tobacco_product", tobaccoselectedList + "");
                jsonObject.put("tobacco_duration", Usetobaccoproduct);
                jsonObject.put("alcohol", Drinkalcohal);
                jsonObject.put("alcohol_duration", alcohol_duration);
                jsonObject.put("drug", usedrug);
                jsonObject.put("drug_product", drugarraylist + "");
                jsonObject.put("drug_duration", drug_duration);
                jsonObject.put("history_type", "");
                jsonObject.put("diseas_type", "");
                jsonObject.put("diseas_date", "");
                jsonObject.put("affected_body_part", "");
                jsonObject.put("note", "");
                // Both arrays are put as strings, so the server receives JSON text inside string
                // fields, such as "[{...}]", not nested arrays.
                jsonObject.put("pain_history", surgery_historyArray + "");

                jsonObject.put("history", master_historyArray + "");
                // The access token is read from shared preferences when the form is sent, not when
                // the screen opens.
                jsonObject.put("user_access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("ethnicity", Ethnicity);
                jsonObject.put("allergyflag", Allergic);
                jsonObject.put("blood_group", BloodGroup);
                jsonObject.put("address", Address);


            } catch (Exception e) {
                // If building the payload fails, nothing is sent and the user is told.
                e.printStackTrace();
                hideProgressDialog();
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
                return;
            }

            // getFormApi takes a Gson JsonObject, so the org.json text is parsed again into one.
            JsonObject jsonObjectParser = (JsonObject) new JsonParser().parse(jsonObject.toString());
            Call<FormResponce> FormCall = RetrofitRestClient_Encryption.getInstance().getFormApi(jsonObjectParser);
            // If no Call is returned, the method ends here and no request is made.
            if (FormCall == null)
                return;

            // enqueue runs the request asynchronously, and Retrofit on Android delivers the
            // callbacks on the main thread.
            FormCall.enqueue(new Callback<FormResponce>() {
                @Override
                public void onResponse(Call<FormResponce> call, Response<FormResponce> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        FormResponce formResponce = response.body();
                        // A body code of 200 shows the server message, starts the dashboard with
                        // NEW_TASK and CLEAR_TASK so the earlier form screens leave the back
                        // stack, and finishes this screen.
                        if (formResponce.getCode().equals(200)) {
                            Toast.makeText(MedicalFormActivity.this, formResponce.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), DashBoardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else if (formResponce.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }else {
                            showSnackBar(getActivity(), formResponce.getMessage());
                        }

                    } else {
                        // For a non-2xx HTTP status, the response's message text is shown.
                        showSnackBar(getActivity(), response.message());

                    }

                }

                @Override
                public void onFailure(Call<FormResponce> call, Throwable t) {
                    // A transport failure hides the progress dialog and passes the Throwable to
                    // getMethodFailure for a matching message.
                    hideProgressDialog();
                    getMethodFailure(t);

                }
            });
        } else {
            // Shown when there is no connection, in which case no payload is built.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }

    }
}
