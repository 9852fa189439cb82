/*
 * Parses a reply holding a status code and a list of MedicalDocModel entries.
 */
package com.vellevo.model.MedicalDocumentList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalDocumentResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null when the key is absent, so check it before iterating; there is no message field.
     */
    @SerializedName("data")
    @Expose
    private List<MedicalDocModel> data = null;

    public Integer getCode() {
        return code;
    }

    public List<MedicalDocModel> getData() {
        return data;
    }
}
