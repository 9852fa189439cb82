/*
 * Models the JSON reply that lists laboratory price entries: Gson fills the top-level code,
 * message and balance, and turns each element of the "data" array into one inner Datum. Datum
 * carries the laboratory's name, address, contact number, status, price, report, price image and
 * the prescription and laboratory ids, all as raw Strings, so a caller that compares or sums
 * prices must parse them. Accessors pass values through unchanged, and a key absent from the JSON
 * leaves its field null.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LaboratoryPrice_Response {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null is the default anyway; when the reply has no "data" key, getData() returns null rather
     * than an empty list, so code that iterates it needs a null check.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    /**
     * The same "balance" key also appears inside each Datum, where it is a String; this one reads
     * the top-level value, and Gson throws if that value can't be read as an int.
     */
    @SerializedName("balance")
    @Expose
    private Integer balance;

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so building one with new requires an enclosing
     * LaboratoryPrice_Response instance; Gson creates the instances itself while reading the
     * "data" array.
     */
    public class Datum {

        @SerializedName("datetime")
        @Expose
        private String datetime;

        @SerializedName("laboratory_id")
        @Expose
        private String laboratory_id;

        @SerializedName("laboratories_name")
        @Expose
        private String laboratoriesName;

        @SerializedName("laboratory_price_image")
        @Expose
        private String laboratoryPriceImage;

        @SerializedName("laboratory_report")
        @Expose
        private String laboratoryReport;

        @SerializedName("laboratory_status")
        @Expose
        private String laboratoryStatus;

        /**
         * prescription_id and laboratory_prescription_id are separate keys bound to separate
         * fields, so setting one never changes the other.
         */
        @SerializedName("prescription_id")
        @Expose
        private String prescription_id;

        @SerializedName("laboratory_prescription_id")
        @Expose
        private String laboratoryPrescriptionId;

        public String getPrescription_id() {
            return prescription_id;
        }

        public void setPrescription_id(String prescription_id) {
            this.prescription_id = prescription_id;
        }

        public String getLaboratory_id() {
            return laboratory_id;
        }

        public void setLaboratory_id(String laboratory_id) {
            this.laboratory_id = laboratory_id;
        }

        public String getLaboratoryPrescriptionId() {
            return laboratoryPrescriptionId;
        }

        public void setLaboratoryPrescriptionId(String laboratoryPrescriptionId) {
            this.laboratoryPrescriptionId = laboratoryPrescriptionId;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getLaboratoriesName() {
            return laboratoriesName;
        }

        public void setLaboratoriesName(String laboratoriesName) {
            this.laboratoriesName = laboratoriesName;
        }

        public String getLaboratoryPriceImage() {
            return laboratoryPriceImage;
        }

        public void setLaboratoryPriceImage(String laboratoryPriceImage) {
            this.laboratoryPriceImage = laboratoryPriceImage;
        }

        public String getLaboratoriesAddress() {
            return laboratoriesAddress;
        }

        public void setLaboratoriesAddress(String laboratoriesAddress) {
            this.laboratoriesAddress = laboratoriesAddress;
        }

        public String getLaboratoryStatus() {
            return laboratoryStatus;
        }

        public void setLaboratoryStatus(String laboratoryStatus) {
            this.laboratoryStatus = laboratoryStatus;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getLaboratoriesContactNo() {
            return laboratoriesContactNo;
        }

        public void setLaboratoriesContactNo(String laboratoriesContactNo) {
            this.laboratoriesContactNo = laboratoriesContactNo;
        }

        public String getPrescription() {
            return prescription;
        }

        public void setPrescription(String prescription) {
            this.prescription = prescription;
        }

        public String getLaboratoryReport() {
            return laboratoryReport;
        }

        public void setLaboratoryReport(String laboratoryReport) {
            this.laboratoryReport = laboratoryReport;
        }

        @SerializedName("laboratories_address")
        @Expose
        private String laboratoriesAddress;

        /**
         * A String, unlike the Integer balance of the enclosing reply, so an entry's balance is
         * kept as text; a JSON number here is stored in its string form.
         */
        @SerializedName("balance")
        @Expose
        private String balance;

        @SerializedName("laboratories_contact_no")
        @Expose
        private String laboratoriesContactNo;

        @SerializedName("prescription")
        @Expose
        private String prescription;

        /**
         * Price also stays text; no rounding or conversion happens in this class, so arithmetic on
         * prices needs parsing first.
         */
        @SerializedName("price")
        @Expose
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
