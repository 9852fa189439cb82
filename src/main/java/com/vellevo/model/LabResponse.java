/*
 * Parses a laboratory-list reply into a status code, a message and a list of entries. Each entry
 * holds an id, name, address, contact number, email, image, a prescription status and country,
 * state and city ids, all as strings. Gson fills them from snake_case keys and the getters return
 * them unchanged.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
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

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("laboratories_id")
        @Expose
        private String laboratoriesId;
        @SerializedName("laboratories_name")
        @Expose
        private String laboratoriesName;
        @SerializedName("laboratories_address")
        @Expose
        private String laboratoriesAddress;
        /**
         * A per-laboratory status string; any comparison of its value is left to callers.
         */
        @SerializedName("prescription_status")
        @Expose
        private String prescriptionStatus;
        /**
         * Read from laboratories_contact_no, a different key from the lab_contact_per_no used by
         * LaboratoryDictionaryResponse.
         */
        @SerializedName("laboratories_contact_no")
        @Expose
        private String laboratoriesContactNo;
        @SerializedName("lab_email")
        @Expose
        private String labEmail;
        /**
         * Location is given only as ids, with no country, state or city names in this entry.
         */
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

        public String getLaboratoriesId() {
            return laboratoriesId;
        }

        public String getLaboratoriesName() {
            return laboratoriesName;
        }

        public String getLaboratoriesAddress() {
            return laboratoriesAddress;
        }

        public String getPrescriptionStatus() {
            return prescriptionStatus;
        }

        public String getLaboratoriesContactNo() {
            return laboratoriesContactNo;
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
