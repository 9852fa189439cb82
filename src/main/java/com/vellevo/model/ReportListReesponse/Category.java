/*
 * Gson data holder for one entry of a report list. Each field maps a JSON key through
 * @SerializedName, and @Expose marks it for Gson builders that only handle exposed fields. The
 * getters and setters only read and write the fields, with no checks, so any key missing from the
 * JSON leaves its field null.
 */
package com.vellevo.model.ReportListReesponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("laboratory_id")
    @Expose
    private String laboratoryId;
    @SerializedName("laboratory_name")
    @Expose
    private String laboratory_name;
    @SerializedName("report")
    @Expose
    private String report;
    @SerializedName("report_name")
    @Expose
    private String report_name;

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getLaboratories_address() {
        return laboratories_address;
    }

    public void setLaboratories_address(String laboratories_address) {
        this.laboratories_address = laboratories_address;
    }

    @SerializedName("laboratories_address")
    @Expose
    private String laboratories_address;



    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getLaboratory_name() {
        return laboratory_name;
    }

    public void setLaboratory_name(String laboratory_name) {
        this.laboratory_name = laboratory_name;
    }

    /**
     * The JSON key is capitalised as Prescription_id, unlike the other keys. Gson matches key
     * names case-sensitively, so a payload with a lowercase key would leave this field null.
     */
    @SerializedName("Prescription_id")
    @Expose
    private Integer prescriptionId;

    public String getLaboratoryId() {
        return laboratoryId;
    }

    public void setLaboratoryId(String laboratoryId) {
        this.laboratoryId = laboratoryId;
    }



    public Integer getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(Integer prescriptionId) {
        this.prescriptionId = prescriptionId;
    }



}
