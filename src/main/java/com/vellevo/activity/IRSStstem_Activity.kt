/*
 * Shows a paged list of hospitals near the device's position for the signed-in patient, and lets
 * the user notify a chosen hospital and then phone it. Location comes first: onCreate builds a
 * GoogleApiClient and a fused-location request and gets permission through callLocation.
 * onConnected checks the location settings, and mLocationCallback writes each newest fix into
 * currentLatitude and currentLongitude. A ten-second timer then builds the RecyclerView and calls
 * gethospitallist for page 1 with those coordinates. Scrolling loads later pages through the
 * endless scroll listener, and swipe-to-refresh starts again from page 1. hospitallist is shared:
 * each response appends to it, the adapter displays it, and sendemail reads the tapped entry by
 * position.
 */
package com.vellevo.activity

import android.Manifest
import android.accounts.AuthenticatorException
import android.accounts.NetworkErrorException
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vellevo.R
import com.vellevo.adaptor.Hospitalnearby_Adapter
import com.vellevo.dialog.ConfirmationDialog
import com.vellevo.model.GeneralResponse
import com.vellevo.model.HospitalNearbyResponse
import com.vellevo.pagination.EndlessRecyclerOnScrollListener
import com.vellevo.retrofit.RetrofitRestClient_Encryption
import com.vellevo.util.AppUtils
import com.vellevo.util.MySharedPreferences

import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_i_r_s_ststem_.*

