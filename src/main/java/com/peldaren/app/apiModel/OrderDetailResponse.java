/*
 * Models one order's detail reply: a status, a data object with item, amount, delivery and proof
 * fields, and a separate address object under the key "adddress". Gson fills fields by key and the
 * getters hand them back unchanged, so either nested object is null when its key is absent.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("data")
    @Expose
    public Data data;
    /**
     * The annotation string must match the server's key exactly as spelled, or Gson silently
     * leaves this field null. The Java name can change without affecting parsing.
     */
    @SerializedName("adddress")
    @Expose
    public Adddress adddress;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public Adddress getAdddress() {
        return adddress;
    }

    /**
     * quantity, price, total and shipping_cost are all strings. Nothing here checks that total
     * agrees with the other amounts, so callers show or parse each value as given.
     */
    public static class Data {
        @SerializedName("quantity")
        @Expose
        public String quantity;
        @SerializedName("price")
        @Expose
        public String price;
        @SerializedName("order_id")
        @Expose
        public String orderId;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("total")
        @Expose
        public String total;
        @SerializedName("shipping_cost")
        @Expose
        public String shippingCost;
        @SerializedName("image")
        @Expose
        public String image;
        /**
         * Only the annotation string ties this field to the JSON, so the Java name can be changed
         * freely while the key must stay exactly as written.
         */
        @SerializedName("expected_deliery")
        @Expose
        public String expectedDeliery;
        @SerializedName("delivery_proof")
        @Expose
        public String delivery_proof;
        /**
         * This is the order's own status, separate from the top-level status of the reply.
         */
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("color")
        @Expose
        public String color;
        @SerializedName("size")
        @Expose
        public String size;

        public String getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        public String getShippingCost() {
            return shippingCost;
        }

        public String getImage() {
            return image;
        }

        public String getExpectedDeliery() {
            return expectedDeliery;
        }

        public String getDelivery_proof() {
            return delivery_proof;
        }

        public String getStatus() {
            return status;
        }

        public String getColor() {
            return color;
        }

        public String getSize() {
            return size;
        }
    }

    /**
     * Holds the delivery address lines, state, country and mobile number. Gson ignores keys that
     * have no matching field, so any other address parts the server sends are dropped.
     */
    public static class Adddress {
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
        @SerializedName("mobile_number")
        @Expose
        public String mobileNumber;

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

        public String getMobileNumber() {
            return mobileNumber;
        }
    }
}
