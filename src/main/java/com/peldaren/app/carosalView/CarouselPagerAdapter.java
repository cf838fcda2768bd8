package com.peldaren.app.carosalView;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.PlanListActivity;
import com.peldaren.app.activity.PlanListDetailsActivity;
import com.peldaren.app.apiModel.FitnessPlanListResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.List;

/**
 * Carousel of fitness plans: the plan list repeated PlanListActivity.LOOPS times, so the pager can
 * swipe round. Each page is a card of the middle half of the screen width, which with the
 * activity's negative page margin leaves the neighbouring plans beside it. A card opens the plan's
 * details.
 */
public class CarouselPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    Context context;
    List<FitnessPlanListResponse.Datum> plan_list;

    public CarouselPagerAdapter(Context context, FragmentManager fragmentManager, List<FitnessPlanListResponse.Datum> plan_list) {
        this.context = context;
        this.plan_list = plan_list;
    }

    @Override
    public int getCount() {
        return plan_list.size() * PlanListActivity.LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int index = position % plan_list.size();
        final FitnessPlanListResponse.Datum plan = plan_list.get(index);
        View view = LayoutInflater.from(context).inflate(R.layout.item_carousel_plan, container, false);
        int side = context.getResources().getDisplayMetrics().widthPixels / 4;
        view.setPadding(side, 0, side, 0);

        ImageView img_plan = view.findViewById(R.id.img_plan);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_price = view.findViewById(R.id.txt_price);
        txt_title.setText(plan.getTitle());
        txt_price.setText("$" + GlobalMethods.setFormatPrices(context, plan.getPrice()));
        Glide.with(context).load(plan.getImage()).into(img_plan);

        view.findViewById(R.id.linear_plan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanListDetailsActivity.class);
                intent.putExtra("position", index);
                intent.putExtra("title", plan.getTitle());
                intent.putExtra("price", plan.getPrice());
                intent.putExtra("description", plan.getDescription());
                intent.putExtra("sub_title", plan.getSubTitle());
                intent.putExtra("validity", plan.getValidity());
                intent.putExtra("classes", plan.getTotalClass());
                intent.putExtra("image", plan.getImage());
                intent.putExtra("id", plan.getId());
                context.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // The cards keep their size while swiping, so page changes need no handling.
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
