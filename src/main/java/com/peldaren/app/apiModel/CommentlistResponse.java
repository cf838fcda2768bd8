/*
 * Gson model of a reply with a status string and a list of comments under "data", each carrying
 * its own id plus the commenter's user id, name, image and location. The list is null when "data"
 * is missing.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentlistResponse {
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
         * Two separate keys feed two ids: "id" lands here and "user_id" in userId, so the two must
         * not be swapped when matching entries.
         */
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("user_id")
        @Expose
        public String userId;
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("location")
        @Expose
        public String location;
        @SerializedName("comment")
        @Expose
        public String comment;
        /**
         * Raw date text as sent; this class does no parsing.
         */
        @SerializedName("date_added")
        @Expose
        public String dateAdded;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getImage() {
            return image;
        }

        public String getLocation() {
            return location;
        }

        public String getComment() {
            return comment;
        }

        public String getDateAdded() {
            return dateAdded;
        }
    }
}
