/*
 * Supplies the pages of a walkthrough pager, pairing a title and description from the caller's
 * lists with a background from image_bg at the same index, so page 0 shows walk1 with the first
 * title and description. instantiateItem inflates a page, adds it to the container and returns the
 * view itself as the page key. isViewFromObject matches that key by equality, and destroyItem
 * removes the view.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldaren.app.R;

import java.util.ArrayList;

public class WalkthroughAdapter extends PagerAdapter {


    int[] image_bg = {R.drawable.walk1,R.drawable.walk2,R.drawable.walk3};
    private ArrayList<String> text_title = new ArrayList<>();
    private ArrayList<String> text_des = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public WalkthroughAdapter(Context context, ArrayList<String> text_title,ArrayList<String> text_des) {
        this.context = context;
        this.text_title=text_title;
        this.text_des=text_des;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public int getCount() {
        // The page count comes from the title list alone, while text_des and image_bg are read
        // with the same position.
        return text_title.size();
    }
    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.item_walkthrough, view, false);
        TextView txt_title=imageLayout.findViewById(R.id.txt_title);
        TextView txt_description=imageLayout.findViewById(R.id.txt_description);
        txt_title.setText(text_title.get(position));
        txt_description.setText(text_des.get(position));

        ImageView image = imageLayout.findViewById(R.id.image);
        image.setImageResource(image_bg[position]);
        view.addView(imageLayout, position);
        return imageLayout;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

}
