/*
 * Keeps the app's small per-user values, such as ids, sign-up answers, verification codes and
 * coordinates, as strings in one private SharedPreferences file, addressed by the key constants
 * below. Reads hand back the caller's default when a key is absent. Writes and clearing go through
 * apply, so the in-memory copy changes at once while the disk write happens in the background.
 */
package com.peldaren.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefConnect {

    /**
     * Every helper opens this one file name, so all keys share a single namespace; values written
     * under a different name would not be read here.
     */
    private static final String PREF_NAME = "peldaren_prefs";

    /**
     * The string values are what gets persisted, so changing one loses whatever devices already
     * stored under it; the odd spellings must stay as they are for the same reason.
     */
    public static final String COMPLETE_PROGRAM = "complete_program";
    public static final String COUPON_ID = "coupon_id";
    public static final String COUPON_TYPE = "coupon_type";
    public static final String COUPON_VALUE = "coupon_value";
    public static final String CURRENT_LAT = "current_lat";
    public static final String CURRENT_LONG = "current_long";
    public static final String DATE_ADDED = "date_added";
    public static final String DIET_PLAN_ID = "diet_plan_id";
    public static final String EMAIL_VERIFIY_OTP = "email_verifiy_otp";
    public static final String EMAIL_VERIFY = "email_verify";
    public static final String EXPERT_ID = "expert_id";
    public static final String FIRSTNAME = "firstname";
    public static final String FIRST_VISIT_COST = "first_visit_cost";
    public static final String FITNESS_PLAN_ID = "fitness_plan_id";
    public static final String FITNESS_PLAN_TYPE = "fitness_plan_type";
    public static final String FROM = "from";
    public static final String FROM_SETTING_SIGNUP = "from_setting_signup";
    public static final String JOINED = "joined";
    public static final String LANGUAGE_ID = "language_id";
    public static final String LASTNAME = "lastname";
    public static final String LOGIN_EMAIL = "login_email";
    public static final String LOGIN_PASSWORD = "login_password";
    public static final String MOBILE_VERIFY = "mobile_verify";
    public static final String NOTIFICATION = "notification";
    public static final String PHONE_VERIFIY_OTP = "phone_verifiy_otp";
    public static final String PROGRAM = "program";
    public static final String PROGRAM_TYPE = "program_type";
    public static final String SIGNUP_ACTIVE = "signup_active";
    public static final String SIGNUP_ADDRESS = "signup_address";
    public static final String SIGNUP_BREAKFAST_HOUR = "signup_breakfast_hour";
    public static final String SIGNUP_BREAKFAST_MINUTES = "signup_breakfast_minutes";
    public static final String SIGNUP_DOB = "signup_dob";
    public static final String SIGNUP_GENDER = "signup_gender";
    public static final String SIGNUP_GOAL = "signup_goal";
    public static final String SIGNUP_GOAL_WEIGHT = "signup_goal_weight";
    public static final String SIGNUP_GOAL_WEIGHT_TYPE = "signup_goal_weight_type";
    public static final String SIGNUP_HEIGHT = "signup_height";
    public static final String SIGNUP_HEIGHT_TYPE = "signup_height_type";
    public static final String SIGNUP_LATTITUDE = "signup_lattitude";
    public static final String SIGNUP_LONTITUDE = "signup_lontitude";
    public static final String SIGNUP_TYPICAL_DAY = "signup_typical_day";
    public static final String SIGNUP_WEIGHT = "signup_weight";
    public static final String SIGNUP_WEIGHT_TYPE = "signup_weight_type";
    public static final String TRAINER_ID = "trainer_id";
    public static final String USEREMAIL = "useremail";
    public static final String USERIMAGE = "userimage";
    public static final String USERMOBILENO = "usermobileno";
    public static final String USER_ID = "user_id";

    /**
     * MODE_PRIVATE keeps the file readable only by this app. The lookup is repeated on each call
     * rather than cached in a field.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key was never written or has been cleared; the tests pass "" so
     * that equals comparisons never meet null.
     */
    public static String readString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * apply makes the new value visible to readString immediately, but the disk write is
     * asynchronous and a failure there is not reported to the caller.
     */
    public static void writeString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Removes every key in the file, stored ids and login included, so later reads fall back to
     * their defaults: readString(ctx, USER_ID, "") then returns "".
     */
    public static void clearAllPrefs(Context context) {
        prefs(context).edit().clear().apply();
    }
}
