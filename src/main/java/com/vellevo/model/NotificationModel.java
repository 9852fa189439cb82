/*
 * Models a paged notification reply: Gson fills the code, count, notificationcount and totalpage
 * numbers and turns each "data" element into an inner Datum holding one notification's id, title,
 * description, type, recipient, time text, read flag and millisecond value. The counts are plain
 * Integers with no link to the list; nothing here keeps count or notificationcount equal to
 * data.size(). Accessors pass values through unchanged, and absent keys leave fields null.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel {

    @SerializedName("count")
    @Expose
    private Integer count;

    @SerializedName("code")
    @Expose
    private Integer code;

    /**
     * Null by default, so a reply without "data" gives getData() == null rather than an empty
     * list.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;


    @SerializedName("notificationcount")
    @Expose
    private Integer notificationcount;

    @SerializedName("totalpage")
    @Expose
    private Integer totalpage;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Integer getNotificationcount() {
        return notificationcount;
    }

    public void setNotificationcount(Integer notificationcount) {
        this.notificationcount = notificationcount;
    }

    public Integer getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(Integer totalpage) {
        this.totalpage = totalpage;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Non-static inner class, so code outside NotificationModel needs an enclosing instance to
     * construct one with new.
     */
    public class Datum {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("notificaiton_type")
        @Expose
        private String notificaitonType;
        @SerializedName("notificaiton_to")
        @Expose
        private Integer notificaitonTo;
        @SerializedName("datetime")
        @Expose
        private String datetime;
        /**
         * Read state is a String, so callers compare text rather than test a boolean.
         */
        @SerializedName("is_read")
        @Expose
        private String is_read;
        /**
         * An Integer, so a JSON number outside -2147483648..2147483647 makes Gson throw instead of
         * storing a truncated value.
         */
        @SerializedName("miliseconds")
        @Expose
        private Integer miliseconds;

        public Integer getMiliseconds() {
            return miliseconds;
        }

        public void setMiliseconds(Integer miliseconds) {
            this.miliseconds = miliseconds;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNotificaitonType() {
            return notificaitonType;
        }

        public void setNotificaitonType(String notificaitonType) {
            this.notificaitonType = notificaitonType;
        }

        public Integer getNotificaitonTo() {
            return notificaitonTo;
        }

        public void setNotificaitonTo(Integer notificaitonTo) {
            this.notificaitonTo = notificaitonTo;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

    }
}
