/*
 * Parses a paged reply of hospitals into a status code, a message, a page size and a list of
 * entries. Each entry holds a hospital id, name, address, contact number and image, all as
 * strings.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HospitalNearbyResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Passed through as sent; nothing here relates it to how many entries data holds.
     */
    @SerializedName("page_size")
    @Expose
    private Integer pageSize;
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

    public Integer getPageSize() {
        return pageSize;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        /**
         * The key is hospitalid with no underscore, and the id is a string rather than a number.
         */
        @SerializedName("hospitalid")
        @Expose
        private String hospitalid;
        @SerializedName("hospital_name")
        @Expose
        private String hospitalName;
        @SerializedName("hospital_address")
        @Expose
        private String hospitalAddress;
        @SerializedName("hospital_contact_no")
        @Expose
        private String hospitalContactNo;
        @SerializedName("image")
        @Expose
        private String image;

        public String getHospitalid() {
            return hospitalid;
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

        public String getImage() {
            return image;
        }
    }
}
