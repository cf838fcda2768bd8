/*
 * Lets the user pick a day and a one-hour slot for a first visit with their assigned expert,
 * checks the slot with the server, then opens CardDetailActivity with the stored first-visit cost.
 * On creation it fetches the expert, saving the id and cost, and that response triggers loading
 * the expert's hourly schedule for the chosen day into a 24-slice clock pie; each calendar day
 * change reloads that schedule. The time dialog writes the start and end times in two forms, plain
 * "am"/"pm" and dotted "a. m."/"p. m.", and validation and submit try the plain form first. Submit
 * sends whatever expert_id holds, which stays the empty string until setMyExpert's response
 * arrives.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.CustomNumericWheelAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.FitnessScheduleResponse;
import com.peldaren.app.apiModel.MyExpertResponse;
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

public class ScheduleFirstVisitActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.txt_starttime)
    TextView txtStarttime;
    @BindView(R.id.img_starttime)
    ImageView imgStarttime;
    @BindView(R.id.pie_chart)
    AnimatedClockPie pieChart;
    @BindView(R.id.txt_endtime)
    TextView txtEndtime;
    @BindView(R.id.edit_notes)
    EditText editNotes;
    @BindView(R.id.txt_submit)
    Button txtSubmit;
    @BindView(R.id.clockBackgroundAM)
    ImageView clockBackgroundAM;
    ApiService apiService;

    /**
     * language is read with default "1"; the value "2" selects the Spanish locale for date
     * conversion.
     */
    String language, user_id;
    Context context;
    /**
     * expert_id is filled by setMyExpert and is sent by both the schedule and the availability
     * requests.
     */
    String address = "", expert_id = "";
    /**
     * start_time and end_time hold the plain 12-hour form such as "09:00 am"; an empty value means
     * the picker was never confirmed, which validator rejects.
     */
    String start_time = "", end_time = "", notes = "";
    Calendar calendar;
    WheelVerticalView wheelViewTime;
    Dialog dialog_timepicker, firstvisit;
    /**
     * After the dialog's OK, time is the wheel hour in 1 to 12; month is 1-based and date is the
     * day of month.
     */
    int time, month, date, year;
    String PickTime = "0", lat, lon;
    ProgressDialog progressDialog;
    /**
     * One status per hour from the schedule response; entry i colors pie slice i.
     */
    List<FitnessScheduleResponse.Clock> clock_list;
    int mHour, mMinute;
    AutocompleteSupportFragment autocompleteFragment;
    /**
     * am_pm and am_pm_dot track the half currently chosen in the time dialog, in the plain and
     * dotted forms.
     */
    String am_pm = "", am_pm_dot = "", start_end_status = "";
    ApiService apiServiceMercado;
    /**
     * The *_dot fields mirror start_time and end_time in the dotted form; the *_24 fields hold
     * their conversions made at submit.
     */
    String date_str, start_time_dot, end_time_dot, start_time_24, end_time_24, PickTimeDot;
    int hour, minute;
    Locale spanish_locale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_visit);
        ButterKnife.bind(this);
        context = this;
        calendar = Calendar.getInstance();
        apiService = RetrofitSingleton.createService(ApiService.class);
        // Both values come from shared preferences stored elsewhere; user_id defaults to empty.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        Calendar calendar_today = Calendar.getInstance();
        date = calendar_today.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is 0-based, so 1 is added to get the 1 to 12 month used in date_str and
        // in the schedule request.
        month = calendar_today.get(Calendar.MONTH) + 1;
        year = calendar_today.get(Calendar.YEAR);
        // The string is built without zero padding, so month 3 and day 5 give the parts "3" and
        // "5"; it is converted with the locale at the end of onCreate.
        date_str = year + "-" + month + "-" + date;
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                date = dayOfMonth;
                // The callback parameters shadow the fields, so the fields are reached through the
                // outer instance.
                ScheduleFirstVisitActivity.this.month = month + 1;
                ScheduleFirstVisitActivity.this.year = year;
                date_str = ScheduleFirstVisitActivity.this.year + "-" + ScheduleFirstVisitActivity.this.month + "-" + date;
                // Each day change rebuilds date_str and converts it again, so date_str always
                // tracks the last day picked.
                date_str = GlobalMethods.DobConversion4(date_str, spanish_locale);
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setExpertSchedule();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
            }
        });
        // setMyExpert chains into setExpertSchedule, so the first pie drawing waits for the expert
        // id.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setMyExpert();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }

        // The locale is set after the listener is registered but before any user tap can fire it,
        // and before the initial date_str is converted below.
        if (language.equals("2")) {
            spanish_locale = new Locale("es", "ES");
        } else {
            spanish_locale = Locale.ENGLISH;
        }
        date_str = GlobalMethods.DobConversion4(date_str, spanish_locale);
        // The clock pie is given the background image view here, once, for its drawing.
        pieChart.setBackgroundView(clockBackgroundAM);

    }


    @OnClick({R.id.btn_back_arrow, R.id.img_back, R.id.img_starttime, R.id.txt_starttime, R.id.txt_submit, R.id.txt_endtime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
            // Both the icon and the text open the picker in start mode "0", which also fills the
            // end one hour later.
            case R.id.img_starttime:
                openDialogTimePicker("0");
                break;
            case R.id.txt_starttime:
                openDialogTimePicker("0");
                break;
            case R.id.txt_submit:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    if (validator()) {
                        // If converting the plain form gives null, the dotted form is converted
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
                        // Notes are read at submit, not while typing, so the last text in the
                        // field is what is forwarded.
                        notes = editNotes.getText().toString();
                        checkAvailability();

                    }
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
        }
    }

    private void checkAvailability() {
        // A blocking progress dialog with a custom layout; both callbacks dismiss it.
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("CheckAvilabilityReq", "language: " + language + "\n" + "user_id: " + user_id + "\n" +
                "trainner_id: " + expert_id + "\n" + "date_str: " + date_str + "\n" + "start_time: " +
                start_time_24 + "\n" + "end_time: " + end_time_24 + "\n" + "Type: 1");
        // The request carries language, expert_id, the converted date_str, the plain 12-hour start
        // and end strings and the literal "2".
        apiService.callCheckAvilability(language, expert_id, date_str, start_time, end_time, "2").
                enqueue(new Callback<StatusMessageResp>() {
                    @Override
                    public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                        Log.e("CheckAvilabilityResp", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            StatusMessageResp statusMessageResp = response.body();
                            if (statusMessageResp != null) {
                                // Status "1" accepts the slot. The next screen gets type "4", the
                                // notes, the slot and the cost that setMyExpert saved under
                                // FIRST_VISIT_COST. Any other status only shows the server
                                // message. A non-successful response or an empty body shows
                                // nothing beyond closing the progress dialog.
                                if (statusMessageResp.getStatus().equals("1")) {
                                    GlobalMethods.Toast(context, statusMessageResp.getMessage());
                                    Intent intent = new Intent(context, CardDetailActivity.class);
                                    intent.putExtra("type", "4");
                                    intent.putExtra("notes", notes);
                                    intent.putExtra("expert_id", expert_id);
                                    intent.putExtra("date_str", date_str);
                                    intent.putExtra("end_time", end_time);
                                    intent.putExtra("start_time", start_time);
                                    intent.putExtra("total_amount", PrefConnect.readString(context, PrefConnect.FIRST_VISIT_COST, ""));
                                    startActivity(intent);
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
     * Returns true only when both times are set and the start lies in the future. The start is
     * parsed as the picked day plus the start time, e.g. "09:00 am" on today's date is rejected
     * once the clock has passed nine in the morning.
     */
    private boolean validator() {
        Date start_date = null;
        Log.e("START END", date_str + " " + start_time + " NAN " + start_time + " NAN " + start_time_dot);
        // The AM/PM marker is parsed with English symbols, so the plain "am"/"pm" text parses on
        // any device. If it still does not parse, the dotted "a. m."/"p. m." form is tried next.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH);
        try {
            // A ParseException falls through to the dotted form. A NullPointerException, such as
            // from an unset *_dot field, is caught and leaves start_date as it was.
            start_date = sdf.parse(date_str.trim() + " " + start_time.trim());
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage());
            try {
                start_date = sdf.parse(date_str.trim() + " " + start_time_dot.trim());
            } catch (ParseException eee) {
                eee.printStackTrace();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        } catch (NullPointerException ee) {
            ee.printStackTrace();
        }
        Date end_date = null;
        Log.e("START", start_date + " " + end_date + " nan");

        // The empty-time checks run before the date comparison, so a never-picked start is
        // reported by message rather than compared.
        if (start_time.equals("")) {
            GlobalMethods.Toast(context, getString(R.string.select_start_time));
            return false;
        } else if (end_time.equals("")) {
            GlobalMethods.Toast(context, getString(R.string.select_end_time));
            return false;
        } else if (System.currentTimeMillis() > start_date.getTime()) {
            GlobalMethods.Toast(context, "Invalid start date&time");
            Log.e("i am in", "Trip current time compare");
            return false;
        }
        return true;
    }

    /**
     * On success it stores the expert id and saves the first-visit cost to preferences, then loads
     * the schedule; a failure is only logged.
     */
    private void setMyExpert() {
        Log.e("MyExpertReq", "language: " + language + "\n" + "user_id: " + user_id);
        apiService.callMyExpertAPI(language, user_id).enqueue(new Callback<MyExpertResponse>() {
            @Override
            public void onResponse(Call<MyExpertResponse> call, Response<MyExpertResponse> response) {
                Log.e("MyExpertResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    MyExpertResponse myExpertResponse = response.body();
                    if (myExpertResponse != null) {
                        expert_id = myExpertResponse.getData().getId();
                        PrefConnect.writeString(context, PrefConnect.FIRST_VISIT_COST, myExpertResponse.getData().getCost());
                        setExpertSchedule();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyExpertResponse> call, Throwable t) {
                Log.e("FitnessScheduleRespFail", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The month is sent zero-padded, e.g. 3 becomes "03", while year and day are sent unpadded;
     * the response replaces clock_list and redraws the pie.
     */
    private void setExpertSchedule() {
        Log.e("FitnessScheduleReq", "language: " + language + "\n" + "expert_id: " + expert_id + "\n" +
                "year: " + year + "\n" + "month: " + String.format("%02d", month) + "\n" + "date: " + date);
        apiService.callExpertScheduleAPI(language, expert_id, "" + String.format("%02d", month) + "", year + "", "" + date + "").
                enqueue(new Callback<FitnessScheduleResponse>() {
                    @Override
                    public void onResponse(Call<FitnessScheduleResponse> call, Response<FitnessScheduleResponse> response) {
                        Log.e("FitnessScheduleResp", new Gson().toJson(response.body()));
                        if (response.isSuccessful()) {
                            FitnessScheduleResponse fitnessScheduleResponse = response.body();
                            if (fitnessScheduleResponse != null) {
                                clock_list = new ArrayList<>();
                                clock_list = fitnessScheduleResponse.getClock();
                                setPieChart();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FitnessScheduleResponse> call, Throwable t) {
                        Log.e("FitnessScheduleRespFail", String.valueOf(t.getMessage()));
                    }
                });
    }

    private void setPieChart() {
        // Twenty-four equal weights give one equal slice per hour of the day.
        int[] values = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
        int[] colors = new int[24];
        // Status "0" paints a slice white and "1" paints it dark pink. A slice with any other
        // status, or with no entry, keeps the int 0, which Android reads as fully transparent.
        for (int i = 0; i < clock_list.size(); i++) {
            if (clock_list.get(i).getStatus().equals("0")) {
                colors[i] = ContextCompat.getColor(getBaseContext(), R.color.white);
            } else if (clock_list.get(i).getStatus().equals("1")) {
                colors[i] = ContextCompat.getColor(getBaseContext(), R.color.darkpink);
            }
        }
        pieChart.setData(values, colors);
    }


    private void openDialogTimePicker(String type) {
        // A new dialog is built on every open, so listeners and wheel state never carry over from
        // an earlier one.
        dialog_timepicker = new Dialog(context);
        dialog_timepicker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_timepicker.setContentView(R.layout.dialog_time_picker);
        dialog_timepicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wheelViewTime = dialog_timepicker.findViewById(R.id.wheel_view_time);
        Button btn_close = dialog_timepicker.findViewById(R.id.btn_close);
        TextView txt_am = dialog_timepicker.findViewById(R.id.txt_am);
        TextView txt_pm = dialog_timepicker.findViewById(R.id.txt_pm);
        Button btn_cancel = dialog_timepicker.findViewById(R.id.btn_cancel);
        Button btn_ok = dialog_timepicker.findViewById(R.id.btn_ok);
        dialog_timepicker.show();
        // The wheel lists 1 to 12 as two-digit labels, so item index i shows hour i+1; OK adds 1
        // back for the same reason.
        wheelViewTime.setViewAdapter(new CustomNumericWheelAdapter(context, 1, 12, "%02d"));
        time = calendar.get(Calendar.HOUR_OF_DAY);
        // The 24-hour hour from the calendar is passed, and the wheel is positioned at that value
        // minus one.
        initWheelStyle(wheelViewTime, calendar.get(Calendar.HOUR_OF_DAY));

        // get the current time
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            txt_am.setTextColor(getResources().getColor(R.color.colorAccent));
            am_pm = "am";
            am_pm_dot = "a. m.";
        } else if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
            txt_pm.setTextColor(getResources().getColor(R.color.colorAccent));
            am_pm = "pm";
            am_pm_dot = "p. m.";
        }
        // Tapping a half highlights it, greys the other and updates both the plain and the dotted
        // marker together.
        txt_am.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_am.setTextColor(getResources().getColor(R.color.colorAccent));
                txt_pm.setTextColor(getResources().getColor(R.color.black));
                am_pm = "am";
                am_pm_dot = "a. m.";
            }
        });
        txt_pm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_am.setTextColor(getResources().getColor(R.color.black));
                txt_pm.setTextColor(getResources().getColor(R.color.colorAccent));
                am_pm = "pm";
                am_pm_dot = "p. m.";
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_timepicker.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_timepicker.dismiss();
                time = wheelViewTime.getCurrentItem() + 1;
                Log.e("SelectTime", time + " nAN");
                // With the wheel on index 8, time is 9 and the plain string is "09:00 am" or
                // "09:00 pm".
                PickTime = String.format("%1$02d", time) + ":00 " + am_pm;
                if (type.equalsIgnoreCase("0")) {
                    txtStarttime.setText(PickTime);
                    start_time = PickTime;
                    // The end is the start plus one hour. Hours 1 to 10 stay in the same half,
                    // e.g. "09:00 am" to "10:00 am". Hour 11 becomes 12 of the other half. Hour 12
                    // becomes 01 of the same half, e.g. "12:00 am" gives "01:00 am".
                    if (time < 11) {
                        PickTime = String.format("%1$02d", (time + 1)) + ":00 " + am_pm;
                        txtEndtime.setText(PickTime);
                        end_time = PickTime;
                    } else if (time == 12) {
                        if (am_pm.equals("am")) {
                            PickTime = String.format("%1$02d", 1) + ":00 " + "am";
                        } else if (am_pm.equals("pm")) {
                            PickTime = String.format("%1$02d", 1) + ":00 " + "pm";
                        }
                        txtEndtime.setText(PickTime);
                        end_time = PickTime;
                    } else if (time == 11) {
                        if (am_pm.equals("am")) {
                            PickTime = String.format("%1$02d", 12) + ":00 " + "pm";
                        } else if (am_pm.equals("pm")) {
                            PickTime = String.format("%1$02d", 12) + ":00 " + "am";
                        }
                        txtEndtime.setText(PickTime);
                        end_time = PickTime;
                    }
                } else if (type.equalsIgnoreCase("1")) {
                    txtEndtime.setText(PickTime);
                    end_time = PickTime;
                }
                // The same steps are repeated with the dotted marker, filling start_time_dot and
                // end_time_dot for the fallback parses. Because these run last, the two text views
                // end up showing the dotted form.
                PickTimeDot = String.format("%1$02d", time) + ":00 " + am_pm_dot;
                if (type.equalsIgnoreCase("0")) {
                    txtStarttime.setText(PickTimeDot);
                    start_time_dot = PickTimeDot;
                    if (time < 11) {
                        PickTimeDot = String.format("%1$02d", (time + 1)) + ":00 " + am_pm_dot;
                        txtEndtime.setText(PickTimeDot);
                        end_time_dot = PickTimeDot;
                    } else if (time == 12) {
                        if (am_pm_dot.equals("a. m.")) {
                            PickTimeDot = String.format("%1$02d", 1) + ":00 " + "a. m.";
                        } else if (am_pm_dot.equals("p. m.")) {
                            PickTimeDot = String.format("%1$02d", 1) + ":00 " + "p. m.";
                        }
                        txtEndtime.setText(PickTimeDot);
                        end_time_dot = PickTimeDot;
                    } else if (time == 11) {
                        if (am_pm_dot.equals("a. m.")) {
                            PickTimeDot = String.format("%1$02d", 12) + ":00 " + "p. m.";
                        } else if (am_pm_dot.equals("p. m.")) {
                            PickTimeDot = String.format("%1$02d", 12) + ":00 " + "a. m.";
                        }
                        txtEndtime.setText(PickTimeDot);
                        end_time_dot = PickTimeDot;
                    }
                } else if (type.equalsIgnoreCase("1")) {
                    txtEndtime.setText(PickTimeDot);
                    end_time_dot = PickTimeDot;
                }
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_timepicker.dismiss();
            }
        });
    }

    /**
     * The wheel is cyclic, so scrolling past 12 wraps to 01, and it shows four items at a time;
     * the two coefficients set how the selected and the other items are drawn.
     */
    private void initWheelStyle(AbstractWheelView wheelView, int setCurrentItem) {
        wheelView.setCyclic(true);
        wheelView.setVisibleItems(4);
        wheelView.setActiveCoeff(0.8f);
        wheelView.setPassiveCoeff(0.6f);
        wheelView.setCurrentItem(setCurrentItem - 1);
        wheelView.setSelectionDivider(new ColorDrawable(getResources().getColor(R.color.colorAccent)));
    }
}
