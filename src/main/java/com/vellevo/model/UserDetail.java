package com.vellevo.model;

/**
 * The patient's record in Firebase Database under Mycare/PT&lt;id&gt;. Firebase writes it through
 * the getters, so the keys are id, name, email, phone, image, token, status and device_type;
 * BaseActivity later updates "status" alone (online/offline).
 */
public class UserDetail {
    private String id;
    private String name;
    private String email;
    private String phone;
    private String image;
    private String token;
    private String status;
    private String device_type;

    public UserDetail(String id, String name, String email, String phone, String image, String token, String status, String device_type) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.image = image;
        this.token = token;
        this.status = status;
        this.device_type = device_type;
    }

    public String getId() {
        return id;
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

    public String getImage() {
        return image;
    }

    public String getToken() {
        return token;
    }

    public String getStatus() {
        return status;
    }

    public String getDevice_type() {
        return device_type;
    }
}
