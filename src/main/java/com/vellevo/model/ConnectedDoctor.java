/*
 * Describes a reply listing doctors: a numeric code, a message and a data array of Datum entries.
 * Each Datum carries contact, profile, fee, clinic-hours and hospital fields plus three lists:
 * weekly timings and hospital names using types declared in DoctorsListResponse, and
 * AppointmentHistory entries declared here. Gson fills every private field by its @SerializedName
 * key, so the class offers only getters and any absent key reads as null.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConnectedDoctor {

    /**
     * Integer, not int, so an absent code key gives null, and unboxing getCode() into an int then
     * throws NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no data key; an empty JSON array yields an empty list instead.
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
     * Not Serializable, unlike AppointmentHistory, so a whole Datum cannot go through Java
     * serialization; only its appointment entries can.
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
        @SerializedName("experiance")
        @Expose
        private String experiance;
        @SerializedName("clinic_name")
        @Expose
        private String clinicName;
        /**
         * Fees arrive as strings, so any arithmetic needs parsing first, and a non-numeric value
         * fails only at that point.
         */
        @SerializedName("consultant_fee")
        @Expose
        private String consultantFee;
        @SerializedName("report_fee")
        @Expose
        private String reportFee;
        /**
         * Clinic hours are kept as raw text; nothing here parses or orders the start and end
         * values.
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
        @SerializedName("hospital_id")
        @Expose
        private String hospital_id;
        @SerializedName("hospital_name_new")
        @Expose
        private String hospital_name_new;
        @SerializedName("hospitaladdress")
        @Expose
        private String hospitaladdress;
        @SerializedName("hospital_contact_no")
        @Expose
        private String hospital_contact_no;
        @SerializedName("hospital_email")
        @Expose
        private String hospital_email;
        @SerializedName("accosited_type")
        @Expose
        private String accositedType;
        @SerializedName("appoinment_check")
        @Expose
        private String appoinment_check;
        @SerializedName("qrscan")
        @Expose
        private String qrscan;
        /**
         * The element type is declared in DoctorsListResponse, so editing that class changes how
         * this list is read.
         */
        @SerializedName("weeklytiming")
        @Expose
        private List<DoctorsListResponse.Weeklytiming> weeklytiming = null;
        /**
         * Here the hospital_name key holds an array, while ConnectedHospital.Datum maps the same
         * key to one string; Gson fails if either class is given the other shape.
         */
        @SerializedName("hospital_name")
        @Expose
        private List<DoctorsListResponse.HospitalName> hospitalName = null;
        @SerializedName("appointment_history")
        @Expose
        private List<AppointmentHistory> appointmentHistory = null;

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

        public String getHospital_id() {
            return hospital_id;
        }

        public String getHospital_name_new() {
            return hospital_name_new;
        }

        public String getHospitaladdress() {
            return hospitaladdress;
        }

        public String getHospital_contact_no() {
            return hospital_contact_no;
        }

        public String getHospital_email() {
            return hospital_email;
        }

        public String getAccositedType() {
            return accositedType;
        }

        public String getAppoinment_check() {
            return appoinment_check;
        }

        public String getQrscan() {
            return qrscan;
        }

        public List<DoctorsListResponse.Weeklytiming> getWeeklytiming() {
            return weeklytiming;
        }

        public List<DoctorsListResponse.HospitalName> getHospitalName() {
            return hospitalName;
        }

        public List<AppointmentHistory> getAppointmentHistory() {
            return appointmentHistory;
        }
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
     * removing a field makes earlier serialized copies unreadable. All fields are String or
     * Integer, both Serializable, so an instance serializes whole.
     */
    public static class AppointmentHistory implements Serializable {

        /**
         * Numeric id among string fields; an absent id reads as null.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("appoinment_status")
        @Expose
        private String appoinmentStatus;
        /**
         * dateTime and newtime are both left as the server's text; no conversion happens here.
         */
        @SerializedName("date_time")
        @Expose
        private String dateTime;
        @SerializedName("newtime")
        @Expose
        private String newtime;
        @SerializedName("room_name")
        @Expose
        private String room_name;
        @SerializedName("conferance_call")
        @Expose
        private String conferance_call;
        @SerializedName("conferance_user_id")
        @Expose
        private String conferance_user_id;
        /**
         * A string like the doctor fees, so it must be parsed before any sum.
         */
        @SerializedName("amount")
        @Expose
        private String amount;

        public Integer getId() {
            return id;
        }

        public String getAppoinmentStatus() {
            return appoinmentStatus;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getNewtime() {
            return newtime;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getConferance_call() {
            return conferance_call;
        }

        public String getConferance_user_id() {
            return conferance_user_id;
        }

        public String getAmount() {
            return amount;
        }
    }
}
