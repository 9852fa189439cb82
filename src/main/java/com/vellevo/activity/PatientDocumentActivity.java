/*
 * Lets a patient browse and manage the documents and subfolders filed under one document type,
 * whose id arrives in the DOCUMENT_ID extra. Each server action builds an org.json object with the
 * stored patient id, device id and access token, converts it to a Gson JsonObject and enqueues a
 * Retrofit call. In every callback, code 200 means success, 999 shows an unauthorized toast and
 * logs out, and other codes show a message. Loading the document list chains into loading the
 * folder list, and most successful edits end by running one of these two loads again. Uploads come
 * from a camera photo or a chosen file; images are first drawn into a one-page PDF, and the file
 * bytes are sent Base64-encoded. Fused location updates fill the static coordinates, which go with
 * the radio-selected document to the pharmacy or lab screen.
 */
package com.vellevo.activity;

import android.Manifest;
import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vellevo.R;
import com.vellevo.adaptor.CustomPatientDocument;
import com.vellevo.adaptor.DocumentAdapter;
import com.vellevo.adaptor.FolderListAdaptor;
import com.vellevo.adaptor.PatientDocumentAdaptor;
import com.vellevo.adaptor.SubfolderAdapter;
import com.vellevo.dialog.BottomDialog;
import com.vellevo.dialog.ConfirmationDialog;
import com.vellevo.dialog.FolderlistDialog;
import com.vellevo.interface_click.Folderlist_Item_click;
import com.vellevo.interface_click.Item_list;
import com.vellevo.interface_click.oniteem;
import com.vellevo.model.DocumentListResponse.DocumentListResponse;
import com.vellevo.model.FolderListRespnse;
import com.vellevo.model.GeneralResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.CameraPhoto;
import com.vellevo.util.ImageCompression;
import com.vellevo.util.MySharedPreferences;
import com.vellevo.util.SwipeToDeleteCallback;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the listener for several callbacks. onclickitem handles the per-document popup and
 * radio icons, onclick_folder_itdm handles the per-folder popup, and on_Item_list receives the
 * folder chosen in the move dialog. onClick handles the icons of the bottom add-document dialog.
 * The GoogleApiClient connection callbacks are implemented but left empty.
 */
