/*
 * Holds a pain score and pain id read by Gson from the "pain_score" and "pain_id" keys; both stay
 * Strings, so any numeric use requires parsing.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pain {

    @SerializedName("pain_score")
    @Expose
    private String pain_score;

    @SerializedName("pain_id")
    @Expose
    private String pain_id;

    public String getPain_id() {
        return pain_id;
    }

    public void setPain_id(String pain_id) {
        this.pain_id = pain_id;
    }

    public String getPain_score() {
        return pain_score;
    }

    public void setPain_score(String pain_score) {
        this.pain_score = pain_score;
    }
}
