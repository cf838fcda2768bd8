/*
 * Static helpers for an Android app: a short toast, a connectivity check, e-mail validation,
 * two-decimal amounts, conversions between date and time text forms, and lookups that turn content
 * Uris into file paths or media-store ids. Every date converter goes through convert, which parses
 * with one SimpleDateFormat pattern and formats with another. TimeConversionHome instead rewrites
 * each time it finds inside free text. The cursor lookups query the content resolver and close the
 * cursor in a finally block.
 */
package com.peldaren.app.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers. The server sends dates as "yyyy-MM-dd" (date-times "yyyy-MM-dd HH:mm:ss") and
 * times as "HH:mm:ss". The date converters hand back their input unchanged when it is not in the
 * expected form.
 */
public class GlobalMethods {

    /**
     * Not anchored and used with find(), so it picks times out of longer text, e.g. "9:05" or
     * "14:30:00".
     */
    private static final Pattern TIME = Pattern.compile("\\d{1,2}:\\d{2}(:\\d{2})?");
    /**
     * Group 1 is the hour, group 2 the minutes and group 3 the a/p letter; spaces and dots are
     * optional, so "9:00 p. m." also matches.
     */
    private static final Pattern TIME12 = Pattern.compile("(\\d{1,2}):(\\d{2})\\s*([aApP])\\.?\\s*[mM]\\.?");

    public static void Toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, so the null test must
        // come before isConnected.
        return info != null && info.isConnected();
    }

    public static boolean validateEmailAddressFormat(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // "12.5" -> "12.50"; callers put the currency sign in front.
    public static String setFormatPrices(Context context, String amount) {
        try {
            // Locale.US keeps a dot as the decimal separator whatever the device language, e.g.
            // "7" -> "7.00"; text that does not parse, or null, falls to the catch and is returned
            // as given.
            return String.format(Locale.US, "%.2f", Double.parseDouble(amount));
        } catch (Exception e) {
            return amount;
        }
    }

    private static String convert(String value, String from, String to, Locale locale) {
        try {
            // SimpleDateFormat.parse reads from the start and ignores trailing text, which is why
            // a date-time passes a "yyyy-MM-dd" pattern; it is also lenient by default, so
            // "2020-02-30" becomes 1 Mar 2020. A null value throws NullPointerException, is
            // caught, and gives null back.
            return new SimpleDateFormat(to, locale).format(new SimpleDateFormat(from, locale).parse(value));
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }

    // Server date (or date-time) -> "12 Mar 2020".
    public static String Date(String date) {
        // The input pattern is numeric only, so the locale matters just for the month name in the
        // output.
        return convert(date, "yyyy-MM-dd", "dd MMM yyyy", Locale.getDefault());
    }

    // The day list's "MM/dd/yyyy" -> server "yyyy-MM-dd".
    public static String Date1(String date) {
        return convert(date, "MM/dd/yyyy", "yyyy-MM-dd", Locale.US);
    }

    // Server date -> "Thu, 12 Mar 2020".
    public static String DateConverdion(String date) {
        return convert(date, "yyyy-MM-dd", "EEE, dd MMM yyyy", Locale.getDefault());
    }

    // Server date-time -> "12 Mar 2020 04:30 PM".
    public static String DateTime12(String dateTime) {
        // A date without a time fails to parse here and comes back unchanged.
        return convert(dateTime, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a", Locale.getDefault());
    }

    // Every "HH:mm[:ss]" in the text -> "hh:mm AM/PM".
    public static String TimeConversionHome(String time) {
        if (time == null) {
            return null;
        }
        // Example in an English locale: "Open 9:00 - 17:30:00" -> "Open 09:00 AM - 05:30 PM".
        // Seconds are dropped because parsing stops after "HH:mm".
        Matcher matcher = TIME.matcher(time);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(out, convert(matcher.group(), "HH:mm", "hh:mm a", Locale.getDefault()));
        }
        // Copies the text after the last match; without this call it would be lost.
        matcher.appendTail(out);
        return out.toString();
    }

    // Date of birth as typed, "dd/MM/yyyy" -> server "yyyy-MM-dd".
    public static String DobConversion(String dob) {
        return convert(dob, "dd/MM/yyyy", "yyyy-MM-dd", Locale.US);
    }

    // Server "yyyy-MM-dd" -> "dd/MM/yyyy".
    public static String DobConversion1(String dob) {
        return convert(dob, "yyyy-MM-dd", "dd/MM/yyyy", Locale.US);
    }

    // The day list's "MM/dd/yyyy" -> "Thu, 12 Mar".
    public static String DobConversion2(String date) {
        return convert(date, "MM/dd/yyyy", "EEE, dd MMM", Locale.getDefault());
    }

    // Unpadded "yyyy-M-d" -> "yyyy-MM-dd".
    public static String DobConversion4(String date, Locale locale) {
        // "M" and "d" also accept two digits, so padded input passes too, e.g. "2020-3-5" ->
        // "2020-03-05".
        return convert(date, "yyyy-M-d", "yyyy-MM-dd", locale);
    }

    // "09:00 pm", "09:00 p.m." or "09:00 p. m." -> "21:00:00"; null when the text is not such a time.
    public static String Time12TO124(String time) {
        // matches() needs the whole string to fit, so surrounding spaces are trimmed first.
        Matcher matcher = time == null ? null : TIME12.matcher(time.trim());
        if (matcher == null || !matcher.matches()) {
            return null;
        }
        // "% 12" maps 12 to 0 before the PM offset: "12:15 am" -> 0, "12:15 pm" -> 12, "9:00 pm"
        // -> 21.
        int hour = Integer.parseInt(matcher.group(1)) % 12 + (matcher.group(3).equalsIgnoreCase("p") ? 12 : 0);
        // The hour is padded to two digits, the minutes are kept as typed, and the seconds are
        // always ":00".
        return String.format(Locale.US, "%02d:%s:00", hour, matcher.group(2));
    }

    /**
     * Falls back to the Uri's own path when there is no cursor or no row, and closes the cursor in
     * every case.
     */
    private static String dataColumn(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)) : uri.getPath();
        } finally {
            cursor.close();
        }
    }

    public static String getRealPathFromURIPath(Uri contentUri, Activity activity) {
        return dataColumn(activity, contentUri);
    }

    public static String getRealPathFromURI(Context context, Uri contentUri) {
        return dataColumn(context, contentUri);
    }

    public static Uri getImageUri(Context context, Bitmap image) {
        // Stores the bitmap in the media store under the title "Title" and parses the returned
        // content Uri string.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "Title", null);
        return Uri.parse(path);
    }

    // The media-store id of a picked video.
    public static long getFileId(Activity activity, Uri uri) {
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Video.Media._ID}, null, null, null);
        if (cursor == null) {
            return 0;
        }
        try {
            // 0 stands for "not found": no cursor or an empty result.
            return cursor.moveToFirst() ? cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID)) : 0;
        } finally {
            cursor.close();
        }
    }
}
