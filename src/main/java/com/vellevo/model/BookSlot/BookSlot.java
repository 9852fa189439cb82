/*
 * Reply with a code and a list of booked slots, each a Datum from this package pairing a doctor id
 * with an appointment time.
 */
package com.vellevo.model.BookSlot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookSlot {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Integer getCode() {
        return code;
    }

    public List<Datum> getData() {
        return data;
    }
}
