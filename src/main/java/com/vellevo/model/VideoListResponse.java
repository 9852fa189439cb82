/*
 * Gson model of a reply that holds a status code, a message and a list of entries. Each entry has
 * name, date_time, duration and image strings, the same time and length keys that
 * MultiPartyActivity sends when it records a call.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The initializer keeps this null, not empty, when the reply has no "data" array, so check for
     * null before looping over it.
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
        /**
         * The JSON key date_time maps to the camel-case field, and the time stays as text.
         */
        @SerializedName("date_time")
        @Expose
        private String dateTime;
        @SerializedName("duration")
        @Expose
        private String duration;
        @SerializedName("image")
        @Expose
        private String image;

        public String getName() {
            return name;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDuration() {
            return duration;
        }

        public String getImage() {
            return image;
        }
    }
}
