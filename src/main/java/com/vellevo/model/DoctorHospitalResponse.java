/*
 * Describes a reply listing doctors, each with contact, clinic, fee and hours fields, plus
 * page_size and balance integers beside the list. Gson fills every private field from its
 * @SerializedName key; the class offers getters only, and a key the reply lacks leaves its getter
 * returning null. Weekly timings reuse DoctorsListResponse.Weeklytiming.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorHospitalResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * page_size and balance are separate whole numbers; nothing here checks page_size against the
     * length of data.
     */
    @SerializedName("page_size")
    @Expose
    private Integer pageSize;
    /**
     * Integer, so a fractional balance in the JSON makes Gson fail and an absent one reads as
     * null.
     */
    @SerializedName("balance")
    @Expose
    private Integer balance;
    /**
     * Null when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getBalance() {
        return balance;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * Differs from ConnectedDoctor.Datum: it adds video_fee, names report_fee with an underscore,
     * and has no hospital or appointment history fields.
     */
    public static class Datum {

        /**
         * Numeric user_id; an absent id reads as null, so unboxing it throws.
         */
        @SerializedName("user_id")
        @Expose
        private Integer userId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("mycareid")
        @Expose
        private String mycareid;
        @SerializedName("expertise")
        @Expose
        private String expertise;
        @SerializedName("expertise_type")
        @Expose
        private String expertiseType;
        @SerializedName("experiance")
        @Expose
        private String experiance;
        @SerializedName("clinic_name")
        @Expose
        private String clinicName;
        /**
         * Consultant, report and video fees are strings and need parsing before any arithmetic.
         */
        @SerializedName("consultant_fee")
        @Expose
        private String consultantFee;
        /**
         * Keeps the key's underscore form, so its getter is getReport_fee() rather than
         * getReportFee() as in ConnectedDoctor.
         */
        @SerializedName("report_fee")
        @Expose
        private String report_fee;
        @SerializedName("video_fee")
        @Expose
        private String video_fee;
        /**
         * Hours are raw text; the class neither parses nor validates them.
         */
        @SerializedName("morning_start_time")
        @Expose
        private String morningStartTime;
        @SerializedName("morning_end_time")
        @Expose
        private String morningEndTime;
        @SerializedName("evening_start_time")
        @Expose
        private String eveningStartTime;
        @SerializedName("evening_end_time")
        @Expose
        private String eveningEndTime;
        @SerializedName("connectedstatus")
        @Expose
        private String connectedstatus;
        /**
         * Elements use DoctorsListResponse.Weeklytiming, so that class decides how each entry is
         * read.
         */
        @SerializedName("weeklytiming")
        @Expose
        private List<DoctorsListResponse.Weeklytiming> weeklytiming = null;

        public Integer getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getImage() {
            return image;
        }

        public String getMycareid() {
            return mycareid;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getExpertiseType() {
            return expertiseType;
        }

        public String getExperiance() {
            return experiance;
        }

        public String getClinicName() {
            return clinicName;
        }

        public String getConsultantFee() {
            return consultantFee;
        }

        public String getReport_fee() {
            return report_fee;
        }

        public String getVideo_fee() {
            return video_fee;
        }

        public String getMorningStartTime() {
            return morningStartTime;
        }

        public String getMorningEndTime() {
            return morningEndTime;
        }

        public String getEveningStartTime() {
            return eveningStartTime;
        }

        public String getEveningEndTime() {
            return eveningEndTime;
        }

        public String getConnectedstatus() {
            return connectedstatus;
        }

        public List<DoctorsListResponse.Weeklytiming> getWeeklytiming() {
            return weeklytiming;
        }
    }
}
