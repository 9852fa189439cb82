/*
 * Holds a doctor id, a hospital id and an association type as strings that Gson writes out under
 * snake_case keys; callers fill it through setters only, since Gson reads the fields directly.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorModel {

    /**
     * By default Gson leaves out any field that is still null when it serializes, so unset values
     * are missing from the JSON rather than sent as null.
     */
    @SerializedName("doctor_id")
    @Expose
    private String doctor_id;
    @SerializedName("hospital_id")
    @Expose
    private String hospital_id;
    @SerializedName("associated_type")
    @Expose
    private String associated_type;

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public void setAssociated_type(String associated_type) {
        this.associated_type = associated_type;
    }
}
