package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.ZoomImageActivity;
import com.peldaren.app.apiModel.OfferPageDummyResponse;

import java.util.List;

/**
 * Pager over an offer's images, as ImageSliderAdapter does for post media. A tap opens the image
 * in the zoom screen.
 */
public class ImageSliderAdapterOffer extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    List<OfferPageDummyResponse.Offer.Image> image_list;

    public ImageSliderAdapterOffer(Context context, List<OfferPageDummyResponse.Offer.Image> image_list) {
        this.context = context;
        this.image_list = image_list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return image_list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View imageLayout = inflater.inflate(R.layout.item_image_slider_offer, container, false);
        ImageView imageview = imageLayout.findViewById(R.id.img_slide);
        Glide.with(context).load(image_list.get(position).getImg()).into(imageview);
        container.addView(imageLayout);

        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ZoomImageActivity.class);
                i.putExtra("image", image_list.get(position).getImg());
                context.startActivity(i);
            }
        });
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
