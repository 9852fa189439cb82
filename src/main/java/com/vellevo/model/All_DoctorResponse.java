/*
 * Reply listing doctors in brief: a numeric code and a data array whose entries carry id, name,
 * expertise, address, image and hospital fields. Gson fills the private fields by key, so only
 * getters exist, and any absent key reads as null.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class All_DoctorResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null, not empty, when the reply lacks data, so check before looping.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    /**
     * Unboxing this Integer when the code key was absent throws NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {

        @SerializedName("user_id")
        @Expose
        private Integer userId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("expertise")
        @Expose
        private String expertise;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * Text while user_id is an Integer, so the two ids need a conversion before they can be
         * compared.
         */
        @SerializedName("hospital_id")
        @Expose
        private String hospital_id;
        @SerializedName("hospital_name_new")
        @Expose
        private String hospital_name_new;

        public Integer getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getAddress() {
            return address;
        }

        public String getImage() {
            return image;
        }

        public String getHospital_id() {
            return hospital_id;
        }

        public String getHospital_name_new() {
            return hospital_name_new;
        }
    }
}
