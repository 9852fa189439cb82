/*
 * Maps a list reply whose Datum entries carry start and expiry dates, a physician name, and
 * is_expire, status and is_redeemed flags, all as strings. The outer class has no getters, so Gson
 * sets its code, message and data by reflection. Datum has one getter per field.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrescriptionResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply lacks "data"; [] gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public static class Datum {

        @SerializedName("start_date")
        @Expose
        private String start_date;
        @SerializedName("physicianname")
        @Expose
        private String physicianname;
        @SerializedName("expired_date")
        @Expose
        private String expiredDate;
        /**
         * is_expire and is_redeemed are text flags, not Booleans, so a check must compare them
         * with the server's exact string; Gson does not convert them.
         */
        @SerializedName("is_expire")
        @Expose
        private String isExpire;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("is_redeemed")
        @Expose
        private String isRedeemed;

        public String getStart_date() {
            return start_date;
        }

        public String getPhysicianname() {
            return physicianname;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public String getIsExpire() {
            return isExpire;
        }

        public String getStatus() {
            return status;
        }

        public String getIsRedeemed() {
            return isRedeemed;
        }
    }
}
