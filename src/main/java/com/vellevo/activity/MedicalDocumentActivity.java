/*
 * Shows the patient's medical documents for one physician, fetched from a server, and lets the
 * user pick one to send to a pharmacy or laboratory screen along with the device's current
 * location. initView reads the launch extras and sets up pull-to-refresh. It then starts location
 * tracking through a GoogleApiClient, used for the settings check in onConnected, and a
 * FusedLocationProviderClient, whose callback keeps currentLatitude and currentLongitude current,
 * and finally calls setDocumentList_Api. The adapter reports the chosen row through onClick, which
 * stores path and position, and onViewClicked reads them when a send button is pressed, so a
 * selection must come first. onDestroy stops location updates and disconnects the client.
 */
package com.vellevo.activity;

import android.Manifest;
import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.MedicalDocumentAdapter;
import com.vellevo.dialog.TockenDialog;
import com.vellevo.interface_click.OnRadioBtnSelect;
import com.vellevo.model.MedicalDocumentList.MedicalDocModel;
import com.vellevo.model.MedicalDocumentList.MedicalDocumentResponse;
import com.vellevo.retrofit.RetrofitRestClient_Encryption;
import com.vellevo.util.AppUtils;
import com.vellevo.util.MySharedPreferences;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalDocumentActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, OnRadioBtnSelect {

    private static final String TAG = MedicalDocumentActivity.class.getSimpleName();
    /**
     * Index into list of the row last chosen in the adapter, set by onClick and used to look up
     * the prescription id when a send button is pressed; it stays 0 until a selection is made.
     */
    int position;
    int doctor_id;
    /**
     * Launch flags that choose which send buttons appear: pharmacyflag 1 shows only the pharmacy
     * button, otherwise laboratoryflag 1 shows only the laboratory button, and any other pair such
     * as 0 and 0 shows both.
     */
    int pharmacyflag;
    int laboratoryflag;
    String name;
    /**
     * Hospital id from the launch intent; it is added to the request only when it is non-null and
     * non-empty.
     */
    String hospitalid;
    TockenDialog dialog;
    /**
     * Pending location-settings check created in onConnected; its callback may open the system
     * dialog that asks the user to change location settings.
     */
    PendingResult<LocationSettingsResult> result;
    @BindView(R.id.txtHeaderTitle)
    AppCompatTextView txtHeaderTitle;
    @BindView(R.id.lstDocument)
    RecyclerView lstDocument;
    MedicalDocumentAdapter documentAdapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoData)
    AppCompatTextView txtNoData;
    @BindView(R.id.txtTryAgain)
    AppCompatTextView txtTryAgain;
    @BindView(R.id.btn_pharmacy)
    AppCompatButton btn_pharmacy;
    @BindView(R.id.btn_laboratory)
    AppCompatButton btn_laboratory;
    FusedLocationProviderClient mFusedLocationClient;
    /**
     * File path of the selected document as reported by onClick; null means nothing is selected,
     * which both send buttons check, and a refresh sets it back to null.
     */
    String path;
    private GoogleApiClient mGoogleApiClient;
    private static final int RC_LOCATION_PERM = 124;
    /**
     * Backing list shared with the adapter; each successful fetch appends to it, so the refresh
     * listener clears it first to keep rows from appearing twice.
     */
    ArrayList<MedicalDocModel> list = new ArrayList<>();
    /**
     * Request code passed to startResolutionForResult when the location settings need to change.
     */
    private static final int REQUEST_LOCATION = 199;
    /**
     * Latest fix coordinates, 0.0 until the first location result arrives; the send buttons
     * forward whatever these hold at click time.
     */
    private double currentLatitude = 0.0, currentLongitude = 0.0;
    Location mLastLocation;

    private LocationRequest mLocationRequest;
    /**
     * Receives each batch of fixes and copies the newest one into mLastLocation and the coordinate
     * fields.
     */
    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            List<Location> locationList = locationResult.getLocations();
            // An empty batch leaves the previous coordinates in place.
            if (locationList.size() > 0) {
                //The last location in the list is the newest
                Location location = locationList.get(locationList.size() - 1);

                mLastLocation = location;
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();


            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_document);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        dialog = new TockenDialog(MedicalDocumentActivity.this);
        txtHeaderTitle.setText(getResources().getString(R.string.sleclet_prescription_send));
        Intent intent = getIntent();
        doctor_id = intent.getIntExtra("DOCTOR_ID", 0);
        name = intent.getStringExtra("Intent");
        pharmacyflag = intent.getIntExtra("Pharmacy", 0);
        laboratoryflag = intent.getIntExtra("Laboratory", 0);
        hospitalid = intent.getStringExtra("HOSPITLID");
        intent.getStringExtra("DOCTOR_NAME");
        txtNoData.setVisibility(View.GONE);
        txtTryAgain.setVisibility(View.GONE);
        // Pull-to-refresh clears the rows and the selection before fetching again, and stops the
        // swipe spinner at once because setDocumentList_Api shows its own progress dialog.
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                txtNoData.setVisibility(View.GONE);
                txtTryAgain.setVisibility(View.GONE);
                list.clear();
                if (documentAdapter != null) {
                    documentAdapter.notifyDataSetChanged();
                }
                path = null;
                swipeRefreshLayout.setRefreshing(false);
                setDocumentList_Api();
            }
        });

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // This client serves the location-settings check; when it connects, onConnected runs and
        // asks for updates as well.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();

        // This asks for updates every 10 s, and no faster than every 1 s. onConnected checks
        // and requests this same request.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10 * 1000)        // 10 seconds, in milliseconds
                .setFastestInterval(1 * 1000); // 1 second, in milliseconds
        // On Android 6.0 and later location is a runtime grant, so callLocation may have to ask
        // for it; on earlier versions the grant is only checked before subscribing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            callLocation();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                        Looper.myLooper());
            }


        }

        setDocumentList_Api();
    }

    /**
     * Posts the hospital, patient, device, token and physician ids to the document-list endpoint
     * and fills list from the reply. With no connection it makes no call and shows the network
     * message and the try-again text instead.
     */
    private void setDocumentList_Api() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            txtNoData.setVisibility(View.GONE);
            txtTryAgain.setVisibility(View.GONE);
            lstDocument.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject();
            try {
                if (hospitalid != null && hospitalid.length() > 0) {
                    jsonObject.put("hospital_id", "" + hospitalid);
                }

                // Ids are sent as strings by joining them with an empty string, so a doctor_id of
                // 42 is sent as "42".
                jsonObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jsonObject.put("physician_user_id", "" + doctor_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The org.json object is parsed again into a Gson JsonObject, the type that the
            // Retrofit client method takes.
            JsonParser jsonParser = new JsonParser();
            JsonObject gsonObjectFromString = (JsonObject) jsonParser.parse(jsonObject.toString());

            Call<MedicalDocumentResponse> questionItemCall = RetrofitRestClient_Encryption.getInstance().getMedicalDocumentList(gsonObjectFromString);
            // If the client yields no call, nothing is sent.
            if (questionItemCall == null)
                return;

            questionItemCall.enqueue(new Callback<MedicalDocumentResponse>() {
                @Override
                public void onResponse(Call<MedicalDocumentResponse> call, Response<MedicalDocumentResponse> response) {
                    hideProgressDialog();
                    if (response.isSuccessful()) {
                        MedicalDocumentResponse questionItemResponse = response.body();
                        // A successful HTTP status with no body throws a NullPointerException here
                        // instead of falling through to the code checks.
                        Objects.requireNonNull(questionItemResponse);
                        // The code inside the body is an application status apart from the HTTP
                        // one: 200 carries data, 999 shows the unauthorized toast and logs out,
                        // and any other value hides the buttons and the list and shows the no-data
                        // text.
                        if (questionItemResponse.getCode() == 200) {
                            list.addAll(questionItemResponse.getData());
                            // The send buttons appear only when at least one document came back.
                            if (list.size() > 0) {
                                if (pharmacyflag == 1) {
                                    btn_pharmacy.setVisibility(View.VISIBLE);
                                } else if (laboratoryflag == 1) {
                                    btn_laboratory.setVisibility(View.VISIBLE);
                                } else {
                                    btn_laboratory.setVisibility(View.VISIBLE);
                                    btn_pharmacy.setVisibility(View.VISIBLE);
                                }
                            }
                            // A new adapter is built on every successful fetch, with this activity
                            // passed as the OnRadioBtnSelect listener so that row selections reach
                            // onClick.
                            lstDocument.setLayoutManager(new LinearLayoutManager(MedicalDocumentActivity.this));
                            documentAdapter = new MedicalDocumentAdapter(MedicalDocumentActivity.this, list, name, MedicalDocumentActivity.this);
                            lstDocument.setAdapter(documentAdapter);
                            documentAdapter.setOnItemClickLister(new MedicalDocumentAdapter.OnItemClickLister() {
                                @Override
                                public void itemClicked(View view, int position) {
                                    // The last three characters of the file path decide the
                                    // viewer: ".../report.PDF" ends in "PDF", matches regardless
                                    // of case and opens in an outside PDF viewer through a
                                    // chooser, while any other ending opens FullImageActivity with
                                    // the path as its URL.
                                    if (list.get(position).getFilepath().substring(list.get(position).getFilepath().length() - 3).equalsIgnoreCase("pdf")) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setDataAndType(Uri.parse(list.get(position).getFilepath()), "application/pdf");
                                        intent = Intent.createChooser(intent, "Open Report");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), FullImageActivity.class);
                                        intent.putExtra("URL", list.get(position).getFilepath());
                                        startActivity(intent);
                                    }

                                }
                            });

                        } else if (questionItemResponse.getCode() == 999) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.unauthorize_attempt), Toast.LENGTH_LONG).show();
                            logout();
                        } else {
                            btn_pharmacy.setVisibility(View.GONE);
                            btn_laboratory.setVisibility(View.GONE);
                            lstDocument.setVisibility(View.GONE);
                            txtNoData.setText(getResources().getString(R.string.data_Not_Found));
                            txtNoData.setVisibility(View.VISIBLE);

                        }
                    } else {

                        // A non-2xx HTTP status shows only the status message, and the list keeps
                        // its current rows.
                        showSnackBar(getActivity(), response.message());
                    }

                }

                @Override
                public void onFailure(Call<MedicalDocumentResponse> call, Throwable t) {
                    hideProgressDialog();
                    getMethodFailure(t);
                }
            });
        } else {
            lstDocument.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            txtNoData.setText(getResources().getString(R.string.please_check_your_network));
            txtTryAgain.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Maps a failed call's exception to a snackbar message, tested in order: socket timeout,
     * network error, authenticator error, then a general message. An exception thrown while
     * showing the message is caught and ignored.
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
     * Both send buttons forward the latest coordinates, the selected path and the id of the row at
     * position to their screen, and while path is null they show a toast instead.
     */
    @OnClick({R.id.btnBack, R.id.btn_pharmacy, R.id.btn_laboratory, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btn_pharmacy:
                if (path != null) {
                    startActivity(new Intent(this, PharmacyActivity.class).putExtra("LATITUDE", currentLatitude).putExtra("LONGITUDE", currentLongitude).putExtra("PRESCRIPTION", path).putExtra("PRESCRIPTION_ID", list.get(position).getId()));
                } else {
                    Toast.makeText(this, "Please select prescription", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.btn_laboratory:
                if (path != null) {
                    startActivity(new Intent(this, LabActivity.class).putExtra("LATITUDE", currentLatitude).putExtra("LONGITUDE", currentLongitude).putExtra("PRESCRIPTION", path).putExtra("PRESCRIPTION_ID", list.get(position).getId()));
                } else {
                    Toast.makeText(this, "Please select prescription", Toast.LENGTH_LONG).show();
                }

                break;
            // Shows the TockenDialog built in initView.
            case R.id.ivRight:
                dialog.show();
                break;
        }
    }

    /**
     * Subscribes to location updates when fine location is granted and otherwise asks for it with
     * a rationale; because of the annotation, EasyPermissions calls this method again once the
     * RC_LOCATION_PERM request is granted.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    private void callLocation() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                        Looper.myLooper());
            }
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_LOCATION_PERM, Manifest.permission.ACCESS_FINE_LOCATION)
                            .setRationale(R.string.rationale_call)
                            .setPositiveButtonText(getString(R.string.ok))
                            .setNegativeButtonText(getString(R.string.cancel))
                            .build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //  EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs once the GoogleApiClient connects: it checks the device settings against
     * mLocationRequest and then subscribes to updates, or on 6.0 and later asks for the permission
     * through callLocation if it is missing.
     */
    @Override
    public void onConnected(Bundle bundle) {
        // The request built in initView (high accuracy at 10 s and 1 s) is the one checked and
        // requested here.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        // Asks for the settings dialog to be shown whenever the settings fall short of the
        // request.
        builder.setAlwaysShow(true);
        result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(result -> {

            final Status status = result.getStatus();
            // Only RESOLUTION_REQUIRED is handled, by starting the system dialog with
            // REQUEST_LOCATION; a failure to send that intent is ignored, and other status codes
            // need nothing here.
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                    try {

                        status.startResolutionForResult(getActivity() /*Activity*/, REQUEST_LOCATION);

                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    }
                    break;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                        Looper.myLooper());
            } else {
                callLocation();
            }
        } else {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                    Looper.myLooper());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Stops updates and disconnects before the base teardown, so the callback no longer writes
     * into this activity afterwards.
     */
    @Override
    protected void onDestroy() {
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Called by the adapter when a row is chosen; the stored path and index are what the pharmacy
     * and laboratory buttons later send.
     */
    @Override
    public void onClick(int selectedPosition, String path) {
        this.path = path;
        this.position = selectedPosition;
    }
}
