/*
 * Models a reply with a status and a list of id/name entries. Each entry also carries a
 * selected_status string that Gson reads from JSON and that callers may overwrite through
 * setSelected_status to track a choice locally.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialityResponse {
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
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        /**
         * Unlike the selection flags in OfferPageResponse, this field is annotated, so parsing
         * reads the server's value, and calling the setter later replaces it in place.
         */
        @SerializedName("selected_status")
        @Expose
        public String selected_status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSelected_status() {
            return selected_status;
        }

        public void setSelected_status(String selected_status) {
            this.selected_status = selected_status;
        }
    }
}
