/*
 * Gson model of a list of hospitals: a status code and, per hospital, its id, name, address,
 * phone, email, image and country, state and city ids, all as strings. Unlike most replies here it
 * has no message field. Each entry also carries a selection flag that a screen sets itself.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WishlistResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Stays null when the reply has no "data" array.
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
        @SerializedName("hospital_address")
        @Expose
        private String hospitalAddress;
        @SerializedName("hospital_contact_no")
        @Expose
        private String hospitalContactNo;
        @SerializedName("hospital_email")
        @Expose
        private String hospitalEmail;
        /**
         * The location ids are kept as the text the reply sends, not parsed to numbers.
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
        @SerializedName("hospital_image")
        @Expose
        private String hospitalImage;
        private boolean checked;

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

        public String getCountryId() {
            return countryId;
        }

        public String getStateId() {
            return stateId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getHospitalImage() {
            return hospitalImage;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
