/*
 * Reply carrying a code, a message, and sub_total, discount and total amounts as the server sent
 * them.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * All three amounts are Integer: a fractional value makes Gson fail, an absent one reads as
     * null, and no total is computed here.
     */
    @SerializedName("sub_total")
    @Expose
    private Integer subTotal;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("total")
    @Expose
    private Integer total;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getSubTotal() {
        return subTotal;
    }

    public Integer getDiscount() {
        return discount;
    }

    public Integer getTotal() {
        return total;
    }
}
