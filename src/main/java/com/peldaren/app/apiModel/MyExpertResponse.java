/*
 * Parses a status plus one nested data object for a single person: image, names, contact strings,
 * a rating, a cost and a user_location_allowed value. Unlike the list responses, getData() returns
 * one object rather than a list, and it is null when "data" is absent.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyExpertResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("data")
    @Expose
    public Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Bound from the plain key "id", whereas the trainer id in MyClassesResponse uses
         * "trainer_id".
         */
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("email")
        @Expose
        public String email;
        /**
         * Rating and cost are text: Float.parseFloat("4.5") gives 4.5f, and non-numeric text
         * throws NumberFormatException.
         */
        @SerializedName("rating")
        @Expose
        public String rating;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("cost")
        @Expose
        public String cost;
        /**
         * Left as whatever string the server sends, not converted to a boolean; compare its
         * contents with equals.
         */
        @SerializedName("user_location_allowed")
        @Expose
        public String user_location_allowed;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getRating() {
            return rating;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getCost() {
            return cost;
        }

        public String getUser_location_allowed() {
            return user_location_allowed;
        }
    }
}
