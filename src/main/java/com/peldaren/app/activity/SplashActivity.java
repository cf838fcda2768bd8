/*
 * Shows the startup screen and decides where the app goes next. onCreate applies the device
 * language, reads an optional "status" extra from the launch intent and turns it into a page code,
 * then posts a routing runnable on the shared handler. After 3000 ms that runnable picks the next
 * activity from the stored user id and step code; only the final step passes the page code on to
 * MainActivity. onDestroy clears the handler, so the routing never runs once this activity is
 * gone.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.utils.PrefConnect;
import com.testfairy.TestFairy;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class SplashActivity extends AppCompatActivity {
    Context context;
    /**
     * Both are read from preferences. An empty user_id sends the user to the walkthrough, and
     * complete_program holds a step code that picks the next screen.
     */
    String user_id,complete_program;
    ApiService apiService;
    /**
     * Passed to MainActivity under the "page" key. It stays "0" unless the status extra matches
     * one of the listed cases.
     */
    String page ="0";
    /**
     * Created on the main thread, so the delayed routing runnable also runs on the main thread.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TestFairy.begin(this, "YOUR_TESTFAIRY_APP_TOKEN");
        String lang = Locale.getDefault().getLanguage();
        // Runs before the layout is inflated, so the inflated views pick up strings for the chosen
        // locale.
        callLocalization(lang);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);

        //get Intent data
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // String.valueOf turns a missing key into the text "null", which the first branch
            // treats as page "0".
            String status = String.valueOf(extras.get("status"));
            Log.e("FCM","Key: " + "status" + " Value: " + status);
            if(status.equals("null")){
                page="0";
                Log.e("FCM","if");
            }else {
                // A status such as "4-15" is split at the dash into the type "4" and the suffix
                // "15". The type selects the case, and only cases "4" and "5" keep the suffix.
                String[] parts = new String[2];
                if (status.contains("-")){
                    parts =status.split("-");
                    status  =parts[0];
                }
                // For example "1" gives "6", "3" gives "10", "4-15" gives "6-15" and "5-9" gives
                // "7-9". A type that is not listed, such as "8", leaves page at "0".
                switch (status){
                    case "0":
                        page ="0";
                        break;
                    case "1":
                        page ="6";
                        break;
                    case "2":
                        page ="7";
                        break;
                    case "3":
                        page ="10";
                        break;
                    case "4":
                        page ="6-"+parts[1];
                        break;
                    case "5":
                        page ="7-"+ parts[1];
                        break;
                    case "6":
                        page ="7";
                        break;
                    case "7":
                        page ="12";
                        break;
                }
                Log.e("FCM","else "+page);
            }
        }


        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        complete_program = PrefConnect.readString(context, PrefConnect.COMPLETE_PROGRAM, "");

        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        // Seconds since the epoch; used only in the log line below.
        String getCurrentTime =  Long.valueOf(System.currentTimeMillis() / 1000).toString();

        Log.e("time stamp",tz.getID() + " " + getCurrentTime);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!user_id.equals("")){
                    // Read again when the runnable runs, so a value written during the 3000 ms
                    // wait is the one used.
                    complete_program = PrefConnect.readString(SplashActivity.this, PrefConnect.COMPLETE_PROGRAM, "");
                    Log.e("COMPLETE PROGRAM",complete_program +" nan " +user_id);
                    // Codes "8", "9" and "10" all open the same screen. A non-empty user id with
                    // any other code, including empty, starts nothing and the splash stays open.
                    if (complete_program.equals("1")) {
                        setIntentMethod(MobileVerificationActivity.class);
                    } else if (complete_program.equals("2")) {
                        setIntentMethod(EmailVerificationActivity.class);
                    } else if (complete_program.equals("3")) {
                        setIntentMethod(PhotoAddressActivity.class);
                    } else if (complete_program.equals("4")) {
                        setIntentMethod(GenderDOBActivity.class);
                    } else if (complete_program.equals("5")) {
                        setIntentMethod(GoalActivity.class);
                    } else if (complete_program.equals("6")) {
                        setIntentMethod(PersonDetailsActivity.class);
                    } else if (complete_program.equals("7")) {
                        setIntentMethod(TypicalDayActivity.class);
                    } else if (complete_program.equals("8")) {
                        setIntentMethod(ActiveYouAreActivity.class);
                    } else if (complete_program.equals("9")) {
                        setIntentMethod(ActiveYouAreActivity.class);
                    } else if (complete_program.equals("10")) {
                        setIntentMethod(ActiveYouAreActivity.class);
                    } else if (complete_program.equals("11")) {
                        setIntentMethod(FirstVisitActivity.class);
                    }else if (complete_program.equals("12")) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("page",page);
                        // CLEAR_TASK together with NEW_TASK clears the current task, which removes
                        // the splash without a finish() call.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }else{
                    // No stored user id leads to the walkthrough, and the splash is finished so
                    // Back does not return to it.
                    Intent in = new Intent(SplashActivity.this, WalkthroughActivity.class);
                    startActivity(in);
                    finish();
                }

            }

        }, 3000);
    }

    /**
     * Back is swallowed, so the user cannot leave while the routing runnable is still pending.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Drops the pending routing runnable; without this it could start an activity after the
        // splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Starts cls and finishes the splash, so the new screen replaces it in the back stack.
     */
    private void setIntentMethod(Class cls){
        startActivity(new Intent(context,cls));
        finish();
    }
    /**
     * Maps the device language to a stored LANGUAGE_ID: "en" gives "1", "es" gives "2", and
     * anything else falls back to English with "1". For example, "fr" gives locale "en" and id
     * "1".
     */
    private void callLocalization(String languageToLoad) {
        Log.e("langucaode", languageToLoad);
        switch (languageToLoad) {
            case "en":
                languageToLoad = "en";
                PrefConnect.writeString(this, PrefConnect.LANGUAGE_ID,"1");
                break;
            case "es":
                languageToLoad = "es";
                PrefConnect.writeString(this, PrefConnect.LANGUAGE_ID,"2");
                break;
            default:
                languageToLoad = "en";
                PrefConnect.writeString(this, PrefConnect.LANGUAGE_ID,"1");
                break;
        }
        Log.e("langucaode", languageToLoad);
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        // A fresh Configuration carries only the locale; updateConfiguration applies it to this
        // activity's resources.
        Configuration config = new Configuration();
        config.locale = locale;
        this.getResources().updateConfiguration(config,
                this.getResources().getDisplayMetrics());
    }

}
