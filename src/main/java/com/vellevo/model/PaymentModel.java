/*
 * Holds consult and report names with a flag for each, bound by Gson to the keys named in their
 * @SerializedName annotations.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModel {

    @SerializedName("consult_name")
    @Expose
    private String consult_name;

    @SerializedName("report_name")
    @Expose
    private String report_name;

    /**
     * Both flags are Strings, not booleans, so callers compare the text the server sent; the
     * accessors return it unchanged, or null when the key is absent.
     */
    @SerializedName("report_flag")
    @Expose
    private String report_flag;

    @SerializedName("consult_flag")
    @Expose
    private String consult_flag;

    public String getConsult_name() {
        return consult_name;
    }

    public void setConsult_name(String consult_name) {
        this.consult_name = consult_name;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getConsult_flag() {
        return consult_flag;
    }

    public void setConsult_flag(String consult_flag) {
        this.consult_flag = consult_flag;
    }

    public String getReport_flag() {
        return report_flag;
    }

    public void setReport_flag(String report_flag) {
        this.report_flag = report_flag;
    }
}
