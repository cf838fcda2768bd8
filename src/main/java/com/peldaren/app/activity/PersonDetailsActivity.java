/*
 * Collects three numeric entries with a unit code for each, sends them with sign-up values read
 * from preferences to the complete-program endpoint, and on success opens TypicalDayActivity.
 * onCreate reads the stored values and, only when PROGRAM_TYPE is "2", restores saved unit codes,
 * button highlights and rounded numbers. Every click goes through onViewClicked: unit buttons set
 * a shared unit field and swap two backgrounds, and the next area runs validator, checks the
 * network, then calls callCompleteProgramAPi. validator has to run before the request because it
 * copies the edit text into the height, weight and goal_weight fields that the request sends. A
 * status "1" reply is written back to preferences.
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
import android.widget.EditText;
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

public class PersonDetailsActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and passed to every preference read and write, toast and
     * progress dialog below.
     */
    Context context;

    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.edt_height)
    EditText edtHeight;
    @BindView(R.id.edt_weight)
    EditText edtWeight;
    @BindView(R.id.edt_tall)
    EditText edtTall;

    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.relative_next)
    RelativeLayout relativeNext;
    @BindView(R.id.btn_one_cm)
    Button btnOneCm;
    @BindView(R.id.btn_one_ft)
    Button btnOneFt;
    @BindView(R.id.btn_two_kg)
    Button btnTwoKg;
    @BindView(R.id.btn_two_lb)
    Button btnTwoLb;
    @BindView(R.id.btn_three_kg)
    Button btnThreeKg;
    @BindView(R.id.btn_three_lb)
    Button btnThreeLb;

    /**
     * Created anew on each submit in callCompleteProgramAPi and dismissed in both onResponse and
     * onFailure.
     */
    ProgressDialog progressDialog;
    ApiService apiService;
    /**
     * Read once in onCreate and sent unchanged in the request; a missing key yields "", except
     * language, which falls back to "1".
     */
    String user_id, language, location, latitude, longitude, profile, gender, dob, goal, program_type;


    /**
     * Each unit code is "1" or "2", set by its pair of buttons; all start at "1" unless the
     * program type "2" branch in onCreate reads stored codes.
     */
    String height_unit = "1", weight_unit = "1", goal_weight_unit = "1";
    /**
     * Null until the restore branch in onCreate or validator sets them; validator always
     * overwrites them with the raw edit text before a request.
     */
    String height, weight, goal_weight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_details);
        // Binding must follow setContentView so the views exist; until then every @BindView field
        // is null, and the restore branch below uses them.
        ButterKnife.bind(this);

        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        location = PrefConnect.readString(context, PrefConnect.SIGNUP_ADDRESS, "");
        latitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LATTITUDE, "");
        longitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LONTITUDE, "");
        profile = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");
        gender = PrefConnect.readString(context, PrefConnect.SIGNUP_GENDER, "");
        dob = PrefConnect.readString(context, PrefConnect.SIGNUP_DOB, "");
        goal = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL, "");
        program_type = PrefConnect.readString(context, PrefConnect.PROGRAM_TYPE, "");


        // Any program type other than "2" keeps the default unit codes and leaves the three edit
        // fields untouched.
        if (program_type.equals("2")) {
            // These reads default to "", and an empty code fails each equals("1") check below, so
            // the second button of that pair gets the pink highlight.
            weight_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_WEIGHT_TYPE, "");
            height_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_HEIGHT_TYPE, "");
            goal_weight_unit = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL_WEIGHT_TYPE, "");

            // Pink marks the selected unit and dark green the other, the same pairing that
            // onViewClicked applies when a unit button is tapped.
            if (height_unit.equals("1")) {
                btnOneCm.setBackgroundResource(R.drawable.btn_background_pink);
                btnOneFt.setBackgroundResource(R.drawable.btn_background_darkgreen);
            } else {
                btnOneCm.setBackgroundResource(R.drawable.btn_background_darkgreen);
                btnOneFt.setBackgroundResource(R.drawable.btn_background_pink);

            }

            if (weight_unit.equals("1")) {
                btnTwoKg.setBackgroundResource(R.drawable.btn_background_pink);
                btnTwoLb.setBackgroundResource(R.drawable.btn_background_darkgreen);
            } else {
                btnTwoKg.setBackgroundResource(R.drawable.btn_background_darkgreen);
                btnTwoLb.setBackgroundResource(R.drawable.btn_background_pink);
            }

            if (goal_weight_unit.equals("1")) {
                btnThreeKg.setBackgroundResource(R.drawable.btn_background_pink);
                btnThreeLb.setBackgroundResource(R.drawable.btn_background_darkgreen);
            } else {
                btnThreeKg.setBackgroundResource(R.drawable.btn_background_darkgreen);
                btnThreeLb.setBackgroundResource(R.drawable.btn_background_pink);
            }

            height = PrefConnect.readString(context, PrefConnect.SIGNUP_HEIGHT, "");
            weight = PrefConnect.readString(context, PrefConnect.SIGNUP_WEIGHT, "");
            goal_weight = PrefConnect.readString(context, PrefConnect.SIGNUP_GOAL_WEIGHT, "");
            Log.e("PersonDetailsActivity", "program_type: " + program_type +
                    "\ngender: " + gender +
                    "\ndob: " + dob +
                    "\ngoal: " + goal +
                    "\nweight_unit: " + weight_unit +
                    "\nheight_unit: " + height_unit +
                    "\ngoal_weight_unit: " + goal_weight_unit +
                    "\nweight: " + weight +
                    "\nheight: " + height +
                    "\ngoal_weight: " + goal_weight);


            // Only height is tested for empty before all three are parsed; each value is rounded
            // to a whole number for display, e.g. "172.6" parses to 172.6, rounds to 173 and is
            // shown as "173".
            if (!height.equals("")) {
                edtHeight.setText("" + Math.round(Double.parseDouble(height)));
                edtWeight.setText("" + Math.round(Double.parseDouble(weight)));
                edtTall.setText("" + Math.round(Double.parseDouble(goal_weight)));

            }

        }
    }


    @OnClick({R.id.btn_back_arrow, R.id.btn_one_cm, R.id.btn_one_ft, R.id.btn_two_kg, R.id.btn_two_lb, R.id.btn_three_kg, R.id.btn_three_lb, R.id.relative_next})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view; the ids listed in @OnClick are the only views
        // routed here.
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.btn_one_cm:
                // Each unit case sets one unit field and both highlights of its pair together, so
                // the code sent matches the highlighted button.
                height_unit = "1";
                btnOneCm.setBackgroundResource(R.drawable.btn_background_pink);
                btnOneFt.setBackgroundResource(R.drawable.btn_background_darkgreen);
                break;
            case R.id.btn_one_ft:
                height_unit = "2";
                btnOneCm.setBackgroundResource(R.drawable.btn_background_darkgreen);
                btnOneFt.setBackgroundResource(R.drawable.btn_background_pink);
                break;
            case R.id.btn_two_kg:
                weight_unit = "1";
                btnTwoKg.setBackgroundResource(R.drawable.btn_background_pink);
                btnTwoLb.setBackgroundResource(R.drawable.btn_background_darkgreen);
                break;
            case R.id.btn_two_lb:
                weight_unit = "2";
                btnTwoKg.setBackgroundResource(R.drawable.btn_background_darkgreen);
                btnTwoLb.setBackgroundResource(R.drawable.btn_background_pink);
                break;
            case R.id.btn_three_kg:
                goal_weight_unit = "1";
                btnThreeKg.setBackgroundResource(R.drawable.btn_background_pink);
                btnThreeLb.setBackgroundResource(R.drawable.btn_background_darkgreen);
                break;
            case R.id.btn_three_lb:
                goal_weight_unit = "2";
                btnThreeKg.setBackgroundResource(R.drawable.btn_background_darkgreen);
                btnThreeLb.setBackgroundResource(R.drawable.btn_background_pink);
                break;
            case R.id.relative_next:
                // validator fills height, weight and goal_weight and shows its own toast when it
                // returns false, so nothing else happens on invalid input.
                if (validator()) {
                    // Offline, no request is made; only the internet message is shown.
                    if (GlobalMethods.isNetworkAvailable(context)) {

                        Log.e("PersonDetailsActivity", "program_type: " + program_type +
                                "\ngender: " + gender +
                                "\ndob: " + dob +
                                "\ngoal: " + goal +
                                "\nweight_unit: " + weight_unit +
                                "\nheight_unit: " + height_unit +
                                "\ngoal_weight_unit: " + goal_weight_unit +
                                "\nweight: " + weight +
                                "\nheight: " + height +
                                "\ngoal_weight: " + goal_weight);

                        callCompleteProgramAPi();
                    } else {
                        GlobalMethods.Toast(context, getResources().getString(R.string.internet));
                    }
                }
                break;
        }
    }


    private void callCompleteProgramAPi() {
        // These three values are always sent as empty strings from this screen.
        String active = "", typical_day = "", breakfast = "";
        Log.e("PersonDetailsActivity",
                "\nLanguage: " + language +
                        "\nUserid: " + user_id +
                        "\nprofile: " + profile +
                        "\nAddress: " + location +
                        "\nlattitude: " + latitude +
                        "\nlontitude: " + longitude +
                        "\ngender: " + gender +
                        "\ndob: " + dob +
                        "\ngoal: " + goal +
                        "\nheight: " + height +
                        "\nweight: " + weight +
                        "\ngoal_weight: " + goal_weight +
                        "\nactive: " + active +
                        "\ntypical_day: " + typical_day +
                        "\nbreakfast: " + breakfast +
                        "\ntype :" + program_type +
                        "\nheight_type :" + height_unit +
                        "\nweight_type :" + weight_unit +
                        "\ngoal_weight_type :" + goal_weight_unit
        );

        // Indeterminate dialog; the transparent window background lets the dialog_progress layout
        // show without the default dialog frame.
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        // Arguments are positional and must follow the parameter order of callCompleteprogramAPI;
        // the final "7" is the same value stored in COMPLETE_PROGRAM on success.
        apiService.callCompleteprogramAPI(language, user_id, profile, location, latitude,
                longitude, gender, dob, goal, height, weight, goal_weight, active, typical_day, breakfast,
                program_type, height_unit, weight_unit, goal_weight_unit, "7").enqueue(new Callback<CompleteProgramResponce>() {
            @Override
            public void onResponse(Call<CompleteProgramResponce> call, Response<CompleteProgramResponce> response) {
                // response.body() is null for a non-2xx response, and Gson serializes null as the
                // text "null".
                Log.e("CompleteProgramResp", new Gson().toJson(response.body()));
                // Dismissed before any check so the dialog closes on every response, whatever its
                // status.
                progressDialog.dismiss();
                // A non-2xx response or a null body ends here with no toast and no navigation.
                if (response.isSuccessful()) {
                    CompleteProgramResponce responce = response.body();
                    if (responce != null) {
                        // Status "1" means success; the server's values replace the stored sign-up
                        // values, so a later visit with program type "2" restores these in
                        // onCreate.
                        if (responce.getStatus().equals("1")) {
                            PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "7");
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_ADDRESS, responce.getData().getAddress());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_LATTITUDE, responce.getData().getLat());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_LONTITUDE, responce.getData().getLon());

                            PrefConnect.writeString(context, PrefConnect.USERIMAGE, responce.getData().getProfile());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GENDER, responce.getData().getGender());
                            // Concatenating with "" turns whatever getDob returns into a String,
                            // and a null becomes "null".
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_DOB, "" + responce.getData().getDob());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GOAL, responce.getData().getGoal());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_HEIGHT, responce.getData().getHeight());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_WEIGHT, responce.getData().getWeight());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GOAL_WEIGHT, responce.getData().getGoalWeight());

                            PrefConnect.writeString(context, PrefConnect.SIGNUP_HEIGHT_TYPE, responce.getData().getHeight_type());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_WEIGHT_TYPE, responce.getData().getWeight_type());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GOAL_WEIGHT_TYPE, responce.getData().getGoal_weight_type());

                            // This activity is not finished, so going back from TypicalDayActivity
                            // returns here.
                            Intent intent = new Intent(PersonDetailsActivity.this, TypicalDayActivity.class);
                            startActivity(intent);
                        } else {
                            // Any other status shows the server's message.
                            GlobalMethods.Toast(context, responce.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteProgramResponce> call, Throwable t) {
                // Network or conversion failures close the dialog and show the same internet
                // message as the offline case.
                progressDialog.dismiss();
                Log.e("CompleteProgramRespFail", String.valueOf(t.getMessage()));
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }


    /**
     * Copies the raw text of the three fields into height, weight and goal_weight, then checks
     * them in that order; the first blank one shows its toast and returns false. Trimming is used
     * only for the test, so " 70 " passes and is stored with its spaces. No numeric check is made,
     * and true is returned only when all three are non-blank.
     */
    public boolean validator() {
        height = edtHeight.getText().toString();
        weight = edtWeight.getText().toString();
        goal_weight = edtTall.getText().toString();

        if (height.trim().equals("")) {
            GlobalMethods.Toast(context, getString(R.string.enter_height));
            return false;
        } else if (weight.trim().equals("")) {
            GlobalMethods.Toast(context, getString(R.string.enter_weight));
            return false;
        } else if (goal_weight.trim().equals("")) {
            GlobalMethods.Toast(context, getString(R.string.enter_goal_weight));
            return false;
        }
        return true;
    }

    /**
     * Reached both from the system back key and from the back arrow case in onViewClicked; either
     * way this activity is closed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
