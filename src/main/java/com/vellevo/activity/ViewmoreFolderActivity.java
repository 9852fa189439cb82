/*
 * Shows the folders under one document type, fetched from the server, and lets the user open,
 * rename or remove each one. onCreate binds the views and reads the document type id and the
 * action from the launching Intent. It then calls folderlistApi, which posts the stored user
 * credentials and document_type_id and, on code 200, refills folderlist and builds a new adapter
 * over it. The adapter's item callback opens a popup menu whose rename and remove entries send
 * their own requests, and on success both call folderlistApi again so the list matches the server.
 * Code 999 on any response shows an unauthorized message and logs the user out.
 */
package com.vellevo.activity;

import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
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
import com.vellevo.adaptor.CustomPatientDocument;
import com.vellevo.adaptor.ViewmoreAdaptor;
import com.vellevo.interface_click.patient_document_item_click;
import com.vellevo.model.FolderListRespnse;
import com.vellevo.model.GeneralResponse;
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

/**
 * Implements patient_document_item_click so the adapter, which is given this activity, can report
 * a row position and its anchor view for the popup menu.
 */
public class ViewmoreFolderActivity extends BaseActivity implements patient_document_item_click {

    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.recy_folderlist)
    RecyclerView recy_folderlist;
    /**
     * Replaced on every successful list load and null until the first one, which is why the
     * refresh listener checks it before notifying.
     */
    ViewmoreAdaptor viewmoreAdaptor;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    /**
     * Document type id from the DOCUMENT_ID extra, 0 when the extra is absent; sent as
     * document_type_id when listing, as document_type when renaming, and forwarded as FOLDER_ID.
     */
    int document_id;
    /**
     * Shared backing list: each adapter is built over this same instance, so clear and addAll here
     * change what the RecyclerView shows once it is notified or given a new adapter.
     */
    ArrayList<FolderListRespnse.Datum> folderlist = new ArrayList<>();
    /**
     * Value of the INTENT extra, passed unchanged to SubFolderActivity; null if the extra was not
     * supplied.
     */
    String action;
    /**
     * Views of the rename dialog, reassigned each time openRenameDialog builds a new dialog.
     */
    AppCompatTextView txtTitle,btn_cancel,btn_create;
    AppCompatEditText edt_folder_name;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewmore_folder);
        ButterKnife.bind(this);
        initview();
        folderlistApi();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                // Empties the list and notifies the current adapter at once so old rows disappear
                // before the reload; the null check covers a refresh before any load has
                // succeeded.
                folderlist.clear();
                if (viewmoreAdaptor != null) {
                    viewmoreAdaptor.notifyDataSetChanged();
                }
                // The swipe spinner stops straight away, and the progress dialog shown by
                // folderlistApi covers the reload instead.
                swipeRefreshLayout.setRefreshing(false);
                folderlistApi();
            }
        });

    }

    private void initview() {
        txtHeaderTitle.setText(getString(R.string.folderlist));

        document_id = getIntent().getIntExtra("DOCUMENT_ID", 0);
        action = getIntent().getStringExtra("INTENT");
    }

    @OnClick(R.id.imgBack)
    public void onclick() {
        finish();
    }

    private void folderlistApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject paramObject = new JSONObject();
            try {
                // The id is sent as a string, and every request in this class carries the same
                // user_id, user_device_id and access_token taken from preferences.
                paramObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                paramObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                paramObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // Concatenating with an empty string turns the int into text, so 12 is sent as
                // "12".
                paramObject.put("document_type_id", "" + document_id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonParser jsonParser = new JsonParser();
            // Re-parses the org.json text into a Gson JsonObject, the type the Retrofit call
            // takes.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(paramObject.toString());

            Call<FolderListRespnse> responseCall = RetrofitRestClient_Encryption.getInstance().getSubFolderListApi(gsonObject);

            // With a null call no request is sent and neither callback runs.
            if (responseCall == null) {
                return;
            }
            responseCall.enqueue(new Callback<FolderListRespnse>() {
                @Override
                public void onResponse(Call<FolderListRespnse> call, Response<FolderListRespnse> response) {
                    // Dismissed before any branch, so every outcome clears the dialog.
                    hideProgressDialog();
                    // isSuccessful covers HTTP 2xx; the app-level result is then read from the
                    // code field of the body.
                    if (response.isSuccessful()) {
                        FolderListRespnse generalResponse = response.body();
                        if (Objects.requireNonNull(generalResponse).getCode() == 200) {
                            // Cleared first so each load, including those after a rename or
                            // remove, replaces the rows rather than appending to them.
                            folderlist.clear();
                            folderlist.addAll(generalResponse.getData());
                            // The layout manager and adapter are both replaced on each successful
                            // load rather than the existing adapter being notified.
                            recy_folderlist.setLayoutManager(new LinearLayoutManager(ViewmoreFolderActivity.this));
                            viewmoreAdaptor=new ViewmoreAdaptor(ViewmoreFolderActivity.this,folderlist,ViewmoreFolderActivity.this);
                            recy_folderlist.setAdapter(viewmoreAdaptor);
                            viewmoreAdaptor.setOnItemClickLister(new CustomPatientDocument.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {
                                    // Sends document_id as FOLDER_ID, plus the tapped folder's id
                                    // as SUBFOLDER_ID and its documentType as FolderName; position
                                    // indexes folderlist, the list the adapter also reads.
                                    startActivity(new Intent(ViewmoreFolderActivity.this,SubFolderActivity.class).putExtra("FOLDER_ID",document_id).putExtra("INTENT",action).putExtra("FolderName",folderlist.get(position).getDocumentType()).putExtra("SUBFOLDER_ID",folderlist.get(position).getId()));
                                    AppUtils.startFromRightToLeft(ViewmoreFolderActivity.this);
                                }
                            });
                        } else if (Objects.requireNonNull(generalResponse).getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Any other code shows the server's own message.
                            showSnackBar(getActivity(), generalResponse.getMessage());
                        }
                    } else {
                        // For a non-2xx reply the HTTP reason phrase is shown.
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<FolderListRespnse> call, Throwable t) {
                    hideProgressDialog();
                    // Only a timeout gets its own message here, whereas getMethodFailure also
                    // separates network and authenticator errors.
                    if (t instanceof SocketTimeoutException) {
                        showSnackBar(getActivity(), getString(R.string.connection_timeout));
                    } else {
                        t.printStackTrace();
                        showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                    }
                }
            });
        } else {
            // Offline, no request is sent and only the network snackbar appears.
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }
    /**
     * Builds a popup from R.menu.popup_document_detail anchored to the row's view; position is
     * final so the menu callback reads the same row when an item is picked.
     */
    @Override
    public void onClick_patient_document_item_click(final int position, View view) {
        MenuBuilder menuBuilder = new MenuBuilder(getActivity());
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.popup_document_detail, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, view);
        // Makes the popup draw the menu items' icons.
        optionsMenu.setForceShowIcon(true);
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.rename:
                        // Reads the id and current name when the item is picked and pre-fills the
                        // dialog with that name.
                        openRenameDialog(folderlist.get(position).getId(),folderlist.get(position).getDocumentType());
                        return true;
                    case R.id.remove:
                        remove_subfolder( position);
                        return true;
                    default:
                        // Returning false leaves unhandled items to the menu's default handling.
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
     * Deletes the folder at position by its id, then reloads the whole list on success instead of
     * removing the row locally.
     */
    private void remove_subfolder(int position) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject paramObject = new JSONObject();
            try {
                paramObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                // The folder's id, as a string, names what to remove; no document type is sent
                // with it.
                paramObject.put("id", "" + folderlist.get(position).getId());
                paramObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                paramObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());

            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(paramObject.toString());

            Call<GeneralResponse> responseCall = RetrofitRestClient_Encryption.getInstance().getremove_subfolder(gsonObject);

            if (responseCall == null) {
                return;
            }

            responseCall.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();

                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (Objects.requireNonNull(generalResponse).getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();
                            // Refetches so the list matches the server after the delete.
                            folderlistApi();
                        } else if (Objects.requireNonNull(generalResponse).getCode() == 999) {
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
                    // Shared handler that maps the exception type to a message.
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * Checks the exception type in order: timeout, NetworkErrorException, AuthenticatorException,
     * and anything else falls to the generic message. Any exception thrown while showing the
     * message is caught and ignored.
     */
    public void getMethodFailure(Throwable e) {
        try {
            if (e instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (e instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (e instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else {
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
            }
        } catch (Exception e1) {
        }
    }
    /**
     * Reuses the add-folder layout, retitled, with its create button relabeled as rename, and with
     * the current name filled in.
     */
    private void openRenameDialog(int id, String documentType) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_addfolder);
        // Clears the window's default background so only the layout's own background shows.
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        txtTitle=dialog.findViewById(R.id.txt_title);
        edt_folder_name=dialog.findViewById(R.id.edt_folder_name);
        btn_create=dialog.findViewById(R.id.btn_create);
        btn_cancel=dialog.findViewById(R.id.btn_cancel);
        txtTitle.setText("Edit Folder");
        btn_create.setText(getResources().getString(R.string.rename));
        edt_folder_name.setText(documentType);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hideKeyboard(getActivity());
            }
        });
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and shows a prompt, while non-empty input
                // sends the rename and closes the dialog; the keyboard is hidden in both cases.
                if (!AppUtils.getText(edt_folder_name).isEmpty()) {
                    rename_subfolder(id,AppUtils.getText(edt_folder_name));
                    dialog.dismiss();
                }else{
                    showSnackBar(getActivity(), getString(R.string.please_enter_folder_name));
                }
                hideKeyboard(getActivity());
            }
        });
        dialog.show();
    }

    /**
     * Sends the new name for folder id together with document_id and reloads the list on code 200.
     */
    private void rename_subfolder(int id, String foldername) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject paramObject = new JSONObject();
            try {
                paramObject.put("id", String.valueOf(id));
                paramObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                paramObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                paramObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // The key here is document_type, whereas the list request sends the same value as
                // document_type_id.
                paramObject.put("document_type", "" + document_id);
                paramObject.put("foldername", foldername);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(paramObject.toString());


            Call<GeneralResponse> responseCall = RetrofitRestClient_Encryption.getInstance().getrename_subfolder(gsonObject);

            if (responseCall == null) {
                return;
            }

            responseCall.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (Objects.requireNonNull(generalResponse).getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();
                            // The reload picks up the new name from the server.
                            folderlistApi();
                        } else if (Objects.requireNonNull(generalResponse).getCode() == 999) {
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
                    // Same failure handler as the remove request.
                    getMethodFailure(t);
                }
            });
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }
}
