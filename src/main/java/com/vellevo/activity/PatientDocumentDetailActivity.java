/*
 * onCreate binds the views, then initView reads the mode flags. initView also attaches an adapter
 * that shares documentlist and starts the folder-list and count requests, which run independently.
 * Folder changes from the add button or a row's popup pass through openFolderDialog or the
 * confirmation dialog into folderChangeApi. On success, folderChangeApi calls documentListApi to
 * reload the list. Every request body starts from userObject's credentials converted by toGson,
 * and a reply code of 999 logs the user out.
 */
package com.vellevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.CustomPatientDocument;
import com.vellevo.dialog.ConfirmationDialog;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.interface_click.patient_document_item_click;
import com.vellevo.model.DocumentCountResponse;
import com.vellevo.model.FolderListRespnse;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The patient's medical documents: the document folders (types), and the counts of medical-history
 * records and doctor's notes, each opening its own screen. With the extra "Pharmacy" or
 * "Laboratory" set to 1 the screen only picks a prescription to send there: no folder is added,
 * renamed or removed, and the flag goes on to the next screens.
 */
public class PatientDocumentDetailActivity extends BaseActivity implements patient_document_item_click {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null until then.
     */
    @BindView(R.id.backArrow)
    AppCompatImageView ivBackArrow;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.rv_patient)
    RecyclerView rvPatient;
    @BindView(R.id.btn_add)
    AppCompatImageView btnAdd;
    @BindView(R.id.txt_history_record)
    AppCompatTextView txtHistoryRecord;
    @BindView(R.id.txt_doctor_notes_record)
    AppCompatTextView txtDoctorNotesRecord;

    /**
     * Both dialogs are created once in initView and reused. The confirmation dialog gets new
     * button listeners each time a folder is about to be removed.
     */
    TockenDialog dialog;
    ConfirmationDialog confirmationDialog;
    /**
     * Read from the extras "Pharmacy" and "Laboratory". A missing extra gives 0, and only the
     * value 1 switches the screen to picking mode.
     */
    int pharmacyflag, laboratoryflag;
    /**
     * This same list object is handed to the adapter, so it is cleared and refilled in place,
     * never replaced. A row position indexes it directly.
     */
    ArrayList<FolderListRespnse.Datum> documentlist = new ArrayList<>();
    CustomPatientDocument adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_document_detail);
        // Binding must follow setContentView, or the required views are not found.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtHeaderTitle.setText(getResources().getString(R.string.medical_documents));
        dialog = new TockenDialog(this);
        confirmationDialog = new ConfirmationDialog(this);
        pharmacyflag = getIntent().getIntExtra("Pharmacy", 0);
        laboratoryflag = getIntent().getIntExtra("Laboratory", 0);
        // In picking mode the add button is hidden, so no new folder can be started from it.
        if (pharmacyflag == 1 || laboratoryflag == 1) {
            btnAdd.setVisibility(View.GONE);
        }
        rvPatient.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomPatientDocument(this, documentlist, this, pharmacyflag, laboratoryflag);
        rvPatient.setAdapter(adapter);
        adapter.setOnItemClickLister(new CustomPatientDocument.OnItemClickLister() {
            @Override
            public void itemClicked(View view, int position) {
                // Opens the folder's documents, passing the flags under the upper-case keys
                // "PHARMACY" and "LABORATORY" rather than the mixed-case keys this screen reads.
                startActivity(new Intent(PatientDocumentDetailActivity.this, PatientDocumentActivity.class)
                        .putExtra("DOCUMENT_ID", documentlist.get(position).getId())
                        .putExtra("INTENT", "PatientDocumentDetail")
                        .putExtra("PHARMACY", pharmacyflag)
                        .putExtra("LABORATORY", laboratoryflag));
                AppUtils.startFromRightToLeft(PatientDocumentDetailActivity.this);
            }
        });
        // The two requests are not chained. Only the list request shows the progress dialog, so
        // the counts may appear before or after the list.
        documentListApi();
        documentCountApi();
    }

    @OnClick({R.id.backArrow, R.id.ivRight, R.id.btn_add, R.id.rl_medical_history, R.id.rl_doctor_notes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backArrow:
                finish();
                // finish() comes first, then the exit transition is applied to this same activity.
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                dialog.show();
                break;
            case R.id.btn_add:
                // A null id means a new folder, and the name field starts empty.
                openFolderDialog(null, "");
                break;
            case R.id.rl_medical_history:
                // The medical-history path carries both flags on to SelectDoctorActivity, so
                // picking mode continues there. The notes path below passes only the selector
                // value.
                startActivity(new Intent(this, SelectDoctorActivity.class)
                        .putExtra("SELECTDOCTOR", "MEDICAL_HISTORY")
                        .putExtra("Pharmacy", pharmacyflag)
                        .putExtra("Laboratory", laboratoryflag));
                AppUtils.startFromRightToLeft(this);
                break;
            case R.id.rl_doctor_notes:
                startActivity(new Intent(this, SelectDoctorActivity.class).putExtra("SELECTDOCTOR", "NOTES"));
                AppUtils.startFromRightToLeft(this);
                break;
        }
    }

    /**
     * The popup of a folder row: rename or remove it.
     */
    @Override
    public void onClick_patient_document_item_click(final int position, View view) {
        // MenuPopupHelper anchors the popup_document_detail menu to the clicked row view, and
        // setForceShowIcon shows each item's icon next to its title.
        MenuBuilder menuBuilder = new MenuBuilder(this);
        new MenuInflater(this).inflate(R.menu.popup_document_detail, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, view);
        optionsMenu.setForceShowIcon(true);
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.rename:
                        // Rename prefills the dialog with the folder's current name and passes its
                        // id, and that id selects the rename request.
                        openFolderDialog(documentlist.get(position).getId(), documentlist.get(position).getDocumentType());
                        return true;
                    case R.id.remove:
                        // The one confirmation dialog is shared, so its OK listener is replaced
                        // here each time and bound to this row's position.
                        confirmationDialog.txtTitle.setText(getString(R.string.remove_folder));
                        confirmationDialog.btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmationDialog.dismiss();
                                JSONObject object = userObject();
                                try {
                                    // The id is sent as a string, so folder 12 becomes "12".
                                    object.put("id", "" + documentlist.get(position).getId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // folderChangeApi reloads the list on success, so the removed row
                                // disappears only once the server has confirmed.
                                folderChangeApi(RetrofitRestClient_Encryption.getInstance().getDeleteFolderApi(toGson(object)));
                            }
                        });
                        confirmationDialog.btcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmationDialog.dismiss();
                            }
                        });
                        confirmationDialog.show();
                        return true;
                    default:
                        // Unknown menu items are not consumed.
                        return false;
                }
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        optionsMenu.show();
    }

    /**
     * The folder-name dialog: a new folder when id is null, otherwise a rename of folder id.
     */
    private void openFolderDialog(final Integer id, String name) {
        // A fresh dialog is built on every call, so no listener from an earlier add or rename
        // survives.
        final Dialog mDialog = new Dialog(this);
        mDialog.setContentView(R.layout.dialog_addfolder);
        // Clears the dialog window's background so that only the layout's own drawing shows.
        mDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AppCompatTextView txtTitle = mDialog.findViewById(R.id.txt_title);
        final AppCompatEditText edtFolderName = mDialog.findViewById(R.id.edt_folder_name);
        AppCompatTextView btnCreate = mDialog.findViewById(R.id.btn_create);
        AppCompatTextView btnCancel = mDialog.findViewById(R.id.btn_cancel);
        // For a new folder, the layout's own title and button text stay unchanged.
        if (id != null) {
            txtTitle.setText("Edit Folder");
            btnCreate.setText(getResources().getString(R.string.rename));
        }
        edtFolderName.setText(name);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                hideKeyboard(getActivity());
            }
        });
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String folderName = AppUtils.getText(edtFolderName);
                // An empty name keeps the dialog open, shows a toast and sends nothing.
                if (folderName.isEmpty()) {
                    Toast.makeText(getActivity(), getString(R.string.please_enter_folder_name), Toast.LENGTH_LONG).show();
                    return;
                }
                mDialog.dismiss();
                hideKeyboard(getActivity());
                JSONObject object = userObject();
                try {
                    object.put("document_type", folderName);
                    // Only a rename carries the id. A new folder is sent with document_type and
                    // the credentials alone.
                    if (id != null) object.put("id", "" + id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // id decides the endpoint: null creates a folder and any other value renames one.
                // Both return a GeneralResponse that is handled the same way.
                folderChangeApi(id == null
                        ? RetrofitRestClient_Encryption.getInstance().getNewFolderApi(toGson(object))
                        : RetrofitRestClient_Encryption.getInstance().getRenameFolderApi(toGson(object)));
            }
        });
        mDialog.show();
    }

    /**
     * Builds the common request body: the patient id as a string, plus the device id and access
     * token from MySharedPreferences. With org.json, putting a null value removes the key, so a
     * missing token or device id is left out rather than sent as null. If an exception is thrown,
     * it is printed and the object built so far is returned.
     */
    private JSONObject userObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
            object.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
            object.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * The RetrofitRestClient_Encryption calls here take a Gson JsonObject, so the org.json object
     * is written to text and parsed back. Text written by a JSONObject always parses to a JSON
     * object, so the cast holds.
     */
    private static JsonObject toGson(JSONObject object) {
        return (JsonObject) new JsonParser().parse(object.toString());
    }

    /**
     * The document folders of the patient.
     */
    private void documentListApi() {
        // When offline, only a snackbar is shown and the list keeps its current rows.
        if (AppUtils.isConnectedToInternet(this)) {
            showProgressDialog(this);
            Call<FolderListRespnse> call = RetrofitRestClient_Encryption.getInstance().getFontList(toGson(userObject()));
            if (call == null) return;
            call.enqueue(new Callback<FolderListRespnse>() {
                @Override
                public void onResponse(Call<FolderListRespnse> call, Response<FolderListRespnse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        FolderListRespnse folderListRespnse = response.body();
                        // requireNonNull throws NullPointerException on an empty body. Code 200
                        // replaces the rows and 999 logs out. Any other code empties the list and
                        // shows the server's message.
                        if (Objects.requireNonNull(folderListRespnse).getCode() == 200) {
                            documentlist.clear();
                            documentlist.addAll(folderListRespnse.getData());
                            adapter.notifyDataSetChanged();
                        } else if (folderListRespnse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            documentlist.clear();
                            adapter.notifyDataSetChanged();
                            showSnackBar(getActivity(), folderListRespnse.getMessage());
                        }
                    } else {
                        // An HTTP error leaves the current rows and shows the HTTP reason phrase.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<FolderListRespnse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * How many medical-history records and doctor's notes the patient has.
     */
    private void documentCountApi() {
        if (AppUtils.isConnectedToInternet(this)) {
            JSONObject object = userObject();
            try {
                // The count request sends the user body plus role "Patient".
                object.put("role", "Patient");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<DocumentCountResponse> call = RetrofitRestClient_Encryption.getInstance().documentCount_Api(toGson(object));
            if (call == null) return;
            call.enqueue(new Callback<DocumentCountResponse>() {
                @Override
                public void onResponse(Call<DocumentCountResponse> call, Response<DocumentCountResponse> response) {
                    if (response.isSuccessful()) {
                        DocumentCountResponse countResponse = response.body();
                        if (Objects.requireNonNull(countResponse).getCode() == 200) {
                            // A null count is shown as 0. The medical-history figure comes from
                            // the prescription count.
                            txtHistoryRecord.setText(String.valueOf(countResponse.getPrescriptionCount() == null ? 0 : countResponse.getPrescriptionCount()));
                            txtDoctorNotesRecord.setText(String.valueOf(countResponse.getNoteCount() == null ? 0 : countResponse.getNoteCount()));
                        } else if (countResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<DocumentCountResponse> call, Throwable t) {
                    // No progress dialog was shown for this request, so none is hidden here.
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Adds, renames or removes a folder; on success the folders are read again.
     */
    private void folderChangeApi(Call<GeneralResponse> call) {
        // The caller builds the call before this check, but it is only sent when the device is
        // online.
        if (!AppUtils.isConnectedToInternet(this)) {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
            return;
        }
        if (call == null) return;
        showProgressDialog(this);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    GeneralResponse generalResponse = response.body();
                    if (Objects.requireNonNull(generalResponse).getCode() == 200) {
                        Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        // Only the folder list is reloaded; the counts are not requested again.
                        documentListApi();
                    } else if (generalResponse.getCode() == 999) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                        logout();
                    } else {
                        showSnackBar(getActivity(), generalResponse.getMessage());
                    }
                } else {
                    showSnackBar(getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                hideProgressDialog();
                getMethodFailure(t);
            }
        });
    }
}
