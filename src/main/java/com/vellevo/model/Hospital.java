/*
 * Holds one hospital entry as Gson maps it from JSON: each field takes the value of the key named
 * in its @SerializedName, and the getters and setters only read and write those fields with no
 * checks or conversion. Every value except the schedule list is kept as a String, including the
 * consultant fee and the id, so callers do any parsing themselves. The class is Serializable, so
 * Java serialization of an instance also serializes the list's elements.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Hospital implements Serializable {


    @SerializedName("scheduleTime")
    private List<DoctorsListResponse.ScheduleTime> scheduleResponses = null;
    @SerializedName("hospital_email")
    @Expose
    private String hospital_email;

    @SerializedName("hospital_contact_no")
    @Expose
    private String hospital_contact_no;
    @SerializedName("hospital_id")
    @Expose
    private String hospital_id;

    @SerializedName("hospital_name")
    @Expose
    private String hospital_name;


    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("hospital_consultant_fee")
    @Expose
    private String hospital_consultant_fee;

    public String getHospital_consultant_fee() {
        return hospital_consultant_fee;
    }

    public void setHospital_consultant_fee(String hospital_consultant_fee) {
        this.hospital_consultant_fee = hospital_consultant_fee;
    }

    public List<DoctorsListResponse.ScheduleTime> getScheduleResponses() {
        return scheduleResponses;
    }

    public void setScheduleResponses(List<DoctorsListResponse.ScheduleTime> scheduleResponses) {
        this.scheduleResponses = scheduleResponses;
    }

    public String getHospital_email() {
        return hospital_email;
    }

    public void setHospital_email(String hospital_email) {
        this.hospital_email = hospital_email;
    }

    public String getHospital_contact_no() {
        return hospital_contact_no;
    }

    public void setHospital_contact_no(String hospital_contact_no) {
        this.hospital_contact_no = hospital_contact_no;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
