/*
 * Parses a paged doctor-list reply into nested read-only objects that Gson fills by reflection
 * from snake_case keys. The top level holds status, page size, balance and a list of doctor
 * entries. Each doctor carries profile, fee and timing strings plus three lists: per-day timings,
 * linked hospitals and hospital names. Each linked hospital holds its own list of ScheduleTime
 * rows, so a per-hospital schedule is reached through Datum, then Hospitalweekly, then
 * ScheduleTime. All times, fees and flags stay raw strings, so parsing and comparing them is left
 * to callers.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DoctorsListResponse {

    /**
     * Boxed, so it is null when the key is absent; unboxing it to compare with an int then throws
     * NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Passed through as sent; nothing here relates it to how many entries data holds.
     */
    @SerializedName("page_size")
    @Expose
    private Integer pageSize;
    /**
     * A top-level key of its own, separate from every per-doctor field, and null when the reply
     * leaves it out.
     */
    @SerializedName("balance")
    @Expose
    private Integer balance;
    /**
     * Null when the reply omits the key or sends null, so check it before iterating; an empty
     * array gives an empty list instead.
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
     * One doctor entry: identity and contact fields, fee strings, default day times and the three
     * nested lists.
     */
    public static class Datum {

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
        /**
         * Gson matches keys exactly, so this field is filled only by a key spelled experiance.
         */
        @SerializedName("experiance")
        @Expose
        private String experiance;
        @SerializedName("clinic_name")
        @Expose
        private String clinicName;
        /**
         * Consultation, report and video fees are three separate strings; none is converted to a
         * number here.
         */
        @SerializedName("consultant_fee")
        @Expose
        private String consultantFee;
        @SerializedName("report_fee")
        @Expose
        private String reportFee;
        @SerializedName("video_fee")
        @Expose
        private String videoFee;
        /**
         * Single morning and evening ranges held directly on the doctor, alongside the per-day
         * ranges in weeklytiming; nothing here reconciles the two.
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
         * Each of the three lists stays null when its key is absent, independently of the others.
         */
        @SerializedName("weeklytiming")
        @Expose
        private List<Weeklytiming> weeklytiming = null;
        @SerializedName("hospitalweekly")
        @Expose
        private List<Hospitalweekly> hospitalweekly = null;
        /**
         * Here hospital_name is an array of objects, each with its own hospital_name string, while
         * inside Hospitalweekly the same key is a plain string; a plain string in this position
         * makes Gson fail to parse the reply.
         */
        @SerializedName("hospital_name")
        @Expose
        private List<HospitalName> hospitalName = null;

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

        public String getReportFee() {
            return reportFee;
        }

        public String getVideoFee() {
            return videoFee;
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

        public List<Weeklytiming> getWeeklytiming() {
            return weeklytiming;
        }

        public List<Hospitalweekly> getHospitalweekly() {
            return hospitalweekly;
        }

        public List<HospitalName> getHospitalName() {
            return hospitalName;
        }
    }

    /**
     * One working-day row keyed by working_week_start_day, with a morning and an evening range and
     * a flag for each.
     */
    public static class Weeklytiming {

        @SerializedName("working_week_start_day")
        @Expose
        private String workingWeekStartDay;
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
        /**
         * Field names keep their underscores, so the getters are getMorning_flag and
         * getEvening_flag, unlike ScheduleTime's getMorningFlag for the same JSON key.
         */
        @SerializedName("morning_flag")
        @Expose
        private String morning_flag;
        @SerializedName("evening_flag")
        @Expose
        private String evening_flag;

        public String getWorkingWeekStartDay() {
            return workingWeekStartDay;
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

        public String getMorning_flag() {
            return morning_flag;
        }

        public String getEvening_flag() {
            return evening_flag;
        }
    }

    /**
     * A hospital linked to the doctor, with contact details, its own fee and address, and a list
     * of schedule rows.
     */
    public static class Hospitalweekly {

        @SerializedName("hospital_id")
        @Expose
        private String hospitalId;
        @SerializedName("hospital_name")
        @Expose
        private String hospitalName;
        @SerializedName("hospital_contact_no")
        @Expose
        private String hospital_contact_no;
        @SerializedName("hospital_email")
        @Expose
        private String hospital_email;
        /**
         * Kept apart from the doctor's consultant_fee on Datum; both are strings and neither
         * overrides the other here.
         */
        @SerializedName("hospital_consultant_fee")
        @Expose
        private String hospital_consultant_fee;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Null when the hospital entry has no schedule_time key.
         */
        @SerializedName("schedule_time")
        @Expose
        private List<ScheduleTime> scheduleTime = null;

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospital_contact_no() {
            return hospital_contact_no;
        }

        public String getHospital_email() {
            return hospital_email;
        }

        public String getHospital_consultant_fee() {
            return hospital_consultant_fee;
        }

        public String getAddress() {
            return address;
        }

        public List<ScheduleTime> getScheduleTime() {
            return scheduleTime;
        }
    }

    /**
     * Wraps the single hospital_name string that each element of Datum's hospital_name array
     * carries.
     */
    public static class HospitalName {

        @SerializedName("hospital_name")
        @Expose
        private String hospitalName;

        public String getHospitalName() {
            return hospitalName;
        }
    }

    /**
     * The only nested class here that implements Serializable; since all its fields are Strings,
     * an instance or a list of them can go through Java serialization.
     */
    public static class ScheduleTime implements Serializable {

        /**
         * Same flag and time keys as Weeklytiming, but mapped to camelCase fields and getters.
         */
        @SerializedName("morning_flag")
        @Expose
        private String morningFlag;
        @SerializedName("morning_start_time")
        @Expose
        private String morningStartTime;
        @SerializedName("morning_end_time")
        @Expose
        private String morningEndTime;
        @SerializedName("evening_flag")
        @Expose
        private String eveningFlag;
        @SerializedName("evening_start_time")
        @Expose
        private String eveningStartTime;
        @SerializedName("evening_end_time")
        @Expose
        private String eveningEndTime;

        public String getMorningFlag() {
            return morningFlag;
        }

        public String getMorningStartTime() {
            return morningStartTime;
        }

        public String getMorningEndTime() {
            return morningEndTime;
        }

        public String getEveningFlag() {
            return eveningFlag;
        }

        public String getEveningStartTime() {
            return eveningStartTime;
        }

        public String getEveningEndTime() {
            return eveningEndTime;
        }
    }
}
