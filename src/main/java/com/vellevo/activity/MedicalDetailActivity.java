/*
 * Collects the last medical-history answers and posts the whole form to the server. It pre-fills
 * them from values and saved history records passed in the launching Intent. onCreate reads the
 * extras, builds the option lists and spinners, installs listeners, then presets the three Yes/No
 * spinners and ticks pre-filled history items. The pickers, the surgery-count field and the pain
 * spinner write into shared fields: selection flags on the option lists, familymedicallist,
 * persionalmedicallst, painlist, surgerylist and painlevel. The submit click runs validation and
 * then FormApi, which reads those fields and the on-screen surgery rows into one JSON request.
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.DateAdapter;
import com.vellevo.adaptor.DialogListAdapter;
import com.vellevo.adaptor.SurgeryReasonAdapter;
import com.vellevo.adaptor.SurgerylistAdapter;
import com.vellevo.adaptor.SurgerypartAdapter;
import com.vellevo.dialog.CommonListDialog;
import com.vellevo.model.Commonlistmodal;
import com.vellevo.model.Drug;
import com.vellevo.model.FormResponce;
import com.vellevo.model.Medical;
import com.vellevo.model.MedicalHistoryData;
import com.vellevo.model.MenuItem;
import com.vellevo.model.Pain;
import com.vellevo.model.Surgery;
import com.vellevo.model.SurgicalModel;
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
 * Helpers called here without a qualifier, such as getActivity, showSnackBar, showProgressDialog,
 * hideProgressDialog and logout, are inherited from BaseActivity or its ancestors.
 */
public class MedicalDetailActivity extends BaseActivity {

    private static final String TAG = "MedicalFormActivity";

