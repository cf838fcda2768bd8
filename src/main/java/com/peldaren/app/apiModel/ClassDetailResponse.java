/*
 * Gson model of a reply whose "data" is a single object, not a list, holding a notification string
 * and completed and remaining class counts.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassDetailResponse {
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
        @SerializedName("notification")
        @Expose
        public String notification;
        /**
         * Counts arrive as strings; parse them before doing sums such as completed plus remaining,
         * and expect null when a key is missing.
         */
        @SerializedName("completed_class")
        @Expose
        public String completedClass;
        @SerializedName("remaining_class")
        @Expose
        public String remainingClass;

        public String getNotification() {
            return notification;
        }

        public String getCompletedClass() {
            return completedClass;
        }

        public String getRemainingClass() {
            return remainingClass;
        }
    }
}
