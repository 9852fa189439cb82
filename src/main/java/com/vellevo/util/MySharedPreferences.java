/*
 * Keeps the app's user, session, location and cart values in one private Android preferences file
 * behind a single lazily created instance. Fixed-key setters write through one editor shared by
 * the instance, and each apply() updates the in-memory values at once and saves to disk in the
 * background. Getters read the same keys back, falling back to empty, false or zero when a key is
 * absent. Generic helpers store any object, list or array as Gson JSON under a caller-chosen key,
 * and read it back with the class or element class the caller passes.
 */
package com.vellevo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellevo.Application;
import com.vellevo.retrofit.RestConstant;

import java.lang.reflect.Type;
import java.util.List;

public class MySharedPreferences {

    /**
     * Name of the private preferences file that every key in this class reads from and writes to.
     */
    private String SP_NAME = "MYCARE_PATIENT";

    /**
     * Filled on the first call to getMySharedPreferences and returned by each later call.
     */
    public static MySharedPreferences mySharedPreferences;
    private SharedPreferences sharedPreferences;
    /**
     * Created once in the constructor and reused by the fixed-key setters, so their pending edits
     * all go through this one editor.
     */
    private SharedPreferences.Editor editor;
    public Gson gson;


    /**
     * Private, so instances come only from getMySharedPreferences.
     */
    private MySharedPreferences(Context context, Gson gson) {
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        this.gson = gson;

    }

    /**
     * The first call builds the instance from the context returned by
     * Application.getMycareApplication and a new Gson; later calls return that same instance
     * without touching the context again.
     */
    public static MySharedPreferences getMySharedPreferences() {
        if (mySharedPreferences == null) {
            mySharedPreferences = new MySharedPreferences(Application.getMycareApplication(), new Gson());
        }
        return mySharedPreferences;

    }

    public void settype(String type) {
        editor.putString("type", type).apply();
    }

    public String gettype() {
        // Like the other String getters here, this returns an empty string when the key was never
        // set or was cleared, so an unset value and a stored empty one read the same.
        return sharedPreferences.getString("type", "");

    }

    public void clearPreferences() {
        // Removes every key in the file, including login flags, tokens and any JSON saved through
        // putObject, putList or putArray.
        editor.clear().apply();
    }

    public boolean isLogin() {
        return sharedPreferences.getBoolean("isLogin", false);
    }

    public void setLogin(boolean flag) {
        editor.putBoolean("isLogin", flag).apply();
    }

    public boolean isRemember() {
        return sharedPreferences.getBoolean("isRemember", false);
    }


    public String getcurrentDatetime() {
        // The key comes from RestConstant.currentdate, so a different value in that constant
        // stores under a new key and no longer finds values saved under the old one.
        return sharedPreferences.getString(RestConstant.currentdate, "");
    }

    public void setcurrentDatetime(String  DatetimePK) {
        editor.putString(RestConstant.currentdate,  DatetimePK).apply();
    }

    public void setRemember(boolean flag) {
        editor.putBoolean("isRemember", flag).apply();
    }

    public void setPatientID(int patientId) {
        // String.valueOf(0) turns the number into the key string "0".
        editor.putInt(String.valueOf(0), patientId).apply();
    }

    public int getPatientID() {
        return sharedPreferences.getInt(String.valueOf(0), 0);
    }

    public void setWalletBalance(int walletBalance) {
        // The key is the string form of RestConstant.Walletbalance, whatever type that constant
        // has.
        editor.putInt(String.valueOf(RestConstant.Walletbalance), walletBalance).apply();
    }

    public int getWalletBalance() {
        return sharedPreferences.getInt(String.valueOf(RestConstant.Walletbalance), 0);
    }

    public void setCount(int count) {
        editor.putInt(String.valueOf(0), count).apply();
    }

    public int getCount() {
        return sharedPreferences.getInt(String.valueOf(0), 0);
    }

    public void setcount(int count) {
        // Stored under the literal key "count", which is a different key from the one setCount
        // uses, despite the similar name.
        editor.putInt("count", count).apply();
    }

    public int getcount() {
        return sharedPreferences.getInt("count", 0);
    }
    public String getDeviceId() {
        return sharedPreferences.getString("device_id", "");
    }

    public void setDeviceId(String id) {
        editor.putString("device_id", id).apply();
    }

    public String getCityId() {
        return sharedPreferences.getString("cityid", "");
    }
    public void setFcmToken(String token) {
        editor.putString("fcmtoken", token).apply();
    }

    public String getFcmToken() {
        return sharedPreferences.getString("fcmtoken", "");
    }
    public void setCityId(String id) {
        editor.putString("cityid", id).apply();
    }

