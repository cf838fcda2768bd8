/*
 * Collects gender and date of birth as a signup step and sends them to the complete-program API,
 * along with profile and location values read from preferences. onCreate loads the stored values
 * and restores earlier choices when the program type is "2". It then calls init to attach a mask
 * watcher to the date field. The gender images set the gender code, and the next button runs
 * validator, checks the network, then calls callCompleteProgramAPi. On a status of "1", the
 * response values are written back to preferences and GoalActivity is started.
 */
package com.peldaren.app.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenderDOBActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and passed to the preference, toast and dialog helpers.
     */
    Context context;

    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.img_male)
    ImageView imgMale;
    @BindView(R.id.img_female)
    ImageView imgFemale;
    @BindView(R.id.img_dob)
    ImageView imgDob;
    @BindView(R.id.linear_dob)
    LinearLayout linearDob;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.relative_next)
    RelativeLayout relativeGo;
    @BindView(R.id.edt_dob)
    EditText edtDob;

    private int mYear, mMonth, mDay;
    /**
     * gender holds "0" until an image is tapped, then "1" for the male image or "2" for the female
     * image, and validator rejects "0". dob is overwritten from the field text in validator before
     * each submit.
     */
    String dob, gender = "0", language, pickdate, location = "", program_type, latitude, longitude, profile, user_id;

    DatePickerDialog datePickerDialog;

    /**
     * Last text written by the date watcher. Comparing the incoming text against it stops the
     * watcher from reacting to its own setText call.
     */
    String current = "";
    /**
     * Mask whose characters fill the positions not yet typed, so the field shows text such as
     * "12/MM/AAAA". validator rejects any text that still contains D, M or A.
     */
    String ddmmyyyy = "DDMMAAAA";
    /**
     * Reused by the watcher to find the number of days in the typed month and year.
     */
    Calendar cal = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender_dob);
        ButterKnife.bind(this);
        cal = Calendar.getInstance();
        context = this;
        // Upper bound for the typed year in the date watcher.
        currentyear = Calendar.getInstance().get(Calendar.YEAR);
        apiService = RetrofitSingleton.createService(ApiService.class);
        // These preference reads default to empty strings, except the language, which defaults to
        // "1".
        program_type = PrefConnect.readString(context, PrefConnect.PROGRAM_TYPE, "");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        location = PrefConnect.readString(context, PrefConnect.SIGNUP_ADDRESS, "");
        latitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LATTITUDE, "");
        longitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LONTITUDE, "");
        profile = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");

        // For program type "2", the gender and date saved earlier are restored and the matching
        // image is selected. A saved gender other than "1" or "2" still goes into gender but
        // leaves both images as laid out.
        if (program_type.equals("2")) {
            gender = PrefConnect.readString(context, PrefConnect.SIGNUP_GENDER, "");
            dob = PrefConnect.readString(context, PrefConnect.SIGNUP_DOB, "");
            Log.e("GenderDOBActivity", "program_type: " + program_type + "\ngender: " + gender + "\ndob: " + dob);

            if (gender.equals("1")) {
                imgMale.setImageResource(R.drawable.male_select);
                imgFemale.setImageResource(R.drawable.female_unselect);
            } else if (gender.equals("2")) {
                imgMale.setImageResource(R.drawable.male_unselect);
                imgFemale.setImageResource(R.drawable.female_select);
            }

            // This text is set before init attaches the watcher, so it is not passed through the
            // mask and current stays empty.
            edtDob.setText(dob);

        }
        init();
    }

    @OnClick({R.id.btn_back_arrow, R.id.img_male, R.id.img_female, R.id.img_dob, R.id.linear_dob, R.id.relative_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.img_male:
                // Tapping an image records its code and swaps both images, so only one shows as
                // selected.
                gender = "1";
                imgMale.setImageResource(R.drawable.male_select);
                imgFemale.setImageResource(R.drawable.female_unselect);
                break;
            case R.id.img_female:
                gender = "2";
                imgMale.setImageResource(R.drawable.male_unselect);
                imgFemale.setImageResource(R.drawable.female_select);
                break;
            case R.id.relative_next:
                // The request is sent only when validator passes and a network is available.
                // Without a network, a toast is shown instead.
                if (validator()) {
                    if (GlobalMethods.isNetworkAvailable(context)) {
                        Log.e("GenderDOBActivity", "program_type: " + program_type + "\ngender: " + gender + "\ndob: " + dob);
                        callCompleteProgramAPi();
                    } else {
                        GlobalMethods.Toast(context, getResources().getString(R.string.internet));
                    }
                }
                break;
        }
    }

    /**
     * Shows a progress dialog and posts gender, date of birth, profile and location values. The
     * goal, height, weight and other body fields go as empty strings, and the last argument is the
     * fixed value "5". Both callbacks dismiss the dialog before anything else runs.
     */
    private void callCompleteProgramAPi() {

        Log.e("GenderDOBActivity", "" +
                "\nLanguage: " + language +
                "\nUserid: " + user_id +
                "\nprofile: " + profile +
                "\nAddress: " + location +
                "\nlattitude: " + latitude +
                "\nlontitude: " + longitude +
                "\ngender: " + gender +
                "\ndob: " + dob +
                "\ngoal: " +
                "\nheight: " +
                "\nweight: " +
                "\ngoal_weight: " +
                "\nactive: " +
                "\ntypical_day: " +
                "\nbreakfast: " +
                "\ntype :" + program_type +
                "\nheight_type :" +
                "\nweight_type :" +
                "\ngoal_weight_type :");

        // The third argument makes the dialog indeterminate. The transparent background and custom
        // layout replace its default look.
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        // dob is passed through GlobalMethods.DobConversion rather than sent in the dd/mm/yyyy
        // form held by the field.
        apiService.callCompleteprogramAPI(
                language, user_id, profile, location,
                latitude, longitude, gender, GlobalMethods.DobConversion(dob),
                "", "", "", "",
                "", "", "", program_type,
                "", "", "", "5").enqueue(new Callback<CompleteProgramResponce>() {
            @Override
            public void onResponse(Call<CompleteProgramResponce> call, Response<CompleteProgramResponce> response) {
                Log.e("CompleteProgramResp", "" + new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // An unsuccessful HTTP response or a null body only closes the dialog, and no
                // message is shown.
                if (response.isSuccessful()) {
                    CompleteProgramResponce responce = response.body();
                    if (responce != null) {
                        // On status "1", the server's address, coordinates, profile, gender and
                        // date of birth replace the stored signup values. COMPLETE_PROGRAM is then
                        // set to "5" and the next screen opens. Any other status shows the
                        // server's message.
                        if (responce.getStatus().equals("1")) {
                            PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "5");
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_ADDRESS, responce.getData().getAddress());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_LATTITUDE, responce.getData().getLat());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_LONTITUDE, responce.getData().getLon());
                            PrefConnect.writeString(context, PrefConnect.USERIMAGE, responce.getData().getProfile());
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_GENDER, responce.getData().getGender());
                            // Concatenating with an empty string stores a null date as the text
                            // "null".
                            PrefConnect.writeString(context, PrefConnect.SIGNUP_DOB, responce.getData().getDob() + "");
                            Intent intent = new Intent(GenderDOBActivity.this, GoalActivity.class);
                            startActivity(intent);
                        } else {
                            GlobalMethods.Toast(context, responce.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteProgramResponce> call, Throwable t) {
                progressDialog.dismiss();
                // A transport failure shows the same internet message used when no network is
                // found.
                Log.e("CompleteProgramRespFail", String.valueOf(t.getMessage()));
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }

    /**
     * Reads the field text into dob, then checks in order that a gender was chosen, that the text
     * is not empty, and that no mask letter D, M or A remains. No mask letter means all eight
     * digits were typed. The first failed check shows its toast and returns false.
     */
    public boolean validator() {

        dob = edtDob.getText().toString();
        Log.e("DOB LENGTH", dob.length() + " nan");
        if (gender.equals("0")) {
            GlobalMethods.Toast(context, getString(R.string.select_gender));
            return false;
        } else if (dob.equals("")) {
            GlobalMethods.Toast(context, getString(R.string.enter_dob));
            return false;
        } else if (dob.contains("A") || dob.contains("M") || dob.contains("D")){
            GlobalMethods.Toast(context, getString(R.string.enter_dob));
            return false;
        }else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Attaches the watcher that keeps the date field in dd/mm/yyyy form while digits are typed. It
     * fills untyped positions from the mask and corrects the date once all eight digits are
     * present.
     */
    private void init() {

        edtDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The comparison with current keeps the setText call below from triggering endless
                // reformatting.
                if (!s.toString().equals(current)) {
                    // Strips everything but digits, so "12/MM/AAAA" gives "12". The previous text
                    // is stripped the same way for comparison.
                    String clean = s.toString().replaceAll("[^\\d.]|\\.", "");
                    String cleanC = current.replaceAll("[^\\d.]|\\.", "");
                    int cl = clean.length();
                    // The cursor goes after the typed digits plus one place for each slash passed,
                    // since slashes follow the second and fourth digits. One digit gives 1, two
                    // give 3, four give 6 and eight give 10.
                    int sel = cl;
                    for (int i = 2; i <= cl && i < 6; i += 2) {

                        sel++;
                    }

                    // Unchanged digits mean a slash or mask letter was deleted, so the cursor
                    // steps back one place. Deleting the slash in "12/MM/AAAA" leaves "12MM/AAAA",
                    // reformats to "12/MM/AAAA" and puts the cursor at 2.
                    if (clean.equals(cleanC))
                        sel--;

                    // Fewer than eight digits are padded with the rest of the mask, so "1" becomes
                    // "1DMMAAAA" and then "1D/MM/AAAA".
                    if (clean.length() < 8) {
                        clean = clean + ddmmyyyy.substring(clean.length());
                    } else {
                        //This part makes sure that when we finish entering numbers
                        //the date is correct, fixing it otherwise
                        int day = Integer.parseInt(clean.substring(0, 2));
                        // The month is clamped to 1 through 12, and the year to 1900 through
                        // currentyear.
                        int mon = Integer.parseInt(clean.substring(2, 4));
                        int year = Integer.parseInt(clean.substring(4, 8));

                        if (mon < 1) {
                            mon = 1;
                        } else if (mon > 12) {
                            mon = 12;
                        }
                        // The day is set to 1 before the month so a calendar day such as 31 cannot
                        // roll February into March. The year is set before the month length is
                        // read, so leap years count.
                        cal.set(Calendar.DATE, 1);
                        cal.set(Calendar.MONTH, mon - 1);

                        if (year < 1900) {
                            year = 1900;
                        } else if (year > currentyear) {
                            year = currentyear;
                        }
                        cal.set(Calendar.YEAR, year);


                        // The day is clamped to the month's length and to at least 1. For example,
                        // 31/02/1999 becomes 28/02/1999, and 00/05/2000 becomes 01/05/2000.
                        day = (day > cal.getActualMaximum(Calendar.DATE)) ? cal.getActualMaximum(Calendar.DATE) : day;
                        day = (day < 1) ? 1 : day;

                        // After clamping the year has four digits, so %02d keeps all of them and
                        // clean stays eight characters.
                        clean = String.format("%02d%02d%02d", day, mon, year);
                    }

                    // Inserts slashes after the second and fourth characters, giving ten
                    // characters in every case.
                    clean = String.format("%s/%s/%s", clean.substring(0, 2), clean.substring(2, 4), clean.substring(4, 8));

                    // sel is kept between 0 and the text length before the cursor is placed.
                    sel = sel < 0 ? 0 : sel;
                    current = clean;
                    edtDob.setText(current);
                    edtDob.setSelection(sel < current.length() ? sel : current.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Set in onCreate from the device clock.
     */
    int currentyear;
    /**
     * Shared between callCompleteProgramAPi and its callbacks, which dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Created in onCreate, so it exists before the next button can send a request.
     */
    ApiService apiService;
}
