/*
 * Describes one medical document with an id, file name, file path and timestamp string from the
 * server, plus a local checked flag.
 */
package com.vellevo.model.MedicalDocumentList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalDocModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("filename")
    @Expose
    private String filename;
    @SerializedName("filepath")
    @Expose
    private String filepath;
    /**
     * Kept as the raw date_time string; no date parsing happens here.
     */
    @SerializedName("date_time")
    @Expose
    private String dateTime;
    /**
     * Has no Gson annotations; with an expose-only Gson it is skipped both ways, otherwise it goes
     * under the name checked.
     */
    private boolean checked;

    public Integer getId() {
        return id;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
