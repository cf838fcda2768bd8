/*
 * Gson model of a reply with a status string and a list of coupons under "data", each with an id,
 * code, value, type and expiry. The list is null when "data" is absent.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponListResponse {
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
        @SerializedName("code")
        @Expose
        public String code;
        /**
         * Read together with couponType below; this class stores both as text and does not
         * interpret either.
         */
        @SerializedName("value")
        @Expose
        public String value;
        @SerializedName("coupon_type")
        @Expose
        public String couponType;
        /**
         * Unparsed date string.
         */
        @SerializedName("expiry_date")
        @Expose
        public String expiryDate;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getExpiryDate() {
            return expiryDate;
        }
    }
}
