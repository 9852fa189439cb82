/*
 * Reply listing doctors in short form, each entry holding only name, expertise and image strings,
 * beside a code and a message. An entry carries no id, so it cannot be linked to other doctor
 * replies by user_id.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorLisResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply lacks data, otherwise entries in JSON order.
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

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("expertise")
        @Expose
        private String expertise;
        @SerializedName("image")
        @Expose
        private String image;

        public String getName() {
            return name;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getImage() {
            return image;
        }
    }
}
