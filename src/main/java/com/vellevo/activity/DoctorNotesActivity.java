/*
 * Shows a doctor's notes in two tabs, text notes and audio notes, and each tab has its own
 * RecyclerView, list, adapter, swipe-to-refresh layout and empty and try-again labels. onCreate
 * binds the views and calls initView. initView reads the doctor and hospital ids from the intent
 * and loads the text notes at once; the audio notes are fetched only when their tab is selected.
 * Both fetches take the same path: check connectivity, show a progress dialog, clear the list,
 * post a JSON body built from the ids and stored session values, then fill the list or show the
 * server's message. A reply code of 999 logs the user out.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.AudioNoteAdapter;
import com.vellevo.adaptor.DoctorNoteAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.model.AudioNote.AudioNoeRSponseData;
import com.vellevo.model.AudioNote.AudioNoteResponse;
import com.vellevo.model.DoctorNotes;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorNotesActivity extends BaseActivity {
    @BindView(R.id.lstPatientNote)
    RecyclerView lstPatientNote;
    @BindView(R.id.txtTryAgaina)
    AppCompatTextView txtTryAgaina;
    @BindView(R.id.txt_no_dataa)
    AppCompatTextView txtNoDataa;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.swipeRefreshLayouta)
    SwipeRefreshLayout swipeRefreshLayouta;
    @BindView(R.id.lltextnote)
    RelativeLayout lltextnote;
    @BindView(R.id.llaudionote)
    RelativeLayout llaudionote;
    @BindView(R.id.lstPatientNotea)
    RecyclerView lstPatientNotea;
    @BindView(R.id.txt_registerhospital)
    AppCompatTextView txt_registerhospital;
    @BindView(R.id.txt_allhospital)
    AppCompatTextView txt_allhospital;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    /**
     * Shown from the header's right icon; created once in initView.
     */
    TockenDialog dialog;
    /**
     * Kept as strings so they can go straight into the request JSON; filled in initView from the
     * intent extras.
     */
    String doctorname,doctorid,hospitalid;
    AudioNoteAdapter audionoteadapter;
    /**
     * Backing list for the text-notes tab, passed to each new DoctorNoteAdapter; it is cleared
     * before each fetch and filled on a 200 reply.
     */
    public ArrayList<DoctorNotes.Datum> list = new ArrayList<>();
    public DoctorNoteAdapter adapter;
    /**
     * Same role for the audio tab and AudioNoteAdapter.
     */
    public ArrayList<AudioNoeRSponseData> recordingArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_notes);
        // Binding has to follow setContentView so the annotated fields can find their views, and
        // it has to come before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        dialog = new TockenDialog(DoctorNotesActivity.this);
        // DOCTOR_ID is an int extra turned into a string, so a missing extra sends "0". Name and
        // hospital fall back to "" when absent, and a missing name gives a header of "'s Notes".
        doctorid = String.valueOf(getIntent().getIntExtra("DOCTOR_ID", 0));
        doctorname = Objects.toString(getIntent().getStringExtra("DOCTOR_NAME"), "");
        hospitalid = Objects.toString(getIntent().getStringExtra("HOSPITLID"), "");
        txtHeaderTitle.setText(doctorname + "'s Notes");
        // Only the text tab's labels are reset here; the audio tab's labels keep their layout
        // state until that tab loads.
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);

        if (doctorid != null) {
            setDoctorNote_Api(doctorid);
        }
        // setRefreshing(false) hides the pull spinner at once because the progress dialog shows
        // the loading state instead. This listener is replaced each time the text tab is selected.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                list.clear();
                swipeRefreshLayout.setRefreshing(false);
                setDoctorNote_Api(doctorid);
            }
        });
    }

    /**
     * Fetches the text notes for the given doctor id and shows them in lstPatientNote, or shows a
     * message in txtNoData.
     */
    private void setDoctorNote_Api(String doctorid) {
        if (AppUtils.isConnectedToInternet(DoctorNotesActivity.this)) {
            showProgressDialog(DoctorNotesActivity.this);
            // Clearing and notifying the old adapter before the request removes stale rows while
            // the new reply is pending.
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstPatientNote.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            try {
                // hospital_id is sent only when an id was given; an empty string leaves the key
                // out of the body.
                if(hospitalid != null && hospitalid.length() > 0){
                    jsonObject.put("hospital_id", hospitalid);
                }
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("dr_user_id", doctorid);
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("DoctornoteApi--->", "getDoctorNotes request");

            // The Retrofit method takes a Gson JsonObject, so the org.json object is serialised to
            // text and reparsed into Gson's tree.
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());

            Call<DoctorNotes> getDoctornote = RetrofitRestClient_Encryption.getInstance().getDoctorNotes(gsonObject);
            // When the client gives no call, nothing is enqueued.
            if(getDoctornote == null)
                return;
            // Retrofit on Android delivers these callbacks on the main thread, so they can change
            // the views directly.
            getDoctornote.enqueue(new Callback<DoctorNotes>() {
                @Override
                public void onResponse(Call<DoctorNotes> call, Response<DoctorNotes> response) {
                    // The dialog is hidden first so that every reply branch dismisses it.
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        DoctorNotes doctorNotes = response.body();
                        // On code 200 the data is appended, and a new layout manager and adapter
                        // are installed on every success instead of reusing the old adapter.
                        if (Objects.requireNonNull(doctorNotes).getCode() == 200) {
                            list.addAll(doctorNotes.getData());
                            lstPatientNote.setLayoutManager(new LinearLayoutManager(DoctorNotesActivity.this));
                            adapter = new DoctorNoteAdapter(DoctorNotesActivity.this, list);
                            lstPatientNote.setAdapter(adapter);
                        } else if (Objects.requireNonNull(doctorNotes).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any other code hides the list and puts the server's message into the
                            // empty label.
                            lstPatientNote.setVisibility(View.GONE);
                            txtNoData.setText(doctorNotes.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-2xx HTTP status shows its status message in a snackbar, and the
                        // list stays visible and empty.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<DoctorNotes> call, Throwable t) {
                    hideProgressDialog();
                    // Transport failures, such as a timeout, are turned into a user message by
                    // getMethodFailure.
                    getMethodFailure(t);
                }
            });
        } else {
            // When offline, nothing is requested: the list is hidden and the network message and
            // try-again label are shown, and that label retries through onViewClicked().
            lstPatientNote.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Handles the back, dialog and tab buttons and the audio tab's try-again text. txt_allhospital selects the text-notes tab and
     * txt_registerhospital selects the audio tab. Each switch restyles both buttons, toggles the
     * two containers, refetches that tab's data and reinstalls its refresh listener.
     */
    @OnClick({R.id.ivBack, R.id.ivRight, R.id.txt_allhospital, R.id.txt_registerhospital, R.id.txtTryAgaina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // The exit transition is applied right after finish so the screen slides out to
                // the right.
                finish();
                AppUtils.finishFromLeftToRight(DoctorNotesActivity.this);
                break;
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.txt_allhospital:
                // The selected tab gets the blue background and white text, and the other tab gets
                // the transparent background and black text.
                txt_registerhospital.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_right_side_rounded_corner_transparent));
                txt_allhospital.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_left_side_rounded_corner_blue));
                txt_allhospital.setTextColor(getColor(R.color.white));
                txt_registerhospital.setTextColor(getColor(R.color.black));
                lltextnote.setVisibility(View.VISIBLE);
                llaudionote.setVisibility(View.GONE);
                lstPatientNote.setVisibility(View.VISIBLE);
                lstPatientNotea.setVisibility(View.GONE);
                // The text notes are refetched on every selection of this tab, so switching back
                // reloads them.
                if (doctorid != null) {
                    setDoctorNote_Api(doctorid);
                }
                // The same refresh behaviour as in initView, installed again each time this tab is
                // chosen.
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        list.clear();
                        txtNoData.setVisibility(View.GONE);
                        txtTryAgain.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        if (doctorid != null) {
                            setDoctorNote_Api(doctorid);
                        }
                    }
                });
                break;
            case R.id.txt_registerhospital:
                // The audio container is shown and the text container hidden before styling and
                // fetching.
                lltextnote.setVisibility(View.GONE);
                llaudionote.setVisibility(View.VISIBLE);
                txt_allhospital.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_left_side_rounded_corner_transparent));
                txt_registerhospital.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_right_side_rounded_corner_blue));
                txt_registerhospital.setTextColor(getColor(R.color.white));
                txt_allhospital.setTextColor(getColor(R.color.black));
                lstPatientNote.setVisibility(View.GONE);
                lstPatientNotea.setVisibility(View.VISIBLE);
                // The audio list loads on the first selection and on every reselection.
                if (doctorid != null) {
                    audiolistAPI(doctorid);
                }
                // Refresh on the audio tab clears recordingArrayList and its labels, then
                // refetches; the listener is installed only once the tab has been opened.
                swipeRefreshLayouta.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        recordingArrayList.clear();
                        txtNoDataa.setVisibility(View.GONE);
                        txtTryAgaina.setVisibility(View.GONE);
                        swipeRefreshLayouta.setRefreshing(false);
                        if (doctorid != null) {
                            audiolistAPI(doctorid);
                        }
                    }
                });
                break;
            // Retry for the audio tab; it calls the fetch without clearing the list first, because
            // audiolistAPI clears it itself.
            case R.id.txtTryAgaina:
                if (doctorid != null) {
                    audiolistAPI(doctorid);
                }
                break;
        }
    }

    /**
     * Fetches the audio notes for the given doctor id, with the same steps and reply codes as
     * setDoctorNote_Api but using the audio tab's list, adapter and labels.
     */
    private void audiolistAPI(String doctorid) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            // The list is cleared and the old adapter notified before the request, so old
            // recordings do not show while loading.
            recordingArrayList.clear();
            if (audionoteadapter != null) {
                audionoteadapter.notifyDataSetChanged();
            }
            txtNoDataa.setVisibility(View.GONE);
            txtTryAgaina.setVisibility(View.GONE);
            lstPatientNotea.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            try {
                // As with text notes, hospital_id is included only when it is not empty.
                if(hospitalid != null && hospitalid.length() > 0){
                    jsonObject.put("hospital_id", hospitalid);
                }
                jsonObject.put("dr_user_id", doctorid);
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("user_id", String.valueOf((MySharedPreferences.getMySharedPreferences().getPatientID())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("Audio List-->>", "audioList request");
            JsonParser jsonParser = new JsonParser();
            // The body is converted from org.json to a Gson JsonObject for the Retrofit method.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<AudioNoteResponse> getRecordingCall = RetrofitRestClient_Encryption.getInstance().audioList(gsonObject);
            if(getRecordingCall == null)
                return;
            getRecordingCall.enqueue(new Callback<AudioNoteResponse>() {
                @Override
                public void onResponse(Call<AudioNoteResponse> call, Response<AudioNoteResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        AudioNoteResponse getRecordingResponse = response.body();
                        // Code 200 fills recordingArrayList and installs a new AudioNoteAdapter
                        // and layout manager.
                        if (Objects.requireNonNull(getRecordingResponse).getCode() == 200) {
                            recordingArrayList.addAll(getRecordingResponse.getData());
                            lstPatientNotea.setLayoutManager(new LinearLayoutManager(DoctorNotesActivity.this));
                            audionoteadapter = new AudioNoteAdapter(DoctorNotesActivity.this, recordingArrayList);
                            lstPatientNotea.setAdapter(audionoteadapter);

                        } else if (Objects.requireNonNull(getRecordingResponse).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Other codes hide the audio list and show the server's message in
                            // txtNoDataa.
                            lstPatientNotea.setVisibility(View.GONE);
                            txtNoDataa.setText(getRecordingResponse.getMessage());
                            txtNoDataa.setVisibility(View.VISIBLE);

                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<AudioNoteResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            // When offline, the audio tab shows the network message and its own try-again label,
            // which is routed to audiolistAPI through onViewClicked(View).
            lstPatientNotea.setVisibility(View.GONE);
            txtNoDataa.setVisibility(View.VISIBLE);
            txtNoDataa.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgaina.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps a failed call's Throwable to a snackbar message by type: timeout, network error and
     * authentication error each get their own string, and any other type gets the generic message.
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
     * The no-argument overload serves only the text tab's try-again label; it clears the list and
     * refetches the text notes.
     */
    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
        list.clear();
        setDoctorNote_Api(doctorid);
    }
}
