/*
 * Holds one language name read from the language_name key.
 */
package com.vellevo.model.LanguageResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("language_name")
    @Expose
    private String languageName;

    public String getLanguageName() {
        return languageName;
    }
}
