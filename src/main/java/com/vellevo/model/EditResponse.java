/*
 * Parses a reply holding a status code, a message and one Data object describing a single user.
 * That object carries an id, name, email, phone, image and address, plus country, state and city
 * each as an id and a name. Gson fills every field from snake_case keys and the getters return
 * them unchanged.
 */
package com.vellevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A single object, not a list; null when the reply omits the key, so check it before reading
     * any field.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The id is a boxed Integer, while the country, state and city ids below are strings.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * Each place comes as an id and a name kept as separate strings; nothing here checks that
         * a name matches its id.
         */
        @SerializedName("country_id")
        @Expose
        private String countryId;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("state_id")
        @Expose
        private String stateId;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("city_id")
        @Expose
        private String cityId;
        @SerializedName("city")
        @Expose
        private String city;

        public Integer getId() {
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

        public String getAddress() {
            return address;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getCountry() {
            return country;
        }

        public String getStateId() {
            return stateId;
        }

        public String getState() {
            return state;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCity() {
            return city;
        }
    }
}
