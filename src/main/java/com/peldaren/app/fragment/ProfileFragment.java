/*
 * Shows the signed-in user's profile: name and photo, stored height and weight, a BMR, daily
 * calories and macro split computed from signup preferences, and purchased fitness and diet plans
 * and class counts fetched from the server. onCreateView binds the views, reads language, user and
 * trainer ids from preferences and, when online, enqueues three Retrofit calls whose callbacks
 * each fill their own views. onResume re-reads the preference values and recomputes the figures
 * through init and setCalories. The diet-plan callback sets plan_buy_or_not, which the buy-plan
 * button reads to choose its target screen.
 */
package com.peldaren.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.AppPlanActivity;
import com.peldaren.app.activity.FoodActivity;
import com.peldaren.app.activity.NotificationActivity;
import com.peldaren.app.activity.PhotoAddressActivity;
import com.peldaren.app.activity.ProfileActivity;
import com.peldaren.app.adapter.HomeDietAdapter;
import com.peldaren.app.adapter.HomeFitnessAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.BuyedDietPlanResponse;
import com.peldaren.app.apiModel.BuyedFitnessPlanResponse;
import com.peldaren.app.apiModel.ClassDetailResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    Unbinder unbinder;
    Context context;
    Dialog dialog;
    @BindView(R.id.recycler_fitness_plan)
    RecyclerView recyclerFitnessPlan;
    @BindView(R.id.recycler_diet_plan)
    RecyclerView recyclerDietPlan;
    @BindView(R.id.linaer_plan)
    LinearLayout linaerPlan;
    @BindView(R.id.linaer_trainner_plan)
    LinearLayout linaerTrainnerPlan;
    @BindView(R.id.txt_schedule_visit)
    Button txtScheduleVisit;
    @BindView(R.id.txt_buy_plan)
    Button txtBuyPlan;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.txt_completed)
    TextView txtCompleted;
    @BindView(R.id.txt_remaining)
    TextView txtRemaining;
    @BindView(R.id.txt_weight)
    TextView txtWeight;
    @BindView(R.id.txt_weight_unit)
    TextView txtWeightUnit;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.txt_height)
    TextView txtHeight;
    @BindView(R.id.txt_bmr)
    TextView txtBmr;
    @BindView(R.id.txt_daily_calories)
    TextView txtDailyCalories;
    @BindView(R.id.txt_carbohydrates)
    TextView txtCarbohydrates;
    @BindView(R.id.txt_proteins)
    TextView txtProteins;
    @BindView(R.id.txt_fats)
    TextView txtFats;
    @BindView(R.id.linaer_calories)
    LinearLayout linaerCalories;
    @BindView(R.id.txt_MEALS_AVAILABLE)
    TextView txtMEALSAVAILABLE;
    @BindView(R.id.linaer_breakfast)
    LinearLayout linaerBreakfast;
    @BindView(R.id.linear_height_weight)
    LinearLayout linearHeightWeight;
    @BindView(R.id.layout_height)
    LinearLayout layoutHeight;
    @BindView(R.id.txt_fitness_title)
    TextView txtFitnessTitle;
    @BindView(R.id.txt_fitness_validity)
    TextView txtFitnessValidity;
    @BindView(R.id.txt_fitness_cost)
    TextView txtFitnessCost;
    @BindView(R.id.txt_diet_plan_title)
    TextView txtDietPlanTitle;
    @BindView(R.id.txt_diet_plan_validity)
    TextView txtDietPlanValidity;
    @BindView(R.id.txt_diet_plan_cost)
    TextView txtDietPlanCost;

    /**
     * Rebuilt on each successful response, never updated in place.
     */
    HomeDietAdapter homeDietAdapter;
    HomeFitnessAdapter homeFitnessAdapter;

    /**
     * Starts at "0" so the buy-plan button opens the plan purchase screen until the diet callback
     * stores the first plan's id here.
     */
    String plan_buy_or_not = "0";
    String fitness_buy_or_not;
    String not_complete_program;
    String str_first_name;
    String str_last_name;
    String str_picture;
    String language;
    String user_id;
    String weight_unit;
    String height_unit;
    String height;
    String weight;
    String gender;
    String dob;
    String active;
    /**
     * Boxed results of setCalories, all recomputed on every onResume; weight and height are
     * converted to kg and cm before use.
     */
    Double kg;
    Double BMR;
    Double calories;
    Double carbohydrates;
    Double proteins;
    Double fats;
    Double age;
    Double cm;
    String completed_classes,remaining_class;
    ApiService apiService;
    /**
     * Only logged by the schedule-visit click; the navigation itself does not pass it.
     */
    String trainer_id = "";
    /**
     * Both are replaced by the list the server returns and handed to the adapters as is.
     */
    List<BuyedDietPlanResponse.Datum> diet_plan_list;
    List<BuyedFitnessPlanResponse.Datum> fitness_plan_list;
    String fitness_plan_title;
    String fitness_plan_validity;
    String diet_plan_validity;
    String diet_plan_title;
    String fitness_plan_cost;
    String diet_plan_cost;

    public ProfileFragment() {
    }

    /**
     * The arguments bundle is empty; the fragment takes all its inputs from preferences instead.
     */
    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Unbinder is kept so onDestroyView can release the bindings; fields are null again after
        // that.
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        // Language defaults to "1" and user_id to an empty string when the keys were never
        // written.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        trainer_id = PrefConnect.readString(context, PrefConnect.TRAINER_ID, "");

        apiService = RetrofitSingleton.createService(ApiService.class);

        // Network is checked only when the view is created; offline, a toast is shown and the plan
        // sections keep their layout state until the view is recreated.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setBuyedTrainerPlan();
            setBuyedDietPlan();
            setClasses();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
        // The home bell opens the notifications; the shop screens set the same view to the cart.
        ((MainActivity) context).imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, NotificationActivity.class));
            }
        });
        return view;
    }

    /**
     * One handler routes three bound views by id.
     */
    @OnClick({R.id.img_profile, R.id.txt_buy_plan, R.id.txt_schedule_visit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_profile:
                startActivity(new Intent(getContext(), ProfileActivity.class));
                break;
            case R.id.txt_buy_plan:
                // Any plan id other than "0" stored by the diet callback sends the user to food
                // ordering instead of plan purchase.
                if (plan_buy_or_not.equals("0")) {
                    Intent inetn = new Intent(getContext(), AppPlanActivity.class);
                    inetn.putExtra("type", "0");
                    startActivity(inetn);
                } else {
                    startActivity(new Intent(getContext(), FoodActivity.class));
                }
                break;
            case R.id.txt_schedule_visit:
                Log.e("TRAINER ID", trainer_id + " NAN ");
                // Clear-task plus new-task flags replace the current task, so a fresh MainActivity
                // becomes its only activity with the "page" extra set to "5".
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("page", "5");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    private void setBuyedTrainerPlan() {
        Log.e("BuyedTrainerPlanReq", "Language: " + language + "\n" + "user_id: " + user_id);
        // Results arrive on the main thread after the request completes, possibly after the view
        // was destroyed.
        apiService.callBuyedTrainerPlanListAPI(language, user_id).enqueue(new Callback<BuyedFitnessPlanResponse>() {
            @Override
            public void onResponse(Call<BuyedFitnessPlanResponse> call, Response<BuyedFitnessPlanResponse> response) {
                // If the body is null, Gson serialises it as the text null, so the log does not
                // throw.
                Log.e("BuyedTrainerPlanResp", "" + new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    BuyedFitnessPlanResponse responds = response.body();
                    if (responds != null) {
                        // Only status "1" shows the section; any other status hides it.
                        if (responds.getStatus().equals("1")) {
                            // Guards against a response landing after onDestroyView, when
                            // ButterKnife has nulled the bound fields.
                            if (recyclerFitnessPlan != null) {
                                linaerTrainnerPlan.setVisibility(View.VISIBLE);
                                fitness_plan_list = new ArrayList<>();
                                fitness_plan_list = responds.getData();

                                homeFitnessAdapter = new HomeFitnessAdapter(context, fitness_plan_list);
                                recyclerFitnessPlan.setAdapter(homeFitnessAdapter);
                                recyclerFitnessPlan.setLayoutManager(new LinearLayoutManager(context));
                                txtBuyPlan.setVisibility(View.VISIBLE);
                                txtScheduleVisit.setVisibility(View.VISIBLE);

                                // Both the trainer and diet callbacks set the buy button to the
                                // same text, so their arrival order does not change it; only this
                                // callback sets the schedule button's text.
                                txtBuyPlan.setText(getString(R.string.order_food));
                                txtScheduleVisit.setText(getString(R.string.schedule_class));
                                linaerTrainnerPlan.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Checked separately because the view may already be unbound.
                            if (linaerTrainnerPlan != null) {
                                linaerTrainnerPlan.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BuyedFitnessPlanResponse> call, Throwable t) {

            }
        });
    }

    private void setBuyedDietPlan() {
        Log.e("BuyedDietPlanReq", "Language: " + language + "\n" + "user_id: " + user_id);
        // Runs in parallel with the trainer-plan request; neither depends on the other.
        apiService.callBuyedDietPlanListAPI(language, user_id).enqueue(new Callback<BuyedDietPlanResponse>() {
            @Override
            public void onResponse(Call<BuyedDietPlanResponse> call, Response<BuyedDietPlanResponse> response) {
                Log.e("BuyedDietPlanResp", "" + new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    BuyedDietPlanResponse resposnse = response.body();
                    if (resposnse != null) {
                        if (resposnse.getStatus().equals("1")) {
                            if (recyclerDietPlan != null) {
                                linaerPlan.setVisibility(View.VISIBLE);
                                diet_plan_list = new ArrayList<>();
                                diet_plan_list = resposnse.getData();
                                // The first plan's id decides the buy button's target for the
                                // whole list.
                                plan_buy_or_not = diet_plan_list.get(0).getPlanId();

                                homeDietAdapter = new HomeDietAdapter(context, diet_plan_list);
                                recyclerDietPlan.setAdapter(homeDietAdapter);
                                recyclerDietPlan.setLayoutManager(new LinearLayoutManager(context));
                                txtBuyPlan.setVisibility(View.VISIBLE);
                                txtBuyPlan.setText(getString(R.string.order_food));
                                txtScheduleVisit.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (linaerPlan != null) {
                                // Resets the flag so a later tap goes back to plan purchase.
                                plan_buy_or_not = "0";
                                linaerPlan.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BuyedDietPlanResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Recomputing here picks up preference changes made on other screens, such as profile edits,
     * each time the fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        init();
    }

    private void init() {
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        not_complete_program = PrefConnect.readString(context, PrefConnect.PROGRAM, "");
        weight_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_WEIGHT_TYPE, "1");
        height_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_HEIGHT_TYPE, "1");

        height = PrefConnect.readString(context, PrefConnect.SIGNUP_HEIGHT, "");
        weight = PrefConnect.readString(context, PrefConnect.SIGNUP_WEIGHT, "");

        str_first_name = PrefConnect.readString(context, PrefConnect.FIRSTNAME, "");
        str_last_name = PrefConnect.readString(context, PrefConnect.LASTNAME, "");
        str_picture = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");

        // With both names empty the label shows a single space.
        txtUserName.setText(str_first_name + " " + str_last_name);
        // Glide runs only when a picture URL is stored, so the layout's default image stays
        // otherwise.
        if (!TextUtils.isEmpty(str_picture)) {
            Glide.with(context).load(str_picture).into(imgProfile);
        }

        // Only a stored "0" skips the body figures; setCalories makes the same test and then hides
        // the calorie and meal sections.
        if (!not_complete_program.equals("0")) {
            // Shows the value in its stored unit, rounded: 72.6 displays as " 73 ".
            txtWeight.setText(" " + Math.round(Double.parseDouble(weight)) + " ");
            txtHeight.setText(" " + Math.round(Double.parseDouble(height)) + " ");
            Log.e("WEIGHT HEIGHT", weight + " nan " + height);

            // Unit "1" is metric; any other value is shown as imperial.
            if (weight_unit.equals("1")) {
                txtWeightUnit.setText("kg");
            } else {
                txtWeightUnit.setText("lb");
            }

            if (height_unit.equals("1")) {
                txtUnit.setText("cm");
            } else {
                txtUnit.setText("inch");
            }
        }

        setCalories();
    }

    private void setCalories() {
        // Same condition as in init, so figures and units are filled together.
        if (!not_complete_program.equals("0")) {
            gender = PrefConnect.readString(context, PrefConnect.SIGNUP_GENDER, "");
            dob = PrefConnect.readString(context, PrefConnect.SIGNUP_DOB, "");
            active = PrefConnect.readString(context, PrefConnect.SIGNUP_ACTIVE, "");

            if (weight_unit.equals("1")) {
                kg = Double.parseDouble(weight);
            } else {
                // Pounds to kilograms: 154 lb gives 154 × 0.453592 ≈ 69.85 kg.
                kg = (Double.parseDouble(weight)) * (0.453592);
            }

            if (height_unit.equals("1")) {
                cm = Double.parseDouble(height);
            } else {
                // Inches to centimetres: 69 in gives 175.26 cm.
                cm = (Double.parseDouble(height)) * (2.54);
            }

            // SIGNUP_DOB is "yyyy-MM-dd" or "dd/MM/yyyy", by the screen that stored it; both are
            // read as year, month, day.
            String dob_array[] = GlobalMethods.DobConversion(dob).split("-");
            // getAge returns a string, which is parsed back into a Double here.
            age = Double.parseDouble(getAge(Integer.parseInt(dob_array[0]), Integer.parseInt(dob_array[1]), Integer.parseInt(dob_array[2])));

            // Mifflin-St Jeor equation
            if (gender.equals("1")) {
                // Example: 70 kg, 175 cm, age 30 gives 700 + 1093.75 − 150 + 5 = 1648.75.
                BMR = (10 * kg) + (6.25 * cm) - (5 * age) + 5;
            } else if (gender.equals("2")) {
                BMR = (10 * kg) + (6.25 * cm) - (5 * age) + (-161);
            }

            // Activity levels "1" to "5" map to multipliers 1.2 up to 1.9; with level "2" the
            // example above gives 1648.75 × 1.375 ≈ 2267.03, shown as 2267.
            if (active.equals("1")) {
                calories = BMR * 1.2;
            } else if (active.equals("2")) {
                calories = BMR * 1.375;
            } else if (active.equals("3")) {
                calories = BMR * 1.55;
            } else if (active.equals("4")) {
                calories = BMR * 1.725;
            } else if (active.equals("5")) {
                calories = BMR * 1.9;
            }

            txtBmr.setText("" + Math.round(BMR));
            txtDailyCalories.setText("" + Math.round(calories));

            // The macro split below is taken from one fifth of the daily total, not the full
            // figure: 2267.03 / 5 ≈ 453.41.
            calories /= 5;

            // Split 50/30/20: from 453.41 this gives 226.70, 136.02 and 90.68, shown as 227, 136
            // and 91.
            carbohydrates = (calories * 50) / 100;
            proteins = (calories * 30) / 100;
            fats = (calories * 20) / 100;

            txtCarbohydrates.setText("" + Math.round(carbohydrates));
            txtProteins.setText("" + Math.round(proteins));
            txtFats.setText("" + Math.round(fats));

            // Logged after the division, so Calories here is the one-fifth value, not the daily
            // total shown on screen.
            Log.e("CALORIES", "DOB: " + dob + "\nGender: " + gender + "\nWeight: " + weight + "\nHeight: " + height + "\nWeight Unit: " + weight_unit + "\nHeight Unit: " + height_unit + "\nkg: " + kg + "\ncm: " + cm + "\nAge: " + age + "\nBMR: " + BMR + "\nActive: " + active + "\nCalories: " + calories + "\nCarbohydrates: " + carbohydrates + "\nProteins: " + proteins + "\nFats: " + fats);
        } else {
            // Both sections are hidden together when the body figures are not shown.
            linaerCalories.setVisibility(View.GONE);
            linaerBreakfast.setVisibility(View.GONE);
        }
    }

    /**
     * Age in whole completed years against the device's current date.
     */
    private String getAge(int year, int month, int day) {
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        // Calendar months are zero-based. Hours and minutes stay at the current time from
        // getInstance.
        dob.set(year, month - 1, day);

        // The difference in years is lowered by one when today's month and day are before the
        // birth month and day. Example: a birthday on 20 July and today on 30 May counts one year less.
        int age1 = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age1--;
        }
        // Returned as text and parsed by the caller.
        return String.valueOf(age1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why every callback tests a view for null
        // before touching it.
        unbinder.unbind();
    }

    /**
     * Fetches completed and remaining class counts and shows the server's strings unchanged.
     */
    private void setClasses() {
        apiService.callHomeClassDetailAPI(
                language,
                user_id)
                .enqueue(new Callback<ClassDetailResponse>() {
                    @Override
                    public void onResponse(Call<ClassDetailResponse> call, Response<ClassDetailResponse> response) {
                        Log.e("FitnessScheduleResp", new Gson().toJson(response.body()));
                        if (response.isSuccessful()) {
                            ClassDetailResponse res = response.body();
                            // Only txtCompleted is tested; txtRemaining is bound and unbound
                            // together with it.
                            if (res != null && txtCompleted != null) {
                                txtCompleted.setText(res.getData().getCompletedClass());
                                txtRemaining.setText(res.getData().getRemainingClass());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassDetailResponse> call, Throwable t) {
                        Log.e("FitnessScheduleRespFail", "" + t.getMessage());
                    }
                });
    }

    /**
     * Shows a cancelable, untitled dialog with a transparent window background.
     */
    private void setDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_success);
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        RelativeLayout relative_go = dialog.findViewById(R.id.relative_go);

        // The view is looked up after show, once the content view is in place.
        relative_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // PROGRAM_TYPE is written as "1" before PhotoAddressActivity starts.
                PrefConnect.writeString(context, PrefConnect.PROGRAM_TYPE, "1");

                Intent intent = new Intent(context, PhotoAddressActivity.class);
                startActivity(intent);
            }
        });
    }
}
