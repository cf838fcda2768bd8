/*
 * Gson model of a reply with a status string and a list of plans under "data", each naming a hotel
 * and listing a price, per-meal texts, a count and a validity. The list is null when "data" is
 * missing, and every field is a string copied as sent.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DietPlanListResponse {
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
        /**
         * Unlike most fields in these models this one keeps the snake-case JSON name as its Java
         * name; its getter is getHotel_name, so a rename must update callers.
         */
        @SerializedName("hotel_name")
        @Expose
        public String hotel_name;
        @SerializedName("hotel_image")
        @Expose
        public String hotel_image;
        /**
         * Price is text; parse it before arithmetic and handle empty or non-numeric values, which
         * would make the parse throw.
         */
        @SerializedName("price")
        @Expose
        public String price;
        @SerializedName("breakfast")
        @Expose
        public String breakfast;
        @SerializedName("morning_snacks")
        @Expose
        public String morningSnacks;
        @SerializedName("lunch")
        @Expose
        public String lunch;
        @SerializedName("evening_snacks")
        @Expose
        public String eveningSnacks;
        @SerializedName("dinner")
        @Expose
        public String dinner;
        @SerializedName("meals")
        @Expose
        public String meals;
        /**
         * Also a string, like validity below; neither is converted to a number here.
         */
        @SerializedName("count")
        @Expose
        public String count;
        @SerializedName("validity")
        @Expose
        public String validity;

        public String getId() {
            return id;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        public String getHotel_image() {
            return hotel_image;
        }

        public String getPrice() {
            return price;
        }

        public String getBreakfast() {
            return breakfast;
        }

        public String getMorningSnacks() {
            return morningSnacks;
        }

        public String getLunch() {
            return lunch;
        }

        public String getEveningSnacks() {
            return eveningSnacks;
        }

        public String getDinner() {
            return dinner;
        }

        public String getMeals() {
            return meals;
        }

        public String getCount() {
            return count;
        }

        public String getValidity() {
            return validity;
        }
    }
}
