/*
 * Carries the same five history keys as Medical plus one extra count, in camel-case fields, and
 * implements Serializable so an instance can go through Java serialization. Gson binds each field
 * to the key in its @SerializedName, and the accessors do no checking or conversion.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicalHistoryData implements Serializable {

    @SerializedName("history_type")
    @Expose
    private String historyType;
    @SerializedName("diseas_type")
    @Expose
    private String diseasType;
    @SerializedName("diseas_date")
    @Expose
    private String diseasDate;
    @SerializedName("affected_body_part")
    @Expose
    private String affectedBodyPart;
    @SerializedName("note")
    @Expose
    private String note;

    /**
     * The field and its accessors are named as a habit count, but the JSON key is "pain_count", so
     * getPatient_habit_count returns that key's value, stored as a String.
     */
    @SerializedName("pain_count")
    @Expose
    private String patient_habit_count;

    public String getPatient_habit_count() {
        return patient_habit_count;
    }

    public void setPatient_habit_count(String patient_habit_count) {
        this.patient_habit_count = patient_habit_count;
    }

    public String getHistoryType() {
        return historyType;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

    public String getDiseasType() {
        return diseasType;
    }

    public void setDiseasType(String diseasType) {
        this.diseasType = diseasType;
    }

    public String getDiseasDate() {
        return diseasDate;
    }

    public void setDiseasDate(String diseasDate) {
        this.diseasDate = diseasDate;
    }

    public String getAffectedBodyPart() {
        return affectedBodyPart;
    }

    public void setAffectedBodyPart(String affectedBodyPart) {
        this.affectedBodyPart = affectedBodyPart;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
