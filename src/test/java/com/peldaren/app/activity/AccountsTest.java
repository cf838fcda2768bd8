/*
 * Runs the account flows against the stub server. They cover sign-up through the form into mobile
 * verification, the mobile and e-mail codes, log-in routing by stored stage and a refused
 * password. They also cover the terms and privacy pages, forgot password, and a Google sign-in
 * result fed back to the sign-up screen. Codes are read from the device preferences where the app
 * stored them, and server-side effects are checked by calling the stub's Login endpoint directly.
 */
package com.peldaren.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.peldaren.app.AppTestBase;
import com.peldaren.app.R;
import com.peldaren.app.utils.PrefConnect;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up, verify, log in, forgot password, social sign-in. */
public class AccountsTest extends AppTestBase {

    /**
     * Reads through the application context and returns "" when the key is absent.
     */
    private static String pref(String key) {
        return PrefConnect.readString(RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * The sign-up screen is reached the way a user reaches it, through txt_signup on the login
     * screen.
     */
    private SignupActivity signupScreen() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.txt_signup);
        return follow(login);
    }

    /** Signs up through the screen and returns the mobile verification screen it opens. */
    private MobileVerificationActivity signUp() throws Exception {
        SignupActivity s = signupScreen();
        type(s, R.id.edt_fs_name, "Ana");
        type(s, R.id.edt_ls_name, "Diaz");
        type(s, R.id.edt_email, "ana@example.com");
        type(s, R.id.edt_mobile, "5550100");
        type(s, R.id.edt_password, "secret1");
        type(s, R.id.edt_confirm_psw, "secret1");
        ((CheckBox) s.findViewById(R.id.check_terms)).setChecked(true);
        // The sign-up answer arrives on a network thread, so the test waits until a screen is
        // started; follow would fail on a null intent.
        tap(s, R.id.btn_sign_up);
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        return follow(s);
    }

    /**
     * Types one character per box, so "1234" becomes "1", "2", "3", "4". A code shorter than four
     * characters makes substring throw.
     */
    private static void enterCode(Activity a, String code) {
        int[] ids = {R.id.edt_one, R.id.edt_two, R.id.edt_three, R.id.edt_four};
        for (int i = 0; i < 4; i++) type(a, ids[i], code.substring(i, i + 1));
        tap(a, R.id.img_next);
    }

    @Test
    public void signUpOpensMobileVerificationWithTheServersUser() throws Exception {
        MobileVerificationActivity m = signUp();
        // COMPLETE_PROGRAM reads "1" right after sign-up, and the server accepts the new
        // credentials with status "1".
        assertEquals("1", pref(PrefConnect.COMPLETE_PROGRAM));
        assertEquals("1", call("Login", "email", "ana@example.com", "password", "secret1").get("status").getAsString());
        // The number typed, 5550100, appears with a "+1" prefix.
        assertTrue(visibleTexts(m.getWindow().getDecorView()).contains("+1 5550100"));
    }