public class PatientDocumentActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, oniteem, Folderlist_Item_click, Item_list {
    private static final String TAG = PatientDocumentActivity.class.getSimpleName();
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.lstDocument)
    RecyclerView lstDocument;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_add)
    AppCompatImageView img_add;
    @BindView(R.id.btn_pharmacy)
    AppCompatButton btn_pharmacy;
    @BindView(R.id.btn_laboratory)
    AppCompatButton btn_laboratory;
    AppCompatEditText edt_folder_name;
    AppCompatTextView txtTitle, btn_create, btn_cancel;
    /**
     * One FolderlistDialog, created in initView and reused for every move. Its OK button listener
     * is rebound by onclickitem and on_Item_list, so the last binding decides what OK does.
     */
    FolderlistDialog dialog;
    /**
     * Static copy of document_id, set in initView, so other classes can read the current document
     * type without the intent.
     */
    public static int sFolderdocumentId;
    @BindView(R.id.recy_folderlist)
    RecyclerView recy_folderlist;
    /**
     * Document type id from the DOCUMENT_ID extra, 0 when absent. It is sent as document_type_id
     * or document_type in the list, create, rename and upload requests, and is passed to
     * SubFolderActivity as FOLDER_ID.
     */
    int document_id;
    /**
     * Mode string from the INTENT extra. "ExistingDocument" (case-insensitive) hides the add
     * controls, and tapping a document then returns its file name to ChatActivity instead of
     * opening it.
     */
    String action;
    /**
     * When either flag is 1, the add and new-folder icons are hidden. The matching pharmacy or
     * laboratory button appears once the loaded list has at least one document.
     */
    int phharmacyflag, laboratoryflag;
    /**
     * Parsed from the DOCTOR_ID string extra only in ExistingDocument mode; otherwise it keeps its
     * default of 0 and is still forwarded to SubFolderActivity.
     */
    int doctor_id;
    BottomDialog bottomDialog;
    CameraPhoto cameraPhoto;
    private static final int RC_WRITE_STORAGE_PERM = 1;
    public static final int REQUEST_CODE = 99;
    /**
     * Request code for the camera intent, matched in onActivityResult together with RESULT_OK
     * before the photo is processed.
     */
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1888;
    String doctor_image;
    private static final int RC_LOCATION_PERM = 124;
    /**
     * Index into list of the document last picked with a radio icon. It is read only by the
     * pharmacy and laboratory buttons, and only after checkpath is non-null.
     */
    public int pos;
    /**
     * checkpath stays null until a radio icon is tapped, when it becomes "radio". The pharmacy and
     * lab buttons treat null as "nothing selected" and show a snackbar instead of navigating.
     */
    String doctor_name, checkpath;
    ConfirmationDialog confirmationDialog;
    FolderListAdaptor folderadapter;
    SubfolderAdapter subfolderAdapter;
    ArrayList<FolderListRespnse.Datum> al;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Static and shared with any class that reads them. They hold 0.0 until the first location fix
     * arrives, and that value is what gets forwarded if the user moves on before a fix.
     */
    public static double currentLatitude, currentLongitude;
    private static final int REQUEST_LOCATION = 199;
    FusedLocationProviderClient mFusedLocationClient;
    Location mLastLocation;
    PatientDocumentAdaptor adapter;
    /**
     * Holds the Base64 text of the most recent upload, copied from encodedFile just before the
     * request is built.
     */
    String lastVal;
    /**
     * Backs PatientDocumentAdaptor. Adapter positions from clicks, swipes and popups index
     * straight into this list, so it must not be replaced while the adapter is live; loads clear
     * it and refill it in place.
     */
    ArrayList<DocumentListResponse.Datum> list = new ArrayList<>();
    /**
     * Backs both FolderListAdaptor and the move dialog's SubfolderAdapter; folderlistApi clears
     * and refills it in place.
     */
    ArrayList<FolderListRespnse.Datum> folderlist = new ArrayList<>();
    ArrayList<String> filePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the @BindView fields find their views;
        // initView uses those views straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_document);

        ButterKnife.bind(this);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        initView();
    }

    /**
     * Reads the launch extras, starts the first document load, wires pull-to-refresh and starts
     * location updates. Controls are hidden according to the mode and the pharmacy and lab flags.
     */
    private void initView() {
        txtHeaderTitle.setText(getResources().getString(R.string.attachment));
        ivRight.setVisibility(View.VISIBLE);
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        dialog = new FolderlistDialog(this);
        confirmationDialog = new ConfirmationDialog(this);

        Intent intent = getIntent();
        document_id = intent.getIntExtra("DOCUMENT_ID", 0);
        action = intent.getStringExtra("INTENT");
        // The INTENT extra is required: getStringExtra returns null when it is missing, and
        // equalsIgnoreCase would then throw.
        if (action.equalsIgnoreCase("ExistingDocument")) {

            // In ExistingDocument mode DOCTOR_ID must be a numeric string, or Integer.parseInt
            // throws NumberFormatException and the screen fails to open.
            doctor_id = Integer.parseInt(intent.getStringExtra("DOCTOR_ID"));
        }
        doctor_name = intent.getStringExtra("DOCTOR_NAME");
        doctor_image = intent.getStringExtra("DOCTOR_IMAGE");
        phharmacyflag = intent.getIntExtra("PHARMACY", 0);
        laboratoryflag = intent.getIntExtra("LABORATORY", 0);
        sFolderdocumentId = document_id;

        // The load is asynchronous, so the visibility changes below take effect before any result
        // arrives, and the result handler may change visibility again.
        documentlistAPI();
        if (action.equalsIgnoreCase("ExistingDocument")) {
            img_add.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }
        // Pull-to-refresh empties the list and notifies the adapter so stale rows disappear at
        // once. The spinner is stopped right away because documentlistAPI shows its own progress
        // dialog.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                list.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
                documentlistAPI();
            }
        });
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The client is built and connected, but its connection callbacks are empty; positions
        // actually come from mFusedLocationClient with mLocationRequest and mLocationCallback.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10 * 1000)        // 10 seconds, in milliseconds
                .setFastestInterval(1 * 1000); // 1 second, in milliseconds

        // From Android M, location is a runtime permission, so callLocation may ask for it first.
        // On older releases it is granted at install, and updates start if the check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            callLocation();

        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            }
        }
        // These flags hide the add controls whatever the list holds; documentlistAPI separately
        // decides whether the pharmacy or laboratory button appears.
        if (phharmacyflag == 1) {
            img_add.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }
        if (laboratoryflag == 1) {
            img_add.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * If fine location is already held, updates start on the main looper. Otherwise
     * EasyPermissions shows a rationale and requests it. The grant comes back through
     * onRequestPermissionsResult, and the annotation then calls this method again to start the
     * updates.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    private void callLocation() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            }

        } else {

            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, RC_LOCATION_PERM, Manifest.permission.ACCESS_FINE_LOCATION)
                    .setRationale(R.string.rationale_call)
                    .setPositiveButtonText(getString(R.string.ok))
                    .setNegativeButtonText(getString(R.string.cancel))
                    .build());
        }
    }

    /**
     * Receives batches of fixes and stores only the newest one, both as mLastLocation and in the
     * static coordinates. A batch with no locations leaves the previous values in place.
     */
    LocationCallback mLocationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            List<Location> locationList = locationResult.getLocations();
            if (locationList.size() > 0) {
                //The last location in the list is the newest
                Location location = locationList.get(locationList.size() - 1);
                mLastLocation = location;
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();

            }
        }
    };

    /**
     * Fetches the subfolders of the current document type. On success it rebuilds
     * FolderListAdaptor over folderlist, and tapping a folder opens SubFolderActivity with the
     * mode, doctor details, flags, coordinates and the folder's id.
     */
    private void folderlistApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                // The id is made a String by concatenation, the same as the String.valueOf form
                // used in the other requests.
                jsonObject.put("document_type_id", "" + document_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            // The request is assembled with org.json and converted to Gson's JsonObject by parsing
            // its text, because the Retrofit client methods take a Gson object.
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<FolderListRespnse> call = RetrofitRestClient_Encryption.getInstance().getSubFolderListApi(gsonObject);
            if (call == null)
                return;

            call.enqueue(new Callback<FolderListRespnse>() {
                @Override
                public void onResponse(Call<FolderListRespnse> call, Response<FolderListRespnse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        FolderListRespnse folderListRespnse = response.body();
                        if (folderListRespnse.getCode() == 200) {
                            // Clearing before addAll makes each load replace the folders rather
                            // than append to them, so repeated refreshes do not duplicate rows.
                            folderlist.clear();
                            folderlist.addAll(folderListRespnse.getData());
                            recy_folderlist.setLayoutManager(new LinearLayoutManager(PatientDocumentActivity.this));
                            folderadapter = new FolderListAdaptor(PatientDocumentActivity.this, folderlist, document_id, PatientDocumentActivity.this, action, phharmacyflag, laboratoryflag);
                            recy_folderlist.setAdapter(folderadapter);
                            folderadapter.setOnItemClickLister(new CustomPatientDocument.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {
                                    // document_id goes out as FOLDER_ID and the tapped folder's
                                    // own id as SUBFOLDER_ID. The coordinates are the values at
                                    // tap time, 0.0 if no fix has arrived yet.
                                    startActivity(new Intent(PatientDocumentActivity.this, SubFolderActivity.class)
                                            .putExtra("FOLDER_ID", document_id)
                                            .putExtra("FolderName", folderlist.get(position).getDocumentType())
                                            .putExtra("INTENT", action)
                                            .putExtra("DOCTOR_ID", doctor_id)
                                            .putExtra("DOCTOR_NAME", doctor_name)
                                            .putExtra("PHARMACY", phharmacyflag)
                                            .putExtra("LABORATORY", laboratoryflag)
                                            .putExtra("LATITUDE", currentLatitude)
                                            .putExtra("LONGITUDE", currentLongitude)
                                            .putExtra("DOCTOR_IMAGE", doctor_image)
                                            .putExtra("SUBFOLDER_ID", folderlist.get(position).getId())
                                    );
                                    AppUtils.startFromRightToLeft(PatientDocumentActivity.this);
                                }
                            });

                        } else if (folderListRespnse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else if (folderListRespnse.getCode() == 500) {
                            showSnackBar(getActivity(), "Show some server side issue in folder lis api");
                        }
                    } else {
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<FolderListRespnse> call, Throwable t) {
                    hideProgressDialog();
                    // A timeout gets its own message. Every other failure is printed and reported
                    // as a generic error.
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
     * Loads the documents of the current type. It shows the list and hides the empty-state views
     * first, then on success rebuilds the adapter, click handling and swipe-to-delete. When
     * offline it shows the try-again view instead of calling the server.
     */
    private void documentlistAPI() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(PatientDocumentActivity.this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstDocument.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("document_type_id", String.valueOf(document_id));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<DocumentListResponse> call = RetrofitRestClient_Encryption.getInstance().getDocumentListApi(gsonObject);
            if (call == null)
                return;
            call.enqueue(new Callback<DocumentListResponse>() {
                @Override
                public void onResponse(Call<DocumentListResponse> call, Response<DocumentListResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        DocumentListResponse documentListResponse = response.body();
                        // Runs for every HTTP-successful reply, before the code is checked, so
                        // folders reload alongside documents even when the document result is an
                        // error code. It opens its own progress dialog after this one has been
                        // hidden.
                        folderlistApi();
                        assert documentListResponse != null;
                        if (documentListResponse.getCode() == 200) {
                            list.clear();
                            list.addAll(documentListResponse.getData());
                            // The pharmacy and laboratory buttons appear only when at least one
                            // document came back, because they need a document the user can
                            // select.
                            if (list.size() > 0) {
                                if (phharmacyflag == 1) {
                                    btn_pharmacy.setVisibility(View.VISIBLE);
                                    img_add.setVisibility(View.GONE);
                                    ivRight.setVisibility(View.GONE);
                                }
                                if (laboratoryflag == 1) {
                                    btn_laboratory.setVisibility(View.VISIBLE);
                                    img_add.setVisibility(View.GONE);
                                    ivRight.setVisibility(View.GONE);
                                }
                            }
                            // A fresh adapter is made on each load. Its position-based callbacks
                            // index into the same list object that was just refilled.
                            lstDocument.setLayoutManager(new LinearLayoutManager(PatientDocumentActivity.this));

                            adapter = new PatientDocumentAdaptor(PatientDocumentActivity.this, list, PatientDocumentActivity.this, action, phharmacyflag, laboratoryflag);
                            lstDocument.setAdapter(adapter);
                            adapter.setOnItemClickLister(new DocumentAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {
                                    // In ExistingDocument mode the tapped file name is handed to
                                    // ChatActivity and this screen finishes. DOCTOR_ID is sent
                                    // back as a String, the form initView parses.
                                    if (action.equalsIgnoreCase("ExistingDocument")) {
                                        startActivity(new Intent(PatientDocumentActivity.this, ChatActivity.class)
                                                .putExtra("FILE_NAME", list.get(position).getFilename())
                                                .putExtra("DOCTOR_ID", String.valueOf(doctor_id))
                                                .putExtra("DOCTOR_NAME", doctor_name)
                                                .putExtra("DOCTOR_IMAGE", doctor_image)
                                        );
                                        finish();
                                    } else {
                                        // Otherwise the stored file name is parsed as a URI and
                                        // offered to any app that can view PDFs through a chooser
                                        // titled "Open Report".
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(Uri.parse(list.get(position).getFilename()), "application/pdf");
                                        Intent newIntent = Intent.createChooser(intent, "Open Report");
                                        startActivity(newIntent);
                                    }
                                }
                            });


                            // Attached on every successful load, because a fresh adapter was just
                            // set.
                            enableSwipeToDeleteAndUndo();
                        } else if (documentListResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            lstDocument.setVisibility(View.GONE);
                            txtNoData.setText(documentListResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
                            txtNoData.setText(getString(R.string.No_prescription));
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
            // The try-again view shown here is bound to onViewClicked(), which clears the list and
            // calls this method again.
            lstDocument.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a call failure to a user message: timeout first, then network and authenticator errors
     * from android.accounts, then a generic message. An exception thrown while showing the
     * snackbar, for example once the activity is gone, is caught and dropped.
     */
    public void getMethodFailure(Throwable t) {
        try {
            if (t instanceof SocketTimeoutException) {
                showSnackBar(getActivity(), getString(R.string.connection_timeout));
            } else if (t instanceof NetworkErrorException) {
                showSnackBar(getActivity(), getString(R.string.network_error));
            } else if (t instanceof AuthenticatorException) {
                showSnackBar(getActivity(), getString(R.string.authentiation_error));
            } else
                showSnackBar(getActivity(), getResources().getString(R.string.something_went_wrong));
        } catch (Exception ignored) {
        }
    }

    /**
     * A swipe does not remove the row by itself. It sends a delete request, and the row is either
     * removed after the server confirms or redrawn in place when anything goes wrong.
     */
    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is read when the swipe finishes and is captured by the delete
                // callbacks, so it must still point at the same list entry when the reply arrives.
                int position = viewHolder.getAdapterPosition();
                deleteDocumentApi(position);
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(lstDocument);
    }

    /**
     * Deletes the document at position in list, sending its server id. Only code 200 removes the
     * row, through the adapter. All other outcomes call notifyItemChanged so the swiped-away row
     * is bound again and comes back.
     */
    private void deleteDocumentApi(int position) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("id", String.valueOf(list.get(position).getId()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getDeletDocument(gsonObject);
            if (call == null)
                return;
            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (generalResponse.getCode() == 200) {
                            // The adapter performs the removal, keeping the RecyclerView in step
                            // with the backing data.
                            adapter.removeItem(position);
                        } else if (generalResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // Rebinding the item undoes the swipe animation, so a document the
                            // server refused to delete reappears.
                            adapter.notifyItemChanged(position);
                            showSnackBar(getActivity(), generalResponse.getMessage());
                        }
                    } else {
                        adapter.notifyItemChanged(position);
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
                    adapter.notifyItemChanged(position);
                    getMethodFailure(t);
                }
            });
        } else {
            // Offline, no request is sent and the swiped row is restored at once.
            adapter.notifyItemChanged(position);
            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }
    }

    /**
     * The ids in the annotation decide which views call this method. The switch then chooses the
     * action from the clicked view's id.
     */
    @OnClick({R.id.backIv, R.id.ivRight, R.id.img_add, R.id.btn_pharmacy, R.id.btn_laboratory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backArrow:
                finish();
                AppUtils.finishFromLeftToRight(getActivity());
                break;
            case R.id.ivRight:
                openDialogAddFolder();
                break;
            // A document must first be chosen with its radio icon (checkpath set). Its file name
            // and server id go to PharmacyActivity along with the current coordinates.
            case R.id.btn_pharmacy:
                if (checkpath != null) {
                    startActivity(new Intent(PatientDocumentActivity.this, PharmacyActivity.class)
                            .putExtra("LATITUDE", currentLatitude)
                            .putExtra("LONGITUDE", currentLongitude)
                            .putExtra("PRESCRIPTION", list.get(pos).getFilename())
                            .putExtra("DOCUMENT_ID", list.get(pos).getId())
                    );
                } else {
                    showSnackBar(getActivity(), getString(R.string.pleaseselect_prescreption));
                }
                break;
            // A new BottomDialog is made on each tap, and this activity is set as the click
            // listener of its camera, upload and scan icons. onClick handles those ids.
            case R.id.img_add:
                bottomDialog = new BottomDialog(this);
                bottomDialog.show();
                bottomDialog.ivCamera.setOnClickListener(this);
                bottomDialog.ivUpload.setOnClickListener(this);
                bottomDialog.ivScan.setOnClickListener(this);
                break;
            // Same selection rule and extras as the pharmacy case, but it opens LabActivity.
            case R.id.btn_laboratory:
                if (checkpath != null) {
                    startActivity(new Intent(PatientDocumentActivity.this, LabActivity.class)
                            .putExtra("LATITUDE", currentLatitude)
                            .putExtra("LONGITUDE", currentLongitude)
                            .putExtra("PRESCRIPTION", list.get(pos).getFilename())
                            .putExtra("DOCUMENT_ID", list.get(pos).getId())
                    );
                } else {
                    showSnackBar(getActivity(), getString(R.string.pleaseselect_prescreption));
                }
                break;


        }
    }

    /**
     * Shows the shared add-folder layout. Its views are stored in the activity fields, so any
     * dialog opened later overwrites those references. An empty name shows a toast and keeps the
     * dialog open; a non-empty name is sent to setCreateFolder and the dialog closes.
     */
    private void openDialogAddFolder() {
        Dialog mDialog = new Dialog(getActivity());
        mDialog.setContentView(R.layout.dialog_addfolder);
        mDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        edt_folder_name = (AppCompatEditText) mDialog.findViewById(R.id.edt_folder_name);
        btn_create = (AppCompatTextView) mDialog.findViewById(R.id.btn_create);
        btn_cancel = (AppCompatTextView) mDialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.getText(edt_folder_name).isEmpty()) {
                    setCreateFolder(AppUtils.getText(edt_folder_name));
                    mDialog.dismiss();
                } else {
                    Toast.makeText(PatientDocumentActivity.this, "Please enter folder name", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mDialog.show();
    }

    /**
     * Creates a subfolder under the current document type. The entered name is sent as
     * prescription_type, and on success the folder list is reloaded so the new folder shows up.
     */
    private void setCreateFolder(String folder_name) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(PatientDocumentActivity.this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("prescription_type", folder_name);
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("document_type_id", "" + document_id);

            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getSubFolderApi(gsonObject);
            if (call == null)
                return;

            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(PatientDocumentActivity.this, generalResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            folderlistApi();
                        } else if (generalResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            hideProgressDialog();
                            showSnackBar(getActivity(), generalResponse.getMessage());
                        }
                    } else {
                        hideProgressDialog();
                        showSnackBar(getActivity(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    hideProgressDialog();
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
     * Handles the icons of the bottom dialog opened from img_add.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
                // Dexter asks for camera and storage together, and the camera opens only when all
                // three are granted. A refusal does nothing beyond closing the bottom dialog.
                Dexter.withActivity(getActivity())
                        .withPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // cameraPhoto is stored in a field before launching because
                                // onActivityResult reads the photo path from this same object; a
                                // different instance would not know the file.
                                cameraPhoto = new CameraPhoto(PatientDocumentActivity.this);
                                if (report.areAllPermissionsGranted()) {
                                    try {
                                        startActivityForResult(cameraPhoto.takePhotoIntent(), CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> permissions, PermissionToken token) {
                                // Continuing the token lets the system permission prompt appear
                                // instead of stopping the request at the rationale step.
                                token.continuePermissionRequest();
                            }
                        }).check();
                // This runs as soon as the check starts, not after the user answers, so the bottom
                // dialog is gone while the permission prompt is showing.
                bottomDialog.dismiss();
                break;
            case R.id.iv_upload: {

                // The chooser starts in the MyCare folder on external storage, and the chosen-file
                // callback runs once per selection.
                new ChooserDialog().with(this)
                        .withStartFile(Environment.getExternalStorageDirectory().getPath() + "/MyCare/")
                        .withChosenListener(new ChooserDialog.Result() {
                            @Override
                            public void onChoosePath(String path, File pathFile) {
                                // The size is in whole kilobytes by integer division. For example
                                // 5,242,880 bytes gives 5120 and is accepted, while 6,000,000
                                // bytes gives 5859 and exceeds the 5120 limit.
                                int file_size = Integer.parseInt(String.valueOf(pathFile.length() / 1024));

                                // The extension keeps its dot, so "scan.jpg" yields ".jpg" and a
                                // name with no dot yields "". The choice between converting and
                                // uploading as-is depends on this value.
                                int dot = path.lastIndexOf(".");
                                String ext = dot >= 0 ? path.substring(dot) : "";

                                if (file_size > 5120) {
                                    Toast.makeText(getActivity(), "File size should not be greater than 5 MB", Toast.LENGTH_SHORT).show();
                                } else if (pathFile.exists()) {
                                    if (pathFile.length() > 0) {

                                        // A timestamp gives each generated PDF a distinct name, so
                                        // later conversions do not overwrite earlier ones.
                                        String image = "MyCare" + System.currentTimeMillis() + ".pdf";


                                        Document document = new Document();
                                        // The target sits in the MyCare folder on external
                                        // storage. If that folder is missing, opening the stream
                                        // fails with an IOException, which sets pdfFailed.
                                        File myFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyCare", image);
                                        boolean pdfFailed = false;
                                        // Images are wrapped into a single-page PDF before upload
                                        if (!ext.equals(".pdf")) {
                                            FileOutputStream pdfOut = null;
                                            try {
                                                pdfOut = new FileOutputStream(myFile);
                                                PdfWriter.getInstance(document, pdfOut);
                                                document.open();

                                                Image image1 = Image.getInstance(path);
                                                // With iText's default Document, an A4 page 595
                                                // points wide with 36-point margins, this is 595 -
                                                // 36 - 36 = 523 points of usable width.
                                                float documentWidth = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin() - 0;
                                                // The image is scaled to fill the usable width with
                                                // its aspect ratio kept. For example, a
                                                // 1046-pixel-wide image gets scalePercent(523 / 1046
                                                // * 100) = 50.
                                                image1.scalePercent((documentWidth / image1.getWidth()) * 100);
                                                document.add(image1);
                                                // Sets the process-wide http.agent system property,
                                                // which later HTTP connections that read it will
                                                // see; it plays no part in building the PDF.
                                                System.setProperty("http.agent", "Chrome");
                                            } catch (DocumentException de) {
                                                de.printStackTrace();
                                                pdfFailed = true;
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                pdfFailed = true;
                                            } finally {
                                                try {
                                                    document.close();
                                                } catch (RuntimeException e) {
                                                    e.printStackTrace();
                                                    pdfFailed = true;
                                                }
                                                if (pdfOut != null) {
                                                    try {
                                                        pdfOut.close();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                        // A PDF is uploaded as the chosen file unchanged, a
                                        // converted image is uploaded as the new PDF, and a failed
                                        // conversion only shows an error.
                                        if (ext.equalsIgnoreCase(".pdf")) {

                                            addDocument1(pathFile);
                                        } else if (!pdfFailed) {
                                            addDocument1(myFile);

                                        } else {
                                            showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                                        }
                                    }
                                }
                                // The bottom dialog is closed after every choice, including a
                                // rejected size or an empty file.
                                bottomDialog.dismiss();

                            }
                        })
                        .build()
                        .show();

                break;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Reuses the folder dialog layout, retitled for documents and prefilled with the current
     * title. Submitting a non-empty name sends it with the document id; an empty name shows a
     * toast and keeps the dialog. Both buttons hide the keyboard.
     */
    private void open_rename_document(int id, String document) {
        Dialog mDialog = new Dialog(getActivity());
        mDialog.setContentView(R.layout.dialog_addfolder);
        mDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        txtTitle = (AppCompatTextView) mDialog.findViewById(R.id.txt_title);
        edt_folder_name = (AppCompatEditText) mDialog.findViewById(R.id.edt_folder_name);
        btn_create = (AppCompatTextView) mDialog.findViewById(R.id.btn_create);
        btn_cancel = (AppCompatTextView) mDialog.findViewById(R.id.btn_cancel);

        txtTitle.setText("Edit Document");
        btn_create.setText(getResources().getString(R.string.submit));
        edt_folder_name.setText(document);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                hideKeyboard(getActivity());
            }
        });
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.getText(edt_folder_name).isEmpty()) {
                    renameDocumentApi(AppUtils.getText(edt_folder_name), id);
                    mDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.please_enter_document_name), Toast.LENGTH_LONG).show();
                }
                hideKeyboard(getActivity());
            }

        });

        mDialog.show();
    }

    /**
     * Sends the new name as filename for the given document id, along with the current document
     * type. On success the document list is reloaded to show the new name.
     */
    private void renameDocumentApi(String documentName, int id) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("id", String.valueOf(id));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("filename", documentName);
                jsonObject.put("document_type", "" + document_id);

            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getrename_document(gsonObject);
            if (call == null)
                return;


            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();
                            documentlistAPI();
                        } else if (generalResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            // For an error code the list is hidden and the server message takes
                            // the place of the list until the next successful load.
                            lstDocument.setVisibility(View.GONE);
                            txtNoData.setText(generalResponse.getMessage());
                            txtNoData.setVisibility(View.VISIBLE);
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
     * Moves the document at pos in list into the folder folder_id. The folder goes out as
     * prescription_type and the document's server id as prescription_id. On success the move
     * dialog closes and the documents reload, so the moved one leaves this list.
     */
    private void moveApi(int doc_id, int folder_id, int pos) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("prescription_type", "" + folder_id);
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("prescription_id", "" + list.get(pos).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getMoveApi(gsonObject);
            if (call == null)
                return;

            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                            documentlistAPI();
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
     * Opens a popup for the folder at position with its icons forced visible, offering rename or
     * remove. The position is captured by the menu callback and indexes folderlist when an item is
     * chosen.
     */
    @Override
    public void onclick_folder_itdm(int position, View view) {
        MenuBuilder menuBuilder = new MenuBuilder(getActivity());
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.popup_document_detail, menuBuilder);
        MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, view);
        optionsMenu.setForceShowIcon(true);

        // Set Item Click Listener
        menuBuilder.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.rename: {
                        openrename_folder(folderlist.get(position).getId(), folderlist.get(position).getDocumentType());
                        return true;
                    }
                    case R.id.remove: {
                        // The shared confirmation dialog has its title and both button listeners
                        // set again on each use, so OK acts on the position of the folder whose
                        // menu was opened last.
                        confirmationDialog.txtTitle.setText(getString(R.string.remove_folder));
                        confirmationDialog.btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmationDialog.dismiss();
                                remove_subfolder(position);
                            }
                        });
                        confirmationDialog.btcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmationDialog.dismiss();
                            }
                        });
                        confirmationDialog.show();
                        return true;
                    }
                    default:
                        return false;
                }
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }
        });
        //Display the menu
        optionsMenu.show();
    }

    /**
     * Same shared layout as the add-folder dialog, retitled for editing a folder and prefilled
     * with its current name. A non-empty name goes to rename_subfolder with the folder id.
     */
    private void openrename_folder(Integer id, String docname) {
        Dialog mDialog = new Dialog(getActivity());
        mDialog.setContentView(R.layout.dialog_addfolder);
        mDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        txtTitle = (AppCompatTextView) mDialog.findViewById(R.id.txt_title);
        edt_folder_name = (AppCompatEditText) mDialog.findViewById(R.id.edt_folder_name);
        btn_create = (AppCompatTextView) mDialog.findViewById(R.id.btn_create);
        btn_cancel = (AppCompatTextView) mDialog.findViewById(R.id.btn_cancel);

        txtTitle.setText("Edit Folder");
        btn_create.setText(getResources().getString(R.string.rename));
        edt_folder_name.setText(docname);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                hideKeyboard(getActivity());
            }
        });
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.getText(edt_folder_name).isEmpty()) {
                    rename_subfolder(id, AppUtils.getText(edt_folder_name));
                    mDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.please_enter_folder_name), Toast.LENGTH_LONG).show();
                }
                hideKeyboard(getActivity());
            }

        });

        mDialog.show();
    }

    /**
     * Renames a subfolder, sending foldername together with the current document type. On success
     * the folder list is reloaded.
     */
    private void rename_subfolder(int id, String folderName) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", String.valueOf(id));
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("document_type", "" + document_id);
                jsonObject.put("foldername", folderName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getrename_subfolder(gsonObject);
            if (call == null)
                return;

            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();
                            folderlistApi();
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
     * Removes the subfolder at pos in folderlist. On success this screen finishes instead of
     * reloading, so the user returns to the screen that opened it.
     */
    private void remove_subfolder(int pos) {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                jsonObject.put("id", "" + folderlist.get(pos).getId());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
            Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().getremove_subfolder(gsonObject);
            if (call == null)
                return;

            call.enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        GeneralResponse generalResponse = response.body();
                        if (generalResponse.getCode() == 200) {
                            Toast.makeText(getActivity(), generalResponse.getMessage(), Toast.LENGTH_LONG).show();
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
     * Rebinds the move dialog's OK button so that pressing it moves with these values. Before this
     * runs, OK keeps the "Please select at least one folder" listener that onclickitem sets when
     * the dialog opens.
     */
    @Override
    public void on_Item_list(int document_id, int folder_id, int pos) {
        dialog.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveApi(document_id, folder_id, pos);

            }
        });

    }

    /**
     * Uploads a file by reading all of its bytes, encoding them as Base64 in memory and sending
     * the text in the filename field. On success the document list is reloaded. A read failure
     * shows an error and sends nothing.
     */
    private void addDocument1(File imageFile) {
        if (AppUtils.isConnectedToInternet(getActivity())) {

            try {
                // The stream is kept in a field and closed in the finally block whether reading
                // succeeds or fails.
                inputStream = new FileInputStream(imageFile.getAbsolutePath());
                byte[] buffer = new byte[10240];
                int bytesRead;
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // The file is encoded in 10 KB chunks, but the whole result stays in memory.
                // Base64 writes 4 characters per 3 bytes, so a 5,242,880-byte file grows to
                // 6,990,508 characters, plus line breaks, because Base64.DEFAULT wraps its output.
                Base64OutputStream output64 = new Base64OutputStream(output, Base64.DEFAULT);

                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output64.write(buffer, 0, bytesRead);
                }
                // Closing the Base64 stream writes its final partial group and padding. Reading
                // output before this would drop the last characters of the encoding.
                output64.close();
                encodedFile = output.toString();

            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                return;
            } catch (IOException e) {
                e.printStackTrace();
                showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                return;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            lastVal = encodedFile;
            showProgressDialog(PatientDocumentActivity.this);
            try {

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", String.valueOf(MySharedPreferences.getMySharedPreferences().getPatientID()));
                    // The title is built from a millisecond timestamp, so consecutive uploads get
                    // different titles.
                    jsonObject.put("title", "MyCare_" + System.currentTimeMillis());
                    jsonObject.put("document_type", String.valueOf(document_id));
                    jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                    jsonObject.put("caption", "MyCare");
                    jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                    // Despite the key, this field carries the Base64 file content, not a name.
                    jsonObject.put("filename", "" + lastVal);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonParser jsonParser = new JsonParser();
                JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
                Call<GeneralResponse> call = RetrofitRestClient_Encryption.getInstance().addDocumentApi(gsonObject);
                if (call == null)
                    return;

                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        hideProgressDialog();
                        if (response.isSuccessful()) {
                            GeneralResponse generalResponse = response.body();

                            if (generalResponse.getCode() == 200) {
                                hideProgressDialog();
                                Toast.makeText(PatientDocumentActivity.this, generalResponse.getMessage(), Toast.LENGTH_LONG).show();
                                documentlistAPI();
                            } else if (generalResponse.getCode() == 999) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                                logout();
                            } else {
                                hideProgressDialog();
                                showSnackBar(getActivity(), generalResponse.getMessage());
                            }

                        } else {
                            hideProgressDialog();
                            showSnackBar(getActivity(), response.message());
                        }

                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        hideProgressDialog();
                        if (t instanceof SocketTimeoutException) {
                            showSnackBar(getActivity(), getString(R.string.connection_timeout));
                        } else {
                            t.printStackTrace();
                            showSnackBar(getActivity(), getString(R.string.something_went_wrong));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            showSnackBar(getActivity(), getString(R.string.please_check_your_network));
        }

    }

    /**
     * Fields used by addDocument1: the stream for the file being read and the latest Base64 text.
     */
    InputStream inputStream = null;
    String encodedFile = "", encodedfile = null;

    /**
     * Handles only a successful camera capture. The photo is added to the gallery, compressed,
     * drawn into a one-page PDF at the root of external storage, and that PDF is sent through
     * addDocument1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            cameraPhoto.addToGallery();

            String photo = cameraPhoto.getPhotoPath();
            // The compressed copy's path is used from here on, both for the existence checks and
            // as the image source for the PDF.
            String sss = ImageCompression.compressImage(photo);

            File imageFile = new File(sss);
            File file = new File(imageFile.getAbsolutePath());
            file.getParent();
            if (file.isAbsolute()) {
                if (file.exists()) {
                    // An empty compressed file is skipped without any message.
                    if (file.length() > 0) {
                        String image = "MyCare" + System.currentTimeMillis() + ".pdf";

                        // The captured photo is wrapped into a single-page PDF before upload
                        Document document = new Document();
                        File myFile = new File(Environment.getExternalStorageDirectory(), image);
                        try {
                            PdfWriter.getInstance(document, new FileOutputStream(myFile));
                            document.open();
                            Image image1 = Image.getInstance(sss);
                            // Same sizing as the file-upload path: 523 usable points on the
                            // default A4 page, with the photo scaled to that width.
                            float documentWidth = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin() - 0;
                            image1.scalePercent((documentWidth / image1.getWidth()) * 100);
                            document.add(image1);
                            System.setProperty("http.agent", "Chrome");
                        } catch (DocumentException | IOException de) {
                            de.printStackTrace();
                        } finally {
                            // Closing the document in finally runs on both the success and the
                            // exception path, before the upload starts.
                            document.close();
                        }

                        addDocument1(myFile);
                    }
                }

            } else {
                Toast.makeText(getActivity(), "Not valid file", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Bound to the try-again view. It empties the list, notifies the adapter if one exists, and
     * loads again.
     */
    @OnClick(R.id.txtTryAgain)
    public void onViewClicked() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        documentlistAPI();
    }

    /**
     * Handles taps from document rows. "popup" opens a rename/move menu for the row at position,
     * and "radio" records that row as the selection for the pharmacy and laboratory buttons. Other
     * values do nothing.
     */
    @Override
    public void onclickitem(int position, String icontype, View view) {
        if (icontype.equalsIgnoreCase("popup")) {
            MenuBuilder menuBuilder = new MenuBuilder(getActivity());
            MenuInflater inflater = new MenuInflater(this);
            inflater.inflate(R.menu.popup_document, menuBuilder);
            MenuPopupHelper optionsMenu = new MenuPopupHelper(this, menuBuilder, view);
            optionsMenu.setForceShowIcon(true);

            // Set Item Click Listener
            menuBuilder.setCallback(new MenuBuilder.Callback() {
                @Override
                public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                    switch (item.getItemId()) {

                        case R.id.rename: {
                            open_rename_document(list.get(position).getId(), list.get(position).getTitle());

                            return true;
                        }
                        case R.id.move: {
                            // SubfolderAdapter.flag is a static shared with that adapter and is
                            // reset here before the dialog opens. The check below installs the
                            // "select a folder" listener unless the flag has become 1 by then.
                            SubfolderAdapter.flag = 0;
                            // With folders present, the list and OK button are shown. With none,
                            // both are hidden and a "No Folders are added" message is shown
                            // instead, so nothing can be moved.
                            if (folderlist.size() > 0) {
                                dialog.recyclerView_dialog.setLayoutManager(new LinearLayoutManager(PatientDocumentActivity.this));
                                subfolderAdapter = new SubfolderAdapter(PatientDocumentActivity.this, folderlist, position, PatientDocumentActivity.this);
                                dialog.recyclerView_dialog.setAdapter(subfolderAdapter);
                                dialog.recyclerView_dialog.setVisibility(View.VISIBLE);
                                dialog.btnOk.setVisibility(View.VISIBLE);
                                dialog.txt_folderlist.setVisibility(View.GONE);
                            } else {
                                dialog.recyclerView_dialog.setLayoutManager(new LinearLayoutManager(PatientDocumentActivity.this));
                                subfolderAdapter = new SubfolderAdapter(PatientDocumentActivity.this, folderlist, position, PatientDocumentActivity.this);
                                dialog.recyclerView_dialog.setAdapter(subfolderAdapter);
                                dialog.recyclerView_dialog.setVisibility(View.GONE);
                                dialog.btnOk.setVisibility(View.GONE);
                                dialog.txt_folderlist.setVisibility(View.VISIBLE);
                                dialog.txt_folderlist.setText("No Folders are added");
                            }

                            if (SubfolderAdapter.flag != 1) {
                                dialog.btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Toast.makeText(PatientDocumentActivity.this, "Please select at least one folder", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            // Cancel only dismisses; the OK listener and the adapter stay as they
                            // are until the next time move is chosen.
                            dialog.bt_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            return true;

                        }
                        default:
                            return false;
                    }
                }

                @Override
                public void onMenuModeChange(MenuBuilder menu) {

                }
            });
            //Display the menu
            optionsMenu.show();

        } else if (icontype.equalsIgnoreCase("radio")) {
            // Only the index is stored. The pharmacy and laboratory buttons read list.get(pos)
            // when tapped, so the index must still fit the list at that time.
            pos = position;
            checkpath = icontype;

        }

    }

    @Override
    protected void onDestroy() {
        // Location updates are removed and the client disconnected before super.onDestroy, so the
        // callback stops receiving fixes once the screen is destroyed.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Required by GoogleApiClient.ConnectionCallbacks, but nothing depends on the connection
     * state, because locations come from the fused client's callback.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * A failed connection is ignored; the static coordinates keep their previous values, 0.0 if no
     * fix has ever arrived.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


}
