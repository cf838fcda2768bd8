/*
 * Gson model of a reply holding a status string and a list of address entries under "data". Gson
 * fills the public fields by matching each @SerializedName key, and the getters simply return
 * them. The list stays null when the JSON has no "data" key, so callers check for null before
 * iterating.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Addresslistresponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * One entry in the list; every value, coordinates included, arrives as a string exactly as the
     * server sent it.
     */
    public static class Datum {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("address_line1")
        @Expose
        public String addressLine1;
        @SerializedName("address_line2")
        @Expose
        public String addressLine2;
        @SerializedName("state")
        @Expose
        public String state;
        @SerializedName("country")
        @Expose
        public String country;
        @SerializedName("landmark")
        @Expose
        public String landmark;
        @SerializedName("mobile_number")
        @Expose
        public String mobileNumber;
        /**
         * Latitude is kept as text; code that needs a number must parse it and handle an empty or
         * malformed value itself.
         */
        @SerializedName("lat")
        @Expose
        public String lat;
        @SerializedName("lon")
        @Expose
        public String lon;
        /**
         * The only field here with a setter, so it can be changed after parsing; such a change
         * lives on this object alone.
         */
        @SerializedName("select_status")
        @Expose
        public String select_status;

        public String getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getAddressLine1() {
            return addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getSelect_status() {
            return select_status;
        }

        public void setSelect_status(String select_status) {
            this.select_status = select_status;
        }
    }
}
