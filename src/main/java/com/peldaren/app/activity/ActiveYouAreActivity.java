/*
 * Shows five activity-level rows, reads the signup answers that earlier steps saved in
 * PrefConnect, and on Next sends them all with the chosen level in one complete-program request.
 * onCreate fills the fields and the model list. The adapter and onViewClicked share that list
 * through each model's status. callCompleteProgramAPi runs only after onViewClicked has copied the
 * selected id into active. Only a reply with status "1" stores the stage and the level and opens
 * TimedohaveBreakfastActivity.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.TypicalDayAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CompleteProgramResponce;
import com.peldaren.app.apiModel.TypicalDayModel;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signup step where the user picks an activity level "1".."5" (the factors 1.2 to 1.9 that
 * TimedohaveBreakfastActivity applies). It is sent with the stored profile as stage "9".
 */
public class ActiveYouAreActivity extends AppCompatActivity {

    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.relative_next)
    RelativeLayout relativeNext;
    /**
     * Same list object the adapter is given, so onViewClicked reads the statuses straight from
     * these models.
     */
    List<TypicalDayModel> activeModels;
    Context context;
    ProgressDialog progressDialog;
    ApiService apiService;
    /**
     * Every value is a string read from preferences with "" as default (language "1"), and each is
     * passed through unchanged to the request.
     */
    String active, user_id, language, location, latitude, longitude, profile, dob, gender, goal, height, weight,
            goal_weight, typical_day, program_type, weight_unit, height_unit, goal_weight_unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_you_are);
        ButterKnife.bind(this);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);

        // Each step of the signup stores its answer locally; this request resends the whole
        // profile, so all of them must be reloaded here.
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        location = PrefConnect.readString(context, PrefConnect.SIGNUP_ADDRESS, "");
        latitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LATTITUDE, "");
        longitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LONTITUDE, "");
        profile = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");
        gender = PrefConnect.readString(context, PrefConnect.SIGNUP_GENDER, "");
        dob = PrefConnect.readString(context, PrefConnect.SIGNUP_DOB, "");
        goal = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL, "");
        height = PrefConnect.readString(context, PrefConnect.SIGNUP_HEIGHT, "");
        weight = PrefConnect.readString(context, PrefConnect.SIGNUP_WEIGHT, "");
        goal_weight = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL_WEIGHT, "");
        typical_day = PrefConnect.readString(context, PrefConnect.SIGNUP_TYPICAL_DAY, "");
        height_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_HEIGHT_TYPE, "");
        weight_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_WEIGHT_TYPE, "");
        goal_weight_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL_WEIGHT_TYPE, "");
        program_type = PrefConnect.readString(context, PrefConnect.PROGRAM_TYPE, "");
        // In an update this holds the saved level; in a new signup it is usually "".
        active = PrefConnect.readString(context, PrefConnect.SIGNUP_ACTIVE, "");

        activeModels = new ArrayList<>();
        // The third argument is the level id "1".."5" and the second its initial status, so
        // Sedentary starts marked "1" and Next works even without a tap.
        activeModels.add(new TypicalDayModel(getString(R.string.active_sedentary), "1", "1"));
        activeModels.add(new TypicalDayModel(getString(R.string.active_light), "0", "2"));
        activeModels.add(new TypicalDayModel(getString(R.string.active_moderate), "0", "3"));
        activeModels.add(new TypicalDayModel(getString(R.string.active_very), "0", "4"));
        activeModels.add(new TypicalDayModel(getString(R.string.active_extra), "0", "5"));
        // An update of the program shows the saved level selected.
        if (program_type.equals("2")) {
            // When active matches no id, for example "", every row becomes "0" and none is shown
            // selected.
            for (TypicalDayModel model : activeModels)
                model.setStatus(model.getId().equals(active) ? "1" : "0");
        }
        recycleView.setAdapter(new TypicalDayAdapter(context, activeModels));
        recycleView.setLayoutManager(new LinearLayoutManager(context));
    }

    @OnClick({R.id.btn_back_arrow, R.id.relative_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.relative_next:
                // The first row marked "1" wins; if none is marked, active keeps the value read
                // from preferences, so an update with no match resends the old level.
                for (TypicalDayModel model : activeModels) {
                    if (model.getStatus().equals("1")) {
                        active = model.getId();
                        break;
                    }
                }
                // Offline, nothing is sent and the user stays on this screen.
                if (GlobalMethods.isNetworkAvailable(context)) {
                    callCompleteProgramAPi();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
        }
    }

    private void callCompleteProgramAPi() {
        // Modal and indeterminate; the transparent window plus the custom layout shows only
        // dialog_progress over the screen.
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        // The argument after typical_day is sent empty, and "9" is the stage number also stored
        // locally on success.
        apiService.callCompleteprogramAPI(language, user_id, profile, location, latitude, longitude,
                gender, dob, goal, height, weight, goal_weight, active,
                typical_day, "", program_type, height_unit, weight_unit, goal_weight_unit, "9")
                .enqueue(new Callback<CompleteProgramResponce>() {
                    @Override
                    public void onResponse(Call<CompleteProgramResponce> call, Response<CompleteProgramResponce> response) {
                        // Logs the body as JSON even for an error reply, where it prints "null".
                        Log.e("CompleteProgramResp", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        CompleteProgramResponce responce = response.body();
                        // A non-2xx reply or an empty body only closes the dialog and gives the
                        // user no message.
                        if (response.isSuccessful() && responce != null) {
                            if (responce.getStatus().equals("1")) {
                                // The stage and the level are stored only after the server accepts
                                // them, so a refused or failed call leaves the previous values in
                                // place.
                                PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "9");
                                PrefConnect.writeString(context, PrefConnect.SIGNUP_ACTIVE, active);
                                // This activity is not finished, so Back from the next screen
                                // returns here with the choice still marked.
                                startActivity(new Intent(context, TimedohaveBreakfastActivity.class));
                            } else {
                                GlobalMethods.Toast(context, responce.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CompleteProgramResponce> call, Throwable t) {
                        // Network errors and unparsable replies both end here and show the generic
                        // internet message.
                        progressDialog.dismiss();
                        Log.e("CompleteProgramRespFail", "" + t.getMessage());
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                });
    }
}
