/*
 * Models a notification list reply: a status, a message, and a list of entries, each holding a
 * title, a message and date_added as strings that Gson copies in by key.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * The list stays null when the reply omits "data", while an empty JSON array gives an empty
     * list, so callers must check for both.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("message")
        @Expose
        public String message;
        /**
         * Kept as the received text; no date parsing or time zone handling happens here.
         */
        @SerializedName("date_added")
        @Expose
        public String dateAdded;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getDateAdded() {
            return dateAdded;
        }
    }
}
