/*
 * Gson model for a reply that may carry status, message, id and count, all as strings; whichever
 * keys the JSON omits simply stay null, so the same class can read replies of differing shape.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("count")
    @Expose
    public String count;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getCount() {
        return count;
    }
}
