/*
 * Gson target for a reply with a numeric code, a message and a list of AudioNoeRSponseData
 * entries; getData() returns null, not an empty list, when data is absent.
 */
package com.vellevo.model.AudioNote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioNoteResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<AudioNoeRSponseData> data = null;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AudioNoeRSponseData> getData() {
        return data;
    }
}
