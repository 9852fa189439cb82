/*
 * One slot entry holding the doctor_id and appointment_time keys as plain strings; nothing here
 * parses or checks the time.
 */
package com.vellevo.model.BookSlot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("doctor_id")
    @Expose
    private String doctorID;
    @SerializedName("appointment_time")
    @Expose
    private String appointmentTime;

    public String getDoctorID() {
        return doctorID;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }
}
