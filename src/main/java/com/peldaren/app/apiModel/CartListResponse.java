/*
 * Gson model for the cart listing: top-level status, message, total_amount, total_shipping and
 * grand_total, plus a list of Datum rows, one per cart item with offer, size, colour, quantity,
 * stock and price details. Gson fills the public fields by their @SerializedName keys wherever the
 * fields sit in the class. Besides getters, each row has setQuantity and setAmount, so a caller
 * can change those two values on a row in place.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartListResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * The three totals are separate strings from the server; nothing here recomputes them when a
     * row's quantity or amount changes through the setters.
     */
    @SerializedName("total_amount")
    @Expose
    public  String totalAmount;

    @SerializedName("total_shipping")
    @Expose
    public  String totalShipping;

    @SerializedName("grand_total")
    @Expose
    public  String grandTotal;
    public String getTotalShipping() {
        return totalShipping;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    /**
     * Stays null when the data key is absent, while an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    public class Datum {

        @SerializedName("cart_id")
        @Expose
        public String cartId;
        @SerializedName("offer_id")
        @Expose
        public String offerId;
        @SerializedName("offer_name")
        @Expose
        public String offerName;
        @SerializedName("category_name")
        @Expose
        public String categoryName;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("size")
        @Expose
        public String size;
        @SerializedName("size_id")
        @Expose
        public String sizeId;
        @SerializedName("quantity")
        @Expose
        public String quantity;
        @SerializedName("color_name")
        @Expose
        public String color_name;
        @SerializedName("quantity_status")
        @Expose
        public String quantity_status;
        /**
         * available_quantity and quantity are both strings, so compare them only after parsing; as
         * strings, "10" sorts before "9".
         */
        @SerializedName("available_quantity")
        @Expose
        public String available_quantity;

        @SerializedName("color_id")
        @Expose
        public String colorId;
        @SerializedName("color_code")
        @Expose
        public String colorCode;

        @SerializedName("amount")
        @Expose
        public String amount;
        @SerializedName("shipping_price")
        @Expose
        public String shippingPrice;

        public String getCartId() {
            return cartId;
        }

        public String getOfferName() {
            return offerName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getQuantity() {
            return quantity;
        }
        public String getOfferId() {
            return offerId;
        }

        public String getSizeId() {
            return sizeId;
        }

        public String getColorId() {
            return colorId;
        }

        public String getColorCode() {
            return colorCode;
        }

        public String getSize() {
            return size;
        }

        public String getAmount() {
            return amount;
        }
        public String getShippingPrice() {
            return shippingPrice;
        }
        /**
         * Changes only this object's quantity and leaves amount as it was; call setAmount
         * separately if the price should follow.
         */
        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
        public String getImage() {
            return image;
        }

        public String getAvailable_quantity() {
            return available_quantity;
        }

        public String getQuantity_status() {
            return quantity_status;
        }

        public String getColor_name() {
            return color_name;
        }
        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
