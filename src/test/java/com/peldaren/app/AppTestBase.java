package com.peldaren.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldaren.app.activity.LoginActivity;
import com.peldaren.app.activity.SplashActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
        type(login, R.id.edt_email, "ana@example.com");
        type(login, R.id.edt_password, "secret1");
        tap(login, R.id.btn_login);
        waitFor(() -> PrefConnect.readString(app, PrefConnect.USER_ID, "").equals(id));
        while (nextStarted(login) != null) {
            // the started screens are the app-wide record: leave it empty for the test
        }
        return id;
    }

    /** The login screen's button with the e-mail and password it remembers: what the server now holds reaches the device. */
    protected static LoginActivity logInAgain() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** The onboarding program filled in on the server for a user at stage "12", as its screens send it, brought to the device by a new log-in. */
    protected static void finishedProgram(String user) throws Exception {
        call("Program", "language", "1", "user_id", user, "address", "Puerta del Sol, Madrid", "lat", "40.4168", "lon", "-3.7038", "gender", "2", "dob", "1990-04-15", "height", "165", "weight", "62",
                "active", "2", "height_type", "1", "weight_type", "1", "completion_status", "10");
        call("CompletionUpdate", "language", "1", "user_id", user, "completion_status", "12");
        logInAgain();
    }

    /** The screen the splash opens after its 3 s for the stored stage; the screen's own requests to start others (the location permission) are dropped. */
    protected static <T extends Activity> T fromSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        T first = follow(splash);
        while (nextStarted(first) != null) {
        }
        return first;
    }

    /** A user's tap on the drawer's row at the position. */
    protected static void drawer(MainActivity main, int position) {
        settle();
        ListView list = main.findViewById(R.id.lst_nave);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    /** Waits, as a user would, until the screen's requests have been answered and their callbacks run. */
    protected static void settle() {
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 3; i++) {
            int before = server.requests;
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            quiet = server.requests == before && !calling() ? quiet + 1 : 0;
        }
        ShadowLooper.idleMainLooper();
    }

    /** OkHttp names its thread after the URL while a call runs, until its callback is handed to the main looper. */
    private static boolean calling() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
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

    /** Like follow, once the screen has started one, but hands back the controller. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> open(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = nextStarted(from);
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    /** The list once its rows have come, laid out on a phone screen. */
    protected static RecyclerView list(Activity a, int id) throws Exception {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        return rv;
    }

    /** What the payment page does when it is done: it returns to its address with the reference and a code ("1" = paid). */
    protected static void paymentPageReturns(Activity card, String ref, String code) {
        WebView web = card.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://payments.example/api/epayco/response?ref_payco=" + ref + "#" + code);
    }

    /** The "go" button of the success dialog, once it shows. */
    protected static View successGo() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.relative_go) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.relative_go);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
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
