package com.peldaren.app.adapter;

import android.content.Context;

import com.peldaren.app.apiModel.OfferPageDummyResponse;
import com.peldaren.app.apiModel.SocialListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over an offer's images: ImageSliderAdapter's image pages. A tap opens the image in the
 * zoom screen.
 */
public class ImageSliderAdapterOffer extends ImageSliderAdapter {

    public ImageSliderAdapterOffer(Context context, List<OfferPageDummyResponse.Offer.Image> image_list) {
        super(context, new ArrayList<SocialListResponse.Datum.Media>());
        for (OfferPageDummyResponse.Offer.Image image : image_list) {
            post_image_list.add(new SocialListResponse.Datum.Media(null, image.getImg(), image.getImg(), "1"));
        }
    }
}
