/*
 * Screen for choosing a day and an hour range for a session with a trainer, showing that day's
 * schedule as a 24-slice colored clock, checking the slot with the server and then passing the
 * booking details to AddressListActivity. onCreate reads preferences and intent extras and loads
 * today's schedule, and each calendar change reloads it through setFitnessSchedule, which fills
 * clock_list and repaints the pie. The time picker writes each chosen time twice into shared
 * fields, once as a plain am/pm form and once as a localized dotted form. Submit runs validator,
 * converts both times and calls checkAvailability, which opens the next screen only when the
 * server answers status "1".
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.peldaren.app.R;
import com.peldaren.app.adapter.CustomNumericWheelAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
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

public class AddNewMeetingActivity extends AppCompatActivity {

    @BindView(R.id.calendar_view)
    CalendarView calendarView;

    Calendar calendar;
    /**
     * The selected day. month is stored 1-based (Calendar.MONTH plus one), so it can go to the
     * schedule request as is.
     */
    int date, month, year;
    /**
     * Built as year-month-day with no zero padding, then rewritten by GlobalMethods.DobConversion4
     * with spanish_locale. The rewritten value is what validator parses and what the availability
     * request and the next screen receive.
     */
    String date_str;
    @BindView(R.id.pie_chart)
    AnimatedClockPie pieChart;

    @BindView(R.id.clockBackgroundAM)
    ImageView clockBackgroundAM;


    @BindView(R.id.edt_start_time)
    EditText edtStartTime;

    @BindView(R.id.edt_end_time)
    EditText edtEndTime;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;

    @BindView(R.id.linearStartTime)
    LinearLayout linearStartTime;

    @BindView(R.id.linearEndTime)
    LinearLayout linearEndTime;

    WheelVerticalView wheelViewTime;
    Dialog dialog_timepicker;
    /**
     * time holds the hour last read from the wheel after OK, in the range 1 to 12.
     */
    int mHour, mMinute, time;
    String PickTime = "0";
    String PickTimeDot;
    String type;
    String trainner_id = "";
    String address = "";
    String plan_buyed;
    /**
     * start_time and end_time hold the plain form, such as "09:00 pm". They stay empty until a
     * time is picked, and validator rejects empty values.
     */
    String start_time = "";
    String notes = "";
    String end_time = "";
    Context context;
    ProgressDialog progressDialog;
    @BindView(R.id.edit_note)
    EditText editNote;
    List<FitnessScheduleResponse.Clock> clock_list;
    /**
     * appt_id stays "0" unless the screen was opened with from set to "edit".
     */
    String from, appt_id = "0";
    ApiService apiService;
    /**
     * am_pm is "am" or "pm". am_pm_dot is the localized form with a trailing dot, chosen by
     * language.
     */
    String am_pm = "";
    String am_pm_dot = "";
    /**
     * These forms have no trailing dot. They are used only when the start is 11 or 12 and the
     * default end crosses into the other half of the day.
     */
    String am_dot, pm_dot;
    /**
     * start_time_dot and end_time_dot are the dotted counterparts of start_time and end_time. They
     * are used when the plain form cannot be parsed or converted.
     */
    String fitness_buy_or_not, start_time_dot, end_time_dot;
    AutocompleteSupportFragment autocompleteFragment;
    String lat, lon;
    /**
     * Taken from the schedule response and forwarded to the next screen as total_amount.
     */
    String class_cost = "";
    String language;
    String user_id;
    Locale spanish_locale;
    /**
     * The converted start and end times computed on submit, which are sent in the availability
     * request and passed on.
     */
    String start_time_24, end_time_24, payment_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_meeting);
        ButterKnife.bind(this);
        context = AddNewMeetingActivity.this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        // language defaults to "1". Only "1" and "2" set the dotted am/pm strings, and "2" also
        // selects the Spanish locale.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        calendar = Calendar.getInstance();
        date = calendar.get(Calendar.DATE);
        month = (calendar.get(Calendar.MONTH) + 1);
        year = calendar.get(Calendar.YEAR);
        //not formatted
        date_str = year + "-" + month + "-" + date;
        if (getIntent() != null) {
            plan_buyed = getIntent().getStringExtra("plan_buyed");
        }
        // For any language other than "1" or "2", am_dot and pm_dot stay null.
        if (language.equals("1")) {
            am_dot = "a.m";
            pm_dot = "p.m";
        } else if (language.equals("2")) {
            am_dot = "a. m";
            pm_dot = "p. m";
        }

        if (getIntent() != null) {
            trainner_id = getIntent().getStringExtra("trainer_id");
            from = getIntent().getStringExtra("from");
            if (from.equals("edit")) {
                appt_id = getIntent().getStringExtra("appt_id");
            }
        }
        // type is "1" when the stored fitness plan id has its default "0", and "2" otherwise.
        if (fitness_buy_or_not.equals("0")) {
            type = "1";
        } else {
            type = "2";
        }

        if (language.equals("2")) {
            spanish_locale = new Locale("es", "ES");
        } else {
            spanish_locale = Locale.ENGLISH;
        }
        date_str = GlobalMethods.DobConversion4(date_str, spanish_locale);
        // Picking a day updates the shared date fields, rebuilds date_str the same way as at
        // startup, and reloads that day's schedule when a network is available.
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int selectedYear, int selectedMonth, int selectedDay) {
                date = selectedDay;
                month = selectedMonth + 1;
                year = selectedYear;
                date_str = year + "-" + month + "-" + date;
                date_str = GlobalMethods.DobConversion4(date_str, spanish_locale);
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setFitnessSchedule();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
            }
        });

        // The pie is given the clock background view before any data arrives, so the first
        // setPieChart call can draw onto it.
        pieChart.setBackgroundView(clockBackgroundAM);
        // Loads today's schedule on open. Without a network, only a toast is shown and the pie
        // stays empty.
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
                    if (validator()) {
                        Log.e("Start", start_time + " " + end_time);
                        // Each time is first converted from its plain form. If
                        // GlobalMethods.Time12TO124 returns null, the dotted form is tried
                        // instead.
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
                        // The note is read at submit time, so any edits made after picking times
                        // are included.
                        notes = editNote.getText().toString();
                        checkAvailability();


                    }
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.linearStartTime:
                openDialogTimePicker("0");
                break;
            case R.id.linearEndTime:
                openDialogTimePicker("1");
                break;
        }
    }

    /**
     * Shows a transparent progress dialog, asks the server whether the trainer is free for
     * date_str between start_time_24 and end_time_24 (always with type "1"), and on status "1"
     * starts AddressListActivity with every booking field as an extra.
     */
    private void checkAvailability() {
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("CheckAvilabilityReq", "language: " + language + "\nuser_id: " + user_id + "\ntrainner_id: " + trainner_id + "\ndate_str: " + date_str + "\nstart_time: " + start_time_24 + "\nend_time: " + end_time_24 + "\nType: 1");

        apiService.callCheckAvilability(language, trainner_id, date_str, start_time_24, end_time_24, "1").enqueue(new Callback<StatusMessageResp>() {
            @Override
            public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                Log.e("CheckAvilabilityResp", new Gson().toJson(response.body()));
                // The dialog is dismissed before isSuccessful is checked, so it closes for every
                // HTTP response, including error codes and empty bodies.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    StatusMessageResp statusMessageResp = response.body();
                    if (statusMessageResp != null) {
                        if (statusMessageResp.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, statusMessageResp.getMessage());
                            // The next screen receives the whole booking state, including appt_id
                            // ("0" unless editing) and class_cost from the last schedule load.
                            Intent addressList = new Intent(context, AddressListActivity.class);
                            addressList.putExtra("from", "fitness");
                            addressList.putExtra("type", "5");
                            addressList.putExtra("start_time_24", start_time_24);
                            addressList.putExtra("end_time_24", end_time_24);
                            addressList.putExtra("trainner_id", trainner_id);
                            addressList.putExtra("appt_id", appt_id);
                            addressList.putExtra("notes", notes);
                            addressList.putExtra("date_str", date_str);
                            addressList.putExtra("total_amount", class_cost);
                            addressList.putExtra("plan_buyed", plan_buyed);
                            startActivity(addressList);
                        } else {
                            GlobalMethods.Toast(context, statusMessageResp.getMessage());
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
     * Sends the same request as checkAvailability but starts no screen. On status "1" it only
     * shows the message and leaves the progress dialog open. The dialog closes only on another
     * status or on failure.
     */
    private void checkAvailability1() {
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("CheckAvilabilityReq", "language: " + language + "\nuser_id: " + user_id + "\ntrainner_id: " + trainner_id + "\ndate_str: " + date_str + "\nstart_time: " + start_time_24 + "\nend_time: " + end_time_24 + "\nType: 1");

        apiService.callCheckAvilability(language, trainner_id, date_str, start_time_24, end_time_24, "1").enqueue(new Callback<StatusMessageResp>() {
            @Override
            public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                Log.e("CheckAvilabilityResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    StatusMessageResp statusMessageResp = response.body();
                    if (statusMessageResp != null) {
                        if (statusMessageResp.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, statusMessageResp.getMessage());
                        } else {
                            progressDialog.dismiss();
                            GlobalMethods.Toast(context, statusMessageResp.getMessage());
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
     * Returns true only when both times are set and the start, parsed together with date_str, is
     * later than the current time. An empty start is reported before an empty end.
     */
    private boolean validator() {

        Date startDate = null, endDate = null;
        Log.e("START END", date_str + " " + start_time + " NAN " + start_time + " NAN " + start_time_dot);

        // Uses Locale.ENGLISH, so the plain "am"/"pm" form is parsed first. The parse succeeds
        // only if date_str, as rewritten by DobConversion4, matches yyyy-MM-dd.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH);
        try {
            startDate = sdf.parse(date_str.trim() + " " + start_time.trim());
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage());
            // fall back to the localized a.m./p.m. form
            try {
                startDate = sdf.parse(date_str.trim() + " " + start_time_dot.trim());
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Log.e("START", startDate + " " + endDate + " nan");
        // The empty checks come before the time comparison, so a missing start or end is reported
        // with its own message.
        if (start_time.equals("")) {
            GlobalMethods.Toast(context, getString(R.string.select_start_time));
            return false;
        } else if (end_time.equals("")) {
            GlobalMethods.Toast(context, getString(R.string.select_end_time));
            return false;
        } else if (System.currentTimeMillis() > startDate.getTime()) {
            GlobalMethods.Toast(context, "Invalid start date&time");
            Log.e("i am in", "Trip current time compare");
            return false;
        } else {
            return true;
        }

    }

    /**
     * Fetches the trainer's schedule for the selected day together with user_id, stores
     * class_cost, replaces clock_list and redraws the pie when the list has any entries.
     */
    private void setFitnessSchedule() {
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("FitnessScheduleReq", "language: " + language + "\nuser_id: " + user_id + "\ntrainner_id: " + trainner_id + "\nyear: " + year + "\nmonth: " + String.format("%02d", month) + "\ndate: " + date);

        // Only the month is zero-padded, for example 3 becomes "03". Year and day are sent
        // unpadded.
        apiService.callFitnessScheduleAPI(language, trainner_id, String.format("%02d", month), year + "", date + "", user_id).enqueue(new Callback<FitnessScheduleResponse>() {
            @Override
            public void onResponse(Call<FitnessScheduleResponse> call, Response<FitnessScheduleResponse> response) {
                Log.e("FitnessScheduleResp", new Gson().toJson(response.body()));
                // class_cost is read whenever a body exists, before the isSuccessful check.
                if (response.body() != null) {
                    class_cost = response.body().getClass_cost();
                }
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    FitnessScheduleResponse fitnessScheduleResponse = response.body();
                    if (fitnessScheduleResponse != null) {
                        clock_list = new ArrayList<>();
                        clock_list = fitnessScheduleResponse.getClock();
                        // An empty clock list leaves the pie as it was last drawn.
                        if (clock_list.size() != 0) {
                            setPieChart();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<FitnessScheduleResponse> call, Throwable t) {
                Log.e("FitnessScheduleRespFail", String.valueOf(t.getMessage()));
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Draws 24 equal slices. Slice i takes its color from the status of clock_list entry i: "0"
     * white, "1" darkpink, "2" green.
     */
    private void setPieChart() {
        final int[] ITEM_RATIOS = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
        // The ints start at 0, so slices with no entry, or with any other status, get color value
        // 0, which is fully transparent ARGB.
        final int[] ITEM_COLORS = new int[24];
        for (int i = 0; i < clock_list.size(); i++) {
            if (clock_list.get(i).getStatus().equals("0")) {
                ITEM_COLORS[i] = ContextCompat.getColor(getBaseContext(), R.color.white);
            } else if (clock_list.get(i).getStatus().equals("1")) {
                ITEM_COLORS[i] = ContextCompat.getColor(getBaseContext(), R.color.darkpink);
            } else if (clock_list.get(i).getStatus().equals("2")) {
                ITEM_COLORS[i] = ContextCompat.getColor(getBaseContext(), R.color.green);
            }
        }
        pieChart.setData(ITEM_RATIOS, ITEM_COLORS);
    }

    /**
     * Builds and shows the hour picker. status "0" edits the start time and also fills a default
     * end one hour later, while "1" edits only the end time.
     */
    private void openDialogTimePicker(final String status) {
        dialog_timepicker = new Dialog(context);
        dialog_timepicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_timepicker.setContentView(R.layout.dialog_time_picker);
        dialog_timepicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wheelViewTime = dialog_timepicker.findViewById(R.id.wheel_view_time);
        Button btnClose = dialog_timepicker.findViewById(R.id.btn_close);
        final TextView txt_am = dialog_timepicker.findViewById(R.id.txt_am);
        final TextView txt_pm = dialog_timepicker.findViewById(R.id.txt_pm);
        Button btnCancel = dialog_timepicker.findViewById(R.id.btn_cancel);
        Button btnOk = dialog_timepicker.findViewById(R.id.btn_ok);
        dialog_timepicker.show();
        // The wheel shows 01 to 12, so item index 0 is hour 1, and the chosen hour is always the
        // index plus one.
        wheelViewTime.setViewAdapter(new CustomNumericWheelAdapter(context, 1, 12,
                "%02d"));

        Log.e("Current Minutes", mHour + " nan" + String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)) + " " + calendar.get(Calendar.AM_PM));
        // The initial hour and am/pm come from the calendar created in onCreate, not from the
        // current time or a previous pick.
        time = calendar.get(Calendar.HOUR_OF_DAY);
        initWheelStyle(wheelViewTime, calendar.get(Calendar.HOUR_OF_DAY));
        // AM_PM 0 highlights "am" and 1 highlights "pm", and both am_pm and its localized dotted
        // form are set to match.
        if (calendar.get(Calendar.AM_PM) == 0) {
            txt_am.setTextColor(getResources().getColor(R.color.colorAccent));
            am_pm = "am";
            if (language.equals("1")) {
                am_pm_dot = "a.m.";
            } else if (language.equals("2")) {
                am_pm_dot = "a. m.";
            }
        } else if (calendar.get(Calendar.AM_PM) == 1) {
            txt_pm.setTextColor(getResources().getColor(R.color.colorAccent));
            am_pm = "pm";
            if (language.equals("1")) {
                am_pm_dot = "p.m.";
            } else if (language.equals("2")) {
                am_pm_dot = "p. m.";
            }
        }
        // The am and pm labels act as a toggle. Each one highlights itself, resets the other to
        // black and updates am_pm and am_pm_dot.
        txt_am.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
                // Example: wheel index 8 gives time 9. With "pm", PickTime is "09:00 pm".
                time = wheelViewTime.getCurrentItem() + 1;
                Log.e("SelectTime", time + " nAN");
                PickTime = String.format("%1$02d", time) + ":00" + " " + am_pm;
                if (status.equalsIgnoreCase("0")) {
                    edtStartTime.setText(PickTime);
                    start_time = PickTime;

                    // For hours 1 to 10 the default end is one hour later in the same half of the
                    // day. For example, a start of "09:00 pm" gives an end of "10:00 pm".
                    if (time < 11) {
                        PickTime = String.format("%1$02d", time + 1) + ":00" + " " + am_pm;
                        edtEndTime.setText(PickTime);
                        end_time = PickTime;
                    } else if (time == 12) {
                        if (am_pm.equals("am")) {
                            PickTime = String.format("%1$02d", 1) + ":00" + " " + "am";
                        } else if (am_pm.equals("pm")) {
                            PickTime = String.format("%1$02d", 1) + ":00" + " " + "pm";
                        }
                        edtEndTime.setText(PickTime);
                        end_time = PickTime;
                    } else if (time == 11) {
                        if (am_pm.equals("am")) {
                            PickTime = String.format("%1$02d", 12) + ":00" + " " + "pm";
                        } else if (am_pm.equals("pm")) {
                            PickTime = String.format("%1$02d", 12) + ":00" + " " + "am";
                        }
                        edtEndTime.setText(PickTime);
                        end_time = PickTime;
                    }
                } else if (status.equalsIgnoreCase("1")) {
                    edtEndTime.setText(PickTime);
                    end_time = PickTime;
                }
                // The dotted pass runs after the plain one and overwrites the visible text. The
                // fields therefore show the localized form, such as "09:00 p.m.", while start_time
                // and end_time keep the plain form.
                PickTimeDot = String.format("%1$02d", time) + ":00" + " " + am_pm_dot;
                if (status.equalsIgnoreCase("0")) {
                    edtStartTime.setText(PickTimeDot);
                    start_time_dot = PickTimeDot;

                    if (time < 11) {
                        PickTimeDot = String.format("%1$02d", time + 1) + ":00" + " " + am_pm_dot;
                        edtEndTime.setText(PickTimeDot);
                        end_time_dot = PickTimeDot;
                    } else if (time == 12) {
                        // The dotted end for a start of 11 or 12 uses am_dot or pm_dot, which have
                        // no trailing dot, rather than am_pm_dot.
                        if (am_pm_dot.equals("a.m.") || am_pm_dot.equals("a. m.")) {
                            PickTimeDot = String.format("%1$02d", 1) + ":00" + " " + am_dot;
                        } else if (am_pm_dot.equals("p.m.") || am_pm_dot.equals("p. m.")) {
                            PickTimeDot = String.format("%1$02d", 1) + ":00" + " " + pm_dot;
                        }
                        edtEndTime.setText(PickTimeDot);
                        end_time_dot = PickTimeDot;
                    } else if (time == 11) {
                        if (am_pm_dot.equals("a.m.") || am_pm_dot.equals("a. m.")) {
                            PickTimeDot = String.format("%1$02d", 12) + ":00" + " " + pm_dot;
                        } else if (am_pm_dot.equals("p.m.") || am_pm_dot.equals("p. m.")) {
                            PickTimeDot = String.format("%1$02d", 12) + ":00" + " " + am_dot;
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
            public void onClick(View view) {
                dialog_timepicker.dismiss();
            }
        });

    }

    /**
     * Styles the wheel as a cyclic list with four visible items and an accent divider, and selects
     * current_selected on the 1-based hour scale.
     */
    private void initWheelStyle(AbstractWheelView wheelTime, int current_selected) {
        wheelTime.setCyclic(true);
        wheelTime.setVisibleItems(4);
        wheelTime.setActiveCoeff(0.8f);
        wheelTime.setPassiveCoeff(0.6f);
        // Converts the hour to an index. For example, hour 9 selects index 8, which the adapter
        // shows as 09.
        wheelTime.setCurrentItem(current_selected - 1);
        wheelTime.setSelectionDivider(new ColorDrawable(getResources().getColor(R.color.colorAccent)));
    }

    /**
     * Calls finish after the default back handling so the activity is closed whichever path
     * triggered it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
