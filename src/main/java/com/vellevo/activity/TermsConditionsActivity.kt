/*
 * Shows the terms and conditions screen, filling txt_terms with HTML content from the terms API,
 * requested with the slug "terms-and-conditions_patient" and the stored device id. onCreate
 * inflates the layout and binds ButterKnife. It then creates a TockenDialog for the dialog field,
 * sets the header title and the back-arrow listener, and starts the request. The request flow
 * matches the how-it-works screen: the progress dialog is hidden in both callbacks, code 200
 * content becomes styled text with tappable links drawn in blue, and each other outcome is shown
 * in a snack bar.
 */
package com.vellevo.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import butterknife.ButterKnife

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vellevo.R
import com.vellevo.dialog.TockenDialog
import com.vellevo.model.TermsResponse
import com.vellevo.retrofit.RetrofitRestClient_Encryption
import com.vellevo.util.AppUtils
import com.vellevo.util.MySharedPreferences

import java.net.SocketTimeoutException

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TermsConditionsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Null until onCreate assigns it, with this activity as its context.
     */
    var dialog: TockenDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_terms_conditions)
        // ButterKnife.bind must follow setContentView so that the views it binds already exist in
        // the inflated layout.
        ButterKnife.bind(this)
        dialog = TockenDialog(this)

        val text = findViewById(R.id.txt_header_title) as AppCompatTextView
        text.text = getString(R.string.terms_Conditions)
        findViewById<AppCompatImageView>(R.id.ivBackArrow).setOnClickListener(this)
        // Called last in onCreate because the response callback looks up txt_terms in the layout
        // set above.
        terms_condition()
    }

    private fun terms_condition() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            // Shown here and hidden in both onResponse and onFailure, so each finished request
            // dismisses it.
            showProgressDialog(this)

            val jsonObject = JSONObject()
            try {

                // The slug selects which content the API returns, and the device id read from
                // shared preferences is sent alongside it.
                jsonObject.put("slug", "terms-and-conditions_patient")
                val mySharedPreferences = MySharedPreferences.getMySharedPreferences()
                val deviceId = mySharedPreferences.deviceId
                jsonObject.put("user_device_id", deviceId)
            }catch (e: Exception) {
                e.printStackTrace()
            }

            Log.e("Terms--->>", "getTermsApi request")
            val jsonParser = JsonParser()
            // Converts the org.json object to the Gson JsonObject that getTermsApi takes by
            // parsing its string form with a JsonParser instance.
            val gsonObject = jsonParser.parse(jsonObject.toString()) as JsonObject

            val call = RetrofitRestClient_Encryption.getInstance()
                .getTermsApi(gsonObject) ?: return
            call.enqueue(object : Callback<TermsResponse> {
                override fun onResponse(
                    call: Call<TermsResponse>,
                    response: Response<TermsResponse>
                ) {
                    hideProgressDialog()
                    if (response.isSuccessful){
                        val termsResponse = response.body()
                        // The body is asserted non-null, and only code 200 leads to rendering; any
                        // other code shows the body's message instead.
                        if (termsResponse!!.code==200){
                            try {

                                val text: String? = termsResponse.data?.content
                                // FROM_HTML_MODE_LEGACY on API 24 and later matches the block
                                // separation of the one-argument form used below that level.
                                val spannedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(text)
                                }
                                val text_terms = findViewById(R.id.txt_terms) as AppCompatTextView
                                text_terms.text = spannedText
                                text_terms.movementMethod = LinkMovementMethod.getInstance()
                                // Links take the fixed Color.BLUE; LinkMovementMethod on the line
                                // above is what makes them respond to taps.
                                text_terms.setLinkTextColor(Color.BLUE)
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }else{
                            showSnackBar(getActivity(),termsResponse.message)
                        }
                    }else{
                        showSnackBar(getActivity(),response.message())
                    }
                }
                override fun onFailure(call: Call<TermsResponse>, t: Throwable) {
                    hideProgressDialog()
                    // Timeouts get their own message; any other throwable is printed and reported
                    // with the generic text.
                    if (t is SocketTimeoutException) {
                        showSnackBar(getActivity(),getString(R.string.connection_timeout))
                    } else {
                        t.printStackTrace()
                        showSnackBar(getActivity(), getString(R.string.something_went_wrong))
                    }
                }
            })
        } else {
            showSnackBar(getActivity(), getString(R.string.please_check_your_network))
        }
    }

    override fun onClick(p0: View?) {
        // Only the back arrow registers this listener, and tapping it closes the screen.
        if (p0?.id == R.id.ivBackArrow){
            finish()
        }
    }
}
