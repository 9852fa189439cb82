/*
 * Shows a screen whose header reads the "how it works" string and whose body is HTML content
 * fetched from the terms API, requested with the slug "how_to_work_patient" and the stored device
 * id. onCreate sets the layout and the back-arrow listener, then starts the request at once. The
 * progress dialog shown before the request is hidden in both the response and the failure
 * callbacks. Successful content is converted from HTML to styled text with tappable links. Every
 * other outcome is reported in a snack bar: the server's message, the HTTP status message, a
 * timeout or generic message, or a network message when offline.
 */
package com.vellevo.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vellevo.R
import com.vellevo.model.TermsResponse
import com.vellevo.retrofit.RetrofitRestClient_Encryption
import com.vellevo.util.AppUtils
import com.vellevo.util.MySharedPreferences

import java.net.SocketTimeoutException

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class How_it_worksActivity :BaseActivity(),View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_it_works)
        val title :AppCompatTextView = findViewById(R.id.txt_header_title)
        title.text = getString(R.string.how_it_works)
        findViewById<AppCompatImageView>(R.id.ivBackArrow).setOnClickListener(this)
        // The request starts only after setContentView, because the response callback looks up
        // txt_content in this layout.
        how_to_connect()

    }

    private fun how_to_connect() {
        // When offline, no dialog is shown and no request is made; the user only sees the network
        // snack bar.
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(getActivity())
            var jsonObject = JSONObject()
            // If put throws, the exception is only printed and the request is still sent with
            // whatever keys were already added.
            try {
                jsonObject.put("slug","how_to_work_patient")
                var mySharedPreferences = MySharedPreferences.getMySharedPreferences()
                var deviceId = mySharedPreferences.deviceId
                jsonObject.put("user_device_id",deviceId)
            }catch (e : Exception){
                e.printStackTrace()
            }
            // Round-trips the org.json object through its string form to get the Gson JsonObject
            // that getTermsApi takes.
            val gsonObject = JsonParser.parseString(jsonObject.toString()) as JsonObject
            // If getTermsApi gives no call, the method returns here without enqueuing anything.
            val call = RetrofitRestClient_Encryption.getInstance().getTermsApi(gsonObject) ?: return
            call.enqueue(object : Callback<TermsResponse> {
                override fun onResponse(
                    call: Call<TermsResponse>,
                    response: Response<TermsResponse>
                ) {
                    // Hidden before any branching so every response path dismisses the dialog
                    // shown before enqueue.
                    hideProgressDialog()
                    if (response.isSuccessful){
                        val termsResponse = response.body()
                        // An HTTP-successful response still needs code 200 in its body; otherwise
                        // the body's own message is shown.
                        if (termsResponse?.code == 200){
                            try {
                                val text: String? = termsResponse?.data?.content
                                // FROM_HTML_MODE_LEGACY on API 24 and later gives the same block
                                // separation as the one-argument form used on older versions.
                                val spannedText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    Html.fromHtml(text)
                                }
                                findViewById<AppCompatTextView>(R.id.txt_content).text = spannedText
                                // Without LinkMovementMethod, anchors render as links but do
                                // nothing when tapped.
                                findViewById<AppCompatTextView>(R.id.txt_content).movementMethod = LinkMovementMethod.getInstance()
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }else{
                            showSnackBar(getActivity(),termsResponse?.message)
                        }
                    }else{
                        showSnackBar(getActivity(),response.message())
                    }
                }
                override fun onFailure(call: Call<TermsResponse>, t: Throwable) {
                    hideProgressDialog()
                    // Timeouts get their own message; any other throwable is logged and reported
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

    override fun onClick(view: View?) {
        if (view?.id == R.id.ivBackArrow){
            finish()
        }
    }


}
