/*
 * Same date-grouped shape as PrescripationDateModel: a code, a message and a list of Datum. Each
 * Datum pairs a date string with a list of Category entries.
 */
package com.vellevo.model.ReportListReesponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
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

        @SerializedName("date")
        @Expose
        private String date;
        /**
         * Null when the key is missing and empty for []; Gson decodes each element as a Category,
         * in array order.
         */
        @SerializedName("category")
        @Expose
        private List<Category> category = null;

        public String getDate() {
            return date;
        }

        public List<Category> getCategory() {
            return category;
        }
    }
}
