/*
 * Parses a reply carrying a status code, a message and a number string.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailVerifyResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as a String, so leading zeros or a plus sign survive exactly as sent.
     */
    @SerializedName("number")
    @Expose
    private String number;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getNumber() {
        return number;
    }
}
