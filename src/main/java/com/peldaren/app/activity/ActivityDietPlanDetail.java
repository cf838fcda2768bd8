/*
 * Shows one diet plan taken from DietPlanFragment.diet_plan_list; its index arrives as the
 * "position" intent extra. onCreate reads that entry's hotel image, amount, available count,
 * validity, hotel name and expiry date into the bound views. A click on the back image closes the
 * screen, and the change-plan button opens AppPlanActivity with type "1".
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.fragment.DietPlanFragment;
import com.peldaren.app.utils.GlobalMethods;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityDietPlanDetail extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_hotel)
    CircleImageView imgHotel;
    @BindView(R.id.txt_plan_title)
    TextView txtPlanTitle;
    @BindView(R.id.txt_plan_price)
    TextView txtPlanPrice;
    @BindView(R.id.txt_meals)
    TextView txtMeals;
    @BindView(R.id.txt_no_days)
    TextView txtNoDays;
    @BindView(R.id.btn_change_plan)
    Button btnChangePlan;
    @BindView(R.id.txt_exp_date)
    TextView txtExpDate;
    @BindView(R.id.linear_after_buy)
    LinearLayout linearAfterBuy;
    Context context;
    int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plan_detail);
        ButterKnife.bind(this);
        context = ActivityDietPlanDetail.this;


        if (getIntent() != null) {
            // position falls back to 0 when the extra is absent, so the static list must already
            // hold an entry at that index when this screen starts; every lookup below reads that
            // same entry.
            position = getIntent().getIntExtra("position", 0);
        }

        // Glide loads the image asynchronously into the circular view, so the text fields are
        // filled without waiting for it.
        Glide.with(context).load(DietPlanFragment.diet_plan_list.get(position).getHotelImage()).into(imgHotel);

        // The amount goes through GlobalMethods.setFormatPrices and gets a dollar sign in front;
        // the two counts below are joined to their localized unit word with a space, e.g. 3
        // followed by the foods string.
        txtPlanPrice.setText("$" + GlobalMethods.setFormatPrices(context,DietPlanFragment.diet_plan_list.get(position).getAmount()));
        txtMeals.setText(DietPlanFragment.diet_plan_list.get(position).getAvailableCount() + " " + getString(R.string.foods));
        txtNoDays.setText(DietPlanFragment.diet_plan_list.get(position).getValidity() + " " + getString(R.string.days));
        txtPlanTitle.setText(DietPlanFragment.diet_plan_list.get(position).getHotelName());
        // The expiry value is formatted by GlobalMethods.Date and placed after the localized
        // expires_on label.
        txtExpDate.setText(getString(R.string.expires_on) + " " + GlobalMethods.Date(DietPlanFragment.diet_plan_list.get(position).getExpiryDate()));
    }

    @OnClick({R.id.img_back, R.id.btn_change_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_change_plan:
                // This activity is not finished, so pressing back in AppPlanActivity returns to
                // this detail screen.
                Intent intent = new Intent(context, AppPlanActivity.class);
                intent.putExtra("type", "1");
                context.startActivity(intent);
                break;
        }
    }
}
