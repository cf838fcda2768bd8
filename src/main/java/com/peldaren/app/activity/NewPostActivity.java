package com.peldaren.app.activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import com.peldaren.app.utils.PrefConnect;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A new post: the edit screen's flow (layout, photo/video picker, Upload, AddMedia for each new
 * item, AddPost) with post_id "0", a fresh media group id and the current location.
 */
public class NewPostActivity extends EditPostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any "from" but "home"/"others" leaves the edit screen without a post to load.
        getIntent().putExtra("from", "new");
        super.onCreate(savedInstanceState);
        media_id = "" + Calendar.getInstance().getTimeInMillis();
        current_lat = PrefConnect.readString(context, PrefConnect.CURRENT_LAT, "0");
        current_long = PrefConnect.readString(context, PrefConnect.CURRENT_LONG, "0");
        location = "";
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(Double.parseDouble(current_lat), Double.parseDouble(current_long), 1);
            if (addresses.size() > 0 && addresses.get(0).getLocality() != null)
                location = addresses.get(0).getLocality();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
