/*
 * Shows the documents stored under one folder and subfolder pair, fetched from a server, and lets
 * the user open, rename, remove or move a document, or pass a selected one on to the pharmacy or
 * lab screens. initview reads the identifiers and flags from the launching Intent.
 * showListofDocument fills the shared list, rebuilds the adapter and then calls folderlistApi to
 * fill folderlist, which the move dialog uses. The adapter reports row actions through
 * onclickitem: "popup" opens a menu, and "radio" records pos and sets checkpath, which the
 * pharmacy and laboratory buttons require. Each request sends the stored user id, device id and
 * access token, and a code of 999 logs the user out.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.DocumentAdapter;
import com.vellevo.adaptor.SubfolderAdapter;
import com.vellevo.dialog.ConfirmationDialog;
import com.vellevo.dialog.FolderlistDialog;
import com.vellevo.interface_click.Item_list;
import com.vellevo.interface_click.oniteem;
import com.vellevo.model.DocumentListResponse.DocumentListResponse;
import com.vellevo.model.FolderListRespnse;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives row events from DocumentAdapter through onclickitem and folder picks from
 * SubfolderAdapter through on_Item_list, so both adapters are given this activity as their
 * listener.
 */
public class SubFolderActivity extends BaseActivity implements oniteem, Item_list {
    private static final String TAG = "SubFolderActivity";
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.recy_attachment)
    RecyclerView recy_attachment;
    @BindView(R.id.btn_pharmacy)
    AppCompatButton btn_pharmacy;
    @BindView(R.id.btn_laboratory)
    AppCompatButton btn_laboratory;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;@BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;

    /**
     * Replaced by a new DocumentAdapter on every successful load in showListofDocument, so it is
     * null until the first load succeeds.
     */
    DocumentAdapter adapter;
    /**
     * Holds the documents shown by the adapter; the adapter positions passed to the click handlers
     * index into it, so it must only change together with an adapter rebuild or notify.
     */
    ArrayList<DocumentListResponse.Datum> list = new ArrayList<>();
    /**
     * Subfolders returned by folderlistApi that the move dialog offers as targets; it stays empty
     * until that call succeeds with code 200.
     */
    ArrayList<FolderListRespnse.Datum> folderlist = new ArrayList<>();
    /**
     * checkpath is null while no row is chosen and holds "radio" after a radio pick; the pharmacy
     * and laboratory buttons check it before reading list.get(pos).
     */
    String foldername, checkpath,doctor_name,doctor_image;
    /**
     * pharmacyflag and laboratoryflag come from the Intent, and only the value 1 makes the
     * matching button visible once documents exist.
     */
    int subfolder_id, folderid, pharmacyflag, laboratoryflag;
    double latitude, longitude;
    /**
     * pos is the row last chosen by radio and is read by the pharmacy and laboratory buttons;
     * doctor_id is forwarded to ChatActivity as a string.
     */
    int pos,doctor_id;
    /**
     * When this equals "ExistingDocument", ignoring case, tapping a row hands the file to
     * ChatActivity instead of opening it as a PDF.
     */
    String action;
    /**
     * These are looked up again from a fresh dialog layout each time openRenameDialog runs, so
     * they always refer to the most recently opened rename dialog.
     */
    AppCompatTextView txtTitle, btn_cancel, btn_create;
    AppCompatEditText edt_folder_name;
    /**
     * Both dialogs are built once in initview and reused; their button listeners are reassigned
     * each time they are shown, so each listener captures the current row.
     */
    ConfirmationDialog confirmationDialog;
    SubfolderAdapter subfolderAdapter;
    FolderlistDialog dialog;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_folder);
        // Binding has to run before initview, because initview writes to txtHeaderTitle, which is
        // one of the bound views.
        ButterKnife.bind(this);
        initview();
        showListofDocument();


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // The list and the selection are cleared and the adapter is notified first, so
                // stale rows and a stale pos cannot be used while the reload is in flight.
                list.clear();
                checkpath = null;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The swipe spinner is stopped at once because showListofDocument shows its own
                // progress dialog during the request.
                swipeRefreshLayout.setRefreshing(false);
                showListofDocument();
            }
        });
    }

    private void initview() {
        // Missing int extras default to 0 and missing coordinates to 0.0, while the string extras
        // are null when they are absent.
        subfolder_id = getIntent().getIntExtra("SUBFOLDER_ID", 0);
        folderid = getIntent().getIntExtra("FOLDER_ID", 0);
        doctor_id   = getIntent().getIntExtra("DOCTOR_ID",0);
        pharmacyflag = getIntent().getIntExtra("PHARMACY", 0);
        latitude = getIntent().getDoubleExtra("LATITUDE", 0.0);
        longitude = getIntent().getDoubleExtra("LONGITUDE", 0.0);
        laboratoryflag = getIntent().getIntExtra("LABORATORY", 0);
        doctor_name = getIntent().getStringExtra("DOCTOR_NAME");
        doctor_image = getIntent().getStringExtra("DOCTOR_IMAGE");
        foldername = getIntent().getStringExtra("FolderName");
        action = getIntent().getStringExtra("INTENT");
        // Uses the folder name passed in by the caller as the screen heading.
        txtHeaderTitle.setText(foldername);
        confirmationDialog = new ConfirmationDialog(this);
        dialog = new FolderlistDialog(this);

    }

    /**
     * Fetches the subfolders of folderid without a progress dialog, because it runs right after a
     * document load that already hid its own.
     */
    private void folderlistApi() {

        if (AppUtils.isConnectedToInternet(getActivity())) {


            JSONObject jsonObject = new JSONObject();
            try {
                // The ids are sent as strings, so folderid 7 is sent as "7".
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("document_type_id", folderid + "");

            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            // The org.json body is turned into text and parsed back as a Gson JsonObject, because
            // that is the type the Retrofit client methods take.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<FolderListRespnse> call = RetrofitRestClient_Encryption.getInstance().getSubFolderListApi(gsonObject);
            // When the client returns no Call, the request is dropped silently and no message is
            // shown.
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<FolderListRespnse>() {
                @Override
                public void onResponse(Call<FolderListRespnse> call, Response<FolderListRespnse> response) {

                    // A non-2xx HTTP status shows the HTTP reason phrase; the app-level code is
                    // read only from a 2xx body.
                    if (response.isSuccessful()) {
                        FolderListRespnse responce = response.body();

                        // Code 200 replaces the folder list as a whole; codes other than 200, 999
                        // and 500 leave it unchanged and show nothing.
                        if (responce.getCode() == 200) {
                            folderlist.clear();
                            folderlist.addAll(responce.getData());

                        } else if (responce.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else if (responce.getCode() == 500) {

                            showSnackBar(getActivity(), "Show some server side issue in folder lis api");
                        }

                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<FolderListRespnse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        showSnackBar(getActivity(), getString(R.string.connection_timeout));
                    } else {
                        t.printStackTrace();
                        showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                    }
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }


    /**
     * Clicks on the back, pharmacy, laboratory and try-again views arrive here and are routed by
     * view id.
     */
    @OnClick({R.id.backButton, R.id.btn_pharmacy, R.id.btn_laboratory, R.id.txtTryAgain})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.txt_try_again:
                showListofDocument();
                break;
            case R.id.btn_pharmacy:
                // checkpath is non-null only after a radio pick, so pos points at a chosen row;
                // for example, picking row 2 sends list.get(2)'s filename and id to
                // PharmacyActivity. After a reload, checkpath is null again and the user has to
                // pick a row once more.
                if (checkpath != null) {
                    startActivity(new Intent(this, PharmacyActivity.class).putExtra("LATITUDE", latitude).putExtra("LONGITUDE", longitude).putExtra("PRESCRIPTION", list.get(pos).getFilename()).putExtra("DOCUMENT_ID", list.get(pos).getId()));
                } else {
                    showSnackBar(getActivity(), getString(R.string.please_select_pharmacy_item));
                }

                break;
            case R.id.btn_laboratory:

                // Works like the pharmacy case, but opens LabActivity with the same coordinates
                // and the selected document's filename and id.
                if (checkpath != null) {
                    startActivity(new Intent(this, LabActivity.class).putExtra("LATITUDE", latitude).putExtra("LONGITUDE", longitude).putExtra("PRESCRIPTION", list.get(pos).getFilename()).putExtra("DOCUMENT_ID", list.get(pos).getId()));
                } else {
                    showSnackBar(getActivity(), getString(R.string.please_select_lab_item));
                }

                break;
        }
    }

    /**
     * Loads the documents for folderid, sent as document_type_id, and subfolder_id, sent as
     * prescription_type. On success it rebuilds the list view and then refreshes folderlist.
     */
    private void showListofDocument() {

        if (AppUtils.isConnectedToInternet(getActivity())) {
            // The progress dialog is shown only when a request is really sent, and both callbacks
            // hide it.
            showProgressDialog(this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("document_type_id", String.valueOf(folderid));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("prescription_type", subfolder_id + "");

            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<DocumentListResponse> call = RetrofitRestClient_Encryption.getInstance().getDocumentListApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<DocumentListResponse>() {
                @Override
                public void onResponse(Call<DocumentListResponse> call, Response<DocumentListResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        DocumentListResponse responce = response.body();

                        // On 200 the list is replaced and checkpath is cleared, because the old
                        // pos may no longer point at the same document.
                        if (responce.getCode() == 200) {
                            list.clear();
                            list.addAll(responce.getData());
                            checkpath = null;

                            // The buttons become visible only when there is at least one document
                            // and the flag is 1; nothing in this method hides them again.
                            if (list.size() > 0) {
                                if (pharmacyflag == 1) {
                                    btn_pharmacy.setVisibility(View.VISIBLE);
                                }
                                if (laboratoryflag == 1) {
                                    btn_laboratory.setVisibility(View.VISIBLE);
                                }
                            }
                            recy_attachment.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are attached on each load, so the
                            // old adapter is dropped instead of being notified.
                            recy_attachment.setLayoutManager(new LinearLayoutManager(SubFolderActivity.this));
                            adapter = new DocumentAdapter(SubFolderActivity.this, list, SubFolderActivity.this, action,pharmacyflag,laboratoryflag);
                            recy_attachment.setAdapter(adapter);
                            // The folder list is fetched after each successful document load, so
                            // the move targets are refreshed whenever the documents are.
                            folderlistApi();


                            adapter.setOnItemClickLister(new DocumentAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {
                                    // In ExistingDocument mode the chosen file name and the doctor
                                    // details go to ChatActivity, and this screen closes.
                                    if (action.equalsIgnoreCase("ExistingDocument")) {
                                        startActivity(new Intent(SubFolderActivity.this, ChatActivity.class).putExtra("FILE_NAME", list.get(position).getFilename())
                                        .putExtra("DOCTOR_ID", String.valueOf(doctor_id))
                                        .putExtra("DOCTOR_NAME", doctor_name)
                                        .putExtra("DOCTOR_IMAGE", doctor_image));
                                        finish();
                                    } else {

                                        // Otherwise the filename is parsed as a URI and offered to
                                        // any app that can view application/pdf, through a chooser
                                        // titled "Open Report".
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(Uri.parse(list.get(position).getFilename()), "application/pdf");
                                        Intent j = Intent.createChooser(intent, "Open Report");
                                        startActivity(j);
                                    }
                                }
                            });
                        } else if (responce.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            txtNoData.setText(responce.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                            recy_attachment.setVisibility(View.GONE);
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }


                }

                @Override
                public void onFailure(Call<DocumentListResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            // When offline, nothing is requested and the try-again text is shown together with the
            // network message.
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens an edit dialog prefilled with the document title. Submitting sends the new name and
     * the given id to renameattachment.
     */
    private void openRenameDialog(int id, String filename) {
        // This local dialog hides the FolderlistDialog field of the same name for the rest of this
        // method.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_addfolder);
        // Makes the window background transparent so that only the shape drawn by the layout is
        // visible.
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        txtTitle = dialog.findViewById(R.id.txt_title);
        edt_folder_name = dialog.findViewById(R.id.edt_folder_name);
        btn_create = dialog.findViewById(R.id.btn_create);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);
        txtTitle.setText("Edit Document");
        btn_create.setText(getResources().getString(R.string.submit));
        edt_folder_name.setText(filename);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                hideKeyboard(getActivity());
            }
        });

        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty name keeps the dialog open and shows a toast; a non-empty name starts
                // the rename request and closes the dialog.
                if (!AppUtils.getText(edt_folder_name).isEmpty()) {
                    renameattachment(AppUtils.getText(edt_folder_name), id);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.please_enter_document_name), Toast.LENGTH_LONG).show();
                }
                // The keyboard is hidden whichever branch ran.
                hideKeyboard(getActivity());
            }
        });
        dialog.show();

    }

    /**
     * Renames a document by id using document_type only; on 200 it shows the server message and
     * closes the screen.
     */
    private void renameDocumentApi(String documentname, int document_id) {

        if (AppUtils.isConnectedToInternet(getActivity())) {

            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            // The list is made visible up front, and any app code other than 200 or 999 hides it
            // again behind the server message.
            recy_attachment.setVisibility(View.VISIBLE);


            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("id", String.valueOf(document_id));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("filename", documentname);
                jsonObject.put("document_type", folderid + "");

            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getrename_document(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else if (generalResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            recy_attachment.setVisibility(View.GONE);
                            txtNoData.setText(generalResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                        }

                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {

                    getMethodFailure(t);

                }
            });
        } else {
            recy_attachment.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Maps a failure to a snackbar message by its type: timeout, network, authentication, or a
     * generic message for anything else.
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
     * Deletes the document at the given list position; its id is read from list when the request
     * is built, so position must still be valid.
     */
    private void remove_subAttachment(int position) {

        if (AppUtils.isConnectedToInternet(getActivity())) {

            showProgressDialog(getActivity());

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("id", list.get(position).getId() + "");
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());


            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getremove_item(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();
                            // Success closes the screen instead of reloading the list.
                            finish();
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
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Renames a document and sends both folderid and subfolder_id with the new name, so the server
     * gets the document's folder and subfolder.
     */
    private void renameattachment(String document_name, int document_id) {

        if (AppUtils.isConnectedToInternet(getActivity())) {

            showProgressDialog(getActivity());

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("id", document_id + "");
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("document_type", folderid + "");
                jsonObject.put("prescription_type_id", subfolder_id + "");
                jsonObject.put("filename", document_name);


            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getRename_attchment(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();
                            // As with removal, success closes the activity, so the previous screen
                            // shows the result.
                            finish();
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
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Called when a folder is picked in SubfolderAdapter. It replaces the placeholder OK listener
     * set in onclickitem with one that performs the move using these values.
     */
    @Override
    public void on_Item_list(int pos, int folder_id, int item_id) {

        dialog.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveApi(pos, folder_id, item_id);
                dialog.dismiss();

            }
        });
    }

    /**
     * Moves a document to folder_id, sent as prescription_type; the document id comes from list at
     * index item_id.
     */
    private void moveApi(int pos, int folder_id, int item_id) {

        if (AppUtils.isConnectedToInternet(getActivity())) {

            showProgressDialog(getActivity());

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("prescription_type", folder_id + "");
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("prescription_id", list.get(item_id).getId() + "");

            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getMoveApi(gsonObject);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();

                            // On success the dialog is closed and the list is reloaded in place,
                            // unlike rename and remove, which close the screen.
                            dialog.dismiss();
                            showListofDocument();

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
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }

    }


    /**
     * from tells the source of the event: "popup" opens the row menu anchored at view, and "radio"
     * records the selection; any other value does nothing.
     */
    @Override
    public void onclickitem(int pos, String from, View view) {
        if (from.equalsIgnoreCase("popup")) {
            // The menu is built with MenuBuilder and MenuPopupHelper so that setForceShowIcon can
            // show the menu icons.
            MenuBuilder menuBuilder = new MenuBuilder(getActivity());
            MenuInflater inflater = new MenuInflater(SubFolderActivity.this);
            inflater.inflate(R.menu.popup_subfolder_menu, menuBuilder);

            MenuPopupHelper optionsMenu = new MenuPopupHelper(SubFolderActivity.this, menuBuilder, view);
            optionsMenu.setForceShowIcon(true);

            // Set Item Click Listener
            menuBuilder.setCallback(new MenuBuilder.Callback() {
                @Override
                public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.rename:
                            // The rename dialog is prefilled with the document title, not its
                            // filename, and it carries the document id.
                            openRenameDialog(list.get(pos).getId(), list.get(pos).getTitle());
                            return true;

                        case R.id.remove:
                            // The shared confirmation dialog gets new listeners on every use, so
                            // the OK button removes the row from this popup, not an earlier one.
                            confirmationDialog.txtTitle.setText(getString(R.string.remove_attachment));
                            confirmationDialog.btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmationDialog.dismiss();
                                    remove_subAttachment(pos);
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

                        case R.id.move:
                            // The static flag is reset before a new SubfolderAdapter is built, so
                            // a pick from an earlier dialog does not count as a selection.
                            SubfolderAdapter.flag = 0;
                            // With folders available the dialog shows the list and OK; with none
                            // it hides both and shows a message, though the adapter is attached in
                            // either case.
                            if (folderlist.size() > 0) {
                                dialog.recyclerView_dialog.setLayoutManager(new LinearLayoutManager(SubFolderActivity.this));
                                subfolderAdapter = new SubfolderAdapter(SubFolderActivity.this, folderlist, pos, SubFolderActivity.this);
                                dialog.recyclerView_dialog.setAdapter(subfolderAdapter);
                                dialog.recyclerView_dialog.setVisibility(View.VISIBLE);
                                dialog.btnOk.setVisibility(View.VISIBLE);
                                dialog.txt_folderlist.setVisibility(View.GONE);

                            } else {
                                dialog.recyclerView_dialog.setLayoutManager(new LinearLayoutManager(SubFolderActivity.this));
                                subfolderAdapter = new SubfolderAdapter(SubFolderActivity.this, folderlist, pos, SubFolderActivity.this);
                                dialog.recyclerView_dialog.setAdapter(subfolderAdapter);
                                dialog.recyclerView_dialog.setVisibility(View.GONE);
                                dialog.btnOk.setVisibility(View.GONE);
                                dialog.txt_folderlist.setVisibility(View.VISIBLE);
                                dialog.txt_folderlist.setText("No Folders are added");
                            }
                            // Unless flag has become 1, OK gets a placeholder that only asks the
                            // user to pick a folder; on_Item_list later swaps in the listener that
                            // moves.
                            if (SubfolderAdapter.flag != 1) {
                                dialog.btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(SubFolderActivity.this, "Please select at least one folder", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            dialog.bt_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                }
                            });
                            dialog.show();


                            return true;
                    }

                    // Menu items other than rename, remove and move are not handled here.
                    return false;
                }

                @Override
                public void onMenuModeChange(MenuBuilder menu) {
                }
            });

            optionsMenu.show();
        } else if (from.equalsIgnoreCase("radio")) {
            // Saves the row and marks a selection, which enables the pharmacy and laboratory
            // buttons until the next reload or refresh.
            this.pos = pos;
            checkpath = from;
        }
    }
}
