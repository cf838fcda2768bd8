/*
 * Lets a user pick a day and a one-hour slot with a trainer, shows that day's hourly statuses on a
 * clock pie, checks the slot with the server and then opens an address screen or a card screen.
 * onCreate reads the intent extras and the stored language and user id, builds date_str and loads
 * the day's schedule. Picking another calendar day reloads the schedule. The time-picker dialog
 * writes a plain "hh:00 am" form and a language-specific dotted form of the start and end times
 * into shared fields. On submit, validator checks those fields, they are converted to 24-hour
 * strings, and checkAvailability sends them, so the picker has to run before submit can pass.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.adapter.CustomNumericWheelAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.FitnessScheduleResponse;
import com.peldaren.app.apiModel.StatusMessageResp;
import com.peldaren.app.timePicker.AbstractWheelView;
import com.peldaren.app.timePicker.WheelVerticalView;
import com.peldaren.app.utils.AnimatedClockPie;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewExpertMeetingActivity extends AppCompatActivity {

    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.pie_chart)
    AnimatedClockPie pieChart;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.edt_start_time)
    EditText edtStartTime;
    @BindView(R.id.edt_end_time)
    EditText edtEndTime;
    @BindView(R.id.edit_note)
    EditText editNote;
    @BindView(R.id.linearStartTime)
    LinearLayout linearStartTime;
    @BindView(R.id.linearEndTime)
    LinearLayout linearEndTime;
    @BindView(R.id.clockBackgroundAM)
    ImageView clockBackgroundAM;

    /**
     * PickTime and PickTimeDot hold the last plain and dotted strings built by the picker.
     * start_time_24 and end_time_24 are filled only when the 12-hour strings are converted, on
     * submit or in setScheduleClass.
     */
    String PickTime = "0", PickTimeDot, start_time_24, end_time_24, language, user_id;
    Dialog dialog_timepicker;
    WheelVerticalView wheelViewTime;
    /**
     * date, month and year hold the selected day with a 1-based month, because Calendar and
     * CalendarView count months from 0.
     */
    int mHour, mMinute, date, month;
    int year, time;
    Calendar calendar;
    /**
     * start_time and end_time hold the plain form, such as "03:00 pm", and the *_dot fields hold
     * the dotted form. am_dot and pm_dot are the markers without a trailing period, used only for
     * end times that roll past 11 or 12. appt_id stays "0" unless the screen was opened for an
     * edit. class_cost comes from the schedule response.
     */
    String trainner_id = "", address = "", lat, lon, from, start_time = "", start_time_dot, end_time = "", end_time_dot,
            notes = "", date_str, type, appt_id = "0", am_pm = "", am_pm_dot = "", class_cost = "", payment_id = "",
            user_location_allowed, am_dot, pm_dot;
    AutocompleteSupportFragment autocompleteFragment;

    /**
     * Holds one status entry per hour slot from the schedule response. setPieChart reads it by
     * index.
     */
    List<FitnessScheduleResponse.Clock> clock_list;
    ProgressDialog progressDialog;
    Context context;
    ApiService apiService, apiServiceMercado;
    Locale spanish_locale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_meeting);
        ButterKnife.bind(this);
        context = this;

        apiService = RetrofitSingleton.createService(ApiService.class);
        // The language defaults to "1" when nothing is stored. Only "2" switches to the Spanish
        // locale and the spaced dotted markers.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");

        calendar = Calendar.getInstance();
        date = calendar.get(Calendar.DATE);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // Built without zero padding, so the 5th day of the 3rd month gives "<year>-3-5". It is
        // reformatted below once the locale is known.
        date_str = year + "-" + month + "-" + date;

        // Any language other than "1" or "2" leaves am_dot and pm_dot null.
        if (language.equals("1")) {
            am_dot = "a.m";
            pm_dot = "p.m";
        } else if (language.equals("2")) {
            am_dot = "a. m";
            pm_dot = "p. m";
        }

        if (getIntent() != null) {
            trainner_id = getIntent().getStringExtra("trainer_id");
            user_location_allowed = getIntent().getStringExtra("user_location_allowed");
            from = getIntent().getStringExtra("from");

            // appt_id is read only in edit mode. Otherwise "0" is passed on to the next screens.
            if (from.equals("edit")) {
                appt_id = getIntent().getStringExtra("appt_id");
            }
        }

        if (language.equals("2")) {
            spanish_locale = new Locale("es", "ES");
        } else
            spanish_locale = Locale.ENGLISH;

        // Must run after spanish_locale is chosen, because the conversion takes that locale as an
        // argument.
        date_str = GlobalMethods.DobConversion4(date_str, spanish_locale);

        // Rebuilds date_str the same way onCreate does, then reloads the schedule for the new day.
        // Start and end times already picked are kept.
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull
                                                    CalendarView calendarView, int year, int month, int dayOfMonth) {
                date = dayOfMonth;
                // Qualified with the activity because the listener's parameters shadow these
                // fields.
                AddNewExpertMeetingActivity.this.month = month + 1;
                AddNewExpertMeetingActivity.this.year = year;
                date_str = AddNewExpertMeetingActivity.this.year + "-" + AddNewExpertMeetingActivity.this.month + "-" + date;
                date_str = GlobalMethods.DobConversion4(date_str, spanish_locale);

                if (GlobalMethods.isNetworkAvailable(context)) {
                    setFitnessSchedule();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
            }
        });

        // The pie draws over the AM clock image, so it needs that view before any data is set.
        pieChart.setBackgroundView(clockBackgroundAM);

        // Loads today's schedule on first display.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setFitnessSchedule();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }

    @OnClick({R.id.btn_back_arrow, R.id.btn_submit, R.id.linearStartTime, R.id.linearEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;

            case R.id.btn_submit:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    // validator shows its own toast when it fails, so nothing else is shown here
                    // on that path.
                    if (validator()) {
                        Log.e("Start", start_time + " " + end_time);
                        // The plain "am/pm" form is converted first. If Time12TO124 returns null,
                        // the dotted form is tried, the same order validator uses when parsing.
                        start_time_24 = GlobalMethods.Time12TO124(start_time.trim());
                        Log.e("START 24", start_time_24 + " nan ");
                        if (start_time_24 == null) {
                            Log.e("START DOT", start_time_dot);
                            start_time_24 = GlobalMethods.Time12TO124(start_time_dot.trim());
                        }
                        end_time_24 = GlobalMethods.Time12TO124(end_time.trim());
                        Log.e("END 24", end_time_24 + " nan ");
                        if (end_time_24 == null) {
                            Log.e("END DOT", end_time_dot);
                            end_time_24 = GlobalMethods.Time12TO124(end_time_dot.trim());
                        }
                        Log.e("Start", start_time_24 + " " + end_time_24);
                        // Notes are taken at submit time so they are sent with the availability
                        // result to the next screen.
                        notes = editNote.getText().toString();
                        checkAvailability();
                    }
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;

            case R.id.linearStartTime:
                // "0" makes the picker set the start time and derive an end time one hour later.
                openDialogTimePicker("0");
                break;
        }
    }

    /**
     * Shows a transparent progress dialog and asks the server whether the slot is free, always
     * with type "2". On status "1" it opens the next step with the slot, notes, appointment id and
     * class cost as extras. The dialog is dismissed before the response is checked, so every
     * response path and the failure path close it.
     */
    private void checkAvailability() {
        progressDialog = ProgressDialog.show(context, "", "", true);
        // The transparent window and custom layout replace the stock progress look with
        // R.layout.dialog_progress.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        Log.e("ExpertCheckAvilReq", "language: " + language + "\nuser_id: " + user_id + "\ntrainner_id: " + trainner_id +
                "\ndate_str: " + date_str + "\nstart_time: " + start_time_24 + "\nend_time: " + end_time_24 + "\nType: " + 2);

        apiService.callCheckAvilability(language, trainner_id, date_str, start_time_24, end_time_24, "2")
                .enqueue(new Callback<StatusMessageResp>() {
                    @Override
                    public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                        Log.e("ExpertCheckAvilResp", new Gson().toJson(response.body()));


                        progressDialog.dismiss();
                        // A non-2xx response or a null body only dismisses the dialog and shows
                        // nothing.
                        if (response.isSuccessful()) {
                            StatusMessageResp response1 = response.body();

                            if (response1 != null) {
                                if (response1.getStatus().equals("1")) {
                                    GlobalMethods.Toast(context, response1.getMessage());

                                    // When user_location_allowed is "0", the flow goes through
                                    // AddressListActivity with from "expert" and type "5".
                                    // Otherwise it goes straight to CardDetailActivity with type
                                    // "7".
                                    if (user_location_allowed.equals("0")) {
                                        Intent intent = new Intent(context, AddressListActivity.class);
                                        intent.putExtra("from", "expert");
                                        intent.putExtra("type", "5");
                                        intent.putExtra("start_time_24", start_time_24);
                                        intent.putExtra("end_time_24", end_time_24);
                                        intent.putExtra("trainner_id", trainner_id);
                                        intent.putExtra("appt_id", appt_id);
                                        intent.putExtra("notes", notes);
                                        intent.putExtra("date_str", date_str);
                                        intent.putExtra("total_amount", class_cost);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, CardDetailActivity.class);
                                        intent.putExtra("type", "7");
                                        intent.putExtra("start_time_24", start_time_24);
                                        intent.putExtra("end_time_24", end_time_24);
                                        intent.putExtra("trainner_id", trainner_id);
                                        intent.putExtra("appt_id", appt_id);
                                        intent.putExtra("notes", notes);
                                        intent.putExtra("date_str", date_str);
                                        intent.putExtra("total_amount", class_cost);
                                        startActivity(intent);
                                    }
                                } else {
                                    GlobalMethods.Toast(context, response1.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusMessageResp> call, Throwable t) {
                        Log.e("CheckAvilabilityFail", String.valueOf(t.getMessage()));
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the same availability request as checkAvailability. On status "1" it only toasts and
     * leaves the progress dialog showing. It dismisses the dialog on any other status or on a
     * network failure.
     */
    private void checkAvailability1() {
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        Log.e("ExpertCheckAvilaReq", "language: " + language + "\nuser_id: " + user_id + "\ntrainner_id: " + trainner_id +
                "\ndate_str: " + date_str + "\nstart_time: " + start_time_24 + "\nend_time: " + end_time_24 + "\nType: " + 2);

        apiService.callCheckAvilability(language, trainner_id, date_str, start_time_24, end_time_24, "2")
                .enqueue(new Callback<StatusMessageResp>() {
                    @Override
                    public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                        Log.e("ExpertCheckAvilaResp", new Gson().toJson(response.body()));

                        if (response.isSuccessful()) {
                            StatusMessageResp response1 = response.body();

                            if (response1 != null) {
                                if (response1.getStatus().equals("1")) {
                                    GlobalMethods.Toast(context, response1.getMessage());
                                } else {
                                    progressDialog.dismiss();
                                    GlobalMethods.Toast(context, response1.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusMessageResp> call, Throwable t) {
                        Log.e("CheckAvilabilityFail", String.valueOf(t.getMessage()));
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Parses date_str plus the start time into a Date, trying the plain form and then the dotted
     * form. It then checks, in order, an empty start, an empty end and a start earlier than now.
     * It returns true only if all three pass, and each failed check shows its own toast.
     */
    private boolean validator() {
        boolean status = false;
        Date date_start = null;

        Log.e("START END", date_str + " " + start_time + " NAN " + start_time + " NAN " + start_time_dot);

        // The am/pm marker is matched in English, whatever the device locale. The plain form is
        // tried first and the dotted form second. The pattern expects date_str in year-month-day
        // order.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH);

        try {
            // start_time_dot stays null until the picker's OK button runs, so the fallback parse
            // can throw NullPointerException, which is caught here and leaves date_start null.
            date_start = format1.parse(date_str.trim() + " " + start_time.trim());
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage());
            try {
                date_start = format1.parse(date_str.trim() + " " + start_time_dot.trim());
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        Log.e("START", date_start + " " + null + " nan");


        // The empty checks come before the time comparison, so a user who never picked a time gets
        // the select-time message first.
        if (start_time.equals("")) {
            GlobalMethods.Toast(context, getString(R.string.select_start_time));
            status = false;
        } else if (end_time.equals("")) {
            GlobalMethods.Toast(context, getString(R.string.select_end_time));
            status = false;
        } else if (System.currentTimeMillis() > date_start.getTime()) {
            status = false;
            GlobalMethods.Toast(context, "Invalid start date&time");
            Log.e("i am in", "Trip current time compare");
        } else {
            status = true;
        }

        return status;
    }

    /**
     * Converts the picked times the same way submit does, without trimming, and posts the visit
     * with appt_id, user_id and payment_id. On status "1" it restarts MainActivity on page "7". It
     * dismisses progressDialog without showing one, so a dialog must already have been created by
     * an earlier call.
     */
    private void setScheduleClass() {
        notes = editNote.getText().toString();

        start_time_24 = GlobalMethods.Time12TO124(start_time);
        if (start_time_24 == null) {
            start_time_24 = GlobalMethods.Time12TO124(start_time_dot);
        }
        end_time_24 = GlobalMethods.Time12TO124(end_time);
        if (end_time_24 == null) {
            end_time_24 = GlobalMethods.Time12TO124(end_time_dot);
        }

        Log.e("ExpertScheduleClassReq", "language: " + language + "\nuser_id: " + user_id
                + "\ntrainner_id: " + trainner_id + "\ndate_str: " + date_str +
                "\nstart_time: " + start_time_24 + "\nend_time: " + end_time_24 + "\naddress: " + address
                + "\nlat: " + lat + "\napptId: " + appt_id + "\nnotes: " + notes + "\npayment_id: " + payment_id);

        apiService.callScheduleFirstVisitNewAPI(language, trainner_id, appt_id, user_id, date_str,
                start_time_24, end_time_24, notes, payment_id, "", "", "")
                .enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        Log.e("ExpertScheduleClassResp", new Gson().toJson(response.body()));

                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            CommonResponse response1 = response.body();

                            if (response1 != null) {
                                if (response1.getStatus().equals("1")) {
                                    GlobalMethods.Toast(context, response1.getMessage());
                                    Intent intent = new Intent(context, MainActivity.class);
                                    intent.putExtra("page", "7");
                                    // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                    // Back from MainActivity cannot return to this booking flow.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    GlobalMethods.Toast(context, response1.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        Log.e("FitnessScheduleRespFail", String.valueOf(t.getMessage()));
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Requests the trainer's schedule for the selected day and stores class_cost and clock_list
     * from the response. The pie is redrawn only when the list is non-empty, so an empty list
     * keeps the previous colours.
     */
    private void setFitnessSchedule() {
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        Log.e("ExpertScheduleReq", "language: " + language + "\nuser_id: " + user_id
                + "\ntrainner_id: " + trainner_id
                + "\nyear: " + year + "\nmonth: " + String.format("%02d", month) + "\ndate: " + date);

        // The month is zero-padded to two digits while the year and day are not, so the 3rd month
        // on the 5th day is sent as "03" and "5".
        apiService.callExpertScheduleAPI(language, trainner_id, String.format("%02d", month), year + "", date + "", user_id)
                .enqueue(new Callback<FitnessScheduleResponse>() {
                    @Override
                    public void onResponse(Call<FitnessScheduleResponse> call, Response<FitnessScheduleResponse> response) {
                        Log.e("ExpertScheduleResp", new Gson().toJson(response.body()));

                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            FitnessScheduleResponse response1 = response.body();

                            if (response1 != null) {
                                class_cost = response1.getClass_cost();
                                clock_list = new ArrayList<>();
                                clock_list = response1.getClock();
                                // Any exception here, such as a null clock list, is printed and
                                // swallowed, and the pie keeps its previous state.
                                try {
                                    if (clock_list.size() != 0) {
                                        setPieChart();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FitnessScheduleResponse> call, Throwable t) {
                        Log.e("ExpertScheduleRespFail", String.valueOf(t.getMessage()));
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Draws 24 equal slices, one per hour, each with weight 1. Entry i of clock_list colours slice
     * i: status "0" is white, "1" dark pink and "2" green, so the list is expected to hold at most
     * 24 entries.
     */
    private void setPieChart() {
        final int[] sliceValues = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
        // Slices with no entry, or with an unmatched status, keep the default int 0, which as an
        // ARGB colour is fully transparent.
        final int[] sliceColors = new int[24];

        for (int i = 0; i < clock_list.size(); i++) {
            if (clock_list.get(i).getStatus().equals("0")) {
                sliceColors[i] = ContextCompat.getColor(getBaseContext(), R.color.white);
            } else if (clock_list.get(i).getStatus().equals("1")) {
                sliceColors[i] = ContextCompat.getColor(getBaseContext(), R.color.darkpink);
            } else if (clock_list.get(i).getStatus().equals("2")) {
                sliceColors[i] = ContextCompat.getColor(getBaseContext(), R.color.green);
            }
        }

        pieChart.setData(sliceValues, sliceColors);
    }

    /**
     * A status of "0" sets the start time and an automatic end time, and "1" sets only the end
     * time. The dialog shows a cyclic 1 to 12 hour wheel and am/pm labels, preselected from the
     * current time in calendar.
     */
    private void openDialogTimePicker(final String status) {
        dialog_timepicker = new Dialog(context);
        dialog_timepicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_timepicker.setContentView(R.layout.dialog_time_picker);
        dialog_timepicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wheelViewTime = dialog_timepicker.findViewById(R.id.wheel_view_time);
        Button btnOk = dialog_timepicker.findViewById(R.id.btn_ok);
        Button btnClose = dialog_timepicker.findViewById(R.id.btn_close);
        Button btnCancel = dialog_timepicker.findViewById(R.id.btn_cancel);
        final TextView txt_am = dialog_timepicker.findViewById(R.id.txt_am);
        final TextView txt_pm = dialog_timepicker.findViewById(R.id.txt_pm);
        dialog_timepicker.show();
        // The wheel items are the values 1 to 12, formatted with two digits, so item index = hour
        // - 1.
        wheelViewTime.setViewAdapter(new CustomNumericWheelAdapter(context, 1, 12, "%02d"));

        Log.e("Current Minutes", mHour + " nan" + calendar.get(Calendar.HOUR_OF_DAY) + " " + calendar.get(Calendar.AM_PM));
        // calendar was captured in onCreate, so the preselection reflects the time the screen
        // opened, in the 0 to 23 hour range.
        time = calendar.get(Calendar.HOUR_OF_DAY);
        initWheelStyle(wheelViewTime, calendar.get(Calendar.HOUR_OF_DAY));

        // Both marker fields are set from the current half of the day, so pressing OK without
        // tapping am or pm still produces complete strings.
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            txt_am.setTextColor(getResources().getColor(R.color.colorAccent));
            am_pm = "am";

            if (language.equals("1")) {
                am_pm_dot = "a.m.";
            } else if (language.equals("2")) {
                am_pm_dot = "a. m.";
            }
        } else if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
            txt_pm.setTextColor(getResources().getColor(R.color.colorAccent));
            am_pm = "pm";

            if (language.equals("1")) {
                am_pm_dot = "p.m.";
            } else if (language.equals("2")) {
                am_pm_dot = "p. m.";
            }
        }

        // Each tap moves the highlight and updates the plain and dotted markers together, so the
        // two forms stay in step.
        txt_am.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_am.setTextColor(getResources().getColor(R.color.colorAccent));
                txt_pm.setTextColor(getResources().getColor(R.color.black));
                am_pm = "am";

                if (language.equals("1")) {
                    am_pm_dot = "a.m.";
                } else if (language.equals("2")) {
                    am_pm_dot = "a. m.";
                }
            }
        });
        txt_pm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_am.setTextColor(getResources().getColor(R.color.black));
                txt_pm.setTextColor(getResources().getColor(R.color.colorAccent));
                am_pm = "pm";

                if (language.equals("1")) {
                    am_pm_dot = "p.m.";
                } else if (language.equals("2")) {
                    am_pm_dot = "p. m.";
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_timepicker.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_timepicker.dismiss();
                // Turns the wheel index back into an hour from 1 to 12. For example, index 2 gives
                // 3.
                time = wheelViewTime.getCurrentItem() + 1;
                Log.e("SelectTime", time + " nAN");

                // With time 3 and "pm", this builds "03:00 pm".
                PickTime = String.format("%1$02d", time) + ":00 " + am_pm;
                if (status.equalsIgnoreCase("0")) {
                    edtStartTime.setText(PickTime);
                    start_time = PickTime;

                    // The end time is one hour later. Hours 1 to 10 keep the marker (10 am gives
                    // 11 am). 12 gives 1 with the same marker (12 pm gives 1 pm). 11 gives 12 with
                    // the opposite marker (11 am gives 12 pm).
                    if (time < 11) {
                        PickTime = String.format("%1$02d", time + 1) + ":00 " + am_pm;
                        edtEndTime.setText(PickTime);
                        end_time = PickTime;
                    } else if (time == 12) {
                        if (am_pm.equals("am")) {
                            PickTime = String.format("%1$02d", 1) + ":00 am";
                        } else if (am_pm.equals("pm")) {
                            PickTime = String.format("%1$02d", 1) + ":00 pm";
                        }
                        edtEndTime.setText(PickTime);
                        end_time = PickTime;
                    } else if (time == 11) {
                        if (am_pm.equals("am")) {
                            PickTime = String.format("%1$02d", 12) + ":00 pm";
                        } else if (am_pm.equals("pm")) {
                            PickTime = String.format("%1$02d", 12) + ":00 am";
                        }
                        edtEndTime.setText(PickTime);
                        end_time = PickTime;
                    }
                } else if (status.equalsIgnoreCase("1")) {
                    edtEndTime.setText(PickTime);
                    end_time = PickTime;
                }

                // The dotted form follows the same rules. Rolled-over ends use am_dot or pm_dot,
                // without the trailing period, while all other values use am_pm_dot.
                PickTimeDot = String.format("%1$02d", time) + ":00 " + am_pm_dot;
                if (status.equalsIgnoreCase("0")) {
                    // This overwrites the text set from the plain form just above, so the fields
                    // always show the dotted strings while both forms are kept in memory.
                    edtStartTime.setText(PickTimeDot);
                    start_time_dot = PickTimeDot;

                    if (time < 11) {
                        PickTimeDot = String.format("%1$02d", time + 1) + ":00 " + am_pm_dot;
                        edtEndTime.setText(PickTimeDot);
                        end_time_dot = PickTimeDot;
                    } else if (time == 12) {
                        // Both language variants of the marker are checked, so the rollover works
                        // for English and Spanish.
                        if (am_pm_dot.equals("a.m.") || am_pm_dot.equals("a. m.")) {
                            PickTimeDot = String.format("%1$02d", 1) + ":00 " + am_dot;
                        } else if (am_pm_dot.equals("p.m.") || am_pm_dot.equals("p. m.")) {
                            PickTimeDot = String.format("%1$02d", 1) + ":00 " + pm_dot;
                        }
                        edtEndTime.setText(PickTimeDot);
                        end_time_dot = PickTimeDot;
                    } else if (time == 11) {
                        if (am_pm_dot.equals("a.m.") || am_pm_dot.equals("a. m.")) {
                            PickTimeDot = String.format("%1$02d", 12) + ":00 " + pm_dot;
                        } else if (am_pm_dot.equals("p.m.") || am_pm_dot.equals("p. m.")) {
                            PickTimeDot = String.format("%1$02d", 12) + ":00 " + am_dot;
                        }
                        edtEndTime.setText(PickTimeDot);
                        end_time_dot = PickTimeDot;
                    }

                    Log.e("START DOR ", start_time_dot + " " + end_time_dot);
                } else if (status.equalsIgnoreCase("1")) {
                    edtEndTime.setText(PickTimeDot);
                    end_time_dot = PickTimeDot;
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_timepicker.dismiss();
            }
        });
    }

    /**
     * Makes the wheel cyclic with four visible items, sets the active and passive coefficients,
     * selects the given value and draws the selection divider in the accent colour.
     */
    private void initWheelStyle(AbstractWheelView wheelView, int currentItem) {
        wheelView.setCyclic(true);
        wheelView.setVisibleItems(4);
        wheelView.setActiveCoeff(0.8f);
        wheelView.setPassiveCoeff(0.6f);
        // Wheel items start at 1, so item index is value - 1
        wheelView.setCurrentItem(currentItem - 1);
        Drawable newDrawable = new ColorDrawable(getResources().getColor(R.color.colorAccent));
        wheelView.setSelectionDivider(newDrawable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
