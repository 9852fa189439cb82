/*
 * Shows a patient's doctors in a RecyclerView, loading the full list on create and reloading it
 * filtered by name when the search text changes or the search icon is tapped. onCreate binds the
 * views, builds the profile dialog and calls initview, which sets the header, attaches the search
 * watcher and starts the first load. Both loaders send the device id, access token and patient id
 * from MySharedPreferences through RetrofitRestClient_Encryption; the search also sends the typed
 * name. opendilaog shows a given image in the profile dialog and can open it full screen.
 */
package com.vellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellevo.R;
import com.vellevo.adaptor.MyDoctorsAdapter;
import com.vellevo.dialog.DoctorProfileDialog;
import com.vellevo.model.DoctorLisResponse;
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
 * Lists the patient's doctors. list backs the adapter. The first load appends to it, a search
 * reply replaces it, and only the reply to the latest request is shown.
 */
public class MyDoctorsActivity extends BaseActivity {
    /**
     * Rebuilt on every successful reply and null until the first one. That is why the clearing
     * paths check it before notifying.
     */
    MyDoctorsAdapter adapter;
    /**
     * Created once in onCreate and reused by every opendilaog call.
     */
    DoctorProfileDialog doctorProfileDialog;
    @BindView(R.id.lstDoctor)
    RecyclerView lstDoctor;
    @BindView(R.id.searchview)
    AppCompatEditText searchview;
    @BindView(R.id.txt_city)
    AppCompatTextView txtCity;
    @BindView(R.id.txtTitle)
    AppCompatTextView txtHeaderTitle;
    /**
     * Shared by both loaders and both clearing paths. The adapter wraps this same list, so
     * clearing it and calling notifyDataSetChanged empties the screen at once.
     */
    ArrayList<DoctorLisResponse.Datum> list = new ArrayList<>();
    /**
     * Set to each new request just before it is enqueued. A reply callback compares its own call
     * with this field and drops the reply if a newer request has started since.
     */
    Call<DoctorLisResponse> latestCall;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_doctors);
        // Views must be bound before initview, which writes to txtCity and attaches the watcher to
        // searchview.
        ButterKnife.bind(this);
        doctorProfileDialog = new DoctorProfileDialog(getActivity());
        initview();
    }

    /**
     * Loads the unfiltered list. Without a connection it only shows a snackbar and sends nothing.
     */
    private void doctorListApi() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject jSONObject = new JSONObject();
            // If a put fails, the exception is only printed and the request goes out without that
            // key.
            try {
                jSONObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jSONObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jSONObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The org.json object is parsed again into a Gson JsonObject because getDoctorList
            // takes the Gson type.
            JsonObject asJsonObject = (JsonObject) new JsonParser().parse(jSONObject.toString());
            Call<DoctorLisResponse> doctorList = RetrofitRestClient_Encryption.getInstance().getDoctorList(asJsonObject);
            // A null call means no request is sent, and latestCall keeps its previous value.
            if (doctorList == null) {
                return;
            }
            // Recorded before enqueue, so a reply to any earlier request that arrives after this
            // point is discarded.
            latestCall = doctorList;
            doctorList.enqueue(new Callback<DoctorLisResponse>() {
                @Override
                public void onResponse(Call<DoctorLisResponse> call, Response<DoctorLisResponse> response) {
                    try {
                        // The dialog is hidden before the stale check, so even a dropped reply
                        // hides it. For example, if this first load is still in flight when the
                        // user types a letter, the search call replaces latestCall. When this
                        // reply then arrives, it hides the dialog and returns without touching
                        // list.
                        MyDoctorsActivity.this.hideProgressDialog();
                        if (doctorList != MyDoctorsActivity.this.latestCall) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            DoctorLisResponse body = response.body();
                            // A successful HTTP reply with no body throws here. The exception is
                            // caught below and printed, and nothing is shown.
                            Objects.requireNonNull(body);
                            // The server's own code field decides the outcome: 200 shows the data,
                            // 999 shows a toast and logs out, and any other code shows the
                            // server's message.
                            if (body.getCode().intValue() == 200) {
                                // Appends rather than replaces. Nothing clears list before this
                                // load, while the search paths clear it before each search.
                                MyDoctorsActivity.this.list.addAll(body.getData());
                                // A new layout manager and a new adapter are set on each success,
                                // and the adapter wraps list itself.
                                MyDoctorsActivity.this.lstDoctor.setLayoutManager(new LinearLayoutManager(MyDoctorsActivity.this));
                                MyDoctorsActivity myDoctorsActivity = MyDoctorsActivity.this;
                                myDoctorsActivity.adapter = new MyDoctorsAdapter(MyDoctorsActivity.this, myDoctorsActivity.list, MyDoctorsActivity.this);
                                MyDoctorsActivity.this.lstDoctor.setAdapter(MyDoctorsActivity.this.adapter);
                            } else {
                                Objects.requireNonNull(body);
                                if (body.getCode().intValue() == 999) {
                                    // The literal 1 is the duration argument, equal to
                                    // Toast.LENGTH_LONG.
                                    Toast.makeText(MyDoctorsActivity.this.getActivity(), MyDoctorsActivity.this.getResources().getString(R.string.unauthorize_attempt), 1).show();
                                    MyDoctorsActivity.this.logout();
                                } else {
                                    MyDoctorsActivity.this.showSnackBar(MyDoctorsActivity.this.getActivity(), body.getMessage());
                                }
                            }
                        } else {
                            // Non-2xx HTTP replies show the status message taken from the
                            // response.
                            MyDoctorsActivity.this.showSnackBar(MyDoctorsActivity.this.getActivity(), response.message());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DoctorLisResponse> call, Throwable th) {
                    // Failures have no latestCall check, so a failure of an older request still
                    // hides the dialog and shows a snackbar.
                    MyDoctorsActivity.this.hideProgressDialog();
                    // Timeouts get their own message. Any other failure prints its stack trace and
                    // shows a generic message.
                    if (th instanceof SocketTimeoutException) {
                        MyDoctorsActivity myDoctorsActivity = MyDoctorsActivity.this;
                        myDoctorsActivity.showSnackBar(myDoctorsActivity.getActivity(), MyDoctorsActivity.this.getString(R.string.connection_timeout));
                        return;
                    }
                    th.printStackTrace();
                    MyDoctorsActivity myDoctorsActivity2 = MyDoctorsActivity.this;
                    myDoctorsActivity2.showSnackBar(myDoctorsActivity2.getActivity(), MyDoctorsActivity.this.getString(R.string.something_went_wrong));
                }
            });
            return;
        }
        // Reached only when there is no connection.
        showSnackBar(getActivity(), getString(R.string.please_check_your_network));
    }

    private void initview() {
        this.txtCity.setText("Select City");
        this.txtHeaderTitle.setText(getResources().getString(R.string.my_Doctors));
        // Every edit of the search text reloads the list from the server
        this.searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Each change first empties the visible list, so old rows disappear while the
                // request is pending. Clearing the search box counts as a change too and also
                // sends a request.
                MyDoctorsActivity.this.list.clear();
                if (MyDoctorsActivity.this.adapter != null) MyDoctorsActivity.this.adapter.notifyDataSetChanged();
                MyDoctorsActivity.this.searchDoctorList();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // The first load starts after the watcher is attached. The setText calls above target
        // txtCity and the header, not searchview, so they do not fire the watcher.
        doctorListApi();
    }

    /**
     * Sends the same request as doctorListApi plus doctor_name from the search box. Each text
     * change issues its own request, and latestCall makes sure only the newest reply fills the
     * list. For example, typing "ab" sends two requests; if the reply for "a" arrives after the
     * one for "ab", the "a" reply is dropped.
     */
    private void searchDoctorList() {
        if (AppUtils.isConnectedToInternet(getActivity())) {
            showProgressDialog(this);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("user_device_id", MySharedPreferences.getMySharedPreferences().getDeviceId());
                jSONObject.put("access_token", MySharedPreferences.getMySharedPreferences().getAccessToken());
                jSONObject.put("user_id", "" + MySharedPreferences.getMySharedPreferences().getPatientID());
                jSONObject.put("doctor_name", "" + AppUtils.getText(this.searchview));
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject asJsonObject = (JsonObject) new JsonParser().parse(jSONObject.toString());
            // As in doctorListApi, a null call sends nothing and leaves latestCall unchanged.
            Call<DoctorLisResponse> doctorList = RetrofitRestClient_Encryption.getInstance().getDoctorList(asJsonObject);
            if (doctorList == null) {
                return;
            }
            latestCall = doctorList;
            doctorList.enqueue(new Callback<DoctorLisResponse>() {
                @Override
                public void onResponse(Call<DoctorLisResponse> call, Response<DoctorLisResponse> response) {
                    try {
                        MyDoctorsActivity.this.hideProgressDialog();
                        if (doctorList != MyDoctorsActivity.this.latestCall) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            DoctorLisResponse body = response.body();
                            Objects.requireNonNull(body);
                            if (body.getCode().intValue() == 200) {
                                // Replaces rather than appends: whatever list holds when this
                                // reply lands is discarded first.
                                MyDoctorsActivity.this.list.clear();
                                MyDoctorsActivity.this.list.addAll(body.getData());
                                MyDoctorsActivity.this.lstDoctor.setLayoutManager(new LinearLayoutManager(MyDoctorsActivity.this));
                                MyDoctorsActivity myDoctorsActivity = MyDoctorsActivity.this;
                                myDoctorsActivity.adapter = new MyDoctorsAdapter(MyDoctorsActivity.this, myDoctorsActivity.list, MyDoctorsActivity.this);
                                MyDoctorsActivity.this.lstDoctor.setAdapter(MyDoctorsActivity.this.adapter);
                            } else {
                                Objects.requireNonNull(body);
                                if (body.getCode().intValue() == 999) {
                                    // The code 999 gets the same handling as in doctorListApi: a
                                    // long toast, then logout.
                                    Toast.makeText(MyDoctorsActivity.this.getActivity(), MyDoctorsActivity.this.getResources().getString(R.string.unauthorize_attempt), 1).show();
                                    MyDoctorsActivity.this.logout();
                                } else {
                                    MyDoctorsActivity.this.showSnackBar(MyDoctorsActivity.this.getActivity(), body.getMessage());
                                }
                            }
                        } else {
                            MyDoctorsActivity.this.showSnackBar(MyDoctorsActivity.this.getActivity(), response.message());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DoctorLisResponse> call, Throwable th) {
                    MyDoctorsActivity.this.hideProgressDialog();
                    // Timeouts get their own message. Other failures print the stack trace and
                    // show a generic one, even when a newer search is pending.
                    if (th instanceof SocketTimeoutException) {
                        MyDoctorsActivity myDoctorsActivity = MyDoctorsActivity.this;
                        myDoctorsActivity.showSnackBar(myDoctorsActivity.getActivity(), MyDoctorsActivity.this.getString(R.string.connection_timeout));
                        return;
                    }
                    th.printStackTrace();
                    MyDoctorsActivity myDoctorsActivity2 = MyDoctorsActivity.this;
                    myDoctorsActivity2.showSnackBar(myDoctorsActivity2.getActivity(), MyDoctorsActivity.this.getString(R.string.something_went_wrong));
                }
            });
            return;
        }
        showSnackBar(getActivity(), getString(R.string.please_check_your_network));
    }

    /**
     * Shows the profile dialog with the image at str. Tapping the image opens FullImageActivity
     * with str under the "URL" extra.
     */
    public void opendilaog(final String str) {
        // The dialog is shown before Glide starts loading str into its image view, so the image
        // appears once loading finishes.
        this.doctorProfileDialog.show();
        Glide.with(this).load(str).into(this.doctorProfileDialog.imagecamera);
        // Each call sets a new listener, replacing the one from any earlier call, so a tap always
        // opens the latest str.
        this.doctorProfileDialog.imagecamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyDoctorsActivity.this.getActivity(), FullImageActivity.class);
                intent.putExtra("URL", str);
                // The dialog is dismissed before the full-image screen starts, so it is closed
                // when the user comes back.
                MyDoctorsActivity.this.doctorProfileDialog.dismiss();
                MyDoctorsActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Bound to three ids, but the branches below test img_search, iv_back and llLocation. A
     * clicked view whose id matches none of these does nothing.
     */
    @OnClick({R.id.ivBackArrow, R.id.img_search, R.id.llLocation})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The nested ifs act as a switch: img_search falls through to the search at the bottom,
        // iv_back closes the screen, and llLocation opens SearchLocationActivity.
        if (id != R.id.img_search) {
            if (id != R.id.iv_back) {
                if (id == R.id.llLocation) {
                    startActivity(new Intent(this, SearchLocationActivity.class));
                    // Starts the location search screen with a right-to-left transition.
                    AppUtils.startFromRightToLeft(this);
                    return;
                }
                return;
            }
            // finish runs first, and the keyboard is hidden and the exit transition applied while
            // the activity is finishing.
            finish();
            AppUtils.hideSoftKeyboard(getActivity());
            AppUtils.finishFromLeftToRight(getActivity());
            return;
        }
        // Tapping the search icon clears the visible list and sends the same request the watcher
        // sends, using the current search text.
        this.list.clear();
        if (this.adapter != null) this.adapter.notifyDataSetChanged();
        searchDoctorList();
    }
}
