/*
 * Models a prescription list reply: Gson reads the integer "code" and the "data" array, whose
 * elements are typed as PrescriptionResponse.Datum rather than the Datum declared here. The inner
 * Datum describes one prescription with drug name, dosage, instruction, physician notes, status,
 * redeemed and expiry flags, expiry date, physician name and ids. Accessors at both levels return
 * fields unchanged, and absent keys leave them null.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrescriptionModel {

    /**
     * Because the element type comes from PrescriptionResponse, Gson builds those objects for each
     * array entry and getData() hands them to callers; changing the type here changes every
     * caller's element type.
     */
    @SerializedName("data")
    @Expose
    private List<PrescriptionResponse.Datum> data = null;


    @SerializedName("code")
    @Expose
    private Integer code;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<PrescriptionResponse.Datum> getData() {
        return data;
    }

    public void setData(List<PrescriptionResponse.Datum> data) {
        this.data = data;
    }


    /**
     * Non-static inner class with its own key mapping; constructing one with new requires an
     * enclosing PrescriptionModel instance.
     */
    public class Datum {
        @SerializedName("drug_name")
        @Expose
        private String drugName;
        @SerializedName("dosage")
        @Expose
        private String dosage;
        @SerializedName("instruction")
        @Expose
        private String instruction;
        @SerializedName("physician_notes")
        @Expose
        private String physicianNotes;
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Redeemed and expiry state are Strings that are null when the key is absent, so calling
         * equals on a returned value needs a null check.
         */
        @SerializedName("is_redeemed")
        @Expose
        private String isRedeemed;

        /**
         * The Integer id and physician user id make Gson reject values that are not whole numbers
         * within int range, unlike the String fields, which take any text.
         */
        @SerializedName("id")
        @Expose
        private Integer id;


        @SerializedName("is_expire")
        @Expose
        private String isExpire;
        /**
         * The expiry date is kept as unparsed text beside the is_expire flag; this class never
         * derives one from the other.
         */
        @SerializedName("expired_date")
        @Expose
        private String expiredDate;
        @SerializedName("physicianname")
        @Expose
        private String physicianname;
        @SerializedName("physician_user_id")
        @Expose
        private Integer physicianUserId;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getPhysicianUserId() {
            return physicianUserId;
        }

        public void setPhysicianUserId(Integer physicianUserId) {
            this.physicianUserId = physicianUserId;
        }

        public String getPhysicianname() {
            return physicianname;
        }

        public void setPhysicianname(String physicianname) {
            this.physicianname = physicianname;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public String getPhysicianNotes() {
            return physicianNotes;
        }

        public void setPhysicianNotes(String physicianNotes) {
            this.physicianNotes = physicianNotes;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public String getIsRedeemed() {
            return isRedeemed;
        }

        public void setIsRedeemed(String isRedeemed) {
            this.isRedeemed = isRedeemed;
        }

        public String getIsExpire() {
            return isExpire;
        }

        public void setIsExpire(String isExpire) {
            this.isExpire = isExpire;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }

    }

}
