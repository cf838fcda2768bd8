/*
 * Checks where the app starts. The splash is built and its looper idled so its delayed route
 * fires, and the started intent tells which screen the stored stage picks. The login test checks
 * that a missing email is refused before any request reaches the test server.
 */
package com.peldaren.app.activity;

import android.content.Intent;
import android.widget.EditText;

import com.peldaren.app.AppTestBase;
import com.peldaren.app.R;
import com.peldaren.app.utils.PrefConnect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** The start, its routing by stage, and the login screen's own checks. */
public class StartTest extends AppTestBase {

    private Intent splashRoute() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling three seconds lets the splash's posted route run before the started intent is
        // read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return nextStarted(splash);
    }

    @Test
    public void freshInstallWalksThroughThreePagesToLogin() {
        Intent walk = splashRoute();
        assertEquals(WalkthroughActivity.class.getName(), walk.getComponent().getClassName());
        WalkthroughActivity w = launch(WalkthroughActivity.class, walk);
        // The first two taps only turn the walkthrough's pages and start nothing; the third starts
        // login.
        for (int i = 0; i < 2; i++) {
            tap(w, R.id.btn_get_started);
            assertEquals(null, nextStarted(w));
        }
        tap(w, R.id.btn_get_started);
        assertEquals(LoginActivity.class.getName(), nextStarted(w).getComponent().getClassName());
    }

    @Test
    public void storedStageOpensItsScreen() {
        // A stored user id with COMPLETE_PROGRAM "5" sends the splash to the goal screen instead
        // of the walkthrough.
        PrefConnect.writeString(RuntimeEnvironment.getApplication(), PrefConnect.USER_ID, "7");
        PrefConnect.writeString(RuntimeEnvironment.getApplication(), PrefConnect.COMPLETE_PROGRAM, "5");
        assertEquals(GoalActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void loginRefusesEmptyEmailBeforeAnyRequest() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_email)).setText("");
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret1");
        tap(login, R.id.btn_login);
        assertEquals(login.getString(R.string.enter_email), ShadowToast.getTextOfLatestToast());
        // The request counter still at 0 shows the empty-email check runs on the screen before any
        // call.
        assertEquals(0, server.requests);
    }
}
