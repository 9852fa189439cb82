/*
 * Decodes a signup reply into a code, a message and a Data object with the account's id, name,
 * email, phone, access token, image and login_type. The outer class has no getters, so its three
 * fields are filled by Gson reflection and have no accessor here. Data exposes a getter per field.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialSignupResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" object.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public static class Data {

        @SerializedName("patient_id")
        @Expose
        private Integer patientId;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * The key is "email" here but "email_id" in RegisterResponse, so the two Data classes
         * cannot share one mapping.
         */
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobile_no")
        @Expose
        private String mobileNo;
        @SerializedName("access_token")
        @Expose
        private String accessToken;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * login_type is raw text; decoding checks it against no set of allowed values.
         */
        @SerializedName("login_type")
        @Expose
        private String login_type;

        public Integer getPatientId() {
            return patientId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getImage() {
            return image;
        }

        public String getLogin_type() {
            return login_type;
        }
    }
}
