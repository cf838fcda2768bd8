// Stand-in for the TestFairy SDK (com.testfairy): begin() would record the test session and send it to
// the TestFairy service. There is no such service here, so it records and sends nothing.
package com.testfairy;

import android.content.Context;

public class TestFairy {

    public static void begin(Context context, String appToken) {
    }
}
