/*
 * Decodes a profile reply into a code and one Data object. Data holds name, email, phone, address,
 * image, country_code and country_code_name values, and country, state and city ids. Every Data
 * field is a String, including the ids, so no numeric parsing happens during decoding.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileModel {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null if the reply omits "data", so check it before calling any Data getter.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * Field names keep the underscore of their keys, so the getters are getCountry_code and
         * getCountry_code_name.
         */
        @SerializedName("country_code")
        @Expose
        private String country_code;
        @SerializedName("country_code_name")
        @Expose
        private String country_code_name;
        /**
         * Ids are strings here, as in the pharmacy replies. Compare them as text, or parse them
         * with Integer.parseInt, which throws NumberFormatException on blank input.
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

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getImage() {
            return image;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getCountry_code_name() {
            return country_code_name;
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
    }
}
