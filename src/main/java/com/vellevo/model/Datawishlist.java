/*
 * Holds one hospital_id_new string; it has a setter as well as a getter, so code can fill it
 * directly and not only through Gson.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datawishlist {

    @SerializedName("hospital_id_new")
    @Expose
    private String hospital_id_new;

    public String getHospital_id_new() {
        return hospital_id_new;
    }

    public void setHospital_id_new(String hospital_id_new) {
        this.hospital_id_new = hospital_id_new;
    }
}
