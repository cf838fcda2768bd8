/*
 * Lets code build an offer in memory instead of parsing one. The nested Offer subclass copies each
 * argument into the public fields it inherits from OfferPageResponse.Offer, so the result can be
 * used anywhere that type is expected.
 */
package com.peldaren.app.apiModel;

import java.util.List;

/**
 * The offer the shop lists hand to the detail screen, with its colour and size choices
 * (selected_status "0"/"1").
 */
public class OfferPageDummyResponse {

    public static class Offer extends OfferPageResponse.Offer {

        /**
         * Arguments are assigned in declaration order. The three lists are stored as passed rather
         * than copied, so later changes the caller makes to them show through, and any of them may
         * be null.
         */
        public Offer(String id, String categoryId, String categoryName, String name, String description, String quantity, String price, String discountPrice, String shippingPrice, List<Image> images, List<Color> colors, List<Specification> specification) {
            this.id = id;
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.name = name;
            this.description = description;
            this.quantity = quantity;
            this.price = price;
            this.discountPrice = discountPrice;
            this.shippingPrice = shippingPrice;
            this.images = images;
            this.colors = colors;
            this.specification = specification;
        }
    }
}
