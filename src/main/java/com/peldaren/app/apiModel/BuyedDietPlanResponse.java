/*
 * Gson model of a reply with a status string and a list of entries under "data", each tying a plan
 * id to counts, an amount and an expiry. All values are strings, and the list is null when "data"
 * is missing.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuyedDietPlanResponse {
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
        @SerializedName("plan_id")
        @Expose
        public String planId;
        /**
         * A count sent as text; arithmetic on it needs Integer.parseInt or similar, which throws
         * on an empty or non-numeric value.
         */
        @SerializedName("available_count")
        @Expose
        public String availableCount;
        @SerializedName("hotel_name")
        @Expose
        public String hotelName;
        @SerializedName("hotel_image")
        @Expose
        public String hotelImage;
        @SerializedName("amount")
        @Expose
        public String amount;
        /**
         * Raw string as sent; comparing it with a date requires parsing it first.
         */
        @SerializedName("expiry_date")
        @Expose
        public String expiryDate;
        @SerializedName("validity")
        @Expose
        public String validity;
        /**
         * Writable through setIs_selected, so code can flip it on a parsed entry; the change stays
         * on this object.
         */
        @SerializedName("is_selected")
        @Expose
        public String is_selected;

        public String getId() {
            return id;
        }

        public String getPlanId() {
            return planId;
        }

        public String getAvailableCount() {
            return availableCount;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getHotelImage() {
            return hotelImage;
        }

        public String getAmount() {
            return amount;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getValidity() {
            return validity;
        }

        public String getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(String is_selected) {
            this.is_selected = is_selected;
        }
    }
}
