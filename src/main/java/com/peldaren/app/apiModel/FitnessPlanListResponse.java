/*
 * Holds the parsed JSON for a list of plans: Gson fills the status and a data array whose elements
 * become Datum objects, and callers read them back through the getters. Every value, including
 * price, validity and total_class, arrives as a String, so any arithmetic needs the caller to
 * parse it first.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FitnessPlanListResponse {
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * Left null when the JSON has no "data" key, while an empty JSON array gives an empty list, so
     * callers must handle both cases.
     */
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
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("sub_title")
        @Expose
        public String subTitle;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * Kept as text, so "10.50" is not a number until it is parsed.
         */
        @SerializedName("price")
        @Expose
        public String price;
        @SerializedName("validity")
        @Expose
        public String validity;
        @SerializedName("total_class")
        @Expose
        public String totalClass;
        @SerializedName("image")
        @Expose
        public String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getValidity() {
            return validity;
        }

        public String getTotalClass() {
            return totalClass;
        }

        public String getImage() {
            return image;
        }
    }
}
