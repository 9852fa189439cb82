/*
 * Describes a reply listing hospitals, each Datum holding contact, fee and hours fields alongside
 * hospital fields such as city_name, hospital_name and hospital_image. Its nested lists borrow
 * types instead of declaring them: weekly timings from DoctorsListResponse and appointment history
 * from ConnectedDoctor, so edits to those classes change how this reply parses. Gson fills the
 * private fields by key, and absent keys read as null.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectedHospital {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when data is missing from the reply, otherwise the list in JSON order.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    /**
     * Unboxing a null code into int throws NullPointerException, so check it before comparing.
     */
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
     * Not Serializable itself, though its appointment entries are, so only those entries can go
     * through Java serialization.
     */
    public static class Datum {

        /**
         * user_id is read as a number while hospital_id stays text, so comparing the two ids needs
         * a conversion.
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
        /**
         * Fee and time keys are plain strings; this class converts none of them.
         */
        @SerializedName("consultant_fee")
        @Expose
        private String consultantFee;
        @SerializedName("report_fee")
        @Expose
        private String reportFee;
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
        @SerializedName("city_name")
        @Expose
        private String cityName;
        /**
         * A single string here, whereas ConnectedDoctor.Datum reads hospital_name as a list;
         * giving one shape to the other makes Gson fail on that key.
         */
        @SerializedName("hospital_name")
        @Expose
        private String hospitalName;
        @SerializedName("hospital_image")
        @Expose
        private String hospital_image;
        @SerializedName("hospital_id")
        @Expose
        private String hospital_id;
        /**
         * accosited_type, appoinment_check and qrscan are raw strings; the class attaches no
         * allowed values to them.
         */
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
         * Shares DoctorsListResponse.Weeklytiming with the doctor replies, so a change there
         * affects all of them at once.
         */
        @SerializedName("weeklytiming")
        @Expose
        private List<DoctorsListResponse.Weeklytiming> weeklytiming = null;
        /**
         * Reuses ConnectedDoctor.AppointmentHistory, so appointment entries from both replies
         * share one type and can be handled by the same code.
         */
        @SerializedName("appointment_history")
        @Expose
        private List<ConnectedDoctor.AppointmentHistory> appointmentHistory = null;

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

        public String getCityName() {
            return cityName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospital_image() {
            return hospital_image;
        }

        public String getHospital_id() {
            return hospital_id;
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

        public List<ConnectedDoctor.AppointmentHistory> getAppointmentHistory() {
            return appointmentHistory;
        }
    }
}
