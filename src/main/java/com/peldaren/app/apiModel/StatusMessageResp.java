/*
 * Holds a reply's status and message, plus a data value read as a single string.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusMessageResp {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Because the field is declared as a String, a JSON object or array under "data" makes Gson
     * fail with a parse error instead of filling it.
     */
    @SerializedName("data")
    @Expose
    public String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