import org.json.JSONException
import org.json.JSONObject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IRSStstem_Activity: BaseActivity(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener  {
    /**
     * Both coordinates stay 0.0 until mLocationCallback delivers a fix, so a fetch that runs
     * before any fix sends 0.0 and 0.0 as the position.
     */
    private var currentLatitude: Double = 0.0
    private var currentLongitude: Double = 0.0
    /**
     * Holds every page fetched so far. The adapter is built over this same list object, so
     * appending here and calling notifyDataSetChanged is enough to show new rows. The timer and
     * refresh clear it before reloading page 1.
     */
    var hospitallist: ArrayList<HospitalNearbyResponse.Datum> = ArrayList()
    var mlayoutmanager: LinearLayoutManager? = null
    var adapter: Hospitalnearby_Adapter? = null
    private var PAGE_START: Int = 1
    private var TOTALPAGES: Int = 0
    /**
     * Being a val, this is always 1, so the timer and swipe-to-refresh both fetch the first page.
     * Later page numbers come only from the scroll listener's onLoadMore.
     */
    private val currentPage: Int = 1
    /**
     * Assigned in setRecyclerView, which runs before every call to gethospitallist. The response
     * handlers call previousState on it for each outcome other than code 200.
     */
    lateinit var endlessRecyclerOnScrollListener : EndlessRecyclerOnScrollListener
    var confirmationDialog: ConfirmationDialog? = null

    private lateinit var mGoogleApiClient: GoogleApiClient
    var mFusedLocationClient: FusedLocationProviderClient? = null
    var mLastLocation: Location? = null
    private lateinit var mLocationRequest: LocationRequest
    /**
     * Set in onConnected to the pending location-settings check, whose callback decides whether
     * the system resolution dialog is shown.
     */
    lateinit var result : PendingResult<LocationSettingsResult>
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_i_r_s_ststem_)

        txt_header_title.text = resources.getString(R.string.irs)
        confirmationDialog = ConfirmationDialog(this@IRSStstem_Activity)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this@IRSStstem_Activity)
        // connect() is asynchronous, so onConnected runs later on its own.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API).build()
        mGoogleApiClient.connect()
        // Updates are asked for every 10000 ms at high accuracy, and faster ones are accepted down
        // to 1000 ms apart.
        mLocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10000)
            .setFastestInterval((1 * 1000).toLong())
        // On M and later, the runtime permission goes through callLocation, which asks for it when
        // it is missing. Before M the permission is granted at install time, so updates start
        // directly when the check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            callLocation()
        } else {
            if (ContextCompat.checkSelfPermission(
                    this@IRSStstem_Activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (mFusedLocationClient != null) {
                    mFusedLocationClient!!.requestLocationUpdates(
                        mLocationRequest,
                        mLocationCallback,
                        Looper.myLooper()
                    )
                }
            }
        }

        ivBackArrow.setOnClickListener(this)
        // The dialog stays up until the timer below finishes, covering the wait for a first
        // location fix.
        showProgressDialog(activity)
        // Trace: 10000 ms in total, ticking every 1000 ms, and onTick is empty, so only onFinish
        // matters. Ten seconds after onCreate the dialog is hidden, the list is rebuilt and
        // cleared, and page 1 is fetched with whatever coordinates the callback has stored by
        // then.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                hideProgressDialog()
                try {
                    setRecyclerView()
                    if (hospitallist != null)
                        hospitallist.clear()
                    gethospitallist(currentPage)

                } catch (exc: JSONException) { exc.printStackTrace() }
            }
        }.start()

        // isRefreshing is set to false right after the request is queued, so the spinner stops
        // before the response arrives. The progress dialog that gethospitallist shows for page 1
        // covers the loading instead.
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                txt_no_data.visibility = View.GONE
                txtTryAgain.visibility = View.GONE
                PAGE_START=1

                setRecyclerView()
                if (hospitallist != null)
                    hospitallist.clear()

                gethospitallist(currentPage)
                swipeRefreshLayout.isRefreshing = false
            }
        })
    }
    /**
     * Because of this annotation, EasyPermissions calls the method again once RC_LOCATION_PERM is
     * granted, so updates then start without further code.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    private fun callLocation() {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Have permission, do the thing!
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                mFusedLocationClient!!.requestLocationUpdates(
                    mLocationRequest,
                    mLocationCallback, Looper.myLooper()
                )

            }
        } else {
            // Shows the rationale and then the system prompt. If the user declines, no updates are
            // requested and the coordinates stay 0.0.
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this@IRSStstem_Activity,
                    RC_LOCATION_PERM,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                    .setRationale(R.string.rationale_call)
                    .setPositiveButtonText(getString(R.string.ok))
                    .setNegativeButtonText(getString(R.string.cancel))
                    .build()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Runs on the looper given at registration, which is the main looper here because registration
     * happens on the UI thread. An empty batch leaves the previously stored coordinates unchanged.
     */
    var mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val locationList = locationResult.locations
            if (locationList.size > 0) {
                //The last location in the list is the newest
                val location = locationList[locationList.size - 1]
                mLastLocation = location
                currentLatitude = location.latitude
                currentLongitude = location.longitude
            }
        }
    }
    /**
     * Both handlers are empty. If the connection fails, onConnected never runs and the settings
     * check is skipped, but updates requested in onCreate or callLocation still arrive.
     */
    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    override fun onConnected(bundle: Bundle?) {
        // The request built in onCreate (high accuracy at 10 s and 1 s) is the one checked and
        // requested here.
        val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
        builder.setAlwaysShow(true)
        result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
        result.setResultCallback(object : ResultCallback<LocationSettingsResult> {
            override fun onResult(result: LocationSettingsResult) {
                val status = result.status
                // Only RESOLUTION_REQUIRED is handled: it opens the system dialog for turning
                // location on, tagged with REQUEST_LOCATION. SUCCESS and every other code fall
                // through, and a failed send is ignored.
                when (status.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            status.startResolutionForResult(getActivity(), REQUEST_LOCATION)
                        } catch (e: IntentSender.SendIntentException) {
                        }
                    }
                }
            }
        })
        // Location updates are requested again here with the same callback. On M and later without
        // permission, callLocation asks for it instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this@IRSStstem_Activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                mFusedLocationClient!!.requestLocationUpdates(
                    mLocationRequest,
                    mLocationCallback, Looper.myLooper()
                )
            } else {
                callLocation()
            }
        } else {
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback, Looper.myLooper()
            )
        }
    }


    /**
     * Each call makes a new adapter and layout manager over the same hospitallist and adds a new
     * scroll listener, whose onLoadMore fetches the page number it supplies. Any exception is
     * printed and not rethrown.
     */
    private fun setRecyclerView() {
        try {
            recy_hosplist.setHasFixedSize(true)
            adapter = Hospitalnearby_Adapter(hospitallist, this@IRSStstem_Activity)
            mlayoutmanager = LinearLayoutManager(this@IRSStstem_Activity)

            recy_hosplist.layoutManager = mlayoutmanager
            recy_hosplist.itemAnimator = DefaultItemAnimator()
            recy_hosplist.adapter = adapter

            endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mlayoutmanager!!) {
                override fun onLoadMore(current_page: Int) {
                    gethospitallist(current_page)
                }
            }
            recy_hosplist.addOnScrollListener(endlessRecyclerOnScrollListener)
        }catch (exc : Exception){exc.printStackTrace()}

    }

    /**
     * The parameter shadows the property of the same name. Page 1 shows the full-screen progress
     * dialog, while later pages show the adapter's load-more footer.
     */
    private fun gethospitallist(currentPage: Int) {

        if(AppUtils.isConnectedToInternet(activity)) {
            txt_no_data.visibility = View.GONE
            txtTryAgain.visibility = View.GONE
            recy_hosplist.visibility = View.VISIBLE
            if (currentPage == 1) {
                showProgressDialog(activity)
            } else {
                adapter!!.showLoadMore(true)
            }

            // With no fix yet, the body for the first page carries lat 0.0, long 0.0 and page 1,
            // together with the patient id, token and device id from MySharedPreferences.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("user_id", MySharedPreferences.getMySharedPreferences().patientID)
                jsonObject.put(
                    "access_token",
                    MySharedPreferences.getMySharedPreferences().accessToken
                )
                jsonObject.put(
                    "user_device_id",
                    MySharedPreferences.getMySharedPreferences().deviceId
                )

                jsonObject.put("lat", currentLatitude)
                jsonObject.put("long", currentLongitude)
                jsonObject.put("page", currentPage)

            } catch (e: JSONException) { e.printStackTrace() }

            // The org.json object is serialised and parsed again into a Gson JsonObject, because
            // getnearby_hospital takes the Gson type.
            val gsonObject = JsonParser.parseString(jsonObject.toString()) as JsonObject
            val call: Call<HospitalNearbyResponse>? =
                RetrofitRestClient_Encryption.getInstance().getnearby_hospital(gsonObject)
            // A null call means nothing is sent and neither callback runs.
            if (call == null) return

            call.enqueue(object : Callback<HospitalNearbyResponse> {
                override fun onResponse(call: Call<HospitalNearbyResponse>, response: Response<HospitalNearbyResponse>) {
                    hideProgressDialog()
                    if (response.isSuccessful) {
                        val mhlist = response.body()!!
                        when {
                            // On success, pageSize is stored and the new page is appended to
                            // hospitallist. The existing adapter over that list is then refreshed,
                            // and its item-click listener is attached again here on every
                            // page.
                            mhlist.code == 200 -> {
                                TOTALPAGES = mhlist.pageSize!!
                                hospitallist.addAll(mhlist.data!!)
                                adapter!!.showLoadMore(false)
                                adapter!!.notifyDataSetChanged()
                                adapter!!.setOnItemClickLister(object : Hospitalnearby_Adapter.OnItemClickLister
                                {
                                    override fun itemClicked(view: View, position: Int) {
                                        confirmationDialog!!.txtTitle.text = getString(R.string.send_notification)
                                        confirmationDialog!!.txtTitle.textSize = 13.0f
                                        confirmationDialog!!.btnOk.textSize = 13.0f
                                        confirmationDialog!!.btcancel.textSize = 13.0f
                                        confirmationDialog!!.btnOk.setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                confirmationDialog!!.dismiss()
                                                sendemail(position)
                                            }
                                        })

                                        confirmationDialog!!.btcancel.setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(view: View?) {
                                                confirmationDialog!!.dismiss()

                                            }
                                        })
                                        confirmationDialog!!.show()
                                    }
                                })

                            }
                            // Code 999 shows the unauthorised message and logs out.
                            mhlist.code == 999 -> {
                                Toast.makeText(
                                    activity,
                                    resources.getString(R.string.unauthorize_attempt),
                                    Toast.LENGTH_LONG
                                ).show()
                                logout()
                            }
                            // Trace for 201 on page 1: the footer is hidden, the list stays empty
                            // and the no-data text appears. On a later page, the earlier rows stay
                            // and the text also appears.
                            mhlist.code == 201 -> {
                                endlessRecyclerOnScrollListener.previousState()
                                adapter!!.showLoadMore(false)
                                txt_no_data.visibility = View.VISIBLE
                            }
                            // Code 202 only resets the listener and hides the footer, with no
                            // message.
                            mhlist.code == 202 -> {
                                endlessRecyclerOnScrollListener.previousState()
                                adapter!!.showLoadMore(false)
                            }
                            else  -> {
                                // Any other code shows the server's own message.
                                showSnackBar(activity,mhlist.message)
                                endlessRecyclerOnScrollListener.previousState()
                                adapter!!.showLoadMore(false)
                            }
                        }


                    } else {
                        // An unsuccessful HTTP response hides the whole list, including rows from
                        // earlier pages. It shows the HTTP message as the no-data text, along with
                        // the try-again view.
                        showSnackBar(activity,response.message())
                        recy_hosplist.visibility = View.GONE
                        txt_no_data.visibility = View.VISIBLE
                        txtTryAgain.visibility = View.VISIBLE
                        txt_no_data.text = response.message()
                        endlessRecyclerOnScrollListener.previousState()
                        adapter!!.showLoadMore(false)

                    }
                }

                // Transport failures such as timeouts go to getMethodFailure for a message. The
                // listener and footer are then reset, as in the other non-200 cases.
                override fun onFailure(call: Call<HospitalNearbyResponse>, t: Throwable) {
                    hideProgressDialog()
                    getMethodFailure(t)
                    endlessRecyclerOnScrollListener.previousState()
                    adapter!!.showLoadMore(false)

                }
            })
        }
        else showSnackBar(activity,getString(R.string.please_check_your_network))
    }
    /**
     * Called from the confirmation dialog's OK button with the adapter position. That position
     * indexes hospitallist directly, so it must match the list as currently shown.
     */
    internal fun sendemail(positin: Int)
    {
        if(AppUtils.isConnectedToInternet(activity))
        {
            showProgressDialog(this@IRSStstem_Activity)
            // Values are typed Any, and patientID is added as its String form here, while
            // gethospitallist adds it unchanged.
            val jsonObject :HashMap<String,Any> = HashMap()
            try {
                jsonObject.put("user_id", MySharedPreferences.mySharedPreferences.patientID.toString())
                jsonObject.put("access_token", MySharedPreferences.getMySharedPreferences().accessToken)
                jsonObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().deviceId)
                jsonObject.put("hospital_id", hospitallist.get(positin).hospitalid)

            }
            catch (e: JSONException) { e.printStackTrace() }
            // The map is wrapped in a JSONObject, serialised and parsed into the Gson JsonObject
            // that send_email_hospital takes.
            val gsonObject = JsonParser.parseString(JSONObject(jsonObject).toString()) as JsonObject
            val call: Call<GeneralResponse>? = RetrofitRestClient_Encryption.getInstance().send_email_hospital(gsonObject)
            if (call == null) return

            call.enqueue(object : Callback<GeneralResponse> {
                override fun onResponse(call: Call<GeneralResponse>, response: Response<GeneralResponse>) {
                    hideProgressDialog()
                    if (response.isSuccessful) {
                        val sendemailm = response.body()!!
                        when {
                            sendemailm.code == 200 -> {

                                // The call is placed only when the contact number is non-empty.
                                // Without the call permission the dialer opens with the number.
                                if(hospitallist.get(positin).hospitalContactNo!!.length>0) {

                                    val callIntent =
                                        Intent(
                                            if (ContextCompat.checkSelfPermission(this@IRSStstem_Activity, Manifest.permission.CALL_PHONE)
                                                == PackageManager.PERMISSION_GRANTED) "android.intent.action.CALL" else Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + hospitallist.get(positin).hospitalContactNo)
                                        )
                                    startActivity(callIntent)
                                }


                            }
                            // As in the hospital list, 999 shows the unauthorised message and logs
                            // out. Every other non-200 code shows the server message.
                            sendemailm.code == 999 -> {
                                Toast.makeText(
                                    activity,
                                    resources.getString(R.string.unauthorize_attempt),
                                    Toast.LENGTH_LONG
                                ).show()
                                logout()
                            }
                            else            -> {
                                showSnackBar(activity,sendemailm.message)
                            }
                        }
                    } else { showSnackBar(activity,response.message()) }
                }
                override fun onFailure(call: Call<GeneralResponse>, t: Throwable) {
                    hideProgressDialog()
                    getMethodFailure(t)
                }
            })
        }
        else showSnackBar(activity,getString(R.string.please_check_your_network))
    }

    /**
     * Maps the failure type to a message. For example, a SocketTimeoutException shows
     * connection_timeout, and any type not listed shows something_went_wrong. Exceptions thrown
     * while showing the snack bar are swallowed.
     */
    override fun getMethodFailure(t: Throwable) {
        try {
            if (t is SocketTimeoutException) {
                showSnackBar(this, getString(R.string.connection_timeout))
            } else if (t is NetworkErrorException) {
                showSnackBar(this, getString(R.string.network_error))
            } else if (t is AuthenticatorException) {
                showSnackBar(this, getString(R.string.authentiation_error))
            } else { showSnackBar(this,resources.getString(R.string.something_went_wrong)) }
        } catch (exc: Exception) { }
    }
    companion object{
        private const val RC_LOCATION_PERM = 124
        /**
         * Request code passed with the location-settings resolution dialog.
         */
        private const val REQUEST_LOCATION = 199
    }


    /**
     * Cancelling the timer stops onFinish from touching views or starting a fetch after
     * destruction. Removing updates detaches the callback from the fused client, and the API
     * client is disconnected before the superclass tears down.
     */
    override fun onDestroy() {
        timer?.cancel()
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
        mGoogleApiClient.disconnect()
        super.onDestroy()
    }

    //activity finish on back button click
    override fun onClick(view: View) { finish() }
}
