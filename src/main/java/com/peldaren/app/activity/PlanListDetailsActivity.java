/*
 * Shows the details of one fitness plan and lets the user go on to payment. onCreate takes every
 * value from the launching intent, fills the text views, and loads the banner image with Glide; no
 * request is made here. The select button forwards the plan id, type and price to
 * CardDetailActivity, but only when a network is available. The back button closes the screen.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;

public class PlanListDetailsActivity extends AppCompatActivity {

    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_plan)
    TextView txtPlan;
    @BindView(R.id.btn_select_plan)
    Button btnSelectPlan;
    @BindView(R.id.txt_plan_title)
    TextView txtPlanTitle;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_sub_title)
    TextView txtSubTitle;
    @BindView(R.id.txt_validity)
    TextView txtValidity;
    @BindView(R.id.txt_classes)
    TextView txtClasses;
    @BindView(R.id.txt_validity_below)
    TextView txtValidityBelow;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    ApiService apiService;
    ApiService apiServiceMercado;
    ProgressDialog progressDialog;
    Context context;
    /**
     * These are filled from intent extras in onCreate, and each one is null when its extra is
     * missing.
     */
    String language, user_id, title, price, description, sub_title, validity, classes, image, fitness_plan_id, type;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list_details);
        ButterKnife.bind(this);
        context = this;
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        apiService = RetrofitSingleton.createService(ApiService.class);


        if (getIntent() != null) {
            // position defaults to 0 when the extra is absent.
            position = getIntent().getIntExtra("position", 0);
            title = getIntent().getStringExtra("title");
            price = getIntent().getStringExtra("price");
            description = getIntent().getStringExtra("description");
            sub_title = getIntent().getStringExtra("sub_title");
            validity = getIntent().getStringExtra("validity");
            classes = getIntent().getStringExtra("classes");
            image = getIntent().getStringExtra("image");
            fitness_plan_id = getIntent().getStringExtra("id");
        }

        // The extra counts from zero while the label counts from one, so position 2 is shown as
        // plan 3.
        position = position + 1;
        txtPlan.setText(getString(R.string.plan) + " " + position);
        // The raw price string is formatted by GlobalMethods.setFormatPrices and prefixed with a
        // dollar sign; the unformatted string is what checkout receives.
        txtPrice.setText("$" + GlobalMethods.setFormatPrices(context, price));
        txtDescription.setText(description);
        txtSubTitle.setText(sub_title);
        txtPlanTitle.setText(title);
        // Validity appears in two views, each time followed by the localized word for days.
        txtValidity.setText(validity + " " + getString(R.string.days));
        txtClasses.setText(classes + " " + getString(R.string.classes));
        txtValidityBelow.setText(validity + " " + getString(R.string.days));

        // Glide loads the image asynchronously and, given this activity as context, ties the
        // request to its lifecycle.
        Glide.with(context).load(image).into(imgBanner);

    }


    @OnClick({R.id.btn_back_arrow, R.id.btn_select_plan})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the clicked view's id decides the action.
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                finish();
                break;
            case R.id.btn_select_plan:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    Intent intent = new Intent(context, CardDetailActivity.class);
                    // The literal "3" is sent as the type extra with the plan fields, and
                    // total_amount carries the price string exactly as received, not the formatted
                    // text shown.
                    intent.putExtra("type", "3");
                    intent.putExtra("fitness_plan_id", fitness_plan_id);
                    intent.putExtra("fitness_plan_type", type);
                    intent.putExtra("total_amount", price);
                    startActivity(intent);
                } else {
                    // Offline, the user stays on this screen and sees a toast.
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
