/*
 * Opens the profile from a stage-12 login through the drawer header of the home page, acts on it
 * or on its settings screen, and checks toasts, values kept in PrefConnect, and the server's
 * record read back by a fresh login. yes confirms the latest alert and idles the main looper so
 * the confirmed action runs before the test goes on. toastAfter clears the toast record before the
 * action, so a toast left from an earlier step cannot end its wait.
 */
package com.peldaren.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.utils.PrefConnect;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, its settings and logging out, reached from the drawer header of MainActivity. */
public class ProfileSettingsTest extends AppTestBase {

    private ProfileActivity profile() throws Exception {
        // Unlike the onboarding tests, no program is posted; the stage-12 login alone opens the
        // home page from the splash.
        logIn("12");
        MainActivity m = fromSplash();
        tap(m, R.id.linear_header);
        return follow(m);
    }

    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper by the confirmed action.
        ShadowLooper.idleMainLooper();
    }

    private static JsonObject user(String email, String password) throws Exception {
        // The password test reads status "1" for a login that is accepted and "0" for one that is
        // refused.
        return call("Login", "language", "1", "email", email, "password", password, "type", "1", "token", "t");
    }

    private static String toastAfter(Runnable action) throws Exception {
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The first tap on the edit icon turns editing on and the second saves. The name, e-mail,
     * photo and place then come back from the server, and the home page's header shows the new
     * name.
     */
    @Test
    public void profileEditIsSavedAndReadBack() throws Exception {
        ProfileActivity p = profile();
        tap(p, R.id.img_edit);
        tap(p, R.id.img_camera);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_gallery).performClick();
        File photo = File.createTempFile("photo", ".jpg");
        shadowOf(p).receiveResult(nextStarted(p), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        type(p, R.id.edt_name, "Anna Ruiz");
        type(p, R.id.edt_email, "anna@example.com");
        EditText place = (EditText) ((ViewGroup) p.getSupportFragmentManager().findFragmentById(R.id.place_autocomplete).getView()).getChildAt(0);
        place.setText("Calle Mayor 5");
        place.onEditorAction(EditorInfo.IME_ACTION_DONE);
        tap(p, R.id.img_edit);
        // The wait ends once "Anna Ruiz" has been split and its first word saved; after saving,
        // the name field is no longer editable.
        waitFor(() -> PrefConnect.readString(p, PrefConnect.FIRSTNAME, "").equals("Anna"));
        assertFalse(p.findViewById(R.id.edt_name).isEnabled());
        JsonObject u = user("anna@example.com", "secret1");
        assertEquals("Ruiz", u.getAsJsonObject("user_detail").get("last_name").getAsString());
        assertTrue(u.getAsJsonObject("user_detail").get("picture").getAsString().endsWith(".jpg"));
        assertEquals("Calle Mayor 5", u.getAsJsonObject("program_detail").get("address").getAsString());
        tap(p, R.id.btn_back_arrow);
        MainActivity m = follow(p);
        assertEquals("Anna Ruiz", ((TextView) m.findViewById(R.id.txt_name)).getText().toString());
    }

    /**
     * The first word is kept as the first name and every later word goes into the last name.
     */
    @Test
    public void aNameOfThreeWordsKeepsTheLastTwoAsTheLastName() throws Exception {
        ProfileActivity p = profile();
        tap(p, R.id.img_edit);
        type(p, R.id.edt_name, "Ana Diaz Ruiz");
        tap(p, R.id.img_edit);
        waitFor(() -> !p.findViewById(R.id.edt_name).isEnabled());
        assertEquals("Diaz Ruiz", user("ana@example.com", "secret1").getAsJsonObject("user_detail").get("last_name").getAsString());
    }

    /**
     * A malformed e-mail is refused by a local check, an e-mail another user has is refused by the
     * server, and in both cases the screen stays in edit mode. The next tap with a valid address
     * saves it.
     */
    @Test
    public void refusedEditStaysOpenAndSavesOnTheNextTick() throws Exception {
        ProfileActivity p = profile();
        tap(p, R.id.img_edit);
        type(p, R.id.edt_email, "anna@");
        assertEquals(p.getString(R.string.enter_valid_email), toastAfter(() -> tap(p, R.id.img_edit)));
        // Another user's address is refused by the server.
        type(p, R.id.edt_email, "marta.gil@people.example");
        assertEquals("This e-mail address is already registered", toastAfter(() -> tap(p, R.id.img_edit)));
        type(p, R.id.edt_email, "anna@example.com");
        tap(p, R.id.img_edit);
        waitFor(() -> PrefConnect.readString(p, PrefConnect.USEREMAIL, "").equals("anna@example.com"));
        assertEquals("1", user("anna@example.com", "secret1").get("status").getAsString());
    }

    @Test
    public void profileRowsOpenTheirScreens() throws Exception {
        ProfileActivity p = profile();
        // The two arrays pair by index, so each row's tap must start the screen at the same
        // position.
        int[] rows = {R.id.addressbook, R.id.orders, R.id.settings, R.id.contact, R.id.txt_email, R.id.txt_phone};
        Class<?>[] screens = {AddressListActivity.class, OrdersActivity.class, SettingsActivity.class, SupportActivity.class,
                EmailVerificationActivity.class, MobileVerificationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(p, rows[i]);
            assertEquals(screens[i].getName(), nextStarted(p).getComponent().getClassName());
        }
        // Confirming the program update starts the gender and birth-date step at the application
        // level and saves program type "2"; the back arrow then asks the home to open at page "0".
        tap(p, R.id.update_program);
        yes();
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GenderDOBActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("2", PrefConnect.readString(p, PrefConnect.PROGRAM_TYPE, ""));
        tap(p, R.id.btn_back_arrow);
        assertEquals("0", nextStarted(p).getStringExtra("page"));
    }

    /**
     * A mismatched confirmation is refused locally with no request. A wrong current password is
     * refused by the server, and the right one changes the password. After that only the new one
     * logs in, and the saved login password is updated to match.
     */
    @Test
    public void passwordChangeNeedsTheOldPasswordAndAMatchingConfirmation() throws Exception {
        ProfileActivity p = profile();
        tap(p, R.id.settings);
        SettingsActivity s = follow(p);
        type(s, R.id.edt_old_password, "secret1");
        type(s, R.id.edt_new_password, "better22");
        type(s, R.id.edt_confirm_password, "better23");
        int requests = server.requests;
        assertEquals(s.getString(R.string.password_miss_match), toastAfter(() -> tap(s, R.id.btn_change_password)));
        assertEquals(requests, server.requests);
        type(s, R.id.edt_old_password, "wrong11");
        type(s, R.id.edt_confirm_password, "better22");
        assertEquals("The current password is wrong", toastAfter(() -> tap(s, R.id.btn_change_password)));
        type(s, R.id.edt_old_password, "secret1");
        assertEquals("Password changed", toastAfter(() -> tap(s, R.id.btn_change_password)));
        assertEquals("1", user("ana@example.com", "better22").get("status").getAsString());
        assertEquals("0", user("ana@example.com", "secret1").get("status").getAsString());
        assertEquals("better22", PrefConnect.readString(s, PrefConnect.LOGIN_PASSWORD, ""));
    }

    /**
     * Turning the switch off saves "0" both locally and on the server, and a settings screen
     * opened again starts with the switch off.
     */
    @Test
    public void notificationsTurnOffAndStayOff() throws Exception {
        ProfileActivity p = profile();
        tap(p, R.id.settings);
        SettingsActivity s = follow(p);
        Switch toggle = s.findViewById(R.id.switch_notification);
        assertTrue(toggle.isChecked());
        tap(s, R.id.switch_notification);
        waitFor(() -> PrefConnect.readString(s, PrefConnect.NOTIFICATION, "").equals("0"));
        assertEquals("0", user("ana@example.com", "secret1").getAsJsonObject("user_detail").get("notification").getAsString());
        tap(p, R.id.settings);
        SettingsActivity again = follow(p);
        assertFalse(((Switch) again.findViewById(R.id.switch_notification)).isChecked());
    }

    /**
     * Logging out clears the saved user id and first name but leaves the e-mail in the login form.
     * Tapping login again restores stage 12 and starts the home page.
     */
    @Test
    public void logOutKeepsTheLoginAndLogsInAgain() throws Exception {
        ProfileActivity p = profile();
        tap(p, R.id.logout);
        yes();
        waitFor(() -> PrefConnect.readString(p, PrefConnect.USER_ID, "").isEmpty());
        LoginActivity login = follow(p);
        assertEquals("", PrefConnect.readString(p, PrefConnect.FIRSTNAME, ""));
        assertEquals("ana@example.com", ((EditText) login.findViewById(R.id.edt_email)).getText().toString());
        tap(login, R.id.btn_login);
        waitFor(() -> PrefConnect.readString(p, PrefConnect.COMPLETE_PROGRAM, "").equals("12"));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
