/*
 * Parses a login reply into a status code, a message and one Data object for the patient. That
 * object holds the patient id, name, email, mobile number, image, location ids and names, a wallet
 * balance and an access token. Gson fills every field from snake_case keys; the getters return
 * them unchanged.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogInResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A single object, null when the reply omits it, so check it before reading the token or any
     * other field.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The patient id is a boxed Integer, while the location ids below are strings.
         */
        @SerializedName("patient_id")
        @Expose
        private Integer patientId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email_id")
        @Expose
        private String emailId;
        @SerializedName("mobile_no")
        @Expose
        private String mobileNo;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * Country comes only as an id, while state and city each come as both an id and a name.
         */
        @SerializedName("country_id")
        @Expose
        private String countryId;
        @SerializedName("state_id")
        @Expose
        private String stateId;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("city_id")
        @Expose
        private String cityId;
        @SerializedName("city")
        @Expose
        private String city;
        /**
         * Boxed, so it is null when absent; the field and its getter keep the underscore in their
         * names.
         */
        @SerializedName("wallet_balance")
        @Expose
        private Integer wallet_balance;
        /**
         * Returned exactly as received; nothing here stores, checks or refreshes it.
         */
        @SerializedName("access_token")
        @Expose
        private String accessToken;

        public Integer getPatientId() {
            return patientId;
        }

        public String getName() {
            return name;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getImage() {
            return image;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getStateId() {
            return stateId;
        }

        public String getState() {
            return state;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCity() {
            return city;
        }

        public Integer getWallet_balance() {
            return wallet_balance;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
