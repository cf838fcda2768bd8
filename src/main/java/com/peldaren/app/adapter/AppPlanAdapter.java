/*
 * Builds one ViewPager page per diet plan, showing hotel name and image, formatted price, included
 * meals and validity in days. instantiateItem inflates a fresh view, fills it, adds it to the
 * container and returns that view as the page key. isViewFromObject and destroyItem then match and
 * remove pages by that key. Payment is not done here: the buy button passes the plan id and price
 * to the PaymentCallback supplied by the host.
 */
package com.peldaren.app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.DietPlanListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class
AppPlanAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Ends up pointing at the caller's list, so its size is the page count.
     */
    List<DietPlanListResponse.Datum> plan_list = new ArrayList<>();
    String language,user_id,diet_plan_id,type;
    ApiService apiService;
    ProgressDialog progressDialog;
    PaymentCallback paymentCallback;



    public AppPlanAdapter(Context context, List<DietPlanListResponse.Datum> plan_list,String type,PaymentCallback paymentCallback_) {
        this.context=context;
        this.plan_list=new ArrayList<>();
        this.plan_list=plan_list;
        Log.e("AdapterPlanList",plan_list.size()+" ");
        this.type=type;
        this.paymentCallback=paymentCallback_;
        inflater=LayoutInflater.from(context);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        // Stored values are read with fallbacks: "1" for language and user id, "0" for the plan
        // id.
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "1");
        apiService = RetrofitSingleton.createService(ApiService.class);
        diet_plan_id = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
    }


    /**
     * The host implements this to start payment for the chosen plan, given its id and price as
     * strings.
     */
    public interface PaymentCallback
    {
        void paymentMercado(String planId, String amount);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }
    @Override
    public int getCount() {
        return plan_list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View item_view = inflater.inflate(R.layout.item_app_plan, container,
                false);

        TextView txtPlanTitle=item_view.findViewById(R.id.txt_plan_title);
        TextView txtPlanPrice=item_view.findViewById(R.id.txt_plan_price);
        TextView txtBreakfast=item_view.findViewById(R.id.txt_breakfast);
        TextView txtMorningSnacks=item_view.findViewById(R.id.txt_morning_snacks);
        TextView txtLunch=item_view.findViewById(R.id.txt_lunch);
        TextView txtEveningSnacks=item_view.findViewById(R.id.txt_evening_snacks);
        TextView txtDinner=item_view.findViewById(R.id.txt_dinner);
        TextView txtMeals=item_view.findViewById(R.id.txt_meals);
        TextView txtNoDays=item_view.findViewById(R.id.txt_no_days);
        LinearLayout linearParent=item_view.findViewById(R.id.linear_parent);
        CircleImageView imgHotel=item_view.findViewById(R.id.img_hotel);


        txtPlanTitle.setText(plan_list.get(position).getHotel_name());
        // Currency symbol from resources, followed by the price as formatted by GlobalMethods.
        txtPlanPrice.setText(context.getResources().getString(R.string.currency_symbol)+GlobalMethods.setFormatPrices(context,plan_list.get(position).getPrice()));

        Glide.with(context).load(plan_list.get(position).getHotel_image()).into(imgHotel);

        // A meal flag of "0" hides that meal's label. Each page is freshly inflated, so labels
        // start visible and only need hiding.
        if (plan_list.get(position).getBreakfast().equals("0"))
            txtBreakfast.setVisibility(View.GONE);
        if (plan_list.get(position).getMorningSnacks().equals("0"))
            txtMorningSnacks.setVisibility(View.GONE);
        if (plan_list.get(position).getLunch().equals("0"))
            txtLunch.setVisibility(View.GONE);
        if (plan_list.get(position).getEveningSnacks().equals("0"))
            txtEveningSnacks.setVisibility(View.GONE);
        if (plan_list.get(position).getDinner().equals("0"))
            txtDinner.setVisibility(View.GONE);

        // Meals "1" and "3" show only the foods label, and "2" puts the plan's count before it,
        // for example "3 " plus the label. Any other value leaves the text from the layout.
        if (plan_list.get(position).getMeals().equals("1"))
            txtMeals.setText(context.getString(R.string.foods));
        else if (plan_list.get(position).getMeals().equals("2"))
            txtMeals.setText(plan_list.get(position).getCount() +" "+ context.getString(R.string.foods) );
        else if (plan_list.get(position).getMeals().equals("3"))
            txtMeals.setText(context.getString(R.string.foods) );

        // Validity is a day count followed by the days label.
        txtNoDays.setText(plan_list.get(position).getValidity()+ " "+context.getString(R.string.days));

        Button btnBuy=item_view.findViewById(R.id.btn_buy_plan);

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalMethods.isNetworkAvailable(context)) {
                    // Uses the position captured when this page was created, so the id and price
                    // belong to the plan shown on this page.
                    paymentCallback.paymentMercado(plan_list.get(position).getId(),plan_list.get(position).getPrice());
                } else {
                    GlobalMethods.Toast(context, context.getResources().getString(R.string.internet));
                }
            }
        });

        // The page must be added to the container here, and the same view returned, because
        // isViewFromObject compares against it.
        container.addView(item_view);
        return item_view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
