/*
 * Shows the user's assigned expert and routes to the screens for booking with them. onAttach keeps
 * the host MainActivity, and onCreateView reads language, user id, plan flags and program state
 * from preferences. setMyTrainer then fetches the expert. The response either reveals the trainer
 * panel and stores trainer_id, appt_id, class_cost and user_location_allowed, or shows the empty
 * panel and saves EXPERT_ID as "0". onViewClicked sends those stored values as Intent extras, so
 * taps made before the response arrives pass null values. The plan flags read at creation also
 * decide the fitness button's label and destination.
 */
package com.peldaren.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.AddNewExpertMeetingActivity;
import com.peldaren.app.activity.AddressListActivity;
import com.peldaren.app.activity.PhotoAddressActivity;
import com.peldaren.app.activity.PlanListActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.MyExpertResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyExpertFragment extends Fragment {

    public MyExpertFragment() {
        // Required empty public constructor
    }

    Context context;
    String language, user_id, class_cost;
    ApiService apiService;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.txt_schedule_visit)
    Button txtScheduleVisit;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.btn_schedule_meeting)
    Button btnScheduleMeeting;
    Unbinder unbinder;
    @BindView(R.id.linear_before_trainer)
    LinearLayout linearBeforeTrainer;
    @BindView(R.id.linear_after_trainer)
    ScrollView linearAfterTrainer;
    String trainer_id;
    /**
     * Preference flags where "0" (the default) means no diet or fitness plan has been bought;
     * not_complete_program is "" when unset, and only "0" opens the program dialog.
     */
    String plan_buy_or_not, fitness_buy_or_not, not_complete_program;
    String appt_id, user_location_allowed;

    /**
     * Kept as a field so the click listener inside setDialog can dismiss the same dialog it was
     * created with.
     */
    Dialog dialog;

    MainActivity mainActivity;

    /**
     * Attaches an empty argument Bundle; the fragment reads everything it needs from preferences
     * rather than from arguments.
     */
    public static MyExpertFragment newInstance() {
        MyExpertFragment fragment = new MyExpertFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other activity throws
        // ClassCastException here.
        mainActivity = (MainActivity) context;

    }

    @BindView(R.id.btn_fitess_plan)
    Button btnFitessPlan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainActivity.myToolbar.getMenu().clear();

        View view = inflater.inflate(R.layout.fragment_my_expert, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();

        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        apiService = RetrofitSingleton.createService(ApiService.class);
        plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        not_complete_program = PrefConnect.readString(context, PrefConnect.PROGRAM, "");

        // Any fitness plan id other than "0" relabels the button, matching the branch in
        // onViewClicked that opens the plan page instead of the plan list.
        if (!fitness_buy_or_not.equals("0")) {
            btnFitessPlan.setText(getString(R.string.fitness_trainer));
        }

        if (GlobalMethods.isNetworkAvailable(context)) {
            setMyTrainer();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; a network callback that arrives later sees these nulls,
        // which setMyTrainer checks for.
        unbinder.unbind();
    }

    @OnClick({R.id.txt_schedule_visit, R.id.header, R.id.img_profile, R.id.btn_schedule_meeting, R.id.btn_fitess_plan})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // With a bought plan, restart MainActivity on page "5" in a fresh task so the back
            // stack is cleared; with no plan, set FITNESS_PLAN_TYPE to "0" before opening the plan
            // list.
            case R.id.btn_fitess_plan:
                if (!fitness_buy_or_not.equals("0")) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("page", "5");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    PrefConnect.writeString(context, PrefConnect.FITNESS_PLAN_TYPE, "0");
                    startActivity(new Intent(getContext(), PlanListActivity.class));
                }
                break;
            case R.id.txt_schedule_visit:
                // With PROGRAM "0" the dialog opens instead of the address list.
                if (not_complete_program.equals("0")) {
                    setDialog();
                    break;
                }
                // The extras carry the expert id twice (trainner_id and appt_id both hold the id
                // from the response) along with class_cost, while time, notes and date are sent as
                // empty strings.
                intent = new Intent(context, AddressListActivity.class);
                intent.putExtra("from", "expert");
                intent.putExtra("type", "5");
                intent.putExtra("start_time_24", "");
                intent.putExtra("end_time_24", "");
                intent.putExtra("trainner_id", trainer_id);
                intent.putExtra("appt_id", appt_id);
                intent.putExtra("notes", "");
                intent.putExtra("date_str", "");
                intent.putExtra("total_amount", class_cost);
                startActivity(intent);

                break;
            case R.id.btn_schedule_meeting:
                intent = new Intent(context, AddNewExpertMeetingActivity.class);
                intent.putExtra("from", "expert");
                intent.putExtra("trainer_id", trainer_id);
                intent.putExtra("user_location_allowed", user_location_allowed);
                startActivity(intent);
                break;
            // Header and profile image are bound to this handler but do nothing when tapped.
            case R.id.header:
                break;
            case R.id.img_profile:
                break;
        }
    }

    /**
     * Builds a title-less dialog with a transparent background; it is cancelable, so dismissing it
     * with back skips the preference write and the navigation below.
     */
    private void setDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_success);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Looked up on the dialog after setContentView, since the view exists only inside the
        // dialog's content.
        RelativeLayout relative_go = dialog.findViewById(R.id.relative_go);

        relative_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PrefConnect.writeString(context, PrefConnect.PROGRAM_TYPE, "1");
                Intent intent = new Intent(context, PhotoAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setMyTrainer() {
        Log.e("MyExpertReq", "Language: " + language + "\nuser_id: " + user_id);
        apiService.callMyExpertAPI(language, user_id).enqueue(new Callback<MyExpertResponse>() {
            @Override
            public void onResponse(Call<MyExpertResponse> call, Response<MyExpertResponse> response) {
                Log.e("MyExpertResp", "" + new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    MyExpertResponse response1 = response.body();
                    if (response1 != null) {
                        if (response1.getStatus().equals("1")) {
                            // EXPERT_ID is written before the view check, so the preference
                            // updates even if the views were already unbound.
                            PrefConnect.writeString(context, PrefConnect.EXPERT_ID, response1.getData().getId());
                            // A null here means onDestroyView ran before the response arrived;
                            // then none of the views or fields below are updated.
                            if (linearBeforeTrainer != null) {
                                linearBeforeTrainer.setVisibility(View.GONE);
                                linearAfterTrainer.setVisibility(View.VISIBLE);

                                // An empty image URL keeps whatever image the layout already shows
                                // instead of calling Glide.
                                if (!response1.getData().getImage().equals("")) {
                                    Glide.with(context).load(response1.getData().getImage()).into(imgProfile);
                                }

                                txtName.setText(response1.getData().getFirstName() + " " + response1.getData().getLastName());
                                txtEmail.setText(response1.getData().getEmail());

                                trainer_id = response1.getData().getId();
                                // The rating string is parsed as a float, e.g. "4.5" gives 4.5f;
                                // an empty string is skipped because parseFloat cannot read it.
                                if (!response1.getData().getRating().equals("")) {
                                    ratingbar.setRating(Float.parseFloat(response1.getData().getRating()));
                                }

                                txtMobile.setText(response1.getData().getMobile());
                                txtAddress.setText(response1.getData().getAddress());
                                appt_id = response1.getData().getId();
                                class_cost = response1.getData().getCost();
                                user_location_allowed = response1.getData().getUser_location_allowed();

                            }

                        } else {
                            // Any status other than "1" counts as no expert: EXPERT_ID becomes "0"
                            // and the empty panel is shown.
                            PrefConnect.writeString(context, PrefConnect.EXPERT_ID, "0");
                            if (linearBeforeTrainer != null) {
                                linearBeforeTrainer.setVisibility(View.VISIBLE);
                                linearAfterTrainer.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyExpertResponse> call, Throwable t) {

            }
        });
    }
}
