/*
 * Maps a flat list reply: a code, a message and data entries that each hold a physician name, a
 * drug name and an expiry date as strings.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrescriptionListResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when "data" is missing and empty for []; both must be handled before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * Shares the drug_name and expired_date keys with PrescriptionDetailResponse.Prescription but
     * is a separate class, so a change to one does not reach the other.
     */
    public static class Datum {

        @SerializedName("physicianname")
        @Expose
        private String physicianname;
        @SerializedName("drug_name")
        @Expose
        private String drugName;
        @SerializedName("expired_date")
        @Expose
        private String expiredDate;

        public String getPhysicianname() {
            return physicianname;
        }

        public String getDrugName() {
            return drugName;
        }

        public String getExpiredDate() {
            return expiredDate;
        }
    }
}
