// Stand-in for the Google Places SDK entry point (com.google.android.libraries.places): records that
// the SDK was set up. There is no Places service here; the autocomplete stand-in works offline.
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {

    private static boolean initialized;

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
