/*
 * Decodes a list of schedule entries. Each Datum combines the booking with doctor details, timing,
 * comment and cancellation text, payment and hospital fields, and fields keyed with "conferance"
 * or "_conf". Apart from id and user_id, every value is a String, so times, amounts and flags
 * reach callers unparsed. Four keys ending in _conf sit beside payment_id, hospital_id,
 * hospital_name and hospital_appoinment_status. Gson decodes each one independently, and nothing
 * here keeps a pair in step.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleListResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when "data" is absent and empty for []; guard both before binding a list to it.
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

    public List<Datum> getData() {
        return data;
    }

    /**
     * Static nested, so Gson can create one instance per array element without an outer object.
     */
    public static class Datum {

        /**
         * id and user_id are the only Integer fields. Both stay null if absent, and neither should
         * be compared with ==: two Integer 1000 objects are distinct references, because only -128
         * to 127 are cached.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("user_id")
        @Expose
        private Integer userId;
        @SerializedName("doctor_name")
        @Expose
        private String doctorName;
        @SerializedName("doctor_address")
        @Expose
        private String doctorAddress;
        @SerializedName("profile_photo")
        @Expose
        private String profilePhoto;
        /**
         * The date-time, the time and newtime arrive as three separate strings; none is parsed
         * here or checked against the others.
         */
        @SerializedName("appointment_datetime")
        @Expose
        private String appointmentDatetime;
        @SerializedName("appointment_time")
        @Expose
        private String appointmentTime;
        @SerializedName("newtime")
        @Expose
        private String newtime;
        @SerializedName("comment")
        @Expose
        private String comment;
        @SerializedName("cancel_comment")
        @Expose
        private String cancel_comment;
        /**
         * cancelflag is text, not a Boolean, so a test must match the exact server string; a
         * missing key gives null.
         */
        @SerializedName("cancelflag")
        @Expose
        private String cancelflag;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * The amount stays a String, so decoding does no floating-point rounding. Converting with
         * new BigDecimal(amount) keeps the digits but throws NumberFormatException on blank text.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("payment_id")
        @Expose
        private String payment_id;
        /**
         * Decoded separately from payment_id; a reply may fill one and leave the other null.
         */
        @SerializedName("payment_id_conf")
        @Expose
        private String payment_id_conf;
        @SerializedName("hospital_id")
        @Expose
        private String hospital_id;
        @SerializedName("hospital_id_conf")
        @Expose
        private String hospital_id_conf;
        @SerializedName("hospital_name")
        @Expose
        private String hospital_name;
        @SerializedName("hospital_name_conf")
        @Expose
        private String hospital_name_conf;
        @SerializedName("conferance_call")
        @Expose
        private String conferanceCall;
        @SerializedName("conferance_user_id")
        @Expose
        private String conferanceUserId;
        @SerializedName("conferance_doctor_name")
        @Expose
        private String conferance_doctor_name;
        @SerializedName("conferdoctorstatus")
        @Expose
        private String conferdoctorstatus;
        /**
         * "hospital_appoinment_status" is also spelled exactly as the server sends it; changing
         * the spelling in the annotation would break decoding without any error.
         */
        @SerializedName("hospital_appoinment_status")
        @Expose
        private String hospital_appoinment_status;
        @SerializedName("hospital_appoinment_conf_status")
        @Expose
        private String hospital_appoinment_conf_status;

        public Integer getId() {
            return id;
        }

        public Integer getUserId() {
            return userId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorAddress() {
            return doctorAddress;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getAppointmentDatetime() {
            return appointmentDatetime;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getNewtime() {
            return newtime;
        }

        public String getComment() {
            return comment;
        }

        public String getCancel_comment() {
            return cancel_comment;
        }

        public String getCancelflag() {
            return cancelflag;
        }

        public String getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getPayment_id() {
            return payment_id;
        }

        public String getPayment_id_conf() {
            return payment_id_conf;
        }

        public String getHospital_id() {
            return hospital_id;
        }

        public String getHospital_id_conf() {
            return hospital_id_conf;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public String getHospital_name_conf() {
            return hospital_name_conf;
        }

        public String getConferanceCall() {
            return conferanceCall;
        }

        public String getConferanceUserId() {
            return conferanceUserId;
        }

        public String getConferance_doctor_name() {
            return conferance_doctor_name;
        }

        public String getConferdoctorstatus() {
            return conferdoctorstatus;
        }

        public String getHospital_appoinment_status() {
            return hospital_appoinment_status;
        }

        public String getHospital_appoinment_conf_status() {
            return hospital_appoinment_conf_status;
        }
    }
}