    @Test
    public void mobileCodeVerifiesAndLeadsToPhotoAndAddress() throws Exception {
        MobileVerificationActivity m = signUp();
        // The code comes from PHONE_VERIFIY_OTP, where the app stored it, so the test never has to
        // ask the server for it.
        enterCode(m, pref(PrefConnect.PHONE_VERIFIY_OTP));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.relative_go).performClick();
        assertEquals(PhotoAddressActivity.class.getName(), nextStarted(m).getComponent().getClassName());
        // After verification the server holds completion_status "3".
        assertEquals("3", call("Login", "email", "ana@example.com", "password", "secret1")
                .getAsJsonObject("user_detail").get("completion_status").getAsString());
    }

    @Test
    public void wrongCodeIsRefusedOnTheDevice() throws Exception {
        MobileVerificationActivity m = signUp();
        int before = server.requests;
        // The wrong code is "1111" unless that is the stored code, in which case it is "2222".
        String wrong = pref(PrefConnect.PHONE_VERIFIY_OTP).equals("1111") ? "2222" : "1111";
        enterCode(m, wrong);
        assertEquals(m.getString(R.string.otp_not_verified), ShadowToast.getTextOfLatestToast());
        // The request count is unchanged, which shows the code is compared on the device.
        assertEquals(before, server.requests);
    }

    @Test
    public void emailCodeVerifiesAtStageTwo() throws Exception {
        logIn("2");
        // Stage "2" is routed by the splash, after its three-second wait, to
        // EmailVerificationActivity.
        SplashActivity splash = launch(SplashActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        EmailVerificationActivity e = follow(splash);
        enterCode(e, pref(PrefConnect.EMAIL_VERIFIY_OTP));
        // The device stores EMAIL_VERIFY as "1", and the server's email_verification becomes "1"
        // as well.
        waitFor(() -> pref(PrefConnect.EMAIL_VERIFY).equals("1"));
        assertEquals("1", call("Login", "email", "ana@example.com", "password", "secret1")
                .getAsJsonObject("user_detail").get("email_verification").getAsString());
    }

    @Test
    public void logInLandsOnTheStoredStageAndAWrongPasswordIsRefused() throws Exception {
        logIn("5");
        LoginActivity login = launch(LoginActivity.class);
        assertEquals("ana@example.com", ((EditText) login.findViewById(R.id.edt_email)).getText().toString());
        // The password is not typed here, yet the login succeeds, because the screen fills in the
        // remembered credentials; stage "5" routes to GoalActivity.
        tap(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(GoalActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        // The earlier started intent was consumed by nextStarted, so a null here means the wrong
        // password started nothing.
        type(login, R.id.edt_password, "wrong99");
        tap(login, R.id.btn_login);
        waitFor(() -> "Invalid e-mail address or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, nextStarted(login));
    }

    @Test
    public void termsAndPrivacyLinksShowTheServersPages() throws Exception {
        SignupActivity s = signupScreen();
        int[] links = {R.id.txt_terms, R.id.txt_privacypolicy};
        String[] titles = {"Terms and conditions", "Privacy policy"};
        for (int i = 0; i < 2; i++) {
            tap(s, links[i]);
            Activity page = follow(s);
            String title = titles[i];
            // Each link's WebView must load a URL on the stub server; the test fetches that URL
            // itself and checks that the page holds the title.
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(url.startsWith(server.baseUrl()));
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
            }
        }
    }

    @Test
    public void forgotPasswordSendsANewOneForAKnownEmail() throws Exception {
        // This gives the server a known account whose password can be checked after the reset.
        call("SignUp", "first_name", "Ana", "last_name", "Diaz", "email", "ana@example.com", "password", "secret1");
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.txt_forgot_password);
        ForgotPasswordActivity f = follow(login);
        type(f, R.id.edit_email_address, "nobody@example.com");
        tap(f, R.id.btn_submit);
        // An unknown address only produces the toast, and the screen stays open.
        waitFor(() -> "E-mail address not found".equals(ShadowToast.getTextOfLatestToast()));
        type(f, R.id.edit_email_address, "ana@example.com");
        tap(f, R.id.btn_submit);
        waitFor(f::isFinishing);
        // A known address finishes the screen, and the old password then fails with status "0"
        // because the server replaced it.
        assertEquals("0", call("Login", "email", "ana@example.com", "password", "secret1").get("status").getAsString());
    }

    @Test
    public void googleSignInResultRegistersAndRoutesByStage() throws Exception {
        SignupActivity s = signupScreen();
        ((CheckBox) s.findViewById(R.id.check_terms)).setChecked(true);
        tap(s, R.id.img_google);
        // This is the sign-in request the screen started; receiveResult answers it as the Google
        // library would, with the account and a success status under its extra keys.
        Intent request = nextStarted(s);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g1\",\"email\":\"gil@example.com\",\"displayName\":\"Gil Moreno\","
                + "\"expirationTime\":4102444800,\"obfuscatedIdentifier\":\"g1\",\"grantedScopes\":[]}");
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(s).receiveResult(request, Activity.RESULT_OK, result);
        try {
            waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        } catch (IllegalStateException noPlayServices) {
            // The screen signs out of Google after routing; that needs Google Play services, which this host lacks.
        }
        // A new Google user is routed to mobile verification, and FIRSTNAME stores the first word
        // of the account's display name.
        assertEquals(MobileVerificationActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        assertEquals("Gil", pref(PrefConnect.FIRSTNAME));
    }
}
