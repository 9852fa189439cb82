/*
 * Holds one decoded Gson reply for a medical-profile request: a numeric code plus a single Data
 * object whose fields get their JSON keys from @SerializedName. Gson fills the private fields by
 * reflection, so the classes have getters but no setters or constructors. A caller reads the tree
 * through getCode, then getData, then the nested getters. Text answers, durations and insurance
 * fields stay raw strings. The three repeatable sections arrive as lists of TobaccoProduct,
 * DrugProduct and MedicalHistoryData objects.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Medicaldata {

    /**
     * Boxed Integer, so a reply without "code" leaves it null; unboxing it straight into an int
     * would then throw NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Stays null when the reply has no "data" key or sends JSON null, so callers must check it
     * before calling any nested getter.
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
     * Static nested, so Gson can create it without an enclosing Medicaldata instance; a non-static
     * inner class would need one.
     */
    public static class Data {

        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("alergy")
        @Expose
        private String alergy;
        @SerializedName("allergy_name")
        @Expose
        private String allergyName;
        @SerializedName("tobacco")
        @Expose
        private String tobacco;
        @SerializedName("tobacco_duration")
        @Expose
        private String tobaccoDuration;
        /**
         * A reply without "tobacco_product" yields null, not an empty list, while [] yields an
         * empty list; a loop must guard for both.
         */
        @SerializedName("tobacco_product")
        @Expose
        private List<TobaccoProduct> tobaccoProduct = null;
        @SerializedName("alcohol")
        @Expose
        private String alcohol;
        @SerializedName("alcohol_duration")
        @Expose
        private String alcoholDuration;
        @SerializedName("drug")
        @Expose
        private String drug;
        @SerializedName("drug_duration")
        @Expose
        private String drugDuration;
        @SerializedName("drug_product")
        @Expose
        private List<DrugProduct> drugProduct = null;
        @SerializedName("medicalfamily")
        @Expose
        private String medicalfamily;
        @SerializedName("personal_history")
        @Expose
        private String personal_history;
        @SerializedName("medicalsurgery")
        @Expose
        private String medicalsurgery;
        @SerializedName("insurance_carrier")
        @Expose
        private String insuranceCarrier;
        @SerializedName("plan_type")
        @Expose
        private String planType;
        @SerializedName("member_id")
        @Expose
        private String memberId;
        @SerializedName("remark")
        @Expose
        private String remark;
        @SerializedName("ethnicity")
        @Expose
        private String ethnicity;
        @SerializedName("blood_group")
        @Expose
        private String blood_group;
        /**
         * Same null-versus-empty rule as the product lists; Gson decodes each element as
         * MedicalHistoryData.
         */
        @SerializedName("medical_history")
        @Expose
        private List<MedicalHistoryData> medicalHistory = null;

        public String getAddress() {
            return address;
        }

        public String getAlergy() {
            return alergy;
        }

        public String getAllergyName() {
            return allergyName;
        }

        public String getTobacco() {
            return tobacco;
        }

        public String getTobaccoDuration() {
            return tobaccoDuration;
        }

        /**
         * Returns the list Gson built, not a copy, so a caller that edits it changes what every
         * other holder of this Data sees.
         */
        public List<TobaccoProduct> getTobaccoProduct() {
            return tobaccoProduct;
        }

        public String getAlcohol() {
            return alcohol;
        }

        public String getAlcoholDuration() {
            return alcoholDuration;
        }

        public String getDrug() {
            return drug;
        }

        public String getDrugDuration() {
            return drugDuration;
        }

        public List<DrugProduct> getDrugProduct() {
            return drugProduct;
        }

        public String getMedicalfamily() {
            return medicalfamily;
        }

        public String getPersonal_history() {
            return personal_history;
        }

        public String getMedicalsurgery() {
            return medicalsurgery;
        }

        public String getInsuranceCarrier() {
            return insuranceCarrier;
        }

        public String getPlanType() {
            return planType;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getRemark() {
            return remark;
        }

        public String getEthnicity() {
            return ethnicity;
        }

        public String getBlood_group() {
            return blood_group;
        }

        public List<MedicalHistoryData> getMedicalHistory() {
            return medicalHistory;
        }
    }

    /**
     * Wraps one {"name": ...} entry. DrugProduct below has the same shape but is a separate type,
     * so each list is typed by its own element class.
     */
    public static class TobaccoProduct {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class DrugProduct {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
