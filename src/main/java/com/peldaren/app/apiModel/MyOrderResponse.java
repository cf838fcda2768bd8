/*
 * Parses a list of orders in which each Datum combines three nested parts: a summary object under
 * "oder_detail", an array of ordered products and an address object. Callers take getData(), then
 * for each entry read the summary amounts, iterate the products and read the address, each through
 * getters. Amount, shipping cost, total and coupon value are separate Strings, and this class does
 * not check that they add up; a caller that needs a figure must parse them.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyOrderResponse {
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
        /**
         * Bound from the key "oder_detail". The field, type and getter names follow that key, and
         * changing only the annotation string would leave the field null.
         */
        @SerializedName("oder_detail")
        @Expose
        public OderDetail oderDetail;
        /**
         * Null when "ordered_products" is absent; an empty array gives an empty list.
         */
        @SerializedName("ordered_products")
        @Expose
        public List<OrderedProduct> orderedProducts = null;
        @SerializedName("address_detail")
        @Expose
        public AddressDetail addressDetail;

        public OderDetail getOderDetail() {
            return oderDetail;
        }

        public List<OrderedProduct> getOrderedProducts() {
            return orderedProducts;
        }

        public AddressDetail getAddressDetail() {
            return addressDetail;
        }

        public static class OderDetail {
            @SerializedName("id")
            @Expose
            public String id;
            /**
             * id and order_id are separate keys bound to separate fields; this class does not
             * decide which one a later request uses.
             */
            @SerializedName("order_id")
            @Expose
            public String orderId;
            @SerializedName("amount")
            @Expose
            public String amount;
            /**
             * Both amounts are kept as text. An amount of "100" and a shipping_cost of "20" give
             * 120 only after Integer.parseInt or similar, since joining them as Strings yields
             * "10020".
             */
            @SerializedName("shipping_cost")
            @Expose
            public String shippingCost;
            @SerializedName("total_amount")
            @Expose
            public String totalAmount;
            /**
             * The underscored name pairs with getCoupon_value; the value is null when the key is
             * absent.
             */
            @SerializedName("coupon_value")
            @Expose
            public String coupon_value;
            @SerializedName("date_added")
            @Expose
            public String dateAdded;

            public String getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getAmount() {
                return amount;
            }

            public String getShippingCost() {
                return shippingCost;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getCoupon_value() {
                return coupon_value;
            }

            public String getDateAdded() {
                return dateAdded;
            }
        }

        public static class OrderedProduct {
            @SerializedName("id")
            @Expose
            public String id;
            @SerializedName("name")
            @Expose
            public String name;
            @SerializedName("image")
            @Expose
            public String image;
            /**
             * Quantity, price and total are separate strings; total is read as sent and is not
             * recomputed here from quantity times price.
             */
            @SerializedName("quantity")
            @Expose
            public String quantity;
            @SerializedName("price")
            @Expose
            public String price;
            @SerializedName("total")
            @Expose
            public String total;
            @SerializedName("color")
            @Expose
            public String color;
            @SerializedName("size")
            @Expose
            public String size;
            /**
             * Each product carries its own status, bound separately from the order summary, so
             * products in one order can report different values.
             */
            @SerializedName("status")
            @Expose
            public String status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getPrice() {
                return price;
            }

            public String getTotal() {
                return total;
            }

            public String getColor() {
                return color;
            }

            public String getSize() {
                return size;
            }

            public String getStatus() {
                return status;
            }
        }

        public static class AddressDetail {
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
            /**
             * Only this address type binds "mobile_number"; the address in FoodOrderResponse has
             * no such field.
             */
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
}
