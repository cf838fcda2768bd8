/*
 * Collects a breakfast time, submits it with the whole stored signup profile, and during signup
 * then guides the user to a fitness expert. onCreate copies every profile value from PrefConnect
 * into fields, sets up an hour wheel for 6 to 10 and a minute wheel for 0 to 59, and for program
 * type "2" restores the saved breakfast time. Next builds the breakfast string and calls
 * callCompleteProgramAPi. On success during signup the invitation-code question opens, which leads
 * either to a code lookup and then expert assignment, or straight to assignment with an empty
 * expert id. A stored COMPLETE_PROGRAM marker records progress: "10" after submission, "11" after
 * assignment, "12" after a settings edit.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.CustomNumericWheelAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CompleteProgramResponce;
import com.peldaren.app.apiModel.InvitationCodeModel;
import com.peldaren.app.timePicker.AbstractWheelView;
import com.peldaren.app.timePicker.WheelVerticalView;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bound views are filled by ButterKnife.bind in onCreate, so none of them can be used before
 * that call.
 */
public class TimedohaveBreakfastActivity extends AppCompatActivity {
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.wheel_view_time)
    WheelVerticalView wheelViewTime;
    @BindView(R.id.wheel_view_minutes)
    WheelVerticalView wheelViewMinutes;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.relative_next)
    RelativeLayout relativeNext;
    Context context;
    /**
     * Except breakfast, time and minutes, these fields are copied from preferences in onCreate and
     * sent unchanged by callCompleteProgramAPi; breakfast, time and minutes are rebuilt from the
     * wheels when Next is pressed.
     */
    String gender, dob, program_type, language = "1", active, weight, height, weight_unit, height_unit, breakfast, goal_weight_unit, user_id, goal, goal_weight, which_activity, typical_day, breakfast_hour, breakfast_minutes, time, minutes, profile, booking_location, latitude, longitude, complete_program;
    ApiService apiService;
    /**
     * All three request methods reassign this field before enqueueing, and their callbacks dismiss
     * whatever dialog the field holds when they run.
     */
    ProgressDialog progressDialog;
    Dialog delete_dialog;
    /**
     * Kept as a field so the setInvitationAPI callback can close the code entry dialog once the
     * server accepts the code.
     */
    Dialog invation_dialog;
    EditText edit_invation_code;
    /**
     * Filled by setCalories: kg and cm after unit conversion, age in whole years, then BMR and
     * daily calories from them.
     */
    Double cm, kg, age, BMR, calories, proteins, carbohydrates, fats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timedohave_breakfast);
        ButterKnife.bind(this);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        // A missing preference counts as "signup", so the activity takes the signup path unless
        // settings wrote another value.
        which_activity = PrefConnect.readString(context, PrefConnect.FROM_SETTING_SIGNUP, "signup");
        program_type = PrefConnect.readString(context, PrefConnect.PROGRAM_TYPE, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        booking_location = PrefConnect.readString(context, PrefConnect.SIGNUP_ADDRESS, "");
        latitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LATTITUDE, "");
        longitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LONTITUDE, "");
        profile = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");
        gender = PrefConnect.readString(context, PrefConnect.SIGNUP_GENDER, "");
        dob = PrefConnect.readString(context, PrefConnect.SIGNUP_DOB, "");
        goal = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL, "");
        height = PrefConnect.readString(context, PrefConnect.SIGNUP_HEIGHT, "");
        weight = PrefConnect.readString(context, PrefConnect.SIGNUP_WEIGHT, "");
        goal_weight = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL_WEIGHT, "");
        height_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_HEIGHT_TYPE, "");
        weight_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_WEIGHT_TYPE, "");
        goal_weight_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL_WEIGHT_TYPE, "");
        typical_day = PrefConnect.readString(context, PrefConnect.SIGNUP_TYPICAL_DAY, "");
        active = PrefConnect.readString(context, PrefConnect.SIGNUP_ACTIVE, "");
        complete_program = PrefConnect.readString(context, PrefConnect.COMPLETE_PROGRAM, "");
        // A marker already at "10" during signup means the program was submitted earlier, so the
        // invitation-code question opens at once; this is the same dialog a successful submit
        // opens.
        if (complete_program.equals("10") && which_activity.equals("signup")) {
            setDeleteDialog();
        }
        // The hour wheel holds five items, 6 to 10, so item index = hour - 6; "%02d" shows them as
        // "06" to "10".
        wheelViewTime.setViewAdapter(new CustomNumericWheelAdapter(this, 6, 10, "%02d"));
        // The minute wheel's item index equals the minute, 0 to 59.
        wheelViewMinutes.setViewAdapter(new CustomNumericWheelAdapter(this, 0, 59, "%02d"));
        initWheelStyle(wheelViewTime);
        initWheelStyle(wheelViewMinutes);
        // Only program type "2" restores a saved time; otherwise both wheels keep their first
        // item, 06:00.
        if (program_type.equals("2")) {
            breakfast_hour = PrefConnect.readString(context, PrefConnect.SIGNUP_BREAKFAST_HOUR, "");
            breakfast_minutes = PrefConnect.readString(context, PrefConnect.SIGNUP_BREAKFAST_MINUTES, "");
            breakfast = breakfast_hour + ":" + breakfast_minutes;
            Log.e("TimeBreakfastActivity", "program_type: " + program_type + "\n" + "gender: " + gender + "\n" + "dob: " + dob + "\n" + "goal: " + goal + "\n" + "weight_unit: " + weight_unit + "\n" + "height_unit: " + height_unit + "\n" + "goal_weight_unit: " + goal_weight_unit + "\n" + "weight: " + weight + "\n" + "height: " + height + "\n" + "goal_weight: " + goal_weight + "\n" + "typical_day: " + typical_day + "\n" + "active: " + active + "\n" + "breakfast: " + breakfast);
            if (!breakfast_hour.trim().equals("")) {
                // Turns the stored hour back into a wheel index, for example "8" gives 8 - 6 = 2;
                // this needs the minute preference to hold a number too.
                wheelViewTime.setCurrentItem(Integer.parseInt(breakfast_hour) - 6);
                wheelViewMinutes.setCurrentItem(Integer.parseInt(breakfast_minutes));
            }
        }
    }

    @OnClick({R.id.btn_back_arrow, R.id.relative_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.relative_next:
                // Reverses the index mapping of the hour wheel: index 2 gives hour 8. The values
                // are not zero-padded, so index 2 with minute 5 makes breakfast "8:5".
                time = "" + (wheelViewTime.getCurrentItem() + 6);
                minutes = "" + wheelViewMinutes.getCurrentItem();
                breakfast = time + ":" + minutes;
                Log.e("Time", "Hour" + wheelViewTime.getCurrentItem() + 6);
                Log.e("Time", "Minutes " + wheelViewMinutes.getCurrentItem());
                // The request reads breakfast, so it must be built before this call.
                callCompleteProgramAPi();
                break;
        }
    }

    private void initWheelStyle(AbstractWheelView wheel) {
        // Cyclic wheels wrap, so scrolling past 10 returns to 6 and past 59 returns to 0.
        wheel.setCyclic(true);
        wheel.setVisibleItems(10);
        wheel.setActiveCoeff(0.8f);
        wheel.setPassiveCoeff(0.6f);
        wheel.setSelectionDivider(new ColorDrawable(getResources().getColor(R.color.dark_green)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Builds the code entry dialog anew on every call and stores it and its EditText in fields for
     * the request callback.
     */
    private void setInvitationDialog() {
        invation_dialog = new Dialog(context);
        invation_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        invation_dialog.setContentView(R.layout.dialog_invation_code);
        invation_dialog.show();
        invation_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btn_add = invation_dialog.findViewById(R.id.btn_add);
        edit_invation_code = invation_dialog.findViewById(R.id.edit_invation_code);
        ImageView img_close = invation_dialog.findViewById(R.id.img_close);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check trims the text, while the request below sends the text exactly
                // as typed.
                if (edit_invation_code.getText().toString().trim().equals("")) {
                    GlobalMethods.Toast(context, "Enter Invitation Code");
                } else if (GlobalMethods.isNetworkAvailable(context)) {
                    String invation_code = edit_invation_code.getText().toString();
                    setInvitationAPI(invation_code);
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invation_dialog.dismiss();
            }
        });
    }

    private void setInvitationAPI(String invitation_code) {
        Log.e("InvitationReq", "Language: " + language + "\n UserId: " + user_id + "\nCode: " + invitation_code);
        // The progress dialog stays up until either callback dismisses it; its default content is
        // replaced by a custom layout on a transparent window.
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        apiService.callExpertCodeAPI(language, user_id, invitation_code).enqueue(new Callback<InvitationCodeModel>() {
            @Override
            public void onResponse(Call<InvitationCodeModel> call, Response<InvitationCodeModel> response) {
                Log.e("InvitationResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // A non-2xx response or an empty body leaves both the code dialog and the screen
                // unchanged, with no message.
                if (response.isSuccessful()) {
                    InvitationCodeModel invitationCodeModel = response.body();
                    if (invitationCodeModel != null) {
                        // Status "1" means the code was accepted; any other status shows the
                        // server message and leaves the code dialog open for another try.
                        if (invitationCodeModel.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, invitationCodeModel.getMessage());
                            invation_dialog.dismiss();
                            if (GlobalMethods.isNetworkAvailable(context)) {
                                // The id returned with the accepted code becomes the expert id
                                // sent to the assignment request.
                                setAssignExpertAPI(invitationCodeModel.getData().getId());
                            } else {
                                GlobalMethods.Toast(context, getString(R.string.internet));
                            }
                        } else {
                            GlobalMethods.Toast(context, invitationCodeModel.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InvitationCodeModel> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("InvitationRespFail", "onFailure", t);
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }

    private void setAssignExpertAPI(String expert_id) {
        Log.e("AssignExpertReq", "Language: " + language + "\n UserId: " + user_id + "\nExpertId: " + expert_id);
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        // Sends the expert id chosen earlier: a looked-up id after a valid code, or an empty
        // string when the user has no code.
        apiService.callAssignExpertAPI(language, user_id, expert_id).enqueue(new Callback<InvitationCodeModel>() {
            @Override
            public void onResponse(Call<InvitationCodeModel> call, Response<InvitationCodeModel> response) {
                Log.e("AssignExpertResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    InvitationCodeModel assignExpertModel = response.body();
                    if (assignExpertModel != null) {
                        if (assignExpertModel.getStatus().equals("1")) {
                            // Moving the marker to "11" stops the check in onCreate from reopening
                            // the invitation question on later visits.
                            PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "11");
                            // The expert's first and last name, joined by a space, appear in the
                            // welcome text.
                            setWelcomeSialog(assignExpertModel.getData().getFirstName() + " " + assignExpertModel.getData().getLastName());
                        } else {
                            GlobalMethods.Toast(context, assignExpertModel.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InvitationCodeModel> call, Throwable t) {
                // Unlike the other two requests, this failure path only dismisses and logs, with
                // no toast.
                progressDialog.dismiss();
                Log.e("AssignExpertRespFail", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Shows the question "Do you have Invitation Code?"; No assigns without a code, Yes opens the
     * code entry dialog, and close only dismisses.
     */
    private void setDeleteDialog() {
        delete_dialog = new Dialog(context);
        delete_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        delete_dialog.setContentView(R.layout.dialog_invitation_confirm);
        delete_dialog.show();
        delete_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btn_no = delete_dialog.findViewById(R.id.btn_no);
        Button btn_yes = delete_dialog.findViewById(R.id.btn_yes);
        TextView txt_description = delete_dialog.findViewById(R.id.txt_description);
        ImageView img_close = delete_dialog.findViewById(R.id.img_close);
        txt_description.setText("Do you have Invitation Code?");
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dialog.dismiss();
                if (GlobalMethods.isNetworkAvailable(context)) {
                    // An empty expert id is sent when the user has no invitation code.
                    setAssignExpertAPI("");
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dialog.dismiss();
                setInvitationDialog();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sends no request and leaves the marker at "10", so in signup mode the
                // question opens again the next time onCreate runs.
                delete_dialog.dismiss();
            }
        });
    }

    /**
     * Returns the rounded daily calorie need as text for the welcome dialog. Only gender, dob and
     * active are read again from preferences, and these may now hold the server values written
     * after submission; weight, height and their units still come from the fields loaded in
     * onCreate.
     */
    private String setCalories() {
        gender = PrefConnect.readString(context, PrefConnect.SIGNUP_GENDER, "");
        dob = PrefConnect.readString(context, PrefConnect.SIGNUP_DOB, "");
        active = PrefConnect.readString(context, PrefConnect.SIGNUP_ACTIVE, "");

        if (weight_unit.equals("1")) {
            // Unit "1" means the weight is already in kilograms; any other unit is taken as
            // pounds, so 154 becomes 154 × 0.453592 ≈ 69.85 kg.
            kg = Double.parseDouble(weight); //kg
        } else {
            kg = Double.parseDouble(weight) * 0.453592;//kg
        }

        if (height_unit.equals("1")) {
            cm = Double.parseDouble(height);//cm
        } else {
            // A height unit other than "1" is taken as inches, so 70 becomes 70 × 2.54 = 177.8 cm.
            cm = Double.parseDouble(height) * 2.54;//cm
        }
        // The stored date of birth is read as day/month/year: index 2 is the year, 1 the month and
        // 0 the day.
        String[] split = dob.split("/");
        age = Double.parseDouble(getAge(Integer.parseInt(split[2]), Integer.parseInt(split[1]), Integer.parseInt(split[0])));
        if (gender.equals("1")) { //male
            // Example: 70 kg, 175 cm, age 30 gives 700 + 1093.75 - 150 + 5 = 1648.75 for gender
            // "1"; gender "2" uses -161 in place of +5.
            BMR = (kg * 10) + (cm * 6.25) - (age * 5) + 5;
        } else if (gender.equals("2")) { //female
            BMR = (kg * 10) + (cm * 6.25) - (age * 5) - 161;
        }
        // activity level multiplier applied to BMR
        if (active.equals("1")) {
            // Active levels "1" to "5" map to multipliers from 1.2 up to 1.9; with the BMR of
            // 1648.75 and level "2", 1648.75 × 1.375 = 2267.03.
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
        Log.e("CALORIES", "DOB: " + dob + "\nGender: " + gender + "\nWeight: " + weight + "\nHeight: " + height + "\nWeight Unit: " + weight_unit + "\nHeight Unit: " + height_unit + "\nkg: " + kg + "\ncm: " + cm + "\nAge: " + age + "\nBMR: " + BMR + "\nActive: " + active + "\nCalories: " + calories + "\nCarbohydrates: " + carbohydrates + "\nProteins: " + proteins + "\nFats: " + fats);
        // Math.round gives a long, so the example 2267.03 is returned as "2267".
        return Math.round(calories) + "";
    }

    private String getAge(int year, int month, int day) {
        // Both calendars start at the current moment; only the year, month and day of dob are then
        // replaced, so the month and day comparison below works on calendar dates alone.
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // Calendar months are zero-based
        dob.set(year, month - 1, day);
        // The plain year difference is one too high when this year's birthday is still ahead, for
        // example birth month June and current month March.
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // The birthday has not come yet this year (by month and day), so one year is taken off.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(age);
    }

    private void setWelcomeSialog(String expert_username) {
        // A fresh welcome dialog on each call, shown once the expert is assigned.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_welcome);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Button btn_done = dialog.findViewById(R.id.btn_done);
        TextView txt_name = dialog.findViewById(R.id.txt_name);
        TextView txt_fitness_name = dialog.findViewById(R.id.txt_fitness_name);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        // The user's own name comes from preferences, while the expert's name comes from the
        // assignment response.
        String name = PrefConnect.readString(context, PrefConnect.FIRSTNAME, "") + " " + PrefConnect.readString(context, PrefConnect.LASTNAME, "");
        txt_title.setText("Welcome " + name);
        // setCalories runs while the text is built, so the calorie figure uses whatever profile
        // values are stored at that moment.
        txt_name.setText("We have completed your personal Peldaren profile with a unique diet plan based on your information and goals! Your daily caloric need is: " + setCalories() + " cals" + " " + expert_username + ", your Fitness Expert");
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Done opens FirstVisitActivity without finishing this activity.
                Intent intent = new Intent(context, FirstVisitActivity.class);
                startActivity(intent);
            }
        });
    }

    private void callCompleteProgramAPi() {
        // Only the copy sent to the server goes through DobConversion; the dob field keeps the
        // form that setCalories splits on "/".
        String Dob = GlobalMethods.DobConversion(dob);
        Log.e("CompleteProgramRequest", "\nLanguage: " + language + "\nUserid: " + user_id + "\nprofile: " + profile + "\nAddress: " + booking_location + "\nlattitude: " + latitude + "\nlontitude: " + longitude + "\ngender: " + gender + "\ndob: " + Dob + "\ngoal: " + goal + "\nheight: " + height + "\nweight: " + weight + "\ngoal_weight: " + goal_weight + "\nactive: " + active + "\ntypical_day: " + typical_day + "\nbreakfast: " + breakfast + "\ntype" + " :" + program_type + "\nheight_type :" + height_unit + "\nweight_type :" + weight_unit + "\ngoal_weight_type :" + goal_weight_unit);
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        // The last argument "10" is the same marker that the success branch writes to preferences.
        apiService.callCompleteprogramAPI(language, user_id, profile, booking_location, latitude, longitude, gender, Dob, goal, height, weight, goal_weight, active, typical_day, breakfast, program_type, height_unit, weight_unit, goal_weight_unit, "10").enqueue(new Callback<CompleteProgramResponce>() {
            @Override
            public void onResponse(Call<CompleteProgramResponce> call, Response<CompleteProgramResponce> response) {
                Log.e("CompleteProgramResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // As with the other requests, a non-2xx response or an empty body changes nothing
                // and shows no message.
                if (response.isSuccessful()) {
                    CompleteProgramResponce completeProgramResponce = response.body();
                    if (completeProgramResponce != null) {
                        // On status "1", the server's copy of the profile overwrites the local
                        // preferences, so later reads, such as those in setCalories, see the
                        // server's values.
                        if (completeProgramResponce.getStatus().equals("1")) {
                            PrefConnect.writeString(context, PrefConnect.PROGRAM, "1");
                            PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "10");
                            PrefConnect.writeString(context, PrefConnect.USER_ID, completeProgramResponce.getData().getUserId());
                            PrefConnect.writeString(context, PrefConnect.USERIMAGE, completeProgramResponce.getData().getProfile());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GENDER, completeProgramResponce.getData().getGender());
                            // The server's date of birth goes through DobConversion1 before it is
                            // stored.
                            String date = GlobalMethods.DobConversion1(completeProgramResponce.getData().getDob());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_DOB, date + "");
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_HEIGHT, completeProgramResponce.getData().getHeight());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_WEIGHT, completeProgramResponce.getData().getWeight());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GOAL, completeProgramResponce.getData().getGoal());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GOAL_WEIGHT, completeProgramResponce.getData().getGoalWeight());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_ACTIVE, completeProgramResponce.getData().getActive());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_TYPICAL_DAY, completeProgramResponce.getData().getTypicalDay());
                            PrefConnect.writeString(context, PrefConnect.DATE_ADDED, completeProgramResponce.getData().getDateAdded());
                            // A value such as "8:5" splits into hour "8" and minute "5", which
                            // onCreate restores as wheel indexes 2 and 5; a value without ":"
                            // leaves the saved hour and minute as they were.
                            if (completeProgramResponce.getData().getBreakfast().contains(":")) {
                                String[] split = completeProgramResponce.getData().getBreakfast().split(":");
                                PrefConnect.writeString(context, PrefConnect.SIGNUP_BREAKFAST_HOUR, split[0]);
                                PrefConnect.writeString(context, PrefConnect.SIGNUP_BREAKFAST_MINUTES, split[1]);
                            }
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_HEIGHT_TYPE, completeProgramResponce.getData().getHeight_type());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_WEIGHT_TYPE, completeProgramResponce.getData().getWeight_type());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GOAL_WEIGHT_TYPE, completeProgramResponce.getData().getGoal_weight_type());
                            // During signup the flow continues to the invitation-code question.
                            // From settings it opens ProfileActivity in a fresh task and clears
                            // the back stack, back at the finished stage.
                            if (which_activity.equals("signup")) {
                                setDeleteDialog();
                            } else {
                                // An update of a finished program leaves the user in the app.
                                PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "12");
                                Intent intent = new Intent(context, ProfileActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        } else {
                            GlobalMethods.Toast(context, completeProgramResponce.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteProgramResponce> call, Throwable t) {
                // The progress dialog is dismissed first, so the screen is usable again when the
                // toast shows.
                progressDialog.dismiss();
                Log.e("CompleteProgramRespFail", String.valueOf(t.getMessage()));
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }
}
