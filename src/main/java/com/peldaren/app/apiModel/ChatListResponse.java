/*
 * Gson model of a reply with a status string and a list of chat entries under "data", each naming
 * another user and carrying a message and a time. The list is null when "data" is missing, and
 * every value is a string.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatListResponse {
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

    public static class Datum {
        /**
         * Filled from the "other_user_id" key; the key string, not the Java field name, decides
         * the mapping.
         */
        @SerializedName("other_user_id")
        @Expose
        public String otherUserId;
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("picture")
        @Expose
        public String picture;
        @SerializedName("message")
        @Expose
        public String message;
        /**
         * Kept as raw text; this class does not parse it.
         */
        @SerializedName("time")
        @Expose
        public String time;

        public String getOtherUserId() {
            return otherUserId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPicture() {
            return picture;
        }

        public String getMessage() {
            return message;
        }

        public String getTime() {
            return time;
        }
    }
}
