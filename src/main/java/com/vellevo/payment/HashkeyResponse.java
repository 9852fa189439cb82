/*
 * Gson model of a reply holding only a status code and a message.
 */
package com.vellevo.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HashkeyResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
}
