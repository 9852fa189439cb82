/*
 * Parses a reply holding a status code and a list of entries, each with a single expertise string
 * read from dr_expertise.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HospitalSpecialistListResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null when the key is absent; there is no message field in this reply.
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

        @SerializedName("dr_expertise")
        @Expose
        private String drExpertise;

        public String getDrExpertise() {
            return drExpertise;
        }
    }
}
