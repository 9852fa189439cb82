/*
 * Parses a document-list reply into a status code, a message and a list of entries, each with an
 * id, title and file name from the server plus a local checked flag.
 */
package com.vellevo.model.DocumentListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentListResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply omits the key or sends null, so check it before iterating.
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

    public static class Datum {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("filename")
        @Expose
        private String filename;
        /**
         * Has no Gson annotations; with an expose-only Gson it is skipped both ways, otherwise it
         * is read and written under the name checked.
         */
        private boolean checked;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFilename() {
            return filename;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
