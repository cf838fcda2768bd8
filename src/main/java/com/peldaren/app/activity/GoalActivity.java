/*
 * Shows three goal options, highlights the one picked, and sends the goal with stored profile
 * values to the complete-program endpoint. onCreate reads the profile values from PrefConnect.
 * When the program type is "2" it also restores the stored goal and highlights it. Tapping an
 * option sets the goal code and restyles the rows through the matching set method. Next checks the
 * network and calls callCompleteProgramAPi. On status "1" that method writes the server's values
 * back to preferences and opens PersonDetailsActivity. onDestroy cancels the pending call and
 * closes the dialog.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CompleteProgramResponce;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalActivity extends AppCompatActivity {
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.linearLossWeight)
    LinearLayout linearLossWeight;
    @BindView(R.id.linearKeepWeight)
    LinearLayout linearKeepWeight;
    @BindView(R.id.linearGainWeight)
    LinearLayout linearGainWeight;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.relative_next)
    RelativeLayout relativeNext;
    @BindView(R.id.img_loss)
    ImageView imgLoss;
    @BindView(R.id.txt_loss)
    TextView txtLoss;
    @BindView(R.id.img_keep)
    ImageView imgKeep;
    @BindView(R.id.txt_keep)
    TextView txtKeep;
    @BindView(R.id.img_gain)
    ImageView imgGain;
    @BindView(R.id.txt_gain)
    TextView txtGain;
    /**
     * Read once in onCreate and passed to the request unchanged; they are not re-read after a
     * successful call writes new values to preferences.
     */
    String user_id, language, location, latitude, longitude, gender, dob, profile, program_type;
    /**
     * Goal code sent to the server: "1" loss, "2" keep, "3" gain, matching setLossWeight,
     * setKeepWeight and setGainWeight. Because it starts as "1", Next sends the loss option if
     * nothing is tapped, unless onCreate replaces it.
     */
    String goal = "1";
    Context context;
    ApiService apiService;
    ProgressDialog progressDialog;
    /**
     * Kept as a field only so onDestroy can cancel a request that is still running.
     */
    Call<CompleteProgramResponce> completeProgramCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal);
        ButterKnife.bind(this);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        // Language falls back to "1" when none is stored; every other value falls back to an empty
        // string.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        location = PrefConnect.readString(context, PrefConnect.SIGNUP_ADDRESS, "");
        latitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LATTITUDE, "");
        longitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LONTITUDE, "");
        profile = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");
        gender = PrefConnect.readString(context, PrefConnect.SIGNUP_GENDER, "");
        dob = PrefConnect.readString(context, PrefConnect.SIGNUP_DOB, "");
        program_type = PrefConnect.readString(context, PrefConnect.PROGRAM_TYPE, "");
        // Only program type "2" restores the stored goal. If that stored value is empty or
        // anything other than "1" to "3", goal keeps it, no row is restyled, and Next sends it as
        // is.
        if (program_type.equals("2")) {
            goal = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL, "");
            Log.e("GoalActivity", "program_type: " + program_type + "\n" + "gender: " + gender + "\n" + "dob: " + dob + "\n" + "goal: " + goal);
            if (goal.equals("1")) {
                setLossWeight();
            } else if (goal.equals("2")) {
                setKeepWeight();
            } else if (goal.equals("3")) {
                setGainWeight();
            }
        }
    }


    /**
     * A single handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.btn_back_arrow, R.id.linearLossWeight, R.id.linearKeepWeight, R.id.linearGainWeight,
            R.id.relative_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.linearLossWeight:
                // Each option sets goal before restyling, so Next always sends the last option
                // tapped.
                goal = "1";
                setLossWeight();
                break;
            case R.id.linearKeepWeight:
                goal = "2";
                setKeepWeight();
                break;
            case R.id.linearGainWeight:
                goal = "3";
                setGainWeight();
                break;
            case R.id.relative_next:
                Log.e("GoalActivity", "program_type: " + program_type + "\n" + "gender: " + gender + "\n" + "dob: " + dob + "\n" + "goal: " + goal);
                // Offline, only a toast appears; no request is made and the selection is kept.
                if (GlobalMethods.isNetworkAvailable(context)) {
                    callCompleteProgramAPi();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
        }
    }

    /**
     * Shows a blocking progress dialog, then sends the request asynchronously. Fields this screen
     * does not collect are sent as empty strings, and the result is handled in the Retrofit
     * callback.
     */
    private void callCompleteProgramAPi() {

        Log.e("GoalActivity", "\n" + "Language: " + language + "\n" + "Userid: " + user_id + "\n" + "profile: " + profile + "\n" +
                "Address: " + location + "\n" + "lattitude: " + latitude + "\n"
                + "lontitude: " + longitude
                + "\n"
                + "gender: " + gender + "\n" + "dob: " + dob + "\n" +
                "goal: " + goal + "\n" + "height: " + "\n" + "weight: " + "\n" +
                "goal_weight: " + "\n" + "active: " + "\n" + "typical_day: " + "\n" + "breakfast: " + "\n" +
                "type :" + program_type + "\n" + "height_type :" + "\n" + "weight_type :" + "\n" + "goal_weight_type :");
        // The dialog is indeterminate and its background is made transparent. Its content is then
        // replaced by dialog_progress, so only that layout is visible.
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        // Arguments are positional and follow the order the log above lists them. Goal is followed
        // by six empties (height through breakfast), then program_type as type, then three empty
        // unit types. The final "6" is the same literal stored in COMPLETE_PROGRAM on success.
        completeProgramCall = apiService.callCompleteprogramAPI(language, user_id, profile,
                location, latitude, longitude,
                gender,
                dob, goal,
                "", "", "", "", "", "", program_type, "", "", "", "6");
        completeProgramCall.enqueue(new Callback<CompleteProgramResponce>() {
            @Override
            public void onResponse(Call<CompleteProgramResponce> call, Response<CompleteProgramResponce> response) {
                // Logged before the success check; for a non-2xx response body() is null and Gson
                // prints "null".
                Log.e("CompleteProgramResp", new Gson().toJson(response.body()));
                // The dialog is closed for every response before the outcome is examined, so it
                // never stays open after a reply.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CompleteProgramResponce responce = response.body();
                    if (responce != null) {
                        // Only status "1" counts as success; any other status shows the server
                        // message and leaves the user on this screen.
                        if (responce.getStatus().equals("1")) {
                            PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "6");
                            // Overwrites the stored profile with the server's copy, so later
                            // screens read what the server accepted rather than what was sent.
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_ADDRESS, responce.getData().getAddress());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_LATTITUDE, responce.getData().getLat());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_LONTITUDE, responce.getData().getLon());
                            PrefConnect.writeString(context, PrefConnect.USERIMAGE, responce.getData().getProfile());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GENDER, responce.getData().getGender());
                            // String concatenation turns whatever getDob returns into text; a null
                            // becomes the string "null".
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_DOB, "" + responce.getData().getDob());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GOAL, responce.getData().getGoal());
                            // This screen is not finished, so Back from PersonDetailsActivity
                            // returns here.
                            Intent intent = new Intent(GoalActivity.this, PersonDetailsActivity.class);
                            startActivity(intent);
                        } else {
                            GlobalMethods.Toast(context, responce.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteProgramResponce> call, Throwable t) {
                // On a transport failure only the dialog closes and the message is logged. The
                // user sees no toast and can tap Next again.
                progressDialog.dismiss();
                Log.e("CompleteProgramRespFail", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Each set method restyles all three rows. The chosen row gets the dark green background, its
     * select image and white text; the other two get the black outline, unselect image and black
     * text. Exactly one row ends up highlighted whatever the previous state.
     */
    private void setGainWeight() {
        linearLossWeight.setBackgroundResource(R.drawable.btn_bg_black_line);
        imgLoss.setImageResource(R.drawable.loss_wg_unselect);
        txtLoss.setTextColor(getResources().getColor(R.color.black));
        linearKeepWeight.setBackgroundResource(R.drawable.btn_bg_black_line);
        imgKeep.setImageResource(R.drawable.keep_wg_unselect);
        txtKeep.setTextColor(getResources().getColor(R.color.black));
        linearGainWeight.setBackgroundResource(R.drawable.btn_bg_darkgreen);
        imgGain.setImageResource(R.drawable.gain_wg_select);
        txtGain.setTextColor(getResources().getColor(R.color.white));
    }

    private void setKeepWeight() {
        linearLossWeight.setBackgroundResource(R.drawable.btn_bg_black_line);
        imgLoss.setImageResource(R.drawable.loss_wg_unselect);
        txtLoss.setTextColor(getResources().getColor(R.color.black));
        linearKeepWeight.setBackgroundResource(R.drawable.btn_bg_darkgreen);
        imgKeep.setImageResource(R.drawable.keep_wg_select);
        txtKeep.setTextColor(getResources().getColor(R.color.white));
        linearGainWeight.setBackgroundResource(R.drawable.btn_bg_black_line);
        imgGain.setImageResource(R.drawable.gain_wg_unselect);
        txtGain.setTextColor(getResources().getColor(R.color.black));
    }

    private void setLossWeight() {
        linearLossWeight.setBackgroundResource(R.drawable.btn_bg_darkgreen);
        imgLoss.setImageResource(R.drawable.loss_wg_seelct);
        txtLoss.setTextColor(getResources().getColor(R.color.white));
        linearKeepWeight.setBackgroundResource(R.drawable.btn_bg_black_line);
        imgKeep.setImageResource(R.drawable.keep_wg_unselect);
        txtKeep.setTextColor(getResources().getColor(R.color.black));
        linearGainWeight.setBackgroundResource(R.drawable.btn_bg_black_line);
        imgGain.setImageResource(R.drawable.gain_wg_unselect);
        txtGain.setTextColor(getResources().getColor(R.color.black));

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a request still in flight when the screen is destroyed, so it does not
        // go on to write preferences or start the next activity.
        if (completeProgramCall != null) {
            completeProgramCall.cancel();
        }
        // Closing a dialog that is still showing avoids leaking its window when the activity that
        // owns it is destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
