/*
 * Parses a reply holding a status code and a list of laboratory entries with name, address,
 * contact number, email, image and location ids, all as strings.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LaboratoryDictionaryResponse {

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

    /**
     * Unlike LabResponse's entries, this one has no laboratory id and no prescription status.
     */
    public static class Datum {

        @SerializedName("laboratories_name")
        @Expose
        private String laboratoriesName;
        @SerializedName("laboratories_address")
        @Expose
        private String laboratoriesAddress;
        /**
         * Read from lab_contact_per_no; Gson matches keys exactly, so a laboratories_contact_no
         * key would leave this null.
         */
        @SerializedName("lab_contact_per_no")
        @Expose
        private String labContactPerNo;
        @SerializedName("lab_email")
        @Expose
        private String labEmail;
        @SerializedName("country_id")
        @Expose
        private String countryId;
        @SerializedName("state_id")
        @Expose
        private String stateId;
        @SerializedName("city_id")
        @Expose
        private String cityId;
        @SerializedName("image")
        @Expose
        private String image;

        public String getLaboratoriesName() {
            return laboratoriesName;
        }

        public String getLaboratoriesAddress() {
            return laboratoriesAddress;
        }

        public String getLabContactPerNo() {
            return labContactPerNo;
        }

        public String getLabEmail() {
            return labEmail;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getStateId() {
            return stateId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getImage() {
            return image;
        }
    }
}
