/*
 * Shows one expert's profile, reviews and booking actions. onCreate reads the selected expert from
 * the static MyServiceFragmentSideMenu.expert_list at the index passed as the "position" extra,
 * fills the bound views, and attaches a RateReviewAdapter when the expert has reviews. Clicks
 * arrive through onViewClicked: back closes the screen, and schedule meeting either opens the
 * setDialog popup or starts a booking flow whose target activity depends on whether the expert
 * allows the user's location. Several choices are driven by string flags read from PrefConnect, so
 * the list and those preferences must be set before this activity starts.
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
import com.peldaren.app.fragment.MyServiceFragmentSideMenu;
import com.peldaren.app.utils.PrefConnect;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExpertDetailsActivity extends AppCompatActivity {

    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    RateReviewAdapter rateReviewAdapter;
    @BindView(R.id.recycleReviews)
    RecyclerView recycleReviews;
    Context context;
    @BindView(R.id.btn_buy_plan)
    Button btnBuyPlan;
    @BindView(R.id.btn_schedule_meeting)
    Button btnScheduleMeeting;
    /**
     * Snapshots of preference values taken once in onCreate; later changes to the preferences are
     * not seen until the activity is created again.
     */
    String plan_buy_or_not, fitness_buy_or_not, not_complete_program, fitness_plan_id;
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
    @BindView(R.id.linear_review_rating)
    LinearLayout linearReviewRating;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    List<FitnessTrainerResponse.Datum.Review> review_list;

    Dialog dialog;
    /**
     * Index into MyServiceFragmentSideMenu.expert_list; stays 0 when the intent lacks the extra.
     */
    int position=0;
    @BindView(R.id.txt_desc)
    TextView txtDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_detils);
        // Binding must follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        context = ExpertDetailsActivity.this;
        txtTitle.setText(getString(R.string.expert_details));

        plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        // Defaults to an empty string, not "0", so with no stored PROGRAM value a schedule-meeting
        // click goes straight to booking rather than to the dialog.
        not_complete_program = PrefConnect.readString(context, PrefConnect.PROGRAM, "");
        fitness_plan_id = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        Log.e("TRAINERiD", fitness_plan_id);
        if (!fitness_plan_id.equals("0")) {

            btnBuyPlan.setVisibility(View.GONE);
        } else {
            btnBuyPlan.setVisibility(View.GONE);
        }

        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", 0);
        }
        // Every read below indexes the shared static list, which must already hold an entry at
        // position; an index past its end throws IndexOutOfBoundsException.
        txtName.setText(MyServiceFragmentSideMenu.expert_list.get(position).getFirstName() + " " + MyServiceFragmentSideMenu.expert_list.get(position).getLastName());
        txtEmail.setText(MyServiceFragmentSideMenu.expert_list.get(position).getEmail());
        txtAddress.setText(MyServiceFragmentSideMenu.expert_list.get(position).getAddress());
        txtMobile.setText(MyServiceFragmentSideMenu.expert_list.get(position).getMobile());
        txtDesc.setText(MyServiceFragmentSideMenu.expert_list.get(position).getDescription());

        // An empty image string skips the Glide load and leaves the image view as the layout
        // defines it; getImage must not return null here.
        if(!MyServiceFragmentSideMenu.expert_list.get(position).getImage().equals(""))
        {
            Glide.with(context).load(MyServiceFragmentSideMenu.expert_list.get(position).getImage()).into(imgUser);
        }
        // getReviews must not return null, since size() is called on the result next.
        review_list=MyServiceFragmentSideMenu.expert_list.get(position).getReviews();
        // With an empty list, the review section keeps whatever visibility the layout gives it and
        // no adapter is attached.
        if (review_list.size() > 0) {
            linearReviewRating.setVisibility(View.VISIBLE);
            rateReviewAdapter = new RateReviewAdapter(context, review_list);
            recycleReviews.setLayoutManager(new LinearLayoutManager(context));
            recycleReviews.setAdapter(rateReviewAdapter);
        }

    }

    /**
     * The generated binding attaches this method to all three buttons and passes the clicked view,
     * whose id selects the action.
     */
    @OnClick({R.id.btn_schedule_meeting, R.id.btn_back_arrow, R.id.btn_buy_plan})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;

            case R.id.btn_schedule_meeting:
                // With PROGRAM "0" the dialog opens instead of the booking.
                if (not_complete_program.equals("0")) {

                    setDialog();
                    break;
                }

                // A user_location_allowed of "0" routes through AddressListActivity with type "5"
                // and from "expert"; any other value goes directly to CardDetailActivity with type
                // "7". For example, an expert with "1" skips the address step.
                if(MyServiceFragmentSideMenu.expert_list.get(position).getUser_location_allowed().equals("0"))
                {
                    Intent intent = new Intent(context, AddressListActivity.class);
                    intent.putExtra("from","expert");
                    intent.putExtra("type","5");
                    intent.putExtra("start_time_24","");
                    intent.putExtra("end_time_24", "");
                    // The expert id is passed both as trainner_id and as appt_id, and the times,
                    // notes and date are empty strings, so only the expert and the meeting cost
                    // carry data.
                    intent.putExtra("trainner_id",MyServiceFragmentSideMenu.expert_list.get(position).getId());
                    intent.putExtra("appt_id",MyServiceFragmentSideMenu.expert_list.get(position).getId());
                    intent.putExtra("notes","");
                    intent.putExtra("date_str","");
                    intent.putExtra("total_amount",MyServiceFragmentSideMenu.expert_list.get(position).getMeetingCost());
                    startActivity(intent);

                }
                else
                {

                    Intent intent = new Intent(context, CardDetailActivity.class);
                    intent.putExtra("type","7");
                    intent.putExtra("start_time_24","");
                    intent.putExtra("end_time_24", "");
                    intent.putExtra("trainner_id",MyServiceFragmentSideMenu.expert_list.get(position).getId());
                    intent.putExtra("appt_id",MyServiceFragmentSideMenu.expert_list.get(position).getId());
                    intent.putExtra("notes","");
                    intent.putExtra("date_str","");
                    intent.putExtra("total_amount",MyServiceFragmentSideMenu.expert_list.get(position).getMeetingCost());
                    startActivity(intent);
                }


        }

    }

    private void setDialog() {
        // Kept in a field so the click listener below can dismiss it.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_success);
        // Cancelling the dialog closes it without writing PROGRAM_TYPE or opening the next screen.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The dialog_signup_success layout must contain relative_go; otherwise relativeGo is null
        // and setting its listener throws.
        RelativeLayout relativeGo = dialog.findViewById(R.id.relative_go);
        relativeGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // PROGRAM_TYPE is written as "1" before PhotoAddressActivity starts; this activity
                // is not finished, so back returns to it.
                PrefConnect.writeString(context, PrefConnect.PROGRAM_TYPE, "1");
                Intent intent = new Intent(context, PhotoAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }
}
