/*
 * Parses a reply carrying two document counts next to the usual status code and message; Gson
 * fills the fields and the getters return them unchanged.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentCountResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The patient's medical-history records (prescriptions from doctors).
     */
    @SerializedName("prescription_count")
    @Expose
    private Integer prescriptionCount;
    /**
     * The doctors' notes (written and audio) about the patient.
     */
    @SerializedName("note_count")
    @Expose
    private Integer noteCount;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null, not zero, when the key is absent, so unboxing the result into an int throws.
     */
    public Integer getPrescriptionCount() {
        return prescriptionCount;
    }

    public Integer getNoteCount() {
        return noteCount;
    }
}
