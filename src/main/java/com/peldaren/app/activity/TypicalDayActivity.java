/*
 * Shows four typical-day choices in a list, lets the user mark one, and submits it with the signup
 * profile kept in shared preferences to the complete-program API. onCreate loads the profile
 * strings from PrefConnect and builds the choice list, which it hands to TypicalDayAdapter; for
 * program type "2" it restores the saved choice. The next click reads the first marked choice and
 * checks the network, then shows a progress dialog and enqueues the request. A reply with status
 * "1" writes the returned profile back to preferences and opens ActiveYouAreActivity.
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

public class TypicalDayActivity extends AppCompatActivity {

    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.relative_next)
    RelativeLayout relativeNext;
    /**
     * Shared with the adapter; the next click reads the id of the first entry whose status is "1".
     */
    List<TypicalDayModel> typicalDayModels;
    Context context;
    /**
     * Created for each request and dismissed in both the response and the failure callback.
     */
    ProgressDialog progressDialog;
    ApiService apiService;

    TypicalDayAdapter typicalDayAdapter;
    /**
     * typical_day is filled from preferences for program type "2" and overwritten by the next
     * click; the other strings are read once in onCreate and sent unchanged.
     */
    String typical_day,user_id, language,location,
            latitude, longitude,profile,dob,gender, goal, height,weight,
            goal_weight,program_type,weight_unit,height_unit,goal_weight_unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typica_day);
        ButterKnife.bind(this);

        context = TypicalDayActivity.this;
        apiService = RetrofitSingleton.createService(ApiService.class);

        // Only language has a non-empty default ("1"); every other missing key comes back as an
        // empty string and is sent that way.
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        location = PrefConnect.readString(context, PrefConnect.SIGNUP_ADDRESS, "");
        latitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LATTITUDE, "");
        longitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LONTITUDE, "");
        profile = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");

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

        // The unit types travel alongside the height, weight and goal-weight values and are sent
        // with them.
        height_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_HEIGHT_TYPE, "");
        weight_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_WEIGHT_TYPE, "");
        goal_weight_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL_WEIGHT_TYPE, "");
        program_type = PrefConnect.readString(context, PrefConnect.PROGRAM_TYPE, "");

        /**
         * Adding Typical Day to Model
         */
        typicalDayModels = new ArrayList<>();
        // The third argument runs "1" to "4" in list order, matching the saved typical_day values
        // compared below, so saved "3" corresponds to index 2.
        typicalDayModels.add(new TypicalDayModel(getString(R.string.at_office), "1", "1"));
        typicalDayModels.add(new TypicalDayModel(getString(R.string.stay_at_home), "0", "2"));
        typicalDayModels.add(new TypicalDayModel(getString(R.string.mstly_on_food), "0", "3"));
        typicalDayModels.add(new TypicalDayModel(getString(R.string.manual_labour), "0", "4"));

        /**
         * Setting Typical Day to Adapter
         */
        typicalDayAdapter = new TypicalDayAdapter(TypicalDayActivity.this,
                typicalDayModels);
        recycleView.setAdapter(typicalDayAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(TypicalDayActivity.this));

        // For program type "2" the saved choice replaces the default mark; with an empty or
        // unknown saved value no entry ends up marked.
        if (program_type.equals("2")) {

            typical_day =PrefConnect.readString(context, PrefConnect.SIGNUP_TYPICAL_DAY, "");
            // Clears the first entry's status before the saved choice is marked, so at most one
            // entry carries "1" after this block.
            typicalDayModels.get(0).setStatus("0");

            if (typical_day.equals("1")) {
                typicalDayModels.get(0).setStatus("1");
            }else if (typical_day.equals("2")) {
                typicalDayModels.get(1).setStatus("1");
            }else if (typical_day.equals("3")) {
                typicalDayModels.get(2).setStatus("1");
            }else if (typical_day.equals("4")) {
                typicalDayModels.get(3).setStatus("1");
            }

            // A fresh adapter over the updated list is attached so the restored marks are the ones
            // displayed.
            typicalDayAdapter = new TypicalDayAdapter(TypicalDayActivity.this,
                    typicalDayModels);
            recycleView.setAdapter(typicalDayAdapter);
            recycleView.setLayoutManager(new LinearLayoutManager(TypicalDayActivity.this));

            Log.e("TypicalDayActivity", "program_type: "+program_type+"\ngender: "+gender+"\ndob: "+dob+"\ngoal: "+goal+
                    "\nweight_unit: "+weight_unit+"\nheight_unit: "+height_unit+"\ngoal_weight_unit: "+goal_weight_unit+
                    "\nweight: "+weight+"\nheight: "+height+"\ngoal_weight: "+goal_weight+"\ntypical_day: "+typical_day);
        }

    }

    @OnClick({R.id.btn_back_arrow, R.id.relative_next})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view, since both bound views share this handler.
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.relative_next:

             /*
          Getting Type Day Selected
         */
                for (int i = 0; i < typicalDayModels.size(); i++) {
                    if (typicalDayModels.get(i).getStatus().equals("1")) {
                        typical_day = typicalDayModels.get(i).getId();
                        break;
                    }
                }

                Log.e("TypicalDayActivity", "program_type: "+program_type+"\ngender: "+gender+"\ndob: "+dob+"\ngoal: "+goal+
                            "\nweight_unit: "+weight_unit+"\nheight_unit: "+height_unit+"\ngoal_weight_unit: "+goal_weight_unit+
                            "\nweight: "+weight+"\nheight: "+height+"\ngoal_weight: "+goal_weight+"\ntypical_day: "+typical_day);

                // When the network check fails, only a toast is shown and no request is made.
                if (GlobalMethods.isNetworkAvailable(context)){
                    callCompleteProgramAPi();
                }else {
                    GlobalMethods.Toast(context,getString(R.string.internet));
                }
                break;
        }
    }

    /*
    Calling Complete Program API
     */
    private void callCompleteProgramAPi() {
        // The log prints empty text for several fields that the request below does send with their
        // real values.
        Log.e("TypicalDayActivity", "\nLanguage: " + language
                + "\nUserid: " + user_id
                + "\nprofile: " + profile
                + "\nAddress: " + location
                + "\nlattitude: " + latitude
                + "\nlontitude: " + longitude
                + "\ngender: " + ""
                + "\ndob: " + ""
                + "\ngoal: " + ""
                + "\nheight: " + ""
                + "\nweight: " + ""
                + "\ngoal_weight: " + ""
                + "\nactive: " + ""
                + "\ntypical_day: " + typical_day
                + "\nbreakfast: " + ""
                + "\ntype :" + program_type
                + "\nheight_type :" + height_unit
                + "\nweight_type :" + weight_unit
                + "\ngoal_weight_type :" + goal_weight_unit);

        // Shows a loading dialog with a transparent window background whose content is replaced by
        // the custom progress layout.
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        // Arguments are positional and must follow ApiService's parameter order. The two blank
        // strings sit where the log above labels active and breakfast, and the final "8" is the
        // same value stored under COMPLETE_PROGRAM on success.
        apiService.callCompleteprogramAPI(language, user_id, profile, location, latitude, longitude,
                gender, dob, goal, height, weight, goal_weight, "",
                typical_day, "", program_type, height_unit, weight_unit, goal_weight_unit,"8")
                .enqueue(new Callback<CompleteProgramResponce>() {
                    @Override
                    public void onResponse(Call<CompleteProgramResponce> call, Response<CompleteProgramResponce> response) {

                        // Runs before any check, so a missing body is logged as the text null.
                        Log.e("CompleteProgramResp", new Gson().toJson(response.body()));
                        progressDialog.dismiss();

                        // A non-2xx reply or an empty body closes the dialog and leaves the user
                        // on this screen with no message.
                        if (response.isSuccessful()) {
                            CompleteProgramResponce responce = response.body();
                            if (responce != null) {
                                // Only status "1" counts as success; any other status shows the
                                // server's message as a toast.
                                if (responce.getStatus().equals("1")) {
                                    /*
                                      Writing Complete Program data to Shared-Preference
                                     */

                                    PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "8");

                                    // Overwrites the local profile with the server's copy so that
                                    // later screens read the values the server accepted.
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_ADDRESS, responce.getData().getAddress());
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_LATTITUDE, responce.getData().getLat());
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_LONTITUDE, responce.getData().getLon());
                                    PrefConnect.writeString(context, PrefConnect.USERIMAGE, responce.getData().getProfile());
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_GENDER, responce.getData().getGender());
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_DOB, ""+responce.getData().getDob());
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_GOAL, responce.getData().getGoal());
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_HEIGHT, responce.getData().getHeight());
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_WEIGHT, responce.getData().getWeight());
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_GOAL_WEIGHT, responce.getData().getGoalWeight());

                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_HEIGHT_TYPE, responce.getData().getHeight_type());
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_WEIGHT_TYPE, responce.getData().getWeight_type());
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_GOAL_WEIGHT_TYPE, responce.getData().getGoal_weight_type());

                                    // Saving the returned typical day lets the program type "2"
                                    // branch of onCreate restore it on a later visit.
                                    PrefConnect.writeString(context, PrefConnect.SIGNUP_TYPICAL_DAY, responce.getData().getTypicalDay());

                                    /*
                                     * Open Activity Active You Are
                                     */
                                    Intent intent = new Intent(TypicalDayActivity.this, ActiveYouAreActivity.class);
                                    // This activity is not finished here, so it stays on the back
                                    // stack behind the next screen.
                                    startActivity(intent);
                                } else {
                                    GlobalMethods.Toast(context, responce.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CompleteProgramResponce> call, Throwable t) {
                        // A transport failure is logged, and the user sees the dialog close and
                        // the connection message.
                        progressDialog.dismiss();
                        // String.valueOf turns a null exception message into the text null before
                        // it is logged.
                        Log.e("CompleteProgramRespFail", String.valueOf(t.getMessage()));
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Also reached from the back arrow through onViewClicked.
        super.onBackPressed();
        finish();
    }
}
