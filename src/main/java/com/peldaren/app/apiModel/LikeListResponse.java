/*
 * Parses a status string and a data array whose Datum entries each carry a first name, a last name
 * and a picture string. No id is bound, so entries can only be told apart by these values.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LikeListResponse {
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * Null, not empty, when "data" is missing.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("picture")
        @Expose
        public String picture;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPicture() {
            return picture;
        }
    }
}