    @BindView(R.id.txtTitle)
    AppCompatTextView txtTitle;
    @BindView(R.id.ivBackArrow)
    AppCompatImageView ivBackArrow;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_family_history)
    AppCompatTextView tvFamilyHistory;
    @BindView(R.id.tv_no_familyhistory)
    AppCompatTextView tv_no_familyhistory;
    @BindView(R.id.tv_no_persionalhistory)
    AppCompatTextView tv_no_persionalhistory;
    @BindView(R.id.tv_personal_history)
    AppCompatTextView tvPersonalHistory;
    @BindView(R.id.sp_pain_level)
    AppCompatSpinner spPainLevel;
    @BindView(R.id.tv_pain_today)
    AppCompatTextView tvPainToday;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sp_family_history)
    AppCompatSpinner spFamilyHistory;
    @BindView(R.id.sp_personal_history)
    AppCompatSpinner spPersonalHistory;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.li_family_history)
    LinearLayout liFamilyHistory;
    @BindView(R.id.li_personal_history)
    LinearLayout liPersonalHistory;
    @BindView(R.id.sp_had_surgen)
    AppCompatSpinner spHadSurgen;
    @BindView(R.id.cv_surgeries)
    CardView cvSurgeries;
    @BindView(R.id.et_surgeries)
    EditText etSurgeries;
    @BindView(R.id.li_surgry_part)
    LinearLayout liSurgryPart;
    @BindView(R.id.li_surgry_reason)
    LinearLayout liSurgryReason;
    @BindView(R.id.li_had_surgen)
    LinearLayout liHadSurgen;
    @BindView(R.id.li_no_surgery)
    LinearLayout li_no_surgery;
    @BindView(R.id.et_remark)
    AppCompatEditText et_remark;
    @BindView(R.id.recycle_item)
    RecyclerView recycleItem;
    @BindView(R.id.rv_surgery)
    RecyclerView rvSurgery;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.rv_surgery_reason)
    RecyclerView rvSurgeryReason;

    /**
     * Disease names of pre-filled Family and Personal records; onCreate uses them only to tick
     * matching picker items and then clears them.
     */
    ArrayList<String> fetchfamilylist = new ArrayList<>();
    ArrayList<String> fetchpersonallist = new ArrayList<>();

    /**
     * Looked up by the same recycle_item id as the bound recycleItem, so both fields point at one
     * view.
     */
    RecyclerView date_recyclerView;
    List<MenuItem> datelist;
    DateAdapter dateAdapter;
    ArrayList<Surgery> al_surgry = new ArrayList<>();

    /**
     * Values handed over by the launching Intent; remark only pre-fills et_remark, and the rest
     * are sent unchanged by FormApi.
     */
    String Ethnicity, remark, Insurance, Identification, BloodGroup;
    /**
     * Flags that preset the three Yes/No spinners: "Y" in any case selects Yes, and any other
     * value selects No. They must be non-null, because onCreate calls equalsIgnoreCase on them.
     */
    String familyflag, personalflag, surgeryflag;
    /**
     * This line and the next hold the allergy, tobacco, alcohol and drug answers from earlier
     * screens, which FormApi passes through to the request without change.
     */
    String Allergic, Allergiclist, Tobacco, Usetobaccoproduct, Drinkalcohal, alcohol_duration;
    String usedrug, drug_duration;

    /**
     * Labels for the three Yes/No spinners. The listeners, validation and FormApi go by position
     * (0 Select, 1 No, 2 Yes), so the order must stay as it is and must match lst_family,
     * lst_personal and lst_surgical.
     */
    String[] family_history = {"Select", "No", "Yes"};
    String[] personal_history = {"Select", "No", "Yes"};
    String[] had_surgen = {"Select", "No", "Yes"};
    /**
     * Pain levels 0 to 10. The chosen label string, not its position, becomes the score on every
     * Pain sent.
     */
    String[] painLevel = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    /**
     * painlevel holds the label last picked in spPainLevel.
     */
    String painlevel, Tobaccoproduct, drugschedule;
    /**
     * Option lists behind the family, personal and pain pickers. The selected flag on each
     * Commonlistmodal is the picker state, and it carries over between openings of the dialog.
     */
    List<Commonlistmodal> familyHistoryList;
    List<MenuItem> surgeryreasonlist;
    List<Commonlistmodal> surguryList;
    List<Commonlistmodal> painList;
    /**
     * Only the size matters. It holds 0..n-1 for the number typed in etSurgeries, which sets how
     * many surgery rows the adapters show and FormApi reads.
     */
    List<Integer> surgerylist;
    List<Commonlistmodal> personalHistoryList;
    CommonListDialog commonListDialog;
    Commonlistmodal familylistModal;
    /**
     * Scratch list, replaced before each option list is built in onCreate.
     */
    ArrayList<String> list;
    Commonlistmodal surgurylistModal;
    Commonlistmodal painlistModal;
    Commonlistmodal personallistModal;
    RecyclerView recyclerView;
    DialogListAdapter dialogListAdapter;
    SurgerypartAdapter surgerypartAdapter;
    SurgeryReasonAdapter surgeryReasonAdapter;
    /**
     * Same ids as the bound rvSurgery and rvSurgeryReason; the surgery rows are set up and read
     * through rv_surgery.
     */
    RecyclerView rv_surgery;
    RecyclerView rv_surgery_reason;

    boolean isselected = false;
    /**
     * Replaced in onCreate by the TOBACCO_LIST and DRUGLIST extras, then sent as their toString
     * text.
     */
    public ArrayList<String> tobaccoselectedList = new ArrayList<>();
    public List<Drug> drugarraylist = new ArrayList<>();

    public ArrayList<String> drugselectedList = new ArrayList<>();
    /**
     * Pain areas ticked in the pain picker; FormApi sets the score on each before serializing.
     */
    ArrayList<Pain> painlist = new ArrayList<>();
    /**
     * History entries for the request; FormApi clears and rebuilds it on each submit.
     */
    public ArrayList<Medical> Medicalhistorylist = new ArrayList<>();
    /**
     * Saved records from the MEDICAL_LIST bundle. They pre-fill the form, and FormApi resends them
     * when the spinner is on Yes but no new picker choice was made.
     */
    ArrayList<MedicalHistoryData> lst_medicalhistory = new ArrayList<>();

    /**
     * Pre-fill text for the family and personal TextViews, each entry followed by ", ".
     */
    StringBuilder sb_family = new StringBuilder();
    StringBuilder sb_personal = new StringBuilder();
    /**
     * Copies of the spinner labels, searched by the select helpers to turn "Yes" or "No" into a
     * position.
     */
    List<String> lst_family = new ArrayList<>();
    List<String> lst_personal = new ArrayList<>();
    List<String> lst_surgical = new ArrayList<>();

    StringBuilder sb_DiseasDate = new StringBuilder();
    StringBuilder sb_AffectedPart = new StringBuilder();
    StringBuilder sb_Note = new StringBuilder();
    StringBuilder sb_PainCount = new StringBuilder();
    /**
     * One model per saved Surgical record, handed to SurgerylistAdapter in onCreate.
     */
    ArrayList<SurgicalModel> surgicalModelArrayList = new ArrayList<>();
    /**
     * Number of saved Surgical records, written into etSurgeries after the pre-fill loop.
     */
    public int count = 0;
    /**
     * From the ADDRESS extra, sent as address.
     */
    String Address;


    /**
     * Setup runs in a fixed order: bind views, read extras, build option lists and spinner
     * adapters, add listeners, then pre-fill. This order ensures the lists and the text watcher
     * exist before the pre-fill changes spinner selections and the surgery count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_form);
        ButterKnife.bind(this);
        txtTitle.setText("Medical Form");

        // One dialog instance is shared by the family, personal and pain pickers; each open method
        // swaps in its own title, adapter and button listeners.
        commonListDialog = new CommonListDialog(this);
        recyclerView = findViewById(R.id.rv_dialog_list);
        date_recyclerView = findViewById(R.id.recycle_item);
        rv_surgery = findViewById(R.id.rv_surgery);
        rv_surgery_reason = findViewById(R.id.rv_surgery_reason);
        datelist = new ArrayList<>();
        surgerylist = new ArrayList<>();
        surgeryreasonlist = new ArrayList<>();

        if (getIntent() != null) {
            Ethnicity = getIntent().getStringExtra("ethnicity");
            Address = getIntent().getStringExtra("ADDRESS");
            remark = getIntent().getStringExtra("REMARK");
            Insurance = getIntent().getStringExtra("INSURANCE_CARRER");
            Insurance_Plan = getIntent().getStringExtra("INSURANCE_PLAN");
            Identification = getIntent().getStringExtra("INSURANCE_IDENTIFICATION");
            BloodGroup = getIntent().getStringExtra("BLOODGROUP");
            surgeryflag = getIntent().getStringExtra("SURGERYFLAG");
            familyflag = getIntent().getStringExtra("FAMILYFLAG");
            personalflag = getIntent().getStringExtra("PERSONALFLAG");
            Allergic = getIntent().getStringExtra("ALERGIC");
            Allergiclist = getIntent().getStringExtra("ALERGIC_DATA");
            Tobacco = getIntent().getStringExtra("USE_TOBBACO");
            Usetobaccoproduct = getIntent().getStringExtra("TOBBACO_DURATION");
            Drinkalcohal = getIntent().getStringExtra("USE_ALCOHOL");
            alcohol_duration = getIntent().getStringExtra("ALCOHOL_DURATION");
            usedrug = getIntent().getStringExtra("USE_DRUG");
            drug_duration = getIntent().getStringExtra("DRUG_DURATION");
            // The MEDICAL_LIST bundle extra is required, because its MEDICAL_LIST entry is read
            // without a null check and lst_medicalhistory is iterated later.
            Bundle bundle = getIntent().getBundleExtra("MEDICAL_LIST");
            // Unchecked casts: the extras must have been put as an ArrayList of String and a List
            // of Drug.
            tobaccoselectedList = (ArrayList<String>) getIntent().getSerializableExtra("TOBACCO_LIST");
            drugarraylist = (List<Drug>) getIntent().getSerializableExtra("DRUGLIST");
            lst_medicalhistory = (ArrayList<MedicalHistoryData>) bundle.getSerializable("MEDICAL_LIST");

            // Only pre-fills the field; FormApi sends whatever et_remark holds at submit time.
            et_remark.setText(remark);

        }

        lst_family.add("Select");
        lst_family.add("No");
        lst_family.add("Yes");

        lst_personal.add("Select");
        lst_personal.add("No");
        lst_personal.add("Yes");

        lst_surgical.add("Select");
        lst_surgical.add("No");
        lst_surgical.add("Yes");

        // The family and personal pickers offer the same eleven names, but as separate
        // Commonlistmodal objects, so ticking one list never ticks the other.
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

        for (int i = 0; i < list.size(); i++) {
            familylistModal = new Commonlistmodal();
            familylistModal.setName(list.get(i));
            familyHistoryList.add(familylistModal);
        }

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


        // Fifteen body parts for surguryList; its flags are reset when the surgery spinner turns
        // to No.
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

        // The same body parts as separate objects for the pain picker, so pain ticks stay apart
        // from surguryList.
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


        // Each spinner gets its own ArrayAdapter over the label arrays above, so spinner positions
        // match the array indexes.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, family_history);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFamilyHistory.setAdapter(adapter);

        ArrayAdapter<String> adapter_one = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, personal_history);
        adapter_one.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPersonalHistory.setAdapter(adapter_one);

        ArrayAdapter<String> adapter_two = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, had_surgen);
        adapter_two.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spHadSurgen.setAdapter(adapter_two);

        ArrayAdapter<String> adapter_three = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, painLevel);
        adapter_three.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPainLevel.setAdapter(adapter_three);

        // Keeps painlevel in step with the spinner; FormApi copies it into every Pain.
        spPainLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This stores the label text rather than the position.
                painlevel = spPainLevel.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Position 0 hides the family section. Position 1 shows the "no history" label and wipes
        // both the text and every tick, so a later switch to Yes starts empty and validation asks
        // for a new pick. Position 2 shows the history text that opens the picker.
        spFamilyHistory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    liFamilyHistory.setVisibility(View.GONE);
                } else if (position == 1) {
                    liFamilyHistory.setVisibility(View.VISIBLE);
                    tvFamilyHistory.setVisibility(View.GONE);
                    tv_no_familyhistory.setVisibility(View.VISIBLE);
                    tvFamilyHistory.setText("");
                    for (int i = 0; i < familyHistoryList.size(); i++) {
                        if (familyHistoryList.get(i).isSelected()) {
                            familyHistoryList.get(i).setSelected(false);
                        }
                    }
                } else {
                    liFamilyHistory.setVisibility(View.VISIBLE);
                    tvFamilyHistory.setVisibility(View.VISIBLE);
                    tv_no_familyhistory.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same three cases as the family spinner, applied to the personal section and
        // personalHistoryList.
        spPersonalHistory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    liPersonalHistory.setVisibility(View.GONE);
                } else if (position == 1) {
                    liPersonalHistory.setVisibility(View.VISIBLE);
                    tv_no_persionalhistory.setVisibility(View.VISIBLE);
                    tvPersonalHistory.setVisibility(View.GONE);
                    tvPersonalHistory.setText("");
                    for (int i = 0; i < personalHistoryList.size(); i++) {
                        if (personalHistoryList.get(i).isSelected()) {
                            personalHistoryList.get(i).setSelected(false);
                        }
                    }
                } else {
                    liPersonalHistory.setVisibility(View.VISIBLE);
                    tvPersonalHistory.setVisibility(View.VISIBLE);
                    tv_no_persionalhistory.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Position 1 hides all surgery inputs and disables etSurgeries. Its setText("") runs the
        // text watcher, which empties surgerylist, so FormApi then reads no surgery rows. Position
        // 2 shows the count field and the part and reason sections again.
        spHadSurgen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    liHadSurgen.setVisibility(View.GONE);
                } else if (position == 1) {
                    liHadSurgen.setVisibility(View.GONE);
                    li_no_surgery.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.GONE);
                    liSurgryPart.setVisibility(View.GONE);
                    liSurgryReason.setVisibility(View.GONE);
                    etSurgeries.setText("");
                    etSurgeries.setEnabled(false);
                    for (int i = 0; i < surguryList.size(); i++) {
                        if (surguryList.get(i).isSelected()) {
                            surguryList.get(i).setSelected(false);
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

                String count = etSurgeries.getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // Rebuilds the surgery rows from the typed count on every change. For "3", surgerylist
        // becomes [0, 1, 2] and a new SurgerypartAdapter shows three rows. When the field is
        // emptied, the list is only cleared and no new adapter is set. The text must be digits,
        // because it goes to Integer.parseInt.
        etSurgeries.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etSurgeries != null) {
                    surgerylist.clear();
                    if (!etSurgeries.getText().toString().isEmpty()) {
                        // One row per surgery count entered by the user
                        int number = Integer.parseInt(etSurgeries.getText().toString());
                        for (int j = 0; j < number; j++) {
                            surgerylist.add(j);
                        }

                        // A fresh adapter and layout manager are set on each change, replacing any
                        // SurgerylistAdapter set by the pre-fill.
                        surgerypartAdapter = new SurgerypartAdapter(surgerylist, getActivity());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        rv_surgery.setLayoutManager(layoutManager);
                        rv_surgery.setItemAnimator(new DefaultItemAnimator());
                        rv_surgery.setAdapter(surgerypartAdapter);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Presets the Yes/No spinners from the flags before the record loop; the loop can still
        // force Personal and Surgical to Yes when matching records exist.
        if (familyflag.equalsIgnoreCase("Y")) {
            selectfamily(lst_family, "Yes");
        } else {
            selectfamily(lst_family, "No");
        }

        if (personalflag.equalsIgnoreCase("Y")) {
            selectpersional(lst_personal, "Yes");
        } else {
            selectpersional(lst_personal, "No");
        }

        if (surgeryflag.equalsIgnoreCase("Y")) {
            select_surgical(lst_surgical, "Yes");
        } else {
            select_surgical(lst_surgical, "No");
        }

        // Walks the saved records once, matching history types case-sensitively against "Family",
        // "Personal" and "Surgical"; other types are ignored. Example: Family/Diabetes and
        // Family/Cancer give the family text "Diabetes, Cancer, " and queue both names for ticking
        // below.
        if (lst_medicalhistory.size() > 0) {
            for (int i = 0; i < lst_medicalhistory.size(); i++) {
                if (lst_medicalhistory.get(i).getHistoryType().equals("Family")) {
                    sb_family.append(lst_medicalhistory.get(i).getDiseasType());
                    sb_family.append(",");
                    sb_family.append(" ");
                    fetchfamilylist.add(lst_medicalhistory.get(i).getDiseasType());
                }

                // Each Personal record forces the personal spinner to Yes, whatever PERSONALFLAG
                // said.
                if (lst_medicalhistory.get(i).getHistoryType().equals("Personal")) {
                    selectpersional(lst_personal, "Yes");
                    sb_personal.append(lst_medicalhistory.get(i).getDiseasType());
                    sb_personal.append(",");
                    sb_personal.append(" ");

                    fetchpersonallist.add(lst_medicalhistory.get(i).getDiseasType());
                }

                // Each Surgical record forces the surgery spinner to Yes, bumps count, and becomes
                // one SurgicalModel carrying its date, body part, note and habit count.
                if (lst_medicalhistory.get(i).getHistoryType().equals("Surgical")) {
                    select_surgical(lst_surgical, "Yes");

                    count++;
                    sb_DiseasDate.append(lst_medicalhistory.get(i).getDiseasDate());
                    sb_DiseasDate.append(",");
                    sb_DiseasDate.append(" ");
                    sb_AffectedPart.append(lst_medicalhistory.get(i).getAffectedBodyPart());
                    sb_AffectedPart.append(",");
                    sb_AffectedPart.append(" ");
                    sb_Note.append(lst_medicalhistory.get(i).getNote());
                    sb_Note.append(",");
                    sb_Note.append(" ");
                    sb_PainCount.append(lst_medicalhistory.get(i).getPatient_habit_count());
                    sb_PainCount.append(",");
                    sb_PainCount.append(" ");

                    SurgicalModel surgicalModel = new SurgicalModel();
                    surgicalModel.setSurgicalDate(lst_medicalhistory.get(i).getDiseasDate());
                    surgicalModel.setSurgicalBody(lst_medicalhistory.get(i).getAffectedBodyPart());
                    surgicalModel.setSurgicalReson(lst_medicalhistory.get(i).getNote());
                    surgicalModel.setSurgicalPatient(lst_medicalhistory.get(i).getPatient_habit_count());
                    surgicalModelArrayList.add(surgicalModel);
                }

            }

            tvFamilyHistory.setText(sb_family);
            tvPersonalHistory.setText(sb_personal);
            // setText runs the text watcher installed above, which sizes surgerylist to count and
            // sets a SurgerypartAdapter. The next lines replace that with a SurgerylistAdapter
            // that also receives the saved surgeries. Two Surgical records give "2", surgerylist
            // [0, 1] and two rows.
            etSurgeries.setText(count + "");
            SurgerylistAdapter surgerypartAdapter = new SurgerylistAdapter(surgerylist, getActivity(), surgicalModelArrayList);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            rv_surgery.setLayoutManager(layoutManager);
            rv_surgery.setItemAnimator(new DefaultItemAnimator());
            rv_surgery.setAdapter(surgerypartAdapter);


            // Ticks each option whose name equals a saved name, ignoring case. Saved names that
            // are not among the eleven options stay in the text but tick nothing.
            if (fetchfamilylist.size() > 0) {
                for (int i = 0; i < fetchfamilylist.size(); i++) {
                    for (int j = 0; j < familyHistoryList.size(); j++) {
                        if (familyHistoryList.get(j).getName().equalsIgnoreCase(fetchfamilylist.get(i))) {
                            familyHistoryList.get(j).setSelected(true);
                        }
                    }
                }
                fetchfamilylist.clear();
            }
            if (fetchpersonallist.size() > 0) {
                for (int i = 0; i < fetchpersonallist.size(); i++) {
                    for (int j = 0; j < personalHistoryList.size(); j++) {
                        if (personalHistoryList.get(j).getName().equalsIgnoreCase(fetchpersonallist.get(i))) {
                            personalHistoryList.get(j).setSelected(true);
                        }
                    }
                }
                fetchpersonallist.clear();
            }
        }
    }

    /**
     * Selects the spinner position whose label equals mystate exactly, stopping at the first
     * match; a label not in the list leaves the selection unchanged. With the lists built in
     * onCreate, "No" gives 1 and "Yes" gives 2.
     */
    private void select_surgical(List<String> statelist, String mystate) {
        for (int i = 0; i < statelist.size(); i++) {
            String arrayState = statelist.get(i);
            if (arrayState.equals(mystate)) {
                spHadSurgen.setSelection(i);
                break;
            }
        }
    }

    /**
     * Same lookup as select_surgical, applied to spPersonalHistory.
     */
    private void selectpersional(List<String> statelist, String mystate) {
        for (int i = 0; i < statelist.size(); i++) {
            String arrayState = statelist.get(i);
            if (arrayState.equals(mystate)) {
                spPersonalHistory.setSelection(i);
                break;
            }
        }
    }

    /**
     * Same lookup as select_surgical, applied to spFamilyHistory.
     */
    private void selectfamily(List<String> statelist, String mystate) {
        for (int i = 0; i < statelist.size(); i++) {
            String arrayState = statelist.get(i);
            if (arrayState.equals(mystate)) {
                spFamilyHistory.setSelection(i);
                break;
            }
        }
    }

    /**
     * Drops the last character, stripping the trailing comma from a joined list: "neck,hips,"
     * becomes "neck,hips". s must be non-empty, since substring(0, -1) throws; the callers only
     * call it after at least one name was appended.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    /**
     * Rebinds the shared dialog to familyHistoryList. The adapter receives the same list objects,
     * so flags set by the pre-fill or an earlier opening carry over. Cancel only dismisses and
     * leaves the flags as they are.
     */
    public void openFamilyHistoryDialog() {
        commonListDialog.txtTitle.setText("Select Family History");
        dialogListAdapter = new DialogListAdapter(familyHistoryList, this, null);
        commonListDialog.rvDailogList.setLayoutManager(new LinearLayoutManager(this));
        commonListDialog.rvDailogList.setAdapter(dialogListAdapter);
        commonListDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonListDialog.dismiss();
            }
        });
        // Submit reads the isSelected flags. With at least one tick, it refills familymedicallist,
        // shows the names joined by commas without spaces (for example "Diabetes,Cancer") and
        // closes. With none, it keeps the dialog open and leaves familymedicallist empty, so
        // FormApi falls back to the saved family records.
        commonListDialog.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                familymedicallist.clear();
                boolean hasSelection = false;
                for (int i = 0; i < familyHistoryList.size(); i++) {
                    Commonlistmodal menuItem = familyHistoryList.get(i);
                    if (menuItem.isSelected()) {
                        isselected = true;
                        hasSelection = true;
                        // FormApi uses these names in preference to the pre-filled family history.
                        familymedicallist.add(String.valueOf(familyHistoryList.get(i).getName()));
                    }
                }
                if (hasSelection) {
                    StringBuilder representativecodes = new StringBuilder();
                    for (int i = 0; i < familyHistoryList.size(); i++) {
                        if (familyHistoryList.get(i).isSelected()) {
                            representativecodes.append(familyHistoryList.get(i).getName()).append(",");
                        }
                    }
                    String str = String.valueOf(representativecodes);
                    tvFamilyHistory.setTextColor(getResources().getColor(R.color.black));
                    tvFamilyHistory.setText(removeLastChar(str));
                    commonListDialog.dismiss();
                } else {
                    Toast.makeText(MedicalDetailActivity.this, "Please select family history", Toast.LENGTH_SHORT).show();

                }
            }
        });
        commonListDialog.show();
    }

    /**
     * Filled by the family and personal picker submits and read by FormApi. They start empty, so
     * until a picker is submitted FormApi uses the saved records.
     */
    ArrayList<String> familymedicallist = new ArrayList<>();
    ArrayList<String> persionalmedicallst = new ArrayList<>();


    public void openPersonalHistoryDialog() {
        commonListDialog.txtTitle.setText("Select Personal History");
        dialogListAdapter = new DialogListAdapter(personalHistoryList, this, null);
        commonListDialog.rvDailogList.setLayoutManager(new LinearLayoutManager(this));
        commonListDialog.rvDailogList.setAdapter(dialogListAdapter);
        commonListDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonListDialog.dismiss();
            }
        });
        // Same flow as the family submit, filling persionalmedicallst for FormApi.
        commonListDialog.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Medicalhistorylist.clear();
                persionalmedicallst.clear();
                boolean hasSelection = false;
                for (int i = 0; i < personalHistoryList.size(); i++) {
                    Commonlistmodal menuItem = personalHistoryList.get(i);
                    if (menuItem.isSelected()) {
                        isselected = true;
                        hasSelection = true;
                        persionalmedicallst.add(String.valueOf(personalHistoryList.get(i).getName()));
                    }
                }
                if (hasSelection) {
                    StringBuilder representativecodes = new StringBuilder();
                    for (int i = 0; i < personalHistoryList.size(); i++) {
                        if (personalHistoryList.get(i).isSelected()) {
                            representativecodes.append(personalHistoryList.get(i).getName()).append(",");
                        }
                    }
                    String str = String.valueOf(representativecodes);
                    tvPersonalHistory.setTextColor(getResources().getColor(R.color.black));
                    tvPersonalHistory.setText(removeLastChar(str));
                    commonListDialog.dismiss();
                } else {
                    Toast.makeText(MedicalDetailActivity.this, "Please select personal history", Toast.LENGTH_SHORT).show();

                }
            }
        });
        commonListDialog.show();
    }


    /**
     * Same flow as the family picker. The result is shown in tvPainToday and kept in painlist,
     * which FormApi sends.
     */
    public void openPainDialog() {
        commonListDialog.txtTitle.setText("Select Pain");
        dialogListAdapter = new DialogListAdapter(painList, this, null);
        commonListDialog.rvDailogList.setLayoutManager(new LinearLayoutManager(this));
        commonListDialog.rvDailogList.setAdapter(dialogListAdapter);
        commonListDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonListDialog.dismiss();
            }
        });
        commonListDialog.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt from the ticks on each submit; pain_id holds the area name, and FormApi
                // fills in the score later from painlevel. With no tick, painlist stays empty and
                // the dialog stays open.
                painlist.clear();
                for (int i = 0; i < painList.size(); i++) {
                    Commonlistmodal menuItem = painList.get(i);
                    if (menuItem.isSelected()) {
                        isselected = true;
                        Pain pain = new Pain();
                        pain.setPain_id(painList.get(i).getName());
                        painlist.add(pain);
                    }
                }
                if (painlist.size() != 0) {
                    StringBuilder representativecodes = new StringBuilder();
                    for (int i = 0; i < painList.size(); i++) {
                        if (painList.get(i).isSelected()) {
                            representativecodes.append(painList.get(i).getName()).append(",");
                        }
                    }
                    String str = String.valueOf(representativecodes);
                    tvPainToday.setTextColor(getResources().getColor(R.color.black));
                    tvPainToday.setText(removeLastChar(str));
                    commonListDialog.dismiss();
                } else {
                    Toast.makeText(MedicalDetailActivity.this, "Please select pain", Toast.LENGTH_SHORT).show();

                }
            }
        });
        commonListDialog.show();
    }

    /**
     * Maps the failure type to a message: timeout, network error, authenticator error, or else a
     * general message. Any exception raised while showing the message is caught and dropped.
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
     * ButterKnife calls this for the listed view ids. Submit reaches FormApi only after validation
     * passes, and validation shows its own message when it fails.
     */
    @OnClick({R.id.tv_family_history, R.id.ivBackArrow, R.id.tv_personal_history, R.id.tv_pain_today, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_arrow:
                finish();
                break;

            case R.id.tv_family_history:
                openFamilyHistoryDialog();
                break;

            case R.id.tv_pain_today:
                openPainDialog();
                break;

            case R.id.tv_personal_history:
                openPersonalHistoryDialog();
                break;

            case R.id.btn_submit:
                boolean valid = validation();
                if (valid) {
                    FormApi();
                }
                break;
        }
    }


    /**
     * From the INSURANCE_PLAN extra, sent as plan_type.
     */
    String Insurance_Plan;

    /**
     * Position 0 ("Select") is rejected. With "Yes" (position 2), the chosen history text must be
     * non-empty. Checks run in family, personal, surgery order.
     */
    private boolean validation() {

        if (spFamilyHistory.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), getString(R.string.please_select_history_of_family));
            return false;
        } else if (spFamilyHistory.getSelectedItemPosition() == 2) {
            // "No" (position 1) needs no text; AppUtils.getText reads the TextView that the picker
            // or the pre-fill filled.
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
        // Surgery only needs a Yes or No answer here; the row values are sent as they stand.
        if (spHadSurgen.getSelectedItemPosition() < 1) {
            showSnackBar(getActivity(), "Please select have you ever had");
            return false;
        }

        return true;
    }

    /**
     * Order of work: connectivity check, progress dialog, rebuild Medicalhistorylist as family,
     * then personal, then surgical entries, serialize pain and history with Gson, fill the
     * parameters, convert them for Retrofit and enqueue. A build error or a server reply hides the
     * progress dialog again.
     */
    private void FormApi() {
        if (AppUtils.isConnectedToInternet(MedicalDetailActivity.this)) {
            showProgressDialog(getActivity());
            JSONObject jobj_param = new JSONObject();
            try {
                // Cleared first so a second submit does not add the entries twice.
                Medicalhistorylist.clear();
                // With the spinner on "Yes", new picker choices win. Without them, the
                // pre-filled entries of the same type are resent.
                if (spFamilyHistory.getSelectedItemPosition() == 2 && familymedicallist.size() > 0) {
                    for (int m = 0; m < familymedicallist.size(); m++) {
                        Medical mediCal = new Medical();
                        mediCal.setDiseas_type(familymedicallist.get(m));
                        mediCal.setHistory_type("Family");
                        Medicalhistorylist.add(mediCal);
                    }
                } else {
                    // Fallback: resends each saved Family record, but only while the spinner is on
                    // Yes; with No, nothing family-related is sent.
                    if (spFamilyHistory.getSelectedItemPosition() == 2) {
                        for (int n = 0; n < lst_medicalhistory.size(); n++) {
                            if (lst_medicalhistory.get(n).getHistoryType().equals("Family")) {
                                Medical mediCal = new Medical();
                                mediCal.setDiseas_type(lst_medicalhistory.get(n).getDiseasType());
                                mediCal.setHistory_type("Family");
                                Medicalhistorylist.add(mediCal);
                            }
                        }
                    }
                }


                if (spPersonalHistory.getSelectedItemPosition() == 2 && persionalmedicallst.size() > 0) {
                    for (int r = 0; r < persionalmedicallst.size(); r++) {
                        Medical mediCal = new Medical();
                        mediCal.setDiseas_type(persionalmedicallst.get(r));
                        mediCal.setHistory_type("Personal");
                        Medicalhistorylist.add(mediCal);
                    }
                } else {
                    // Same fallback for saved Personal records.
                    if (spPersonalHistory.getSelectedItemPosition() == 2) {
                        for (int m = 0; m < lst_medicalhistory.size(); m++) {
                            if (lst_medicalhistory.get(m).getHistoryType().equals("Personal")) {
                                Medical mediCal = new Medical();
                                mediCal.setDiseas_type(lst_medicalhistory.get(m).getDiseasType());
                                mediCal.setHistory_type("Personal");
                                Medicalhistorylist.add(mediCal);
                            }
                        }
                    }
                }


                // Holds the current row's reason text.
                String ea = "";

                // Read date, body part and reason from each surgery row
                for (int i = 0; i < surgerylist.size(); i++) {
                    // Row i is taken as child i of rv_surgery, so each row layout must contain
                    // et_surgery_reason, tv_surgeri_date and sp_surgery_part. Each row adds one
                    // Surgical entry with an empty disease type, so two rows give two entries.
                    View sv;
                    sv = rv_surgery.getChildAt(i);
                    EditText etsurgery_reason = sv.findViewById(R.id.et_surgery_reason);
                    TextView txt_surgeri_date = sv.findViewById(R.id.tv_surgeri_date);
                    Spinner sp_surgry_part = sv.findViewById(R.id.sp_surgery_part);

                    ea = etsurgery_reason.getText().toString();

                    Medical mediCal = new Medical();
                    mediCal.setDiseas_date(txt_surgeri_date.getText().toString());
                    mediCal.setAffected_body_part(sp_surgry_part.getSelectedItem().toString());
                    mediCal.setNote(ea);
                    mediCal.setHistory_type("Surgical");
                    mediCal.setDiseas_type("");
                    Medicalhistorylist.add(mediCal);
                }

                // painlist (each pain at the level now chosen) and Medicalhistorylist are turned
                // into JSON arrays so they can be sent as text below.
                Gson gson = new GsonBuilder().create();
                // Every Pain gets the same score: with neck and hips ticked and level "7", both
                // entries carry "7".
                for (Pain pain : painlist) pain.setPain_score(painlevel);
                JsonArray myCustomArray = gson.toJsonTree(painlist).getAsJsonArray();
                JsonArray myCustomArray_two = gson.toJsonTree(Medicalhistorylist).getAsJsonArray();


                // A fixed role and empty single-record fields go with every request; the real
                // history travels in history and pain_history. With org.json, put with a null
                // value removes the key, so a missing Intent extra leaves its key out of the
                // request.
                jobj_param.put("role", "Doctor");
                jobj_param.put("user_id", MySharedPreferences.getMySharedPreferences().getPatientID() + "");
                jobj_param.put("insurance_carrier", Insurance);
                jobj_param.put("plan_type", Insurance_Plan);
                jobj_param.put("member_id", Identification);
                jobj_param.put("remark", AppUtils.getText(et_remark));
                jobj_param.put("start_date", "");
                jobj_param.put("end_date", "");
                jobj_param.put("allergy_name", Allergiclist);
                jobj_param.put("tobacco", Tobacco);
                // Lists go as their toString text; for an ArrayList of Strings that looks like
                // "[a, b]". drug_product uses the same call, and its item text depends on Drug.
                jobj_param.put("tobacco_product", tobaccoselectedList + "");
                jobj_param.put("tobacco_duration", Usetobaccoproduct);
                jobj_param.put("alcohol", Drinkalcohal);
                jobj_param.put("alcohol_duration", alcohol_duration);
                jobj_param.put("drug", usedrug);
                jobj_param.put("drug_product", drugarraylist + "");
                jobj_param.put("drug_duration", drug_duration);
                jobj_param.put("history_type", "");
                jobj_param.put("diseas_type", "");
                jobj_param.put("diseas_date", "");
                jobj_param.put("affected_body_part", "");
                jobj_param.put("note", "");
                // Both arrays are concatenated with an empty string, so they go in as JSON text
                // rather than nested arrays.
                jobj_param.put("pain_history", myCustomArray + "");
                jobj_param.put("history", myCustomArray_two + "");
                // The access token and the patient id come from MySharedPreferences.
                jobj_param.put("user_access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jobj_param.put("ethnicity", Ethnicity);
                jobj_param.put("allergyflag", Allergic);
                jobj_param.put("blood_group", BloodGroup);
                jobj_param.put("address", Address);


            } catch (Exception e) {
                // A failure while building logs, shows a message and sends nothing.
                e.printStackTrace();
                hideProgressDialog();
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
                return;
            }

            // getFormApi takes a Gson JsonObject, so the org.json text is parsed again into one.
            JsonObject gsonObject = (JsonObject) new JsonParser().parse(jobj_param.toString());
            Call<FormResponce> HomePageResponce = RetrofitRestClient_Encryption.getInstance().getFormApi(gsonObject);

            // A null Call leaves nothing to enqueue, so the method returns here.
            if (HomePageResponce == null) {
                return;
            } else {
                // Retrofit runs the call in the background and on Android delivers these callbacks
                // on the main thread, so they may update views; each one first hides the progress
                // dialog.
                HomePageResponce.enqueue(new Callback<FormResponce>() {
                    @Override
                    public void onResponse(Call<FormResponce> call, Response<FormResponce> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            FormResponce formResponce = response.body();
                            // Code 200 opens DashBoardActivity in a fresh task, clearing this form
                            // and the earlier screens from the back stack.
                            if (formResponce.getCode() == 200) {
                                Toast.makeText(MedicalDetailActivity.this, formResponce.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(getActivity(), DashBoardActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();
                            } else if (formResponce.getCode() == 999) {
                                Toast.makeText(MedicalDetailActivity.this.getActivity(), MedicalDetailActivity.this.getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                // Any other code in the body shows the server's message.
                                showSnackBar(getActivity(), formResponce.getMessage());
                            }
                        } else {
                            // A non-2xx HTTP status shows the HTTP reason text.
                            showSnackBar(getActivity(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<FormResponce> call, Throwable t) {
                        hideProgressDialog();
                        // Transport failures go to getMethodFailure, which shows a message chosen
                        // by the Throwable type.
                        getMethodFailure(t);
                    }
                });
            }
        } else {
            // Offline: only a message, with no progress dialog and no request.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }
}
