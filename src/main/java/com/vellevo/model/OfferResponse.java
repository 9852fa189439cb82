/*
 * Decodes a list reply holding a status code, a message and a data array. Each array element
 * becomes a Datum with a name, coupon type, coupon code and note, all kept as text.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferResponse {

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

    /**
     * Static nested, so Gson can instantiate each array element directly without an outer
     * OfferResponse.
     */
    public static class Datum {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("coupon_type")
        @Expose
        private String couponType;
        @SerializedName("coupon_code")
        @Expose
        private String couponCode;
        @SerializedName("note")
        @Expose
        private String note;

        public String getName() {
            return name;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getNote() {
            return note;
        }
    }
}
