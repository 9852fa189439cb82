/*
 * Holds one medical history record read by Gson: the history type, disease type and date, affected
 * body part and a note, each a raw String bound to the JSON key in its @SerializedName. Accessors
 * pass values through unchanged, and the date is not parsed, so its format is whatever the source
 * sent. Unlike MedicalHistoryData, this class is not Serializable.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Medical {

    @SerializedName("history_type")
    @Expose
    private String history_type;

    @SerializedName("diseas_type")
    @Expose
    private String diseas_type;
    @SerializedName("diseas_date")
    @Expose
    private String diseas_date;
    @SerializedName("affected_body_part")
    @Expose
    private String affected_body_part;
    @SerializedName("note")
    @Expose
    private String note;

    public String getHistory_type() {
        return history_type;
    }

    public void setHistory_type(String history_type) {
        this.history_type = history_type;
    }

    public String getDiseas_type() {
        return diseas_type;
    }

    public void setDiseas_type(String diseas_type) {
        this.diseas_type = diseas_type;
    }

    public String getDiseas_date() {
        return diseas_date;
    }

    public void setDiseas_date(String diseas_date) {
        this.diseas_date = diseas_date;
    }

    public String getAffected_body_part() {
        return affected_body_part;
    }

    public void setAffected_body_part(String affected_body_part) {
        this.affected_body_part = affected_body_part;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
