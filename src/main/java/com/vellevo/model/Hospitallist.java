/*
 * Parses a reply holding a status code and a list of hospital entries, each pairing a string id
 * with a name.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Hospitallist {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null when the key is absent, so check it before iterating; there is no message field.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Integer getCode() {
        return code;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("hospital_name")
        @Expose
        private String hospitalName;

        public String getId() {
            return id;
        }

        public String getHospitalName() {
            return hospitalName;
        }
    }
}
