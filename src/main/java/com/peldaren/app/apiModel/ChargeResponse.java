/*
 * Gson model for a charge response holding status, message and an Integer data value.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargeResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Boxed, so it is null when data is missing, and unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("data")
    @Expose
    public Integer data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getData() {
        return data;
    }

}
