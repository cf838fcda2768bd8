/*
 * Supplies the pages of a swipeable pager, one per plan entry. Each page shows the hotel name and
 * picture, the price, the available meal count and the expiry date, with a buy button. Each page
 * view is inflated in instantiateItem, added to the container and returned as its own key.
 * isViewFromObject matches a page to that key with equals, and destroyItem removes the page again.
 * The buy button reports the plan id and available meal count to the callback before opening the
 * plan screen.
 */
package com.peldaren.app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.AppPlanActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.BuyedDietPlanResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DietPlanAdapter extends PagerAdapter {


    private Context context;
    boolean is_exp_dat = true;
    private LayoutInflater inflater;
    List<BuyedDietPlanResponse.Datum> plan_list = new ArrayList<>();
    ProgressDialog progressDialog;
    String language,user_id,type,diet_plan_id;
    ApiService apiService;
    PaymentCallback paymentCallback;

    /**
     * Language, user and diet plan ids are read from stored preferences once, at construction. The
     * user id defaults to "1" and the diet plan id to "0" when nothing is stored.
     */
    public DietPlanAdapter(Context context, List<BuyedDietPlanResponse.Datum> plan_list,PaymentCallback paymentCallback) {
        this.context = context;
        this.plan_list = plan_list;
        this.type = type;
        this.paymentCallback = paymentCallback;
        inflater = LayoutInflater.from(context);
        language = PrefConnect.readString(context,PrefConnect.LANGUAGE_ID,"1");
        user_id = PrefConnect.readString(context,PrefConnect.USER_ID,"1");
        apiService = RetrofitSingleton.createService(ApiService.class);
        diet_plan_id = PrefConnect.readString(context,PrefConnect.DIET_PLAN_ID,"0");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // There is one page per plan. The list is read at each call, so the pager must be notified
        // after the list changes.
        return plan_list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        // The page is inflated with attachToRoot set to false so it can be added to the container
        // by hand below.
        View myImageLayout = inflater.inflate(R.layout.item_app_plan, view, false);

        TextView txt_plan_title = myImageLayout.findViewById(R.id.txt_plan_title);
        TextView txt_plan_price = myImageLayout.findViewById(R.id.txt_plan_price);
        TextView txt_breakfast = myImageLayout.findViewById(R.id.txt_breakfast);
        TextView txt_morning_snacks = myImageLayout.findViewById(R.id.txt_morning_snacks);
        TextView txt_lunch = myImageLayout.findViewById(R.id.txt_lunch);
        TextView txt_evening_snacks = myImageLayout.findViewById(R.id.txt_evening_snacks);
        TextView txt_dinner = myImageLayout.findViewById(R.id.txt_dinner);
        TextView txt_meals = myImageLayout.findViewById(R.id.txt_meals);
        TextView txt_no_days = myImageLayout.findViewById(R.id.txt_no_days);
        LinearLayout linear_parent = myImageLayout.findViewById(R.id.linear_parent);
        CircleImageView img_hotel = myImageLayout.findViewById(R.id.img_hotel);
        Button btn_buy_plan = myImageLayout.findViewById(R.id.btn_buy_plan);


        txt_plan_title.setText(plan_list.get(position).getHotelName());
        txt_plan_price.setText(context.getResources().getString(R.string.currency_symbol) + GlobalMethods.setFormatPrices(context, plan_list.get(position).getAmount()));

        Glide.with(context).load(plan_list.get(position).getHotelImage()).into(img_hotel);
        // For example, an available count of "5" shows "5 " followed by the localized word for
        // meals.
        txt_meals.setText(plan_list.get(position).getAvailableCount() + " " + context.getString(R.string.meals));
        txt_no_days.setText(GlobalMethods.Date(plan_list.get(position).getExpiryDate()));

        btn_buy_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the activity starts, so it receives the plan id and
                // meal count, while AppPlanActivity itself only gets type "1". Offline, only a
                // toast appears.
                if (GlobalMethods.isNetworkAvailable(context)) {
                    paymentCallback.paymentMercado(plan_list.get(position).getId(),plan_list.get(position).getAvailableCount());
                    Intent intent = new Intent(context, AppPlanActivity.class);
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                } else {
                    GlobalMethods.Toast(context, context.getResources().getString(R.string.internet));
                }
            }
        });

        // the pager's child count can be smaller than the page position, so add at the front
        view.addView(myImageLayout, 0);
        return myImageLayout;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own views, so a plain equality check matches a page to its key.
        return view.equals(object);
    }

    public interface PaymentCallback {
        void paymentMercado(String plan_id,String meals);
    }
}
