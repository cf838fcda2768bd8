/*
 * Supplies ViewPager pages for one social post's media list. instantiateItem inflates a page,
 * loads the thumbnail, shows a play icon for videos, adds the page to the container and returns
 * the page view itself as the key. destroyItem removes that view, and isViewFromObject matches a
 * view against that key. Tapping the image opens a zoom screen for images or a video screen for
 * videos, passing the media file; tapping the play icon always opens the video screen.
 */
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
import com.peldaren.app.activity.VideoViewActivity;
import com.peldaren.app.activity.ZoomImageActivity;
import com.peldaren.app.apiModel.SocialListResponse;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    List<SocialListResponse.Datum.Media> post_image_list;

    public ImageSliderAdapter(Context context, List<SocialListResponse.Datum.Media> media) {
        this.context = context;
        // The new ArrayList is replaced on the next line, so the pager reads the caller's media
        // list directly.
        this.post_image_list = new ArrayList<>();
        this.post_image_list = media;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object here is the layout returned by instantiateItem, so removing it undoes the
        // addView made there.
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        // media must not be null, since its size becomes the page count.
        return post_image_list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching so that the single explicit addView below is the only place
        // the page joins the container.
        View imageLayout = inflater.inflate(R.layout.adapter_imageslite, container, false);

        ImageView imageview = imageLayout.findViewById(R.id.img_slide);
        ImageView playIcon = imageLayout.findViewById(R.id.img_play);

        Glide.with(context).load(post_image_list.get(position).getThumb()).into(imageview);

        // media type: "1" image, "2" video
        if (post_image_list.get(position).getType().equals("1")) {

            playIcon.setVisibility(View.GONE);

        } else if (post_image_list.get(position).getType().equals("2")) {

            playIcon.setVisibility(View.VISIBLE);

        }

        // The page must already be in the container when it is returned, because it is also the
        // key object ViewPager holds.
        container.addView(imageLayout);


        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Type "1" opens the zoom screen with the file and "2" opens the video screen; any
                // other type makes the tap do nothing.
                if (post_image_list.get(position).getType().equals("1")) {

                    Intent i = new Intent(context, ZoomImageActivity.class);
                    i.putExtra("image", post_image_list.get(position).getFile());
                    context.startActivity(i);
                } else if (post_image_list.get(position).getType().equals("2")) {

                    Intent i = new Intent(context, VideoViewActivity.class);
                    i.putExtra("video", post_image_list.get(position).getFile());
                    context.startActivity(i);
                }
            }
        });


        // The icon opens the video screen without checking the type, so it relies on the icon
        // being visible only for type "2".
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(context, VideoViewActivity.class);
                i.putExtra("video", post_image_list.get(position).getFile());
                context.startActivity(i);
            }
        });

        return imageLayout;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key only when both are the same view, because instantiateItem returns
        // the layout itself.
        return view.equals(object);
    }

}
