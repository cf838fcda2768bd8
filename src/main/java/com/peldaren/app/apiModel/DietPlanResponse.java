/*
 * Gson model of a reply with status and message strings and a "data" object whose only field is
 * planId. Reading the id needs a null check on getData first, since a reply without "data" leaves
 * it null.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DietPlanResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("plan_id")
        @Expose
        public String planId;

        public String getPlanId() {
            return planId;
        }
    }
}
