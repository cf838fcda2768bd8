package com.peldaren.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldaren.app.activity.LoginActivity;
import com.peldaren.app.utils.PrefConnect;
import stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared setup: the stub API server on a free local port, RetrofitSingleton pointed at it, no outside traffic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        server.reset();
        System.setProperty("api.base.url", server.baseUrl());
        FacebookSdk.setExecutor(r -> { });
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Posts a form to the stub server, as the app does, and returns its JSON answer. */
    protected static JsonObject call(String endpoint, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + endpoint).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A user signed up on the server at the given onboarding stage ("12" = done), logged in on this device through the login screen. */
    protected static String logIn(String stage) throws Exception {
        JsonObject d = call("SignUp", "language", "1", "first_name", "Ana", "last_name", "Diaz", "email", "ana@example.com",
                "password", "secret1", "mobile", "1_5550100", "type", "1", "token", "t").getAsJsonObject("data");
        String id = d.get("user_id").getAsString();
        call("CompletionUpdate", "language", "1", "user_id", id, "completion_status", stage);
        Context app = RuntimeEnvironment.getApplication();
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_email)).setText("ana@example.com");
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret1");
        tap(login, R.id.btn_login);
        waitFor(() -> PrefConnect.readString(app, PrefConnect.USER_ID, "").equals(id));
        while (nextStarted(login) != null) {
            // the started screens are the app-wide record: leave it empty for the test
        }
        return id;
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    /** Waits, as a user would, until the screen's requests have been answered and their callbacks run. */
    protected static void settle() {
        int quiet = 0;
        for (int i = 0; i < 100 && quiet < 3; i++) {
            int before = server.requests;
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            quiet = server.requests == before ? quiet + 1 : 0;
        }
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Runs the main looper until the condition holds (Retrofit callbacks arrive from the network thread). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A user's tap: ButterKnife ignores a second click until the main looper has run. */
    protected static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = nextStarted(from);
        return launch((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The texts a user sees on the activity's screen. */
    public static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
