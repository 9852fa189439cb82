/*
 * Decodes a single-record detail reply into a tree: a code and one Data object. Data holds three
 * independent sub-objects, one each for the prescription, the physician and the pharmacy. Each
 * sub-object is its own static class, so Gson maps the nested JSON objects field by field. Any of
 * the three may be null when the server omits it, so callers must check each getter on Data
 * separately before reading deeper.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrescriptionDetailResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * A single object, not a list as in PrescriptionListResponse; a JSON array under "data" makes
     * Gson throw JsonSyntaxException.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested, so Gson can build it from the "data" object without an outer instance.
     */
    public static class Data {

        @SerializedName("prescription")
        @Expose
        private Prescription prescription;
        @SerializedName("physicianinfo")
        @Expose
        private Physicianinfo physicianinfo;
        @SerializedName("pharmacyinfo")
        @Expose
        private Pharmacyinfo pharmacyinfo;

        public Prescription getPrescription() {
            return prescription;
        }

        public Physicianinfo getPhysicianinfo() {
            return physicianinfo;
        }

        public Pharmacyinfo getPharmacyinfo() {
            return pharmacyinfo;
        }
    }

    public static class Prescription {

        @SerializedName("drug_name")
        @Expose
        private String drugName;
        /**
         * create_date and expired_date are kept as text; Prescription does no parsing or expiry
         * check.
         */
        @SerializedName("create_date")
        @Expose
        private String createDate;
        @SerializedName("expired_date")
        @Expose
        private String expiredDate;
        @SerializedName("dosage")
        @Expose
        private String dosage;
        @SerializedName("instruction")
        @Expose
        private String instruction;
        @SerializedName("physician_notes")
        @Expose
        private String physicianNotes;

        public String getDrugName() {
            return drugName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public String getDosage() {
            return dosage;
        }

        public String getInstruction() {
            return instruction;
        }

        public String getPhysicianNotes() {
            return physicianNotes;
        }
    }

    /**
     * Only firstname, expertise and phone are mapped; Gson ignores any other keys in the physician
     * object.
     */
    public static class Physicianinfo {

        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("expertise")
        @Expose
        private String expertise;
        @SerializedName("phone")
        @Expose
        private String phone;

        public String getFirstname() {
            return firstname;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Uses plain name, phone and address keys, not the pharmacy_-prefixed keys of
     * PharmacyResponse, so the two types are not interchangeable.
     */
    public static class Pharmacyinfo {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("address")
        @Expose
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
