/*
 * Parses a hospital-list reply into a status code, a message, a total page count and a list of
 * entries, each with an id, name, address, contact number and email as strings.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HospitalResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Read from the totalpage key; it is boxed, so a missing value reads back as null, not zero.
     */
    @SerializedName("totalpage")
    @Expose
    private Integer totalpage;
    /**
     * Null when the reply omits the key or sends null, so check it before iterating.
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

    public Integer getTotalpage() {
        return totalpage;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * Here the hospital id comes under the plain key id and is held as a string.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("hospital_name")
        @Expose
        private String hospitalName;
        @SerializedName("hospital_address")
        @Expose
        private String hospitalAddress;
        @SerializedName("hospital_contact_no")
        @Expose
        private String hospitalContactNo;
        @SerializedName("hospital_email")
        @Expose
        private String hospitalEmail;

        public String getId() {
            return id;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalAddress() {
            return hospitalAddress;
        }

        public String getHospitalContactNo() {
            return hospitalContactNo;
        }

        public String getHospitalEmail() {
            return hospitalEmail;
        }
    }
}
