/*
 * Models the JSON reply listing pharmacy price entries: Gson fills the top-level code, message and
 * balance, and each element of "data" becomes one inner Datum. A Datum holds the pharmacy id,
 * name, address, phone, status, delivery status, price, price image, datetime and prescription
 * ids, all as Strings, plus its own code. Accessors return fields unchanged; missing keys give
 * null, and an absent "data" array leaves getData() null rather than empty.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PharmacyPrice_Response {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    /**
     * An Integer, while each Datum reads its own "balance" key as a String; the two are separate
     * values at different nesting levels.
     */
    @SerializedName("balance")
    @Expose
    private Integer balance;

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

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    /**
     * Non-static inner class, so constructing one with new needs an enclosing
     * PharmacyPrice_Response; Gson creates the list's elements itself.
     */
    public class Datum {

        /**
         * The same "code" key as the reply's Integer code, but read inside each entry and stored
         * as a String, so the two never overwrite each other.
         */
        @SerializedName("code")
        @Expose
        private String code;

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(String deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        @SerializedName("delivery_status")
        @Expose
        private String deliveryStatus;


        @SerializedName("pharmacy_price_image")
        @Expose
        private String pharmacyPriceImage;

        public String getPharmacyPriceImage() {
            return pharmacyPriceImage;
        }

        public void setPharmacyPriceImage(String pharmacyPriceImage) {
            this.pharmacyPriceImage = pharmacyPriceImage;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public void setPrescriptionId(String prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        /**
         * prescription_id and pharmacy_prescription_id bind to separate fields, so an entry holds
         * both ids independently.
         */
        @SerializedName("prescription_id")
        @Expose
        private String prescriptionId;

        @SerializedName("pharmacy_prescription_id")
        @Expose
        private String pharmacyPrescriptionId;

        public String getPharmacyPrescriptionId() {
            return pharmacyPrescriptionId;
        }

        public void setPharmacyPrescriptionId(String pharmacyPrescriptionId) {
            this.pharmacyPrescriptionId = pharmacyPrescriptionId;
        }

        public String getPharmacyId() {
            return pharmacyId;
        }

        public void setPharmacyId(String pharmacyId) {
            this.pharmacyId = pharmacyId;
        }

        @SerializedName("pharmacy_id")
        @Expose
        private String pharmacyId;

        @SerializedName("pharmacy_name")
        @Expose
        private String pharmacyName;


        @SerializedName("pharmacy_address")
        @Expose
        private String pharmacyAddress;

        public String getPharmacyName() {
            return pharmacyName;
        }

        public void setPharmacyName(String pharmacyName) {
            this.pharmacyName = pharmacyName;
        }

        public String getPharmacyAddress() {
            return pharmacyAddress;
        }

        public void setPharmacyAddress(String pharmacyAddress) {
            this.pharmacyAddress = pharmacyAddress;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPrescription() {
            return prescription;
        }

        public void setPrescription(String prescription) {
            this.prescription = prescription;
        }

        @SerializedName("balance")
        @Expose
        private String balance;

        @SerializedName("prescription")
        @Expose
        private String prescription;


        /**
         * Datetime is kept as unparsed text, so any ordering or comparison by time must parse it
         * first.
         */
        @SerializedName("datetime")
        @Expose
        private String datetime;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }


        @SerializedName("pharmacy_phone")
        @Expose
        private String pharmacyPhone;

        @SerializedName("pharmacy_status")
        @Expose
        private String pharmacyStatus;

        /**
         * Price is text; a JSON number here is stored in its string form, so summing prices
         * requires parsing each one.
         */
        @SerializedName("price")
        @Expose
        private String price;

        public String getPharmacyPhone() {
            return pharmacyPhone;
        }

        public void setPharmacyPhone(String pharmacyPhone) {
            this.pharmacyPhone = pharmacyPhone;
        }

        public String getPharmacyStatus() {
            return pharmacyStatus;
        }

        public void setPharmacyStatus(String pharmacyStatus) {
            this.pharmacyStatus = pharmacyStatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
