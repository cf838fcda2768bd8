/*
 * Shows one fitness trainer, taken from MyFitnessFragmentSideMenu's static trainer list at the
 * "position" extra: name, contact details, description, photo and reviews. The stored program
 * preference decides what the buy-plan and schedule-meeting buttons do. When it is "0", both
 * buttons open a dialog that leads to PhotoAddressActivity; otherwise they open PlanListActivity
 * or AddressListActivity with the trainer's details. The buy button's visibility and label follow
 * the trainer's plan count and purchase flag.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.adapter.RateReviewAdapter;
import com.peldaren.app.apiModel.FitnessTrainerResponse;
import com.peldaren.app.fragment.MyFitnessFragmentSideMenu;
import com.peldaren.app.utils.PrefConnect;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TrainerDetailsActivity extends AppCompatActivity {
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    Context context;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.recycleReviews)
    RecyclerView recycleReviews;
    RateReviewAdapter rateReviewAdapter;
    List<FitnessTrainerResponse.Datum.Review> review_list;
    /**
     * Defaults to 0, the first trainer, unless the intent carries a "position" extra.
     */
    int position = 0;
    @BindView(R.id.linear_review_rating)
    LinearLayout linearReviewRating;
    @BindView(R.id.btn_buy_plan)
    Button btnBuyPlan;
    @BindView(R.id.btn_schedule_meeting)
    Button btnScheduleMeeting;

    Dialog dialog;
    /**
     * Filled from preferences in onCreate. not_complete_program defaults to an empty string, so
     * with no stored value the click paths skip the dialog.
     */
    String plan_buy_or_not, not_complete_program, fitness_plan_id, fitness_buy_or_not;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainer_detils);
        ButterKnife.bind(this);
        context = this;
        plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        not_complete_program = PrefConnect.readString(context, PrefConnect.PROGRAM, "");
        fitness_plan_id = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");

        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", 0);
        }
        Log.e("TRAINERiD", MyFitnessFragmentSideMenu.trainer_list.get(position).getTotalPlans());
        // Example: a total of "0" plans hides the button. Otherwise the button is shown, with the
        // upgrade label when planBuyed is "1" and the layout's own label otherwise.
        if (MyFitnessFragmentSideMenu.trainer_list.get(position).getTotalPlans().equals("0")) {
            btnBuyPlan.setVisibility(View.GONE);
        } else {
            if (MyFitnessFragmentSideMenu.trainer_list.get(position).getPlanBuyed().equals("1")) {
                btnBuyPlan.setVisibility(View.VISIBLE);
                btnBuyPlan.setText(getString(R.string.upgrade_fitness_plan));
            } else {
                btnBuyPlan.setVisibility(View.VISIBLE);
            }
        }
        txtName.setText(MyFitnessFragmentSideMenu.trainer_list.get(position).getFirstName() + " " + MyFitnessFragmentSideMenu.trainer_list.get(position).getLastName());
        txtEmail.setText(MyFitnessFragmentSideMenu.trainer_list.get(position).getEmail());
        txtAddress.setText(MyFitnessFragmentSideMenu.trainer_list.get(position).getAddress());
        txtMobile.setText(MyFitnessFragmentSideMenu.trainer_list.get(position).getMobile());
        txtDesc.setText(MyFitnessFragmentSideMenu.trainer_list.get(position).getDescription());
        // Glide loads the image only for a non-empty image string; an empty string leaves the view
        // as it is.
        if (!MyFitnessFragmentSideMenu.trainer_list.get(position).getImage().equals("")) {
            Glide.with(context).load(MyFitnessFragmentSideMenu.trainer_list.get(position).getImage()).into(imgUser);
        }
        review_list = MyFitnessFragmentSideMenu.trainer_list.get(position).getReviews();
        // The review section is made visible and the list gets its adapter only when there is at
        // least one review.
        if (review_list.size() > 0) {
            linearReviewRating.setVisibility(View.VISIBLE);
            rateReviewAdapter = new RateReviewAdapter(context, review_list);
            recycleReviews.setLayoutManager(new LinearLayoutManager(context));
            recycleReviews.setAdapter(rateReviewAdapter);
        }
    }

    /**
     * Back closes the screen; the other two buttons are routed through the program preference read
     * in onCreate.
     */
    @OnClick({R.id.btn_back_arrow, R.id.btn_buy_plan, R.id.btn_schedule_meeting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.btn_buy_plan: {
                // A program value of "0" shows the dialog instead. Otherwise FITNESS_PLAN_TYPE is
                // reset to "0" before the plan list opens for this trainer.
                if (not_complete_program.equals("0")) {
                    setDialog();
                } else {
                    PrefConnect.writeString(context, PrefConnect.FITNESS_PLAN_TYPE, "0");
                    Intent i = new Intent(context, PlanListActivity.class);
                    i.putExtra("trainer_id", MyFitnessFragmentSideMenu.trainer_list.get(position).getId());
                    startActivity(i);
                }
            }
            break;
            case R.id.btn_schedule_meeting:
                if (not_complete_program.equals("0")) {
                    setDialog();
                    // This break ends the case early, so the meeting screen does not open while
                    // the dialog is shown.
                    break;
                }
                // The trainer id is passed under both "trainner_id" and "appt_id". The times,
                // notes and date are empty, the amount is the meeting cost, and the trainer's
                // plan_buyed flag goes along.
                Intent intent = new Intent(context, AddressListActivity.class);
                intent.putExtra("from", "fitness");
                intent.putExtra("type", "5");
                intent.putExtra("start_time_24", "");
                intent.putExtra("end_time_24", "");
                intent.putExtra("trainner_id", MyFitnessFragmentSideMenu.trainer_list.get(position).getId());
                intent.putExtra("appt_id", MyFitnessFragmentSideMenu.trainer_list.get(position).getId());
                intent.putExtra("notes", "");
                intent.putExtra("date_str", "");
                intent.putExtra("total_amount", MyFitnessFragmentSideMenu.trainer_list.get(position).getMeetingCost());
                intent.putExtra("plan_buyed", MyFitnessFragmentSideMenu.trainer_list.get(position).getPlanBuyed());
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new cancellable, untitled dialog with a transparent window background on each call
     * and stores it in the dialog field. Its go area dismisses the dialog, sets PROGRAM_TYPE to
     * "1" and opens PhotoAddressActivity.
     */
    private void setDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_success);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Looked up after setContentView, once the dialog holds its content view.
        RelativeLayout relativeGo = dialog.findViewById(R.id.relative_go);


        relativeGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PrefConnect.writeString(context, PrefConnect.PROGRAM_TYPE, "1");
                Intent i = new Intent(context, PhotoAddressActivity.class);
                TrainerDetailsActivity.this.startActivity(i);
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
