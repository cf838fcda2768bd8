package com.peldaren.app;

import android.content.Intent;

import com.peldaren.app.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class MainShellTest extends AppTestBase {

    private MainActivity home() throws Exception {
        logIn("12");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return follow(splash);
    }

    @Test
    public void explore() throws Exception {
        MainActivity m = home();
        waitFor(() -> false);
        System.out.println("TEXTS " + visibleTexts(m.getWindow().getDecorView()));
        android.widget.ListView l = m.findViewById(R.id.lst_nave);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            try {
            l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
            ShadowLooper.idleMainLooper();
            System.out.println("ROW " + i + " " + m.getSupportFragmentManager().findFragmentById(R.id.frame_container) + " " + nextStarted(m) + " " + visibleTexts(m.getWindow().getDecorView()));
            } catch (Throwable t) { System.out.println("ROW " + i + " FAIL " + t); t.printStackTrace(System.out); }
        }
    }
}
