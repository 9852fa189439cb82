/*
 * One audio note: its audio value and created_at text, both kept as strings exactly as the JSON
 * gives them.
 */
package com.vellevo.model.AudioNote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioNoeRSponseData {

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("audio")
    @Expose
    private String audio;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAudio() {
        return audio;
    }
}
