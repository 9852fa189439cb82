/*
 * Maps a reply listing pharmacies beside a top-level numeric code. Each Datum carries a name, an
 * address, contact fields, location ids and an image value. Unlike PharmacyResponse, it has no
 * message field and no per-pharmacy id or status.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PharmacyDictionaryResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null if "data" is missing and empty for []; check both before reading elements.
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

        @SerializedName("pharmacy_name")
        @Expose
        private String pharmacyName;
        @SerializedName("pharmacy_address")
        @Expose
        private String pharmacyAddress;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * Location ids arrive as strings here, while StateApiREsponse types its id and country_id
         * as Integer. Comparing them needs a conversion such as Integer.parseInt, which throws
         * NumberFormatException on blank or non-numeric text.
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
        /**
         * Held as the raw string the server sends; nothing here builds a full URL from it or
         * checks it.
         */
        @SerializedName("image")
        @Expose
        private String image;

        public String getPharmacyName() {
            return pharmacyName;
        }

        public String getPharmacyAddress() {
            return pharmacyAddress;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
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
