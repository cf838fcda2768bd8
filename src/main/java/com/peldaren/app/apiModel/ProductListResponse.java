/*
 * Models a product list reply: a status, a message and a list of offers, each parsed with every
 * field of OfferPageResponse.Offer, including nested images, colours and specifications.
 */
package com.peldaren.app.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("offers")
    @Expose
    public List<Offer> offers = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    /**
     * Has no members of its own; this subtype only gives the list its own element type.
     */
    public static class Offer extends OfferPageResponse.Offer {
    }
}
