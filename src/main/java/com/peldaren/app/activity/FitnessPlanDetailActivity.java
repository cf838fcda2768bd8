/*
 * Shows the details of one fitness plan, chosen by its index in the static list
 * FitnessPlanFragment.fitness_plan_list, which must already be filled before this activity starts.
 * onCreate reads the index from the launching intent, then fills the banner, price, texts and
 * expiry date from that one list entry. The upgrade button uses the same index to pass the plan's
 * trainer id on to PlanListActivity, and the back arrow closes the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.fragment.FitnessPlanFragment;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;

public class FitnessPlanDetailActivity extends AppCompatActivity {

    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.txt_plan)
    TextView txtPlan;
    @BindView(R.id.txt_plan_title)
    TextView txtPlanTitle;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.txt_sub_title)
    TextView txtSubTitle;
    @BindView(R.id.txt_validity)
    TextView txtValidity;
    @BindView(R.id.txt_classes)
    TextView txtClasses;
    @BindView(R.id.txt_validity_below)
    TextView txtValidityBelow;
    @BindView(R.id.btn_upgrade_plan)
    Button btnUpgradePlan;
    @BindView(R.id.btn_back_arrow)
    ImageView btnBackArrow;

    /**
     * Set in onCreate and used both by the formatting helpers and to start the next activity.
     */
    Context context;
    /**
     * Index into FitnessPlanFragment.fitness_plan_list, read once in onCreate and reused by the
     * click handler, so it must stay valid for that list until the screen closes.
     */
    int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness_plan_detail);
        // Binding must come after setContentView, because the annotated fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);

        context = FitnessPlanDetailActivity.this;

        if(getIntent() != null){
            // A missing extra falls back to 0, the first plan. An index at or beyond the list size
            // makes every get(position) below throw.
            position = getIntent().getIntExtra("position",0);
        }

        // A literal dollar sign is put in front of whatever GlobalMethods.setFormatPrices returns
        // for the plan amount.
        txtPrice.setText("$"+GlobalMethods.setFormatPrices(context, FitnessPlanFragment.fitness_plan_list.get(position).getAmount()));
        txtDescription.setText(FitnessPlanFragment.fitness_plan_list.get(position).getDescription());
        txtSubTitle.setText(FitnessPlanFragment.fitness_plan_list.get(position).getSubTitle());
        txtPlanTitle.setText(FitnessPlanFragment.fitness_plan_list.get(position).getTitle());
        // Validity and class count show the raw number, a space and then a localized unit word,
        // for example 30 followed by the days string.
        txtValidity.setText(FitnessPlanFragment.fitness_plan_list.get(position).getValidity()+" "+getString(R.string.days));
        txtClasses.setText(FitnessPlanFragment.fitness_plan_list.get(position).getTotalClass()+" "+getString(R.string.classes));
        txtValidityBelow.setText(GlobalMethods.Date(FitnessPlanFragment.fitness_plan_list.get(position).getExpiryDate()));
        Glide.with(context).load(FitnessPlanFragment.fitness_plan_list.get(position).getImage()).into(imgBanner);
    }

    @OnClick({R.id.btn_upgrade_plan, R.id.btn_back_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upgrade_plan:
                // The plan type preference is stored before the new screen starts. The trainer id
                // extra is taken from the plan at the same position shown on this screen.
                PrefConnect.writeString(context,PrefConnect.FITNESS_PLAN_TYPE,"1");
                Intent intent = new Intent(context,PlanListActivity.class);
                intent.putExtra("trainer_id",FitnessPlanFragment.fitness_plan_list.get(position).getTrainer().getId());
                context.startActivity(intent);
                break;
            case R.id.btn_back_arrow:
                finish();
                break;
        }
    }
}