    public String getCountryId() {
        return sharedPreferences.getString("country_id", "");
    }

    public void setCountryId(String id) {
        editor.putString("country_id", id).apply();
    }

    public String getStateId() {
        return sharedPreferences.getString("state_id", "");
    }

    public void setStateId(String id) {
        editor.putString("state_id", id).apply();
    }

    public String getPatientName() {
        return sharedPreferences.getString("doctor_name", "");
    }

    public void setPatientName(String patientName) {
        editor.putString("doctor_name", patientName).apply();
    }


    public String getEmail() {
        return sharedPreferences.getString("email", "");
    }

    public void setEmail(String email) {
        editor.putString("email", email).apply();
    }



    public String getMobile_No() {
        return sharedPreferences.getString("mobile_no", "");
    }


    public void setMobile_No(String Mobile_No) {
        editor.putString("mobile_no", Mobile_No).apply();
    }


    public void setSubtotal(String SubTotal) {
        editor.putString("SUBTOTAL", SubTotal).apply();
    }


    public String getSubtotal() {
        return sharedPreferences.getString("SUBTOTAL", "");
    }


    public void setDiscount(String Discount) {
        editor.putString("DISCOUNT", Discount).apply();
    }


    public String getDiscount() {
        return sharedPreferences.getString("DISCOUNT", "");
    }


    public void setTotal(String Total) {
        editor.putString("TOTAL", Total).apply();
    }


    public String getTotal() {
        return sharedPreferences.getString("TOTAL", "");
    }


    public String getPassword() {
        return sharedPreferences.getString("password", "");
    }

    public void setPassword(String password) {
        editor.putString("password", password).apply();
    }


    public String getAccessToken() {
        return sharedPreferences.getString("access_token", "");
    }

    public void setAccessToken(String Access_token) {
        editor.putString("access_token", Access_token).apply();
    }


    public String getCountry() {
        return sharedPreferences.getString("country", "");
    }

    public void setCountry(String country) {
        editor.putString("country", country).apply();
    }


    public String getState() {
        return sharedPreferences.getString("state", "");
    }

    public void setState(String state) {
        editor.putString("state", state).apply();
    }


    public String getCity() {
        return sharedPreferences.getString("city", "");
    }

    public void setCity(String city) {
        editor.putString("city", city).apply();
    }


    public String getAddress() {
        return sharedPreferences.getString("address", "");
    }

    public void setAddress(String address) {
        editor.putString("address", address).apply();
    }


    public String getUserLoginId() {
        return sharedPreferences.getString("login_id", "");
    }

    public void setUserLoginId(String loginId) {
        editor.putString("login_id", loginId).apply();
    }


    public String getUserProfilePic() {
        return sharedPreferences.getString("profile_pic", "");
    }

    public void setUserProfilePic(String profile_pic) {
        editor.putString("profile_pic", profile_pic).apply();
    }

    public String getLogin_type() {
        return sharedPreferences.getString("Login Type", "");
    }

    public void setLogin_type(String loginType) {
        editor.putString("Login Type", loginType).apply();
    }


    public <T> void putObject(String key, T object) {
        // Uses a new local editor instead of the shared field; Gson turns a null object into the
        // JSON text "null".
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, gson.toJson(object));
        editor.apply();
    }


    public <T> T getObject(String key, Class<T> a) {
        // When the key is missing, getString returns null and Gson's fromJson returns null for
        // null input, so this yields null instead of throwing; text that is not valid JSON for the
        // class makes Gson throw.
        return gson.fromJson(getString(key, null), a);
    }



    public <T> void putList(String key, List<T> objList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, gson.toJson(objList));
        editor.apply();
    }



    public <T> List<T> getList(String key, Class<T> classOfT) {
        // Builds the type List<classOfT> at runtime so Gson creates elements of the given class;
        // for example getList("cart", Item.class) asks for List<Item>, while a bare List.class
        // would give generic maps instead.
        Type type = TypeToken.getParameterized(List.class, classOfT).getType();
        return gson.fromJson(getString(key, null), type);
    }


    public <T> void putArray(String key, T[] t) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, gson.toJson(t));

        editor.apply();
    }


    public <T> T[] getArray(String key, Class<T[]> a) {
        // The caller passes the array class itself, such as Item[].class; a missing key yields
        // null as in getObject.
        return gson.fromJson(getString(key, null), a);
    }


    public void removeKey(String key) {

        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (editor != null) {
            // Removing a key that is not present leaves the file unchanged.
            editor.remove(key);
            editor.apply();
        }
    }


    public String getString(String key, String fallback) {
        // Shared lookup for the JSON getters, which pass null as the fallback so that a missing
        // key reaches Gson as null.
        return sharedPreferences.getString(key, fallback);
    }
}
