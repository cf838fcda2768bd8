/*
 * Models a list of food orders from JSON. Each Datum holds order metadata strings, one nested
 * Address object and a foods list of Food items with a name and an image. Gson builds the whole
 * tree in one pass, and callers walk it through getters from the response down to each Food. Times
 * and price stay raw strings, so any formatting or arithmetic is left to the caller.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodOrderResponse {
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
        @SerializedName("type")
        @Expose
        public String type;
        /**
         * The status text is kept as sent. It is not mapped to an enum here, so new server values
         * pass through unchanged.
         */
        @SerializedName("order_status")
        @Expose
        public String orderStatus;
        /**
         * The keys delivered_time and delivery_time bind to separate fields; swapping the
         * annotation strings would silently swap the two values.
         */
        @SerializedName("delivered_time")
        @Expose
        public String deliveredTime;
        @SerializedName("delivery_time")
        @Expose
        public String deliveryTime;
        @SerializedName("pay_type")
        @Expose
        public String pay_type;
        @SerializedName("price")
        @Expose
        public String price;
        /**
         * Expects a JSON object, not an array. If an array arrives here, Gson throws a
         * JsonSyntaxException and parsing of the whole response fails.
         */
        @SerializedName("address")
        @Expose
        public Address address;
        /**
         * Null when "foods" is absent, so iterate only after a null check.
         */
        @SerializedName("foods")
        @Expose
        public List<Food> foods = null;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getDeliveredTime() {
            return deliveredTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPrice() {
            return price;
        }

        public Address getAddress() {
            return address;
        }

        public List<Food> getFoods() {
            return foods;
        }

        public static class Address {
            @SerializedName("address_line1")
            @Expose
            public String addressLine1;
            @SerializedName("address_line2")
            @Expose
            public String addressLine2;
            @SerializedName("state")
            @Expose
            public String state;
            @SerializedName("country")
            @Expose
            public String country;

            public String getAddressLine1() {
                return addressLine1;
            }

            public String getAddressLine2() {
                return addressLine2;
            }

            public String getState() {
                return state;
            }

            public String getCountry() {
                return country;
            }
        }

        /**
         * Only the name and image of each food are bound; Gson ignores any other keys in the food
         * objects.
         */
        public static class Food {
            @SerializedName("food_name")
            @Expose
            public String foodName;
            @SerializedName("image")
            @Expose
            public String image;

            public String getFoodName() {
                return foodName;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
