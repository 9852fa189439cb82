package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Videocalling_response {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * With code 200 from user/access-token, the video service's access token for the room.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
